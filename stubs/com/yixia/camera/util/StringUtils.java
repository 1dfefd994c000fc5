// Stand-in for Yixia VCamera's com.yixia.camera.util.StringUtils.
package com.yixia.camera.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
