/*
 * Binds the article list and its empty view from the inflated layout, and nulls both on unbind.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class ShopArticleFragment$$ViewBinder<T extends ShopArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_shop, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_shop, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    // No cast here because the field is declared as a plain View.
    target.tv_empty = view;
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.tv_empty = null;
  }
}
