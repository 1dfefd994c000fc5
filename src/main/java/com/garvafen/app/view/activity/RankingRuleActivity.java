/*
 * Sets up a static ranking-rule screen: it binds the toolbar and six count text views, sets the
 * title, hides the right toolbar image and makes the left image close the screen. Custom fonts go
 * on the title and the six counts, and page tracking is started in onCreate and ended in
 * onDestroy, both using the title text. No data is loaded; the counts show whatever the layout
 * holds.
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import org.jetbrains.annotations.NotNull;

/**
 * 排名规则页
 */

public class RankingRuleActivity extends BaseAppCompatActivity implements View.OnClickListener {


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

    @Bind(R.id.count1_tv)
    TextView count1Tv;
    @Bind(R.id.count2_tv)
    TextView count2Tv;
    @Bind(R.id.count3_tv)
    TextView count3Tv;
    @Bind(R.id.count4_tv)
    TextView count4Tv;
    @Bind(R.id.count5_tv)
    TextView count5Tv;
    @Bind(R.id.count6_tv)
    TextView count6Tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_ranging_rule);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initViews();
        setCustomFonts();
        StatusBarUtils.applyStatusBar(this, true, 0xFFCCCCCC, true);
        // Runs after initViews, so the tracked page name is the title "排名规则" rather than the
        // layout's default text.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void initViews() {
        toolbarTitleTv.setText("排名规则");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends tracking under the same title text used in onCreate, so start and end records
        // match.
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {
        // The right toolbar text and refresh image are left out, so they keep the layout's
        // typeface.
        TextView[] textViews = new TextView[]{toolbarTitleTv,count1Tv,count2Tv,count3Tv,count4Tv,count5Tv,count6Tv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Only the left toolbar image is registered with this listener, so its id is the one case
        // handled.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass's onResume.
        super.onResume();
    }
}
