/*
 * Shows device brands in a list and the models of one brand in a grid, both filled from
 * YourDevicePresenter's getDeviceList callback. mData keeps the full DeviceList entries in the
 * same order as the brand strings in mPhoneModels, so a list position is also an index into mData.
 * Choosing a brand refills mPhones from that brand's first device, a grid tap opens
 * ChooseTroubleActivity with the chosen model's id, and the search view opens SearchActivity.
 * initView uses the lists and presenter made in initData, so initData has to run first.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DeviceBean;
import dalneria.gingkgoschool.bean.DeviceList;
import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.presenter.YourDevicePresenter;
import dalneria.gingkgoschool.ui.activity.ChooseTroubleActivity;
import dalneria.gingkgoschool.ui.activity.SearchActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IYourDeviceView;
import dalneria.gingkgoschool.ui.adapter.PhoneAdapter;
import dalneria.gingkgoschool.ui.adapter.PhoneModelAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class YourDeviceFragment extends BaseFragment implements PhoneModelAdapter.OnItemClickListener,
        IYourDeviceView, AdapterView.OnItemClickListener {


    @Bind(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.grid)
    GridView grid;
    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private PhoneModelAdapter phoneModelAdapter;
    private PhoneAdapter phoneAdapter;
    private List<String> mPhoneModels;
    /**
     * The models currently shown in the grid; it is cleared and refilled in place, then
     * phoneAdapter is notified.
     */
    private List<PhoneBean> mPhones;
    /**
     * Full device data in brand order; positions from the brand list index into it.
     */
    private List<DeviceList> mData;
    private YourDevicePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_your_device;
    }



    @Override
    protected void initData() {
        mPhoneModels = new ArrayList<>();
        mPhones = new ArrayList<>();
        mData = new ArrayList<>();
        mPresenter = new YourDevicePresenter(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        title.setBackGong();
        phoneModelAdapter = new PhoneModelAdapter(mActivity, mPhoneModels, R.layout.item_phone_model);
        // Brand taps come back to itemClick, while grid taps go to onItemClick below.
        phoneModelAdapter.setOnItemClickListener(this);
        list.setAdapter(phoneModelAdapter);
        phoneAdapter = new PhoneAdapter(mActivity, mPhones, R.layout.item_phone);
        grid.setAdapter(phoneAdapter);
        grid.setOnItemClickListener(this);
    }



    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_search is the only id handled; clicks from any other view fall through the switch
            // and do nothing.
            case R.id.tv_search:
                SearchActivity.start(mActivity);
                break;
        }
    }

    /**
     * pos indexes mData because mPhoneModels was built from it in the same order. Only the first
     * entry of the brand's device list is used, and it must be a DeviceBean for the cast to
     * succeed. Example: for brands [A, B], pos 1 puts the title and models of B's first DeviceBean
     * in the grid.
     */
    @Override
    public void itemClick(int pos) {
        mPhones.clear();
        scrollView.scrollTo(0, 20);
        DeviceList deviceList = mData.get(pos);
        DeviceBean deviceBean = (DeviceBean) deviceList.getDevice().get(0);
        tvPhoneTitle.setText(deviceBean.getTitle());
        mPhones.addAll(deviceBean.getData());
        phoneAdapter.notifyDataSetChanged();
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
     * Replaces all data with the new list, rebuilds the brand names, then preselects the first
     * brand. It expects at least one entry whose device list is non-empty, because it reads index
     * 0 of both without checking.
     */
    @Override
    public void getDeviceList(List<DeviceList> list) {
        mData.clear();
        mData.addAll(list);
        mPhoneModels.clear();
        for (DeviceList device : list) {
            mPhoneModels.add(device.getBrand());
        }
        phoneModelAdapter.updata(mPhoneModels);
        DeviceList deviceList = mData.get(0);
        DeviceBean deviceBean = (DeviceBean) deviceList.getDevice().get(0);
        mPhones.clear();
        mPhones.addAll(deviceBean.getData());
        phoneAdapter.notifyDataSetChanged();
        tvPhoneTitle.setText(deviceBean.getTitle());
    }

    /**
     * position indexes mPhones, which holds exactly the models the grid is currently showing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChooseTroubleActivity.start(mActivity, mPhones.get(position).getD_id());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode and grantResults are forwarded to the title view; the permission names
        // are dropped.
        title.onRequestPermissionsResult(requestCode,grantResults);
    }
}
