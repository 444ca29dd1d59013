/*
 * Binds the views of a ShopGoodsFragment layout to its fields and routes clicks on three sort and
 * filter buttons to its onViewClicked method. bind must run after the layout exists, because each
 * lookup uses findRequiredView, which throws when the id is absent. unbind clears the field
 * references afterwards.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class ShopGoodsFragment$$ViewBinder<T extends dalneria.gingkgoschool.ui.fragment.ShopGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised for a missing id; castView converts the
    // found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_seletor, "field 'tv_seletor'");
    target.tv_seletor = finder.castView(view, R.id.tv_seletor, "field 'tv_seletor'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    // ll_root is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
    target.listGoods = finder.castView(view, R.id.list_goods, "field 'listGoods'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // All three buttons share one handler, which tells them apart by view id.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_hot_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.tv_seletor = null;
    target.tvPrice = null;
    target.tv_empty = null;
    target.ll_root = null;
    target.listGoods = null;
    target.refreshView = null;
  }
}
