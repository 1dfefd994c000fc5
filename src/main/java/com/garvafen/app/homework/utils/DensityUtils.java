/*
 * Converts dp to pixels with the current display density, rounding to nearest: 10 dp at density
 * 2.75 gives 28 px.
 */
package com.garvafen.app.homework.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp 转像素（四舍五入）。
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
