/*
 * Shows a ranking screen by hosting PicBookTapeRankingFragment, passing it the classId extra with
 * ispicbook set to false. onCreate binds the toolbar, adds the fragment and starts page tracking.
 * onDestroy ends tracking and cancels OkHttp requests tagged with this activity. The back key
 * calls into the static instances of the two word-tape fragments, then notifies their adapters and
 * finishes 50 ms later.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.PicBookTapeRankingFragment;
import com.garvafen.app.view.fragment.WordTapeAllClassFragment;
import com.garvafen.app.view.fragment.WordTapeAllCountryFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import org.jetbrains.annotations.NotNull;

public class WordRankingActivity extends BaseAppCompatActivity implements  View.OnClickListener{

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;


    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    private void showRankingFragment() {
        // The coordinator layout is hidden before the fragment is added into id_content.
        coordinatorLayout.setVisibility(View.GONE);
        toolbarTitleTv.setText("排行榜");
        // When the extra is absent, classId is null and is passed on as null.
        String classId = getIntent().getStringExtra("classId");

        Fragment mTapeRankingFragment = new PicBookTapeRankingFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putBoolean("ispicbook", false);
        mTapeRankingFragment.setArguments(args);
        // The fragment is added only when id_content is empty; after recreation the fragment
        // manager restores the earlier one, so no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, mTapeRankingFragment).commit();
        }
    }

    private void setCustomFonts() {
        // Only the right-hand toolbar text gets the shared typeface on this screen.
        TextView[] mTextViews = {toolbarRightTv};
        for (TextView textView : mTextViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        toolbarLeftImg.setOnClickListener(this);
        showRankingFragment();
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackPageStart(this,toolbarTitleTv.getText().toString());
    }



    @Override
    public void onClick(View view) {
        // Clicks that ClickUtils flags as fast repeats are dropped before any action runs.
        if (ClickUtils.isFastClick(view.getId())){
            return;
        }

        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                intent.setClass(this, RankingRuleActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this,toolbarTitleTv.getText().toString());
        // Requests started with this activity as their tag are cancelled once the screen is
        // destroyed.
        OkHttpManager.getInstance().cancelByTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Both fragment instances are static fields that may be null, so each is checked
                // before use.
                if (WordTapeAllClassFragment.instance!=null){
                    WordTapeAllClassFragment.instance.resetRecycler();
                }
                if (WordTapeAllCountryFragment.currentInstance!=null){
                    WordTapeAllCountryFragment.currentInstance.getTabTitle();
                }

                // Adapter refresh and finish are deferred 50 ms on the main thread. The instances
                // are null-checked again because they may change in that interval.
                new Handler(getMainLooper()).postDelayed(() -> {
                    if (WordTapeAllClassFragment.instance!=null && WordTapeAllClassFragment.instance.worldOrderAdapter != null) {
                        WordTapeAllClassFragment.instance.worldOrderAdapter.notifyDataSetChanged();
                    }
                    if (WordTapeAllCountryFragment.currentInstance!=null && WordTapeAllCountryFragment.currentInstance.adapter != null) {
                        WordTapeAllCountryFragment.currentInstance.adapter.notifyDataSetChanged();
                    }
                    finish();
                }, 50);
                // Returning true consumes the back key, so the screen finishes only through the
                // delayed block; other keys get the default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }



}
