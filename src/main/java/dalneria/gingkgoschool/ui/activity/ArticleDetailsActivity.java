/*
 * Article detail screen. start passes the article id as an extra, and initData reads it and
 * prepares an empty goods list and adapter. initView wires the goods grid and the WebView, then
 * creates ArticleDetailsPresenter with the id. Through the IArticleDetailsView callbacks,
 * getArticleDetails fills the title, the counters, the HTML body and the linked goods. Goods links
 * inside the article and taps in the grid both open GoodsDetailsActivity; the more button toggles
 * a reusable TroubleMorePopWindow.
 */
package dalneria.gingkgoschool.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.bean.ArticleDetailsBean;
import dalneria.gingkgoschool.bean.GoodsListBean;
import dalneria.gingkgoschool.presenter.ArticleDetailsPresenter;
import dalneria.gingkgoschool.ui.activity.view_impl.IArticleDetailsView;
import dalneria.gingkgoschool.ui.adapter.ArticleDetailsGoodsAdapter;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.TroubleMorePopWindow;
import dalneria.gingkgoschool.utils.TextUtil;

/**
 * des:文章详情
 */
public class ArticleDetailsActivity extends AppCompatBaseActivity implements IArticleDetailsView, AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener, TroubleMorePopWindow.OnPopItemClickListener {

    /**
     * Intent extra key that start writes and initData reads.
     */
    public static final String ID = "id";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_watch)
    TextView tvWatch;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_unlike)
    TextView tvUnlike;
    @Bind(R.id.grid_goods)
    MyGridView gridGoods;
    /**
     * Starts from like_num in getArticleDetails and goes up by one on each like tap; for example,
     * like_num "12" and one tap shows 13.
     */
    private int curLikeNum = 0;

    private List<GoodsListBean> mData;
    private ArticleDetailsGoodsAdapter mAdapter;
    private boolean isTroubleMorePop;
    private String mId;
    private ArticleDetailsPresenter mPresenter;

    /**
     * 跳转到文章详情页
     *
     * @param context
     * @param id      文章详情
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ArticleDetailsActivity.class);
        starter.putExtra(ID, id);
        context.startActivity(starter);
    }

    @Override
    public int contentView() {
        return R.layout.activity_article_details;
    }

    private TroubleMorePopWindow mRankPop;

    @Override
    public void initData() {
        // Null if the activity was started without the extra, because start is the only place
        // shown that puts it.
        mId = getIntent().getStringExtra(ID);
        mData = new ArrayList<>();
        mAdapter = new ArticleDetailsGoodsAdapter(this, mData, R.layout.item_article_details_goods);
    }

    @Override
    public void initView() {
        gridGoods.setAdapter(mAdapter);
        gridGoods.setOnItemClickListener(this);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Uses the last path segment as a goods id: ".../goods/123" and ".../goods/123/"
                // both yield "123", since split drops trailing empty strings. Returning true keeps
                // the WebView from navigating to any link, whether or not it is numeric.
                String[] split = url.split("/");
                String id = split[split.length - 1];
                if (TextUtils.isDigitsOnly(id)) {
                    GoodsDetailsActivity.start(ArticleDetailsActivity.this, id);
                }
                return true;
            }
        });

        // Created last, so the adapter and WebView client are already in place when the
        // presenter's view callbacks fill them.
        mPresenter = new ArticleDetailsPresenter(this, mId);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.rl_like_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The flag marks the popup as open: a second tap dismisses it, and onDismiss then
                // clears the flag. The popup is created once and reused on later taps.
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
            case R.id.rl_like_btn:
                // 话题点赞
                curLikeNum++;
                tvUnlike.setVisibility(View.GONE);
                tvLike.setVisibility(View.VISIBLE);
                tvLike.setText(curLikeNum + "");
                break;
        }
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
    public void getArticleDetails(ArticleDetailsBean articleDetailsBean) {
        if (!TextUtils.isEmpty(articleDetailsBean.getA_title()))
            tvTitle.setText(articleDetailsBean.getA_title());

        if (!TextUtils.isEmpty(articleDetailsBean.getCollect_num()))
            tvAttention.setText(articleDetailsBean.getCollect_num());

        if (!TextUtils.isEmpty(articleDetailsBean.getView_num()))
            tvWatch.setText(articleDetailsBean.getView_num());

        if (!TextUtils.isEmpty(articleDetailsBean.getLike_num())) {
            // like_num must be a decimal integer string, otherwise Integer.valueOf throws
            // NumberFormatException.
            curLikeNum = Integer.valueOf(articleDetailsBean.getLike_num());
            tvLike.setText(articleDetailsBean.getLike_num());
        }

        // The article content goes through TextUtil.jsoup before it is loaded as HTML with a null
        // base URL.
        web.loadDataWithBaseURL(null, TextUtil.jsoup(articleDetailsBean.getA_content()), "text/html", "UTF-8", null);

        // mData is refilled in place, keeping the same list object that was handed to the adapter
        // and that onItemClick reads by position.
        mData.clear();
        mData.addAll(articleDetailsBean.getLink_product_list());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsDetailsActivity.start(this, mData.get(position).getP_id());
    }

    @Override
    public void share() {

    }

    /**
     * Forwards permission results to the more popup, if it has been created, along with the
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRankPop != null) {
            mRankPop.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    @Override
    public void onDismiss() {
        if (isTroubleMorePop) {
            isTroubleMorePop = false;
        }
    }
}
