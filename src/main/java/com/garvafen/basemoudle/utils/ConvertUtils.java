/*
 * Parses integers with a fallback and converts dp to rounded pixels; dpToPx forwards to dip2px.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;

/**
 * 类型与单位转换。
 */
public class ConvertUtils {

    /** 解析整数，不是整数时返回 defValue */
    public static int parseInt(String value, int defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            // Input is trimmed, so " 12 " gives 12; "1.5", empty text and values beyond int range
            // throw NumberFormatException and return defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
