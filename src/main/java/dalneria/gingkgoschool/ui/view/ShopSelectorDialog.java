/*
 * Shows a near full-screen filter dialog over a shop search result screen, where the user picks a
 * category, a brand and a price range, then applies them to the activity. Preset price buttons
 * fill the two price fields, and the reset button clears every choice. Confirm reads the category
 * and brand adapters and the price fields, then passes the four values to the activity's
 * seletorRank before dismissing. Category and brand lists come in through setClassify and
 * setBrand, which need onCreate to have built the adapters first. curSeletor holds the highlighted
 * preset between clicks.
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
import dalneria.gingkgoschool.ui.activity.ShopSearchResultActivity;
import dalneria.gingkgoschool.ui.adapter.ShopBrandSelectorAdapter;
import dalneria.gingkgoschool.ui.adapter.ShopClassiftySelectorAdapter;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopSelectorDialog extends Dialog {

    @Bind(R.id.tv_low_price)
    TextView tvLowPrice;
    @Bind(R.id.tv_mid_price)
    TextView tvMidPrice;
    @Bind(R.id.tv_height_price)
    TextView tvHeightPrice;
    /**
     * Handed to the category adapter in initView and filled in place by setClassify, so a notify
     * on the adapter shows the new items.
     */
    List<ClassiftyBean> mClassiftyData = new ArrayList<>();
    @Bind(R.id.grid_classify)
    MyGridView gridClassify;
    List<GoodsBrandBean> mGoodsBrandData = new ArrayList<>();
    @Bind(R.id.grid_brand)
    MyGridView gridBrand;
    @Bind(R.id.edit_low_price)
    EditText editLowPrice;
    @Bind(R.id.edit_height_price)
    EditText editHeightPrice;
    private final ShopSearchResultActivity context;

    private ShopClassiftySelectorAdapter mClassiftyAdapter;
    private ShopBrandSelectorAdapter mBrandAdapter;
    private String Classifty;
    private String Brand;
    private String mLowPrice;
    private String mHeightPrice;
    /**
     * The preset price button that is currently highlighted, or null when none is; dealText and
     * reset keep its colors in step.
     */
    TextView curSeletor;
    OnConfirmListener confirmListener;

    public ShopSelectorDialog(ShopSearchResultActivity context, OnConfirmListener confirmListener) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.confirmListener = confirmListener;
    }


    private View inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ShopSelectorDialog", "onCreate: ");
        getWindow().setGravity(Gravity.CENTER);

        // The layout is inflated here and not in the constructor, so every bound field and both
        // adapters stay null until the dialog is first created or shown.
        inflate = View.inflate(context, R.layout.layout_shop_search_seletor_pop, null);
        setContentView(inflate);

        ButterKnife.bind(this, inflate);

        WindowManager wm = context.getWindowManager();

        Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        p.height = d.getHeight() - AppUtils.getStatusBarHeight(context);    //高度设置为屏幕减去状态栏
        getWindow().setAttributes(p);     //设置生效
        // Touches outside the window do not close the dialog; the close and confirm buttons
        // dismiss it.
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {

        mClassiftyAdapter = new ShopClassiftySelectorAdapter(context, mClassiftyData, R.layout.item_shop_selector_textview);
        gridClassify.setAdapter(mClassiftyAdapter);

        mBrandAdapter = new ShopBrandSelectorAdapter(context, mGoodsBrandData, R.layout.item_shop_selector_textview);
        gridBrand.setAdapter(mBrandAdapter);
    }




    public void setClassify(List<ClassiftyBean> list) {
        // The list is filled only while it is empty, so once categories are shown, a second call
        // with a new list leaves the first list in place. The adapter is made in initView, so this
        // call must follow onCreate.
        if (mClassiftyData.size() <= 0) {
            mClassiftyData.clear();
            mClassiftyData.addAll(list);
            mClassiftyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same once-only fill as setClassify, here for brands; it likewise needs the adapter built in
     * onCreate.
     */
    public void setBrand(List<GoodsBrandBean> data) {
        if (mGoodsBrandData.size() <= 0) {
            mGoodsBrandData.clear();
            mGoodsBrandData.addAll(data);
            mBrandAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_confirm_btn, R.id.iv_close_btn, R.id.iv_classify_btn, R.id.iv_brand_btn, R.id.edit_low_price, R.id.edit_height_price, R.id.tv_low_price, R.id.tv_mid_price, R.id.tv_height_price, R.id.tv_reset_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_btn:
                dealData();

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

            // Tapping a price field brings back the cursor that dealText hid when a preset filled
            // that field.
            case R.id.edit_low_price:
                editLowPrice.setCursorVisible(true);
                break;
            case R.id.edit_height_price:
                editHeightPrice.setCursorVisible(true);
                break;
            // Each preset sets its range before dealText copies it into the fields: 0 to 500, 500
            // to 1000, and 1000 with no upper bound, which is shown as an empty high field.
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

            // Reset clears both adapters' picks and the typed prices. It also removes the preset
            // highlight, so dealText treats the next preset click as a new choice.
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
        }
    }

    /**
     * Builds the query from the adapters' current picks and the two text fields, not from
     * mLowPrice and mHeightPrice, so values typed after choosing a preset take effect. A category
     * or brand with no pick is sent as an empty id.
     */
    private void dealData() {
        if (mClassiftyAdapter.getCurBean() != null)
            Classifty = mClassiftyAdapter.getCurBean().getH_id();
        else
            Classifty = "";

        if (mBrandAdapter.getCurBean() != null)
            Brand = mBrandAdapter.getCurBean().getB_id();
        else
            Brand = "";

        String low = AppUtils.disspace(editLowPrice);
        String hight = AppUtils.disspace(editHeightPrice);

        String l = "";
        String h = "";
        // Bounds entered in reverse are swapped. For example, low "800" and high "300" give l
        // "300.0" and h "800.0", since a float's string form adds ".0". Text that is not a number
        // leaves the dialog open and applies no filter.
        try {
        if (!TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
            float lowP = Float.valueOf(low);
            float hightP = Float.valueOf(hight);
            l = "" + Math.min(lowP, hightP);
            h = "" + Math.max(lowP, hightP);
        } else {
            // With only a high bound, the low bound becomes "0": high "300" gives l "0" and h
            // "300.0". When both fields are empty, l and h stay empty and no price filter is sent.
            if (TextUtils.isEmpty(low) && !TextUtils.isEmpty(hight)) {
                l = "0";
                h = "" + Float.valueOf(hight);
            }

            // With only a low bound, h stays empty: low "1000" gives l "1000.0" and no upper
            // limit.
            if (TextUtils.isEmpty(hight) && !TextUtils.isEmpty(low)) {
                l = "" + Float.valueOf(low);
                h = "";
            }
        }
        } catch (NumberFormatException e) {
            return;
        }

        // Brand comes before Classifty in this call, the reverse of the order they are read above.
        context.seletorRank(Brand, Classifty, l, h);
        if (confirmListener != null)
            confirmListener.confirm();

        dismiss();
    }

    /**
     * Does nothing when the same preset is tapped again, so edits typed after choosing that preset
     * are kept. Otherwise it moves the red highlight from the old preset to this one and
     * overwrites both fields with the range set just before the call.
     */
    public void dealText(TextView view) {
        TextView click = view;
        if (curSeletor != click) {
            if (curSeletor != null) {
                curSeletor.setTextColor(context.getResources().getColor(R.color.nomal_text));
                curSeletor.setBackgroundResource(R.drawable.layout_list_shop_dailog_unseletor);
            }
            curSeletor = click;
            curSeletor.setTextColor(context.getResources().getColor(R.color.red));
            curSeletor.setBackgroundResource(R.drawable.layout_list_dailog_seletor);
            editLowPrice.setText(mLowPrice);
            editLowPrice.setCursorVisible(false);
            editHeightPrice.setText(mHeightPrice);
            editHeightPrice.setCursorVisible(false);
        }
    }

    /**
     * Unbinding happens when a listener is set, not when the dialog is dismissed. After this call,
     * the bound view fields are null.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        ButterKnife.unbind(this);
    }

    public interface OnConfirmListener {
        void confirm();
    }

}
