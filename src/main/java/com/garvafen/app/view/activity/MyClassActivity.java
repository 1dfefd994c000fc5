/*
 * Shows the course screen. onCreate binds the views, titles the toolbar and places a
 * MyClassViewPagerFragment in the content frame, then reports the page start under the title text.
 * Leaving by the toolbar back image or the back key goes through refreshAndFinish. That method
 * reaches the three course list fragments through their static instance fields, calls getTabTitle
 * on each one that exists, and 50 ms later refreshes their adapters and closes the page. onDestroy
 * reports the page end under the same title text.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.ClassBoutiqueFragment;
import com.garvafen.app.view.fragment.ClassOpenFragment;
import com.garvafen.app.view.fragment.ClassRoutineFragment;
import com.garvafen.app.view.fragment.MyClassViewPagerFragment;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

/**
 * @describe : 我的课程 -- 包括 精品课程、公开课
 */
public class MyClassActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = MyClassActivity.class.getSimpleName();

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

    /**
     * Public self reference, set in onCreate before initView hands it to the pager fragment, and
     * cleared in onDestroy.
     */
    public MyClassActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_message);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        // Views must be bound before initView and the lifecycle observer call below, since both
        // read the bound fields.
        ButterKnife.bind(this);
        instance = this;
        this.initView();
        getLifecycle().addObserver(mErrorLayout);
        this.setCustomFonts();

        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);

        // Runs after initView so the tracked name is the title text set there, the same text that
        // onPageEnd and getTitleName later read.
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());

    }

    /**
     * Sets up the toolbar, leaving only the back arrow and title visible, and attaches the pager
     * fragment unless a page recreated (e.g. on rotation) got it back from the saved state.
     */
    private void initView() {
        toolbarTitleTv.setText("我的课程");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
        MyClassViewPagerFragment viewPagerFragment = new MyClassViewPagerFragment(instance);
        // Gives the fragment an empty, non-null arguments bundle.
        viewPagerFragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().add(R.id.id_content, viewPagerFragment).commit();
    }

    private void setCustomFonts() {
        // Only the toolbar title gets the custom typeface.
        TextView[] viewArr = {toolbarTitleTv};
        for (int i = 0; i < viewArr.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(viewArr[i]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back image gets this listener in this class; any other id falls through
            // with no action.
            case R.id.toolbar_left_img:
                refreshAndFinish();
                break;
        }
    }

    private void refreshAndFinish() {
        if (ClassBoutiqueFragment.instance != null) {
            ClassBoutiqueFragment.instance.getTabTitle();
        }
        if (ClassOpenFragment.instance != null) {
            ClassOpenFragment.instance.getTabTitle();
        }
        if (ClassRoutineFragment.instance != null) {
            ClassRoutineFragment.instance.getTabTitle();
        }
        // 稍后刷新各课程列表并关闭页面
        Handler handler = new Handler(getMainLooper());
        // The 50 ms delay runs on the main looper after the getTabTitle calls above. Each fragment
        // and its adapter are checked for null again because either may be gone by then. finish
        // comes last, so the page stays open until the lists have been notified.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ClassBoutiqueFragment.instance != null) {
                    if(ClassBoutiqueFragment.instance.adapter!=null){
                        ClassBoutiqueFragment.instance.adapter.notifyDataSetChanged();
                    }
                }
                if (ClassOpenFragment.instance != null) {
                    if(ClassOpenFragment.instance.adapter!=null){
                        ClassOpenFragment.instance.adapter.notifyDataSetChanged();
                    }
                }
                if (ClassRoutineFragment.instance != null) {
                    if(ClassRoutineFragment.instance.adapter!=null){
                        ClassRoutineFragment.instance.adapter.notifyDataSetChanged();
                    }
                }
                finish();
            }
        }, 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same title text as the onPageStart call, so the start and end events pair under
        // one name.
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through refreshAndFinish, so it takes the same delayed path
        // as the toolbar back image instead of finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            refreshAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar title that initView sets during onCreate.
        return toolbarTitleTv.getText().toString();
    }
}
