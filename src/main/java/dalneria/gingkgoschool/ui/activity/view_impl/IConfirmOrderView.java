/*
 * Order confirmation view contract that receives a UserAddressBean and, through
 * placeOrderSuccessful, an order id string.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.UserAddressBean;

public interface IConfirmOrderView extends IBaseView{
    void showAddress(UserAddressBean data);

    void placeOrderSuccessful(String orderId);
}
