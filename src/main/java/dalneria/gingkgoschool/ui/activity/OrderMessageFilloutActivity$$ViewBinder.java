/*
 * Connects the order-form layout to OrderMessageFilloutActivity. bind looks up each view id under
 * source, casts it to the type of the matching field and stores it on the target, and attaches a
 * click listener that forwards to target.onViewClicked. unbind clears the same twenty fields
 * afterwards. The activity's code can use its view fields only after bind has run and until unbind
 * runs, and it tells the clicked controls apart by view id.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

/**
 * Generic over the activity type, so one binder also serves subclasses of
 * OrderMessageFilloutActivity. It reaches their package-visible fields directly, with no
 * reflection.
 */
public class OrderMessageFilloutActivity$$ViewBinder<T extends dalneria.gingkgoschool.ui.activity.OrderMessageFilloutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, and target receives the views. Every lookup is
   * required, so if the layout lacks any of these ids, binding fails with an error that quotes the
   * description string instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the view, then casts it to the field's declared type. A wrong
    // view type in the layout is reported with the same field description.
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    target.ivPhoneIcon = finder.castView(view, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhoneName'");
    target.tvPhoneName = finder.castView(view, R.id.tv_phone_name, "field 'tvPhoneName'");
    view = finder.findRequiredView(source, R.id.tv_phone_brand, "field 'tvPhoneBrand'");
    target.tvPhoneBrand = finder.castView(view, R.id.tv_phone_brand, "field 'tvPhoneBrand'");
    view = finder.findRequiredView(source, R.id.tv_trouble_msg, "field 'tvTroubleMsg'");
    target.tvTroubleMsg = finder.castView(view, R.id.tv_trouble_msg, "field 'tvTroubleMsg'");
    view = finder.findRequiredView(source, R.id.tv_trouble_price, "field 'tvTroublePrice'");
    target.tvTroublePrice = finder.castView(view, R.id.tv_trouble_price, "field 'tvTroublePrice'");
    view = finder.findRequiredView(source, R.id.tv_trouble_title, "field 'tvTroubleTitle'");
    target.tvTroubleTitle = finder.castView(view, R.id.tv_trouble_title, "field 'tvTroubleTitle'");
    view = finder.findRequiredView(source, R.id.tv_visit_visible, "field 'tvVisitVisible'");
    target.tvVisitVisible = finder.castView(view, R.id.tv_visit_visible, "field 'tvVisitVisible'");
    // This view is both stored in a field and made clickable. That is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_choose_school_btn, "field 'tv_choose_school_btn' and method 'onViewClicked'");
    target.tv_choose_school_btn = finder.castView(view, R.id.tv_choose_school_btn, "field 'tv_choose_school_btn'");
    // Repeated taps that arrive before the debounce re-enables are dropped, so one fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visit_gone, "field 'tvVisitGone'");
    target.tvVisitGone = finder.castView(view, R.id.tv_visit_gone, "field 'tvVisitGone'");
    view = finder.findRequiredView(source, R.id.tv_store_visible, "field 'tvStoreVisible'");
    target.tvStoreVisible = finder.castView(view, R.id.tv_store_visible, "field 'tvStoreVisible'");
    view = finder.findRequiredView(source, R.id.tv_store_gone, "field 'tvStoreGone'");
    target.tvStoreGone = finder.castView(view, R.id.tv_store_gone, "field 'tvStoreGone'");
    view = finder.findRequiredView(source, R.id.tv_choose_time_btn, "field 'tvChooseTime' and method 'onViewClicked'");
    target.tvChooseTime = finder.castView(view, R.id.tv_choose_time_btn, "field 'tvChooseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_pop_bg, "field 'tvShowPopBg'");
    target.tvShowPopBg = finder.castView(view, R.id.tv_show_pop_bg, "field 'tvShowPopBg'");
    view = finder.findRequiredView(source, R.id.edit_choose_address_btn, "field 'editChooseAddressBtn'");
    target.editChooseAddressBtn = finder.castView(view, R.id.edit_choose_address_btn, "field 'editChooseAddressBtn'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_msg, "field 'editMsg'");
    target.editMsg = finder.castView(view, R.id.edit_msg, "field 'editMsg'");
    view = finder.findRequiredView(source, R.id.edit_qq_num, "field 'edit_qq_num'");
    target.edit_qq_num = finder.castView(view, R.id.edit_qq_num, "field 'edit_qq_num'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
    target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
    view = finder.findRequiredView(source, R.id.ll_trouble_more, "field 'llTroubleMore'");
    target.llTroubleMore = finder.castView(view, R.id.ll_trouble_more, "field 'llTroubleMore'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // The visit, store, commit and show-more controls only get click handlers. No field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_visit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_store_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_commit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trouble_more_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views. The click
   * listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.ivPhoneIcon = null;
    target.tvPhoneName = null;
    target.tvPhoneBrand = null;
    target.tvTroubleMsg = null;
    target.tvTroublePrice = null;
    target.tvTroubleTitle = null;
    target.tvVisitVisible = null;
    target.tv_choose_school_btn = null;
    target.tvVisitGone = null;
    target.tvStoreVisible = null;
    target.tvStoreGone = null;
    target.tvChooseTime = null;
    target.tvShowPopBg = null;
    target.editChooseAddressBtn = null;
    target.editPhoneNum = null;
    target.editMsg = null;
    target.edit_qq_num = null;
    target.tvOrderMoney = null;
    target.llTroubleMore = null;
    target.ll_root = null;
  }
}
