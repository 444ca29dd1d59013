/*
 * ButterKnife binder that fills the title and category list fields and routes clicks on the
 * all-goods view to onViewClicked. Each lookup fails with an error naming the field or method if
 * the id is missing. The click goes through DebouncingOnClickListener, which drops rapid repeat
 * clicks.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;
import dalneria.gingkgoschool.ui.view.MyListView;

public class ShopGoodsClassityActivity$$ViewBinder<T extends ShopGoodsClassityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.list_goods_classity, "field 'listGoodsClassity'");
    target.listGoodsClassity = finder.castView(view, R.id.list_goods_classity, "field 'listGoodsClassity'");
    view = finder.findRequiredView(source, R.id.tv_all_goods, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the two fields are cleared; the all-goods view was never stored in a field, so its
   * listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.listGoodsClassity = null;
  }
}
