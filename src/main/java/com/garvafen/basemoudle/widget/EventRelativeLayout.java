/*
 * Logs every touch event it dispatches and handles, under the tags "touchevent2" and
 * "touchevent1", before checking it against the ACTION_MOVE constant. Otherwise each event goes
 * through the usual RelativeLayout dispatch and handling.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garvafen.basemoudle.utils.LogUtils;

public class EventRelativeLayout extends RelativeLayout {


    public EventRelativeLayout(Context context) {
        super(context);
    }

    public EventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logged before the check, so every event reaches the log whether or not it is passed on.
        LogUtils.log("touchevent2", ev.toString());
        if (ev.equals(MotionEvent.ACTION_MOVE)) {
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.log("touchevent1", ev.toString());
        if (ev.equals(MotionEvent.ACTION_MOVE)) {
            return true;
        }else {
            return super.onTouchEvent(ev);
        }

    }
}
