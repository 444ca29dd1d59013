/*
 * Shows the user's shopping cart as a list, keeps a select-all checkbox in step with item
 * selection, and sends the chosen items on to order confirmation. The adapter reports item actions
 * through OnViewClickListener (onItemSelector, edit, changeNum, del). ShopCarPresenter does the
 * server work and answers through the IShopCarView callbacks (getShopCarList, changeNumSuccessful,
 * changeSuccessful, moneyChanged, the detail lists). initView hands mAdapter to the list, so it
 * relies on initData having created the adapter first.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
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
import dalneria.gingkgoschool.ui.activity.ConfirmOrderActivity;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopCarView;
import dalneria.gingkgoschool.ui.adapter.ShopCarGoodsAdapter;
import dalneria.gingkgoschool.ui.view.StoreCarPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 购物车fragment
 */

public class StoreCarShopFragment extends BaseFragment implements
        ShopCarGoodsAdapter.OnViewClickListener, IShopCarView {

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
    private ShopCarGoodsAdapter mAdapter;
    private List<ShopCarGoodsBean> mData;
    /**
     * Mirrors the checkbox state; it is flipped by clicks, recomputed in onItemSelector and
     * cleared in del.
     */
    boolean isSeletorAll;
    boolean isEdit;
    String TAG = "ShopCarActivity";
    private StoreCarPopWindow popWindow;
    public ShopCarPresenter mPresenter;
    /**
     * Size of the last loaded cart; onItemSelector compares the selection count against it.
     */
    private int mTotalSize;
    /**
     * Reused for every quantity change; the cid and count keys are overwritten each time.
     */
    private Map<String, String> mPrams;
    public static final int REQUEST_CODE = 0x6f;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_car_shop;
    }

    @Override
    protected void initData() {
        mPrams = new HashMap();
        mData = new ArrayList<>();
        mAdapter = new ShopCarGoodsAdapter(mActivity, mData, R.layout.item_shop_car, this);
        popWindow = new StoreCarPopWindow(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        listProduct.setAdapter(mAdapter);
        listProduct.setEmptyView(rl_empty);
        mPresenter = new ShopCarPresenter(this);
    }


    @OnClick({R.id.checkbox_seletot_all, R.id.tv_account_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_seletot_all:
                // The checkbox flips its own checked state, the flag flips with it, and the
                // adapter then selects or clears every item.
                isSeletorAll = !isSeletorAll;
                mAdapter.setSeletorAllClick(isSeletorAll);
                break;
            case R.id.tv_account_btn:
                payfor();
                break;
        }
    }

    //选择某一个要购买的商品
    @Override
    public void onItemSelector() {
        // Any item toggle first clears select-all, then sets it again only when every item is
        // selected. For example, 3 of 3 selected checks the box, and 2 of 3 unchecks it.
        if (isSeletorAll) isSeletorAll = !isSeletorAll;
        if (mAdapter.getSelectorList().size() == mTotalSize) {
            isSeletorAll = true;
        }
        checkboxSeletotAll.setChecked(isSeletorAll);

    }

    private void payfor() {
        List<ShopCarGoodsBean> selectorList = mAdapter.getSelectorList();
        if (selectorList.size() == 0) {
            AppUtils.showToast("请选择要购买的商品");
        } else {
            // The selection reaches ConfirmOrderActivity through the shared AppConstants instance
            // rather than through intent extras.
            AppConstants.getInctance().mSelectorList = selectorList;//选中的商品列表
            ConfirmOrderActivity.start(mActivity, "type_shop_car");
        }
    }

    //编辑模式状态切换
    public void editChange() {
        isEdit = !isEdit;
        mAdapter.setEdit(isEdit);
        // In edit mode the checkout button stops taking clicks and turns grey; leaving edit mode
        // restores the app colour.
        tvAccountBtn.setClickable(!isEdit);
        tvAccountBtn.setBackgroundResource(isEdit ? R.color.xcccccc : R.color.app_style);

    }

    //编辑
    @Override
    public void edit(ShopCarGoodsBean shopCarGoodsBean) {
        // Product options for this cart entry come back through getGoodsDetailsColors and
        // getGoodsDetailsModels, which pass them on to the popup.
        mPresenter.getCarProduct(shopCarGoodsBean.getCart_id());
        popWindow.setCid(shopCarGoodsBean.getCart_id());
        popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
    }

    /**
     * Holds the pending quantity change so that changeNumSuccessful can apply it once the
     * presenter confirms.
     */
    int num;
    ShopCarGoodsBean curBean;

    //更改数量
    @Override
    public void changeNum(ShopCarGoodsBean data, int num) {
        curBean = data;
        this.num = num;
        mPrams.put("cid", data.getCart_id());
        mPrams.put("count", num + "");
        // The adapter row is not changed here; it changes only after the server call succeeds.
        mPresenter.changeNum(mPrams);
    }

    @Override
    public void changeSuccessful() {
        // Leaves edit mode and then notifies the host, which must be a StoreCarActivity or the
        // cast throws.
        editChange();
        ((StoreCarActivity)mActivity).editOver();
    }

    @Override
    public void changeNumSuccessful() {
        // curBean stays null until changeNum has run at least once.
        if (curBean != null) {
            mAdapter.changeNum(curBean, num);
        }
    }

    @Override
    public void moneyChanged(String money) {
        tvTotalMoney.setText(money);
    }

    //删除
    @Override
    public void del(ShopCarGoodsBean bean) {
        mPresenter.del(bean.getCart_id());
        // Deleting an item changes the cart, so select-all is cleared.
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
    public void getShopCarList(List<ShopCarGoodsBean> data, float price) {
        mData.clear();
        mData.addAll(data);
        // Updated here so the select-all check uses the new cart size.
        mTotalSize = data.size();
        mAdapter.upData();
        // The float is shown as is; for example, 12.5f displays as "12.5".
        tvTotalMoney.setText(price + "");

    }

    @Override
    public void getGoodsDetailsColors(List<String> list) {
        popWindow.getGoodsDetailsColors(list);
    }

    @Override
    public void getGoodsDetailsModels(List<GoodsProductBean> list) {
        popWindow.getGoodsDetailsModels(list);
    }

    public void onRestart() {
        // Reloads the cart; the result arrives back through getShopCarList.
        mPresenter.getShopCarList();
    }
}
