/*
 * Connects RegisterActivity's annotated fields and click handler to the views of its layout. bind
 * looks up each view by id, stores it in the matching field and routes the clickable views into
 * onViewClicked; unbind later clears the stored fields. bind has to run before the activity
 * touches any of these fields, and unbind should run once the views are no longer in use.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // or method that needed it. A layout without any of these ids therefore stops binding at that
    // step.
    view = finder.findRequiredView(source, R.id.activity_register_edit_tel, "field 'et_tel'");
    // castView casts the found view to the field's declared type, here EditText. A view of another
    // type fails here and names the field.
    target.et_tel = finder.castView(view, R.id.activity_register_edit_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.activity_register_edit_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.activity_register_edit_code, "field 'et_code'");
    // This view is both stored and made clickable, so its description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.activity_register_tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = finder.castView(view, R.id.activity_register_tv_getcode, "field 'tv_getcode'");
    // DebouncingOnClickListener holds back rapid repeat clicks. Each listener passes the clicked
    // view to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_edit_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.activity_register_edit_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.activity_forget_edit_verify_code, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.activity_forget_edit_verify_code, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode' and method 'onViewClicked'");
    target.ivVerifyCode = finder.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_iv_choose, "field 'iv_choose'");
    target.iv_choose = finder.castView(view, R.id.activity_register_iv_choose, "field 'iv_choose'");
    view = finder.findRequiredView(source, R.id.activity_register_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = finder.castView(view, R.id.activity_register_school, "field 'tvSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.activity_register_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the four views that follow are only clickable. None of them gets a field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_ll_choose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_register_tv_xieyi, "method 'onViewClicked'");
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
  }

  @Override
  public void unbind(T target) {
    target.et_tel = null;
    target.et_code = null;
    target.tv_getcode = null;
    target.et_pwd = null;
    target.et_verify = null;
    target.ivVerifyCode = null;
    target.iv_choose = null;
    target.tvSchool = null;
    target.tvTime = null;
  }
}
