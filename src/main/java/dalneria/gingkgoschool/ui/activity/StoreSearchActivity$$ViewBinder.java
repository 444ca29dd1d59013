/*
 * Connects the views of the store search screen to the activity's fields and click handler. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on
 * target. A view that is absent makes findRequiredView fail with the quoted description naming the
 * field or method. unbind clears the same eight fields so the activity stops holding the views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.my_search_view, "field 'mySearchView'");
    target.mySearchView = finder.castView(view, R.id.my_search_view, "field 'mySearchView'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'listHistory'");
    target.listHistory = finder.castView(view, R.id.list_history, "field 'listHistory'");
    view = finder.findRequiredView(source, R.id.rl_search_result, "field 'rlSearchResult'");
    // rlSearchResult and llSearchBefor are declared as plain View, so they are stored without a
    // cast.
    target.rlSearchResult = view;
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_befor, "field 'llSearchBefor'");
    target.llSearchBefor = view;
    // tv_type_btn is both a field and a click target, so one lookup serves both, and the
    // description names both for the failure message.
    view = finder.findRequiredView(source, R.id.tv_type_btn, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type_btn, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    // The cancel and delete-all buttons have no field, only a click handler. All three click ids
    // reach the same onViewClicked, which tells them apart by id, and the debouncing listener
    // ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_cancel_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editSearch = null;
    target.mySearchView = null;
    target.listHistory = null;
    target.rlSearchResult = null;
    target.listSearch = null;
    target.llSearchBefor = null;
    target.tvType = null;
    target.tv_empty = null;
  }
}
