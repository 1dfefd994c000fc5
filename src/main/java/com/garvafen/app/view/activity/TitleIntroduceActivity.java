/*
 * Shows a title explanation screen: a toolbar with a back arrow, a header image and a vertical
 * list filled from one server request. onCreate sets the layout and binds the views with
 * ButterKnife, then initViews styles them, attaches the adapter and starts the load. The callback
 * in loadLevelIntro parses the body with Gson, hands the list to the adapter and moves
 * mErrorLayout through the loading, error, no-data or hidden states. onDestroy reports the page
 * end, cancels calls tagged with this activity, passes viewCache to BitmapRecycler and destroys
 * the list.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.LevelIntroAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.LevelIntroBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 称号说明界面
 */
public class TitleIntroduceActivity extends BaseAppCompatActivity implements View.OnClickListener {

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

    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.introduce_title_tv)
    TextView titleTv;
    @Bind(R.id.introduce_grade_tv)
    TextView gradeTv;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.framelayout)
    FrameLayout framelayout;

    private LevelIntroAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_introduce);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        // Must follow setContentView so that the ids exist. It must also come before every later
        // step here, because each of them reads a bound field, and all bound fields are null until
        // this call.
        ButterKnife.bind(this);
        initViews();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();

        StatusBarUtils.setTransparent(this,true,-3355444,false);
        // Runs after initViews has set the toolbar text, so the page is reported under that title.
        // onDestroy reports the end with the same text, so the start and end calls match.
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // initViews gives this listener only to the back arrow, so any other id falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    private void setCustomFonts() {

        // Only these three text views get the custom typeface. The other toolbar views keep their
        // default font.
        TextView[] views = {toolbarTitleTv,titleTv,gradeTv};
        for (TextView view : views) {
            TypefaceManager.getInstance(this).applyTypeface(view);
        }

    }


    private void initViews() {

        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setText("称号说明");
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setTextColor(Color.parseColor("#ffffff"));
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_white);
        toolbarLeftImg.setBackgroundResource(R.color.color_00000000);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        ImageUtils.loadImage(this,headImg,R.drawable.title_introduce_icon);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is created before any request is sent, so the response callback always finds
        // this field set.
        adapter = new LevelIntroAdapter(this);

        //禁用下啦刷新
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setIsEnableRefresh(false);
        //设置Adapter
        mRecyclerView.setAdapter(adapter);
        // Registers headImg with no int[] value so that onDestroy hands it to BitmapRecycler. The
        // viewCache initializer runs during construction, so viewCache is non-null here even
        // though it is declared below the methods.
        viewCache.put(headImg,null);

        mErrorLayout.setVisibility(View.VISIBLE);
        // Tapping the layout retries the load. It shows the loading state again and sends a new
        // request, without checking connectivity first.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadLevelIntro();
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // When offline, no request is made and the layout goes straight from loading to the
        // network error state, which the user can tap to retry.
        if(NetworkUtils.isNetworkAvailable()){
           loadLevelIntro();
        }else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    private void loadLevelIntro() {
        ServerApi.gameLevelIntro(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String array) {
                try {
                    LogUtils.log("response2====" + "levelIntro", array);
                    // If Gson yields no object, the else branch below shows no data instead of
                    // throwing.
                    LevelIntroBean bean = new Gson().fromJson(array, LevelIntroBean.class);
                    if (bean != null) {
                        // A nonzero code is shown as no data, not as a network error. Only
                        // transport failures and unparseable bodies reach NETWORK_ERROR.
                        if (bean.getCode() == 0) {
                            // A body with code 0 and no data list is treated like an empty list.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                LogUtils.log("response2====" + "levelIntro", bean.toString());
                                adapter.setData(bean.getData());
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads the toolbar text, so it returns the title set in initViews, and only while the
        // views are bound.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        // Cancels the network calls that OkHttpManager holds under this activity object as their
        // tag.
        OkHttpManager.getInstance().cancelByTag(this);

        BitmapRecycler.recycleViews(viewCache);
        viewCache.clear();
        // viewCache is null from here on, so nothing may read it after onDestroy.
        viewCache = null;

        //recycleView销毁
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    //存放需要在销毁时回收图片的View
    public Map<View,int[]> viewCache = new HashMap<View,int[]>();
}
