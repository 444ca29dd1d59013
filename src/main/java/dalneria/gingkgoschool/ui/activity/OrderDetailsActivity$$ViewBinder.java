/*
 * Fills the four view fields of an OrderDetailsActivity from a view source and clears them again.
 * bind looks up each id with findRequiredView, and castView converts it to the field's type. The
 * quoted field name labels the error raised when a view is missing or has the wrong type.
 */
package dalneria.gingkgoschool.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.title = null;
    target.tvTitle = null;
  }
}
