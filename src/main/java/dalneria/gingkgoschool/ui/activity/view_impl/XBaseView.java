/*
 * Adds a single cancel callback on top of IBaseView.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface XBaseView extends IBaseView {
    void cancel();
}
