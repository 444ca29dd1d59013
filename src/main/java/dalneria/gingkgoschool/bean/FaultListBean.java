/*
 * Holds one fault category with id, name and note, its child TroubleBean entries, and a selection
 * flag that callers toggle.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

public class FaultListBean {

    private String f_id;
    private String fault;
    private String note;
    /**
     * Nested entries under this fault. The field is null until setChild is called, and the stored
     * list is returned as is.
     */
    private List<TroubleBean> child;
    /**
     * A primitive boolean that defaults to false. Its accessors are isSeletor and setSeletor, with
     * the name spelled as it stands.
     */
    private boolean isSeletor;

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<TroubleBean> getChild() {
        return child;
    }

    public void setChild(List<TroubleBean> child) {
        this.child = child;
    }


}
