/*
 * Password recovery view contract with three callbacks: getCode, getVerifyCode carrying a code
 * string, and findResult.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IFindPwdView extends IBaseView{
    void getCode();
    void getVerifyCode(String code);
    void findResult();
}
