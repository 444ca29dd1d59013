/*
 * Registration view contract with callbacks for a school list, a list of year strings, a code
 * request, a verify code string and the result.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.SchoolBean;

public interface IRegisterView extends IBaseView{
    void getSchool(List<SchoolBean> list);
    void getYear(List<String> list);
    void getCode();
    void getVerifyCode(String code);
    void registerResult();
}
