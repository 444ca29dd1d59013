/*
 * Extends IBaseView with one callback, getBannerList, delivering BannerBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface IBannerView extends IBaseView {
    void getBannerList(List<BannerBean> list);
}
