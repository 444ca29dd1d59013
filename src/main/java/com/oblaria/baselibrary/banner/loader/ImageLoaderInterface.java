/*
 * Plugs an image library into the banner: createImageView builds the view, and displayImage loads
 * path into it. Implementations must be Serializable.
 */
package com.oblaria.baselibrary.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * <p>
 * 描述：Banner接口 实现此接口展示你 的图片加载框架
 */
public interface ImageLoaderInterface<T extends View> extends Serializable{

    void displayImage(Context context, Object path, T t);

    T createImageView(Context context);
}
