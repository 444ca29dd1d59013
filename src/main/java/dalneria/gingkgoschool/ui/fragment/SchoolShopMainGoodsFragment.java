/*
 * Shows a shop's goods in a two-column staggered grid with pull-to-refresh and load-more, asking a
 * presenter for pages of eight items. Paging state lives in mPage and the refresh and loadMore
 * flags: onRefresh and onLoadMore set them and ask the presenter for a page, getSchoolShopList
 * reads and clears them when the page arrives, and cancel ends the spinner when it does not. The
 * request map built in initData is handed to the presenter in initView, so initData must run
 * first.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.presenter.SchoolShopGoodsPresenter;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolGoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.adapter.SchoolShopMainGoodsAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolShopMainGoodsFragmentView;

public class SchoolShopMainGoodsFragment extends BaseFragment implements OnRershItemClickListener, XRecyclerView.LoadingListener, ISchoolShopMainGoodsFragmentView {
    /**
     * Static, so every instance shares one cid; newInstance and initData both write it, and the
     * last write wins.
     */
    private static String mCid;
    private static SchoolShopMainGoodsFragment fragment = null;
    private final String TAG = "SchoolShopMainGoodsFragment";
    int mPage = 1;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    private SchoolShopMainGoodsAdapter mAdapter;
    private List<SchoolShopGoodsBean> mData;
    /**
     * Request parameters sent with each page: is_new is 0 here, where the new-goods fragment sends
     * 1; store_id is the shop; page_num is the page size as text.
     */
    private Map<String, String> mParems;
    private SchoolShopGoodsPresenter mPresenter;
    boolean refresh;
    boolean loadMore;

    /**
     * Each shop screen gets its own fragment.
     */
    public static SchoolShopMainGoodsFragment newInstance(String cid) {
        mCid = cid;
        fragment = new SchoolShopMainGoodsFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_shop_main_goods;
    }

    @Override
    protected void initData() {
        mCid = ((SchoolShopActivity) mActivity).mCid;
        mData = new ArrayList<>();
        mParems = new HashMap<>();
        mParems.put("is_new", "0");
        mParems.put("store_id", mCid);
        mParems.put("page_num", "8");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mAdapter = new SchoolShopMainGoodsAdapter(mActivity, mData, this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
//        设置刷新样式
        recyclerView.setLoadingMoreProgressStyle(18);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
//        设置监听
        recyclerView.setLoadingListener(this);
//        设置空view
        recyclerView.setEmptyView(tv_empty);
//        初始化P层
        mPresenter = new SchoolShopGoodsPresenter(this, mParems);
    }

    @Override
    public void onItemClik(int pos) {
        // pos indexes mData directly, so the adapter must report positions into that list.
        SchoolShopGoodsBean bean = mData.get(pos);
        SchoolGoodsDetailsActivity.start(mActivity, bean.getPro_id(), bean.getStore_id());
    }

    @Override
    public void getSchoolShopList(List<SchoolShopGoodsBean> list) {
        // A refresh reply replaces the list: old rows are dropped and load-more is turned back on
        // in case an empty page had turned it off.
        if (refresh) {
            recyclerView.refreshComplete();
            refresh = !refresh;
            mData.clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
            loadMore = !loadMore;
            // An empty load-more page turns load-more off. For example, pages of 8, 8 and 3 rows
            // leave 19 rows shown with load-more still on; a following empty page then switches it
            // off.
            if (list==null||list.size() == 0) {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        // With neither flag set, as for the first page, rows are appended to whatever mData
        // already holds.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 lets the next load-more ask for page 2.
        mPage = 1;
        refresh = true;
        mPresenter.setPage(mPage);
    }

    @Override
    public void onLoadMore() {
        Log.e(TAG, "onLoadMore: " + mPage);
        // A pull whose reply failed is still set: a failed refresh must not clear this page, and
        // a failed load-more asks for its page again.
        refresh = false;
        if (!loadMore)
            mPage++;
        loadMore = true;
        mPresenter.setPage(mPage);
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
    public void cancel() {
        // Ends only the spinner; the flags stay set for onLoadMore to read.
        if (refresh) {
            recyclerView.refreshComplete();
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
        }
    }
}
