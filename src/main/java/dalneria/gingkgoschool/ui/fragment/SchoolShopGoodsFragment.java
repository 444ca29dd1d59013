/*
 * Shows goods search results in a pull-to-refresh list hosted by SchoolSearchResultActivity, with
 * a sort bar. The hot and price buttons ask the activity to re-rank the results. The filter button
 * opens a SchoolShopSelectorDialog and asks ShopGoodsPresenter for the data it needs; the
 * presenter returns classifications and brands through getClassify and getBrand. Paging works as
 * in the shop tab: gestures set flags and pass the page to the activity, and setData replaces or
 * appends the rows. initData builds the adapter over mData, and initView attaches it and creates
 * the presenter.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.bean.SchoolShopSearchBean;
import dalneria.gingkgoschool.presenter.ShopGoodsPresenter;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolSearchResultActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.adapter.SchoolShopsSearchAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.ui.fragment.view_impl.IShopGoodsView;
import dalneria.gingkgoschool.ui.view.SchoolShopSelectorDialog;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * 商品
 */

public class SchoolShopGoodsFragment extends BaseFragment implements IShopGoodsView, XListView.IXListViewListener, OnRershItemClickListener {
    @Bind(R.id.tv_seletor)
    TextView tv_seletor;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_hot_btn)
    TextView tv_hot;
    @Bind(R.id.ll_root)
    View ll_root;
    /**
     * Tracks which sort button is highlighted so the next click can reset it; it starts at tv_hot
     * once the view is created.
     */
    TextView curClick;
    @Bind(R.id.list_shop)
    XListView mListView;
    /**
     * 列表适配器
     */
    private SchoolShopsSearchAdapter mAdapter;
    /**
     * 数据
     */
    List<SchoolShopSearchBean> mData;
    boolean refresh, loadMore;
    private int mPage = 1;
    private SchoolSearchResultActivity mContext;
    /**
     * Chooses the arrow for the next price tap and flips after each one: the first tap shows the
     * up arrow, the second shows the down arrow, and so on.
     */
    boolean isUp = true;
    /**
     * 筛选Dialog
     */
    private SchoolShopSelectorDialog mDialog;
    private ShopGoodsPresenter mPopPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_shop_goods;
    }

    @Override
    protected void initData() {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mContext = (SchoolSearchResultActivity) getActivity();
        // The adapter is built before initView and shares mData, so results kept by setData before
        // the view exists appear once it is attached.
        mAdapter = new SchoolShopsSearchAdapter(mActivity, mData, R.layout.item_school_shop_search_result, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(tv_empty);
        // The presenter exists only from initView onward; it is first used by the filter button.
        mPopPresenter = new ShopGoodsPresenter(this);
        curClick = tv_hot;
    }


    @OnClick({R.id.tv_hot_btn, R.id.rl_price_btn, R.id.rl_choose_btn})
    public void onViewClicked(View view) {
        // Every click first restores the previous button's colour and puts the neutral price icon
        // back. The price icon is reset even when price was not the previous button, because it is
        // the only button with an icon.
        if (curClick != null) {
            //价格的特殊情况
            curClick.setTextColor(getResources().getColor(R.color.nomal_text));
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_price_rank_nomal, null), null);
        }
        switch (view.getId()) {
            case R.id.tv_hot_btn:
                curClick = (TextView) view;
                curClick.setTextColor(getResources().getColor(R.color.red_30));
                mContext.allRank();
                break;
            case R.id.rl_price_btn:
                curClick = tvPrice;
                curClick.setTextColor(getResources().getColor(R.color.red_30));
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_price_rank_up_red, null);
                Drawable down = getResources().getDrawable(R.mipmap.ic_price_rank_down_red, null);
                // With isUp true the red up arrow is shown and isUp becomes false, so the next
                // price tap shows the red down arrow.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawable : down, null);
                isUp = !isUp;
                // priceRank receives no direction; the up/down state lives only in the arrow drawn
                // here.
                mContext.priceRank();
                break;
            //筛选。
            case R.id.rl_choose_btn:
                curClick = tv_seletor;
                curClick.setTextColor(getResources().getColor(R.color.red_30));
                // Category and brand data is requested on every filter tap. The dialog is created
                // once and reused, and it is filled later through getClassify and getBrand.
                mPopPresenter.getData();
                //筛选
                if (mDialog == null) {
                    mDialog = new SchoolShopSelectorDialog(mContext);
                }
                mDialog.show();
                break;
        }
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
        // Same as the shop tab, but with a threshold of 8: for example, 7 results turn load more
        // off, and 8 or more turn it on.
        if (!refresh && !loadMore) {
            mData.clear();
            // 设置查看更多模式
            if (list.size() < 8) {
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
            loadMore = loadMore ? false : true;
            // Unlike the shop tab, an empty page returns here, so the adapter is not notified and
            // the existing rows stay.
            if (list == null || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                mListView.setFooterText("没有更多数据", true);
                return;
            }
        }
        // On the load-more path this is reached only with a non-empty list.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mPage = 1;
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

    /**
     * 点击店铺进入。
     *
     * @param position
     */
    @Override
    public void onItemClik(int position) {
        // The position indexes mData directly, the same list the adapter shows.
        SchoolShopSearchBean bean = mData.get(position);
        SchoolShopActivity.start(mActivity, bean.getStore_id());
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
    public void getClassify(List<ClassiftyBean> list) {
        // Classifications that arrive before any filter tap has created the dialog are dropped;
        // the dialog is created in the same click that requests them.
        if (mDialog != null) {
            mDialog.setClassify(list);
        }
    }

    @Override
    public void getBrand(List<GoodsBrandBean> data) {
        // Brand data follows the same rule as classifications: it is kept only once the dialog
        // exists.
        if (mDialog != null) {
            mDialog.setBrand(data);
        }
    }
}
