/*
 * A full-screen filter dialog for a SchoolSearchResultActivity. The user picks a preset price band
 * or types a price range, chooses a category and a brand from two grids, and confirms to send the
 * filter back to the activity. onCreate inflates and binds the layout, sizes the window, and
 * creates the grid adapters over two lists that setClassify and setBrand fill in place. Because
 * those two setters use the adapters, onCreate must have run before they are called. Every click
 * goes to onViewClicked, which uses dealText for the price presets and dealData for confirm.
 */
package dalneria.gingkgoschool.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolSearchResultActivity;
import dalneria.gingkgoschool.ui.adapter.ShopBrandSelectorAdapter;
import dalneria.gingkgoschool.ui.adapter.ShopClassiftySelectorAdapter;
import dalneria.gingkgoschool.utils.AppUtils;

public class SchoolShopSelectorDialog extends Dialog {
    /**
     * Typed as the activity rather than a plain Context, because onCreate needs its window manager
     * and dealData calls its seletorRank.
     */
    private final SchoolSearchResultActivity context;
    private View inflate;
    @Bind(R.id.tv_low_price)
    TextView tvLowPrice;
    @Bind(R.id.tv_mid_price)
    TextView tvMidPrice;
    @Bind(R.id.tv_height_price)
    TextView tvHeightPrice;
    @Bind(R.id.grid_classify)
    MyGridView gridClassify;
    @Bind(R.id.grid_brand)
    MyGridView gridBrand;
    @Bind(R.id.edit_low_price)
    EditText editLowPrice;
    @Bind(R.id.edit_height_price)
    EditText editHeightPrice;
    /**
     * The preset price TextView that is currently highlighted, or null. dealText and the reset
     * branch keep at most one highlighted at a time.
     */
    TextView curSeletor;
    private ShopClassiftySelectorAdapter mClassiftyAdapter;
    private ShopBrandSelectorAdapter mBrandAdapter;
    /**
     * These lists are handed to the adapters in initView and only ever changed in place, so
     * notifyDataSetChanged on each adapter shows the new contents.
     */
    List<ClassiftyBean> mClassiftyData = new ArrayList<>();
    List<GoodsBrandBean> mGoodsBrandData = new ArrayList<>();
    /**
     * The bounds of the chosen preset band, copied into the edit fields by dealText. An empty
     * string means the band has no upper end.
     */
    private String mLowPrice;
    private String mHeightPrice;
    /**
     * The brand and category ids worked out by dealData on confirm. Each is an empty string when
     * nothing is selected in its grid.
     */
    private String Brand;
    private String Classifty;

    public SchoolShopSelectorDialog(SchoolSearchResultActivity context) {
        super(context, R.style.dialog_custom);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ShopSelectorDialog", "onCreate: ");
        getWindow().setGravity(Gravity.CENTER);
        inflate = View.inflate(context, R.layout.layout_shop_search_school_seletor_pop, null);
        setContentView(inflate);
        // Binding must come after setContentView so that the bound ids can be found in the
        // inflated view.
        ButterKnife.bind(this, inflate);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes the full display width, and its height is the display height minus the
        // status bar, for example 1920 − 72 = 1848 px.
        lp.width = display.getWidth();
        lp.height = display.getHeight() - AppUtils.getStatusBarHeight(context);
        getWindow().setAttributes(lp);
        // Touches outside the window do not close it; the close button dismisses it explicitly.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mClassiftyAdapter = new ShopClassiftySelectorAdapter(context, mClassiftyData, R.layout.item_shop_selector_textview);
        gridClassify.setAdapter(mClassiftyAdapter);
        mBrandAdapter = new ShopBrandSelectorAdapter(context, mGoodsBrandData, R.layout.item_shop_selector_textview);
        gridBrand.setAdapter(mBrandAdapter);
    }

    public void setClassify(List<ClassiftyBean> data) {
        // Only the first non-empty list is taken: once the grid has items, later calls are
        // ignored. An empty list leaves the grid empty, so the next call is still accepted.
        if (mClassiftyData.size() <= 0) {
            mClassiftyData.clear();
            mClassiftyData.addAll(data);
            mClassiftyAdapter.notifyDataSetChanged();
        }
    }

    public void setBrand(List<GoodsBrandBean> data) {
        if (mGoodsBrandData.size() <= 0) {
            mGoodsBrandData.clear();
            mGoodsBrandData.addAll(data);
            mBrandAdapter.notifyDataSetChanged();
        }
    }


    /**
     * All ten ids arrive here through the listeners set up by the ViewBinder, and the switch tells
     * them apart by id.
     */
    @OnClick({R.id.tv_low_price, R.id.tv_mid_price, R.id.tv_height_price, R.id.iv_close_btn, R.id.iv_classify_btn, R.id.iv_brand_btn, R.id.tv_reset_btn, R.id.tv_confirm_btn, R.id.edit_low_price, R.id.edit_height_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The presets are the bands 0–500 and 500–1000, and 1000 with an empty (open) upper
            // bound. Each branch sets the bounds before calling dealText, because dealText copies
            // them into the fields.
            case R.id.tv_low_price:
                mLowPrice = "0";
                mHeightPrice = "500";
                dealText((TextView) view);


                break;
            case R.id.tv_mid_price:
                mLowPrice = "500";
                mHeightPrice = "1000";
                dealText((TextView) view);
                break;
            case R.id.tv_height_price:
                mLowPrice = "1000";
                mHeightPrice = "";
                dealText((TextView) view);
                break;
            case R.id.iv_close_btn:
                dismiss();
                break;
            case R.id.iv_classify_btn:

                mClassiftyAdapter.setBrandAll();
                break;
            case R.id.iv_brand_btn:

                mBrandAdapter.setBrandAll();
                break;
            // Reset clears both grids, both typed bounds and the preset highlight. curSeletor is
            // set to null so that tapping any preset afterwards, even the same one as before,
            // highlights it again.
            case R.id.tv_reset_btn:

                mClassiftyAdapter.reset();
                mBrandAdapter.reset();
                editLowPrice.setText("");
                editHeightPrice.setText("");
                mLowPrice = "";
                mHeightPrice = "";
                if (curSeletor != null) {
                    curSeletor.setTextColor(context.getResources().getColor(R.color.nomal_text));
                    curSeletor.setBackgroundResource(R.drawable.layout_list_shop_dailog_unseletor);
                    curSeletor = null;
                }

                break;
            case R.id.tv_confirm_btn:
                dealData();

                break;
            // dealText hides the cursor when it fills this field, so tapping the field shows the
            // cursor again for typing.
            case R.id.edit_low_price:
                editLowPrice.setCursorVisible(true);
                break;
            case R.id.edit_height_price:
                editHeightPrice.setCursorVisible(true);
                break;
        }
    }

    /**
     * 向Activity传递筛选参数
     */
    private void dealData() {

        if (mClassiftyAdapter.getCurBean() != null) {
            Classifty = mClassiftyAdapter.getCurBean().getH_id();
        } else {
            Classifty = "";
        }
        if (mBrandAdapter.getCurBean() != null) {
            Brand = mBrandAdapter.getCurBean().getB_id();
        } else {
            Brand = "";
        }


        // Text that Float.valueOf can't parse counts as an empty field.
        String low = AppUtils.disspace(editLowPrice);
        String hight = AppUtils.disspace(editHeightPrice);
        try {
            // The parsed value is thrown away; the call only checks that the text parses, and
            // blanks the field's value when it does not.
            if (!TextUtils.isEmpty(low)) Float.valueOf(low);
        } catch (NumberFormatException e) {
            low = "";
        }
        try {
            if (!TextUtils.isEmpty(hight)) Float.valueOf(hight);
        } catch (NumberFormatException e) {
            hight = "";
        }
        // Both results stay empty when neither field holds a number, which sends no price filter.
        String l = "", h = "";

        // With both bounds present, their order is normalized: typing low "800" and high "300"
        // gives l "300.0" and h "800.0", because a float turned into a String keeps its ".0".
        if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
            float lowP = Float.valueOf(low);
            float hightP = Float.valueOf(hight);
            l = Math.min(lowP, hightP) + "";
            h = Math.max(lowP, hightP) + "";
        } else {

            // With only the high bound, the low bound becomes the integer text "0"; for example
            // high "500" gives l "0" and h "500.0".
            if (TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
                l = 0 + "";
                h = Float.valueOf(hight) + "";
            }
            // With only the low bound, the range is left open at the top; for example low "1000"
            // gives l "1000.0" and h "".
            if (TextUtils.isEmpty(hight) && !TextUtils.isEmpty(low)) {
                l = Float.valueOf(low) + "";
                h = "";
            }
        }


        // The arguments go in the order brand id, category id, low bound, high bound, and the
        // dialog closes right after.
        context.seletorRank(Brand, Classifty, l, h);
        dismiss();
    }

    /**
     * Tapping the preset that is already highlighted does nothing, so text typed after choosing it
     * is kept. Otherwise the old highlight is cleared, this view is highlighted, and the current
     * mLowPrice/mHeightPrice are written into the fields with their cursors hidden.
     */
    public void dealText(TextView view) {
        if (curSeletor != view) {
            if (curSeletor != null) {
                curSeletor.setTextColor(context.getResources().getColor(R.color.nomal_text));
                curSeletor.setBackgroundResource(R.drawable.layout_list_shop_dailog_unseletor);
            }
            curSeletor = view;
            curSeletor.setTextColor(context.getResources().getColor(R.color.red));
            curSeletor.setBackgroundResource(R.drawable.layout_list_dailog_seletor);

            editLowPrice.setText(mLowPrice);
            editLowPrice.setCursorVisible(false);
            editHeightPrice.setText(mHeightPrice);
            editHeightPrice.setCursorVisible(false);

        }
    }

    /**
     * Unbinding runs when a dismiss listener is set, not when the dialog is dismissed. From that
     * point on, the bound view fields are null.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        ButterKnife.unbind(this);
    }


}
