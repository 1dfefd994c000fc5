/*
 * Parameter carrying an x,y float pair with the given type; getParamType reports the fixed code 0.
 */
package com.autonavi.ae.gmap.animparam;

public class FloatPairParam extends AnimParam {
    public FloatPairParam(int Type, float x, float y) {
        super(Type);
        this.x = x;
        this.y = y;
    }

    @Override
    public int getParamType() {
        return 0;
    }

    public float x = 0f;
    public float y = 0f;
}
