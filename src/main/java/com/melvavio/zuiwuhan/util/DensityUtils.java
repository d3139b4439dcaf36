/*
 * Multiplies or divides, then rounds half up for positive results: mulRound(3, 1.5f) gives 4.5 +
 * 0.5, truncated to 5.
 */
package com.melvavio.zuiwuhan.util;

public class DensityUtils {
    public DensityUtils() {
    }

    public static int mulRound(float value, float f) {
        return (int) (value * f + 0.5f);
    }

    public static int divRound(float value, float f) {
        return (int) (value / f + 0.5f);
    }
}
