/*
 * Binds and releases the six view fields of SchoolShopsAdapter.MyViewHolder for ButterKnife. bind
 * finds each view by id in the source and casts all of them except ll_click. unbind clears the
 * same six fields.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopsAdapter$MyViewHolder$$ViewBinder<T extends SchoolShopsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ll_click is typed as a plain View, so no cast is needed and any view type with this id fits.
    view = finder.findRequiredView(source, R.id.ll_click, "field 'll_click'");
    target.ll_click = view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // findRequiredView fails when an id is missing, so the row layout has to contain every one of
    // these ids.
    view = finder.findRequiredView(source, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    target.tvSchoolShopName = finder.castView(view, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_colletion_num, "field 'tvSchoolShopColletionNum'");
    target.tvSchoolShopColletionNum = finder.castView(view, R.id.tv_school_shop_colletion_num, "field 'tvSchoolShopColletionNum'");
    view = finder.findRequiredView(source, R.id.iv_school_shop_icon, "field 'ivSchoolShopIcon'");
    target.ivSchoolShopIcon = finder.castView(view, R.id.iv_school_shop_icon, "field 'ivSchoolShopIcon'");
    view = finder.findRequiredView(source, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
    target.ivSchoolShopHead = finder.castView(view, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder no longer references its item views.
    target.ll_click = null;
    target.tvEmpty = null;
    target.tvSchoolShopName = null;
    target.tvSchoolShopColletionNum = null;
    target.ivSchoolShopIcon = null;
    target.ivSchoolShopHead = null;
  }
}
