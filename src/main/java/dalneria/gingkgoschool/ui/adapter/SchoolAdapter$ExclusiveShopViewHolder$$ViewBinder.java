/*
 * Connects the seven views of an exclusive-shop row to the matching ExclusiveShopViewHolder
 * fields. bind finds each view by its id in source, casts it to the field's type and assigns it.
 * unbind nulls the same seven fields. ButterKnife.bind in the holder's constructor leads here, so
 * the fields are filled before SchoolAdapter binds any data to the row.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolAdapter$ExclusiveShopViewHolder$$ViewBinder<T extends SchoolAdapter.ExclusiveShopViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, which fails with an exception naming the field when the
     * layout lacks that id; castView reports the same field name if the view has a different type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
        target.ivSchoolShopHead = finder.castView(view, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
        view = finder.findRequiredView(source, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
        target.tvSchoolShopName = finder.castView(view, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
        view = finder.findRequiredView(source, R.id.tv_school_shop_collection, "field 'tvSchoolShopCollection'");
        target.tvSchoolShopCollection = finder.castView(view, R.id.tv_school_shop_collection, "field 'tvSchoolShopCollection'");
        view = finder.findRequiredView(source, R.id.tv_school_shop_msg, "field 'tvSchoolShopMsg'");
        target.tvSchoolShopMsg = finder.castView(view, R.id.tv_school_shop_msg, "field 'tvSchoolShopMsg'");
        view = finder.findRequiredView(source, R.id.iv_school_shop_img_left, "field 'ivSchoolShopImgLeft'");
        target.ivSchoolShopImgLeft = finder.castView(view, R.id.iv_school_shop_img_left, "field 'ivSchoolShopImgLeft'");
        view = finder.findRequiredView(source, R.id.iv_school_shop_img_top, "field 'ivSchoolShopImgTop'");
        target.ivSchoolShopImgTop = finder.castView(view, R.id.iv_school_shop_img_top, "field 'ivSchoolShopImgTop'");
        view = finder.findRequiredView(source, R.id.iv_school_shop_img_bommon, "field 'ivSchoolShopImgBommon'");
        target.ivSchoolShopImgBommon = finder.castView(view, R.id.iv_school_shop_img_bommon, "field 'ivSchoolShopImgBommon'");
    }

    /**
     * Nulls every reference that bind set, so the target no longer holds the row's views.
     */
    public void unbind(T target) {
        target.ivSchoolShopHead = null;
        target.tvSchoolShopName = null;
        target.tvSchoolShopCollection = null;
        target.tvSchoolShopMsg = null;
        target.ivSchoolShopImgLeft = null;
        target.ivSchoolShopImgTop = null;
        target.ivSchoolShopImgBommon = null;
    }

}
