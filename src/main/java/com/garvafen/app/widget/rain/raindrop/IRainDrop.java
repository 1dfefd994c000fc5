package com.garvafen.app.widget.rain.raindrop;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * 一个雨点（彩纸片）：每帧下落一步并画出自己。
 */
public interface IRainDrop {

    /** 前进一帧 */
    void move();

    /** 画在当前位置 */
    void draw(Canvas canvas);

    /** 当前位置（左上角） */
    PointF getPosition();

    /** 落出屏幕后是否回到起点继续下落 */
    boolean isLoop();

    /** 回到初始位置 */
    void reset();
}
