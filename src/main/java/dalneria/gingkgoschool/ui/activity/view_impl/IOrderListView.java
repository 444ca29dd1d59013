/*
 * Order list view contract built on ICancalOrderView, adding a callback for a list of
 * OrdelListBean and a no-argument cancel.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.OrdelListBean;
import dalneria.gingkgoschool.ui.fragment.view_impl.ICancalOrderView;

public interface IOrderListView extends ICancalOrderView{
    void getOrderList(List<OrdelListBean> list);

    void cancel();
}
