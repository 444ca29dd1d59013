/*
 * Connects MineFragment to its inflated layout. bind looks up each id in source and stores the
 * typed views in the fragment's fields. For each clickable id it attaches a debouncing click
 * listener that forwards to target.onViewClicked, where the view id selects the action. Every
 * lookup is required, so a layout lacking any of these ids fails inside bind rather than at first
 * use. unbind clears the same eleven fields that bind filled.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

/**
 * T is bounded by MineFragment so bind can write the fragment's package-private fields directly.
 * castView's return type is inferred from each field's declared type, such as CommonTitleView for
 * title and TextView for tvLogin.
 */
public class MineFragment$$ViewBinder<T extends dalneria.gingkgoschool.ui.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call replaces it before the
    // next cast or listener uses it.
    View view;
    // The quoted text names the field or method the view is for. It appears in the error raised
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // tv_login is both stored and clickable, so the same view is cast into tvLogin and then given
    // a listener.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap launches one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the clicked view unchanged. MineFragment.onViewClicked switches
        // on its id, so a bound id with no matching case there does nothing.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    // llLogin and the other plain View fields take the found view as is, with no cast, because
    // their declared type is View.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = view;
    view = finder.findRequiredView(source, R.id.ll_is_login, "field 'llIsLogin'");
    target.llIsLogin = view;
    view = finder.findRequiredView(source, R.id.rl_recharge_vip, "field 'rlRechargeVip' and method 'onViewClicked'");
    target.rlRechargeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bill_history, "field 'rlBillHistory' and method 'onViewClicked'");
    target.rlBillHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_is_vip, "field 'ivIsVip'");
    target.ivIsVip = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // From here on the ids have a click handler but no field, so only a listener is attached and
    // nothing is stored on target.
    view = finder.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_maintenance_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recycle_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_deliver_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_order_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_wait_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_wait_receiving_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_wait_evaluated_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored view fields are nulled, and the click listeners set in bind stay on their
   * views. The fragment must not read these fields again until bind runs once more.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tv_phone_num = null;
    target.tvShopNum = null;
    target.llLogin = null;
    target.llIsLogin = null;
    target.rlRechargeVip = null;
    target.rlBillHistory = null;
    target.ivIsVip = null;
    target.ll_root = null;
  }
}
