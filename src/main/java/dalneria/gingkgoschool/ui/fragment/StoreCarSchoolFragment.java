/*
 * Shows the campus shopping cart inside StoreCarActivity and lets the user select, edit, change
 * quantity, delete and check out items. The adapter reports user actions through the
 * OnSchoolShopCarGoodsListener callbacks, which call SchoolStoreCarPresenter. The presenter
 * answers through the ISchoolShopCarView methods. mPrams is a single reusable map that holds the
 * fixed campus type together with the cart id and count of the latest quantity change. A
 * StoreSchoolCarPopWindow shows a product's model choices when an item is edited.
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
import dalneria.gingkgoschool.bean.SchoolShopCarGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.presenter.SchoolStoreCarPresenter;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolConfirmOrderActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopCarView;
import dalneria.gingkgoschool.ui.adapter.SchoolShopCarGoodsAdapter;
import dalneria.gingkgoschool.ui.view.StoreSchoolCarPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;

public class StoreCarSchoolFragment extends BaseFragment implements ISchoolShopCarView, SchoolShopCarGoodsAdapter.OnSchoolShopCarGoodsListener {
    String TAG = "ShopCarActivity";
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
    private SchoolShopCarGoodsAdapter mAdapter;
    private List<SchoolShopCarGoodsBean> mData;
    /**
     * Sent as the type parameter with every quantity change.
     */
    private final String type = "campus";//商品的类别

    public SchoolStoreCarPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_car_school_shop;
    }

    @Override
    protected void initData() {
        mPrams = new HashMap<>();
        mPrams.put("type", type);
        mData = new ArrayList<>();
        mAdapter = new SchoolShopCarGoodsAdapter(mActivity, mData, R.layout.item_school_confirm_order, this);
        // The pop window is built once and reused for each edited item.
        popWindow = new StoreSchoolCarPopWindow(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        listProduct.setAdapter(mAdapter);
        listProduct.setEmptyView(rl_empty);
        mPresenter = new SchoolStoreCarPresenter(this);
    }

    @OnClick({R.id.checkbox_seletot_all, R.id.tv_account_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_btn:
                payfor();
                break;
            case R.id.checkbox_seletot_all:
                // isSeletorAll mirrors the checkbox; the adapter applies the new state to every
                // item.
                isSeletorAll = !isSeletorAll;
                mAdapter.setSeletorAllClick(isSeletorAll);
                break;
        }
    }

    /**
     * Hands the selected models to SchoolConfirmOrderActivity through the shared AppConstants
     * instance; with nothing selected it only shows a toast.
     */
    private void payfor() {
        List<SchoolShopGoodsModelBean> list = mAdapter.getSelectorList();
        if (list.size() == 0) {
            AppUtils.showToast("请选择要购买的商品");
        } else {
            AppConstants.getInctance().mSchoolSelectorList = list;
            SchoolConfirmOrderActivity.start(mActivity, "type_shop_car");
        }
    }

    private Map<String, String> mPrams;//请求参数

    boolean isSeletorAll;//全选
    boolean isEdit;//是否编辑

    /**
     * Toggles edit mode; while editing, checkout is made unclickable and greyed out.
     */
    public void editChange() {
        isEdit = !isEdit;
        mAdapter.setEdit(isEdit);
        tvAccountBtn.setClickable(!isEdit);
        tvAccountBtn.setBackgroundResource(isEdit ? R.color.xcccccc : R.color.app_style);
    }

    private StoreSchoolCarPopWindow popWindow;

    @Override
    public void changeSuccessful() {
        editChange();
        ((StoreCarActivity) mActivity).editOver();
    }


    /**
     * Item count from the last cart load; onItemSelector compares the selection against it.
     */
    private int mTotalSize;

    @Override
    public void getShopCarList(List<SchoolShopCarGoodsBean> list, float money, int totalSize) {
        mData.clear();
        mData.addAll(list);
        mAdapter.upData();
        mTotalSize = totalSize;
        // The total is shown as plain float text, so 12.5f appears as "12.5".
        tvTotalMoney.setText("" + money);
    }

    @Override
    public void changeNumSuccessful() {
        // curBean and num were stored by changeNum before the request, so the adapter receives the
        // values that were sent.
        if (curBean != null) {
            mAdapter.changeNum(curBean, num);
        }
    }

    SchoolShopGoodsModelBean curBean;//当前操作的商品
    int num;//当前操作的商品的数量

    @Override//某个商品选中
    public void onItemSelector() {
        if (isSeletorAll) {
            isSeletorAll = !isSeletorAll;
        }
        if (mAdapter.getSelectorList().size() == mTotalSize) {
            isSeletorAll = true;
        }
        checkboxSeletotAll.setChecked(isSeletorAll);
    }

    @Override
    public void shop(SchoolShopCarGoodsBean bean) {
        SchoolShopActivity.start(mActivity, bean.getStore_id());
    }

    @Override
    public void edit(SchoolShopGoodsModelBean bean) {
        mPresenter.getCarProduct(bean.getCart_id());
        // The pop window keeps the cart id of the item being edited; its model list arrives later
        // through getGoodsDetailsModels.
        popWindow.setmCartId(bean.getCart_id());
        popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
    }

    @Override
    public void changeNum(SchoolShopGoodsModelBean bean, int num) {
        curBean = bean;
        this.num = num;
        // Overwrites cid and count in the shared map; type stays as set in initData.
        mPrams.put("cid", bean.getCart_id());
        mPrams.put("count", num + "");
        mPresenter.changeNum(mPrams);
    }

    @Override
    public void moneyChanged(String money) {
        tvTotalMoney.setText(money);
    }

    @Override
    public void del(SchoolShopGoodsModelBean bean) {
        mPresenter.del(bean.getCart_id());
        // Deleting any item unticks select-all.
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
    public void getGoodsDetailsModels(List<SchoolShopGoodsModelBean> list) {
        popWindow.getGoodsDetailsModels(list);
    }


    /**
     * Reloads the whole cart from the presenter; getShopCarList then replaces mData and the total.
     */
    public void onRestart() {
        mPresenter.getShopCarList();
    }
}
