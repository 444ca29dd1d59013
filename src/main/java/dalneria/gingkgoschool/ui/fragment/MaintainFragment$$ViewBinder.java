/*
 * Connects the fragment's layout to its fields and click handler. bind looks up each required view
 * by resource id in source through the finder, casts it to the field's declared type and stores it
 * on target. It also attaches a debouncing click listener to nine views, and each listener
 * forwards to the single target.onViewClicked. unbind nulls the nine stored view fields, so bind
 * must run before the fragment touches them, and the fields are unusable after unbind.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblaria.baselibrary.banner.Banner;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.VerticalTextview;

/**
 * The bound T extends MaintainFragment so the binder can assign the fragment's package-visible
 * fields directly.
 */
public class MaintainFragment$$ViewBinder<T extends MaintainFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from source, and the quoted description names
        // the field in that error, so a layout missing any of these ids fails at bind time rather
        // than later.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_title_msg, "field 'tvTitleMsg'");
        target.tvTitleMsg = (VerticalTextview) finder.castView(view, R.id.tv_title_msg, "field 'tvTitleMsg'");
        // This view fills a field and receives clicks, which is why its description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.rl_msg_1, "field 'rlMsg1' and method 'onViewClicked'");
        target.rlMsg1 = (RelativeLayout) finder.castView(view, R.id.rl_msg_1, "field 'rlMsg1'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before it forwards one to doClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Every listener calls the same onViewClicked with the clicked view, and
                        // that method tells the sources apart by view id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_msg_2, "field 'rlMsg2' and method 'onViewClicked'");
        target.rlMsg2 = (RelativeLayout) finder.castView(view, R.id.rl_msg_2, "field 'rlMsg2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        // ll_root is declared as a plain View, so the found view is assigned without a typed
        // castView check.
        target.ll_root = (View) view;
        view = finder.findRequiredView(source, R.id.rl_banner, "field 'rl_banner'");
        target.rl_banner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'rl_banner'");
        // The layout id tv_address_btn feeds the field tvAddress; renaming either side means
        // changing both here and the @Bind annotation.
        view = finder.findRequiredView(source, R.id.tv_address_btn, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address_btn, "field 'tvAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'iv_title_bg'");
        target.iv_title_bg = (ImageView) finder.castView(view, R.id.iv_title_bg, "field 'iv_title_bg'");
        // From here on the views only get click listeners and are not stored, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_service_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_maintain_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_recycle_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shop_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_other_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_call_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Only fields are cleared; the click listeners stay on the views and keep a reference to
     * target until those views are released.
     */
    @Override
    public void unbind(T target) {
        target.banner = null;
        target.scrollView = null;
        target.tvTitleMsg = null;
        target.rlMsg1 = null;
        target.rlMsg2 = null;
        target.ll_root = null;
        target.rl_banner = null;
        target.tvAddress = null;
        target.iv_title_bg = null;
    }
}
