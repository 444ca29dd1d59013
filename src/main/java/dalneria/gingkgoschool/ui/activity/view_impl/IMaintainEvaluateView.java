/*
 * Maintenance evaluation view contract with one no-argument callback, commitSuccessful.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IMaintainEvaluateView extends IBaseView{
    void commitSuccessful();
}
