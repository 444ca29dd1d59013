/*
 * Mine view contract with one callback, getShopNum, that carries a message string.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IMineView extends IBaseView{
    void getShopNum(String msg);
}
