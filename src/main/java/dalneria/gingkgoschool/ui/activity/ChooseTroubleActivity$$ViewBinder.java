/*
 * Connects ChooseTroubleActivity to its layout for ButterKnife. bind looks up fifteen required
 * views by resource id, casts each one to its field's type and stores it on the activity. It then
 * sends clicks from six more views into the activity's single onViewClicked method. unbind clears
 * the same fifteen fields. CommonBaseActivity calls ButterKnife.bind(this) once the layout is in
 * the window and ButterKnife.unbind(this) in onDestroy, so the ids and field names here must match
 * the @Bind and @OnClick annotations in the activity.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

/**
 * Typed on T so this binder serves ChooseTroubleActivity and any subclass of it. Because the
 * activity is bound to itself, source is the activity.
 */
public class ChooseTroubleActivity$$ViewBinder<T extends ChooseTroubleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each findRequiredView must stay paired with the
        // assignment or listener line that follows it.
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, and the quoted description names the field in that error. castView reports a
        // view of the wrong type in the same way, for example a tv_phone_model that is not a
        // TextView.
        view = finder.findRequiredView(source, R.id.tv_phone_model, "field 'tvPhoneModel'");
        target.tvPhoneModel = (TextView) finder.castView(view, R.id.tv_phone_model, "field 'tvPhoneModel'");
        view = finder.findRequiredView(source, R.id.tv_phone_brand, "field 'tvPhoneBrand'");
        target.tvPhoneBrand = (TextView) finder.castView(view, R.id.tv_phone_brand, "field 'tvPhoneBrand'");
        view = finder.findRequiredView(source, R.id.grid_trouble, "field 'gridTrouble'");
        target.gridTrouble = (GridView) finder.castView(view, R.id.grid_trouble, "field 'gridTrouble'");
        view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
        target.ivPhoneIcon = (ImageView) finder.castView(view, R.id.iv_phone_icon, "field 'ivPhoneIcon'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (CommonTitleView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_common_money, "field 'tvCommonMoney'");
        target.tvCommonMoney = (TextView) finder.castView(view, R.id.tv_common_money, "field 'tvCommonMoney'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        // Stored without a cast because the field is declared as a plain View, so any widget type
        // in the layout fits.
        view = finder.findRequiredView(source, R.id.ll_show_pop, "field 'llShowPop'");
        target.llShowPop = view;
        view = finder.findRequiredView(source, R.id.rl_trouble_seletor_control, "field 'rlTroubleSeletorControl'");
        target.rlTroubleSeletorControl = view;
        view = finder.findRequiredView(source, R.id.tv_phone_name, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone_name, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_phone_brand_trouble, "field 'tvPhoneBrandTrouble'");
        target.tvPhoneBrandTrouble = (TextView) finder.castView(view, R.id.tv_phone_brand_trouble, "field 'tvPhoneBrandTrouble'");
        view = finder.findRequiredView(source, R.id.list_trouble_seletor, "field 'listTrouble'");
        target.listTrouble = (ListView) finder.castView(view, R.id.list_trouble_seletor, "field 'listTrouble'");
        // Each of the six click targets gets its own DebouncingOnClickListener, which drops repeat
        // clicks that come in quick succession. All six pass the clicked view on, and
        // onViewClicked tells them apart by its id.
        view = finder.findRequiredView(source, R.id.tv_payfor, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_show_pop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_del_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hint_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_protocol_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPhoneModel = null;
        target.tvPhoneBrand = null;
        target.gridTrouble = null;
        target.ivPhoneIcon = null;
        target.title = null;
        target.tvTips = null;
        target.tvMoney = null;
        target.tvCommonMoney = null;
        target.rlBottom = null;
        target.rlRoot = null;
        target.llShowPop = null;
        target.rlTroubleSeletorControl = null;
        target.tvPhone = null;
        target.tvPhoneBrandTrouble = null;
        target.listTrouble = null;
    }
}
