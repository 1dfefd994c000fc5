/*
 * Parameter holding one float value; getParamType reports the fixed code 3.
 */
package com.autonavi.ae.gmap.animparam;

public class FloatParam extends AnimParam {
    public FloatParam(int Type, float v) {
        super(Type);
        value = v;
    }

    @Override
    public int getParamType() {
        return 3;
    }

    public float value = 0f;
}
