/*
 * Binds the coupon screen's title bar, coupon list and empty-state view into
 * DiscountCouponActivity's fields by id; unbind clears all three.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class DiscountCouponActivity$$ViewBinder<T extends DiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_discount_coupon, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_discount_coupon, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    // No cast is needed because tv_empty is declared as a plain View.
    target.tv_empty = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.mListView = null;
    target.tv_empty = null;
  }
}
