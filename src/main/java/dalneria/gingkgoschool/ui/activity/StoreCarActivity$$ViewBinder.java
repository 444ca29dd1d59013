/*
 * ButterKnife binder for StoreCarActivity. bind looks up the tab layout and pager by id and stores
 * them in the target's fields, and attaches debounced click listeners to the back and edit buttons
 * that both call onViewClicked. unbind clears only the two view fields.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class StoreCarActivity$$ViewBinder<T extends StoreCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.pagerContent = null;
  }
}
