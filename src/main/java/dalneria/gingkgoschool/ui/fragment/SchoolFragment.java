package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.SchoolExclusiveShopBean;
import dalneria.gingkgoschool.bean.SchoolMainBean;
import dalneria.gingkgoschool.bean.SchoolMainGoodsBean;
import dalneria.gingkgoschool.bean.SchoolMainHtmlBean;
import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.helper.BannerHelp;
import dalneria.gingkgoschool.presenter.SchoolMainPresenter;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolGoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.adapter.SchoolAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnSchoolMainItemClickListener;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolMainView;
import dalneria.gingkgoschool.ui.view.UnderdevelopmentPopWindow;

/**
 * 校园圈: the campus home sections (banner, store tiles, recommended and hot goods, shops, the
 * exclusive shop) of the chosen school, pulled down to reload and up to load the next page.
 */
public class SchoolFragment extends BaseFragment implements ISchoolMainView, OnSchoolMainItemClickListener, XRecyclerView.LoadingListener {
    private TextView tvSchoolName;
    private XRecyclerView recyclerView;
    private View mRoot;
    private List<SchoolMainBean> mData;
    private SchoolAdapter mAdapter;
    private SchoolMainPresenter mPresenter;
    private Map<String, String> mParems;
    /**
     * Set by onResult, which can come before this tab's view exists; otherwise the school stored
     * in AppConstants is used.
     */
    private String mSchoolId, mSchoolName;
    int mPage = 1;
    boolean refresh;
    boolean loadMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected void initData() {
        if (mSchoolId == null) {
            mSchoolId = AppConstants.getInctance().mSchoolId;
            mSchoolName = AppConstants.getInctance().mSchoolName;
        }
        mData = new ArrayList<>();
        mParems = new HashMap<>();
        mParems.put("school", mSchoolId);
        mParems.put("page", "1");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRoot = view;
        mPage = 1;
        tvSchoolName = view.findViewById(R.id.tv_school_name);
        recyclerView = view.findViewById(R.id.recyclerView);
        if (!TextUtils.isEmpty(mSchoolName)) {
            tvSchoolName.setText(mSchoolName);
        }
        mAdapter = new SchoolAdapter(mActivity, mData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingMoreProgressStyle(18);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        recyclerView.setEmptyView(view.findViewById(R.id.tv_empty));
        // The presenter loads page 1 as soon as it is built.
        mPresenter = new SchoolMainPresenter(this, mParems);
    }

    /**
     * The school chosen in ChooseSchoolActivity: shows its name and reloads from page 1.
     */
    public void onResult(String schoolName, String schoolId) {
        mSchoolName = schoolName;
        mSchoolId = schoolId;
        if (mPresenter == null || tvSchoolName == null) {
            return;
        }
        tvSchoolName.setText(schoolName);
        mPage = 1;
        refresh = false;
        loadMore = false;
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        recyclerView.setLoadingMoreEnabled(true);
        mPresenter.setSchool(schoolId);
    }

    @Override
    public void getSchoolMainData(List<SchoolMainBean> list) {
        // A refresh replaces the sections; the cached child adapters go with them.
        if (refresh) {
            recyclerView.refreshComplete();
            refresh = false;
            mData.clear();
            mAdapter.clear();
            recyclerView.setLoadingMoreEnabled(true);
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
            loadMore = false;
            // An empty page means the end was reached.
            if (list == null || list.size() == 0) {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancel() {
        // Stops whichever indicator is pending; the flags stay so the coming result is handled in
        // the right mode.
        if (refresh) {
            recyclerView.refreshComplete();
        }
        if (loadMore) {
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        refresh = true;
        mPresenter.setPage(mPage);
    }

    @Override
    public void onLoadMore() {
        loadMore = true;
        mPage++;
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

    /**
     * Collecting a shop has no server call; it shows the under-development notice.
     */
    @Override
    public void collection(SchoolExclusiveShopBean bean) {
        UnderdevelopmentPopWindow popWindow = new UnderdevelopmentPopWindow(mActivity);
        popWindow.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
    }

    @Override
    public void goodsClick(SchoolMainGoodsBean bean) {
        SchoolGoodsDetailsActivity.start(mActivity, bean.getPro_id(), bean.getStore_id());
    }

    /**
     * A store tile opens that store.
     */
    @Override
    public void htmlClick(SchoolMainHtmlBean bean) {
        SchoolShopActivity.start(mActivity, bean.getStore_id());
    }

    @Override
    public void shopClick(SchoolShopBean bean) {
        SchoolShopActivity.start(mActivity, bean.getStore_id());
    }

    @Override
    public void exclusiveShopsClick(SchoolExclusiveShopBean bean) {
        SchoolShopActivity.start(mActivity, bean.getStore_id());
    }

    @Override
    public void bannerClick(BannerBean bean) {
        BannerHelp.getInstance().setBannerBean(bean, mActivity);
    }
}
