/*
 * Confirms an order for goods taken either from the shopping cart or from a single product page.
 * It shows the item count and total price, takes the receiver's name, phone and address, and hands
 * the order parameters to ConfirmOrderPresenter. initData reads the goods from AppConstants
 * according to the intent type and fills mSelectorList, the list adapter, mParms and the totals.
 * The presenter calls back through the IConfirmOrderView methods, and placeOrderSuccessful moves
 * on to payment. Address edits return through onActivityResult, and the service button asks for
 * CALL_PHONE before dialing.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.bean.ShopOrderBean;
import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.presenter.ConfirmOrderPresenter;
import dalneria.gingkgoschool.ui.activity.AddressSetActivity;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.PayforShopActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IConfirmOrderView;
import dalneria.gingkgoschool.ui.adapter.SchoolConfirmOrderAdapter;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;

public class SchoolConfirmOrderActivity extends AppCompatBaseActivity implements IConfirmOrderView, PermissionHelper.OnPermissionsResultListener {


    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.edit_address)
    TextView tvAddress;
    @Bind(R.id.list_goods)
    ListView listGoods;

    private List<ShopCarGoodsBean> mSelectorList;
    private Map<String, String> mParms;
    private ConfirmOrderPresenter mPresenter;
    /**
     * Request code used by start, so the caller can recognise this screen's result.
     */
    public static final int REQUSET_CODE = 11;
    /**
     * The two type values travel in the intent's MIME type field through setType and are read back
     * by initData's switch.
     */
    public static final String TYPE_SHOP_CAR = "type_shop_car";
    public static final String TYPE_GOODS_DAILS = "type_goods_dails";
    @Bind(R.id.tv_goods_total_num)
    TextView tvGoodsTotalNum;
    @Bind(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;
    @Bind(R.id.tv_goods_payfor)
    TextView tvGoodsPayfor;
    /**
     * Summed in initData as unit price times count over all items; it is never reset.
     */
    float totalMoney = 0;

    public static void start(Activity context, String type) {
        Intent intent = new Intent(context, SchoolConfirmOrderActivity.class);
        intent.setType(type);
        context.startActivityForResult(intent, REQUSET_CODE);
    }

    @Override
    public int contentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData() {

        mParms = new HashMap<>();
        mSelectorList = new ArrayList<>();
        // The caller must pass one of the two constants. A null type throws NullPointerException
        // in a string switch, and any other value leaves the list empty.
        switch (getIntent().getType()) {
            case TYPE_SHOP_CAR:
                isShopCar = true;
                // This local shadows the field of the same name, which is why the loop writes
                // through this.mSelectorList.
                List<SchoolShopGoodsModelBean> mSelectorList = AppConstants.getInctance().mSchoolSelectorList;
                // Returning here skips the adapter and the totals, so the list and the total
                // labels are left unset.
                if (mSelectorList == null) return;
                for (SchoolShopGoodsModelBean bean : mSelectorList) {
                    ShopCarGoodsBean goodsBean = new ShopCarGoodsBean(bean.getCount(), bean.getPrice(),
                            bean.getImg(), bean.getTitle(), bean.getPro_name());
                    goodsBean.setCart_id(bean.getCart_id());
                    this.mSelectorList.add(goodsBean);
                }
                break;
            case TYPE_GOODS_DAILS:
                isShopCar = false;
                final SchoolShopGoodsModelBean mGoodsBean = AppConstants.getInctance().mSchoolShopGoodsModelBean;
                if (mGoodsBean != null) {
                    final String num = AppConstants.getInctance().mProdictNum;
                    final String title = AppConstants.getInctance().mProdictTitle;
                    // The count and product name come from AppConstants' mProdictNum and
                    // mProdictTitle. They fill the same constructor slots that bean.getCount() and
                    // getPro_name() fill in the cart case.
                    ShopCarGoodsBean bean = new ShopCarGoodsBean(num, mGoodsBean.getPrice(), mGoodsBean.getImg(), mGoodsBean.getTitle(), title);
                    this.mSelectorList.add(bean);

                    // Only the product-page path puts sid, count and store_id into mParms; the
                    // cart path relies on link_ids alone.
                    mParms.put("sid", mGoodsBean.getSpec_id());
                    mParms.put("count", num);
                    mParms.put("store_id", mGoodsBean.getStore_id());
                } else {
                    return;
                }
                break;
        }

        SchoolConfirmOrderAdapter mAdapter = new SchoolConfirmOrderAdapter(this, mSelectorList, R.layout.item_confirm_order);
        listGoods.setAdapter(mAdapter);

        int totalNum = 0;
        StringBuffer sb = new StringBuffer();
        // Example: two items with count "2" at unit price "3.5" and count "1" at "10" give
        // totalNum 3, totalMoney 17.0 and link_ids "a,b" for cart ids a and b. A count or price
        // that is not numeric throws NumberFormatException.
        for (int i = 0; i < mSelectorList.size(); i++) {
            ShopCarGoodsBean shopCarGoodsBean = mSelectorList.get(i);
            sb.append(shopCarGoodsBean.getCart_id());
            if (i != mSelectorList.size() - 1) {
                sb.append(",");
            }
            Integer count = Integer.valueOf(shopCarGoodsBean.getCount());
            totalNum += count;
            totalMoney += Float.valueOf(shopCarGoodsBean.getUnit_price()) * count;
        }
        mParms.put("link_ids", sb.toString());
        // The number is passed as a string, so the float is shown in Java's default form, such as
        // "17.0".
        String num = String.format(getResources().getString(R.string.confirmOrderNumFormat), totalNum + "");
        tvGoodsTotalNum.setText(num);
        String total = String.format(getResources().getString(R.string.confirmOrderTotalFormat), totalMoney + "");
        tvGoodsTotalMoney.setText(total);
        String money = String.format(getResources().getString(R.string.moneyFormat), totalMoney + "");
        tvGoodsPayfor.setText(money);
    }

    @Override
    public void initView() {
        mPresenter = new ConfirmOrderPresenter(this);
    }


    @OnClick({R.id.iv_back_btn, R.id.iv_service_btn, R.id.ll_address_btn, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // Back returns RESULT_OK with the launching intent unchanged.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            case R.id.iv_service_btn:
                // Request code 1 matches the check in onRequestPermissionsResult; this activity is
                // also the listener that receives onSuccessful.
                PermissionHelper.getInstance(this, Manifest.permission.CALL_PHONE, 1, this);
                break;
            case R.id.ll_address_btn:
                // The address screen's result is handled in onActivityResult, which refreshes the
                // address.
                AddressSetActivity.start(this, true);
                break;
            case R.id.tv_confirm_btn:
                chargeData();
                break;
        }
    }

    /**
     * Reads the three receiver fields through AppUtils.disspace and stops with a toast if any is
     * empty. Otherwise it adds them to mParms and submits through the presenter, passing isShopCar
     * to tell the presenter which source the order came from.
     */
    private void chargeData() {
        String name = AppUtils.disspace(tvUserName);
        String num = AppUtils.disspace(tvUserNum);
        String address = AppUtils.disspace(tvAddress);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num) || TextUtils.isEmpty(address)) {
            AppUtils.showToast("请先去设置地址");
            return;
        }
        mParms.put("name", name);
        mParms.put("phone", num);
        mParms.put("address", address);
        mPresenter.payfor(mParms, isShopCar, true);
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
    public void showAddress(UserAddressBean bean) {
        tvUserName.setText(bean.getName());
        tvUserNum.setText(bean.getPhone());
        tvAddress.setText(bean.getAddress());
    }

    /**
     * Set by initData's switch; it keeps its default of false if neither case runs.
     */
    boolean isShopCar;

    @Override
    public void placeOrderSuccessful(String bean) {
        // The presenter's response is parsed as JSON with the base class's mGson. Its order id and
        // order type go to the payment screen, and finish() keeps this screen off the back stack.
        ShopOrderBean shopOrderBean = mGson.fromJson(bean, ShopOrderBean.class);
        PayforShopActivity.start(this, shopOrderBean.getShop_oid(), "3", shopOrderBean.getOrder_type(), false);
        finish();
    }

    /**
     * PermissionHelper listener callback; it dials the same way as the granted branch below.
     */
    @Override
    public void onSuccessful(String permiss) {
        BusinessUtil.getInstance().callPhone(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array means the request was interrupted, so it is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BusinessUtil.getInstance().callPhone(this);
            } else {
                AppUtils.showToast("Permission Denied");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is fetched again only when the address screen returns RESULT_OK with its own
        // request code.
        if (requestCode == AddressSetActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mPresenter.getAddress();
        }
    }
}
