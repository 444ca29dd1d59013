/*
 * Store home screen with a banner carousel, category tabs and a paged product list.
 * ClassifyPresenter supplies the categories through getClassifyList, and each tab selection resets
 * the page and passes the tab position plus one to StorePresenter as the type. StorePresenter
 * returns products through getSearchResult, which treats the result as a first load, a pull
 * refresh or a load-more, depending on the refresh and loadMore flags set in onRefresh and
 * onLoadMore. Banners arrive through getBannerList, and their clicks go to BannerHelp by index
 * into mBanner.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.oblaria.baselibrary.banner.Banner;
import com.oblaria.baselibrary.banner.BannerConfig;
import com.oblaria.baselibrary.banner.listener.OnBannerListener;
import com.oblaria.baselibrary.banner.loader.ImageLoader;
import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.Commodity;
import dalneria.gingkgoschool.helper.BannerHelp;
import dalneria.gingkgoschool.presenter.ClassifyPresenter;
import dalneria.gingkgoschool.presenter.StorePresenter;
import dalneria.gingkgoschool.ui.activity.ArticleDetailsActivity;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.ui.activity.StoreSearchActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IClassifyView;
import dalneria.gingkgoschool.ui.adapter.StoreAdapter;
import dalneria.gingkgoschool.ui.fragment.view_impl.IStoreView;
import dalneria.gingkgoschool.ui.view.MyXListView;
import dalneria.gingkgoschool.ui.view.UnderdevelopmentPopWindow;
import dalneria.gingkgoschool.ui.view.VipPopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;
import dalneria.gingkgoschool.utils.ViewUtils;

/**
 *
 * 商城fragment
 */

public class StoreFragment extends BaseFragment implements XListView.IXListViewListener, IStoreView, StoreAdapter.OnClickViewListener, IClassifyView,OnBannerListener {

    @Bind(R.id.list_shop)
    MyXListView mListView;
    @Bind(R.id.tablayout)
    XTabLayout mTabLayout;
    private List<Commodity> mData;
    private StoreAdapter adapter;
    private List<BannerBean> mBanner;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ll_root)
    View llRoot;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    //用于判断动态效果 是否为 下拉刷新 上拉加载
    boolean refresh, loadMore;
    /**
     * Starts at 1, goes up by one on each load-more, and returns to 1 on refresh or a tab change.
     */
    private int mPage = 1;
    private ClassifyPresenter mClassifyPresenter;
    private StorePresenter mPresenter;
    private String TAG = "StoreFragment";

    @Override
    public void getClassifyList(List<ClassiftyBean> list) {

        // Tabs are added in list order, so tab position i later maps to type i + 1.
        for (int i = 0; i < list.size(); i++) {

            mTabLayout.addTab(mTabLayout.newTab().setText(list.get(i).getHardware()));
        }
    }

    private void initTab() {
        ViewUtils.xReflex(mTabLayout, 10);
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mPage = 1;
                // The first tab is type 1, the second type 2, and so on.
                mPresenter.setType(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mPage = 1;
        // Pull-to-refresh is off here; the load-more footer is switched on or off later in
        // getSearchResult.
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        initTab();
        mPresenter = new StorePresenter(this);
        mClassifyPresenter = new ClassifyPresenter(this);
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mBanner = new ArrayList<>();
        adapter = new StoreAdapter(mActivity, mData, R.layout.item_shop);
        // Uses the bound mListView, so the views must be bound before initData runs.
        mListView.setAdapter(adapter);
        adapter.setOnClickViewListener(this);
    }

    private void initBanner(List<BannerBean> list) {
        // The banner gets only image URLs, in the same order as mBanner, so a clicked position can
        // index back into the beans.
        List<String> urls = new ArrayList<>();
        for (BannerBean bean : list) {
            urls.add(bean.getImg_url());
        }
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The paths are the String URLs built above; any image that fails to load shows
                // ic_temp.
                Glide.with(context).load((String) path).error(R.mipmap.ic_temp).into(imageView);
            }
        });
        banner.setImages(urls);
        banner.isAutoPlay(true);
        // Slides change every 8000 ms.
        banner.setDelayTime(8000);
        banner.setOnBannerListener(this);
        banner.setViewPager();
        banner.start();
    }

    @OnClick({R.id.tv_search_btn, R.id.tv_classify_btn, R.id.tv_vip_btn, R.id.tv_mine_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_vip_btn:
                // A non-VIP user sees the VIP popup; a VIP user only gets a toast.
                if (!UserUtil.isVip()) {
                    VipPopWindow pop = new VipPopWindow(mActivity);
                    pop.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                } else {
                    AppUtils.showToast("您已经是会员了！");
                }

                break;
            case R.id.tv_search_btn:
                StoreSearchActivity.start(mActivity);
                break;
            case R.id.tv_mine_btn:
                // Opens MainActivity at page index 4.
                MainActivity.startToPage(mActivity, 4);
                break;
            case R.id.tv_classify_btn:
                // The categories have no screen of their own: the under-development notice shows.
                UnderdevelopmentPopWindow popWindow = new UnderdevelopmentPopWindow(mActivity);
                popWindow.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                break;
        }

    }

    @Override
    public void getSearchResult(List<Commodity> list) {
        // A plain load (neither flag set) replaces the list. Fewer than 8 results turns load-more
        // off, and 8 or more shows the "view more" footer; for example, 5 items hide the footer.
        if (!(refresh || loadMore)) {
            mData.clear();
            if (list.size() < 8) {
                mListView.setPullLoadEnable(false);
            } else {
                mListView.setPullLoadEnable(true);
                mListView.setFooterText("查看更多", true);
            }
        }
        // A refresh stops the spinner, clears its flag and drops the old items so the new page
        // replaces them.
        if (refresh) {
            mPage = 1;
            mListView.stopRefresh();
            refresh = !refresh;
            mData.clear();
        }

        if (loadMore) {
            mListView.stopLoadMore();
            loadMore = !loadMore;
            // A load-more that brings no items shows the no-more toast and footer; any items it
            // brings are appended below the existing ones.
            if (list == null || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                mListView.setFooterText("没有更多数据", true);
            }
        }
        if (list != null) mData.addAll(list);
        adapter.notifyDataSetChanged();
        // The view jumps to the top only for the first page, so appended pages keep the scroll
        // position.
        if (mPage==1)
            scrollView.scrollTo(0,0);
    }


    @Override
    public void cancel() {
        // Only stops the animations; the flags stay set, so the next result is still handled as a
        // refresh or a load-more.
        if (refresh) mListView.stopRefresh();
        if (loadMore) mListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        refresh = true;
        mPresenter.setPage(mPage);
        // The spinner stops at once, but refresh stays true until getSearchResult consumes it.
        cancel();
    }

    @Override
    public void onLoadMore() {
        loadMore = true;
        // For example, page 1 becomes page 2 before it is requested.
        mPage++;
        mPresenter.setPage(mPage);
        cancel();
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
    public void itemClick(Commodity commodity) {
        ArticleDetailsActivity.start(mActivity, commodity.getA_id());
    }

    @Override
    public void getBannerList(List<BannerBean> list) {
        // Each delivery replaces the stored banners and rebuilds the carousel.
        mBanner.clear();
        mBanner.addAll(list);
        initBanner(mBanner);
    }

    @Override
    public void OnBannerClick(int position) {
        // Position indexes mBanner in the same order the URLs were given to the banner.
        BannerBean bannerBean = mBanner.get(position);
        BannerHelp.getInstance().setBannerBean(bannerBean,mActivity);
    }
}
