/*
 * Finds the order state list by its resource id and stores it on the fragment; unbind clears it. A
 * layout without that id fails in bind.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class OrderStateFragment$$ViewBinder<T extends OrderStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_order_state, "field 'listOrderState'");
    target.listOrderState = finder.castView(view, R.id.list_order_state, "field 'listOrderState'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment no longer holds its list view.
    target.listOrderState = null;
  }
}
