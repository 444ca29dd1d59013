/*
 * Binds the phone and password fields and the visibility icon into LoginActivity. Taps on five
 * views (back, login, the visibility toggle row, register and forget) go to the single
 * onViewClicked(View), which tells them apart by id. Each lookup is required, so the layout must
 * contain all eight ids. unbind clears only the three fields, and the click listeners stay on the
 * views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.activity_login_et_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.activity_login_et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.activity_login_et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.activity_login_et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.tv_login_change_pwd, "field 'tv_login_change_pwd'");
    target.tv_login_change_pwd = finder.castView(view, R.id.tv_login_change_pwd, "field 'tv_login_change_pwd'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Each listener passes the tapped view through as p0 so onViewClicked can switch on its id.
    // The debouncing listener also drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_change_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_tv_forget, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_tel = null;
    target.et_pwd = null;
    target.tv_login_change_pwd = null;
  }
}
