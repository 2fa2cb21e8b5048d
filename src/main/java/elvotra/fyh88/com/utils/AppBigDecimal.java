package elvotra.fyh88.com.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on doubles without binary rounding errors: each value goes through its
 * decimal text, so 0.1 * 3 gives 0.3, not 0.30000000000000004. Results are rounded half up.
 */
public class AppBigDecimal {

    /**
     * Places kept by divide.
     */
    private static final int DIVIDE_SCALE = 10;

    /**
     * v1 / v2 to DIVIDE_SCALE places, e.g. 1080 / 750 gives 1.44.
     *
     * @throws ArithmeticException when v2 is 0
     */
    public static double divide(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIVIDE_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * v1 * v2 rounded to scale places, e.g. (19.99, 3, 2) gives 59.97.
     *
     * @throws IllegalArgumentException when scale is negative
     */
    public static double multiply(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
