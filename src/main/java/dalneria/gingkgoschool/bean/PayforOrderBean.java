/*
 * Holds the price data for paying an order, with every amount and flag kept as a String. The bean
 * only stores and returns them; no total or discount is computed here, so callers must combine the
 * values themselves.
 */
package dalneria.gingkgoschool.bean;

public class PayforOrderBean {

    private String oid;
    /**
     * estimated_price and repair_price are stored side by side, and nothing here chooses between
     * them.
     */
    private String estimated_price;
    private String repair_price;
    private String mass;
    /**
     * A String flag, not a boolean, so callers must compare its text and guard against null.
     */
    private String is_member;
    /**
     * user_discount and member_discount are separate Strings, and this bean never applies either
     * one.
     */
    private String user_discount;
    private String member_discount;
    /**
     * other_price is another String amount that only callers combine with the rest.
     */
    private String other_price;

    public String getMass() {
        return mass;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getEstimated_price() {
        return estimated_price;
    }

    public void setEstimated_price(String estimated_price) {
        this.estimated_price = estimated_price;
    }

    public String getRepair_price() {
        return repair_price;
    }

    public void setRepair_price(String repair_price) {
        this.repair_price = repair_price;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getUser_discount() {
        return user_discount;
    }

    public void setUser_discount(String user_discount) {
        this.user_discount = user_discount;
    }

    public String getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(String member_discount) {
        this.member_discount = member_discount;
    }

    public String getOther_price() {
        return other_price;
    }

    public void setOther_price(String other_price) {
        this.other_price = other_price;
    }
}
