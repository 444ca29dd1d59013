/*
 * Binds the search result screen's edit box, tab bar and pager to the activity's fields and routes
 * taps on the back and more buttons to onViewClicked. Both buttons share that one method, which
 * tells them apart by view id; unbind clears only the three fields and leaves the click listeners
 * on the views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ShopSearchResultActivity$$ViewBinder<T extends ShopSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = (View) finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the main thread has
    // moved on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditSearch = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
