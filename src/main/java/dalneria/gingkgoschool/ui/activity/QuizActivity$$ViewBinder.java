/*
 * Looks up the quiz screen's title, goods icon, goods title, question list, input field and
 * empty-state view by id and stores them on the activity. It then wires the send button to
 * onViewClicked. Each lookup fails with an error naming the field if the id is absent from the
 * layout. unbind nulls the six stored fields; the send button is never stored, so only its
 * listener refers to the activity.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yujin.view.XListView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class QuizActivity$$ViewBinder<T extends QuizActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommonTitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    target.ivGoodsIcon = (ImageView) finder.castView(view, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = (TextView) finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.list_quiz, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.list_quiz, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.edit_quiz, "field 'editQuiz'");
    target.editQuiz = (EditText) finder.castView(view, R.id.edit_quiz, "field 'editQuiz'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = view;
    // The send button has no field, so its description names only the method; the click passes no
    // view because onViewClicked takes none.
    view = finder.findRequiredView(source, R.id.tv_quiz_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.mListView = null;
    target.editQuiz = null;
    target.tv_empty = null;
  }
}
