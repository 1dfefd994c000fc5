/*
 * Wraps one static TraceService. initClient loads a wrapper class through ReflectiveLoader and
 * falls back to DefaultTraceClient if loading throws. queryTrace forwards to the client and does
 * nothing when none is set; stop destroys the client and clears it.
 */
package app.trace;

import android.content.Context;

import app.trace.core.DefaultTraceClient;
import app.trace.core.ReflectiveLoader;
import app.trace.core.ServiceConfig;
import app.trace.core.ServiceLocator;

import com.amap.api.trace.TraceLocation;

import java.util.List;

public class TraceManager {
    public static final int MODE_LOCAL = 1;
    public static final int MODE_REMOTE = 2;
    public static final int MODE_HYBRID = 3;

    /**
     * Static, so the public constructor replaces the client used by every TraceManager, the
     * singleton included.
     */
    private static TraceService client;
    private static TraceManager instance;
    private static void initClient(final Context context) {
        if (context != null) {
            try {
                ServiceConfig config=ServiceLocator.getConfig();
                // Prefer the wrapper implementation; fall back to the built-in client when it cannot be loaded
                client = (TraceService) ReflectiveLoader.load(context.getApplicationContext(), config,
                        "com.amap.api.wrapper.LBSTraceClientWrapper",
                        DefaultTraceClient.class,new Class[]{Context.class},new Object[]{context.getApplicationContext()});
            } catch (Throwable localAutoNaviAuthException) {
                client = new DefaultTraceClient(context.getApplicationContext());
            }
        }
    }

    public TraceManager(Context context) {
        initClient(context);
    }
    private TraceManager(){}

    /**
     * The client is loaded only when the singleton is first created, so after stop() queryTrace
     * does nothing until the public constructor runs again.
     */
    public static TraceManager getInstance(Context context){
        if(instance == null) {
            synchronized (TraceManager.class) {
                if(instance == null) {
                    initClient(context);
                    instance = new TraceManager();
                }
            }
        }

        return instance;
    }



    public void queryTrace(int type, List<TraceLocation> points, int sortType, TraceCallback traceCallback){
        if(client != null) {
            client.queryTrace(type,points,sortType,traceCallback);
        }
    }

    private static void releaseClient() {
        client = null;
    }

    public void stop(){
        if(client != null){
            client.destroy();
            releaseClient();
        }
    }
}
