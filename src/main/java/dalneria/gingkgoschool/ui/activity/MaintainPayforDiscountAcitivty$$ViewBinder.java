/*
 * Looks up by id, in the inflated source, each view the coupon-selection screen needs and stores
 * it in the matching field of the target activity. unbind clears the same four fields, so the
 * activity stops holding those views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.MyListView;

public class MaintainPayforDiscountAcitivty$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.MaintainPayforDiscountAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_use, "field 'listUse'");
    target.listUse = finder.castView(view, R.id.list_use, "field 'listUse'");
    view = finder.findRequiredView(source, R.id.list_unuse, "field 'listUnuse'");
    target.listUnuse = finder.castView(view, R.id.list_unuse, "field 'listUnuse'");
    // rl_empty is assigned without castView because its field is declared as a plain View; the
    // description string is only used in the error findRequiredView raises when the id is absent.
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = view;
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.listUse = null;
    target.listUnuse = null;
    target.rl_empty = null;
  }
}
