/*
 * Holds two maps from String keys to MaintainEvaluateStarBean, one for repair and one for
 * delivery.
 */
package dalneria.gingkgoschool.bean;

import java.util.Map;

public class MaintainEvaluateResultBean {
    /**
     * The fields are package-private, and the getters return the stored maps themselves, not
     * copies.
     */
    Map<String,MaintainEvaluateStarBean> repair;
    Map<String,MaintainEvaluateStarBean> delivery;

    public Map<String, MaintainEvaluateStarBean> getRepair() {
        return repair;
    }

    public void setRepair(Map<String, MaintainEvaluateStarBean> repair) {
        this.repair = repair;
    }

    public Map<String, MaintainEvaluateStarBean> getDelivery() {
        return delivery;
    }

    public void setDelivery(Map<String, MaintainEvaluateStarBean> delivery) {
        this.delivery = delivery;
    }
}
