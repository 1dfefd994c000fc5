/*
 * Hosts the class assignment screen: a toolbar and a content frame that receives a pager fragment
 * after a short delay, with an EmptyLayout showing a loading state meanwhile. onCreate binds the
 * views, and initData reads classId, leveId and levelName from the launching intent and passes
 * them to the fragment in its arguments. Leaving by the toolbar back image or the back key always
 * goes through closeActivity. That method touches the four static ClassAssignmentFragment
 * instances, refreshes their adapters 50 ms later and only then finishes. Page start and end are
 * reported to AppNavigator under the toolbar title text.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.ClassAssignmentFragment;
import com.garvafen.app.view.fragment.ClassAssignmentViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

public class ClassAssignmentActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = ClassAssignmentActivity.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.collect_btn)
    ImageView collectBtn;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_message);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // setContentView must run before bind, because binding looks the ids up in the inflated
        // layout. initData, the lifecycle observer and the fonts all use bound fields, so they
        // must follow bind.
        ButterKnife.bind(this);
        initData();
        // Registers the error layout as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // The title is read after initData has set it, so the reported page name is that text, not
        // the layout's default.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * Sets up the toolbar, shows the loading state, then on two timers attaches the pager fragment
     * at 500 ms (unless a page recreated, e.g. on rotation, got it back from the saved state) and
     * hides the error layout at 1000 ms.
     */
    private void initData() {
        toolbarTitleTv.setText("拓展任务");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        // Loading stays visible from here until the 1000 ms timer, which is about 500 ms after the
        // fragment is attached.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        Intent intent = getIntent();
        // The extras are captured in final locals so the delayed lambda can use them. A missing
        // extra is null and goes into the bundle as null.
        final String classId = intent.getStringExtra("classId");
        final String leveId = intent.getStringExtra("leveId");
        final String levelName = intent.getStringExtra("levelName");

        new Handler(getMainLooper()).postDelayed(() -> {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mErrorLayout.setVisibility(View.GONE);
        }, 1000);

        new Handler(getMainLooper()).postDelayed(() -> {
            if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
            Fragment fragment = new ClassAssignmentViewPagerFragment(ClassAssignmentActivity.this);
            Bundle bundle = new Bundle();
            bundle.putString("classId", classId);
            LogUtils.debug("test_classassagment1112233", "___222222++" + classId);
            bundle.putString("leveId", leveId);
            bundle.putString("levelName", levelName);
            // maxNum is always 4 from this screen.
            bundle.putInt("maxNum", 4);
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even if the timer fires after the
            // activity's state was saved. In that case the add may not survive a restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.id_content, fragment).commitAllowingStateLoss();
        }, 500);

    }

    /**
     * Applies the shared typeface to each view in the array, which currently holds the title
     * alone.
     */
    private void setCustomFonts() {
        TextView[] tvarray = new TextView[]{
                toolbarTitleTv
        };
        for (int i = 0; i < tvarray.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvarray[i]);
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        // Returns whatever the title shows, which after initData is the text set there.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's left image is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // 返回上级页面
                closeActivity();

                break;
        }
    }


    /**
     * 关闭页面
     */
    private void closeActivity() {
        // Each static instance is checked for null first, and getTabTitle runs on each one that is
        // present.
        if (ClassAssignmentFragment.allInstance != null) {
            ClassAssignmentFragment.allInstance.getTabTitle();
        }
        if (ClassAssignmentFragment.waitInstance != null) {
            ClassAssignmentFragment.waitInstance.getTabTitle();
        }
        if (ClassAssignmentFragment.submittedInstance != null) {
            ClassAssignmentFragment.submittedInstance.getTabTitle();
        }
        if (ClassAssignmentFragment.commentedInstance != null) {
            ClassAssignmentFragment.commentedInstance.getTabTitle();
        }

        // 延迟刷新数据
        Handler h = new Handler(getMainLooper());
        // The adapter refresh and finish run together 50 ms later on the main looper. This means
        // finish always comes after the refresh, and each call posts its own runnable.
        h.postDelayed(() -> {
            // 全部
            if (ClassAssignmentFragment.allInstance != null) {
                // 刷新数据
                if (ClassAssignmentFragment.allInstance.adapter != null) {
                    ClassAssignmentFragment.allInstance.adapter.notifyDataSetChanged();
                }
            }
            // 待提交
            if (ClassAssignmentFragment.waitInstance != null) {
                // 刷新数据
                if (ClassAssignmentFragment.waitInstance.adapter != null) {
                    ClassAssignmentFragment.waitInstance.adapter.notifyDataSetChanged();
                }
            }
            // 待批改
            if (ClassAssignmentFragment.submittedInstance != null) {
                // 刷新数据
                if (ClassAssignmentFragment.submittedInstance.adapter != null) {
                    ClassAssignmentFragment.submittedInstance.adapter.notifyDataSetChanged();
                }
            }
            // 已完成
            if (ClassAssignmentFragment.commentedInstance != null) {
                // 刷新数据
                if (ClassAssignmentFragment.commentedInstance.adapter != null) {
                    ClassAssignmentFragment.commentedInstance.adapter.notifyDataSetChanged();
                }
            }
            finish();

        }, 50);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the default back handling never runs, and
        // closeActivity finishes after its delay instead. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按了返回键
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the page end under the same title used for onPageStart, pairing the two events.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    }

}
