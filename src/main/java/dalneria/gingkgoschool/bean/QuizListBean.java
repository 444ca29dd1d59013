/*
 * Holds one question as read-only values; its answers are in the child list.
 */
package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * A product question with its answers.
 */
public class QuizListBean {

    private String question_id;
    private String content;
    private String add_time;
    /**
     * Can be null or empty for an unanswered question. The answer count is this list's size.
     */
    private List<QuizChildBean> child;

    public String getQuestion_id() {
        return question_id;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public List<QuizChildBean> getChild() {
        return child;
    }
}
