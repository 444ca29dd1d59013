/*
 * Binds the views of a SchoolShopAdapter More row: bind finds each required id in the source,
 * casts it and stores it on the holder, so the title, the check-more link and the MyGridView are
 * set before setMore uses them. A missing id or a wrong type fails during binding. unbind sets all
 * three fields back to null.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;

public class SchoolShopAdapter$MoreViewHolder$$ViewBinder<T extends SchoolShopAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_more_title, "field 'tvMoreTitle'");
        target.tvMoreTitle = (TextView) finder.castView(view, R.id.tv_more_title, "field 'tvMoreTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore'");
        target.tvCheckMore = (TextView) finder.castView(view, R.id.tv_check_more, "field 'tvCheckMore'");
        view = (View) finder.findRequiredView(source, R.id.grid_goods, "field 'gridGoods'");
        target.gridGoods = (MyGridView) finder.castView(view, R.id.grid_goods, "field 'gridGoods'");
    }

    @Override public void unbind(T target) {
        target.tvMoreTitle = null;
        target.tvCheckMore = null;
        target.gridGoods = null;
    }
}
