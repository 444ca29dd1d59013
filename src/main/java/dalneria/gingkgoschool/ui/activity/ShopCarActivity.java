/*
 * Runs the shopping cart screen: a list of cart rows with select-all, a total amount, an edit mode
 * and checkout. Row actions come back from ShopCarGoodsAdapter through OnViewClickListener and are
 * passed to ShopCarPresenter. The presenter's results come back through the IShopCarView
 * callbacks, which refresh the list, the total, or the ShopCarPopWindow used to change a row's
 * color and model. initView attaches the adapter that initData builds.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.presenter.ShopCarPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopCarView;
import dalneria.gingkgoschool.ui.adapter.ShopCarGoodsAdapter;
import dalneria.gingkgoschool.ui.view.ShopCarPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopCarActivity extends AppCompatBaseActivity implements ShopCarGoodsAdapter.OnViewClickListener, IShopCarView {


    /**
     * start launches this screen for a result with this code, and the back button answers with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 111;
    @Bind(R.id.list_product)
    ListView listProduct;
    @Bind(R.id.checkbox_seletot_all)
    CheckBox checkboxSeletotAll;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_account_btn)
    TextView tvAccountBtn;
    @Bind(R.id.ll_root)
    View ll_root;
    @Bind(R.id.rl_empty)
    View rl_empty;


    private List<ShopCarGoodsBean> mData;
    private ShopCarPopWindow popWindow;
    public ShopCarPresenter mPresenter;

    private ShopCarGoodsAdapter mAdapter;
    /**
     * Toggled only by editChange; it is passed to the adapter and greys out checkout while true.
     */
    boolean isEdit;
    boolean isSeletorAll;
    /**
     * One map is reused for every count change, so each call overwrites the same "cid" and "count"
     * keys.
     */
    private Map<String, String> mPrams;
    String TAG = "ShopCarActivity";

    public static void start(Activity context) {
        Intent intent = new Intent(context, ShopCarActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int contentView() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initData() {
        mPrams = new HashMap<>();
        mData = new ArrayList<>();
        mAdapter = new ShopCarGoodsAdapter(this, mData, R.layout.item_shop_car, this);
        popWindow = new ShopCarPopWindow(this);
    }


    @Override
    public void initView() {
        listProduct.setAdapter(mAdapter);
        listProduct.setEmptyView(rl_empty);
        mPresenter = new ShopCarPresenter(this);
    }

    /**
     * All four bound click listeners land here, and the view id picks the action.
     */
    @OnClick({R.id.iv_back_btn, R.id.tv_edit_btn, R.id.checkbox_seletot_all, R.id.tv_account_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.tv_edit_btn:
                editChange();
                break;
            case R.id.checkbox_seletot_all:
                // The flag flips first and is then pushed to the adapter, so every row follows the
                // box's new state.
                isSeletorAll = !isSeletorAll;
                mAdapter.setSeletorAllClick(isSeletorAll);
                break;
            case R.id.tv_account_btn:
                payfor();
                break;
        }
    }

    /**
     * Stops with a toast when no row is selected. Otherwise the selection goes through the shared
     * AppConstants instance rather than the intent, and ConfirmOrderActivity opens with the
     * "type_shop_car" type.
     */
    private void payfor() {
        StringBuffer sb = new StringBuffer();
        List<ShopCarGoodsBean> selectorList = mAdapter.getSelectorList();
        if (selectorList.size() == 0) {
            AppUtils.showToast("请选择要购买的商品");
            return;
        }
        AppConstants.getInctance().mSelectorList = selectorList;
        ConfirmOrderActivity.start(ShopCarActivity.this, "type_shop_car");
    }

    /**
     * Edit mode makes checkout unclickable and grey. Leaving edit mode restores its normal colour.
     */
    public void editChange() {
        isEdit = !isEdit;
        mAdapter.setEdit(isEdit);
        tvAccountBtn.setClickable(!isEdit);
        tvAccountBtn.setBackgroundResource(isEdit ? R.color.xcccccc : R.color.app_style);
    }

    @Override
    public void onItemSelector() {
        // The select-all box is checked only while every cart row is selected.
        isSeletorAll = mAdapter.getSelectorList().size() == mData.size();
        // For example, 2 selected out of 3 rows gives false and unchecks the box. An empty cart
        // gives 0 == 0 and checks it.
        checkboxSeletotAll.setChecked(isSeletorAll);
    }

    @Override
    public void edit(ShopCarGoodsBean shopCarGoodsBean) {
        mPresenter.getCarProduct(shopCarGoodsBean.getCart_id());
        popWindow.setCid(shopCarGoodsBean.getCart_id());
        popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
    }


    /**
     * Held so that changeNumSuccessful can apply the new count to the right row once the presenter
     * confirms.
     */
    ShopCarGoodsBean curBean;
    int num;

    @Override
    public void changeNum(ShopCarGoodsBean shopCarGoodsBean, int num) {
        curBean = shopCarGoodsBean;
        this.num = num;
        mPrams.put("cid", shopCarGoodsBean.getCart_id());
        mPrams.put("count", num + "");
        mPresenter.changeNum(mPrams);
    }

    @Override
    public void changeSuccessful() {
        editChange();
    }

    @Override
    public void changeNumSuccessful() {
        // curBean is still null if no count change has been requested, and then nothing is
        // updated.
        if (curBean != null)
            mAdapter.changeNum(curBean, num);
    }

    @Override
    public void moneyChanged(String money) {
        tvTotalMoney.setText(money);
    }

    @Override
    public void del(ShopCarGoodsBean bean) {
        mPresenter.del(bean.getCart_id());
        // The cart is reloaded with nothing selected, so select-all is cleared.
        isSeletorAll = false;
        checkboxSeletotAll.setChecked(isSeletorAll);

    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    @Override
    public void getShopCarList(List<ShopCarGoodsBean> list, float money) {
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        tvTotalMoney.setText(money + "");
    }

    @Override
    public void getGoodsDetailsColors(List<String> colors) {
        popWindow.getGoodsDetailsColors(colors);
    }

    @Override
    public void getGoodsDetailsModels(List<GoodsProductBean> list) {
        popWindow.getGoodsDetailsModels(list);
    }


}
