/*
 * Connects a SchoolShopSelectorDialog to its inflated layout. bind looks up each view by id in the
 * source and, where the dialog has a field for it, casts the view into that field. On every
 * clickable view it installs a debouncing listener that passes the tapped view to the dialog's
 * single onViewClicked handler, which tells the views apart by id. unbind only clears the view
 * fields; the click listeners stay attached to the views. The dialog reaches this class through
 * ButterKnife.bind and ButterKnife.unbind.
 */
package dalneria.gingkgoschool.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

/**
 * The type parameter lets subclasses of the dialog reuse this binding. Because the fields are
 * assigned directly from this class, they cannot be private in the dialog.
 */
public class SchoolShopSelectorDialog$$ViewBinder<T extends SchoolShopSelectorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is used right away, before
        // the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent from the source. The quoted text names the
        // field and method in that error, so a layout missing this id fails at bind time rather
        // than later.
        view = (View) finder.findRequiredView(source, R.id.tv_low_price, "field 'tvLowPrice' and method 'onViewClicked'");
        target.tvLowPrice = (TextView) finder.castView(view, R.id.tv_low_price, "field 'tvLowPrice'");
        // DebouncingOnClickListener lets one click through and ignores further clicks until a
        // reset posted to the main thread runs. The flag it checks is shared by all such
        // listeners, so two quick taps, even on different buttons, reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_mid_price, "field 'tvMidPrice' and method 'onViewClicked'");
        target.tvMidPrice = (TextView) finder.castView(view, R.id.tv_mid_price, "field 'tvMidPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_height_price, "field 'tvHeightPrice' and method 'onViewClicked'");
        target.tvHeightPrice = (TextView) finder.castView(view, R.id.tv_height_price, "field 'tvHeightPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two grids are stored as fields only and get no click listener here.
        view = (View) finder.findRequiredView(source, R.id.grid_classify, "field 'gridClassify'");
        target.gridClassify = (MyGridView) finder.castView(view, R.id.grid_classify, "field 'gridClassify'");
        view = (View) finder.findRequiredView(source, R.id.grid_brand, "field 'gridBrand'");
        target.gridBrand = (MyGridView) finder.castView(view, R.id.grid_brand, "field 'gridBrand'");
        // The edit fields also get click listeners, so that tapping one can show its cursor again
        // after a preset price has hidden it.
        view = (View) finder.findRequiredView(source, R.id.edit_low_price, "field 'editLowPrice' and method 'onViewClicked'");
        target.editLowPrice = (EditText) finder.castView(view, R.id.edit_low_price, "field 'editLowPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_height_price, "field 'editHeightPrice' and method 'onViewClicked'");
        target.editHeightPrice = (EditText) finder.castView(view, R.id.edit_height_price, "field 'editHeightPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five buttons from here on are bound only for clicks and have no field, so unbind has
        // nothing to clear for them.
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
        // Nulling the fields stops the dialog from holding the views. The listeners installed in
        // bind still reference the target.
        target.tvLowPrice = null;
        target.tvMidPrice = null;
        target.tvHeightPrice = null;
        target.gridClassify = null;
        target.gridBrand = null;
        target.editLowPrice = null;
        target.editHeightPrice = null;
    }
}
