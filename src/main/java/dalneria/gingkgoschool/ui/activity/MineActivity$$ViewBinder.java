/*
 * Connects the account page's layout to MineActivity. It finds each required view by id in source
 * and stores eleven of them in the activity's fields. It also gives sixteen views a click listener
 * that forwards to onViewClicked. Because every listener calls the same method, the activity tells
 * clicks apart only by view id. unbind nulls the stored fields and leaves the listeners on the
 * views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the method because this view is stored and also
    // gets a listener. The text only shows up in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so its id is what onViewClicked switches on.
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
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    // llLogin and the other row containers are assigned without castView because their fields are
    // declared as plain View.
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
    // ivIsVip only has its visibility toggled by the activity, so View is enough here.
    target.ivIsVip = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // From here on the views only get listeners and are not stored. The activity has no field for
    // them, and unbind has nothing to clear for them.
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
