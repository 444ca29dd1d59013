/*
 * Combines one order's OrderDetailsBean with its list of OrderTroubleBean faults and its list of
 * OrderStateBean status entries.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class OrderDetailResultBean {
    private OrderDetailsBean order_info;
    private List<OrderTroubleBean> order_fault;
    /**
     * This is a List of OrderStateBean. It differs from the String field of the same name in
     * OrderDetailsBean, so callers need to know which object they are holding.
     */
    private List<OrderStateBean> order_status;

    public OrderDetailsBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderDetailsBean order_info) {
        this.order_info = order_info;
    }

    public List<OrderTroubleBean> getOrder_fault() {
        return order_fault;
    }

    public void setOrder_fault(List<OrderTroubleBean> order_fault) {
        this.order_fault = order_fault;
    }

    public List<OrderStateBean> getOrder_status() {
        return order_status;
    }

    public void setOrder_status(List<OrderStateBean> order_status) {
        this.order_status = order_status;
    }
}
