/*
 * Scales pages to 1 - |position|. At position -0.25 the scale is 0.75 anchored at the left edge;
 * at 0.25 it is 0.75 anchored at the right edge.
 */
package com.oblaria.baselibrary.banner.transformer;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {
    @Override protected void onTransform(View view, float position) {
        final float scale = position < 0 ? position + 1f : 1f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);

        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2f);
    }
}
