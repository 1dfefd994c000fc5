/*
 * Shows two popups in a word-reading flow. showReadResultPopup averages the scores of the read
 * words and plays a short asset sound. It then lights up to three stars one after another on a
 * Handler, and reports completion to the server when wordsType is positive. Its buttons route to
 * onClick, which dismisses the window and may finish the activity held in a button tag or pass a
 * tag to the listener from setListener. The static showAddGoldPopup shows a reward window with a
 * rotating background. It uses AppContext's webCookie string as the record of bonus types already
 * shown, and that record is emptied when the window closes. Both popups set the activity window to
 * 0.9 alpha while showing and back to 1 on dismiss.
 */
package com.garvafen.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.callback.BackResultHandler;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.WaitDialogHelper;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.umeng.analytics.MobclickAgent;

import app.config.SizeConfig;

import okhttp3.Call;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordPopupManager extends WaitDialogHelper implements View.OnClickListener{

    /**
     * Views to recycle through BitmapRecycler when the result popup is dismissed; after a recycle
     * the field is null.
     */
    public Map<View,int[]> viewStates;

    /**
     * Created on the first getInstance call and then returned on every later call.
     */
    private static WordPopupManager instance;
    private PopupWindow popupWindow;
    private BackResultHandler listener;
    /**
     * Bound to the looper of the thread that constructs the manager; it posts the timed star
     * updates.
     */
    Handler handler = new Handler();

    public WordPopupManager() {
        this.viewStates = new HashMap<View,int[]>();
    }


    /**
     * 播放本地提示音
     */
    private void playPopSound(final Activity activity) {
        AudioManager audioMgr = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        double currentVolumeIndex = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        double maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        try {
            // The asset's start offset and length are passed so the player reads only that asset's
            // bytes; the descriptor is closed once the data source is set.
            AssetFileDescriptor file = activity.getAssets().openFd("pop.mp3");
            //调用MediaPlayer对象的播放
            final MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            // Each call creates its own player and releases it when the sound finishes.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static WordPopupManager getInstance(){
        if (instance == null) {
            if (instance == null) {
                instance = new WordPopupManager();
            }
        }
        return instance;

    }

    /**
     * 单词朗读完成提示弹窗
     */
    public void showReadResultPopup(final int wordsType,final Activity activity, View parent, List<WordsListBean> dataArray, final String id) {// 自定义view
        //统计用打开的是完成提示
        MobclickAgent.onEvent(activity, "bl_Completeprompt",
                "完成录音提示次数");
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View contentlayout = inflater.inflate(
                R.layout.read_world_popwindow_layout, null, true);
        TextView callbackBtn = (TextView) contentlayout.findViewById(R.id.callback_btntv);
        TextView engStudyBtn = (TextView) contentlayout.findViewById(R.id.konw_btntv);
        final TextView star2IMageView = (TextView) contentlayout.findViewById(R.id.star2_tv);
        final TextView star3IMageView = (TextView) contentlayout.findViewById(R.id.star3_tv);
        final TextView star4IMageView = (TextView) contentlayout.findViewById(R.id.star4_tv);
        TextView red = (TextView) contentlayout.findViewById(R.id.red_tv);
        TextView black = (TextView) contentlayout.findViewById(R.id.black_tv);
        ImageView icon = (ImageView) contentlayout.findViewById(R.id.icon_imv);
        star2IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_lose_star_icon));
        star3IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_lose_star_icon));
        star4IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_lose_star_icon));
        // The average is the integer mean of all scores, e.g. 80, 75 and 92 give 247 / 3 = 82. The
        // list must be non-empty and every score must parse as an int, otherwise an exception is
        // thrown before the popup appears.
        int score = 0;
        for (int i = 0;i < dataArray.size();i ++){
            score += Integer.parseInt(dataArray.get(i).getScore());
        }
        final int averageScore = score / dataArray.size();
        if(AppContext.getInstance().isLoggedIn()){//已经登录的用户
            black.setVisibility(View.VISIBLE);
        }else{
            black.setVisibility(View.GONE);
        }
        // Completion is sent only for a positive wordsType, with the average as a string; both
        // error and response are only logged.
        if (wordsType > 0){
            ServerApi.wordsWeekFinish(wordsType, id, String.valueOf(averageScore),new ResponseCallback2() {

                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.print("单词录音完成后添加记录信息 wordsType == error" + e.toString());
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.print("单词录音完成后添加记录信息 wordsType == " + wordsType + "// response === " + response);
                }


            });
        }
        // A one-element array lets the anonymous Runnable keep its counter across runs.
        final int step[] = {0};
        playPopSound(activity);
        // First run comes 500 ms after this call, then every 500 ms: step 0 always lights star 2,
        // step 1 lights star 3 when the average is above sizeStep3, step 2 lights star 4 when
        // above sizeStep4.
        handler.postDelayed(new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                if (step[0] == 0) {
                    star2IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_get_star_icon));
                }
                if (step[0] == 1) {
                    if (averageScore > SizeConfig.getInstance().sizeStep3) {
                        star3IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_get_star_icon));
                    } else {
                        star3IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_lose_star_icon));
                    }
                }
                if (step[0] == 2) {
                    if (averageScore > SizeConfig.getInstance().sizeStep4) {
                        star4IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_get_star_icon));
                    } else {
                        star4IMageView.setBackground(activity.getResources().getDrawable(R.drawable.shine_lose_star_icon));
                    }
                }
                // Post-increment compares the old value: steps 0, 1 and 2 repost, the run with
                // step 3 changes nothing and stops, leaving the counter at 4, so the Runnable runs
                // four times.
                if (step[0]++ < 3) {
                    //重复自己
                    handler.postDelayed(this, 500);
                }
            }
        }, 500);
        callbackBtn.setOnClickListener(this);
        // The activity travels in the tag so onClick can finish it.
        callbackBtn.setTag(activity);
        engStudyBtn.setOnClickListener(this);
        TextView[] txt = {callbackBtn,engStudyBtn,red,black};
        for (int i = 0; i < txt.length; i++) {
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(txt[i]);
        }
        // Both sizes are MATCH_PARENT, so the translucent background covers the whole
        // screen.
        popupWindow = new PopupWindow(contentlayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        StatusBarUtils.fitPopupWindowOverStatusBar(popupWindow, true);
        // 设置点击popwindow外屏幕其它地方消失
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        int colorriginal =  0xB0000000;
        ColorDrawable droawable = new ColorDrawable(colorriginal);
        popupWindow.setBackgroundDrawable(droawable);
        // The dismiss listener keeps this same params object and uses it to set alpha back to 1.
        final WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.alpha = 0.9f;
        activity.getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.anim_popup_centerbar_style);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                activity.getWindow().setAttributes(windowParams);
                // Recycling happens only when entries were registered; afterwards the map is set
                // to null.
                if(viewStates!=null && viewStates.size()>0){
                    BitmapRecycler.recycleViews(viewStates);
                    viewStates.clear();
                    viewStates = null;
                }
            }
        });
    }
    /**
     * 判断当前是否显示
     *
     */
    public boolean isPopupShowing() {
        // Reflects only the result popup held in popupWindow; the reward popup uses a local window
        // and is not seen here.
        if (popupWindow!=null) {
            return popupWindow.isShowing();
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Dismisses first, then finishes the activity stored in the tag by
            // showReadResultPopup.
            case R.id.callback_btntv:
                popupWindow.dismiss();
                ((Activity)v.getTag()).finish();
                break;
            case R.id.konw_btntv:
                popupWindow.dismiss();
                break;
            case R.id.cancel_tv:
                popupWindow.dismiss();
                break;
            // Passes this view's tag to the listener from setListener, after dismissing.
            case R.id.go_btntv:
                popupWindow.dismiss();
                if(this.listener != null){
                    this.listener.OnBackResult(v.getTag());
                }
                break;
            case R.id.bg_view:
                popupWindow.dismiss();
                break;
            default:
                break;

        }

    }



    /**
     * 奖励金币提示弹窗
     */
    public static void showAddGoldPopup(final Activity activity, View parent, String addGold,final String bonusType,String tips) {

        // 自定义view
        LogUtils.log("instance", " ************** " + activity);

        // webCookie holds the bonus types shown so far as a comma-separated list. A type already
        // contained in it, even as part of a longer entry, returns before any view is built; with
        // "a,b" a call for "b" returns, while a call for "c" makes it "a,b,c".
        if (!StringUtils2.isEmpty(AppContext.getInstance().webCookie) && AppContext.getInstance().webCookie.contains(bonusType)) {
            //说明奖励过了
            return;
        }
        if (!StringUtils2.isEmpty(AppContext.getInstance().webCookie)) {
            // 之前已经奖励过1个以上了
            AppContext.getInstance().webCookie = AppContext.getInstance().webCookie + "," + bonusType;
        } else {
            // When webCookie is empty the type is appended with no leading comma.
            AppContext.getInstance().webCookie = AppContext.getInstance().webCookie + bonusType;
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View contentlayout = inflater.inflate(
                R.layout.addgold_popwindow_layout, null, true);
        RelativeLayout layoutOne = (RelativeLayout) contentlayout.findViewById(R.id.layout_one);

        final ImageView gold_window_background = (ImageView) contentlayout.findViewById(R.id.gold_window_background);
        ImageView gold_window_gold_img = (ImageView) contentlayout.findViewById(R.id.gold_window_gold_img);
        ImageView gold_window_top_img = (ImageView) contentlayout.findViewById(R.id.gold_window_top_img);
        ImageView close_img = (ImageView) contentlayout.findViewById(R.id.close_img);
        TextView gold_num_tv = (TextView) contentlayout.findViewById(R.id.gold_num_tv);
        TextView gold_constant_tv = (TextView) contentlayout.findViewById(R.id.gold_constant_tv);
        TextView add_gold_explain_tv = (TextView) contentlayout.findViewById(R.id.add_gold_explain_tv);



        ImageUtils.setImage(activity, gold_window_background, R.drawable.gold_window_back_icon);
        ImageUtils.setImage(activity, gold_window_gold_img, R.drawable.gold_window_gold_icon);
        ImageUtils.setImage(activity, gold_window_top_img, R.drawable.gold_window_top_icon);
        gold_num_tv.setText("+" + addGold);
        add_gold_explain_tv.setText(tips);
        // The background image rotates at constant speed through the linear interpolator until the
        // dismiss listener cancels it.
        final Animation rotateAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.rotate_addgold_window_animation);

        rotateAnimation.setInterpolator(new LinearInterpolator());

        gold_window_background.startAnimation(rotateAnimation);//开始动画

        TextView[] txt = {gold_num_tv,gold_constant_tv,add_gold_explain_tv};
        for (int i = 0; i < txt.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(txt[i]);
        }

        // The popup is full width and wraps its content height.
        final PopupWindow popup = new PopupWindow(contentlayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置点击popwindow外屏幕其它地方消失
        popup.setFocusable(true);
        // Alpha 0x90 is lower than the result popup's 0xB0, so the area behind this window is
        // dimmed less.
        int colorriginal = 0x90000000;
        ColorDrawable droawable = new ColorDrawable(colorriginal);
        popup.setBackgroundDrawable(droawable);
        final WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.alpha = 0.9f;
        activity.getWindow().setAttributes(windowParams);
        popup.setAnimationStyle(R.style.anim_popup_centerbar_style);
        LogUtils.log("parent", " ------- " + parent);
        LogUtils.log("layoutOne", " ------- " + layoutOne);
        // With no parent, the popup is anchored to the activity's decor view.
        if (parent == null) {
            popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        // Closing dismisses the local window, which runs the listener below.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });


        // 当点击消失的时候触发
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                // Restores full alpha and stops the rotation, then empties webCookie; the
                // duplicate check above therefore blocks a bonus type only while its reward popup
                // is open.
                windowParams.alpha = 1.0f;
                activity.getWindow().setAttributes(windowParams);
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                    gold_window_background.clearAnimation();
                }
                //为了用户多次奖励
                AppContext.getInstance().webCookie ="";
            }

        });

        // Runs only when the duplicate check passed, after the window is shown.
        LearnApi.getInstance().readGoldAsync(bonusType);

    }

    /**
     * Used by the go_btntv branch of onClick.
     */
    public void setListener(BackResultHandler listener){
        this.listener = listener;
    }
}
