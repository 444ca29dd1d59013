/*
 * Trouble-choosing view contract that receives a TroubleResultBean through getPhoneMsg.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.TroubleResultBean;

public interface IChooseTroubleView extends IBaseView{
    void getPhoneMsg(TroubleResultBean bean);
}
