package dalneria.gingkgoschool.utils.pinyin;

import java.nio.charset.Charset;

/**
 * 汉字转换成拼音的类: turns Chinese text into the initials of its pinyin (e.g. "北京大学" gives
 * "BJDX"), enough to sort and index by letter. Works on the GB2312 level-1 characters, which
 * GB2312 orders by pinyin; other characters are kept as they are.
 */
public class CharacterParser {
    /**
     * GB2312 area-position codes (area * 100 + position) where each initial starts; the last
     * entry is the end of level 1.
     */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser sInstance;

    public static CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    public String getSelling(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            sb.append(initial(chinese.charAt(i)));
        }
        return sb.toString();
    }

    private char initial(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
