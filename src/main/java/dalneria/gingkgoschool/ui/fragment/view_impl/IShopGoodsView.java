/*
 * Extends IBaseView with two list callbacks: getBrand delivers GoodsBrandBean entries and
 * getClassify delivers ClassiftyBean entries.
 */
package dalneria.gingkgoschool.ui.fragment.view_impl;

import java.util.List;

import dalneria.gingkgoschool.bean.ClassiftyBean;
import dalneria.gingkgoschool.bean.GoodsBrandBean;
import dalneria.gingkgoschool.ui.activity.view_impl.IBaseView;

public interface IShopGoodsView extends IBaseView {
    void getBrand(List<GoodsBrandBean> list);

    void getClassify(List<ClassiftyBean> list);
}
