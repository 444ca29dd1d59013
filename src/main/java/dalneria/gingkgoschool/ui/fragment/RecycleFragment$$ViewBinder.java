/*
 * Wires the recycle form's views into the fragment's fields through ButterKnife and sends clicks
 * on the male option, the female option and the commit button to its onViewClicked. Each lookup
 * uses findRequiredView, so a layout without one of these ids fails at bind time with the quoted
 * description, not later with a null field. unbind clears only the fields that bind stored.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class RecycleFragment$$ViewBinder<T extends RecycleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // tv_man is both kept as a field and given a click listener, so one lookup serves both, and
    // the description string names both uses.
    view = finder.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = finder.castView(view, R.id.tv_man, "field 'tvMan'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous click
    // has been dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_phone_name, "field 'editPhoneName'");
    target.editPhoneName = finder.castView(view, R.id.edit_phone_name, "field 'editPhoneName'");
    view = finder.findRequiredView(source, R.id.edit_phone_msg, "field 'editPhoneMsg'");
    target.editPhoneMsg = finder.castView(view, R.id.edit_phone_msg, "field 'editPhoneMsg'");
    // tv_woman and btn_commit have no field in the fragment; they only get listeners, which is why
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tv_woman, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eight stored fields are nulled; the listeners stay attached to the views and still
   * point at the target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.title = null;
    target.tvMan = null;
    target.editName = null;
    target.editTel = null;
    target.editAddress = null;
    target.editPhoneName = null;
    target.editPhoneMsg = null;
  }
}
