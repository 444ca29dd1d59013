/*
 * Plain data holder for a user's profile. Every field, including age, times and flags, is a
 * String, and each is null until it is set. Each field has a matching getter and setter, except
 * user_id, which has only a getter here. No field is validated or converted, so callers get back
 * exactly the text that was stored.
 */
package dalneria.gingkgoschool.bean;

public class UserBean {

    private String keeper_id;
    private String name;
    private String mobile;
    private String salt;
    /**
     * Age is kept as text; parse it before doing any arithmetic.
     */
    private String age;
    private String school;
    /**
     * Registration time is stored as text, and this class does not fix its format.
     */
    private String reg_time;
    /**
     * The is_ flags are Strings, so test them with equals rather than ==.
     */
    private String is_use;
    private String is_reply;
    private String reply_time;
    private String is_auth;
    private String auth_time;
    private String token;
    private String user_id;
    /**
     * "1" for a member (VIP).
     */
    private String is_member;

    public String getKeeper_id() {
        return keeper_id;
    }

    public void setKeeper_id(String keeper_id) {
        this.keeper_id = keeper_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getAuth_time() {
        return auth_time;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns the raw string. To test for membership, compare it with "1" using equals; a null
     * value means the field was never set.
     */
    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }
}
