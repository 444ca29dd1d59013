/*
 * Displays one shop order and offers the actions its status allows. start opens the screen for a
 * result, passing the order id. initData reads that id and builds the product list, the cancel
 * reasons and the adapter; initView needs that adapter, attaches it and creates the presenter with
 * the id. The presenter returns the fetched order through getShopOrderDetailsResultBean, which
 * maps the status code to a state label and up to two button labels, then fills every view.
 * onViewClicked picks each action from a button's current label, so those labels tie init to the
 * click handling.
 */
package dalneria.gingkgoschool.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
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
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.bean.ShopOrderDetailsBean;
import dalneria.gingkgoschool.bean.ShopOrderDetailsResultBean;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.presenter.ShopOrderDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopOrderDetailsView;
import dalneria.gingkgoschool.ui.adapter.ShopOrderDetailsShowAdapter;
import dalneria.gingkgoschool.ui.view.CancalReasonPop;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;

/**
 * Description :商家订单详情
 */

public class ShopOrderDetailsActivity extends AppCompatBaseActivity implements IShopOrderDetailsView, PermissionHelper.OnPermissionsResultListener {
    /**
     * start passes this request code to startActivityForResult. The back button later answers it
     * with RESULT_OK and the launching intent, which still carries the SHOP_OID extra.
     */
    public static final int REQUEST_CODE = 0x0000000B;
    public static final String SHOP_OID = "oid";
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.edit_address)
    TextView editAddress;
    @Bind(R.id.list_goods)
    ListView listGoods;
    @Bind(R.id.tv_goods_total_num)
    TextView tvGoodsTotalNum;
    @Bind(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_add_time)
    TextView tvAddTime;
    @Bind(R.id.tv_payfor_time)
    TextView tvPayforTime;
    @Bind(R.id.tv_shipmentst_time)
    TextView tvShipmentstTime;
    @Bind(R.id.tv_finish_time)
    TextView tvFinishTime;
    @Bind(R.id.tv_frist_btn)
    TextView tvFristBtn;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_second_btn)
    TextView tvSecondBtn;
    @Bind(R.id.ll_root)
    View llRoot;
    @Bind(R.id.rl_click_control)
    View rl_click_control;
    private ShopOrderDetailsShowAdapter mAdapter;
    private List<GoodsProductBean> mData;
    private String mOid;
    private ShopOrderDetailsBean mShopOrder;
    /**
     * One parameter map is reused for every cancel request; each cancel overwrites its "id" and
     * "reason" keys.
     */
    private Map<String, String> mPrams;
    private ShopOrderDetailsPresenter mPresenter;
    private String mStateText;
    private ArrayList<CancelReasonBean> mCancelReasonList;

    public static void start(Activity context, String oid) {
        Intent intent = new Intent(context, ShopOrderDetailsActivity.class);
        intent.putExtra(SHOP_OID, oid);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int contentView() {
        return R.layout.activity_shop_order_details;
    }

    @Override
    public void initData() {
        mOid = getIntent().getStringExtra(SHOP_OID);
        mPrams = new HashMap<>();
        mData = new ArrayList<>();
        // Each reason id equals its list position, "0" to "3". showPop relies on this when it
        // turns the chosen id back into an index.
        mCancelReasonList = new ArrayList<>();
        mCancelReasonList.add(new CancelReasonBean("0", "不想拍了"));
        mCancelReasonList.add(new CancelReasonBean("1", "想买其他型号"));
        mCancelReasonList.add(new CancelReasonBean("2", "地址填错了"));
        mCancelReasonList.add(new CancelReasonBean("3", "其他原因"));
        mAdapter = new ShopOrderDetailsShowAdapter(this, mData, R.layout.layout_shop_order_item_product_show);

    }

    @Override
    public void initView() {
        listGoods.setAdapter(mAdapter);
        mPresenter = new ShopOrderDetailsPresenter(this, mOid);
    }

    /**
     * Labels for the two action buttons. init resets both to empty on every call, and an empty
     * label hides its button.
     */
    String mFrist = "";
    String mSecond = "";

    /**
     * @param state 1: 已下单 ;  2:已支付 ; 3:配送中 (已发货); 4:已收货, 完成 ;   10:已取消 ;
     */

    private void init(String state) {
        // Only states "1" and "3" set button labels; every other code leaves both empty. A code
        // outside the listed cases also leaves mStateText at its previous value, which is null
        // before the first match. A null state throws NullPointerException at the switch.
        mFrist = "";
        mSecond = "";
        switch (state) {
            case "1":
                mStateText = "已下单";
                mFrist = "取消订单";
                mSecond = "支付";
                break;
            case "2":
                mStateText = "已支付";
                break;
            case "3":
                mStateText = "配送中";
                mFrist = "查看物流";
                mSecond = "确认收货";
                break;
            case "4":
                mStateText = "已收货";
                break;
            case "10":
                mStateText = "已取消";
                break;
        }
    }

    @Override
    public void getShopOrderDetailsResultBean(ShopOrderDetailsResultBean bean) {
        // Total quantity is the sum of each product's count string, for example counts "2" and "3"
        // give 5. A count that is not an integer throws NumberFormatException.
        int count = 0;
        mShopOrder = bean.getShopOrder();
        List<GoodsProductBean> shopOrderProduct = bean.getShopOrderProduct();
        for (GoodsProductBean good : shopOrderProduct) {
            int num = Integer.valueOf(good.getCount());
            count += num;
        }

        // init must run before the button block below, because it sets mFrist, mSecond and
        // mStateText.
        init(mShopOrder.getS_order_status());

        if (TextUtils.isEmpty(mFrist.trim())) {
            tvFristBtn.setVisibility(View.GONE);
        } else {
            tvFristBtn.setText(mFrist);
            tvFristBtn.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mSecond.trim())) {
            tvSecondBtn.setVisibility(View.GONE);
        } else {
            tvSecondBtn.setText(mSecond);
            tvSecondBtn.setVisibility(View.VISIBLE);
        }
        // The whole action bar is hidden only when both labels are empty, for example in state "2"
        // or "4".
        if (TextUtils.isEmpty(mSecond.trim()) && TextUtils.isEmpty(mFrist.trim())) {
            rl_click_control.setVisibility(View.GONE);
        } else {
            rl_click_control.setVisibility(View.VISIBLE);
        }

        tvUserName.setText(mShopOrder.getName());
        editAddress.setText(mShopOrder.getAddress());
        tvUserNum.setText(mShopOrder.getPhone());
        tvOrderId.setText(mShopOrder.getS_order_sn());
        tvAddTime.setText(mShopOrder.getAdd_time());
        tvPayforTime.setText(mShopOrder.getPay_time());
        tvShipmentstTime.setText(mShopOrder.getExpress_time());
        tvFinishTime.setText(mShopOrder.getFinish_time());
        // The total quantity is inserted as a string into the confirmOrderNumFormat resource.
        String nums = String.format(getResources().getString(R.string.confirmOrderNumFormat), "" + count);
        tvGoodsTotalNum.setText(nums);
        tvGoodsTotalMoney.setText(mShopOrder.getPrice());

        // An empty store name leaves whatever tvShopName already shows.
        if (!TextUtils.isEmpty(mShopOrder.getStore_name())) {
            tvShopName.setText(mShopOrder.getStore_name());
        }
        // The state label reaches the adapter before the refresh, so the rows redrawn by
        // notifyDataSetChanged can use it.
        mAdapter.setmState(mStateText);
        // mData is the list handed to the adapter in initData, so it is cleared and refilled
        // rather than replaced.
        mData.clear();
        mData.addAll(shopOrderProduct);

        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back_btn, R.id.iv_service_btn, R.id.tv_copy, R.id.tv_frist_btn, R.id.tv_second_btn})
    public void onViewClicked(View view) {
        // Button actions are chosen by comparing the tapped label with the exact strings init
        // sets. A label changed in init must be changed here too.
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // Returns the launching intent, including its order id, as the result for
                // REQUEST_CODE.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.iv_service_btn:
                // Requests CALL_PHONE with request code 1. The call is then placed by onSuccessful
                // or by onRequestPermissionsResult.
                PermissionHelper.getInstance(this, Manifest.permission.CALL_PHONE, 1, this);
                break;
            case R.id.tv_frist_btn:
                String str = ((TextView) view).getText().toString().trim();
                if (str.equals("取消订单")) {
                    showPop();
                }
                if (str.equals("查看物流")) {
                }
                break;
            case R.id.tv_second_btn:
                String payfor = ((TextView) view).getText().toString().trim();
                if (payfor.equals("支付")) {
                    payfor();
                }
                if (payfor.equals("确认收货")) {
                    // Uses the order id from the last loaded result, so mShopOrder must already be
                    // set. payfor and showPop depend on it the same way.
                    mPresenter.confire(mShopOrder.getS_order_id());
                }
                break;
        }
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    /**
     * 进行支付
     */
    public void payfor() {
        // Opens payment for this order with its store id; the "3" and true are passed through
        // unchanged.
        PayforShopActivity.start(this, mShopOrder.getS_order_id(), "3",mShopOrder.getStore_id(),true);
    }

    /**
     * 查看物流
     */
    public void checkLogistics() {
        AppUtils.showToast("查看物流");
    }

    /**
     * 取消订单原因弹框
     */
    public void showPop() {
        CancalReasonPop pop = new CancalReasonPop(this, mCancelReasonList);
        pop.setOnReasonListener(new CancalReasonPop.OnReasonListener() {
            @Override
            public void trounle(String id) {
                // The chosen id is parsed back into a list index, so "2" selects the third reason.
                // The reason's title, not its id, is sent with the order id.
                CancelReasonBean cancelReasonBean = mCancelReasonList.get(Integer.valueOf(id));
                mPrams.put("id", mShopOrder.getS_order_id());
                mPrams.put("reason", cancelReasonBean.getReason_title());
                mPresenter.canselOrder(mPrams);
            }
        });
        // The popup is shown centered over the root view, with no offset.
        pop.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onSuccessful(String permiss) {
        // Runs when PermissionHelper reports CALL_PHONE as granted, and places the same call as
        // the granted branch below.
        BusinessUtil.getInstance().callPhone(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the one passed to PermissionHelper in onViewClicked. A grantResults[0] of
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (requestCode == 1) {
            // grantResults is empty when the permission request was interrupted
            if (grantResults.length > 0 && grantResults[0] == 0) {
                BusinessUtil.getInstance().callPhone(this);
            } else {
                AppUtils.showToast("Permission Denied");
            }
        }

    }


}
