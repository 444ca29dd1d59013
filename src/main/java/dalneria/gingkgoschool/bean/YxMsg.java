/*
 * Holds one notice's title text, read only through getTitle.
 */
package dalneria.gingkgoschool.bean;

/**
 * A notice line.
 */
public class YxMsg {

    private String title;

    public String getTitle() {
        return title;
    }
}
