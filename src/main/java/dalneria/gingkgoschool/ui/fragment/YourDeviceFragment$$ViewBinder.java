/*
 * Wires YourDeviceFragment's annotated view fields to views looked up in source by resource id,
 * and gives the search view a click listener that forwards to the fragment's onViewClicked; unbind
 * nulls those fields again.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class YourDeviceFragment$$ViewBinder<T extends YourDeviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the member in that error.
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
    // The search view is only looked up, never stored, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the click listener stays attached to the search view.
   */
  @Override
  public void unbind(T target) {
    target.tvPhoneTitle = null;
    target.list = null;
    target.grid = null;
    target.title = null;
    target.scrollView = null;
  }
}
