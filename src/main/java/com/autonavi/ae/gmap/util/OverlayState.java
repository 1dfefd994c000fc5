/*
 * Holds a type and a time fixed at construction, plus a public bundle field that starts null and
 * any caller may assign.
 */
package com.autonavi.ae.gmap.util;

import com.autonavi.ae.gmap.gloverlay.GLOverlay;
import com.autonavi.ae.gmap.gloverlay.GLOverlayBundle;

public class OverlayState {
    private long time = 0;
    private int type = 0;

    public GLOverlayBundle<GLOverlay<?, ?>> bundle = null;

    public OverlayState(int type,long time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
