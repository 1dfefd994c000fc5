/*
 * Public holder for one gesture's locations, deltas, factor, values, type and state.
 */
package com.autonavi.ae.gmap.d;

public class GestureData {
    public float[] locations;
    public float deltaX;
    public float deltaY;
    public float factor;
    public float[] values;
    public int type = 0;
    public int state = 0;
}
