// Part of the banner library copy in this package (in place of com.youth.banner.Transformer):
// names for the page animations in transformer/, for Banner.setBannerAnimation.
package com.oblaria.baselibrary.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.oblaria.baselibrary.banner.transformer.CubeInTransformer;
import com.oblaria.baselibrary.banner.transformer.CubeOutTransformer;
import com.oblaria.baselibrary.banner.transformer.DefaultTransformer;
import com.oblaria.baselibrary.banner.transformer.RotateDownTransformer;
import com.oblaria.baselibrary.banner.transformer.RotateUpTransformer;
import com.oblaria.baselibrary.banner.transformer.ScaleInOutTransformer;
import com.oblaria.baselibrary.banner.transformer.ScalePageTransformer;
import com.oblaria.baselibrary.banner.transformer.StackTransformer;
import com.oblaria.baselibrary.banner.transformer.ZoomInTransformer;

/**
 * Each field names a PageTransformer class that Banner.setBannerAnimation creates through its
 * no-argument constructor. The fields are public, static and not final, so any code can reassign
 * one and change what later callers get.
 */
public class Transformer {
    /**
     * Pages slide with the pager and nothing else about them changes.
     */
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
    /**
     * The motion of this and the following entries is defined by their own classes. Each class
     * needs an accessible no-argument constructor, or setBannerAnimation throws
     * IllegalArgumentException.
     */
    public static Class<? extends PageTransformer> CubeIn = CubeInTransformer.class;
    public static Class<? extends PageTransformer> CubeOut = CubeOutTransformer.class;
    public static Class<? extends PageTransformer> RotateDown = RotateDownTransformer.class;
    public static Class<? extends PageTransformer> RotateUp = RotateUpTransformer.class;
    public static Class<? extends PageTransformer> ScaleInOut = ScaleInOutTransformer.class;
    public static Class<? extends PageTransformer> ScalePage = ScalePageTransformer.class;
    public static Class<? extends PageTransformer> Stack = StackTransformer.class;
    public static Class<? extends PageTransformer> ZoomIn = ZoomInTransformer.class;
}
