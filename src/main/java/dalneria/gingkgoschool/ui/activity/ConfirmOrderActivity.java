/*
 * Builds the order to confirm from one of two sources in the AppConstants singleton: a single
 * product chosen on a detail screen, or the selected shopping-cart items. It totals their counts
 * and prices and shows the results. Recipient name, phone and address are filled by showAddress
 * when ConfirmOrderPresenter loads them after the address screen returns. The confirm button
 * copies them into the request map mParms and asks the presenter to place the order. The presenter
 * answers through placeOrderSuccessful, which opens the payment screen and closes this one.
 */
package dalneria.gingkgoschool.ui.activity;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopCarGoodsBean;
import dalneria.gingkgoschool.bean.ShopOrderBean;
import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.presenter.ConfirmOrderPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IConfirmOrderView;
import dalneria.gingkgoschool.ui.adapter.ConfirmOrderAdapter;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;

public class ConfirmOrderActivity extends AppCompatBaseActivity implements IConfirmOrderView, PermissionHelper.OnPermissionsResultListener {
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.edit_address)
    TextView tvAddress;
    @Bind(R.id.list_goods)
    ListView listGoods;
    @Bind(R.id.tv_goods_total_num)
    TextView tvGoodsTotalNum;
    @Bind(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;
    @Bind(R.id.tv_goods_payfor)
    TextView tvGoodsPayfor;

    public static final String TYPE_GOODS_DAILS = "type_goods_dails";
    public static final String TYPE_SHOP_CAR = "type_shop_car";
    /**
     * Request code 11, under which start launches this screen, so the caller can match the result
     * that the back button sets.
     */
    public static final int REQUSET_CODE = 0x0b;
    private List<ShopCarGoodsBean> mSelectorList;
    float totalMoney = 0;
    /**
     * Order request parameters: sid and count for a single product, link_ids once the list is
     * built, then name, phone and address on each confirm tap, overwriting earlier values.
     */
    private Map<String, String> mParms;
    private ConfirmOrderPresenter mPresenter;
    boolean isShopCar;

    /**
     * The screen type travels in the intent's MIME type field, which initData reads back. It
     * should be TYPE_GOODS_DAILS or TYPE_SHOP_CAR: any other value matches no case, and a null one
     * makes the String switch throw.
     */
    public static void start(Activity context, String type) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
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
        switch (getIntent().getType()) {
            case TYPE_GOODS_DAILS:
                isShopCar = false;
                GoodsProductBean mGoodsBean = AppConstants.getInctance().mSeleGoodsProductBean;
                // Returning here skips the adapter and the totals, leaving an empty list and the
                // layout's default texts.
                if (mGoodsBean == null)
                    return;
                String num = AppConstants.getInctance().mProdictNum;
                String title = AppConstants.getInctance().mProdictTitle;
                // The lone product is wrapped as a cart item so both paths share the adapter and
                // the totals loop below.
                ShopCarGoodsBean bean = new ShopCarGoodsBean(num, mGoodsBean.getPrice(), mGoodsBean.getProduct_img(), mGoodsBean.getModel(), mGoodsBean.getColor(), title);
                mSelectorList.add(bean);
                mParms.put("sid", mGoodsBean.getSpec_id());
                mParms.put("count", num);
                break;
            case TYPE_SHOP_CAR:
                isShopCar = true;
                List<ShopCarGoodsBean> mSelectorList1 = AppConstants.getInctance().mSelectorList;
                if (mSelectorList1 == null)
                    return;
                mSelectorList.addAll(mSelectorList1);
                break;
        }
        ConfirmOrderAdapter mAdapter = new ConfirmOrderAdapter(this, mSelectorList, R.layout.item_confirm_order);
        listGoods.setAdapter(mAdapter);


        StringBuffer sb = new StringBuffer();
        int totalNum = 0;
        BigDecimal totalDecimal = BigDecimal.ZERO;
            // Builds the comma-joined cart ids and the totals in one pass. Items with cart ids 7
            // and 9, counts "2" and "1" and unit prices "3.50" and "15" give link_ids "7,9",
            // totalNum 3 and a sum of 22.00.
            for (int i=0 ;i<mSelectorList.size();i++) {
                ShopCarGoodsBean shopCarGoodsBean = mSelectorList.get(i);
                sb.append(shopCarGoodsBean.getCart_id());
                if (i!=mSelectorList.size()-1){
                    sb.append(",");
                }
                   // Counts and unit prices are strings: a count that is not an integer, or a
                   // price that is not a decimal number, throws here.
                   Integer  count = Integer.valueOf(shopCarGoodsBean.getCount());
                    totalNum += count;
                    // BigDecimal keeps the sum exact until the single conversion to float below.
                    totalDecimal = totalDecimal.add(new BigDecimal(shopCarGoodsBean.getUnit_price()).multiply(new BigDecimal(count)));
            }
            mParms.put("link_ids", sb.toString());
        totalMoney = totalDecimal.floatValue();
        // The exact sum is shown through Float's toString, so 22 appears as "22.0".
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
                // Leaving by the back button returns RESULT_OK with the original intent to the
                // activity that called start.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.iv_service_btn:
                //打电话给客服
                PermissionHelper.getInstance(this, Manifest.permission.CALL_PHONE, 1, this);
                break;
            case R.id.ll_address_btn:
                //选收货地址
                AddressSetActivity.start(this, true);
                break;
            case R.id.tv_confirm_btn:
                //确认下单的逻辑代码
                chargeData();
                break;
        }
    }

    /**
     * If any of the three trimmed recipient texts is empty, no request is made and the user is
     * told to set an address first. Otherwise they join the parameters already in mParms, and the
     * presenter is told through isShopCar whether the items came from the cart.
     */
    private void chargeData() {
        String name = AppUtils.disspace(tvUserName);
        String num = AppUtils.disspace(tvUserNum);
        String address = AppUtils.disspace(tvAddress);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num) || TextUtils.isEmpty(address)){
            AppUtils.showToast("请先去设置地址");
            return;
        }
        mParms.put("name", name);
        mParms.put("phone", num);
        mParms.put("address", address);
        mPresenter.payfor(mParms, isShopCar,false);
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

    @Override
    public void placeOrderSuccessful(String bean) {
        // The reply is JSON. Its order id and order type go to the payment screen along with the
        // fixed arguments "3" and false, and finish then closes this screen behind it.
        ShopOrderBean shopOrderBean = mGson.fromJson(bean, ShopOrderBean.class);
        PayforShopActivity.start(this, shopOrderBean.getShop_oid(), "3", shopOrderBean.getOrder_type(),false);
        finish();
    }

    @Override
    public void onSuccessful(String permiss) {
        //打电话
        BusinessUtil.getInstance().callPhone(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is cancelled, counts as denied.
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
        // Only an OK result from the address screen reloads the address; a cancelled pick keeps
        // the current texts.
        if (AddressSetActivity.REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            mPresenter.getAddress();
        }
    }
}
