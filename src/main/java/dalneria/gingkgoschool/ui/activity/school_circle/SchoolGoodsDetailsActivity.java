/*
 * Shows one product in three pages held by a ViewPager with tabs: goods, details and evaluations.
 * It also handles the bottom-bar actions. start puts the two ids into the intent, initData reads
 * them and builds the fragment list, and initView builds the adapter from that list and starts a
 * SchoolEvaluatePresenter. The presenter reports back through getEvaluateList and the load-dialog
 * methods. Add-to-cart and buy delegate to goodsFragment, and addCar receives the cart count that
 * drives the badge. The isAddCar flag decides whether that count update also shows the success
 * popup.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.presenter.SchoolEvaluatePresenter;
import dalneria.gingkgoschool.ui.activity.AppCompatBaseActivity;
import dalneria.gingkgoschool.ui.activity.LoginActivity;
import dalneria.gingkgoschool.ui.activity.StoreCarActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IEvaluateView;
import dalneria.gingkgoschool.ui.adapter.GoodsDetailsPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.GoodsDetailsFragment;
import dalneria.gingkgoschool.ui.fragment.GoodsEvaluateFragment;
import dalneria.gingkgoschool.ui.fragment.SchoolGoodsFragment;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;
import dalneria.gingkgoschool.utils.ViewUtils;

/**
 * 商品详情
 */

public class SchoolGoodsDetailsActivity extends AppCompatBaseActivity implements PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener, PermissionHelper.OnPermissionsResultListener, IEvaluateView {
    /**
     * Intent extra keys for the two ids read in initData.
     */
    public static final String PID = "pid";
    public static final String SID = "sid";
    /**
     * When a result arrives with this code, onActivityResult asks the goods fragment to reload via
     * getQuiz.
     */
    public static final int REQUEST_CODE = 112;
    @Bind(R.id.ll_root)
    View root;
    @Bind(R.id.tl_shop_car_num)
    public TextView tlShopCarNum;
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    public ViewPager mViewPager;

    private TroubleMorePopWindow mRankPop;
    /**
     * True while the store-more popup is showing; onDismiss clears it, so the next tap opens the
     * popup again.
     */
    private boolean isTroubleMorePop;
    private List<Fragment> mViewList;
    public String mPid;
    public String mSid;
    // 三个fragment
    private SchoolGoodsFragment goodsFragment;
    public GoodsDetailsFragment goodsDetailsFragment;
    private GoodsEvaluateFragment goodsEvaluateFragment;

    /**
     * Set just before goodsFragment.addCar so that the next addCar call knows it follows a user's
     * add-to-cart tap.
     */
    boolean isAddCar;

    public SchoolGoodsDetailsActivity() {
    }

    @Override
    public int contentView() {
        return R.layout.activity_goods_details;
    }

    /**
     * The first id is stored under PID and the second under SID; both are read back in initData.
     */
    public static void start(Context context, String oid, String cid) {
        Intent intent = new Intent(context, SchoolGoodsDetailsActivity.class);
        intent.putExtra(PID, oid);
        intent.putExtra(SID, cid);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in initData would still return the old intent, and the old
        // ids would be used.
        setIntent(intent);
        // initData must come before initView, because the new adapter is built from the list that
        // initData fills.
        initData();
        initView();
    }

    @Override
    public void initData() {
        mViewList = new ArrayList<>();
        mPid = getIntent().getStringExtra(PID);
        mSid = getIntent().getStringExtra(SID);

        goodsFragment = SchoolGoodsFragment.newInstance();
        goodsDetailsFragment = GoodsDetailsFragment.newInstance();
        goodsEvaluateFragment = GoodsEvaluateFragment.newInstance();

        mViewList.add(goodsFragment);
        mViewList.add(goodsDetailsFragment);
        mViewList.add(goodsEvaluateFragment);

    }

    @Override
    public void initView() {
        // Page order follows mViewList: goods, details, evaluations.
        GoodsDetailsPagerAdapter mAdapter = new GoodsDetailsPagerAdapter(getSupportFragmentManager(), mViewList, this, mTabLayout);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        ViewUtils.reflex(mTabLayout, 10);

        // 发起刷新评论数据请求
        new SchoolEvaluatePresenter(this, mPid, mSid);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.rl_shop_car_btn,R.id.tv_add_shop_car_btn,R.id.tv_payfor_btn,
            R.id.tv_store_more, R.id.tv_service_btn, R.id.tv_collect_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //搜索
            case R.id.tv_search:
                SchoolSearchActivity.start(this);
                break;
            //购物车
            case R.id.rl_shop_car_btn:
                // When the user is not logged in, the login screen opens and the cart is not
                // opened.
                if (!AppUtils.IsLogin()) {
                    LoginActivity.start(SchoolGoodsDetailsActivity.this);
                    return;
                }
                StoreCarActivity.start(SchoolGoodsDetailsActivity.this, 1);
                break;
            //店铺更多
            case R.id.tv_store_more:
                // A second tap while the popup is showing only dismisses it; onDismiss then resets
                // the flag.
                if (isTroubleMorePop) {
                    mRankPop.dismiss();
                    return;
                }
                isTroubleMorePop = true;
                // The popup is created once and reused on later taps.
                if (mRankPop == null) {
                    mRankPop = new TroubleMorePopWindow(SchoolGoodsDetailsActivity.this);
                    mRankPop.setOnDismissListener(this);
                    mRankPop.setOnPopItemClickListener(this);
                }
                mRankPop.showAsDropDown(view, 0, 0);
                break;
            //客服
            case R.id.tv_service_btn:
                // Request code 1 here matches the code checked in onRequestPermissionsResult,
                // where a granted result places the call; onSuccessful places it as well.
                PermissionHelper.getInstance(SchoolGoodsDetailsActivity.this, Manifest.permission.CALL_PHONE, 1, this);
                break;
            //收藏
            case R.id.tv_collect_btn:
                break;
            //加入购物车
            case R.id.tv_add_shop_car_btn:
                if (AppUtils.IsLogin()==false){
                    showLoginDialog(this);
                }else {
                    // The flag is set before the fragment call so that addCar can show the success
                    // message.
                    isAddCar =true;
                    goodsFragment.addCar();
                }
                break;
            //购买
            case R.id.tv_payfor_btn:
                if (AppUtils.IsLogin()==false){
                    showLoginDialog(this);
                }else {
                    goodsFragment.payfor();
                }
                break;
        }
    }

    public void addCar(String num){
        // The success popup appears once per add-to-cart tap, because the flag is cleared right
        // after it is shown.
        if (isAddCar){
            showPop(root,SchoolGoodsDetailsActivity.this,"加入购物车成功",null);
            isAddCar=false;
        }
        // The count arrives as text: "0" or the literal string "null" hides the badge, while for
        // example "3" shows a badge reading 3.
        if (num.equals("0")||num.equals("null"))
        {
            tlShopCarNum.setVisibility(View.GONE);
        }else {
            tlShopCarNum.setVisibility(View.VISIBLE);
            tlShopCarNum.setText(num);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call-permission request made by the service button uses code 1.
        if (requestCode == 1) {
            //被允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BusinessUtil.getInstance().callPhone(SchoolGoodsDetailsActivity.this);
            } else {
                //权限被拒绝
                AppUtils.showToast("Permission Denied");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 111 reloads the cart count through the goods fragment.
        if (requestCode == 111) {
            isAddCar = false; // the count back from the cart is no add-to-cart result
            goodsFragment.getCarNum();
        }
        if (requestCode == REQUEST_CODE) {
            goodsFragment.getQuiz();
        }
    }

    @Override
    public void onDismiss() {
        // Called however the popup closes, whether from a second tap or from outside it.
        if (isTroubleMorePop)
            isTroubleMorePop = false;
    }

    /**
     * 分享
     */
    @Override
    public void share() {
    }


    @Override
    public void onSuccessful(String permiss) {
        BusinessUtil.getInstance().callPhone(SchoolGoodsDetailsActivity.this);
    }

    /**
     * 获取评论列表
     *
     * @param data
     */
    @Override
    public void getEvaluateList(List<EvaluateBean> data) {
        // The first evaluation becomes the preview on the goods page. An empty list, or a null
        // first entry, clears the preview. The whole list still goes to the evaluation page.
        if (data.size() > 0) {
            if (data.get(0) != null) {
                goodsFragment.setEvaluated(data.get(0));
            } else {
                goodsFragment.setEvaluated(null);
            }

        } else {
            goodsFragment.setEvaluated(null);
        }

        goodsEvaluateFragment.setData(data);

    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }
}
