/*
 * Base animation parameter that stores an integer type given at construction, readable through
 * getType.
 */
package com.autonavi.ae.gmap.animparam;

import com.autonavi.ae.gmap.MapParamBase;

public abstract class AnimParam extends MapParamBase {
    public AnimParam(int type) {
        mType = type;
    }

    private int mType = 0;

    public int getType() {
        return mType;
    }
}
