/*
 * Finds the WebView with id web in the source and stores it on the activity's web field, failing
 * if the layout lacks it; unbind clears that field.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class ProtocolWebActivity$$ViewBinder<T extends ProtocolWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = (WebView) finder.castView(view, R.id.web, "field 'web'");
  }

  @Override
  public void unbind(T target) {
    target.web = null;
  }
}
