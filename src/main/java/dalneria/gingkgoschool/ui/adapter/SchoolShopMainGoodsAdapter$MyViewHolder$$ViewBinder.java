/*
 * Binds and releases the four view fields of SchoolShopMainGoodsAdapter.MyViewHolder for
 * ButterKnife. bind finds each view by its resource id in the given source and casts it to the
 * field's type, and unbind clears the same four fields.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopMainGoodsAdapter$MyViewHolder$$ViewBinder<T extends SchoolShopMainGoodsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when a required id is absent, so the layout bound to this holder must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    target.ivGoodsIcon = finder.castView(view, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_sales_num, "field 'tvGoodsSalesNum'");
    target.tvGoodsSalesNum = finder.castView(view, R.id.tv_goods_sales_num, "field 'tvGoodsSalesNum'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to its item views.
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSalesNum = null;
  }
}
