/*
 * Floating window content the user can drag around the screen and tap to open AudioPlayerActivity.
 * The constructor inflates the layout and records its declared size in static fields. setParams
 * must be given the WindowManager.LayoutParams the view was added with before any drag, since
 * updatePosition writes into them. onTouchEvent tracks the finger in screen coordinates minus the
 * status bar height, moves the window while dragging and treats a release within 15 px of the
 * press point on both axes as a tap.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.player.view.AudioPlayerActivity;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.basemoudle.utils.StringUtils2;

import java.lang.reflect.Field;

public class FloatWindowView extends LinearLayout {

    /**
     * 记录小悬浮窗的宽度
     */
    public static int floatWidth;

    /**
     * 记录小悬浮窗的高度
     */
    public static int floatHeight;

    /**
     * 记录系统状态栏的高度
     */
    private static int statusBarHeight;

    /**
     * 用于更新小悬浮窗的位置
     */
    private WindowManager windowManager;

    /**
     * 小悬浮窗的参数
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * 记录当前手指位置在屏幕上的横坐标值
     */
    private float touchRawX;

    /**
     * 记录当前手指位置在屏幕上的纵坐标值
     */
    private float touchRawY;

    /**
     * 记录手指按下时在悬浮窗的View上的横坐标的值
     */
    private float touchOffsetX;

    /**
     * 记录手指按下时在小悬浮窗的View上的纵坐标的值
     */
    private float touchOffsetY;

    /**
     * Press point in screen coordinates with the status bar removed, compared on release to tell a
     * tap from a drag.
     */
    private float downRawX;

    private float downRawY;

    public ImageView floatImage;

    private AudioPlayingViewModel clickListener;


    public FloatWindowView(Context context, AudioPlayingViewModel listener) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.float_layout, this);
        View view = findViewById(R.id.float_layout);
        // Static, so these hold the size read by the most recently created instance.
        floatWidth = view.getLayoutParams().width;
        floatHeight = view.getLayoutParams().height;
        floatImage = (ImageView) findViewById(R.id.float_id);
        this.clickListener = listener;
    }

    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    private void updatePosition() {
        // Subtracting the touch offset keeps the same spot of the window under the finger: a
        // finger at raw x 300 that pressed 40 px into the view puts the window's left edge at 260.
        layoutParams.x = (int) (touchRawX - touchOffsetX);
        layoutParams.y = (int) (touchRawY - touchOffsetY);
        windowManager.updateViewLayout(FloatWindowView.this, layoutParams);
    }

    private int getStatusBarHeight() {
        // Looked up once by reflection on the internal dimen class and cached in the static field;
        // if the lookup fails it stays 0 and is tried again on the next call.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                touchRawX = event.getRawX();
                // 减去状态栏高度
                touchRawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                touchRawX = event.getRawX();
                // 减去状态栏高度
                touchRawY = event.getRawY() - getStatusBarHeight();
                // The window follows the finger only while its top would stay more than 46 dp
                // down; moves that would put it higher are ignored.
                if ((int)(touchRawY - touchOffsetY) > StringUtils2.dpToPx(AppContext.getInstance(), 46.0f)) {
                    updatePosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP does not update touchRawX/Y, so they hold the last DOWN or MOVE position; a
                // press at (100,200) ending at (110,205) is a tap, while 15 px or more on either
                // axis is not.
                if (Math.abs(downRawX - touchRawX) < 15.0f && Math.abs(downRawY - touchRawY) < 15.0f) {
                    //点击进入悬浮窗播放界面
                    Intent intent = new Intent();
                    intent.putExtra("isPlaying", true);
                    intent.putExtra("isShowCollect", AppContext.getInstance().debugEnabled);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(AppContext.getInstance(), AudioPlayerActivity.class);
                    AppContext.getInstance().startActivity(intent);
                }
                break;
            default:
                break;
        }
        // Returning true consumes DOWN, so MOVE and UP keep arriving at this view.
        return true;
    }

}
