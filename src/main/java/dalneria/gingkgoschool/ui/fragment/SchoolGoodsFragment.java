/*
 * Shows one school-shop goods item inside a SchoolGoodsDetailsActivity host: a banner of images,
 * name and price, a grid of models to pick from, a quantity counter, an HTML description, up to
 * two quiz entries, one evaluation and a store card. The lists and adapters from initData must
 * exist before initView, which hands them to the grids and builds the presenter from the host's
 * product and store ids. The presenter is built with this fragment as its view, and the
 * ISchoolGoodsDetailsView overrides fill the screen from its results. mActivity is cast to
 * SchoolGoodsDetailsActivity throughout, so the fragment only works in that host.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.oblaria.baselibrary.banner.Banner;
import com.oblaria.baselibrary.banner.Transformer;
import com.oblaria.baselibrary.banner.listener.OnBannerListener;
import com.oblaria.baselibrary.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.SchoolGoodsDetialsBean;
import dalneria.gingkgoschool.bean.SchoolShopBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsBean;
import dalneria.gingkgoschool.bean.SchoolShopGoodsModelBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.presenter.SchoolGoodsDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.QuizActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolConfirmOrderActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolGoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.school_circle.SchoolShopActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.ISchoolGoodsDetailsView;
import dalneria.gingkgoschool.ui.adapter.EvaluatePhotoAdapter;
import dalneria.gingkgoschool.ui.adapter.SchoolGoodsModelAdapter;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.StarBar;
import dalneria.gingkgoschool.ui.view.page.Page;
import dalneria.gingkgoschool.ui.view.page.PageContainer;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.TextUtil;

/**
 * Description:商品介绍
 */
public class SchoolGoodsFragment extends BaseFragment implements OnBannerListener, ISchoolGoodsDetailsView {

    @Bind(R.id.banner)
    Banner              banner;
    @Bind(R.id.tv_goods_name)
    TextView            tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView            tvGoodsPrice;
    @Bind(R.id.grid_goods_type)
    MyGridView          gridGoodsType;
    @Bind(R.id.iv_subtraction_btn)
    ImageView           ivSubtractionBtn;
    @Bind(R.id.tv_goods_num)
    TextView            tvGoodsNum;
    @Bind(R.id.webview)
    WebView             webview;
    @Bind(R.id.container)
    PageContainer       root;
    @Bind(R.id.pageOne)
    Page                pageOne;
    @Bind(R.id.tv_quiz_1_title)
    TextView            tvQuiz1Title;
    @Bind(R.id.tv_quiz_1_num)
    TextView            tvQuiz1Num;
    @Bind(R.id.tv_quiz_2_title)
    TextView            tvQuiz2Title;
    @Bind(R.id.tv_quiz_2_num)
    TextView            tvQuiz2Num;
    @Bind(R.id.iv_user_icon)
    ImageView           ivUserIcon;
    @Bind(R.id.tv_quiz_empty)
    View                tvQuizEmpty;
    @Bind(R.id.ll_quiz_1)
    View                llQuiz1;
    @Bind(R.id.ll_quiz_2)
    View                llQuiz2;
    @Bind(R.id.tv_user_name)
    TextView            tvUserName;
    @Bind(R.id.iv_is_vip)
    ImageView           ivIsVip;
    @Bind(R.id.tv_evaluated_time)
    TextView            tvEvaluatedTime;
    @Bind(R.id.tv_evaluate_content)
    TextView            tvEvaluateContent;
    @Bind(R.id.tv_empty_evaluate)
    TextView            tvEmptyEvaluate;
    @Bind(R.id.grid_photo)
    MyGridView          gridPhoto;
    @Bind(R.id.tv_evaluate_goods_model)
    TextView            tvEvaluateGoodsModel;
    @Bind(R.id.evaluate_list)
    View                evaluateView;
    @Bind(R.id.iv_school_shop_head)
    CircleImageView     ivSchoolShopHead;
    @Bind(R.id.tv_school_shop_name)
    TextView            tvSchoolShopName;
    @Bind(R.id.star_bar_attitude)
    StarBar             starBarAttitude;
    @Bind(R.id.tv_school_shop_sales_num)
    TextView            tvSchoolShopSalesNum;
    @Bind(R.id.tv_school_shop_collection_num)
    TextView            tvSchoolShopCollectionNum;

    /**
     * Banner image urls. This same list is handed to banner.setImages, and getGoodsDetails refills
     * it in place before restarting the banner.
     */
    List<String> urls;
    private static SchoolGoodsFragment fragment = null;

    /**
     * Order quantity. The minus button and setTvGoodsNum keep it at 1 or more, a cart add resets
     * it to 1, and it is sent as count by addCar and as mProdictNum by payfor.
     */
    private int   curNum                  = 1;
    /**
     * Read from the host's mSid in initView, then from the goods details, and sent as the store id
     * by addCar, payfor, QuizActivity and SchoolShopActivity.
     */
    private        String                  mCid;
    private        SchoolGoodsModelAdapter mModelAdapter;
    /**
     * Models shown by mModelAdapter. The list is cleared and refilled in place, never replaced, so
     * the adapter always sees the current models.
     */
    private        List<SchoolShopGoodsModelBean> mData;
    private        EvaluatePhotoAdapter    mEvaluatePhotoAdapter;
    private        List<String>            mmEvaluatePhotoData;
    /**
     * Model chosen in the grid, defaulting to the first spec when details arrive. It is set
     * together with mPid in both places, so it is non-null whenever payfor gets past its mPid
     * check.
     */
    private        SchoolShopGoodsModelBean mSeleGoodsProductBean;
    /**
     * Spec id of the chosen model; the product id comes from the host's mPid instead. It is empty
     * until details arrive or a model is clicked, and addCar and payfor stop while it is empty.
     */
    String mPid;
    /**
     * mTitle and mImgUrl are captured by getGoodsDetails and passed on to QuizActivity and the
     * order screen.
     */
    String mTitle;
    String mImgUrl;
    /**
     * Request map reused by addCar; each call overwrites the same three keys before handing it to
     * the presenter.
     */
    private Map<String, String>           parms;
    private SchoolGoodsDetailsPresenter mPresenter;
    /**
     * Latest evaluation from setEvaluated; null makes setEvaluate show the empty text.
     */
    EvaluateBean mEvaluateBean;

    /**
     * Each goods screen gets its own fragment, so curNum, mPid and urls start afresh.
     */
    public static SchoolGoodsFragment newInstance() {
        fragment = new SchoolGoodsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_goods;
    }

    @Override
    protected void initData() {
        // The lists are created once and later only cleared and refilled, because the adapters and
        // the banner hold these exact instances.
        urls = new ArrayList<>();
        mData = new ArrayList<>();
        mmEvaluatePhotoData = new ArrayList<>();
        parms = new HashMap<>();
        mModelAdapter = new SchoolGoodsModelAdapter(mActivity, mData, R.layout.item_school_shop_goods_model);
        mEvaluatePhotoAdapter = new EvaluatePhotoAdapter(mActivity, mmEvaluatePhotoData, R.layout.layout_evaluate_image_view);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        pageOne.smoothScrollTo(0, 20);
        gridGoodsType.setAdapter(mModelAdapter);
        // Picking a model moves the adapter's highlight to it, shows that model's price instead of
        // the product price, and makes its spec id the one addCar and payfor send.
        gridGoodsType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mModelAdapter.curPos = position;
                mModelAdapter.notifyDataSetChanged();
                mSeleGoodsProductBean = mData.get(position);
                tvGoodsPrice.setText(String.format(mActivity.getString(R.string.moneyFormat), mSeleGoodsProductBean.getPrice()));
                mPid = mSeleGoodsProductBean.getSpec_id();
            }
        });

        tvGoodsNum.setText(curNum + "");

        gridPhoto.setAdapter(mEvaluatePhotoAdapter);

        // Draws the evaluation area. If setEvaluated stored an evaluation before the views
        // existed, it is shown now; otherwise the empty text appears.
        setEvaluate();

        mCid = ((SchoolGoodsDetailsActivity) mActivity).mSid;

        // getCarNum and getQuiz do nothing until this line runs, because both check mPresenter for
        // null.
        mPresenter = new SchoolGoodsDetailsPresenter(this, ((SchoolGoodsDetailsActivity) mActivity).mPid, mCid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getCarNum() {
        if (mPresenter != null) {
            mPresenter.getCarNum();
        }
    }

    /**
     * Asks for quiz entries by the host's product id, not by the selected spec id.
     */
    public void getQuiz() {
        if (mPresenter != null) {
            mPresenter.getGoodsEvaluate(((SchoolGoodsDetailsActivity) mActivity).mPid);
        }
    }

    /**
     * Runs on every details load and reconfigures the banner from urls. Glide casts each path to
     * String, so urls must hold only Strings.
     */
    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                Glide.with(context).load((String) path).into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(urls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @OnClick({
            R.id.rl_subtraction_btn,
            R.id.rl_add_btn,
            R.id.ll_quiz_btn,
            R.id.ll_evaluate_btn,
            R.id.tv_shop_entrance_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_subtraction_btn:
                // Minus stops at 1: at 1 a tap does nothing, and at 3 it gives 2. Plus has no
                // upper limit.
                if (curNum != 1) {
                    curNum--;
                    setTvGoodsNum();
                }
                break;
            case R.id.rl_add_btn:
                curNum++;
                setTvGoodsNum();
                break;
            case R.id.ll_quiz_btn:
                // Opens the quiz screen with request code 112, the host's product id, and the
                // title, image and store id taken from the details.
                QuizActivity.start(mActivity, 112, ((SchoolGoodsDetailsActivity) mActivity).mPid, mTitle, mImgUrl, mCid);
                break;
            case R.id.ll_evaluate_btn:
                ((SchoolGoodsDetailsActivity) mActivity).mViewPager.setCurrentItem(2);
                break;
            case R.id.tv_shop_entrance_btn:
                SchoolShopActivity.start(mActivity, mCid);
                break;
        }
    }

    /**
     * Clamps curNum to at least 1 and shows one minus icon at 1 and another above it. For example,
     * 2 shows ic_light_subtraction and 0 would be raised to 1 with ic_hint_subtraction.
     */
    private void setTvGoodsNum() {
        if (curNum <= 1) {
            curNum = 1;
            ivSubtractionBtn.setImageResource(R.mipmap.ic_hint_subtraction);
        } else {
            ivSubtractionBtn.setImageResource(R.mipmap.ic_light_subtraction);
        }
        tvGoodsNum.setText(curNum + "");
    }


    /**
     * Banner taps are received and ignored.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void showLoadDialog(String msg) {
        showDialog(msg);
    }

    @Override
    public void closeLoadDialog() {
        hideDialog();
    }

    /**
     * The HTML description and the store id are applied for any goods. The store card, title,
     * price, banner and model grid are filled only when at least one spec exists. The first spec
     * becomes the default choice, so addCar works without a tap on the grid.
     */
    @Override
    public void getGoodsDetails(SchoolGoodsDetialsBean bean) {
        getGoodsDetailsContent(bean.getDetails()); //商品详情HTML

        SchoolShopGoodsBean pro = bean.getPro();
        mCid = pro.getStore_id(); // a banner opens the goods without its store
        if(bean.getSpec().size()>0){
            SchoolShopGoodsModelBean schoolShopGoodsModelBean = bean.getSpec().get(0);
            mPid = schoolShopGoodsModelBean.getSpec_id();
            mSeleGoodsProductBean = schoolShopGoodsModelBean;

            setStoreMsg(bean.getStore()); //商家信息
            getGoodsDetails(pro.getTitle(), bean.getBanner(), pro.getPrice(), pro.getImg()); //初始化商品详情
            mData.clear();
            mData.addAll(bean.getSpec());//初始化商品型号数据
            mModelAdapter.notifyDataSetChanged();
        }
    }



    /**
     * A failure such as Float.valueOf rejecting a non-numeric level is caught and logged, and the
     * fields after it stay as they were.
     */
    private void setStoreMsg(SchoolShopBean bean) {
        try {
            Glide.with(mActivity).load(bean.getLogo()).error(R.mipmap.head_icon).into(ivSchoolShopHead);
            tvSchoolShopName.setText(String.format(mActivity.getResources().getString(R.string.schoolMainExclusiveShopName), bean.getStore_name()));

            starBarAttitude.setStarMark(Float.valueOf(bean.getLevel()));
            // Returning true consumes every touch, so the star bar only shows the store level and
            // the user cannot change it.
            starBarAttitude.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            tvSchoolShopSalesNum.setText(String.format(mActivity.getResources().getString(R.string.schoolShopsSalesNum), bean.getSales_num()));
            tvSchoolShopCollectionNum.setText(bean.getCollect_num());
        } catch (Exception e) {
            Log.e("Exception", "setStoreMsg: " + e.getMessage());
        }

    }

    /**
     * Keeps title and image for later screens, shows the title and formatted price, and refills
     * urls. With null or empty banners the banner restarts with no images.
     */
    public void getGoodsDetails(String title, List<String> banners, String price, String imgUrl) {
        mTitle = title;
        mImgUrl = imgUrl;
        tvGoodsName.setText(title);
        tvGoodsPrice.setText(String.format(mActivity.getString(R.string.moneyFormat), price));
        urls.clear();
        if (banners == null || banners.size() == 0) {

        } else {
            urls.addAll(banners);
        }
        initBanner();
    }

    /**
     * The host's details fragment gets the raw HTML, while the local webview loads the output of
     * TextUtil.jsoup with a null base URL.
     */
    private void getGoodsDetailsContent(String content) {
        ((SchoolGoodsDetailsActivity) mActivity).goodsDetailsFragment.setContent(content);
        webview.loadDataWithBaseURL(null, TextUtil.jsoup(content), "text/html", "UTF-8", null);
    }

    /**
     * Passes the count to the host's addCar and resets the quantity to 1, which also restores the
     * minus icon through setTvGoodsNum.
     */
    @Override
    public void getCarNum(String num) {
        ((SchoolGoodsDetailsActivity) mActivity).addCar(num);
        curNum = 1;
        setTvGoodsNum();
    }

    @Override
    public void getGoodsEvaluate(List<GoodsEvaluateBean> been) {
        // Only the first two entries are shown, each in a row made visible here. With a single
        // entry the second row keeps its earlier visibility, and an empty list leaves the empty
        // text untouched.
        if (been.size() != 0) {
            tvQuizEmpty.setVisibility(View.GONE);
            for (int i = 0; i < been.size(); i++) {
                if (i == 0) {
                    GoodsEvaluateBean bean = been.get(i);
                    llQuiz1.setVisibility(View.VISIBLE);
                    tvQuiz1Title.setText(been.get(i).getContent());
                    // The count is turned into a String before it goes into the quizFormart
                    // resource.
                    tvQuiz1Num.setText(String.format(getResources().getString(R.string.quizFormart), "" + been.get(i).getCount()));
                }
                if (i == 1) {
                    llQuiz2.setVisibility(View.VISIBLE);
                    tvQuiz2Title.setText(been.get(i).getContent());
                    tvQuiz2Num.setText(String.format(getResources().getString(R.string.quizFormart), "" + been.get(i).getCount()));
                }
            }
        }
    }

    /**
     * Storing the bean first lets initView replay it if this runs before the views are bound; the
     * draw attempt here is then caught by setEvaluate's try.
     */
    public void setEvaluated(EvaluateBean bean) {
        mEvaluateBean = bean;

        setEvaluate();
    }

    private void setEvaluate() {
        try {
            if (mEvaluateBean != null) {
                tvEmptyEvaluate.setVisibility(View.GONE);
                evaluateView.setVisibility(View.VISIBLE);
                tvUserName.setText(mEvaluateBean.getName());
                // An is_member of "0" hides the VIP badge; any other value shows it.
                ivIsVip.setVisibility(mEvaluateBean.getIs_member().equals("0") ? View.GONE : View.VISIBLE);
                tvEvaluatedTime.setText(mEvaluateBean.getAdd_time());
                tvEvaluateGoodsModel.setText(mEvaluateBean.getGoods());
                tvEvaluateContent.setText(mEvaluateBean.getContent());

                // With null images the photo grid keeps the photos it already had.
                if (mEvaluateBean.getImgs() != null) {
                    mmEvaluatePhotoData.clear();
                    mmEvaluatePhotoData.addAll(mEvaluateBean.getImgs());
                    mEvaluatePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                tvEmptyEvaluate.setVisibility(View.VISIBLE);
                evaluateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", "setEvaluate: " + e.getMessage());
        }
    }

    /**
     * Sends spec id, quantity and store id; with a spec chosen and curNum 3, count is "3". An
     * empty mPid shows a toast asking for a model and sends nothing.
     */
    public void addCar() {
        if(TextUtils.isEmpty(mPid)){
            AppUtils.showToast("请选择商品型号");
            return;
        }

        parms.put("id", mPid);
        parms.put("count", curNum + "");
        parms.put("store_id", mCid);
        mPresenter.addCar(parms);
    }

    /**
     * Hands the order to SchoolConfirmOrderActivity through the AppConstants singleton: the
     * selected spec with store id and image written into it, the quantity as a String, and the
     * title. These are set before start so the new screen can read them.
     */
    public void payfor() {
        if(TextUtils.isEmpty(mPid)){
            AppUtils.showToast("请选择商品型号");
            return;
        }

        mSeleGoodsProductBean.setStore_id(mCid);//商家ID
        mSeleGoodsProductBean.setImg(mImgUrl);//商品图片
        AppConstants.getInctance().mSchoolShopGoodsModelBean = mSeleGoodsProductBean;
        AppConstants.getInctance().mProdictNum = curNum+"";
        AppConstants.getInctance().mProdictTitle = mTitle;
        SchoolConfirmOrderActivity.start(mActivity,"type_goods_dails");
    }
}
