/*
 * A WheelView whose three notify hooks loop over the inherited changingListeners and
 * scrollingListeners and pass this view to each callback.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 生日/年龄选择对话框里用的滚轮，行为同 WheelView，回调时把自己以 CustomBirthdayWheelView 类型传给监听器。
 */
public class CustomBirthdayWheelView extends WheelView {

    public CustomBirthdayWheelView(Context context) {
        super(context);
    }

    public CustomBirthdayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBirthdayWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void notifyChangingListeners(int oldValue, int newValue) {
        // The old and new values go to every changing listener unchanged, in list order.
        for (WheelChangeListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void notifyScrollingListenersAboutStart() {
        // Called when a scroll starts; each scrolling listener gets this view.
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void notifyScrollingListenersAboutEnd() {
        // The matching end callback, sent to the same scrolling listeners.
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
