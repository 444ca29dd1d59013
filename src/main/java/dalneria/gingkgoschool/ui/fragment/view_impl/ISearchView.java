/*
 * Extends IBaseView with getSearchResult, which hands the implementer a list of PhoneBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface ISearchView extends IBaseView {
    void getSearchResult(List<PhoneBean> list);
}
