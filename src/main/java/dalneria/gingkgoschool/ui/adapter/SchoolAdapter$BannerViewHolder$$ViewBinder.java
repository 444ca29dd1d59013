/*
 * Wires the banner view of a BannerViewHolder: bind looks up R.id.banner in the source and stores
 * it in the holder's banner field, and unbind sets that field back to null.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.oblaria.baselibrary.banner.Banner;

import dalneria.gingkgoschool.R;

public class SchoolAdapter$BannerViewHolder$$ViewBinder<T extends SchoolAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    }

    public void unbind(T target) {
        target.banner = null;
    }

}
