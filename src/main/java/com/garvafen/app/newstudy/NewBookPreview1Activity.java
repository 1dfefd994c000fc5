/*
 * Plays a picture book page by page. It loads the page list from data.json in the book folder
 * named in the launching bundle, shows the pages in a page-turning widget, and plays each page's
 * audio clips in order. A background loop wakes every 500 ms and posts messages to a main-thread
 * Handler, which plays the next clip, turns the page or hides the overlay controls. Tick counters
 * shared with the UI callbacks (waitTicks against waitLimit, idleTicks and hideTicks) set those
 * delays. In dubbing mode, clips come from recorded dub entries matched by content id, and the
 * "more" and "reread" buttons become share and flip-mode toggles. Reaching the end either opens
 * the end-of-book activity with the bundle data or, in dubbing mode, pauses with a toast.
 */
package com.garvafen.app.newstudy;

import android.content.Intent;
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
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.garvafen.app.view.base.BaseActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.umeng.socialize.UMShareAPI;

import lib.core.base.util.ThreadPool;
import app.tracking.BuryingPointManager;
import app.tracking.FileUtils2;
import app.tracking.ShareDialogManager;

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
 * 绘本播放页
 *
 */
@Route(path = "/blxk/picbookpreview")
public class NewBookPreview1Activity extends BaseActivity implements View.OnClickListener, PlaybackListener {


    /**
     * Set in onCreate and cleared in onDestroy. Used as the context for the shared AudioPlayer and
     * as the click listener given to the control panels in showButtons.
     */
    public static NewBookPreview1Activity instance = null;
    private PageWidget pageWidget;
    /** 宽度 */
    private int screenWidth;
    /**
     * 高度
     */
    private int screenHeight;
    /**
     * 点击屏幕，控件隐藏滑动tick计时器
     */
    private int hideTicks;
    /**
     * 页面列表滑动tick计时器
     */
    private int idleTicks;
    /**
     * 是否显示滚动控件（标题，页码，信号）
     */
    private boolean buttonsVisible;
    /** 播放状态 */
    private int playState = -1;
    /**
     * These are the values of playState that message 2 of flipHandler acts on. audioState plays
     * audioList[audioIndex] and flipState turns the page or ends the book. idleState, and the -1
     * set after a simulated turn, match neither case, so message 2 then does nothing.
     */
    private final int idleState = 0;
    /**
     * 音频状态
     */
    private final int audioState = 1;
    /**
     * 自动翻页状态
     */
    private final int flipState = 2;
    /**
     * tick计数器
     */
    private int waitTicks;
    /**
     * 默认每个页面等待时长
     */
    private final int defaultWait = 1000;
    /**
     * 等待时间
     */
    private int waitLimit = defaultWait;

    /**
     * 是否展开“更多”菜单监听事件的状态
     */
    private boolean moreOpen;
    /**
     * expandAnim makes moreLayout visible when it ends, and collapseAnim sets it to GONE when it
     * ends. The moreOpen flag stops either one from being started twice.
     */
    private Animation expandAnim;
    private Animation collapseAnim;
    /**
     * 重读
     */
    private ImageView rereadBtn;
    /**
     * 自动翻页开关按钮
     */
    private ImageView autoFlipPlayBtn;
    /**
     * 自动翻页开关
     */
    private TextView autoFlipBtn;
    /**
     * 自动翻页
     */
    private boolean autoFlip = true;
    /**
     * 更多按钮
     */
    ImageView moreBtn;
    /**
     * 更多按钮菜单
     */
    private LinearLayout moreLayout;
    /**
     * 音频开关
     */
    private TextView audioSwitchBtn;
    /**
     * 页码
     */
    private TextView pageNumberView;
    /**
     * 页码进度条
     */
    private MySeekBar progressBar;
    /**
     * 总页数
     */
    private int pageCount;
    /**
     * 绘本地址
     */
    private String bookPath;
    /**
     * 当前页码
     */
    private int currentIndex;
    /**
     * Keeps AutoPlayRunnable looping. Each end-of-book path and onDestroy clear it, and the loop
     * then exits after its current sleep. onLastPage also checks it, so that path does nothing
     * once any end path has run.
     */
    private boolean active = true;
    /**
     * 当前页音频回放列表
     */
    private List<String> audioList;
    /**
     * 所有的绘本数据
     */
    private List<PictureBookBean> pictureBooks = new ArrayList<>();

    /**
     * Read from the bundle key "pictureBookList" and handed back unchanged to the end activity. In
     * dubbing mode, the entry at pictureBookIndex supplies the dub clips.
     */
    private List<PicBookMateralListBean.DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * 每一页需要进行修正的标记
     */
    private boolean audioFixPending = true;
    /**
     * 当前页音频回放的号码
     */
    private int audioIndex;
    /**
     * 绘本页面适配器
     */
    private PageAdapter pageAdapter;
    /**
     * 音频监视线程
     */
    private Thread playbackThread;
    /**
     * 绘本标题名称
     */
    private String bookTitle;
    /**
     * Passed through from the incoming bundle to the end activity's bundle.
     */
    private String classId;
    /**
     * True while clips play at speed 0.6 instead of 1. It is flipped after the speed is set.
     */
    private boolean slowReading;
    /**
     * Mute state of the shared player. The click handler flips it after calling mute or unmute.
     */
    private boolean audioMuted;

    /**是否播放配音*/
    private boolean isDubbing;

    /**
     * index, materialId, materialType, picbookImage and dubbingStatus come from the launching
     * bundle and are forwarded to the end activity. materialId also labels the usage log entries.
     */
    private int index;
    private int materialId;
    private int materialType;
    private String picbookImage;
    /**
     * Share link used by the dubbing-mode share button. An empty value makes that button show a
     * toast instead.
     */
    private String shareUrl;
    private int dubbingStatus;
    /**是否允许配音*/
    private int allowDubbing;

    /**
     * Selects which entry of materialList supplies dub clips. It is bounds-checked against the
     * list size before use.
     */
    private int pictureBookIndex;

    /**
     * Handed to BitmapRecycler in onDestroy, then cleared and nulled.
     */
    public Map<View, int[]> viewIdMap = new HashMap<>();


    /**
     * Window flags and requestWindowFeature come before setContentView. initView must run before
     * loadPictureBookData, because it sets bookPath, isDubbing, materialList and pictureBookIndex,
     * which the loader reads.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The platform requires window features to be requested before content is set. Called
        // after setContentView, this throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.book_preview1_layout);
        instance = this;
        initScreen();
        initView();
        // An empty or missing data.json leaves pictureBooks empty, so pageCount becomes 0 and no
        // audio is scheduled.
        loadPictureBookData();
        pageCount = pictureBooks !=null?pictureBooks.size():0;
        // Starts in audio mode on page 0. The first clip plays once the loop's wait expires.
        playState = audioState;
        audioIndex = 0;
        if (pictureBooks != null && pictureBooks.size() > 0) {
            audioList = pictureBooks.get(0).getAudios();

            // Prefetches clips on a pool thread. A clip is downloaded into tapePicBooksDir only
            // when no file of the same name is there and it starts with "http". Non-dubbing
            // entries are built as "audios/..." paths by the loader, so only dubbing URLs can pass
            // this test.
            ThreadPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if(pictureBooks !=null){
                        for (int i = 0; i < pictureBooks.size(); i++) {
                            List<String> audios = pictureBooks.get(i).getAudios();
                            if(audios !=null){
                                for (int j = 0; j < audios.size(); j++) {
                                    final String audioUrl = audios.get(j);

                                    if(!StringUtils2.isEmpty(audioUrl)){
                                        String name = FileUtils2.getFileName(audioUrl);
                                        boolean isExistPic = FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + name);
                                        if(!isExistPic&&audioUrl.startsWith("http")){//本地没有,去下载一下

                                            // The download request itself is issued on the main
                                            // thread. The scan for missing files stays on the pool
                                            // thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    FileDownloader.getInstance().downloadFile(audioUrl, AppContext.getInstance().tapePicBooksDir);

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
        // Does not play yet. It sets waitTicks to 0 and waitLimit to 1. The loop's first tick
        // raises waitTicks to 1, and the second tick sends message 2, which starts the clip about
        // 1 s after launch.
        playAudio(false);
        pageWidget = (PageWidget) findViewById(R.id.main_pageWidget);
        pageWidget.setScreen(this.screenWidth, this.screenHeight);
        pageAdapter = new PageAdapter(this, bookPath);
        pageAdapter.setData(pictureBooks);
        pageWidget.setAdapter(pageAdapter);
        pageWidget.locked = false;
        // The label and the progress bar are 1-based, while page indices in the widget are
        // 0-based.
        pageNumberView.setText(String.format("%d/%d", 1, pageCount));
        progressBar.setMax(pageCount);
        progressBar.setProgress(1);
        // The controls start visible. The loop hides them after 12 ticks without interaction.
        this.showButtons();

        pageWidget.setOnPageTurnListener(new PageWidget.PageTurnListener() {
            @Override
            public void onDragStart() {
                // Any drag closes the "more" menu so it does not stay open over a turning page.
                dismissMoreMenu();
            }

            @Override
            public void onUserAction() {
                // Any touch restarts the 8-tick idle count that drives auto-flipping of pages
                // without audio.
                idleTicks = 0;
            }

            @Override
            public void onPageTurned(int maxPage, int currentPage, boolean pageChanged) {

                LogUtils.info("绘本当前的页数 currentPosition ========== " + currentPage);

                pageWidget.locked = false;
                idleTicks = 0;
                audioIndex = 0;
                waitTicks = 0;
                waitLimit = defaultWait;
                AudioPlayer.getInstance(instance).stop();
                AudioPlayer.getInstance(instance).paused = false;
                // Makes the first scheduling on the new page reset audioIndex to 0 and start from
                // the page's first clip.
                audioFixPending = true;
                // A turn counts as a normal page when the page changed or currentPage is below
                // maxPage - 2. For example, with maxPage 10 an unchanged turn at page 8 takes the
                // end branch, while page 7 stays a normal page.
                if (pageChanged || currentPage < maxPage - 2) {//跳到正常页

                    // Converts the 0-based page to the 1-based label. For example, page 0 of 12
                    // shows "1/12".
                    pageNumberView.setText(String.format("%d/%d", (currentPage + 1), pageCount));
                    progressBar.setProgress(currentPage + 1);
                    currentIndex = currentPage;

                    showPauseIcon();
                    if (currentPage >= 0) {
                        try {
                            // The new page goes to audioState only if it has a clip list.
                            // Otherwise it falls back to idleState with no fix-up pending, so the
                            // loop schedules nothing until a turn or reread.
                            playState = audioState;
                            if (pictureBooks != null && currentPage < pictureBooks.size()) {
                                audioList = pictureBooks.get(currentPage).getAudios();
                                if (audioList == null || pictureBooks.size() <= 0) {
                                    playState = idleState;
                                    audioFixPending = false;
                                }
                            } else {
                                // A page index beyond the loaded data gets an empty clip list. It
                                // also goes idle.
                                playState = idleState;
                                audioList = new ArrayList<>();
                                audioFixPending = false;
                            }
                            audioIndex = 0;
                            waitTicks = 0;
                            waitLimit = defaultWait;
                            // Arms the one-tick wait rather than playing at once, so the new
                            // page's first clip starts on the loop's next pass.
                            playAudio(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {

                    // In dubbing mode the book does not close at the end. Autoplay pauses and a
                    // toast tells the user this is the final page.
                    if (isDubbing){
                        toggleAutoPlay(false);
                        LogUtils.debug("picbook_play_final"," ========== 00000000000");
                        CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.picbook_play_final));
                        return;
                    }
                    //跳到结束页
                    Intent intent = new Intent();

                    // The bundle repeats the keys initView read, so the end activity can reopen or
                    // replay this book with the same data.
                    Bundle bundle = new Bundle();
                    bundle.putString("pictureBookTitle",bookTitle);
                    bundle.putString("pictureBookPath",bookPath);
                    bundle.putInt("index",index);
                    bundle.putString("classId",classId);
                    bundle.putInt("material_id",materialId);
                    bundle.putInt("material_type",materialType);
                    bundle.putString("picbook_image",picbookImage);
                    bundle.putInt("dubbing_status",dubbingStatus);
                    bundle.putInt("is_allow_dubbing",allowDubbing);

                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                    if (isDubbing){
                        bundle.putBoolean("isPlayDubbing",true);
                    }
                    // The list came from getSerializable, so it is cast back to Serializable to be
                    // put into the new bundle.
                    bundle.putSerializable("pictureBookList", (Serializable) materialList);
                    intent.putExtra("picbookBundle", bundle);

                    intent.setClass(com.garvafen.app.newstudy.NewBookPreview1Activity.this, NewBookEndActivity.class);
                    startActivity(intent);

                    // overridePendingTransition must follow startActivity to apply to this
                    // transition.
                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                    // Clearing active stops the background loop before finish, so it does not
                    // schedule more work on a closing screen.
                    active = false;
                    waitTicks = 0;
                    waitLimit = defaultWait;
                    finish();
                }
            }

            @Override
            public void onTap() {
                if (!buttonsVisible) {
                    showButtons();
                } else {
                    hideButtons();
                }
                pageWidget.locked = false;
            }

            @Override
            public void onLastPage(int arg0, int arg1) {
                if (isDubbing){
                    CommonBaseApplication.showShortBottomToast("已经是最后一页");
                    return;
                }
                if (!active) {
                    return;
                }
                active = false;
                //跳到结束页
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putString("pictureBookTitle",bookTitle);
                bundle.putString("pictureBookPath",bookPath);
                bundle.putInt("index",index);
                bundle.putString("classId",classId);
                bundle.putInt("material_id",materialId);
                bundle.putInt("material_type",materialType);
                bundle.putString("picbook_image",picbookImage);
                bundle.putInt("dubbing_status",dubbingStatus);
                bundle.putInt("is_allow_dubbing",allowDubbing);

                bundle.putInt("pictureBookIndex",pictureBookIndex);
                if (isDubbing){
                    bundle.putBoolean("isPlayDubbing",true);
                }
                bundle.putSerializable("pictureBookList", (Serializable) materialList);
                intent.putExtra("picbookBundle", bundle);
                intent.setClass(com.garvafen.app.newstudy.NewBookPreview1Activity.this, NewBookEndActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.anim0, R.anim.anim1);
                active = false;
                waitTicks = 0;
                waitLimit = defaultWait;
                finish();
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The progress bar is 1-based and currentIndex is 0-based. Progress 0 is treated
                // as page 1.
                int nowProgress = seekBar.getProgress();

                LogUtils.info("seekBar.getProgress() ======= "+nowProgress);
                LogUtils.info("currentIndex ======= "+currentIndex);

                if (nowProgress <= 0) {
                    nowProgress = 1;
                }
                // Dropping the thumb on the current page only restores the label. No turn is made.
                if ((nowProgress - 1) == currentIndex) {
                    seekBar.setProgress(nowProgress);
                    pageNumberView.setText(String.format("%d/%d", nowProgress, pageCount));
                    return;
                }
                boolean isLeft = false;
                if ((nowProgress-1) < currentIndex) {
                    isLeft = true;
                }
                // Forward jumps target nowProgress - 2 unless the widget is already on the
                // adapter's last page, while backward jumps target nowProgress. For example, with
                // currentIndex 2, dragging to 6 calls gotoPage(4, false), and dragging to 2 calls
                // gotoPage(2, true). Results below 0 are raised to 0.
                int gotoPage = nowProgress;
                if (!isLeft && pageWidget.currentPage < pageAdapter.getCount() - 1) {
                    gotoPage = nowProgress - 2;
                }
                if (gotoPage < 0) {
                    gotoPage = 0;
                }
                pageWidget.gotoPage(gotoPage, isLeft);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label while the thumb moves, before any page turn happens on
                // release.
                pageNumberView.setText(String.format("%d/%d", progress, pageCount));
            }
        });

        // Started only after pageWidget and pageAdapter exist, because every tick reads both.
        playbackThread = new Thread(new AutoPlayRunnable());
        playbackThread.start();

        // Paired with onPageEnd in onDestroy, both keyed by the book title.
        AppNavigator.getInstance().onPageStart(this, bookTitle);

        viewIdMap.put(pageWidget, new int[]{R.id.item_layout_leftImage});
        viewIdMap.put(pageWidget, new int[]{R.id.item_layout_rightImage});
    }
    /**
     * Returns the title read from the bundle in initView. It is null before initView runs.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return bookTitle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can finish callbacks from the share
        // dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);    }

    /**
     * Stops audio, ends the loop and recycles page bitmaps. Once this runs, the adapter's bitmaps
     * must not be drawn again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppNavigator.getInstance().onPageEnd(this, bookTitle);
        // The player is a shared singleton, so stopping it here keeps a clip from playing after
        // the screen is gone.
        AudioPlayer.getInstance(this).stop();
        active = false;
        instance = null;
        BitmapRecycler.recycleViews(viewIdMap);
        viewIdMap.clear();
        viewIdMap = null;
        // The default bitmap is nulled after recycling. The page bitmaps below are recycled but
        // left in the list, skipping null slots.
        pageAdapter.defaultBitmap.recycle();
        pageAdapter.defaultBitmap = null;
        LogUtils.debug("test_madapter",pageAdapter + "___" + pageAdapter.bitmaps.size());
        for (int i = 0; i < pageAdapter.bitmaps.size(); i++) {
            if (pageAdapter.bitmaps.get(i)!=null) {
                pageAdapter.bitmaps.get(i).recycle();
            }
        }
    }

    /**
     * Lets toggleAutoPlay tell a pause caused by onPause from one made by the user. It is also how
     * onResume knows it must undo that pause.
     */
    private boolean pausedByLifecycle = false;
    /**
     * Flipped by the play/pause button only to choose the label of the usage log entry. It starts
     * as true.
     */
    private boolean isPlaying = true;

    /**
     * Pauses autoplay while hidden. If the widget sits on the adapter's last page, it turns back
     * to the page numbered by the progress bar. For example, progress 10 gives gotoPage(10, true).
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausedByLifecycle = true;
        // If the user had already paused, clicked is false and resumeOnVisible is false, so
        // nothing changes. Otherwise it pauses, and because pausedByLifecycle is true it sets
        // resumeOnVisible for onResume.
        toggleAutoPlay(false);
        if (pageWidget.currentPage >= pageAdapter.getCount() - 1) {
            int cu = progressBar.getProgress();
            if (cu <= 0) {
                cu = 1;
            }
            int gotoPage = cu;
            if (gotoPage < 0) {
                gotoPage = 0;
            }
            pageWidget.gotoPage(gotoPage, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a pause made by onPause is undone here. toggleAutoPlay(false) resumes only when
        // resumeOnVisible is set, so a pause the user chose survives going to the background.
        if (pausedByLifecycle) {
            toggleAutoPlay(false);
            if (pageWidget.currentPage == pageAdapter.getCount() - 1) {
                int cu = progressBar.getProgress();
                if (cu <= 0) {
                    cu = 1;
                }
                // On the last adapter page it moves forward to progress minus 2. For example,
                // progress 10 calls gotoPage(8, false), and progress 1 is raised to page 0.
                int gotoPage = cu - 1 - 1;
                if (gotoPage < 0) {
                    gotoPage = 0;
                }
                pageWidget.gotoPage(gotoPage, false);
            }
        }
        // Cleared last, so the toggleAutoPlay above still sees the lifecycle flag.
        pausedByLifecycle = false;
    }

    /**
     * 收起“更多”菜单
     */
    private void closeMoreLayout() {
        // Only starts the collapse. The layout becomes GONE when collapseAnim ends, so it stays
        // VISIBLE during the animation.
        if (moreOpen) {
            moreOpen = false;
            moreLayout.startAnimation(collapseAnim);
        }
    }

    /**
     * 展开“更多”菜单
     */
    private void openMoreLayout() {
        if (!moreOpen) {
            moreOpen = true;
            moreLayout.startAnimation(expandAnim);
        }
    }

    /**
     * Switches between automatic and manual page turning. The branches test the old value of
     * autoFlip, which is flipped at the end. In dubbing mode the reread button shows the mode.
     * Otherwise a check mark on the auto-flip text shows it. Either way a paused clip resumes and
     * autoPaused is cleared.
     */
    private void toggleAutoFlip() {
        hideTicks = 0;
        if (autoFlip) {
            //切换成手动状态
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
            if (isDubbing){
                rereadBtn.setImageResource(R.drawable.picbook_dub_hand_icon);
            }else {
                setCheckedIndicator(autoFlipBtn, false);
            }
            // Switching to manual while paused cuts the hold down to one tick, so scheduling picks
            // up promptly once autoPaused is cleared below.
            if (autoPaused) {
                waitTicks = 0;
                waitLimit = 1;
            }
            CommonBaseApplication.showBottomToast("已开启手动翻页",0);
        } else {

            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
            if (isDubbing){
                rereadBtn.setImageResource(R.drawable.picbook_dub_auto_icon);
            }else {
                setCheckedIndicator(autoFlipBtn, true);
            }

            // Switching to automatic arms a two-tick wait, the same delay onCompletion uses before
            // a flip.
            waitTicks = 0;
            waitLimit = 2;
            CommonBaseApplication.showBottomToast("已开启自动翻页",0);
        }
        if (AudioPlayer.getInstance(instance).paused) {
            AudioPlayer.getInstance(instance).resume();
        }
        autoPaused = false;//播放按钮的状态是播放状态
        autoFlip = !autoFlip;
        if (!autoFlip) {
            // Resets the idle counter when manual mode is entered, so returning to automatic
            // restarts the 8-tick countdown.
            idleTicks = 0;
        }
    }

    /**
     * Closes the menu only if it is visible, and restores the default icon of the more button.
     */
    private void dismissMoreMenu() {
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            closeMoreLayout();
        }

    }

    /**
     * Parses data.json as an array of page objects. It prefixes "images/" and "audios/" so each
     * entry can be joined to bookPath later. Previous pages are cleared first. If a later element
     * fails, the pages parsed so far are kept, because both catch blocks only log. An empty file
     * leaves the list unchanged.
     */
    private void loadPictureBookData() {
        String pictureBookJsonStr = FileUtils2.readFileFromDir(bookPath, "data.json");
        LogUtils.info("pictureBookJsonStr =====" + pictureBookJsonStr);
        if (!TextUtils.isEmpty(pictureBookJsonStr)) {
            try {
                if (pictureBooks == null) {
                    pictureBooks = new ArrayList<PictureBookBean>();
                } else {
                    pictureBooks.clear();
                }
                JSONArray array = new JSONArray(pictureBookJsonStr);
                if(array.length()>0){
                    for (int i = 0; i < array.length(); i++) {
                        PictureBookBean pictureBookBean = new PictureBookBean();
                        // A non-object array element gives null here. The next line then throws,
                        // which is caught by the generic catch and ends parsing.
                        JSONObject picObject = array.optJSONObject(i);
                        JSONArray imgArray = picObject.optJSONArray("images");
                        List<String> imageList = new ArrayList<String>();
                        if (imgArray != null && imgArray.length() > 0) {
                            for (int j = 0; j < imgArray.length(); j++) {
                                String image = imgArray.optString(j);
                                imageList.add("images/" + image);
                            }
                        }
                        pictureBookBean.setImages(imageList);
                        List<String> audioList = new ArrayList<String>();
                        // In dubbing mode this page's clips are every dub entry whose content_id
                        // equals the page's "content_id", in dub_list order. A page with no match
                        // gets an empty list and is later flipped by the idle timer instead.
                        if(isDubbing){

                            int contentId = picObject.optInt("content_id");
                            if(materialList!=null&&pictureBookIndex<materialList.size()){
                                //配音数据
                                List<MyPicBookTapeListBean.DataBean.ListBean.DubListBean> dubListBeans = materialList.get(pictureBookIndex).getDub_list();

                                if(dubListBeans!=null){

                                    for (int j = 0; j < dubListBeans.size(); j++) {
                                        MyPicBookTapeListBean.DataBean.ListBean.DubListBean dubListBean = dubListBeans.get(j);
                                        if (dubListBean.getContent_id() == contentId){
                                            audioList.add(dubListBean.getDubbing_audio());
                                        }

                                    }


                                }

                            }
                        }else {
                            JSONArray audioArray = picObject.optJSONArray("audios");
                            if (audioArray != null && audioArray.length() > 0) {
                                for (int j = 0; j < audioArray.length(); j++) {
                                    String audio = audioArray.optString(j);
                                    audioList.add("audios/" + audio);
                                }
                            }
                        }
                        pictureBookBean.setAudios(audioList);
                        pictureBooks.add(pictureBookBean);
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
     * Runs on its own thread, with one pass every 500 ms. Most UI work goes through flipHandler or
     * runOnUiThread. The counters it reads and advances are the same fields the UI callbacks
     * reset.
     */
    class AutoPlayRunnable implements Runnable {
        @Override
        public void run() {
            try {
                while (active) {
                    Thread.sleep(500);
                    // While the share dialog is open the whole pass is skipped, so every counter
                    // freezes and nothing plays or turns.
                    if (ShareDialogManager.getInstance().isShowing()) continue;
                    if (autoFlip && !autoPaused) {//自动翻页的状态
                        // Only pages without clips are flipped by idle time, after 8 untouched
                        // ticks (about 4 s). Pages with clips flip through flipState after their
                        // last clip instead.
                        if (idleTicks >= 8 && (audioList == null || audioList.size() <= 0)) {
                            if (pageWidget.currentPage < pageAdapter.getCount()-1) {
                                Message msg = new Message();
                                msg.what = 0;
                                flipHandler.sendMessage(msg);
                            }else {

                                // In dubbing mode the loop does not leave the page. It pauses on
                                // the main thread, and continue skips the rest of this pass.
                                if (isDubbing){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toggleAutoPlay(false);
                                            CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.picbook_play_final));
                                        }
                                    });
                                    continue;
                                }

                                //跳到结束页
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("pictureBookTitle",bookTitle);
                                bundle.putString("pictureBookPath",bookPath);
                                bundle.putInt("index",index);
                                bundle.putString("classId",classId);
                                bundle.putInt("material_id",materialId);
                                bundle.putInt("material_type",materialType);
                                bundle.putString("picbook_image",picbookImage);
                                bundle.putInt("dubbing_status",dubbingStatus);
                                bundle.putInt("is_allow_dubbing",allowDubbing);
                                bundle.putInt("pictureBookIndex",pictureBookIndex);
                                if (isDubbing){
                                    bundle.putBoolean("isPlayDubbing",true);
                                }
                                bundle.putSerializable("pictureBookList", (Serializable) materialList);
                                intent.putExtra("picbookBundle", bundle);
                                intent.setClass(NewBookPreview1Activity.this, NewBookEndActivity.class);
                                startActivity(intent);

                                overridePendingTransition(R.anim.anim0, R.anim.anim1);
                                active = false;
                                waitTicks = 0;
                                waitLimit = defaultWait;
                                finish();

                            }
                        }
                        // Counts only while auto-flip is on and not paused. It is reset by page
                        // turns, touches and message 0.
                        idleTicks++;
                    }
                    if (buttonsVisible) {
                        hideTicks++;
                        // After 12 visible ticks (about 6 s) a hide request is posted. hideButtons
                        // resets hideTicks and clears buttonsVisible, which stops further
                        // requests.
                        if (hideTicks >= 12) {
                            Message msg = new Message();
                            msg.what = 1;
                            flipHandler.sendMessage(msg);
                        }
                    }
                    // Playback is scheduled when the player is idle and clips remain, or when the
                    // page is in flipState. It does not run while paused, and flipState only
                    // counts while auto-flip is on. The wait is counted in ticks against
                    // waitLimit: 1 after playAudio(false) or a resume, 2 before a flip, and
                    // defaultWait (1000 ticks, about 500 s) as a hold.
                    if (((!AudioPlayer.getInstance(instance).isPlaying()) &&
                            (audioList != null && audioIndex < audioList.size())) ||
                            playState == flipState) {
                        if (!autoPaused && (playState != flipState || autoFlip)) {
                            if (waitTicks >= waitLimit) {
                                // On the first scheduling after a turn, audioIndex goes back to 0.
                                // If the page has clips, flipState also becomes audioState, so the
                                // page's audio plays before any flip.
                                if (audioFixPending) {
                                    audioFixPending = false;
                                    if (audioIndex > 0) {
                                        LogUtils.debug("对当前要播放的音频进行修正00","对当前要播放的音频进行修正00");
                                        audioIndex = 0;
                                    }
                                    if (audioList != null && audioList.size() > 0) {
                                        if (playState == flipState) {
                                            playState = audioState;
                                            LogUtils.debug("对当前要播放的状态进行修正00","对当前要播放的状态进行修正00");
                                        }
                                    }
                                }
                                Message msg = new Message();
                                msg.what = 2;
                                flipHandler.sendMessage(msg);
                            }
                            // waitTicks keeps rising past the limit, so message 2 is sent again on
                            // later passes until the player starts or a turn changes playState.
                            waitTicks++;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 是否处于暂停状态
     */
    private boolean autoPaused = false;
    /**
     * 是否在显示的时候继续
     */
    private boolean resumeOnVisible;

    /**
     * 更多按钮的点击事件
     */
    private void toggleMoreLayout() {
        // Resets the hide timer so the controls stay up while the menu is used. A GONE menu is
        // shown and expanded, while a VISIBLE one is collapsed and becomes GONE when the animation
        // ends. Any other visibility does nothing.
        hideTicks = 0;
        if (moreLayout.getVisibility() == View.GONE) {
            moreLayout.setVisibility(View.VISIBLE);
            moreBtn.setImageResource(R.drawable.picture_book_more_select_icon);
            openMoreLayout();
        } else if (moreLayout.getVisibility() == View.VISIBLE) {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            closeMoreLayout();
        }
    }

    /**
     * 是否播放音频
     * @param resetAudio
     */
    private void playAudio(boolean resetAudio) {

        // Does nothing when the page has no clips or audioIndex is past the end. With resetAudio
        // false it only arms a one-tick wait, and the loop and handler start the clip. With true
        // it stops the current clip and plays audioList[audioIndex] at once.
        LogUtils.debug("playAudio_preview","11111"+audioList+(audioList != null ? audioList.size() : 0));
        try {
            if (audioList != null && audioList.size() > 0 && audioIndex < audioList.size()) {
                if (!resetAudio) {
                    waitTicks = 0;
                    waitLimit = 1;
                } else {
                    LogUtils.debug("playAudio_preview","2222");
                    try {
                        AudioPlayer.getInstance(instance).stop();
                        AudioPlayer.getInstance(instance).paused = false;
                        LogUtils.debug("playAudio_preview","333"+isDubbing);
                        String audio;
                        // A dub clip is played from the local copy in tapePicBooksDir when a file
                        // of that name exists. Otherwise the stored path is passed to the player
                        // as it is.
                        if (isDubbing){
                            audio = audioList.get(audioIndex);
                            String name = FileUtils2.getFileName(audio);
                            boolean isExistPic = FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + name);

                            if (isExistPic){
                                audio = AppContext.getInstance().tapePicBooksDir+name;
                            }
                            LogUtils.debug("audioPath"," AAAAAAAAAAAAAA111111111 " + audio);

                        }else {
                            // Book clips are relative "audios/..." paths. bookPath already ends
                            // with a separator.
                            audio = bookPath + audioList.get(audioIndex);
                        }

                        AudioPlayer.getInstance(instance).play(audio);

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.debug("playAudio_preview","444"+e.toString());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("playAudio_preview","555"+e.toString());

        }

    }


    /**
     * Most cases reset hideTicks so the controls stay visible while being used. Each case also
     * sends a usage entry labelled with materialId and the title. The labels are built after the
     * state flips, so they name the new state.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //静音
            case R.id.picture_book_audioswitch_btn:
                hideTicks = 0;
                if (audioMuted){
                    AudioPlayer.getInstance(NewBookPreview1Activity.this).unmute();//打开声音
                    setCheckedIndicator(audioSwitchBtn, false);
                    Toast.makeText(NewBookPreview1Activity.this, "已关闭静音", Toast.LENGTH_LONG).show();
                }else{
                    AudioPlayer.getInstance(NewBookPreview1Activity.this).mute();//关闭声音
                    setCheckedIndicator(audioSwitchBtn, true);
                    Toast.makeText(NewBookPreview1Activity.this, "已开启静音", Toast.LENGTH_LONG).show();
                }
                audioMuted = !audioMuted;


                // audioMuted was flipped just above, so the label names the state now in effect.
                ServerApi.saveUploadTokens("0","0", (audioMuted?"开启静音":"关闭静音")+"("+materialId+"-"+bookTitle+")");
                break;
            // Closes the menu before finishing, so its animation does not run on a closing window.
            case R.id.back_btn:
                dismissMoreMenu();
                finish();
                break;
            // This button is only shown on API 23 and above (see initView). It switches the
            // playback speed between 0.6 and 1.
            case R.id.picture_book_audioslow_btn:
                hideTicks = 0;
                //设置慢读
                if (slowReading) {
                    AudioPlayer.getInstance(NewBookPreview1Activity.this).setSpeed2(1f);
                    setCheckedIndicator(audioSlowBtn, false);
                    Toast.makeText(NewBookPreview1Activity.this, "已关闭慢读", Toast.LENGTH_LONG).show();
                } else {
                    AudioPlayer.getInstance(NewBookPreview1Activity.this).setSpeed2(0.6f);
                    setCheckedIndicator(audioSlowBtn, true);
                    Toast.makeText(NewBookPreview1Activity.this, "已开启慢读", Toast.LENGTH_LONG).show();
                }
                slowReading = !slowReading;

                ServerApi.saveUploadTokens("0","0", (slowReading?"开启慢读":"关闭慢度")+"("+materialId+"-"+bookTitle+")");
                break;
            // The mode is toggled before the log line, so the label reflects the new mode.
            case R.id.picture_book_autoflip_btn:
                //是否自动翻页
                toggleAutoFlip();
                ServerApi.saveUploadTokens("0","0", (autoFlip?"自动翻页":"手动翻页")+"("+materialId+"-"+bookTitle+")");

                break;
            case R.id.picture_book_more_btn:
                    // In dubbing mode this button shares instead of opening the menu. Without a
                    // share link it shows a toast and returns without logging.
                    if (isDubbing){

                        if (StringUtils2.isEmpty(shareUrl)){
                            CommonBaseApplication.showShortBottomToast("链接不存在");
                            return;
                        }

                        BLShareContentBean shareContentBean = new BLShareContentBean();
                        shareContentBean.setShareTargetType(112);
                        shareContentBean.setMaterialType(materialType);
                        shareContentBean.setMaterialId(materialId);
                        shareContentBean.setBPOne(true);
                        shareContentBean.setAddGold(true);
                        shareContentBean.setShareTitle("我家宝贝在贝乐云APP完成了新的绘本配音，快来pick一下！");
                        shareContentBean.setShareContent("下载贝乐英语APP，玩转绘本配音！");

                        shareContentBean.setShareContentUrl(shareUrl);
                        shareContentBean.setShareIconUrl(picbookImage);
                        shareContentBean.setShareType(1);
                        ShareDialogManager.getInstance().showShareDialog(this, shareContentBean, null);
                        ServerApi.saveUploadTokens("0","0", "分享按钮"+"("+(materialId+"-"+bookTitle)+")");

                        return;
                    }else {

                        // Outside dubbing mode the button opens or closes the settings menu.
                        toggleMoreLayout();
                        ServerApi.saveUploadTokens("0","0", "更多按钮"+"("+(materialId+"-"+bookTitle)+")");
                    }

                            break;
            // In dubbing mode this button toggles auto or manual flipping. Otherwise it replays
            // the page from its first clip at once, and a page without clips does nothing.
            // waitLimit at defaultWait stops the loop from scheduling its own play until
            // onCompletion or a turn resets it.
            case R.id.picture_book_reread_btn:
                if (isDubbing){
                    toggleAutoFlip();
                    ServerApi.saveUploadTokens("0","0", (autoFlip?"自动翻页":"手动翻页")+"("+materialId+"-"+bookTitle+")");

                }else {
                    //重读功能
                    ServerApi.saveUploadTokens("0","0", "重读按钮" + "(" + (materialId + "-" + bookTitle) + ")");
                    try {
                        hideTicks = 0;
                        dismissMoreMenu();
                        if (audioList != null && audioList.size() > 0) {
                            playState = audioState;
                            waitTicks = 0;
                            audioIndex = 0;
                            waitLimit = defaultWait;
                            playAudio(true);
                            showPauseIcon();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Toggles pause and play. isPlaying is flipped only for the log label, separately from
            // autoPaused.
            case R.id.auto_flip_play_btn:
                dismissMoreMenu();
                toggleAutoPlay(true);

                isPlaying = !isPlaying;

                ServerApi.saveUploadTokens("0","0", (isPlaying?"播放":"暂停")+"("+(materialId+"-"+bookTitle)+")");

                break;
        }

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
    }

    /**
     * Called by the shared player through the callback set in initView. It advances to the next
     * clip. For example, with two clips, finishing clip 0 sets audioIndex 1 and arms it for the
     * next tick. Finishing clip 1 sets audioIndex 2 and enters flipState, which waits 2 ticks.
     */
    @Override
    public void onCompletion() {
        waitTicks = 0;
        waitLimit = defaultWait;
        audioIndex++;
        if (audioList == null || audioIndex >= audioList.size()) {
            playState = flipState;
            waitTicks = 0;
            waitLimit = 2;
        } else {
            playState = audioState;
            playAudio(false);
        }
    }

    @Override
    public void onPlayProgress(int curTime) {
    }

    /**
     * Created on the main thread by the activity's field initializer, so messages from the loop
     * thread run here on the UI thread. what 0 turns the page, what 1 hides the controls, and what
     * 2 plays or flips according to playState.
     */
    private Handler flipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://翻页
                    pageWidget.locked = false;
                    // The turn is driven through two points given as fixed pixel offsets from the
                    // screen size that initScreen computed.
                    pageWidget.simulateTurn(screenWidth - 225, screenHeight - 232, screenWidth - 382, screenHeight - 295);
                    idleTicks = 0;
                    // playState -1 matches neither case of message 2. Any message 2 still queued
                    // therefore does nothing until onPageTurned sets the new page's state.
                    playState = -1;
                    break;
                case 1://隐藏按钮
                    hideButtons();
                    break;
                case 2:
                    // The case labels compile because audioState and flipState are final fields
                    // initialized with constants, which makes them constant variables.
                    switch (playState) {
                        case audioState:

                            try {
                                // Stops any clip first, so a repeated message 2 restarts the
                                // current clip instead of overlapping it.
                                AudioPlayer.getInstance(instance).stop();
                                AudioPlayer.getInstance(instance).paused = false;
                                // Repeats the first-play fix-up in case the loop did not clear it
                                // first.
                                if (audioFixPending) {
                                    audioFixPending = false;
                                    if (audioIndex > 0) {
                                        LogUtils.debug("对当前要播放的音频进行修正","对当前要播放的音频进行修正");
                                        audioIndex = 0;
                                    }
                                    if (audioList != null && audioList.size() > 0) {
                                        playState = audioState;
                                    }
                                }
                                String audio;

                                if (isDubbing){
                                    audio = audioList.get(audioIndex);
                                    String name = FileUtils2.getFileName(audio);
                                    boolean isExistPic = FileUtils2.isExistingFile(AppContext.getInstance().tapePicBooksDir + name);
                                    if (isExistPic){

                                        audio = AppContext.getInstance().tapePicBooksDir+name;
                                    }
                                    LogUtils.debug("audioPath"," AAAAAAAAAAAAAA000000 " + audio);
                                }else {
                                    audio = bookPath + audioList.get(audioIndex);
                                }

                                AudioPlayer.getInstance(instance).play(audio);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case flipState:
                            // In manual mode flipState just waits. The user turns the page, and
                            // onPageTurned resets the state.
                            if (autoFlip) {
                                // When pages remain, the turn is queued as message 0 instead of
                                // being made inline.
                                if (pageWidget.currentPage < pageAdapter.getCount() - 1) {
                                    Message msg2 = new Message();
                                    msg2.what = 0;
                                    flipHandler.sendMessage(msg2);
                                }else {

                                    // In dubbing mode the last page pauses autoplay and shows a
                                    // toast instead of opening the end activity.
                                    if (isDubbing){

                                        toggleAutoPlay(false);
                                        LogUtils.debug("picbook_play_final"," ========== 33333333333");
                                        CommonBaseApplication.showShortBottomToast(getResources().getString(R.string.picbook_play_final));
                                        return;
                                    }

                                    //跳到结束页
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pictureBookTitle",bookTitle);
                                    bundle.putString("pictureBookPath",bookPath);
                                    bundle.putInt("index",index);
                                    bundle.putString("classId",classId);
                                    bundle.putInt("material_id",materialId);
                                    bundle.putInt("material_type",materialType);
                                    bundle.putString("picbook_image",picbookImage);
                                    bundle.putInt("dubbing_status",dubbingStatus);
                                    bundle.putInt("is_allow_dubbing",allowDubbing);

                                    bundle.putInt("pictureBookIndex",pictureBookIndex);
                                    if (isDubbing){
                                        bundle.putBoolean("isPlayDubbing",true);
                                    }
                                    bundle.putSerializable("pictureBookList", (Serializable) materialList);
                                    intent.putExtra("picbookBundle", bundle);

                                    intent.setClass(com.garvafen.app.newstudy.NewBookPreview1Activity.this, NewBookEndActivity.class);
                                    startActivity(intent);

                                    overridePendingTransition(R.anim.anim0, R.anim.anim1);
                                    active = false;
                                    waitTicks = 0;
                                    waitLimit = defaultWait;
                                    finish();
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 点击或者翻页之后需要继续播放
     */
    private void showPauseIcon() {
        // Called when a page turn starts playback. It clears autoPaused so the loop schedules
        // again, and shows the pause icon, which marks the playing state.
        autoPaused = false;
        autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
    }

    /**
     * Measures the screen in pixels for the page widget and the simulated turn points. When the
     * width is 320 or less, both sides are multiplied by the density and rounded up. For example,
     * 320x480 at density 1.5 becomes 480x720.
     */
    private void initScreen() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        if (this.screenWidth <= 320) {
            this.screenWidth = (int) Math.ceil((this.screenWidth * density));
            this.screenHeight = (int) Math.ceil((this.screenHeight * density));
        }
    }

    /**
     * 初始化界面的控件
     */
    private void initView() {
        // Registers this activity for player callbacks before anything can play. The launching
        // intent must carry a "picbookBundle" extra. Without it, getBundleExtra returns null and
        // the next line throws.
        AudioPlayer.getInstance(NewBookPreview1Activity.this).setCallback(this);
        Bundle bundle = getIntent().getBundleExtra("picbookBundle");
        shareUrl = bundle.getString("share_url");

        index = bundle.getInt("index",0);
        classId = bundle.getString("classId");
        materialId = bundle.getInt("material_id");
        materialType = bundle.getInt("material_type");
        picbookImage = bundle.getString("picbook_image");
        dubbingStatus = bundle.getInt("dubbing_status");
        // Defaults to -1 when the key is absent, so a missing value is told apart from 0.
        allowDubbing = bundle.getInt("is_allow_dubbing",-1);
        LogUtils.debug("aaaaaaa",allowDubbing+"111");
        isDubbing = bundle.getBoolean("isPlayDubbing",false);
        pictureBookIndex = bundle.getInt("pictureBookIndex",0);
        bookTitle = bundle.getString("pictureBookTitle");
        // The separator is appended here so the relative "images/" and "audios/" entries can be
        // joined by plain concatenation.
        bookPath = bundle.getString("pictureBookPath") + File.separator;

        // An unchecked cast of the serialized list. It is null when the key is absent, which the
        // dubbing loader checks before use.
        materialList = (List<PicBookMateralListBean.DataBean.ListBean>) bundle.getSerializable("pictureBookList");

        titleSwitcher = findViewById(R.id.switcher_title);
        bottomSwitcher = findViewById(R.id.switcher_bottom);
        rightSwitcher = findViewById(R.id.right_control_switcher);

        // The control panels start invisible. showButtons in onCreate slides them in and makes
        // each visible when its animation starts.
        titleSwitcher.setVisibility(View.INVISIBLE);
        bottomSwitcher.setVisibility(View.INVISIBLE);

        rightSwitcher.setVisibility(View.INVISIBLE);

        BuryingPointManager.Companion.getInstance().recordButtonClick("7",""+materialId,"绘本播放页(name="+bookTitle+")");

        ImageView backView = (ImageView) findViewById(R.id.back_btn);
        this.moreBtn = (ImageView) findViewById(R.id.picture_book_more_btn);
        this.moreLayout = (LinearLayout) findViewById(R.id.picture_book_more_layout);
        this.audioSwitchBtn = (TextView) findViewById(R.id.picture_book_audioswitch_btn);
        this.audioSlowBtn = (TextView) findViewById(R.id.picture_book_audioslow_btn);
        this.autoFlipBtn = (TextView) findViewById(R.id.picture_book_autoflip_btn);
        // The slow-reading button is shown only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioSlowBtn.setVisibility(View.VISIBLE);
        } else {
            audioSlowBtn.setVisibility(View.GONE);
        }
        TextView titleTextView = (TextView) findViewById(R.id.picture_book_name_tv);
        titleTextView.setText(bookTitle);
        this.autoFlipPlayBtn = (ImageView) findViewById(R.id.auto_flip_play_btn);
        this.rereadBtn = (ImageView) findViewById(R.id.picture_book_reread_btn);
        this.pageNumberView = (TextView) findViewById(R.id.pageNumber);
        progressBar = (MySeekBar) this.findViewById(R.id.progress);

        // In dubbing mode the two buttons are relabelled as share and flip, and their icons change
        // to match.
        if (isDubbing){
            rereadBtn.setImageResource(R.drawable.picbook_dub_auto_icon);
            moreBtn.setImageResource(R.drawable.picbook_dub_share_icon);
            ((TextView) findViewById(R.id.picture_book_more_tv)).setText("分享");
            ((TextView) findViewById(R.id.picture_book_reread_tv)).setText("翻页");

            // Every touch first stops the parent from intercepting, then ACTION_DOWN alone lifts
            // that block again. Returning false lets the normal click handling still run.
            moreBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    /*
                     * 当该控件被触摸时，通过 requestDisallowInterceptTouchEvent(true) 禁止父控件处理触摸事件
                     */
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        //通过 requestDisallowInterceptTouchEvent(false)，解禁父控件处理触摸事件
                        view.getParent().requestDisallowInterceptTouchEvent(false);

                    }
                    return false;
                }
            });
        }else {
            moreBtn.setImageResource(R.drawable.picture_book_more_default_icon);
            rereadBtn.setImageResource(R.drawable.picture_book_reread_btn_selector);
        }
        // The play button starts in the playing state. The auto-flip check mark follows the
        // initial value of autoFlip.
        autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
        if (!autoFlip) {
            setCheckedIndicator(autoFlipBtn, false);

        } else {
            setCheckedIndicator(autoFlipBtn, true);
        }
        autoPaused = false;
        backView.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        audioSwitchBtn.setOnClickListener(this);
        audioSlowBtn.setOnClickListener(this);
        autoFlipBtn.setOnClickListener(this);
        autoFlipPlayBtn.setOnClickListener(this);
        rereadBtn.setOnClickListener(this);
        // The end listeners of both animations set the final visibility of the menu. The show and
        // hide methods rely on this instead of setting it themselves.
        expandAnim = AnimationUtils.loadAnimation(this, R.anim.view_expand_anim);
        expandAnim.setAnimationListener(new Animation.AnimationListener() {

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
        collapseAnim = AnimationUtils.loadAnimation(this, R.anim.view_close_anim);
        collapseAnim.setAnimationListener(new Animation.AnimationListener() {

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
     * clicked is true only from the play button. Lifecycle and end-of-book calls pass false, so
     * they can pause but can resume only a pause marked by resumeOnVisible. Resuming arms a
     * one-tick wait. Pausing stops the player and sets a 1000-tick hold.
     */
    private void toggleAutoPlay(boolean clicked) {
        hideTicks = 0;
        if (autoPaused) {//暂停状态
            if ( clicked || resumeOnVisible) {
                // 正在暂停中，切换为播放状态
                autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
                // A player that was stopped is not resumed. Its clip is started again by the loop
                // once the wait expires.
                if (!AudioPlayer.getInstance(instance).stopped) {
                    AudioPlayer.getInstance(instance).resume();
                }
                waitTicks = 0;
                waitLimit = 1;
                resumeOnVisible = false;
                autoPaused = !autoPaused;
            }
        } else {//播放状态
            // 正在播放中，切换为暂停状态
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
            AudioPlayer.getInstance(instance).stop();
            waitTicks = 0;
            waitLimit = 1000;
            // Records whether the pause came from onPause, so onResume can undo that pause but not
            // one the user made.
            if (pausedByLifecycle) {
                resumeOnVisible = true;
            } else {
                resumeOnVisible = false;
            }
            autoPaused = !autoPaused;
        }
    }

    /**
     * With play true, it shows the icon matching autoPaused and resumes a non-stopped player when
     * not paused. With false, it shows the play icon and stops the player.
     */
    private void updatePlayIcon(boolean play) {
        if (play) {
            if (autoPaused) {
                autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
            } else {
                autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_pause_icon);
                if (!AudioPlayer.getInstance(instance).stopped) {
                    AudioPlayer.getInstance(instance).resume();
                }
            }
        } else {
            autoFlipPlayBtn.setImageResource(R.drawable.auto_flip_play_icon);
            AudioPlayer.getInstance(instance).stop();
        }
    }

    /**
     * Slides the title panel up by its height, the bottom panel down by its height and the right
     * panel right by its width, each over 200 ms. When each animation ends, that panel is made
     * invisible and its click listener removed. Guarded by buttonsVisible, and it also closes the
     * menu.
     */
    private void hideButtons() {
        if (this.buttonsVisible) {
            this.hideTicks = 0;
            this.buttonsVisible = false;
            dismissMoreMenu();
            Animation localTranslateAnimation1 = new TranslateAnimation(0.0F, 0.0F, 0.0F, -titleSwitcher.getHeight());
            localTranslateAnimation1.setDuration(200L);
            localTranslateAnimation1.setAnimationListener(new Animation.AnimationListener() {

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
            this.titleSwitcher.startAnimation(localTranslateAnimation1);
            Animation localTranslateAnimation3 = new TranslateAnimation(0.0F, 0.0F, 0.0F, bottomSwitcher.getHeight());
            localTranslateAnimation3.setDuration(200L);
            localTranslateAnimation3.setAnimationListener(new Animation.AnimationListener() {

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
            this.bottomSwitcher.startAnimation(localTranslateAnimation3);
            Animation localTranslateAnimation2 = new TranslateAnimation(0.0F, rightSwitcher.getWidth(), 0.0F, 0.0F);
            localTranslateAnimation2.setDuration(200L);
            localTranslateAnimation2.setAnimationListener(new Animation.AnimationListener() {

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
            this.rightSwitcher.startAnimation(localTranslateAnimation2);
        }
    }

    /**
     * The reverse of hideButtons. Each panel slides in from its hidden offset, and is made visible
     * with the activity as its click listener when its animation starts.
     */
    private void showButtons() {
        if (!this.buttonsVisible) {
            this.hideTicks = 0;
            this.buttonsVisible = true;

            final TranslateAnimation localTranslateAnimation1 = new TranslateAnimation(0, 0, -titleSwitcher.getHeight(), 0);
            localTranslateAnimation1.setDuration(200L);
            localTranslateAnimation1.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    titleSwitcher.setVisibility(View.VISIBLE);
                    titleSwitcher.setOnClickListener(instance);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            this.titleSwitcher.startAnimation(localTranslateAnimation1);

            final Animation localTranslateAnimation3 = new TranslateAnimation(0, 0,
                    bottomSwitcher.getHeight(), 0);
            localTranslateAnimation3.setDuration(200L);
            localTranslateAnimation3.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    bottomSwitcher.setVisibility(View.VISIBLE);
                    bottomSwitcher.setOnClickListener(instance);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            this.bottomSwitcher.startAnimation(localTranslateAnimation3);

            final Animation localTranslateAnimation2 = new TranslateAnimation(rightSwitcher.getWidth(), 0, 0, 0);
            localTranslateAnimation2.setDuration(200L);
            localTranslateAnimation2.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    rightSwitcher.setVisibility(View.VISIBLE);
                    rightSwitcher.setOnClickListener(instance);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            this.rightSwitcher.startAnimation(localTranslateAnimation2);
        }
    }

    /**
     * audioSlowBtn and the three panels are set in initView. The panels are moved by showButtons
     * and hideButtons.
     */
    private TextView audioSlowBtn;
    private ViewAnimator titleSwitcher;
    private ViewAnimator bottomSwitcher;
    private ViewAnimator rightSwitcher;

    /**
     * A checked button gets the check drawable on its right side. setCompoundDrawables draws the
     * drawable with its own bounds, so they are set to its minimum size first. An unchecked button
     * has all compound drawables removed.
     */
    private void setCheckedIndicator(TextView button, boolean checked) {
        if (checked) {
            Drawable drawable = getResources().getDrawable(R.drawable.picture_book_select_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            button.setCompoundDrawables(null, null, drawable, null);
        } else {
            button.setCompoundDrawables(null, null, null, null);
        }
    }

}
