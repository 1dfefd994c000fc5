/*
 * Shows and hides one app-wide overlay window built from FloatWindowView. The view, its window
 * parameters, the WindowManager and its frame animation sit in static fields that every caller
 * shares. showAnimatedIfReady adds the overlay and starts its looping animation when LevelUpRecord
 * matches AppNavigator's current value; otherwise it may store that value for a later call. The
 * dismiss methods take the view out of the window and stop the animation, and addFloatView adds a
 * window only while floatView is null.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.record.LevelUpRecord;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.StringUtils2;

public class FloatViewManager {
    private static FloatWindowView floatView;
    private static AnimationDrawable animationDrawable;

    private static WindowManager windowManager;
    /**
     * Built on the first add and reused afterwards, so the position computed from the screen size
     * at that moment holds for every later add.
     */
    private static WindowManager.LayoutParams layoutParams;
    private static WindowManager.LayoutParams tempLayoutParams;
/***************************** 对外方法 *****************************/
    public static void dismissFloatView() {
        removeFloatView(AppContext.getInstance().getApplicationContext());
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }
    /**
     * 移除
     */
    public static void removeFloatView(Context context) {
        // With no view present this does nothing, so a second dismiss call is a no-op.
        if (floatView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    public static void dismissIfNotConnected() {
        // Same teardown as dismissFloatView, but it runs only when StringUtils2.isValid rejects
        // AppContext's cacheRoot.
        if (!StringUtils2.isValid(AppContext.getInstance().cacheRoot)) {
            removeFloatView(AppContext.getInstance().getApplicationContext());
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable = null;
            }
        }
    }

    public static void showAnimatedIfReady(Boolean showLevelUpPopup, AudioPlayingViewModel audioPlayingViewModel) {
        // On a match the record is reset with update(false) before the overlay is added;
        // addFloatView leaves floatView non-null, so the next lines can read it.
        if (LevelUpRecord.getInstance().matches(AppNavigator.getInstance().getCurrent())) {
            LevelUpRecord.getInstance().update(false);
            addFloatView(AppContext.getInstance().getApplicationContext(), audioPlayingViewModel);
            if (floatView.floatImage != null) {
                animationDrawable = (AnimationDrawable) floatView.floatImage.getDrawable();
                // The drawable must be an AnimationDrawable or the cast throws; setOneShot(false)
                // loops the frames until a dismiss method stops them.
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        } else if (showLevelUpPopup) {
            LevelUpRecord.getInstance().update(AppNavigator.getInstance().getCurrent());
        }
    }

    public static boolean isFloatViewShowing() {
        return floatView != null;
    }

    /**
     * 添加
     */
    public static void addFloatView(Context context, AudioPlayingViewModel audioPlayingViewModel) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth(); // 定位X坐标
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        if (floatView == null) {
            floatView = new FloatWindowView(context, audioPlayingViewModel);
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //版本兼容
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }else{
                        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    }
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                layoutParams.format = PixelFormat.RGBA_8888; // 像素格式 RGBA_8888
                // FLAG_NOT_FOCUSABLE keeps key input with the app below, and FLAG_NOT_TOUCH_MODAL
                // lets touches outside the overlay reach the windows behind it.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗显示的停靠位置为左侧置顶
                layoutParams.width = FloatWindowView.floatWidth;
                layoutParams.height = FloatWindowView.floatHeight;
                layoutParams.x = screenWidth ; // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
                // Integer arithmetic places the window two thirds of the way down the free height:
                // a 1920 px screen and a 200 px window give (1920 - 200) * 2 / 3 = 1146.
                layoutParams.y = (screenHeight - layoutParams.height) * 2 / 3; // 定位Y坐标
            }
            floatView.setParams(layoutParams);
            windowManager.addView(floatView, layoutParams);
        }
    }

    private static WindowManager getWindowManager(Context context) {
        // The first Context passed decides the cached WindowManager; later contexts are ignored.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }
}
