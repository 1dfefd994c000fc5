package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.StringUtils2;

/**
 * One weekly note of a class, opened from the legacy weekly grid (LeaningPatriarchalFragment).
 * Extras: "titleDesc" (shown as the title), "content" (the note page address, or HTML text),
 * "weeklyId" (weekly_send_id of the note) and "state" (present and above 0 once the note was
 * signed). An unsigned note is marked read (weekly_read) when opened, so the grid shows it as
 * signed after returning (the grid reloads on resume).
 */
public class WeeklyChalActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView toolbarTitleTv;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekiy_layout);
        toolbarTitleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        ImageView toolbarLeftImg = (ImageView) findViewById(R.id.toolbar_left_img);
        webView = (WebView) findViewById(R.id.webview);

        toolbarTitleTv.setText(getIntent().getStringExtra("titleDesc"));
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);

        String content = getIntent().getStringExtra("content");
        if (!StringUtils2.isEmpty(content)) {
            if (content.startsWith("http")) {
                // Same page address form as the other weekly note screen (ParentNotesActivity).
                String token = AppContext.getInstance().isLoggedIn() ? AppContext.getInstance().getLoginUser().getAccesstoken() : "";
                webView.loadUrl(AppNavigator.getInstance().appendSeatParam(content) + "&token=" + token + "&version=9.2");
            } else {
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
        }

        int weeklyId = getIntent().getIntExtra("weeklyId", 0);
        if (weeklyId > 0 && getIntent().getIntExtra("state", 0) <= 0) {
            ServerApi.weeklyReadState(this, false, weeklyId + "", null);
        }
        AppNavigator.getInstance().enterPage(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_left_img) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().leavePage(this, toolbarTitleTv.getText().toString());
        if (webView != null) {
            webView.destroy();
        }
    }
}
