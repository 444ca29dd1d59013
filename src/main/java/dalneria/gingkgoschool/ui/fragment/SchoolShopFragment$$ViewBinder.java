/*
 * Binds the shop list and its empty-state view into SchoolShopFragment; there are no click
 * bindings, and unbind nulls both fields.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopFragment$$ViewBinder<T extends SchoolShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_shop, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_shop, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    // tvEmpty is declared as a plain View, so it is assigned without castView.
    target.tvEmpty = view;
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvEmpty = null;
  }
}
