// Stand-in for the Chivox speech evaluation SDK's com.chivox.core.OnCreateProcessListener: outcome of creating an engine.
package com.chivox.core;

import com.chivox.cube.util.constant.ErrorCode;

public interface OnCreateProcessListener {
    void onCompletion(int code, Engine engine);

    void onError(int code, ErrorCode.ErrorMsg error);
}
