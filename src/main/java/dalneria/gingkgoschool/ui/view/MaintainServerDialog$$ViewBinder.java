/*
 * ButterKnife binder for MaintainServerDialog. bind looks up the three @Bind fields in the
 * inflated view and routes confirm, cancel and root clicks to onViewClicked through debouncing
 * listeners; unbind clears the fields. findRequiredView fails with the given description text if
 * an id is missing from the layout.
 */
package dalneria.gingkgoschool.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class MaintainServerDialog$$ViewBinder<T extends MaintainServerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the layout, and castView converts the found view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'tvServerTime'");
    target.tvServerTime = finder.castView(view, R.id.tv_server_time, "field 'tvServerTime'");
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = finder.castView(view, R.id.button_confirm, "field 'buttonConfirm'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvServerTime = null;
    target.buttonConfirm = null;
  }
}
