/*
 * Shows one product's detail page inside GoodsDetailsActivity: banner images, name, price, colour
 * and model pickers, a quantity stepper, an HTML description, up to two quiz entries and one
 * review. Data arrives through the IGoodsDetailsView callbacks from a GoodsDetailsPresenter, which
 * initView creates as its last step. Each callback copies results into lists shared with the
 * adapters and then refreshes the views. Picking a colour asks the presenter for that colour's
 * models, and picking a model sets the price and the spec id that addCar and payfor need before
 * they act. The fragment casts its host activity to GoodsDetailsActivity and reads that activity's
 * goods id, pager and fragments directly.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.EvaluateBean;
import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.GoodsProductBean;
import dalneria.gingkgoschool.common.AppConstants;
import dalneria.gingkgoschool.presenter.GoodsDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.ConfirmOrderActivity;
import dalneria.gingkgoschool.ui.activity.GoodsDetailsActivity;
import dalneria.gingkgoschool.ui.activity.QuizActivity;
import dalneria.gingkgoschool.ui.activity.view_impl.IGoodsDetailsView;
import dalneria.gingkgoschool.ui.adapter.EvaluatePhotoAdapter;
import dalneria.gingkgoschool.ui.adapter.GoodsColorAdapter;
import dalneria.gingkgoschool.ui.adapter.GoodsModelAdapter;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.page.Page;
import dalneria.gingkgoschool.ui.view.page.PageContainer;
import dalneria.gingkgoschool.utils.AppUtils;
import dalneria.gingkgoschool.utils.TextUtil;

/**
 * 商品 Fragment
 */

public class GoodsFragment extends BaseFragment implements OnBannerListener, IGoodsDetailsView {

    /**
     * The last instance that newInstance handed out.
     */
    private static GoodsFragment fragment = null;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.grid_goods_color)
    MyGridView gridGoodsColor;
    @Bind(R.id.grid_goods_type)
    MyGridView gridGoodsType;
    @Bind(R.id.iv_subtraction_btn)
    ImageView ivSubtractionBtn;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.container)
    PageContainer root;
    @Bind(R.id.pageOne)
    Page pageOne;
    @Bind(R.id.tv_quiz_1_title)
    TextView tvQuiz1Title;
    @Bind(R.id.tv_quiz_1_num)
    TextView tvQuiz1Num;
    @Bind(R.id.tv_quiz_2_title)
    TextView tvQuiz2Title;
    @Bind(R.id.tv_quiz_2_num)
    TextView tvQuiz2Num;
    @Bind(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @Bind(R.id.tv_quiz_empty)
    View tvQuizEmpty;
    @Bind(R.id.ll_quiz_1)
    View llQuiz1;
    @Bind(R.id.ll_quiz_2)
    View llQuiz2;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_is_vip)
    ImageView ivIsVip;
    @Bind(R.id.tv_evaluated_time)
    TextView tvEvaluatedTime;
    @Bind(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @Bind(R.id.tv_empty_evaluate)
    TextView tvEmptyEvaluate;
    @Bind(R.id.grid_photo)
    MyGridView gridPhoto;
    @Bind(R.id.tv_evaluate_goods_model)
    TextView tvEvaluateGoodsModel;
    @Bind(R.id.evaluate_list)
    View evaluateView;

    private GoodsColorAdapter mColorAdapter;
    private GoodsModelAdapter mModelAdapter;
    private EvaluatePhotoAdapter mEvaluatePhotoAdapter;
    /**
     * Image list handed to the banner in initBanner. getGoodsDetails refills this same object
     * instead of replacing it.
     */
    List<String> urls;
    /**
     * These lists back the colour and review-photo adapters built in initData, so they are only
     * cleared and refilled, never reassigned.
     */
    private List<String> mColorData, mmEvaluatePhotoData;
    private List<GoodsProductBean> mModelData;
    /**
     * The chosen model. It is set either to the first model of a fresh model list or by tapping
     * the model grid, and payfor hands it to the order screen.
     */
    private GoodsProductBean mSeleGoodsProductBean;
    /**
     * Request map reused by every addCar call, which overwrites the same two keys each time.
     */
    private Map<String, String> parms;

    /**
     * Quantity to order. The stepper keeps it at 1 or more, and getCarNum(String) resets it to 1.
     */
    private int curNum = 1;
    private GoodsDetailsPresenter mPresenter;
    /**
     * This mPid holds the chosen model's spec id. It differs from the activity's mPid, which is
     * the goods id sent to the presenter and the quiz screen. mTitle and mImgUrl come from
     * getGoodsDetails.
     */
    String mPid, mTitle, mImgUrl;
    /**
     * The single review to show. setEvaluated may store it before the views exist.
     */
    EvaluateBean mEvaluateBean;


    /**
     * Each goods screen gets its own fragment, so curNum, mPid and the lists start afresh.
     */
    public static GoodsFragment newInstance() {
        fragment = new GoodsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    /**
     * The lists are created before the adapters, so each adapter wraps the exact list objects that
     * the presenter callbacks later fill.
     */
    @Override
    protected void initData() {
        urls = new ArrayList<>();
        mColorData = new ArrayList<>();
        mModelData = new ArrayList<>();
        mmEvaluatePhotoData = new ArrayList<>();
        parms = new HashMap<>();

        mColorAdapter = new GoodsColorAdapter(mActivity, mColorData, R.layout.item_goods_color);
        mModelAdapter = new GoodsModelAdapter(mActivity, mModelData, R.layout.item_goods_model);
        mEvaluatePhotoAdapter = new EvaluatePhotoAdapter(mActivity, mmEvaluatePhotoData, R.layout.layout_evaluate_image_view);

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        pageOne.smoothScrollTo(0, 20);

        gridGoodsColor.setAdapter(mColorAdapter);
        gridGoodsColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // curPos is the adapter's highlighted index. The grid redraws with it before the
                // model request goes out, and the reply arrives in getGoodsDetailsModels.
                mColorAdapter.curPos = position;
                mColorAdapter.notifyDataSetChanged();
                //获取当前颜色下的产品型号
                mPresenter.getModel(mColorData.get(position));
            }
        });
        gridGoodsType.setAdapter(mModelAdapter);
        gridGoodsType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mModelAdapter.curPos = position;
                mModelAdapter.notifyDataSetChanged();
                // A tapped model updates the price straight from its bean and records its spec id,
                // which is the value addCar and payfor check.
                mSeleGoodsProductBean = mModelData.get(position);
                tvGoodsPrice.setText(String.format(mActivity.getString(R.string.moneyFormat), mSeleGoodsProductBean.getPrice()));
                mPid = mSeleGoodsProductBean.getSpec_id();
            }
        });

        // Shows the starting quantity, which is 1 on a new fragment.
        tvGoodsNum.setText("" + curNum);

        gridPhoto.setAdapter(mEvaluatePhotoAdapter);

        // Draws a review stored by an earlier setEvaluated call, or the empty hint if none was
        // stored.
        setEvaluate();

        // The presenter is built last, from the activity's goods id. Until this line runs,
        // getCarNum and getQuiz do nothing.
        mPresenter = new GoodsDetailsPresenter(this, ((GoodsDetailsActivity) mActivity).mPid);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取购物车数量
     */
    public void getCarNum() {
        // Does nothing when called before initView has created the presenter.
        if (mPresenter != null) {
            mPresenter.getCarNum();
        }
    }

    /**
     * 获取问答
     */
    public void getQuiz() {
        if (mPresenter != null) {
            // The reply arrives in getGoodsEvaluate(List). The id sent is the host activity's
            // goods id, not the spec id in this fragment's mPid.
            mPresenter.getGoodsEvaluate(((GoodsDetailsActivity) mActivity).mPid);
        }
    }

    /**
     * 加载商品轮播图
     */
    private void initBanner() {
        // Runs on every getGoodsDetails call. It registers the loader again and restarts the
        // banner with the current contents of urls.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each path is cast to a String URL. Glide loads it into the banner's image view,
                // and FIT_XY stretches it to fill that view.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setImages(urls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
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

    @OnClick({R.id.rl_subtraction_btn, R.id.rl_add_btn, R.id.ll_quiz_btn, R.id.ll_evaluate_btn})
    public void onViewClicked(View view) {
        // The cases match the four click sources wired in bind, and any other id falls through the
        // switch untouched.
        switch (view.getId()) {
            case R.id.rl_subtraction_btn:
                // Minus does nothing at 1, so the count never drops below 1, while plus has no
                // upper bound. For example, at 2 a minus tap gives 1 and setTvGoodsNum switches to
                // the hint icon.
                if (curNum != 1) {
                    curNum = curNum - 1;
                    setTvGoodsNum();
                }
                break;
            case R.id.rl_add_btn:
                curNum = curNum + 1;
                setTvGoodsNum();
                break;
            case R.id.ll_quiz_btn:
                // Opens the quiz screen with the activity's goods id plus the title and image kept
                // by getGoodsDetails. Both of those are null if the details have not arrived yet.
                QuizActivity.start(mActivity, 112, ((GoodsDetailsActivity) mActivity).mPid, mTitle, mImgUrl, "");
                break;
            // Switches the host activity's pager to page index 2 instead of starting a new screen.
            case R.id.ll_evaluate_btn:
                ((GoodsDetailsActivity) mActivity).mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Clamps curNum to at least 1 and picks the minus icon from it: ic_hint_subtraction at 1 and
     * ic_light_subtraction above 1. For example, curNum 3 shows the light icon and the text 3.
     */
    private void setTvGoodsNum() {
        if (curNum <= 1) {
            curNum = 1;
            ivSubtractionBtn.setImageResource(R.mipmap.ic_hint_subtraction);
        } else {
            ivSubtractionBtn.setImageResource(R.mipmap.ic_light_subtraction);
        }

        tvGoodsNum.setText("" + curNum);
    }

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

    @Override
    public void getGoodsDetails(String title, List<String> banners, String price, String imgUrl) {
        // The title and image URL are kept for the quiz screen and for payfor, which copies mTitle
        // into AppConstants.
        mTitle = title;
        mImgUrl = imgUrl;
        tvGoodsName.setText(title);
        tvGoodsPrice.setText(String.format(mActivity.getString(R.string.moneyFormat), price));
        // urls is cleared first so that a second details reply replaces the images. A null or
        // empty banners list leaves the banner started with no images.
        urls.clear();
        if (banners != null && banners.size() != 0) {
            urls.addAll(banners);
        }
        initBanner();
    }

    @Override
    public void getGoodsDetailsColors(List<String> colors) {
        // colors must not be null, because ArrayList.addAll throws on a null argument.
        mColorData.clear();
        mColorData.addAll(colors);
        //获取当前颜色下的产品型号
        if (mColorData.size() != 0) {
            mPresenter.getModel(mColorData.get(0));
        }
        mColorAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsDetailsModels(List<GoodsProductBean> list) {
        // An empty list leaves the previous models, selection, price and mPid untouched. Otherwise
        // the first model becomes the selection: for models [A, B], A is selected, mPid becomes
        // A's spec id and index 0 is highlighted.
        if (list.size() != 0) {
            mModelData.clear();
            mModelData.addAll(list);
            mSeleGoodsProductBean = list.get(0);
            mPid = mSeleGoodsProductBean.getSpec_id();
            tvGoodsPrice.setText(String.format(mActivity.getString(R.string.moneyFormat), mSeleGoodsProductBean.getPrice()));
            mModelAdapter.curPos = 0;
            mModelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsDetailsContent(String content) {
        //赋值商品详情，传递给商品详情对应的tab
        ((GoodsDetailsActivity) mActivity).goodsDetailsFragment.setContent(content);
        // The activity's details fragment gets the raw content, while this web view shows the
        // TextUtil.jsoup result as UTF-8 HTML with no base URL.
        webview.loadDataWithBaseURL(null, TextUtil.jsoup(content), "text/html", "UTF-8", null);
    }

    @Override
    public void getCarNum(String num) {
        ((GoodsDetailsActivity) mActivity).addCar(num);
        // Once the cart count has been passed to the activity, the quantity resets to 1 and
        // setTvGoodsNum restores the dim minus icon.
        curNum = 1;
        setTvGoodsNum();
    }

    @Override
    public void getGoodsEvaluate(List<GoodsEvaluateBean> been) {
        // An empty list changes nothing, so the views keep their current state. Only entries 0 and
        // 1 are drawn; later entries are looped over but ignored.
        if (been.size() != 0) {
            tvQuizEmpty.setVisibility(View.GONE);
            for (int i = 0; i < been.size(); i++) {
                if (i == 0) {
                    GoodsEvaluateBean bean = been.get(i);
                    llQuiz1.setVisibility(View.VISIBLE);
                    tvQuiz1Title.setText(been.get(i).getContent());
                    // quizFormart is filled with the entry's count, converted to a string.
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
     * Stores the single review to show and redraws the panel once it exists (else initView draws
     * it). Passing null switches back to the empty hint.
     */
    public void setEvaluated(EvaluateBean bean) {
        mEvaluateBean = bean;
        if (tvEmptyEvaluate != null) setEvaluate();
    }

    /**
     * 如果有评价的话 要把评价添加到  商品详情中  只展示一条评论
     */
    private void setEvaluate() {
        if (mEvaluateBean != null) {
            tvEmptyEvaluate.setVisibility(View.GONE);
            evaluateView.setVisibility(View.VISIBLE);
            tvUserName.setText(mEvaluateBean.getName());
            // An is_member value of "0" hides the VIP badge, and any other value shows it.
            ivIsVip.setVisibility(mEvaluateBean.getIs_member().equals("0") ? View.GONE : View.VISIBLE);
            tvEvaluatedTime.setText(mEvaluateBean.getAdd_time());
            tvEvaluateGoodsModel.setText(mEvaluateBean.getGoods());
            tvEvaluateContent.setText(mEvaluateBean.getContent());
            // When the review has no image list, the photo grid keeps its previous photos.
            if (mEvaluateBean.getImgs() != null) {
                mmEvaluatePhotoData.clear();
                mmEvaluatePhotoData.addAll(mEvaluateBean.getImgs());
                mEvaluatePhotoAdapter.notifyDataSetChanged();
            }
        } else {
            tvEmptyEvaluate.setVisibility(View.VISIBLE);
            evaluateView.setVisibility(View.GONE);
        }
    }

    public void addCar() {
        // mPid is set only once a model is chosen or auto-selected, so an empty value shows a
        // toast and sends no request.
        if (TextUtils.isEmpty(mPid)) {
            AppUtils.showToast("请选择商品型号");
        } else {
            // For example, spec id A with curNum 3 sends {id=A, count=3}.
            parms.put("id", mPid);
            parms.put("count", "" + curNum);
            mPresenter.addCar(parms);
        }

    }

    public void payfor() {
        if (TextUtils.isEmpty(mPid)) {
            AppUtils.showToast("请选择商品型号");
        } else {
            // The selection, quantity and title are stored in the AppConstants singleton just
            // before ConfirmOrderActivity starts, with a fixed string as the start argument.
            AppConstants.getInctance().mSeleGoodsProductBean = mSeleGoodsProductBean;
            AppConstants.getInctance().mProdictNum = "" + curNum;
            AppConstants.getInctance().mProdictTitle = mTitle;
            ConfirmOrderActivity.start(mActivity, "type_goods_dails");
        }
    }
}
