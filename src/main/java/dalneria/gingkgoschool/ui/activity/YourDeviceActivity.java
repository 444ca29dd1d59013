/*
 * Shows device brands in a list and the phones of the selected brand in a grid. The presenter
 * delivers all brands through getDeviceList, which fills the brand list and shows the first
 * brand's first device group. itemClick swaps the grid to another brand, and tapping a phone opens
 * the trouble selection screen with that phone's id. The lists are created in initData and wrapped
 * by adapters in initView, so initData must run first.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import dalneria.gingkgoschool.ui.activity.view_impl.IYourDeviceView;
import dalneria.gingkgoschool.ui.adapter.PhoneAdapter;
import dalneria.gingkgoschool.ui.adapter.PhoneModelAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class YourDeviceActivity extends AppCompatBaseActivity implements PhoneModelAdapter.OnItemClickListener, IYourDeviceView, AdapterView.OnItemClickListener {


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
    private List<PhoneBean> mPhones;
    /**
     * Holds the full presenter response. Brand names are appended to mPhoneModels in this list's
     * order, so a brand's position in the list view is its index here.
     */
    private List<DeviceList> mData;
    private YourDevicePresenter mPresenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, YourDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_your_device;
    }

    @Override
    public void initData() {
        mPhoneModels = new ArrayList<>();
        mPhones = new ArrayList<>();
        mData = new ArrayList<>();
        mPresenter = new YourDevicePresenter(this);
    }

    @Override
    public void initView() {
        phoneModelAdapter = new PhoneModelAdapter(this, mPhoneModels, R.layout.item_phone_model);
        phoneModelAdapter.setOnItemClickListener(this);
        list.setAdapter(phoneModelAdapter);

        phoneAdapter = new PhoneAdapter(this, mPhones, R.layout.item_phone);
        grid.setAdapter(phoneAdapter);
        grid.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.start(this);
                break;
        }
    }

    @Override
    public void itemClick(int pos) {
        mPhones.clear();
        scrollView.scrollTo(0, 20);
        // Only the first DeviceBean of the chosen brand is shown. Its title labels the grid, and
        // its data replaces mPhones, which the grid adapter reads.
        DeviceBean deviceBean = mData.get(pos).getDevice().get(0);
        tvPhoneTitle.setText(deviceBean.getTitle());
        mPhones.addAll(deviceBean.getData());
        phoneAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadDialog(String msg) {
        super.showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        super.hideDialog();
    }

    @Override
    public void getDeviceList(List<DeviceList> list) {
        mData.clear();
        mData.addAll(list);
        for (DeviceList device : list) {
            mPhoneModels.add(device.getBrand());
        }
        phoneModelAdapter.updata(mPhoneModels);

        // Reads the first device group of the first brand, so the presenter must supply at least
        // one brand with at least one group.
        DeviceBean deviceBean = mData.get(0).getDevice().get(0);
        mPhones.clear();
        mPhones.addAll(deviceBean.getData());
        phoneAdapter.notifyDataSetChanged();
        tvPhoneTitle.setText(deviceBean.getTitle());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes mPhones, which holds the phones of the brand on screen.
        ChooseTroubleActivity.start(this, mPhones.get(position).getD_id());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the title view, which takes only the request code and the grant
        // results.
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

}
