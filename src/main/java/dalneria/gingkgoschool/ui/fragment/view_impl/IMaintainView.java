/*
 * View contract that adds one callback for a loaded list of banners.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface IMaintainView extends IBaseView {
    void getBannerList(List<BannerBean> list);

}
