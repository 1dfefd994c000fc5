/*
 * Shows a full-screen share sheet, in a vertical or a horizontal layout, that sends the content of
 * a BLShareContentBean to a WeChat friend chat or to WeChat moments through the Umeng ShareAction
 * API. A caller builds it with the public constructor, which inflates the views, then calls
 * setShareContent and optionally setResultCallback before the user taps a target. onClick shows a
 * loading dialog and bounces through a pool thread to shareHandler, which runs shareToWeixin or
 * shareToCircle. Those build image, video, music or web media by share type, add the user's
 * app_share_key to links, and pass shareListener as the callback. shareListener reports the
 * outcome to analytics and to resultCallback, and for logged-in users with gold enabled it reports
 * the share and stores the returned gold, level and profile data.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvafen.basemoudle.interfacer.OnBackResultListener;
import com.garvafen.basemoudle.interfacer.PageSelectable;
import com.garvafen.basemoudle.interfacer.ResultCallback;
import com.garvafen.basemoudle.utils.BitmapUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.RomUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.garvafen.commonlib.bean.BLStatisticsShareBean;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.WaitDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.basemoudle.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import lib.core.base.util.ThreadPool;
import app.config.popup.GoldRewardPopup;
import app.tracking.BuryingPointManager;
import app.tracking.DialogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * @description 支持竖排和横排两种方式分享弹出窗口
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Set from the constructor argument and set to null by release(); most methods return early
     * while it is null, so a released dialog ignores clicks, animations and share requests.
     */
    private Activity activity;
    /**
     * Image media of the latest image share, rebuilt on every image share; it is a field so the
     * Glide callback can assign it as well as the direct path.
     */
    private UMImage umImage;

    /**
     * Share target type codes compared with shareContent.getShareTargetType() in onResult; some
     * are reported under other numbers there, e.g. 104 is reported as 4 and 11 as 114.
     * TARGET_TYPE_112 and TARGET_PAGE_112 hold the same value.
     */
    public static final int TARGET_TYPE_1000 = 1000;
    public static final int TARGET_TYPE_112 = 112;
    public static final int TARGET_PAGE_112 = 112;
    public static final int TARGET_TYPE_111 = 111;
    public static final int TARGET_TYPE_102 = 102;
    public static final int TARGET_TYPE_101 = 101;
    public static final int TARGET_TYPE_6 = 6;
    public static final int TARGET_TYPE_104 = 104;
    public static final int TARGET_MATERIAL = 103;
    public static final int TARGET_ACHIEVE = 11;
    /**
     * Computed once when the class is loaded, so CommonBaseApplication and its webUrlBean must
     * already exist then; an empty brand yields "".
     */
    public static String brand = !StringUtils2.isEmpty(CommonBaseApplication.getInstance().webUrlBean.getBrand())
            ? CommonBaseApplication.getInstance().webUrlBean.getBrand() : "";

    private LinearLayout contentLayout;
    private RelativeLayout circleLayout;
    private RelativeLayout wxLayout;
    private TextView cancelText;
    private View statusBarPlace;
    private RelativeLayout bgLayout;

    /**
     * Created in initViews on the constructing thread's looper; it runs the delayed enter and exit
     * steps, and once release() sets it to null no further steps are queued.
     */
    private Handler animHandler;
    private ImageView closeImage;//分享取消按钮图片

    /**
     * Created on first use by showLoadingDialog and reset to null by dismissLoadingDialog, so the
     * next share builds a fresh one.
     */
    private WaitDialog loadingDialog;//分享时显示的loading画面

    /**
     * Thumbnail URL for the video and music media built in shareToWeixin and shareToCircle.
     */
    private String logoUrl = "https://resource.sample-edu.example/logo.png";
    private final String defaultDescription = "晨星课堂——对话世界 乐享未来";

    /**
     * 分享url地址
     */
    private String shareLink = "http://www.sample-edu.example/";

    /**
     * Null until setShareContent is called; the share methods and shareListener read it without
     * null checks, so only onClick's check stands between a missing bean and a share attempt.
     */
    private BLShareContentBean shareContent;

    /**
     * Receives 0 on success (or the new gold total for type 111 gold shares), 1 on error and 2 on
     * cancel, together with the platform.
     */
    private ResultCallback resultCallback;

    /**
     * 对话链接分享前缀
     */
    private String chatShareUrl;
    /**
     * 是否是横排分享样式
     */
    private boolean horizontal = false;
    /**
     * Last tapped target, used as the anchor view for the gold reward popup after a successful
     * share.
     */
    private View clickedView;

    /**
     * The only constructor that inflates the views; isHorizontalScreen picks the layout and the
     * animations, and it must be set before initViews runs because initViews reads it.
     */
    public ShareDialog(Activity activity, boolean isHorizontalScreen) {
        this(activity, R.style.publishdialog_style);
        this.activity = new WeakReference<Activity>(activity).get();

        this.horizontal = isHorizontalScreen;
        LogUtils.debug("isHorizontalScreen 00000 ", " ==================== " + isHorizontalScreen);
        initViews();
    }

    /**
     * Applies the share dialog theme only; it builds no views, so it is used solely through the
     * public constructor.
     */
    private ShareDialog(Activity context, int theme) {
        super(context, theme);
        this.activity = new WeakReference<Activity>(context).get();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast for the same view id are dropped, which keeps a
        // double tap from starting two shares.
        if (ClickUtils.isFastClick(v.getId()) || activity == null) {
            return;
        }

        int id = v.getId();
        clickedView = v;
        if (id == R.id.wx_layout) {
            //微信好友
            if (shareContent == null) {
                Toast.makeText(activity, "分享的内容不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            // The share is started and the exit animation begins at once; the sheet is dismissed
            // 400 or 500 ms later while the share goes on in the loading dialog and the share SDK.
            shareTo(weixinType);

            playExitAnimation();
        } else if (id == R.id.circle_layout) {
            //微信朋友圈
            if (shareContent == null) {
                Toast.makeText(activity, "分享的内容不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            shareTo(circleType);
            playExitAnimation();
        } else if (id == R.id.cancel_tv || id == R.id.bg_layout || id == R.id.close_btn_img) {
            // In the horizontal layout a tap on the background does nothing; only the close image
            // or the back key closes the sheet.
            if (horizontal && id == R.id.bg_layout) {
                return;
            }
            //取消
            playExitAnimation();
        }
    }

    /**
     * These are constant variables, so they can serve both as Message.what values and as case
     * labels in shareHandler's switch.
     */
    private final int weixinType = 1;
    private final int circleType = 2;

    /**
     * 执行分享逻辑
     *
     * @param type
     */
    private void shareTo(final int type) {
        // The loading dialog is shown first; it is closed by shareListener.onStart two seconds
        // after the share starts, or by a share method when nothing can be shared.
        showLoadingDialog("请稍后...");
        // The pool thread only posts a message, so shareToWeixin or shareToCircle runs on
        // shareHandler's looper, the thread that constructed the dialog, one message later.
        ThreadPool.executor.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = shareHandler.obtainMessage();
                msg.what = type;
                shareHandler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            return;
        }

        // A height of 0 only comes back when the context is null; it falls back to -1, the
        // MATCH_PARENT value, and the width is always -1.
        int height = getScreenHeight(getContext());
        getWindow().setLayout(-1, height == 0 ? -1 : height);
        // statusBarPlace is the placeholder view under the status bar; it is made visible and
        // painted transparent so the sheet's background reaches the top edge.
        setStatusBarVisible(true);
        setStatusBarStyle(true, activity.getResources().getColor(R.color.transparent));
    }

    protected void setStatusBarStyle(boolean dark, int color) {
        // On API 23 and above, or when RomUtils detects either supported ROM, status bar icons can
        // be switched to dark, so only the placeholder color is set; older systems take the else
        // branch.
        if (Build.VERSION.SDK_INT >= 23 || RomUtils.isMiui() || RomUtils.isFlyme()) {
            this.setStatusBarDarkMode(dark);
            if (this.statusBarPlace != null) {
                this.statusBarPlace.setBackgroundColor(color);
            }
        } else {
            // A color of -1 is replaced by a fixed fallback value before it is painted on the
            // placeholder.
            if (color == -1) {
                color = -3355444;
            }
            if (Build.VERSION.SDK_INT >= 19) {
                if (this.statusBarPlace != null) {
                    this.statusBarPlace.setBackgroundColor(color);
                }
            } else {
                // Below API 19 the placeholder is hidden, so no space is reserved for the status
                // bar.
                this.setStatusBarVisible(false);
            }
        }

    }

    // 设置状态栏暗黑模式
    protected void setStatusBarDarkMode(boolean dark) {
        // Uses reflection to find a ROM-specific flag constant and the window's
        // setExtraFlags(value, mask) method; any missing class, field or method lands in the
        // catch, and the status bar stays as it is.
        if (RomUtils.isMiui()) {
            try {
                Window window = this.getWindow();
                Class clazz = this.getWindow().getClass();
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                // Passing the flag as both value and mask sets it; passing 0 with the flag as mask
                // clears it.
                if (dark) {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (RomUtils.isFlyme()) {
            try {
                Window window = this.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads the ROM's dark-icon bit and its private flags field from
                // WindowManager.LayoutParams, sets or clears that bit, then reapplies the
                // attributes so the window picks up the change.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt((Object) null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons and the fullscreen layout flag lets
            // content draw under the bar; the false branch resets visibility to
            // SYSTEM_UI_FLAG_VISIBLE, which clears both flags.
            if (dark) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

    }

    protected void setStatusBarColor(boolean dark, int color) {
        // The same ROM and API split as setStatusBarStyle, but it colors the system status bar
        // itself rather than the placeholder view.
        if (RomUtils.isMiui() || RomUtils.isFlyme() || Build.VERSION.SDK_INT >= 23) {
            this.setStatusBarDarkMode(dark);
        } else {
            Window window = this.getWindow();
            // From API 21 the translucent flag is cleared and the window is told to draw the
            // system bar background, which setStatusBarColor needs before it has any effect; older
            // systems only clear the translucent flag.
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    /**
     * statusBarPlace is assigned in initViews, so this must not run before the views are inflated.
     */
    protected void setStatusBarVisible(boolean show) {
        if (show) {
            this.statusBarPlace.setVisibility(View.VISIBLE);
        } else {
            this.statusBarPlace.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the sheet is showing, every key press, not just back, starts the exit animation
        // and is consumed.
        if (isShowing()) {
            playExitAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // The layout parameters are set after super.show() so the window already exists; -1 for
        // both sizes is MATCH_PARENT, which makes the sheet fill the screen.
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = -1;
        lp.height = -1;
        window.setAttributes(lp);

        //开始动画
        playEnterAnimation();
    }

    /**
     * 显示等待框
     *
     * @param msg
     */
    private void showLoadingDialog(String msg) {
        // The dialog is built only once per share cycle; if it is already showing, the new message
        // is not applied.
        if (loadingDialog == null && activity != null) {
            loadingDialog = DialogUtils.showWaitingDialog(activity, msg);
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    private void initViews() {
        if (activity == null) {
            return;
        }

        // Handler() binds to the looper of the thread that constructs the dialog, so the delayed
        // animation steps run there.
        animHandler = new Handler();

        // The translucent status flag lets the layout extend under the status bar, where
        // statusBarPlace takes up the space.
        ShareDialog.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The horizontal layout has a title and a close image; the vertical one has a cancel text
        // instead. Either way, only the views of the chosen layout are looked up.
        if (horizontal) {
            setContentView(R.layout.bl_share_horizontal_pop_dialog);
            //标题
            TextView titleText = (TextView) findViewById(R.id.share_title);
            TypefaceManager.getInstance(activity).applyTypeface(titleText);
            closeImage = (ImageView) findViewById(R.id.close_btn_img);
            //取消按钮
            closeImage.setOnClickListener(ShareDialog.this);
        } else {
            setContentView(R.layout.bl_share_vertical_pop_dialog);
            cancelText = (TextView) findViewById(R.id.cancel_tv);
            //取消按钮
            cancelText.setOnClickListener(ShareDialog.this);
            TypefaceManager.getInstance(activity).applyTypeface(cancelText);
        }

        // Both layouts must provide these ids; a missing one would leave a null field and fail
        // when a listener is set or an animation starts.
        statusBarPlace = findViewById(R.id.view_status_bar_place);
        bgLayout = (RelativeLayout) findViewById(R.id.bg_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);

        wxLayout = (RelativeLayout) findViewById(R.id.wx_layout);
        circleLayout = (RelativeLayout) findViewById(R.id.circle_layout);
        TextView wx_text = (TextView) findViewById(R.id.wx_tv);
        TextView circle_tv = (TextView) findViewById(R.id.circle_tv);
        wxLayout.setOnClickListener(ShareDialog.this);
        circleLayout.setOnClickListener(ShareDialog.this);
        bgLayout.setOnClickListener(this);

        TypefaceManager.getInstance(activity).applyTypeface(wx_text);
        TypefaceManager.getInstance(activity).applyTypeface(circle_tv);
    }

    /**
     * 开始动画
     */
    private void playEnterAnimation() {
        if (activity == null) {
            return;
        }

        // The background and the status bar placeholder fade in at once; the content panel follows
        // 100 ms later.
        Animation animAlphaIn = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in);
        bgLayout.startAnimation(animAlphaIn);

        Animation animAlphaIn_8 = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_in);
        statusBarPlace.startAnimation(animAlphaIn_8);

        //延迟显示内容区域
        if (animHandler != null) {
            // The content panel stays hidden until this step makes it visible, then it slides in
            // from the middle (horizontal) or from the bottom (vertical).
            animHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentLayout.setVisibility(View.VISIBLE);
                    if (horizontal) {
                        closeImage.setVisibility(View.VISIBLE);
                        Animation animTransIn = AnimationUtils.loadAnimation(activity, R.anim.publish_push_middle_in);
                        contentLayout.startAnimation(animTransIn);
                    } else {
                        Animation animTransIn = AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_in);
                        contentLayout.startAnimation(animTransIn);
                    }
                }
            }, 100);
        }
    }

    /**
     * 退场动画
     */
    private void playExitAnimation() {
        if (activity == null) {
            return;
        }

        // The duration is when dismiss() runs: 500 ms in the horizontal layout, 400 ms in the
        // vertical one, both after the 200 ms fade step below.
        int duration = 0;
        if (horizontal) {
            duration = 500;
            closeImage.setVisibility(View.GONE);
            Animation animTransOut = AnimationUtils.loadAnimation(activity, R.anim.publish_push_middle_out);
            contentLayout.startAnimation(animTransOut);
        } else {
            duration = 400;
            Animation animTransOut = AnimationUtils.loadAnimation(activity, R.anim.publish_push_bottom_out);
            contentLayout.startAnimation(animTransOut);
        }

        //执行退场动画
        if (animHandler != null) {
            // At 200 ms the background and the placeholder fade out and the content is hidden; the
            // activity check keeps this from running after release().
            animHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity == null) {
                        return;
                    }
                    Animation alphaFadeinAnim_8 = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out);
                    statusBarPlace.startAnimation(alphaFadeinAnim_8);
                    Animation alphaFadeinAnim = AnimationUtils.loadAnimation(activity, R.anim.publish_fade_out);
                    bgLayout.startAnimation(alphaFadeinAnim);

                    contentLayout.setVisibility(View.GONE);
                }
            }, 200);

            // dismiss() runs last, after the fade step; release() removes this callback too, so a
            // released dialog is not dismissed by the animation.
            animHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration);
        }
    }

    /**
     * Created with no looper argument, so it runs on the constructing thread; it turns the message
     * code from shareTo into a call to the matching share method.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case weixinType://微信好友
                    shareToWeixin();
                    break;
                case circleType://微信朋友圈
                    shareToCircle();
                    break;
            }
        }
    };
    /**
     * Bitmap of the current image share, filled either by BitmapUtils2.loadBitmap or by the Glide
     * callback.
     */
    private Bitmap bitmap;
    /**
     * Callback handed to every ShareAction in this class; it runs after the share SDK reports
     * back, possibly after the sheet has been dismissed.
     */
    private UMShareListener shareListener = new UMShareListener() {

        // The loading dialog is closed two seconds after the share starts, on the main looper,
        // whatever the later outcome is.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                }
            }, 2000);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.debug("share onResult", " ================= 00000000000");
            LogUtils.debug("plat", "platform：" + platform);
            // Only WEIXIN_CIRCLE gets its own analytics label; every other platform is recorded
            // with the WeChat label.
            String reportEvent;
            if (platform == SHARE_MEDIA.WEIXIN) {
                reportEvent = "分享成功(微信)";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                reportEvent = "分享成功(朋友圈)";
            } else {
                reportEvent = "分享成功(微信)";
            }
            BuryingPointManager.Companion.getInstance().recordButtonClick("0", "0", reportEvent);
            // The first block decides whether a success toast is shown and whether resultCallback
            // is called now; the second block reports the share for gold.
            boolean login = CommonBaseApplication.userLoaded;
            // A loaded user whose student status is not "2" takes this branch. For target type
            // 111, resultCallback is skipped when gold is added, because the gold report below
            // calls it later.
            if (login && !StringUtils2.isEqual(CommonBaseApplication.getInstance().getLoginUser().getStudentStatus(), "2")) {
                // A favorite save only shows a tip and never calls resultCallback.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    CommonBaseApplication.showTip("收藏成功");
                } else {
                    if (resultCallback != null) {
                        // Types 104 and 6 get the callback with no toast; for other types the
                        // toast is shown first. Worked case: type 111 with isAddGold() true skips
                        // the callback here, because the gold report later calls it with the new
                        // gold total.
                        if (shareContent.getShareTargetType() == TARGET_TYPE_104 || shareContent.getShareTargetType() == TARGET_TYPE_6) {
                            resultCallback.OnBackResult(0, platform);
                        } else {
                            CommonBaseApplication.showToast("分享成功");
                            if (!shareContent.isAddGold() || shareContent.getShareTargetType() != TARGET_TYPE_111)
                                resultCallback.OnBackResult(0, platform);
                        }
                    } else {
                        CommonBaseApplication.showToast("分享成功");
                    }
                }

            } else {
                // With no loaded user, or a student status of "2", the callback is always called
                // with 0; only types 104 and 1000 skip the toast.
                if (resultCallback != null) {
                    if (shareContent.getShareTargetType() == TARGET_TYPE_104) {
                        resultCallback.OnBackResult(0, platform);
                    } else if (shareContent.getShareTargetType() == TARGET_TYPE_1000) {
                        resultCallback.OnBackResult(0, platform);
                    } else {
                        CommonBaseApplication.showToast("分享成功");
                        resultCallback.OnBackResult(0, platform);
                    }
                } else {
                    CommonBaseApplication.showToast("分享成功");
                }

            }
            // The share is reported only for a loaded user, and only when isAddGold() is true.
            boolean login_ = CommonBaseApplication.userLoaded;
            LogUtils.debug("CommonBaseApplication.getInstance().login", " ================= " + login_);
            if (login_) {
                LogUtils.debug("shareBean.getShareTargetType()", " ================= " + shareContent.getShareTargetType());
                // Types not listed keep the report type -1 and target id 1; for types 103 and 6
                // the material type and id from the bean are used instead.
                int targetType = -1;
                int targetId = 1;
                if (shareContent.getShareTargetType() == TARGET_MATERIAL) {
                    targetType = shareContent.getMaterialType();
                    targetId = shareContent.getMaterialId();
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_104) {
                    targetType = 4;
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_111) {
                    targetType = 111;
                } else if (shareContent.getShareTargetType() == TARGET_ACHIEVE) {
                    targetType = 114;
                    targetId = shareContent.getAchiveId();
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_112) {
                    targetType = 112;
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_101) {
                    targetType = 101;
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_102) {
                    targetType = 102;
                } else if (shareContent.getShareTargetType() == TARGET_TYPE_6) {
                    targetType = shareContent.getMaterialType();
                    targetId = shareContent.getMaterialId();
                }

                // reportShareTimes answers through the listener below; its data is handled only
                // when it is a BLStatisticsShareBean with code 0 and non-null data.
                if (login_ && shareContent.isAddGold()) {
                    BuryingPointManager.Companion.getInstance().reportShareTimes(String.valueOf(targetType), String.valueOf(targetId), new OnBackResultListener() {
                        @Override
                        public void OnBackResult(Object data) {
                            // The report may come back after release(); with no activity there is
                            // nothing to show the reward on, so it is ignored.
                            if (activity == null) {
                                return;
                            }

                            try {
                                if (data != null) {
                                    if (data instanceof BLStatisticsShareBean) {
                                        BLStatisticsShareBean bean = (BLStatisticsShareBean) data;
                                        LogUtils.debug("bean.getCode()", " ================= " + bean.getCode());
                                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                            if (bean.getData().getGame() != null) {
                                                //弹出奖励的弹框
                                                int addExp = bean.getData().getGame().getAdd_exp();
                                                int addGold = bean.getData().getGame().getAdd_gold();
                                                String notice = bean.getData().getGame().getNotice();
                                                // For type 111 the stored gold is increased and
                                                // passed on. Example: stored gold "30" and add_gold
                                                // 5 give goldNum 35, which is saved and sent to
                                                // resultCallback. A non-numeric stored gold throws
                                                // in parseInt and is caught below.
                                                if (resultCallback != null && shareContent.getShareTargetType() == TARGET_TYPE_111) {
                                                    User user = CommonBaseApplication.getInstance().getLoginUser();
                                                    int goldNum = Integer.parseInt(user.getGold()) + addGold;
                                                    user.setGold(goldNum + "");
                                                    CommonBaseApplication.getInstance().saveUser(user);
                                                    resultCallback.OnBackResult(goldNum, platform);
                                                }

                                                LogUtils.debug("addGold", " ================= " + addGold);
                                                // The popup is shown only for a positive reward;
                                                // zero or negative add_gold is only logged.
                                                if (addGold > 0) {
                                                    GoldRewardPopup.getInstance().showGoldReward(shareContent.isBPOne(), activity, clickedView, "完成分享", addGold, notice, addExp);
                                                }
                                            }
                                            // toUser fills in the object returned by getLoginUser;
                                            // its old game level is read from getLoginUser again
                                            // to compare before the updated user is saved.
                                            if (bean.getData().getUser() != null) {
                                                User user = toUser(bean.getData().getUser());
                                                user.setGetTokenTime(System.currentTimeMillis() + "");
                                                //游戏化升级
                                                if (!StringUtils2.isEmpty(user.getGame_level())) {
                                                    String newLevel = user.getGame_level();
                                                    String oldLevel = CommonBaseApplication.getInstance().getLoginUser().getGame_level();
                                                    // Empty or non-numeric levels count as 0. Example:
                                                    // new "5" against old "4" sets the game_level_up
                                                    // cache to "1"; new "3" against old "3" leaves it
                                                    // unset.
                                                    int newLevelInt = 0, oldLevelInt = 0;
                                                    if (!StringUtils2.isEmpty(newLevel) && StringUtils2.isNumeric(newLevel)) {
                                                        newLevelInt = Integer.parseInt(newLevel);
                                                    }
                                                    if (!StringUtils2.isEmpty(oldLevel) && StringUtils2.isNumeric(oldLevel)) {
                                                        oldLevelInt = Integer.parseInt(oldLevel);
                                                    }
                                                    if (newLevelInt > oldLevelInt) {
                                                        //有升级
                                                        CommonBaseApplication.getInstance().putStringCache("game_level_up", "1");
                                                    }
                                                }
                                                CommonBaseApplication.getInstance().saveUser(user);
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while reading the report, such as a bad gold string,
                                // is only printed; the share result already handled above is not
                                // affected.
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }

        }

        // A failure shows a toast, records the failure label for the platform, and sends code 1 to
        // resultCallback.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            CommonBaseApplication.showToast("分享失败");
            String reportEvent;
            if (platform == SHARE_MEDIA.WEIXIN) {
                reportEvent = "分享失败(微信)";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                reportEvent = "分享失败(朋友圈)";
            } else {
                reportEvent = "分享失败(微信)";
            }
            BuryingPointManager.Companion.getInstance().recordButtonClick("0", "0", reportEvent);
            if (resultCallback != null) {
                resultCallback.OnBackResult(1, platform);//分享失败
            }
        }

        // A cancel shows a toast, records the cancel label, and sends code 2 to resultCallback.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
            CommonBaseApplication.showToast("分享取消了");
            String reportEvent;
            if (platform == SHARE_MEDIA.WEIXIN) {
                reportEvent = "分享取消(微信)";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                reportEvent = "分享取消(朋友圈)";
            } else {
                reportEvent = "分享取消(微信)";
            }
            BuryingPointManager.Companion.getInstance().recordButtonClick("0", "0", reportEvent);
            if (resultCallback != null) {
                resultCallback.OnBackResult(2, platform);//分享取消
            }
        }
    };

    /**
     * 分享微信朋友
     */
    private void shareToWeixin() {
        // Runs on shareHandler's thread. The analytics event is sent before the type check, so it
        // is recorded even for types that share nothing.
        if (activity == null) {
            return;
        }
        //埋点
        reportShareEvent("WeiXin", shareContent.getShareTitle(), shareContent.getShareContent());

        // An image share with an empty content URL only closes the loading dialog; nothing is
        // sent.
        if (shareContent.getShareType() == 2) {//分享是图片链接地址（本地的或者网络的）
            if (StringUtils2.isEmpty(shareContent.getShareContentUrl())) {
                dismissLoadingDialog();
                return;
            }

            String urlPath = shareContent.getShareContentUrl();
            // The share key is added before loading, so the same URL, key included, is used for
            // the loadBitmap lookup and for the Glide request.
            urlPath = appendShareKey(urlPath);
            //判断是否存在分享图片的内容
            bitmap = BitmapUtils2.loadBitmap(urlPath, null);
            // When loadBitmap returns null, the image is fetched by Glide and the share runs in
            // its ready callback; otherwise the bitmap is shared at once.
            if (bitmap == null) {
                //网络
                Glide.with(activity).load(urlPath).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmap = resource;
                        // The same bitmap is used for the image and its thumbnail, both as PNG
                        // with SCALE compression.
                        umImage = new UMImage(activity, bitmap);
                        UMImage thumb = new UMImage(activity, resource);
                        thumb.compressFormat = Bitmap.CompressFormat.PNG;
                        umImage.setThumb(thumb);//缩略图
                        umImage.compressStyle = UMImage.CompressStyle.SCALE;
                        umImage.compressFormat = Bitmap.CompressFormat.PNG;

                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("分享图片").withMedia(umImage).setCallback(shareListener).share();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed download only closes the loading dialog; no share starts, so
                        // shareListener gets no callback.
                        dismissLoadingDialog();
                    }
                });
            } else {
                umImage = new UMImage(activity, bitmap);
                UMImage thumb = new UMImage(activity, bitmap);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                umImage.setThumb(thumb);//缩略图
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                umImage.compressFormat = Bitmap.CompressFormat.PNG;

                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("分享图片").withMedia(umImage).setCallback(shareListener).share();
            }

        } else if (shareContent.getShareType() == 3) {//分享是视频链接地址（网络的）
            UMImage thumb = new UMImage(activity, logoUrl);
            String videoUrl = chatShareUrl + "?type=1&url=" + shareContent.getShareContentUrl();
            videoUrl = appendShareKey(videoUrl);
            LogUtils.debug("videoUrl", " ====== " + videoUrl);
            UMVideo video = new UMVideo(videoUrl);
            video.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? "分享视频" : shareContent.getShareTitle());//视频的标题
            video.setThumb(thumb);  //视频的缩略图
            video.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//视频的描述

            // defaultThumb is added before the video; both go to the same ShareAction, with the
            // title as text or "分享视频" when the title is empty.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(defaultThumb)
                    .withText(!StringUtils2.isEmpty(shareContent.getShareTitle()) ? shareContent.getShareTitle() : "分享视频")
                    .withMedia(video)
                    .setCallback(shareListener)
                    .share();
        } else if (shareContent.getShareType() == 4) {//分享是音乐地址（网络的）
            UMImage thumb = new UMImage(activity, logoUrl);
            // replace changes every "https" in the content URL to "http", then wraps it with
            // type=2 in the chat share page before the key is added.
            String musicUrl = chatShareUrl + "?type=2&url=" + shareContent.getShareContentUrl().replace("https", "http");
            musicUrl = appendShareKey(musicUrl);
            LogUtils.debug("musicUrl", " ===1212=== " + musicUrl);
            UMWeb music = new UMWeb(musicUrl);
            music.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? "分享音频" : shareContent.getShareTitle());//音乐的标题
            music.setThumb(thumb);  //音乐的缩略图
            music.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//音乐的描述
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .withMedia(defaultThumb)
                    .withMedia(music)
                    .share();
        } else if (shareContent.getShareType() == 1) {//分享是网页地址
            // The keyed link is stored back into shareLink; appendShareKey skips URLs that already
            // contain the key, so repeated shares do not add it twice.
            shareLink = appendShareKey(shareLink);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? activity.getResources().getString(R.string.share_title) : shareContent.getShareTitle());//标题
            web.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//描述
            web.setThumb(defaultThumb);  //缩略图
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).withMedia(defaultThumb).withMedia(web).share();
        } else {
            // Any share type other than 1 to 4 only closes the loading dialog.
            dismissLoadingDialog();
        }

    }

    /**
     * Null until setShareContent runs with a non-null bean and an activity; the video, music and
     * web shares add it as media.
     */
    private UMImage defaultThumb = null;

    /**
     * 分享微信朋友圈
     */
    private void shareToCircle() {
        // Follows the same type branches as shareToWeixin but targets WEIXIN_CIRCLE and records
        // "Circle" as the analytics platform.
        if (activity == null) {
            return;
        }
        //埋点
        reportShareEvent("Circle", shareContent.getShareTitle(), shareContent.getShareContent());

        if (shareContent.getShareType() == 2) {//分享是图片链接地址（本地的或者网络的）
            if (StringUtils2.isEmpty(shareContent.getShareContentUrl())) {
                dismissLoadingDialog();
                return;
            }

            String urlPath = shareContent.getShareContentUrl();
            urlPath = appendShareKey(urlPath);
            //判断是否存在分享图片的内容
            bitmap = BitmapUtils2.loadBitmap(urlPath, null);
            if (bitmap == null) {
                //网络
                Glide.with(activity)
                        .load(urlPath)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                bitmap = resource;

                                umImage = new UMImage(activity, bitmap);
                                UMImage thumb = new UMImage(activity, resource);
                                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                                umImage.setThumb(thumb);//缩略图
                                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                                umImage.compressFormat = Bitmap.CompressFormat.PNG;
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("分享图片").withMedia(umImage).setCallback(shareListener).share();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                dismissLoadingDialog();
                            }
                        });
            } else {
                umImage = new UMImage(activity, bitmap);
                UMImage thumb = new UMImage(activity, bitmap);
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                umImage.setThumb(thumb);//缩略图
                umImage.compressStyle = UMImage.CompressStyle.SCALE;
                umImage.compressFormat = Bitmap.CompressFormat.PNG;
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("分享图片").withMedia(umImage).setCallback(shareListener).share();
            }

        } else if (shareContent.getShareType() == 3) {//分享是视频链接地址（网络的）
            UMImage thumb = new UMImage(activity, logoUrl);
            String videoUrl = chatShareUrl + "?type=1&url=" + shareContent.getShareContentUrl();
            videoUrl = appendShareKey(videoUrl);
            LogUtils.debug("videoUrl", " ====== " + videoUrl);
            UMVideo video = new UMVideo(videoUrl);
            video.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? "分享视频" : shareContent.getShareTitle());//视频的标题
            video.setThumb(thumb);  //视频的缩略图
            video.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//视频的描述
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(defaultThumb)
                    .withText(!StringUtils2.isEmpty(shareContent.getShareTitle()) ? shareContent.getShareTitle() : "分享视频")
                    .withMedia(video)
                    .setCallback(shareListener)
                    .share();
        } else if (shareContent.getShareType() == 4) {//分享是音乐地址（网络的）
            UMImage thumb = new UMImage(activity, logoUrl);
            String musicUrl = chatShareUrl + "?type=2&url=" + shareContent.getShareContentUrl().replace("https", "http");
            musicUrl = appendShareKey(musicUrl);
            LogUtils.debug("musicUrl", " ====== " + musicUrl);
            // Here music is shared as UMusic with the same keyed URL as its H5 page and its title
            // as text; the friend share above uses a UMWeb page instead.
            UMusic music = new UMusic(musicUrl);
            music.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? "分享音频" : shareContent.getShareTitle());//音乐的标题
            music.setH5Url(musicUrl);
            music.setThumb(thumb);  //音乐的缩略图
            music.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//音乐的描述
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText(!StringUtils2.isEmpty(shareContent.getShareTitle()) ? shareContent.getShareTitle() : "分享音频")
                    .withMedia(defaultThumb)
                    .withMedia(music)
                    .setCallback(shareListener)
                    .share();
        } else if (shareContent.getShareType() == 1) {//分享是网页地址
            shareLink = appendShareKey(shareLink);
            UMWeb web = new UMWeb(shareLink);
            web.setTitle(StringUtils2.isEmpty(shareContent.getShareTitle()) ? activity.getResources().getString(R.string.share_title) : shareContent.getShareTitle());//标题
            web.setThumb(defaultThumb);  //缩略图
            web.setDescription(StringUtils2.isEmpty(shareContent.getShareContent()) ? defaultDescription : shareContent.getShareContent());//描述
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(defaultThumb).withMedia(web).share();
        } else {
            dismissLoadingDialog();
        }

    }

    /**
     * Must be called before a share target is tapped. The bean and the chat share prefix are
     * stored even when the activity or the bean is null; the thumbnail and the link are only
     * updated when both are present.
     */
    public void setShareContent(BLShareContentBean shareContent) {
        this.shareContent = shareContent;
        chatShareUrl = CommonBaseApplication.getInstance().webUrlBean.getChat_share();

        if (activity == null || shareContent == null) {
            return;
        }

        //设置分享图标
        if (StringUtils2.isEmpty(this.shareContent.getShareIconUrl())) {
            // With no icon URL the bundled share logo is used as the thumbnail; otherwise the icon
            // is given to UMImage as a URL.
            defaultThumb = new UMImage(activity, R.drawable.logo_share);
        } else {
            defaultThumb = new UMImage(activity, this.shareContent.getShareIconUrl());
        }

        //设置默认分享网址链接
        if (!StringUtils2.isEmpty(shareContent.getShareContentUrl())) {
            // The content URL replaces the default link only when it is non-empty; otherwise the
            // previous shareLink stays.
            shareLink = shareContent.getShareContentUrl();
        }
    }

    /**
     * The field is set to null only after a successful dismiss, so showLoadingDialog builds a new
     * dialog for the next share.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private PageSelectable backListener;

    public void setBackListener(PageSelectable backListener) {
        this.backListener = backListener;
    }

    /**
     * 设置取消按钮的颜色
     *
     * @param color
     */
    public void setCancelTextColor(int color) {
        // cancelText exists only in the vertical layout, so this does nothing for a horizontal
        // dialog.
        if (cancelText != null) {
            cancelText.setTextColor(color);
        }
    }

    /**
     * 拼接分享链接的app_share_key
     *
     * @param url 会判断参数是否有效以及链接正确情况下进行拼接
     * @return 返回拼接好的链接地址
     */
    private String appendShareKey(String url) {
        // Only URLs starting with "http" that do not already contain the key are changed; url must
        // not be null. Without a loaded user the key value stays empty.
        if (url.startsWith("http") && !url.contains("app_share_key=")) {
            String appShareKey = "";
            if (CommonBaseApplication.userLoaded) {
                appShareKey = CommonBaseApplication.getInstance().getLoginUser().getAppShareKey();
            }

            if (!url.contains("?")) {
                url = url + "?app_share_key=" + appShareKey;
            } else if (url.endsWith("?")) {
                url = url + "app_share_key=" + appShareKey;
            } else {
                url = url + "&app_share_key=" + appShareKey;
            }
        }
        return url;
    }

    /**
     * 埋点：分享
     *
     * @param platform
     */
    private void reportShareEvent(String platform, String paramValue1, String paramValue2) {
        // Sends the Umeng event "bl_share" with the platform label and the share's title and text;
        // it is skipped once release() has cleared the activity.
        if (activity == null) {
            return;
        }

        HashMap<String, String> dataColumnList = new HashMap<>();
        dataColumnList.put("platform", platform);
        dataColumnList.put("title", paramValue1);
        dataColumnList.put("content", paramValue2);
        MobclickAgent.onEvent(activity, "bl_share", dataColumnList);
    }

    /**
     * Set before sharing; shareListener reads it at callback time, so setting it later still
     * affects a share in progress.
     */
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * 把bean对象里的值设置给User对象
     *
     * @param bean
     * @return
     */
    public static User toUser(BLStatisticsShareBean.DataBean.UserBean bean) {
        // Writes the report's user fields onto the object returned by getLoginUser and returns
        // that object; a null bean returns it unchanged, and it is saved only by the caller.
        User user = CommonBaseApplication.getInstance().getLoginUser();
        if (bean == null) {
            return user;
        }
        try {

            user.setGetTokenTime(System.currentTimeMillis() + "");
            user.setStudent_name(bean.getStudent_name());
            user.setUpdate_student_name(bean.getUpdate_student_name());
            user.setAvatar(bean.getAvatar());
            user.setSex(bean.getSex() + "");
            user.setStudent_id(bean.getStudent_id() + "");
            user.setSchool(bean.getSchool());
            user.setSchool_type(bean.getSchool_type() + "");
            user.setLevel(bean.getLevel());
            user.setPhone(bean.getPhone());
            user.setGold(bean.getGold() + "");
            user.setAddress(bean.getAddress());
            user.setAge(bean.getAge() + "");

            //是否展示商城入口
            if (bean.isDisplay_shop()) {
                // The flag is stored inverted: display_shop true is stored as "0", false as "1".
                user.setDisplayShop("0");
            } else {
                user.setDisplayShop("1");
            }

            user.setStudentStatus(bean.getStudent_status() + "");
            user.setNeedUpdateInfo(bean.getNeed_update_info() + "");

            user.setUpdateName(bean.isUpdate_name());
            user.setBirthday(bean.getBirthday());
            user.setAppShareKey(bean.getApp_share_key());
            user.setSchool_type(bean.getSchool_type() + "");
            user.setDisplay_entity_goods(bean.isDisplay_entity_goods());
            LogUtils.debug("parseUserData getAccesstoken", " ############### " + user.getAccesstoken());

            BLStatisticsShareBean.DataBean.UserBean.GameBeanX gameBean = bean.getGame();

            // Game fields are updated only when the report includes them; otherwise the earlier
            // values on the user remain.
            if (gameBean != null) {
                //游戏化
                user.setGame_level(gameBean.getLevel() + "");
                user.setGame_level_name(gameBean.getName());
                user.setFull_exp(gameBean.getFull_exp() + "");
                user.setExp(gameBean.getExp() + "");
                user.setLevel_reward(gameBean.getLevel_reward());
                user.setLevelup_tips(gameBean.getLevelup_tips());
                user.setLevelup_condition(gameBean.getLevelup_condition());
            }
            //保存环信信息
            BLStatisticsShareBean.DataBean.UserBean.HuanxinBean huanxinBean = bean.getHuanxin();
            // Chat account name and password are copied only when present in the report.
            if (huanxinBean != null) {
                user.setEa_name(huanxinBean.getName());
                user.setEa_pwd(huanxinBean.getPassword());
            }
        } catch (Exception e) {
            // A failure part way leaves the fields already set, and the partly updated user is
            // still returned.
            Log.e("解析返回", "解析返回的json失败", e);
        }
        return user;
    }
    /**
     * 释放资源
     */
    public void release(){
        // After this, clicks, animation steps and share methods return early, and pending
        // animHandler work, including the delayed dismiss, is removed, so the caller must dismiss
        // the dialog itself if it is still showing.
        if(activity != null){
            activity = null;
        }

        if(backListener != null){
            backListener = null;
        }

        if(animHandler != null){
            animHandler.removeCallbacksAndMessages(null);
            animHandler = null;
        }
    }

    /**
     * 获取屏幕高度（px）
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Context activity) {
        // A null context gives 0, which onCreate turns into a full-height layout; otherwise this
        // is the default display's height in pixels.
        if (activity == null) {
            return 0;
        }
        int height = 0;
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        height = display.getHeight();
        return height;
    }
}
