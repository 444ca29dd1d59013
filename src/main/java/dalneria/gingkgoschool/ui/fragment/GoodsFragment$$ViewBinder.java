/*
 * Connects a GoodsFragment's fields and click handling to the views of its inflated layout. bind
 * looks up each id through the ButterKnife finder, casts the view to the field's declared type and
 * assigns it. It then attaches a debounced click listener to four ids, and every one of them
 * forwards to the fragment's onViewClicked. unbind clears the same field references, so bind must
 * run on a view tree that holds every listed id before the fragment reads these fields.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblaria.baselibrary.banner.Banner;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.page.Page;
import dalneria.gingkgoschool.ui.view.page.PageContainer;

/**
 * The binder is typed on T, so it also binds subclasses of GoodsFragment. The fields it writes
 * have package access on the fragment, which is why this class lives in the same package.
 */
public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each result is stored in its field before the
    // next lookup overwrites it.
    View view;
    // If the id is absent from the layout, findRequiredView fails with an exception whose message
    // carries the quoted description, so binding stops at that point. castView fails the same way
    // when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.grid_goods_color, "field 'gridGoodsColor'");
    target.gridGoodsColor = (MyGridView) finder.castView(view, R.id.grid_goods_color, "field 'gridGoodsColor'");
    view = finder.findRequiredView(source, R.id.grid_goods_type, "field 'gridGoodsType'");
    target.gridGoodsType = (MyGridView) finder.castView(view, R.id.grid_goods_type, "field 'gridGoodsType'");
    view = finder.findRequiredView(source, R.id.iv_subtraction_btn, "field 'ivSubtractionBtn'");
    target.ivSubtractionBtn = (ImageView) finder.castView(view, R.id.iv_subtraction_btn, "field 'ivSubtractionBtn'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    // The layout id container fills the field named root. The description string names the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.container, "field 'root'");
    target.root = (PageContainer) finder.castView(view, R.id.container, "field 'root'");
    view = finder.findRequiredView(source, R.id.pageOne, "field 'pageOne'");
    target.pageOne = (Page) finder.castView(view, R.id.pageOne, "field 'pageOne'");
    view = finder.findRequiredView(source, R.id.tv_quiz_1_title, "field 'tvQuiz1Title'");
    target.tvQuiz1Title = (TextView) finder.castView(view, R.id.tv_quiz_1_title, "field 'tvQuiz1Title'");
    view = finder.findRequiredView(source, R.id.tv_quiz_1_num, "field 'tvQuiz1Num'");
    target.tvQuiz1Num = (TextView) finder.castView(view, R.id.tv_quiz_1_num, "field 'tvQuiz1Num'");
    view = finder.findRequiredView(source, R.id.tv_quiz_2_title, "field 'tvQuiz2Title'");
    target.tvQuiz2Title = (TextView) finder.castView(view, R.id.tv_quiz_2_title, "field 'tvQuiz2Title'");
    view = finder.findRequiredView(source, R.id.tv_quiz_2_num, "field 'tvQuiz2Num'");
    target.tvQuiz2Num = (TextView) finder.castView(view, R.id.tv_quiz_2_num, "field 'tvQuiz2Num'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = (ImageView) finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    // tvQuizEmpty, llQuiz1, llQuiz2 and evaluateView are declared as plain View on the fragment,
    // so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.tv_quiz_empty, "field 'tvQuizEmpty'");
    target.tvQuizEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_quiz_1, "field 'llQuiz1'");
    target.llQuiz1 = view;
    view = finder.findRequiredView(source, R.id.ll_quiz_2, "field 'llQuiz2'");
    target.llQuiz2 = view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_is_vip, "field 'ivIsVip'");
    target.ivIsVip = (ImageView) finder.castView(view, R.id.iv_is_vip, "field 'ivIsVip'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_time, "field 'tvEvaluatedTime'");
    target.tvEvaluatedTime = (TextView) finder.castView(view, R.id.tv_evaluated_time, "field 'tvEvaluatedTime'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = (TextView) finder.castView(view, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_empty_evaluate, "field 'tvEmptyEvaluate'");
    target.tvEmptyEvaluate = (TextView) finder.castView(view, R.id.tv_empty_evaluate, "field 'tvEmptyEvaluate'");
    view = finder.findRequiredView(source, R.id.grid_photo, "field 'gridPhoto'");
    target.gridPhoto = (MyGridView) finder.castView(view, R.id.grid_photo, "field 'gridPhoto'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_goods_model, "field 'tvEvaluateGoodsModel'");
    target.tvEvaluateGoodsModel = (TextView) finder.castView(view, R.id.tv_evaluate_goods_model, "field 'tvEvaluateGoodsModel'");
    view = finder.findRequiredView(source, R.id.evaluate_list, "field 'evaluateView'");
    target.evaluateView = view;
    // The four clickable ids are bound only as click sources and are not stored in fields. The
    // fragment tells them apart by view id inside onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_subtraction_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable step posted by an earlier click from any such listener. Only a click that gets
    // through reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quiz_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluate_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, so the fragment stops holding the views. The
   * click listeners stay attached to the views themselves. Any fragment code that reads these
   * fields after unbind will find null.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.gridGoodsColor = null;
    target.gridGoodsType = null;
    target.ivSubtractionBtn = null;
    target.tvGoodsNum = null;
    target.webview = null;
    target.root = null;
    target.pageOne = null;
    target.tvQuiz1Title = null;
    target.tvQuiz1Num = null;
    target.tvQuiz2Title = null;
    target.tvQuiz2Num = null;
    target.ivUserIcon = null;
    target.tvQuizEmpty = null;
    target.llQuiz1 = null;
    target.llQuiz2 = null;
    target.tvUserName = null;
    target.ivIsVip = null;
    target.tvEvaluatedTime = null;
    target.tvEvaluateContent = null;
    target.tvEmptyEvaluate = null;
    target.gridPhoto = null;
    target.tvEvaluateGoodsModel = null;
    target.evaluateView = null;
  }
}
