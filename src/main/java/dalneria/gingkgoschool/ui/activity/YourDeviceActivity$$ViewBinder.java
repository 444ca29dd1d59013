/*
 * Connects the device screen's views to YourDeviceActivity. bind finds each view by id in source,
 * casts it to the field type and stores it on target, failing with the quoted description when a
 * view is missing. Clicks on tv_search go to onViewClicked through a listener that ignores rapid
 * repeats, and unbind clears the five fields.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class YourDeviceActivity$$ViewBinder<T extends YourDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_title, "field 'tvPhoneTitle'");
    target.tvPhoneTitle = finder.castView(view, R.id.tv_phone_title, "field 'tvPhoneTitle'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // tv_search has no field, only a click handler.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPhoneTitle = null;
    target.list = null;
    target.grid = null;
    target.title = null;
    target.scrollView = null;
  }
}
