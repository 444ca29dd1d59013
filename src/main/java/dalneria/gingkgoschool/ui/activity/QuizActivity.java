/*
 * Question-and-answer screen for one product: it shows the product's image and title, lists
 * questions in pages through QuizPresenter, and lets a logged-in user post a new question. The
 * presenter receives the query map built in initData and is driven by setPage and submitQuestion.
 * It reports back through getQuizList, cancel and the dialog callbacks of IQuizView. The refresh
 * and loadMore flags record which kind of request is pending, so getQuizList knows whether to
 * replace or append rows. Tapping a row opens its detail screen, using the row position as the
 * request code.
 */
package dalneria.gingkgoschool.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yujin.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.QuizListBean;
import dalneria.gingkgoschool.presenter.QuizPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IQuizView;
import dalneria.gingkgoschool.ui.adapter.QuizAdapter;
import dalneria.gingkgoschool.ui.adapter.impl.OnRershItemClickListener;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.utils.AppUtils;

public class QuizActivity extends AppCompatBaseActivity implements IQuizView, XListView.IXListViewListener, OnRershItemClickListener {

    public static final String GOODS_TITLE = "goods_title";
    public static final String GOODS_IMG = "goods_img";
    public static final String PID = "pid";
    public static final String CID = "cid";

    /**
     * reCode is the request code the caller sees in onActivityResult. cid may be empty, in which
     * case no store_id filter is put in the query.
     */
    public static void start(Activity context, int reCode, String pid, String title, String p_img, String cid) {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(CID, cid);
        intent.putExtra(GOODS_TITLE, title);
        intent.putExtra(GOODS_IMG, p_img);
        context.startActivityForResult(intent, reCode);
    }

    @Bind(R.id.title)
    CommonTitleView title;
    @Bind(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.list_quiz)
    XListView mListView;
    @Bind(R.id.edit_quiz)
    EditText editQuiz;
    @Bind(R.id.tv_empty)
    View tv_empty;

    private String TAG;
    private QuizAdapter mAdapter;
    private List<QuizListBean> mData;
    private String mGoodsTitle;
    private String mGoodsImg;
    private String mPid;
    private String mCid;

    private QuizPresenter mPresenter;
    /**
     * Page number handed to the presenter; it starts at 1 and is reset to 1 on refresh, on sending
     * a question and on restart.
     */
    private int mPage = 1;
    /**
     * Query parameters shared with the presenter: pid is always present, store_id only when a cid
     * was given, and answer_count is fixed at "2".
     */
    Map<String, String> mPrames;
    boolean refresh;
    boolean loadMore;

    @Override
    public int contentView() {
        return R.layout.activity_quiz;
    }

    @Override
    public void initData() {
        mGoodsTitle = getIntent().getStringExtra(GOODS_TITLE);
        mGoodsImg = getIntent().getStringExtra(GOODS_IMG);
        mPid = getIntent().getStringExtra(PID);
        mCid = getIntent().getStringExtra(CID);
        mPrames = new HashMap<>();
        mData = new ArrayList<>();
        // The adapter holds the same mData list that the activity later clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        mAdapter = new QuizAdapter(this, mData, R.layout.item_quiz_list, this);
        if (!TextUtils.isEmpty(mCid))
            mPrames.put("store_id", mCid);
        mPrames.put("pid", mPid);
        mPrames.put("answer_count", "2");
    }

    @Override
    public void initView() {
        // The title's back action sets RESULT_OK with the starting intent before closing, so the
        // caller receives a result on that path.
        title.setOnFinishClickListener(new CommonTitleView.OnFinishClickListener() {
            @Override
            public void finish() {
                QuizActivity.this.setResult(RESULT_OK, getIntent());
                QuizActivity.this.finish();
            }
        });
        mListView.setAdapter(mAdapter);
        // Pull-to-refresh starts off, and further pages come only through load-more, which
        // getQuizList turns on.
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(this);
        mListView.setEmptyView(tv_empty);
        if (!TextUtils.isEmpty(mGoodsImg))
            Glide.with(this).load(mGoodsImg).error(R.mipmap.phone_default).into(ivGoodsIcon);
        if (!TextUtils.isEmpty(mGoodsTitle))
            tvGoodsTitle.setText(mGoodsTitle);
        // The presenter is created only after the parameter map is complete, since it is handed
        // that map.
        mPresenter = new QuizPresenter(this, mPrames);
    }

    @OnClick({R.id.tv_quiz_send})
    public void onViewClicked() {
        if (!AppUtils.IsLogin()) {
            LoginActivity.start(this);
        } else {
            // The input is passed through disspace; a blank result shows a prompt and nothing is
            // sent.
            String disspace = AppUtils.disspace(editQuiz);
            if (TextUtils.isEmpty(disspace)) {
                AppUtils.showToast("请输入问题！");
                return;
            }
            // Sending resets the page to 1 while neither flag is set, so the next getQuizList
            // replaces the rows instead of appending.
            mPage = 1;
            mPresenter.submitQuestion(disspace);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        title.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mPresenter != null) {
            mPage = 1;
        }
        mPresenter.setPage(mPage);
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
    public void getQuizList(List<QuizListBean> list) {
        // The input box is emptied on every result, including a null list.
        editQuiz.setText("");
        if (mListView != null) {
            // A null list turns off both pull directions and keeps the rows already shown.
            if (list == null) {
                mListView.setPullLoadEnable(false);
                mListView.setPullRefreshEnable(false);
                return;
            }
            // With neither flag set, this is a first or fresh load and the rows are replaced.
            // Load-more is offered only when the page has at least 8 items: 5 items turn it off,
            // while 8 turn it on with the "查看更多" footer.
            if (!refresh && !loadMore) {
                mData.clear();
                if (list.size() < 8) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                    mListView.setFooterText("查看更多", true);
                }
            }
            // A refresh resets the page, stops the header spinner, clears its flag and empties the
            // rows before the new list is added.
            if (refresh) {
                mPage = 1;
                mListView.stopRefresh();
                refresh = !refresh;
                mData.clear();
            }
            // A load-more appends to the rows. An empty page keeps the existing rows, shows a
            // toast and sets a "没有更多数据" footer.
            if (loadMore) {
                mListView.stopLoadMore();
                loadMore = !loadMore;
                if (list == null || list.size() == 0) {
                    AppUtils.showToast("亲，没有更多数据哦！");
                    mListView.setFooterText("没有更多数据", true);
                }
            }
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancel() {
        // On a cancelled request the spinners are stopped but the flags stay set, so a still-set
        // loadMore makes the next onLoadMore ask for the same page again.
        if (refresh) {
            mListView.stopRefresh();
        }
        if (loadMore) {
            mListView.stopLoadMore();
        }
    }


    @Override
    public void onRefresh() {
        // Refresh asks for page 1 and flags the reply so that it replaces the rows.
        mPage = 1;
        refresh = true;
        mPresenter.setPage(mPage);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before it is handed to the presenter, e.g. page 1 becomes 2.
        // A load-more whose reply failed is still set, so the retry asks for the same page.
        if (!loadMore)
            mPage++;
        loadMore = true;
        mPresenter.setPage(mPage);
    }

    @Override
    public void onItemClik(int pos) {
        // pos indexes mData, so it must match the adapter's current rows; it is also passed as the
        // request code of the detail screen.
        QuizListBean listBean = mData.get(pos);
        QuizDetailsActivity.start(QuizActivity.this, pos, mPid, listBean.getQuestion_id(), mGoodsTitle, mGoodsImg, mCid);
    }
}
