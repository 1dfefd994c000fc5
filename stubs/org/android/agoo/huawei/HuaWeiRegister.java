// Stand-in for Umeng push's Huawei channel registrar org.android.agoo.huawei.HuaWeiRegister (vendor push channel
// not served): there is no Huawei push service here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
