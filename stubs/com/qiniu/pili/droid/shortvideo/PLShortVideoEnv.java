// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLShortVideoEnv (vendor SDK not served). There is no vendor
// service to check the package's licence against here, so checkAuthentication answers "not authorized" (0).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    private static final int UNAUTHORIZED = 0;

    public static void init(Context context) {
    }

    public static void checkAuthentication(Context context, PLAuthenticationResultCallback callback) {
        if (callback != null) {
            callback.onAuthorizationResult(UNAUTHORIZED);
        }
    }
}
