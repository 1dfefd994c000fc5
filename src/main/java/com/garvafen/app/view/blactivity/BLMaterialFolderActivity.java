/*
 * Shows the folders of one material type in a three-column grid and opens a folder's material list
 * when one is tapped. loadData is the only fetch: it runs on open, on pull-to-refresh and on a tap
 * on the error layout. Each successful reply fills the adapter and keeps the same list in folders,
 * which the tap handler reads to get the tapped folder's name and id. The error layout shows every
 * state other than content: no network, loading, failed, empty or hidden.
 */
package com.garvafen.app.view.blactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.adapter2.MaterialFolderAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLMaterialFloderBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import app.tracking.StatusBarUtils;
import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 素材文件夹：一类素材（歌曲、动画、单词…，materialType）的文件夹网格；点开一个文件夹进入它的素材列表
 * (/blxk/treasure/content)。BLHomeFragment 的导航入口和栏目"更多"带 title、materialType 打开。
 */
@Route(path = "/blxk/treasure/floder")
public class BLMaterialFolderActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView toolbarTitleTv;
    private XRecyclerView mRecyclerView;
    private EmptyLayout mErrorLayout;
    private MaterialFolderAdapter adapter;
    /**
     * Set only by a parsed reply and null until then, so taps that arrive earlier are ignored.
     */
    private List<BLMaterialFloderBean.DataBean.ListBean> folders;
    /**
     * Extra materialType, -1 when absent; it is sent as text in the request and passed on
     * unchanged to the folder's material list.
     */
    private int materialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_activity_material_list_layout);
        StatusBarUtils.with(this).color(getResources().getColor(R.color.white)).apply();
        toolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mRecyclerView = findViewById(R.id.recyclerview);
        mErrorLayout = findViewById(R.id.error_layout);
        ImageView toolbarLeftImg = findViewById(R.id.toolbar_left_img);
        // This screen uses none of the layout's right toolbar actions or its collect button, so
        // they stay hidden.
        findViewById(R.id.toolbar_right_img).setVisibility(View.GONE);
        findViewById(R.id.toolbar_right_tv).setVisibility(View.GONE);
        findViewById(R.id.collect_btn).setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        toolbarTitleTv.setText(getIntent().getStringExtra("title"));
        materialType = getIntent().getIntExtra("materialType", -1);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off and onLoadMore is empty, so each load replaces the whole grid.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        adapter = new MaterialFolderAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // isFastClick drops repeated taps on the same view id, and the size check keeps an
            // adapter position from reaching past folders.
            if (ClickUtils.isFastClick(view.getId()) || folders == null || position >= folders.size()) {
                return;
            }
            BLMaterialFloderBean.DataBean.ListBean folder = folders.get(position);
            ARouter.getInstance().build("/blxk/treasure/content")
                    .withString("title", folder.getDir_name())
                    .withInt("materialType", materialType)
                    .withInt("dirId", folder.getDir_id()).navigation(this);
        });
        // A tap on the error layout retries as a first load, so the loading layout is shown.
        mErrorLayout.setOnLayoutClickListener(v -> loadData(false));
        getLifecycle().addObserver(mErrorLayout);
        loadData(false);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the page record opened in onCreate, under the same title.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    }

    @NotNull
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

    /** The folders of this material type: treasure_lists as the material list sends it, without a folder id. */
    private void loadData(boolean isRefresh) {
        // Without a connection no request is made; the refresh indicator is stopped so a pull does
        // not keep spinning.
        if (!NetworkUtils.isNetworkConnected()) {
            mRecyclerView.refreshComplete();
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // A pull-to-refresh already shows its own indicator, so only first loads and retries
        // switch to the loading layout.
        if (!isRefresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        LearnApi.getInstance().getTreasureList(null, null, String.valueOf(materialType), "", "", "material_folder", new ResponseCallback() {
            @Override
            public void onSuccess(int httpCode, String msg, String content) {
                mRecyclerView.refreshComplete();
                // Only httpCode 0 is parsed; any other code, or a reply with no data, shows the
                // failure layout and keeps the previous folders.
                BLMaterialFloderBean bean = httpCode == 0 ? new Gson().fromJson(content, BLMaterialFloderBean.class) : null;
                if (bean == null || bean.getData() == null) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    return;
                }
                folders = bean.getData().getList();
                adapter.setData(folders);
                // For example, an empty folder list gives NODATA, and a list of 5 folders hides
                // the layout so the grid shows.
                mErrorLayout.setErrorType(folders == null || folders.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
            }

            @Override
            public void onError(Call request, Exception exception) {
                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }
}
