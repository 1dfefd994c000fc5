/*
 * Hosts the exchange record list in the idContent container and adds its fragment through a
 * delayed task while a loading overlay covers the page. Several bound views are hidden or only
 * given the custom font. The back arrow and the back key both finish the page, and the arrow first
 * goes through a fast-click check. The title text doubles as the page name for the start and end
 * tracking calls in onCreate and onDestroy.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.GarvafenCMViewPagerFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Shows exchange records by hosting a GarvafenCMViewPagerFragment with the "isExChangeRecord"
 * argument set to true, under a fixed toolbar title.
 */
public class GarvafenCMExchangeRecordActivity extends BaseAppCompatActivity implements
        View.OnClickListener {
    /**
     * Simple class name, available as a log tag.
     */
    protected static final String TAG = GarvafenCMExchangeRecordActivity.class.getSimpleName();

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
    @Bind(R.id.introduce_layout)
     RelativeLayout introduceLayout;
    @Bind(R.id.gold_img)
     ImageView goldImg;
    @Bind(R.id.gold_num_tv)
     TextView goldNumTv;
    @Bind(R.id.exchange_record_tv)
     TextView exchangeRecordTv;
    @Bind(R.id.id_content)
     FrameLayout idContent;
    @Bind(R.id.error_layout)
     EmptyLayout mErrorLayout;



    private void initView() {
        // Fixed title text, which onCreate then uses as the page name for tracking.
        toolbarTitleTv.setText("兑换记录");
        // Hides the right toolbar items and the introduce block.
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        introduceLayout.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        // Shows the loading state at once; the delayed task below hides it at 1000 ms, whether or
        // not the fragment has loaded anything.
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        new Handler(getMainLooper()).postDelayed(() -> {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mErrorLayout.setVisibility(View.GONE);
        }, 1000);
        // Both delays count from initView, so the fragment is added at 500 ms and stays covered by
        // the overlay until 1000 ms. Until it is added, idContent is empty.
        // If the page was closed within the 500 ms, the fragment manager drops the transaction.
        // A page recreated (e.g. on rotation) gets its fragment back from the saved state.
        new Handler(getMainLooper()).postDelayed(()-> {
            if (getSupportFragmentManager().findFragmentById(R.id.id_content) != null) return;
            Fragment fragment = new GarvafenCMViewPagerFragment(this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isExChangeRecord", true);
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go ahead even if the page's state has already
            // been saved by the time the delayed task runs.
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commitAllowingStateLoss();
        },500);
    }

    private void setCustomFonts() {
        TextView[] txtList = {toolbarTitleTv,goldNumTv,exchangeRecordTv};
        for (int i = 0; i < txtList.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(txtList[i]);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps that ClickUtils reports as too fast for the same view id.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView needs the views bound first, and the title it sets is what trackPageStart
        // records.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beilecm_layout);
        StatusBarUtils.create(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        initView();
        // Registers the error layout as a lifecycle observer of this page.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarDarkMode(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page directly and returns true to consume the event; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
