/*
 * Connects AboutSinkgoSchoolActivity's version label and title bar to their layout views with
 * ButterKnife, and clears both references on unbind.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.CommonTitleView;

public class AboutSinkgoSchoolActivity$$ViewBinder<T extends AboutSinkgoSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, naming the field in its error.
    view = (View) finder.findRequiredView(source, R.id.tv_versions, "field 'tvVersions'");
    target.tvVersions = (TextView) finder.castView(view, R.id.tv_versions, "field 'tvVersions'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommonTitleView) finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.tvVersions = null;
    target.title = null;
  }
}
