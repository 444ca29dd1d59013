/*
 * Binds the goods tab's sort bar, empty view, root view and list into SchoolShopGoodsFragment.
 * Clicks on the hot, price and filter buttons all go to onViewClicked, which tells them apart by
 * view id. unbind nulls the six stored fields; the price and filter containers get listeners only.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class SchoolShopGoodsFragment$$ViewBinder<T extends SchoolShopGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_seletor, "field 'tv_seletor'");
    target.tv_seletor = finder.castView(view, R.id.tv_seletor, "field 'tv_seletor'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    // The field tv_hot is bound from the id tv_hot_btn, and that view is also the hot-sort click
    // target.
    view = finder.findRequiredView(source, R.id.tv_hot_btn, "field 'tv_hot' and method 'onViewClicked'");
    target.tv_hot = finder.castView(view, R.id.tv_hot_btn, "field 'tv_hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    // ll_root is declared as a plain View, so no cast is needed.
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.list_shop, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_shop, "field 'mListView'");
    // The price button's container takes the click, while the text and arrow it changes belong to
    // the separate tvPrice field.
    view = finder.findRequiredView(source, R.id.rl_price_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_seletor = null;
    target.tvPrice = null;
    target.tv_empty = null;
    target.tv_hot = null;
    target.ll_root = null;
    target.mListView = null;
  }
}
