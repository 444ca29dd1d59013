/*
 * Lets the user buy VIP membership by WeChat ("2") or Alipay ("1") through
 * PayforPresenter.payforVip. On success, result marks the current user as a member, saves that,
 * and shows a popup. A WeChat result comes as an EventBus event and is handled only when the last
 * submission was WeChat. The presenter and the EventBus registration are set up in initData, and
 * the default pay method is set in initView.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.event_bus.EventBusBean;
import dalneria.gingkgoschool.presenter.PayforPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforListenerView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class PayforVipActivity extends AppCompatBaseActivity implements IPayforListenerView{


    private String TAG = PayforVipActivity.class.getSimpleName();
    @Bind(R.id.tv_wchat_payfor_btn)
    RadioButton tvWchatPayforBtn;
    @Bind(R.id.tv_alily_payfor_btn)
    RadioButton tvAlilyPayforBtn;
    @Bind(R.id.ll_root)
    View ll_root;
    boolean isWeChatPay;

    String mPayforType;

    private PayforPresenter mPresenter;

    public static void start(Context context){
        context.startActivity(new Intent(context,PayforVipActivity.class));
    }

    @Override
    public int contentView() {
        return R.layout.activity_payfor_vip;
    }


    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mPresenter = new PayforPresenter(this,this);
    }


    @Override
    public void initView() {
        // "2" = WeChat pay, "1" = Alipay
        mPayforType = "2";
    }

    @OnClick({R.id.tv_payfor_btn, R.id.rl_wchat_payfor_btn, R.id.rl_alily_payfor_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payfor_btn:
                // initView sets "2" and selectorType only stores "2" or "1", so the toast needs
                // mPayforType to be unset.
                if (TextUtils.isEmpty(mPayforType)){
                    AppUtils.showToast("请选择支付方式");
                }else {
                    // The method is captured at submit, so only a WeChat submission reacts to the
                    // event.
                    isWeChatPay = mPayforType.equals("2");
                    mPresenter.payforVip(mPayforType);
                }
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
     * Keeps the two radio buttons exclusive. Other values change only mPayforType.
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
        if (isSuccessful){
            // The cached user is updated and saved, so membership holds without a new login. A
            // failure does nothing.
            UserUtil.getCurUserBean().setIs_member("1");
            UserUtil.saveUserBean();
            // With no dismiss listener, the screen stays open after the popup.
            showPop(ll_root, this, "恭喜您成为VIP", null);
        }

    }

    @Subscribe
    public void EventBus(final EventBusBean bean){
        // Same filter as the shop screen. getObj must be a Boolean, and result runs 100 ms later
        // on the posting thread's Looper.
        if (bean.getTag().equals("wechat_pay_ok") && isWeChatPay){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    result((Boolean) bean.getObj(),"");
                }
            },100);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so the destroyed screen stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
