/*
 * Callback contract for order-list row actions. Every action receives the ShopOrderListBean of its
 * row, so the implementer decides what each button does with that order.
 */
package dalneria.gingkgoschool.ui.adapter.impl;

import dalneria.gingkgoschool.bean.ShopOrderListBean;

public interface ShopOrderListAdapterListener {

    /**
     * 详情
     */
    void orderDetails(ShopOrderListBean bean);

    //评价
    void evaluate(ShopOrderListBean bean);

    //查看物流
    void checkLogistics(ShopOrderListBean bean);

    //确认收货
    void confire(ShopOrderListBean bean);

    //去支付
    void payfor(ShopOrderListBean bean);

    //取消订单
    void canselOrder(ShopOrderListBean bean);
}
