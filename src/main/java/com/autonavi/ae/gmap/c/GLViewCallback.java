/*
 * Callbacks a GL view host provides: lifecycle, queuing work on render and UI threads, surface
 * size and render mode.
 */
package com.autonavi.ae.gmap.c;

public interface GLViewCallback {
    public void onResume();
    
    public void onPause();

    public void queueEvent(Runnable runnable);

    public void runOnUiThread(Runnable runnable);
    
    public void onSurfaceChanged(int width, int height);
    
    public void setContinuousRender(boolean isContinuous);
    
    public void setRenderMode(int renderMode);
}
