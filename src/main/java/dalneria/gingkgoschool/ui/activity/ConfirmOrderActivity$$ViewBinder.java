/*
 * Connects the order-confirmation layout to ConfirmOrderActivity. bind looks up each required view
 * by id and casts it into the matching field. It also gives the back, service, address and confirm
 * views click listeners that all forward to the one onViewClicked handler, which tells them apart
 * by view id. unbind clears the seven view fields; the click listeners stay on the views. The
 * fields can be used only after bind has run.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error ButterKnife raises when the id is missing
    // from the layout, so a layout lacking any of these ids fails during bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    // The field tvAddress is filled from the edit_address view, so renaming either side must keep
    // this pairing.
    view = finder.findRequiredView(source, R.id.edit_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.edit_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
    target.listGoods = finder.castView(view, R.id.list_goods, "field 'listGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    target.tvGoodsTotalNum = finder.castView(view, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    target.tvGoodsTotalMoney = finder.castView(view, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_payfor, "field 'tvGoodsPayfor'");
    target.tvGoodsPayfor = finder.castView(view, R.id.tv_goods_payfor, "field 'tvGoodsPayfor'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that comes before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the view fields are released here; the listeners set in bind still reference the target
   * through the views.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvUserNum = null;
    target.tvAddress = null;
    target.listGoods = null;
    target.tvGoodsTotalNum = null;
    target.tvGoodsTotalMoney = null;
    target.tvGoodsPayfor = null;
  }
}
