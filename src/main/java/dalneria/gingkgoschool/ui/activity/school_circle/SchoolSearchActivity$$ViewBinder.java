/*
 * Binds the search screen's input, hot-word view, history and result lists, and two status views
 * to the activity's fields. It routes the cancel and clear-history buttons to onViewClicked, which
 * tells them apart by id. bind finds each required view by id through ButterKnife's Finder and
 * casts it where the field has a specific type. unbind clears the six view fields but leaves the
 * click listeners in place.
 */
package dalneria.gingkgoschool.ui.activity.school_circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MySearchView;

public class SchoolSearchActivity$$ViewBinder<T extends SchoolSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.my_search_view, "field 'mySearchView'");
    target.mySearchView = finder.castView(view, R.id.my_search_view, "field 'mySearchView'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'listHistory'");
    target.listHistory = finder.castView(view, R.id.list_history, "field 'listHistory'");
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
    // llSearchBefor and tv_empty are plain View fields, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_search_befor, "field 'llSearchBefor'");
    target.llSearchBefor = view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = view;
    // Both buttons share one debouncing listener type, which drops rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.tv_cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call the activity's view fields are null, so code that runs later must not touch
   * them.
   */
  @Override
  public void unbind(T target) {
    target.editSearch = null;
    target.mySearchView = null;
    target.listHistory = null;
    target.listSearch = null;
    target.llSearchBefor = null;
    target.tv_empty = null;
  }
}
