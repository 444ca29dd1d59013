/*
 * Binds the nested RecyclerView of a SchoolShopAdapter discount row: bind finds
 * R.id.recycler_discount in the source, casts it and stores it as recyclerDiscount, which
 * setDiscount later gives a layout manager and an adapter. Unbind sets the field back to null.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolShopAdapter$DiscountViewHolder$$ViewBinder<T extends SchoolShopAdapter.DiscountViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_discount, "field 'recyclerDiscount'");
        target.recyclerDiscount = (RecyclerView) finder.castView(view, R.id.recycler_discount, "field 'recyclerDiscount'");
    }

    @Override public void unbind(T target) {
        target.recyclerDiscount = null;
    }
}
