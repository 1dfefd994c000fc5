/*
 * Wraps one LBSTraceClient that is created from the given context and used by every call.
 * setRequest must come before start, because start only begins recording once a status listener is
 * stored. queryTrace hands each of the three TraceListener callbacks to its matching TraceCallback
 * method. destroy stops recording and then releases the client.
 */
package app.trace.core;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;

import java.util.List;

import app.trace.TraceCallback;
import app.trace.TraceService;

/**
 * The built-in trace client TraceManager falls back to: trace correction and recording go to the
 * AMap LBSTraceClient, and its results are passed on to the TraceCallback.
 */
public class DefaultTraceClient implements TraceService {
    private final LBSTraceClient client;
    /**
     * Set only by setRequest; each later start call reuses the same listener.
     */
    private TraceStatusListener request;
    private int mode;
    private long interval;

    public DefaultTraceClient(Context context) {
        client = new LBSTraceClient(context);
    }

    /** Starts recording with the listener given to setRequest; without one nothing starts. */
    @Override
    public void start() {
        if (request != null) {
            client.startTrace(request);
        }
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void queryTrace(int type, List<TraceLocation> points, int sortType, final TraceCallback traceCallback) {
        // The listener maps onRequestFailed to onError, onTraceProcessing to onPointsLoaded and
        // onFinished to onSegmentLoaded, and passes each lineID through unchanged.
        client.queryProcessedTrace(type, points, sortType, new TraceListener() {
            @Override
            public void onRequestFailed(int lineID, String errorInfo) {
                // traceCallback may be null: the query still runs and its results are dropped.
                if (traceCallback != null) {
                    traceCallback.onError(lineID, errorInfo);
                }
            }

            @Override
            public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
                if (traceCallback != null) {
                    traceCallback.onPointsLoaded(lineID, index, segments);
                }
            }

            @Override
            public void onFinished(int lineID, List<LatLng> linePoints, int distance, int waitingTime) {
                if (traceCallback != null) {
                    traceCallback.onSegmentLoaded(lineID, linePoints, distance, waitingTime);
                }
            }
        });
    }

    @Override
    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    public void setRequest(TraceStatusListener request) {
        this.request = request;
    }

    @Override
    public void destroy() {
        // Recording is stopped before the client itself is destroyed.
        client.stopTrace();
        client.destroy();
    }
}
