/*
 * Wires MaintainEvaluateActivity to its layout: it stores the rating, reason grid, comment and
 * anonymity views in the activity's fields, and routes clicks on four views to onViewClicked. Each
 * click listener is a DebouncingOnClickListener that calls back with the clicked view, so the
 * activity tells the sources apart by id. unbind nulls the eleven stored fields.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class MaintainEvaluateActivity$$ViewBinder<T extends MaintainEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.star_bar_maintain_server, "field 'starBarMaintainServer'");
    target.starBarMaintainServer = finder.castView(view, R.id.star_bar_maintain_server, "field 'starBarMaintainServer'");
    view = finder.findRequiredView(source, R.id.tv_maintain_server, "field 'tvMaintainServer'");
    target.tvMaintainServer = finder.castView(view, R.id.tv_maintain_server, "field 'tvMaintainServer'");
    view = finder.findRequiredView(source, R.id.grid_maintain_server, "field 'gridMaintainServer'");
    target.gridMaintainServer = finder.castView(view, R.id.grid_maintain_server, "field 'gridMaintainServer'");
    view = finder.findRequiredView(source, R.id.star_bar_delivery_server, "field 'starBarDeliveryServer'");
    target.starBarDeliveryServer = finder.castView(view, R.id.star_bar_delivery_server, "field 'starBarDeliveryServer'");
    view = finder.findRequiredView(source, R.id.tv_delivery_server, "field 'tvDeliveryServer'");
    target.tvDeliveryServer = finder.castView(view, R.id.tv_delivery_server, "field 'tvDeliveryServer'");
    view = finder.findRequiredView(source, R.id.grid_delivery_server, "field 'gridDeliveryServer'");
    target.gridDeliveryServer = finder.castView(view, R.id.grid_delivery_server, "field 'gridDeliveryServer'");
    view = finder.findRequiredView(source, R.id.edit_evaluate_server, "field 'editEvaluateServer'");
    target.editEvaluateServer = finder.castView(view, R.id.edit_evaluate_server, "field 'editEvaluateServer'");
    view = finder.findRequiredView(source, R.id.radio_evaluate_anonymity, "field 'radio_evaluate_anonymity'");
    target.radio_evaluate_anonymity = finder.castView(view, R.id.radio_evaluate_anonymity, "field 'radio_evaluate_anonymity'");
    // This row is both a field and a click source; the activity toggles the anonymity radio button
    // when it is clicked.
    view = finder.findRequiredView(source, R.id.ll_evaluate_anonymity, "field 'll_evaluate_anonymity' and method 'onViewClicked'");
    target.ll_evaluate_anonymity = view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // The back, commit text and commit button views are looked up only to attach listeners; no
    // field keeps them, and all three share onViewClicked with the anonymity row.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.starBarMaintainServer = null;
    target.tvMaintainServer = null;
    target.gridMaintainServer = null;
    target.starBarDeliveryServer = null;
    target.tvDeliveryServer = null;
    target.gridDeliveryServer = null;
    target.editEvaluateServer = null;
    target.radio_evaluate_anonymity = null;
    target.ll_evaluate_anonymity = null;
    target.ll_root = null;
  }
}
