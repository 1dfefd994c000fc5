/*
 * Current-item change callbacks, one overload per wheel type, with old and new values.
 */
package com.garvafen.basemoudle.widget;

/**
 * 滚轮当前项改变时回调。CustomBirthdayWheelView 调用第一个方法，WheelView 调用第二个。
 */
public interface WheelChangeListener {

    void onChanged(CustomBirthdayWheelView wheel, int oldValue, int newValue);

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
