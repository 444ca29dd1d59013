/*
 * Shows search results in two tabs, a goods list and a shop list, and lets the user refine the
 * search. The key passed to start fills the search box and seeds SchoolShopSearchResultPresenter.
 * The presenter reports back through the view-interface methods, which hand each result list to
 * its fragment. setPage and the rank and filter methods pass paging and sorting choices to the
 * presenter. Editing the box queues a DO_SEARCH message one second later, and the handler gives
 * the box's current text to the presenter as the new key.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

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
import dalneria.gingkgoschool.bean.SchoolShopSearchBean;
import dalneria.gingkgoschool.presenter.SchoolShopSearchResultPresenter;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopSearchResultView;
import dalneria.gingkgoschool.ui.adapter.ShopSearchResultPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.SchoolShopFragment;
import dalneria.gingkgoschool.ui.fragment.SchoolShopGoodsFragment;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.ViewUtils;

public class SchoolSearchResultActivity extends AppCompatBaseActivity implements PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener, ISchoolShopSearchResultView, TextWatcher {

    private static final int DO_SEARCH = 1;
    @Bind(R.id.edit_search)
    EditText mEditSearch;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    /**
     * Tab labels, "All" then "Shops", in the same order as the fragments added in initData.
     */
    private String[] titles = new String[]{"全部", "店铺"};
    public static final String KEY = "key";
    private TroubleMorePopWindow mRankPop;
    /**
     * True while the more pop-up is showing. onViewClicked sets it and onDismiss clears it, so a
     * second tap on the more button closes the window instead of reopening it.
     */
    private boolean isTroubleMorePop;
    private List<Fragment> mViewList = new ArrayList<>();
    SchoolShopGoodsFragment mShopGoodsFragment;
    SchoolShopFragment mShopShopsFragment;
    private SchoolShopSearchResultPresenter mPresenter;

    /**
     * The search key travels as the KEY extra, which initView reads back.
     */
    public static void start(Context context,String key){
        Intent intent = new Intent(context, SchoolSearchResultActivity.class);
        intent.putExtra(KEY, key);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_school_search_result;
    }

    @Override
    public void initData() {
        // The goods fragment goes first to match the first title. getAllList, getShopsList and
        // cancel reach these same two instances.
        mShopGoodsFragment = new SchoolShopGoodsFragment();
        mShopShopsFragment = new SchoolShopFragment();
        mViewList.add(mShopGoodsFragment);
        mViewList.add(mShopShopsFragment);
    }

    @Override
    public void initView() {
        ShopSearchResultPagerAdapter mAdapter = new ShopSearchResultPagerAdapter(getSupportFragmentManager(), mViewList, this, mTablayout, titles);
        mViewPager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewPager);
        ViewUtils.reflex(mTablayout, 60);
        mViewPager.setCurrentItem(0);
        // The watcher is registered before setText, so filling in the initial key also queues a
        // search. The handler runs that message a second later on this thread, after mPresenter
        // has been assigned below.
        mEditSearch.addTextChangedListener(this);
        String key = getIntent().getStringExtra(KEY);
        mEditSearch.setText(key);
        mPresenter = new SchoolShopSearchResultPresenter(this,key);
    }






    @OnClick({R.id.iv_back_btn, R.id.tv_more_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                finish();
                break;
            case R.id.tv_more_btn:
                if (isTroubleMorePop) {
                    mRankPop.dismiss();
                } else {
                    isTroubleMorePop = true;
                    if (mRankPop == null) {
                        // The pop-up is built on first use and then reused; this activity is both
                        // its dismiss listener and its item-click listener.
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
        // Runs for every dismissal, not only the one from the more button, so the next tap opens
        // the window again.
        if (isTroubleMorePop) {
            isTroubleMorePop = false;
        }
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
    public void getAllList(List<SchoolShopSearchBean> list) {
        // Full results go to the goods fragment on the "All" tab; shop results go to the second
        // tab below.
        mShopGoodsFragment.setData(list);

    }

    @Override
    public void getShopsList(List<SchoolShopSearchBean> list) {
        mShopShopsFragment.setData(list);
    }

    @Override
    public void cancel() {
        mShopShopsFragment.cancel();
        mShopGoodsFragment.cancel();
    }

    /**
     * These pass paging, sorting and filter choices straight to the presenter; the activity keeps
     * none of them itself.
     */
    public void setPage(int page) {
        mPresenter.setPage(page);
    }

    public void allRank(){
        mPresenter.allRank();
    }

    public void priceRank(){
        mPresenter.priceRank();
    }

    public void seletorRank(String brand,String hardware,String l_price,String r_price){
        mPresenter.seletor(brand,hardware,l_price,r_price);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change queues one DO_SEARCH message to run 1000 ms later. The handler reads the box
        // when it runs, not the text as it was at this keystroke.
        mHandler.sendEmptyMessageDelayed(DO_SEARCH,1000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The key is read from the box through AppUtils.disspace at run time. An empty result
            // shows a toast asking the user to enter search text and does not search.
            String key = AppUtils.disspace(mEditSearch);
            if (TextUtils.isEmpty(key)){
                AppUtils.showToast("请输入搜索内容");
            }else {
                mPresenter.setKey(key);
            }

        }
    };
}
