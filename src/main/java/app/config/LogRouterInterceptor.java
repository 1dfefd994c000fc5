package app.config;

import android.content.Context;
import android.util.Log;

import com.garvafen.basemoudle.utils.LogUtils;

/**
 * The priority value orders this interceptor relative to other registered interceptors.
 */
@e.a.a.a.f.b.b_2(name = "测试", priority = 8)
public class LogRouterInterceptor implements e.a.a.a.f.g.a_2 {

    @Override
    public void a(Context context) {
        Log.d("arouterInterceptor", "RouterInterceptor init");
    }

    /**
     * The callback is always invoked with the request unchanged, so the request is never blocked.
     */
    @Override
    public void b(e.a.a.a.f.a_2 request, e.a.a.a.f.c.a_2 callback) {

        LogUtils.log("testarouter","222");
        // The result of this contains() check is discarded.
        request.e().contains("Log");
        callback.a(request);
    }

}
