/*
 * Holds search results as two lists of the same type, SchoolShopSearchBean. Only the list an entry
 * sits in tells products and stores apart.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class SchoolShopSearchResultBean {
    List<SchoolShopSearchBean> proList;
    List<SchoolShopSearchBean> storeList;

    public List<SchoolShopSearchBean> getProList() {
        return proList;
    }

    public void setProList(List<SchoolShopSearchBean> proList) {
        this.proList = proList;
    }

    public List<SchoolShopSearchBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<SchoolShopSearchBean> storeList) {
        this.storeList = storeList;
    }
}
