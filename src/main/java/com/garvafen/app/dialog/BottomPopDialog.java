/*
 * Shows a full-screen dialog with a dimmed backdrop and a bottom panel that lists ListBean names
 * as tappable rows above a cancel button, with staged animations on open and close. The private
 * constructor calls initView, which inflates bottom_pop_dialog, wires the cancel and backdrop taps
 * and prepares the list; onCreate then sizes the window and tints the status-bar placeholder.
 * Callers fill the list with setItems before show(), because the list height and adapter data are
 * pushed only in showAnimation. One Handler runs every delayed animation stage and the final
 * dismiss, and show() and onDetachedFromWindow clear its pending callbacks. Tapping a row hands
 * its ListBean to the ActionCallback and then closes the dialog.
 */
package com.garvafen.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.basemoudle.bean.ListBean;
import app.tracking.RomUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.MyGridLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 通过自定义XrecyclerView设置整个界面，从底部弹出的效果
 */

public class BottomPopDialog extends Dialog {

    /**
     * Full-screen backdrop; tapping it closes the dialog, and it fades in and out together with
     * the status-bar placeholder.
     */
    private RelativeLayout bgLayout;

    private XRecyclerView recyclerView;
    /**
     * Bottom panel holding the list and the cancel button. showAnimation makes it visible 100 ms
     * after opening starts, and the exit sets it GONE, so each new show slides it in again.
     */
    private LinearLayout contentLayout;
    private TextView cancelTv;
    private BottomDialogAdapter adapter;
    private int selectedIndex = 0;
    private Activity activity;
    /**
     * The dialog's own copy of the rows, refilled in place by setItems. The click handler and
     * updateListHeight both read it, and the adapter is handed this same list object.
     */
    private final List<ListBean> items = new ArrayList<>();

    /**
     * Public entry point: always uses the publishdialog_style theme and builds every view at once
     * through the private constructor.
     */
    public BottomPopDialog(Activity act) {
        this(act, R.style.publishdialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A display height of 0 falls back to MATCH_PARENT; otherwise, for example, a 2340-pixel
        // display gives a 2340-pixel window until show() sets both sizes to MATCH_PARENT.
        int screenHeight = getScreenHeight(getContext());
        int windowHeight = screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, windowHeight);
        // The status-bar placeholder is shown and coloured transparent, and the bar is switched to
        // its light style through applyStatusBarStyle.
        setStatusBarPlaceVisible(true);
        applyStatusBarStyle(true, activity.getResources().getColor(R.color.transparent));
    }

    /**
     * While showing, any key runs the animated exit instead of the default close and is consumed,
     * so the dialog closes only when the exit sequence finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isShowing()) {
            dismissWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Clears any delayed reveal or dismiss left over from an earlier close, so a queued
        // dismiss() cannot close this new showing.
        handler.removeCallbacksAndMessages(null);
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT is set after super.show() so the window covers the whole screen
        // behind the sliding panel.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // showAnimation pushes items into the adapter, so rows set through setItems before this
        // call appear now.
        showAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping pending callbacks stops delayed runnables from animating views or calling
        // dismiss after the window is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Created in initView on the constructing thread's looper; it runs every animation stage and
     * the delayed dismiss.
     */
    private Handler handler;

    /**
     * Fills the status-bar strip, which the layout can reach because of FLAG_TRANSLUCENT_STATUS;
     * applyStatusBarStyle colours it, and it fades along with the backdrop.
     */
    private View statusBarPlace;

    /**
     * Receives the tapped ListBean; when it is null, a tap only closes the dialog.
     */
    private ActionCallback listener;

    private BottomPopDialog(Activity act, int theme) {
        super(act, theme);
        activity = act;
        // initView runs inside the constructor, so every view field is set before onCreate or any
        // public setter is called.
        initView();
    }

    private void initRecyclerView() {
        // Single-column grid with scrolling turned off; updateListHeight instead makes the list
        // tall enough for every row.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        //禁止滚动
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setTextTypeface(TypefaceManager.getInstance(activity).typeface);

        adapter = new BottomDialogAdapter(activity);
        // Load-more and pull-to-refresh are both turned off, so XRecyclerView acts as a fixed
        // list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside items are ignored. The callback runs before the exit starts,
                // so the caller receives the choice while the dialog stays on screen for about 400
                // ms more.
                if (position < items.size()) {
                    ListBean bean = items.get(position);
                    if (listener != null) {
                        listener.onAction(bean);
                    }
                    dismissWithAnimation();
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void showAnimation() {
        // The height and the data are set before the panel becomes visible, so it slides in at its
        // final size.
        updateListHeight();

        Animation bgAnim = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in);
        bgLayout.startAnimation(bgAnim);
        // The backdrop and the placeholder fade in at once; the panel follows 100 ms later with
        // the slide-up animation.
        statusBarPlace.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in);
                contentLayout.startAnimation(animation);
            }
        }, 100);
    }

    private void updateListHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Each row counts as 54 dp. If dp2px yields 162 px per row, 3 items give 486 px, and an
        // empty list gives 0. The cast requires the list's parent in the layout to be a
        // LinearLayout.
        layoutParams.height = StringUtils2.dp2px(activity, 54.0F) * items.size();
        recyclerView.setLayoutParams(layoutParams);
        adapter.setData(items);
    }

    /**
     * Exit sequence on the shared handler: the panel slides down at once; at 200 ms the backdrop
     * and placeholder fade out and the panel goes GONE; at 400 ms the dialog is dismissed.
     */
    private void dismissWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_out);
        contentLayout.startAnimation(animation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation bgAnim = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out);
                statusBarPlace.startAnimation(bgAnim);
                bgLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out));
                // Setting the panel GONE lets the next showAnimation reveal it afresh with the
                // slide-in.
                contentLayout.setVisibility(View.GONE);
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    /**
     * Replaces any earlier callback; passing null makes taps only close the dialog.
     */
    public void setOnItemSelectedListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * The null check skips the colouring when the cancel view was not found in the layout.
     */
    public void setCancelTextColor(int textColor) {
        if (cancelTv != null) {
            cancelTv.setTextColor(textColor);
        }
    }

    private void initView() {
        handler = new Handler();
        // FLAG_TRANSLUCENT_STATUS lets the layout extend under the status bar; statusBarPlace
        // covers that strip.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.bottom_pop_dialog);

        statusBarPlace = findViewById(R.id.view_status_bar_place);
        bgLayout = (RelativeLayout) findViewById(R.id.bg_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);

        recyclerView = (XRecyclerView) findViewById(R.id.recyclerview);

        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        // Cancel and backdrop taps both run the animated exit rather than dismissing at once.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        });

        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithAnimation();
            }
        });

        TypefaceManager.getInstance(activity).applyTypeface(cancelTv);
        // initRecyclerView needs recyclerView and activity to be set already, so it runs last.
        initRecyclerView();
    }

    /**
     * Copies the rows one by one into the dialog's own list, so later changes to the caller's list
     * do not show, and null leaves the list empty. New rows reach the adapter only at the next
     * show(); index is stored in selectedIndex.
     */
    public void setItems(int index, List<ListBean> items) {
        this.selectedIndex = index;
        this.items.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                this.items.add(items.get(i));
            }
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // onCreate treats a returned height of 0 as unknown and uses MATCH_PARENT instead.
        return display.getHeight();
    }

    /**
     * 设置状态栏风格
     */
    protected void setStatusBarStyle(boolean light, int statusBarColor) {
        // When RomUtils.isMiui(), RomUtils.isFlyme() or API 23+ holds, only setLightStatusBar runs
        // and statusBarColor is not used. Otherwise API 21–22 clears translucency, lays the
        // content out full-screen and paints the bar in statusBarColor, while older APIs only
        // clear the translucent flag.
        if (RomUtils.isMiui() || RomUtils.isFlyme() || Build.VERSION.SDK_INT >= 23) {
            setLightStatusBar(light);
        } else {
            Window window = getWindow();

            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(statusBarColor);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    protected void setStatusBarPlaceVisible(boolean visible) {
        if (visible) {
            statusBarPlace.setVisibility(View.VISIBLE);
        } else {
            statusBarPlace.setVisibility(View.GONE);
        }
    }

    protected void setLightStatusBar(boolean light) {
        // Three routes, chosen by RomUtils or the API level: a reflective extra-flags call on the
        // window, a reflective edit of a field in WindowManager.LayoutParams, or
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23+. Exceptions from either reflective route are
        // caught and printed, which leaves the bar as it was.
        if (RomUtils.isMiui()) {
            try {
                Window window = getWindow();
                Class<? extends Window> clazz = getWindow().getClass();
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The flag comes from a static field looked up by name; for a static field, getInt
                // ignores its argument.
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);

                if (light) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (RomUtils.isFlyme()) {
            try {
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field, while the current flag word comes from this
                // window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);

                if (light) {
                    // OR sets the bit and AND-NOT clears it, leaving the other bits as they were;
                    // with bit 4 and value 5, setting keeps 5 and clearing gives 1.
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                // The params are written back and reapplied, so the window picks up the changed
                // field.
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (light) {
                    // Light mode sets the light-status-bar flag together with layout-fullscreen.
                    // The other case resets every system UI flag to 0, which also drops
                    // layout-fullscreen, and below API 23 this branch changes nothing.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            }
        }
    }

    /**
     * 应用状态栏颜色模式
     * 6.0及以上或MIUI、Flyme直接设置状态栏风格并给占位View着色
     * 4.4 - 6.0 给占位View着色，更低版本隐藏占位View
     */
    protected void applyStatusBarStyle(boolean light, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 23 || RomUtils.isMiui() || RomUtils.isFlyme()) {
            setLightStatusBar(light);
            if (statusBarPlace != null) {
                statusBarPlace.setBackgroundColor(statusBarColor);
            }
        } else {
            // On this older path only Color.WHITE is swapped for Color.LTGRAY; other colours, such
            // as the transparent one from onCreate, pass through unchanged.
            if (statusBarColor == Color.WHITE) {
                statusBarColor = Color.LTGRAY;
            }

            if (Build.VERSION.SDK_INT >= 19) {
                if (statusBarPlace != null) {
                    statusBarPlace.setBackgroundColor(statusBarColor);
                }
            } else {
                setStatusBarPlaceVisible(false);
            }
        }
    }

    /**
     * Binds ListBean names using the shared typeface in bold; row taps arrive through the
     * BaseRecyclerAdapter item listener set in initRecyclerView.
     */
    private class BottomDialogAdapter extends BaseRecyclerAdapter<ListBean> implements View.OnClickListener {

        public BottomDialogAdapter(Context context) {
            super(context, R.layout.bottom_dialog_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, int position, ListBean item) {
            // Every id in this array gets the typeface and then bold; it lists only name_tv.
            int[] ids = {R.id.name_tv};
            for (int id : ids) {
                TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
                TypefaceManager.getInstance(mContext).applyBold((TextView) holder.findView(id));
            }
            holder.setText(R.id.name_tv, item.getName());

            // The divider is set both ways on each bind because row views are recycled; only the
            // last row hides it.
            if (position == getData().size() - 1) {
                holder.setVisible(R.id.divider_line, false);
            } else {
                holder.setVisible(R.id.divider_line, true);
            }

            // A single row gets the drawable rounded on all corners. With 3 rows, row 0 gets the
            // top-corner drawable, row 1 the plain selector and row 2 the bottom-corner drawable.
            if (mData.size() == 1) {
                holder.setBackgroundRes(R.id.list_layout, R.drawable.bottom_dialog_corners_pressed_select);
            } else {
                if (position == 0) {
                    holder.setBackgroundRes(R.id.list_layout, R.drawable.bottom_dialog_top_corners_pressed_select);
                } else if (position == getData().size() - 1) {
                    holder.setBackgroundRes(R.id.list_layout, R.drawable.bottom_dialog_bottom_corners_pressed_select);
                } else {
                    holder.setBackgroundRes(R.id.list_layout, R.drawable.list_item_bg_selector);
                }
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }
    }
}
