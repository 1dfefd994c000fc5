/*
 * Shows one class's list of weekly parent notes fetched from the server, with pull-to-refresh and
 * an EmptyLayout overlay for loading, empty and error states. onCreate inflates and binds the
 * views, then initView reads the class id from the intent, configures the list and starts the
 * first load. loadNotes checks the network and calls requestNotes, whose callback parses the
 * response into the shared notes list, hands it to the adapter and switches the overlay. Tapping a
 * row opens ParentNotesActivity with that note's fields, and coming back after a pause triggers a
 * refresh.
 */
package com.garvafen.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ClassParentNotesBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.ClassNoteAdapter;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class ParentNotesWeekListActivity extends BaseAppCompatActivity implements View.OnClickListener{

    /**
     * These views are assigned by the generated binder during ButterKnife.bind and set back to
     * null by ButterKnife.unbind, which is why the network callbacks test them before use.
     */
    @Bind(R.id.framelayout)
    FrameLayout frameLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.scrollIndicatorUp_imv)
    ImageView scrollIndicatorUpImv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Created in initView and set to null in onDestroy; the delayed update in onResponse checks
     * it, so data arriving after destruction is dropped.
     */
    private ClassNoteAdapter adapter;
    private String levelName;
    private View rootView;
    /**
     * Always the activity itself while it lives; set before initView starts the first request and
     * cleared in onDestroy. It is the context passed to ServerApi.handleErrorCode.
     */
    private ParentNotesWeekListActivity hostActivity;
    /**
     * Read from the "classId" intent extra, so it is null when the extra is absent; it is sent
     * with each request and forwarded to the detail screen.
     */
    private String classId;

    /**
     * Null until the first successful parse. It is replaced by whatever
     * JsonParser.parseClassParentNotes returns, which receives the previous list, and it is the
     * list that row clicks index into.
     */
    private List<ClassParentNotesBean> notes;
    /**
     * Maps a view to an array of child view ids: the scroll indicator maps to null and the list to
     * the photo id. It is filled in initView and cleared and set to null in onDestroy.
     */
    public Map<View, int[]> viewIds = new HashMap<>();

    protected int getLayoutId() {
        return R.layout.activity_multimedia_layout;
    }

    /**
     * Requests the notes for classId and updates the overlay and list from the callback.
     * Pull-to-refresh is turned off for the duration and turned back on in each callback branch
     * that runs with its views present.
     */
    private void requestNotes() {
        // Returns without requesting once the views have been unbound.
        if (mRecyclerView == null) {
            return;
        }
        if (mRecyclerView != null){
            mRecyclerView.setIsEnableRefresh(false);
        }
        ServerApi.weeklyByClass(classId, this, new ResponseCallback2() {

            @Override
            public void onError(Call request, Exception exception) {
                LogUtils.log("班级家长信 onError == " , exception.getMessage());
                if (mErrorLayout != null && mRecyclerView != null) {
                    // A message of exactly "Canceled" is how OkHttp reports a cancelled call, so a
                    // cancelled request just hides the overlay instead of showing a network error.
                    if(!StringUtils2.isEmpty(exception.getMessage()) && exception.getMessage().equals("Canceled")){
                        if (mErrorLayout != null){
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        }
                    }else {
                        if (mErrorLayout != null){
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                    if (mRecyclerView != null){
                        mRecyclerView.refreshComplete();
                    }
                    if (mRecyclerView != null){
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                } else {
                    if (mErrorLayout != null){
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    if (mRecyclerView != null){
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }

            @Override
            public void onResponse(String result) {
                LogUtils.log("班级家长信 response == " , result);
                // If either view is null the response is ignored entirely.
                if (mErrorLayout != null) {
                    if (mRecyclerView != null) {
                        mRecyclerView.refreshComplete();
                        Gson gson = new Gson();
                        try {
                            // The code and message are read first; a null result means the
                            // envelope could not be read and is shown as a network error.
                            CodeMessageBean resultCode = JsonParser.parseResultCode(result);
                            if (resultCode != null) {
                                // Code 0 means success and is the only case that parses the list;
                                // any other code goes to ServerApi.handleErrorCode, and both of
                                // its outcomes show the error overlay.
                                if (resultCode.getCode() == 0) {
                                    notes = JsonParser.parseClassParentNotes(result, notes);
                                    if (notes != null) {
                                        // An empty list shows the NODATA state, while a null list
                                        // from the parser is treated as a network error.
                                        if (notes.size() == 0) {
                                            if (mErrorLayout != null){
                                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                            }

                                            if (mRecyclerView != null){
                                                mRecyclerView.setIsEnableRefresh(true);
                                            }

                                        } else {
                                            // The list is applied 500 ms later on the main thread:
                                            // the overlay is hidden, the adapter gets the notes
                                            // and refresh is re-enabled. The runnable can run
                                            // after onDestroy, so each step checks for null.
                                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mErrorLayout != null){
                                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                                    }
                                                    if (adapter!= null){
                                                        adapter.setData(notes);
                                                    }


                                                    if (mRecyclerView != null){
                                                        mRecyclerView.setIsEnableRefresh(true);
                                                    }

                                                }
                                            }, 500);
                                        }

                                    } else {
                                        if (mErrorLayout != null){
                                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                        }
                                        if (mRecyclerView != null){
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }

                                } else {

                                    if (ServerApi.handleErrorCode(hostActivity, resultCode.getCode(), resultCode.getMessage(), result)) {


                                        if (mErrorLayout != null){
                                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                        }
                                        if (mRecyclerView != null){
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    } else {

                                        if (mErrorLayout != null){
                                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                        }
                                        if (mRecyclerView != null){
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }

                                }
                            } else {

                                if (mErrorLayout != null){
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                                }
                                if (mRecyclerView != null){
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            LogUtils.log("JsonSyntaxException====", e.getMessage());
                            if (mErrorLayout != null){
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }

                            if (mRecyclerView != null){
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                        }

                    }

                }
            }
        });
    }

    /**
     * Without a network connection no request is made: the error overlay is shown and the refresh
     * animation ends. These direct calls require the views to still be bound.
     */
    private void loadNotes() {
        if (NetworkUtils.isNetworkAvailable()) {
            try {
                requestNotes();
            } catch (NullPointerException e) {
                mRecyclerView.refreshComplete();
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * Applies the shared typeface to the toolbar title; further TextViews can be added to the
     * array.
     */
    private void setCustomFonts() {

        TextView[] tvs = {toolbarTitleTv};

        for (TextView textView : tvs) {

            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    /**
     * Returns the toolbar title text set in initView; it requires the views to be bound.
     */
    @NotNull
    @Override
    public  String getTitleName(){
        return  toolbarTitleTv.getText().toString();
    }


    /**
     * Must run after ButterKnife.bind, because every bound view is used here without a null check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarTitleTv.setText("家长信");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        levelName = getIntent().getStringExtra("levelName");
        classId = getIntent().getStringExtra("classId");
        scrollIndicatorUpImv.setVisibility(View.GONE);
        adapter = new ClassNoteAdapter(this);
        //setting layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Only pull-to-refresh is used; loading more is disabled, which matches the empty
        // onLoadMore.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old notes are cleared in place before reloading, so the list handed to
                // parseClassParentNotes is empty.
                if (NetworkUtils.isNetworkAvailable()) {
                    if (notes != null){
                        notes.clear();
                    }
                    loadNotes();
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }

        });

        adapter.setOnRecyclerViewItemClickListener((v, position) -> {
            // Ignores positions outside the list: with 3 notes, positions 0 to 2 open a note and
            // position 3 does nothing. It also does nothing while notes is still null.
            if (notes != null && position <= notes.size() - 1) {
                Bundle b = new Bundle();
                ClassParentNotesBean parentNotesBean = notes.get(position);
                b.putString("weekly_title", parentNotesBean.getTitle());
                b.putInt("weekly_send_id", parentNotesBean.getWeekly_send_id());
                // The numeric weekly id is turned into a String by appending an empty string,
                // while weekly_send_id stays an int.
                b.putString("weekly_id", parentNotesBean.getWeekly_id() + "");
                b.putString("class_id", classId);
                b.putString("weekly_url", parentNotesBean.getWeekly_web_url());
                Intent it = new Intent();
                // The detail screen receives all five values nested in one Bundle under the "data"
                // extra.
                it.putExtra("data", b);
                it.setClass(ParentNotesWeekListActivity.this, ParentNotesActivity.class);
                startActivity(it);

                ServerApi.saveUploadTokens("0","0",parentNotesBean.getTitle());
            }
        });
        mErrorLayout.setEmptyLayoutBackGround(R.drawable.shape_white_bg);
        // Tapping the overlay retries: it switches to the loading state and loads again.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadNotes();
        });

        ImageUtils.loadImage(this, scrollIndicatorUpImv, R.drawable.up_first_icon);
        viewIds.put(scrollIndicatorUpImv, null);
        viewIds.put(mRecyclerView, new int[]{R.id.imv_photo});
        // The first load starts with the loading overlay visible, and the callback replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadNotes();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar's back arrow has this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before binding, binding before initView, and
        // hostActivity before initView sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        hostActivity = this;
        initView();
        // The EmptyLayout is registered as a lifecycle observer only after initView has configured
        // it.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, 0xffcccccc, true);
        // The page start is reported under the title text that initView has just set.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page end is reported with the title before ButterKnife.unbind sets the title view to
        // null.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        adapter = null;
        viewIds.clear();
        viewIds = null;
        hostActivity = null;
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
        // Unbinding comes last because the lines above still use the bound views; afterwards
        // pending callbacks find null fields and skip their updates.
        ButterKnife.unbind(this);
    }

    /**
     * Set in onPause and never reset in this class, so every resume after the first pause
     * refreshes the list.
     */
    private boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            // Puts the list into the pull-refresh state, which reloads the notes through the
            // listener set in initView.
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
