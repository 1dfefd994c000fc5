/*
 * Shows a web page in a WebView inside a drawer layout, with a toolbar for back, refresh and
 * share, and moves fullscreen HTML5 video into a separate container in landscape. onCreate builds
 * currentUrl from the "url" extra plus token and version query parameters and reads an image mode
 * from it. It then sets up the WebView (settings, webViewClient, VideoChromeClient and the
 * blyxClient JavaScript bridge), and only after that does initView load the page. The page
 * callbacks keep the toolbar title, the EmptyLayout loading and error state and the refresh spin
 * in step, and they record pageHost for the bridge. shareWeb and playVideo reach the UI through
 * runOnUiThread or messageHandler, because bridge calls arrive off the main thread.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.animation.RotateAnimationHelper;
import com.garvafen.basemoudle.widget.MyWebView;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.umeng.socialize.UMShareAPI;

import app.tracking.CallHelper;
import app.tracking.ShareDialogManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 网页加载,包含视频加载
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewVideoActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Activity hostActivity;
    /**
     * Context for the intents that messageHandler starts; it is set in onCreate and cleared in
     * onDestroy.
     */
    private WebViewVideoActivity activityRef;
    /**
     * Taken from CookieManager.getInstance() in setupWebSettings. setPageCookies writes through
     * it, so that method needs setupWebSettings to have run first.
     */
    private CookieManager cookieManager;

    /**
     * Starting value of currentUrl; onCreate replaces it with the "url" intent extra.
     */
    public static final String DEFAULT_URL = "http://www.learnapp.example/";

    /**
     * Created in initView and given every touch on the WebView.
     */
    private GestureDetector gestureDetector;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;   //加载失败，重新加载界面
    @Bind(R.id.webview)
    MyWebView mWebView;  //网页加载
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.rootLayout)
    RelativeLayout rootLayout;

    @Bind(R.id.video)
    FrameLayout video;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.toolbar_refresh_img)
    ImageView toobarRefresh;//刷新的按钮

    @Bind(R.id.share_btn)
    ImageView shareBtn;

    /**
     * Starts at 1 and grows by one on each double tap on the WebView.
     */
    private int clickCount = 1;

    /**
     * Given by onShowCustomView and told in onHideCustomView that the fullscreen video view is
     * gone. It stays null until the page first asks for fullscreen.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    // 要加载的网页地址
    private String currentUrl = DEFAULT_URL;
    /**
     * Host of the page the WebView last started loading. onPageStarted writes it on the main
     * thread and getUserToken reads it on the bridge thread; volatile makes the latest write
     * visible there.
     */
    private volatile String pageHost;

    // 网页图片模式的控制
    private int imageModeFlag = 0;

    /**
     * Sets toolbar visibility and listeners, applies the "title" and "sharetype" extras and then
     * starts the first load of currentUrl. It must run after setupWebSettings so that the clients
     * and the bridge are in place before loading begins.
     */
    @TargetApi(21)
    private void initView() {
        toobarRefresh.setVisibility(View.VISIBLE);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        // 设置标题
        toolbarTitleTv.setVisibility(View.VISIBLE);

        toolbarLeftImg.setOnClickListener(this);
        toobarRefresh.setOnClickListener(this);
        shareBtn.setOnClickListener(this);

        String titleStr = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(titleStr);

        // Only sharetype 1 shows the share button; any other value, including the default 0 when
        // the extra is missing, leaves it as the layout declares it.
        int sharetype = getIntent().getIntExtra("sharetype", 0);
        if(sharetype == 1) {
            shareBtn.setVisibility(View.VISIBLE);
        }

        // 开始加载网页内容
        mWebView.setVisibility(View.VISIBLE);
        // The loading state is shown first and is replaced by the error state when there is no
        // network. When the load goes ahead, updatePageTitle hides it once the page finishes.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (NetworkUtils.isNetworkAvailable()) {
            // Logs the URL with whatever follows "token=" up to the next "&" replaced:
            // "...&token=abc&version=9.2" is logged as "...&token=***&version=9.2".
            LogUtils.debug("ooomCurrentUrlooo", currentUrl.replaceAll("token=[^&]*", "token=***"));
            mWebView.loadUrl(currentUrl);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        // 手势控制
        gestureDetector = new GestureDetector(this, new GestureHandler());
        /**
         * WebView 设置触摸监听
         */
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            // Sends each WebView touch through gestureDetector. A true result consumes the event
            // so the WebView does not get it, and false lets it through.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 处理手势
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        // Tapping the error layout retries the same currentUrl with the same network check as the
        // first load. The null check covers taps after onDestroy has cleared mWebView.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mWebView != null) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    if (NetworkUtils.isNetworkAvailable()) {
                        mWebView.loadUrl(currentUrl);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }

            }
        });
    }

    /**
     * Sets up the WebView once, before the first load. The cache mode is picked from the network
     * state at this moment and is not changed if connectivity changes later.
     */
    @TargetApi(21)
    private void setupWebSettings() {
        cookieManager = CookieManager.getInstance();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Lets a page load subresources of mixed http and https origin, applied only above
            // KitKat.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Lets page media start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        mWebView.getSettings().setBlockNetworkImage(false);

        // When online, pages are always fetched from the network and the cache is ignored. When
        // offline, only cached copies are served, so a page that was never cached fails to load.
        if (NetworkUtils.isNetworkAvailable()) {
            mWebView.getSettings()
                    .setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebView.getSettings().setCacheMode(
                    WebSettings.LOAD_CACHE_ONLY);
        }

        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);

        // 打开网页时不放大页面，自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不保存密码
        webSettings.setSavePassword(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }

        // 这里注意设置网页加载对我们自己app版本的特定标识，可以自己设置成想商定的
        String ua = mWebView.getSettings().getUserAgentString();
        // Appends "/blyxClient" to the default user agent, so pages can tell they are running
        // inside this app.
        String newUA = ua + "/blyxClient";
        mWebView.getSettings().setUserAgentString(newUA);


        // The handlers and the bridge are attached here, before initView calls loadUrl, so the
        // first page load already reports to them.
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new VideoChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes BLYXJavaScriptInterface to page scripts as window.blyxClient; only its
        // @JavascriptInterface methods can be called from JavaScript.
        mWebView.addJavascriptInterface(new BLYXJavaScriptInterface(),"blyxClient");//暴露
        // Removes three bridge names that some older WebView builds register on their own, leaving
        // blyxClient as the bridge this activity adds.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Reverses enterFullscreen by clearing FLAG_FULLSCREEN from the window attributes, and it also
     * clears FLAG_LAYOUT_NO_LIMITS. Every caller pairs it with a switch back to portrait.
     */
    private void exitFullscreen() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Hides the status bar while the custom video view is shown.
     */
    private void enterFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Applies the shared TypefaceManager font to the two toolbar text views. onCreate calls it
     * after ButterKnife binding, so both views exist.
     */
    private void setCustomFonts() {
        TextView[] textViews = {toolbarTitleTv, toolbarRightTv};
        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar text: the intent title until a page finishes, then that page's own
        // title. It is empty while a followed link loads, because shouldOverrideUrlLoading clears
        // it.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows opened from the share dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toolbar back uses the same order as the back key: first leave landscape video, then
            // step back in WebView history, and only then close the activity.
            case R.id.toolbar_left_img: {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullscreen();
                } else {
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
                break;
            }
            case R.id.toolbar_refresh_img: {
                if (mWebView != null) {
                    // The spin started here stops in updatePageTitle or in either onReceivedError,
                    // whichever the reload reaches first.
                    RotateAnimationHelper.getInstance().startRotate(this, toobarRefresh);
                    mWebView.reload();
                }
                ServerApi.saveUploadTokens("0", "0", "刷新");
                break;
            }
            case R.id.share_btn: {
                // Shares currentUrl, which already carries the query parameters added in onCreate,
                // with the icon from the "img" extra and share target type 104.
                BLShareContentBean blShareContentBean = new BLShareContentBean();
                blShareContentBean.setShareTargetType(104);
                blShareContentBean.setAddGold(true);
                blShareContentBean.setShareTitle("");
                blShareContentBean.setShareContent("学堂风采");
                blShareContentBean.setShareContentUrl(currentUrl);
                String img = getIntent().getStringExtra("img");
                blShareContentBean.setShareIconUrl(img);
                blShareContentBean.setShareType(1);
                ShareDialogManager.getInstance().showShareDialog(this, blShareContentBean,null);
                ServerApi.saveUploadTokens("0", "0", "分享");
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(R.layout.webview_browser_layout);
        StatusBarUtils.with(this).statusBarColor(this.getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        // 释放所有声音播放
        AudioPlayerManager.releaseAll();
        activityRef = this;
        hostActivity = this;
        //拿取基础的URl
        currentUrl = getIntent().getStringExtra("url");
        if (!currentUrl.contains("?")) {
            currentUrl = currentUrl + "?seatParam=1";
        }
        //对传递过来的地址meta信息进行修改
        String token = AppContext.getInstance().getLoginUser().getAccesstoken();
        // A token that StringUtils2 reports as empty becomes "", so the query ends up with
        // "token=" and no value.
        token = StringUtils2.isEmpty(token)?"":token;

        currentUrl = currentUrl + "&token="+token+"&version="+"9.2"+"&appversion="+ NetworkUtils.getVersionName();

        // Reads only the one character after the "=" that follows "blxk_image".
        // "...&blxk_image=1&..." sets imageModeFlag to 1, "blxk_image=12" also gives 1, and a
        // character that is not a number leaves the flag at 0.
        boolean isContainImage = currentUrl.contains("blxk_image=");
        if(isContainImage){
            int index = currentUrl.indexOf("blxk_image=");
            if(index > -1){
                String replaceStr = currentUrl.substring(index);
                int posIndex = replaceStr.indexOf("=");
                replaceStr = replaceStr.substring(posIndex+1,posIndex+2);
                if(!StringUtils2.isEmpty(replaceStr)){
                    if(StringUtils2.isNumber(replaceStr)){
                        imageModeFlag = Integer.valueOf(replaceStr);
                        LogUtils.debug("blxk_image", " ============= "+imageModeFlag);
                    }
                }
            }
        }else{
            imageModeFlag = 0;
        }

        // setupWebSettings must come before initView, which starts the load. The lifecycle
        // observer and the fonts use the views that ButterKnife bound above.
        setupWebSettings();
        initView();
        getLifecycle().addObserver(mErrorLayout);
        // 自定义字体
        setCustomFonts();
        // 沉浸式状态栏
        StatusBarUtils.setStatusBarStyle(this, true, -3355444, true);

        // Registers this screen's title with AppNavigator, using the full currentUrl instead when
        // the intent gave no title. updatePageTitle later replaces it with the page title.
        String title = toolbarTitleTv.getText().toString();
        if(!StringUtils2.isEmpty(title)){
            LogUtils.debug("00000000000", " ##################### " + title);
            AppNavigator.getInstance().addTitlePath(title);
        }else{
            AppNavigator.getInstance().addTitlePath(currentUrl);
        }
        // Paired with removeActivity in onDestroy.
        AppNavigator.getInstance().addActivity(this);
        setNavigationListener(drawerLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes this screen from AppNavigator using the title the toolbar shows at the end,
        // which may be a page title rather than the one registered in onCreate.
        AppNavigator.getInstance().removeActivity(this,toolbarTitleTv.getText().toString());
        // 关闭加载动画
        RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);

        // The WebView is detached from rootLayout before it is destroyed, and then the fields are
        // set to null. The mWebView null checks in onClick, onKeyDown, onPause and the
        // error-layout retry rely on this.
        mWebView.clearHistory();
        rootLayout.removeView(mWebView);
        mWebView.destroy();
        rootLayout = null;
        mWebView = null;
        activityRef = null;
    }

    /**
     * 复写返回键
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. Landscape video returns to portrait; otherwise the
        // WebView goes back in its history, and only when no history is left does the activity
        // finish. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                exitFullscreen();
            } else {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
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

    @Override
    public void onPause() {
        super.onPause();
        // Lets the WebView pause extra processing while the activity is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes what onPause paused.
        mWebView.onResume();
    }


    /**
     * 网页控制器
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageHost = url == null ? null : Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished page, so the toolbar title, the loading state and the refresh
            // spin are reset here.
            updatePageTitle(view, url);

            LogUtils.debug("onPageFinished =========== ", "00000000000000");

            // Only image mode 1, read from the URL in onCreate, injects the page scripts through
            // runPageScripts.
            if(imageModeFlag == 1){
                view.getSettings().setJavaScriptEnabled(true);
                runPageScripts(view, url);
            }

        }


        /**
         * WebView跳转到其他页面的处理
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to CallHelper and are not loaded. Other links clear the title, show
            // the loading state and return the default result (false), so the WebView loads them
            // itself. An empty URL is dropped by returning true.
            if (!StringUtils2.isEmpty(url)) {
                if (url.startsWith("tel:")) {
                    CallHelper callHelper = new CallHelper(WebViewVideoActivity.this);
                    callHelper.dialPhone();
                    return true;
                } else {
                    toolbarTitleTv.setText("");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            return true;
        }

        // Both error callbacks, the request-based one and the older one taking an error code, only
        // stop the refresh spin; the EmptyLayout state is left unchanged.
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
            super.onReceivedError(webView, webResourceRequest, error);
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
        }
    };

    /**
     * Passes the finished page to AppContext.injectImageJs; only onPageFinished calls it, when
     * imageModeFlag is 1.
     */
    private void runPageScripts(WebView webView, String url) {
        AppContext.injectImageJs(url, webView);
    }

    protected void onPageStartedHook(WebView webView, String url) {

    }

    /**
     * Shows the loading state and sets the stored "garvafen_cookie" property as the cookie for
     * url, using the cookieManager from setupWebSettings.
     */
    protected void setPageCookies(WebView webView, String url) {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        cookieManager.setCookie(url, AppContext.getInstance().getProperty("garvafen_cookie"));
    }

    /**
     * Copies the page title into the toolbar, hides the EmptyLayout, stops the refresh spin and
     * pushes the new title into AppNavigator's path for this screen.
     */
    protected void updatePageTitle(WebView webView, String url) {
        LogUtils.debug("onUrlFinished title", " --------- " + webView.getTitle());
        toolbarTitleTv.setText(webView.getTitle());//自动更换title
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
        //修改地址的TITLE
        AppNavigator.getInstance().updateTitle(toolbarTitleTv.getText().toString());
        LogUtils.debug("getActivityAllTitlePath 888888", " ##################### "+AppNavigator.getInstance().getActivityAllTitlePath());
    }

    protected void onPageIconChanged(WebView webView, Bitmap icon) {

    }


    /**
     * Switches between the WebView and the video container when a page enters or leaves fullscreen
     * video.
     */
    private class VideoChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Keeps the callback so onHideCustomView can tell the WebView the view was dismissed.
            // The page's player view goes into video, shown in landscape fullscreen.
            customViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.addView(view);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterFullscreen();
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: it notifies the stored callback if there is one, then
            // restores portrait, the window flags and the WebView's visibility.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullscreen();
            mWebView.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }
    }

    /**
     * Counts double taps in clickCount. Both branches return the default onDoubleTap result, which
     * is false, so double taps are not consumed.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            if (clickCount % 2 == 0) {
                clickCount++;
            } else {
                clickCount++;


                return super.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Methods that page scripts call on window.blyxClient. WebView runs them on its own background
     * thread, not on the main thread.
     */
    @SuppressLint("ParcelCreator")
    class BLYXJavaScriptInterface implements Parcelable {

        @JavascriptInterface
        public String getUserToken() {
            // Returns the login token only while the page host equals currentUrl's host, ignoring
            // case, so hosts "h" and "H" match. A page on another host, or a call before any page
            // has started, gets "".
            String host = pageHost;
            if (host == null || !host.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
                return "";
            }
            String accesstoken = AppContext.getInstance().getLoginUser().getAccesstoken();
            return StringUtils2.isEmpty(accesstoken)?"":accesstoken;
        }

        @JavascriptInterface
        public void openImage(String imgUrl) {
            LogUtils.debug("图片地址 =========== ", imgUrl);

            // Opens the image pager with a one-item list; an empty URL leaves the list empty and
            // nothing opens.
            List<String> urls = new ArrayList<>();
            if(!StringUtils2.isEmpty(imgUrl)){
                urls.add(imgUrl);
            }

            if(urls.size() > 0){
                com.garvafen.app.weeklycomment.activity.ImagePagerActivity.startImagePagerActivity(WebViewVideoActivity.this, urls, 0, null, "", 0, 0, 0, false);
            }
        }

        @JavascriptInterface
        public void submitCompletion(String phoneStr){
            LogUtils.debug("phonwStr",phoneStr);
            // Stores the value the page passes in AppContext and then closes the activity.
            AppContext.getInstance().setPhoneStr(phoneStr);
            finish();
        }

        @JavascriptInterface
        public void openMultImage(String[] imgUrls){
            // Only logs the count of the array the page passes and each URL in it.
            if(imgUrls != null) {
                LogUtils.debug("网页中包含的所有图片的个数 =========== ", imgUrls.length + "");
                for (int i = 0; i < imgUrls.length; i++) {
                    LogUtils.debug("网页中包含的所有图片[" + i + "] =========== ", imgUrls[i]);
                }
            }
        }

        @JavascriptInterface
        public void playVideo(String title,String url,String type){
            // Packs the arguments into a message with what 0, so that messageHandler opens the
            // player or the material on the main thread.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("title",title);
            data.putString("url",url);
            data.putString("type",type);
            msg.setData(data);
            msg.what = 0;
            messageHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void shareWeb(final String title,final String content,final String iconUrl,final String contentUrl){
            // The share dialog is shown on the main thread because this method runs on the bridge
            // thread. Target type 6 here differs from the toolbar share's 104.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BLShareContentBean blShareContentBean = new BLShareContentBean();
                    blShareContentBean.setShareTargetType(6);
                    blShareContentBean.setAddGold(true);
                    blShareContentBean.setShareTitle(title);
                    blShareContentBean.setShareContent(content);
                    blShareContentBean.setShareContentUrl(contentUrl);
                    blShareContentBean.setShareIconUrl(iconUrl);
                    blShareContentBean.setShareType(1);
                    ShareDialogManager.getInstance().showShareDialog(WebViewVideoActivity.this, blShareContentBean,null);

                }
            });


        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

    }

    /**
     * Created while the activity is constructed on the main thread, so the Handler with no
     * arguments binds to the main looper and handleMessage runs there.
     */
    private Handler messageHandler = new Handler(){
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                        Bundle bundle = msg.getData();
                        String opentitle = bundle.getString("title", "");
                        String openurl = bundle.getString("url", "");
                        // playVideo never puts "shareImgUrl", so this is "" for every message it
                        // sends.
                        String shareImgUrl = bundle.getString("shareImgUrl", "");

                        String openType = bundle.getString("type", "");

                        LogUtils.debug("title", "0000000 ------------- " + opentitle);
                        LogUtils.debug("url", "0000000 ---------- " + openurl);
                        LogUtils.debug("type", "000000 ------------ " + openType);

                    // An empty type or url shows the "material not found" toast and stops handling
                    // the message.
                    if(StringUtils2.isEmpty(openType)){
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }

                    int typeclassconst = Integer.parseInt(openType);

                    if(StringUtils2.isEmpty(openurl)){
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }

                    //课节播放视频
                        LogUtils.debug("type", "11111111 ------------ " + openType);
                        if (Integer.parseInt(openType) == 1) {
                            if (NetworkUtils.isNetworkAvailable() || openurl.startsWith("file://")) {
                                // 释放所有声音播放
                                AudioPlayerManager.releaseAll();
                                LogUtils.debug("url", " *********** " + openurl);
                                // The extras mark the video as a web class that may be saved, and
                                // the url is passed under "localpath".
                                Intent intent = new Intent();
                                intent.setClass(activityRef, ESVideoPlayerActivity.class);
                                intent.putExtra("localpath", openurl);
                                intent.putExtra("title", opentitle);
                                intent.putExtra("iswebclass", true);
                                intent.putExtra("issave", true);
                                activityRef.startActivity(intent);
                            } else {
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                            }
                        }else{
                            AppNavigator.getInstance().openMaterial(activityRef,null,typeclassconst,opentitle,openurl,0,0,0,false,false,false,"",shareImgUrl,Boolean.valueOf(false),false,0);
                        }
                    break;
            }
        }
    };
}
