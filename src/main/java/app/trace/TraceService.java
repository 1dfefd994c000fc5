package app.trace;

import app.trace.core.TraceRequest;

import java.util.List;

/**
 * Contract shared by the wrapper-loaded client and DefaultTraceClient, which TraceManager swaps
 * between.
 */
public interface TraceService {
    void start();
    void setMode(int mode);
    void queryTrace(int type, List<TracePoint> points, int sortType, TraceCallback traceCallback);
    void setInterval(long interval);
    void setRequest(TraceRequest request);
    void destroy();
}
