/*
 * Attaches the recycle form's views to a RecycleActivity. bind stores the title, the male option
 * and five input fields on the target, and routes clicks from the male option, the female option
 * and the commit button to the one onViewClicked(View) handler. unbind clears the stored
 * references.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class RecycleActivity$$ViewBinder<T extends RecycleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CommonTitleView>castView(view, R.id.title, "field 'title'");
    // tv_man is both a field and a click source, so one lookup serves the cast and the listener;
    // the description names both for the error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = finder.<TextView>castView(view, R.id.tv_man, "field 'tvMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.<EditText>castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.<EditText>castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.<EditText>castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_phone_name, "field 'editPhoneName'");
    target.editPhoneName = finder.<EditText>castView(view, R.id.edit_phone_name, "field 'editPhoneName'");
    view = finder.findRequiredView(source, R.id.edit_phone_msg, "field 'editPhoneMsg'");
    target.editPhoneMsg = finder.<EditText>castView(view, R.id.edit_phone_msg, "field 'editPhoneMsg'");
    // tv_woman and btn_commit get listeners but no fields, so the activity reaches them only
    // through the view handed to its handler.
    view = finder.findRequiredView(source, R.id.tv_woman, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
   * Listeners stay attached; only the seven stored fields are reset.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvMan = null;
    target.editName = null;
    target.editTel = null;
    target.editAddress = null;
    target.editPhoneName = null;
    target.editPhoneMsg = null;
  }
}
