/*
 * isEmpty treats only null or zero length as empty; dpToPx rounds, so 10 dp at density 2.75 gives
 * 28 px.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;

/**
 * 常用小工具：判空与 dp 转像素。
 */
public class CommonUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
