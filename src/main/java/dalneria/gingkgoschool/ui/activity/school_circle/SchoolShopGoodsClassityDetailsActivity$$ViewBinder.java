/*
 * ButterKnife binder that fills the activity's three view fields from the inflated layout and
 * clears them again in unbind. bind looks each id up with findRequiredView, which fails with an
 * error naming the field if the layout lacks that id. It then casts the view to the field's
 * declared type.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class SchoolShopGoodsClassityDetailsActivity$$ViewBinder<T extends SchoolShopGoodsClassityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  /**
   * Nulls the same three fields that bind set, so the activity stops holding on to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
