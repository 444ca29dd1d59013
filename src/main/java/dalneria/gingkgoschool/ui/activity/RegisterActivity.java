/*
 * Runs the registration screen: it collects a phone number, an SMS code, a password and an image
 * check code, and hands the work to RegisterPresenter, which reports back through the
 * IRegisterView callbacks. Tapping the check-code image fetches a code that is drawn as a bitmap.
 * Asking for an SMS code first checks that code and the phone number, and when the code is sent a
 * 60-second countdown starts. Tapping school or year fetches a list and shows a wheel picker whose
 * confirm sets mSchoolId or mYear. Register checks every input, sends a parameter map and, on
 * success, saves the password and closes. curClickView is shared with the loading-dialog callbacks
 * so the tapped view is blocked while its request runs.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.common.UrlConstants;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.RegisterPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IRegisterView;
import dalneria.gingkgoschool.ui.view.wheelpicker.WheelsDialog;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.CodeUtils;

public class RegisterActivity extends CommonBaseActivity implements IRegisterView {
    /**
     * Points at this activity and is used as the Context for toasts.
     */
    private Context context = this;
    @Bind(R.id.activity_register_edit_tel)
    EditText et_tel;               //手机号
    @Bind(R.id.activity_register_edit_code)
    EditText et_code;          //验证码
    @Bind(R.id.activity_register_tv_getcode)
    TextView tv_getcode;              //获取验证码
    @Bind(R.id.activity_register_edit_pwd)
    EditText et_pwd;             //密码
    @Bind(R.id.activity_forget_edit_verify_code)
    EditText et_verify;     //校验码
    @Bind(R.id.iv_verify_code)
    ImageView ivVerifyCode; //校验码View
    @Bind(R.id.activity_register_iv_choose)
    ImageView iv_choose;       //是否同意协议
    @Bind(R.id.activity_register_school)
    TextView tvSchool; //选择学校
    @Bind(R.id.activity_register_time)
    TextView tvTime;    //入学时间
    /**
     * Read again from the inputs on every validation pass. pwd is later persisted by
     * registerResult.
     */
    private String tel, pwd, code, verifyCode;    //手机号，密码，验证码，校验码
    /**
     * Set only when the wheel dialog is confirmed. Register refuses to run while mSchoolId is
     * empty.
     */
    private String mYear, mSchoolId;
    /**
     * Intent extra key. When it is true, both back and a successful register return RESULT_OK with
     * the launching intent.
     */
    public static String IS_RESULT = "isResult";
    private boolean ischoose, isResult;//是否同意用户协议，是否返回结果

    /**
     * Both lists are created once in initData and are cleared and refilled for each picker, so the
     * dialog always shows the latest response.
     */
    private List<String> yearList, schoolNameList;
    private List<SchoolBean> schoolBeanList;
    private RegisterPresenter mPresenter;
    private CountDownTimer timer;
    /**
     * A single map reused for every register attempt. Each attempt overwrites the same six keys.
     */
    private Map<String, String> mParms;

    public static void start(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        schoolNameList = new ArrayList<>();
        yearList = new ArrayList<>();
        mParms = new HashMap<>();
        // Defaults to false when the caller did not set the extra.
        isResult = getIntent().getBooleanExtra(IS_RESULT, false);
    }

    @Override
    public void initView() {
        mPresenter = new RegisterPresenter(this);
        // 60000 ms in total with 1000 ms ticks. A tick with l = 59000 shows "59 s". The button
        // stays unclickable until onFinish restores its label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_getcode.setClickable(false);
                tv_getcode.setText(l / 1000 + " s");
            }

            @Override
            public void onFinish() {
                tv_getcode.setClickable(true);
                tv_getcode.setText("获取验证码");
            }
        };

    }

    View curClickView;

    @OnClick({R.id.iv_back, R.id.activity_register_tv_getcode, R.id.iv_verify_code, R.id.activity_register_school, R.id.activity_register_time,
            R.id.activity_login_tv_register, R.id.activity_register_tv_xieyi, R.id.activity_register_tv_register, R.id.activity_register_ll_choose})
    public void onViewClicked(View view) {
        // Stored before dispatch so that showLoadDialog and closeLoadDialog lock and unlock the
        // view that started the request.
        curClickView = view;
        switch (view.getId()) {
            case R.id.iv_back:
                if (isResult)
                    setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.activity_register_tv_getcode:
                // The SMS code is requested only when the check code and phone number pass
                // chargeMsg.
                if (chargeMsg())
                    mPresenter.getCode(tel, verifyCode);

                break;
            case R.id.iv_verify_code:
                mPresenter.getVerifyCode();
                break;
            case R.id.activity_login_tv_register:
                // Opens login and closes this screen, so back does not return here.
                LoginActivity.start(this);
                finish();
                break;
            case R.id.activity_register_school:
                mPresenter.getSchool();
                break;
            case R.id.activity_register_time:
                mPresenter.getYear();
                break;
            case R.id.activity_register_ll_choose:
                // Toggles the agreement flag and swaps the icon to match. chargePhoneNum reads
                // this flag.
                if (ischoose) {
                    ischoose = false;
                    iv_choose.setImageResource(R.mipmap.xy_no);
                } else {
                    ischoose = true;
                    iv_choose.setImageResource(R.mipmap.xy_yes);
                }
                break;
            case R.id.activity_register_tv_xieyi:
                ProtocolWebActivity.start(this, UrlConstants.USER_PROTOCOL);
                break;
            case R.id.activity_register_tv_register:
                chargePhoneNum();
                break;
        }
    }

    /**
     * Index of the wheel item last scrolled to. fatherSelected updates it, and confirm reads it.
     */
    int curPos = 0;
    private final int SCHOOL = 1, TIME = 2;

    /**
     * type selects the field that confirm fills. Example: the schools are [A, B, C] and the user
     * scrolls to index 2, so confirm shows C and takes mSchoolId from schoolBeanList.get(2). This
     * works because getSchool builds the names in the same order as the beans.
     */
    private void showWheelDialog(List<String> datas, int type) {
        // Reset for each dialog, because a confirm made without scrolling should pick the first
        // item, index 0.
        curPos = 0;
        final WheelsDialog mDialog = WheelsDialog.getIncene(this, 1);
        mDialog.show();
        mDialog.setFatherData(datas, 0).setListener(new WheelsDialog.IWheelOnClickListener() {
            @Override
            public void cancel() {
                mDialog.dismiss();
            }

            @Override
            public void confirm() {
                mDialog.dismiss();
                String data = datas.get(curPos);
                if (type == SCHOOL) {
                    tvSchool.setText(data);
                    mSchoolId = schoolBeanList.get(curPos).getS_id();
                }
                if (type == TIME) {
                    tvTime.setText(data);
                    mYear = yearList.get(curPos);
                }
            }

            @Override
            public void fatherSelected(int i) {
                curPos = i;
            }

            @Override
            public void childSelected(int i) {

            }

            @Override
            public void threeSelected(int i) {

            }
        });
    }

    /**
     * 验证信息
     */
    private boolean chargeMsg() {
        // Checks run in this order: check code, network, empty phone, phone format. The first
        // failure shows a toast and returns false. Only when all pass does it return true.
        tel = AppUtils.disspace(et_tel);
        verifyCode = AppUtils.disspace(et_verify);
        if (verifyCode.isEmpty()) {
            AppUtils.showToast(context, "请输入校验码");
        } else if (!AppUtils.IsNet()) {
            AppUtils.showToast(context, R.string.nonet);
        } else if (tel.isEmpty()) {
            AppUtils.showToast(context, "请输入手机号");
        } else if (!AppUtils.isMobile(tel)) {
            AppUtils.showToast(context, "请输入正确手机号");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 注册：验证信息
     */
    private void chargePhoneNum() {
        // Fields are re-read from the inputs on every tap. The checks run in order: network,
        // phone, SMS code, password, agreement, school. Only the first failure is reported.
        tel = AppUtils.disspace(et_tel);
        code = AppUtils.disspace(et_code);
        pwd = AppUtils.disspace(et_pwd);
        if (!AppUtils.IsNet()) {
            AppUtils.showToast(context, R.string.nonet);
        } else if (tel.isEmpty()) {
            AppUtils.showToast(context, "请输入手机号");
        } else if (!AppUtils.isMobile(tel)) {
            AppUtils.showToast(context, "请输入正确手机号");
        } else if (code.isEmpty()) {
            AppUtils.showToast(context, "请输入验证码");
        } else if (pwd.isEmpty()) {
            AppUtils.showToast(context, "请输入密码");
        } else if (!ischoose) {
            AppUtils.showToast(context, "请同意用户协议");
        } else if (TextUtils.isEmpty(mSchoolId)) {
            AppUtils.showToast(context, "请选择学校");
        } else if (!ischoose) {
            AppUtils.showToast(context, "请同意用户协议");
        } else {
            // Builds the request from the validated fields plus the picker selections and a fixed
            // type value.
            mParms.put("phone", tel);
            mParms.put("pass", pwd);
            mParms.put("university", mSchoolId);
            mParms.put("year", mYear);
            mParms.put("code", code);
            mParms.put("type", "1");
            mPresenter.register(mParms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so onTick and onFinish no longer update tv_getcode after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
        // The get-code view is left out here because the countdown, started from getCode while the
        // dialog is still open, controls its clickability. Re-enabling it in closeLoadDialog would
        // undo the countdown lock.
        if (curClickView!=null&&curClickView.getId() != R.id.activity_register_tv_getcode)
            curClickView.setClickable(false);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
        if (curClickView!=null&&curClickView.getId() != R.id.activity_register_tv_getcode)
            curClickView.setClickable(true);
    }

    @Override
    public void registerResult() {
        if (isResult)
            setResult(RESULT_OK, getIntent());
        // Stores the password that was just registered under the "user_password" preference key
        // before the screen closes.
        PreferenceManager.getInstance().putString("user_password", pwd);
        finish();
    }

    @Override
    public void getSchool(List<SchoolBean> list) {
        // The beans are kept so that confirm can turn a picked index back into an S_id.
        schoolBeanList = list;
        schoolNameList.clear();
        for (int i = 0; i < list.size(); i++) {
            String school_name = list.get(i).getSchool_name();
            schoolNameList.add(school_name);
        }
        showWheelDialog(schoolNameList, SCHOOL);

    }

    @Override
    public void getYear(List<String> list) {
        yearList.clear();
        yearList.addAll(list);
        showWheelDialog(yearList, TIME);
    }

    @Override
    public void getCode() {
        // Called by the presenter once the SMS code request succeeds. The countdown then blocks
        // new requests for 60 seconds.
        timer.start();
    }

    @Override
    public void getVerifyCode(String verify) {
        // The check-code text from the server is drawn into a bitmap and shown on the tappable
        // image.
        Bitmap bitmap = CodeUtils.getInstance().createBitmap(verify);
        ivVerifyCode.setImageBitmap(bitmap);
    }



}
