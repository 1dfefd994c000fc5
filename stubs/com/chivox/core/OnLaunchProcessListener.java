// Stand-in for the Chivox speech evaluation SDK's com.chivox.core.OnLaunchProcessListener: events of one recording and its evaluation.
package com.chivox.core;

import com.chivox.cube.output.JsonResult;
import com.chivox.cube.output.RecordFile;
import com.chivox.cube.util.constant.ErrorCode;

public interface OnLaunchProcessListener {
    void onBeforeLaunch(long id);

    void onError(int code, ErrorCode.ErrorMsg error);

    void onRealTimeVolume(double volume);

    void onAfterLaunch(int code, JsonResult result, RecordFile record);
}
