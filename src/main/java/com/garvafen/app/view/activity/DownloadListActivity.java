/*
 * Shows a fixed list of four download entries in a vertical list, with pull-to-refresh and
 * load-more both turned off. onCreate sets the layout, binds views, installs the toolbar with only
 * its custom view and calls initViews. initViews sets up the toolbar, the adapter and the item
 * click handler, then fills the list. Nothing reloads the list afterwards. The static instance
 * lives from onCreate until onDestroy.
 */
package com.garvafen.app.view.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.bean.DownloadListBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.app.view.adapter.DownloadListAdapter;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DownloadListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = DownloadListActivity.class.getSimpleName();
    /**
     * Assigned in onCreate and set back to null in onDestroy.
     */
    public static DownloadListActivity instance;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    ArrayList<DownloadListBean> downloadList;
    private DownloadListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        // Binding comes after setContentView and before initViews, which reads every bound field.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
        instance = this;
        initViews();
        applyTextStyle();
        AppNavigator.getInstance().pushActivity(this);

    }

    /**
     * 设置textview的字体样式
     */
    private void applyTextStyle() {
        TextView[] textViews = new TextView[]{};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyFont(textViews[i]);
        }
    }

    public void initViews() {
        // The title is a fixed string, and getTitleName returns that same string without reading
        // the view.
        toolbarTitleTv.setText("正在下载");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        adapter = new DownloadListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With both gestures off, the adapter's data changes only through the setData call below.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setAdapter(adapter);

        // Four beans are built by loop index, and each branch sets the name, url, current size,
        // total size and state 1. For index 0 the current size is 254000000 of a total of
        // 256000000. The loop bound keeps i within 0 to 3, so every bean goes through one branch.
        downloadList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            DownloadListBean bean = new DownloadListBean();
            if (i == 0) {
                bean.setDownloadName("英文歌曲");
                bean.setDownloadUrl("http://203.0.113.10//210b048fb0ac45db8e80a700118f5582.mp4");
                bean.setDownloadSize(254000000);
                bean.setDownloadTotalSize(256000000);
                bean.setDownloadState(1);
            } else if (i == 1) {
                bean.setDownloadName("军事评论");
                bean.setDownloadUrl("http://203.0.113.20/data2/video09/2016/03/01/3871799-102-1615.mp4");
                bean.setDownloadSize(128569999);
                bean.setDownloadTotalSize(1285600000);
                bean.setDownloadState(1);
            } else if (i == 2) {
                bean.setDownloadName("英文视频");
                bean.setDownloadUrl("http://203.0.113.10//4a75f79f46184055b595b353f91c4e78.mp4");
                bean.setDownloadSize(128526589);
                bean.setDownloadTotalSize(1285600000);
                bean.setDownloadState(1);
            } else if (i == 3) {
                bean.setDownloadName("手指歌");
                bean.setDownloadUrl("http://203.0.113.10//b739f0d216e2489a8e302e3d52a60e89.mp3");
                bean.setDownloadSize(128556892);
                bean.setDownloadTotalSize(1285600000);
                bean.setDownloadState(1);
            }
            downloadList.add(bean);
        }
        // The list is handed over only after all four beans are added, and the click listener is
        // attached after the data.
        adapter.setData(downloadList);
        adapter.setOnItemClickListener(new DownloadItemListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // Unlike the week list screen, leaving here sends no broadcast.
                finish();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "正在下载";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference and removing the activity from AppNavigator undo the two
        // steps done in onCreate.
        instance = null;
        AppNavigator.getInstance().removeActivity(this);
    }
}
