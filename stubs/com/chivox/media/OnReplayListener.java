// Stand-in for the Chivox speech evaluation SDK's com.chivox.media.OnReplayListener: replay of a recording.
package com.chivox.media;

import com.chivox.cube.util.constant.ErrorCode;

public interface OnReplayListener {
    void onBeforeReplay(long duration);

    void onAfterReplay(int code);

    void onError(int code, ErrorCode.ErrorMsg error);
}
