/*
 * Finds each view that ShopGoodsAdapter.ViewHolder needs by id inside the item view and stores it
 * in the matching field; unbind sets those fields back to null. findRequiredView fails with the
 * quoted field description when an id is not in the layout, so the layout must hold all five ids.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class ShopGoodsAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_gooods_icon, "field 'ivGooodsIcon'");
        target.ivGooodsIcon = finder.castView(view, R.id.iv_gooods_icon, "field 'ivGooodsIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_gooods_name, "field 'tvGooodsName'");
        target.tvGooodsName = finder.castView(view, R.id.tv_gooods_name, "field 'tvGooodsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_gooods_price, "field 'tvGooodsPrice'");
        target.tvGooodsPrice = finder.castView(view, R.id.tv_gooods_price, "field 'tvGooodsPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_gooods_type, "field 'ivGooodsType'");
        target.ivGooodsType = finder.castView(view, R.id.iv_gooods_type, "field 'ivGooodsType'");
        // ll_click is declared as a plain View, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.ll_click, "field 'll_click'");
        target.ll_click = view;
    }

    @Override
    public void unbind(final T target) {
        target.ivGooodsIcon = null;
        target.tvGooodsName = null;
        target.tvGooodsPrice = null;
        target.ivGooodsType = null;
        target.ll_click = null;
    }
}
