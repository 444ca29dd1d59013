/*
 * Connects the views of the shop payment screen to the activity's fields and sends clicks on four
 * views to its onViewClicked. For each id, bind finds the view in the source through the finder,
 * casts it to the field's type and stores it. findRequiredView fails when the view is absent, and
 * the quoted string names the field or method in that error. The click listeners use ButterKnife's
 * DebouncingOnClickListener, which drops taps that repeat in quick succession. unbind clears the
 * stored fields.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class PayforShopActivity$$ViewBinder<T extends PayforShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-and-cast pair must use the same id, because the cast reports failures against
    // that id and field name.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CommonTitleView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.<TextView>castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    target.tvWchatPayforBtn = finder.<RadioButton>castView(view, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    view = finder.findRequiredView(source, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    target.tvAlilyPayforBtn = finder.<RadioButton>castView(view, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.<LinearLayout>castView(view, R.id.ll_root, "field 'llRoot'");
    // This view is both stored and given a click listener, so its description names the field and
    // the method. It is kept as a plain View because the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.rl_discount_coupon_btn, "field 'rlDiscountCouponBtn' and method 'onViewClicked'");
    target.rlDiscountCouponBtn = view;
    // Every listener calls the same onViewClicked, which tells the buttons apart by view id, so
    // every id wired here needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.<TextView>castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'");
    target.tvGoodsDiscount = finder.<TextView>castView(view, R.id.tv_goods_discount, "field 'tvGoodsDiscount'");
    view = finder.findRequiredView(source, R.id.tv_subtraction_cast, "field 'tvSubtractionCast'");
    target.tvSubtractionCast = finder.<TextView>castView(view, R.id.tv_subtraction_cast, "field 'tvSubtractionCast'");
    view = finder.findRequiredView(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'");
    target.tvDiscountCoupon = finder.<TextView>castView(view, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'");
    // The next three views only get click listeners and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_wchat_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alily_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvMoney = null;
    target.tvWchatPayforBtn = null;
    target.tvAlilyPayforBtn = null;
    target.llRoot = null;
    target.rlDiscountCouponBtn = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDiscount = null;
    target.tvSubtractionCast = null;
    target.tvDiscountCoupon = null;
  }
}
