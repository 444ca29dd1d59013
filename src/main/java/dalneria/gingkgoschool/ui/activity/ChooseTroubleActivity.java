/*
 * Lets the user pick repair faults for one phone model and totals their prices before moving on to
 * the order form. getPhoneMsg receives the device info and fault groups, and the grid shows the
 * groups. Tapping a group opens PhoneTroublePop, whose trounle callback adds the chosen trouble
 * and keeps one pick per fault key, adjusting the running member and user totals. del and the
 * clear-all button undo selections, and updataView refreshes the prices, the count badge and the
 * selection panel. tv_payfor sends the device, the selected troubles and the price matching the
 * user's vip state to OrderMessageFilloutActivity.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.FaultListBean;
import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.bean.TroubleBean;
import dalneria.gingkgoschool.bean.TroubleResultBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.presenter.ChooseTroublePresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IChooseTroubleView;
import dalneria.gingkgoschool.ui.adapter.PhoneTroubleAdapter;
import dalneria.gingkgoschool.ui.adapter.PhoneTroubleSelectorAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.PhoneTroublePop;
import dalneria.gingkgoschool.ui.view.VipPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class ChooseTroubleActivity extends AppCompatBaseActivity implements IChooseTroubleView, AdapterView.OnItemClickListener, PhoneTroublePop.OnTroubleListener, PhoneTroubleSelectorAdapter.OnDelListener {
    /**
     * Intent extra key: start stores the id under it and initData reads it back.
     */
    public static String PHONE_ID = "phoneId";
    @Bind(R.id.tv_phone_model)
    TextView tvPhoneModel;
    @Bind(R.id.tv_phone_brand)
    TextView tvPhoneBrand;
    @Bind(R.id.grid_trouble)
    GridView gridTrouble;
    @Bind(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_common_money)
    TextView tvCommonMoney;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.ll_show_pop)
    View llShowPop;
    @Bind(R.id.rl_trouble_seletor_control)
    View rlTroubleSeletorControl;
    @Bind(R.id.tv_phone_name)
    TextView tvPhone;
    @Bind(R.id.tv_phone_brand_trouble)
    TextView tvPhoneBrandTrouble;
    @Bind(R.id.list_trouble_seletor)
    ListView listTrouble;
    private String phoneId;
    private List<FaultListBean> mData;
    private PhoneBean mPhoneBean;
    private PhoneTroubleAdapter mAdapter;
    private Map<String, FaultListBean> mSeletor;
    private Map<String, TroubleBean> mSameSeletor;
    private List<TroubleBean> mTroubleBeans;
    private PhoneTroubleSelectorAdapter mSeletorAdapter;
    private FaultListBean mCurFaultListBean;
    private float mVipPrice = 0;
    private float mCommonPrice = 0;

    /**
     * The argument, though named brandId, is the value initData reads as phoneId and hands to the
     * presenter.
     */
    public static void start(Context context, String brandId) {
        Intent intent = new Intent(context, ChooseTroubleActivity.class);
        intent.putExtra(PHONE_ID, brandId);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_choose_trouble;
    }

    @Override
    public void initData() {
        phoneId = getIntent().getStringExtra(PHONE_ID);
        mData = new ArrayList<>();
        mSeletor = new HashMap<>();
        mSameSeletor = new HashMap<>();
        mTroubleBeans = new ArrayList<>();
        mAdapter = new PhoneTroubleAdapter(this, mData, R.layout.item_trouble);
        mSeletorAdapter = new PhoneTroubleSelectorAdapter(this, mTroubleBeans, R.layout.item_trouble_selector);
    }

    @Override
    public void initView() {
        // The presenter is built with this view and the phone id read in initData; the reference
        // to it is not kept here.
        new ChooseTroublePresenter(this, phoneId);
        gridTrouble.setAdapter(mAdapter);
        gridTrouble.setOnItemClickListener(this);
        mSeletorAdapter.setOnDelListener(this);
        listTrouble.setAdapter(mSeletorAdapter);
        // Shows the user price struck through, next to the member price in tvMoney.
        tvCommonMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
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
    public void getPhoneMsg(TroubleResultBean bean) {
        // Device fields are filled only when device info is present, but the fault list is loaded
        // either way.
        mPhoneBean = bean.getDevice_info();
        if (mPhoneBean != null) {
            tvPhoneBrand.setText(mPhoneBean.getBrand());
            tvPhoneModel.setText(mPhoneBean.getDevice());
            tvPhone.setText(mPhoneBean.getDevice());
            tvPhoneBrandTrouble.setText(mPhoneBean.getBrand());
            Glide.with(this)
                    .load(mPhoneBean.getImg())
                    .error(R.mipmap.phone_default)
                    .into(ivPhoneIcon);
        }
        mData.clear();
        mData.addAll(bean.getFaultList());
        mAdapter.notifyDataSetChanged();
        // Copies each group's fault name into the title of every child trouble. For example, a
        // group named "Screen" with three children gives all three the title "Screen". Inside this
        // method the local title hides the title view field.
        for (int i = 0; i < mData.size(); i++) {
            FaultListBean faultListBean = mData.get(i);
            List<TroubleBean> child = faultListBean.getChild();
            String title = faultListBean.getFault();
            for (int j = 0; j < child.size(); j++) {
                child.get(j).setTitle(title);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped group is kept in mCurFaultListBean because trounle, called later from the
        // pop, marks and records this group instead of looking it up again.
        mCurFaultListBean = mData.get(i);
        PhoneTroublePop troublePop = new PhoneTroublePop(this, mCurFaultListBean);
        troublePop.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
        troublePop.setOnTroubleListener(this);
    }

    @Override
    public void trounle(TroubleBean curBean) {
        mCurFaultListBean.setSeletor(true);
        mSeletor.put(curBean.getL_id(), mCurFaultListBean);
        mAdapter.notifyDataSetChanged();
        if (!mTroubleBeans.contains(curBean)) {
            TroubleBean troubleBean = mSameSeletor.get(curBean.getFault());
            // Prices arrive as strings. Float.valueOf throws NumberFormatException on a
            // non-numeric price, and it runs before any total or list is changed.
            Float curMoney = Float.valueOf(curBean.getMember_price());
            Float money = Float.valueOf(curBean.getUser_price());
            if (troubleBean != null) {
                Float mMoney = Float.valueOf(troubleBean.getMember_price());
                Float alterMoney = Float.valueOf(troubleBean.getUser_price());
                mVipPrice -= mMoney;
                mCommonPrice -= alterMoney;
                mTroubleBeans.remove(troubleBean);
            }
            mCommonPrice += money;
            mVipPrice += curMoney;
            mTroubleBeans.add(curBean);
            mSameSeletor.put(curBean.getFault(), curBean);
            mSeletorAdapter.notifyDataSetChanged();
            updataView();
        }
    }

    private void updataView() {
        // Both totals are printed through the moneyFormat resource as the float's text, so 60.0f
        // gives "60.0". The count badge shows only while something is selected. The selection
        // panel is hidden here once the list is empty but never shown from here.
        String format = String.format(getResources().getString(R.string.moneyFormat), "" + mCommonPrice);
        tvCommonMoney.setText(format);
        String formatVip = String.format(getResources().getString(R.string.moneyFormat), "" + mVipPrice);
        tvMoney.setText(formatVip);
        tvTips.setVisibility(mTroubleBeans.size() == 0 ? View.GONE : View.VISIBLE);
        tvTips.setText("" + mTroubleBeans.size());
        if (mTroubleBeans.size() == 0) {
            rlTroubleSeletorControl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_protocol_btn, R.id.tv_hint_btn, R.id.tv_del_all, R.id.tv_vip_btn, R.id.tv_payfor, R.id.rl_show_pop,})
    public void onViewClicked(View view) {
        // The vip and payment buttons require a login first and return early with the login
        // dialog; the other buttons act directly.
        switch (view.getId()) {
            case R.id.rl_show_pop: {
                // The selection panel toggles only while at least one trouble is selected.
                if (mTroubleBeans.size() != 0) {
                    if (rlTroubleSeletorControl.getVisibility() == View.VISIBLE) {
                        rlTroubleSeletorControl.setVisibility(View.GONE);
                    } else {
                        rlTroubleSeletorControl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case R.id.tv_protocol_btn: {
                ProtocolWebActivity.start(this, UrlConstants.USER_PROTOCOL);
                break;
            }
            case R.id.tv_hint_btn: {
                if (rlTroubleSeletorControl.getVisibility() == View.VISIBLE) {
                    rlTroubleSeletorControl.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_del_all: {
                // Empties the selected list and the fault-key map, zeroes both totals and clears
                // every group and trouble flag in the grid. updataView then hides the badge and
                // panel because the list is now empty.
                mTroubleBeans.clear();
                mSameSeletor.clear();
                mVipPrice = mCommonPrice = 0;
                for (FaultListBean bean : mData) {
                    bean.setSeletor(false);
                    for (TroubleBean troubleBean : bean.getChild()) {
                        troubleBean.setSureSeletor(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                updataView();
                break;
            }
            case R.id.tv_vip_btn: {
                if (!AppUtils.IsLogin()) {
                    showLoginDialog(this);
                    return;
                }
                // A logged-in vip user gets no popup here; any other logged-in user sees
                // VipPopWindow.
                if (!UserUtil.isVip()) {
                    VipPopWindow pop = new VipPopWindow(this);
                    pop.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
                }
                break;
            }
            case R.id.tv_payfor: {
                if (!AppUtils.IsLogin()) {
                    showLoginDialog(this);
                    return;
                }
                if (mTroubleBeans.size() == 0) {
                    AppUtils.showToast("请选择故障原因！");
                } else {
                    // s is final so the dialog callback below can read the price chosen at click
                    // time.
                    final String s;
                    if (UserUtil.isVip()){
                        s=""+mVipPrice;
                    }else {
                        s=""+mCommonPrice;
                    }

                    // When a selected trouble carries the screen fault key, the order form opens
                    // only after the user confirms the dialog. Cancelling leaves the selection
                    // unchanged.
                    if (isIncludeScreenFault()) {
                        showCommonDialog("提示", "示例公司所有手机屏幕为精选优质屏幕配件，如若需要更换原厂原配件，请联系当地官方售后维修点。", "", "同意维修", new OnCommonDialogListener() {
                            @Override
                            public void selector(boolean isSure) {
                                if (isSure) {
                                    OrderMessageFilloutActivity.start(ChooseTroubleActivity.this, mGson.toJson(mPhoneBean), mGson.toJson(mTroubleBeans), s);
                                }
                            }
                        });
                    } else {
                        String money = "";
                        if (UserUtil.isVip()) {
                            money = mVipPrice + "";
                        } else {
                            money = mCommonPrice + "";
                        }
                        // The device and the trouble list go to the order form as Gson JSON text,
                        // with the price as a string.
                        OrderMessageFilloutActivity.start(this, mGson.toJson(mPhoneBean), mGson.toJson(mTroubleBeans), money);
                    }
                }
                break;
            }
        }
    }

    // fault "1" marks a screen fault
    private boolean isIncludeScreenFault() {
        for (TroubleBean bean : mTroubleBeans) {
            if (bean.getFault().equals("1")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void del(TroubleBean bean) {
        mTroubleBeans.remove(bean);
        if (mData.size() == 0) {
            rlTroubleSeletorControl.setVisibility(View.GONE);
        }
        mSeletorAdapter.notifyDataSetChanged();
        Float curMoney = Float.valueOf(bean.getUser_price());
        Float VipMoney = Float.valueOf(bean.getMember_price());
        mCommonPrice = mCommonPrice - curMoney;
        mVipPrice = mVipPrice - VipMoney;
        mTroubleBeans.remove(bean);
        mSameSeletor.remove(bean.getFault());
        FaultListBean faultListBean = mSeletor.get(bean.getL_id());
        bean.setSureSeletor(false);
        faultListBean.setSeletor(false);
        mAdapter.notifyDataSetChanged();
        // The panel stays open while items remain and closes when the last one is removed.
        rlTroubleSeletorControl.setVisibility(mTroubleBeans.size() == 0 ? View.GONE : View.VISIBLE);
        updataView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results go to the title view first, then to the base class.
        title.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
