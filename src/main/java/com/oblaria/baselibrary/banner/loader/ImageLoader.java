// Part of the banner library copy in this package (in place of com.youth.banner.loader.ImageLoader):
// a banner image loader whose pages are plain ImageViews; subclasses only load the image.
package com.oblaria.baselibrary.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
