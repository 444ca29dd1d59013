/*
 * Drives the home tab: an auto-playing image banner, a vertically scrolling headline ticker, a
 * school label and buttons that either start a phone call to a service line or switch the host
 * activity's pager. A MaintainPresenter built with this fragment as all three of its view
 * callbacks delivers the banner list, school list, consult data and headline titles through
 * getBannerList, getSchool, getConsult and getYxmsg. Every button click lands in onViewClicked.
 * Call buttons first record which line to call in callType and then ask PermissionHelper for
 * CALL_PHONE, and the call is placed by BusinessUtil once the permission result arrives. The
 * selected school is shared with the rest of the app through the AppConstants singleton.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.oblaria.baselibrary.banner.Banner;
import com.oblaria.baselibrary.banner.listener.OnBannerListener;
import com.oblaria.baselibrary.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.bean.SchoolBean;
import dalneria.gingkgoschool.bean.ServerTelRequestBean;
import dalneria.gingkgoschool.bean.YxMsg;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.helper.BannerHelp;
import dalneria.gingkgoschool.helper.PermissionHelper;
import dalneria.gingkgoschool.presenter.MaintainPresenter;
import dalneria.gingkgoschool.ui.activity.MainActivity;
import dalneria.gingkgoschool.ui.activity.RecycleActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.ChooseSchoolActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IGetSchoolView;
import dalneria.gingkgoschool.ui.fragment.view_impl.IBannerView;
import dalneria.gingkgoschool.ui.fragment.view_impl.IConsultView;
import dalneria.gingkgoschool.ui.view.VerticalTextview;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.BusinessUtil;
import dalneria.gingkgoschool.utils.UserUtil;
import dalneria.gingkgoschool.utils.ViewUtils;

public class MaintainFragment extends BaseFragment implements IBannerView, OnBannerListener, PermissionHelper.OnPermissionsResultListener
        , IGetSchoolView, IConsultView {


    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_title_msg)
    VerticalTextview tvTitleMsg;
    @Bind(R.id.rl_msg_1)
    RelativeLayout rlMsg1;
    @Bind(R.id.rl_msg_2)
    RelativeLayout rlMsg2;
    @Bind(R.id.ll_root)
    View ll_root;
    @Bind(R.id.rl_banner)
    RelativeLayout rl_banner;
    @Bind(R.id.tv_address_btn)
    TextView tvAddress;

    @Bind(R.id.iv_title_bg)
    ImageView iv_title_bg;

    private int QR_CODE = 10101;
    private String TAG = "MaintainFragment";
    /**
     * Kept so a banner click position can be mapped back to its bean, because the banner itself
     * only holds image URLs in the same order.
     */
    private List<BannerBean> mBanner;
    private MaintainPresenter mPresenter;
    List<PhoneBean> mData;
    List<SchoolBean> mSchoolData;
    private List<String> mSchoolNames;
    /**
     * Set by the click that requests CALL_PHONE and read later in the permission callbacks, which
     * is how those callbacks know which line to dial.
     */
    String callType;
    ArrayList<String> mTitleMsg;
    private String mSchool;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_maintain;
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mBanner = new ArrayList();
        mSchoolData = new ArrayList<>();
        mSchoolNames = new ArrayList<>();

        // Each layout is inflated with no parent and then added, so it becomes a child of the
        // clickable message container.
        rlMsg1.addView(View.inflate(mActivity, R.layout.layout_main_generalize, null));
        rlMsg2.addView(View.inflate(mActivity, R.layout.layout_main_generalize2, null));

        mTitleMsg = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mPresenter = new MaintainPresenter(this, this, this);
        // Shows the school already chosen elsewhere in the app. When none is stored, the label
        // keeps its layout text until getSchool or setTvAddress fills it.
        if (!TextUtils.isEmpty(AppConstants.getInctance().mSchoolName)) {
            tvAddress.setText(AppConstants.getInctance().mSchoolName);
        }
        initV();

    }

    private void initV() {
        tvTitleMsg.setText(12, (int) mActivity.getResources().getDimension(R.dimen.x5), mActivity.getResources().getColor(R.color.nomal_text));
        //设置停留时长间隔
        tvTitleMsg.setTextStillTime(3000);
        //设置进入和退出的时间间隔
        tvTitleMsg.setAnimTime(300);

        // position indexes mTitleMsg, the same list handed to setTextList in getYxmsg.
        tvTitleMsg.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AppUtils.showToast("点击了 : " + mTitleMsg.get(position));
            }
        });
    }

    private void initBanner(List<BannerBean> list) {
        List<String> urls = new ArrayList<>();
        // URLs are collected in list order, so banner position n shows the image of list entry n,
        // which OnBannerClick relies on.
        for (BannerBean entity : list) {
            String url = entity.getImg_url();
            urls.add(url);

        }
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is cast to String because setImages receives String URLs, and the mipmap
                // image is passed as the fallback.
                ViewUtils.setImageView(context, imageView, (String) path, R.mipmap.ic_default_school_shop);
            }
        });
        banner.setImages(urls);
        banner.isAutoPlay(true);
        // With auto-play on, slides advance every 8000 ms.
        banner.setDelayTime(8000);
        banner.setOnBannerListener(this);
        // start is called last so the banner renders with the loader, images and listener already
        // configured.
        banner.start();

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
    public void getBannerList(List<BannerBean> list) {
        // Clearing before adding replaces the previous banner set instead of appending, keeping
        // mBanner aligned with the freshly built URL list.
        mBanner.clear();
        mBanner.addAll(list);
        initBanner(mBanner);
    }


    // 轮播图点击事件
    @Override
    public void OnBannerClick(int position) {

        // The position matches an mBanner index because initBanner built the URLs from mBanner in
        // order.
        BannerBean bannerBean = mBanner.get(position);
        BannerHelp.getInstance().setBannerBean(bannerBean, mActivity);
    }


    @OnClick({R.id.iv_service_btn, R.id.tv_address_btn, R.id.tv_maintain_btn, R.id.tv_recycle_btn, R.id.tv_shop_btn
            , R.id.tv_other_btn, R.id.iv_call_btn, R.id.rl_msg_1, R.id.rl_msg_2})
    public void onViewClicked(View view) {
        // All four call buttons request CALL_PHONE with request code 1; the service and call icons
        // use "default_call", while the two message panels use "phone_call" and "computer_call".
        switch (view.getId()) {
            case R.id.iv_service_btn:
                callType = "default_call";  //电话
                PermissionHelper.getInstance(mActivity, Manifest.permission.CALL_PHONE, 1, this);
                break;

            case R.id.tv_address_btn:                                       // 选择学校
                // Opens school selection with request code 1112.
                ChooseSchoolActivity.start(mActivity, 1112);
                break;

            // This case and the shop and other buttons cast the host to MainActivity and select
            // pager pages 1, 3 and 2, so they require that host.
            case R.id.tv_maintain_btn:
                ((MainActivity) mActivity).mViewPager.setCurrentItem(1);
                break;

            case R.id.tv_recycle_btn:  //回收
                RecycleActivity.start(mActivity);
                break;

            case R.id.tv_shop_btn:
                ((MainActivity) mActivity).mViewPager.setCurrentItem(3);
                break;

            case R.id.tv_other_btn:
                ((MainActivity) mActivity).mViewPager.setCurrentItem(2);
                break;

            case R.id.iv_call_btn:   // 打电话
                callType = "default_call";  //电话
                PermissionHelper.getInstance(mActivity, Manifest.permission.CALL_PHONE, 1, this);
                break;



            case R.id.rl_msg_1:   //打电话  电话客服热线
                callType = "phone_call";
                PermissionHelper.getInstance(mActivity, Manifest.permission.CALL_PHONE, 1, this);
                break;

            case R.id.rl_msg_2:   //打电话  电脑客服热线
                callType = "computer_call";
                PermissionHelper.getInstance(mActivity, Manifest.permission.CALL_PHONE, 1, this);
                break;


        }
    }

    /**
     * 检查权限并拨打电话
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        Log.e(TAG, "onRequestPermissionsResult: ");
        // Code 1 is the request code every call button passes to PermissionHelper, and other codes
        // are left to the superclass.
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults array, as when the
            // request is cancelled, falls into the denial branch.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // 拨打电话
                if (!TextUtils.isEmpty(callType)) {
                    BusinessUtil.getInstance().callServerPhoneNum(mActivity, callType);
                }
            } else {
                AppUtils.showToast("Permission Denied");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onSuccessful(String permiss) {
        // Only CALL_PHONE acts: it dials the line recorded in callType by the click that asked for
        // the permission, and nothing is dialled if callType is empty.
        switch (permiss) {
            case Manifest.permission.CALL_PHONE:
                // 拨打电话
                if (!TextUtils.isEmpty(callType)) {
                    BusinessUtil.getInstance().callServerPhoneNum(mActivity, callType);
                }
                break;

            case Manifest.permission.CAMERA:

                break;
        }
    }



    @Override
    public void getSchool(List<SchoolBean> schoolBeen) {
        // 尚未选择学校时，若已登录则使用用户所属的学校
        if (TextUtils.isEmpty(AppConstants.getInctance().mSchoolName)) {
            AppConstants.getInctance().mSchoolBeen = schoolBeen;
            mSchoolData.clear();
            mSchoolData.addAll(schoolBeen);
            // The name list is rebuilt from scratch each pass, and it holds names in the same
            // order as mSchoolData.
            mSchoolNames = new ArrayList<>();
            String school = UserUtil.getCurUserBean().getSchool();
            for (SchoolBean sb : schoolBeen) {
                mSchoolNames.add(sb.getSchool_name());
                // The user's stored school is matched against s_id, not the name. For example, a
                // logged-in user whose school is "7" gets the label and the shared id and name of
                // the entry with s_id "7".
                if (AppUtils.IsLogin() && !TextUtils.isEmpty(school) && school.equals(sb.getS_id())) {
                    tvAddress.setText(sb.getSchool_name());
                    AppConstants.getInctance().mSchoolId = sb.getS_id();
                    AppConstants.getInctance().mSchoolName = sb.getSchool_name();
                }
            }


        }

    }

    /**
     * Stores the name and updates the label only while tvAddress is bound; the field is null
     * before binding and after unbind.
     */
    public void setTvAddress(String school) {
        mSchool = school;
        if(tvAddress != null){
            tvAddress.setText(school);
        }

    }

    @Override
    public void getConsult(ServerTelRequestBean bean) {
        // A null result is skipped, so BusinessUtil keeps whatever consult data it already had.
        if (bean != null) {
            BusinessUtil.getInstance().setmData(bean);
        }
    }

    @Override
    public void getYxmsg(List<YxMsg> yxMsg) {
        if (yxMsg != null) {
            // Titles are appended to mTitleMsg, then the whole list is handed to the ticker and
            // scrolling restarts.
            for (YxMsg msg : yxMsg) {
                mTitleMsg.add(msg.getTitle());
            }

            tvTitleMsg.setTextList(mTitleMsg);
            tvTitleMsg.startAutoScroll();
        }

    }

    @Override
    public void onPause() {
        // Scrolling is stopped while the fragment is paused; the null check covers a pause when
        // the views are unbound.
        super.onPause();

        if (tvTitleMsg != null) {
            tvTitleMsg.stopAutoScroll();
        }

    }
}
