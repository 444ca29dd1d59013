/*
 * Shows the user's account page. After the views are bound, init reads the saved phone number, the
 * current user's membership flag and the login state to decide which blocks are visible. It also
 * creates a MinePresenter that is given this view. onViewClicked routes each tapped id to another
 * screen, a toast or an under-development popup, and marks the page so that a later onRestart call
 * reruns init once. mIsVip and the visibility settings are snapshots from the last init, so they
 * lag behind login or membership changes until that refresh.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.MinePresenter;
import dalneria.gingkgoschool.ui.activity.DiscountCouponActivity;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.ui.activity.MineActivity;
import dalneria.gingkgoschool.ui.activity.OrderListActivity;
import dalneria.gingkgoschool.ui.activity.PayforVipActivity;
import dalneria.gingkgoschool.ui.activity.PersonalSettingActivity;
import dalneria.gingkgoschool.ui.activity.RegisterActivity;
import dalneria.gingkgoschool.ui.activity.ShopOrderListActivity;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IMineView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.UnderdevelopmentPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class MineFragment extends BaseFragment implements IMineView {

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
    public static final int REQUEST_CODE=111;
    /**
     * Membership flag cached by init. onViewClicked reads it for the recharge button, so it
     * reflects the user bean as of the last init.
     */
    private boolean mIsVip;

    /**
     * Opens MineActivity rather than showing this fragment directly. A non-Activity context would
     * need FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,MineActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        init();
    }

    /**
     * Does nothing until the views are bound: a null title means binding has not happened, and the
     * whole block, including presenter creation, is skipped.
     */
    private void init() {
        if (title!=null){
            title.setBackGong();
            String phone = PreferenceManager.getInstance().getString("user_phone");
            UserBean userBean=UserUtil.getCurUserBean();
            // TextUtils.equals treats null as unequal to "1", so only an is_member of exactly "1"
            // counts as a member. "0" or null hides the VIP icon.
            mIsVip = TextUtils.equals(userBean.getIs_member(),"1");
            ivIsVip.setVisibility(mIsVip?View.VISIBLE:View.GONE);
            tv_phone_num.setText(phone);
            // Example: when logged in, llLogin is gone while llIsLogin and rlRechargeVip are
            // visible. When logged out it is the reverse, and the cart badge is also hidden below.
            llLogin.setVisibility(AppUtils.IsLogin()?View.GONE:View.VISIBLE);
            llIsLogin.setVisibility(AppUtils.IsLogin()?View.VISIBLE:View.GONE);
            rlRechargeVip.setVisibility(AppUtils.IsLogin()?View.VISIBLE:View.GONE);
            // The badge is only hidden here when logged out. When logged in, its visibility is
            // left to getShopNum.
            if (!AppUtils.IsLogin()){
                tvShopNum.setVisibility(View.GONE);
            }
            // A new presenter is created on every init, so each refresh through onRestart replaces
            // the previous one.
            mPresenter=new MinePresenter(this);

        }
    }

    /**
     * Set by every click, including ones that only show a toast or popup, and cleared by onRestart
     * after one reload.
     */
    boolean isRestart;
    @OnClick({R.id.tv_discount_coupon,R.id.rl_recycle_order,R.id.rl_maintenance_order,R.id.rl_mine_deliver_btn, R.id.tv_login, R.id.tv_register, R.id.tv_collect, R.id.rl_mine_order_btn, R.id.rl_mine_setting, R.id.tv_attention_btn, R.id.rl_mine_wait_payfor_btn, R.id.rl_mine_wait_receiving_btn, R.id.rl_mine_wait_evaluated_btn, R.id.rl_bill_history, R.id.rl_recharge_vip, R.id.tv_shopping_cart})
    public void onViewClicked(View view) {
        // Any tap may lead to another screen; onRestart then refreshes the page once.
        isRestart=true;
        switch (view.getId()) {
            case R.id.tv_login:
                LoginActivity.start(mActivity);
                break;
            case R.id.tv_discount_coupon:
                DiscountCouponActivity.start(mActivity);
                break;
            case R.id.tv_register:
                RegisterActivity.start(mActivity);
                break;
            case R.id.tv_collect:
                showPop();

                break;
            case R.id.tv_attention_btn:
                showPop();
                break;
            case R.id.rl_mine_order_btn://我的订单
                // The integer picks the order list: 4 for this entry, and 0 to 3 for the status
                // buttons below.
                ShopOrderListActivity.start(mActivity,4);

                break;
            case R.id.rl_mine_wait_payfor_btn://我的待付款
                ShopOrderListActivity.start(mActivity,0);


                break;
            case R.id.rl_mine_deliver_btn://我的待发货
                ShopOrderListActivity.start(mActivity,1);

                break;
            case R.id.rl_mine_wait_receiving_btn://我的待收货
                ShopOrderListActivity.start(mActivity,2);

                break;
            case R.id.rl_mine_wait_evaluated_btn://我的待评价
                ShopOrderListActivity.start(mActivity,3);

                break;
            case R.id.rl_maintenance_order://我的维修订单
                OrderListActivity.start(mActivity);


                break;
            case R.id.rl_recycle_order://我的回收订单
                AppUtils.showToast("回收订单");
                break;
                case R.id.rl_bill_history://我的账单
                showPop();

                break;
            case R.id.rl_recharge_vip:
                // Relies on mIsVip from the last init, so a membership change since then is not
                // seen here.
                if (mIsVip)AppUtils.showToast("您已经是会员了");
                else PayforVipActivity.start(mActivity);
                break;
            case R.id.rl_mine_setting:
                PersonalSettingActivity.start(mActivity);
                break;

            case R.id.tv_shopping_cart:
                StoreCarActivity.start(mActivity,1);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The title view gets the result first, with only the request code and the grant array.
        // permissions is passed only to super.
        title.onRequestPermissionsResult(requestCode,grantResults);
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
     * Example: num "3" shows the badge with 3, while "0" or the text "null" hides it. When logged
     * out the badge keeps the hidden state init gave it.
     */
    @Override
    public void getShopNum(String num) {
        if (AppUtils.IsLogin()){
            if (num.equals("null")||num.equals("0"))tvShopNum.setVisibility(View.GONE);
            else {
                tvShopNum.setVisibility(View.VISIBLE);
                tvShopNum.setText(num);
            }
        }

    }
    /**
     * Runs init at most once per click, because the flag is flipped back to false before init
     * runs. Without a preceding click it does nothing.
     */
    public void onRestart() {
        if(isRestart){
            isRestart=!isRestart;
            init();
        }

    }

    /**
     * Creates a new popup on each tap, centred over ll_root, so ll_root must be bound and attached
     * before this runs.
     */
    private void showPop() {
        UnderdevelopmentPopWindow popWindow=new UnderdevelopmentPopWindow(mActivity);
        popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
    }
}
