package dalneria.gingkgoschool.ui.activity.school_circle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.helper.PreferenceManager;
import dalneria.gingkgoschool.presenter.SchoolShopPresenter;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolShopView;
import dalneria.gingkgoschool.ui.adapter.MyFragmentPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.SchoolShopMainFragment;
import dalneria.gingkgoschool.ui.fragment.SchoolShopMainGoodsFragment;
import dalneria.gingkgoschool.ui.fragment.SchoolShopMainNewGoodsFragment;
import dalneria.gingkgoschool.ui.view.StarBar;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;

/**
 * Description : 校园集市店铺
 */

public class SchoolShopActivity extends AppCompatActivity implements PopupWindow.OnDismissListener,
        TroubleMorePopWindow.OnPopItemClickListener, ISchoolShopView,
        PermissionHelper.OnPermissionsResultListener {
    /**
     * Intent extra key for the shop id; initData reads it into mCid.
     */
    public static final String SHOP_ID = "shop_id";
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager_content)
    ViewPager pagerContent;
    @Bind(R.id.iv_school_shop_head)
    CircleImageView ivSchoolShopHead;
    @Bind(R.id.tv_school_shop_name)
    TextView tvSchoolShopName;
    @Bind(R.id.star_bar_attitude)
    StarBar starBarAttitude;
    @Bind(R.id.tv_school_shop_sales_num)
    TextView tvSchoolShopSalesNum;
    @Bind(R.id.tv_school_shop_collection_num)
    TextView tvSchoolShopCollectionNum;
    //标题数组
    private String[] titles = new String[]{"首页", "商品", "上新"};
    private List<Fragment> mViewList;
    private MyFragmentPagerAdapter mAdapter;
    private SchoolShopMainFragment mSchoolShopMainFragment;
    private SchoolShopMainGoodsFragment mSchoolShopMainGoodsFragment;
    private SchoolShopMainNewGoodsFragment mSchoolShopMainNewGoodsFragment;
    private boolean isTroubleMorePop;
    private TroubleMorePopWindow mRankPop;
    /**
     * Shop id from the intent. It is given to all three fragments and to the presenter, and passed
     * on when the category screen is opened.
     */
    public String mCid;
    @Bind(R.id.iv_title_bg)
    ImageView ivTitleBg;
    @Bind(R.id.tl_shop_car_num)
    TextView tlShopCarNum;
    private SchoolShopPresenter mPresenter;
    /**
     * Number dialled by the chat button. getShopMsg sets it and falls back to the cached service
     * number when the shop has none.
     */
    String storePhone;

    public static void start(Context context,String id) {
        Intent intent = new Intent(context, SchoolShopActivity.class);
        intent.putExtra(SHOP_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_shop);
        // Views must be bound before initView, which uses the tab strip, pager and star bar.
        // initData runs before initView because the adapter takes the fragment list that initData
        // builds.
        ButterKnife.bind(this);
        afterInitWindon();
        initData();
        initView();
    }

    public void afterInitWindon() {
        // From Lollipop on, content is laid out behind the status bar and the bar is made
        // transparent, so the header shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void initData() {
        mViewList = new ArrayList<>();
        mCid = getIntent().getStringExtra(SHOP_ID);
        mSchoolShopMainFragment = SchoolShopMainFragment.newInstance(mCid);
        mSchoolShopMainGoodsFragment = SchoolShopMainGoodsFragment.newInstance(mCid);
        mSchoolShopMainNewGoodsFragment = SchoolShopMainNewGoodsFragment.newInstance(mCid);
        mViewList.add(mSchoolShopMainFragment);
        mViewList.add(mSchoolShopMainGoodsFragment);
        mViewList.add(mSchoolShopMainNewGoodsFragment);
    }

    public void initView() {
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mViewList, titles);
        pagerContent.setAdapter(mAdapter);
        tablayout.setupWithViewPager(pagerContent);
        starBarAttitude.setIntegerMark(true);
        // Consuming every touch keeps the bar display-only; its marks come from the shop's level
        // in getShopMsg.
        starBarAttitude.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // The presenter is created last, once the fields it reports into through getShopMsg and
        // getCarNum exist.
        mPresenter = new SchoolShopPresenter(this, mCid);
    }

    @OnClick({R.id.iv_back_btn, R.id.tv_search_btn, R.id.rl_shop_car_btn, R.id.tv_store_more_btn,
            R.id.tv_shop_goods_collection_btn, R.id.tv_shop_goods_classfie_btn, R.id.rl_chat_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                finish();
                break;
            case R.id.tv_search_btn:
                SchoolSearchActivity.start(this);
                break;
            case R.id.rl_shop_car_btn:
                // The cart needs a signed-in user; otherwise the login screen opens instead.
                if (AppUtils.IsLogin()) {
                    StoreCarActivity.start(this, 1);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.tv_store_more_btn:
                // Tapping more while the pop-up is showing closes it, and onDismiss then clears
                // the flag. The window is created on first use and reused after that.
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
            case R.id.tv_shop_goods_classfie_btn:
                ShopGoodsClassityActivity.start(this, mCid);
                break;
            case R.id.rl_chat_btn: {
                // Request code 1 is the one onRequestPermissionsResult checks. This activity is
                // passed as the listener, and its onSuccessful dials storePhone.
                PermissionHelper.getInstance(this, Manifest.permission.CALL_PHONE, 1, this);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (isTroubleMorePop) {
            isTroubleMorePop = false;
        }
    }

    @Override
    public void share() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user comes back from another screen, such as the cart, the badge count is
        // fetched again.
        mPresenter.getCarNum();
    }

    @Override
    public void showLoadDialog(String msg) {

    }

    @Override
    public void closeLoadDialog() {

    }

    @Override
    public void getCarNum(String num) {
        // The badge is hidden for an empty count, "0", or the literal text "null". For example,
        // "3" shows the badge with 3, and "null" hides it.
        if (!TextUtils.isEmpty(num) && !num.equals("0") && !num.equals("null")) {
            tlShopCarNum.setVisibility(View.VISIBLE);
            tlShopCarNum.setText(num);
        } else {
            tlShopCarNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getShopMsg(SchoolShopBean bean) {
        // Each image load is guarded against an unset view. When a load fails, Glide shows the
        // given fallback resource instead.
        if (ivTitleBg != null) {
            Glide.with(this).load(bean.getStore_img()).error(R.mipmap.ic_default_school_shop_goods).into(ivTitleBg);
        }
        if (ivSchoolShopHead != null) {
            Glide.with(this).load(bean.getLogo()).error(R.mipmap.head_icon).into(ivSchoolShopHead);
        }
        // Name and sales count are filled into format strings from resources; the collection count
        // is shown as given.
        tvSchoolShopName.setText(String.format(getResources().getString(R.string.schoolMainExclusiveShopName), bean.getStore_name()));
        tvSchoolShopSalesNum.setText(String.format(getResources().getString(R.string.schoolShopsSalesNum), bean.getSales_num()));
        tvSchoolShopCollectionNum.setText(bean.getCollect_num());
        // Level arrives as text and is parsed to a float, so "4" gives 4.0; text that isn't a
        // number makes Float.valueOf throw.
        starBarAttitude.setStarMark(Float.valueOf(bean.getLevel()));
        storePhone = bean.getStore_phone();
        if (TextUtils.isEmpty(storePhone)) {
            storePhone = PreferenceManager.getInstance().getString("service_tel_cache");
        }
    }

    @Override
    public void onSuccessful(String permiss) {
        // Dials the shop's number once PermissionHelper reports CALL_PHONE as available.
        BusinessUtil.getInstance().callPhoneNum(this, storePhone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the system's answer to request code 1, the CALL_PHONE request from the chat
        // button. An empty results array, which Android passes when the request is interrupted,
        // counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BusinessUtil.getInstance().callPhoneNum(this, storePhone);
            } else {
                AppUtils.showToast("Permission Denied");
            }
        }
    }
}
