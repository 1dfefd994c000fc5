/*
 * Receives trace query results: per-segment point lists, a final point list with distance, or an
 * error.
 */
package app.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceCallback {
    void onSegmentLoaded(int requestID, List<LatLng> list, int offset, int distance);
    void onPointsLoaded(int pointCount, int distance, List<LatLng> segmentPointList);
    void onError(int errorCode, String message);
}
