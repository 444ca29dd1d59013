/*
 * Shows one product, identified by the pid extra, across three tabbed pages: a main goods page, a
 * details page and an evaluations page, in that order in the ViewPager. initData builds the pages
 * and reads the pid; initView attaches them to the tabs and starts an EvaluatePresenter, whose
 * result arrives in getEvaluateList and is shared between the goods and evaluation pages. Bottom
 * bar clicks go to onViewClicked, which gates cart and purchase actions on login and hands them to
 * GoodsFragment, which reports the cart count back through addCar. A call permission flow and a
 * drop-down menu popup are also managed here.
 */
package dalneria.gingkgoschool.ui.activity;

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
import dalneria.gingkgoschool.presenter.EvaluatePresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IEvaluateView;
import dalneria.gingkgoschool.ui.adapter.GoodsDetailsPagerAdapter;
import dalneria.gingkgoschool.ui.fragment.GoodsDetailsFragment;
import dalneria.gingkgoschool.ui.fragment.GoodsEvaluateFragment;
import dalneria.gingkgoschool.ui.fragment.GoodsFragment;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;
import dalneria.gingkgoschool.utils.ViewUtils;

public class GoodsDetailsActivity extends AppCompatBaseActivity implements PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener, PermissionHelper.OnPermissionsResultListener, IEvaluateView {

    @Bind(R.id.tl_shop_car_num)
    public TextView tlShopCarNum;
    @Bind(R.id.tablayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    public ViewPager mViewPager;

    @Bind(R.id.ll_root)
    View root;

    private List<Fragment> mViewList;
    /**
     * Set just before goodsFragment.addCar so the next addCar callback shows the success message
     * once; cleared after showing it or when the count is reloaded after the cart screen.
     */
    boolean isAddCar;

    private GoodsFragment goodsFragment;

    public GoodsDetailsFragment goodsDetailsFragment;

    private GoodsEvaluateFragment goodsEvaluateFragment;

    //当前商品的 PID
    public String mPid;

    @Override
    public int contentView() {
        return R.layout.activity_goods_details;
    }

    /**
     * The argument is stored under the PID key and later read back as mPid.
     */
    public static void start(Context context, String oid) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(PID, oid);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        initView();
    }

    @Override
    public void initData() {
        // A fresh list and fresh fragments are made on each call, which onNewIntent relies on to
        // drop the previous product's pages.
        mViewList = new ArrayList<>();
        goodsFragment = GoodsFragment.newInstance();
        goodsDetailsFragment = GoodsDetailsFragment.newInstance();
        goodsEvaluateFragment = GoodsEvaluateFragment.newInstance();
        mViewList.add(goodsFragment);
        mViewList.add(goodsDetailsFragment);
        mViewList.add(goodsEvaluateFragment);

        mPid = getIntent().getStringExtra(PID);

    }

    @Override
    public void initView() {
        // The adapter gets the fragment list in its goods, details, evaluations order, so that
        // order sets the tab order.
        GoodsDetailsPagerAdapter mAdapter = new GoodsDetailsPagerAdapter(getSupportFragmentManager(), mViewList, this, mTabLayout);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        ViewUtils.reflex(mTabLayout, 10);

        //获取评价列表的 presenter
        new EvaluatePresenter(this, mPid);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.rl_shop_car_btn, R.id.tv_store_more, R.id.tv_service_btn,
            R.id.tv_collect_btn, R.id.tv_add_shop_car_btn, R.id.tv_payfor_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                StoreSearchActivity.start(this);
                break;
            case R.id.rl_shop_car_btn:
                // The cart button opens the login screen directly when not logged in, while the
                // add and buy buttons below show a login dialog instead.
                if (!AppUtils.IsLogin()) {
                    LoginActivity.start(this);
                    return;
                }
                StoreCarActivity.start(this, 0);
                break;
            case R.id.tv_store_more:
                // The drop-down toggles: a second tap dismisses it and onDismiss clears
                // isTroubleMorePop; the popup is created once and reused.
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
            case R.id.tv_service_btn:
                // Requests the call permission with request code 1; a grant handled in
                // onSuccessful or in onRequestPermissionsResult ends in callPhone either way.
                PermissionHelper.getInstance(this, Manifest.permission.CALL_PHONE, 1, this);
                break;
            case R.id.tv_add_shop_car_btn:
                if (!AppUtils.IsLogin()) {
                    showLoginDialog(this);
                    return;
                }
                isAddCar = true;
                goodsFragment.addCar();
                break;
            case R.id.tv_payfor_btn:
                if (!AppUtils.IsLogin()) {
                    showLoginDialog(this);
                    return;
                }
                goodsFragment.payfor();
                break;
        }
    }

    //提示加入购物车结果并刷新购物车数量
    public void addCar(String num) {

        if (isAddCar) {
            showPop(root,this, "加入购物车成功", null);
            isAddCar = false;
        }

        // A count of "0" or the text "null" hides the badge; any other text, such as "3", is shown
        // as is. num itself must not be null, since equals is called on it.
        if (num.equals("0") || num.equals("null")) {
            tlShopCarNum.setVisibility(View.GONE);
        } else {
            tlShopCarNum.setVisibility(View.VISIBLE);
            tlShopCarNum.setText(num);
        }
    }

    private TroubleMorePopWindow mRankPop;
    private boolean isTroubleMorePop;

    @Override
    public void share() {

    }

    @Override
    public void onSuccessful(String permiss) {
        BusinessUtil.getInstance().callPhone(this);
    }

    public static final int REQUEST_CODE = 112;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked because this request asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                BusinessUtil.getInstance().callPhone(this);
            else
                AppUtils.showToast("Permission Denied");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with request code 111 reloads the cart count, and one with REQUEST_CODE makes
        // goodsFragment call getQuiz.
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
        if (isTroubleMorePop)
            isTroubleMorePop = false;
    }

    public static final String PID="pid";

    @Override
    public void getEvaluateList(List<EvaluateBean> data) {
        // The first evaluation becomes the preview on the goods page, or null when the list is
        // empty or starts with null; the full list, even when empty, goes to the evaluation page.
        // data itself must not be null.
        if (data.size()>0&&data.get(0)!=null){
            goodsFragment.setEvaluated(data.get(0));
        }else {
            goodsFragment.setEvaluated(null);
        }
        goodsEvaluateFragment.setData(data);
    }

    @Override
    public void showLoadDialog(String msg) {

    }

    @Override
    public void closeLoadDialog() {

    }
}
