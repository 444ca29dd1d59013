/*
 * Connects GoodsDetailsActivity to its layout: bind finds each view by id in source, stores four
 * in the activity's fields and routes clicks on eight views to onViewClicked, which branches on
 * the view id. A missing id or wrong view type raises an exception during bind rather than later.
 * unbind clears the four fields only; the click listeners stay on their views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class GoodsDetailsActivity$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tlShopCarNum is the cart count badge that addCar shows, hides and updates.
    view = finder.findRequiredView(source, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    target.tlShopCarNum = finder.castView(view, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    // root is stored as a plain View, so no cast is needed; the activity uses it as the anchor for
    // its popup message.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'root'");
    target.root = view;
    // These eight views are bound only for clicks; each listener forwards the clicked view so
    // onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a fast double tap from, for example, opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_car_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_shop_car_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so a later callback that touches them, such as addCar,
    // would fail with a null pointer.
    target.tlShopCarNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.root = null;
  }
}
