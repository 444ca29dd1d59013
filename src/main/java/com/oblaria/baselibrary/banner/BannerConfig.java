// Part of the banner library copy in this package (in place of com.youth.banner.BannerConfig):
// the banner style and indicator position values the app passes.
package com.oblaria.baselibrary.banner;

public class BannerConfig {
    /** Banner style: no page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: a row of dots, one per page (the default). */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: centred at the bottom. */
    public static final int CENTER = 6;
}
