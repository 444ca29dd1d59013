/*
 * Binds the five views of a SchoolShopAdapter hot row: three ImageViews for the left, top and
 * bommon goods slots, and two TextViews for the section title and the check-more link. bind looks
 * up each id in the source and casts it before storing it on the holder, so a missing or wrongly
 * typed view fails during binding and not later in setHot. unbind clears all five fields.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopAdapter$HotViewHolder$$ViewBinder<T extends SchoolShopAdapter.HotViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_school_shop_img_left, "field 'ivSchoolShopImgLeft'");
        target.ivSchoolShopImgLeft = (ImageView) finder.castView(view, R.id.iv_school_shop_img_left, "field 'ivSchoolShopImgLeft'");
        view = (View) finder.findRequiredView(source, R.id.iv_school_shop_img_top, "field 'ivSchoolShopImgTop'");
        target.ivSchoolShopImgTop = (ImageView) finder.castView(view, R.id.iv_school_shop_img_top, "field 'ivSchoolShopImgTop'");
        view = (View) finder.findRequiredView(source, R.id.iv_school_shop_img_bommon, "field 'ivSchoolShopImgBommon'");
        target.ivSchoolShopImgBommon = (ImageView) finder.castView(view, R.id.iv_school_shop_img_bommon, "field 'ivSchoolShopImgBommon'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tv_item_title'");
        target.tv_item_title = (TextView) finder.castView(view, R.id.tv_item_title, "field 'tv_item_title'");
        // R.id.tv_check_more is also bound by the More row binder. Each lookup searches only the
        // source row it is given, so the two holders get their own views.
        view = (View) finder.findRequiredView(source, R.id.tv_check_more, "field 'tv_check_more'");
        target.tv_check_more = (TextView) finder.castView(view, R.id.tv_check_more, "field 'tv_check_more'");
    }

    @Override public void unbind(T target) {
        target.ivSchoolShopImgLeft = null;
        target.ivSchoolShopImgTop = null;
        target.ivSchoolShopImgBommon = null;
        target.tv_item_title = null;
        target.tv_check_more = null;
    }
}
