/*
 * Holds a banner list plus two lists of SchoolShopGoodsBean, hot and more, all supplied through
 * the constructor.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class SchoolShopTypeBean {
    List<BannerBean> banner;
    List<SchoolShopGoodsBean> hot;
    List<SchoolShopGoodsBean> more;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * three lists. They are stored by reference and may be null.
     */
    public SchoolShopTypeBean(List<BannerBean> bannerBean, List<SchoolShopGoodsBean> schoolMainGoodsBeanList, List<SchoolShopGoodsBean> moreGoodsBeanList) {
        banner = bannerBean;
        hot = schoolMainGoodsBeanList;
        more = moreGoodsBeanList;

    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this bean.
     */
    public List<SchoolShopGoodsBean> getHot() {
        return hot;
    }

    public void setHot(List<SchoolShopGoodsBean> hot) {
        this.hot = hot;
    }

    public List<SchoolShopGoodsBean> getMore() {
        return more;
    }

    public void setMore(List<SchoolShopGoodsBean> more) {
        this.more = more;
    }
}
