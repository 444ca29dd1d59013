/*
 * Binds the order list screen's views to the activity's fields by resource id and clears them
 * again. bind looks up each required view in the source and casts it to the field type, while
 * tvEmpty and llRoot stay plain View; unbind sets all five fields back to null so the activity no
 * longer holds the views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.yujin.view.XListView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class ShopOrderListActivity$$ViewBinder<T extends ShopOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_order, "field 'listOrder'");
    // findRequiredView fails with the quoted field name in its message when the id is missing from
    // the layout, and castView does the same when the view has the wrong type.
    target.listOrder = (XListView) finder.castView(view, R.id.list_order, "field 'listOrder'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_order, "field 'tvEmpty'");
    target.tvEmpty = view;
    view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommonTitleView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.listOrder = null;
    target.tvEmpty = null;
    target.llRoot = null;
    target.title = null;
    target.radioGroup = null;
  }
}
