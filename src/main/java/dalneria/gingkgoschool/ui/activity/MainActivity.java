/*
 * Hosts the five main tab fragments in a pager driven by an XTabLayout whose tabs carry custom
 * radio-button views. Selecting a tab switches the page, checks that tab's radio button and
 * restyles the status bar: one style for the first tab, another for the rest. The activity also
 * passes activity results, permission answers, restarts and pauses on to particular fragments. It
 * listens for the login-expired broadcast from the first setup until it is destroyed, and asks for
 * a second back press within two seconds before it exits.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.ui.adapter.MyPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.MaintainFragment;
import dalneria.gingkgoschool.ui.fragment.MineFragment;
import dalneria.gingkgoschool.ui.fragment.SchoolFragment;
import dalneria.gingkgoschool.ui.fragment.StoreFragment;
import dalneria.gingkgoschool.ui.fragment.YourDeviceFragment;
import dalneria.gingkgoschool.ui.view.MyViewPage;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.WindowHelp;

public class MainActivity extends AppCompatBaseActivity {
    /**
     * Intent extra key for the page index; only onNewIntent reads it, and -1 there means no page
     * was asked for.
     */
    public static final String CURPAGE = "curpage";
    /**
     * Request code whose result carries "school_name" and "school_id"; onActivityResult sends them
     * to the school and maintain fragments.
     */
    public static final int REQUEST_CODE = 1112;
    @Bind(R.id.vp_view)
    public MyViewPage mViewPager;
    @Bind(R.id.tablayout)
    XTabLayout mTabLayout;
    @Bind(R.id.ll_root)
    View ll_root;
    private MaintainFragment mMaintainFragment;
    private MineFragment mMineFragment;
    private SchoolFragment mSchoolFragment;
    /**
     * Page order in this list must match titles and images, since the adapter and permission
     * routing index all three by pager position.
     */
    private List<Fragment> mViewList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always prompt.
     */
    private long exitTime = 0;
    private String TAG = "MainActivity";
    private String[] titles = {"首页", "维修", "校园圈", "商城", "我的"};
    private int[] images = {
            R.drawable.seletor_tab_main,
            R.drawable.seletor_tab_maintain,
            R.drawable.seletor_tab_school,
            R.drawable.seletor_tab_shop,
            R.drawable.seletor_tab_mine};

    int curPos = 0;

    /** HttpUtil sends "dalneria.gingkgoschool" when the server answers M114: the user must log in again. */
    private final BroadcastReceiver mLoginExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoginActivity.start(MainActivity.this, true);
        }
    };

    /**
     * Only puts the index as an extra; nothing in initView reads it, so the page is applied when
     * the intent arrives through onNewIntent.
     */
    public static void startToPage(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(CURPAGE, index);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mMaintainFragment = new MaintainFragment();
        mViewList.add(mMaintainFragment);
        mViewList.add(new YourDeviceFragment());
        mSchoolFragment = new SchoolFragment();
        mViewList.add(mSchoolFragment);
        mViewList.add(new StoreFragment());
        mMineFragment = new MineFragment();
        mViewList.add(mMineFragment);

        // Same status bar call the listener makes for tab 0, so the first shown page starts with
        // that tab's styling.
        AppUtils.systembar(this, R.mipmap.shape_main_state_bg, 2);
    }

    /**
     * Holds the value StatusBarLightMode returned when a tab other than the first was selected; it
     * stays 0 until that happens and is handed back to StatusBarDarkMode on return to tab 0.
     */
    int mType;

    @Override
    public void initView() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mViewList, titles, this, mTabLayout);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScanScroll(false);
        mTabLayout.setupWithViewPager(mViewPager);

        // The tab count comes from the tab strip's first child, cast to a LinearLayout with one
        // child per tab; with five fragments this gives five tabs.
        int childCount = ((LinearLayout) mTabLayout.getChildAt(0)).getChildCount();

        for (int i = 0; i < childCount; i++) {
            XTabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Each tab's custom view comes from the adapter with the icon selectors; the selection
            // listener looks up R.id.radio_tab inside it, so every custom view needs that id.
            tab.setCustomView(mAdapter.getTabView(i, images));
        }
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                ((RadioButton) tab.getCustomView().findViewById(R.id.radio_tab)).setChecked(true);
                mViewPager.setCurrentItem(tab.getPosition());

                // Example: selecting tab 2 saves mType from StatusBarLightMode and sets the
                // app_title colour with mode 1. Going back to tab 0 calls StatusBarDarkMode with
                // that saved mType, if it is not 0, and then restores the mipmap background with
                // mode 2.
                if (tab.getPosition() == 0) {
                    if (mType != 0) {
                        WindowHelp.StatusBarDarkMode(MainActivity.this, mType);
                    }
                    AppUtils.systembar(MainActivity.this, R.mipmap.shape_main_state_bg, 2);
                } else {
                    mType = WindowHelp.StatusBarLightMode(MainActivity.this);
                    AppUtils.systembar(MainActivity.this, R.color.app_title, 1);
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ((RadioButton) tab.getCustomView().findViewById(R.id.radio_tab)).setChecked(false);

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Registration here is paired with the unregister in onDestroy. From API 33 the receiver
        // is registered as not exported, so broadcasts from other apps cannot reach it.
        IntentFilter loginExpired = new IntentFilter("dalneria.gingkgoschool");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mLoginExpiredReceiver, loginExpired, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mLoginExpiredReceiver, loginExpired);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mLoginExpiredReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as -1 and leaves the current page as it is.
        curPos = intent.getIntExtra(CURPAGE, -1);
        if (curPos != -1) {
            mViewPager.setCurrentItem(curPos);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mMineFragment != null) {
            // Lets the mine fragment respond to the activity coming back to the front; request
            // 1022 below triggers the same call.
            mMineFragment.onRestart();
        }
    }

    /**
     * 重写KeyDown方法,处理事件
     *
     * @param keyCode 按键码
     * @param event   KeyEvent
     * @return 是否已处理该事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 返回键控制
         */
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: with exitTime 0, a press at t=10000 shows the toast and sets
            // exitTime=10000. A press at 11500 is 1500 ms later, not over 2000, so the activity
            // finishes and the process exits. A press at 13000 would prompt again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                AppUtils.showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling never finishes the
            // activity on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the school name is checked for emptiness. The id is stored and passed on as read,
        // null included.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            String school = data.getStringExtra("school_name");
            String id = data.getStringExtra("school_id");

            if (TextUtils.isEmpty(school)) {
                return;
            }
            // The school fragment is updated first, then the shared AppConstants instance, and
            // then the maintain fragment's address text.
            mSchoolFragment.onResult(school, id);

            AppConstants.getInctance().mSchoolName = school;
            AppConstants.getInctance().mSchoolId = id;
            mMaintainFragment.setTvAddress(school);
        }

        if (requestCode == 1022) {
            if (mMineFragment == null) {
                return;
            }
            mMineFragment.onRestart();
        }
    }

    /**
     * The tabs ask for permissions through this activity, so the answer goes to the tab shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Picks the fragment by current pager position from mViewList, so the list order must
        // match the pager's pages.
        mViewList.get(mViewPager.getCurrentItem()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every activity pause, whichever tab is showing.
        mMaintainFragment.onPause();
    }
}
