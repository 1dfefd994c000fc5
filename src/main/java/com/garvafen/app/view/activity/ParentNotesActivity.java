/*
 * Shows a weekly report page in a WebView under a toolbar, with an overlay for the loading and
 * error states. onCreate binds the views and calls initView, which builds the page URL from the
 * launch bundle and the login token, keeps that URL's host as the only host allowed to read the
 * token, configures the WebView, loads the page and marks the report read. The client subclasses
 * switch the overlay and record each page's host, which the JavaScript bridge checks before it
 * hands out the token. Tapping the overlay reloads currentUrl, which a load error replaces with
 * the failing URL.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.tracking.CallHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path with ARouter, so the screen can be opened by path as well as by
 * class.
 */
@Route(path = "/blxk/weekly")
public class ParentNotesActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = ParentNotesActivity.class.getSimpleName();
    /**
     * Initial value of currentUrl only, because initView always overwrites it before the first
     * load.
     */
    public static final String DEFAULT = "http://www.garvafen.com/";
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Bind(R.id.replay_num_tv)
    TextView replayNumTv;
    @Bind(R.id.btn_replay_comment)
    TextView btnReplayComment;
    @Bind(R.id.webview)
    WebView mWebView;
    /**
     * Set to this activity in onCreate before initView runs and cleared in onDestroy. It is passed
     * as the context to the ServerApi calls and to CallHelper.
     */
    public ParentNotesActivity instance;
    private int weeklySendId;

    private String weeklyTitle;
    private GestureDetector gestureDetector;
    /**
     * Starts at 1 and goes up by one on each double tap detected on the WebView.
     */
    private int tapCount = 1;

    private String currentUrl = DEFAULT;

    /**
     * Holds the value of the blxk_image URL parameter. A value of 1 makes every finished page get
     * the image script through syncCookie, and any other value leaves pages untouched.
     */
    private int blxkImageFlag = 0;

    private CookieManager cookieManager;
    private BLYXJavaScriptInterface jsInterface;

    /**
     * Host of the fully built page URL, fixed in initView. getUserToken hands out the token only
     * while pageHost equals this host, ignoring case.
     */
    private String trustedHost;
    /**
     * Written by onPageStarted on the UI thread and read by getUserToken, which WebView calls on
     * its own background thread, hence volatile.
     */
    private volatile String pageHost;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        // The launch intent must carry a "data" bundle, and weekly_send_id defaults to 0 when it
        // is absent.
        Bundle bundle = getIntent().getBundleExtra("data");
        weeklySendId = bundle.getInt("weekly_send_id", 0);
        weeklyTitle = bundle.getString("weekly_title");
        String weekUrl = bundle.getString("weekly_url");
        // appendSeatParam may rewrite the URL, and its result is the base that the token and
        // version get appended to.
        currentUrl = AppNavigator.getInstance().appendSeatParam(weekUrl);

        // The token and version are joined with "&", so the URL is expected to already have a
        // query string. The host is read only after this step, so trustedHost matches the exact
        // URL that gets loaded.
        currentUrl = currentUrl + "&token=" + AppContext.getInstance().getLoginUser().getAccesstoken() + "&version=9.2";
        trustedHost = Uri.parse(currentUrl).getHost();

        // 解析url中blxk_image参数的取值
        if (currentUrl.contains("blxk_image=")) {
            int index = currentUrl.indexOf("blxk_image=");
            if (index > -1) {
                String index1String = currentUrl.substring(index);
                int index1 = index1String.indexOf("=");
                // Only the single character after "=" is read. For "...?blxk_image=1&x=2", index1
                // is 10 and the substring is "1", which gives flag 1; "blxk_image=12" also gives
                // 1, and a non-digit leaves the flag at 0.
                String imageParamValue = index1String.substring(index1 + 1, index1 + 2);
                if (!StringUtils2.isEmpty(imageParamValue)) {
                    if(StringUtils2.isNumeric(imageParamValue)){
                        blxkImageFlag = Integer.valueOf(imageParamValue);
                        LogUtils.d("blxk_image",  " ============= " + blxkImageFlag);
                    }
                }
            }
        } else {
            blxkImageFlag = 0;
        }
        toolbarTitleTv.setText(weeklyTitle);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        LogUtils.d("mCurrentUrl", " ----------------- " + currentUrl);
        bottomLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        initWebView();
        // Touches on the WebView go to the gesture detector so double taps are counted, and its
        // return value tells the WebView whether the event was consumed.
        gestureDetector = new GestureDetector(this, new DoubleTapListener());
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // With a network, tapping the overlay retries currentUrl, which after a load error is the
        // failing URL; without one it shows the network error state. The mWebView check skips the
        // retry once onDestroy has cleared the view.
        mErrorLayout.setOnLayoutClickListener(v -> {
            if (mWebView != null) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (NetworkUtils.isNetworkAvailable()) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    mWebView.loadUrl(currentUrl);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
        // The overlay shows loading until onProgressChanged passes 90 or onPageFinished hides it,
        // unless an error replaces it first.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mWebView.loadUrl(currentUrl);

        //标记已经阅读
        ServerApi.weeklyReadState(instance, false, weeklySendId + "", null);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Without a network the overlay switches to the error state and no request is made.
        // Otherwise the weekly detail for weeklySendId is fetched and its title goes into the
        // toolbar.
        if (!NetworkUtils.isNetworkAvailable()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        LogUtils.d("weekly_send_id", " *********** " + weeklySendId);
        ServerApi.loadWeekly(weeklySendId + "", this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取周报详情数据onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
            }

            @Override
            public void onResponse(String responseString) {
                LogUtils.d("获取周报详情数据onResponse====", responseString);
                try {
                    Gson gson = new Gson();
                    // A null result from parseResultCode means the body had no usable status, and
                    // only a toast is shown. Code 0 counts as success, and any other code goes to
                    // the shared handler.
                    CodeMessageBean statusBean = JsonParser.parseResultCode(responseString);
                    if (statusBean != null) {
                        if (statusBean.getCode() == 0) {
                            String title = "";
                            try {
                                JSONObject json2 = new JSONObject(responseString);
                                JSONObject weiklyJsonObject = null;
                                if (json2 != null) {
                                    // getJSONObject throws when "data" is missing, which leads to
                                    // the JSONException branch and the error overlay. A missing
                                    // "weekly" object just leaves the title unchanged.
                                    weiklyJsonObject = json2.getJSONObject("data");
                                    if (weiklyJsonObject != null) {
                                        JSONObject weekly = weiklyJsonObject.optJSONObject("weekly");
                                        if (weekly != null) {
                                            title = weekly.optString("title");
                                            toolbarTitleTv.setText(title);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        } else {
                            // handleErrorCode returns true when it has dealt with the code itself;
                            // only when it returns false is the server's message shown as a toast.
                            boolean errorFlag = ServerApi.handleErrorCode(instance, statusBean.getCode(), statusBean.getMessage(), responseString);
                            if (!errorFlag) {
                                CommonBaseApplication.showShortBottomToast(statusBean.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.d("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("加载失败，点击重新加载！");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    /**
     * Tracks double taps on the WebView by raising tapCount on each one, then returns whatever
     * SimpleOnGestureListener returns.
     */
    private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

        public DoubleTapListener() {
            super();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (tapCount % 2 == 0) {
                tapCount++;
            } else {
                tapCount++;
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * WebView初始化
     */

    private void initWebView() {
        // Kept for setCookieForUrl, which therefore only works after initWebView has run.
        cookieManager = CookieManager.getInstance();

        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 开启DOM存储
        webSettings.setDomStorageEnabled(true);

        // The cache mode is set once here: online, pages bypass the cache; offline, they may only
        // come from it. A later change in connectivity does not switch the mode.
        if (NetworkUtils.isNetworkAvailable()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        //设置WebView是否允许WebView保存密码，默认true
        webSettings.setSavePassword(false);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }

        // Pages see the default user agent with "/blyxClient" appended.
        String userAgent = mWebView.getSettings().getUserAgentString();
        userAgent = userAgent + "/blyxClient";
        mWebView.getSettings().setUserAgentString(userAgent);

        final WebChromeClient chromeClient = new ChromeClient();
        // PageWebViewClient tracks navigation and errors, and ChromeClient tracks progress; both
        // update mErrorLayout.
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(chromeClient);
        mWebView.getSettings().setJavaScriptEnabled(true);
        this.jsInterface = new BLYXJavaScriptInterface();
        // Page scripts reach the bridge object as window.blyxClient, and only its
        // @JavascriptInterface methods can be called from there.
        mWebView.addJavascriptInterface(this.jsInterface, "blyxClient");
        //解决WebView远程执行任意javascript代码漏洞
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }


    /**
     * 设置自定义字体
     */
    private void setCustomFonts() {
        // Only the title and the right-hand text view get the custom typeface.
        TextView[] tvList = new TextView[]{toolbarTitleTv, toolbarRightTv};
        for (int i = 0; i < tvList.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvList[i]);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reports whatever the toolbar currently shows: the launch title, or a title set later
        // from the page or from loadDetail.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Only the back image has this listener registered, so any other id falls through and is
        // ignored.
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // ButterKnife.bind must follow setContentView and come before initView, which uses the
        // bound views. instance is set before initView because the read-state call passes it.
        ButterKnife.bind(this);
        instance = this;
        initView();
        // EmptyLayout is a lifecycle observer and receives this activity's lifecycle events from
        // here on.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        //沉浸式状态栏
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);

        // Reads the title after initView has set it, so enterPage gets the launch title, while
        // onDestroy passes the title current at that time to leavePage.
        AppNavigator.getInstance().enterPage(this, toolbarTitleTv.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Called before the views are released below, because it still reads toolbarTitleTv.
        AppNavigator.getInstance().leavePage(this, toolbarTitleTv.getText().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
        // 将webview中的历史记录删除
        mWebView.clearHistory();
        // The WebView is detached from its parent before destroy. The fields are then nulled, so
        // later callbacks such as the retry listener see null.
        rlayout.removeView(mWebView);
        // 释放WebView资源
        mWebView.destroy();

        rlayout = null;
        mWebView = null;
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // WebView.onPause and onResume are paired with the activity's own, and the null check
            // covers calls made after onDestroy cleared the field.
            if (mWebView != null) {
                mWebView.onPause();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /**
     * Does no cookie work itself; it hands the URL and WebView to AppContext.injectImageJs.
     * onPageFinished calls it only when blxkImageFlag is 1.
     */
    private void syncCookie(WebView view, String url) {
        AppContext.injectImageJs(url, view);
    }


    protected void setCookieForUrl(WebView p_view, String p_url) {
        // Shows the loading overlay, then applies the cookie string cached under "garvafen_cookie"
        // to the given URL. cookieManager stays null until initWebView has run.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        String cookieStr = AppContext.getInstance().getCacheValue("garvafen_cookie");
        cookieManager.setCookie(p_url, cookieStr);
    }


    protected void onWebPageFinished(WebView view, String url) {
        // Hides the overlay and, if the launch bundle gave no title, fills the toolbar with the
        // page's own title.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (view != null && StringUtils2.isEmpty(weeklyTitle)) {
            weeklyTitle = view.getTitle();
            toolbarTitleTv.setText(weeklyTitle);
        }
    }

    /**
     * Empty hook that ChromeClient calls for each received title; a subclass can override it.
     */
    protected void onWebTitleReceived(WebView view, String title) {

    }


    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress runs from 0 to 100, so the overlay is hidden once progress passes 90,
            // without waiting for onPageFinished.
            if (progress > 90) {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            onWebIconReceived(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            onWebTitleReceived(view, title);
        }
    }


    /**
     * Empty hook that ChromeClient calls for each received favicon.
     */
    protected void onWebIconReceived(WebView view, Bitmap icon) {

    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the host of each page as it starts loading, so the token check follows
            // redirects and link navigation. A null URL clears the host, which makes getUserToken
            // return an empty string.
            pageHost = url == null ? null : Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
            LogUtils.d("onPageFinished =========== ", "00000000000000");
            // With blxk_image=1, every finished page gets the image script injected, not just the
            // first one.
            if(blxkImageFlag == 1){
                WebSettings webSettings = view.getSettings();
                webSettings.setJavaScriptEnabled(true);
                syncCookie(view, url);
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Storing the failing URL makes the overlay's retry reload that page instead of the
            // original one.
            currentUrl = failingUrl;
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!StringUtils2.isEmpty(url)) {
                // tel: links are handed to CallHelper and never loaded. Other non-empty URLs show
                // the loading overlay and fall through to the default handling, which lets the
                // WebView load them. An empty URL is cancelled by returning true.
                if (url.startsWith("tel:")) {
                    CallHelper telHelper = new CallHelper(instance);
                    telHelper.dialPhone();
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            return true;
        }
    }

    /**
     * Bridge exposed to page scripts as blyxClient. WebView invokes its methods on a background
     * thread, not on the UI thread.
     */
    @SuppressLint("ParcelCreator")
    class BLYXJavaScriptInterface implements Parcelable{

        @JavascriptInterface
        public String getUserToken(){
            String host = pageHost;
            // If no page has started yet, or the current host differs from trustedHost, the caller
            // gets an empty string instead of the token. For example, a redirect to another host
            // makes this return "".
            if (host == null || !host.equalsIgnoreCase(trustedHost)) {
                return "";
            }
            String token = AppContext.getInstance().getLoginUser().getAccesstoken();
            if(StringUtils2.isEmpty(token)){
                token = "";
            }
            return token;
        }

        @JavascriptInterface
        public void openImage(String url){
            LogUtils.d("图片地址 =========== ", url);
            List<String> urls = new ArrayList<>();
            // An empty URL leaves the list empty, so nothing opens; otherwise the image pager
            // starts on that single image at index 0.
            if(!StringUtils2.isEmpty(url)){
                urls.add(url);
            }
            if(urls.size() > 0){
                com.garvafen.app.weeklycomment.activity.ImagePagerActivity.startImagePagerActivity(ParentNotesActivity.this, urls, 0, null, "", 0, 0, 0, false);
            }

        }


        @JavascriptInterface
        public void openMultImage(String[] urls){
            // Only logs the count and each URL, and ignores a null array.
            if(null != urls){
                LogUtils.d("网页中包含的所有图片的个数 =========== ", urls.length + "");
                for (int i = 0; i < urls.length; i++) {
                    LogUtils.d("网页中包含的所有图片[" + i + "] =========== ", urls[i]);
                }
            }
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable's
         * marshaled representation.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Layout that onCreate inflates; it must contain every id the view binder requires.
     */
    protected int getLayoutId() {
        return R.layout.activity_weekiy_layout;
    }

}
