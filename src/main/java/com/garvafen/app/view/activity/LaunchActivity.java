/*
 * Runs the app's launch screen: on first start it shows a privacy-consent dialog, and once consent
 * is given it starts push and analytics, loads cached splash-ad settings, and shows a cached ad
 * image with a countdown before moving on. After the first layout pass, prepareLaunch copies
 * launch extras into the shared AppContext, refreshes the login token once it is seven days old,
 * and starts the homework upload service if uploads are pending. goToNextPage is the single exit,
 * reached from the skip button, the countdown's end, an ad tap or any failed step, and it opens
 * either the guide page or the main page. The static instance and skipTimer are reset in
 * onDestroy.
 */
package com.garvafen.app.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.api.ApiHelper;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.LauncherBean;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.FloatViewManager;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.ServiceUtils;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.BitmapUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.AutoHeightImageView;
import com.garvafen.commonlib.widget.CommonDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.HomeActionManager;
import app.permission.PermissionManager;
import lib.core.base.util.ThreadPool;
import android.os.CountDownTimer;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch screen that decides between the privacy dialog and the splash ad, and always leaves
 * through goToNextPage.
 */
public class LaunchActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 页面被带到前台时直接关闭
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
    }
    setContentView(R.layout.launch_layout);
    StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
    StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
    // Static handle read later by refreshToken and by the deep-link routing in bindAdClick;
    // onDestroy sets it back to null.
    instance = LaunchActivity.this;
    bgLayout = (RelativeLayout) findViewById(R.id.launch_layout_bg);
    splashImage = (AutoHeightImageView) findViewById(R.id.splash_img_1);
    splashParams = (RelativeLayout.LayoutParams) splashImage.getLayoutParams();
    // The splash image is registered here so onDestroy can recycle its bitmap through
    // BitmapRecycler; the value is unused.
    viewRects.put(splashImage, null);
    skipButton = (TextView) findViewById(R.id.btn_time);
    TypefaceManager.getInstance(this).applyTypeface(skipButton);
    // initScreen must run before startSplash, because the splash scaling reads realScreenHeight.
    initScreen();
    // While consent is pending, push start-up and the splash are held back; the dialog's agree
    // button runs the same three steps later.
    if (AppContext.getInstance().isPriviteShow()) {
      showPrivacyDialog();
    } else {
      AppContext.getInstance().initUmengPush();
      startSplash();

      PushAgent.getInstance(this).onAppStart();
    }
    // Posting to the decor view delays prepareLaunch until the window has been laid out, so the
    // first frame is not blocked by the launch work.
    getWindow().getDecorView().post(new Runnable() {

      @Override
      public void run() {
        handler.post(startRunnable);
      }
    });
    AppNavigator.getInstance().registerPage(this, pageName);
    CommonBaseApplication.getInstance().pendingMessage = "启动页";
  }

  /**
   * 设置屏幕密度
   */
  private void initScreen() {
    // 获取屏幕密度（方法2）
    DisplayMetrics dm1;
    dm1 = new DisplayMetrics();
    DisplayMetrics dm = this.getBaseContext().getResources().getDisplayMetrics();

    float density = dm.density;
    // 取得窗口属性
    WindowManager systemService =
            (WindowManager) this.getBaseContext().getSystemService(WINDOW_SERVICE);
    Point point = new Point(); // 把宽高封装在对象中
    // If the window service is missing, both static sizes keep whatever values they held before.
    if (systemService != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        Display defaultDisplay = systemService.getDefaultDisplay(); // 获得默认的显示
        defaultDisplay.getRealSize(point); // 获得屏幕的真正大小 // 赋值
        CommonBaseApplication.realScreenWidth = point.x;
        CommonBaseApplication.realScreenHeight = point.y;
      } else {
        CommonBaseApplication.realScreenWidth = dm.widthPixels;
        CommonBaseApplication.realScreenHeight = dm.heightPixels;
      }
    }
    LogUtils.log("testscreen", dm.heightPixels + "__" + point.x + point.y);
    //屏幕密度不同手机需要不同的设置
    if (CommonBaseApplication.realScreenWidth <= 320) {
      CommonBaseApplication.realScreenWidth = (int) (Math.ceil(
          density * CommonBaseApplication.realScreenWidth)); //取大于等于 density * 宽度 的最小整数.
      CommonBaseApplication.realScreenHeight =
          (int) (Math.ceil(density * CommonBaseApplication.realScreenHeight));
    }
    LogUtils.log("AppContext.screenWidth",
        " ---------------- " + CommonBaseApplication.realScreenWidth);
    LogUtils.log("AppContext.screenHeight",
        " ---------------- " + CommonBaseApplication.realScreenHeight);
  }

  /**
   * 启动闪屏广告
   */
  private void startSplash() {
    // 检查特殊的Tab
    AppContext.getInstance().checkSpecialTabs();
    ServerApi.loadAppConfig(this);
    // 获取存储的启动页数据并解析
    try {
      // The stored start page is a serialized list. If the read fails, launchers stays empty and
      // the delayed task below skips the ad.
      String startPage = AppContext.getInstance().getStartPage();
      if (!StringUtils2.isEmpty(startPage)) {
        launchers = StringUtils2.deserializeList(startPage);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    int delayTime = 500;
    // A logged-in user gets the shorter 150 ms delay, and a fresh user-info request is started in
    // the background; it does not hold up the splash.
    if (AppContext.getInstance().isLoggedIn()) {
      // 如果已经登录了就更新userinfo
      delayTime = 150;
      fetchUserInfo();
    }
    // 设置跳过按钮的点击事件
    skipButton.setOnClickListener(view -> {
      skipTimer.cancel();
      goToNextPage();
    });
    // 延迟设定时间显示启动背景页
    new Handler().postDelayed(() -> {
      String imageUrl = "";
      if (launchers != null && launchers.size() > 0) {
        // Ad images are read from local storage, so without storage permission no ad is shown.
        boolean contains = PermissionManager.getInstance(LaunchActivity.this)
            .checkPermissions(PermissionManager.storagePermissions);
        if (contains) {
          // 找出哪些是可以获取的启动页
          int position = findActiveLauncher(launchers);
          if (position > -1) {
            // 根据手机或者pad判断展示哪个图片
            if (NetworkUtils.isPad()) {
              LogUtils.log("当前设备是", " ======= Pad");
              imageUrl = launchers.get(position).getPad_img();
            } else {
              LogUtils.log("当前设备是", " ======= Phone");
              imageUrl = launchers.get(position).getPhone_img();
            }
            try {
              LogUtils.log("imageUrl", " ======= " + imageUrl);
              if (!StringUtils2.isEmpty(imageUrl)) {
                // Only the file name taken from the URL is used, and it is looked up under the
                // app's storage root. Nothing is downloaded at this point.
                String childPath = FileUtils2.getFileName(imageUrl);
                Bitmap bitmap = loadBitmap(childPath);
                LogUtils.log("bitmap", " ======= " + bitmap);
                if (null != bitmap) {
                  skipButton.setVisibility(View.VISIBLE);
                  // 缩放一下再显示
                  int bmHeight = CommonBaseApplication.realScreenHeight;
                  // The image is scaled to the full screen height and keeps its aspect ratio.
                  // Example: a screen height of 1920 and a 1080x2400 bitmap give a width of
                  // 1920*1080/2400 = 864 in integer arithmetic.
                  int bmWidth = bmHeight * bitmap.getWidth() / bitmap.getHeight();
                  LogUtils.log("bmHeight", " ======= " + bmHeight);
                  LogUtils.log("bmWidth", " ======= " + bmWidth);
                  Bitmap zoomBitmap = BitmapUtils2.scaleBitmap(bitmap, bmWidth, bmHeight);
                  LogUtils.log("zoomBitmap", " ======= " + zoomBitmap);
                  splashParams.width = zoomBitmap.getWidth();
                  splashParams.height = zoomBitmap.getHeight();
                  // One second is added to the configured display time. Example: a time of 3 gives
                  // a countdown of 4000 ms, ticking once per second.
                  int milliseconds = (launchers.get(position).getTime() + 1) * 1000;
                  final String link = launchers.get(position).getUrl();
                  final int ad_id = launchers.get(position).getId();
                  final String ad_title = launchers.get(position).getName();
                  // The image is made clickable only when the ad has a link.
                  if (!StringUtils2.isEmpty(link)) {
                    bindAdClick(link, ad_id, ad_title);
                  }
                  splashImage.setImageBitmap(zoomBitmap);
                  doSplashAnimation(splashImage);
                  skipTimer = new SkipCountDownTimer(milliseconds, 1000L);
                  skipTimer.start();
                } else {
                  goToNextPage();
                }
              } else {
                skipButton.setVisibility(View.GONE);
                ThreadPool.executor.execute(new UrlOpenRunnable(this, imageUrl));
                // 跳过页面
                goToNextPage();
              }
            } catch (Exception e) {
              e.printStackTrace();
              skipButton.setVisibility(View.GONE);
              // 跳过页面
              goToNextPage();
            }
          } else {
            // 没有有效的启动页
            goToNextPage();
          }
        } else {
          // 有启动页配置，但是无存储权限，这里跳转页面
          goToNextPage();
        }
      } else {
        // 没有启动页配置，直接跳转页面
        goToNextPage();
      }
    }, delayTime);
  }

  /**
   * 弹出隐私政策弹窗
   */
  private void showPrivacyDialog() {
    CommonDialog.widthMode = 1;
    CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
    SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
    spanBuilder.append("　　尊敬的用户，为给您提供更好的服务，本应用会使用到一些您的个人信息。不过请放心，我们非常重视您的个人信息和隐私保护，您的信息将仅用于为您提供服务或改善服务体验。请您在使用本应用之前仔细阅读《用户服务协议》、《用户隐私政策》和《权限使用规则》，如同意此政策，请点击“同意”并开始使用我们的产品和服务。");
    final ClickableSpan userClick = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(LaunchActivity.this, WebViewActivity.class);
        intent.putExtra("url", ApiHelper.getUserProtocolUrl());
        intent.putExtra("isAutoTitle", false);
        intent.putExtra("title", "用户服务协议");
        startActivity(intent);
      }
    };
    final ClickableSpan userClick2 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(LaunchActivity.this, WebViewActivity.class);
        intent.putExtra("url", ApiHelper.getPrivacyProtocolUrl());
        intent.putExtra("isAutoTitle", false);
        intent.putExtra("title", "隐私权政策");
        startActivity(intent);
      }
    };
    final ClickableSpan userClick3 = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        Intent intent = new Intent(LaunchActivity.this, WebViewActivity.class);
        intent.putExtra("url", ApiHelper.getAppUserRoleUrl());
        intent.putExtra("isAutoTitle", false);
        intent.putExtra("title", "权限使用规则");
        startActivity(intent);
      }
    };

    // The span offsets are character positions in the message appended above, so any change to
    // that text must move these ranges. Each click span and the colour span after it must cover
    // the same range.
    spanBuilder.setSpan(userClick, 95, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanBuilder.setSpan(userClick2, 104, 112, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanBuilder.setSpan(userClick3, 113, 121, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // 重置字体颜色
    spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0082c1")), 95, 103,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0082c1")), 104, 112,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0082c1")), 113, 121,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    commonDialog.setCenterText(false);
    commonDialog.setLeftAligned(true);
    commonDialog.setTitle("服务协议和隐私政策");
    commonDialog.setTitleTextSize(
        StringUtils2.dpToPx(this, 7));
    commonDialog.setMessageColor("#555555");
    commonDialog.setBoldText(false);
    commonDialog.setRichMessage(spanBuilder);
    commonDialog.setHeaderVisibility(View.GONE);
    // Back, outside touches and the cancel path are all disabled, so the only ways out are the two
    // buttons.
    commonDialog.setCancelable(false);
    commonDialog.setCanceledOnTouchOutside(false);
    commonDialog.setBackKeyEnabled(false);
    commonDialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // 隐私权页面不显示了
        AppContext.getInstance().initUmengPush();
        AppContext.getInstance().setPriviteShow(false);
        startSplash();
        PushAgent.getInstance(LaunchActivity.this).onAppStart();
        dialog.dismiss();
      }
    });
    commonDialog.setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Declining closes every tracked activity, clears the navigation stacks, reports usage
        // time, removes the floating view, releases audio players and notifies analytics before
        // the process exits.
        dialog.dismiss();
        AppNavigator.getInstance().finishAllActivities();
        AppNavigator.getInstance().clearActivityStack();
        AppNavigator.getInstance().clearTitleStack();
        ServerApi.reportUsingTime();
        FloatViewManager.removeFloatView(AppContext.getInstance().getApplicationContext());
        AudioPlayerManager.releaseAll();
        MobclickAgent.onKillProcess(AppContext.getInstance());
        AppNavigator.getInstance().exitApp(LaunchActivity.this);
      }
    });
    commonDialog.show();
  }

  /**
   * 启动前的准备工作
   */
  private void prepareLaunch() {
    // 主页面已存在时直接关闭当前页面
    Activity mainActivity = AppNavigator.getInstance().findActivity(BLMainActivity.class);
    // If a main page is still running, this screen closes. The rest of the method still runs, but
    // the intent extras are not copied.
    if (mainActivity != null && !mainActivity.isFinishing()) {
      finish();
    } else {
      // The four extras ask for a web page to be opened after launch; they are left in AppContext
      // for later screens to act on.
      AppContext.getInstance().appRunning = getIntent().getBooleanExtra("isOpenWebView", false);
      AppContext.getInstance().hasPendingSync = getIntent().getBooleanExtra("isSupportJS", false);
      AppContext.getInstance().pendingValue = getIntent().getStringExtra("Url");
      AppContext.getInstance().pendingValue2 = getIntent().getStringExtra("Title");
    }
    // 每七天刷新一次token
    if (AppContext.getInstance().isLoggedIn()) {
      if (!StringUtils2.isEmpty(AppContext.getInstance().getLoginUser().getGetTokenTime())) {
        try {
          final long currentTimeMillis = System.currentTimeMillis();
          final String getTokenTime = AppContext.getInstance().getLoginUser().getGetTokenTime();
          // The token age in whole minutes. Example: a token stored 8 days ago gives 11520
          // minutes, which is at least 10080 (60*24*7), so the token is refreshed.
          Long minute =
              (Long.valueOf(currentTimeMillis) - Long.parseLong(getTokenTime)) / 1000 / 60;
          LogUtils.log("sevenday", String.valueOf(minute));
          if (minute >= 60 * 24 * 7) {
            // 打印日志并执行刷新token操作
            LogUtils.log("sevenday", " *************** 刷新token");
            refreshToken();
          } else {
            // 打印日志
            LogUtils.log("sevenday", " *************** 不刷新token = " + (minute - 60 * 24 * 7));
          }
        } catch (Exception e) {
          // 如果出现异常则打印异常信息
          e.printStackTrace();
        }
      }
    }
    AppContext.getInstance().clearDirs();
    HomeActionManager.getInstance().setAction(2);
    try {
      if (AppContext.getInstance().isLoggedIn()) {
        List<?> pendingVideos = new ArrayList<>();
        String json = AppContext.getInstance().getHomeworkVideo();
        if (!StringUtils2.isEmpty(json)) {
          pendingVideos = StringUtils2.deserializeList(json);
        }
        // The upload service is started only when the stored list is non-empty and the service is
        // not already running. The class name string must match UploadHomeWorkService, or a second
        // start would not be caught.
        if (pendingVideos != null && pendingVideos.size() > 0) {
          if (!ServiceUtils.isServiceRunning(this,
              "com.garvafen.app.service.UploadHomeWorkService")) {
            LogUtils.log("service", "LaunchActivity ooooooooooooooooo 启动service");
            Intent intent = new Intent(this, UploadHomeWorkService.class);
            startService(intent);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取并解析，设置用户信息
   */
  private void fetchUserInfo() {
    LearnApi.getInstance().getUserInfo("user_infor", new ResponseCallback() {
      @Override
      public void onError(Call call, Exception e) {
      }

      @Override
      public void onSuccess(int statusCode, String token, String body) {
        // A status code of 0 is treated as success; any other code leaves the stored user
        // unchanged.
        if (statusCode == 0) {
          Gson gson = new Gson();
          try {
            UserInfoBean userinfo = gson.fromJson(body, UserInfoBean.class);
            User user = AppContext.getInstance().getLoginUser();
            user.setStudent_name(userinfo.getData().getStudent_name());
            user.setUpdate_student_name(userinfo.getData().getUpdate_student_name());
            user.setExp(String.valueOf(userinfo.getData().getGame().getExp()));
            user.setFull_exp(userinfo.getData().getGame().getFull_exp());
            user.setGame_level_name(userinfo.getData().getGame().getName());
            user.setGame_level(String.valueOf(userinfo.getData().getGame().getLevel()));
            user.setLevel_reward(userinfo.getData().getGame().getLevel_reward());
            user.setLevelup_condition(userinfo.getData().getGame().getLevelup_condition());
            user.setLevelup_tips(userinfo.getData().getGame().getLevelup_tips());
            user.setGold(String.valueOf(userinfo.getData().getGold()));
            user.setAvatar(userinfo.getData().getAvatar());
            user.setLevel(userinfo.getData().getLevel());
            user.setAddress(userinfo.getData().getAddress());
            user.setAge(userinfo.getData().getAge());
            user.setUpdateName(userinfo.getData().isUpdate_name());
            user.setBirthday(userinfo.getData().getBirthday());
            user.setAppShareKey(userinfo.getData().getApp_share_key());
            // The shop flag is stored inverted as a string: display_shop true is stored as "0",
            // and false as "1".
            if (userinfo.getData().isDisplay_shop()) {
              user.setDisplayShop("0");
            } else {
              user.setDisplayShop("1");
            }
            user.setStudentStatus(userinfo.getData().getStudent_status() + "");
            user.setNeedUpdateInfo(userinfo.getData().getNeed_update_info() + "");
            user.setSchool_type(userinfo.getData().getSchool_type() + "");
            user.setDisplay_entity_goods(userinfo.getData().getDisplay_entity_goods());
            AppContext.getInstance().saveUser(user);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Plays the splash animation on the given view. All listener callbacks are empty, so nothing
   * waits for the animation to end, and a failure to load it is only logged.
   */
  public void doSplashAnimation(final View v) {
    try {// 启动动画。
      Animation splashAnim =
          AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_anim);
      v.startAnimation(splashAnim);
      splashAnim.setAnimationListener(new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 解除页面注册
    AppNavigator.getInstance().unregisterPage(LaunchActivity.this, pageName);
    // 释放图片
    BitmapRecycler.recycleViews(viewRects);
    viewRects.clear();
    viewRects = null;
    // Cancelling the countdown stops a pending onFinish from navigating away from a destroyed
    // screen.
    if (skipTimer != null) {
      skipTimer.cancel();
    }
    skipTimer = null;
    instance = null;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent evn) {
    // Returning false for back skips the base key handling, so the back key cannot leave the
    // launch screen.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }
    return super.onKeyDown(keyCode, evn);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  public static LaunchActivity instance;
  private String pageName = "启动页";
  private RelativeLayout bgLayout;
  private AutoHeightImageView splashImage;
  private RelativeLayout.LayoutParams splashParams;
  private TextView skipButton;
  private Handler handler = new Handler();
  private Runnable startRunnable = new Runnable() {

    @Override
    public void run() {
      // 准备启动App
      prepareLaunch();
    }
  };
  private SkipCountDownTimer skipTimer;
  /**
   * Views whose bitmaps are recycled in onDestroy; only the splash image is added.
   */
  private Map<View, int[]> viewRects = new HashMap<>();
  /**
   * Splash-ad entries loaded from storage in startSplash; it starts empty, so the ad step is
   * skipped if nothing was loaded.
   */
  private List<LauncherBean> launchers = new ArrayList<>();

  /**
   * Common exit from the launch screen; it always finishes this activity. Because && binds tighter
   * than ||, the main page opens when the stored guide version is non-empty and equals the app
   * version, or when the app version is not "5.0.1". Example: on "5.0.1" with no stored guide
   * version, the guide page opens.
   */
  public void goToNextPage() {
    final Intent intent = new Intent();
    intent.putExtra("pagerPath", pageName);
    String appVersion = NetworkUtils.getAppVersion();
    String showGuideVersion = AppContext.getInstance().getGuideVersion();
    LogUtils.log("showGuideVersion", " ***************** " + showGuideVersion);
    if (!StringUtils2.isEmpty(showGuideVersion) && showGuideVersion.equals(appVersion)
        || !appVersion.equals("5.0.1")) {
      // Both branches open the same main page. A logged-in user gets handStart 0 and isvisitor
      // false, and a logged-out user gets isStartApp true.
      if (AppContext.getInstance().isLoggedIn()) {
        intent.setClass(LaunchActivity.this, BLMainActivity.class);
        intent.putExtra("handStart", 0);
        intent.putExtra("isvisitor", false);
        startActivity(intent);
      } else {
        intent.setClass(LaunchActivity.this, BLMainActivity.class);
        intent.putExtra("isStartApp", true);
        startActivity(intent);
      }
      finish();
    } else {
      intent.setClass(LaunchActivity.this, GuidancePageAcivity.class);
      startActivity(intent);
      finish();
    }
  }

  /**
   * Countdown shown on the skip button. Each tick shows the remaining whole seconds, and the
   * finish shows 0s and moves on.
   */
  class SkipCountDownTimer extends CountDownTimer {
    public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      skipButton.setText("跳过" + "\n" + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
      skipButton.setText("跳过" + "\n" + "0" + "s");
      goToNextPage();
    }
  }

  /**
   * 刷新token
   */
  public void refreshToken() {
    // The static instance is the context for the request. A response with code 0 stores data as
    // the new access token and resets the token time to now, which restarts the seven-day window
    // checked in prepareLaunch. Other codes and errors are only logged.
    ServerApi.refreshToken(instance, new ResponseCallback2() {

      @Override
      public void onResponse(String response) {
        LogUtils.log("刷新Token onResponse", " *************** ");
        try {
          JSONObject jsonObject = new JSONObject(response);
          int code = jsonObject.optInt("code");
          if (code == 0) {
            final String data = jsonObject.optString("data");
            User user = AppContext.getInstance().getLoginUser();
            user.setAccesstoken(data);
            user.setGetTokenTime(String.valueOf(System.currentTimeMillis()));
            AppContext.getInstance().saveUser(user);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          LogUtils.log("error", e.getMessage());
        }
      }

      @Override
      public void onError(Call call, Exception e) {
        LogUtils.log("刷新Token error", " *************** " + e.getMessage());
      }
    });
  }

  /**
   * 找出合适的启动页
   */
  private int findActiveLauncher(List<LauncherBean> launchers) {
    int position = -1;
    LogUtils.log("params", launchers.size() + "____");
    for (int i = 0, size = launchers.size(); i < size; i++) {
      // The current epoch time in seconds, cast to int to match the int start and end fields.
      int current = (int) (System.currentTimeMillis() / 1000);
      int start = launchers.get(i).getStart();
      int end = launchers.get(i).getEnd();
      if ((start == 0 || start <= current) && (end == 0 || end >= current)) {
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * 根据传入的本地文件路径取出对应的文件并转化为Bitmap
   */
  public Bitmap loadBitmap(String childPath) {
    // Reads the named file under AppContext's storage root. A null result makes startSplash skip
    // the ad.
    return ImageUtils.loadFromStorage(this, AppContext.getInstance().storageRoot, childPath);
  }

  /**
   * Set on the first ad tap so that further taps do nothing while the screen is closing.
   */
  private boolean adClicked = false;

  /**
   * 为广告图片绑定点击事件
   */
  public void bindAdClick(final String link, final int ad_id, final String ad_title) {
    splashImage.setOnClickListener((View v) -> {
      if (adClicked) {
        return;
      }
      // 上传广告点击事件
      ServerApi.saveUploadTokens("24", ad_id + "", "启动页广告(" + ad_title + ")");
      adClicked = true;
      // 停止计数器
      skipTimer.cancel();
      // 跳转到下一个页面
      goToNextPage();
      // 处理广告链接的点击事件
      ThreadPool.executor.execute(() -> {
        // The normalized link and its query are kept in AppContext's pending fields, and the
        // router reads them from there together with pendingKey3.
        AppContext.getInstance().pendingKey =
            DeepLinkRouter.getInstance().normalizeUrl(link);
        AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(link);
        final String url = AppContext.getInstance().pendingKey;
        if (!StringUtils2.isEmpty(url) && (url.startsWith("http") || url.startsWith("www"))) {
          // 解码url
          String decodeUrl = URLDecoder.decode(url);
          boolean autoTitle = StringUtils2.isEmpty(ad_title);
          // 是一个网址，打开网页
          ARouter.getInstance()
              .build("/blxk/webview")
              .withString("url", decodeUrl)
              .withString("title", ad_title)
              .withBoolean("isAutoTitle", autoTitle)
              .navigation(LaunchActivity.this);
        } else {
          // 不是网址，交给路由处理
          DeepLinkRouter.getInstance()
              .route(AppContext.getInstance().pendingKey,
                  AppContext.getInstance().pendingKey2,
                  AppContext.getInstance().pendingKey3, instance);
        }
      });
    });
  }
}
