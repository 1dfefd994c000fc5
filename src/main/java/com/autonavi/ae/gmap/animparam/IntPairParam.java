/*
 * Parameter holding a float value plus integer from and to fields; getParamType reports the fixed
 * code 2.
 */
package com.autonavi.ae.gmap.animparam;

public class IntPairParam extends AnimParam {
    public IntPairParam(int Type, float v, int f, int t) {
        super(Type);
        value = v;
        from = f;
        to = t;
    }

    @Override
    public int getParamType() {
        return 2;
    }

    public int from = 0;
    public int to = 0;
    public float value = 0;
}
