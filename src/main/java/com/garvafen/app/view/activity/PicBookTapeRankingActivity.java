/*
 * Hosts the picture book tape ranking screen: it sets up the toolbar, then places a
 * PicBookTapeRankingFragment for the intent's class id into the id_content container. The
 * toolbar's right text opens the ranking rules page in WebViewActivity, and the left image closes
 * the screen. On the back key it reaches the two tab fragments through their static instance
 * fields and refreshes their adapters shortly before finishing.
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
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.PicBookTapeAllClassFragment;
import com.garvafen.app.view.fragment.PicBookTapeAllCountryFragment;
import com.garvafen.app.view.fragment.PicBookTapeRankingFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import org.jetbrains.annotations.NotNull;

/**
 * 绘本磁带排行榜
 */
public class PicBookTapeRankingActivity extends BaseAppCompatActivity implements View.OnClickListener {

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

    /**
     * Read from the intent in initViews and passed to the fragment as its classId argument.
     */
    private String classId;


    /**
     * 设置字体
     */
    private void setCustomFonts() {
        // Both the title and the rules text get the app typeface, so this must run after
        // ButterKnife.bind.
        TextView[] customFontTextViews = {toolbarTitleTv, toolbarRightTv};
        for (TextView customFontTextView : customFontTextViews) {
            TypefaceManager.getInstance(this).applyTypeface(customFontTextView);
        }

    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    private void initViews() {
        coordinatorLayout.setVisibility(View.GONE);
        toolbarTitleTv.setText("排行榜");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(this);
        toolbarLeftImg.setOnClickListener(this);
        classId = getIntent().getStringExtra("classId");

        Fragment fragment = new PicBookTapeRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putBoolean("ispicbook", true);
        fragment.setArguments(bundle);
        // Adds the ranking fragment into id_content and commits the transaction, unless the
        // container already holds a restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.id_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commit();
        }
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports for this view id are dropped, which keeps a
        // double tap from opening the rules page twice.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_left_img://返回
                finish();
                break;
            case R.id.toolbar_right_tv://排名规则
                Intent intent = new Intent(this, WebViewActivity.class);
                // The rules page address goes to WebViewActivity in the url extra; the tap is then
                // passed to ServerApi.saveUploadTokens under the label 排名规则.
                intent.putExtra("url", "https://app.readingclub.example/h5/CoursePicbook_rankings.php");
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "排名规则");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_activity);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        // initViews needs the bound views and the intent's classId, and it sets the title that the
        // page start call below reports.
        initViews();
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY ,true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the page end with the same title text used for the page start in onCreate.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: true is returned at once and finish runs only from the
        // delayed runnable, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // getTabTitle is called on whichever of the two tab fragments currently has a static
            // instance, each one guarded against null.
            PicBookTapeAllClassFragment classFragment = PicBookTapeAllClassFragment.instance;
            if (classFragment != null)
                classFragment.getTabTitle();

            PicBookTapeAllCountryFragment countryFragment = PicBookTapeAllCountryFragment.instance;
            if (countryFragment != null)
                countryFragment.getTabTitle();
            Handler handler = new Handler(getMainLooper());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    //notifyDataSetChanged
                    PicBookTapeAllClassFragment classFragment = PicBookTapeAllClassFragment.instance;
                    if (classFragment != null && classFragment.adapter != null)
                        classFragment.adapter.notifyDataSetChanged();

                    PicBookTapeAllCountryFragment countryFragment = PicBookTapeAllCountryFragment.instance;
                    if (countryFragment != null && countryFragment.adapter != null)
                        countryFragment.adapter.notifyDataSetChanged();

                  finish();
                }
            };
            // After 50 ms on the main looper, the adapters of both fragments are notified (each
            // only if the fragment and its adapter exist), and then the activity finishes.
            handler.postDelayed(r, 50);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
