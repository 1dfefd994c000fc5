/*
 * Contract for a trace client: start it, set mode, interval and status listener, query a trace
 * with results sent to a TraceCallback, and destroy it.
 */
package app.trace;

import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;

import java.util.List;

public interface TraceService {
    void start();
    void setMode(int mode);
    void queryTrace(int type, List<TraceLocation> points, int sortType, TraceCallback traceCallback);
    void setInterval(long interval);
    void setRequest(TraceStatusListener request);
    void destroy();
}
