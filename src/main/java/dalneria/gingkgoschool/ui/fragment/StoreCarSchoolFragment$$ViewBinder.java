/*
 * Binds the cart screen's views to StoreCarSchoolFragment fields and attaches its onViewClicked
 * handler to the select-all checkbox and the checkout button. Every lookup is required, so a
 * missing id fails during bind. unbind clears the six fields but leaves the listeners in place.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class StoreCarSchoolFragment$$ViewBinder<T extends dalneria.gingkgoschool.ui.fragment.StoreCarSchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
    target.listProduct = finder.castView(view, R.id.list_product, "field 'listProduct'");
    // This view is both a field and a click target, so the one found view is cast for the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll' and method 'onViewClicked'");
    target.checkboxSeletotAll = finder.castView(view, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll'");
    // Debouncing drops rapid repeat taps on the checkbox and the checkout button alike.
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
    // ll_root and rl_empty are plain View fields and need no cast.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = view;
  }

  @Override
  public void unbind(T target) {
    target.listProduct = null;
    target.checkboxSeletotAll = null;
    target.tvTotalMoney = null;
    target.tvAccountBtn = null;
    target.ll_root = null;
    target.rl_empty = null;
  }
}
