/*
 * Callback contract an adapter calls into when the user taps parts of a school main screen:
 * favoriting or opening an exclusive shop, and opening a goods item, a web page, a shop or a
 * banner. Each method receives the bean of the tapped item, so the implementer decides what to do
 * with it.
 */
package dalneria.gingkgoschool.ui.adapter.impl;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.bean.SchoolExclusiveShopBean;
import dalneria.gingkgoschool.bean.SchoolMainGoodsBean;
import dalneria.gingkgoschool.bean.SchoolMainHtmlBean;
import dalneria.gingkgoschool.bean.SchoolShopBean;

public interface OnSchoolMainItemClickListener {

    /**
     * 收藏
     */
    void collection(SchoolExclusiveShopBean bean);

    /**
     * 商品点击
     */
    void goodsClick(SchoolMainGoodsBean bean);

    /**
     * 网页点击
     */
    void htmlClick(SchoolMainHtmlBean bean);

    /**
     * 店铺点击
     */
    void shopClick(SchoolShopBean bean);

    /**
     * 独家店铺点击
     */
    void exclusiveShopsClick(SchoolExclusiveShopBean bean);

    /**
     * banner点击
     */
    void bannerClick(BannerBean bean);
}
