/*
 * Connects SchoolSearchResultActivity to its inflated layout. bind looks up the search box, tab
 * strip and pager by id and stores them in the activity's fields, then sends clicks on the back
 * and more buttons to the activity's single onViewClicked handler. unbind later drops the three
 * view references.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class SchoolSearchResultActivity$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.school_circle.SchoolSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, putting the quoted name in the
    // message; castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks. Both buttons pass their own view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay on their views.
    target.mEditSearch = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
