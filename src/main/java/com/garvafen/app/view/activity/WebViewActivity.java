/*
 * Shows a web page inside the app and links it to native features. onCreate builds the start URL
 * from the intent, adds login and version query parameters, sets up the WebView through
 * configureWebView, and then lets initView start the first load. pageClient and
 * CustomViewChromeClient react to page loads, errors, font requests and full-screen video. Pages
 * call native code through the BLYXJavaScriptInterface object, registered as blyxClient; its
 * numbered bl_cam actions cover payment, sharing, speech evaluation, media capture and title-bar
 * control. Results go back to the page as javascript: URLs that call function names the page
 * supplied earlier. Bridge calls write shared fields such as currentUrl, controlBack, projectType,
 * rightButtonCallback and permissionCallback, and the click, key, lifecycle and uiHandler code
 * reads them later, so the order of the page's calls changes native behaviour.
 */
package com.garvafen.app.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.garvafen.app.R;
import com.garvafen.app.api.ApiHelper;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.CreateOutherOrderBean;
import com.garvafen.app.bean.WebJSBean;
import com.garvafen.app.chivox.ChivoxEvaluator;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.pay.PayResult;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.MediaUploadHelper;
import com.garvafen.app.util.PicturePreviewPopup;
import com.garvafen.app.videoplayer.VideoPlayerActivity;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;
import com.garvafen.basemoudle.dialog.BirthdayPickerDialog;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.VideoThumbnailUtils;
import com.garvafen.basemoudle.utils.animation.RotateAnimationHelper;
import com.garvafen.basemoudle.widget.MyWebView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PathUtils;

import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;
import app.tracking.CallHelper;
import app.tracking.DialogUtils;
import app.tracking.ShareDialogManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements View.OnClickListener, so a single onClick switch serves the toolbar
 * buttons, the share button and the bottom input views. Bridge code reattaches the static instance
 * as a view's listener when it turns a button back on, which sends those clicks into the same
 * switch.
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/blxk/webview")
public class WebViewActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private final static int MAX_SESSION_MS = 10;
    /**
     * Static time stamp written in onCreate and read in onDestroy to measure how long the screen
     * stayed open. Because it is static, it holds the creation time of the most recently created
     * instance, not necessarily of the one being destroyed.
     */
    private static long startTime;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toobarRefresh;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Parsed with Gson from the page's JSON in bl_cam cases 3 and 4. uiHandler message 1 later
     * reads its activity id, so that message needs one of those bridge calls to have run first, or
     * webJsBean is still null.
     */
    private WebJSBean webJsBean;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.send_goods)
    TextView sendGoodsTv;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.content_edt)
    EditText bottomCotentEdit;
    @Bind(R.id.bottom_edit_layout)
    LinearLayout bottomEditLayout;
    @Bind(R.id.cancle_view)
    View cancleView;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.share_btn)
    ImageView shareBtn;
    /**
     * Static handle to the live screen, set in onCreate and again in onResume if it is null, and
     * cleared at the end of onDestroy. Bridge methods, dialogs and uiHandler use it as the
     * Context, as the click listener and as the argument to ServerApi calls, so code that runs
     * after onDestroy sees null here.
     */
    public static WebViewActivity instance;
    /**
     * Set to this in onCreate. Bridge cases and reLoadLoginData use it to start activities, to
     * post work with runOnUiThread and as the Context for analytics events.
     */
    private Activity activityRef;
    /**
     * Holds errorBufferString from the last successful speech evaluation. bl_cam case 14 plays it
     * as an audio source. While it is null or empty, case 14 only shows a playback-failure toast.
     */
    private String lastChivoxResult;
    public static final String DEFAULT = "http://www.garvafen.com/";
    /**
     * Digit read from the blxk_image= query parameter of the start URL. When it equals 1,
     * onPageFinished turns JavaScript on again and injects the image scripts after every finished
     * page; any other value skips that step.
     */
    private int blxkImageFlag = 0;
    private String shareUrl;
    /**
     * Page function named in the callback field of a bl_cam case 5 share request. When the share
     * dialog reports result code 0 it is called with the string "true"; if it is empty, a success
     * toast is shown instead.
     */
    private String successCallback;
    /**
     * Page function to call once a permission or stored-flag check resolves. bl_cam cases 21 and
     * 27 set it, and onRequestPermissionsResult with request code 3 calls it with 'true'. Both
     * cases reset it to an empty string before parsing, so a malformed request does not reuse an
     * older name.
     */
    private String permissionCallback;
    /**
     * materialType and materialId come from bl_cam case 5 as strings. Only when both are non-empty
     * are they parsed with Integer.parseInt and the share is marked to add gold.
     */
    private String materialType;
    private String materialId;
    /**
     * The start URL as it was before any query parameters were appended. reLoadLoginData reopens
     * it, loadPracticeUrl sets it to the fetched page, and getUserMessage compares its host with
     * the page's host.
     */
    private String originalUrl;
    /**
     * Host of the page whose load most recently started. onPageStarted writes it on the UI thread
     * and getUserMessage reads it on the bridge thread; volatile makes each read see the latest
     * write. It is null when the URL is null or has no host part.
     */
    private volatile String pageHost;
    private GestureDetector gestureDetector;
    private CookieManager cookieManager;
    /**
     * The URL that retries and refreshes load. onCreate adds the query parameters, and
     * onUrlFinished then replaces it with each finished page's URL, so a retry loads the last
     * finished page, not the start page. In level-evaluation mode it starts empty until
     * loadPracticeUrl fills it, and the error-layout retry checks for that empty value.
     */
    private String currentUrl = DEFAULT;
    private boolean showTitleBar; //是否显示原生的titleBar，默认是显示的,true为显示，false为隐藏
    /**
     * Read from the isLevelEva extra in onCreate. When true, the page URL is fetched from the
     * server, back navigation is handed to the page's bottomBack(), and onPause tells the page to
     * stop audio.
     */
    private boolean isLevelEvaluation;
    private int evaluationId;
    private String classId;
    /**
     * Set by the legacy onReceivedError when the description contains ERR_CACHE_MISS.
     * onUrlFinished then shows the network error layout in place of the page and resets the flag,
     * so it affects only the next finished load.
     */
    private boolean cacheMissError;
    /**
     * Incremented by one on every double tap; both branches of the parity test add one.
     */
    private int tapCount = 1;
    /**
     * Set just before mWebView.goBack() from the back key or the left toolbar arrow. When the
     * previous page finishes, onUrlFinished reloads it unless hitTestPending is set, and then
     * clears both flags.
     */
    private boolean returnFromPager = false;
    /**
     * Records whether the WebView returned a hit-test result when the last in-page navigation
     * started. onUrlFinished skips its reload after going back while this is true.
     */
    private boolean hitTestPending = false;
    /**
     * Read from the isAutoTitle extra, default true. When true, onUrlFinished copies each page's
     * document title into the toolbar, skipping empty titles and titles starting with "http", and
     * sets the title's visibility from the title shown before the load.
     */
    private boolean autoTitle = true;
    /**
     * Saved by onShowCustomView and used by onHideCustomView to tell the WebView that its
     * full-screen view has been dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Margin parameters of the toolbar title, taken in onCreate after initView has run. Wherever
     * the share button becomes visible, both margins are set to 66dp, which keeps the centred
     * title from running under the buttons at either side.
     */
    private ViewGroup.MarginLayoutParams titleBarParams;
    @Bind(R.id.rootLayout)
    RelativeLayout rootLayout;
    @Bind(R.id.title_bar_layout)
    LinearLayout titleBarLayout;
    @Bind(R.id.webview)
    public MyWebView mWebView;
    /**
     * The bridge object, created in configureWebView and handed to addJavascriptInterface under
     * the name blyxClient.
     */
    private BLYXJavaScriptInterface jsInterface;
    private String pageTitle;
    /**
     * Built in bl_cam case 24 as ApiHelper.getBaseUrl() plus the page's infoUrl. onClick loads it
     * when the right toolbar text is tapped, unless that text is the publish label set by bl_cam
     * case 9.
     */
    private String rightButtonUrl;
    /**
     * Page function name shared by two features. bl_cam case 9 sets it for the share button when
     * buttonType is 1, and case 19 sets it for the bottom input's publish button. Whichever call
     * came last wins, so opening the bottom input changes what the share button calls.
     */
    private String rightButtonCallback;
    /**
     * Right-button mode from bl_cam case 9. Value 1 shows the share button, 2 shows the publish
     * text, 3 shows the refresh icon, and any other value hides the share button and the right
     * text. The share button's click also reads it.
     */
    private int buttonType;
    @Bind(R.id.video)
    FrameLayout video;

    /**
     * Registered in onCreate for the PAY_SUCESS action with a permission string, so only senders
     * holding that permission can deliver the broadcast. On receipt it hides the wait dialog and
     * calls PAY_SUCCESS() in the page. onDestroy unregisters it.
     */
    private final BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PAY_SUCESS")) {
                hideWaitDialog();
                mWebView.loadUrl("javascript:PAY_SUCCESS()");
            }
        }
    };
    /**
     * Path marker looked for in request URLs. shouldInterceptRequest serves whatever follows it
     * from the app's assets/fonts folder.
     */
    private String fontAssetPrefix = "/android_asset_font/";

    /**
     * Attached to the WebView's touch listener in initView. On a double tap it bumps tapCount and
     * returns the default listener's result.
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (tapCount % 2 == 0) {
                tapCount = tapCount + 1;
            } else {
                tapCount = tapCount + 1;
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Handles page events for mWebView: it records the host, updates the toolbar when a page
     * finishes, handles tel: links, maps load errors onto the error layout and serves bundled
     * fonts.
     */
    private WebViewClient pageClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Uri.getHost returns null for URLs without a host part, and getUserMessage then
            // returns an empty string until a page with a matching host starts.
            pageHost = url == null ? null : Uri.parse(url).getHost();
        }

        // onUrlFinished runs first so that titles, error layout and flags are updated before the
        // image scripts are injected. The injection happens after every finished page while
        // blxkImageFlag is 1.
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.debug("onPageFinished", " ************ " + url);
            onUrlFinished(view, url);
            LogUtils.debug("onPageFinished =========== ", "00000000000000 = " + url);
            if (blxkImageFlag == 1) {
                view.getSettings().setJavaScriptEnabled(true);
                initPageScripts(view, url);
            }
        }

        // A tel: link is handed to CallHelper and consumed by returning true. An empty URL also
        // returns true, so nothing loads. Any other URL shows the loading overlay, records whether
        // a hit-test result exists, and returns the default result so the WebView loads the URL
        // itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!StringUtils2.isEmpty(url)) {
                if (url.startsWith("tel:")) {//如果以电话号码开头
                    new CallHelper(WebViewActivity.this).dialPhone();
                    return true;
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                WebView.HitTestResult hit = view.getHitTestResult();
                LogUtils.debug("hit", " === " + hit);
                if (hit != null) {
                    hitTestPending = true;
                } else {
                    hitTestPending = false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug("onReceivedError", " ************ " + errorCode);
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (errorCode == 404 || errorCode == 500) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            // A cache-miss description is only remembered here. onUrlFinished turns it into the
            // error layout when the failed load finishes.
            if (!StringUtils2.isEmpty(description) && description.contains("ERR_CACHE_MISS")) {
                cacheMissError = true;
            }
            // When the page asked to hide the native title bar, an error brings it back so the
            // user still has the back and refresh buttons.
            if (!showTitleBar) {
                titleBarLayout.setVisibility(View.VISIBLE);
            }
        }

        // Newer error callback; error can be null and is checked before reading its code. The
        // steps match the legacy callback except that the description is not checked for a cache
        // miss.
        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.debug("onReceivedError 00000", " ************ " + (null != error ? error.getErrorCode() : "请求错误"));
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (null != error && (error.getErrorCode() == 404 || error.getErrorCode() == 500)) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            if (!showTitleBar) {
                titleBarLayout.setVisibility(View.VISIBLE);
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (!StringUtils2.isEmpty(url) && url.contains(fontAssetPrefix)) {
                try {
                    String fontpath = url.substring(url.indexOf(fontAssetPrefix) + fontAssetPrefix.length(), url.length());
                    return new WebResourceResponse("application/octet-stream", "UTF8", getAssets().open("fonts/" + fontpath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

    };
    /**
     * Set by uiHandler message 1. The next onResume shows a five-second toast through AppContext
     * and clears the flag, so the toast appears once.
     */
    private boolean pendingPayRefresh = false;
    /**
     * When true, the back key and the left arrow send BL_BACK('false') to the page instead of
     * navigating. bl_cam case 9 sets it from the page's back field; onUrlFinished sets it to true
     * for project LBK and to false otherwise.
     */
    private boolean controlBack = false;
    /**
     * Set once bl_cam case 9 receives one specific title and never cleared. onDestroy then calls
     * ServerApi.continueVideoCourse if the screen stayed open more than 1,500,000 ms, which is 25
     * minutes.
     */
    private boolean needsCourseExit = false;
    /**
     * Set by bl_cam case 9 only when its params contain "project", so it keeps its old value
     * otherwise. While it is empty or anything but LBK, onUrlFinished updates the title and the
     * page path; with LBK it only turns on controlBack.
     */
    private String projectType = "";
    /**
     * Set when the start URL contains unreload=1. It stops onResume from reloading the page after
     * the screen was paused.
     */
    private boolean skipAutoReload = false;

    /**
     * Set in onPause and cleared at the end of onResume. This lets onResume tell a return from the
     * background apart from the first resume after onCreate.
     */
    private boolean wasPaused = false;

    /**
     * Applies the intent's flags to the toolbar buttons, starts the first load, and wires the
     * error layout's tap to retry. onCreate calls it after configureWebView, because the load it
     * starts needs the WebViewClient, the chrome client and the bridge already in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(21)
    private void initView() {
        if (!showTitleBar) {
            titleBarLayout.setVisibility(View.GONE);
        } else {
            titleBarLayout.setVisibility(View.VISIBLE);
        }
        // Evaluation extras default to 0 and null when absent and are sent unchanged to
        // ServerApi.evaluationUrl.
        if (isLevelEvaluation) {
            evaluationId = getIntent().getIntExtra("evaluation_id", 0);

            classId = getIntent().getStringExtra("class_id");
        }
        toobarRefresh.setVisibility(View.VISIBLE);
        LogUtils.debug("refresh_visible", "11111");

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(this);
        toolbarLeftImg.setOnClickListener(this);
        toobarRefresh.setOnClickListener(this);
        shareBtn.setOnClickListener(this);

        // When the intent asks for the send-goods button and the logged-in student's status is
        // "1", the send-goods listener is attached and the refresh icon hidden. The button itself
        // stays GONE in both branches.
        if (getIntent().getBooleanExtra("isShowSendGoods", false)
                && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {
            sendGoodsTv.setVisibility(View.GONE);
            sendGoodsTv.setOnClickListener(this);
            toobarRefresh.setVisibility(View.GONE);
            LogUtils.debug("refresh_visible", "222");
        } else {
            sendGoodsTv.setVisibility(View.GONE);
        }
        autoTitle = getIntent().getBooleanExtra("isAutoTitle", true);
        String titleStr = getIntent().getStringExtra("title");
        // An empty or missing title extra leaves the toolbar text empty, and onCreate then hides
        // the title view; onUrlFinished can fill it later when autoTitle is on.
        if (!StringUtils2.isEmpty(titleStr)) {
            toolbarTitleTv.setText(("" + titleStr));
        } else {
            toolbarTitleTv.setText("");
        }

        cancleView.setOnClickListener(this);
        publishTv.setOnClickListener(this);
        // Share type 1 shows the share button and widens the title's side margins to 66dp. These
        // margins are set on titleBarParams, which onCreate assigns from the title view.
        if (getIntent().getIntExtra("sharetype", 0) == 1) {
            shareBtn.setVisibility(View.VISIBLE);
            titleBarParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
            titleBarParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
        }
        // Report pages also show the share button, but onClick turns its tap into the page call
        // bl_cjm('getShareUrl') instead of the native share dialog; the refresh icon is hidden for
        // them.
        if (getIntent().getBooleanExtra("isreport", false)) {
            shareBtn.setVisibility(View.VISIBLE);
            titleBarParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
            titleBarParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
            toobarRefresh.setVisibility(View.GONE);
            LogUtils.debug("refresh_visible", "3333");
        }

        mWebView.setVisibility(View.VISIBLE);
        // The loading overlay is shown before the network check. Offline, it is replaced by the
        // error layout, and the title bar is forced visible even if the page asked to hide it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (NetworkUtils.isNetworkAvailable()) {
            // In evaluation mode currentUrl is still empty here, so the URL must first come from
            // the server through loadPracticeUrl.
            if (isLevelEvaluation) {
                loadPracticeUrl();
            } else {
                LogUtils.debug("ooomCurrentUrlooo", originalUrl);
                mWebView.loadUrl(currentUrl);
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (!showTitleBar) {
                titleBarLayout.setVisibility(View.VISIBLE);
            }
        }
        gestureDetector = new GestureDetector(this, new DoubleTapListener());
        // The listener returns the detector's result, so touches the detector does not consume
        // still reach the WebView's own handling.
        mWebView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Tapping the error layout retries. In evaluation mode, while no URL has been fetched yet,
        // it asks the server again; otherwise it loads currentUrl, which is the last finished
        // page. Offline, it goes straight back to the error layout.
        mErrorLayout.setOnLayoutClickListener(v -> {
            if (mWebView != null) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (NetworkUtils.isNetworkAvailable()) {
                    if (isLevelEvaluation && StringUtils2.isEmpty(currentUrl)) {
                        loadPracticeUrl();
                    } else {
                        mWebView.loadUrl(currentUrl);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (!showTitleBar) {
                        titleBarLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Applies the shared typeface to the bottom input and to the four text views that are bound in
     * this screen.
     */
    private void setCustomFonts() {
        TypefaceManager.getInstance(this).applyTypeface(bottomCotentEdit);
        TextView[] textviews = new TextView[]{publishTv, toolbarTitleTv, toolbarRightTv, sendGoodsTv};
        for (int i = 0; i < textviews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textviews[i]);
        }
    }

    /**
     * Public entry point that takes a type code. Only type 1 does anything: it reloads the current
     * page, provided the WebView still exists.
     */
    public void bl_cjm(int type, String url) {
        if (type == 1 && mWebView != null) {
            LogUtils.debug("刷新页面", " ======= 刷新页面");
            mWebView.reload();
        }
    }

    /**
     * Returns the visible toolbar title, or an empty string before the views are bound, so callers
     * never get null.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return null != toolbarTitleTv ? toolbarTitleTv.getText().toString() : "";
    }

    /**
     * The share SDK gets the result first so its own callbacks complete; then the request code
     * picks the branch. Payment, page reload, video-player return, image crop, upload resume and
     * video submission each have their own code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("sharecallback", resultCode + "___");
        LogUtils.info("requestCode===" + requestCode + "&&&&" + "resultCode===" + resultCode);
        // For request code 5 with RESULT_OK, the extras must exist and carry pay_result. The value
        // "success" calls PAY_SUCCESS() in the page, and any other value shows a failure toast.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                LogUtils.debug("result", " == " + result);
                LogUtils.debug("errorMsg", " == " + errorMsg);
                LogUtils.debug("extraMsg", " == " + extraMsg);
                if (result.equals("success")) {
                    mWebView.loadUrl("javascript:PAY_SUCCESS()");
                } else {
                    CommonBaseApplication.showShortBottomToast("支付失败，请重试");
                }
            }
        } else if (requestCode == 3343) {
            mWebView.reload();
        } else if (requestCode == 10) {
            LogUtils.info("javascript:stopvideo()" + resultCode);
            if (resultCode == 1) {
                mWebView.loadUrl("javascript:stopvideo()");
            } else {
                mWebView.loadUrl("javascript:load()");
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            MediaUploadHelper.getInstance().cropImage(null);//相机
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {//相册
                MediaUploadHelper.getInstance().cropImage(data.getData());
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            MediaUploadHelper.getInstance().resumeUpload();
        } else if (requestCode == 1008 && resultCode == 1007) {
            String mSourcePath = data.getStringExtra("mSourcePath");
            String thumbPath = data.getStringExtra("thumbPath");
            long timeLong = data.getIntExtra("mVideoWhenlong", 0);
            long videoSize = data.getLongExtra("mVideoSize", 0);
            LogUtils.debug("videoPath", " ============= " + mSourcePath);
            LogUtils.debug("thumbPath", " ============= " + thumbPath);
            LogUtils.debug("timeLong", " ============= " + timeLong);
            LogUtils.debug("videoSize", " ============= " + videoSize);
            MediaUploadHelper.getInstance().submitVideoWithCover(mSourcePath, thumbPath, timeLong, videoSize);
        } else if (requestCode == 1020) {
            LogUtils.debug("requestCode", " ******************** " + requestCode);
            LogUtils.debug("resultCode", " ******************** " + resultCode);
            if (resultCode == 1007) {
                String mSourcePath = data.getStringExtra("mSourcePath");
                String thumbPath = data.getStringExtra("thumbPath");
                long timeLong = data.getIntExtra("mVideoWhenlong", 0);
                long videoSize = data.getLongExtra("mVideoSize", 0);
                LogUtils.debug("videoPath", " ******************** " + mSourcePath);
                LogUtils.debug("thumbPath", " ******************** " + thumbPath);
                LogUtils.debug("timeLong", " ******************** " + timeLong);
                LogUtils.debug("videoSize", " ******************** " + videoSize);
                MediaUploadHelper.getInstance().submitVideoWithCover(mSourcePath, thumbPath, timeLong, videoSize);
            } else if (resultCode == RESULT_OK) {
                // Only the first selected item is used. An empty list returns at once, and a null
                // list is only logged.
                List<Item> selectedItems = data.getParcelableArrayListExtra("extra_result_selection_item");
                if (null != selectedItems) {
                    if (selectedItems.size() == 0) {
                        return;
                    }
                    LogUtils.debug("type", " ******************** " + selectedItems.get(0).mimeType);
                    LogUtils.debug("duration", " ******************** " + selectedItems.get(0).duration);
                    LogUtils.debug("size", " ******************** " + selectedItems.get(0).size);
                    LogUtils.debug("getContentUri", " ******************** " + selectedItems.get(0).getContentUri());
                    LogUtils.debug("path", " ******************** " + PathUtils.getPath(this, selectedItems.get(0).getContentUri()));
                    String videoPath = PathUtils.getPath(this, selectedItems.get(0).getContentUri());
                    Bitmap bitmap = VideoThumbnailUtils.getVideoThumbnail(videoPath);
                    String mCoverPath = "";
                    try {
                        String mDir = AppContext.getInstance().tempDir;
                        // The cover file name is the current milliseconds followed by a random
                        // long and .jpg. A negative random value adds a minus sign in the middle
                        // of the name.
                        String fileName = "" + System.currentTimeMillis() + new Random().nextLong() + ".jpg";
                        if (bitmap != null) {
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            //如果宽度大于指定宽度，就把宽度进行缩放
                            if (w > 320) {
                                // Thumbnails wider than 320px are scaled to a width of 320,
                                // keeping the aspect ratio with integer division. For example,
                                // 640x480 gives h = 480*320/640 = 240, so the cover is 320x240.
                                // Narrower bitmaps are saved at their own size.
                                h = (h * 320) / w;
                                w = 320;
                                Bitmap bm2 = ThumbnailUtils.extractThumbnail(bitmap, w, h);
                                if (bm2 != null) {
                                    ImageUtils.saveBitmap(bm2, mDir, fileName);
                                }
                            } else {
                                ImageUtils.saveBitmap(bitmap, mDir, fileName);
                            }

                            // The cover path joins the directory and file name directly, exactly
                            // as they were passed to saveBitmap. It stays an empty string when no
                            // thumbnail could be made, and that empty path is what gets submitted.
                            mCoverPath = mDir + fileName;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("mCoverPath", " ******************** " + mCoverPath);
                    MediaUploadHelper.getInstance().submitVideoWithCover(videoPath, mCoverPath, selectedItems.get(0).duration, selectedItems.get(0).size);
                } else {
                    LogUtils.info("selectedItems ======= " + null);
                }
            }
        }
    }

    /**
     * One click handler for every view bound in this screen. The left arrow mirrors the back-key
     * logic in onKeyDown, and the refresh button chooses between a full load and a reload based on
     * the error layout's state.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the bottom input without calling the page. It hides the input and its
            // dim view, clears the text and hides the keyboard.
            case R.id.cancle_view: {
                bottomEditLayout.setVisibility(View.INVISIBLE);
                cancleView.setVisibility(View.INVISIBLE);
                bottomCotentEdit.setText("");
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                break;
            }
            // Publish sends the typed text to the page as a double-quoted string argument. For
            // example, text hi with callback cb loads javascript:cb("hi"). It then hides and
            // clears the input. The text is put into the script exactly as typed.
            case R.id.publish_tv:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != bottomCotentEdit) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                            String editText = bottomCotentEdit.getText().toString();
                            LogUtils.debug("publictv", editText + "__" + rightButtonCallback);
                            mWebView.loadUrl("javascript:" + rightButtonCallback + "(\"" + editText + "\")");
                            bottomEditLayout.setVisibility(View.INVISIBLE);
                            cancleView.setVisibility(View.INVISIBLE);
                            bottomCotentEdit.setText("");
                        }
                    }
                });
                break;

            // Opens the flea-market publish screen and records the action with
            // ServerApi.saveUploadTokens.
            case R.id.send_goods:
                Intent intent = new Intent();
                intent.setClass(this, PublishFleaMarketActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "发布宝贝");
                break;

            // The share button has three modes. Report pages ask the page for its share URL; when
            // bl_cam case 9 chose buttonType 1 and a callback, the page's function is called;
            // otherwise a native share dialog opens for currentUrl with the icon taken from the
            // img extra.
            case R.id.share_btn:
                if (getIntent().getBooleanExtra("isreport", false)) {
                    mWebView.loadUrl("javascript:bl_cjm('getShareUrl')");
                } else if (!StringUtils2.isEmpty(rightButtonCallback) && buttonType == 1) {
                    mWebView.loadUrl("javascript:" + rightButtonCallback + "()");
                } else {

                    BLShareContentBean blShareContentBean = new BLShareContentBean();
                    blShareContentBean.setShareTargetType(104);
                    blShareContentBean.setAddGold(true);

                    blShareContentBean.setShareTitle("");
                    blShareContentBean.setShareContent("贝乐风采");
                    blShareContentBean.setShareContentUrl(currentUrl);
                    blShareContentBean.setShareIconUrl(getIntent().getStringExtra("img"));
                    blShareContentBean.setShareType(1);

                    // The audio view model is shared through the app's view-model provider. While
                    // it reports loading, the first share callback sets buffering to true and the
                    // second sets it back to false.
                    AudioPlayingViewModel viewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
                    ShareDialogManager.getInstance().showShareDialog(WebViewActivity.this, blShareContentBean, new ResultCallback() {
                        @Override
                        public void OnBackResult(Object result, Object extra) {
                            if (viewModel.getLoading().getValue()) {
                                viewModel.getBuffering().setValue(true);
                            }
                        }

                        @Override
                        public void OnBackResult(boolean isSuccess, String errorStr, String netStr) {
                            if (viewModel.getLoading().getValue()) {
                                viewModel.getBuffering().setValue(false);
                            }
                        }
                    });

                }

                ServerApi.saveUploadTokens("0", "0", "分享");
                break;
            case R.id.toolbar_left_img:
                if (isLevelEvaluation) {
                    // In evaluation mode, when the error layout's state is not 1, the page decides
                    // what back means through bottomBack(). In state 1 there is no page to ask, so
                    // the screen closes.
                    if (mErrorLayout.getErrorState() != 1) {
                        if (null != mWebView) {
                            mWebView.loadUrl("javascript:bottomBack()");
                        }
                    } else {
                        finish();
                    }
                } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    clearFullscreenFlag();
                } else if (cancleView.getVisibility() == View.VISIBLE) {
                    LogUtils.debug("keyback", "3333");
                    bottomEditLayout.setVisibility(View.INVISIBLE);
                    cancleView.setVisibility(View.INVISIBLE);
                    bottomCotentEdit.setText("");
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                } else {
                    LogUtils.info("isControBack === " + controlBack);
                    if (!controlBack) {
                        LogUtils.info("mWebView.canGoBack() === " + mWebView.canGoBack());
                        if (null != mWebView && mWebView.canGoBack()) {
                            // Marks the back navigation so that onUrlFinished reloads the previous
                            // page once it finishes.
                            returnFromPager = true;
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    } else {
                        mWebView.loadUrl("javascript:BL_BACK('false')");
                    }
                }

                break;
            case R.id.toolbar_refresh_img:
                // Taps are ignored while the error layout reports loading, so repeated taps do not
                // stack loads.
                if (null != mErrorLayout && mErrorLayout.isLoading()) {
                    return;
                }
                if (mWebView != null) {

                    NetworkUtils.hideKeyboard(WebViewActivity.this);

                    // In error-layout state 1 a reload would repeat the failed page, so currentUrl
                    // is loaded again from scratch. Otherwise the current page is reloaded. In
                    // both cases the spinning icon is stopped by uiHandler message 11, posted 500
                    // ms after a page finishes, or by the error callbacks.
                    if (mErrorLayout.getErrorState() == 1) {
                        if (mWebView != null) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                            if (NetworkUtils.isNetworkAvailable()) {
                                RotateAnimationHelper.getInstance().startRotate(this, toobarRefresh);
                                mWebView.loadUrl(currentUrl);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (!showTitleBar) {
                                    titleBarLayout.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    } else {
                        RotateAnimationHelper.getInstance().startRotate(this, toobarRefresh);
                        mWebView.reload();
                    }
                }
                ServerApi.saveUploadTokens("0", "0", "刷新");
                break;
            case R.id.toolbar_right_tv:
                // The right text acts as the publish button when its trimmed text equals the label
                // set by bl_cam case 9. Any other text loads rightButtonUrl from bl_cam case 24.
                if (toolbarRightTv != null && !StringUtils2.isEmpty(toolbarRightTv.getText().toString())
                        && toolbarRightTv.getText().toString().trim().equals("发布宝贝")) {
                    Intent intent6 = new Intent();
                    intent6.setClass(this, PublishFleaMarketActivity.class);
                    startActivity(intent6);
                    ServerApi.saveUploadTokens("0", "0", "发布宝贝");
                } else {
                    mWebView.loadUrl(rightButtonUrl);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A non-null savedInstanceState means the process is restoring this screen. It then restarts
     * the app at LaunchActivity in a new, cleared task and finishes, without binding views. In
     * that branch toolbarTitleTv is still null, so the title block below is skipped, while
     * setNavigationListener still runs with the unbound drawerLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.webview_browser_layout);
            LogUtils.info("onDestroy哈哈哈3===onCreate");
            startTime = System.currentTimeMillis();
            getWindow().setBackgroundDrawable(null);
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this);
            // Any audio still playing from other screens is released before the page can start its
            // own.
            AudioPlayerManager.releaseAll();
            instance = this;
            activityRef = this;
            isLevelEvaluation = getIntent().getBooleanExtra("isLevelEva", false);
            showTitleBar = getIntent().getBooleanExtra("isshowbar", true);
            if (isLevelEvaluation) {
                currentUrl = "";
            } else {
                // Outside evaluation mode the url extra is required, since contains is called on
                // it. Query parameters are appended so the page receives the login token and
                // version. For example, a URL with no query becomes
                // URL?seatParam=1&token=T&version=9.2&appversion=V&client=2, a URL that already
                // has ?a=1 gets &token=... added, and one that ends in ? gets seatParam=1 first,
                // so every appended part can start with &.
                currentUrl = getIntent().getStringExtra("url");  //连接+参数
                originalUrl = currentUrl;
                if (!currentUrl.contains("?")) {
                    currentUrl += "?seatParam=1";
                } else {
                    if (currentUrl.endsWith("?")) {
                        currentUrl += "seatParam=1";
                    }
                }
                String accessToken = AppContext.getInstance().getLoginUser().getAccesstoken();
                currentUrl += "&token=" + (StringUtils2.isEmpty(accessToken) ? "" : accessToken)
                        + "&version=" + "9.2" + "&appversion=" + NetworkUtils.getVersionName()
                        + "&client=2";
                // studentstatus is appended only when the logged-in user has a non-empty status.
                if (!StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getStudentStatus())) {
                    currentUrl += "&studentstatus=" + AppContext.getInstance().getLoginUser().getStudentStatus();
                }
                LogUtils.debug("apptest", originalUrl);
                // Reads the single character after blxk_image= as the flag. For example,
                // blxk_image=1 gives 1, and blxk_image=12 also gives 1, because only one character
                // is taken. A non-numeric character leaves the flag at 0.
                if (currentUrl.contains("blxk_image=")) {
                    int starIndex = currentUrl.indexOf("blxk_image=");
                    if (starIndex > -1) {
                        String getIdString = currentUrl.substring(starIndex);
                        int firstBraceIndex = getIdString.indexOf("=");
                        String flagString = getIdString.substring(firstBraceIndex + 1, firstBraceIndex + 2);
                        if (!StringUtils2.isEmpty(flagString) && StringUtils2.isNumeric(flagString)) {
                            blxkImageFlag = Integer.valueOf(flagString);
                            LogUtils.debug("blxk_image", " ============= " + blxkImageFlag);
                        }
                    }
                } else {
                    blxkImageFlag = 0;
                }
                LogUtils.debug("test123url", originalUrl + "__" + currentUrl.contains("unreload=1"));
                if (currentUrl.contains("unreload=1")) {
                    skipAutoReload = true;
                }
            }
            // The error layout observes this screen's lifecycle, so it receives the lifecycle
            // events itself.
            getLifecycle().addObserver(mErrorLayout);
            // Order matters: the WebView gets its settings, clients and bridge before initView
            // starts the first load, and fonts are applied after the views are configured.
            configureWebView();
            initView();
            setCustomFonts();
            StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);

            // A logged-out user opening the shop URL from webUrlBean is sent to the login screen,
            // flagged as coming from the web, while this page still loads behind it.
            if (AppContext.getInstance().isLoggedIn() == false) {
                if (null != AppContext.getInstance().webUrlBean && getIntent().getStringExtra("url").equals(AppContext.getInstance().webUrlBean.getShop())) {
                    LogUtils.debug("loginaaa", "222");
                    Intent intent = new Intent(instance, LoginActivity.class);
                    intent.putExtra("isweb", true);
                    startActivity(intent);
                }
            }
            IntentFilter intentFilter = new IntentFilter("PAY_SUCESS");
            // The receiver requires the sender to hold the named permission, so other apps without
            // it cannot trigger PAY_SUCCESS() in the page.
            registerReceiver(payResultReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);
        }
        // The title view is hidden when the intent gave no title. The screen is then pushed onto
        // AppNavigator under that title text, and onDestroy pops it using the title showing at
        // that time.
        if (null != toolbarTitleTv) {
            titleBarParams = (ViewGroup.MarginLayoutParams) toolbarTitleTv.getLayoutParams();
            if (!StringUtils2.isEmpty(toolbarTitleTv.getText().toString())) {
                LogUtils.debug("00000000000", " ##################### " + toolbarTitleTv.getText().toString());
                toolbarTitleTv.setVisibility(View.VISIBLE);
            } else {
                LogUtils.debug("1111111111", " ##################### " + originalUrl);
                toolbarTitleTv.setVisibility(View.GONE);
            }
            AppNavigator.getInstance().pushActivityWithTitle(this, toolbarTitleTv.getText().toString());
        }

        setNavigationListener(drawerLayout);
    }

    /**
     * Cancels the pending recording timeout (message 3), so it cannot fire after the screen is
     * gone. It reports course continuation when needed, unregisters the payment receiver and tears
     * the WebView down. Any exception is swallowed, which also skips the remaining steps in the
     * try block.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeMessages(3);
        LogUtils.debug("onDestroy", " ##################### " + (null != toolbarTitleTv ? toolbarTitleTv.getText().toString() : ""));
        AppNavigator.getInstance().finishActivity(this, null != toolbarTitleTv ? toolbarTitleTv.getText().toString() : "");
        try {
            if (needsCourseExit) {
                long endTime = System.currentTimeMillis();
                long diffMillis = endTime - startTime;
                // The lifetime check uses the static startTime. For example, a screen opened
                // 1,600,000 ms ago passes the 1,500,000 ms threshold and triggers the report,
                // while one opened 20 minutes ago does not.
                if (diffMillis > 1500000L) {
                    // instance is still set at this point, because it is only cleared at the end
                    // of this block.
                    ServerApi.continueVideoCourse(WebViewActivity.instance, new ResponseCallback2() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.info("onError" + e.toString());
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.info("onResponse===" + response);
                        }
                    });
                }
            }
            unregisterReceiver(payResultReceiver);
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
            // The WebView is detached from rootLayout before destroy() and then dropped, along
            // with the static instance, so later handler or bridge code finds null references.
            mWebView.clearHistory();
            rootLayout.removeView(mWebView);

            mWebView.destroy();
            rootLayout = null;
            mWebView = null;
            instance = null;
        } catch (Exception e) {
        }
    }

    /**
     * The back key follows the same order as the left arrow: evaluation mode, landscape, open
     * bottom input, page-controlled back, then WebView history or finish. Evaluation mode returns
     * false, and every other back path returns true to consume the key.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLevelEvaluation) {
                LogUtils.debug("keyback", "1111");
                if (mErrorLayout.getErrorState() != 1) {
                    if (null != mWebView) {
                        mWebView.loadUrl("javascript:bottomBack()");
                    }
                } else {
                    finish();
                }
                return false;
            } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                clearFullscreenFlag();
            } else {
                LogUtils.debug("keyback", "2222");
                if (cancleView.getVisibility() == View.VISIBLE) {
                    LogUtils.debug("keyback", "3333");
                    bottomEditLayout.setVisibility(View.INVISIBLE);
                    cancleView.setVisibility(View.INVISIBLE);
                    bottomCotentEdit.setText("");
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                } else if (!controlBack) {
                    LogUtils.debug("keyback", "444");
                    if (null != mWebView && mWebView.canGoBack()) {
                        LogUtils.debug("keyback", "55");
                        returnFromPager = true;
                        mWebView.goBack();
                    } else {
                        LogUtils.debug("keyback", "777");
                        finish();
                    }
                } else {
                    LogUtils.debug("keyback", "66");
                    mWebView.loadUrl("javascript:BL_BACK('false')");
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Pauses the WebView and records wasPaused, so that onResume reloads the page. In evaluation
     * mode the page is also told to stop its audio with audioStop().
     */
    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (null != mWebView) {
                mWebView.onPause();
            }
        }
        if (isLevelEvaluation) {
            if (null != mWebView) {
                mWebView.loadUrl("javascript:audioStop()");
            }
        }
    }

    /**
     * Request codes 1013, 1014 and 1015 form a chain before video recording. Each grant checks
     * what is still missing and requests the next set, and startVideoRecord runs only when nothing
     * is missing. For example, a grant for 1013 with audio missing requests 1015; that grant, with
     * the camera set missing, requests 1014; once audio and storage are both present, the 1014
     * grant starts recording. Any denial stops the chain with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.debug("444test", "result");
        switch (requestCode) {
            case 1013:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.audioStoragePermissions,
                                1015);
                    } else if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.cameraAudioStoragePermissions,
                                1014);
                    } else {
                        MediaUploadHelper.getInstance().startVideoRecord();
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法使用存储功能");
                }
                break;
            case 1014:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.audioStoragePermissions,
                                1015);
                    } else if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.storagePermissions,
                                1013);
                    } else {
                        MediaUploadHelper.getInstance().startVideoRecord();
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法打开相机");
                }
                break;
            case 1015:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.cameraAudioStoragePermissions)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.cameraAudioStoragePermissions,
                                1014);
                    } else if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.storagePermissions)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.storagePermissions,
                                1013);
                    } else {
                        MediaUploadHelper.getInstance().startVideoRecord();
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法录制音频");
                }
                break;
            // Code 1016 opens the image picker once its grant arrives.
            case 1016:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MediaUploadHelper.getInstance().pickImage();
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法访问相册");
                }
                break;
            // Codes 1017 and 1018 chain the same way before taking a photo. Each grant checks the
            // other permission set and requests it if missing, and takePhoto runs when both are
            // present.
            case 1017:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.storagePermissions)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.storagePermissions,
                                1018);
                    } else {
                        MediaUploadHelper.getInstance().takePhoto();
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法进行拍照");
                }
                break;

            case 1018:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.cameraAudioStoragePermissions)) {
                        ActivityCompat.requestPermissions(WebViewActivity.this, PermissionManager.cameraAudioStoragePermissions,
                                1017);
                    } else {
                        MediaUploadHelper.getInstance().takePhoto();
                    }
                } else {
                    CommonBaseApplication.showShortBottomToast("权限被禁止，无法使用存储功能");
                }
                break;

            // Code 3 answers the page's pending permissionCallback with 'true'. On denial the page
            // receives no call at all.
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.debug("aaabbcc", "444" + permissionCallback);
                            mWebView.loadUrl("javascript:" + permissionCallback + "('true')");
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Restores the WebView's pages and history from the Bundle written by onSaveInstanceState.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    /**
     * After a pause, the WebView resumes and, when a URL is known and unreload=1 was not given,
     * the page reloads 300 ms later behind the loading overlay. The first resume after onCreate
     * skips this because wasPaused is still false. A pending payment toast is shown once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (instance == null) {
            instance = this;
        }
        if (wasPaused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (null != mWebView) {
                    mWebView.onResume();
                }
            }

            if (mWebView != null && !StringUtils2.isEmpty(currentUrl) && !skipAutoReload) {
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        mWebView.reload();
                    }
                }, 300);
            }
        }
        if (pendingPayRefresh) {
            AppContext.getInstance().showToast(null, 5000, true);
            pendingPayRefresh = false;
        }
        wasPaused = false;
    }

    /**
     * Writes the WebView's state into the same Bundle that onRestoreInstanceState reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Save the state of the webview so it'll keep the current page and history after orientation change
        mWebView.saveState(outState);
    }

    /**
     * Reopens this screen for the logged-in user, so that the new instance appends the new token
     * to the URL. A non-empty url argument replaces originalUrl first. When no user is logged in,
     * nothing happens.
     */
    public void reLoadLoginData(String url) {
        if (AppContext.getInstance().isLoggedIn()) {
            if (!StringUtils2.isEmpty(url)) {
                originalUrl = url;
            }
            finish();
            Intent intent = new Intent();
            intent.putExtra("url", originalUrl);
            intent.setClass(activityRef, WebViewActivity.class);
            activityRef.startActivity(intent);
        }
    }

    /**
     * Shows msgHtml in a header-less common dialog with one confirm button that does nothing
     * beyond closing. CommonDialog.widthMode is static, so it is set to 0 before each dialog is
     * created.
     */
    public void showMsg(String title, String msgHtml, String errorMsg) {

        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.setHtmlMessage(msgHtml);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setSinglePositiveButton("确定", null);
        dialog.show();
    }

    /**
     * Asks the server for the evaluation page. Code 0 with a non-empty data string becomes both
     * originalUrl and, with query parameters appended, currentUrl, which is then loaded. Every
     * other outcome shows the error layout and forces the title bar visible.
     */
    private void loadPracticeUrl() {
        ServerApi.evaluationUrl(this, evaluationId + "", classId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("获取练习的URL onError", " == " + e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (!showTitleBar) {
                    titleBarLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("获取练习的URL onResponse", " == " + response);
                if (!StringUtils2.isEmpty(response)) {
                    CodeMessageBean resultBean = JsonParser.parseResultCode(response);
                    if (null != resultBean) {
                        int code = resultBean.getCode();
                        if (code == 0) {
                            try {
                                JSONObject json = new JSONObject(response);
                                currentUrl = json.optString("data");
                                if (!StringUtils2.isEmpty(currentUrl)) {
                                    originalUrl = currentUrl;
                                    // Unlike onCreate, only a URL without ? receives seatParam=1.
                                    // For example, a URL ending in ? becomes ?&token=..., and a
                                    // URL with ?a=1 becomes ?a=1&token=....
                                    if (!currentUrl.contains("?")) {
                                        currentUrl += "?seatParam=1";
                                    }
                                    String accessToken = AppContext.getInstance().getLoginUser().getAccesstoken();
                                    currentUrl += "&token=" + (StringUtils2.isEmpty(accessToken) ? "" : accessToken)
                                            + "&version=" + "9.2" + "&appversion=" + NetworkUtils.getVersionName()
                                            + "&client=2";
                                    LogUtils.debug("请求到的联系的URL为 ", originalUrl);
                                    mWebView.loadUrl(currentUrl);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                    if (!showTitleBar) {
                                        titleBarLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("解析response", "解析Result json失败", e);
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (!showTitleBar) {
                                    titleBarLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Whether or not ServerApi.handleErrorCode handles the code, the
                            // screen ends in the same error state; the call may still act on the
                            // code itself.
                            if (ServerApi.handleErrorCode(instance, resultBean.getCode(), resultBean.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (!showTitleBar) {
                                    titleBarLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (!showTitleBar) {
                                    titleBarLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (!showTitleBar) {
                            titleBarLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (!showTitleBar) {
                        titleBarLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Turns on JavaScript, DOM storage and autoplay, and turns off file access and saving
     * passwords. It picks the cache mode from the network state at this moment, adds the
     * /blyxClient user-agent suffix, installs both clients and the bridge, and removes the named
     * system interfaces.
     */
    @TargetApi(21)
    private void configureWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView content is turned on for all builds that run on API 19
            // or later.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        cookieManager = CookieManager.getInstance();

        WebSettings settings = mWebView.getSettings();    //获得WebSettings类
        settings.setJavaScriptEnabled(true);       //设置mWebView是否支持与js互相调用
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setTextZoom(100);
        // The cache mode is chosen once, here. Online, every load bypasses the cache; offline,
        // cached copies are used first. A change of connectivity later does not update it.
        if (NetworkUtils.isNetworkAvailable()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     //设置缓存模式

        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAllowFileAccess(false);  //禁止访问文件
        settings.setBuiltInZoomControls(true); //设置是否支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕适合尺寸
        settings.setSavePassword(false);      //设置不保存密码
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setPluginState(WebSettings.PluginState.ON);//是否允许加载插件（比如flash）
            settings.setDisplayZoomControls(false);

        }

        // The suffix is appended to the device's default user agent, so page scripts can detect
        // this app through navigator.userAgent.
        String userAgent = mWebView.getSettings().getUserAgentString();
        userAgent = userAgent + "/blyxClient";
        mWebView.getSettings().setUserAgentString(userAgent);

        mWebView.setWebViewClient(pageClient);
        mWebView.setWebChromeClient(new CustomViewChromeClient());

        mWebView.getSettings().setJavaScriptEnabled(true);  // js与java交互接口
        // From API 17, only methods marked @JavascriptInterface are callable from the page, so
        // only the annotated bridge methods are reachable as blyxClient.*. The bridge is added for
        // every page the WebView loads, whatever its host.
        jsInterface = new BLYXJavaScriptInterface();
        mWebView.addJavascriptInterface(jsInterface, "blyxClient");

        // The scroll callbacks only log positions.
        mWebView.setOnScrollChangeListener(new MyWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                LogUtils.debug("testscrow2", "__" + l + "___" + t + "__" + oldl + "__-" + oldt);
            }

            @Override
            public void onScrollStart(int l, int t, int oldl, int oldt) {
                LogUtils.debug("testscrow1", "__" + l + "___" + t + "__" + oldl + "__-" + oldt);
            }

            @Override
            public void onScrollEnd(int l, int t, int oldl, int oldt) {
                LogUtils.debug("testscrow3", "__" + l + "___" + t + "__" + oldl + "__-" + oldt);
            }
        });

        // 移除系统注入的 JS 接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Undoes setFullscreenFlag and also clears FLAG_LAYOUT_NO_LIMITS. It is called wherever the
     * screen returns to portrait after full-screen video.
     */
    private void clearFullscreenFlag() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void setFullscreenFlag() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Hands the finished page and its URL to AppContext.injectImageJs.
     */
    private void initPageScripts(WebView view, String url) {
        AppContext.injectImageJs(url, view);
    }

    /**
     * Reuses the birthday dialog layout as a plain message box. The input, cancel button and
     * divider are hidden, the message goes into the birthday text view, and only OK remains.
     * Tapping outside does not close it.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this, R.style.alert_dialog_style);
        final AlertDialog alertDialog = builder2.create();
        View mdialogView = (LayoutInflater.from(this)).inflate(R.layout.edit_alert_corner_dialog, null);
        alertDialog.setView(mdialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = StringUtils2.dp2px(this, 268);
        lp.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(lp);

        TextView birthdayTv = alertDialog.findViewById(R.id.birthday_tv);
        birthdayTv.setBackground(null);
        birthdayTv.setGravity(Gravity.CENTER);
        birthdayTv.setSingleLine(false);
        birthdayTv.setText(message);
        TextView commitBtn = (TextView) alertDialog.findViewById(R.id.btn_ok);
        TextView cancleBtn = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        EditText messageTv = (EditText) alertDialog.findViewById(R.id.alert_message);
        messageTv.setVisibility(View.GONE);
        cancleBtn.setVisibility(View.GONE);
        View dividerView = (View) alertDialog.findViewById(R.id.buttton_divide_view);
        dividerView.setVisibility(View.GONE);

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TypefaceManager.getInstance(this).applyTypeface(commitBtn);
        TypefaceManager.getInstance(this).applyTypeface(cancleBtn);
        TypefaceManager.getInstance(this).applyTypeface(birthdayTv);
        TypefaceManager.getInstance(this).applyTypeface(messageTv);
    }

    /**
     * Collects a birthday and a name for an order. Tapping the birthday text opens the date
     * picker, and OK with an empty birthday shows the tip. Otherwise, when online, the date text
     * is turned into dash form and createOrder is called. The dialog closes after OK in both the
     * online and the offline case.
     */
    private void showBirthdayDialog(String activityId) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this, R.style.alert_dialog_style);
        final AlertDialog alertDialog = builder2.create();
        View mdialogView = (LayoutInflater.from(this)).inflate(R.layout.edit_alert_corner_dialog, null);
        alertDialog.setView(mdialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = StringUtils2.dp2px(this, 288);
        lp.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(lp);

        TextView birthdayTv = alertDialog.findViewById(R.id.birthday_tv);
        TextView tipsTv = alertDialog.findViewById(R.id.tips_tv);

        TextView commitBtn = (TextView) alertDialog.findViewById(R.id.btn_ok);
        TextView cancleBtn = (TextView) alertDialog.findViewById(R.id.btn_cancel);
        EditText messageTv = (EditText) alertDialog.findViewById(R.id.alert_message);
        birthdayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(instance);
                birthdayPickerDialog.setCanceledOnTouchOutside(true);
                birthdayPickerDialog.show();
                birthdayPickerDialog.setListener(new BirthdayPickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String selectyear, String selectmouth, String selectday) {
                        birthdayTv.setText(selectyear + selectmouth + selectday);
                        tipsTv.setVisibility(View.GONE);
                    }
                });

            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps on OK are ignored, which prevents duplicate orders.
                if (ClickUtils.isFastClick(v.getId())) return;
                if (birthdayTv != null && StringUtils2.isEmpty(birthdayTv.getText().toString())) {
                    tipsTv.setVisibility(View.VISIBLE);
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        if (messageTv != null && null != birthdayTv) {
                            String people = messageTv.getText().toString();
                            String birthday = birthdayTv.getText().toString();
                            LogUtils.debug("people", " HHHHHHHHHH == " + people);
                            LogUtils.debug("birthday", " HHHHHHHHHH == " + birthday);
                            // The picker's text is concatenated as year, month and day. For
                            // example, Y年M月D日 becomes Y-M-D: the year and month characters turn
                            // into dashes and the day character is dropped.
                            birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
                            LogUtils.debug("birthday111111", " HHHHHHHHHH == " + birthday);
                            createOrder(activityId, people, birthday);
                        }

                    } else {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络设置");
                    }
                    alertDialog.dismiss();
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TypefaceManager.getInstance(this).applyTypeface(commitBtn);
        TypefaceManager.getInstance(this).applyTypeface(cancleBtn);
        TypefaceManager.getInstance(this).applyTypeface(birthdayTv);
        TypefaceManager.getInstance(this).applyTypeface(messageTv);
    }


    /**
     * Shows the loading overlay and sets the cached cookie string from AppContext for the given
     * URL in the WebView's CookieManager.
     */
    protected void syncCookies(WebView webView, String url) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        cookieManager.setCookie(url, AppContext.getInstance().getCacheValue("garvafen_cookie"));
    }

    protected void onPageHook(WebView webView, String url) {
    }

    protected void onPageIcon(WebView webView, Bitmap bitmap) {
    }

    /**
     * Runs on every finished page, called from onPageFinished. It records the URL, updates back
     * handling and the title according to projectType, reloads the page after a back navigation,
     * and settles the error layout and title bar. The title shown before this page is captured
     * first and used afterwards for visibility and for AppNavigator, so those follow the previous
     * title, not this page's title.
     */
    protected void onUrlFinished(WebView view, String URL) {
        String lastTitle = null != toolbarTitleTv ? toolbarTitleTv.getText().toString() : "";
        LogUtils.debug("lastTitle", " --------- " + lastTitle);
        // From here on, retries and refreshes target the page that just finished.
        currentUrl = URL;
        LogUtils.debug("instance", " ========= " + instance);
        LogUtils.debug("onUrlFinished title", " ========= " + view.getTitle());
        if (StringUtils2.isEmpty(projectType)) {
            controlBack = false;
            if (null != instance) {
                if (autoTitle) {
                    // Titles starting with http are skipped; those are URLs the WebView shows when
                    // a page has no title.
                    if (!StringUtils2.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                        toolbarTitleTv.setText(view.getTitle());
                    }
                }
                getPagerPath(true);
            }
        } else {
            // For project LBK the page handles back itself and the toolbar title is left
            // untouched.
            if (projectType.equals("LBK")) {
                controlBack = true;
            } else {
                controlBack = false;
                if (null != instance && null != toolbarTitleTv) {
                    if (autoTitle) {
                        if (!StringUtils2.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                            toolbarTitleTv.setText(view.getTitle());
                        }
                    }
                    getPagerPath(true);
                }
            }
        }
        if (autoTitle) {
            if (null != toolbarTitleTv && !StringUtils2.isEmpty(lastTitle)) {
                toolbarTitleTv.setVisibility(View.VISIBLE);
            } else {
                if (null != toolbarTitleTv) {
                    toolbarTitleTv.setVisibility(View.GONE);
                }
            }
        }

        LogUtils.debug("onUrlFinished", " ########### isControBack = " + controlBack);
        LogUtils.debug("currentTitle", " --------- " + view.getTitle());
        // After going back, the previous page is reloaded once unless the navigation was marked by
        // a hit-test result. Both flags are then cleared, so the next finished page does not
        // reload.
        if (returnFromPager && null != mWebView) {
            LogUtils.debug("isPagerFinished", " --------- " + returnFromPager);
            LogUtils.debug("hitTestResult", " --------- " + hitTestPending);
            if (!hitTestPending) {
                mWebView.reload();
            }
            returnFromPager = false;
            hitTestPending = false;
        }
        if (view.getTitle().equals("贝乐Mall") && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {
            sendGoodsTv.setVisibility(View.GONE);
        } else {
            sendGoodsTv.setVisibility(View.GONE);
        }
        // In error-layout state 1 the title bar stays visible. Otherwise the overlay is hidden and
        // a bar the page asked to hide is hidden again.
        if (mErrorLayout.getErrorState() == 1) {
            if (!showTitleBar) {
                titleBarLayout.setVisibility(View.VISIBLE);
            }

        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!showTitleBar) {
                titleBarLayout.setVisibility(View.GONE);
            }

        }
        // Message 11 stops the refresh icon's animation 500 ms after each finished page.
        uiHandler.sendEmptyMessageDelayed(11, 500);
        // The cache-miss decision comes last and overrides the layout set above. A recorded cache
        // miss ends with the error layout even though a page finished.
        if (cacheMissError) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        cacheMissError = false;
        if (null != instance) {
            AppNavigator.getInstance().updateTitle(lastTitle);
            LogUtils.debug("getActivityAllTitlePath 888888", " ##################### " + AppNavigator.getInstance().getAllTitlePath());
        }
    }

    /**
     * Shows a wait dialog and creates the order on the server. Code 0 opens OrderPayActivity with
     * the returned order number. Other codes are first offered to ServerApi.handleErrorCode, and
     * only an unhandled code shows the server's message. Network errors and malformed JSON end in
     * showErrorDialog.
     */
    private void createOrder(String activityId, String realName, String birthday) {
        _isVisible = true;
        showWaitDialog(R.string.progress_create_order);
        ServerApi.createHappyTalkOrder(this, activityId, realName, birthday, new ResponseCallback2() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onError(Call call, Exception e) {
                LogUtils.debug("生成订单 onError", " == " + e.getMessage());
                hideWaitDialog();
                showErrorDialog("请求失败，请稍后重试！");
            }

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResponse(String response) {
                LogUtils.debug("生成订单 onResponse", " == " + response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    CreateOutherOrderBean bean = gson.fromJson(response, CreateOutherOrderBean.class);
                    if (null != bean && bean.getCode() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", bean.getData().getOrder_sn());
                        intent.setClass(WebViewActivity.this, OrderPayActivity.class);
                        startActivity(intent);
                    } else {
                        if (null == bean || !ServerApi.handleErrorCode(instance, bean.getCode(), bean.getMessage(), response)) {
                            showErrorDialog(bean.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    showErrorDialog(e.getMessage());
                }
            }
        });
    }

    /**
     * An empty URL shows a poster or image failure toast, depending on shareposter, and hides the
     * wait dialog. Otherwise a PosterSaveTask with a file name of the current milliseconds plus
     * .png runs on the shared thread pool.
     */
    private void saveShareImage(String shareImgUrl, boolean shareposter) {
        LogUtils.debug("shareImgUrl", shareImgUrl);
        if (StringUtils2.isEmpty(shareImgUrl)) {
            String content = shareposter ? "海报生成失败，请稍后重试!" : "图片不存在";
            CommonBaseApplication.showShortBottomToast(content);
            hideWaitDialog();
            return;
        }
        String downSosshareImg = System.currentTimeMillis() + ".png";
        PosterSaveTask task = new PosterSaveTask(this, shareImgUrl, downSosshareImg, shareposter);
        ThreadPool.executor.execute(task);
    }

    // 将已保存的图片登记到系统相册并通知媒体扫描
    void saveToAlbum(String dir, String fileName) {
        // Runs on the thread pool. It inserts a MediaStore row whose data path joins dir and
        // fileName directly, then broadcasts a media scan for that file. The toast and the dialog
        // changes are posted back with runOnUiThread, because they must run on the main thread.
        ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info("mySaveFileName===========" + dir + fileName);
                    LogUtils.info("name0===========" + fileName);
                    ContentValues values = new ContentValues();
                    ContentResolver contentResolver = getContentResolver();
                    values.put("_data", dir + fileName);
                    values.put("title", fileName);
                    values.put("mime_type", "image/png");
                    values.put("_display_name", fileName);
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    File file = new File(dir + fileName);
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    sendBroadcast(intent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitDialog();
                            CommonBaseApplication.showShortBottomToast("保存成功");
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WebViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            hideWaitDialog();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Exposed to page JavaScript as blyxClient. The WebView calls its annotated methods on a
     * background thread, so many branches post view work with runOnUiThread or a main-looper
     * Handler. Its fields keep values from the latest bridge call for runnables that read them
     * later.
     */
    @SuppressLint("ParcelCreator")
    class BLYXJavaScriptInterface implements Parcelable {
        private String shareTitle;
        private String shareContent;
        private String shareIconUrl;
        private String pendingText;
        private int shareType = 1;
        private boolean showTitleFlag;

        /**
         * Gives posted runnables direct access to the enclosing activity's fields.
         */
        final WebViewActivity getOuterActivity() {
            return WebViewActivity.this;
        }

        /**
         * Shows a preview popup for one image, anchored to the share button. It is posted to the
         * main looper because the bridge thread cannot touch views; an empty URL does nothing.
         */
        @JavascriptInterface
        public void openImage(String imgUrl) {
            LogUtils.debug("图片地址 =========== ", imgUrl);
            if (!StringUtils2.isEmpty(imgUrl)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PicturePreviewPopup.getInstance().showPreview(instance, shareBtn, imgUrl);
                    }
                });
            }
        }

        /**
         * Receives every image URL on the page and only logs them.
         */
        @JavascriptInterface
        public void openMultImage(String[] imgArray) {
            if (imgArray != null) {
                LogUtils.debug("网页中包含的所有图片的个数 =========== ", "" + imgArray.length);
                for (int i = 0; i < imgArray.length; ++i) {
                    LogUtils.debug("网页中包含的所有图片" + "[" + i + "] =========== ", imgArray[i]);
                }
            }
        }

        boolean fullFlag = true;
        List<Integer> selectedIds = new ArrayList<Integer>();
        private boolean enabled = true;

        /**
         * Sends an analytics event through MobclickAgent. With no openClassName, eventName is sent
         * as the label; otherwise a one-entry attribute map is sent instead.
         */
        @JavascriptInterface
        public void StatisticsOpenClass(String esValue, String eventName, String openClassName) {
            LogUtils.debug("eventId", " ----------- " + esValue);
            LogUtils.debug("eventName", " ----------- " + eventName);
            LogUtils.debug("openClassName", " ----------- " + openClassName);

            if (StringUtils2.isEmpty(openClassName)) {
                MobclickAgent.onEvent(activityRef, esValue, eventName);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("openClassName", eventName);
                MobclickAgent.onEvent(activityRef, esValue, map);
            }
        }

        /**
         * Returns app and device details to the page as a JSON string, using the same version and
         * client values as the URL parameters. If building the JSON throws, the page receives an
         * empty string.
         */
        @JavascriptInterface
        public String getAPPMessage() {
            String jsonString = "";
            try {
                JSONObject dataObj = new JSONObject();
                dataObj.put("version", "9.2");
                dataObj.put("appversion", NetworkUtils.getVersionName());
                dataObj.put("client", 2);
                dataObj.put("ostype", 2);
                dataObj.put("systemversion", DeviceUtils2.getSystemVersion(BaseApplication.appContext));
                dataObj.put("cellphone-model", DeviceUtils2.getDeviceBrand(BaseApplication.appContext) + " " + DeviceUtils2.getDeviceModel(BaseApplication.appContext));
                dataObj.put("devicetoken", AppContext.getInstance().getCacheValue("deviceToken"));
                dataObj.put("isPad", "" + NetworkUtils.isPad());
                jsonString = dataObj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonString;
        }

        /**
         * Returns the logged-in user's profile, including the access token, as a JSON string. It
         * does so only when the host of the page now loading equals originalUrl's host, ignoring
         * case. pageHost is read once into a local, so the check and the decision use the same
         * value. A mismatch, a null host or a null originalUrl returns an empty string, and a
         * logged-out user gets code 500 with a message and no data.
         */
        @JavascriptInterface
        public String getUserMessage() {   //获取用户信息
            String dataString = "";
            String host = pageHost;
            if (host == null || originalUrl == null || !host.equalsIgnoreCase(Uri.parse(originalUrl).getHost())) {
                return dataString;
            }
            JSONObject dataObj = new JSONObject();
            try {
                if (AppContext.getInstance().isLoggedIn()) {
                    User loginUser = AppContext.getInstance().getLoginUser();
                    dataObj.put("code", 0);
                    dataObj.put("message", "");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("student_id", loginUser.getStudent_id());
                    jsonObject.put("access_token", loginUser.getAccesstoken());
                    jsonObject.put("avatar", loginUser.getAvatar());
                    jsonObject.put("address", loginUser.getAddress());
                    jsonObject.put("phone", loginUser.getPhone());
                    jsonObject.put("ea_name", loginUser.getEa_name());
                    jsonObject.put("ea_pwd", loginUser.getEa_pwd());
                    jsonObject.put("school", loginUser.getSchool());
                    jsonObject.put("exp", loginUser.getExp());
                    jsonObject.put("sex", loginUser.getSex());
                    jsonObject.put("student_name", loginUser.getStudent_name());
                    jsonObject.put("age", loginUser.getAge());
                    jsonObject.put("diaplay_shop", loginUser.getDisplayShop());
                    jsonObject.put("full_exp", loginUser.getFull_exp());
                    jsonObject.put("game_level", loginUser.getGame_level());
                    jsonObject.put("game_levle_name", loginUser.getGame_level_name());
                    jsonObject.put("gold", loginUser.getGold());
                    jsonObject.put("level", loginUser.getLevel());
                    jsonObject.put("need_update_info", loginUser.getNeedUpdateInfo());
                    jsonObject.put("student_status", loginUser.getStudentStatus());
                    dataObj.put("data", jsonObject);
                } else {
                    dataObj.put("code", 500);
                    dataObj.put("message", "用户未登录");
                }
                dataString = dataObj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataString;
        }

        /**
         * Opens the login screen flagged as coming from the web, using instance as the Context.
         */
        @JavascriptInterface
        public void loginAPP() {
            LogUtils.debug("loginaaa", "111");
            Intent intent = new Intent();
            intent.putExtra("isweb", true);
            intent.setClass(instance, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        /**
         * Numbered action dispatcher for page scripts: type selects the action and params carries
         * its JSON. One Intent is created up front and filled by the branches that start screens.
         * Most branches swallow JSON errors and then go on with default values, and several post
         * results back through javascript: calls.
         */
        @JavascriptInterface
        public void bl_cam(int type, String params) {
            LogUtils.debug("bi_cam_type", " ========= " + type);
            LogUtils.debug("bi_cam_params", " ========= " + params);
            Intent intent = new Intent();
            switch (type) {
                case 1:   //去支付页面界面
                    // Fast repeated calls are dropped, and the raw params pass unchanged to
                    // OrderPayActivity together with the type.
                    if (ClickUtils.isFastClickType(1)) {
                        return;
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("params", params);
                    intent.setClass(activityRef, OrderPayActivity.class);
                    activityRef.startActivity(intent);
                    break;
                case 2:   //商品详情，编辑宝贝
                    // Opens the flea-market editor for the id in params; an empty id string still
                    // starts it.
                    if (StringUtils2.isEmpty(params) == false) {
                        try {
                            JSONObject json = new JSONObject(params);
                            String cid = json.optString("id");
                            intent.putExtra("isEditFlea", true);
                            intent.putExtra("fleaId", cid);
                            intent.setClass(activityRef, PublishFleaMarketActivity.class);
                            startActivity(intent);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                case 3:   //获取海报分享图路径
                    if (StringUtils2.isEmpty(params) == false) {
                        // The WebJSBean is kept in the field because uiHandler message 1 later
                        // needs its activity id. The poster request shows a wait dialog, and every
                        // failure path below hides it again.
                        webJsBean = new WebJSBean();
                        Gson gson = new Gson();
                        webJsBean = gson.fromJson(params, WebJSBean.class);
                        _isVisible = true;
                        showWaitDialog("海报生成中...");
                        ServerApi.publicPraiseShareImage(WebViewActivity.this, webJsBean.getActivityID(), webJsBean.getKey(), new ResponseCallback2() {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtils.debug("onError=========", e.getMessage());
                                CommonBaseApplication.showShortBottomToast("海报生成失败，请稍后重试!");
                                hideWaitDialog();
                            }

                            @Override
                            public void onResponse(String response) {
                                JSONObject json = null;
                                try {
                                    json = new JSONObject(response);
                                    LogUtils.debug("qrcodeurl", "11" + response);
                                    LogUtils.debug("qrcodeurl", "11");
                                    // code is compared as text because optString converts a
                                    // numeric 0 to the string 0. Success passes the qrcode_image
                                    // URL to saveShareImage in poster mode, which handles an empty
                                    // value.
                                    if (json.optString("code").equals("0")) {
                                        JSONObject jsonObject = json.getJSONObject("data");
                                        String qrcodeurl = jsonObject.optString("qrcode_image");
                                        LogUtils.debug("qrcodeurl", "" + qrcodeurl);
                                        saveShareImage(qrcodeurl, true);
                                    } else {
                                        CommonBaseApplication.showShortBottomToast("海报生成失败，请稍后重试!");
                                        hideWaitDialog();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    CommonBaseApplication.showShortBottomToast("海报生成失败，请稍后重试!");
                                    hideWaitDialog();
                                }
                            }
                        });
                    }
                    break;
                case 4:   //设置分享信息，生成订单
                    if (StringUtils2.isEmpty(params)) {
                        return;
                    }
                    webJsBean = new WebJSBean();
                    Gson gson = new Gson();
                    webJsBean = gson.fromJson(params, WebJSBean.class);
                    String aId = webJsBean.getActivityID();
                    // Type 3 orders need a birthday and a name first, so they go through
                    // showBirthdayDialog; other types pick a class in ChooseGoodClassActivity with
                    // the activity id.
                    if (webJsBean.getType() == 3) {
                        showBirthdayDialog(aId);
                    } else {
                        intent.putExtra("activityID", aId);
                        intent.setClass(WebViewActivity.this, ChooseGoodClassActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 5:   //分享网页
                    if (StringUtils2.isEmpty(params)) {
                        return;
                    }
                    LogUtils.debug("javascript111", shareUrl + "1");
                    LogUtils.debug("paramsGGG", params);
                    try {
                        JSONObject json = new JSONObject(params);
                        shareUrl = json.optString("url");
                        shareTitle = json.optString("title");
                        shareContent = json.optString("subtitle");
                        shareIconUrl = json.optString("thumb");
                        // optInt returns 0 when shareType is missing or not a number, and the next
                        // step turns 0 into 1. For example, params without shareType share with
                        // type 1.
                        shareType = json.optInt("shareType");
                        successCallback = json.optString("callback");
                        materialId = json.optString("material_id");
                        materialType = json.optString("material_type");

                        if (shareType == 0) {
                            shareType = 1;
                        }
                        activityRef.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (StringUtils2.isEmpty(shareContent)) {
                                    shareContent = "";
                                }

                                BLShareContentBean shareContentBean = new BLShareContentBean();
                                shareContentBean.setShareTargetType(6);
                                // Only when both material fields are present are they parsed as
                                // integers and the share marked for gold; otherwise addGold is
                                // false.
                                if (!StringUtils2.isEmpty(materialType) && !StringUtils2.isEmpty(materialId)) {
                                    shareContentBean.setMaterialType(Integer.parseInt(materialType));
                                    shareContentBean.setMaterialId(Integer.parseInt(materialId));
                                    shareContentBean.setAddGold(true);
                                } else {
                                    shareContentBean.setAddGold(false);
                                }
                                shareContentBean.setShareTitle(shareTitle);
                                shareContentBean.setShareContent(shareContent);
                                shareContentBean.setShareContentUrl(shareUrl);
                                shareContentBean.setShareIconUrl(shareIconUrl);
                                shareContentBean.setShareType(shareType);
                                ShareDialogManager.getInstance().showShareDialog(WebViewActivity.this, shareContentBean, new ResultCallback() {
                                    @Override
                                    public void OnBackResult(Object result, Object extra) {
                                        // result must be an Integer. Code 0 calls the page's
                                        // success callback with "true" or, without one, shows a
                                        // success toast. Other codes do nothing.
                                        if (result != null && (!StringUtils2.isEmpty(String.valueOf(result)) || !StringUtils2.isEmpty(String.valueOf(extra)))) {
                                            Integer resultCode = (Integer) result;
                                            if (resultCode == 0) {
                                                if (!StringUtils2.isEmpty(successCallback)) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mWebView.loadUrl("javascript:" + successCallback + "(\"true\")");
                                                        }
                                                    });
                                                } else {
                                                    CommonBaseApplication.showShortBottomToast("分享成功");
                                                }

                                            }
                                        }
                                    }

                                    @Override
                                    public void OnBackResult(boolean isSuccess, String errorStr, String netStr) {

                                    }
                                });
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:   //关闭当前界面
                    finish();
                    break;
                // Starts a payment for the page's order. If params cannot be parsed, orderSn stays
                // empty and payType keeps 1. If parsing succeeds but pay_type is missing,
                // optString gives an empty string, so the else branch below is taken.
                case 7:
                    String orderSn = "";
                    String payType = "1";
                    try {
                        JSONObject json = new JSONObject(params);
                        orderSn = json.optString("order_sn");   //String ：订单号
                        payType = json.optString("pay_type");

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    LogUtils.debug("payType", " ========== " + payType);
                    String finalPayType = payType;
                    // With code 0, pay type 1 passes the data string as order info to
                    // PayTask.payV2 on a new thread, and the result map returns to the main thread
                    // as uiHandler message 10. Any other pay type reads a data object into a
                    // PayReq and sends it through WXAPIFactory; nothing in this callback handles
                    // that path's outcome. A non-zero code goes to ServerApi.handleErrorCode.
                    ServerApi.pay(instance, orderSn, "" + payType, new ResponseCallback2() {
                        @Override
                        public void onError(Call call, Exception e) {
                            hideWaitDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.debug("H5获取支付的Charge response", " ========= " + response);
                            JSONObject json2 = null;
                            int code;
                            String message;
                            try {
                                json2 = new JSONObject(response);
                                code = json2.optInt("code");
                                message = json2.optString("message");
                                if (code == 0) {
                                    if (TextUtils.equals(finalPayType, "1")) {
                                        final String orderInfo = json2.optString("data");
                                        if (!StringUtils2.isEmpty(orderInfo)) {
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask(WebViewActivity.this);
                                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                                    Message msg = new Message();
                                                    msg.what = 10;
                                                    msg.obj = result;
                                                    uiHandler.sendMessage(msg);

                                                }
                                            };
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        } else {
                                            showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                                        }

                                    } else {
                                        JSONObject dataObj = json2.optJSONObject("data");
                                        if (null != dataObj) {//表示是正常调起支付
                                            PayReq req = new PayReq();
                                            // getString throws when any field is missing, and the
                                            // outer catch then only prints the stack trace; no
                                            // request is sent.
                                            req.appId = dataObj.getString("appid");
                                            req.partnerId = dataObj.getString("partnerid");
                                            req.prepayId = dataObj.getString("prepayid");
                                            req.nonceStr = dataObj.getString("noncestr");
                                            req.timeStamp = dataObj.getString("timestamp");
                                            req.packageValue = dataObj.getString("package");
                                            req.sign = dataObj.getString("sign");
                                            req.extData = "app data";
                                            LogUtils.debug("正常调起支付", " =========== 正常调起支付");
                                            WXAPIFactory.createWXAPI(WebViewActivity.this, "YOUR_WECHAT_APP_ID").sendReq(req);
                                        } else {
                                            showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                                        }
                                    }

                                } else {
                                    ServerApi.handleErrorCode(instance, code, message, response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    break;
                // Opens a confirm dialog. sure and cancel are read only when those words appear
                // anywhere in the raw params text, and the dialog's buttons depend on which
                // callback names are non-empty.
                case 8:
                    String msg = "";
                    String sureCallback = "";
                    String cancleCallback = "";
                    try {
                        JSONObject json = new JSONObject(params);
                        msg = json.optString("msg");
                        if (params.contains("sure")) {
                            sureCallback = json.optString("sure");
                        }
                        if (params.contains("cancel")) {
                            cancleCallback = json.optString("cancel");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showConfirmDialog(msg, sureCallback, cancleCallback);
                    break;
                // Applies page-wide settings. Title, back control, project, button type and
                // callback are read in that order, and any exception ends the step silently,
                // keeping the fields already assigned. pageTitle and controlBack are reset first,
                // so a failed parse leaves them empty and false.
                case 9:
                    pageTitle = "";
                    controlBack = false;
                    String title;
                    try {
                        JSONObject json = new JSONObject(params);
                        if (params.contains("project")) {
                            projectType = json.optString("project");
                        }
                        title = json.optString("title");
                        pageTitle = title;
                        controlBack = json.optBoolean("back");
                        // needsCourseExit latches on for one specific title and is never reset, so
                        // onDestroy checks the course time once it has been set.
                        if (title.equals("语法宝典")) {
                            needsCourseExit = true;
                        }
                        LogUtils.info("onDestroy哈哈哈1==" + needsCourseExit);
                        LogUtils.debug("isControBack", " ########### " + controlBack);

                        LogUtils.debug("buttontype", buttonType + "__");
                        buttonType = json.optInt("buttontype");
                        LogUtils.debug("buttontype", buttonType + "__");
                        rightButtonCallback = json.optString("callback");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The title is replaced only when non-empty, and the page path is
                                // refreshed with it. AppNavigator's stored title is updated only
                                // when the view ends up with visible text.
                                if (!StringUtils2.isEmpty(pageTitle) && null != instance && null != toolbarTitleTv) {
                                    toolbarTitleTv.setText(("" + pageTitle));
                                    getPagerPath(true);
                                    if (!StringUtils2.isEmpty(toolbarTitleTv.getText().toString())) {
                                        toolbarTitleTv.setVisibility(View.VISIBLE);
                                        AppNavigator.getInstance().updateTitle(toolbarTitleTv.getText().toString());
                                    } else {
                                        toolbarTitleTv.setVisibility(View.GONE);
                                    }
                                }
                                LogUtils.debug("getActivityAllTitlePath 444444", " ##################### " + AppNavigator.getInstance().getAllTitlePath());
                                if (buttonType == 1) {
                                    toolbarRightTv.setVisibility(View.GONE);
                                    shareBtn.setVisibility(View.VISIBLE);
                                    titleBarParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
                                    titleBarParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
                                } else if (buttonType == 2) {
                                    LogUtils.debug("refresh_visible", "444");
                                    toobarRefresh.setVisibility(View.GONE);
                                    toolbarRightTv.setVisibility(View.VISIBLE);
                                    toolbarRightTv.setText("发布宝贝");

                                    User user = null;
                                    if (AppContext.getInstance().isLoggedIn()) {
                                        user = AppContext.getInstance().getLoginUser();
                                    }
                                    // Publishing is enabled only for logged-in users whose student
                                    // status is not "2". Others see grey text with no click
                                    // listener.
                                    if (null != user && !user.getStudentStatus().equals("2")) {
                                        toolbarRightTv.setTextColor(Color.parseColor("#333333"));
                                        toolbarRightTv.setOnClickListener(instance);
                                    } else {
                                        toolbarRightTv.setTextColor(Color.parseColor("#aaaaaa"));
                                        toolbarRightTv.setOnClickListener(null);
                                    }
                                } else if (buttonType == 3) {
                                    LogUtils.debug("refresh_visible", "555");
                                    toobarRefresh.setVisibility(View.VISIBLE);
                                    toolbarRightTv.setVisibility(View.GONE);
                                } else {
                                    shareBtn.setVisibility(View.GONE);
                                    toolbarRightTv.setVisibility(View.GONE);
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                case 10:
                    // Opens the image pager. A missing urllist throws inside the try, which leaves
                    // the list empty, so nothing opens. For example, two URLs with index 1 open
                    // the second image; a missing index defaults to 0.
                    List<String> imagesList = new ArrayList<>();
                    int index = -1;
                    try {
                        JSONObject json = new JSONObject(params);
                        JSONArray jsonArray = json.optJSONArray("urllist");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            imagesList.add(jsonArray.getString(i));
                        }
                        index = json.optInt("index");
                    } catch (Exception e) {
                    }
                    if (imagesList.size() > 0 && index >= 0) {
                        ImagePagerActivity.startImagePagerActivity(instance, imagesList, index, null, "照片", 0,
                                0, 0, false);
                    }
                    break;
                // Hands params to uiHandler message 4, which starts the video player on the main
                // thread and expects result code 10 back in onActivityResult.
                case 11:
                    Message message = new Message();
                    message.what = 4;
                    Bundle bundle = new Bundle();
                    bundle.putString("params", params);
                    message.setData(bundle);
                    uiHandler.sendMessage(message);
                    break;
                // Starts a speech evaluation. It parses content, time in seconds, core type and
                // the page's function name, and returns with a toast when content is empty. The
                // page's function is called right away, refresh clicks are blocked until a result
                // arrives, and the evaluator is released and then configured again, so no earlier
                // session carries over.
                case 12:
                    String content = "";
                    String datatime = "";
                    String successcallback = "";
                    String coretype = "";
                    try {
                        JSONObject json = new JSONObject(params);
                        content = json.optString("content");  // 测评内容
                        datatime = json.optString("time");  // 录音时长
                        coretype = json.optString("coretype"); //  模式
                        successcallback = json.optString("func"); // 回调方法
                        if (StringUtils2.isEmpty(content)) {
                            CommonBaseApplication.showShortBottomToast("没有测评内容");
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exceptionh5", "e" + e.toString());
                    }

                    // The upload path is built from the student id, and the audio name is the md5
                    // of the content, so evaluating the same text again gives the same file name.
                    String audiofalsePathh5 = "upload/webclass/" + AppContext.getInstance().getLoginUser().getStudent_id();
                    String audioName = AudioNameUtils.md5(content);
                    String callbackH5 = successcallback;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:" + callbackH5 + "()");

                        }
                    });
                    toobarRefresh.setOnClickListener(null);
                    ChivoxEvaluator.getInstance(instance).release();
                    ChivoxEvaluator.getInstance(instance).setEvalType(coretype);
                    ChivoxEvaluator.getInstance(instance).setRank2(datatime);
                    ChivoxEvaluator.getInstance(instance).initEngine(content, audiofalsePathh5, audioName);
                    ChivoxEvaluator.getInstance(instance).setListener(new ChivoxCallback() {
                        @Override
                        public void ChivoxErrorCode(int errorCode, String error, String detailError) {
                            LogUtils.debug("ChivoxErrorCode", error + "__");
                            if (null == mWebView) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:dataCb(" + "" + ")");  //处理返回的数据
                                    hideWaitDialog();
                                    toobarRefresh.setOnClickListener(instance);
                                }
                            });
                        }

                        @Override
                        public void ChivoxSuccess(int errorCode, SpannableStringBuilder detailErrorBuffer, String errorBufferString, String mResultJson) {
                            LogUtils.debug("ChivoxSuccess", mResultJson + "__");
                            if (null == mWebView) {
                                return;
                            }
                            lastChivoxResult = errorBufferString;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = mResultJson.toString();
                                    mWebView.loadUrl("javascript:dataCb(" + result + ")");  //处理返回的数据
                                    hideWaitDialog();
                                    toobarRefresh.setOnClickListener(instance);
                                }
                            });
                        }
                    });
                    // When time parses to a positive number of seconds, message 3 stops the
                    // recording after that delay. For example, time 5 schedules message 3 after 5
                    // * 1000 = 5000 ms.
                    if (Integer.parseInt(datatime) > 0 && !StringUtils2.isEmpty(datatime)) {

                        message = new Message();
                        message.what = 3;
                        uiHandler.sendMessageDelayed(message, Integer.parseInt(datatime) * 1000);
                    }
                    break;
                // Manual stop. The page gets recordStopCB(), a wait dialog shows while the
                // evaluator scores, and the pending timeout is removed so message 3 does not stop
                // the recording a second time.
                case 13:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:recordStopCB()");
                        }
                    });
                    _isVisible = true;
                    showWaitDialog("测评中...");
                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    uiHandler.removeMessages(3);

                    break;
                // Plays the last evaluation result. On completion the page's audiostop() is called
                // on the UI thread.
                case 14:
                    if (StringUtils2.isEmpty(lastChivoxResult)) {
                        CommonBaseApplication.showShortBottomToast("播放失败");
                        return;
                    }
                    AudioPlayer.getInstance().playUrlWithIcon(lastChivoxResult, null, 0);
                    AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
                        @Override
                        public void onCompletion() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.loadUrl("javascript:audiostop()");
                                }
                            });
                        }

                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {

                        }

                        @Override
                        public void onPlayProgress(int percentProgress) {

                        }
                    });
                    break;
                case 15:
                    AudioPlayer.getInstance().stop();
                    break;
                // Plays a sound effect only when audioname exactly matches one of the six bundled
                // file names. The completion listener is set on SoundPlayer's mediaPlayer after
                // play() and calls audioEffectCB() in the page. Any other name is only logged.
                case 16:
                    String[] effectSoundFileArr = {"bl_audio_completion.mp3", "bl_audio_right.mp3", "bl_audio_star1.mp3", "bl_audio_star2.mp3", "bl_audio_star3.mp3", "bl_audio_wrong.mp3"};
                    String auname = "";

                    try {
                        JSONObject json = new JSONObject(params);
                        auname = json.optString("audioname");
                    } catch (Exception e1) {
                    }

                    boolean isSetRight = false;
                    for (int i = 0; i < 6; i++) {     //播放一些特殊的音效 在web页面播放
                        if (auname.equals(effectSoundFileArr[i])) {
                            isSetRight = true;
                        }
                    }
                    if (isSetRight) {
                        SoundPlayer.getInstance().play(instance, auname);   //播放音效
                        SoundPlayer.getInstance().mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != mWebView) {
                                            mWebView.loadUrl("javascript:audioEffectCB()");
                                        }
                                    }
                                });
                            }
                        });

                    } else {
                        LogUtils.debug("bl_cam_type16", isSetRight + "__" + params);
                    }
                    break;
                case 17:
                    AudioPlayerManager.releaseAll();
                    break;
                // Cancels an evaluation: refresh clicks come back, the timeout message is removed,
                // and the evaluator is stopped and released before the dialog is hidden.
                case 18:
                    toobarRefresh.setOnClickListener(instance);
                    uiHandler.removeMessages(3);
                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    ChivoxEvaluator.getInstance(instance).release();
                    hideWaitDialog();
                    break;
                // Opens the bottom input. pendingText and rightButtonCallback are reset first, so
                // malformed params give an empty hint and an empty callback. The hint text is set
                // to an absolute size of 15dp and the keyboard is toggled. Publish later sends the
                // typed text to rightButtonCallback.
                case 19:      //是否弹起底部输入框
                    pendingText = "";
                    rightButtonCallback = "";
                    try {
                        JSONObject json = new JSONObject(params);
                        pendingText = json.optString("text");
                        rightButtonCallback = json.optString("callback");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomEditLayout.setVisibility(View.VISIBLE);
                            cancleView.setVisibility(View.VISIBLE);
                            getOuterActivity().bottomCotentEdit.setHint(pendingText);
                            bottomEditLayout.setOnClickListener(null);
                            SpannableString ss = new SpannableString(pendingText);//定义hint的值
                            //设置hint   内容大小
                            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
                            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            bottomCotentEdit.setHint(ss);
                            bottomEditLayout.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, 0);
                        }
                    });
                    break;
                case 20:
                    // Shows or hides the native title bar. The default true survives only when the
                    // JSON fails to parse; valid JSON without show gives false from optBoolean and
                    // hides the bar.
                    showTitleFlag = true;
                    try {
                        JSONObject json = new JSONObject(params);
                        showTitleFlag = json.optBoolean("show");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!showTitleFlag) {
                                titleBarLayout.setVisibility(View.GONE);
                            } else {
                                titleBarLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    break;
                // Checks the reversed audio and storage permission set. When it is incomplete,
                // PermissionManager requests it and the page waits for the answer in
                // onRequestPermissionsResult; when it is complete, the page's callback gets 'true'
                // immediately.
                case 21:
                    permissionCallback = "";
                    LogUtils.debug("aaabbcc", "111");
                    try {
                        JSONObject json = new JSONObject(params);
                        permissionCallback = json.optString("callback");
                        LogUtils.debug("aaabbcc222", "222" + permissionCallback);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        LogUtils.debug("aaabbcc44", "44" + e2.toString());
                    }
                    LogUtils.debug("aaabbcc333", "333" + permissionCallback + instance + "___" + PermissionManager.getInstance(instance).checkPermission(Manifest.permission.RECORD_AUDIO));
                    if (!PermissionManager.getInstance(instance).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                        PermissionManager.getInstance(instance).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("aaabbcc", "444" + permissionCallback);
                                mWebView.loadUrl("javascript:" + permissionCallback + "('true')");
                            }
                        });
                    }
                    break;
                // Opens login for another project, passing the project name and index URL. Either
                // key missing leaves both values empty, because getString throws inside the try.
                case 22:
                    String projectTypelbk = "";
                    String indexUrl = "";
                    try {
                        JSONObject json = new JSONObject(params);
                        projectTypelbk = json.getString("project");
                        indexUrl = json.getString("index_url");
                    } catch (Exception e) {
                    }
                    intent.putExtra("isweb", true);
                    intent.putExtra("index_url", indexUrl);
                    intent.putExtra("LBK", projectTypelbk);
                    intent.setClass(instance, LoginActivity.class);
                    startActivity(intent);
                    break;
                // Opens material from the page. Type "video" maps to 1 and any other type to 2,
                // and the values go to uiHandler message 0. A missing name, url or type makes
                // getString throw, so nothing opens; an empty url returns early.
                case 23:
                    try {
                        JSONObject json = new JSONObject(params);
                        String materialName = json.getString("name");
                        String materialPath = json.getString("url");
                        String materialType = json.getString("type");
                        if (StringUtils2.isEmpty(materialPath)) {
                            return;
                        }
                        String materialTypeLock = materialType.equals("video") ? "1" : "2";
                        Message lockMessage = new Message();
                        Bundle lockBundle = new Bundle();
                        lockBundle.putString("title", materialName);
                        lockBundle.putString("url", materialPath);
                        lockBundle.putString("type", materialTypeLock);
                        lockMessage.setData(lockBundle);
                        lockMessage.what = 0;
                        uiHandler.sendMessage(lockMessage);
                    } catch (Exception e) {
                        LogUtils.debug("webviewtest", e.toString());
                    }
                    break;
                // BtnStatus true shows Btntext as the right button, hides the refresh icon and
                // stores the target URL; false restores the refresh icon. A missing BtnStatus
                // throws inside the try, so nothing changes.
                case 24: {
                    try {
                        JSONObject json = new JSONObject(params);
                        Boolean btnStatus = json.getBoolean("BtnStatus");
                        if (btnStatus) {
                            String btnText = json.getString("Btntext");
                            rightButtonUrl = ApiHelper.getBaseUrl() + json.getString("infoUrl");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (btnStatus) {
                                        toolbarRightTv.setText(btnText);
                                        LogUtils.debug("refresh_visible", "6666");
                                        toobarRefresh.setVisibility(View.GONE);
                                        toolbarRightTv.setVisibility(View.VISIBLE);
                                        toolbarRightTv.setOnClickListener(WebViewActivity.this);
                                        toolbarRightTv.setOnClickListener(instance);
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toolbarRightTv.setVisibility(View.GONE);
                                    toobarRefresh.setVisibility(View.VISIBLE);
                                    LogUtils.debug("refresh_visible", "777");
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                // Stores true under the page's KeyName in AppContext; case 27 reads it back.
                case 26:
                    try {
                        JSONObject json = new JSONObject(params);
                        String projectTypelbk1 = json.optString("KeyName");
                        AppContext.getInstance().putBoolean(projectTypelbk1, true);
                        LogUtils.debug("keyname", projectTypelbk1);
                    } catch (Exception e) {
                    }
                    break;
                // Answers the page's callback with the flag stored under KeyName by case 26,
                // default false. For example, after case 26 with KeyName k, a later case 27 with k
                // calls the callback with 'true'; an unknown key gives 'false'.
                case 27:
                    permissionCallback = "";
                    String keyName = "";
                    LogUtils.debug("aaabbcc", "111");

                    if (null == mWebView) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(params);
                        permissionCallback = json.optString("callback");
                        keyName = json.optString("KeyName");
                        LogUtils.debug("aaabbcc", "222" + permissionCallback);
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                    boolean isCanShowPro = AppContext.getInstance().getBoolean2(keyName, false);
                    LogUtils.debug("keyname22222", keyName + "___" + isCanShowPro);
                    if (!isCanShowPro) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("aaabbcc", "333" + permissionCallback);
                                mWebView.loadUrl("javascript:" + permissionCallback + "('false')");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("aaabbcc", "444" + permissionCallback);
                                mWebView.loadUrl("javascript:" + permissionCallback + "('true')");
                            }
                        });
                    }
                    break;
                case 28:
                    toobarRefresh.setVisibility(View.GONE);
                    LogUtils.debug("refresh_visible", "888");

                    break;
                // Photo capture through MediaUploadHelper, with cropping on and the page's image
                // size, default 400x400. The result goes to the page's callback, and the camera
                // and crop steps come back through onActivityResult codes 1 and 2.
                case 29:
                    String callbackCameraPhotos = "";
                    int imgWidth = 400;
                    int imgHeight = 400;
                    try {
                        JSONObject json = new JSONObject(params);
                        callbackCameraPhotos = json.optString("callback");
                        imgWidth = json.optInt("imgwidth", 400);
                        imgHeight = json.optInt("imgheight", 400);
                        LogUtils.debug("width", "222" + imgWidth);
                        LogUtils.debug("height", "222" + imgHeight);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MediaUploadHelper.getInstance().init(WebViewActivity.this, mWebView, 0, true, imgWidth,
                            imgHeight, 30, callbackCameraPhotos);
                    break;
                // Video capture through MediaUploadHelper. maxlong, default 30, is the longest
                // recording length, and the result goes to the page's callback.
                case 30:
                    String callbackCameraVideo = "";
                    int maxLong = 30;
                    try {
                        JSONObject json = new JSONObject(params);
                        callbackCameraVideo = json.optString("callback");
                        maxLong = json.optInt("maxlong", 30);
                        LogUtils.debug("录制视频的最大时长", " maxlong == " + maxLong);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    MediaUploadHelper.getInstance().init(WebViewActivity.this, mWebView, 1, false,
                            9998, 9999, maxLong, callbackCameraVideo);
                    break;
                case 31:
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        int btnType = jsonObject.optInt("btnType");
                        String eventId = "";
                        // btnType 2 logs one analytics event id; any other value, including a
                        // missing one, logs the other id.
                        if (btnType == 2) {
                            eventId = "bl_Openclass_Inclass_number";
                        } else {
                            eventId = "bl_Openclass_Video_number";
                        }
                        MobclickAgent.onEvent(WebViewActivity.this, eventId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 32:
                    // Records the page's item through ServerApi.saveUploadTokens only when it has
                    // a non-empty name.
                    if (StringUtils2.isEmpty(params) == false) {
                        try {
                            JSONObject obj = new JSONObject(params);
                            String type1 = obj.optString("type");
                            String id = obj.optString("id");
                            String title1 = obj.optString("name");
                            LogUtils.debug("testtype", type1 + "__" + id + "__" + title1);
                            if (!StringUtils2.isEmpty(title1)) {
                                ServerApi.saveUploadTokens(type1, id, title1);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                case 33:
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        boolean show = jsonObject.optBoolean("show");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (show) {
                                    shareBtn.setVisibility(View.VISIBLE);
                                    titleBarParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
                                    titleBarParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 66);
                                } else {
                                    shareBtn.setVisibility(View.GONE);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Opens the game canvas for video_course_id. The value -1, also the default, means
                // no course and does nothing. isCloseH5 defaults to true, which closes this page
                // after starting the canvas.
                case 34:    //开始游戏画布
                    if (StringUtils2.isEmpty(params) == false) {
                        try {
                            int courseId = -1;
                            boolean isCloseH5 = true;
                            JSONObject json = new JSONObject(params);
                            courseId = json.optInt("video_course_id", -1);
                            isCloseH5 = json.optBoolean("isCloseH5", true);
                            if (courseId != -1) {
                                intent.setClass(WebViewActivity.this, GameCanvasActivity.class);
                                intent.putExtra("video_course_id", courseId);
                                startActivity(intent);
                                if (isCloseH5) {
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The saving dialog is shown before parsing. saveShareImage hides it for an empty
                // image URL, and a parse failure only shows a failure toast.
                case 36:
                    if (!StringUtils2.isEmpty(params)) {
                        try {
                            _isVisible = true;
                            showWaitDialog("保存中，请稍后...");
                            JSONObject jsonObject = new JSONObject(params);
                            String shareImgUrl = jsonObject.optString("imgUrl");

                            saveShareImage(shareImgUrl, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonBaseApplication.showShortBottomToast("图片保存失败");
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("图片保存失败");
                    }
                    break;
                // course_type 2 opens the game canvas, and any other type, default 1, opens the
                // grammar lesson. Then a refresh broadcast with type and id goes out and this page
                // closes.
                case 37:
                    if (StringUtils2.isEmpty(params) == false) {
                        try {
                            JSONObject json = new JSONObject(params);
                            int course_type = json.optInt("course_type", 1);
                            int course_id = json.optInt("course_id", 0);
                            String coursename = json.optString("course_name");
                            if (course_type == 2) {
                                intent.setClass(WebViewActivity.this, GameCanvasActivity.class);
                                intent.putExtra("video_course_id", course_id);
                                startActivity(intent);

                            } else {
                                intent.setClass(WebViewActivity.this, GrammarTreasureLessonActivity.class);
                                intent.putExtra("title", coursename);
                                intent.putExtra("course_id", course_id);
                                startActivity(intent);
                            }
                            Intent courseIntent = new Intent("GARVAFEN_COURSE_DATA_REFRESH");
                            courseIntent.putExtra("courseType", course_type);
                            courseIntent.putExtra("courseId", course_id);
                            sendBroadcast(courseIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Builds the page's confirm dialog on the UI thread. With both callbacks it shows OK and
     * Cancel, each calling its function. With only the sure callback it shows a single confirm
     * button. With neither it shows a single cancel-labelled button. With only the cancel callback
     * no button is added before the dialog is shown.
     */
    private void showConfirmDialog(String msg, String sureCallback, String cancleCallback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonDialog.widthMode = 0;
                CommonDialog dialog = DialogUtils.createCommonDialog(instance);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setHtmlMessage(msg);
                if (!StringUtils2.isEmpty(sureCallback) && !StringUtils2.isEmpty(cancleCallback)) {
                    dialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            mWebView.loadUrl("javascript:" + sureCallback + "()");
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            mWebView.loadUrl("javascript:" + cancleCallback + "()");
                        }
                    });
                    dialog.show();
                } else {
                    if (!StringUtils2.isEmpty(sureCallback)) {
                        dialog.setSinglePositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                                mWebView.loadUrl("javascript:" + sureCallback + "()");
                            }
                        });
                    } else {
                        if (StringUtils2.isEmpty(cancleCallback)) {
                            dialog.setSinglePositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialog.dismiss();
                                    mWebView.loadUrl("javascript:" + cancleCallback + "()");
                                }
                            });
                        }
                    }
                    dialog.show();
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed on
     * the main thread, so its messages run on the main looper. Bridge code sends it work that must
     * touch views or start activities. Message ids: 0 opens material, 1 finishes a payment, 2
     * hides the overlay, 3 ends a recording, 4 opens a video for result, 10 handles a PayTask
     * result, and 11 stops the refresh animation.
     */
    Handler uiHandler = new Handler() {
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void handleMessage(Message msg) {
            LogUtils.debug("webviewtype", "000000 ------------ " + msg);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    String materialTitle = bundle.getString("title", "");
                    String path = bundle.getString("url", "");
                    String shareImgUrl = bundle.getString("shareImgUrl", "");
                    String type = bundle.getString("type", "");
                    LogUtils.debug("webviewtype", "000000 ------------ " + type);
                    // Both the type and the path must be present. A missing type or path shows a
                    // not-found toast, and type must parse as an integer.
                    if (StringUtils2.isEmpty(type)) {
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }
                    int mType = Integer.parseInt(type);
                    if (StringUtils2.isEmpty(path)) {
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }
                    LogUtils.debug("type", "11111111 ------------ " + type);
                    if (mType == 1) {  //视频
                        if (NetworkUtils.isNetworkAvailable() == false && !path.startsWith("file://")) {
                            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                            return;
                        }
                        AudioPlayerManager.releaseAll();
                        LogUtils.debug("url", " *********** " + path);
                        Intent intent1 = new Intent();
                        intent1.setClass(instance, VideoPlayerActivity.class);
                        intent1.putExtra("localpath", path);
                        intent1.putExtra("title", materialTitle);
                        intent1.putExtra("iswebclass", true);
                        intent1.putExtra("issave", true);
                        instance.startActivity(intent1);
                        return;
                    }
                    AppNavigator.getInstance().openMaterial(activityRef, null, mType,
                            materialTitle, path, 0, 0, 0,
                            false, false, false, "",
                            shareImgUrl, false, false, 0);
                    break;
                // Shows a five-second toast, sets pendingPayRefresh for the next onResume and
                // hides the wait dialog. It then reports the activity as read on a pool thread,
                // which needs webJsBean from bl_cam case 3 or 4.
                case 1:
                    if (null != instance && !instance.isFinishing()) {
                        Toast toast = Toast.makeText(instance, "", Toast.LENGTH_LONG);
                        AppContext.getInstance().showToast(toast, 5000, false);
                    }
                    pendingPayRefresh = true;
                    hideWaitDialog();
                    ThreadPool.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            ServerApi.readOfficial(webJsBean.getActivityID(), instance);
                        }
                    });
                    break;
                case 2:
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (!showTitleBar) {
                        titleBarLayout.setVisibility(View.GONE);
                    }

                    break;
                // Recording timeout from bl_cam case 12. The page gets recordStopCB(), the
                // evaluator stops, a wait dialog shows while scoring, and refresh clicks return.
                case 3:
                    LogUtils.debug("aabbccccc", "111");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:recordStopCB()");
                        }
                    });

                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    _isVisible = true;
                    showWaitDialog("测评中...");
                    toobarRefresh.setOnClickListener(instance);
                    break;
                // timeRank receives videourl and url receives title; they go to the player as
                // localpath and title. Result code 10 comes back in onActivityResult.
                case 4:
                    Bundle mbundle = msg.getData();
                    String params = mbundle.getString("params");
                    String timeRank = "";
                    String url = "";
                    try {
                        JSONObject json = new JSONObject(params);
                        timeRank = json.optString("videourl");
                        url = json.optString("title");
                    } catch (Exception e) {
                    }
                    Intent intent1 = new Intent();
                    intent1.setClass(instance, VideoPlayerActivity.class);
                    intent1.putExtra("localpath", timeRank);
                    intent1.putExtra("title", url);
                    intent1.putExtra("iswebclass", true);
                    intent1.putExtra("issave", true);
                    startActivityForResult(intent1, 10);//带返回值
                    break;
                case 10:
                    // Parses the PayTask result map and maps resultStatus to page and toast
                    // feedback. 9000 calls PAY_SUCCESS(), the other listed codes each have a
                    // toast, and any unlisted code falls through to the generic failure toast. The
                    // wait dialog is hidden in every case.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mWebView.loadUrl("javascript:PAY_SUCCESS()");
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            CommonBaseApplication.showShortBottomToast("正在处理中！");
                        } else {
                            if (TextUtils.equals(resultStatus, "4000")) {
                                CommonBaseApplication.showShortBottomToast("订单支付失败！");
                            } else {
                                if (TextUtils.equals(resultStatus, "5000")) {
                                    CommonBaseApplication.showShortBottomToast("订单支付重复请求！");
                                } else {
                                    if (TextUtils.equals(resultStatus, "6001")) {
                                        CommonBaseApplication.showShortBottomToast("支付已取消！");
                                    } else {
                                        if (TextUtils.equals(resultStatus, "6002")) {
                                            CommonBaseApplication.showShortBottomToast("网络连接出错！");
                                        } else {
                                            if (TextUtils.equals(resultStatus, "6004")) {
                                                CommonBaseApplication.showShortBottomToast("支付失败！");
                                            } else {
                                                CommonBaseApplication.showShortBottomToast("支付失败！");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    hideWaitDialog();
                    break;
                case 11:
                    RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles HTML5 full-screen video. onShowCustomView swaps the WebView for the page's video
     * view inside the video frame and forces landscape and full screen. onHideCustomView tells the
     * WebView through the stored callback, returns to portrait and swaps back.
     */
    private class CustomViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // The stored callback is called before the swap back; it is null if the page never
            // entered full screen.
            if (customViewCallback != null) {//退出全屏时候需要回调这个方法
                customViewCallback.onCustomViewHidden();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            clearFullscreenFlag();
            mWebView.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            LogUtils.debug("changed11", "333");
            customViewCallback = callback;
            mWebView.setVisibility(View.GONE);//隐藏WebView
            video.setVisibility(View.VISIBLE);
            // The page's full-screen view is added to the video frame, which then covers the area
            // where the hidden WebView was.
            video.addView(view);//网页中需要全屏的内容
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreenFlag();//设置无通知栏全屏
        }
    }
}
