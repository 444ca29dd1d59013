/*
 * Edits and saves a delivery address: name, phone, a school picked from a wheel dialog, and a
 * detailed address. The school list reaches the screen through getSchool and the saved address
 * through showAddress. Either may arrive first: each sets the school label when the other's data
 * is present, and showAddress records the school id in parms. checkMsg checks the fields in order,
 * stops at the first problem with a toast, then passes parms to AddressSetPresenter.saveAddress.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.UserAddressBean;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.AddressSetPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IAddressSetView;
import dalneria.gingkgoschool.ui.view.wheelpicker.WheelsDialog;
import dalneria.gingkgoschool.utils.AppUtils;

public class AddressSetActivity extends AppCompatBaseActivity implements IAddressSetView {

    /**
     * Extra key telling the screen whether it was opened for a result.
     */
    public static String         ISRESULT        = "isResult";
    public static int            REQUEST_CODE = 1;
    @Bind(R.id.edit_name)
    EditText                     editName;
    @Bind(R.id.edit_tel)
    EditText                     editTel;
    @Bind(R.id.tv_choose_school_btn)
    TextView                     tvChooseSchoolBtn;
    @Bind(R.id.edit_address)
    EditText                     editAddress;
    @Bind(R.id.ll_root)
    View                         llRoot;
    private boolean              isResult;
    /**
     * Save parameters. "school" holds the chosen school's s_id; user_id, name, phone and address
     * are added at save time.
     */
    Map<String, String>          parms;
    /**
     * Holds the schools in the same order as mSchoolNames, so a wheel position indexes both.
     */
    List<SchoolBean>             mData;
    private AddressSetPresenter  mPresenter;
    private List<String>         mSchoolNames;
    UserAddressBean              mUserAddressBean;
    /**
     * Last wheel position reported by the dialog, read on confirm.
     */
    int curPos = 0;
    /**
     * With isResult false a fresh intent without the extra is started, so initData reads the
     * default false.
     */
    public static void start(Activity context, boolean isResult) {
        Intent intent = new Intent(context, AddressSetActivity.class);
        intent.putExtra(ISRESULT, isResult);
        if (isResult) {
            context.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(new Intent(context, AddressSetActivity.class));
        }
    }

    @Override
    public int contentView() {
        return R.layout.activity_address_set;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        parms = new HashMap<>();
        isResult = getIntent().getBooleanExtra(ISRESULT, false);
    }

    @Override
    public void initView() {
        mPresenter = new AddressSetPresenter(this);
    }

    @OnClick({R.id.iv_back_btn, R.id.tv_save_btn, R.id.tv_choose_school_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // RESULT_OK is set only when the screen was opened for a result.
                if (isResult) {
                    setResult(Activity.RESULT_OK, getIntent());
                }
                finish();
                break;
            case R.id.tv_save_btn:
                checkMsg();
                break;
            case R.id.tv_choose_school_btn:
                // The picker opens only after getSchool has built the name list; earlier taps do
                // nothing.
                if (mSchoolNames != null) {
                    showWheelDialog(mSchoolNames);
                }
                break;
        }
    }

    /**
     * Checks in this order: name, phone present, phone format, school chosen, address. E.g. an
     * empty name shows only the name toast, even if every other field is also empty.
     */
    private void checkMsg() {
        String address = AppUtils.disspace(editAddress);
        String phoneNum = AppUtils.disspace(editTel);
        String name = AppUtils.disspace(editName);
        if (TextUtils.isEmpty(name)) {
            AppUtils.showToast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            AppUtils.showToast("请填写手机号码");
            return;
        }
        if (!AppUtils.isMobile(phoneNum)) {
            AppUtils.showToast("请输入正确的手机号码");
            return;
        }
        // The school comes from parms, not the label text, because only the id is sent.
        String school = parms.get("school");
        if (TextUtils.isEmpty(school)) {
            AppUtils.showToast("请选择学校");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            AppUtils.showToast("请填写详细地址");
            return;
        }
        // Adds the user id stored under "uid" in preferences.
        parms.put("user_id", PreferenceManager.getInstance().getString("uid"));
        parms.put("name", name);
        parms.put("phone", phoneNum);
        parms.put("address", address);
        mPresenter.saveAddress(parms);
    }

    private void showWheelDialog(final List<String> datas) {
        // Resets the position to 0 to match the initial selection passed to setFatherData.
        // Confirming without scrolling picks the first school.
        curPos = 0;
        final WheelsDialog mDialog = WheelsDialog.getIncene(this, 1);
        mDialog.show();
        mDialog.setFatherData(datas, 0)
                .setListener(new WheelsDialog.IWheelOnClickListener() {
                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        mDialog.dismiss();
                        // The names and mData share index order because getSchool builds both from
                        // one list.
                        String school = datas.get(curPos);
                        tvChooseSchoolBtn.setText(school);
                        parms.put("school", mData.get(curPos).getS_id());
                    }

                    @Override
                    public void fatherSelected(int position) {
                        curPos = position;
                    }

                    @Override
                    public void childSelected(int position) {

                    }

                    @Override
                    public void threeSelected(int position) {

                    }
                });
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
     * Rebuilds the list and names. If an address is already loaded, it shows that school's name
     * and records its id.
     */
    @Override
    public void getSchool(List<SchoolBean> schoolBeen) {
        mData.clear();
        mData.addAll(schoolBeen);
        mSchoolNames = new ArrayList<>();
        for (SchoolBean schoolBean : schoolBeen) {
            mSchoolNames.add(schoolBean.getSchool_name());
            if (mUserAddressBean != null && mUserAddressBean.getSchool().equals(schoolBean.getS_id())) {
                Log.e("showAddress", "showAddress: " + schoolBean.getSchool_name());
                tvChooseSchoolBtn.setText(schoolBean.getSchool_name());
                parms.put("school", mUserAddressBean.getSchool());
            }
        }

    }

    @Override
    public void saveAddressSuccessful() {
        showPop(llRoot, this, "地址保存成功", null);
    }

    /**
     * Records the school id at once, even before the list arrives. The label is set here only if
     * mData already holds a matching school; otherwise getSchool sets it later.
     */
    @Override
    public void showAddress(UserAddressBean bean) {
        mUserAddressBean = bean;
        parms.put("school", bean.getSchool());
        for (SchoolBean schoolBean : mData) {
            if (bean.getSchool().equals(schoolBean.getS_id())){
                Log.e("showAddress", "showAddress: "+schoolBean.getSchool_name());
                tvChooseSchoolBtn.setText(schoolBean.getSchool_name());
            }
        }
        // Fills only non-empty fields, so blank values do not overwrite text already in the
        // inputs.
        if (!TextUtils.isEmpty(bean.getName())) editName.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getPhone())) editTel.setText(bean.getPhone());
        if (!TextUtils.isEmpty(bean.getAddress())) editAddress.setText(bean.getAddress());
    }
}
