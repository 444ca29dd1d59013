/*
 * Holds one ready-made phrase. The id and the text are read-only.
 */
package dalneria.gingkgoschool.bean;

/**
 * A ready-made evaluation phrase, with its selection flag.
 */
public class MaintainEvaluateMsgBean {

    private String id;
    private String msg;
    /**
     * This is the only mutable field. It starts as false and is set by the list that offers the
     * phrases.
     */
    private boolean isSelector;

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
