/*
 * Passes the Application straight to ARouter.init and keeps no state of its own.
 */
package lib.ext.support.init.helper;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 应用启动时的全局初始化（AppContext.onCreate 调用）：初始化 ARouter 路由。
 */
public class GlobalHelper {

    public static void init(Application application) {
        ARouter.init(application);
    }
}
