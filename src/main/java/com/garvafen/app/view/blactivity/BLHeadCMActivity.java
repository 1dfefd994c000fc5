/*
 * Shows the logged-in user's avatar and gold count above a pager fragment. onCreate binds views,
 * stores the instance in a static field, then setupViews fills the header, schedules two delayed
 * main-thread tasks (fragment add at 500 ms, loading overlay hide at 1000 ms) and registers a
 * broadcast receiver. The receiver refreshes gold and avatar from AppContext, and onResume after a
 * pause refreshes gold. onDestroy reports the page end and unregisters the receiver.
 */
package com.garvafen.app.view.blactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blfragment.BLHeadCMViewPagerFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import app.tracking.ImageLoader;

import org.jetbrains.annotations.NotNull;

public @Route(path = "/blxk/head_shop") class BLHeadCMActivity extends BaseAppCompatActivity implements View.OnClickListener  {
    public static BLHeadCMActivity activeInstance;
    protected final static String className = BLHeadCMActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.gold_img)
    ImageView goldImg;
    @Bind(R.id.gold_num_tv)
    public TextView goldNumTv;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause refreshes
     * gold; the first resume after onCreate skips it because setupViews already set the text.
     */
    private boolean paused = false;

    private void setupViews(){

        toolbarTitleTv.setText("更换头像");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        goldImg.setOnClickListener(this);
        goldNumTv.setOnClickListener(this);
        goldNumTv.setText(AppContext.getInstance().getLoginUser().getGold());
        User mUser = AppContext.getInstance().getLoginUser();

        if (!StringUtils2.isEmpty(mUser.getAvatar())) {
            // activeInstance is assigned just before setupViews in onCreate, so it is non-null
            // here; the same drawable is passed for both image arguments and is also used directly
            // when no avatar is set.
            ImageLoader.loadStyled(activeInstance,
                    mUser.getAvatar(), R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square,
                    headImg, 0);
        } else {
            headImg.setImageResource(R.drawable.bl_round_corner_square);
        }

        // 显示加载状态，1秒后隐藏
        mErrorLayout.setVisibility(View.VISIBLE);
        // The overlay covers the content while the fragment is still absent: at 500 ms the
        // fragment is added, and at 1000 ms the overlay hides, so it stays visible 500 ms after
        // the fragment arrives.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Neither delayed task is cancelled in onDestroy, so a task can still fire after the
        // screen has closed; the fragment manager then drops the fragment's transaction.
        new Handler(getMainLooper()).postDelayed(() -> {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mErrorLayout.setVisibility(View.GONE);
        }, 1000);

        // Adds the fragment 500 ms after setup instead of right away, unless a recreated page (e.g.
        // on rotation) got it back from the saved state.
        new Handler(getMainLooper()).postDelayed(() -> {
            if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
            BLHeadCMViewPagerFragment fragment = new BLHeadCMViewPagerFragment(BLHeadCMActivity.this);
            Bundle data = new Bundle();
            fragment.setArguments(data);
            // commitAllowingStateLoss lets the add go through even if the activity saved its state
            // during the 500 ms wait, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_content,fragment)
                    .commitAllowingStateLoss();
        }, 500);

        IntentFilter filter = new IntentFilter();
        filter.addAction("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
        // Only senders holding the "com.garvafen.receiver.receivebroadcast" permission can deliver
        // this broadcast. The receiver must be unregistered exactly once, which onDestroy does.
        registerReceiver(refreshReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);
    }


    /**
     * Created as a field initializer, so it exists before setupViews registers it. It re-reads the
     * user and updates gold and avatar with the same fallback rule as setupViews.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so the check matches every delivered intent; it
            // still guards against other actions if the filter is widened.
            if(intent.getAction().equals("GARVAFEN_CLASS_ASSIGNMENT_REFRESH")){
                User mUser = AppContext.getInstance().getLoginUser();
                goldNumTv.setText(mUser.getGold());
                if (!StringUtils2.isEmpty(mUser.getAvatar())) {
                    ImageLoader.loadStyled(activeInstance,
                            mUser.getAvatar(), R.drawable.bl_round_corner_square, R.drawable.bl_round_corner_square,
                            headImg, 0);
                } else {
                    headImg.setImageResource(R.drawable.bl_round_corner_square);
                }
            }
        }
    };

    private void setCustomFonts() {
        TextView[] listss = new TextView[] { toolbarTitleTv,goldNumTv};
        for (int i = 0; i < listss.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(listss[i]);
        }
        // applyBold runs after the loop, so the gold count gets the managed typeface first and
        // then bold styling.
        TypefaceManager.getInstance(this).applyBold(goldNumTv);
    }
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }
    @Override
    public void onClick(View view) {
        // Drops the click when ClickUtils reports a rapid repeat for this view id; goldImg and
        // goldNumTv have listeners but no case below, so their clicks end here without effect.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;

        switch (view.getId()){
            case R.id.toolbar_left_img:{
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headcm_layout);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();
        ButterKnife.bind(this);
        // Must be set before setupViews, whose avatar load passes activeInstance as its context.
        activeInstance = this;
        setupViews();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setLightMode(BLHeadCMActivity.this,   true, Color.LTGRAY, true);// 设置浅色状态栏字体
        AppNavigator.getInstance().onPageStart(BLHeadCMActivity.this,toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(paused){
            // 返回页面时刷新金币数量
            if(goldNumTv!=null){
                goldNumTv.setText(AppContext.getInstance().getLoginUser().getGold());
            }
            paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the current title text, which setupViews fixed, so it matches the page-start
        // report from onCreate.
        AppNavigator.getInstance().onPageEnd(BLHeadCMActivity.this,toolbarTitleTv.getText().toString());
        activeInstance = null;
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key after finish; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
