/*
 * Converts dp to pixels with the system density and rounds to nearest: at density 1.5, 3 dp is
 * 4.5, plus 0.5, cast to 5.
 */
package com.dalvavan.shoppingguide.util.tool;

import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
