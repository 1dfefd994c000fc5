/*
 * Same fields as IntPairParam, a float value with integer from and to, told apart only by
 * getParamType returning 1.
 */
package com.autonavi.ae.gmap.animparam;

public class MixedParam extends AnimParam {
    public MixedParam(int Type, float v, int f, int t) {
        super(Type);
        value = v;
        from = f;
        to = t;
    }

    @Override
    public int getParamType() {
        return 1;
    }

    public float value = 0f;
    public int from = 0;
    public int to = 0;
}
