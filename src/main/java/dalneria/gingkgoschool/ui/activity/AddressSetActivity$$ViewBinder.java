/*
 * Binds AddressSetActivity's name, phone, school and address views to its fields. It routes clicks
 * from back, save and the school chooser to target.onViewClicked through debouncing listeners.
 * unbind nulls the five fields and leaves the listeners attached.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class AddressSetActivity$$ViewBinder<T extends AddressSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    // The school chooser is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_choose_school_btn, "field 'tvChooseSchoolBtn' and method 'onViewClicked'");
    target.tvChooseSchoolBtn = finder.castView(view, R.id.tv_choose_school_btn, "field 'tvChooseSchoolBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    // The llRoot field is typed as View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = view;
    // Back and save have no fields and only receive listeners.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields. Listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.editName = null;
    target.editTel = null;
    target.tvChooseSchoolBtn = null;
    target.editAddress = null;
    target.llRoot = null;
  }
}
