/*
 * Shows a pageable grid of goods inside a ShopSearchResultActivity and lets the user sort by
 * popularity or price or open a filter dialog. The host activity runs the goods queries: pull
 * gestures set the refresh or loadMore flag and pass a page number to setGoodsPage. Results are
 * passed in through setData, which uses those flags to decide whether to replace or append. A
 * ShopGoodsPresenter only supplies categories and brands for the filter dialog, through
 * getClassify and getBrand. curClick remembers which sort label is highlighted so that the next
 * click can reset it.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableGridView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.presenter.ShopGoodsPresenter;
import dalneria.gingkgoschool.ui.activity.GoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.ShopSearchResultActivity;
import dalneria.gingkgoschool.ui.adapter.ArticleDetailsGoodsAdapter;
import dalneria.gingkgoschool.ui.fragment.view_impl.IShopGoodsView;
import dalneria.gingkgoschool.ui.view.ShopSelectorDialog;
import dalneria.gingkgoschool.utils.AppUtils;

public class ShopGoodsFragment extends BaseFragment implements PullToRefreshLayout.OnPullListener, AdapterView.OnItemClickListener, IShopGoodsView, ShopSelectorDialog.OnConfirmListener {

    @Bind(R.id.tv_seletor)
    TextView tv_seletor;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.ll_root)
    View ll_root;
    @Bind(R.id.list_goods)
    PullableGridView listGoods;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    private ArticleDetailsGoodsAdapter mAdapter;
    private ShopSearchResultActivity mContext;
    /**
     * mData is the same list the adapter was built with, so setData edits it in place and then
     * notifies the adapter.
     */
    List<GoodsListBean> mData;
    /**
     * Page last requested from the host activity; 1 is the first page.
     */
    private int mPage = 1;
    /**
     * Direction for the next price click: true shows the up arrow and then flips to false.
     */
    boolean isUp = true;//小三角翻转
    private ShopSelectorDialog mDialog;
    private ShopGoodsPresenter mPopPresenter;
    /**
     * refresh and loadMore mark which pull gesture is waiting for data; setData clears the flag it
     * consumes.
     */
    boolean refresh;
    boolean loadMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // This cast requires the host to be a ShopSearchResultActivity; any other activity throws
        // ClassCastException here.
        mContext = (ShopSearchResultActivity) getActivity();
        mAdapter = new ArticleDetailsGoodsAdapter(mActivity, mData, R.layout.item_article_details_goods);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        refreshView.setOnPullListener(this);
        listGoods.setAdapter(mAdapter);
        listGoods.setOnItemClickListener(this);
        listGoods.setEmptyView(tv_empty);
        // Pull-down starts disabled and is enabled by setData once a non-empty list arrives.
        refreshView.setPullDownEnable(false);

        mPopPresenter = new ShopGoodsPresenter(this);
    }

    @OnClick({R.id.tv_hot_btn, R.id.rl_price_btn, R.id.rl_choose_btn})
    public void onViewClicked(View view) {
        // Resets the previous highlight and the price arrow before the new one is applied; on the
        // first click curClick is still null.
        if (curClick != null) {
            curClick.setTextColor(getResources().getColor(R.color.nomal_text));
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_price_rank_nomal, null), null);
        }
        switch (view.getId()) {
            case R.id.tv_hot_btn://热门排序
                curClick = ((TextView) view);
                curClick.setTextColor(getResources().getColor(R.color.app_style));
                mContext.hotRank();
                break;
            case R.id.rl_choose_btn://筛选
                curClick = tv_seletor;
                curClick.setTextColor(getResources().getColor(R.color.app_style));
                // Categories and brands reach the dialog through getClassify and getBrand, which
                // skip delivery while mDialog is null.
                mPopPresenter.getData();
                // The dialog is created once and reused on later filter clicks.
                if (mDialog == null) {
                    mDialog = new ShopSelectorDialog(mContext, this);
                }
                mDialog.show();
                break;
            case R.id.rl_price_btn://价格排序
                curClick = tvPrice;
                curClick.setTextColor(getResources().getColor(R.color.app_style));
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_price_rank_up, null);
                Drawable down = getResources().getDrawable(R.mipmap.ic_price_rank_down, null);
                // Example: the first price click shows the up arrow and sets isUp to false, so the
                // second shows the down arrow.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, isUp ? drawable : down, null);
                isUp = !isUp;
                mContext.priceRank();
                break;
        }
    }

    /**
     * Merges a page of goods into the grid according to which pull, if any, is pending.
     */
    public void setData(List<GoodsListBean> list) {
        if (list.size() > 0) {
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setPullDownEnable(true);
        } else {
            refreshView.setPullDownEnable(false);
        }
        // With no pull pending the list is replaced, and fewer than 8 items means there is no
        // further page. Example: 5 items disables pull-up; 8 enables it.
        if (!refresh && !loadMore) {
            mPage = 1;
            mData.clear();
            if (list.size() < 8) {
                refreshView.setPullUpEnable(false);
            } else {
                refreshView.setPullUpEnable(true);
            }
        }
        // A pull-down refresh also replaces the list and ends the refresh animation.
        if (refresh) {
            mPage = 1;
            refreshView.refreshFinish(0);
            refresh = !refresh;
            mData.clear();
        }
        // A load-more keeps the existing items and appends; an empty page ends the animation and
        // shows a toast.
        if (loadMore) {
            refreshView.loadmoreFinish(0);
            loadMore = loadMore ? false : true;
            if (list == null || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
            }
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh always restarts at page 1 and hands that number to the host activity.
        mPage = 1;
        refresh = true;
        mContext.setGoodsPage(mPage);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadMore = true;
        // Example: after page 2 has loaded, the next pull-up requests page 3; cancel steps it back
        // to 2.
        mPage++;
        mContext.setGoodsPage(mPage);
    }

    /**
     * Ends whichever pull animation is active. A pending load-more is cleared and its page
     * stepped back. The refresh flag is left as it is.
     */
    public void cancel() {
        if (refresh) {
            refreshView.refreshFinish(0);
        }
        if (loadMore) {
            refreshView.loadmoreFinish(0);
            loadMore = false;
            mPage--;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mData directly, which matches the grid because the adapter shares that
        // list.
        GoodsDetailsActivity.start(mActivity, mData.get(position).getP_id());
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
        if (mDialog != null) {
            mDialog.setClassify(list);
        }
    }

    @Override
    public void getBrand(List<GoodsBrandBean> data) {
        if (mDialog != null) {
            mDialog.setBrand(data);
        }
    }

    /**
     * The sort label currently drawn in the highlight colour; it stays null until the first sort
     * or filter click.
     */
    TextView curClick;

    @Override//筛选确认
    public void confirm() {
        curClick.setTextColor(getResources().getColor(R.color.app_style));
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_price_rank_nomal, null), null);
    }

}
