package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.BannerBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Two banner sources share one result type. Only the shop banners are keyed by a school id.
 */
public interface IBanner {
    /**
     * 银信商城首页广告
     * @param url
     * @param backinfo
     */
    void getBannerList(String url,HttpBack<List<BannerBean>>backinfo);

    /**
     * 学校服务商城首页广告
     * @param url
     * @param schoolId
     * @param backinfo
     */
    void getShopBannerList(String url,String schoolId,HttpBack<List<BannerBean>>backinfo);
}
