/*
 * Shows coupons in a pull-to-refresh, paged list and switches between usable and disabled coupons
 * according to isAbleShow. DiscountCouponPresenter delivers each page through getDiscountCoupon.
 * The refresh and loadMore flags, set by onRefresh and onLoadMore and cleared in that callback,
 * decide whether a page replaces the list or is appended. Tapping the footer, or pressing back
 * while disabled coupons are shown, flips the flag and asks the presenter for the other list.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;

import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.DiscountBean;
import dalneria.gingkgoschool.presenter.DiscountCouponPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IDiscountCouponView;
import dalneria.gingkgoschool.ui.adapter.DiscountAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.UserUtil;

public class DiscountCouponActivity extends AppCompatBaseActivity implements DiscountAdapter.OnViewClickListener, IDiscountCouponView, XListView.IXListViewListener, XListView.IXListViewFootViewClickListener {

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.list_discount_coupon)
    XListView mListView;
    @Bind(R.id.tv_empty)
    View tv_empty;

    private DiscountAdapter mAdapter;
    private List<DiscountBean> mData;
    private DiscountCouponPresenter mPresenter;
    /**
     * Page handed to the presenter: reset to 1 on refresh and on a first load, and raised by one
     * on each load-more.
     */
    private int mPage = 1;
    boolean refresh;
    boolean loadMore;
    private final String FOOTERTEXT = "没有更多优惠券了！查看无效券>>";
    /**
     * True while usable coupons are shown, false while disabled ones are.
     */
    boolean isAbleShow = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, DiscountCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        mAdapter = new DiscountAdapter(this, mData, R.layout.item_discount_coupon);
        mAdapter.setmViewClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(tv_empty);
    }

    @Override
    public void initView() {
        title.setOnFinishClickListener(new CommonTitleView.OnFinishClickListener() {
            @Override
            public void finish() {
                // From the disabled list, back first returns to the usable list; only back from
                // the usable list closes the screen.
                if (!isAbleShow)
                    changeShow();
                else
                    DiscountCouponActivity.this.finish();
            }
        });

        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mPresenter = new DiscountCouponPresenter(this);
    }

    /**
     * The flag flips first, so a switch to disabled asks for getDISABLED and a switch back asks
     * for getUSABLED.
     */
    public void changeShow() {
        isAbleShow = !isAbleShow;
        if (!isAbleShow)
            mPresenter.getDISABLED();
        else
            mPresenter.getUSABLED();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void click(final DiscountBean pos) {
        // A coupon of type "1" opens main page 0; any other type opens page 1.
        if (pos.getType().equals("1"))
            MainActivity.startToPage(this, 0);
        else
            MainActivity.startToPage(this, 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter = new DiscountCouponPresenter(this);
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
    public void getDiscountCoupon(List<DiscountBean> list) {
        //判断是请求更多的数据还是刷新操作和新数据，有可能还是没有新数据
        if (!refresh && !loadMore) {//主页面打开
            mPage = 1;
            mData.clear();
            if (list.size()<8){
                mListView.setPullLoadEnable(false);
                if (isAbleShow) {
                    mListView.setFooterText("没有更多优惠券了！查看无效券>>", false);
                    mListView.setOnFooterViewClickListenr(this);
                    mListView.setFooterBanner(R.mipmap.ic_coupon_vip, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The banner opens VIP purchase only for users who are not already
                            // VIP.
                            if (!UserUtil.isVip()) {
                                PayforVipActivity.start(DiscountCouponActivity.this);
                            }
                        }
                    });
                }
            }else {
                mListView.setPullLoadEnable(true);
                mListView.setFooterText("查看更多",true);
            }
        }
        // A refresh replaces the list: the page resets, the indicator stops and old items are
        // cleared before the new ones are added below.
        if (refresh) {
            mPage = 1;
            mListView.stopRefresh();
            refresh = refresh ? false : true;
            mData.clear();
        }
        // An empty or null page ends paging: the user is told there is no more data, and the
        // footer shows that text with the VIP banner.
        if (loadMore) {
            mListView.stopLoadMore();
            loadMore = loadMore ? false : true;
            if (null == list || list.size() == 0) {
                AppUtils.showToast("亲，没有更多数据哦！");
                mListView.setFooterText("没有更多数据", false);
                mListView.setFooterBanner(R.mipmap.ic_coupon_vip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserUtil.isVip()) {
                            PayforVipActivity.start(DiscountCouponActivity.this);
                        }
                    }
                });
            }
        }
        // A null page adds nothing, but the adapter is still notified.
        if (null != list)
            mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops whichever indicator is running; the flags are left for getDiscountCoupon to clear.
     */
    @Override
    public void cancel() {
        if (refresh)
            mListView.stopRefresh();
        if (loadMore)
            mListView.stopLoadMore();
    }

    /**
     * The refresh flag is set before the page goes to the presenter, so its reply is treated as a
     * replacement; cancel then stops the refresh indicator at once.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        refresh = true;
        mPresenter.setPage(mPage);
        cancel();
    }

    /**
     * Moves to the next page, for example from 1 to 2 on the first load-more, and hands it to the
     * presenter.
     */
    @Override
    public void onLoadMore() {
        loadMore = true;//加载下一页
        mPage++;
        mPresenter.setPage(mPage);
    }

    /**
     * The footer tap switches to the other coupon list through changeShow.
     */
    @Override
    public void footViewClick() {
        changeShow();
    }
}
