/*
 * Carries one repair fault choice: its title, id, level, fault text and three price strings, plus
 * two independent selection flags that the caller sets and reads; nothing here checks or links any
 * of the values.
 */
package dalneria.gingkgoschool.bean;

public class TroubleBean {
    private String title;
    private String l_id;
    private String level;
    private String fault;
    /**
     * Prices are kept as strings, so any sum or comparison needs parsing by the caller.
     */
    private String price;
    /**
     * The accessors drop the field's "is" prefix, so isSeletor() and setSeletor() read and write
     * this flag, and isSureSeletor() and setSureSeletor() the next one; both start false.
     */
    private boolean isSeletor;
    private boolean isSureSeletor;
    private String user_price;
    private String member_price;

    public String getUser_price() {
        return user_price;
    }

    public void setUser_price(String user_price) {
        this.user_price = user_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public boolean isSureSeletor() {
        return isSureSeletor;
    }

    public void setSureSeletor(boolean sureSeletor) {
        isSureSeletor = sureSeletor;
    }

    public boolean isSeletor() {
        return isSeletor;
    }

    public void setSeletor(boolean seletor) {
        isSeletor = seletor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getL_id() {
        return l_id;
    }

    public void setL_id(String l_id) {
        this.l_id = l_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
