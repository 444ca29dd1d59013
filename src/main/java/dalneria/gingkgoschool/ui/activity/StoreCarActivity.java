/*
 * Screen with two fragment pages, shop first and school second, shown in a pager linked to a
 * TabLayout. The edit button toggles the edit mode of the visible fragment and locks the tabs
 * until editing ends. Back returns RESULT_OK to the activity that called start. On restart both
 * fragments are told to refresh.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.adapter.MyFragmentPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.StoreCarSchoolFragment;
import dalneria.gingkgoschool.ui.fragment.StoreCarShopFragment;
import dalneria.gingkgoschool.ui.view.MyViewPage;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.ViewUtils;

public class StoreCarActivity extends AppCompatBaseActivity {

    /**
     * Order must match mViewList: index 0 is the shop fragment and index 1 is the school fragment.
     */
    private String[] titles = {"商城", "校园圈"};
    private MyFragmentPagerAdapter mAdapter;
    private List<Fragment> mViewList;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager_content)
    MyViewPage pagerContent;
    /**
     * Intent extra holding the page index to open first; it defaults to 0 when absent.
     */
    public static final String INITPAGE = "initpage";
    private int curPage;
    private StoreCarSchoolFragment mStoreCarSchoolFragment;
    private StoreCarShopFragment mStoreCarShopFragment;
    private boolean isEditing;

    @Override
    public int contentView() {

        return R.layout.activity_store_car;
    }

    /**
     * Launches for result with REQUEST_CODE 111, so the caller can match the reply in
     * onActivityResult.
     */
    public static void start(Activity context, int initPage) {

        Intent intent = new Intent(context, StoreCarActivity.class);
        intent.putExtra(INITPAGE, initPage);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initData() {
        mViewList = new ArrayList<>();
        // initView reads curPage and mViewList, so it relies on initData having run first.
        curPage = getIntent().getIntExtra(INITPAGE, 0);
        mStoreCarShopFragment = new StoreCarShopFragment();
        mViewList.add(mStoreCarShopFragment);
        mStoreCarSchoolFragment = new StoreCarSchoolFragment();
        mViewList.add(mStoreCarSchoolFragment);


    }

    @Override
    public void initView() {
        pagerContent.setScanScroll(false);
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mViewList, titles);
        pagerContent.setAdapter(mAdapter);
        tablayout.setupWithViewPager(pagerContent);
        ViewUtils.reflex(tablayout, AppUtils.dip2px(this, 20));
        pagerContent.setCurrentItem(curPage);
        pagerContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curPage in step with the visible page so editChange acts on the right
                // fragment.
                curPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @OnClick({R.id.iv_back_btn, R.id.tv_edit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // Reuses the launching intent as result data, so INITPAGE goes back to the caller.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            case R.id.tv_edit_btn:
                editChange();
                break;
        }

    }

    public void editChange() {
        // Identity comparison picks which fragment receives the toggle.
        Fragment curFragment = mViewList.get(curPage);
        if (curFragment == mStoreCarShopFragment) {
            mStoreCarShopFragment.editChange();
        } else {
            mStoreCarSchoolFragment.editChange();
        }
        // First press: the fragment enters edit mode, isEditing becomes true, and the tabs are
        // locked. Second press: the fragment toggles back, isEditing becomes false, and editOver
        // unlocks the tabs.
        isEditing = !isEditing;
        if (!isEditing) {
            editOver();
            return;
        }

        // Block tab switching while editing
        setTabsEnabled(false);
        // Returning true consumes every touch on the tab layout while editing.
        tablayout.setOnTouchListener(new View.OnTouchListener() {
                                         @Override
                                         public boolean onTouch(View v, MotionEvent event) {
                                             return true;
                                         }
                                     }
        );
    }

    public void editOver() {
        // Clears the flag itself, so the state stays consistent when called directly and not
        // through editChange.
        isEditing = false;
        setTabsEnabled(true);
        tablayout.setOnTouchListener(new View.OnTouchListener() {
                                         @Override
                                         public boolean onTouch(View v, MotionEvent event) {
                                             return false;
                                         }
                                     }
        );
    }

    private void setTabsEnabled(boolean enabled) {
        // Assumes the TabLayout's first child is the group holding one view per tab, and enables
        // or disables each of them.
        ViewGroup tabStrip = (ViewGroup) tablayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Forwards to both fragments, not just the visible one.
        mStoreCarShopFragment.onRestart();
        mStoreCarSchoolFragment.onRestart();
    }

    public static final int REQUEST_CODE = 111;
}
