/*
 * ButterKnife binder for GoodsDetailsFragment: bind finds the required R.id.webview view in source
 * and assigns it to the webview field, and unbind sets that field back to null.
 */
package dalneria.gingkgoschool.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;

public class GoodsDetailsFragment$$ViewBinder<T extends GoodsDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
