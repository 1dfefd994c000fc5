/*
 * Plays a picture book page by page. It parses the book folder's data.json into per-page image and
 * audio lists, hands the pages to a PageAdapter and PageWidget, and plays each page's clips in
 * order through the shared AudioPlayer. A ticker thread wakes every 500 ms and posts messages to a
 * main-thread Handler that turn pages, hide the control bars and start the next queued clip;
 * counters such as idleTicks, buttonsIdleTicks and audioWaitTicks against audioWaitLimit gate each
 * action. The widget's page-change callbacks reset these counters and load the new page's audio
 * list, and AudioPlayer's onCompletion either moves to the next clip or marks the page done so the
 * ticker can turn it. Reaching the last page opens BookEndActivity with the book's details, or in
 * dubbing mode pauses playback with a toast; onPause, onResume and onDestroy pause, restart and
 * stop this loop.
 */
package com.garvafen.app.picturebook.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.MyPicBookTapeListBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.PictureBookBean;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.picturebook.adapter.PageAdapter;
import com.garvafen.app.picturebook.pageview.AudioPlayer;
import com.garvafen.app.picturebook.pageview.MySeekBar;
import com.garvafen.app.picturebook.pageview.PageWidget;
import com.garvafen.app.picturebook.pageview.PlaybackListener;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.umeng.socialize.UMShareAPI;

import app.tracking.ShareDialogManager;
import app.tracking.BuryingPointManager;
import app.tracking.FileUtils2;
import lib.core.base.util.ThreadPool;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 漫画预览
 */
public class BookPreview1Activity extends BaseActivity implements View.OnClickListener, PlaybackListener {

    /**
     * Draws and turns the pages; its zero-based currentPage is compared with
     * pageAdapter.getCount() throughout this class to detect the last page.
     */
    private PageWidget pageWidget;
    private PageAdapter pageAdapter;
    private TextView pageNumberTv;
    /**
     * Screen size in pixels, set by initScreen; it sizes the page widget and is the base of the
     * coordinates that message 0 hands to the widget.
     */
    private int screenWidth;
    private int screenHeight;
    private MySeekBar progressBar;
    /**
     * Number of parsed pages; it is the denominator of the page label and the seek bar maximum, so
     * seek progress runs from 1 to pageCount.
     */
    private int pageCount;
    /**
     * Flipped on every press of the play button and read only to pick the 播放 or 暂停 label for the
     * tracking call; it is not kept in step with autoFlipPaused.
     */
    private boolean autoFlipOn = true;
    ImageView moreBtn;
    /**
     * Mirrors the mute button: each press calls mute or unmute on AudioPlayer according to this
     * value and then flips it.
     */
    private boolean audioMuted;
    private boolean slowReadEnabled;
    /**
     * True for automatic turning. When false the ticker neither counts idle time nor turns a page
     * whose last clip has finished, so turns are left to the reader.
     */
    private boolean autoFlipMode = true;
    /**
     * Whether the title, bottom and right bars are shown; showButtons and hideButtons check it
     * first, so each slide animation runs only on a real change.
     */
    private boolean buttonsVisible;
    /**
     * The three control bars, shown and hidden together by showButtons and hideButtons.
     */
    private ViewAnimator titleSwitcher;
    private ViewAnimator bottomSwitcher;
    private ViewAnimator rightSwitcher;
    private ImageView rereadBtn;
    private LinearLayout moreLayout;
    /**
     * Guards the expand and close animations of the more menu, so a second request in the same
     * direction does not restart the animation.
     */
    private boolean moreMenuOpen;
    private ImageView autoFlipPlayBtn;
    private TextView audioSwitchBtn;
    private TextView slowBtn;
    private TextView autoFlipBtn;
    /**
     * Loaded in initView; their listeners set moreLayout's final visibility when each animation
     * ends.
     */
    private Animation expandAnim;
    private Animation closeAnim;

    /**
     * Loop flag of the ticker thread. It is cleared on every exit to BookEndActivity and in
     * onDestroy, and the loop ends at its next 500 ms wake-up.
     */
    private boolean running = true;
    /**
     * Playback pause, set by the play button, onPause and the dubbing last-page stop; while true
     * the ticker skips both the idle page turn and the audio dispatch.
     */
    private boolean autoFlipPaused;
    private String bookPath;
    private List<PictureBookBean> pictureBooks = new ArrayList();
    /**
     * Zero-based index of the page shown, kept by onPageChanged and compared with the one-based
     * seek bar progress to choose a seek direction.
     */
    private int currentIndex;
    /**
     * Position in audioList of the clip to play next; reset to 0 on each page change and moved
     * forward by onCompletion.
     */
    private int audioIndex;
    /**
     * Ticker wake-ups counted since the audio wait was last reset; a clip or a page advance is
     * dispatched once this reaches audioWaitLimit.
     */
    private int audioWaitTicks;
    /**
     * Number of ticks before a dispatch. With 1 the dispatch happens on the second tick and with 2
     * on the third, while 1000 ticks (about 500 seconds) in effect holds dispatch until some path
     * lowers the limit.
     */
    private int audioWaitLimit = 1000;
    /**
     * Audio entries of the current page: paths relative to bookPath in normal mode, dub locations
     * in dubbing mode. A null or empty list makes the page turn on idle time instead.
     */
    private List<String> audioList;

    private Thread autoFlipThread;
    /**
     * Ticks since the last turn while automatic mode runs. On a page with no audio the ticker
     * turns at 8; counted after the check, this first passes on the ninth tick, about 4.5 seconds
     * after the turn.
     */
    private int idleTicks;
    /**
     * Ticks since the bars were shown or a control was used. Control presses reset it, and at 12
     * ticks (about 6 seconds) the bars hide.
     */
    private int buttonsIdleTicks;

    private String bookTitle; // 绘本名字

    private int bookIndex; // 第几本绘本进来的

    /**
     * Set when playback was stopped by onPause or by the dubbing last-page stop; it lets
     * toggleAutoFlipPlay(false) resume, which otherwise only the play button's call with true can
     * do.
     */
    private boolean resumePending;
    private String classId;
    private int materialId; // 绘本id
    /**
     * From the isPlayDubbing extra. It switches audio to the dub recordings, turns the more and
     * reread buttons into share and auto/manual toggles, and makes the last page end with a toast
     * instead of the end screen.
     */
    private boolean dubbingMode;

    /**
     * Taken from the launching bundle; the share link and cover image feed the share dialog, and
     * the cover and type are forwarded to BookEndActivity.
     */
    private String shareUrl;
    private String picbookImage;
    private int materialType;

    /**
     * Set on each page change; the first dispatch after it forces audioIndex back to 0, so a
     * page's audio always starts from its first clip.
     */
    private boolean firstAudioPending = true;
    /**
     * Selects what message 2 does. stateAudio plays the clip at audioIndex, and stateAdvance turns
     * the page or ends the book; -1 and stateIdle do nothing.
     */
    private int playState = -1;
    private final int stateIdle = 0;
    private final int stateAudio = 1;
    private final int stateAdvance = 2;
    private final int defaultDelay = 1000;
    /**
     * stateAudioPlay equals stateAudio and stateWaitNext equals stateAdvance, so each pair selects
     * the same handler branch.
     */
    private final int stateAudioPlay = 1;
    private final int stateWaitNext = 2;
    /**
     * Book list from the launching bundle. In dubbing mode the entry at pictureBookIndex supplies
     * the dub recordings, and the whole list is forwarded to BookEndActivity.
     */
    private List<PicBookMateralListBean.DataBean.ListBean> pictureBookList=new ArrayList<>();
    private int pictureBookIndex;

    /**
     * Views mapped to arrays of child view ids, handed to BitmapRecycler.recycleViews in
     * onDestroy.
     */
    public Map<View, int[]> viewRects = new HashMap();
    private int dubbingStatus; // 配音的状态
    private int allowDubbing; // 是否可以配音

    /**
     * True between onPause and onResume; the ticker skips whole iterations while it is set, so no
     * counter advances in the background.
     */
    private boolean pausedInBackground = false;

    /**
     * Body of the ticker thread started at the end of onCreate. View work goes through
     * runOnUiThread or through handler messages 0, 1 and 2, which run on the main thread.
     */
    class AutoFlipRunnable implements Runnable {
        @Override
        public void run() {
            try {
                while (running) {
                    // One tick is 500 ms; every counter limit in this class is a count of these
                    // ticks.
                    Thread.sleep(500);

                    if (pausedInBackground) continue;

                    // 自动翻页线程每隔一定时间执行翻页动作
                    if (autoFlipMode && !autoFlipPaused) {
                        // Only pages without audio turn on idle time; pages with audio turn when
                        // onCompletion sets stateAdvance after their last clip.
                        if (idleTicks >= 8 && (audioList == null || audioList.size() <= 0)) {
                            // 自动播放完成后，不是最后一页，就跳转到后一页
                            if (pageWidget.currentPage < pageAdapter.getCount() - 1) {
                                // Message 0 is the forward-turn request, handled on the main
                                // thread.
                                Message message = new Message();
                                message.what = 0;
                                handler.sendMessage(message);
                            } else {
                                // 如果是配音的话，播放完最后一页音频，提示最后一页，并暂停自动播放
                                if (dubbingMode) {
                                    // Dubbing book on its last page with no audio: stop and pause
                                    // as onPause does, with resumePending set so a later
                                    // toggleAutoFlipPlay(false) can resume.
                                    AudioPlayer.getInstance(activityInstance).stop();
                                    audioWaitTicks = 0;
                                    audioWaitLimit = 1000;
                                    resumePending = true;
                                    autoFlipPaused = true;

                                    // Views and toasts need the UI thread and this code runs on
                                    // the ticker thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
                                            CommonBaseApplication.showToast(getResources().getString(R.string.picbook_play_final));
                                        }
                                    });
                                } else {
                                    // 自动播放完成后，就跳转到绘本结束页面
                                    Intent intent = new Intent();
                                    // The same extras as every other exit to the end screen, all
                                    // sent inside the picbookBundle extra.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pictureBookTitle", bookTitle);//通过活动传递参数
                                    bundle.putString("pictureBookPath", bookPath);
                                    bundle.putInt("index", bookIndex);
                                    bundle.putString("classId", classId);
                                    bundle.putInt("material_id", materialId);
                                    bundle.putInt("material_type", materialType);
                                    bundle.putString("picbook_image", picbookImage);
                                    bundle.putInt("dubbing_status",dubbingStatus);
                                    bundle.putInt("is_allow_dubbing",allowDubbing);
                                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                                    if (dubbingMode) {
                                        bundle.putBoolean("isPlayDubbing",true);
                                    }
                                    // The list either came from getSerializable or is the initial
                                    // ArrayList, so the cast holds.
                                    bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                                    intent.putExtra("picbookBundle", bundle);
                                    intent.setClass(BookPreview1Activity.this, BookEndActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                                    // Ends this loop before finish, so no later tick posts
                                    // messages to the closing activity.
                                    running = false;
                                    audioWaitTicks = 0;
                                    audioWaitLimit = 1000;
                                    finish();
                                }
                            }
                        }
                        idleTicks++;
                    }
                    // 一段时间后自动隐藏上方和下方按钮
                    if (buttonsVisible) {
                        // Counts only while the bars are visible; hideButtons clears
                        // buttonsVisible, so messages sent after it has run change nothing.
                        buttonsIdleTicks++;
                        if (buttonsIdleTicks >= 12) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                    // 如果有音频在播放队列里没有播完，就依次播放
                    if ((!AudioPlayer.getInstance(activityInstance).isPlaying() && audioList != null && audioIndex < audioList.size()) || playState == stateAdvance) {
                        // A paused loop dispatches nothing, and in manual mode a finished page
                        // stays where it is.
                        if (!autoFlipPaused && !(playState == stateAdvance && !autoFlipMode)) {
                            // Example: playCurrentAudio(false) sets the limit to 1, so the first
                            // tick only counts to 1 and the second sends message 2, within about a
                            // second of the request.
                            if (audioWaitTicks >= audioWaitLimit) {

                                // First dispatch after a page change: restart at clip 0 and, if
                                // the page has audio but stateAdvance was set, switch back to
                                // playing.
                                if(firstAudioPending){

                                    firstAudioPending = false;
                                    if(audioIndex>0){
                                        LogUtils.logWithTag("对当前要播放的音频进行修正00","对当前要播放的音频进行修正00");
                                        audioIndex=0;
                                    }
                                    if(audioList!=null&&audioList.size()>0&&playState==stateAdvance){
                                        playState = stateAudioPlay;
                                        LogUtils.logWithTag("对当前要播放的状态进行修正00","对当前要播放的状态进行修正00");
                                    }
                                }

                                // Message 2 hands the action chosen by playState to the handler;
                                // once a clip is playing, or message 0 has reset playState, the
                                // condition above stops holding.
                                Message message = new Message();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                            audioWaitTicks++;
                        }
                    }
                }

            } catch (InterruptedException e) {
                // Any exception ends the loop for the rest of the activity's life, because the
                // whole loop sits inside this try.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and every message can touch views. Message 0 turns forward, 1 hides
     * the bars and 2 acts on playState.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // Clears the animating flag before handing the widget four coordinates offset
                    // from the right and bottom edges; a 1080x1920 screen gives 855, 1688, 698 and
                    // 1625.
                    pageWidget.animating = false;
                    pageWidget.setTurnBounds(screenWidth - 225, screenHeight - 232, screenWidth - 382, screenHeight - 295);
                    // Resetting idleTicks and setting playState to -1 keeps the ticker from asking
                    // for another turn before onPageChanged sets up the new page.
                    idleTicks = 0;
                    playState = -1;
                    break;
                case 1:
                    hideButtons();
                    break;
                case 2:
                    switch (playState) {
                        case stateAudio:
                            try {
                                // Stops any current clip and clears the player's paused flag
                                // before starting the next one, so playback starts fresh.
                                AudioPlayer.getInstance(activityInstance).stop();
                                AudioPlayer.getInstance(activityInstance).paused = false;
                                // Repeats the ticker's first-dispatch correction for a message
                                // that arrives while the flag is still set.
                                if(firstAudioPending){

                                    firstAudioPending = false;
                                    if(audioIndex>0){
                                        LogUtils.logWithTag("对当前要播放的音频进行修正","对当前要播放的音频进行修正");
                                        audioIndex=0;
                                    }
                                    if(audioList!=null&&audioList.size()>0){
                                        playState = stateAudioPlay;
                                    }
                                }
                                // In dubbing mode a downloaded copy with the same file name in
                                // tapePicBooksDir is preferred and otherwise the stored string is
                                // played as it is; in normal mode entries are relative to
                                // bookPath.
                                String audioPath="";
                                if(dubbingMode){
                                    audioPath = audioList.get(audioIndex);
                                    String audioName = FileUtils2.getFileName(audioPath);
                                    if (FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + audioName)) {
                                        audioPath = AppContext.getInstance().tapePicBooksDir + audioName;
                                    }
                                    LogUtils.logWithTag("audioPath"," AAAAAAAAAAAAAA000000 "+ audioPath);

                                }else{
                                    audioPath=bookPath + audioList.get(audioIndex);
                                }
                                AudioPlayer.getInstance(activityInstance).play(audioPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case stateAdvance:
                            // In manual mode a finished page waits for the reader.
                            if (autoFlipMode) {
                                // Not yet on the last page: reuse message 0 to turn forward.
                                if (pageWidget.currentPage < pageAdapter.getCount() - 1) {
                                    Message message1 = new Message();
                                    message1.what = 0;
                                    handler.sendMessage(message1);
                                }else{
                                    // 如果是配音的话，播放完最后一页音频，提示最后一页，并暂停自动播放
                                    if (dubbingMode) {
                                        // While playback runs this takes the pause branch of
                                        // toggleAutoFlipPlay, stopping audio and setting
                                        // autoFlipPaused.
                                        toggleAutoFlipPlay(false);
                                        CommonBaseApplication.showToast(getResources().getString(R.string.picbook_play_final));
                                        return;
                                    }
                                    // 只有不是 播放配音的时候就跳到结束页面
                                    // 进入到结束页面看结果
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    //pm(作用)：通过活动传递参数。
                                    bundle.putString("pictureBookTitle", bookTitle);
                                    bundle.putString("pictureBookPath", bookPath);
                                    bundle.putInt("index", bookIndex);
                                    bundle.putString("classId", classId);
                                    bundle.putInt("material_id", materialId);
                                    bundle.putInt("material_type", materialType);
                                    bundle.putString("picbook_image", picbookImage);
                                    bundle.putInt("dubbing_status",dubbingStatus);
                                    bundle.putInt("is_allow_dubbing",allowDubbing);
                                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                                    if (dubbingMode) {
                                        bundle.putBoolean("isPlayDubbing",true);
                                    }
                                    bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                                    intent.putExtra("picbookBundle", bundle);
                                    intent.setClass(BookPreview1Activity.this, BookEndActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                                    running = false;
                                    audioWaitTicks = 0;
                                    audioWaitLimit = 1000;
                                    finish();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 埋点
        AppNavigator.getInstance().onPageEnd(this, bookTitle);

        AudioPlayer.getInstance(this).stop();
        // The ticker reads this at its next wake-up and leaves its loop.
        running = false;
        activityInstance = null;

        // 所有imageview回收图片资源
        BitmapRecycler.recycleViews(viewRects);

        // The map is needed only for recycling, so it is cleared and dropped afterwards.
        if (viewRects != null) {
            viewRects.clear();
            viewRects = null;
        }

        // Recycles the adapter's cached bitmap and then each page bitmap; a recycled bitmap cannot
        // be drawn again, so this belongs only in teardown.
        if (pageAdapter != null && pageAdapter.cachedBitmap != null) {
            pageAdapter.cachedBitmap.recycle();
            pageAdapter.cachedBitmap = null;
        }

        if (pageAdapter != null && pageAdapter.bitmaps != null) {
            for (int i = 0; i < pageAdapter.bitmaps.size(); i++) {
                Bitmap bitmap = pageAdapter.bitmaps.get(i);
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses like the play button, but also sets pausedInBackground, which makes the ticker
        // skip its loop and tells onResume to restart playback.
        super.onPause();

        pausedInBackground = true;

        // 后台停止自动播放
        autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
        AudioPlayer.getInstance(activityInstance).stop();
        audioWaitTicks = 0;
        audioWaitLimit = 1000;
        resumePending = true;

        autoFlipPaused = true;
        // On the last page, turn to the seek bar's one-based progress, raised to 1 when it reads 0
        // or less.
        if (pageWidget.currentPage >= pageAdapter.getCount() - 1) {
            int currentPage = progressBar.getProgress();
            if (currentPage <= 0) {
                currentPage = 1;
            }
            pageWidget.turnToPage(currentPage, true);
        }
    }

    @Override
    protected void onResume() {
        // Undoes onPause only if onPause ran; the first resume after onCreate leaves playback as
        // initView set it.
        super.onResume();
        if (pausedInBackground) {
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);

            // The clip is resumed only when the player is not muted.
            if(!AudioPlayer.getInstance(activityInstance).muted) {
                AudioPlayer.getInstance(activityInstance).resume();
            }

            audioWaitTicks = 0;
            // Limit 1 lets the ticker dispatch the queued clip or page advance on its second tick
            // after resuming.
            audioWaitLimit = 1;
            resumePending = false;

            autoFlipPaused = false;

            // On the second-to-last page, turn to two before the seek bar's progress, clamped at
            // 0; for example progress 5 gives turnToPage(3, false).
            if (pageWidget.currentPage == pageAdapter.getCount() - 2) {
                int currentPage = progressBar.getProgress();
                if (currentPage <= 0) {
                    currentPage = 1;
                }
                int turnIndex = currentPage - 1 - 1;
                if (turnIndex < 0) {
                    turnIndex = 0;
                }
                pageWidget.turnToPage(turnIndex, false);
            }
        }
        // Cleared after the counters are reset, so the ticker's next unskipped tick sees the new
        // wait limit.
        pausedInBackground = false;
    }

    /**
     * 隐藏所有按钮
     */
    private void hideButtons() {
        // Slides the three bars off their edges over 200 ms and, when each animation ends, makes
        // the bar INVISIBLE and removes its click listener; the more menu is closed first.
        if (buttonsVisible) {
            buttonsIdleTicks = 0;
            buttonsVisible = false;
            closeMoreMenuIfOpen(); // 隐藏更多的菜单选项
            // The title bar moves up by its own height; it stays laid out until onAnimationEnd
            // hides it.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -titleSwitcher.getHeight()); // 从自身位置滚动到指定XY的坐标处
            animation.setDuration(200);//设置动画播放时间(为毫秒级)
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleSwitcher.setVisibility(View.INVISIBLE);
                    titleSwitcher.setOnClickListener(null);
                }
            });
            titleSwitcher.startAnimation(animation);

            animation = new TranslateAnimation(0, 0, 0, bottomSwitcher.getHeight());
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomSwitcher.setVisibility(View.INVISIBLE);
                    bottomSwitcher.setOnClickListener(null);
                }
            });
            bottomSwitcher.startAnimation(animation);

            // The right bar slides out to the right by its own width.
            animation = new TranslateAnimation(0, rightSwitcher.getWidth(), 0, 0);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rightSwitcher.setVisibility(View.INVISIBLE);
                    rightSwitcher.setOnClickListener(null);
                }
            });
            rightSwitcher.startAnimation(animation);
        }
    }

    private void initScreen() {
        // Reads the display size in pixels; when the width is 320 or less both sizes are scaled by
        // density and rounded up, for example 320x480 at density 1.5 becomes 480x720.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float xdpi = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        if (screenWidth <= 320) {
            screenWidth = (int) Math.ceil(screenWidth * xdpi);
            screenHeight = (int) Math.ceil(screenHeight * xdpi);
        }
    }

    private void initView() {
        // Calls AudioPlayerManager.releaseAll, then makes this activity the AudioPlayer callback,
        // so onCompletion here drives the clip queue.
        AudioPlayerManager.releaseAll();
        AudioPlayer.getInstance(activityInstance).setCallback(this);
        ImageView articleTitleBtn;
        // getBundleExtra returns null when the extra is absent, and every read below would then
        // throw, so callers must send picbookBundle.
        Bundle dataBundle = getIntent().getBundleExtra("picbookBundle");
        pictureBookIndex = dataBundle.getInt("pictureBookIndex", -1);
        shareUrl = dataBundle.getString("share_url");
        bookIndex = dataBundle.getInt("index", 0);
        classId = dataBundle.getString("classId");
        materialId = dataBundle.getInt("material_id");
        materialType = dataBundle.getInt("material_type");
        picbookImage = dataBundle.getString("picbook_image");
        dubbingStatus=dataBundle.getInt("dubbing_status");
        allowDubbing=dataBundle.getInt("is_allow_dubbing",-1);
        LogUtils.logWithTag("aaaaaaa",allowDubbing+"111");
        dubbingMode=dataBundle.getBoolean("isPlayDubbing",false);
        bookTitle = dataBundle.getString("pictureBookTitle");
        // A separator is appended so relative entries such as images/ and audios/ paths from
        // data.json can be joined to bookPath by plain concatenation.
        bookPath = dataBundle.getString("pictureBookPath") + File.separator;
        pictureBookList = (List<PicBookMateralListBean.DataBean.ListBean>) dataBundle.getSerializable("pictureBookList");

        articleTitleBtn = findViewById(R.id.back_btn);
        moreBtn = findViewById(R.id.picture_book_more_btn);
        moreLayout = findViewById(R.id.picture_book_more_layout);
        audioSwitchBtn = findViewById(R.id.picture_book_audioswitch_btn);
        slowBtn = findViewById(R.id.picture_book_audioslow_btn);
        autoFlipBtn = findViewById(R.id.picture_book_autoflip_btn);

        // 判断系统版本来确定是否显示 慢速阅读功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            slowBtn.setVisibility(View.VISIBLE);
        } else {
            slowBtn.setVisibility(View.GONE);
        }

        titleSwitcher = findViewById(R.id.switcher_title);
        bottomSwitcher = findViewById(R.id.switcher_bottom);
        rightSwitcher = findViewById(R.id.right_control_switcher);

        // 默认都是隐藏
        titleSwitcher.setVisibility(View.INVISIBLE);
        bottomSwitcher.setVisibility(View.INVISIBLE);
        rightSwitcher.setVisibility(View.INVISIBLE);

        BuryingPointManager.Companion.getInstance().recordButtonClick("7", materialId + "", "绘本播放页(name=" + bookTitle + ")");

        // 绘本名字
        TextView titleTv = findViewById(R.id.picture_book_name_tv);
        titleTv.setText(bookTitle);
        autoFlipPlayBtn = findViewById(R.id.auto_flip_play_btn);
        rereadBtn = findViewById(R.id.picture_book_reread_btn);
        pageNumberTv = findViewById(R.id.pageNumber);
        progressBar = findViewById(R.id.progress);

        // In dubbing mode more becomes share and reread becomes the auto/manual toggle; onClick
        // checks dubbingMode to route these same ids.
        if (dubbingMode) {
            moreBtn.setImageResource(R.drawable.picbook_dub_share_icon);
            rereadBtn.setImageResource(R.drawable.picbook_dub_auto_icon);
            ((TextView) findViewById(R.id.picture_book_more_tv)).setText("分享");
            ((TextView) findViewById(R.id.picture_book_reread_tv)).setText("翻页");
            // Asks the parents not to intercept touches, except on ACTION_DOWN where interception
            // is allowed again; returning false lets the normal click still fire.
            moreBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
        } else {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            rereadBtn.setImageResource(R.drawable.picture_book_reread_btn_selector);// 重读按钮图片
        }

        // The pause icon is shown while playing; the play icon appears whenever playback is
        // paused.
        autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);

        if (!autoFlipMode) {
            setTextViewChecked(autoFlipBtn, false);
        } else {
            setTextViewChecked(autoFlipBtn, true);
        }

        autoFlipPaused = false;

        articleTitleBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        audioSwitchBtn.setOnClickListener(this);
        slowBtn.setOnClickListener(this);
        autoFlipBtn.setOnClickListener(this);
        autoFlipPlayBtn.setOnClickListener(this); // 自动播放按钮
        rereadBtn.setOnClickListener(this);

        // toggleMoreMenu makes the layout VISIBLE before this starts, so it is visible while it
        // expands.
        expandAnim = AnimationUtils.loadAnimation(this, R.anim.view_expand_anim); // 展开动画
        expandAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moreLayout.setVisibility(View.VISIBLE);
            }
        });

        // GONE is set only when the close animation ends, so the menu stays on screen while it
        // shrinks.
        closeAnim = AnimationUtils.loadAnimation(this, R.anim.view_close_anim);
        closeAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moreLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换自动/手动翻页
     */
    private void toggleAutoFlip() {
        // The branches test the old autoFlipMode, which is flipped only at the end, so the first
        // branch runs when switching to manual.
        buttonsIdleTicks = 0;
        if (autoFlipMode) {
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
            if (dubbingMode) {
                rereadBtn.setImageResource(R.drawable.picbook_dub_hand_icon);
            } else {
                setTextViewChecked(autoFlipBtn, false);
            }
            // Switching to manual while paused: the pause is cleared below, and limit 1 lets the
            // page's audio be dispatched on the second tick.
            if (autoFlipPaused) {
                audioWaitTicks = 0;
                audioWaitLimit = 1;
            }
            CommonBaseApplication.showToastWithDuration("已开启手动翻页", 0);
        } else {
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
            if (dubbingMode) {
                rereadBtn.setImageResource(R.drawable.picbook_dub_auto_icon);
            } else {
                setTextViewChecked(autoFlipBtn, true);
            }
            // Switching to automatic: limit 2 dispatches on the third tick, which also lets a
            // finished page in stateAdvance turn about 1.5 seconds later.
            audioWaitTicks = 0;
            audioWaitLimit = 2;
            CommonBaseApplication.showToastWithDuration("已开启自动翻页", 0);
        }

        // Any pause is lifted, so changing modes always resumes playback.
        if(AudioPlayer.getInstance(activityInstance).paused) {
            AudioPlayer.getInstance(activityInstance).resume();
        }

        autoFlipPaused = false;
        autoFlipMode = !autoFlipMode;
        // The idle count does not run in manual mode; resetting it makes a later switch back start
        // the 4.5-second wait from zero.
        if (!autoFlipMode) idleTicks = 0;
    }

    /**
     * 点击更多显示对应的控件
     */
    private void toggleMoreMenu() {
        // Shows the menu when it is GONE and hides it when it is VISIBLE; an INVISIBLE layout is
        // left as it is.
        buttonsIdleTicks = 0;
        if (moreLayout.getVisibility() == View.GONE) {
            moreLayout.setVisibility(View.VISIBLE);
            moreBtn.setImageResource(R.drawable.picture_book_more_select_icon);
            showMoreMenu();
        } else if (moreLayout.getVisibility() == View.VISIBLE) {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            hideMoreMenu();
        }
    }

    private void showMoreMenu() {
        if (!moreMenuOpen) {
            moreMenuOpen = true;
            moreLayout.startAnimation(expandAnim);
        }
    }

    /**
     * 自动播放或者暂停自动播放
     */
    private void toggleAutoFlipPlay(boolean chickPlay) {
        // chickPlay is true only for the play button. With false, a paused book resumes only when
        // resumePending is set, while a running book pauses either way.
        buttonsIdleTicks = 0; // 重置（手动）失活的时间
        LogUtils.logWithTag("isAutoFlipPause", " ---------------- " + autoFlipPaused);
        LogUtils.logWithTag("isOnPausePlay", " ---------------- " + resumePending);
        if (autoFlipPaused) { // 当前处于暂停状态
            if (chickPlay || resumePending) { // 点击播放或是后台暂停后才恢复播放
                autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
                if(!AudioPlayer.getInstance(activityInstance).muted) {
                    AudioPlayer.getInstance(activityInstance).resume();
                }
                audioWaitTicks = 0;
                // Limit 1 dispatches the next clip or advance on the second tick after resuming.
                audioWaitLimit = 1;
                resumePending = false;
                autoFlipPaused = !autoFlipPaused;
            }
        } else {
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
            AudioPlayer.getInstance(activityInstance).stop();
            audioWaitTicks = 0;
            // Limit 1000 keeps the ticker from dispatching until some later path lowers it again.
            audioWaitLimit = 1000;
            // 记住是否是在后台时暂停的
            if (pausedInBackground) {
                resumePending = true;
            } else {
                resumePending = false;
            }

            autoFlipPaused = !autoFlipPaused;
        }
    }

    private void closeMoreMenuIfOpen() {
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            hideMoreMenu();
        }
    }

    private void hideMoreMenu() {
        if (moreMenuOpen) {
            moreMenuOpen = false;
            moreLayout.startAnimation(closeAnim);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:// 退出
                closeMoreMenuIfOpen();
                finish();
                break;
            case R.id.picture_book_more_btn:// 分享
                if (dubbingMode) {
                    // Sharing needs a share_url extra; without one only a toast is shown.
                    if (StringUtils2.isEmpty(shareUrl)) {
                        CommonBaseApplication.showToast("链接不存在");
                    } else {
                        BLShareContentBean contentBean = new BLShareContentBean();
                        contentBean.setShareTargetType(103);
                        contentBean.setMaterialType(materialType);
                        contentBean.setMaterialId(materialId);
                        contentBean.setAddGold(true);
                        contentBean.setBPOne(true);
                        contentBean.setShareTitle("我家宝贝在星芽学习APP完成了新的绘本配音，快来pick一下！");
                        contentBean.setShareContent("下载星芽课堂APP，玩转绘本配音！");
                        contentBean.setShareContentUrl(shareUrl);
                        contentBean.setShareIconUrl(picbookImage);
                        contentBean.setShareType(1);
                        ShareDialogManager.getInstance().showShareDialog(this, contentBean, null);
                        ServerApi.saveUploadTokens("0", "0", "分享按钮(" + materialId + "-" + bookTitle + ")");
                    }
                } else {
                    toggleMoreMenu();
                    ServerApi.saveUploadTokens("0", "0", "更多按钮(" + materialId + "-" + bookTitle + ")");
                }
                break;

            case R.id.picture_book_audioswitch_btn:// 静音
                buttonsIdleTicks = 0;
                if (audioMuted) {
                    AudioPlayer.getInstance(activityInstance).unmute();
                    setTextViewChecked(audioSwitchBtn, false);
                    Toast.makeText(activityInstance, "已关闭静音", Toast.LENGTH_LONG).show();
                } else {
                    AudioPlayer.getInstance(activityInstance).mute();
                    setTextViewChecked(audioSwitchBtn, true);
                    Toast.makeText(activityInstance, "已开启静音", Toast.LENGTH_LONG).show();
                }
                audioMuted = !audioMuted;
                ServerApi.saveUploadTokens("0", "0", (audioMuted ? "开启静音" : "关闭静音") + "(" + materialId + "-" + bookTitle + ")");
                break;
            case R.id.picture_book_audioslow_btn:// 慢读，就是播放速度  （专对安卓系统 M 和以上开开放）
                buttonsIdleTicks = 0;
                if (slowReadEnabled) {
                    // 1.0 and 0.6 are the normal and slow playback speeds passed to setSpeed2.
                    AudioPlayer.getInstance(activityInstance).setSpeed2(1.0f);
                    setTextViewChecked(slowBtn, false);
                    Toast.makeText(activityInstance, "已关闭慢读", Toast.LENGTH_LONG).show();
                } else {
                    AudioPlayer.getInstance(activityInstance).setSpeed2(0.6f);
                    setTextViewChecked(slowBtn, true);
                    Toast.makeText(activityInstance, "已开启慢读", Toast.LENGTH_LONG).show();
                }
                slowReadEnabled = !slowReadEnabled;
                ServerApi.saveUploadTokens("0", "0", (slowReadEnabled ? "开启慢读" : "关闭慢度") + "(" + materialId + "-" + bookTitle + ")");
                break;
            case R.id.picture_book_autoflip_btn: // 自动/手动
                toggleAutoFlip();
                // toggleAutoFlip has already flipped autoFlipMode, so !autoFlipMode means manual
                // was just chosen.
                ServerApi.saveUploadTokens("0", "0", (!autoFlipMode ? "手动翻页" : "自动翻页") + "(" + materialId + "-" + bookTitle + ")");
                break;
            case R.id.auto_flip_play_btn://自动开启，暂停
                closeMoreMenuIfOpen();
                toggleAutoFlipPlay(true);
                autoFlipOn = !autoFlipOn;
                ServerApi.saveUploadTokens("0", "0", (autoFlipOn ? "播放" : "暂停") + "(" + materialId + "-" + bookTitle + ")");
                break;
            case R.id.picture_book_reread_btn: // 重读
                if(dubbingMode){
                    toggleAutoFlip();
                    ServerApi.saveUploadTokens("0", "0", (!autoFlipMode ? "手动翻页" : "自动翻页") + "(" + materialId + "-" + bookTitle + ")");
                }else{
                    ServerApi.saveUploadTokens("0", "0", "重读按钮(" + materialId + "-" + bookTitle + ")");
                    // Replays the page's audio from its first clip: playCurrentAudio(true) starts
                    // clip 0 at once, limit 1000 keeps the ticker from dispatching meanwhile, and
                    // onCompletion then continues the queue. A page with no audio does nothing.
                    try {
                        buttonsIdleTicks = 0;
                        closeMoreMenuIfOpen();
                        if (audioList != null && audioList.size() > 0) {
                            playState = stateAudioPlay;
                            audioWaitTicks = 0;
                            audioIndex = 0;
                            audioWaitLimit = 1000;
                            playCurrentAudio(true);
                            resumeAutoFlipUi();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 串联音频的播放
     *
     * @param targetPlayState true 立即播放当前音频，false 交给自动翻页线程计时后播放
     */
    private void playCurrentAudio(boolean targetPlayState) {
        // With false it only arms the ticker, which plays the clip on its second tick, within
        // about a second; with true it stops the player and starts the clip at audioIndex at once.
        // An empty list or an out-of-range audioIndex does nothing, leaving the page to the idle
        // turn or the stateAdvance path.
        try {

            if (audioList != null && audioList.size() > 0 && audioIndex < audioList.size()) {
                if (!targetPlayState) {
                    audioWaitTicks = 0;
                    audioWaitLimit = 1;
                } else {
                    try {
                        AudioPlayer.getInstance(activityInstance).stop();
                        AudioPlayer.getInstance(activityInstance).paused = false;
                        String audioPath="";
                        if(dubbingMode){
                            // Same path choice as the handler's stateAudio branch; the two must
                            // stay in step.
                            audioPath = audioList.get(audioIndex);
                            String audioName = FileUtils2.getFileName(audioPath);
                            if (FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + audioName)) {
                                audioPath = AppContext.getInstance().tapePicBooksDir + audioName;
                            }
                            LogUtils.logWithTag("audioPath"," AAAAAAAAAAAAAA111111111 "+ audioPath);

                        }else{
                            audioPath=bookPath + audioList.get(audioIndex);
                        }
                        AudioPlayer.getInstance(activityInstance).play(audioPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static reference to the live activity, set in onCreate and cleared in onDestroy; used as the
     * AudioPlayer context and as the bars' click listener.
     */
    public static BookPreview1Activity activityInstance;

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: initScreen and initView must run before loadPictureBookData, the page
        // list must exist before the first audio is armed, and the ticker starts last, once
        // pageWidget, pageAdapter and the seek bar it uses are set.
        super.onCreate(bundle);

        // 设置全屏，隐藏界面
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.book_preview1_layout);
        activityInstance = this;

        initScreen();// 配置屏幕大小
        initView();  // 初始化View
        loadPictureBookData();// 获取解析的数据

        if (pictureBooks != null) {
            pageCount = pictureBooks.size();
        } else {
            pageCount = 0;
        }

        // 音频
        playState = stateAudio;
        audioIndex = 0;
        if (pictureBooks != null && pictureBooks.size() > 0) {
            audioList = pictureBooks.get(0).getAudios();

            // 后台检查所有音频，网络音频本地不存在的就下载
            ThreadPool.executor.execute(new Runnable() {
                @Override
                public void run() {

                    // Runs on a pool thread. For each non-empty audio entry that starts with http
                    // and has no file of the same name in tapePicBooksDir, the download is started
                    // on the main thread; other entries are skipped.
                    if(pictureBooks!=null){
                        for (int i = 0; i < pictureBooks.size(); i++) {
                            List<String> audios = pictureBooks.get(i).getAudios();
                            if (audios != null) {
                                for (int k = 0; k < audios.size(); k++) {
                                    final String audioFile = audios.get(k);
                                    if (!StringUtils2.isEmpty(audioFile)) {
                                        String audioName = FileUtils2.getFileName(audioFile);
                                        // 如果本地不存在
                                        if (!FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + audioName) &&
                                                audioFile.startsWith("http")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    FileDownloader.getInstance().downloadFile(audioFile, AppContext.getInstance().tapePicBooksDir);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            });
        }
        playCurrentAudio(false);

        pageWidget = findViewById(R.id.main_pageWidget);
        // The widget is sized to the screen values from initScreen.
        pageWidget.setPageSize(screenWidth, screenHeight);

        pageAdapter = new PageAdapter(this, bookPath);
        pageAdapter.setData(pictureBooks);
        pageWidget.setAdapter(pageAdapter);
        pageWidget.animating = false;
        // Page label and seek bar are one-based: the first page shows 1/N and progress 1.
        pageNumberTv.setText(String.format("%d/%d", 1, pageCount));
        progressBar.setMax(pageCount);
        progressBar.setProgress(1);
        // The bars start visible, so the 6-second hide timer runs from launch.
        showButtons(); // 显示按钮
        pageWidget.setOnPageTurnListener(new PageWidget.PageTurnListener() {

            /**
             * 翻页中
             */
            @Override
            public void onPageChanging(int currentIndex, int newIndex) {
                // 配音模式下只提示已经是最后一页
                if (dubbingMode) {
                    CommonBaseApplication.showToast("已经是最后一页");
                    return;
                }

                // Outside dubbing mode this callback exits to the end screen; clearing running
                // first stops the ticker and makes a repeated call do nothing.
                if (running) {

                    running = false;

                    // 进入到结束页面看结果
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    //pm(作用)：通过活动传递参数。
                    bundle.putString("pictureBookTitle", bookTitle);
                    bundle.putString("pictureBookPath", bookPath);
                    bundle.putInt("index", bookIndex);
                    bundle.putString("classId", classId);
                    bundle.putInt("material_id", materialId);
                    bundle.putInt("material_type", materialType);
                    bundle.putString("picbook_image", picbookImage);
                    bundle.putInt("dubbing_status",dubbingStatus);
                    bundle.putInt("is_allow_dubbing",allowDubbing);
                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                    if (dubbingMode) {
                        bundle.putBoolean("isPlayDubbing",true);
                    }
                    bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                    intent.putExtra("picbookBundle", bundle);
                    intent.setClass(BookPreview1Activity.this, BookEndActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                    running = false;
                    audioWaitTicks = 0;
                    audioWaitLimit = 1000;
                    finish();
                }
            }

            @Override
            public void onPageTurnStarted() {
                // A turn in progress restarts the idle count so the ticker does not request
                // another turn meanwhile.
                idleTicks = 0;
            }

            @Override
            public void onPageTouched() {
                closeMoreMenuIfOpen();
            }


            /**
             * 页面切换完成后执行
             */
            @Override
            public void onPageChanged(int leavePage, int currentPage, boolean isStart) {
                // Every page change stops the audio and resets the queue counters before deciding
                // whether the book is finished.
                LogUtils.log("绘本当前的页数 currentPosition ========== " + currentPage);
                pageWidget.animating = false;
                idleTicks = 0;
                audioIndex = 0;
                audioWaitTicks = 0;
                // Limit 1000 holds the ticker until the new page's audio is armed below.
                audioWaitLimit = 1000;
                AudioPlayer.getInstance(activityInstance).stop();//音频的暂停
                AudioPlayer.getInstance(activityInstance).paused = false;
                firstAudioPending=true;

                // Landing on leavePage - 1 or beyond ends the book unless isStart is set; for
                // example leavePage 10 and currentPage 9 ends it.
                if (!isStart && currentPage >= leavePage - 1) {
                    // 配音模式下到最后一页只提示并暂停
                    if (dubbingMode) {
                        // Dubbing mode stays on the last page and pauses; playback is running
                        // here, so this call takes the pause branch.
                        toggleAutoFlipPlay(false);
                        CommonBaseApplication.showToast(getResources().getString(R.string.picbook_play_final));
                        return;
                    }

                    // 进入到结束页面看结果
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    //pm(作用)：通过活动传递参数。
                    bundle.putString("pictureBookTitle", bookTitle);
                    bundle.putString("pictureBookPath", bookPath);
                    bundle.putInt("index", bookIndex);
                    bundle.putString("classId", classId);
                    bundle.putInt("material_id", materialId);
                    bundle.putInt("material_type", materialType);
                    bundle.putString("picbook_image", picbookImage);
                    bundle.putInt("dubbing_status",dubbingStatus);
                    bundle.putInt("is_allow_dubbing",allowDubbing);
                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                    if (dubbingMode) {
                        bundle.putBoolean("isPlayDubbing",true);
                    }
                    bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                    intent.putExtra("picbookBundle", bundle);
                    intent.setClass(BookPreview1Activity.this, BookEndActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                    running = false;
                    audioWaitTicks = 0;
                    audioWaitLimit = 1000;
                    finish();
                } else {
                    //绘本当前的页数
                    pageNumberTv.setText(String.format("%d/%d", currentPage + 1, pageCount));
                    progressBar.setProgress(currentPage + 1);
                    // Kept for the seek bar listener, which compares it with the progress to
                    // choose a direction.
                    currentIndex = currentPage;
                    resumeAutoFlipUi();

                    // 如果有音频要播放
                    if (currentPage >= 0) {
                        try {
                            // A page whose audio list is null goes to stateIdle and clears
                            // firstAudioPending, leaving the idle count to turn it.
                            playState = stateAudio;

                            if (pictureBooks != null && currentPage < pictureBooks.size()) {
                                audioList = pictureBooks.get(currentPage).getAudios(); // 音频配置
                                if(audioList==null||pictureBooks.size()<=0){
                                    playState=stateIdle;
                                    firstAudioPending = false;
                                }
                            }else{
                                // An index beyond the parsed pages gets an empty list, which also
                                // makes the ticker use the idle turn.
                                playState=stateIdle;
                                audioList= new ArrayList<>();
                                firstAudioPending = false;
                            }
                            audioIndex = 0;
                            audioWaitTicks = 0;
                            // playCurrentAudio(false) lowers the limit to 1 only when the page has
                            // audio; otherwise it stays at defaultDelay.
                            audioWaitLimit = defaultDelay;
                            playCurrentAudio(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCenterTapped() {
                // A tap on the page centre toggles the bars.
                if (!buttonsVisible) {
                    showButtons(); // 展现按钮
                } else {
                    hideButtons(); // 隐藏所有按钮
                }
                pageWidget.animating = false;
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is one-based and currentIndex zero-based, so progress - 1 ==
                // currentIndex means the same page and nothing turns.
                int currentPage = seekBar.getProgress();
                LogUtils.log("seekBar.getProgress() ======= " + currentPage);
                LogUtils.log("currentIndex ======= " + currentIndex);
                if (currentPage <= 0) {
                    currentPage = 1;
                }

                // 表明不需要翻页
                if ((currentPage - 1 == currentIndex)) {
                    seekBar.setProgress(currentPage);
                    pageNumberTv.setText(String.format("%d/%d", currentPage, pageCount));
                    return;
                }

                // Backward seeks pass the one-based progress with true; forward seeks pass
                // progress - 2 with false, clamped at 0. Example: from index 2 to progress 6 calls
                // turnToPage(4, false); from index 5 to progress 3 calls turnToPage(3, true).
                boolean autoTurn = currentPage - 1 < currentIndex;  // 这里是控制方向 的
                if (!autoTurn) {
                    currentPage = currentPage - 1 - 1;
                }
                if (currentPage < 0) {
                    currentPage = 0;
                }
                pageWidget.turnToPage(currentPage, autoTurn);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps the label in step while dragging, before any turn happens.
                pageNumberTv.setText(String.format("%d/%d", i, pageCount));
            }
        });
        // The ticker starts last, after every field it reads has been set.
        autoFlipThread = new Thread(new AutoFlipRunnable());
        autoFlipThread.start();

        // 绘本播放页
        AppNavigator.getInstance().enterPage(this,bookTitle);
        viewRects.put(pageWidget, new int[]{R.id.item_layout_leftImage});
        viewRects.put(pageWidget, new int[]{R.id.item_layout_rightImage});
    }

    @Override
    @NotNull
    public String getTitleName(){
        // Returns the title read from the launching bundle in initView.
        return bookTitle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share dialog opened from the share button receives
        // its reply.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void resumeAutoFlipUi() {
        // Clears the pause and shows the pause icon without touching the player or the wait
        // counters; callers arm audio themselves.
        autoFlipPaused = false;
        autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
    }



    /**
     * 读取绘本目录下 data.json 中的图片和音频配置
     */
    private void loadPictureBookData() {
        // Parses data.json, a JSON array with one object per page, into pictureBooks. Image names
        // get an images/ prefix; audio comes from the object's audios array with an audios/
        // prefix, or in dubbing mode from matching dub_list entries. An empty result leaves
        // pictureBooks empty, and a parse error keeps the pages added before it.
        String jsonStr = FileUtils2.readFileFromDir(bookPath, "data.json");

        LogUtils.log("pictureBookJsonStr =====" + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {

            try {
                // Cleared before parsing, so a second call replaces the pages instead of appending
                // to them.
                if (pictureBooks == null) {
                    pictureBooks = new ArrayList<>();
                } else {
                    pictureBooks.clear();
                }
                JSONArray jsonArray = new JSONArray(jsonStr);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PictureBookBean pictureBook = new PictureBookBean();
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        JSONArray images = jsonObject.optJSONArray("images");
                        List<String> listImages = new ArrayList<>();
                        if (images != null && images.length() > 0) {
                            for (int j = 0; j < images.length(); j++) {
                                String imageStr = images.optString(j);
                                listImages.add("images/" + imageStr);
                            }
                        }
                        pictureBook.setImages(listImages);


                        List<String> listAudios = new ArrayList<>();
                        if(dubbingMode){
                            // optInt returns 0 when content_id is absent. Example: a page with
                            // content_id 7 and dub entries 7, 9 and 7 gets two clips, in dub_list
                            // order.
                            int contentId = jsonObject.optInt("content_id");
                            if(pictureBookList!=null&&pictureBookIndex<pictureBookList.size()){
                                List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dubListBeans = pictureBookList.get(pictureBookIndex).getDub_list();
                                if (dubListBeans != null) {
                                    for (int j = 0; j < dubListBeans.size(); j++) {
                                        MyPicBookTapeListBean.DataBean.ListBean.DubListBean dubListBean = dubListBeans.get(j);
                                        if (dubListBean.getContent_id()==contentId) {
                                            listAudios.add(dubListBean.getDubbing_audio());
                                        }
                                    }
                                }
                            }
                        }else{
                            JSONArray audios = jsonObject.optJSONArray("audios");
                            if (audios != null && audios.length() > 0) {
                                for (int j = 0; j < audios.length(); j++) {
                                    String audioStr = audios.optString(j);
                                    listAudios.add("audios/" + audioStr);
                                }
                            }
                        }

                        pictureBook.setAudios(listAudios);

                        pictureBooks.add(pictureBook);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of hideButtons: each bar starts offset by its own size and slides into place over 200
     * ms, becoming VISIBLE with this activity as click listener when its animation starts; the
     * idle counter is reset so the bars stay about 6 seconds.
     */
    private void showButtons() { // 展现 绘本标题
        if (!buttonsVisible) {
            buttonsIdleTicks = 0;
            buttonsVisible = true;
            TranslateAnimation animation = new TranslateAnimation(0, 0, -titleSwitcher.getHeight(), 0);// x从0到0，y从-titleSwitcher.getHeight()到0
            animation.setDuration(200);//设置动画播放时间(为毫秒级)
            animation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    titleSwitcher.setVisibility(View.VISIBLE);
                    titleSwitcher.setOnClickListener(activityInstance);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            titleSwitcher.startAnimation(animation);
            //translate为平移的意思

            animation = new TranslateAnimation(0, 0, bottomSwitcher.getHeight(), 0);// x从0到0， y从bottomSwitcher.getHeight()到0
            animation.setDuration(200);
            animation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    bottomSwitcher.setVisibility(View.VISIBLE);
                    bottomSwitcher.setOnClickListener(activityInstance);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            bottomSwitcher.startAnimation(animation);

            animation = new TranslateAnimation(rightSwitcher.getWidth(), 0, 0, 0);
            animation.setDuration(200);
            animation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    rightSwitcher.setVisibility(View.VISIBLE);
                    rightSwitcher.setOnClickListener(activityInstance);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            rightSwitcher.startAnimation(animation);
        }
    }

    // 设置选中文本带图片
    private void setTextViewChecked(TextView textView, boolean isChecked) {
        // setCompoundDrawables needs the drawable's bounds already set, hence setBounds with its
        // minimum size before the select icon goes on the right.
        if (isChecked) {
            Drawable audioSwitchDraw = getResources().getDrawable(R.drawable.picture_book_select_icon);
            audioSwitchDraw.setBounds(0, 0, audioSwitchDraw.getMinimumWidth(), audioSwitchDraw.getMinimumHeight());
            textView.setCompoundDrawables(null, null, audioSwitchDraw, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onCompletion() {
        audioWaitTicks = 0;
        audioWaitLimit = defaultDelay;
        audioIndex++;
        if (audioList != null && audioIndex < audioList.size()) {
            playState = stateAudio;
            playCurrentAudio(false);
        } else {
            playState = stateAdvance;
            audioWaitTicks = 0;
            audioWaitLimit = 2;
        }
    }

    @Override
    public void onPlayProgress(int ms) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
