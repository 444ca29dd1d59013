/*
 * Finds each view in the order details layout by its resource id, casts it to its field's type and
 * stores it on the fragment; unbind clears the same fields again. Lookups use findRequiredView, so
 * a layout without one of these ids fails in bind rather than leaving a null field. The cancel,
 * pay and evaluate views also get click listeners that forward to the fragment's onViewClicked.
 * The fragment may only use these fields after bind has run and before unbind.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.StarBar;

/**
 * Binds the 20 view fields of OrderDetailsFragment, or of a subclass, from one source that the
 * finder knows how to search.
 */
public class OrderDetailsFragment$$ViewBinder<T extends OrderDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below acts on the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    target.ivPhoneIcon = finder.castView(view, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.tv_phone_color, "field 'tvPhoneColor'");
    target.tvPhoneColor = finder.castView(view, R.id.tv_phone_color, "field 'tvPhoneColor'");
    view = finder.findRequiredView(source, R.id.list_trouble, "field 'listTrouble'");
    target.listTrouble = finder.castView(view, R.id.list_trouble, "field 'listTrouble'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    // The message names both the field and the click method, so a missing id points to every use
    // of that view.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // A debouncing listener drops taps that arrive in quick succession, so one tap does not start
    // two screens or two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method; the fragment tells the buttons apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfor, "field 'tvPayfor' and method 'onViewClicked'");
    target.tvPayfor = finder.castView(view, R.id.tv_payfor, "field 'tvPayfor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_reason, "field 'tvCancelReason'");
    target.tvCancelReason = finder.castView(view, R.id.tv_cancel_reason, "field 'tvCancelReason'");
    view = finder.findRequiredView(source, R.id.ll_cancel_control, "field 'llCancelControl'");
    target.llCancelControl = finder.castView(view, R.id.ll_cancel_control, "field 'llCancelControl'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.rl_btn_control, "field 'rlBtnControl'");
    // This field is declared as plain View, so the found view is stored without a cast; the same
    // holds for llEvaluateControl below.
    target.rlBtnControl = view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_control, "field 'llEvaluateControl'");
    target.llEvaluateControl = view;
    view = finder.findRequiredView(source, R.id.star_bar_maintain, "field 'starBarMaintain'");
    target.starBarMaintain = finder.castView(view, R.id.star_bar_maintain, "field 'starBarMaintain'");
    view = finder.findRequiredView(source, R.id.star_bar_delivery, "field 'starBarDelivery'");
    target.starBarDelivery = finder.castView(view, R.id.star_bar_delivery, "field 'starBarDelivery'");
    view = finder.findRequiredView(source, R.id.tv_maintain_msg, "field 'tvMaintainMsg'");
    target.tvMaintainMsg = finder.castView(view, R.id.tv_maintain_msg, "field 'tvMaintainMsg'");
    view = finder.findRequiredView(source, R.id.tv_delivery_msg, "field 'tvDeliveryMsg'");
    target.tvDeliveryMsg = finder.castView(view, R.id.tv_delivery_msg, "field 'tvDeliveryMsg'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so the fragment stops holding its old views; the
    // click listeners stay on the views themselves.
    target.ivPhoneIcon = null;
    target.tvPhoneName = null;
    target.tvPhoneColor = null;
    target.listTrouble = null;
    target.tvTotalMoney = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvCancel = null;
    target.tvPayfor = null;
    target.tvAddress = null;
    target.tvEvaluate = null;
    target.tvCancelReason = null;
    target.llCancelControl = null;
    target.llRoot = null;
    target.rlBtnControl = null;
    target.llEvaluateControl = null;
    target.starBarMaintain = null;
    target.starBarDelivery = null;
    target.tvMaintainMsg = null;
    target.tvDeliveryMsg = null;
  }
}
