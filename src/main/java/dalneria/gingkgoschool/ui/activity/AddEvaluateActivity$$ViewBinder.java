/*
 * Binds the evaluation screen's layout views to the fields of AddEvaluateActivity and wires its
 * click handlers. bind looks up each required view by id in source, casts it to the field's type
 * and stores it on target. It gives six clickable views a debouncing listener that forwards to
 * target.onViewClicked, which tells the views apart by id. unbind nulls the thirteen view fields
 * but leaves the listeners on the views.
 */
package dalneria.gingkgoschool.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import dalneria.gingkgoschool.R;

public class AddEvaluateActivity$$ViewBinder<T extends AddEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Stops at the first id that cannot be found or cast, because findRequiredView and castView
   * throw. The quoted description names the field or method in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looks up the view under source; a missing id throws instead of leaving photoEdit null.
    view = finder.findRequiredView(source, R.id.photo_edit, "field 'photoEdit'");
    // castView converts to the declared field type, here PhotoEditView, and reports a mismatch
    // with the same description.
    target.photoEdit = finder.castView(view, R.id.photo_edit, "field 'photoEdit'");
    view = finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    target.ivGoodsIcon = finder.castView(view, R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_model, "field 'tvGoodsModel'");
    target.tvGoodsModel = finder.castView(view, R.id.tv_goods_model, "field 'tvGoodsModel'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_high, "field 'tvEvaluatedHigh'");
    target.tvEvaluatedHigh = finder.castView(view, R.id.tv_evaluated_high, "field 'tvEvaluatedHigh'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_mid, "field 'tvEvaluatedMid'");
    target.tvEvaluatedMid = finder.castView(view, R.id.tv_evaluated_mid, "field 'tvEvaluatedMid'");
    view = finder.findRequiredView(source, R.id.tv_evaluated_low, "field 'tvEvaluatedLow'");
    target.tvEvaluatedLow = finder.castView(view, R.id.tv_evaluated_low, "field 'tvEvaluatedLow'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.star_bar_describe, "field 'starBarDescribe'");
    target.starBarDescribe = finder.castView(view, R.id.star_bar_describe, "field 'starBarDescribe'");
    view = finder.findRequiredView(source, R.id.star_bar_logistics, "field 'starBarLogistics'");
    target.starBarLogistics = finder.castView(view, R.id.star_bar_logistics, "field 'starBarLogistics'");
    view = finder.findRequiredView(source, R.id.star_bar_attitude, "field 'starBarAttitude'");
    target.starBarAttitude = finder.castView(view, R.id.star_bar_attitude, "field 'starBarAttitude'");
    view = finder.findRequiredView(source, R.id.radio_anonymity, "field 'radioAnonymity'");
    target.radioAnonymity = finder.castView(view, R.id.radio_anonymity, "field 'radioAnonymity'");
    // The ll_root field is typed as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
    // The back button has no field; only a listener is attached.
    view = finder.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every button below uses the same forwarding listener. AddEvaluateActivity.onViewClicked
    // switches on the view id to choose the action.
    view = finder.findRequiredView(source, R.id.tv_commit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluated_high_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluated_mid_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluated_low, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_anonymity_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.photoEdit = null;
    target.ivGoodsIcon = null;
    target.tvGoodsName = null;
    target.tvGoodsModel = null;
    target.tvEvaluatedHigh = null;
    target.tvEvaluatedMid = null;
    target.tvEvaluatedLow = null;
    target.editContent = null;
    target.starBarDescribe = null;
    target.starBarLogistics = null;
    target.starBarAttitude = null;
    target.radioAnonymity = null;
    target.ll_root = null;
  }
}
