/*
 * Collects a device-recycling request (name, phone, address, device model, description, sex),
 * checks it and hands it to RecyclePresenter. initData creates the parameter map and the presenter
 * before initView runs. Taps go through onViewClicked: the two sex options change the highlight
 * and the chosen value, and commit either opens login or runs the checks. The presenter reports
 * back through IRecycleView to show or hide the loading dialog and to signal success, which
 * empties the form.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.presenter.RecyclePresenter;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.ui.fragment.view_impl.IRecycleView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 校园回收
 */

public class RecycleFragment extends BaseFragment implements IRecycleView {
    @Bind(R.id.tv_man)
    TextView tvMan;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.edit_phone_name)
    EditText editPhoneName;
    @Bind(R.id.edit_phone_msg)
    EditText editPhoneMsg;
    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * The same map is reused for every submission; each valid commit overwrites the same six keys,
     * and success clears it.
     */
    Map<String, String> mParms;
    /**
     * Stays null until a sex option is tapped, even though mCurSexView starts at tvMan, so
     * checkMsg rejects a form where the user never tapped either option.
     */
    private String mSex;
    /**
     * Remembers which sex option is drawn as selected, so selectorSex knows which view to reset.
     */
    TextView mCurSexView;
    private RecyclePresenter mPresenter;
    private String mName;
    private String mTel;
    private String mAddress;
    private String mPhoneName;
    private String mPhoneMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void initData() {
        mParms = new HashMap<>();
        mPresenter = new RecyclePresenter(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title.setBackGong();
        ivBack.setVisibility(View.GONE);
        // tvMan is taken as the starting highlighted view, so the first tap on the female option
        // resets tvMan's colour and icon.
        mCurSexView = tvMan;
    }


    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_commit:
                // When not logged in, the tap only opens the login screen; nothing is checked or
                // sent, and the user has to tap commit again afterwards.
                if (!AppUtils.IsLogin()) {
                    LoginActivity.start(mActivity);
                } else {
                    checkMsg();
                }
                break;
            case R.id.tv_man:
                mSex = "男";
                selectorSex(view);
                break;
            //女
            case R.id.tv_woman:
                mSex = "女";
                selectorSex(view);
                break;
        }
    }

    /**
     * Resets the previous option to the plain colour and icon first, then styles the tapped one
     * and records it. Because the reset comes first, tapping the already selected option leaves it
     * selected rather than cleared.
     */
    private void selectorSex(View view) {
        mCurSexView.setTextColor(getResources().getColor(R.color.hiht_text_color));
        mCurSexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_payfor_unseletor, 0);
        TextView text = (TextView) view;
        text.setTextColor(getResources().getColor(R.color.app_style));
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_payfor_seletor, 0);
        mCurSexView = text;
    }

    /**
     * Reads all five inputs through AppUtils.disspace, then runs the checks in a fixed order and
     * shows only the first failure. For example, an empty name with a bad phone number shows just
     * the name prompt. The network check comes before any field check.
     */
    private void checkMsg() {
        mName = AppUtils.disspace(editName);
        mTel = AppUtils.disspace(editTel);
        mAddress = AppUtils.disspace(editAddress);
        mPhoneName = AppUtils.disspace(editPhoneName);
        mPhoneMsg = AppUtils.disspace(editPhoneMsg);

        if (!AppUtils.IsNet()) {
            AppUtils.showToast(mActivity, R.string.nonet);
        } else if (mName.isEmpty()) {
            AppUtils.showToast(mActivity, "请输入姓名");
        } else if (mTel.isEmpty()) {
            AppUtils.showToast(mActivity, "请输入手机号");
        } else if (!AppUtils.isMobile(mTel)) {
            AppUtils.showToast(mActivity, "请输入正确手机号");
        } else if (mAddress.isEmpty()) {
            AppUtils.showToast(mActivity, "请输入地址");
        } else if (mPhoneName.isEmpty()) {
            AppUtils.showToast(mActivity, "请输入手机型号");
        } else if (mPhoneMsg.isEmpty()) {
            AppUtils.showToast(mActivity, "请对手机进行描述");
        } else if (mSex == null || mSex.isEmpty()) {
            AppUtils.showToast(mActivity, "请选择性别");
        } else {
            // The device model is sent under "device" and the description under "note"; the other
            // keys match their fields.
            mParms.put("name", mName);
            mParms.put("sex", mSex);
            mParms.put("mobile", mTel);
            mParms.put("device", mPhoneName);
            mParms.put("note", mPhoneMsg);
            mParms.put("address", mAddress);
            mPresenter.commit(mParms);
        }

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
    public void success() {
        // Clears the map and the five text fields, but mSex and the highlighted option are kept
        // for the next request.
        mParms.clear();
        editTel.setText("");
        editName.setText("");
        editAddress.setText("");
        editPhoneName.setText("");
        editPhoneMsg.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The title view receives every permission result passed to this fragment, with only the
        // request code and grant results.
        title.onRequestPermissionsResult(requestCode, grantResults);
    }
}
