/*
 * Connects a PayforMaintainActivity to its layout. bind looks up each view by id, casts it into
 * the matching field of the target, and attaches debounced click handlers that all call
 * target.onViewClicked, which tells the four clickable ids apart by view.getId(). unbind sets the
 * eleven view fields back to null, but the click listeners stay on the views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class PayforMaintainActivity$$ViewBinder<T extends PayforMaintainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each findRequiredView overwrites it before the
    // cast that follows, so the order of each lookup and cast pair matters.
    View view;
    // The quoted description names the target member, so a missing or wrongly typed view is
    // reported against the field that needed it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    target.tvWchatPayforBtn = finder.castView(view, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    view = finder.findRequiredView(source, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    target.tvAlilyPayforBtn = finder.castView(view, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_forecast_cast, "field 'tvForecastCast'");
    target.tvForecastCast = finder.castView(view, R.id.tv_forecast_cast, "field 'tvForecastCast'");
    view = finder.findRequiredView(source, R.id.tv_other_cast, "field 'tvOtherCast'");
    target.tvOtherCast = finder.castView(view, R.id.tv_other_cast, "field 'tvOtherCast'");
    view = finder.findRequiredView(source, R.id.tv_really_cast, "field 'tvReallyCast'");
    target.tvReallyCast = finder.castView(view, R.id.tv_really_cast, "field 'tvReallyCast'");
    view = finder.findRequiredView(source, R.id.tv_subtraction_cast, "field 'tvSubtractionCast'");
    target.tvSubtractionCast = finder.castView(view, R.id.tv_subtraction_cast, "field 'tvSubtractionCast'");
    view = finder.findRequiredView(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'");
    target.tvDiscountCoupon = finder.castView(view, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'");
    // tv_payfor_btn is both a field and a click target, so a single lookup serves both, and the
    // description names both in case the view is missing.
    view = finder.findRequiredView(source, R.id.tv_payfor_btn, "field 'tvPayforBtn' and method 'onViewClicked'");
    target.tvPayforBtn = finder.castView(view, R.id.tv_payfor_btn, "field 'tvPayforBtn'");
    // The debouncing listener ignores rapid repeat taps before they reach onViewClicked, which
    // adds to the activity's own setClickable(false) guard on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_ ids have no field on the target, so these views are looked up only to attach a click
    // handler and are not cleared in unbind.
    view = finder.findRequiredView(source, R.id.rl_wchat_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alily_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_discount_coupon_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields bound in bind are cleared, and nothing is removed from the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.tvMoney = null;
    target.tvWchatPayforBtn = null;
    target.tvAlilyPayforBtn = null;
    target.llRoot = null;
    target.tvForecastCast = null;
    target.tvOtherCast = null;
    target.tvReallyCast = null;
    target.tvSubtractionCast = null;
    target.tvDiscountCoupon = null;
    target.tvPayforBtn = null;
  }
}
