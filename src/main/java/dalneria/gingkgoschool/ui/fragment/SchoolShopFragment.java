/*
 * Shows shop search results in a pull-to-refresh XListView hosted by SchoolSearchResultActivity.
 * Refresh and load-more gestures only set a flag and a page number and pass the page to the
 * activity through setPage. The results come back through setData, which uses those flags to
 * decide whether to replace or append the data. Tapping a row opens SchoolShopActivity for that
 * row's store id.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopSearchBean;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolSearchResultActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.adapter.SchoolShopsSearchAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 店铺
 */

public class SchoolShopFragment extends BaseFragment implements XListView.IXListViewListener, OnRershItemClickListener {
    @Bind(R.id.list_shop)
    XListView mListView;
    @Bind(R.id.tv_empty)
    View tvEmpty;
    /**
     * The page counter is 1-based: refresh resets it to 1 and load more increments it before the
     * activity is told.
     */
    private int mPage = 1;
    private SchoolShopsSearchAdapter mAdapter;
    private List<SchoolShopSearchBean> mData;
    /**
     * Set by onRefresh or onLoadMore and cleared in setData, so each flag covers one request in
     * flight.
     */
    boolean refresh, loadMore;
    private SchoolSearchResultActivity mContext;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_article;
    }

    @Override
    protected void initData() {
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        // mData may already exist if setData delivered results before this fragment was
        // initialised.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The host must be SchoolSearchResultActivity; any other activity makes this cast throw.
        mContext = (SchoolSearchResultActivity) getActivity();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mListView.setEmptyView(tvEmpty);
        // The adapter wraps the same mData list, so setData's changes show once
        // notifyDataSetChanged runs.
        mAdapter = new SchoolShopsSearchAdapter(mContext, mData, R.layout.item_school_shop_search_result, this);
        mListView.setAdapter(mAdapter);

    }

    /**
     * 数据更新。
     *
     * @param list
     */
    public void setData(List<SchoolShopSearchBean> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A reply that comes before the tab is drawn is only kept; initView shows mData.
        if (mListView == null) {
            mData.clear();
            mData.addAll(list);
            return;
        }
        // A result not started by a gesture replaces the list. Fewer than 15 items turns load more
        // off; for example, 12 results show no footer, while 15 or more enable it with the "查看更多"
        // footer.
        if (!refresh && !loadMore) {
            mData.clear();
            // 设置查看更多模式
            if (list.size() < 15) {
                mListView.setPullLoadEnable(false);
            } else {
                mListView.setPullLoadEnable(true);
                mListView.setFooterText("查看更多", true);
            }

        }
        if (refresh) {
            mPage = 1;
            mListView.stopRefresh();
            // 清空集合
            refresh = refresh ? false : refresh;
            mData.clear();
        }
        if (loadMore) {
            mListView.stopLoadMore();
            // Inside this branch loadMore is true, so the expression yields false.
            loadMore = loadMore ? false : true;
            // An empty page keeps the existing rows and only changes the footer text; the adapter
            // is still notified below.
            if (list == null || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                mListView.setFooterText("没有更多数据", true);
            }
        }
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        // cancel runs right after, and with refresh now true it stops the refresh indicator at
        // once, before any data arrives.
        refresh = true;
        mContext.setPage(mPage);
        cancel();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        loadMore = true;
        // The page goes up before the activity is told, for example from 1 to 2 on the first load
        // more.
        mPage++;
        mContext.setPage(mPage);
    }

    // 停止加载与刷新
    public void cancel() {
        if (refresh) {
            mListView.stopRefresh();
        }
        if (loadMore) {
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onItemClik(int position) {
        // 发出点击事件的位置
        SchoolShopSearchBean bean = mData.get(position);
        SchoolShopActivity.start(mActivity,bean.getStore_id());
    }


}
