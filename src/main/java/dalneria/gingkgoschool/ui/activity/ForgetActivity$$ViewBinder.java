/*
 * Connects ForgetActivity to its layout: bind looks up each view by id in source, stores seven of
 * them in the activity's fields and routes clicks on five views to the single onViewClicked
 * method, which tells them apart by id. bind must run after the layout exists and before any field
 * is used. unbind clears the same seven fields but leaves the click listeners on their views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ForgetActivity$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout, and castView throws likewise when the view is not of the field's declared type, so a
    // layout mismatch fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.activity_forget_edit_tel, "field 'et_tel'");
    target.et_tel = finder.castView(view, R.id.activity_forget_edit_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.activity_forget_edit_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.activity_forget_edit_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.activity_forget_tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = finder.castView(view, R.id.activity_forget_tv_getcode, "field 'tv_getcode'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap on the code button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Only the eye icon is kept as a field; the clickable area that toggles the password is the
    // separate rl_login_change_pwd view bound below.
    view = finder.findRequiredView(source, R.id.tv_login_change_pwd, "field 'tv_login_change_pwd'");
    target.tv_login_change_pwd = finder.castView(view, R.id.tv_login_change_pwd, "field 'tv_login_change_pwd'");
    view = finder.findRequiredView(source, R.id.activity_forget_edit_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.activity_forget_edit_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.activity_forget_edit_verify_code, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.activity_forget_edit_verify_code, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = finder.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back, save and toggle views need no field, so they are looked up only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.activity_forget_iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_forget_tv_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_change_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the activity; any use of them after
    // unbind sees null.
    target.et_tel = null;
    target.et_code = null;
    target.tv_getcode = null;
    target.tv_login_change_pwd = null;
    target.et_pwd = null;
    target.et_verify = null;
    target.ivVerifyCode = null;
  }
}
