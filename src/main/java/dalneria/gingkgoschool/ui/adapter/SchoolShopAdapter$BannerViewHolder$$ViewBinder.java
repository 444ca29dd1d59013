/*
 * Binds the Banner view of a SchoolShopAdapter banner row: bind finds R.id.banner in the source,
 * casts it to Banner and stores it on the holder for initBanner to set up, and unbind clears the
 * field again.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblaria.baselibrary.banner.Banner;

import dalneria.gingkgoschool.R;

public class SchoolShopAdapter$BannerViewHolder$$ViewBinder<T extends SchoolShopAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
    }

    @Override public void unbind(T target) {
        target.banner = null;
    }
}
