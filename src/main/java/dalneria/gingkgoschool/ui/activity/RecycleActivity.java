/*
 * Collects a contact's name, gender, mobile number and address plus a device model and
 * description, and submits them through RecyclePresenter. Taps on the two gender options restyle
 * the pair and record the choice. A commit tap sends a logged-out user to login; otherwise
 * checkMsg validates the fields in order and, if all pass, fills the shared parameter map and
 * calls commit. success, reached through IRecycleView, clears the map and the text fields.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.presenter.RecyclePresenter;
import dalneria.gingkgoschool.ui.fragment.view_impl.IRecycleView;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * Desc: 回收界面
 */
public class RecycleActivity extends AppCompatBaseActivity implements IRecycleView {
    @Bind(R.id.title)
    CommonTitleView title;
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
    /**
     * Points at the gender option currently drawn as selected; initView starts it at tvMan.
     */
    TextView mCurSexView;
    /**
     * Reused across submissions: each passing validation overwrites all six keys before commit,
     * and success clears it.
     */
    Map<String, String> mParms;
    private String mName;
    private String mTel;
    private String mAddress;
    private String mPhoneName;
    private String mPhoneMsg;
    private RecyclePresenter mPresenter;
    private String mSex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecycleActivity.class));
    }

    @Override
    public int contentView() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void initData() {
        mParms = new HashMap<>();
        mPresenter=new RecyclePresenter(this);
    }

    @Override
    public void initView() {
        mCurSexView = tvMan;
    }

    @OnClick({R.id.btn_commit, R.id.tv_man, R.id.tv_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://提交
                if (!AppUtils.IsLogin()) {//如果没有登录
                    LoginActivity.start(RecycleActivity.this);
                } else checkMsg();
                break;
            case R.id.tv_man:
                mSex = "男";
                selectorSex(view);
                break;
            case R.id.tv_woman:
                mSex = "女";
                selectorSex(view);
                break;
        }
    }

    /**
     * Restyles the current option as unselected before marking the tapped one, so after any tap
     * only the tapped option shows the selected colour and icon; tapping the current option again
     * just ends selected.
     */
    private void selectorSex(View view) {
        mCurSexView.setTextColor(getResources().getColor(R.color.hiht_text_color));
        mCurSexView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_payfor_unseletor, 0);
        TextView textView = (TextView) view;
        textView.setTextColor(getResources().getColor(R.color.app_style));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_payfor_seletor, 0);
        mCurSexView = textView;
    }

    private void checkMsg() {
        mName = AppUtils.disspace(editName);
        mTel = AppUtils.disspace(editTel);
        mAddress = AppUtils.disspace(editAddress);
        mPhoneName = AppUtils.disspace(editPhoneName);
        mPhoneMsg = AppUtils.disspace(editPhoneMsg);
        // Checks run in a fixed order and stop at the first failure with one toast: network, name,
        // mobile presence, mobile format, address, model, description, then gender. For example,
        // an empty name plus a malformed number reports only the name.
        if (!AppUtils.IsNet())
            AppUtils.showToast(this, R.string.nonet);
        else if (mName.isEmpty())
            AppUtils.showToast(this, "请输入姓名");
        else if (mTel.isEmpty())
            AppUtils.showToast(this, "请输入手机号");
        else if (!AppUtils.isMobile(mTel))
            AppUtils.showToast(this, "请输入正确手机号");
        else if (mAddress.isEmpty())
            AppUtils.showToast(this, "请输入地址");
        else if (mPhoneName.isEmpty())
            AppUtils.showToast(this, "请输入手机型号");
        else if (mPhoneMsg.isEmpty())
            AppUtils.showToast(this, "请对手机进行描述");
        else if (mSex == null || mSex.isEmpty())
            AppUtils.showToast(this, "请选择性别");
        else {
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
        // The gender choice and its highlighted option are kept, so another request needs only the
        // text fields filled again.
        mParms.clear();
        editTel.setText("");
        editName.setText("");
        editAddress.setText("");
        editPhoneName.setText("");
        editPhoneMsg.setText("");
    }

    /**
     * 权限的返回值
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

}
