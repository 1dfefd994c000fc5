// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.NativeResource: an offline resource for one kind of evaluation.
package com.chivox.cube;

import com.chivox.core.CoreType;

public class NativeResource {
    private final CoreType coreType;

    public NativeResource(CoreType coreType) {
        this.coreType = coreType;
    }
}
