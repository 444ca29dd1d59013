/*
 * Connects the VIP payment screen's two radio buttons and root view to the activity's fields, and
 * sends clicks on three views to its onViewClicked. Each view is found through findRequiredView,
 * which fails when the id is absent, and the quoted string names the field or method in that
 * error. unbind clears the three fields; the debouncing click listeners stay on their views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class PayforVipActivity$$ViewBinder<T extends PayforVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    target.tvWchatPayforBtn = finder.<RadioButton>castView(view, R.id.tv_wchat_payfor_btn, "field 'tvWchatPayforBtn'");
    view = finder.findRequiredView(source, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    target.tvAlilyPayforBtn = finder.<RadioButton>castView(view, R.id.tv_alily_payfor_btn, "field 'tvAlilyPayforBtn'");
    // The root is stored as a plain View because the activity only uses it as the popup anchor.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // These three views have no field. Their listeners all call onViewClicked, which switches on
    // the id.
    view = finder.findRequiredView(source, R.id.rl_wchat_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alily_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payfor_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvWchatPayforBtn = null;
    target.tvAlilyPayforBtn = null;
    target.ll_root = null;
  }
}
