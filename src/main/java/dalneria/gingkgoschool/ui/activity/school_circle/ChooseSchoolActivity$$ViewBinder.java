/*
 * Binds ChooseSchoolActivity's four view fields to views found by id in the given source and casts
 * each one to its declared type. It also attaches a debounced click listener to the back button
 * that calls onViewClicked. unbind clears the four fields but does not remove the listener.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.SideBar;

public class ChooseSchoolActivity$$ViewBinder<T extends ChooseSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing view or a wrong type can be
    // traced to the field it was meant for.
    view = finder.findRequiredView(source, R.id.tv_school_seleted, "field 'tvSchoolSeleted'");
    target.tvSchoolSeleted = (TextView) finder.castView(view, R.id.tv_school_seleted, "field 'tvSchoolSeleted'");
    view = finder.findRequiredView(source, R.id.list_school_list, "field 'listSchoolList'");
    target.listSchoolList = (ListView) finder.castView(view, R.id.list_school_list, "field 'listSchoolList'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = (TextView) finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    // The back button is looked up only to receive a listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvSchoolSeleted = null;
    target.listSchoolList = null;
    target.dialog = null;
    target.sideBar = null;
  }
}
