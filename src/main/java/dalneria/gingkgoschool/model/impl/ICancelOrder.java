package dalneria.gingkgoschool.model.impl;

import java.util.List;
import java.util.Map;

import dalneria.gingkgoschool.bean.CancelReasonBean;
import dalneria.gingkgoschool.network_utils.HttpBack;

/**
 * Cancel reasons list and cancel submission. The submission reports only a Boolean outcome.
 */
public interface ICancelOrder {
    /**
     *  获取订单取消原因列表
     * @param url
     * @param backinfo
     */
    void getCancelReason(String url,HttpBack<List<CancelReasonBean>>backinfo);

    /**
     * 提交取消订单请求
     * @param url
     * @param paramenr
     * @param backinfo
     */
    void getCancelReasult(String url,Map<String,String> paramenr,HttpBack<Boolean>backinfo);
}
