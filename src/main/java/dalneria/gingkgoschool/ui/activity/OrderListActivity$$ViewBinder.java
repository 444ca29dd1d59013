/*
 * Fills the four view fields of an OrderListActivity from a view source and nulls them in unbind.
 * title and mListView are cast to their declared types. llRoot and emptyView are plain View
 * fields, so the found view is assigned without a cast. A missing id raises an error labelled with
 * the quoted field name.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.yujin.view.XListView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_order, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_order, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = view;
    view = finder.findRequiredView(source, R.id.tv_empty_order, "field 'emptyView'");
    target.emptyView = view;
  }

  /**
   * After this, getOrderList and cancel see a null mListView and return early.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.mListView = null;
    target.llRoot = null;
    target.emptyView = null;
  }
}
