package dalneria.gingkgoschool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import dalneria.gingkgoschool.common.event_bus.EventBusBean;
import dalneria.gingkgoschool.common.event_bus.EventTag;
import dalneria.gingkgoschool.presenter.PayforPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IPayforListenerView;

/**
 * The screen WeChat opens when a payment ends; WeChat finds it by this package and name.
 * PayforPresenter reads WeChat's answer from the intent and shows it, and the answer goes on to
 * the pay screens as the "wechat_pay_ok" event.
 */
public class WXPayEntryActivity extends Activity implements IPayforListenerView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PayforPresenter(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        new PayforPresenter(this, this);
    }

    @Override
    public void result(boolean iSuccess, String result) {
        EventBus.getDefault().post(new EventBusBean(EventTag.WECHAT_PAY_OK, iSuccess));
    }
}
