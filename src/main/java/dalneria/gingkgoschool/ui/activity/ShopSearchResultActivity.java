/*
 * Shows search results for a keyword in two pages, articles and goods, and lets the user refine
 * the search. The KEY extra seeds ShopSearchResultPresenter, which delivers results through
 * getArticleList and getGoodsList to the two fragments. Typing in the edit box queues a handler
 * message that passes the box's text, as returned by AppUtils.disspace, to the presenter one
 * second later. The more button toggles a TroubleMorePopWindow, and the public paging and ranking
 * methods forward straight to the presenter.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.presenter.ShopSearchResultPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IShopSearchResultView;
import dalneria.gingkgoschool.ui.adapter.ShopSearchResultPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.ShopArticleFragment;
import dalneria.gingkgoschool.ui.fragment.ShopGoodsFragment;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.ViewUtils;

public class ShopSearchResultActivity extends AppCompatBaseActivity implements PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener, IShopSearchResultView, TextWatcher {
    public static final String KEY = "key";
    public static final String TYPE = "type";
    @Bind(R.id.edit_search)
    EditText mEditSearch;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    private boolean isTroubleMorePop;
    private TroubleMorePopWindow mRankPop;
    private List<Fragment> mViewList = new ArrayList<>();
    ShopArticleFragment mShopArticleFragment;
    ShopGoodsFragment mShopGoodsFragment;
    /**
     * Tab titles follow the order in which initData adds the fragments: articles at 0, goods at 1.
     */
    private String[] titles = new String[]{"文章", "商品"};
    private ShopSearchResultPresenter mPresenter;
    private static final int DO_SEARCH = 1;
    /**
     * Reads the edit box when the message is handled, not when it was sent, and skips setKey when
     * that text comes back empty.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String key = AppUtils.disspace(mEditSearch);
            if (!TextUtils.isEmpty(key)) {
                mPresenter.setKey(key);
            }

        }
    };

    public static void start(Context context, String key, String type) {
        Intent intent = new Intent(context, ShopSearchResultActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(KEY, key);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_shop_search_result;
    }

    @Override
    public void initData() {
        mShopArticleFragment = new ShopArticleFragment();
        mShopGoodsFragment = new ShopGoodsFragment();

        mViewList.add(mShopArticleFragment);
        mViewList.add(mShopGoodsFragment);
    }

    @Override
    public void initView() {
        ShopSearchResultPagerAdapter mAdapter = new ShopSearchResultPagerAdapter(getSupportFragmentManager(), mViewList, this, mTablayout, titles);
        mViewPager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        ViewUtils.reflex(mTablayout, 60);

        // Only the exact string "article" opens the articles page; any other type opens goods.
        if (getIntent().getStringExtra(TYPE).equals("article"))
            mViewPager.setCurrentItem(0);
        else
            mViewPager.setCurrentItem(1);

        mEditSearch.addTextChangedListener(this);
        String key = getIntent().getStringExtra(KEY);
        // The first search uses the KEY extra; later searches come from the edit box through
        // mHandler.
        mPresenter = new ShopSearchResultPresenter(this,key);

    }

    @OnClick({R.id.iv_back_btn, R.id.tv_more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                this.finish();
                break;
            case R.id.tv_more_btn:
                // isTroubleMorePop tracks whether the popup is showing: a second tap dismisses it
                // and onDismiss clears the flag, while the first tap builds the popup once and
                // reuses it afterwards.
                if (isTroubleMorePop) {
                    mRankPop.dismiss();
                } else {
                    isTroubleMorePop = true;
                    if (mRankPop == null) {
                        mRankPop = new TroubleMorePopWindow(this);
                        mRankPop.setOnDismissListener(this);
                        mRankPop.setOnPopItemClickListener(this);
                    }
                    mRankPop.showAsDropDown(view, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRankPop.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDismiss() {
        if (isTroubleMorePop)
            isTroubleMorePop = false;
    }

    @Override
    public void share() {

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
    public void getArticleList(List<ArticleDetailsBean> list) {
        mShopArticleFragment.setData(list);
    }

    @Override
    public void getGoodsList(List<GoodsListBean> list) {
        mShopGoodsFragment.setData(list);
    }

    /**
     * Forwards to both fragments, since one presenter serves both pages.
     */
    @Override
    public void cancel() {
        mShopArticleFragment.cancel();
        mShopGoodsFragment.cancel();
    }

    public void setPage(int page) {
        mPresenter.setPage(page);
    }

    public void setGoodsPage(int page) {
        mPresenter.setGoodsPage(page);
    }

    public void hotRank() {
        mPresenter.hotRank();
    }

    public void priceRank() {
        mPresenter.priceRank();
    }

    /**
     * Passes the filter values straight through to the presenter's seletor method; the activity
     * keeps none of them.
     */
    public void seletorRank(String brand, String hardware, String l_price, String r_price) {
        mPresenter.seletor(brand, hardware, l_price, r_price);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change queues its own message, so typing five characters leads to up to five setKey
        // calls about a second after each keystroke, all reading the box's text at that moment.
        mHandler.sendEmptyMessageDelayed(DO_SEARCH, 1000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
