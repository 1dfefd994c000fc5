/*
 * TextView that logs each touch action as it is dispatched and handled, recording the latest touch
 * coordinates, and otherwise behaves like a plain TextView. A BackResultCallback can be stored
 * through setListener.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.basemoudle.utils.LogUtils;

@SuppressLint("AppCompatCustomView")
public class DteTextView extends TextView {
    private BackResultCallback listener;
    private float lastY;
    private float lastX;

    public DteTextView(Context context) {
        super(context);
    }

    public DteTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public DteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(BackResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action code is logged before the switch, then named for move, up and cancel.
        LogUtils.print("event=1==", "" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastY is updated on down and move, while lastX only changes on move.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                lastX = ev.getX();
                LogUtils.print("event=1==", "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.print("event=1==", "ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.print("event=1==", "ACTION_CANCEL");
                break;
        }
        // The event is always passed to TextView's dispatch, so tracking never alters handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Logs the action under a separate tag from dispatch, so the two stages can be told apart
        // in the log.
        LogUtils.print("event=2==", "" + ev.getAction());
        return super.onTouchEvent(ev);
    }
}
