/*
 * A pager transformer that scales only page height. The factor is 1 - |position| × 0.1, so the
 * centred page keeps full height and pages at ±1 shrink to 0.9.
 */
package com.oblaria.baselibrary.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1f;
    public static final float MIN_SCALE = 0.9f;

    private String TAG ="ScalePageTransformer";

    @Override
    public void transformPage(View page, float position) {
        float absPosition = Math.abs(position);
        float scaleFactor =MAX_SCALE - absPosition *(MAX_SCALE - MIN_SCALE);
        page.setScaleY(scaleFactor);

    }
}
