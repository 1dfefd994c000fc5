/*
 * Drag start and end callbacks, each overloaded so one listener can serve both wheel types.
 */
package com.garvafen.basemoudle.widget;

/**
 * 滚轮开始/结束拖动时回调。CustomBirthdayWheelView 调用带它类型的方法，WheelView 调用另一组。
 */
public interface WheelScrollListener {

    void onScrollingStarted(CustomBirthdayWheelView wheel);

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(CustomBirthdayWheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
