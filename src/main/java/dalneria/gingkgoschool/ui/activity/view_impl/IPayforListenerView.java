/*
 * Standalone callback, not based on IBaseView, that reports a success flag and a result string.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IPayforListenerView {
    void result(boolean iSuccess, String result);
}
