/*
 * Connects the dialog to its layout: bind looks up each required view by id in source and stores
 * the views the dialog keeps as fields. It hooks every clickable view to the dialog's single
 * onViewClicked handler, which tells the views apart by id. unbind undoes only the field
 * assignments. bind must run after the layout is in place, since each lookup fails if its id is
 * absent from source.
 */
package dalneria.gingkgoschool.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ShopSelectorDialog$$ViewBinder<T extends dalneria.gingkgoschool.ui.view.ShopSelectorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each step reassigns it before attaching a
        // listener, so every listener goes to the view just found.
        View view;
        // findRequiredView fails with an error that names this field and method when the id is
        // missing. A layout that drops the id therefore breaks at bind time rather than leaving a
        // null field for later.
        view = (View) finder.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice' and method 'onViewClicked'");
        target.tvLowPrice = finder.castView(view, R.id.tv_low_price, "field 'tvLowPrice'");
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap on a price preset or on confirm runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_mid_price, "field 'tvMidPrice' and method 'onViewClicked'");
        target.tvMidPrice = finder.castView(view, R.id.tv_mid_price, "field 'tvMidPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_height_price, "field 'tvHeightPrice' and method 'onViewClicked'");
        target.tvHeightPrice = finder.castView(view, R.id.tv_height_price, "field 'tvHeightPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two grids are kept as fields but get no click listener from this binder.
        view = (View) finder.findRequiredView(source, R.id.grid_classify, "field 'gridClassify'");
        target.gridClassify = finder.castView(view, R.id.grid_classify, "field 'gridClassify'");
        view = (View) finder.findRequiredView(source, R.id.grid_brand, "field 'gridBrand'");
        target.gridBrand = finder.castView(view, R.id.grid_brand, "field 'gridBrand'");
        view = (View) finder.findRequiredView(source, R.id.edit_low_price, "field 'editLowPrice' and method 'onViewClicked'");
        target.editLowPrice = finder.castView(view, R.id.edit_low_price, "field 'editLowPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_height_price, "field 'editHeightPrice' and method 'onViewClicked'");
        target.editHeightPrice = finder.castView(view, R.id.edit_height_price, "field 'editHeightPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining five views are bound only for clicks, so the dialog holds no field for
        // them and reaches them only through the view passed to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_close_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_classify_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_brand_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are cleared; the click listeners set in bind stay attached to
        // their views.
        target.tvLowPrice = null;
        target.tvMidPrice = null;
        target.tvHeightPrice = null;
        target.gridClassify = null;
        target.gridBrand = null;
        target.editLowPrice = null;
        target.editHeightPrice = null;
    }
}
