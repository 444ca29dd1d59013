package dalneria.gingkgoschool.common.event_bus;

/**
 * 发送消息所要传递的tag
 */

public interface EventTag {
    /**
     * 微信支付成功通知
     */
    String WECHAT_PAY_OK = "wechat_pay_ok";
}
