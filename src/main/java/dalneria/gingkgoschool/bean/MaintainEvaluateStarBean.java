package dalneria.gingkgoschool.bean;

import java.util.List;

/**
 * The title and evaluation phrases offered for one star count.
 */
public class MaintainEvaluateStarBean {

    private String title;
    private List<MaintainEvaluateMsgBean> content;

    public String getTitle() {
        return title;
    }

    public List<MaintainEvaluateMsgBean> getContent() {
        return content;
    }
}
