/*
 * Holds a PayforShopBean and two DiscountBean lists, in the same shape as PayforOrderResponsBean.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class PayforShopResponsBean {

    PayforShopBean shop_order_info;

    List<DiscountBean> use_list;
    List<DiscountBean> nouse_list;

    /**
     * getOrderInfo and setOrderInfo read and write shop_order_info, so the accessor name does not
     * match the field name.
     */
    public PayforShopBean getOrderInfo() {
        return shop_order_info;
    }

    public void setOrderInfo(PayforShopBean order_info) {
        this.shop_order_info = order_info;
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
