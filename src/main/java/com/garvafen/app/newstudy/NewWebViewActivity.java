package com.garvafen.app.newstudy;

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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.garvafen.app.util.MediaUploadHelper;
import com.garvafen.app.util.PicturePreviewPopup;
import com.garvafen.app.videoplayer.VideoPlayerActivity;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.ChooseGoodClassActivity;
import com.garvafen.app.view.activity.ErrorBookH5Activity;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.LaunchActivity;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.OrderPayActivity;
import com.garvafen.app.view.activity.PublishFleaMarketActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;
import com.garvafen.basemoudle.dialog.BirthdayPickerDialog;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DeviceUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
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

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/blxk/newwebview")
public class NewWebViewActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static final String BASE_URL = "http://www.site.example/";
    /**
     * Request code for the video player started by message 4; onActivityResult turns its result
     * code 1 into the page's stopvideo() and any other code into load().
     */
    private static final int DEFAULT_REQUEST_CODE = 10;

    @Bind(R.id.webview)
    public  MyWebView mWebView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.cancle_view)
    View cancleView;
    @Bind(R.id.content_edt)
    EditText bottomCotentEdit;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.bottom_edit_layout)
    LinearLayout bottomEditLayout;
    @Bind(R.id.video)
    FrameLayout video;
    @Bind(R.id.rootLayout)
    RelativeLayout rootLayout;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toobarRefresh;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.share_btn)
    ImageView shareBtn;
    @Bind(R.id.send_goods)
    TextView sendGoodsTv;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind( R.id.title_bar_layout )
    LinearLayout titleBarLayout;

    /**
     * Address of the page on screen. onCreate builds it with query parameters, onPageUrlFinished
     * overwrites it with each finished page address, and the retry, refresh and native share paths
     * all read it.
     */
    private String url = "http://www.site.example/";
    /**
     * Raw address from the url extra, without the added parameters; reLoadLoginData reopens the
     * screen with it so that the new onCreate adds a fresh token.
     */
    private String currentUrl;
    /**
     * Host of the page that last started loading. onPageStarted writes it on the UI thread and
     * getUserMessage reads it on the bridge thread, hence volatile.
     */
    private volatile String pageHost;
    private GestureDetector gestureDetector;
    private WebViewClient webViewClient;
    /**
     * Kept from onShowCustomView so that onHideCustomView can tell the WebView its full-screen
     * view has been hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private String webTitle;
    /**
     * Toolbar mode set by bridge case 9: 1 shows the share button, 2 the publish label, 3 the
     * refresh icon. The share click also checks for 1 to decide whether publishCallback handles
     * sharing.
     */
    private int buttonType;
    private String shareUrl;
    /**
     * Target of the right toolbar label set by bridge case 24; onClick loads it in the WebView
     * when the label is anything other than the publish text.
     */
    private String rightButtonUrl;
    /**
     * Function names supplied by the page. They are inserted into javascript: URLs unchanged, so
     * each must be a callable name in the page's script.
     */
    private String shareCallback;
    private String publishCallback;
    private String permissionCallback;
    private BLYXJavaScriptInterface jsInterface;

    /**
     * Set from the isLevelEva extra. In this mode onCreate leaves url empty and initView builds
     * and loads the address, and both Back and the toolbar back button finish the screen directly.
     */
    private boolean isLevelEval;
    private String newMaterialId;
    private String materialId;
    private String materialType;
    private String classId;
    private CookieManager cookieManager;
    /**
     * Static pointer to the live activity, set in onCreate and onResume and cleared in onDestroy.
     * Much of the bridge and handler code uses it as the Context, so it must be non-null while the
     * page can still call in. A second copy of this activity overwrites it.
     */
    public static NewWebViewActivity instance;
    private Activity hostActivity;
    /**
     * Filled by bridge cases 3 and 4; message 1 reads its activity ID, so case 3 has to have run
     * before that message is handled.
     */
    private WebJSBean webJsBean;

    //录音评测
    private String recordResult;

    /**
     * Static start time written in onCreate and read in onDestroy for the study report and the
     * 25-minute reward check; a later copy of the activity overwrites it.
     */
    private static long startTime;

    /**
     * From the isshowbar extra. When false the title bar is hidden while a page is shown, but the
     * offline and error paths make it visible again so the back and refresh buttons stay
     * reachable.
     */
    private Boolean showTitleBar;
    private int tapCount = 1;

    /**
     * isGoingBack is raised just before mWebView.goBack(); onPageUrlFinished then reloads the
     * restored page unless the last shouldOverrideUrlLoading recorded a hit-test result, and
     * clears both flags.
     */
    private boolean isGoingBack = false;
    private boolean hasHitTestResult = false;

    //标识当前标题是否根据页面标题自动设置
    private boolean isAutoTitle = true;
    /**
     * First digit after blxk_image= in the page address, parsed in onCreate; the value 1 makes
     * onPageFinished inject the image script through syncCookie.
     */
    private int blxkImageType = 0;

    // 链接带 unreload=1 时返回页面不再刷新
    private boolean noReload = false;
    /**
     * Records that onPause ran, so onResume resumes and reloads the WebView only when coming back
     * from the background and not on the first resume after onCreate.
     */
    private boolean isPaused = false;


    /**
     * Sets up the toolbar buttons from intent extras and, in level-evaluation mode, builds and
     * loads the page address. onCreate calls it after initWebSettings, so that load already has
     * the clients and the bridge attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        if ( ! showTitleBar )
            titleBarLayout.setVisibility( View.GONE );
        else
            titleBarLayout.setVisibility( View.VISIBLE );
        newMaterialId = getIntent().getStringExtra("newMaterialId");
        classId = getIntent().getStringExtra("class_id");
        toobarRefresh.setVisibility( View.VISIBLE );
        toolbarLeftImg.setVisibility( View.VISIBLE );
        toolbarRightImg.setVisibility( View.GONE );
        toolbarRightTv.setVisibility( View.GONE );
        toolbarTitleTv.setVisibility( View.VISIBLE );
        toolbarRightTv.setOnClickListener( this );
        toolbarLeftImg.setOnClickListener( this );
        toobarRefresh.setOnClickListener( this );
        //分享
        shareBtn.setOnClickListener(this);
        boolean isShowSendGoodsData = getIntent().getBooleanExtra("isShowSendGoods", false);
        if (isShowSendGoodsData
                && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1")) {

            sendGoodsTv.setVisibility(View.GONE);
            sendGoodsTv.setOnClickListener(this);
            toobarRefresh.setVisibility(View.GONE);

        } else {
            sendGoodsTv.setVisibility(View.GONE);
        }
        String labelTitle = getIntent().getStringExtra( "title" );
        toolbarTitleTv.setText( labelTitle );
        cancleView.setOnClickListener( this );
        publishTv.setOnClickListener( this );

        // sharetype 1 shows the share button from the start; bridge cases 9 and 33 can change it
        // later.
        int shareType = getIntent().getIntExtra( "sharetype", 0 );
        if ( shareType == 1 ){
            shareBtn.setVisibility( View.VISIBLE );
        }

        // Report pages show the share button and hide refresh; their share click asks the page for
        // the address through bl_cjm('getShareUrl').
        if (getIntent().getBooleanExtra( "isreport", false )) {
            shareBtn.setVisibility( View.VISIBLE );
            toobarRefresh.setVisibility( View.GONE );
        }

        mWebView.setVisibility( View.VISIBLE );
        // The error layout is put in state 2 before any load; onPageUrlFinished and the error
        // callbacks later move it to 4, or to 1 for offline and HTTP 404 or 500.
        mErrorLayout.setErrorType( 2 );

        if ( NetworkUtils.isNetworkAvailable() ) {
            if (isLevelEval) {
                url = getIntent().getStringExtra( "url" );
                // Gives the address a first query parameter so the &-joined ones after it form a
                // valid query: page becomes
                // page?seatParam=1&token=T&version=9.2&appversion=V&client=2. An address that
                // already has a query keeps it and only gets the & parameters.
                if (!url.contains("?"))
                    url = url + "?seatParam=1";

                String token = AppContext.getInstance().getLoginUser().getAccesstoken();
                token = StringUtils2.isEmpty(token) ? "" : token;
                url = url + "&token=" + token + "&version=" + "9.2" + "&appversion=" + NetworkUtils.getAppVersion() + "&client=" + 2;
                // Logs the address with the token value replaced by ***.
                LogUtils.debug( "ooomCurrentUrlooo", url.replace( "&token=" + token, "&token=***" ) );
                mWebView.loadUrl( url );
            }
        }else {
            // Offline: state 1 shows the error view, and the title bar is forced visible even when
            // isshowbar was false, so the user can still leave or retry.
            mErrorLayout.setErrorType( 1 );
            if ( ! showTitleBar )
                titleBarLayout.setVisibility( View.VISIBLE );
        }

        // The touch listener hands every event to the gesture detector and returns its result, so
        // double taps reach GestureListener while the WebView keeps its normal touch handling
        // whenever the detector returns false.
        gestureDetector = new GestureDetector(this, new GestureListener() );
        mWebView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Tapping the error view retries: state 2 and a load of url when online, or back to state
        // 1 offline. In level-evaluation mode an empty url means the address was never built, so
        // nothing is loaded.
        mErrorLayout.setOnLayoutClickListener(v -> {
            if (mWebView != null) {
                mErrorLayout.setErrorType( 2 );
                if ( NetworkUtils.isNetworkAvailable() ) {
                    if ( isLevelEval && StringUtils2.isEmpty( url ) )
                        return;
                    mWebView.loadUrl( url);
                }else {
                    mErrorLayout.setErrorType( 1 );
                    if ( ! showTitleBar )
                        titleBarLayout.setVisibility( View.VISIBLE );
                }
            }
        });
    }

    /**
     * Increments tapCount on every double tap and then defers to SimpleOnGestureListener, which
     * returns false, so the WebView still receives the gesture.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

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
     * 统一标题的字体
     */
    private void setCustomFonts() {
        // Applies the shared typeface to the comment editor and the toolbar text views; the
        // birthday and error dialogs do the same for their own views.
        TypefaceManager.getInstance( this ).applyTypeface( bottomCotentEdit );
        TextView[] viewArray = {publishTv, toolbarTitleTv,toolbarRightTv,sendGoodsTv};
        for (TextView textView : viewArray) {
            TypefaceManager.getInstance(this).applyTypeface( textView );
        }
    }

    /**
     * Created with the no-argument Handler constructor during field initialization, so it runs on
     * the activity's main thread; the bridge thread, the payment thread and delayed timers post
     * here to reach the UI. Codes used: 0 open material, 1 poster saved, 2 error state 4, 3 timed
     * stop of evaluation, 4 video for result, 10 payment result, 11 stop the refresh spin.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            LogUtils.debug("webviewtype", "000000 ------------ " + msg);
            switch (msg.what) {
                // Sent by bridge case 23 with title, url and type in its bundle; an empty type or
                // url shows a toast and returns before any parsing.
                case 0:
                    Bundle bundle = msg.getData();
                    String title = bundle.getString("title", "");
                    String url = bundle.getString("url", "");
                    String shareImgUrl = bundle.getString("shareImgUrl", "");
                    String type = bundle.getString("type", "");
                    LogUtils.debug("webviewtype", "000000 ------------ " + type);
                    if (StringUtils2.isEmpty(type)){
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }
                    // Parsed only after the empty check; bridge case 23 only ever sends 1 for
                    // video or 2 for anything else.
                    int buttonType = Integer.parseInt(type);
                    if (StringUtils2.isEmpty(url)) {
                        CommonBaseApplication.showShortBottomToast("抱歉，该资料不存在");
                        return;
                    }
                    LogUtils.debug("type", "11111111 ------------ " + type);
                    //视频
                    if (buttonType == 1) {
                        if (!( NetworkUtils.isNetworkAvailable() || url.startsWith( "file://" ) )){//表示没联网
                            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                            return;
                        }

                        // Releases every audio player before the video player opens, so page audio
                        // and the video do not play at the same time.
                        AudioPlayerManager.releaseAll();
                        LogUtils.debug("url", " *********** " + url);
                        Intent intent = new Intent();
                        intent.setClass(instance, VideoPlayerActivity.class);
                        intent.putExtra("localpath", url);
                        intent.putExtra("title", title);
                        intent.putExtra("iswebclass", true);
                        intent.putExtra("issave", true);
                        instance.startActivity(intent);
                    } else {
                        AppNavigator.getInstance().openMaterial( hostActivity, null, buttonType, title, url, 0, 0, 0, false, false, false, "", shareImgUrl, false, false, 0 );
                    }
                    break;
                // Shows a 5-second toast that the poster was saved, only while this activity is
                // alive, raises payPending so the next onResume shows the follow-up toast, and
                // reports the share of webJsBean's activity on the thread pool to keep the network
                // call off the main thread.
                case 1:
                    if (instance != null && !instance.isFinishing()) {
                        Toast toast = Toast.makeText(instance, "海报已保存至手机相册/BLXKImage文件夹下", Toast.LENGTH_LONG);
                        AppContext.getInstance().showToast(toast, 5000, false);
                    }
                    payPending = true;
                    hideWaitDialog();
                    ThreadPool.executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            ServerApi.sharePublicPraise(webJsBean.getActivityID(), instance);
                        }
                    });
                    break;
                case 2:
                    mErrorLayout.setErrorType( 4 );
                    if ( ! showTitleBar )
                        titleBarLayout.setVisibility( View.GONE );
                    break;
                case 3:
                    // 说完停时，通知webview去除小话筒
                    LogUtils.debug( "aabbccccc", "111" );
                    // Arrives time*1000 ms after bridge case 12 started recording, so it ends the
                    // evaluation when the allowed time runs out; case 13, case 18 and onDestroy
                    // remove it when recording stops earlier.
                    NewWebViewActivity.this.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl( "javascript:recordStopCB()" );
                        }
                    } );

                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    _isVisible = true;
                    showWaitDialog("测评中...");
                    // Restores the refresh button's click handler that bridge case 12 removed for
                    // the length of the recording.
                    toobarRefresh.setOnClickListener(NewWebViewActivity.instance);
                    break;
                // Sent by bridge case 11. If params is not valid JSON, both fields stay empty and
                // the player still opens; the request code routes its close result to
                // onActivityResult.
                case 4:
                    String params = msg.getData().getString("params");
                    String title1 = "";
                    String videourl = "";
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        videourl = jsonObject.optString("videourl");
                        title1 = jsonObject.optString("title");
                    } catch (Exception e) {

                    }

                    LogUtils.debug("titlename", title1);
                    Intent intent = new Intent();
                    intent.setClass(instance, VideoPlayerActivity.class);
                    intent.putExtra("localpath", videourl);
                    intent.putExtra("title", title1);
                    intent.putExtra("iswebclass", true);
                    intent.putExtra("issave", true);
                    startActivityForResult(intent, DEFAULT_REQUEST_CODE);
                    break;
                // Posted from the PayTask thread in bridge case 7 with the map returned by payV2.
                // Only status 9000 tells the page through PAY_SUCCESS(); every other status, known
                // or not, only shows a toast, and the wait dialog is hidden in all cases.
                case 10:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mWebView.loadUrl("javascript:PAY_SUCCESS()");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        CommonBaseApplication.showShortBottomToast("正在处理中！");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        CommonBaseApplication.showShortBottomToast("订单支付失败！");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        CommonBaseApplication.showShortBottomToast("订单支付重复请求！");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        CommonBaseApplication.showShortBottomToast("支付已取消！");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        CommonBaseApplication.showShortBottomToast("网络连接出错！");
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        CommonBaseApplication.showShortBottomToast("支付失败！");
                    } else {
                        CommonBaseApplication.showShortBottomToast("支付失败！");
                    }
                    hideWaitDialog();

                    break;
                // Sent 500 ms after each finished page to stop the spin that the refresh button
                // started.
                case 11:
                    RotateAnimationHelper.getInstance().stopRotate( toobarRefresh );
                    break;
            }
        }
    };


    /**
     * Reloads the page only for type 1; any other type, and params in every case, are ignored.
     */
    public void bl_cjm(int type, String params) {
        if (type == 1) {
            if (mWebView != null) {
                LogUtils.debug("刷新页面", " ======= 刷新页面");
                mWebView.reload();
            }
        }
    }

    /**
     * 获取当前 h5 页面标题
     * */
    @Override
    @NotNull
    public String getTitleName() {
        // Returns the toolbar title text, or an empty string when the toolbar view was never
        // bound.
        if ( toolbarTitleTv != null )
            return toolbarTitleTv.getText().toString();
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("sharecallback", resultCode + "___");
        LogUtils.info("requestCode===" + requestCode + "&&&&resultCode===" + resultCode);
        // Payment screen result: only a pay_result of exactly success calls the page's
        // PAY_SUCCESS(), anything else shows a retry toast. getExtras is read without a check, so
        // an OK result must carry extras.
        if ( requestCode == 5 ){
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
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
        }else if (requestCode == 3343) {
            // 3343 is the error-book screen started by bridge case 25; the page reloads when it
            // returns.
            mWebView.reload();
        }else if (requestCode == DEFAULT_REQUEST_CODE) {
            LogUtils.info("javascript:stopvideo()" + resultCode);
            if (resultCode == 1) {
                mWebView.loadUrl("javascript:stopvideo()");
            } else {
                mWebView.loadUrl("javascript:load()");
            }
        } else if (requestCode == 1 && resultCode == -1) {
            // Image results from MediaUploadHelper flows, each requiring RESULT_OK (-1): code 1
            // passes null, code 2 passes the picked URI when data is present, and code 0 handles a
            // camera capture.
            MediaUploadHelper.getInstance().handleImageResult( null );
        } else if (requestCode == 2 && resultCode == -1) {
            if ( data != null )
                MediaUploadHelper.getInstance().handleImageResult( data.getData() );
        } else if (requestCode == 0 && resultCode == -1) {
            MediaUploadHelper.getInstance().handleCaptureResult();
        }else if (requestCode == 1008 && resultCode == 1007) {
            // 1008 with result 1007 is a finished recording; the duration arrives as an int extra
            // in milliseconds and is widened to long.
            String videoPath = data.getStringExtra("mSourcePath");
            String mThumbPath = data.getStringExtra("thumbPath");
            long timeLong = data.getIntExtra("mVideoWhenlong", 0);//毫秒
            long videoSize = data.getLongExtra("mVideoSize", 0);

            LogUtils.debug("videoPath", " ============= " + videoPath );
            LogUtils.debug("thumbPath", " ============= " + mThumbPath );
            LogUtils.debug("timeLong", " ============= " + timeLong );
            LogUtils.debug("videoSize", " ============= " + videoSize );
            MediaUploadHelper.getInstance().handleVideoResult( videoPath, mThumbPath, timeLong, videoSize );
        } else if (requestCode == 1020) {
            LogUtils.debug("requestCode", " ******************** " + requestCode );
            LogUtils.debug("resultCode", " ******************** " + resultCode );

            if (resultCode == 1007) {

                String videoPath = data.getStringExtra("mSourcePath");
                String mThumbPath = data.getStringExtra("thumbPath");
                long timeLong = data.getIntExtra("mVideoWhenlong", 0);//毫秒
                long videoSize = data.getLongExtra("mVideoSize", 0);

                LogUtils.debug("videoPath", " ******************** " + videoPath );
                LogUtils.debug("thumbPath", " ******************** " + mThumbPath );
                LogUtils.debug("timeLong", " ******************** " + timeLong );
                LogUtils.debug("videoSize", " ******************** " + videoSize );
                MediaUploadHelper.getInstance().handleVideoResult( videoPath, mThumbPath, timeLong, videoSize );
            } else if (resultCode == RESULT_OK) {
                Uri uri;
                List<Item> mSelectedItems = data.getParcelableArrayListExtra( "extra_result_selection_item" );
                if ( mSelectedItems != null ){
                    if (mSelectedItems.size() == 0 )
                        return;

                    LogUtils.debug("type", " ******************** " + mSelectedItems.get( 0 ).mimeType );
                    LogUtils.debug("duration", " ******************** " + mSelectedItems.get( 0 ).duration );
                    LogUtils.debug("size", " ******************** " + mSelectedItems.get( 0 ).size );
                    LogUtils.debug("getContentUri", " ******************** " + mSelectedItems.get( 0 ).getContentUri() );
                    LogUtils.debug("path", " ******************** " + PathUtils.getPath( this, mSelectedItems.get( 0 ).getContentUri() ) );
                    uri = mSelectedItems.get( 0 ).getContentUri();

                    // Builds a cover image from the video's thumbnail; mCoverPath stays empty when
                    // no thumbnail could be read or saving throws.
                    String videoPath = PathUtils.getPath( this, uri );
                    String mCoverPath = "";
                    Bitmap bitmap = VideoThumbnailUtils.getVideoThumbnail( videoPath );
                    try {
                        String mThumbPath = AppContext.getInstance().tempDir;
                        // Current time plus a random long keeps names apart across quick
                        // successive picks; mCoverPath later joins tempDir and this name with no
                        // separator added.
                        String fileName = "" + System.currentTimeMillis() + new Random().nextLong() + ".jpg";

                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Scales to 320 px wide while keeping the aspect ratio: a 640x480
                            // frame gives newHeight = 480*320/640 = 240, so a 320x240 cover.
                            // Frames 320 px wide or narrower are saved unchanged.
                            if (width > 320) {
                                //按比例随宽的变化，设置新的Height
                                int newHeight = (height * 320) / width;
                                int newWidth = 320;

                                Bitmap bm = ThumbnailUtils.extractThumbnail(bitmap, newWidth, newHeight);
                                if (bm != null) {
                                    ImageUtils.saveBitmap(bm, mThumbPath, fileName);
                                }
                            } else {
                                ImageUtils.saveBitmap( bitmap, mThumbPath, fileName );
                            }
                            mCoverPath = mThumbPath + fileName;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    LogUtils.debug("mCoverPath", " ******************** " + mCoverPath );

                    // Reports the picked video with the picker's own duration and size rather than
                    // values read from the file.
                    MediaUploadHelper.getInstance().handleVideoResult( videoPath, mCoverPath, mSelectedItems.get( 0 ).duration, mSelectedItems.get( 0 ).size );
                } else {
                    LogUtils.info( "selectedItems ======= " + mSelectedItems );
                }
            }
        }
    }

    /**
     * Single click handler for the toolbar, the comment bar and the send button, which initView
     * and several bridge cases register with this activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View view ) {
        switch (view.getId()) {
            // Report pages ask the page for the share address. Pages set up by case 9 with
            // buttontype 1 and a callback handle sharing in script. Otherwise a native dialog
            // shares url, which onPageUrlFinished has set to the last finished address. Each path
            // is logged through saveUploadTokens.
            case R.id.share_btn:
                if (getIntent().getBooleanExtra("isreport", false)) {
                    mWebView.loadUrl("javascript:bl_cjm('getShareUrl')");
                } else {
                    if ( !StringUtils2.isEmpty( publishCallback ) && buttonType == 1 ) {
                        mWebView.loadUrl("javascript:"+publishCallback+"()");
                    } else {
                        BLShareContentBean contentBean = new BLShareContentBean();
                        contentBean.setShareTargetType(104);
                        contentBean.setAddGold(true); // 是否获得金币
                        contentBean.setShareTitle(""); // 分享内容标题
                        contentBean.setShareContent("示例风采");// 副标题内容
                        contentBean.setShareContentUrl(url); // 分享URL
                        contentBean.setShareIconUrl(getIntent().getStringExtra("img"));
                        contentBean.setShareType(1);

                        // One dialog result callback sets buffering to true and the other sets it
                        // to false, each only when the shared audio model reports loading;
                        // getValue is cast to Boolean, so that value must already be set.
                        AudioPlayingViewModel audioPlayingViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
                        ShareDialogManager.getInstance().showShareDialog(this, contentBean, new ResultCallback() {
                            @Override
                            public void OnBackResult(Object o, Object o2) {
                                if ((Boolean) audioPlayingViewModel.getLoading().getValue()) {
                                    audioPlayingViewModel.getBuffering().setValue(true);
                                }
                            }
                            @Override
                            public void OnBackResult(boolean isAudioDisplayed, String audioUrl, String videoUrl) {
                                if ((Boolean) audioPlayingViewModel.getLoading().getValue()) {
                                    audioPlayingViewModel.getBuffering().setValue(false);
                                }
                            }
                        });
                    }
                }
                ServerApi.saveUploadTokens( "0", "0", "分享" );
                break;
            case R.id.toolbar_right_tv:
                // The publish label set by case 9 opens the publish screen; any other label, as
                // set by case 24, loads rightButtonUrl in the WebView.
                if ( !StringUtils2.isEmpty( toolbarRightTv.getText().toString() )
                        && toolbarRightTv.getText().toString().trim().equals("发布宝贝") ) {
                    Intent intent = new Intent();
                    intent.setClass(this, PublishFleaMarketActivity.class);
                    startActivity( intent );
                    ServerApi.saveUploadTokens( "0", "0", "发布宝贝" );
                } else {
                    mWebView.loadUrl(rightButtonUrl);

                }
                break;
            // Closes the comment bar opened by bridge case 19, clears the typed text and hides the
            // keyboard.
            case R.id.cancle_view:
                bottomEditLayout.setVisibility( View.INVISIBLE );
                cancleView.setVisibility( View.INVISIBLE );
                bottomCotentEdit.setText( "" );
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);

                break;
            case R.id.publish_tv:

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                        // The typed text goes through JSONObject.quote into a quoted JavaScript
                        // string literal, so quotes and line breaks cannot end the call early: he
                        // said "hi" becomes "he said \"hi\"". publishCallback comes from case 19
                        // or case 9.
                        String publishStr = bottomCotentEdit.getText().toString();

                        LogUtils.debug("publictv", publishStr+"__"+publishCallback);
                        //添加评论后调取接口
                        mWebView.loadUrl("javascript:"+ publishCallback +"(" + JSONObject.quote( publishStr ) +")");

                        bottomEditLayout.setVisibility( View.INVISIBLE );
                        cancleView.setVisibility( View.INVISIBLE );
                        bottomCotentEdit.setText( "" );
                    }
                });

                break;
            case R.id.send_goods:
                Intent intent1 = new Intent();
                intent1.setClass(this, PublishFleaMarketActivity.class);
                startActivity(intent1);

                ServerApi.saveUploadTokens( "0", "0", "发布宝贝" );
                break;
            // Same order of steps as onKeyDown's Back handling: leave landscape first, then close
            // an open comment bar, then step back in the WebView history or finish, unless the
            // page took over Back through isControlBack and gets BL_BACK('false'). In
            // level-evaluation mode the screen finishes at once unless the error view is in state
            // 1.
            case R.id.toolbar_left_img:
                if(isLevelEval && mErrorLayout.getErrorState() !=  1){
                    finish();
                }else{
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
                    exitFullScreen();
                } else {
                    if (cancleView.getVisibility() == View.VISIBLE) {
                        LogUtils.debug("keyback", "3333");
                        bottomEditLayout.setVisibility(View.INVISIBLE);
                        cancleView.setVisibility(View.INVISIBLE);
                        bottomCotentEdit.setText("");
                        InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm2.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);

                    } else {
                        LogUtils.info("isControBack === " + isControlBack);
                        if (!isControlBack) {
                            LogUtils.info("mWebView.canGoBack() === " + mWebView.canGoBack());
                            if (mWebView != null && mWebView.canGoBack()) {
                                isGoingBack = true;
                                mWebView.goBack();
                            } else {

                                finish();
                            }
                            // This break leaves the whole switch, so the BL_BACK call below runs
                            // only when isControlBack is true.
                            break;
                        }

                        mWebView.loadUrl("javascript:BL_BACK('false')");
                    }
                }
                }
                break;
            case R.id.toolbar_refresh_img:
                // Ignored while the error layout reports loading, so repeated taps neither stack
                // reloads nor get logged.
                if ( mErrorLayout != null && mErrorLayout.isLoading() ){
                    return;
                }

                if (mWebView != null) {
                    NetworkUtils.checkNetwork( this );
                    // In error state 1 the address is loaded again with loadUrl after a network
                    // check; in any other state reload() is used. The spin started here stops
                    // through message 11 or onReceivedError.
                    if (mErrorLayout.getErrorState() == 1 ) {
                        if (mWebView != null) {
                            mErrorLayout.setErrorType( 2 );
                            if (NetworkUtils.isNetworkAvailable()) {
                                RotateAnimationHelper.getInstance().startRotate( this, toobarRefresh );
                                mWebView.loadUrl( url );
                            } else {
                                mErrorLayout.setErrorType( 1 );
                                if ( ! showTitleBar )
                                    titleBarLayout.setVisibility( View.VISIBLE );
                            }
                        }
                    }else {
                        RotateAnimationHelper.getInstance().startRotate( this, toobarRefresh );
                        mWebView.reload();
                    }
                }
                ServerApi.saveUploadTokens( "0", "0", "刷新" );
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the page address from the url extra, wires the WebView and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String defaultTitle = "";
        // A non-null saved state means the process was recreated; the screen restarts the launch
        // activity in a new task and finishes without binding views, so the bound fields stay null
        // and the pay receiver is never registered.
        if (savedInstanceState != null) {
            // 被系统回收后重建时回到启动页
            Intent intent = new Intent(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.webview_browser_layout);
            LogUtils.info("onDestroy哈哈哈3===onCreate");
            // Start of the study session; onDestroy reports it with the end time.
            startTime = System.currentTimeMillis();
            getWindow().setBackgroundDrawable(null);
            StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this);
            instance = this;
            hostActivity = this;
            isLevelEval = getIntent().getBooleanExtra("isLevelEva", false);
            showTitleBar = getIntent().getBooleanExtra("isshowbar", true);
            isAutoTitle = getIntent().getBooleanExtra("isAutoTitle", true);
            // In level-evaluation mode the address is built and loaded by initView instead.
            if (isLevelEval) {
                url = "";
            } else {
                String intentUrl = getIntent().getStringExtra("url");
                url = intentUrl;
                // The url extra is required outside level-evaluation mode, since contains is
                // called on it directly.
                currentUrl = intentUrl;
                // Query handling: no ? adds ?seatParam=1, a trailing ? gets seatParam=1, an
                // existing query is kept. Then token, version, appversion and client follow with
                // &, for example page?x=1 becomes
                // page?x=1&token=T&version=9.2&appversion=V&client=2, plus &studentstatus=S when
                // the user has a status. A missing token is sent as an empty value.
                if (!intentUrl.contains("?")) {
                    url = url + "?seatParam=1";
                } else if (url.endsWith("?")) {
                    url = url + "seatParam=1";
                }
                String token = AppContext.getInstance().getLoginUser().getAccesstoken();
                token = StringUtils2.isEmpty(token) ? "" : token;
                url = url + "&token=" + token + "&version=" + "9.2" + "&appversion=" + NetworkUtils.getAppVersion() + "&client=" + 2;
                if (!StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getStudentStatus())) {
                    url = url + "&studentstatus=" + AppContext.getInstance().getLoginUser().getStudentStatus();
                }
                LogUtils.debug("apptest", url.replace("&token=" + token, "&token=***"));
                // Reads only the one character after the first blxk_image=: blxk_image=1 gives 1,
                // blxk_image=12 also gives 1, and a non-digit leaves blxkImageType at 0.
                // Parameters are always added after the extra's address, so there is always a
                // character to read.
                if (url.contains("blxk_image=")) {
                    int index = url.indexOf("blxk_image=");
                    if (index > -1) {
                        String imageParam = url.substring(index);
                        int equalIndex = imageParam.indexOf("=");
                        String imageValue = imageParam.substring(equalIndex + 1, equalIndex + 2);
                        if (!StringUtils2.isEmpty(imageValue) && StringUtils2.isNumber(imageValue)) {
                            blxkImageType = Integer.valueOf(imageValue);
                            LogUtils.debug("blxk_image", " ============= " + blxkImageType);
                        }
                    }
                } else {
                    blxkImageType = 0;
                }
                LogUtils.debug("test123url", url.replace("&token=" + token, "&token=***") + "__" + url.contains("unreload=1"));
                // Any unreload=1 anywhere in the address turns off the reload in onResume.
                if (url.contains("unreload=1")) {
                    noReload = true;
                }
            }
            // initWebSettings has to come before initView and the load below so the clients and
            // the blyxClient bridge are attached before the first page starts.
            initWebSettings();
            initView();
            setCustomFonts();
            StatusBarUtils.setupStatusBar(this, true, -3355444, true);
            // Logged-out users opening the shop address from webUrlBean are sent to login first;
            // the page still loads underneath.
            if (!AppContext.getInstance().isLogin() && AppContext.getInstance().webUrlBean != null
                    && getIntent().getStringExtra("url").equals(AppContext.getInstance().webUrlBean.getShop())) {
                LogUtils.debug("loginaaa", "222");
                Intent intent = new Intent(instance, LoginActivity.class);
                intent.putExtra("isweb", true);
                startActivity(intent);
            }
            mWebView.loadUrl(url);
            // Registered with a permission string, so only senders holding that permission can
            // deliver PAY_SUCESS; onDestroy unregisters it.
            IntentFilter filter = new IntentFilter("PAY_SUCESS");
            registerReceiver(payReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);
        }
        // Hides the title view when no title extra was given; onPageUrlFinished or bridge case 9
        // show it once a title arrives.
        if (toolbarTitleTv != null) {
            if (toolbarTitleTv.getText() != null && !StringUtils2.isEmpty(toolbarTitleTv.getText().toString())) {
                LogUtils.debug("00000000000", " ##################### " + toolbarTitleTv.getText().toString());
                toolbarTitleTv.setVisibility(View.VISIBLE);
            } else {
                LogUtils.debug("1111111111", " ##################### " + url);
                toolbarTitleTv.setVisibility(View.GONE);
            }
        }
        // Paired with onPageEnd in onDestroy, both keyed by the toolbar title at that moment.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv != null ? toolbarTitleTv.getText().toString() : defaultTitle);
        setNavigationListener(drawerLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Message 3 would otherwise fire after destruction and call into the evaluator and a
        // destroyed WebView.
        messageHandler.removeMessages(3);
        LogUtils.debug("test_new_study_web_res", classId + "__" + newMaterialId + "__" + startTime);
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv != null ? toolbarTitleTv.getText().toString() : "");
        // Concatenating with "" sends a null id as the text null; startTime is the static value
        // from the latest onCreate.
        ServerApi.reportStudyPerformance("" + classId, "" + newMaterialId, "" + startTime, "" + System.currentTimeMillis(), "", "",
                new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("test_new_study_web_error", e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("test_new_study_web_res", response);
            }
        });
        // 1500000 ms is 25 × 60 × 1000, so the reward request goes out only when a page titled as
        // grammar reference by bridge case 9 stayed open longer than 25 minutes. The catch below
        // ignores every error, so unregistering a receiver that the restore branch never
        // registered does not stop the rest of destruction.
        try {
            // 语法宝典页面停留超过25分钟
            if (isGrammarTreasure && System.currentTimeMillis() - startTime > 1500000L) {
                ServerApi.addGrammarStudyReward(instance, new ResponseCallback2() {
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
            unregisterReceiver(payReceiver);
            RotateAnimationHelper.getInstance().stopRotate(toobarRefresh);
            mWebView.clearHistory();
            // The WebView is detached from its parent before destroy(), then the references are
            // nulled so that late callbacks find mWebView null and return.
            rootLayout.removeView(mWebView);
            mWebView.destroy();
            rootLayout = null;
            mWebView = null;
            instance = null;
        } catch (Exception e) {
        }
    }

    /**
     * Moves HTML5 full-screen content into the video frame in landscape, and restores the portrait
     * page when the page leaves full screen.
     */
    private class CustomChromeClient extends WebChromeClient {

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            LogUtils.debug("changed11", "333");

            // The WebView is hidden and the custom view added to the video frame before the
            // orientation change, so the rotated layout shows only the full-screen content.
            customViewCallback = callback;
            mWebView.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.addView(view);
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
            enterFullScreen();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            // Tells the WebView its custom view is gone before the layout returns to portrait and
            // the WebView is shown again.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
            exitFullScreen();
            mWebView.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
        }
    }

    /**
     * In level-evaluation mode Back finishes at once and returns false. Every other Back press
     * returns true, so the default handler never finishes the activity on top of the page's own
     * back handling.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLevelEval) {
                LogUtils.debug("keyback", "1111" + mErrorLayout.getErrorState());
                finish();
                return false;
            }
            // Back first leaves landscape full screen, then closes an open comment bar, and only
            // then moves in the history.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
                exitFullScreen();
            } else {
                LogUtils.debug("keyback", "2222");
                //用聊天气泡作为参照物表示键盘的开启状态
                if (cancleView.getVisibility() == View.VISIBLE) {
                    LogUtils.debug("keyback", "3333");
                    bottomEditLayout.setVisibility(View.INVISIBLE);
                    cancleView.setVisibility(View.INVISIBLE);
                    bottomCotentEdit.setText("");
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(bottomCotentEdit.getWindowToken(), 0);
                    return true;
                }
                // With isControlBack set, the page decides what Back does through
                // BL_BACK('false'); otherwise the WebView history is used and the screen finishes
                // when there is none.
                if (!isControlBack) {
                    LogUtils.debug("keyback", "444");

                    if (mWebView != null && mWebView.canGoBack()) {
                        LogUtils.debug("keyback", "55");
                        isGoingBack = true;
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
     * Pauses the WebView and raises isPaused for onResume; in level-evaluation mode it also asks
     * the page to stop audio through audioStop().
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }
        if (isLevelEval) {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:audioStop()");
            }
        }
    }

    /**
     * The video-recording chain uses 1013 for storage, 1014 for camera and 1015 for audio. Each
     * grant asks for the next missing permission, and startRecordVideo runs once all three are
     * held, so the user answers one prompt at a time. Any denial ends the chain with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.debug("444test", "result");
        if (requestCode == 1013) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.audioPermissions, 1015);
                    return;
                }
                if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.cameraPermissions, 1014);
                    return;
                }
                MediaUploadHelper.getInstance().startRecordVideo();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法使用存储功能");
            }
        } else if (requestCode == 1014) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.audioPermissions, 1015);
                    return;
                }
                if (!MediaUploadHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.storagePermissions, 1013);
                    return;
                }
                MediaUploadHelper.getInstance().startRecordVideo();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法打开相机");
            }
        } else if (requestCode == 1015) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.cameraPermissions)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.cameraPermissions, 1014);
                    return;
                }
                if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.storagePermissions)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.storagePermissions, 1013);
                    return;
                }
                MediaUploadHelper.getInstance().startRecordVideo();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法录制音频");
            }
        } else if (requestCode == 1016) {
            // 1016 opens the album once storage access is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MediaUploadHelper.getInstance().openAlbum();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法访问相册");
            }
        } else if (requestCode == 1017) {
            // Photo chain: 1017 answers the camera request and 1018 the storage request; each asks
            // for the other when it is still missing before takePhoto runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.storagePermissions)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.storagePermissions, 1018);
                    return;
                }
                MediaUploadHelper.getInstance().takePhoto();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法进行拍照");
            }
        } else if (requestCode == 1018) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!PermissionManager.getInstance(this).checkPermissions(PermissionManager.cameraPermissions)) {
                    ActivityCompat.requestPermissions(this, PermissionManager.cameraPermissions, 1017);
                    return;
                }
                MediaUploadHelper.getInstance().takePhoto();
            } else {
                CommonBaseApplication.showShortBottomToast("权限被禁止，无法使用存储功能");
            }
        } else if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug("aaabbcc", "444" + permissionCallback);
                    mWebView.loadUrl("javascript:" + permissionCallback + "('true')");
                }
            });
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Counterpart of onSaveInstanceState, restoring the WebView's history and state.
        mWebView.restoreState(savedInstanceState);
    }

    /**
     * Puts this activity back into instance when another copy's onDestroy cleared the shared
     * field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (instance == null) {
            instance = this;
        }
        if (isPaused) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (mWebView != null) {
                    mWebView.onResume();
                }
            }
            // Returning from the background reloads the page after 300 ms unless the address
            // carried unreload=1 or no address was ever built.
            if (mWebView != null && !StringUtils2.isEmpty(url) && !noReload) {
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mErrorLayout.setErrorType(2);
                        mWebView.reload();
                    }
                }, 300L);
            }
        }
        // Shows the follow-up toast once after message 1 raised payPending, then clears the flag.
        if (payPending) {
            AppContext.getInstance().showToast(null, 5000, true);
            payPending = false;
        }
        isPaused = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    /**
     * After login, finishes this screen and starts a new one for currentUrl, or for loginUrl when
     * one is given; the new onCreate adds the new token. Does nothing while still logged out.
     */
    public void reLoadLoginData(String loginUrl) {
        if (AppContext.getInstance().isLogin()) {
            if (!StringUtils2.isEmpty(loginUrl)) {
                currentUrl = loginUrl;
            }
            finish();
            Intent intent = new Intent();
            intent.putExtra("url", currentUrl);
            intent.setClass(hostActivity, NewWebViewActivity.class);
            hostActivity.startActivity(intent);
        }
    }

    protected void onFavicon(WebView webview, Bitmap icon) {
    }

    protected void onPageStarted(WebView webview, String url) {
    }

    /**
     * Called from onPageFinished for every completed load. Stores the address in url, updates the
     * title and isControlBack, reloads after a back step, ends the refresh spin and moves the
     * error layout to state 4.
     */
    protected void onPageUrlFinished(WebView view, String url) {
        String lastTitle = "";
        if ( toolbarTitleTv != null )
            lastTitle = toolbarTitleTv.getText().toString();
        LogUtils.debug( "lastTitle", " --------- " + lastTitle );
        this.url = url;
        LogUtils.debug("instance", " ========= " + instance);
        LogUtils.debug("onUrlFinished title", " ========= " + view.getTitle());
        // projectName comes from bridge case 9. When it is empty or any value other than LBK,
        // isControlBack is reset to false on every finished page, so a Back takeover from case 9
        // lasts only until the next load; LBK keeps it true and leaves the title alone. Titles
        // starting with http are skipped, so a page address never becomes the title.
        if(StringUtils2.isEmpty(projectName)){
            if ( instance != null && isAutoTitle && !StringUtils2.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                    toolbarTitleTv.setText( view.getTitle() );
                isControlBack = false;
            }else {
                isControlBack = false;
            }
        }else if (projectName.equals("LBK")){
            isControlBack = true;
        } else {
            isControlBack = false;
            if ( instance != null && isAutoTitle && !StringUtils2.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http")) {
                    toolbarTitleTv.setText( view.getTitle() );
            }
        }
        // With automatic titles, an empty title hides the title view instead of leaving a blank
        // space.
        if ( toolbarTitleTv != null && isAutoTitle ){
            if ( StringUtils2.isEmpty( toolbarTitleTv.getText().toString() ) )
                toolbarTitleTv.setVisibility( View.GONE );
            else
                toolbarTitleTv.setVisibility( View.VISIBLE );
        }
        LogUtils.debug("onUrlFinished", " ########### isControBack = " + isControlBack);
        LogUtils.debug( "currentTitle", " --------- " + view.getTitle() );
        // After a back step the restored page is reloaded, unless shouldOverrideUrlLoading
        // recorded a hit-test result since the last check.
        if ( isGoingBack && mWebView != null ){
            LogUtils.debug( "isPagerFinished", " --------- " + isGoingBack );
            LogUtils.debug( "hitTestResult", " --------- " + hasHitTestResult );
            if ( !hasHitTestResult )
                mWebView.reload();
            isGoingBack = false;
            hasHitTestResult = false;
        }
        if ( view.getTitle().equals( "示例Mall" )
                && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1") ){
            sendGoodsTv.setVisibility(View.GONE);
        } else {
            sendGoodsTv.setVisibility(View.GONE);
        }
        // Error state 1 keeps the title bar visible; otherwise the bar follows isshowbar. The
        // unconditional state 4 a few lines below then applies in both cases.
        if ( mErrorLayout.getErrorState() == 1 ){
            if ( ! showTitleBar )
                titleBarLayout.setVisibility( View.VISIBLE );
        }else {
            mErrorLayout.setErrorType( 4 );
            if ( ! showTitleBar )
                titleBarLayout.setVisibility( View.GONE );
        }
        // Stops the refresh spin 500 ms after the page finishes, through message 11.
        messageHandler.sendEmptyMessageDelayed( 11, 500 );
        mErrorLayout.setErrorType( 4 );

        if ( instance != null ){
            String curTitle = "";
            if ( toolbarTitleTv != null )
                curTitle = toolbarTitleTv.getText().toString();
            // Reports the current title to AppNavigator, which keeps the path of screen titles.
            AppNavigator.getInstance().updateTitle( curTitle );
            LogUtils.debug("getActivityAllTitlePath 888888", " ##################### " + AppNavigator.getInstance().getActivityAllTitlePath());
        }
    }

    /**
     * Configures the WebView, attaches the page clients and registers the blyxClient bridge; it
     * must run before the first loadUrl.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        cookieManager = CookieManager.getInstance();
        WebSettings settings = mWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        // Local files cannot be opened from pages; the same setting is repeated below.
        settings.setAllowFileAccess(false);//是否启用对File域的支持
        settings.setDomStorageEnabled(true);//是否启用Storage API \ localStorage

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // From API 21 on, compatibility mode lets an HTTPS page load some plain HTTP
            // subresources.
            mWebView.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
        }
        mWebView.getSettings().setBlockNetworkImage( false );//解决图片不显示
        // Text zoom is fixed at 100 percent, so the system font size setting does not rescale the
        // pages.
        mWebView.getSettings().setTextZoom( 100 );

        //缓存策略控制
        if (NetworkUtils.isNetworkAvailable()) {//有网模式，不加载缓存
            // The cache mode is chosen once here and is not changed if connectivity changes while
            // the screen is open.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }else{//无网模式，仅加载本地缓存
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        settings.setAllowFileAccess(false);

        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(false);
        // Pages may start audio and video without a user tap, which the autoplaying lesson media
        // relies on.
        settings.setMediaPlaybackRequiresUserGesture(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setDisplayZoomControls(false);
        }

        // The /blyxClient suffix on the user agent lets pages tell they are running inside this
        // app.
        String ua = mWebView.getSettings().getUserAgentString() + "/blyxClient";
        mWebView.getSettings().setUserAgentString(ua);
        webViewClient = new WebViewClient() {
            // Records the host of each started page for the host check in getUserMessage.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageHost = url == null ? null : Uri.parse(url).getHost();
            }

            // An empty address returns true, so nothing loads. tel: links open the dialer through
            // CallHelper and are also consumed. Every other address sets error state 2, records
            // whether a hit-test result exists, and lets the WebView load it by returning the
            // default.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ( StringUtils2.isEmpty( url ) ) {
                    return true;
                }

                if ( url.startsWith( "tel:" ) ) {
                    CallHelper mCallHelper = new CallHelper( NewWebViewActivity.this );
                    mCallHelper.dialPhone();
                    return true;
                }

                mErrorLayout.setErrorType( 2 );

                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                LogUtils.debug( "hit", " === " + hitTestResult );
                if ( hitTestResult != null ){
                    hasHitTestResult = true;
                }else {
                    hasHitTestResult = false;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // After onPageUrlFinished, pages opened with blxk_image=1 get JavaScript enabled again
            // and the image script injected.
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.debug("onPageFinished", " ************ " + url);
                onPageUrlFinished( view, url );
                LogUtils.debug("onPageFinished =========== ", "00000000000000 = " + url);
                if(blxkImageType==1){
                view.getSettings().setJavaScriptEnabled(true);
                syncCookie(view,url);
                }
            }

            // Newer error callback: the refresh spin stops and the error layout goes to state 4,
            // or to state 1 for codes 404 and 500. The title bar is made visible so a page without
            // a bar can still be left.
            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.debug("onReceivedError 00000", " ************ " + (error != null ? error.getErrorCode() :  "请求错误"));
                RotateAnimationHelper.getInstance().stopRotate( toobarRefresh );
                mErrorLayout.setErrorType( 4 );
                if ( error != null && (error.getErrorCode() == 404 || error.getErrorCode() == 500) ){
                    mErrorLayout.setErrorType( 1 );
                }

                if ( ! showTitleBar )
                titleBarLayout.setVisibility( View.VISIBLE );
            }

            // Older error callback with the same handling, for devices that call the int-code
            // overload.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug("onReceivedError", " ************ " + errorCode);
                RotateAnimationHelper.getInstance().stopRotate( toobarRefresh );
                mErrorLayout.setErrorType( 4 );
                if ( errorCode == 404 || errorCode == 500 ){
                    mErrorLayout.setErrorType( 1 );
                }
                if ( ! showTitleBar )
                    titleBarLayout.setVisibility( View.VISIBLE );
            }
        };

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new CustomChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        this.jsInterface = new BLYXJavaScriptInterface();
        // Pages reach BLYXJavaScriptInterface as window.blyxClient; only its methods marked
        // @JavascriptInterface can be called from script.
        mWebView.addJavascriptInterface(jsInterface, "blyxClient");
        // The scroll listener only logs scroll positions.
        mWebView.setOnScrollChangeListener(new MyWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                LogUtils.debug("testscrow2", "__" + x + "___" + y + "__" + oldx + "__-" + oldy);
            }

            @Override
            public void onScrollStart(int x, int y, int oldx, int oldy) {
                LogUtils.debug("testscrow1", "__" + x + "___" + y + "__" + oldx + "__-" + oldy);
            }

            @Override
            public void onScrollEnd(int x, int y, int oldx, int oldy) {
                LogUtils.debug("testscrow3", "__" + x + "___" + y + "__" + oldx + "__-" + oldy);
            }
        });
        // 移除系统注入的 JS 接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Bridge object for pages. Its methods run on the WebView's bridge thread rather than the main
     * thread, so UI changes go through runOnUiThread or messageHandler. bl_cam is the dispatcher
     * that decodes a numeric type and a JSON params string.
     */
    @SuppressLint("ParcelCreator")
    class BLYXJavaScriptInterface implements Parcelable {
        private String shareTitle;
        private String shareContent;
        private String shareIconUrl;
        /**
         * Defaults to 1, and case 5 turns a parsed 0 back into 1.
         */
        private int shareType = 1;
        private String text; // h5输入框默认值

        boolean enabled = true;
        List<Integer> integerList = new ArrayList<>( );

        /**
         * Written by case 20 on the bridge thread and read by the UI runnable it posts.
         */
        private Boolean titleBarVisible;
        private Boolean flag = true;

        /**
         * Returns client details as a JSON string; the version and client values match those added
         * to the page address. An error while building the JSON returns an empty string.
         */
        @JavascriptInterface
        public String getAPPMessage() {
            String userMessage = "";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("version", "9.2");
                jsonObject.put("appversion", NetworkUtils.getAppVersion());
                jsonObject.put("client", 2);
                jsonObject.put("ostype", 2);
                jsonObject.put("systemversion", DeviceUtils2.getSystemVersion(BaseApplication.appContext));
                jsonObject.put("cellphone-model", DeviceUtils2.getBrand(BaseApplication.appContext) + " " + DeviceUtils2.getModel(BaseApplication.appContext));
                jsonObject.put("devicetoken", AppContext.getInstance().getCacheValue("deviceToken"));
                jsonObject.put( "isPad", "" + NetworkUtils.isPad() );
                userMessage = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userMessage;
        }

        /**
         * Returns the logged-in user's details as JSON with code 0, or code 500 and a message when
         * logged out. The host check returns an empty string unless the current page's host
         * equals, ignoring case, the host of the address the screen was opened with; a page that
         * moved from host A to host B gets an empty string.
         */
        @JavascriptInterface
        public String getUserMessage() {
            String userMessage = "";
            String host = pageHost;
            if (host == null || !host.equalsIgnoreCase(Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                return userMessage;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                //判断是否已登录
                if (AppContext.getInstance().isLogin()) {
                    // The data object mirrors the cached login user field by field; keys are named
                    // as the pages expect, spelling included.
                    User user = AppContext.getInstance().getLoginUser();
                    jsonObject.put("code", 0);
                    jsonObject.put("message", "");

                    JSONObject dataJson = new JSONObject();
                    dataJson.put("student_id", user.getStudent_id());
                    dataJson.put("access_token", user.getAccesstoken());
                    dataJson.put("avatar", user.getAvatar());
                    dataJson.put("address", user.getAddress());
                    dataJson.put("phone", user.getPhone());
                    dataJson.put("ea_name", user.getEa_name());
                    dataJson.put("ea_pwd", user.getEa_pwd());
                    dataJson.put("school", user.getSchool());
                    dataJson.put("exp", user.getExp());
                    dataJson.put("sex", user.getSex());
                    dataJson.put("student_name", user.getStudent_name());
                    dataJson.put("age", user.getAge());
                    dataJson.put("diaplay_shop", user.getDisplayShop());
                    dataJson.put("full_exp", user.getFull_exp());
                    dataJson.put("game_level", user.getGame_level());
                    dataJson.put("game_levle_name", user.getGame_level_name());
                    dataJson.put("gold", user.getGold());
                    dataJson.put("level", user.getLevel());
                    dataJson.put("need_update_info", user.getNeedUpdateInfo());
                    dataJson.put("student_status", user.getStudentStatus());
                    jsonObject.put("data", dataJson);
                } else {
                    jsonObject.put("code", 500);
                    jsonObject.put("message", "用户未登录");
                }
                userMessage = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userMessage;
        }

        /**
         * Opens the login screen marked as started from a web page.
         */
        @JavascriptInterface
        public void loginAPP() {
            LogUtils.debug("loginaaa", "111");
            Intent intent = new Intent();
            intent.putExtra("isweb", true);
            intent.setClass(instance, LoginActivity.class);
            startActivity(intent);
        }

        /**
         * H5图片的url地址 imageUrl
         * 点击图片后，跳转到原生的图片预览页面
         * @param imageUrl
         */
        @JavascriptInterface
        public void openImage(String imageUrl) {
            // Shows the preview on the main looper, since this method runs on the bridge thread;
            // an empty address does nothing.
            LogUtils.debug("图片地址 =========== ", imageUrl);
            if ( !StringUtils2.isEmpty( imageUrl ) ){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        PicturePreviewPopup.getInstance().showPreview( instance, shareBtn, imageUrl );
                    }
                });
            }

        }

        /**
         * H5中所有图片的url地址集合 urlList
         * urlList格式如下
         * ["url1", "url2", "...", "urlN"]
         * @param urlList
         */
        @JavascriptInterface
        public void openMultImage(String[] urlList) {
            // Only logs the count and each address; nothing is shown.
            if (urlList != null) {
                LogUtils.debug("网页中包含的所有图片的个数 =========== ", urlList.length + "");
                for (int i = 0; i < urlList.length; i++) {
                    LogUtils.debug("网页中包含的所有图片["+ i + "] =========== ", urlList[i]);
                }
            }
        }

        /**
         * 数据统计
         * @param eventId
         */
        @JavascriptInterface
        public void StatisticsOpenClass(String eventId, String eventName, String openClassName) {
            // Without an openClassName the event is sent with eventName as its label; otherwise it
            // is sent with a one-entry attribute map.
            LogUtils.debug("eventId", " ----------- " + eventId);
            LogUtils.debug("eventName", " ----------- " + eventName);
            LogUtils.debug("openClassName", " ----------- " + openClassName);
            if ( StringUtils2.isEmpty( openClassName ) ) {
                MobclickAgent.onEvent( hostActivity, eventId, eventName );
            }else {
                Map<String, String> map = new HashMap<>();
                map.put( "openClassName", eventName );
                MobclickAgent.onEvent( hostActivity, eventId, map );
            }
        }

        /**
         * Dispatches native actions by type. params is a JSON string whose keys depend on the
         * type; most parse failures are caught and logged, leaving the defaults in place.
         */
        @JavascriptInterface
        public void bl_cam(int type, String params) {
            LogUtils.debug("bi_cam_type", " ========= " + type);
            LogUtils.debug("bi_cam_params", " ========= " + params);

            Intent intent = new Intent();
            String payType = "1";
            switch (type) {
                // Case 1 returns early when isFastClick(1) reports a repeat, then opens the order
                // payment screen with the raw type and params.
                case 1:
                    //type=1打开原生订单支付页
                    if (com.garvafen.basemoudle.utils.ClickUtils.isFastClick(1))
                        return;

                    intent.putExtra("type", type);
                    intent.putExtra("params", params);
                    intent.setClass(hostActivity, OrderPayActivity.class);
                    hostActivity.startActivity( intent );
                    break;
                case 2:
                    //type=2配合发布跳转更新二手平台
                    try {
                        // Opens the publish screen in edit mode for the id in params; empty params
                        // does nothing.
                        if (!StringUtils2.isEmpty(params)) {
                            JSONObject object = new JSONObject(params);
                            String fleaId = object.optString("id");
                            intent.putExtra("isEditFlea", true);
                            intent.putExtra("fleaId", fleaId);
                            intent.setClass(hostActivity, PublishFleaMarketActivity.class);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Poster: params is parsed into webJsBean, the wait dialog is shown and the server
                // is asked for the poster. A response code "0" saves data.qrcode_image as a poster
                // through saveShareImage; every failure path shows a toast and hides the dialog.
                case 3:
                    if (!StringUtils2.isEmpty(params)) {
                        webJsBean = new WebJSBean();
                        Gson gson = new Gson();
                        webJsBean = gson.fromJson(params, WebJSBean.class);
                        _isVisible = true;
                        showWaitDialog("海报生成中...");
                        ServerApi.publicPraiseShareImage(NewWebViewActivity.this, webJsBean.getActivityID(), webJsBean.getKey(), new ResponseCallback2() {
                            @Override
                            public void onError(Call call, Exception e) {
                                LogUtils.debug("onError=========", e.getMessage());
                                CommonBaseApplication.showShortBottomToast("海报生成失败，请稍后重试!");
                                hideWaitDialog();
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    LogUtils.debug("qrcodeurl", "11" + response);
                                    LogUtils.debug("qrcodeurl", "11");
                                    if (jsonObject.optString("code").equals("0")) {
                                        String qrcodeUrl = jsonObject.getJSONObject("data").optString("qrcode_image");
                                        LogUtils.debug("qrcodeurl", qrcodeUrl);
                                        //保存图片到本地后弹出Toast
                                        saveShareImage( qrcodeUrl, true );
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
                // A type of 3 asks for a birthday and builds an order through showBirthdayDialog;
                // any other type opens the class chooser for the activity.
                case 4:
                    if (!StringUtils2.isEmpty(params)) {
                        webJsBean = new WebJSBean();
                        Gson gson = new Gson();
                        webJsBean = gson.fromJson(params, WebJSBean.class);
                        String activityID = webJsBean.getActivityID();
                        if (webJsBean.getType() == 3) {
                            showBirthdayDialog( activityID );
                        } else {
                            intent.putExtra("activityID", activityID);
                            intent.setClass(NewWebViewActivity.this, ChooseGoodClassActivity.class);
                            startActivity(intent);
                        }
                    }
                    break;
                // Share: stores the share fields from params and shows the share dialog on the UI
                // thread. Gold is offered only when both material_type and material_id are
                // present, and both must parse as integers. A result with error code 0 calls
                // shareCallback with "true", or shows a toast when no callback was given.
                case 5:
                    if (!StringUtils2.isEmpty(params)) {
                        LogUtils.debug("javascript111", shareUrl + "1");
                        LogUtils.debug("paramsGGG", params);
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            shareUrl = jsonObject.optString("url");
                            shareTitle = jsonObject.optString("title");
                            shareContent = jsonObject.optString("subtitle");
                            shareIconUrl = jsonObject.optString("thumb");
                            shareType = jsonObject.optInt("shareType");
                            shareCallback = jsonObject.optString("callback");

                            materialId = jsonObject.optString("material_id");
                            materialType = jsonObject.optString("material_type");

                            if (shareType == 0){
                                shareType = 1;
                            }
                            hostActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ( StringUtils2.isEmpty( shareContent ) ){
                                        shareContent = "";
                                    }

                                    BLShareContentBean contentBean = new BLShareContentBean();
                                    contentBean.setShareTargetType(6);
                                    if ( ! StringUtils2.isEmpty( materialType ) && ! StringUtils2.isEmpty( materialId )){
                                        contentBean.setMaterialType( Integer.parseInt( materialType ) );
                                        contentBean.setMaterialId( Integer.parseInt( materialId ) );
                                        contentBean.setAddGold( true ); // 是否获得金币
                                    }else {
                                        contentBean.setAddGold( false ); // 是否获得金币
                                    }
                                    contentBean.setShareTitle( shareTitle );//分享内容标题
                                    contentBean.setShareContent(shareContent);//副标题内容
                                    contentBean.setShareContentUrl(shareUrl);//分享URL
                                    contentBean.setShareIconUrl(shareIconUrl);
                                    contentBean.setShareType(shareType);

                                    ShareDialogManager.getInstance().showShareDialog(NewWebViewActivity.this, contentBean, new ResultCallback() {
                                        @Override
                                        public void OnBackResult(Object errorCode, Object platformType) {
                                            if (errorCode != null && (!StringUtils2.isEmpty(String.valueOf(errorCode)) || !StringUtils2.isEmpty(String.valueOf(platformType)))) {
                                                // errorCode must be an Integer here, since it is
                                                // cast before the comparison with 0.
                                                if (((Integer)errorCode).intValue() == 0) {
                                                    if ( !StringUtils2.isEmpty( shareCallback) ){
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                mWebView.loadUrl("javascript:"+shareCallback+"(\"true\")");
                                                            }
                                                        });
                                                    }else {
                                                        CommonBaseApplication.showShortBottomToast("分享成功");
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void OnBackResult(boolean isAudioDisplayed, String errorCode, String platformType) {
                                        }
                                    });
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    finish();
                    break;
                // Payment for order_sn. pay_type "1" passes the returned data string to
                // PayTask.payV2 on a new thread, because that call blocks, and the result comes
                // back as message 10. Any other pay_type, including the empty value optString
                // gives for a missing key, builds a PayReq from the data object and sends it
                // through IWXAPI. If params is not JSON, payType keeps its default "1".
                case 7:
                    String orderSn = "";
                    try {
                        JSONObject object = new JSONObject(params);
                        orderSn = object.optString("order_sn");
                        payType = object.optString("pay_type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.debug("payType", " ========== " + payType);
                    // Final copies so the response callback can read the values.
                    String finalPayType = payType;
                    String finalOrderSn = orderSn;
                    ServerApi.pay(instance, finalOrderSn, "" +  payType, new ResponseCallback2() {
                        @Override
                        public void onError(Call call, Exception e) {
                            hideWaitDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.debug("H5获取支付的Charge response", " ========= " + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                int code = object.optInt("code");
                                String message = object.optString("message");
                                if (code == 0) {
                                    if ( TextUtils.equals(finalPayType,"1") ) {
                                        String info = object.optString("data");
                                        if ( !StringUtils2.isEmpty( info ) ){
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask(NewWebViewActivity.this);
                                                    Map<String, String> result = alipay.payV2(info, true);
                                                    Message msg = new Message();
                                                    msg.what = 10;
                                                    msg.obj = result;
                                                    messageHandler.sendMessage(msg);
                                                }
                                            };
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        } else {
                                            showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                                        }

                                    } else {
                                        JSONObject data = object.optJSONObject( "data");
                                        if (data != null) {
                                            PayReq request = new PayReq();
                                            request.appId = data.getString("appid");
                                            request.partnerId = data.getString("partnerid");
                                            request.prepayId = data.getString("prepayid");
                                            request.nonceStr = data.getString("noncestr");
                                            request.timeStamp = data.getString("timestamp");
                                            request.packageValue = data.getString("package");
                                            request.sign = data.getString("sign");
                                            request.extData = "app data";
                                            LogUtils.debug("正常调起支付", " =========== 正常调起支付");
                                            IWXAPI msgApi = WXAPIFactory.createWXAPI( NewWebViewActivity.this, "YOUR_WECHAT_APP_ID");
                                            msgApi.sendReq(request);
                                        } else {
                                            showMsg("订单获取失败", "请检查接口", "无法获取支付订单");
                                        }
                                    }

                                } else {
                                    // code错误码的公共处理方式
                                    ServerApi.handleErrorCode( instance, code, message, response );
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // Confirmation dialog: msg is the text, and the optional sure and cancel callbacks
                // choose which buttons showConfirmDialog shows.
                case 8:
                    // 弹窗
                    String message = "";
                    String okConfirm = "";
                    String cancelConfirm = "";
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        message = jsonObject.optString("msg");
                        // sure and cancel are read only when the raw params text contains those
                        // words; otherwise they stay empty.
                        if ( params.contains( "sure" ) ) {
                            okConfirm = jsonObject.optString("sure");
                        }
                        if ( params.contains( "cancel" ) ) {
                            cancelConfirm = jsonObject.optString("cancel");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showConfirmDialog(message, okConfirm, cancelConfirm);
                    break;
                // Page setup: resets webTitle and isControlBack, then reads project, title, back,
                // buttontype and callback. On the UI thread it shows the title and sets the right
                // side of the toolbar: 1 share button, 2 publish label (grey and not clickable for
                // a logged-out user or status "2"), 3 refresh icon, any other value hides both
                // share and label.
                case 9:
                    webTitle = "";
                    isControlBack = false;
                    try {
                        JSONObject jsonObject = new JSONObject(params);
                        if(params.contains("project")){
                            projectName = jsonObject.optString("project");
                        }
                        webTitle = jsonObject.optString("title");
                        isControlBack = jsonObject.optBoolean("back");
                        // Marks the grammar reference page, which onDestroy checks for the
                        // 25-minute reward.
                        if (webTitle.equals("语法宝典")) {
                            isGrammarTreasure = true;
                        }

                        LogUtils.info("onDestroy哈哈哈1==" + isGrammarTreasure);
                        LogUtils.debug("isControBack", " ########### " + String.valueOf(isControlBack));

                        LogUtils.debug("buttontype", buttonType + "__");
                        // Set before the UI runnable runs, so both the runnable and later share
                        // clicks see the new mode.
                        buttonType = jsonObject.optInt("buttontype");

                        LogUtils.debug("buttontype", buttonType + "__");

                        publishCallback = jsonObject.optString("callback");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ( !StringUtils2.isEmpty( webTitle ) && instance != null && toolbarTitleTv != null ) {
                                    toolbarTitleTv.setText( webTitle );
                                    if ( ! StringUtils2.isEmpty( toolbarTitleTv.getText().toString() )) {
                                        toolbarTitleTv.setVisibility( View.VISIBLE );
                                        AppNavigator.getInstance().updateTitle( toolbarTitleTv.getText().toString() );
                                    } else
                                        toolbarTitleTv.setVisibility( View.GONE );
                                }

                                LogUtils.debug("getActivityAllTitlePath 444444", " ##################### " + AppNavigator.getInstance().getActivityAllTitlePath());
                                
                                if ( buttonType == 1 ){
                                    toolbarRightTv.setVisibility( View.GONE );
                                    shareBtn.setVisibility( View.VISIBLE );
                                }else if ( buttonType == 2 ){
                                    toobarRefresh.setVisibility( View.GONE );
                                    toolbarRightTv.setVisibility( View.VISIBLE );
                                    toolbarRightTv.setText( "发布宝贝" );
                                    User user = null;
                                    if (AppContext.getInstance().isLogin())
                                        user = AppContext.getInstance().getLoginUser();

                                    // The publish label is clickable only for a logged-in user
                                    // whose status is not "2".
                                    if ( user != null && !user.getStudentStatus().equals("2") ){
                                        toolbarRightTv.setTextColor( Color.parseColor( "#333333" ) );
                                        toolbarRightTv.setOnClickListener( NewWebViewActivity.instance );
                                    }else {
                                        toolbarRightTv.setTextColor( Color.parseColor( "#aaaaaa" ) );
                                        toolbarRightTv.setOnClickListener( null );
                                    }
                                }else if ( buttonType == 3 ){
                                    toobarRefresh.setVisibility( View.VISIBLE );
                                    toolbarRightTv.setVisibility( View.GONE );
                                }else {
                                    shareBtn.setVisibility( View.GONE );
                                    toolbarRightTv.setVisibility( View.GONE );
                                }
                            }
                        });

                    } catch (Exception e) {

                    }
                    break;
                // Opens the image pager over urllist at index, where a missing index reads as 0.
                // When urllist is missing the loop throws, the catch leaves the list empty and
                // index at -1, and nothing opens.
                case 10:
                    List<String> imageList = new ArrayList<>();
                    int index = -1;
                    try {
                        JSONObject object = new JSONObject( params );
                        JSONArray jsonArray = object.optJSONArray( "urllist" );
                        for (int i = 0; i < jsonArray.length(); i++) {
                            imageList.add(jsonArray.getString(i));
                        }
                        index = object.optInt( "index" );
                    } catch (Exception e) {
                    }

                    if (imageList.size() > 0 && index >= 0) {
                          ImagePagerActivity.startImagePagerActivity(NewWebViewActivity.instance, imageList, index,null, "照片", 0, 0, 0, false);
                    }
                    break;

                // Video: params is handed to message 4 unchanged, which parses it on the main
                // thread and starts the player for a result.
                case 11:
                    // 视频
                    Message videoMsg = new Message();
                    videoMsg.what = 4;
                    Bundle bundle = new Bundle();
                    bundle.putString("params", params);
                    videoMsg.setData(bundle);
                    messageHandler.sendMessage(videoMsg);
                    break;
                // Speech evaluation. Empty content shows a toast and starts nothing. The page's
                // func is called first, refresh clicks are disabled until a result arrives, the
                // evaluator is released and set up again with coretype and time, and its callbacks
                // pass the result JSON, or nothing on error, to dataCb().
                case 12:
                    String content = "";
                    String func = "";
                    String time = "";
                    String coretype = "";
                    try {
                        JSONObject object = new JSONObject(params);
                        content = object.optString("content");
                        time = object.optString("time");
                        coretype = object.optString("coretype");
                        func = object.optString("func");

                        if (StringUtils2.isEmpty(content)) {
                            CommonBaseApplication.showShortBottomToast("没有测评内容");
                            return;
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exceptionh5", "e" + e.toString());
                    }
                    // Recordings are stored under the student's id, and the file name is the md5
                    // of the content, so the same sentence always maps to the same name.
                    String savePath = "upload/webclass/" + AppContext.getInstance().getLoginUser().getStudent_id();
                    String audioName = AudioNameUtils.md5( content );
                    final String finalFunc = func;
                    NewWebViewActivity.this.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:" + finalFunc + "()");
                        }
                    });
                    toobarRefresh.setOnClickListener(null);

                    ChivoxEvaluator.getInstance(instance).release();
                    ChivoxEvaluator.getInstance(instance).setEvalType( coretype );
                    ChivoxEvaluator.getInstance(instance).setRank2( time );
                    ChivoxEvaluator.getInstance(instance).initEngine( content, savePath, audioName );
                    ChivoxEvaluator.getInstance(instance).setListener(new ChivoxCallback(){

                            @Override
                            public void ChivoxSuccess(int code,
                                    SpannableStringBuilder spannable,
                                    String recordPath,
                                    String resultJson){
                                LogUtils.debug( "ChivoxSuccess", resultJson + "__" );
                                if ( mWebView == null )
                                    return;
                                // Kept so case 14 can play back the last recording.
                                recordResult = recordPath;
                                NewWebViewActivity.this.runOnUiThread( new Runnable() {
                                    @Override
                                    public void run() {
                                        String newStr = resultJson.toString();
                                        mWebView.loadUrl("javascript:dataCb(" + newStr + ")");
                                        hideWaitDialog();
                                        toobarRefresh.setOnClickListener(NewWebViewActivity.instance);
                                    }
                                } );
                            }

                        @Override
                        public void ChivoxErrorCode(int code,
                                String errorMessage,
                                String errorDetail){
                            LogUtils.debug( "ChivoxErrorCode", errorMessage + "__" );
                            if ( mWebView == null )
                                return;

                            NewWebViewActivity.this.runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    String newStr = "";
                                    // An empty newStr makes the call dataCb() with no argument,
                                    // which is how the page learns of an error.
                                    mWebView.loadUrl("javascript:dataCb(" + newStr + ")");
                                    hideWaitDialog();
                                    toobarRefresh.setOnClickListener(NewWebViewActivity.instance);
                                }
                            } );
                        }
                    } );


                    // With time "5", message 3 stops recording after 5 × 1000 = 5000 ms; an empty
                    // time or one of 0 means no timed stop.
                    if (!StringUtils2.isEmpty(time) && Integer.parseInt(time) > 0) {
                        Message message1 = new Message();
                        message1.what = 3;
                        messageHandler.sendMessageDelayed(message1, Integer.parseInt(time) * 1000);
                    }
                    break;
                // Stops the recording early: the page removes its microphone, the wait dialog
                // shows until the evaluator calls back, and the pending timed stop is removed so
                // message 3 does not stop the recording a second time.
                case 13:
                    // 说完停时，通知webview去除小话筒
                    NewWebViewActivity.this.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl( "javascript:recordStopCB()" );
                        }
                    } );
                    _isVisible = true;
                    showWaitDialog("测评中...");
                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    messageHandler.removeMessages(3);
                    break;
                // Plays the last recording and calls the page's audiostop() when playback
                // completes; without a recording a toast reports the failure.
                case 14:
                    //播放录音
                    if ( !StringUtils2.isEmpty( recordResult ) ){
                        AudioPlayer.getInstance().playUrlWithIcon(recordResult, null, 0);
                        AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
                            @Override
                            public void onPlayProgress(int i) {
                            }

                            @Override
                            public void onCompletion() {
                                NewWebViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWebView.loadUrl("javascript:audiostop()");
                                    }
                                });
                            }

                            @Override
                            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

                            }

                        });
                    } else{
                        CommonBaseApplication.showShortBottomToast("播放失败");
                    }
                    break;
                case 15:
                    //暂停播放
                    AudioPlayer.getInstance().pause();
                    break;

                // Plays a sound effect only when audioname exactly matches one of the six listed
                // names; other names are only logged. On completion the page is told through
                // audioEffectCB() if the WebView still exists.
                case 16:

                    String[] audioNames = {"bl_audio_completion.mp3", "bl_audio_right.mp3", "bl_audio_star1.mp3", "bl_audio_star2.mp3", "bl_audio_star3.mp3", "bl_audio_wrong.mp3"};
                    boolean isexit = false;
                    String effectName = "";
                    try {
                        JSONObject object = new JSONObject(params);
                        effectName = object.optString("audioname");
                    }catch (Exception e){

                    }

                    for (int i = 0; i < audioNames.length; i++) {
                        if (effectName.equals(audioNames[i])){

                            isexit = true;
                        }
                    }

                    if (isexit){
                        com.garvafen.basemoudle.utils.SoundPlayer.getInstance().play(instance,effectName);
                        com.garvafen.basemoudle.utils.SoundPlayer.getInstance();
                        com.garvafen.basemoudle.utils.SoundPlayer.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                NewWebViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ( mWebView != null )
                                            mWebView.loadUrl("javascript:audioEffectCB()");
                                    }
                                });
                            }
                        });
                    }else {
                        LogUtils.debug("bl_cam_type16",  isexit+"__" + params);
                    }

                    break;

                case 17:
                    // Releases all audio players without telling the page.
                    AudioPlayerManager.releaseAll();
                    break;

                //暂停测评，防止遗漏
                case 18:
                    // Also puts back the refresh click handler and hides the wait dialog, undoing
                    // everything case 12 set up.
                    toobarRefresh.setOnClickListener(NewWebViewActivity.instance);
                    messageHandler.removeMessages(3);
                    ChivoxEvaluator.getInstance(instance).stopRecord();
                    ChivoxEvaluator.getInstance(instance).release();
                    hideWaitDialog();
                    break;

                // Opens the comment bar: text becomes the hint at 15 dip and publishCallback
                // receives the typed text when publish is tapped.
                case 19:
                    //点击H5评论
                    text = "";
                    publishCallback = "";
                    try {
                        JSONObject object = new JSONObject( params );
                        text = object.optString( "text" );
                        publishCallback = object.optString( "callback" );
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bottomEditLayout.setVisibility( View.VISIBLE );
                            cancleView.setVisibility( View.VISIBLE );
                            bottomCotentEdit.setHint( text );
                            bottomEditLayout.setOnClickListener( null );

                            SpannableString spannableString = new SpannableString( text );
                            AbsoluteSizeSpan ass = new AbsoluteSizeSpan( 15, true );
                            spannableString.setSpan( ass, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

                            bottomCotentEdit.setHint( spannableString );
                            bottomEditLayout.requestFocus();
                            final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggling the soft input after the focus request brings up the
                            // keyboard for the comment bar.
                            inputManager.toggleSoftInput(0,0);
                        }
                    });
                    break;

                // Shows or hides the title bar from show. A missing show key reads as false and
                // hides the bar; only params that fail to parse keep the default true.
                case 20:
                    titleBarVisible = true;
                    try {
                        JSONObject object = new JSONObject( params );
                        titleBarVisible = object.optBoolean( "show" );
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    NewWebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ( !titleBarVisible )
                                titleBarLayout.setVisibility( View.GONE );
                            else
                                titleBarLayout.setVisibility( View.VISIBLE );
                        }
                    });
                    break;
                // Audio permission check. When it is already held, permissionCallback is called
                // with 'true' at once; otherwise requestSpecific asks the user and the page gets
                // no answer from this method.
                case 21:
                    permissionCallback = "";
                    LogUtils.debug( "aaabbcc", "111" );
                    try {
                        JSONObject object = new JSONObject( params );
                        permissionCallback = object.optString( "callback" );
                        LogUtils.debug( "aaabbcc222", "222" + permissionCallback );
                    }catch (JSONException e){
                        e.printStackTrace();
                        LogUtils.debug( "aaabbcc44", "44" + e.toString() );
                    }
                    LogUtils.debug( "aaabbcc333", "333" + permissionCallback + instance +  "___" + PermissionManager.getInstance(instance).checkPermission( Manifest.permission.RECORD_AUDIO ) );

                    // 申请音频的授权
                    if ( !PermissionManager.getInstance( instance ).checkPermissions( PermissionManager.audioPermissions ) ) {
                        PermissionManager.getInstance(instance).requestSpecific( PermissionManager.audioPermissions );

                    }else {
                        NewWebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug( "aaabbcc", "444" + permissionCallback );
                                mWebView.loadUrl("javascript:"+ permissionCallback +"('true')");
                            }
                        });
                    }
                    break;
                // Forced login: project and index_url go to the login screen. getString throws
                // when either key is missing, which leaves both empty.
                case 22:
                    //type22强制登录
                    String LBK = "";
                    String index_url = "";
                    try{
                        JSONObject object = new JSONObject( params );
                        LBK = object.getString( "project" );
                        index_url = object.getString("index_url");

                    }catch (Exception e){

                    }
                    intent.putExtra("isweb",true);
                    intent.putExtra("index_url",index_url);
                    intent.putExtra("LBK",LBK);

                    intent.setClass(instance,LoginActivity.class);
                    startActivity(intent);
                    break;
                // Opens a material through message 0: type video maps to button type 1, anything
                // else to 2. A missing name, url or type key throws and is only logged.
                case 23:
                    //打开资料
                    try{
                        JSONObject object = new JSONObject(params);
                        String shareName = object.getString( "name" );
                        String shareUrl = object.getString( "url" );
                        String shareType = object.getString( "type" );
                        if (StringUtils2.isEmpty(shareUrl))
                            return;

                        String buttonType = "2";
                        if (shareType.equals("video")){
                            buttonType = "1";
                        }
                        Message msg = new Message();
                        Bundle databundle = new Bundle();
                        databundle.putString( "title", shareName );
                        databundle.putString( "url", shareUrl );
                        databundle.putString( "type", buttonType );
                        msg.setData(databundle);
                        msg.what = 0;
                        messageHandler.sendMessage(msg);


                    }catch (Exception e){
                        LogUtils.debug("webviewtest",e.toString());
                    }

                    break;
                // BtnStatus true sets the right label, points rightButtonUrl at the API base plus
                // infoUrl and hides refresh; false hides the label and shows refresh. Missing keys
                // throw and are ignored.
                case 24:
                    try{
                        JSONObject object= new JSONObject(params);
                        boolean BtnStatus= object.getBoolean("BtnStatus");
                        if(BtnStatus){
                            String Btntext= object.getString("Btntext");
                            String infoUrl= object.getString("infoUrl");
                            rightButtonUrl = ApiHelper.getBaseUrl()+infoUrl;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(BtnStatus){

                                        toolbarRightTv.setText(Btntext);

                                        toobarRefresh.setVisibility( View.GONE );
                                        toolbarRightTv.setVisibility( View.VISIBLE);
                                        toolbarRightTv.setOnClickListener(NewWebViewActivity.this);
                                        toolbarRightTv.setOnClickListener( NewWebViewActivity.instance );

                                    }
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toolbarRightTv.setVisibility( View.GONE );
                                    toobarRefresh.setVisibility( View.VISIBLE );
                                }
                            });
                        }

                    }catch (Exception e){

                    }


                    break;

                // Opens the error-book screen for the course lesson; request code 3343 makes
                // onActivityResult reload this page when it returns.
                case 25:
                    //视频订正
                    try{

                        JSONObject jsonObject = new JSONObject(params);
                        String video_course_id = jsonObject.optString("video_course_id");
                        // A missing lesson id reads as 0 and is passed as the text "0".
                        String video_course_lesson_id = String.valueOf(jsonObject.optInt("video_course_lesson_id",0));
                        String infourl = jsonObject.optString("infourl");

                        Intent intent_error = new Intent();
                        intent_error.putExtra("videoCourseId",video_course_id);
                        intent_error.putExtra("videoCourseLessonId",video_course_lesson_id);
                        intent_error.putExtra("infourl",infourl);
                        intent_error.putExtra("type","1");
                        intent_error.setClass(NewWebViewActivity.this, ErrorBookH5Activity.class);
                        startActivityForResult(intent_error,3343);

                    }catch (Exception e){


                    }

                    break;
                // Stores true under KeyName in app storage; a later case 27 call with the same key
                // then answers 'true'.
                case 26:
                   try{

                       JSONObject jsonObject = new JSONObject(params);
                       String keyName = jsonObject.optString("KeyName");
                       AppContext.getInstance().putBoolean(keyName,true);
                       LogUtils.debug("keyname",keyName);


                   }catch (Exception e){

                   }
                   break;
                // Answers permissionCallback with 'true' when the flag stored under KeyName by
                // case 26 is set, and 'false' otherwise, including when the key is missing.
                case 27:
                    permissionCallback = "";
                    LogUtils.debug( "aaabbcc", "111" );
                    if ( mWebView == null )
                        return;
                    String permissionKeName = "";
                    try {
                        JSONObject object = new JSONObject( params );
                        permissionCallback = object.optString( "callback" );
                        permissionKeName = object.optString( "KeyName");

                        LogUtils.debug( "aaabbcc", "222" + permissionCallback );
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    boolean isCheckPermission =  AppContext.getInstance().getBoolean2(permissionKeName, false);
                    LogUtils.debug("keyname22222",permissionKeName+"___"+isCheckPermission);
                    if (!isCheckPermission){
                        NewWebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug( "aaabbcc", "333" + permissionCallback );
                                mWebView.loadUrl("javascript:"+ permissionCallback +"('false')");
                            }
                        });
                    } else {
                        NewWebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug( "aaabbcc", "444" + permissionCallback );
                                mWebView.loadUrl("javascript:"+ permissionCallback +"('true')");
                            }
                        });
                    }
                    break;
                // Hides the refresh icon until a later case 9 or 24 shows it again.
                case 28:
                    //去除刷新按钮
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toobarRefresh.setVisibility( View.GONE );
                        }
                    });
                    break;
                // Image upload: MediaUploadHelper is set up with the callback and the requested
                // size, which defaults to 400x400 when imgwidth or imgheight is missing.
                case 29:
                    //上传图像
                    String callback = "";
                    int widths = 400;
                    int height = 400;

                    try {
                        JSONObject object = new JSONObject(params);
                        callback = object.optString("callback");
                        widths = object.optInt("imgwidth", 400);
                        height = object.optInt("imgheight", 400);
                        LogUtils.debug("width", "222" + widths);
                        LogUtils.debug("height", "222" + height);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MediaUploadHelper.getInstance().init( NewWebViewActivity.this, mWebView, 0, true, widths, height , 30,  callback );
                    break;

                // Video recording upload; the maximum length defaults to 30 when maxlong is
                // missing.
                case 30:
                    //调取录制视频连接
                    int maxlong = 30;
                  String videoCallback = "";

                   try {
                       JSONObject object = new JSONObject(params);
                       videoCallback = object.optString("callback");
                       maxlong = object.optInt("maxlong", 30);
                       LogUtils.debug ("录制视频的最大时长", " maxlong == " + maxlong );
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }

                    MediaUploadHelper.getInstance().init( NewWebViewActivity.this, mWebView, 1, false,  9998, 9999, maxlong, videoCallback );
                    break;

                // Counts a page jump: btnType 2 logs one event id and every other value the other.
                case 31:
                    //统计h5的跳转
                    try{
                        JSONObject object = new JSONObject(params);
                        int btnType = object.optInt("btnType");
                        String eventId = btnType == 2 ? "bl_Openclass_Inclass_number" : "bl_Openclass_Video_number";
                        MobclickAgent.onEvent( NewWebViewActivity.this, eventId );

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                // Logs a page event through saveUploadTokens only when a name is given.
                case 32:
                    if ( !StringUtils2.isEmpty( params ) ){
                        try{
                            JSONObject jsonObject = new JSONObject( params );
                            String eventType = jsonObject.optString( "type" );
                            String id = jsonObject.optString( "id" );
                            String name = jsonObject.optString( "name" );

                            LogUtils.debug( "testtype", eventType + "__" + id + "__" +name );

                            if ( !StringUtils2.isEmpty( name ) ){
                                ServerApi.saveUploadTokens( eventType, id, name );
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                // Shows or hides the share button; a missing show key hides it.
                case 33:
                   try{
                       JSONObject jsonObject = new JSONObject(params);
                       boolean show = jsonObject.optBoolean("show");
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               if (show){
                                   shareBtn.setVisibility(View.VISIBLE);
                               }else {
                                   shareBtn.setVisibility(View.GONE);
                               }
                           }
                       });
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                    break;
                // Opens the game canvas for video_course_id and, unless isCloseH5 is false, closes
                // this page; a missing id (read as -1) does nothing.
                case 34:
                    if (!StringUtils2.isEmpty(params)){
                        try{
                            JSONObject object = new JSONObject(params);
                            int videoCourseId = object.optInt( "video_course_id", -1 );
                            boolean isCloseH5 = object.optBoolean( "isCloseH5", true );
                            if (videoCourseId != -1){

                                Intent intent1 = new Intent();
                                intent1.setClass(NewWebViewActivity.this, GameCanvasActivity.class);
                                intent1.putExtra("video_course_id",videoCourseId);
                                startActivity(intent1);
                                if (isCloseH5)
                                finish();

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    break;
                // Saves the image at imgUrl to the gallery under the wait dialog; empty params
                // only shows a failure toast.
                case 36:
                    if (!StringUtils2.isEmpty(params)){
                        _isVisible = true;
                        showWaitDialog("保存中，请稍后...");
                        try{
                            JSONObject jsonObject = new JSONObject(params);
                            String imgUrl = jsonObject.optString("imgUrl");

                            saveShareImage( imgUrl, false );

                        }catch (Exception e){
                            e.printStackTrace();
                            CommonBaseApplication.showShortBottomToast("图片保存失败");
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("图片保存失败");
                    }


                    break;
                // course_type 2 opens the game canvas; any other value, with 1 as the default,
                // opens the grammar lesson. After the refresh broadcast this page closes.
                case 37:
                    if ( !StringUtils2.isEmpty( params ) ){
                        try{
                            JSONObject obj = new JSONObject( params );
                            int courseType = obj.optInt( "course_type", 1 );
                            int courseId = obj.optInt( "course_id", 0 );
                            String courseName = obj.optString( "course_name" );
                            // 1 为 语法课程
                            if ( courseType == 2 ){
                                Intent intent1 = new Intent();
                                intent1.setClass(NewWebViewActivity.this, GameCanvasActivity.class);
                                intent1.putExtra("video_course_id",courseId);
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(NewWebViewActivity.this, GrammarTreasureLessonActivity.class);
                                intent1.putExtra("title", courseName);
                                intent1.putExtra("course_id", courseId);
                                startActivity(intent1);
                            }

                            // 发送广播，通知课程数据刷新
                            Intent intentRefresh = new Intent( "GARVAFEN_COURSE_DATA_REFRESH" );
                            intentRefresh.putExtra( "courseType", courseType );
                            intentRefresh.putExtra( "courseId", courseId );
                            sendBroadcast( intentRefresh );

                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    break;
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

    /**
     * Clears FLAG_FULLSCREEN from the window attributes and then FLAG_LAYOUT_NO_LIMITS, undoing
     * enterFullScreen.
     */
    private void exitFullScreen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes( params );
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );
    }

    /**
     * 进入全屏
     */
    private void enterFullScreen() {
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
    }

    /**
     * Only asks AppContext.injectImageJs to add its image script to the page; onPageFinished calls
     * it when blxkImageType is 1.
     */
    private void syncCookie(WebView view, String url){
        AppContext.injectImageJs(url,view);
    }

    /**
     * Sets the cookie cached under garvafen_cookie for url and puts the error layout in state 2.
     */
    protected void setCookies( WebView view, String url ) {
        mErrorLayout.setErrorType( 2 );
        cookieManager.setCookie(url, AppContext.getInstance().getCacheValue("garvafen_cookie"));
    }


    /**
     * Raised by message 1 and cleared by the next onResume after it shows the follow-up toast.
     */
    private boolean payPending = false;
    /**
     * 接受广播
     */
    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        // A PAY_SUCESS broadcast hides the wait dialog and tells the page through PAY_SUCCESS(),
        // the same call a successful in-app payment result makes.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PAY_SUCESS")) {
                hideWaitDialog();
                mWebView.loadUrl("javascript:PAY_SUCCESS()");
            }
        }
    };

    /**
     * 展示提示框
     */
    public void showMsg(String title, String msg, String button) {
        // Shows msg as HTML in a dialog without a header, whose single OK button only dismisses
        // it.
        CommonDialog.widthMode = 0;

        CommonDialog dialog = DialogUtils.createCommonDialog(NewWebViewActivity.this);
        dialog.setTitle(null);
        dialog.setHtmlMessage(msg);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setSinglePositiveButton("确定", null);
        dialog.show();
    }

    private Boolean isControlBack = false;
    private boolean isGrammarTreasure = false;

    private String projectName = "";

    /**
     * Builds the dialog on the UI thread, since bridge case 8 calls this from the bridge thread.
     * Both callbacks give OK and Cancel buttons; only one gives a single button that calls it.
     * With neither, the dialog has no buttons and is closed by touching outside.
     */
    private void showConfirmDialog( final String message, final String confirmCallback, final String cancelCallback) {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                CommonDialog.widthMode = 0;

                final CommonDialog dialog = DialogUtils.createCommonDialog(NewWebViewActivity.instance);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setHtmlMessage(message);
                if (!StringUtils2.isEmpty(confirmCallback) && !StringUtils2.isEmpty(cancelCallback)) {
                    dialog.setPositiveButton( R.string.ok_text,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mWebView.loadUrl("javascript:"+ confirmCallback +"()");
                                }
                            });
                    dialog.setNegativeButton( R.string.cancel_text,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mWebView.loadUrl("javascript:"+ cancelCallback +"()");
                                }
                            });
                    dialog.show();
                    return;
                }else if (!StringUtils2.isEmpty(confirmCallback)) {
                    //弹出确认弹框
                    dialog.setSinglePositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mWebView.loadUrl("javascript:"+confirmCallback+"()");
                        }
                    });
                }else if (!StringUtils2.isEmpty(cancelCallback)) {
                    dialog.setSinglePositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mWebView.loadUrl("javascript:"+cancelCallback+"()");
                        }
                    });
                }
                dialog.show();
            }
        });

    }

    /**
     * Saves the image in the background under the current time plus .png. An empty address shows
     * the poster or image failure toast and hides the wait dialog, since no background task will.
     */
    private void saveShareImage(String url, boolean isPoster ) {
        LogUtils.debug( "shareImgUrl", url );
        if (!StringUtils2.isEmpty( url )) {
            String name = System.currentTimeMillis() + ".png";
            ThreadPool.executor.execute( new SaveImageTask( this, url, name, isPoster ) );
        } else {
            CommonBaseApplication.showShortBottomToast( isPoster ? "海报生成失败，请稍后重试!" : "图片不存在" );
            hideWaitDialog();
        }
    }

    /**
     * Static entry point that takes the activity explicitly, so a helper holding only the activity
     * reference can start the gallery insert.
     */
    static void saveImage(NewWebViewActivity activity, String dirPath, String fileName) {
        activity.saveImageToGallery(dirPath, fileName);
    }

    //保存文件到指定路径
    private void saveImageToGallery(final String dirPath, final String fileName) {
        // On the thread pool, adds a MediaStore row for dirPath + fileName and broadcasts a media
        // scan for the file, then toasts on the UI thread. The two parts are joined with no
        // separator added, so dirPath must end with one: dir/ plus name.png.
        ThreadPool.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info("mySaveFileName===========" + dirPath + fileName);

                    LogUtils.info("name1===========" + fileName);
                    ContentValues values = new ContentValues();

                    ContentResolver resolver = getContentResolver();
                    values.put(MediaStore.MediaColumns.DATA, dirPath + fileName);
                    values.put(MediaStore.MediaColumns.TITLE, fileName);

                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    File file = new File(dirPath + fileName);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    NewWebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonBaseApplication.showShortBottomToast("保存成功");
                        }
                    });
                } catch (Exception e) {
                    NewWebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(NewWebViewActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            hideWaitDialog();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取默认生日后调用手动建单接口的方法
     * @param activityID
     */
    private void showBirthdayDialog(final String activityID) {
        // Asks for a birthday and a name before creating an order; the dialog is shown before its
        // window attributes are changed, which sets it 288 dp wide and centered.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.alert_dialog_style).create();
        View viewLayout = LayoutInflater.from(this).inflate(R.layout.edit_alert_corner_dialog, null);
        dialog.setView(viewLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams dilogParams = dialog.getWindow().getAttributes();
        dilogParams.width = StringUtils2.dip2px( this, 288.0F );
        dilogParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(dilogParams);
        final TextView birthdayTv = dialog.findViewById(R.id.birthday_tv);
        final TextView tipsTv = dialog.findViewById(R.id.tips_tv);
        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        final EditText messageEdit = dialog.findViewById(R.id.alert_message);
        birthdayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPickerDialog birthdayDialog = new BirthdayPickerDialog(NewWebViewActivity.instance);
                birthdayDialog.setCanceledOnTouchOutside(true);
                birthdayDialog.show();
                birthdayDialog.setListener(new BirthdayPickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        birthdayTv.setText(year + month + day);
                        tipsTv.setVisibility(View.GONE);
                    }
                });
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils2.isEmpty(birthdayTv.getText().toString())) {
                    tipsTv.setVisibility(View.VISIBLE);
                    return;
                }
                if (NetworkUtils.isNetworkAvailable()) {
                    String studentName = messageEdit.getText().toString();
                    String birthday = birthdayTv.getText().toString();
                    LogUtils.debug("people", " HHHHHHHHHH == " +  studentName);
                    LogUtils.debug("birthday", " HHHHHHHHHH == " +  birthday);
                    // Turns the picker's text into dash form: Y年M月D日 becomes Y-M-D.
                    birthday = birthday.replace("年", "-");
                    birthday = birthday.replace("月", "-");
                    birthday = birthday.replace("日", "");
                    LogUtils.debug("birthday111111", " HHHHHHHHHH == " +  birthday);
                    createOrder(activityID, studentName, birthday);
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络设置");
                }
                // The dialog closes after OK even when offline, where only the network toast is
                // shown and no order is made.
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView[] viewArray = {okButton, cancelButton, birthdayTv};
        for (TextView textView : viewArray) {
            TypefaceManager.getInstance(this).applyTypeface( textView );
        }
        TypefaceManager.getInstance(this).applyTypeface( messageEdit );
    }

    /**
     * 错误信息展示弹框
     *
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = 16)
    private void showErrorDialog(String message) {
        // Reuses the birthday dialog layout: the birthday text view shows the message across
        // several lines, and the editor, cancel button and divider are hidden, leaving one OK
        // button.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.alert_dialog_style).create();
        View viewLayout = LayoutInflater.from(this).inflate(R.layout.edit_alert_corner_dialog, null);
        dialog.setView(viewLayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams dilogParams = dialog.getWindow().getAttributes();
        dilogParams.width = StringUtils2.dip2px( this, 268.0F );
        dilogParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(dilogParams);
        TextView birthdayTv = dialog.findViewById(R.id.birthday_tv);
        birthdayTv.setBackground(null);
        birthdayTv.setGravity(Gravity.CENTER);
        birthdayTv.setSingleLine(false);
        birthdayTv.setText(message);
        TextView okButton = dialog.findViewById(R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(R.id.btn_cancel);
        EditText messageEdit = dialog.findViewById(R.id.alert_message);
        messageEdit.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        dialog.findViewById(R.id.buttton_divide_view).setVisibility(View.GONE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView[] viewArray = {okButton, cancelButton, birthdayTv};
        for (TextView textView : viewArray) {
            TypefaceManager.getInstance(this).applyTypeface( textView );
        }
        TypefaceManager.getInstance(this).applyTypeface( messageEdit );
    }

    /**
     * 获取默认生日后调用手动建单接口的方法
     * @param activityID
     * @param studentName
     * @param birthday
     */
    private void createOrder(String activityID, String studentName, String birthday) {
        // Creates the order under the wait dialog. Code 0 opens the payment screen for the
        // returned order_sn. When handleErrorCode returns true the shared handler has dealt with
        // the code and no dialog is shown; otherwise the server message appears in
        // showErrorDialog, and unparsable JSON shows the parser's message instead.
        _isVisible = true;
        showWaitDialog(R.string.progress_create_order);
        ServerApi.createHappyTalkOrder(this, activityID, studentName, birthday, new ResponseCallback2() {
            @Override
            @RequiresApi(api = 16)
            public void onError(Call call, Exception e) {
                LogUtils.debug("生成订单 onError", " == " + e.getMessage());
                hideWaitDialog();
                showErrorDialog("请求失败，请稍后重试！");
            }

            @Override
            @TargetApi(16)
            @RequiresApi(api = 16)
            public void onResponse(final String response) {
                LogUtils.debug("生成订单 onResponse", " == " + response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    final CreateOutherOrderBean createOutherOrderBean = gson.fromJson(response, CreateOutherOrderBean.class);
                    if (createOutherOrderBean != null && createOutherOrderBean.getCode() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("order_sn", createOutherOrderBean.getData().getOrder_sn());
                        intent.setClass(NewWebViewActivity.this, OrderPayActivity.class);
                        startActivity(intent);
                    } else if (createOutherOrderBean == null
                            || ! ServerApi.handleErrorCode( NewWebViewActivity.instance, createOutherOrderBean.getCode(), createOutherOrderBean.getMessage(), response )) {
                        // code错误码的公共处理方式未处理时弹框提示
                        showErrorDialog(createOutherOrderBean.getMessage());
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    showErrorDialog(e.getMessage());
                }

            }
        });
    }
}
