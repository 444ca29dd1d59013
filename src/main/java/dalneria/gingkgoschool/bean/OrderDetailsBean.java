/*
 * Holds a single order's details as Strings: ids, status, times, prices, address, phone, device
 * and brand names, cancel information, and star ratings with their comment fields. No value is
 * parsed or checked here.
 */
package dalneria.gingkgoschool.bean;

public class OrderDetailsBean {

    /**
     * oid and order_sn are separate fields; setting one does not change the other.
     */
    private String oid;
    private String order_sn;
    private String create_id;
    /**
     * The status is a String here, while OrderDetailResultBean keeps a List of OrderStateBean
     * under the same name.
     */
    private String order_status;
    private String service_time;
    /**
     * Prices are Strings, so any arithmetic or formatting requires callers to parse them and
     * handle a null or empty value.
     */
    private String estimated_price;
    /**
     * This flag is a String rather than a boolean, so callers must compare its text. When never
     * set it is null, not false.
     */
    private String is_pay;
    private String add_time;
    private String user_address;
    private String phone;
    private String repair_price;
    private String note;
    private String repair_type;
    /**
     * cancel_title and cancel_reason are stored independently, and either one can be null on its
     * own.
     */
    private String cancel_title;
    /**
     * brand_name and brand are separate fields, as are device_name and device; the bean never
     * derives one from the other.
     */
    private String brand_name;
    private String device_name;
    private String device_img;
    private String brand;
    private String device;
    private String cancel_reason;
    /**
     * Star values are Strings, so they must be parsed before use as numbers. delivery_c and
     * repair_c are separate String fields next to them.
     */
    private String delivery_star;
    private String repair_star;
    private String delivery_c;
    private String repair_c;
    /**
     * Like is_pay, this is a String that is null until set, so a text comparison against null
     * needs a guard.
     */
    private String is_comment;

    /**
     * The accessors are declared in a different order from the fields, but each one reads or
     * writes only its own field.
     */
    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getRepair_c() {
        return repair_c;
    }

    public void setRepair_c(String repair_c) {
        this.repair_c = repair_c;
    }

    public String getDelivery_c() {
        return delivery_c;
    }

    public void setDelivery_c(String delivery_c) {
        this.delivery_c = delivery_c;
    }

    public String getRepair_star() {
        return repair_star;
    }

    public void setRepair_star(String repair_star) {
        this.repair_star = repair_star;
    }

    public String getDelivery_star() {
        return delivery_star;
    }

    public void setDelivery_star(String delivery_star) {
        this.delivery_star = delivery_star;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getEstimated_price() {
        return estimated_price;
    }

    public void setEstimated_price(String estimated_price) {
        this.estimated_price = estimated_price;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRepair_price() {
        return repair_price;
    }

    public void setRepair_price(String repair_price) {
        this.repair_price = repair_price;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public String getCancel_title() {
        return cancel_title;
    }

    public void setCancel_title(String cancel_title) {
        this.cancel_title = cancel_title;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_img() {
        return device_img;
    }

    /**
     * Stores the value exactly as passed; nothing is loaded or checked when it is set.
     */
    public void setDevice_img(String device_img) {
        this.device_img = device_img;
    }
}
