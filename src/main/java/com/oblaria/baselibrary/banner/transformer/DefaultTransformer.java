// Part of the banner library copy in this package (in place of the banner library's
// DefaultTransformer): the plain slide, pages move with the pager and nothing else changes.
package com.oblaria.baselibrary.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
