/*
 * Extends IBaseView with one callback, getCancalReasonList, which hands the implementer a list of
 * CancelReasonBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface ICancalOrderView extends IBaseView {
    void getCancalReasonList(List<CancelReasonBean> list);
}
