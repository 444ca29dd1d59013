package dalneria.gingkgoschool.common.event_bus;

/**
 * EventBus 消息：tag 说明消息种类（见 EventTag），obj 携带内容。
 * 例如微信支付结果以 tag "wechat_pay_ok" 发送，obj 为 Boolean 支付结果。
 */
public class EventBusBean {
    private String tag;
    private Object obj;

    public EventBusBean(String tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
    }

    public String getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }
}
