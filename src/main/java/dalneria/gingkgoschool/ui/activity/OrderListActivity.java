/*
 * Shows the user's orders in a paged pull-to-refresh list and acts on each row's button. The
 * adapter calls back through orderDeal and itemClick, and the presenter answers through
 * getOrderList, getCancalReasonList and cancel. The refresh and loadMore flags record which kind
 * of request is pending, so getOrderList knows whether to replace rows or append them. mPage holds
 * the page last requested, and mOrderId holds the order whose button was pressed last, for the
 * cancel flow.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.presenter.OrderListPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IOrderListView;
import dalneria.gingkgoschool.ui.adapter.OrderListAdapter;
import dalneria.gingkgoschool.ui.view.CancalReasonPop;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;

public class OrderListActivity extends AppCompatBaseActivity implements XListView.IXListViewListener, IOrderListView, OrderListAdapter.OnViewClickListener {

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.list_order)
    XListView mListView;
    @Bind(R.id.ll_root)
    View llRoot;
    @Bind(R.id.tv_empty_order)
    View emptyView;
    private OrderListPresenter mPresenter;
    private OrderListAdapter mAdapter;
    private List<OrdelListBean> mData;
    /**
     * Page numbers start at 1; onRefresh resets the count and onLoadMore advances it.
     */
    private int mPage = 1;
    boolean refresh;
    boolean loadMore;
    String mOrderId;

    public static void start(Context context){
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int contentView() {
        return R.layout.activity_orderlist;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        mAdapter = new OrderListAdapter(this, mData, R.layout.item_order);
        mAdapter.setOnViewClickListener(this);
    }

    @Override
    public void initView() {
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        // The list shows emptyView whenever the adapter has no rows.
        mListView.setEmptyView(emptyView);

        mPresenter = new OrderListPresenter(this);
    }

    @Override
    public void getOrderList(List<OrdelListBean> list) {
        // A reply can arrive after the views are unbound; at that point mListView is null and the
        // reply is dropped.
        if(mListView == null){
            return;
        }
        // With neither flag set this is a plain load, so it replaces the rows. Fewer than 8 rows
        // counts as the only page: 5 rows turns load-more off, while 8 or more turns it on and
        // sets the footer text.
        if (!refresh && !loadMore) {
            mPage = 1;
            mData.clear();
            if (list.size() < 8) {
                mListView.setPullLoadEnable(false);
            }else {
                mListView.setPullLoadEnable(true);
                mListView.setFooterText("查看更多",true
                );
            }
        }
        // A refresh clears its flag and the old rows before the new first page is appended below.
        if (refresh) {
            mPage = 1;
            mListView.stopRefresh();
            refresh = !refresh;
            mData.clear();
        }
        // A load-more stops the footer spinner and clears its flag; an empty page only shows a
        // toast and sets the footer text.
        if (loadMore) {
            mListView.stopLoadMore();
            loadMore = !loadMore;
            if (list == null || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                mListView.setFooterText("没有更多数据",true);
            }
        }
        // Every path ends here, so a plain load or refresh shows just this page and a load-more
        // adds to what is there.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCancalReasonList(List<CancelReasonBean> list) {
        CancalReasonPop pop = new CancalReasonPop(this, list);
        pop.setOnReasonListener(new CancalReasonPop.OnReasonListener() {
            @Override
            public void trounle(String id) {
                // The chosen reason id cancels the order that orderDeal stored in mOrderId.
                mPresenter.cancalOrder(mOrderId, id);
            }
        });
        pop.showAtLocation(llRoot, Gravity.CENTER,0,0);
    }

    /**
     * Stops whichever indicator is running but, unlike getOrderList, leaves refresh and loadMore
     * set.
     */
    @Override
    public void cancel() {
        if (mListView == null) {
            return;
        }
        if (refresh) {
            mListView.stopRefresh();
        }
        if (loadMore) {
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, whatever page was loaded before.
        mPage = 1;
        refresh = true;
        mPresenter.getOrderList(mPage);
    }

    @Override
    public void onLoadMore() {
        // A load-more whose reply failed is still set, so the retry asks for the same page.
        if (!loadMore)
            mPage++;
        loadMore = true;
        mPresenter.getOrderList(mPage);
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
    public void orderDeal(OrdelListBean ordelListBean) {
        mOrderId = ordelListBean.getOid();
        // The action is chosen by the button's exact title, and a title that matches no case does
        // nothing. The first case only fetches cancel reasons, while the third and fourth start
        // screens with REQUESTCODE, so their return reloads the list.
        switch (ordelListBean.getButton_title()) {
            case "取消":
                mPresenter.getCancalReason();
                break;
            case "付款":
                // Passes the row's repair price and the fixed "1" argument along with the order
                // id.
                PayforMaintainActivity.start(this, mOrderId,  ordelListBean.getRepair_price(),"1");
                break;
            case "去评价":
                MaintainEvaluateActivity.start(this,REQUESTCODE,mOrderId);
                break;
            case "详情":
               // Opening details needs a login; otherwise the login dialog is shown instead.
               if(!AppUtils.IsLogin()){
                    showLoginDialog(this);
                    return;
                }
                OrderDetailsActivity.start(this,ordelListBean.getOid(),REQUESTCODE);
                break;


        }
    }
    /**
     * Own code 11, separate from OrderDetailsActivity.REQUESTCODE (1331); onActivityResult also
     * accepts 11111.
     */
    private final int REQUESTCODE = 11;
    @Override
    public void itemClick(String orderId) {
        // Same login check as the details button before opening the details screen.
        if(!AppUtils.IsLogin()){
            showLoginDialog(this);
            return;
        }
        OrderDetailsActivity.start(this,orderId,REQUESTCODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        title.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads page 1 as a plain load whatever resultCode is; getOrderList resets mPage.
        if(requestCode == REQUESTCODE||requestCode == 11111){
            // getOrderList is called with literal page 1, so it skips whatever page the list had
            // reached.
            mPresenter.getOrderList(1);
        }
    }
}
