/*
 * Contract for fetching recommended phones from a URL alone; the PhoneBean list arrives through
 * HttpBack.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IGetRecommendPhone {
    /**
     * 获取产品列表bean
     * @param url
     * @param backinfo
     */
    void getRecommendPhoneList(String url, HttpBack<List<PhoneBean>> backinfo);
}
