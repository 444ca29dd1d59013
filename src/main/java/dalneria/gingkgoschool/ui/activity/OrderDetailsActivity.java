/*
 * Shows one order on two tabs, order state first and order details second, and sends each
 * presenter result to the matching fragment. initData reads the order id from the intent and
 * builds both fragments. initView then uses that list and id to create the pager adapter and the
 * presenter. The presenter answers through orderDetails, orderTrouble, orderState and
 * getCancalReasonList, and orderDetails records mOid for later reloads. Cancel actions reach the
 * presenter through getCancalReason and cancalOrder, which use the intent's id.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.bean.OrderDetailsBean;
import dalneria.gingkgoschool.bean.OrderStateBean;
import dalneria.gingkgoschool.bean.OrderTroubleBean;
import dalneria.gingkgoschool.presenter.OrderDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderDetailsView;
import dalneria.gingkgoschool.ui.adapter.OrderPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.OrderDetailsFragment;
import dalneria.gingkgoschool.ui.fragment.OrderStateFragment;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.ViewUtils;

public class OrderDetailsActivity extends AppCompatBaseActivity implements IOrderDetailsView {
    public static final String ORDERID = "orderId";
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    // 订单详情
    private OrderDetailsFragment mOrderDetailsFragment;
    public OrderDetailsPresenter mPresenter;
    private String mOrderId;
    private List<Fragment> mViewList = new ArrayList<>();
    private OrderStateFragment mOrderStateFragment;
    /**
     * Public and non-final; when a screen started with this code returns, onActivityResult reloads
     * the details.
     */
    public static int REQUESTCODE = 1331;
    /**
     * Order id taken from the loaded details bean; it stays null until orderDetails has run, and
     * it is the id every reload passes.
     */
    String mOid;

    /**
     * A requestCode of 0 starts the screen without expecting a reply. Any other value, such as 11
     * from OrderListActivity, starts it for a result, so the caller's onActivityResult runs when
     * it closes.
     */
    public static void start(Activity context, String orderId, int requestCode){
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(ORDERID, orderId);
        if (requestCode == 0) {
            context.startActivity(intent);
        }else {
            context.startActivityForResult(intent,requestCode);
        }
    }

    @Override
    public int contentView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra(ORDERID);
        mOrderStateFragment = new OrderStateFragment();
        mOrderDetailsFragment = new OrderDetailsFragment();
        // The order of adds fixes the tab order: state at index 0, details at index 1.
        mViewList.add(mOrderStateFragment);
        mViewList.add(mOrderDetailsFragment);

    }

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        OrderPagerAdapter mAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mViewList, this, mTabLayout);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ViewUtils.reflex(mTabLayout, 60);
        // The presenter gets this view for callbacks and the order id read from the intent.
        mPresenter = new OrderDetailsPresenter(this, mOrderId);
        title.setOnFinishClickListener(new CommonTitleView.OnFinishClickListener() {
            @Override
            public void finish() {
                // Closing from the title bar hands back RESULT_OK together with the launching
                // intent, which still carries its orderId extra.
                setResult(RESULT_OK,getIntent());
                OrderDetailsActivity.this.finish();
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

    @Override
    public void orderDetails(OrderDetailsBean bean) {
        // Kept so that onActivityResult can reload by the id the server returned.
        mOid = bean.getOid();
        mOrderDetailsFragment.setOrderDetails(bean);
    }

    @Override
    public void orderTrouble(List<OrderTroubleBean> list) {
        mOrderDetailsFragment.setOrderTroubleBeans(list);
    }

    @Override
    public void orderState(List<OrderStateBean> list) {
        mOrderStateFragment.setData(list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The title view sees the permission result first, then the base class handles it.
        title.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes reload the details whatever resultCode is. Only a paid 11111 also calls
        // result() on the details fragment.
        if(requestCode == 11111){
            mPresenter.getOrderDetails(mOid);
            if (resultCode == RESULT_OK) mOrderDetailsFragment.result();
        }
        if(requestCode == REQUESTCODE) {
            mPresenter.getOrderDetails(mOid);
        }
    }

    @Override
    public void getCancalReasonList(List<CancelReasonBean> list) {
        // The details fragment shows the reasons; a chosen reason comes back through cancalOrder.
        mOrderDetailsFragment.showPop(list);
    }

    public void getCancalReason(){
        // Only starts the request; the reasons arrive later in getCancalReasonList.
        mPresenter.getCancalReason();
    }

    public void cancalOrder(String rid){
        // Cancels by the intent's id, mOrderId, not by mOid from the loaded bean.
        mPresenter.cancalOrder(mOrderId, rid);
    }
}
