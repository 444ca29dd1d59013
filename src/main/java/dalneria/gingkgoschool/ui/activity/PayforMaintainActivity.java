/*
 * Shows one order's cost breakdown, lets the user pick WeChat ("2") or Alipay ("1") and a coupon,
 * then asks PayforPresenter to pay. initData reads the extras that start packed, and initView
 * hands mOid to the coupon presenter, so it relies on initData having run first. Order details
 * arrive in getPayforOrderMsg, and a chosen coupon comes back through onActivityResult, which
 * stores mDiscountId for the next payment. The payment outcome reaches result either directly or
 * through the "wechat_pay_ok" EventBus event, and success closes the screen with RESULT_OK.
 */
package dalneria.gingkgoschool.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import dalneria.gingkgoschool.bean.PayforOrderBean;
import dalneria.gingkgoschool.common.event_bus.EventBusBean;
import dalneria.gingkgoschool.presenter.PayforDiscountCouponPresenter;
import dalneria.gingkgoschool.presenter.PayforPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforDiscountCouponView;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforListenerView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

/**
 * Payment screen for one order. The caller gets RESULT_OK with its own intent back after a
 * successful payment, RESULT_CANCELED when the user leaves by the title bar.
 */
public class PayforMaintainActivity extends AppCompatBaseActivity implements IPayforListenerView, IPayforDiscountCouponView {


	public static final int PAYFOR_CODE = 11111;
	/**
	 * initData reads these extras with literal strings equal to these keys, so renaming a constant
	 * alone breaks the read.
	 */
	public static final String OID = "oid";
	public static final String MONEY = "money";
	public static final String TYPE = "type";

	private String mOid;
	private String mType;
	/**
	 * Null until a coupon is picked, and passed to payforOrder as it is.
	 */
	private String mDiscountId;
	String mPayforType;

	/**
	 * Uses startActivityForResult so the calling activity receives PAYFOR_CODE in its own
	 * onActivityResult.
	 */
	public static void start(Activity context, String oid, String money, String type) {
		Intent intent = new Intent(context, PayforMaintainActivity.class);
		intent.putExtra(OID, oid);
		intent.putExtra(MONEY, money);
		intent.putExtra(TYPE, type);
		context.startActivityForResult(intent, PAYFOR_CODE);
	}

	@Bind(R.id.title)
	CommonTitleView title;
	//总价
	@Bind(R.id.tv_money)
	TextView tvMoney;
	//微信选择器
	@Bind(R.id.tv_wchat_payfor_btn)
	RadioButton tvWchatPayforBtn;
	//支付宝选择器
	@Bind(R.id.tv_alily_payfor_btn)
	RadioButton tvAlilyPayforBtn;
	@Bind(R.id.ll_root)
	LinearLayout llRoot;
	//预测费用
	@Bind(R.id.tv_forecast_cast)
	TextView tvForecastCast;
	@Bind(R.id.tv_other_cast)
	TextView tvOtherCast;
	@Bind(R.id.tv_really_cast)
	TextView tvReallyCast;
	@Bind(R.id.tv_subtraction_cast)
	TextView tvSubtractionCast;
	//优惠券
	@Bind(R.id.tv_discount_coupon)
	TextView tvDiscountCoupon;
	@Bind(R.id.tv_payfor_btn)
	TextView tvPayforBtn;

	private PayforDiscountCouponPresenter mPresenter;
	private PayforPresenter mPayforPresenter;

	/**
	 * Request code for the coupon picker, kept distinct from PAYFOR_CODE.
	 */
	public static final int REQUEST_CODE = 123;

	/**
	 * Null until getPayforOrderMsg runs, and while it is null onActivityResult skips recalculating
	 * the price.
	 */
	PayforOrderBean mData;

	@Override
	public int contentView() {
		return R.layout.activity_payfor;
	}

	@Override
	public void initData() {
		// Defaults to WeChat before either row is tapped; the radio buttons are not touched here.
		mPayforType = "2";
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		mOid = getIntent().getStringExtra("oid");
		String mMoney = getIntent().getStringExtra("money");
		mType = getIntent().getStringExtra("type");
		tvMoney.setText(mMoney);
	}

	@Override
	public void initView() {
		mPresenter = new PayforDiscountCouponPresenter(this, mOid);
		mPayforPresenter = new PayforPresenter(this, this);
		title.setOnFinishClickListener(new CommonTitleView.OnFinishClickListener() {
			@Override
			public void finish() {
				// Hands the launching intent back, so the caller can read its own oid, money and
				// type extras.
				setResult(Activity.RESULT_CANCELED, getIntent());
				PayforMaintainActivity.this.finish();
			}
		});
	}


	@OnClick({R.id.tv_payfor_btn, R.id.rl_wchat_payfor_btn, R.id.rl_alily_payfor_btn, R.id.rl_discount_coupon_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_payfor_btn:
				// Remembered so that result can re-enable this button, which stays disabled from
				// here until an outcome arrives, blocking double submits.
				curView = view;
				view.setClickable(false);
				// Captured at submit time, so changing the selection afterwards does not change
				// how the WeChat event is handled.
				isWeChatPay = mPayforType.equals("2");
				mPayforPresenter.payforOrder(mPayforType, mType, mOid, mDiscountId);
				break;
			case R.id.rl_discount_coupon_btn:
				// The picker's answer returns through onActivityResult under REQUEST_CODE.
				MaintainPayforDiscountAcitivty.start(this, REQUEST_CODE);
				break;
			case R.id.rl_wchat_payfor_btn:
				selectorType("2");
				break;
			case R.id.rl_alily_payfor_btn:
				selectorType("1");
				break;
		}
	}

	View curView;

	// "2" selects WeChat pay, "1" selects Alipay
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
		// Re-enabled for both outcomes; on failure nothing else happens here.
		curView.setClickable(true);
		if (isSuccessful) {
			// The screen closes when the popup is dismissed, not when it appears.
			showPop(llRoot, this, "支付成功", new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					setResult(Activity.RESULT_OK, getIntent());
					finish();
				}
			});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		title.onRequestPermissionsResult(requestCode, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker leaves the earlier coupon and totals in place.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// Overwritten even when the extra is absent, so mDiscountId can return to null.
			mDiscountId = data.getStringExtra("Discount_id");
			String discountMoney = data.getStringExtra("Discount_money");
			if (!TextUtils.isEmpty(discountMoney) && mData != null) {
				// Float.valueOf throws on text that is not a number. For example, repair price
				// "100" and discount "20" become 100.0 and 20.0, the subtraction row shows "20.0",
				// and tvMoney shows "80.0".
				float price = Float.valueOf(mData.getRepair_price());
				float sub = Float.valueOf(discountMoney);
				tvSubtractionCast.setText(String.format(getResources().getString(R.string.subtractionCastFormat), "" + sub));
				// Subtracts BigDecimals built from the float strings rather than subtracting the
				// floats directly.
				tvMoney.setText(new BigDecimal(Float.toString(price)).subtract(new BigDecimal(Float.toString(sub))).toPlainString());
			}

			// The coupon label is updated even when no discount amount came back.
			String discountMsg = data.getStringExtra("Discount_msg");
			if (!TextUtils.isEmpty(discountMsg))
				tvDiscountCoupon.setText(discountMsg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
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
	public void getPayforOrderMsg(PayforOrderBean bean) {
		// Kept so a later coupon result can recompute the total from the repair price.
		mData = bean;
		tvForecastCast.setText(moneyFormat(bean.getEstimated_price()));
		tvOtherCast.setText(moneyFormat(bean.getOther_price()));
		tvReallyCast.setText(moneyFormat(bean.getRepair_price()));
		// The total starts at the repair price with no discount. onActivityResult replaces it once
		// a coupon is chosen, and the reload in onRestart keeps that choice shown.
		if (TextUtils.isEmpty(mDiscountId)) {
			// Unlike the breakdown rows, the total is shown without moneyFormat.
			tvMoney.setText(bean.getRepair_price());
			tvSubtractionCast.setText(moneyFormat("0"));
			tvDiscountCoupon.setText(bean.getMass());
		}
	}

	private String moneyFormat(String money) {
		// Inserts the raw string into the resource template, so the value is not rounded or
		// parsed.
		return String.format(getResources().getString(R.string.moneyFormat), money);
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the order whenever the screen returns from being stopped, for example after the
		// coupon picker closes.
		mPresenter.getPayforDiscountCoupon();
	}


	boolean isWeChatPay;


	@Subscribe
	public void EventBus(final EventBusBean bean) {
		// Acts only on WeChat success events, and only if the last submit used WeChat.
		if (bean.getTag().equals("wechat_pay_ok") && isWeChatPay) {
			// Defers result by 100 ms instead of calling it inside event delivery; getObj must
			// hold a non-null Boolean, or the cast or unboxing throws.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					result((boolean) bean.getObj(), "");
				}
			}, 100);
		}
	}
}
