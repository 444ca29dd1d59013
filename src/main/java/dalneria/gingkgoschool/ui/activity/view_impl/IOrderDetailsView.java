/*
 * Order details view contract built on ICancalOrderView. It adds three callbacks: one for an
 * OrderDetailsBean, one for a list of OrderStateBean and one for a list of OrderTroubleBean.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.OrderDetailsBean;
import dalneria.gingkgoschool.bean.OrderStateBean;
import dalneria.gingkgoschool.bean.OrderTroubleBean;
import dalneria.gingkgoschool.ui.fragment.view_impl.ICancalOrderView;

public interface IOrderDetailsView extends ICancalOrderView{
    void orderDetails(OrderDetailsBean detailsBean);
    void orderState(List<OrderStateBean> stateBeanList);
    void orderTrouble(List<OrderTroubleBean> troubleBeanList);
}
