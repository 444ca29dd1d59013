/*
 * Shows one shop's main page as a vertical list of sections backed by mData, fed by a presenter
 * that calls back through the view interface. Setup runs in two steps: initData creates the list
 * and takes the shop cid from the host activity, then initView builds the adapter over that same
 * list and starts the presenter with the cid. Adapter clicks on banners, goods and "more" links
 * each open another screen.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.bean.SchoolsShopMainBean;
import dalneria.gingkgoschool.helper.BannerHelp;
import dalneria.gingkgoschool.presenter.SchoolShopMainPresenter;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolGoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopGoodsClassityDetailsActivity;
import dalneria.gingkgoschool.ui.adapter.SchoolShopAdapter;
import dalneria.gingkgoschool.ui.fragment.view_impl.ISchoolShopMainView;

public class SchoolShopMainFragment extends BaseFragment implements SchoolShopAdapter.OnSchoolShopAdapterClickListener, ISchoolShopMainView {
    private String mCid;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private SchoolShopAdapter mAdapter;
    private List<SchoolsShopMainBean> mData;
    private SchoolShopMainPresenter mPresenter;

    private static SchoolShopMainFragment fragment = null;

    /**
     * Each shop screen gets its own fragment, holding that shop's cid.
     */
    public static SchoolShopMainFragment newInstance(String cid) {
        SchoolShopMainFragment fragment = new SchoolShopMainFragment();
        fragment.mCid = cid;
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_shop_main;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // Overwrites the cid passed to newInstance with the host's; the host must be a
        // SchoolShopActivity or this cast throws ClassCastException.
        mCid = ((SchoolShopActivity) mActivity).mCid;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The adapter shares mData by reference, so rows change by editing mData and then calling
        // notifyDataSetChanged.
        mAdapter = new SchoolShopAdapter(mActivity, mData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Needs mCid from initData, so initData must have run before initView.
        mPresenter = new SchoolShopMainPresenter(this, mCid);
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
    public void getSchoolShopMainList(List<SchoolsShopMainBean> list) {
        // An empty list leaves the current rows and scroll position as they are; a non-empty one
        // replaces every row and scrolls back to the top.
        if (list.size() > 0) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);

        }
    }


    @Override
    public void bannerClick(BannerBean bean) {
        BannerHelp.getInstance().setBannerBean(bean, mActivity);
    }

    @Override
    public void goodsClick(SchoolShopGoodsBean bean) {
        SchoolGoodsDetailsActivity.start(mActivity, bean.getPro_id(), bean.getStore_id());
    }

    @Override
    public void checkMore(String cid, String name) {
        // Passes the shop's own cid along with the tapped section's cid and name, so the next
        // screen gets both.
        SchoolShopGoodsClassityDetailsActivity.start(mActivity, mCid, cid, name);
    }

    @Override
    public void noGoods() {
        tvEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
