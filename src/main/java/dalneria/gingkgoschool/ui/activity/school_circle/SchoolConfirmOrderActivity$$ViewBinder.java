/*
 * Binds SchoolConfirmOrderActivity's seven view fields by id from the given source and casts each
 * one to its declared type. It registers one debounced click listener on each of four buttons:
 * back, service, address and confirm. Every listener forwards the clicked view to the same
 * onViewClicked(View), which tells the buttons apart by id. unbind nulls the seven fields only and
 * leaves the four listeners attached.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class SchoolConfirmOrderActivity$$ViewBinder<T extends SchoolConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail with the quoted field or method name if a view is missing
   * or of the wrong type, so the layout must contain every id below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = (TextView) finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    // The view with id edit_address is stored in the field tvAddress as a TextView.
    view = finder.findRequiredView(source, R.id.edit_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.edit_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
    target.listGoods = (ListView) finder.castView(view, R.id.list_goods, "field 'listGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    target.tvGoodsTotalNum = (TextView) finder.castView(view, R.id.tv_goods_total_num, "field 'tvGoodsTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    target.tvGoodsTotalMoney = (TextView) finder.castView(view, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_payfor, "field 'tvGoodsPayfor'");
    target.tvGoodsPayfor = (TextView) finder.castView(view, R.id.tv_goods_payfor, "field 'tvGoodsPayfor'");
    // Passing p0 lets the single onViewClicked switch on view.getId() to decide which of the four
    // buttons was pressed.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the four buttons were never stored in fields, so their listeners
   * are not touched here.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvUserNum = null;
    target.tvAddress = null;
    target.listGoods = null;
    target.tvGoodsTotalNum = null;
    target.tvGoodsTotalMoney = null;
    target.tvGoodsPayfor = null;
  }
}
