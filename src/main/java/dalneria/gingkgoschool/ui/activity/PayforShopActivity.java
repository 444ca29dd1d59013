/*
 * Shows an order's payment screen. It reads the order id, type and order type from the intent,
 * lets the user pick WeChat ("2") or Alipay ("1") and optionally a discount coupon, then submits
 * payment through PayforPresenter. Order details come from PayforShopDiscountCouponPresenter into
 * getPayforOrderMsg, which fills the price, discount and coupon lines and the total. A coupon
 * picked in the picker returns through onActivityResult, which recomputes the total and clears
 * isFrist so later detail reloads keep it. WeChat results arrive as EventBus events, with
 * registration in initData and unregistration in onDestroy.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.Bind;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.PayforShopBean;
import dalneria.gingkgoschool.common.event_bus.EventBusBean;
import dalneria.gingkgoschool.presenter.PayforPresenter;
import dalneria.gingkgoschool.presenter.PayforShopDiscountCouponPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforListenerView;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforShopDiscountCouponView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class PayforShopActivity extends AppCompatBaseActivity implements IPayforListenerView,IPayforShopDiscountCouponView {

    /**
     * PAYFOR_CODE is the request code callers get back from this screen. REQUEST_CODE is used when
     * this screen opens the coupon picker.
     */
    public static final int PAYFOR_CODE = 11111;
    public static final int REQUEST_CODE = 123;

    public static final String OID = "oid";
    public static final String TYPE = "type";
    public static final String ORDER_TYPE = "order_type";

    /**
     * When isResult is true the screen is started for a result under PAYFOR_CODE, and a
     * successful payment returns RESULT_OK to the caller. Otherwise it is started plainly.
     */
    public static void start(Activity context, String oid,String type,String order_type,boolean isResult){
        Intent i = new Intent(context,PayforShopActivity.class);
        i.putExtra(OID,oid);
        i.putExtra(TYPE,type);
        i.putExtra(ORDER_TYPE,order_type);
        if (isResult){
            context.startActivityForResult(i,PAYFOR_CODE);
        }else {
            context.startActivity(i);
        }
    }
    @Bind(R.id.title)
    CommonTitleView title;

    @Bind(R.id.rl_discount_coupon_btn)
    View rlDiscountCouponBtn;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Bind(R.id.tv_wchat_payfor_btn)
    RadioButton tvWchatPayforBtn;
    @Bind(R.id.tv_alily_payfor_btn)
    RadioButton tvAlilyPayforBtn;

    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_discount)
    TextView tvGoodsDiscount;
    @Bind(R.id.tv_subtraction_cast)
    TextView tvSubtractionCast;
    @Bind(R.id.tv_discount_coupon)
    TextView tvDiscountCoupon;

    private String mOid;
    /**
     * Holds "2" or "1". It is sent as the pay method and also decides isWeChatPay.
     */
    String mPayforType;
    private PayforShopDiscountCouponPresenter mPayforShopPresenter;
    /**
     * Stays null until a coupon is picked, and is passed to payforOrder unchanged.
     */
    private String mDiscountId;
    private PayforPresenter mPayforPresenter;
    private String mType;
    /**
     * The pay button saved at submit, so that result can make it clickable again.
     */
    View curView;
    /**
     * Set when payment is submitted, so only a WeChat submission reacts to the WeChat success
     * event.
     */
    boolean isWeChatPay;
    private PayforShopBean mData;
    /**
     * True until a coupon is picked or the screen restarts. While it is true, getPayforOrderMsg
     * writes the coupon text and the total.
     */
    private boolean isFrist = true;
    private String mOrderType;

    @Override
    public int contentView() {
        return R.layout.activity_payfor_shop;
    }

    @Override
    public void initData() {
        // Unregistered in onDestroy; the subscriber at the bottom receives the WeChat result.
        EventBus.getDefault().register(this);
        mOid = getIntent().getStringExtra(OID);
        mType = getIntent().getStringExtra(TYPE);
        // A missing type becomes "" so it can still be sent to the presenter.
        if (mType == null) mType = "";
        mOrderType = getIntent().getStringExtra(ORDER_TYPE);
        // A "big_order" overrides whatever type the intent carried with "4".
        if (!TextUtils.isEmpty(mOrderType) && mOrderType.equals("big_order")){
            mType = "4";
        }
        // "2" = WeChat pay, "1" = Alipay
        mPayforType = "2";
    }

    @Override
    public void initView() {
        mPayforPresenter = new PayforPresenter(this,this);
        // This uses mOid and mOrderType, so initData must have run first.
        mPayforShopPresenter = new PayforShopDiscountCouponPresenter(this,mOid,mOrderType);
    }

    @OnClick({R.id.tv_payfor_btn,R.id.rl_discount_coupon_btn,R.id.rl_wchat_payfor_btn, R.id.rl_alily_payfor_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payfor_btn:
                // The button is saved and disabled to block repeated submissions until result
                // enables it again.
                curView = view;
                view.setClickable(false);
                // The method is captured at submit, so changing the selection afterwards does not
                // affect how the event is handled.
                isWeChatPay = mPayforType.equals("2");
                mPayforPresenter.payforOrder(mPayforType,mType,mOid,mDiscountId);
                break;
            case R.id.rl_discount_coupon_btn:
                MaintainPayforDiscountAcitivty.start(this,REQUEST_CODE);
                break;
            case R.id.rl_wchat_payfor_btn:
                selectorType("2");
                break;
            case R.id.rl_alily_payfor_btn:
                selectorType("1");
                break;
        }
    }

    /**
     * Keeps the two radio buttons exclusive. Any value other than "2" or "1" updates mPayforType
     * but leaves both buttons unchanged.
     */
    private void selectorType(String type) {
        mPayforType = type;
        switch (type) {
            case "2":
                tvWchatPayforBtn.setChecked(true);
                tvAlilyPayforBtn.setChecked(false);
                break;
            case "1":
                tvWchatPayforBtn.setChecked(false);
                tvAlilyPayforBtn.setChecked(true);
                break;
        }
    }

    @Override
    public void result(boolean isSuccessful, String msg) {
        // The button is enabled again on success and on failure alike. A failure shows nothing
        // else here.
        curView.setClickable(true);
        if (isSuccessful){
            showPop(llRoot, this, "支付成功", new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup returns RESULT_OK with the original intent, which a caller
                // that used PAYFOR_CODE receives.
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });}
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the coupon picker is handled; cancelling leaves the coupon and
        // total as they were.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            // Clearing isFrist keeps this total from being overwritten by later detail loads.
            isFrist = false;
            mDiscountId = data.getStringExtra("Discount_id");

            String discountMoney = data.getStringExtra("Discount_money");
            // Without order details in mData, only the coupon id and message change and the total
            // is left alone. Float.valueOf throws on a non-numeric string.
            if (!TextUtils.isEmpty(discountMoney) && mData != null){
                float price = Float.valueOf(mData.getPrice());
                float price_cost = Float.valueOf(mData.getDiscount_price());
                float sub = Float.valueOf(discountMoney);

                tvSubtractionCast.setText(String.format(getResources().getString(R.string.subtractionCastFormat),"" + sub));
                // Each float is turned into a BigDecimal through its string form, which keeps the
                // subtraction exact. For price "100", coupon "5" and discount "10": 100.0 − 5.0 −
                // 10.0 gives "85.0".
                tvMoney.setText(new BigDecimal(Float.toString(price)).subtract(new BigDecimal(Float.toString(sub)))
                        .subtract(new BigDecimal(Float.toString(price_cost))).toPlainString());
            }

            String discountMsg = data.getStringExtra("Discount_msg");
            if (!TextUtils.isEmpty(discountMsg)){
                tvDiscountCoupon.setText(discountMsg);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a restart, details reload with isFrist false. The price lines refresh, but the
        // total and coupon text stay as they were.
        isFrist = false;
        mPayforShopPresenter.getPayforDiscountCoupon();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The title view gets the permission result before the base class does.
        title.onRequestPermissionsResult(requestCode,grantResults);
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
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
    public void getPayforOrderMsg(PayforShopBean bean) {
        // Any exception, such as a non-numeric price or a null field, is logged, and the labels
        // set up to that point stay as they are.
        try {
            mData = bean;
            if (!TextUtils.isEmpty(bean.getStore_id()))
                rlDiscountCouponBtn.setVisibility(bean.getStore_id().equals("1")?View.VISIBLE:View.GONE);
            String price = String.format(getResources().getString(R.string.moneyFormat),bean.getPrice());
            tvGoodsPrice.setText(price);
            String coast = String.format(getResources().getString(R.string.subtractionCastFormat),bean.getDiscount_price());
            tvGoodsDiscount.setText(coast);

            if (isFrist && !TextUtils.isEmpty(bean.getMass())){
                tvDiscountCoupon.setText(bean.getMass());
            }

            // Total = price − discount_price − coupon_price, computed in float. For "100", "10"
            // and "5" this gives 85.0, shown as "85.0".
            float price_num = Float.valueOf(mData.getPrice());
            float price_cost_num = Float.valueOf(mData.getDiscount_price());
            price_num = price_num-price_cost_num;

            if (!TextUtils.isEmpty(bean.getCoupon_price())){
                String priceCost = String.format(getResources().getString(R.string.subtractionCastFormat),bean.getCoupon_price());
                tvSubtractionCast.setText(priceCost);
                float price_num_coupon = Float.valueOf(mData.getCoupon_price());
                price_num = price_num - price_num_coupon;
            }
            if (isFrist){
                tvMoney.setText("" + price_num);
            }
        }catch (Exception e){
            Log.e("Exception", "getPayforOrderMsg: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void EventBus(final EventBusBean bean) {
        // Only "wechat_pay_ok" is handled, and only after a WeChat submission. getObj must hold a
        // Boolean for the cast to work.
        if (bean.getTag().equals("wechat_pay_ok") && isWeChatPay) {
            // A plain @Subscribe runs on the posting thread, and new Handler() binds to that
            // thread's Looper, so result runs there 100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    result((boolean) bean.getObj(), "");
                }
            }, 100);
        }
    }
}
