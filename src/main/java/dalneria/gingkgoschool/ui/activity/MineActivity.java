/*
 * Shows the account page. init reads the saved phone number and the current user's member flag,
 * then switches the logged-in and logged-out parts of the layout. It runs on first display, on a
 * new intent and on restart, so the page follows login changes made in screens opened from here.
 * Every button funnels into onViewClicked, which opens another screen or shows a toast depending
 * on the view id. A MinePresenter is given this activity as its IMineView; the callbacks below
 * show or hide the loading dialog and set tvShopNum.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.MinePresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IMineView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.UnderdevelopmentPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class MineActivity extends AppCompatBaseActivity implements IMineView {

    private static final String TAG = "MineFragment";

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_phone_num)
    TextView tv_phone_num;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;
    @Bind(R.id.ll_login)
    View llLogin;
    @Bind(R.id.ll_is_login)
    View llIsLogin;
    @Bind(R.id.rl_recharge_vip)
    View rlRechargeVip;
    @Bind(R.id.rl_bill_history)
    View rlBillHistory;
    @Bind(R.id.iv_is_vip)
    View ivIsVip;
    @Bind(R.id.ll_root)
    View ll_root;

    private MinePresenter mPresenter;
    /**
     * Cached by init and read on the recharge tap, so it reflects the user bean as of the last
     * init call.
     */
    private boolean mIsVip;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    @Override
    public int contentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent  isLogin==: " + AppUtils.IsLogin());
        init();
    }

    /**
     * Called from initView, onNewIntent and onRestart, so each call also builds a fresh
     * MinePresenter. UserUtil.getCurUserBean must return a non-null bean even when logged out,
     * since getIs_member is called on it unchecked.
     */
    private void init() {
        String phone = PreferenceManager.getInstance().getString("user_phone");
        UserBean userBean = UserUtil.getCurUserBean();
        // Only the exact string "1" marks a member; null or any other value gives false, because
        // TextUtils.equals accepts null.
        mIsVip = TextUtils.equals(userBean.getIs_member(), "1");
        ivIsVip.setVisibility(mIsVip ? View.VISIBLE : View.GONE);
        tv_phone_num.setText(phone);
        // llLogin and llIsLogin take opposite visibilities, so exactly one of them shows. The
        // recharge row follows the logged-in state.
        llLogin.setVisibility(AppUtils.IsLogin() ? View.GONE : View.VISIBLE);
        llIsLogin.setVisibility(AppUtils.IsLogin() ? View.VISIBLE : View.GONE);
        rlRechargeVip.setVisibility(AppUtils.IsLogin() ? View.VISIBLE : View.GONE);
        // init only hides the count on logout and never shows it; getShopNum decides when it
        // appears.
        if (!AppUtils.IsLogin()) {
            tvShopNum.setVisibility(View.GONE);
        }
        mPresenter = new MinePresenter(this);
    }

    @OnClick({R.id.tv_collect, R.id.tv_attention_btn, R.id.rl_mine_order_btn, R.id.rl_mine_wait_payfor_btn, R.id.tv_discount_coupon, R.id.rl_maintenance_order, R.id.rl_recycle_order, R.id.rl_bill_history, R.id.rl_mine_deliver_btn, R.id.rl_recharge_vip, R.id.rl_mine_wait_receiving_btn, R.id.rl_mine_wait_evaluated_btn, R.id.rl_mine_setting, R.id.tv_login, R.id.tv_register, R.id.tv_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_wait_payfor_btn:
                // 待付款
                ShopOrderListActivity.start(this, 0);
                break;
            case R.id.rl_mine_deliver_btn:
                // 待发货
                ShopOrderListActivity.start(this, 1);
                break;
            case R.id.rl_mine_wait_receiving_btn:
                // 待收货
                ShopOrderListActivity.start(this, 2);
                break;
            case R.id.rl_mine_wait_evaluated_btn:
                // 待评价
                ShopOrderListActivity.start(this, 3);
                break;
            case R.id.rl_mine_order_btn:
                // 全部订单
                ShopOrderListActivity.start(this, 4);
                break;
            case R.id.rl_mine_setting:
                PersonalSettingActivity.start(this);
                break;
            case R.id.tv_collect:
                showPop();
                break;
            case R.id.tv_discount_coupon:
                DiscountCouponActivity.start(this);
                break;
            case R.id.tv_login:
                LoginActivity.start(this);
                break;
            case R.id.tv_shopping_cart:
                StoreCarActivity.start(this,1);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_attention_btn:
                AppUtils.showToast("关注");
                break;
            case R.id.rl_maintenance_order:
                OrderListActivity.start(this);
                break;
            case R.id.rl_recycle_order:
                AppUtils.showToast("回收订单");
                break;
            case R.id.rl_bill_history:
                AppUtils.showToast("发票历史");
                break;
            case R.id.rl_recharge_vip:
                // A member gets a toast instead of the payment screen. Since mIsVip is set in
                // init, a membership bought meanwhile counts only after a restart or new intent.
                if (mIsVip) {
                    AppUtils.showToast("您已经是会员了");
                } else {
                    PayforVipActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The title view sees the permission result before the default handling runs.
        title.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
     * Counts that arrive while logged out are ignored, so the view stays as init left it.
     */
    @Override
    public void getShopNum(String num) {
        if (AppUtils.IsLogin()) {
            // num must be non-null, since equals is called on it. The strings "null" and "0" both
            // hide the view; "3", for example, shows it with the text 3.
            if (!num.equals("null") && !num.equals("0")) {
                tvShopNum.setVisibility(View.VISIBLE);
                tvShopNum.setText(num);
            } else {
                tvShopNum.setVisibility(View.GONE);
            }
        }
    }

    public static final int REQUEST_CODE = 111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart  isLogin==: " + AppUtils.IsLogin());
        init();
    }

    private void showPop() {
        // A new pop-up is built on each collect tap and centred over ll_root, which is why ll_root
        // is bound at all.
        UnderdevelopmentPopWindow popWindow = new UnderdevelopmentPopWindow(this);
        popWindow.showAtLocation(ll_root, Gravity.CENTER,0,0);
    }
}
