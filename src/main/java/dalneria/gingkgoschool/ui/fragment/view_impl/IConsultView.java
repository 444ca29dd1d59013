/*
 * Extends IBaseView with two callbacks: getYxmsg delivers a list of YxMsg entries, and getConsult
 * delivers a single ServerTelRequestBean.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ServerTelRequestBean;
import dalneria.gingkgoschool.bean.YxMsg;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface IConsultView extends IBaseView {
    void getYxmsg(List<YxMsg> yxMsgs);

    void getConsult(ServerTelRequestBean bean);
}
