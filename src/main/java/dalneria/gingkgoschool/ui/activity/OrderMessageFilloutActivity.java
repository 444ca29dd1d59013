/*
 * Screen for filling in and submitting a repair order for one device with one or more chosen
 * faults. initData reads the device and fault list as JSON from the intent and seeds a request map
 * with "d_id" and "aids[i]" entries. initView shows the device, loads the stored user and creates
 * the presenter. initView relies on mPhone and submitOrderBean from initData, so initData has to
 * run first. Clicks switch between the visit and store service types and open pickers for time and
 * school. On commit, the form is checked and the user_data entries are added to the same map
 * before it goes to the presenter. The presenter reports back through getSchool, the load-dialog
 * methods and commitSuccful.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.SubmitOrderBean;
import dalneria.gingkgoschool.bean.TroubleBean;
import dalneria.gingkgoschool.bean.UserBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.OrderMessageFilloutPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderMessageFilloutView;
import dalneria.gingkgoschool.ui.view.OrderSubmitSucessPopWindow;
import dalneria.gingkgoschool.ui.view.wheelpicker.DataWheelsDialog;
import dalneria.gingkgoschool.ui.view.wheelpicker.WheelsDialog;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class OrderMessageFilloutActivity extends AppCompatBaseActivity implements DataWheelsDialog.IDataWheelOnClickListener, IOrderMessageFilloutView, OrderSubmitSucessPopWindow.OnOrderSubmitListener {

    /**
     * Intent extra keys. DEVICE_ID is also used as the key for the device id in the request map.
     */
    public static final String TROUBLE_IDS = "aids";
    public static final String DEVICE_ID = "d_id";
    public static final String MONEY = "money";
    @Bind(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @Bind(R.id.tv_phone_name)
    TextView tvPhoneName;
    @Bind(R.id.tv_phone_brand)
    TextView tvPhoneBrand;
    @Bind(R.id.tv_trouble_msg)
    TextView tvTroubleMsg;
    @Bind(R.id.tv_trouble_price)
    TextView tvTroublePrice;
    @Bind(R.id.tv_trouble_title)
    TextView tvTroubleTitle;
    @Bind(R.id.tv_visit_visible)
    TextView tvVisitVisible;
    @Bind(R.id.tv_choose_school_btn)
    TextView tv_choose_school_btn;
    @Bind(R.id.tv_visit_gone)
    TextView tvVisitGone;
    @Bind(R.id.tv_store_visible)
    TextView tvStoreVisible;
    @Bind(R.id.tv_store_gone)
    TextView tvStoreGone;
    @Bind(R.id.tv_choose_time_btn)
    TextView tvChooseTime;
    @Bind(R.id.tv_show_pop_bg)
    TextView tvShowPopBg;
    @Bind(R.id.edit_choose_address_btn)
    EditText editChooseAddressBtn;
    @Bind(R.id.edit_phone_num)
    EditText editPhoneNum;
    @Bind(R.id.edit_msg)
    EditText editMsg;
    @Bind(R.id.edit_qq_num)
    EditText edit_qq_num;
    @Bind(R.id.tv_order_money)
    TextView tvOrderMoney;
    @Bind(R.id.ll_trouble_more)
    LinearLayout llTroubleMore;
    @Bind(R.id.ll_root)
    LinearLayout ll_root;




    List<SchoolBean> mSchoolBeen;

    private PhoneBean mPhone;
    private List<TroubleBean> mTroubleBeans;
    private final int TYPE_VISIT = 1;
    private final int TYPE_STORE = 2;
    private UserBean mUserBean;
    private SubmitOrderBean submitOrderBean;
    private OrderMessageFilloutPresenter mPresenter;

    /**
     * phone must hold a PhoneBean as JSON, and ids a JSON array of TroubleBean objects, because
     * initData parses both with Gson. money is a plain string put into the moneyFormat resource.
     */
    public static void start(Context context, String phone, String ids, String money) {
        Intent it = new Intent(context, OrderMessageFilloutActivity.class);
        it.putExtra(DEVICE_ID, phone);
        it.putExtra(TROUBLE_IDS, ids);
        it.putExtra(MONEY, money);
        context.startActivity(it);
    }

    @Override
    public int contentView() {
        return R.layout.activity_order_message_fillout;
    }

    /**
     * The field starts as an empty map and initData replaces it with a new one. After that, the
     * single map collects every request parameter until commit.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public void initData() {
        map = new HashMap<>();
        submitOrderBean = new SubmitOrderBean();
        // The order starts as type 1, which is TYPE_VISIT, until a type button is pressed.
        submitOrderBean.setType(1);
        Intent it = getIntent();
        // mPhone is needed by initView and for the device id put in the map here.
        mPhone = mGson.fromJson(it.getStringExtra(DEVICE_ID), PhoneBean.class);
        map.put(DEVICE_ID, mPhone.getD_id());
        String js = it.getStringExtra(TROUBLE_IDS);
        mTroubleBeans = mGson.fromJson(js, new TypeToken<List<TroubleBean>>() {
        }.getType());
        // Each fault's l_id goes in under an indexed key. For example, two faults give
        // aids[0]=first l_id and aids[1]=second l_id.
        for (int i = 0; i < mTroubleBeans.size(); i++) {
            TroubleBean bean = mTroubleBeans.get(i);
            map.put("aids[" + i + "]", bean.getL_id());
            addTroubleView(bean);
        }
        String money = it.getStringExtra(MONEY);
        money = String.format(getResources().getString(R.string.moneyFormat),money);
        tvOrderMoney.setText(money);
    }

    /**
     * A bean equal to the list's first element fills the fixed title, message and price views. Any
     * other bean inflates a new row that is appended to llTroubleMore, the section the show-more
     * button toggles.
     */
    private void addTroubleView(TroubleBean bean) {
        TextView tv_title, tv_msg, tv_price;
        if (bean.equals(mTroubleBeans.get(0))) {
            tv_title = tvTroubleTitle;
            tv_msg = tvTroubleMsg;
            tv_price = tvTroublePrice;
        } else {
            View troubleView = View.inflate(this, R.layout.layout_trouble_oreder, null);
            tv_title = troubleView.findViewById(R.id.tv_trouble_title);
            tv_msg = troubleView.findViewById(R.id.tv_trouble_msg);
            tv_price = troubleView.findViewById(R.id.tv_trouble_price);
            llTroubleMore.addView(troubleView);
        }
        tv_title.setText(bean.getTitle());
        tv_msg.setText(bean.getLevel());
        String vipMoney = String.format(getResources().getString(R.string.moneyFormat),bean.getMember_price());
        String money = String.format(getResources().getString(R.string.moneyFormat),bean.getUser_price());
        // VIP users see member_price and other users see user_price. Both are formatted with the
        // same moneyFormat string.
        tv_price.setText(UserUtil.isVip() ? vipMoney : money);
    }

    @Override
    public void initView() {
        tvPhoneBrand.setText(mPhone.getBrand());
        tvPhoneName.setText(mPhone.getDevice());
        Glide.with(this).load(mPhone.getImg()).error(getResources().getDrawable(R.mipmap.ic_launcher)).into(ivPhoneIcon);

        // The stored user is read from the "userbean" preference as JSON. getSchool and checkMsg
        // both depend on mUserBean being set here.
        String js = PreferenceManager.getInstance().getString("userbean");
        mUserBean = mGson.fromJson(js, UserBean.class);
        // The university defaults to the user's own school id until one is picked from the wheel.
        submitOrderBean.setUniversity(mUserBean.getSchool());
        mPresenter = new OrderMessageFilloutPresenter(this);
    }
    @OnClick({R.id.rl_visit_btn, R.id.rl_store_btn, R.id.tv_choose_time_btn, R.id.tv_choose_school_btn, R.id.tv_order_commit_btn,R.id.tv_trouble_more_btn})
    public void onViewClicked(View view) {
        // Dispatches on view id, because the binder sends all six clickable controls to this one
        // method.
        switch (view.getId()) {
            case R.id.tv_choose_school_btn:
                showWheelDialog(mSchool);
                break;
            case R.id.tv_trouble_more_btn:
                // Each tap flips the extra-faults section between shown and hidden and swaps the
                // button's label to match.
                if(llTroubleMore.getVisibility() == View.VISIBLE){
                    llTroubleMore.setVisibility(View.GONE);
                    ((TextView)view).setText("点击查看更多");
                }else{
                    llTroubleMore.setVisibility(View.VISIBLE);
                    ((TextView)view).setText("点击收起");
                }
                break;
            case R.id.rl_visit_btn:
                setType(TYPE_VISIT);
                break;
            case R.id.rl_store_btn:
                setType(TYPE_STORE);
                break;
            case R.id.tv_choose_time_btn:
                // This activity is the listener, so the chosen time comes back through
                // confirm(String).
                DataWheelsDialog mDialog = new DataWheelsDialog(this);
                mDialog.show();
                mDialog.setListener(this);
                break;
            case R.id.tv_order_commit_btn:
                checkMsg();
                break;
        }
    }

    /**
     * Checks run in a fixed order: address, phone present, phone format, QQ present, QQ format,
     * time chosen. Only the first failure is shown as a toast, and the order is submitted only
     * when all checks pass.
     */
    private void checkMsg() {
        String address = AppUtils.disspace(editChooseAddressBtn);
        String phoneNum = AppUtils.disspace(editPhoneNum);
        String qqNum = AppUtils.disspace(edit_qq_num);
        String msg = AppUtils.disspace(editMsg);
        // The note is written into the bean before validation, so it is updated even when a check
        // fails.
        submitOrderBean.setNote(msg);
        if (TextUtils.isEmpty(address)) {
            AppUtils.showToast("请填写取机地址");
        } else if (TextUtils.isEmpty(phoneNum)) {
            AppUtils.showToast("请填写紧急联系手机号码");
        } else if (!AppUtils.isMobile(phoneNum)) {
            AppUtils.showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(qqNum)) {
            AppUtils.showToast("请输入qq号码");
        } else if (!AppUtils.isQQnum(qqNum)) {
            AppUtils.showToast("请输入正确的qq号码");
        } else if (TextUtils.isEmpty(submitOrderBean.getTime())) {
            AppUtils.showToast("请选择取机时间");
        } else {
            submitOrderBean.setAddress(address);
            submitOrderBean.setNote(msg);
            submitOrderBean.setPhone(phoneNum);
            submitOrderBean.setQq(qqNum);
            // These keys overwrite their earlier values on each commit, while the d_id and aids
            // entries from initData stay. For example, a store order sends user_data[type]="2".
            map.put("user_data[type]", "" + submitOrderBean.getType());
            map.put("user_data[address]", submitOrderBean.getAddress());
            map.put("user_data[note]",submitOrderBean.getNote());
            map.put("user_data[phone]",submitOrderBean.getPhone());
            map.put("user_data[time]",submitOrderBean.getTime());
            map.put("user_data[university]",submitOrderBean.getUniversity());
            map.put("user_data[qq]",submitOrderBean.getQq());
            mPresenter.commintOrder(map);
        }
    }

    /**
     * Visit shows tvVisitVisible and tvStoreGone and hides the other two. Store does the reverse.
     * Each type also sets its own banner text and background.
     */
    private void setType(int type) {
        submitOrderBean.setType(type);
        if (type == TYPE_VISIT) {
            tvVisitVisible.setVisibility(View.VISIBLE);
            tvVisitGone.setVisibility(View.GONE);
            tvStoreGone.setVisibility(View.VISIBLE);
            tvStoreVisible.setVisibility(View.GONE);
            tvShowPopBg.setText("30分钟上门服务，让维修变得随时随地");
            tvShowPopBg.setBackgroundResource(R.mipmap.ic_visit_bg);
        } else {
            tvVisitVisible.setVisibility(View.GONE);
            tvVisitGone.setVisibility(View.VISIBLE);
            tvStoreGone.setVisibility(View.GONE);
            tvStoreVisible.setVisibility(View.VISIBLE);
            tvShowPopBg.setText("全国连锁，统一门店，静候您的光临");
            tvShowPopBg.setBackgroundResource(R.mipmap.ic_store_bg);
        }
    }

    /**
     * Called back by DataWheelsDialog. Setting the time here lets checkMsg's time check pass.
     */
    @Override
    public void confirm(String data) {
        tvChooseTime.setText(data);
        submitOrderBean.setTime(data);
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
     * The initializer block creates the list when the activity is constructed, so getSchool can
     * append to it before any picker opens.
     */
    List<String> mSchool;

    {
        mSchool = new ArrayList<>();
    }

    /**
     * Keeps the school beans and adds their names to mSchool in the same order. The picker later
     * uses one index for both lists. The label shows the name whose s_id matches the user's
     * school, and if there is no match the label keeps its text.
     */
    @Override
    public void getSchool(List<SchoolBean> schooldata) {
        mSchoolBeen = schooldata;
        for (SchoolBean b :
                schooldata) {
            mSchool.add(b.getSchool_name());
            if (b.getS_id().equals(mUserBean.getSchool())) tv_choose_school_btn.setText(b.getSchool_name());
        }
        submitOrderBean.setUniversity(mUserBean.getSchool());
    }

    String mOid;

    /**
     * A non-empty id is kept in mOid for onOrderDetial. The success popup is centred on the root
     * layout.
     */
    @Override
    public void commitSuccful(String oid) {
        if(TextUtils.isEmpty(oid)){
            // 有未支付的订单，去订单列表
            AppUtils.showToast("还有未完成的订单，请先支付");
            OrderListActivity.start(this);
            finish();
        }else {
            mOid = oid;
            OrderSubmitSucessPopWindow popWindow = new OrderSubmitSucessPopWindow(this, this);
            popWindow.showAtLocation(ll_root, Gravity.CENTER, 0, 0);
        }

    }

    @Override
    public void onMain(OrderSubmitSucessPopWindow pop) {
        // Opens page 0 of the main screen, then closes the popup and this activity.
        MainActivity.startToPage(this, 0);
        pop.dismiss();
        finish();
    }

    @Override
    public void onOrderDetial(OrderSubmitSucessPopWindow pop) {
        // A user who is not logged in gets the login prompt and stays on this screen. Only a
        // logged-in user goes on to the order's details.
        if (!AppUtils.IsLogin()) {
            showLoginDialog(this);
            pop.dismiss();
        } else {
            OrderDetailsActivity.start(this, mOid,0);
            pop.dismiss();
            finish();
        }

    }

    /**
     * Index of the school currently highlighted in the wheel. It is shared with the listener in
     * showWheelDialog.
     */
    int curPos = 0;

    /**
     * Opens a one-level wheel that starts at index 0, so curPos is reset to match. Only
     * fatherSelected tracks the choice, and the child and third-level callbacks do nothing.
     */
    private void showWheelDialog(final List<String> datas) {
        curPos = 0;
        final WheelsDialog mDialog = WheelsDialog.getIncene(this, 1);
        mDialog.show();

        mDialog.setFatherData(datas,
                0)
                .setListener(new WheelsDialog.IWheelOnClickListener() {

                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        mDialog.dismiss();
                        // Nothing changes if schools have not arrived yet or the index is past the
                        // end of either list. For example, with three names and curPos=2, the
                        // label becomes the third name and the university becomes the third bean's
                        // s_id.
                        if (mSchoolBeen == null || curPos >= datas.size() || curPos >= mSchoolBeen.size()) return;
                        String pos = datas.get(curPos);
                        tv_choose_school_btn.setText(pos);
                        submitOrderBean.setUniversity(mSchoolBeen.get(curPos).getS_id());
                    }

                    @Override
                    public void fatherSelected(int num) {
                        curPos = num;
                    }

                    @Override
                    public void childSelected(int num) {
                    }

                    @Override
                    public void threeSelected(int num) {
                    }
                });
    }
}
