/*
 * Connects the order-details layout to ShopOrderDetailsActivity for ButterKnife. bind finds each
 * view by id in source and casts it into the matching field of target. It also attaches debouncing
 * click listeners, and every one forwards to the single target.onViewClicked, which then branches
 * on the view id. unbind clears the same sixteen fields afterwards. The quoted strings only
 * describe the field or method, for ButterKnife's error message when a view is missing.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

/**
 * The type parameter lets any subclass of the activity be bound with the same field assignments.
 */
public class ShopOrderDetailsActivity$$ViewBinder<T extends ShopOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails during bind
   * instead of leaving a field null. The one local view variable is reused for each lookup in
   * turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
    target.listGoods = finder.castView(view, R.id.list_goods, "field 'listGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    target.tvGoodsTotalNum = finder.castView(view, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    target.tvGoodsTotalMoney = finder.castView(view, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_payfor_time, "field 'tvPayforTime'");
    target.tvPayforTime = finder.castView(view, R.id.tv_payfor_time, "field 'tvPayforTime'");
    view = finder.findRequiredView(source, R.id.tv_shipmentst_time, "field 'tvShipmentstTime'");
    target.tvShipmentstTime = finder.castView(view, R.id.tv_shipmentst_time, "field 'tvShipmentstTime'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'");
    target.tvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'");
    // tv_frist_btn is both stored in a field and given a click listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_frist_btn, "field 'tvFristBtn' and method 'onViewClicked'");
    target.tvFristBtn = finder.castView(view, R.id.tv_frist_btn, "field 'tvFristBtn'");
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call. The
    // tapped view p0 is passed on so the activity can switch on its id and read its label text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_second_btn, "field 'tvSecondBtn' and method 'onViewClicked'");
    target.tvSecondBtn = finder.castView(view, R.id.tv_second_btn, "field 'tvSecondBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // llRoot and rl_click_control are declared as plain View, so the found view is assigned
    // without castView.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = view;
    view = finder.findRequiredView(source, R.id.rl_click_control, "field 'rl_click_control'");
    target.rl_click_control = view;
    // The back, service and copy views have no field. They are only wired to onViewClicked, and
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the sixteen fields set in bind, so the activity no longer holds those views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvUserNum = null;
    target.editAddress = null;
    target.listGoods = null;
    target.tvGoodsTotalNum = null;
    target.tvGoodsTotalMoney = null;
    target.tvOrderId = null;
    target.tvAddTime = null;
    target.tvPayforTime = null;
    target.tvShipmentstTime = null;
    target.tvFinishTime = null;
    target.tvFristBtn = null;
    target.tvShopName = null;
    target.tvSecondBtn = null;
    target.llRoot = null;
    target.rl_click_control = null;
  }
}
