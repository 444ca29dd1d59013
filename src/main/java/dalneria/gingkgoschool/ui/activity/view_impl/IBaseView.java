/*
 * Base contract with two methods: show a loading dialog with a message, and close it. Many view
 * interfaces in this package build on it.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IBaseView {

    void showLoadDialog(String msg);
    void closeLoadDialog();
}
