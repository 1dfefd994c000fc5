/*
 * An ARouter interceptor at priority 8 that logs once when the router initializes it and logs a
 * fixed tag on every navigation. It then passes each postcard on unchanged.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import com.garvafen.basemoudle.utils.LogUtils;

@com.alibaba.android.arouter.facade.annotation.Interceptor(name = "测试", priority = 8)
public class LogRouterInterceptor implements com.alibaba.android.arouter.facade.template.IInterceptor {

    @Override
    public void init(Context context) {
        Log.d("arouterInterceptor", "RouterInterceptor init");
    }

    @Override
    public void process(com.alibaba.android.arouter.facade.Postcard request, com.alibaba.android.arouter.facade.callback.InterceptorCallback callback) {

        LogUtils.log("testarouter","222");
        request.getPath().contains("Log");
        // Without onContinue the router would hold this navigation until its interceptor timeout.
        callback.onContinue(request);
    }

}
