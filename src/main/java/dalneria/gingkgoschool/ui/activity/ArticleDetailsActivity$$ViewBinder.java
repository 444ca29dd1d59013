/*
 * ButterKnife binder for ArticleDetailsActivity. bind finds each required view by id in source,
 * casts it to the field's type and assigns it to the target's package-visible field. It also
 * routes clicks on iv_back, iv_more and rl_like_btn to the one onViewClicked method, which
 * switches on the view id. The quoted description strings only appear in the error raised when a
 * required id is missing from the layout. unbind clears the seven fields; the click listeners stay
 * on their views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;

public class ArticleDetailsActivity$$ViewBinder<T extends ArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every one of these ids must exist in
    // activity_article_details.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch'");
    target.tvWatch = finder.castView(view, R.id.tv_watch, "field 'tvWatch'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.tv_unlike, "field 'tvUnlike'");
    target.tvUnlike = finder.castView(view, R.id.tv_unlike, "field 'tvUnlike'");
    view = finder.findRequiredView(source, R.id.grid_goods, "field 'gridGoods'");
    target.gridGoods = finder.castView(view, R.id.grid_goods, "field 'gridGoods'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_like_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAttention = null;
    target.tvWatch = null;
    target.web = null;
    target.tvLike = null;
    target.tvUnlike = null;
    target.gridGoods = null;
  }
}
