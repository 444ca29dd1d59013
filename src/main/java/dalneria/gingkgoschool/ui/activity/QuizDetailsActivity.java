/*
 * Shows a product's questions as a swipeable pager of cards and lets a logged-in user post an
 * answer to the card on screen. start packs the product, question and store ids into the intent.
 * initData turns them into a request parameter map and an empty list that it shares with the
 * adapter. initView styles the pager and passes the map to QuizDetailsPresenter. getQuizList,
 * reached through IQuizDetailsView, refills the shared list and jumps to a page, and answers go
 * out through answerQuestion.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.presenter.QuizDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IQuizDetailsView;
import dalneria.gingkgoschool.ui.adapter.QuizDetailsAdapter;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.NoAnimViewPager;
import dalneria.gingkgoschool.utils.AppUtils;

/**
 * Desc: 问答详情界面.
 */
public class QuizDetailsActivity extends AppCompatBaseActivity implements IQuizDetailsView {
    public static final String INDEX = "index";
    public static final String PID = "pid";
    public static final String CID = "cid";
    public static final String QID = "qid";
    public static final String GOODS_TITLE = "goods_title";
    public static final String GOODS_IMG = "goods_img";
    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.viewpager_quiz)
    NoAnimViewPager mViewPager;
    @Bind(R.id.edit_quiz)
    EditText editQuiz;
    Map<String, String> mPrames;
    private String mGoodsTitle;
    private String mGoodsImg;
    private QuizDetailsPresenter mPresenter;
    private QuizDetailsAdapter mAdapter;
    private List<QuizListBean> mData;
    private int curIndex;
    private String TAG = "QuizDetailsActivity";
    //启动界面
    public static void start(Activity context, int index, String pid, String qid, String title, String p_img, String storeId) {
        Intent intent = new Intent(context, QuizDetailsActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(CID, storeId);
        intent.putExtra(QID, qid);
        intent.putExtra(INDEX, index);
        intent.putExtra(GOODS_TITLE, title);
        intent.putExtra(GOODS_IMG, p_img);
        context.startActivity(intent);
    }

    @Override
    public int contentView() {
        return R.layout.activity_quiz_details;
    }

    @Override
    public void initData() {
        mGoodsTitle = getIntent().getStringExtra(GOODS_TITLE);
        mGoodsImg = getIntent().getStringExtra(GOODS_IMG);
        curIndex = getIntent().getIntExtra(INDEX, 0);
        mPrames = new HashMap<>();
        mData = new ArrayList<>();
        // The adapter holds this same list instance, so getQuizList changes it in place with clear
        // and addAll rather than replacing it.
        mAdapter = new QuizDetailsAdapter(QuizDetailsActivity.this, mData);
        String storeId = getIntent().getStringExtra(CID);
        if (!TextUtils.isEmpty(storeId)) {
            mPrames.put("store_id", storeId);
        }
        mPrames.put("pid", getIntent().getStringExtra(PID));
        mPrames.put("qid", getIntent().getStringExtra(QID));
    }

    @Override
    public void initView() {
        // Uses mAdapter and the goods fields set in initData, so initData has to run first.
        mViewPager.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(mGoodsImg)) {
            Glide.with(this).load(mGoodsImg).error(R.mipmap.phone_default).into(ivGoodsIcon);
        }
        if (!TextUtils.isEmpty(mGoodsTitle)) {
            tvGoodsTitle.setText(mGoodsTitle);
        }
        // With 20dp side padding and clipToPadding off, each page is 40dp narrower than the pager
        // and its neighbours draw into the padding; after the 10dp page margin, about 10dp of each
        // neighbour stays visible.
        int padding = AppUtils.dip2px(QuizDetailsActivity.this, 20.0F);
        mViewPager.setPageMargin(AppUtils.dip2px(this, 10.0F));
        mViewPager.setPaddingRelative(padding, 0, padding, 0);
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setClipToPadding(false);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the presenter's target question in step with the swiped-to page; this
                // assumes mData has an entry for every page the adapter reports.
                mPresenter.setQid(mData.get(position).getQuestion_id());//设置回答的问题id
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPresenter = new QuizDetailsPresenter(QuizDetailsActivity.this,mPrames);
    }

    @OnClick(R.id.tv_quiz_send)
    public void onViewClicked() {
        if (!AppUtils.IsLogin()){//如果没有登录
            LoginActivity.start(QuizDetailsActivity.this);
        }else {
            String quiz = AppUtils.disspace(editQuiz);
            // A blank answer stops here with a toast and never reaches the presenter.
            if (TextUtils.isEmpty(quiz)) {
                AppUtils.showToast("请输入您的回答！");
                return;
            }
            // With no questions loaded the click is ignored silently instead of indexing into an
            // empty list.
            if (mData.isEmpty()) {
                return;
            }
            // The question id comes from the page now shown, not from the qid the presenter holds,
            // so the answer always targets the visible card.
            QuizListBean bean = mData.get(mViewPager.getCurrentItem());
            mPresenter.answerQuestion(quiz,bean.getQuestion_id());
        }
    }
    /**
     * 权限的返回值
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode,grantResults);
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
    public void getQuizList(List<QuizListBean> list, int curPos) {
        // Clearing the input means a refreshed list never carries a half-typed answer over to
        // another question.
        editQuiz.setText("");//每次进来清空输入框
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        curIndex = curPos;
        // curPos must be a valid index in the new list; moving the page can fire onPageSelected
        // above, which updates the presenter's question id.
        mViewPager.setCurrentItem(curPos);
    }
}
