/*
 * Binds the pager and the tv_click text view into IndexActivity and sends taps on tv_click to
 * onViewClicked. unbind clears both fields but leaves the listener on the view.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vp_view'");
    target.vp_view = finder.castView(view, R.id.vp_view, "field 'vp_view'");
    view = finder.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
    target.tvClick = finder.castView(view, R.id.tv_click, "field 'tvClick'");
    // The debouncing listener drops quick repeat taps, so a double tap doesn't run onViewClicked
    // twice and open the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vp_view = null;
    target.tvClick = null;
  }
}
