/*
 * Looks up the three views MainActivity needs in the bound source through the Finder and stores
 * them in its fields, casting the tab layout and pager to their field types. unbind nulls the same
 * fields so the activity no longer holds those views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root is kept as a plain View, so it needs no cast; findRequiredView fails with the
    // quoted field text when an id is missing.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.ll_root = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
