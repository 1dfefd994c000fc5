// Stand-in for Qiniu PLDroid ShortVideo's com.qiniu.pili.droid.shortvideo.PLAuthenticationResultCallback (vendor SDK not served).
package com.qiniu.pili.droid.shortvideo;

public interface PLAuthenticationResultCallback {
    void onAuthorizationResult(int authorizationResult);
}
