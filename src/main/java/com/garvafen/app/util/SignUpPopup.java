/*
 * Shows a full-screen daily check-in popup built from a SignUpBean: a reward line, a
 * consecutive-days title, seven day labels shaded by how many days are signed, an animated
 * background, and a progress bar that fills toward the signed-day count. showSignPopup starts a
 * thread running progressRunnable, which raises count by one every 30 ms and posts each value to
 * handler, which sets it on progressView. signDays, count and running are shared between that
 * thread and the UI code. Dismissing the popup, by the close button or otherwise, stops the frame
 * animation, interrupts the thread and sets the progress back to zero.
 */
package com.garvafen.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.SignUpBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.SpringProgressView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.ArchPathTextView;

import java.util.HashMap;
import java.util.Map;

public class SignUpPopup implements View.OnClickListener {

    private static SignUpPopup instance;
    /**
     * Image views of the current popup, each mapped to null; the map is emptied on dismiss.
     */
    public Map<View, int[]> viewStates = new HashMap();
    private AnimationDrawable animDrawable;
    private PopupWindow popupWindow;
    /**
     * Current progress step, shared with the animation thread; reset to 1 for each popup.
     */
    private int count = 1;
    private int signDays;
    /**
     * Loop condition of progressRunnable; set true just before the thread starts.
     */
    private boolean running;
    private Thread animThread;
    private SpringProgressView progressView;
    private Activity activity;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj holds the boxed Integer posted by progressRunnable. The handler uses the
            // no-argument constructor, so it runs on the looper of the thread that created this
            // instance.
            int count = (int) msg.obj;
            switch (msg.what) {
                case 1:
                    progressView.setCurrentCount(count);
                    break;
                default:
                    break;
            }

        }
    };

    public static SignUpPopup getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (SignUpPopup.class) {
                if (instance == null) {
                    instance = new SignUpPopup();
                }
            }
        }
        return instance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn_img:
                // Dismissing fires the listener set in showSignPopup, which stops the animations.
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    public void showSignPopup(Activity activity, View rootView, SignUpBean signUpBean) {
        this.activity = activity;
        // count and running are reset so the new popup's progress starts again from the first
        // step.
        count = 1;
        running = false;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.sign_stute0_popwindow_layout, null);

        RelativeLayout rlayoutBg = popupView.findViewById(R.id.rlayout_bg);
        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) rlayoutBg.getLayoutParams();
        progressView = (SpringProgressView) popupView.findViewById(R.id.circleView);
        ImageView close_icon = (ImageView) popupView.findViewById(R.id.close_btn_img);
        ImageView top_img_bg = (ImageView) popupView.findViewById(R.id.bg);
        ImageView top_content_img = (ImageView) popupView.findViewById(R.id.top_content_img);
        RelativeLayout.LayoutParams top_content_img_LayoutParams = (RelativeLayout.LayoutParams) top_content_img.getLayoutParams();

        TextView content_tv = (TextView) popupView.findViewById(R.id.content_tv);
        TextView count4_tv = (TextView) popupView.findViewById(R.id.count4_tv);
        TextView top_content_tv = (ArchPathTextView) popupView.findViewById(R.id.top_content_tv);
        RelativeLayout.LayoutParams top_content_tv_LayoutParams = (RelativeLayout.LayoutParams) top_content_tv.getLayoutParams();

        TextView day1 = (TextView) popupView.findViewById(R.id.day1);
        TextView day2 = (TextView) popupView.findViewById(R.id.day2);
        TextView day3 = (TextView) popupView.findViewById(R.id.day3);
        TextView day4 = (TextView) popupView.findViewById(R.id.day4);
        TextView day5 = (TextView) popupView.findViewById(R.id.day5);
        TextView day6 = (TextView) popupView.findViewById(R.id.day6);
        TextView day7 = (TextView) popupView.findViewById(R.id.day7);
//字号按dp设置，不跟随系统字体缩放
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(NetworkUtils.isTablet() ? 18 : 15, true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(NetworkUtils.isTablet() ? 29 : 25, true);

        String textStr = "恭喜贝乐币   + " + signUpBean.getData().getGame().getAdd_gold();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textStr);
        // In "恭喜贝乐币   + N", indices 0 to 6 (the five characters and two spaces) get the smaller
        // size. Everything from the "+" at index 8 gets the larger size, and index 7, the third
        // space, keeps the view's own size. With N = 5 the large span covers "+ 5", indices 8 to
        // 10.
        spannableStringBuilder.setSpan(sizeSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(sizeSpan2, 8, textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content_tv.setText(spannableStringBuilder);

        top_content_tv.setText("连续签到" + signUpBean.getData().getGame().getSign_days() + "天");
        // signDays also sets the progress animation's limit and the day-label colouring below.
        signDays = signUpBean.getData().getGame().getSign_days();

        // 70 steps are ten per day for seven days, matching the signDays * 10 limit in
        // progressRunnable.
        progressView.setMaxCount(70);
        // 开始线程加载动画
        running = true;
        animThread = new Thread(progressRunnable);
        animThread.start();

        TextView[] textViews = new TextView[]{content_tv, count4_tv, top_content_tv, day1, day2, day3, day4, day5, day6, day7};

        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this.activity).applyTypeface(textViews[i]);
        }

        TypefaceManager.getInstance(this.activity).applyBold(top_content_tv);

        //签到天数    已签到的天显示深色，未签到的显示浅色
        int deep_color = Color.parseColor("#333333");
        int light_color = Color.parseColor("#C1C1C1");
        // Labels up to signDays get the dark colour and the rest the light one. With signDays 3,
        // days 1 to 3 are dark and 4 to 7 light; 0 leaves all seven light, and 7 or more makes
        // them all dark.
        for (int i = 0; i < 7; i++) {
            boolean is_ = (i + 1) > signDays ? false : true;
            switch (i + 1) {
                case 1:
                    day1.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 2:
                    day2.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 3:
                    day3.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 4:
                    day4.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 5:
                    day5.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 6:
                    day6.setTextColor(is_ ? deep_color : light_color);
                    break;
                case 7:
                    day7.setTextColor(is_ ? deep_color : light_color);
                    break;
                default:
                    break;
            }
        }
        //底部图片      按照改设计图比例放大
        int heightBg = 268 * CommonBaseApplication.realScreenWidth / 568;
        bgLayoutParams.topMargin = -heightBg / 3;

        //高度跟随分辨率变化
        float content_img_width = activity.getResources().getDimension(R.dimen.add_beilebi_sign_top_content_img_width);//宽度
        // Height from the dimen width at the 424:268 aspect ratio; a 424 px width gives 268 px.
        int add_beilebi_sign_top_content_img_height = (int) (content_img_width * 268 / 424f);

        if (NetworkUtils.isLargeScreen(activity)) {
            // The badge is placed half its height above the background's top edge, then moved down
            // 20 dp on large screens or 15 dp otherwise. With the numbers above that is -178 - 134
            // = -312 px plus the dp offset.
            top_content_img_LayoutParams.topMargin = bgLayoutParams.topMargin - add_beilebi_sign_top_content_img_height / 2 + StringUtils2.dpToPx(BaseApplication.appContext, 20);
        } else {
            top_content_img_LayoutParams.topMargin = bgLayoutParams.topMargin - add_beilebi_sign_top_content_img_height / 2 + StringUtils2.dpToPx(BaseApplication.appContext, 15);
        }

        //签到常亮高度跟随分辨率变化
        int home_sign_hint_top_height = (int) activity.getResources().getDimension(R.dimen.home_sign_top_content_img_height);

        if (NetworkUtils.isLargeScreen(activity)) {
            // The title sits its full dimen height above its anchor, moved down by 3.2 dp on large
            // screens or 1 dp otherwise.
            top_content_tv_LayoutParams.topMargin = -home_sign_hint_top_height + StringUtils2.dpToPx(BaseApplication.appContext, 3.2f);
        } else {
            top_content_tv_LayoutParams.topMargin = -home_sign_hint_top_height + StringUtils2.dpToPx(BaseApplication.appContext, 1);
        }

        top_img_bg.setImageResource(R.drawable.sign_ani);
        // The cast requires sign_ani to inflate as an AnimationDrawable. It is started here and
        // stopped in the dismiss listener.
        animDrawable = (AnimationDrawable) top_img_bg.getDrawable();
        animDrawable.start();
        ImageUtils.loadResource(this.activity, close_icon, R.drawable.shine_close_bg_icon);
        ImageUtils.loadResource(this.activity, top_content_img, R.drawable.addgold_ok_icon1);

        // Both images are registered here and removed together when the popup is dismissed.
        viewStates.put(close_icon, null);
        viewStates.put(top_content_img, null);

        close_icon.setOnClickListener(this);
        // 设置popupwindow的参数
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // 设置popupwindow背景色
        ColorDrawable dw = new ColorDrawable(0x80000000);
        popupWindow.setBackgroundDrawable(dw);
        // 设置pop---window显示的位置
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, so the next popup starts with an empty bar and a
                // stopped animation.
                viewStates.clear();
                animDrawable.stop();
                animThread.interrupt();
                progressView.setCurrentCount(0);
            }
        });
    }

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // count is raised before it is posted, so the last value sent is signDays * 10 + 1.
            // With signDays 3 it posts 2 through 31, thirty messages about 30 ms apart.
            while (count <= signDays * 10 && running) {
                count++;
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each step takes a new Message carrying the count in obj; what 1 selects the
                // update case in handler.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = count;
                handler.sendMessage(msg);
            }
        }
    };
}
