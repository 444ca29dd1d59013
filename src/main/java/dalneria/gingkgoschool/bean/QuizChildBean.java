/*
 * Holds one answer as read-only text values that the class never assigns.
 */
package dalneria.gingkgoschool.bean;

/**
 * An answer to a product question.
 */
public class QuizChildBean {

    private String mobile;
    private String add_time;
    private String content;

    public String getMobile() {
        return mobile;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }
}
