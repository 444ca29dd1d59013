/*
 * Binds SearchActivity's edit box and list to fields, makes the close view finish the activity
 * through onViewClicked, and clears both fields in unbind.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
    // The close view is only clickable and has no field. onViewClicked takes no argument, so the
    // listener drops the clicked view.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editSearch = null;
    target.listSearch = null;
  }
}
