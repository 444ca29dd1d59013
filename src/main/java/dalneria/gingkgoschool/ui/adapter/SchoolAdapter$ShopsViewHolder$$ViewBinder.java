/*
 * Attaches the RecyclerView at R.id.recyclerView_shop to a ShopsViewHolder's recyclerView_shop
 * field on bind, throwing if the layout lacks it, and nulls that field again on unbind.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class SchoolAdapter$ShopsViewHolder$$ViewBinder<T extends SchoolAdapter.ShopsViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView_shop, "field 'recyclerView_shop'");
        target.recyclerView_shop = finder.castView(view, R.id.recyclerView_shop, "field 'recyclerView_shop'");
    }

    public void unbind(T target) {
        target.recyclerView_shop = null;
    }

}
