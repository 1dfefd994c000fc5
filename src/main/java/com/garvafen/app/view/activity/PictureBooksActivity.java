/*
 * Hosts a web page under a toolbar in one of two modes: a plain web page, or a weekly report whose
 * URL and details are fetched from the server first and which shows a sign-in bar at the bottom.
 * Every launch and new intent passes through handleIntent, which reads the intent's data bundle,
 * picks the mode from weekly_send_id, sets up the toolbar and loads the page. Back navigation
 * calls handleIntent again with a null intent, which pops five parallel stacks filled on earlier
 * new intents. A WebViewClient drives the EmptyLayout loading and error states, and a JavaScript
 * bridge lets the page read the user token and open image previews.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.util.PicturePreviewPopup;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.animation.RotateAnimationHelper;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontBoldTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.UMShareAPI;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.tracking.CallHelper;
import app.tracking.DialogUtils;
import app.tracking.ShareDialogManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/blxk/picbookweb")
public class PictureBooksActivity extends BaseAppCompatActivity implements View.OnClickListener{
    protected static final String TAG = PictureBooksActivity.class.getSimpleName();
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    FontBoldTextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.collect_btn)
    ImageView collectImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Bind(R.id.replay_num_tv)
    TextView replayNumTv;
    @Bind(R.id.btn_replay_comment)
    TextView btnReplayComment;
    @Bind(R.id.replay_tv)
    TextView replayTv;

    /**
     * Self reference used as the context for error-code handling and image previews, and passed to
     * the request cancellation in onDestroy, which then sets it to null.
     */
    public PictureBooksActivity activity;
    private GestureDetector gestureDetector;
    /**
     * Set by onReceivedError when the description contains ERR_CACHE_MISS and read once by
     * onPageLoaded, which shows the error layout and then clears the flag for the next load.
     */
    private boolean pageErrorFlag;
    /**
     * Lets onResume call mWebView.onResume only when an onPause came before it.
     */
    private boolean paused;
    private int doubleTapCount = 1;
    /**
     * URL that the WebView loads, refreshes and retries after an error. It is pushed onto urlStack
     * for back navigation, and getUserToken compares its host with the host of the page being
     * shown.
     */
    private String currentUrl = "";
    /**
     * Host of the page that last started loading. onPageStarted writes it on the UI thread and the
     * JavaScript bridge reads it on the thread WebView uses for bridge calls, so volatile makes
     * the latest write visible there.
     */
    private volatile String pageHost;
    /**
     * True when weeklySendId is 0. In that case the bottom bar is hidden, no weekly details are
     * fetched, and back first walks the WebView's own history.
     */
    private boolean isPlainWeb = false;
    private String weeklyTitle;
    private int weeklyId;
    private int weeklySendId;
    private int signNums;
    private int weeklyIsSign;
    /**
     * Collection state taken from the intent. -1 means none was given and hides the collect
     * button, -100 marks a study session that onDestroy reports, 0 means not collected, and a
     * positive value is the server id used to cancel the collection.
     */
    private int collectId = -1;
    private int studyMaterialType = -1;
    private int pictureBookId = 0;
    private int newMaterialId = -1;
    public int materialType;
    @Bind(R.id.share_btn)
    ImageView shareBtn;
    private String shareImgUrl;
    private String shareUrl;
    private boolean showCollect = true;
    /**
     * oldCollectId keeps the value the screen was opened with, and newCollectId stays -1 until an
     * add or cancel succeeds. Both are sent in the GARVAFEN_SHOU_CANG_STATE broadcast when the
     * plain-web screen steps back or closes.
     */
    private int oldCollectId = -1;
    private int newCollectId = -1;

    private BLYXJavaScriptInterface javaScriptInterface;
    private CookieManager cookieManager;
    /**
     * Taken from the blxk_image URL parameter. Only the value 1 makes onPageFinished inject the
     * image script.
     */
    private int blxkImageMode = 0;
    private boolean isNewStudy = false;
    /**
     * Recorded in onCreate and sent together with the finish time in the study report from
     * onDestroy.
     */
    private long startTime = 0;

    /**
     * Deletes the collection whose id is collectId. Both callbacks hide the wait dialog that
     * onClick showed. On code 0 the icon switches to uncollected and collectId and newCollectId
     * become 0, so the next tap adds the book again. The 0 is then sent out in a
     * GARVAFEN_STORY_COLLECT broadcast.
     */
    private void cancelCollection() {
        ServerApi.deleteCollection(collectId + "" , this , new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                LogUtils.log("response1====",e.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("取消收藏成功response====",response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    Result retObj = (Result) gson.fromJson(response,
                            Result.class);
                    if (retObj != null && retObj.getCode() == 0) {
                        CommonBaseApplication.showCenterToastAlt("取消收藏成功！");
                        collectImg.setImageResource(R.drawable.uncollect_icon);
                        collectId = 0;
                        newCollectId = 0;
                        Intent intent = new Intent();
                        intent.putExtra("collection", collectId);
                        intent.setAction("GARVAFEN_STORY_COLLECT");
                        sendBroadcast(intent);
                    }else {
                        // A failure toast appears only when retObj is null or handleErrorCode
                        // returns false for this code; in every other case that call owns the
                        // error.
                        if(retObj==null ||!ServerApi.handleErrorCode(activity , retObj.getCode(),retObj.getMessage() , response)) {
                            CommonBaseApplication.showShortBottomToast("取消收藏失败！" + (retObj != null ? "\r\n" + retObj.getMessage() : ""));
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                }
            }
        });
    }

    /**
     * Adds the current book, identified by materialType and pictureBookId, to the collection, with
     * the same wait-dialog and error-toast handling as cancelCollection.
     */
    private void addCollection() {
        LogUtils.log("test_pic_collection" , materialType+"___"+pictureBookId);
        ServerApi.addCollection(materialType+"" , pictureBookId+"" , this , new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showShortBottomToast("收藏失败！");
                LogUtils.log("response1====",e.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("收藏成功response2====",response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    Result retObj = (Result) gson.fromJson(response,
                            Result.class);
                    if (retObj != null && retObj.getCode() == 0) {
                        CommonBaseApplication.showCenterToastAlt("收藏成功！");
                        try {
                            // data.id becomes both collectId and newCollectId, so the next tap
                            // cancels this collection. If data is missing, optString returns an
                            // empty string and the JSONObject constructor throws, which leaves
                            // collectId and the icon unchanged.
                            JSONObject jo1 = new JSONObject(response);
                            JSONObject jo2 = new JSONObject(jo1.optString("data"));
                            collectId = jo2.optInt("id");
                            newCollectId = collectId;
                            collectImg.setImageResource(R.drawable.collect_icon);
                            Intent intent = new Intent();
                            intent.putExtra("collection", collectId);
                            intent.setAction("GARVAFEN_STORY_COLLECT");
                            sendBroadcast(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        if(retObj==null ||!ServerApi.handleErrorCode(activity , retObj.getCode(),retObj.getMessage() , response)) {
                            CommonBaseApplication.showShortBottomToast("收藏失败！");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("收藏失败！");
                }
            }
        });
    }

    /**
     * Fetches the weekly report for weeklySendId. When offline it shows the network error and
     * sends no request; otherwise it shows loading first. A successful reply fills the title, the
     * ids and the sign count, builds the page URL and loads it into the WebView.
     */
    private void loadWeeklyDetail() {
        if(!NetworkUtils.isNetworkAvailable()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        LogUtils.log("weekly_send_id"," *********** "+weeklySendId);
        ServerApi.loadWeekly(weeklySendId + "", this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("获取周报详情数据onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("获取周报详情数据onResponse====", response);
                Gson gson = new Gson();
                try {
                    Result retObj = (Result) gson.fromJson(response, Result.class);
                    if (retObj != null && retObj.getCode() == 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            weeklyTitle = jsonData.optString("weekly_title");
                            toolbarTitleTv.setText(weeklyTitle);
                            // The navigator title is updated here because the title pushed in
                            // onCreate may have been the URL, since the weekly title only arrives
                            // with this response.
                            AppNavigator.getInstance().updateTitle(toolbarTitleTv.getText().toString());
                            LogUtils.log("okma", weeklyTitle);
                            weeklyId = jsonData.optInt("weekly_id");
                            weeklySendId = jsonData.optInt("weekly_send_id");
                            signNums = jsonData.optInt("sign_nums");
                            weeklyIsSign = jsonData.optInt("weekly_issign");
                            // Example: signNums 12 shows "12" in #0069b7 followed by the unit
                            // character in #585858.
                            replayNumTv.setText(Html.fromHtml("<font color=\"#0069b7\">" + signNums + "</font><font color=\"#585858\">人</font>"));
                            // The URL receives the seat parameter from AppNavigator, then the
                            // access token and version=9.2 are appended after '&'.
                            currentUrl = AppNavigator.getInstance().appendSeatParam(jsonData.optString("weekly_url"));
                            currentUrl += ("&token="+AppContext.getInstance().getUserInfo().getAccesstoken() + "&version=9.2");
                            // parseImageParam runs on the final URL before loading starts, so
                            // blxkImageMode is already set when onPageFinished reads it.
                            parseImageParam();
                            mWebView.loadUrl(currentUrl);
                            // A weekly_issign of 0 shows the success dialog, which messageHandler
                            // closes two seconds later.
                            if(weeklyIsSign == 0) {
                                showResultDialog("  签收成功", true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        if(retObj==null ||!ServerApi.handleErrorCode(activity , retObj.getCode(),retObj.getMessage() , response)) {
                            CommonBaseApplication.showShortBottomToast(retObj != null ? retObj.getMessage() : "加载失败，点击重新加载！");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }
    /**
     * Configures the WebView once from onCreate. It has to run before handleIntent, because
     * handleIntent loads the first URL and the client and bridge must already be attached.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        cookieManager = CookieManager.getInstance();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        // The cache mode is chosen only here: with a network every page comes from the network,
        // and without one the WebView uses the cache when an entry exists.
        if (NetworkUtils.isNetworkAvailable()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebView.getSettings().setCacheMode(
                    WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }

        //获取webview默认的ua
        String ua = mWebView.getSettings().getUserAgentString()+"/blyxClient";
        // Appends /blyxClient to the default user agent, so every request from this WebView
        // carries that suffix.
        mWebView.getSettings().setUserAgentString(ua);
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        javaScriptInterface = new BLYXJavaScriptInterface();
        // Exposes BLYXJavaScriptInterface to page scripts under the name blyxClient. The three
        // removals drop other bridge names in case the system WebView registered them.
        mWebView.addJavascriptInterface(javaScriptInterface, "blyxClient");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Reads the single character after "blxk_image=" in currentUrl. For example,
     * "...&blxk_image=1&b=3" gives "1" and mode 1. A URL without the parameter resets the mode to
     * 0, while a non-numeric character keeps the previous mode. Only one character is read, so
     * "blxk_image=12" also gives 1.
     */
    private void parseImageParam() {
        if(currentUrl.contains("blxk_image=")) {
            int index = currentUrl.indexOf("blxk_image=");
            if(index > -1) {
                String paramStr = currentUrl.substring(index);
                // The substring starts at the parameter name, so this indexOf finds the '=' that
                // belongs to blxk_image.
                index = paramStr.indexOf("=");
                String imageParamValue = paramStr.substring(index + 1, index + 2);
               if(!StringUtils2.isEmpty(imageParamValue) && StringUtils2.isNumeric(imageParamValue)) {
                   blxkImageMode = Integer.valueOf(imageParamValue);
                   LogUtils.log("blxk_image"," ============= "+blxkImageMode);
               }
            }
        } else {
            blxkImageMode = 0;
        }
    }

    /**
     * Applies the shared typeface to the five toolbar and bottom-bar text views. ButterKnife must
     * have bound them first, so this runs after bind in onCreate.
     */
    private void setCustomFonts() {
        TextView [] mViews = {toolbarTitleTv, toolbarRightTv,replayNumTv,btnReplayComment,replayTv};
        for (TextView mView : mViews) {
            TypefaceManager.getInstance(this).applyTypeface(mView);
        }
    }

    /**
     * Returns whatever the toolbar title shows. handleIntent and loadWeeklyDetail keep that text
     * in line with weeklyTitle.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Passes activity results on to UMShareAPI, so the share flow started from the share button
     * receives its results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Repeated fast clicks on the same view id are dropped before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (com.garvafen.basemoudle.utils.ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.collect_btn:
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }
                _isVisible = true;
                this.showWaitDialog("加载中,请稍后...");
                // A collectId of 0 or below adds the book, and a positive id cancels that
                // collection. The study marker -100 also falls into the add branch.
                if(collectId <= 0) {
                    //收藏
                    addCollection();
                } else if(collectId > 0) {
                    //取消收藏
                    this.cancelCollection();
                }
                //上报行为数据
                ServerApi.saveUploadTokens("0", "0", "收藏");
                break;
            case R.id.share_btn: {
                BLShareContentBean shareContentBean = new BLShareContentBean();
                shareContentBean.setShareTargetType(103);
                shareContentBean.setMaterialType(materialType);
                shareContentBean.setMaterialId(pictureBookId);
                shareContentBean.setAddGold(true);
                shareContentBean.setShareTitle("我家宝贝在星果APP学习了新绘本，你也一起来吧！");
                shareContentBean.setShareContent("上千本经典绘本故事任你读！");
                shareContentBean.setShareContentUrl(shareUrl);
                shareContentBean.setShareIconUrl(shareImgUrl);
                shareContentBean.setShareType(1);

                // Buffering is switched off while the share dialog is open. The data callback
                // turns it back on and the result callback keeps it off, each only when the
                // player's loading value is true.
                AudioPlayingViewModel viewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
                viewModel.getBuffering().setValue(false);
                ShareDialogManager.getInstance().showShareDialog(this, shareContentBean, new ResultCallback() {
                    @Override
                    public void OnBackResult(Object data, Object extData) {
                        if(viewModel.getLoading().getValue()) {
                            viewModel.getBuffering().setValue(true);
                        }
                    }

                    @Override
                    public void OnBackResult(boolean isSucceed, String msg, String fileUrl) {
                        if(viewModel.getLoading().getValue()) {
                            viewModel.getBuffering().setValue(false);
                        }
                    }
                });
                //上报行为数据
                ServerApi.saveUploadTokens("0", "0", "分享");
                break;
            }
            // In plain-web mode the back arrow first steps back through WebView history.
            // Otherwise, or when that history is empty, it sets backPressed and lets handleIntent
            // restore the previous page or finish. Passing null works only because backPressed is
            // true, so handleIntent never reads the intent.
            case R.id.toolbar_left_img:
                if(isPlainWeb) {
                    if(mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return;
                    }
                }
                backPressed = true;
                this.handleIntent((Intent)null , false);
                break;
            case R.id.toolbar_refresh_img:
                if(mWebView != null) {
                    NetworkUtils.closeKeyboard(this);
                    // When getErrorState() returns 1, currentUrl is loaded from scratch, or the
                    // network error is shown when offline. Any other state reloads the current
                    // page. The icon keeps spinning until onPageLoaded or onReceivedError stops
                    // it.
                    if(mErrorLayout.getErrorState() == 1) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        if (NetworkUtils.isNetworkAvailable()) {
                            RotateAnimationHelper.getInstance().startRotate(this,toolbarRefreshImg);
                            mWebView.loadUrl(currentUrl);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        RotateAnimationHelper.getInstance().startRotate(this,toolbarRefreshImg);
                        mWebView.reload();
                    }
                }
                //上报行为数据
                ServerApi.saveUploadTokens("0", "0", "刷新");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: ButterKnife.bind fills the view fields that initWebView and
        // handleIntent use, and initWebView attaches the client and bridge before handleIntent
        // loads the first URL.
        setContentView(R.layout.activity_weekiy_layout);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        activity = this;
        backPressed = false;
        initWebView();
        handleIntent(getIntent() , false);
        // mErrorLayout is registered as a lifecycle observer of this activity.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.applyStatusBar(this, true, Color.LTGRAY, true);
        // The title pushed to AppNavigator falls back to currentUrl when the toolbar title is
        // empty, as it is for a weekly report until its details arrive.
        if(!StringUtils2.isEmpty(toolbarTitleTv.getText().toString())) {
            LogUtils.log("00000000000"," ##################### "+toolbarTitleTv.getText().toString());
            AppNavigator.getInstance().pushTitle(toolbarTitleTv.getText().toString());
        } else {
            AppNavigator.getInstance().pushTitle(currentUrl);
        }
        AppNavigator.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //绘本和故事界面上报行为数据
        if(isNewStudy) {
            Bundle bundle = getIntent().getBundleExtra("data");
            this.newMaterialId = bundle.getInt("pictureBookId");
            this.studyMaterialType = bundle.getInt("materialType");
            LogUtils.log("test_paramer" , studyMaterialType+"__"+newMaterialId+"___"+pictureBookId+"__"+startTime);
            ServerApi.reportStudyPerformance(studyMaterialType+"" , ""+newMaterialId , ""+startTime , ""+System.currentTimeMillis() , "" , "" , new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.log("test_new_study_picweb_error" , e.toString());
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.log("test_new_study_picweb" , response);
                }
            });
        }
        AppNavigator.getInstance().finishActivity(this, this.toolbarTitleTv.getText().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null)
                mWebView.onPause();
        }
        // Requests are cancelled by the activity before the view references below are set to null.
        OkHttpManager.getInstance().cancelByTag(activity);
        RotateAnimationHelper.getInstance().stopRotate(toolbarRefreshImg);
        mWebView.clearHistory();
        // The WebView is taken out of rlayout before destroy() and is then dropped together with
        // rlayout and the self reference.
        rlayout.removeView(mWebView);
        mWebView.destroy();
        rlayout = null;
        mWebView = null;
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the toolbar back arrow and always consumes the event, so this
        // activity finishes only inside handleIntent, once nothing is left on its stacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.log("aaaaa","aaaaa");
            if(isPlainWeb) {
                if(mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            backPressed = true;
            this.handleIntent((Intent)null , false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // A new intent reaching this running activity passes pushStack true, so the page on screen
        // is stacked before the new one is shown and back returns to it.
        super.onNewIntent(intent);
        backPressed = false;
        this.handleIntent(intent , true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that onResume resumes the WebView only after this call.
        this.paused = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed only if onPause ran before. The flag is then cleared for the next
        // cycle.
        if (paused && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null)
                mWebView.onResume();
        }
        paused = false;
    }


    /**
     * Hands the loaded URL and the WebView to AppContext to inject the image script. It is called
     * from onPageFinished only when blxkImageMode is 1.
     */
    private void bindPageJs(WebView webView, String url) {
        AppContext.injectImageJs(url, webView);
    }

    /**
     * Shows the loading layout and copies the stored garvafen_cookie value into the CookieManager
     * for the given URL.
     */
    protected void syncCookie(WebView webView, String paramString) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        cookieManager.setCookie(paramString , AppContext.getInstance().getStoredCookie("garvafen_cookie"));
    }

    /**
     * Called from onPageFinished. It stops the refresh spin, shows the error layout if a
     * cache-miss error was recorded during this load and hides it otherwise, then clears the flag.
     */
    protected void onPageLoaded(WebView webView, String paramString) {
        RotateAnimationHelper.getInstance().stopRotate(toolbarRefreshImg);
        if(pageErrorFlag) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        pageErrorFlag = false;
        AppNavigator.getInstance().updateTitle(this.toolbarTitleTv.getText().toString());
        LogUtils.log("getActivityAllTitlePath 888888"," ##################### "+AppNavigator.getInstance().getAllTitlePath());
    }

    protected void onPageCommitVisible(WebView webView, String paramString) {
    }

    protected void onPageStarted(WebView paramWebView, Bitmap paramBitmap) {

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Records the host of every page as it starts, which getUserToken compares with the
            // host of currentUrl. A null URL clears the host, so the token is withheld.
            pageHost = url == null ? null : Uri.parse(url).getHost();
        }

        public void onPageFinished(WebView webView, String paramString) {
            super.onPageFinished(webView, paramString);
            onPageLoaded(webView,paramString);
            LogUtils.log("onPageFinished =========== ", "00000000000000 = " + paramString);
            // Only image mode 1 injects the script, and JavaScript is enabled again before the
            // injection.
            if(blxkImageMode == 1) {
                webView.getSettings().setJavaScriptEnabled(true);
                bindPageJs(webView,paramString);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode,final String description, String failingUrl) {
            // Any error first hides the error layout and shows it again only for codes 404 or 500.
            // An ERR_CACHE_MISS description only sets pageErrorFlag, which takes effect when the
            // page finishes.
            super.onReceivedError(webView, errorCode, description , failingUrl);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if(errorCode == 404 || errorCode==500) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            if(!StringUtils2.isEmpty(description) && description.contains("ERR_CACHE_MISS")) {
                pageErrorFlag = true;
            }
            RotateAnimationHelper.getInstance().stopRotate(toolbarRefreshImg);
        }

        public boolean shouldOverrideUrlLoading(WebView paramWebView,
                                                String paramString) {
            // tel: links go to the dialer helper and never load in the WebView, and an empty URL
            // is swallowed. Any other URL shows the loading layout and follows the default
            // WebViewClient decision.
            if(!StringUtils2.isEmpty(paramString)) {
                if(paramString.startsWith("tel:")) {
                    CallHelper call = new CallHelper(PictureBooksActivity.this);
                    call.dialPhone();
                    return true;
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                return super.shouldOverrideUrlLoading(paramWebView,
                                                    paramString);
            } else {
                return true;
            }
        }

        @SuppressLint("NewApi")
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if(error != null && (error.getErrorCode() == 404 || error.getErrorCode() == 500)) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            RotateAnimationHelper.getInstance().stopRotate(toolbarRefreshImg);
        }
    };

    /**
     * True while handleIntent handles a back navigation. It stays set until onNewIntent or
     * onCreate resets it.
     */
    private boolean backPressed = false;
    /**
     * The five stacks are pushed and popped together in handleIntent, one entry per earlier page.
     * Index i refers to the same page in every list, so they must always change as a group.
     */
    private List<String> titleStack = new ArrayList<>();
    private List<Integer> weeklySendIdStack = new ArrayList<>();
    private List<Integer> collectIdStack = new ArrayList<>();
    private List<String> urlStack = new ArrayList<>();
    private List<Bundle> pageInfoStack = new ArrayList<>();

    /**
     * Snapshot of the book ids and the collect visibility, stored with each stacked page.
     * handleIntent reads these keys back from the popped bundle.
     */
    private Bundle currentPageInfo() {
        Bundle info = new Bundle();
        info.putInt("pictureBookId", this.pictureBookId);
        info.putInt("materialType", this.materialType);
        info.putBoolean("isShowCollect", this.showCollect);
        return info;
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleIntent(Intent intent , boolean pushStack) {
        // The old values are captured before the intent overwrites them, because they are what
        // gets pushed.
        String oldTitle = this.weeklyTitle;
        int oldWeeklySendId = this.weeklySendId;
        int oldCollectId = this.collectId;
        String oldUrl = currentUrl;
        Bundle bundle = new Bundle();
        if(!backPressed) {
            bundle = intent.getBundleExtra("data");
            this.collectId = bundle.getInt("collection" , -1);
            this.currentUrl = bundle.getString("url", "");
            this.weeklyTitle = bundle.getString("title", "");
            this.shareUrl = bundle.getString("shareUrl", "");
            this.shareImgUrl = bundle.getString("shareImgUrl", "");
            this.weeklySendId = bundle.getInt("weekly_send_id", 0);
            // A collection of -100 in the bundle turns on the study report in onDestroy. collectId
            // keeps -100, and the collect-button branch below handles it.
            isNewStudy = this.collectId == -100;
            this.oldCollectId = this.collectId;
            this.newCollectId = -1;
            parseImageParam();
        }
        LogUtils.log("isnewstudy","______"+isNewStudy+"___-");
        LogUtils.log("new_material_id","______"+newMaterialId+"___-");
        LogUtils.log("collectid","______"+this.collectId+"___-");
        LogUtils.log("mCurrentUrl"," -------------- "+this.currentUrl);
        LogUtils.log("isBackBol"," -------------- "+backPressed);
        LogUtils.log("weekly_send_id"," -------------- "+this.weeklySendId);
        // A weeklySendId of 0 selects plain-web mode.
        if(this.weeklySendId==0) {
            LogUtils.log("mCurrentUrlList"," -------------- "+urlStack.size());
            this.isPlainWeb = true;
            bottomLayout.setVisibility(View.GONE);
            if(!backPressed) {
                if(pushStack && !StringUtils2.isEmpty(this.currentUrl) && !this.currentUrl.equals(oldUrl)) {
                    this.titleStack.add(oldTitle);
                    this.weeklySendIdStack.add(Integer.valueOf(oldWeeklySendId));
                    this.collectIdStack.add(Integer.valueOf(oldCollectId));
                    this.urlStack.add(oldUrl);
                    this.pageInfoStack.add(currentPageInfo());
                }
            } else {
                // Back with nothing stacked sends the old and new collect ids with pictureBookId,
                // then finishes. Example: opened with collection 0 and collected here as id 57
                // gives oldCollectId 0 and newCollectId 57.
                if (this.urlStack == null || this.urlStack.size()<=0) {
                    Intent intentRet = new Intent();
                    intentRet.putExtra("oldCollectId" , this.oldCollectId);
                    intentRet.putExtra("newCollectId" , newCollectId);
                    intentRet.putExtra("materialId" , pictureBookId);
                    intentRet.setAction("GARVAFEN_SHOU_CANG_STATE");
                    sendBroadcast(intentRet);
                    this.finish();
                    return;
                }
                // Restores the top page and removes it from all five stacks, then re-reads the
                // image mode from the restored URL.
                if(!StringUtils2.isEmpty(this.urlStack.get(this.urlStack.size() - 1))) {
                    this.weeklyTitle = this.titleStack.get(this.titleStack.size() - 1);
                    this.weeklySendId = this.weeklySendIdStack.get(this.weeklySendIdStack.size()-1);
                    this.collectId = this.collectIdStack.get(this.collectIdStack.size()-1);
                    this.currentUrl = this.urlStack.get(this.urlStack.size() - 1);
                    this.titleStack.remove(this.titleStack.size() - 1);
                    this.weeklySendIdStack.remove(this.weeklySendIdStack.size() - 1);
                    this.collectIdStack.remove(this.collectIdStack.size() - 1);
                    this.urlStack.remove(this.urlStack.size() - 1);
                    bundle = this.pageInfoStack.remove(this.pageInfoStack.size() - 1);
                    parseImageParam();
                }
                // In plain mode the collect state is also broadcast after each pop.
                Intent intentRet = new Intent();
                intentRet.putExtra("oldCollectId" , this.oldCollectId);
                intentRet.putExtra("newCollectId" , newCollectId);
                intentRet.putExtra("materialId" , pictureBookId);
                intentRet.setAction("GARVAFEN_SHOU_CANG_STATE");
                sendBroadcast(intentRet);
            }
        } else {
            this.isPlainWeb = false;
            if(!backPressed) {
                if(pushStack && this.weeklySendId != 0 && oldWeeklySendId != this.weeklySendId) {
                    this.titleStack.add(oldTitle);
                    this.weeklySendIdStack.add(Integer.valueOf(oldWeeklySendId));
                    this.collectIdStack.add(Integer.valueOf(oldCollectId));
                    this.urlStack.add(oldUrl);
                    this.pageInfoStack.add(currentPageInfo());
                }
            } else {
                LogUtils.log("weeklySendIdList"," -------------- "+weeklySendIdStack.size());
                // Weekly mode with nothing stacked finishes without the collect broadcast.
                if (this.weeklySendIdStack == null || this.weeklySendIdStack.size()<=0) {
                    this.finish();
                    return;
                }
                int weeklySendId = this.weeklySendIdStack.get(this.weeklySendIdStack.size()-1);
                LogUtils.log("weeklySendId"," -------------- "+weeklySendId);
                if(!this.urlStack.isEmpty()) {
                    this.weeklyTitle = this.titleStack.get(this.titleStack.size() - 1);
                    LogUtils.log("title"," -------------- "+this.weeklyTitle);
                    this.weeklySendId = this.weeklySendIdStack.get(this.weeklySendIdStack.size()-1);
                    this.collectId = this.collectIdStack.get(this.collectIdStack.size()-1);
                    this.currentUrl = this.urlStack.get(this.urlStack.size() - 1);
                    this.titleStack.remove(this.titleStack.size() - 1);
                    this.weeklySendIdStack.remove(this.weeklySendIdStack.size() - 1);
                    this.collectIdStack.remove(this.collectIdStack.size() - 1);
                    this.urlStack.remove(this.urlStack.size() - 1);
                    bundle = this.pageInfoStack.remove(this.pageInfoStack.size() - 1);
                    parseImageParam();
                }
            }
            // Computed again because the popped page may be a plain page with weeklySendId 0. That
            // page then hides the bottom bar and loads its URL directly.
            this.isPlainWeb = this.weeklySendId == 0;
            bottomLayout.setVisibility(this.isPlainWeb ? View.GONE : View.VISIBLE);
        }
        LogUtils.log("mCurrentUrl"," ++++++++++++++++++++ "+this.currentUrl);
        // For collectId 0 or above, and for -100, the book ids and collect visibility come from
        // bundle. That bundle is the intent's data, the popped page info, or the empty new Bundle
        // when back popped nothing, whose defaults 0 and false hide the button. The button shows
        // only when isShowCollect is true and the user is logged in.
        if(this.collectId >= 0) {
            this.pictureBookId = bundle.getInt("pictureBookId");
            this.materialType = bundle.getInt("materialType");
            this.showCollect = bundle.getBoolean("isShowCollect");
            if(this.showCollect && AppContext.getInstance().isLoggedIn()) {
                collectImg.setVisibility(View.VISIBLE);
                collectImg.setImageResource(this.collectId <= 0 ? R.drawable.uncollect_icon : R.drawable.collect_icon);
            } else {
                collectImg.setVisibility(View.GONE);
            }
        } else if(this.collectId == -100) {
            //绘本和故事界面上报行为数据,相关参数
            this.pictureBookId = bundle.getInt("pictureBookId");
            this.materialType = bundle.getInt("materialType");
            this.showCollect = bundle.getBoolean("isShowCollect");
            if(this.showCollect && AppContext.getInstance().isLoggedIn()) {
                collectImg.setVisibility(View.VISIBLE);
                collectImg.setImageResource(this.collectId <= 0 ? R.drawable.uncollect_icon : R.drawable.collect_icon);
            } else {
                collectImg.setVisibility(View.GONE);
            }
        } else {
            collectImg.setVisibility(View.GONE);
        }
        collectImg.setOnClickListener(this);
        toolbarRefreshImg.setVisibility(View.VISIBLE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setText(this.weeklyTitle);
        toolbarRefreshImg.setOnClickListener(this);
        mWebView.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(this);
        // The share button appears only when a shareUrl was given.
        if(StringUtils2.isEmpty(shareUrl)) {
            shareBtn.setVisibility(View.GONE);
        }else {
            shareBtn.setVisibility(View.VISIBLE);
        }
        // Weekly mode fetches the details first, because the page URL comes from that response.
        // Plain mode loads currentUrl at once, or shows the network error when offline.
        if(!this.isPlainWeb) {
            //请求周报详情数据
            this.loadWeeklyDetail();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            if(NetworkUtils.isNetworkAvailable()) {
                mWebView.loadUrl(currentUrl);
            }else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
        // The title's right margin leaves room for the right-side buttons: 82dp when collect and
        // share both show, 65dp when one shows, and 60dp when neither does.
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) toolbarTitleTv.getLayoutParams();
        if(collectImg.getVisibility() == View.VISIBLE && shareBtn.getVisibility() == View.VISIBLE) {
            titleParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext , 82.0F);
        } else if(collectImg.getVisibility() == View.VISIBLE) {
            titleParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext , 65.0F);
        } else if(shareBtn.getVisibility() == View.VISIBLE) {
            titleParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext , 65.0F);
        } else {
            titleParams.rightMargin = StringUtils2.dpToPx(BaseApplication.appContext , 60.0F);
        }

        // A new detector is created on every call. The touch listener returns the detector's
        // result, so the WebView receives only the events the detector does not consume.
        gestureDetector = new GestureDetector(this, new DoubleTapListener());

        mWebView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Tapping the error layout retries the same way the page was loaded: it fetches the weekly
        // details again, or loads currentUrl when online.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView != null) {
                    if(!isPlainWeb) {
                        //重新加载周报详情数据
                        loadWeeklyDetail();
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        LogUtils.log("mErrorLayout"," -------------- 重新加载");
                        if(NetworkUtils.isNetworkAvailable()) {
                            mWebView.loadUrl(currentUrl);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog carried in msg.obj. showResultDialog posts that message with a delay of
     * 2000 ms.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommonDialog dialog = (CommonDialog) msg.obj;
            dialog.dismiss();
        }
    };

    /**
     * Shows a dialog with the text in #c15443 and no title that touching outside cannot close.
     * isSuccess chooses between the success icon and the failure icon.
     */
    private void showResultDialog(String text, boolean isSuccess) {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.showContent(text, true, false,
                "#c15443");
        if (isSuccess) {
            dialog.setIconResource(R.drawable.dialog_sucess_icon);
        } else {
            dialog.setIconResource(R.drawable.dialog_fail_icon);

        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCloseListener((DialogInterface.OnClickListener) null);
        dialog.show();
        Message msg = new Message();
        msg.obj = dialog;
        messageHandler.sendMessageDelayed(msg, 2000);
    }

    /**
     * Each double tap raises doubleTapCount, which starts at 1, by one on either branch. The
     * return value comes from the default listener.
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapCount%2==0) {
                doubleTapCount++;
            }else {
                doubleTapCount++;
            }
            return super.onDoubleTap(e);
        }
    }

    @SuppressLint("ParcelCreator")
    class BLYXJavaScriptInterface implements Parcelable {

        /**
         * Gives the page the access token only when the host of the page that last started loading
         * equals the host of currentUrl, ignoring case. When the hosts differ, the host is null,
         * or the token is empty, it returns an empty string.
         */
        @JavascriptInterface
        public String getUserToken() {
            String host = pageHost;
            if (host == null || !host.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
                return "";
            }
            String token = AppContext.getInstance().getUserInfo().getAccesstoken();
            if(StringUtils2.isEmpty(token)) {
                token = "";
            }
            return token;
        }

        /**
         * For a non-empty URL, opens an image preview anchored to shareBtn, posted to the main
         * thread because this call arrives on another thread.
         */
        @JavascriptInterface
        public void openImage(String imgUrl) {
            LogUtils.log("图片地址 =========== ", imgUrl);
            if(!StringUtils2.isEmpty(imgUrl)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        PicturePreviewPopup.getInstance().showPreview(activity, shareBtn , imgUrl);
                    }
                });
            }
        }

        /**
         * Only logs the number of image URLs and each URL, and does nothing when the array is
         * null.
         */
        @JavascriptInterface
        public void openMultImage(String[] imgUrl) {
            if(imgUrl != null) {
                LogUtils.log("网页中包含的所有图片的个数 =========== ", imgUrl.length+"");
                for(int i=0; i<imgUrl.length; i++) {
                    LogUtils.log("网页中包含的所有图片["+i+"] =========== ", imgUrl[i]);
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }
}
