/*
 * Connects SchoolGoodsFragment to its inflated layout. bind looks up each view the fragment needs
 * by resource id, casts it to the type of the matching field and stores it there. It then wires
 * five clickable views to the fragment's one onViewClicked handler. unbind reverses only the field
 * half by nulling every field bind set, so it belongs after bind, and the fragment must not use
 * those fields once it has run. The text passed with each lookup names the field or method, and
 * the finder uses it when it reports a view it cannot find or cast.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblaria.baselibrary.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;
import dalneria.gingkgoschool.ui.view.StarBar;
import dalneria.gingkgoschool.ui.view.page.Page;
import dalneria.gingkgoschool.ui.view.page.PageContainer;

/**
 * Generic over T, so one binder serves SchoolGoodsFragment and any subclass of it. It writes the
 * fields directly, which works because they are package-private and the binder sits in the same
 * package.
 */
public class SchoolGoodsFragment$$ViewBinder<T extends dalneria.gingkgoschool.ui.fragment.SchoolGoodsFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the finder searches for views. Every lookup is required, so a layout that
   * lacks any of these ids fails here instead of leaving a null field for later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each value is consumed by the next cast or listener call before it
    // is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.grid_goods_type, "field 'gridGoodsType'");
    target.gridGoodsType = finder.castView(view, R.id.grid_goods_type, "field 'gridGoodsType'");
    view = finder.findRequiredView(source, R.id.iv_subtraction_btn, "field 'ivSubtractionBtn'");
    target.ivSubtractionBtn = finder.castView(view, R.id.iv_subtraction_btn, "field 'ivSubtractionBtn'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // The container id fills the field named root, so the description text follows the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.container, "field 'root'");
    target.root = finder.castView(view, R.id.container, "field 'root'");
    view = finder.findRequiredView(source, R.id.pageOne, "field 'pageOne'");
    target.pageOne = finder.castView(view, R.id.pageOne, "field 'pageOne'");
    view = finder.findRequiredView(source, R.id.tv_quiz_1_title, "field 'tvQuiz1Title'");
    target.tvQuiz1Title = finder.castView(view, R.id.tv_quiz_1_title, "field 'tvQuiz1Title'");
    view = finder.findRequiredView(source, R.id.tv_quiz_1_num, "field 'tvQuiz1Num'");
    target.tvQuiz1Num = finder.castView(view, R.id.tv_quiz_1_num, "field 'tvQuiz1Num'");
    view = finder.findRequiredView(source, R.id.tv_quiz_2_title, "field 'tvQuiz2Title'");
    target.tvQuiz2Title = finder.castView(view, R.id.tv_quiz_2_title, "field 'tvQuiz2Title'");
    view = finder.findRequiredView(source, R.id.tv_quiz_2_num, "field 'tvQuiz2Num'");
    target.tvQuiz2Num = finder.castView(view, R.id.tv_quiz_2_num, "field 'tvQuiz2Num'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    // tvQuizEmpty, llQuiz1, llQuiz2 and evaluateView are declared as plain View, so they are
    // assigned without castView; the fragment only changes their visibility.
    view = finder.findRequiredView(source, R.id.tv_quiz_empty, "field 'tvQuizEmpty'");
    target.tvQuizEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_quiz_1, "field 'llQuiz1'");
    target.llQuiz1 = view;
    view = finder.findRequiredView(source, R.id.ll_quiz_2, "field 'llQuiz2'");
    target.llQuiz2 = view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_is_vip, "field 'ivIsVip'");
    target.ivIsVip = finder.castView(view, R.id.iv_is_vip, "field 'ivIsVip'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_time, "field 'tvEvaluatedTime'");
    target.tvEvaluatedTime = finder.castView(view, R.id.tv_evaluated_time, "field 'tvEvaluatedTime'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = finder.castView(view, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_empty_evaluate, "field 'tvEmptyEvaluate'");
    target.tvEmptyEvaluate = finder.castView(view, R.id.tv_empty_evaluate, "field 'tvEmptyEvaluate'");
    view = finder.findRequiredView(source, R.id.grid_photo, "field 'gridPhoto'");
    target.gridPhoto = finder.castView(view, R.id.grid_photo, "field 'gridPhoto'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_goods_model, "field 'tvEvaluateGoodsModel'");
    target.tvEvaluateGoodsModel = finder.castView(view, R.id.tv_evaluate_goods_model, "field 'tvEvaluateGoodsModel'");
    view = finder.findRequiredView(source, R.id.evaluate_list, "field 'evaluateView'");
    target.evaluateView = view;
    view = finder.findRequiredView(source, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
    target.ivSchoolShopHead = finder.castView(view, R.id.iv_school_shop_head, "field 'ivSchoolShopHead'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    target.tvSchoolShopName = finder.castView(view, R.id.tv_school_shop_name, "field 'tvSchoolShopName'");
    view = finder.findRequiredView(source, R.id.star_bar_attitude, "field 'starBarAttitude'");
    target.starBarAttitude = finder.castView(view, R.id.star_bar_attitude, "field 'starBarAttitude'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_sales_num, "field 'tvSchoolShopSalesNum'");
    target.tvSchoolShopSalesNum = finder.castView(view, R.id.tv_school_shop_sales_num, "field 'tvSchoolShopSalesNum'");
    view = finder.findRequiredView(source, R.id.tv_school_shop_collection_num, "field 'tvSchoolShopCollectionNum'");
    target.tvSchoolShopCollectionNum = finder.castView(view, R.id.tv_school_shop_collection_num, "field 'tvSchoolShopCollectionNum'");
    // The five click targets are looked up only to attach listeners and are not kept in fields, so
    // unbind has nothing to clear for them. Each listener passes the clicked view on, so
    // onViewClicked can tell them apart by id.
    view = finder.findRequiredView(source, R.id.rl_subtraction_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same forwarding as above: a separate listener instance that calls the same method.
    view = finder.findRequiredView(source, R.id.rl_add_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_quiz_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_evaluate_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_entrance_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the thirty fields that bind set, so the fragment no longer holds those views. The click
   * listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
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
    target.ivSchoolShopHead = null;
    target.tvSchoolShopName = null;
    target.starBarAttitude = null;
    target.tvSchoolShopSalesNum = null;
    target.tvSchoolShopCollectionNum = null;
  }
}
