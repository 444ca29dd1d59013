/*
 * School shop view contract that receives a cart count message and one SchoolShopBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.SchoolShopBean;

public interface ISchoolShopView extends IBaseView{
    void getCarNum(String msg);
    void getShopMsg(SchoolShopBean bean);
}
