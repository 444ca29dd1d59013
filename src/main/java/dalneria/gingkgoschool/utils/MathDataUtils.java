package dalneria.gingkgoschool.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers.
 */
public class MathDataUtils {

    /**
     * a / b rounded to two decimals; 0 when b is not positive (unknown length).
     */
    public static double deciMal(long a, long b) {
        if (b <= 0) {
            return 0;
        }
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
