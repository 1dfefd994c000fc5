// Stand-in for Umeng push's OPPO channel registrar org.android.agoo.oppo.OppoRegister (vendor push channel not served):
// there is no OPPO push service here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
