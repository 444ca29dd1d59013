/*
 * Wraps a PayforOrderBean together with two DiscountBean lists, use_list and nouse_list.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class PayforOrderResponsBean {

    PayforOrderBean order_info;


    List<DiscountBean> use_list;
    List<DiscountBean> nouse_list;

    /**
     * The accessors use camelCase names such as getOrderInfo, while the package-private fields
     * keep their snake_case names.
     */
    public PayforOrderBean getOrderInfo() {
        return order_info;
    }

    public void setOrderInfo(PayforOrderBean order_info) {
        this.order_info = order_info;
    }

    public List<DiscountBean> getUseList() {
        return use_list;
    }

    public void setUseList(List<DiscountBean> use_list) {
        this.use_list = use_list;
    }

    public List<DiscountBean> getNouseList() {
        return nouse_list;
    }

    public void setNouseList(List<DiscountBean> nouse_list) {
        this.nouse_list = nouse_list;
    }
}
