/*
 * Connects the goods-row views to GoodsViewHolder: bind finds the title, index and count labels
 * and the page view by id in source and casts each to its field's type, and unbind nulls all four
 * fields.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolAdapter$GoodsViewHolder$$ViewBinder<T extends SchoolAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        view = finder.findRequiredView(source, R.id.tv_goods_index, "field 'tvGoodsIndex'");
        target.tvGoodsIndex = finder.castView(view, R.id.tv_goods_index, "field 'tvGoodsIndex'");
        view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
        target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
        // The view is cast to the field's ViewPager type despite the id's wording, so the layout
        // must place a ViewPager at R.id.recyclerView_goods or castView fails.
        view = finder.findRequiredView(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'");
        target.recyclerViewGoods = finder.castView(view, R.id.recyclerView_goods, "field 'recyclerViewGoods'");
    }

    public void unbind(T target) {
        target.tvGoodsTitle = null;
        target.tvGoodsIndex = null;
        target.tvGoodsCount = null;
        target.recyclerViewGoods = null;
    }

}
