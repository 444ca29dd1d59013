/*
 * View contract for adding an evaluation: one no-argument callback, sucessfull, on top of the
 * IBaseView dialog pair.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IAddEvaluateView extends IBaseView{
    void sucessfull();
}
