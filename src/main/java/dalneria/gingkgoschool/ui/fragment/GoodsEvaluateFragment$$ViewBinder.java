/*
 * ButterKnife binder for GoodsEvaluateFragment: bind finds the required list_evaluate and tv_empty
 * views in source and casts them into listEvaluate and tvEmpty. unbind nulls both fields, which
 * BaseFragment triggers from onDestroy.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class GoodsEvaluateFragment$$ViewBinder<T extends GoodsEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_evaluate, "field 'listEvaluate'");
    target.listEvaluate = finder.castView(view, R.id.list_evaluate, "field 'listEvaluate'");
    // Both lookups are required, so a layout that lacks either id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.listEvaluate = null;
    target.tvEmpty = null;
  }
}
