/*
 * Shows one repair order: device name, brand and picture, the list of faults, price, order number,
 * time, address, any ratings, and a row of buttons chosen by the order status. The hosting
 * OrderDetailsActivity pushes data in through setOrderDetails and setOrderTroubleBeans, and calls
 * showPop and result later; button taps go back to that activity or start the pay or evaluate
 * screens. mAdapter is created in initData and attached in initView, so initData has to run first.
 * mOid and mMoney are stored by setOrderDetails and read by the click handler, so the buttons
 * expect setOrderDetails to have run.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.bean.OrderDetailsBean;
import dalneria.gingkgoschool.bean.OrderTroubleBean;
import dalneria.gingkgoschool.ui.activity.MaintainEvaluateActivity;
import dalneria.gingkgoschool.ui.activity.OrderDetailsActivity;
import dalneria.gingkgoschool.ui.activity.PayforMaintainActivity;
import dalneria.gingkgoschool.ui.adapter.OrderTroubleAdapter;
import dalneria.gingkgoschool.ui.view.CancalReasonPop;
import dalneria.gingkgoschool.ui.view.StarBar;

public class OrderDetailsFragment extends BaseFragment {
    /**
     * The list the adapter reads; it is refilled in place, so the adapter never needs a new
     * reference.
     */
    private List<OrderTroubleBean> mData;
    private OrderTroubleAdapter mAdapter;
    @Bind(R.id.iv_phone_icon)
    ImageView ivPhoneIcon;
    @Bind(R.id.tv_phone_name)
    TextView tvPhoneName;
    @Bind(R.id.tv_phone_color)
    TextView tvPhoneColor;
    @Bind(R.id.list_trouble)
    ListView listTrouble;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_payfor)
    TextView tvPayfor;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @Bind(R.id.ll_cancel_control)
    LinearLayout llCancelControl;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.rl_btn_control)
    View rlBtnControl;//按钮
    @Bind(R.id.ll_evaluate_control)
    View llEvaluateControl;//评价
    @Bind(R.id.star_bar_maintain)
    StarBar starBarMaintain;
    @Bind(R.id.star_bar_delivery)
    StarBar starBarDelivery;
    @Bind(R.id.tv_maintain_msg)
    TextView tvMaintainMsg;
    @Bind(R.id.tv_delivery_msg)
    TextView tvDeliveryMsg;
    /**
     * Set in initData by casting the base class field, so this fragment only works inside an
     * OrderDetailsActivity; any other host fails with a ClassCastException.
     */
    private OrderDetailsActivity mActivity;
    /**
     * Null until setOrderDetails runs; the pay and evaluate buttons pass it on.
     */
    private String mOid;
    private String TAG="OrderDetailsFragment";
    String mMoney;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mActivity = (OrderDetailsActivity) super.mActivity;
        mAdapter = new OrderTroubleAdapter(mActivity, mData, R.layout.item_order_trouble);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        listTrouble.setAdapter(mAdapter);

    }

    /**
     * Fills every order view from one bean and shows the buttons that fit its status, for example
     * status "4" shows the button row with only the pay button. Ratings are set first, and the
     * total price is written last for every status.
     */
    public void setOrderDetails(OrderDetailsBean orderDetailsBean) {
        mOid = orderDetailsBean.getOid();
        mMoney = orderDetailsBean.getEstimated_price();
        setStarBar(orderDetailsBean);
        tvPhoneColor.setText(orderDetailsBean.getBrand_name());
        tvPhoneName.setText(orderDetailsBean.getDevice_name());
        // If the device image fails to load, the launcher icon is shown instead.
        Glide.with(mActivity).load(orderDetailsBean.getDevice_img())
                .error(mActivity.getResources().getDrawable(R.mipmap.ic_launcher)).into(ivPhoneIcon);
        tvOrderNum.setText(orderDetailsBean.getOrder_sn());
        tvOrderTime.setText(orderDetailsBean.getAdd_time());
        tvAddress.setText(orderDetailsBean.getUser_address());
        // A switch on a String throws a NullPointerException when the status is null. Statuses "3"
        // and "7", and any value not listed, change no visibility, so the layout's state or that
        // of an earlier call remains.
        switch (orderDetailsBean.getOrder_status()) {
            //1：待接单2：待上门3：开始上门4：上门完毕5：客服跟进6：待评价7：维修完成,8已取消
            case "1"://能取消，
            // Status "1" falls through to here, so waiting and about-to-visit orders both offer
            // only cancel.
            case "2":
                rlBtnControl.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);

                tvPayfor.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                llCancelControl.setVisibility(View.GONE);
                break;
            case "3":
                break;
            case "4":
            // "4" and "5" share one branch: the visit is over, so only pay is offered.
            case "5":
                rlBtnControl.setVisibility(View.VISIBLE);
                tvPayfor.setVisibility(View.VISIBLE);

                tvCancel.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                llCancelControl.setVisibility(View.GONE);
                break;
            case "6":
                // getIs_comment() must not be null here. Leaving the switch early still runs the
                // total-money update at the end of this method.
                if (orderDetailsBean.getIs_comment().equals("1")) {
                    rlBtnControl.setVisibility(View.GONE);
                    break;
                }
                // An order waiting for review that has no comment yet offers only the evaluate
                // button.
                rlBtnControl.setVisibility(View.VISIBLE);
                tvPayfor.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.VISIBLE);
                llCancelControl.setVisibility(View.GONE);
                break;
            case "7":
                break;
            case "8"://取消
                Log.e(TAG, "setOrderDetails: rlBtnControl==GONE");
                // A cancelled order shows no buttons, only the cancel panel with the reason text.
                rlBtnControl.setVisibility(View.GONE);
                llCancelControl.setVisibility(View.VISIBLE);
                tvCancelReason.setText(orderDetailsBean.getCancel_title());
                break;
        }
        // moneyFormat gets the estimated price as a String, so it is shown as sent, with no
        // rounding.
        String money = String.format(mActivity.getResources().getString(R.string.moneyFormat), orderDetailsBean.getEstimated_price());
        tvTotalMoney.setText(money);
    }

    /**
     * 设置评论
     *
     * @param orderDetailsBean
     */
    private void setStarBar(OrderDetailsBean orderDetailsBean) {
        // The rating panel is hidden only when both star values are empty and is_comment is "0";
        // in every other case both star strings must hold numbers, since Float.valueOf rejects
        // empty text, and getIs_comment() must not be null.
        if (TextUtils.isEmpty(orderDetailsBean.getDelivery_star())
                && TextUtils.isEmpty(orderDetailsBean.getRepair_star())
                && orderDetailsBean.getIs_comment().equals("0")) {
            llEvaluateControl.setVisibility(View.GONE);
        } else {
            llEvaluateControl.setVisibility(View.VISIBLE);
            starBarDelivery.setIntegerMark(true);
            starBarDelivery.setNoTouch(true);
            starBarDelivery.setStarMark(Float.valueOf(orderDetailsBean.getDelivery_star()));
            tvDeliveryMsg.setText(orderDetailsBean.getDelivery_c());

            starBarMaintain.setIntegerMark(true);
            starBarMaintain.setNoTouch(true);
            starBarMaintain.setStarMark(Float.valueOf(orderDetailsBean.getRepair_star()));
            tvMaintainMsg.setText(orderDetailsBean.getRepair_c());
        }
    }

    /**
     * Replaces the fault list with a copy of the given items and redraws it; a null list throws in
     * addAll.
     */
    public void setOrderTroubleBeans(List<OrderTroubleBean> orderTroubleBeans) {
        mData.clear();
        mData.addAll(orderTroubleBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reached through the binder's listeners for the three button views.
     */
    @OnClick({R.id.tv_payfor, R.id.tv_cancel, R.id.tv_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payfor:
                PayforMaintainActivity.start(mActivity, mOid, mMoney,"1");
                break;
            case R.id.tv_cancel:
                // This only asks the activity for cancel reasons; the order is cancelled through
                // cancalOrder, which the listener in showPop calls once a reason is picked.
                mActivity.getCancalReason();

                break;
            case R.id.tv_evaluate:
                MaintainEvaluateActivity.start(mActivity, mActivity.REQUESTCODE, mOid);
                break;
        }
    }

    /**
     * Shows the cancel reason popup centred over llRoot and passes the chosen reason string
     * straight to the activity's cancalOrder.
     */
    public void showPop(List<CancelReasonBean> cancelReasonBeen) {


        CancalReasonPop cancalReasonPop = new CancalReasonPop(mActivity, cancelReasonBeen);
        cancalReasonPop.setOnReasonListener(new CancalReasonPop.OnReasonListener() {
            @Override
            public void trounle(String cancelReasonBean) {
                mActivity.cancalOrder(cancelReasonBean);
            }

        });
        cancalReasonPop.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * 支付成功
     */
    public void result() {
        // Skipped once the fragment is detached; otherwise shows a payment success message and
        // hides the button row, so this screen no longer offers pay.
        if (!isDetached()) {
            showCommonPop(llRoot, mActivity, "支付成功");
            rlBtnControl.setVisibility(View.GONE);
        }
    }

}
