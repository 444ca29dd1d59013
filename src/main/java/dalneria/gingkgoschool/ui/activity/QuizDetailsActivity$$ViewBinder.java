/*
 * Attaches the quiz-details screen's views to a QuizDetailsActivity. bind looks up each required
 * view in the source, casts it to its field's type and stores it on the target, then hooks the
 * send button to onViewClicked; unbind nulls the five view fields again.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.NoAnimViewPager;

public class QuizDetailsActivity$$ViewBinder<T extends QuizDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field or
    // method in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CommonTitleView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    target.ivGoodsIcon = finder.<ImageView>castView(view, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.<TextView>castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.viewpager_quiz, "field 'mViewPager'");
    target.mViewPager = finder.<NoAnimViewPager>castView(view, R.id.viewpager_quiz, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.edit_quiz, "field 'editQuiz'");
    target.editQuiz = finder.<EditText>castView(view, R.id.edit_quiz, "field 'editQuiz'");
    view = finder.findRequiredView(source, R.id.tv_quiz_send, "method 'onViewClicked'");
    // The send button gets a listener but no field; the debouncing base class drops rapid repeat
    // clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the view references are cleared here; the send button's listener stays attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.mViewPager = null;
    target.editQuiz = null;
  }
}
