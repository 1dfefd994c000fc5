// Stand-in for Umeng push's Xiaomi channel registrar org.android.agoo.xiaomi.MiPushRegistar (vendor push channel not served):
// there is no Xiaomi push service here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
