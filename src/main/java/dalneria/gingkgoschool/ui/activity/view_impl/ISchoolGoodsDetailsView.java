/*
 * School goods details view contract with three callbacks: a cart count message, one
 * SchoolGoodsDetialsBean, and a list of GoodsEvaluateBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.GoodsEvaluateBean;
import dalneria.gingkgoschool.bean.SchoolGoodsDetialsBean;

public interface ISchoolGoodsDetailsView extends IBaseView{
    void getCarNum(String msg);
    void getGoodsDetails(SchoolGoodsDetialsBean datas);
    void getGoodsEvaluate(List<GoodsEvaluateBean> datas);
}
