/*
 * Wires the shopping cart fragment's fields to views in its inflated layout, and routes clicks on
 * the select-all checkbox and the checkout button to the fragment's onViewClicked. bind looks up
 * each view by id with findRequiredView, which fails if the layout lacks that id, then casts it
 * into the matching field. unbind nulls the same six fields so the fragment stops holding the
 * views.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class StoreCarShopFragment$$ViewBinder<T extends StoreCarShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
    target.listProduct = finder.castView(view, R.id.list_product, "field 'listProduct'");
    view = finder.findRequiredView(source, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll' and method 'onViewClicked'");
    target.checkboxSeletotAll = finder.castView(view, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // toggles select-all once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_btn, "field 'tvAccountBtn' and method 'onViewClicked'");
    target.tvAccountBtn = finder.castView(view, R.id.tv_account_btn, "field 'tvAccountBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    // ll_root and rl_empty are declared as plain View, so they are stored without a cast.
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = view;
  }

  @Override public void unbind(T target) {
    target.listProduct = null;
    target.checkboxSeletotAll = null;
    target.tvTotalMoney = null;
    target.tvAccountBtn = null;
    target.ll_root = null;
    target.rl_empty = null;
  }
}
