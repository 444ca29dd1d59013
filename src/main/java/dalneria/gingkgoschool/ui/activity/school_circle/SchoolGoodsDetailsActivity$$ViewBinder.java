/*
 * Binds the goods-details screen's views to the activity's fields and sends the clicks of eight
 * buttons to the activity's single onViewClicked handler. bind looks each view up by id in the
 * given source through ButterKnife's Finder. It casts the view where the field has a specific
 * type, and wraps each click target in a DebouncingOnClickListener. unbind clears only the four
 * view fields. The click listeners stay on their views, so the activity must not touch these
 * fields after unbind.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class SchoolGoodsDetailsActivity$$ViewBinder<T extends SchoolGoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    target.tlShopCarNum = finder.castView(view, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    // root is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'root'");
    target.root = view;
    // Every click target below calls the same onViewClicked, which tells the buttons apart by view
    // id. The debouncing listener drops rapid repeated clicks, so one tap cannot open a screen
    // twice.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_car_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shop_car_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are not removed here; only the field references are dropped.
    target.tlShopCarNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.root = null;
  }
}
