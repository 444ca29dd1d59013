/*
 * Groups the banner list, the YxMsg message list and the ServerTelRequestBean service numbers into
 * one object.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class MainDataBean {

    /**
     * The fields have no access modifier, so other classes in this package can read or write them
     * directly without the accessors.
     */
    List<BannerBean> banner;
    List<YxMsg> msg;
    ServerTelRequestBean service;

    public ServerTelRequestBean getService() {
        return service;
    }

    public void setService(ServerTelRequestBean service) {
        this.service = service;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<YxMsg> getMsg() {
        return msg;
    }

    public void setMsg(List<YxMsg> msg) {
        this.msg = msg;
    }
}
