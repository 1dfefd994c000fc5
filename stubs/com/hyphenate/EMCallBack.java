// Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack (3.9.2 is served but its native library cannot load here): outcome of a call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
