/*
 * Login view contract with a single no-argument loginResult callback besides the dialog pair.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface ILoginView extends IBaseView{
    void loginResult();
}
