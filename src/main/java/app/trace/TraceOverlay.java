/*
 * Draws a trace as a textured polyline on an AMap map and extends it as point lists arrive. The
 * options object is built once, with a texture from assets and width 40. The constructor taking
 * points adds the polyline at once, while the map-only constructor waits for addPoints. The camera
 * helpers fit the view to a point list.
 */
package app.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    /**
     * Accumulated points pushed to the polyline; empty until the first non-empty addPoints call.
     */
    private List<LatLng> points = new ArrayList<>();
    private int color = TYPE_GRADIENT;
    private int width;
    private int zIndex;
    private AMap map;
    private PolylineOptions polylineOptions;
    private Polyline polyline;

    public static final int TYPE_SOLID = 1;
    public static final int TYPE_DASHED = 2;
    public static final int TYPE_ARROW = 3;
    public static final int TYPE_GRADIENT = 4;

    public TraceOverlay(AMap map,List<LatLng> pointList){
        this.map = map;
        initOptions();
        polylineOptions.addAll(pointList);
        polyline = map.addPolyline(polylineOptions);
    }

    public TraceOverlay(AMap map ){
        this.map = map;
        initOptions();
    }

    /**
     * Repeat calls return the same options without resetting texture or width.
     */
    private PolylineOptions initOptions() {

        if(polylineOptions == null){
            polylineOptions = new PolylineOptions();
            polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromAsset("tracelinetexture.png"));
            polylineOptions.width(40);
        }

        return polylineOptions;
    }


    public void addPoints(List<LatLng> pointList){
        if(pointList == null ||pointList.size() == 0){
            return ;
        }
        // On the first call this seeds the list with the constructor's points so setPoints keeps
        // them; after the map-only constructor it adds nothing.
        if(points.isEmpty()){
            points.addAll(polylineOptions.getPoints());
        }
        points.addAll(pointList);
        initOptions();
        // The polyline is only created here after the map-only constructor, on the first non-empty
        // addPoints.
        if(polyline == null){
            polyline = map.addPolyline(polylineOptions);
        }
        polyline.setPoints(points);

    }

    public void remove(){
        if(polyline != null){
            polyline.remove();
        }
    }

    public void zoomToFit(){
        zoomToPoints(polylineOptions.getPoints());
    }

    public void zoomToPoints(List<LatLng> points){
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if(points == null || points.size() == 0){
            return;
        }else{
            for(LatLng point:points){
                builder.include(point);
            }
            try{
                LatLngBounds bounds = builder.build();
                // 20 is the padding kept around the bounds when moving the camera.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,20));
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
