/*
 * Fills the goods fragment's list and empty-text fields from the inflated layout on bind, and
 * clears both on unbind so the fragment does not keep views past their lifetime.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopMainGoodsFragment$$ViewBinder<T extends SchoolShopMainGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The quoted text appears in the error thrown when this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
