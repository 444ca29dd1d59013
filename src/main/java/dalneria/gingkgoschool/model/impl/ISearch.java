package dalneria.gingkgoschool.model.impl;

import java.util.List;

import dalneria.gingkgoschool.bean.PhoneBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Search takes schoolid as its only parameter besides the url.
 */
public interface ISearch {
    /**
     *  搜索
     * @param url
     * @param schoolid
     * @param backinfo
     */
    void search(String url,String schoolid,HttpBack<List<PhoneBean>>backinfo);
}
