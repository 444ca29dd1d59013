/*
 * Compares SchoolBean entries by their sortLetters strings, treating "#" as greater than every
 * other value so it sorts last.
 */
package dalneria.gingkgoschool.utils.pinyin;

import java.util.Comparator;

import dalneria.gingkgoschool.bean.SchoolBean;

/**
 * Orders schools by sortLetters, "A" to "Z", with "#" last.
 */
public class PinyinComparator implements Comparator<SchoolBean> {

    @Override
    public int compare(SchoolBean o1, SchoolBean o2) {
        boolean other1 = "#".equals(o1.sortLetters);
        boolean other2 = "#".equals(o2.sortLetters);
        if (other1 || other2) {
            // Two "#" entries tie; otherwise the "#" side is placed after.
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return o1.sortLetters.compareTo(o2.sortLetters);
    }
}
