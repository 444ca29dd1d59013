package dalneria.gingkgoschool.bean;

/**
 * A product question preview with its answer count.
 */
public class GoodsEvaluateBean {

    private String content;
    private String count;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }
}
