/*
 * Abstract base activity that wraps every subclass layout inside a shared title-bar layout.
 * onCreate sets the base layout, inflates getLayoutId() into the content frame, styles the status
 * bar and registers with AppNavigator. It then binds the toolbar views with ButterKnife and
 * finally calls init(), so subclasses can use both the bound views and their own content there. On
 * a press outside the focused EditText, touch dispatch hides the soft keyboard. The hardware back
 * key and the toolbar left image both close the screen, by different routes.
 */
package com.garvafen.app.view.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import app.tracking.StatusBarUtils;

/**
 * <p>描述：BLBaseActivity</p>
 * 该父类主要是提供公共的base界面，以及公共的事件触发（例如按钮点击）
 */

public abstract class BLBaseActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_tv)
    protected TextView toolbarLeftTv;
    @Bind(R.id.toolbar_left_img)
    protected ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_right_img)
    protected ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    protected TextView toolbarRightTv;
    @Bind(R.id.toolbar_title_tv)
    protected TextView toolbarTitleTv;
    @Bind(R.id.title_bar_layout)
    protected LinearLayout titleBarLayout;
    @Bind(R.id.view_divider_title)
    protected View viewDividerTitle;
    @Bind(R.id.select_listview_layout)
    protected RelativeLayout selectListviewLayout;
    @Bind(R.id.class_level_img)
    protected ImageView classLevelImg;
    @Bind(R.id.class_level_tv)
    protected TextView classLevelTv;
    protected FrameLayout contentFrame;
    /**
     * Evaluated per instance through getClass(), so it holds the concrete subclass's name.
     */
    protected String simpleClassName = getClass().getSimpleName();
    private View contentView;

    /**
     * the method is to execute the setContentView(..) decide to passing in different types of data(v or layout id);
     * 此方法是在执行setContentView（..）决定传递不同类型的数据（v或布局ID）;
     *
     * @param object
     * @return
     */
    private View inflateLayout(Object object) {
        // An Integer is treated as a layout id and inflated with no parent. Any other object is
        // cast to View, so a non-View value throws ClassCastException.
        return object instanceof Integer ? View.inflate(this, ((Integer) object).intValue(), (ViewGroup) null) : (View) object;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press down, clickBlank runs first, then the keyboard check, then normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            clickBlank();
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and fall back to onTouchEvent only if nothing
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 点击空白区域
     */
    @Override
    protected void clickBlank() {
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds use window coordinates and strict comparisons. For an EditText at left 100 and
        // width 200, a touch at x 150 is inside, while x 300, or exactly 100, counts as outside
        // and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }

    protected abstract void init();

    /**
     * 获取当前布局
     */
    protected abstract Object getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base layout must be set first so that fl_base_view_content exists for the lookup
        // below.
        setContentView(R.layout.bl_layout_base);

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();

        contentFrame = (FrameLayout) findViewById(R.id.fl_base_view_content);
        this.contentView = inflateLayout(getLayoutId());
        this.contentFrame.addView(contentView);

        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);

        AppNavigator.getInstance().addActivity(this);

        // Binding comes after the content view is added so ids from both layouts resolve, and
        // before init() so subclasses see non-null fields.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is removed by its concrete subclass.
        AppNavigator.getInstance().removeActivity(getClass());
    }

    /**
     * 点击事件监听基础类
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so finish() runs directly and the default
        // back handling does not.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.toolbar_left_img})
    public void onclick(View view) {
        // Unlike the hardware back key, the toolbar left image goes through onBackPressed.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                onBackPressed();
                break;
        }
    }
}
