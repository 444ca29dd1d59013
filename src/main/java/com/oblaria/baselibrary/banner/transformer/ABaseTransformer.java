// Part of the banner library copy in this package (in place of the banner library's
// ABaseTransformer): base of the page animations here. Before each subclass transform it resets
// the page; a page that does not page (isPagingEnabled false) is held in place over the current
// one, so the subclass alone decides how it moves.
package com.oblaria.baselibrary.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /** position: -1 one page to the left, 0 centred, 1 one page to the right. */
    protected abstract void onTransform(View page, float position);

    /** true: pages slide with the pager as usual; false: they stay put. */
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        boolean paging = isPagingEnabled();
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setTranslationY(0);
        page.setTranslationX(paging ? 0 : -page.getWidth() * position);
        page.setAlpha(paging || (position > -1 && position < 1) ? 1 : 0);
        onTransform(page, position);
    }
}
