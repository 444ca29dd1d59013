/*
 * Shows a shop's newest goods in a two-column staggered grid with pull-to-refresh and load-more,
 * eight per page. onRefresh and onLoadMore record which pull is pending in the refresh and
 * loadMore flags and ask the presenter for mPage; getSchoolShopList uses those flags to decide
 * whether to reset, append or stop paging, and cancel closes a spinner when no page comes back.
 * initData must run before initView, since the presenter is built from the map and list created
 * there.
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

public class SchoolShopMainNewGoodsFragment extends BaseFragment implements OnRershItemClickListener, XRecyclerView.LoadingListener, ISchoolShopMainGoodsFragmentView {
    /**
     * Static: one cid for all instances, written by newInstance and again by initData from the
     * host SchoolShopActivity.
     */
    private static String mCid;
    private static SchoolShopMainNewGoodsFragment fragment = null;
    private final String TAG = "SchoolShopMainNewGoodsFragment";
    int mPage = 1;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    private SchoolShopMainGoodsAdapter mAdapter;
    private List<SchoolShopGoodsBean> mData;
    private Map<String, String> mParems;
    private SchoolShopGoodsPresenter mPresenter;
    boolean refresh;
    boolean loadMore;

    /**
     * Each shop screen gets its own fragment.
     */
    public static SchoolShopMainNewGoodsFragment newInstance(String cid) {
        mCid = cid;
        fragment = new SchoolShopMainNewGoodsFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_shop_main_new;
    }

    @Override
    protected void initData() {
        mCid = ((SchoolShopActivity) mActivity).mCid;
        mData = new ArrayList<>();
        mParems = new HashMap<>();
        // The only request value that differs from the goods fragment's map; page_num 8 matches
        // the size check in getSchoolShopList.
        mParems.put("is_new", "1");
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
        recyclerView.setEmptyView(tv_empty);
//        初始化P层
        mPresenter = new SchoolShopGoodsPresenter(this, mParems);
    }

    @Override
    public void onItemClik(int pos) {
        // pos is used as an index into mData as it is.
        SchoolShopGoodsBean bean = mData.get(pos);
        SchoolGoodsDetailsActivity.start(mActivity, bean.getPro_id(), bean.getStore_id());
    }

    @Override
    public void getSchoolShopList(List<SchoolShopGoodsBean> list) {
        // Neither flag set means a reply not started by a pull, such as the first page: it
        // replaces the list instead of adding to it.
        if (!refresh && !loadMore) {
            mData.clear();
            // a first page shorter than page_num means there is nothing more to load
            if (list.size() < 8) {
                // For example, a first page of 5 rows turns load-more off, while a page of 8
                // leaves it on.
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        if (refresh) {
            recyclerView.refreshComplete();
            refresh = !refresh;
            // A refresh reply drops the old rows and re-enables load-more, which an earlier short
            // or empty page may have switched off.
            mData.clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
            loadMore = !loadMore;
            // An empty load-more page ends paging; for example, pages of 8, 8 and 0 rows leave 16
            // rows with load-more off.
            if (list == null || list.size() == 0) {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Page 1 again, so the following load-more asks for page 2.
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
        // Stops only the spinner of the pending pull; the flags are left for onLoadMore to read.
        if (refresh) {
            recyclerView.refreshComplete();
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
        }
    }
}
