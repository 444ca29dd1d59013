/*
 * Binds the shop cart screen's views and click handlers onto a ShopCarActivity, and later clears
 * those view fields. bind looks up each view by id, casts it to its field type and stores it on
 * the target. Four of the views route their clicks to the same onViewClicked method, which tells
 * them apart by view id. unbind nulls the six view fields so the activity drops its view
 * references.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ShopCarActivity$$ViewBinder<T extends ShopCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field or method when the layout
   * lacks the id, so every id below must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
    target.listProduct = finder.<ListView>castView(view, R.id.list_product, "field 'listProduct'");
    view = finder.findRequiredView(source, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll' and method 'onViewClicked'");
    target.checkboxSeletotAll = finder.<CheckBox>castView(view, R.id.checkbox_seletot_all, "field 'checkboxSeletotAll'");
    // ButterKnife's debouncing listener drops a click that comes in right after another, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.<TextView>castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_btn, "field 'tvAccountBtn' and method 'onViewClicked'");
    target.tvAccountBtn = finder.<TextView>castView(view, R.id.tv_account_btn, "field 'tvAccountBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are typed as plain View, so the found view is stored as is without a cast.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = view;
    // The back and edit buttons have no field; only a click listener is attached.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.listProduct = null;
    target.checkboxSeletotAll = null;
    target.tvTotalMoney = null;
    target.tvAccountBtn = null;
    target.ll_root = null;
    target.rl_empty = null;
  }
}
