/*
 * Wires SchoolShopActivity to its layout. bind finds nine views by id: cart badge, avatar, name,
 * star bar, sales and collection counts, tab strip, pager and header image. It casts each one to
 * its field's type and stores it. Then it attaches a listener to each of seven buttons, all
 * calling the activity's onViewClicked with the clicked view. unbind nulls the nine view fields.
 * The activity calls ButterKnife.bind before its setup methods, which read these fields.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.StarBar;

public class SchoolShopActivity$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the field in the message, so a layout
    // without one of these views fails here rather than later through a null field.
    view = finder.findRequiredView(source, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    target.tlShopCarNum = finder.castView(view, R.id.tl_shop_car_num, "field 'tlShopCarNum'");
    view = finder.findRequiredView(source, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
    // castView casts to the field's type, so the view with this id must be a CircleImageView, just
    // as star_bar_attitude must be a StarBar, or binding fails.
    target.ivSchoolShopHead = finder.castView(view, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    target.tvSchoolShopName = finder.castView(view, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    view = finder.findRequiredView(source, R.id.star_bar_attitude, "field 'starBarAttitude'");
    target.starBarAttitude = finder.castView(view, R.id.star_bar_attitude, "field 'starBarAttitude'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_sales_num, "field 'tvSchoolShopSalesNum'");
    target.tvSchoolShopSalesNum = finder.castView(view, R.id.tv_school_shop_sales_num, "field 'tvSchoolShopSalesNum'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_collection_num, "field 'tvSchoolShopCollectionNum'");
    target.tvSchoolShopCollectionNum = finder.castView(view, R.id.tv_school_shop_collection_num, "field 'tvSchoolShopCollectionNum'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'ivTitleBg'");
    target.ivTitleBg = finder.castView(view, R.id.iv_title_bg, "field 'ivTitleBg'");
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    // Each button gets a DebouncingOnClickListener, which ignores a click arriving right after
    // another. A quick double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every button below routes to the same onViewClicked, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_search_btn, "method 'onViewClicked'");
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
    view = finder.findRequiredView(source, R.id.tv_store_more_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_goods_collection_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_goods_classfie_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click here starts the activity's CALL_PHONE permission flow, which ends in dialling the
    // shop.
    view = finder.findRequiredView(source, R.id.rl_chat_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners stay on their views and still call into
    // target.
    target.tlShopCarNum = null;
    target.ivSchoolShopHead = null;
    target.tvSchoolShopName = null;
    target.starBarAttitude = null;
    target.tvSchoolShopSalesNum = null;
    target.tvSchoolShopCollectionNum = null;
    target.tablayout = null;
    target.pagerContent = null;
    target.ivTitleBg = null;
  }
}
