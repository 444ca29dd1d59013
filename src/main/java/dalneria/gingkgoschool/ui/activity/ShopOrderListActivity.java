/*
 * Shows the user's shop orders in tabs of a radio group, with paging and per-order actions.
 * chargType maps the checked radio index to an order type, which is handed to
 * ShopOrderListPresenter; pages come back through getShopOrderList, which either replaces or
 * appends to mData, the list the adapter shows. Adapter callbacks start payment, detail or
 * evaluation screens, confirm orders through the presenter, or open a cancel-reason popup that
 * fills mPrams before canselOrder is called.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.bean.ShopOrderListBean;
import dalneria.gingkgoschool.presenter.ShopOrderListPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopOrderListView;
import dalneria.gingkgoschool.ui.adapter.ShopOrderListAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.ShopOrderListAdapterListener;
import dalneria.gingkgoschool.ui.view.CancalReasonPop;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopOrderListActivity extends AppCompatBaseActivity implements IShopOrderListView, ShopOrderListAdapterListener
        , RadioGroup.OnCheckedChangeListener ,XListView.IXListViewListener{
    private ShopOrderListPresenter mPresenter;
    private int mType;
    /**
     * Request body for cancelling: canselOrder stores the order id under "id" and the popup
     * callback adds "reason" before sending it.
     */
    private Map<String,String> mPrams;
    private List<CancelReasonBean> mCancelReasonList;
    private ShopOrderListAdapter mListAdatater;

    @Bind(R.id.list_order)
    XListView listOrder;
    @Bind(R.id.tv_empty_order)
    View tvEmpty;
    @Bind(R.id.ll_root)
    View llRoot;
    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    public static final int INIT_INDEX_0 = 0;
    public static final int INIT_INDEX_1 = 1;
    public static final int INIT_INDEX_2 = 2;
    public static final int INIT_INDEX_3 = 3;
    public static final int INIT_INDEX_4 = 4;
    public static final String INIT_INDEX = "initIndex";
    List<ShopOrderListBean> mData;
    String TAG = "ShopOrderListActivity";
    /**
     * Set by onRefresh and onLoadMore and switched back by getShopOrderList once a result arrives;
     * when both are false a result is treated as a fresh first page.
     */
    boolean refresh,loadMore;
    private int mPage=1;

    @Override
    public int contentView() {
        return R.layout.activity_shop_order_list;
    }

    public static void start(Context context,int type) {
        Intent intent = new Intent(context, ShopOrderListActivity.class);
        intent.putExtra(INIT_INDEX,type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Without the extra, index 3 is used, which chargType maps to type 4; initView later reads
        // that mType to build the presenter.
        int index = getIntent().getIntExtra(INIT_INDEX, INIT_INDEX_3);
        chargType(index);
        Log.e(TAG, "initData: "+index );
        RadioButton childAt = (RadioButton) radioGroup.getChildAt(index);
        // The button is checked before the listener is attached, so onCheckedChanged does not run
        // now, while mData and the adapter are still unset.
        childAt.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);

        // Each reason id is its list position as a string, which showPop relies on to turn a
        // chosen id back into an index.
        mCancelReasonList = new ArrayList<>();
        mCancelReasonList.add(new CancelReasonBean("0","不想拍了"));
        mCancelReasonList.add(new CancelReasonBean("1","想买其他型号"));
        mCancelReasonList.add(new CancelReasonBean("2","地址填错了"));
        mCancelReasonList.add(new CancelReasonBean("3","其他原因"));

        mPrams = new HashMap<>();
        mData = new ArrayList<>();
        // The boolean is true only for index 4; onCheckedChanged later sets the same flag from
        // whether radio_all is the checked id.
        mListAdatater = new ShopOrderListAdapter(
                this, mData, R.layout.item_shop_order, index == INIT_INDEX_4, this);
    }

    @Override
    public void initView() {
        listOrder.setPullRefreshEnable(false);
        listOrder.setXListViewListener(this);
        listOrder.setAdapter(mListAdatater);
        listOrder.setEmptyView(tvEmpty);
        mPresenter = new ShopOrderListPresenter(this,mType);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        mData.clear();
        mListAdatater.changeType(checkedId==R.id.radio_all);
        mListAdatater.notifyDataSetChanged();
        // The position of the checked button, not its id, feeds chargType, e.g. the second button
        // gives index 1 and type 2.
        chargType(group.indexOfChild(group.findViewById(checkedId)));
        mPresenter.setType(mType);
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
    public void getShopOrderList(List<ShopOrderListBean> list) {
        // A result that answers neither gesture replaces the list; with fewer than 8 items
        // load-more is switched off, otherwise it is enabled with a footer prompt, e.g. 5 orders
        // leave no footer while 8 or more show one.
        if (!refresh&&!loadMore){
            mPage=1;
            mData.clear();
            if (list.size()<8){
                listOrder.setPullLoadEnable(false);
            }else{
                listOrder.setPullLoadEnable(true);
                listOrder.setFooterText("查看更多",true);
            }
        }
        if (refresh){
            mPage=1;
            listOrder.stopRefresh();
            refresh = !refresh;
            mData.clear();
        }
        if (loadMore){
            listOrder.stopLoadMore();
            loadMore = !loadMore;
            // An empty or null page after a load-more keeps the existing rows and only shows a
            // toast and changes the footer text.
            if (list==null||list.size()==0){
                AppUtils.showToast("亲，没有更多数据哦！");
                listOrder.setFooterText("没有更多数据",true);
            }
        }
        if (list != null)
            mData.addAll(list);
        mListAdatater.notifyDataSetChanged();
    }

    @Override
    public void canselOrder(ShopOrderListBean shopOrderListBean) {
        mPrams.put("id",shopOrderListBean.getS_order_id());
        showPop();
    }

    @Override
    public void payfor(ShopOrderListBean shopOrderListBean) {
        PayforShopActivity.start(this,shopOrderListBean.getS_order_id(), "3",shopOrderListBean.getStore_id(),true);
    }

    @Override
    public void orderDetails(ShopOrderListBean shopOrderListBean) {
        ShopOrderDetailsActivity.start(this,shopOrderListBean.getS_order_id());
    }

    @Override
    public void checkLogistics(ShopOrderListBean shopOrderListBean) {
        AppUtils.showToast("查看物流");
    }

    @Override
    public void confire(ShopOrderListBean shopOrderListBean) {
        mPresenter.confire(shopOrderListBean.getS_order_id());
    }

    @Override
    public void evaluate(ShopOrderListBean shopOrderListBean) {
        // Only the first product of the order is serialised to JSON for the evaluation screen.
        AddEvaluateActivity.start(this,mGson.toJson(shopOrderListBean.getProducts().get(0)), shopOrderListBean.getS_order_id(),11,shopOrderListBean.getStore_id());
    }

    public void showPop(){
        CancalReasonPop pop = new CancalReasonPop(this, mCancelReasonList);
        pop.setOnReasonListener(new CancalReasonPop.OnReasonListener() {
            @Override
            public void trounle(String id) {
                // The chosen id is parsed as an integer and used as a position in
                // mCancelReasonList, e.g. "2" selects the third reason.
                CancelReasonBean cancelReasonBean = mCancelReasonList.get(Integer.valueOf(id));
                mPrams.put("reason",cancelReasonBean.getReason_title());
                mPresenter.canselOrder(mPrams);
            }
        });
        pop.showAtLocation(llRoot, Gravity.CENTER,0,0);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return with request code 11111 or 11 the current type is handed to the presenter
        // again, the same call a tab change makes.
        if (requestCode == 11111||requestCode==11)
            mPresenter.setType(mType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Maps a radio index to the order type the presenter uses: 0 to 1, 1 to 2, 2 to 3, 3 to 4 and
     * 4 to 0; any other index leaves mType unchanged.
     */
    private void chargType(int index){
        switch (index){
            case INIT_INDEX_0:
                mType = 1;
                break;
            case INIT_INDEX_1:
                mType = 2;
                break;
            case INIT_INDEX_2:
                mType = 3;
                break;
            case INIT_INDEX_3:
                mType = 4;
                break;
            case INIT_INDEX_4:
                mType = 0;
                break;
        }
    }

    @Override
    public void cancel() {
        if (refresh)
            listOrder.stopRefresh();
        if (loadMore)
            listOrder.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        mPage=1;
        refresh=true;
        mPresenter.setPage(mPage);
        // With refresh just set, this cancel() stops the pull-refresh indicator straight away,
        // while the flag stays set for the incoming result.
        cancel();
    }

    @Override
    public void onLoadMore() {
        loadMore=true;
        // The page number grows by one per load-more gesture, e.g. from 1 to 2, and is reset to 1
        // on refresh or on a fresh first page.
        mPage++;
        mPresenter.setPage(mPage);
    }
}
