package dalneria.gingkgoschool.bean;

/**
 * A school. The fields are public since the school chooser copies them directly; sortLetters is
 * set there (the first pinyin letter or "#") and is not part of the server data.
 */
public class SchoolBean {

    public String s_id;
    public String school_name;
    public String school_desc;
    public String address;
    public String sortLetters;

    public SchoolBean() {
    }

    public SchoolBean(String school_name) {
        this.school_name = school_name;
    }

    public String getS_id() {
        return s_id;
    }

    public String getSchool_name() {
        return school_name;
    }
}
