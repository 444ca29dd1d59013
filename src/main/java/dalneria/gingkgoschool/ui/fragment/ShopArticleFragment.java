/*
 * Lists articles from a shop search in a pull-to-refresh list whose paging goes through the host
 * ShopSearchResultActivity: onRefresh and onLoadMore pass it a page number through setPage, and
 * setData takes each page of results. The refresh and loadMore flags tell setData whether to start
 * over or append, and a page shorter than 15 rows is treated as the last. Tapping a row opens that
 * article's details.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.ui.activity.ArticleDetailsActivity;
import dalneria.gingkgoschool.ui.activity.ShopSearchResultActivity;
import dalneria.gingkgoschool.ui.adapter.ShopArtcleAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopArticleFragment extends BaseFragment implements XListView.IXListViewListener, OnRershItemClickListener {
    private ShopSearchResultActivity mContext;
    @Bind(R.id.list_shop)
    XListView mListView;
    @Bind(R.id.tv_empty)
    View tv_empty;
    private List<ArticleDetailsBean> mData;
    private ShopArtcleAdapter mAdapter;
    private int mPage = 1;
    boolean refresh;
    boolean loadMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_article;
    }

    @Override
    protected void initData() {
        // Uses the bound list view, so views must be bound before initData; the cast below needs
        // the host to be a ShopSearchResultActivity.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setEmptyView(tv_empty);
        mData = new ArrayList<>();
        mContext = (ShopSearchResultActivity) getActivity();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Relies on mContext and mData from initData.
        mAdapter = new ShopArtcleAdapter(mContext, mData, R.layout.item_shop_result_article, this);
        mListView.setAdapter(mAdapter);
    }

    public void setData(List<ArticleDetailsBean> list){
        if (!refresh&&!loadMore){
            mData.clear();
            // On a load that no pull started, fewer than 15 rows disables pull-to-load; 15 or more
            // enables it and sets the footer prompt.
            if (list.size()<15){
                this.mListView.setPullLoadEnable(false);
            } else {
                this.mListView.setPullLoadEnable(true);
                this.mListView.setFooterText("查看更多", true);

            }
        }
        if (refresh) {
            mPage=1;
            mListView.stopRefresh();
            refresh = !refresh;
            mData.clear();
        }
        if (loadMore) {
            mListView.stopLoadMore();
            loadMore = !loadMore;
            // An empty load-more page only changes the footer text and shows a toast; pull-to-load
            // stays enabled.
            if (list==null||list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                this.mListView.setFooterText("没有更多数据", true);
            }
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        mPage=1;
        refresh = true;
        mContext.setPage(mPage);
        // Runs with refresh already true, so it stops the refresh spinner right after the request
        // is made.
        cancel();
    }

    @Override
    public void onLoadMore() {
        loadMore = true;
        // Increments on every call, so two load-mores before any reply ask for two pages ahead.
        mPage++;
        mContext.setPage(mPage);
    }
    public void cancel() {
        if (refresh) {
            mListView.stopRefresh();
        }
        if (loadMore) {
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onItemClik(int pos) {
        ArticleDetailsBean articleDetailsBean = mData.get(pos);
        ArticleDetailsActivity.start(mActivity,articleDetailsBean.getA_id());
    }
}
