/*
 * Collects a two-part service rating for one order, repair and delivery, and sends it through
 * MaintainEvaluatePresenter. Each star bar change asks the presenter for the matching title and
 * reason list, shows them and records the star value in a shared parameter map. On commit the
 * activity checks that both ratings and both reasons are present. It then adds the reasons, the
 * trimmed comment and the anonymity flag to the same map and hands it to the presenter. A
 * successful commit shows a popup, and the activity finishes when that popup is dismissed.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.MaintainEvaluateMsgBean;
import dalneria.gingkgoschool.bean.MaintainEvaluateStarBean;
import dalneria.gingkgoschool.presenter.MaintainEvaluatePresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IMaintainEvaluateView;
import dalneria.gingkgoschool.ui.adapter.MaintainEvaluateAdapter;
import dalneria.gingkgoschool.ui.view.MaintainEvaluatePopWindow;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.StarBar;
import dalneria.gingkgoschool.utils.AppUtils;

public class MaintainEvaluateActivity extends AppCompatBaseActivity implements IMaintainEvaluateView, StarBar.OnStarChangeListener {

    /**
     * Intent extra key for the order id; it is copied into the request map as "oid".
     */
    public static final String OID = "oid";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.star_bar_maintain_server)
    StarBar starBarMaintainServer;
    @Bind(R.id.tv_maintain_server)
    TextView tvMaintainServer;
    @Bind(R.id.grid_maintain_server)
    MyGridView gridMaintainServer;
    @Bind(R.id.star_bar_delivery_server)
    StarBar starBarDeliveryServer;
    @Bind(R.id.tv_delivery_server)
    TextView tvDeliveryServer;
    @Bind(R.id.grid_delivery_server)
    MyGridView gridDeliveryServer;
    @Bind(R.id.edit_evaluate_server)
    EditText editEvaluateServer;
    @Bind(R.id.radio_evaluate_anonymity)
    RadioButton radio_evaluate_anonymity;
    @Bind(R.id.ll_evaluate_anonymity)
    View ll_evaluate_anonymity;
    @Bind(R.id.ll_root)
    View ll_root;
    private MaintainEvaluatePresenter mPresenter;
    private MaintainEvaluateAdapter mRepairAdapter;
    private List<MaintainEvaluateMsgBean> mRepairData;
    private MaintainEvaluateAdapter mDeliveryAdapter;
    private List<MaintainEvaluateMsgBean> mDeliveryData;
    /**
     * Request parameters built up over time: "oid" in initData, the star values on each star
     * change, and the messages and anonymity flag only once every commit check passes.
     */
    private Map<String, String> mParems;
    private String mOid;
    private String TAG = "MaintainEvaluateActivity";

    /**
     * Started for a result so the caller gets the OK result set in initData back under its own
     * request code.
     */
    public static void start(Activity context, int requestCode, String mOid) {
        Intent intent = new Intent(context, MaintainEvaluateActivity.class);
        intent.putExtra(OID, mOid);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentView() {
        return R.layout.activity_maintain_evaluate;
    }

    @Override
    public void initData() {
        mOid = getIntent().getStringExtra(OID);
        mRepairData = new ArrayList<>();
        mDeliveryData = new ArrayList<>();
        mParems = new HashMap<>();
        mParems.put("oid", mOid);
        // The result is set before any interaction, so the caller receives RESULT_OK with the
        // launching intent however the screen is closed, back button included.
        setResult(RESULT_OK, getIntent());
    }

    @Override
    public void initView() {

        mRepairAdapter = new MaintainEvaluateAdapter(this, mRepairData, R.layout.item_maintain_evaluate_msg);
        gridMaintainServer.setAdapter(mRepairAdapter);
        mDeliveryAdapter = new MaintainEvaluateAdapter(this, mDeliveryData, R.layout.item_maintain_evaluate_msg);
        gridDeliveryServer.setAdapter(mDeliveryAdapter);

        starBarMaintainServer.setIntegerMark(true);
        starBarMaintainServer.setOnStarChangeListener(this);
        starBarDeliveryServer.setIntegerMark(true);
        starBarDeliveryServer.setOnStarChangeListener(this);

        mPresenter = new MaintainEvaluatePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.btn_commit, R.id.ll_evaluate_anonymity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
            case R.id.btn_commit:
                chargeData();
                break;
            case R.id.ll_evaluate_anonymity:
                // The whole row toggles the radio button, so tapping the row flips the anonymity
                // choice each time.
                radio_evaluate_anonymity.setChecked(!radio_evaluate_anonymity.isChecked());
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap with a toast. Example: a repair star
     * with no chosen reason stops at the second check, and nothing is sent.
     */
    private void chargeData() {
        if (TextUtils.isEmpty(mParems.get("repair_star"))) {
            AppUtils.showToast("请给维修服务打分");
            return;
        }
        if (TextUtils.isEmpty(mRepairAdapter.getSelector())) {
            AppUtils.showToast("请选择维修服务打分理由");
            return;
        }
        if (TextUtils.isEmpty(mParems.get("delivery_star"))) {
            AppUtils.showToast("请给配送服务打分");
            return;
        }
        if (TextUtils.isEmpty(mDeliveryAdapter.getSelector())) {
            AppUtils.showToast("请选择配送服务分理由");
            return;
        }

        // Reached only after all four checks; committing again overwrites these keys in the same
        // map.
        mParems.put("repair_msg", mRepairAdapter.getSelector());
        mParems.put("delivery_msg", mDeliveryAdapter.getSelector());
        mParems.put("other_msg", AppUtils.disspace(editEvaluateServer));
        // Anonymity is sent as "1" when checked and "0" otherwise.
        mParems.put("anonym", radio_evaluate_anonymity.isChecked() ? "1" : "0");

        mPresenter.commit(mParems);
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
    public void onStarChange(View view, float mark) {
        switch (view.getId()) {
            case R.id.star_bar_maintain_server:
                // The mark is truncated to an int, for example 3.0f to 3. If the presenter has no
                // entry for it, the star is not recorded and the reasons stay as they were, so
                // chargeData still reports it missing.
                MaintainEvaluateStarBean repair = mPresenter.getRepair((int) mark);
                if (repair != null) {
                    mParems.put("repair_star", "" + (int) mark);
                    setData(repair, tvMaintainServer, mRepairData, mRepairAdapter);
                }
                break;
            case R.id.star_bar_delivery_server:
                MaintainEvaluateStarBean delivery = mPresenter.getDelivery((int) mark);
                if (delivery != null) {
                    mParems.put("delivery_star", "" + (int) mark);
                    setData(delivery, tvDeliveryServer, mDeliveryData, mDeliveryAdapter);
                }
                break;
        }
    }

    /**
     * Clears every reason's selection flag before the list is shown, so changing the star count
     * drops any reason picked for the old count.
     */
    private void setData(MaintainEvaluateStarBean bean, TextView tv, List<MaintainEvaluateMsgBean> list, MaintainEvaluateAdapter adatpter) {
        tv.setText(bean.getTitle());
        for (MaintainEvaluateMsgBean msg : bean.getContent()
                ) {
            msg.setSelector(false);
        }
        list.clear();
        list.addAll(bean.getContent());
        // The list passed back is the same instance the adapter was created with in initView.
        adatpter.setmDatas(list);
    }

    @Override
    public void commitSuccessful() {
        showPop();
    }

    /**
     * The activity finishes only when the popup is dismissed, so it stays open behind the popup
     * until then.
     */
    private void showPop() {
        MaintainEvaluatePopWindow mPopWindow = new MaintainEvaluatePopWindow(this);
        mPopWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MaintainEvaluateActivity.this.finish();
            }
        });
    }


}
