/*
 * Drives a ViewPager of picture-book dubbing pages. Each page shows two images, its text and star
 * rating, and three controls: play the original clips, play the user's saved dubbing, and record.
 * One-element arrays made per page carry the playing and recording flags shared by the button
 * handlers and RecordClickListener, while adapter fields (idle, tickCount, maxTicks, the two
 * handlers) are shared by all pages. After scoring, fetchUploadToken, uploadRecording and
 * uploadScore run in that order: token, file upload, score report. Every exit of that chain sets
 * idle back to true and posts to resultHandler, and the last page's successful report also
 * triggers an average score.
 */
package com.garvafen.app.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PictureBookBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.chivox.util.ChivoxResultFormatter;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.pageview.PlaybackListener;
import com.garvafen.app.util.DteTextView;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.VerifyCodeTimer;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.PictureBooksTapeActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.AudioRecorder2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.basemoudle.widget.ViewPager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chivox.core.CoreType;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.config.SizeConfig;
import app.tracking.FileUtils2;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class PictureBookTapeAdapter extends PagerAdapter {

    /**
     * Page views and their beans are parallel lists indexed by page position; getCount uses the
     * shorter of the two.
     */
    private List<View> pageViews;
    /**
     * Local dubbing directory read once from AppContext; uploadScore downloads saved dubbings into
     * it, and resolveAudioUrl looks there for a cached copy.
     */
    private String baseUrl;
    PictureBooksTapeActivity activity;
    List<PictureBookBean> pageBeans;
    private String imageBaseUrl;
    private String bookId;
    AudioRecorder2 recorder;
    private EventCallback scoreListener;
    /**
     * Supplied by the activity; the adapter and its helpers only post to it, using what codes 0,
     * 1, 2, 4, 5, 6 and 7.
     */
    Handler resultHandler;
    /**
     * False from a record start until the scoring and upload cycle ends. It is shared by all pages
     * and a start needs it true, so only one cycle runs at a time.
     */
    boolean idle = true;
    /**
     * Seconds counted by ScoreTimerTask since the last start; a manual stop sets it to maxTicks+3
     * to end the timer chain.
     */
    int tickCount = 0; //语音识别的时间
    private AnimationDrawable voiceAnimation;
    /**
     * Page whose original clips the left button is playing; the completion listener reads the next
     * clip from this page.
     */
    private int playingPosition;
    /**
     * Read by the upload's cancellation signal; reset to false on every record start and page
     * bind.
     */
    boolean uploadCancelled = false;
    private int errorCode;
    private int recordTime;
    /**
     * Adapter-wide: instantiateItem sets 38 for content_attr 2 and 90 for 3 and leaves other
     * values alone, so it holds whatever the most recently bound page set.
     */
    int maxTicks = 38; //雷达扫描时间
    /**
     * Record button of the page whose playback started last; both playback completion listeners
     * restore its icon.
     */
    private RecordView currentRecordView;
    /**
     * When set, the original-clip chain stops after the current clip instead of playing the next
     * one, and the flag is cleared.
     */
    private boolean stopRequested = false;

    /**
     * The recorder is created once here with a 60 000 ms cap and reused by every page.
     */
    public PictureBookTapeAdapter(PictureBooksTapeActivity ac, List<View> pageViews, List<PictureBookBean> pageBeans, String bookId, Handler resultHandler, String imageBaseUrl) {
        activity = ac;
        this.pageViews = pageViews;
        this.pageBeans = pageBeans;
        this.bookId = bookId;
        this.resultHandler = resultHandler;
        this.imageBaseUrl = imageBaseUrl;
        baseUrl = AppContext.getInstance().tapePicBooksDir;
        recorder = new AudioRecorder2();
        recorder.setMaxDuration(60 * 1000);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // Example: 12 beans and 10 views give 10 pages, so neither list is indexed past its end.
        return (pageBeans.size() >= pageViews.size()) ? pageViews.size() : pageBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough.
        return view == object;
    }

    /**
     * Main-thread timer for the whole adapter. For what=0, obj is a list whose first two
     * ImageViews are the star to update and the overlay to animate; the same handler also runs the
     * record timers and the delayed average-score task.
     */
    @SuppressLint("HandlerLeak")
    Handler starHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                List<ImageView> tag = (List<ImageView>) msg.obj;
                animateStar(tag.get(0), tag.get(1));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Armed with what=0 for 10 s when a recording is stopped while the engine runs; every result,
     * error and upload path removes it. If it still fires during an active cycle, it frees the
     * adapter and sends what=1/obj=3.
     */
    @SuppressLint("HandlerLeak")
    Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.debug("testdialogmessage", "11111");
            if (!idle) {
                idle = true;
                Message succ = Message.obtain(resultHandler, 1);
                succ.obj = 3;
                succ.sendToTarget();
            }
        }
    };

    /**
     * Binds one page: fonts, bar layout, images, text and stars, then wires the three buttons with
     * fresh per-page state arrays. It also resets the adapter-wide tickCount, errorCode, idle and
     * uploadCancelled on every bind, including binds of neighbour pages.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LogUtils.debug("test112233", position + "__" + pageBeans.size());
        if (position >= pageBeans.size()) {
            return null;
        }
        View view = pageViews.get(position);
        final ImageView pageOneImg = (ImageView) view.findViewById(R.id.page_one_img);
        final ImageView pageTwoImg = (ImageView) view.findViewById(R.id.page_two_img);

        TextView playLeftTv = (TextView) view.findViewById(R.id.play_left_tv);
        TextView playRightTv = (TextView) view.findViewById(R.id.play_right_tv);
        TypefaceManager.getInstance(activity).applyTypeface(playLeftTv);
        TypefaceManager.getInstance(activity).applyTypeface(playRightTv);

        final DteTextView enNameTv = (DteTextView) view.findViewById(R.id.en_name_tv);
        TypefaceManager.getInstance(activity).applyTypeface(enNameTv);

        LogUtils.debug("picture_error2",pageViews.size()+"__"+position+"__"+pageBeans.get(position).getContent());
        // The text view reports back through this listener, and the value is cast to Integer. A
        // value of 4 always sends what=4. Any other value sends what=4 when the page has no text
        // or already has a saved dubbing, and what=5 when it has text but no dubbing yet.
        enNameTv.setListener(new BackResultCallback() {
            @Override
            public void OnBackResult(Object s) {
                LogUtils.debug("OnBackResult===","s==="+s);
                if((Integer) s==4){
                    Message.obtain(resultHandler, 4).sendToTarget();
                }
                else {
                    String dubbing_audio = pageBeans.get(position).getDubbing_audio();
                    String pageContent = pageBeans.get(position).getContent();
                    LogUtils.debug("audioNum", "############# "+ pageContent);
                    LogUtils.debug("dubbingAudioStr", "############# "+ dubbing_audio);
                    if (StringUtils2.isEmpty(pageContent) || !StringUtils2.isEmpty(dubbing_audio)) {
                        LogUtils.debug("audioNum", "############# 发送消息，允许左滑动");
                        Message.obtain(resultHandler, 4).sendToTarget();
                    } else {
                        LogUtils.debug("audioNum", "############# 发送消息，不允许左滑动");
                        Message.obtain(resultHandler, 5).sendToTarget();
                    }
                }
            }
            @Override
            public void OnBackResult(Object a,Object b,Object c ,Object d) {

            }
        });


        final ImageView starOneImg = (ImageView) view.findViewById(R.id.star_one_img);
        final ImageView starTwoImg = (ImageView) view.findViewById(R.id.star_two_img);
        final ImageView starThreeImg = (ImageView) view.findViewById(R.id.star_three_img);
        final com.garvafen.app.widget.RecordView tapeBtn = (com.garvafen.app.widget.RecordView) view.findViewById(R.id.tape_btn);
        final GifImageView playTapeBtn = (GifImageView) view.findViewById(R.id.play_tape_btn);
        final GifImageView playPicbookBtn = (GifImageView) view.findViewById(R.id.play_picbook_btn);

        final ThreeStarView threeStarView = (ThreeStarView) view.findViewById(R.id.three_star_view);

        final RelativeLayout playLeftLayout = view.findViewById(R.id.play_left_layout);
        final RelativeLayout playRightLayout = view.findViewById(R.id.play_right_layout);

        TypefaceManager.getInstance(activity).applyTypeface(enNameTv);

        threeStarView.setTwoStarMarginTop(11);

        RelativeLayout.LayoutParams playLeftLayoutLP = (RelativeLayout.LayoutParams) playLeftLayout.getLayoutParams();
        RelativeLayout.LayoutParams playRightLayoutLP = (RelativeLayout.LayoutParams) playRightLayout.getLayoutParams();
        RelativeLayout.LayoutParams threeStarViewLp = (RelativeLayout.LayoutParams) threeStarView.getLayoutParams();

        // Pixel sizes of the fixed parts of the bottom bar: 74 dp centre view, 36 dp gaps, 96 dp
        // play buttons, 43 dp before the stars, and 26 dp after them in edge mode.
        int middleViewWidth = StringUtils2.dip2px(BaseApplication.appContext, 74);
        int betweenSpaceWidth = StringUtils2.dip2px(BaseApplication.appContext, 36);

        int playLeftLayoutWidth = StringUtils2.dip2px(BaseApplication.appContext, 96);

        int startlayoutAndRecordMargin = StringUtils2.dip2px(BaseApplication.appContext, 43);
        int threeStarRightMargin = StringUtils2.dip2px(BaseApplication.appContext, 26);

        // Free space to the left of the left button when it sits next to the centre view: half of
        // realScreenWidth, minus half the 74 dp centre, minus the 36 dp gap, minus the 96 dp button.
        // If this falls below 20 dp, the side controls are pinned to the parent edges instead.
        int margin2 = CommonBaseApplication.realScreenWidth / 2 - middleViewWidth / 2 - betweenSpaceWidth - playLeftLayoutWidth;
        int defaultMarginLeft = StringUtils2.dip2px(BaseApplication.appContext, 20);

        // 屏幕放不下时改为贴左右两边排列
        if (margin2 < defaultMarginLeft) {
            // Example at 3 px per dp on a 1080 px screen: 540 − 111 − 108 − 288 = 33 px, below 60
            // px, so the edge layout is used. Passing 0 to addRule removes the relative rule
            // before the parent alignment is added.
            playLeftLayoutLP.addRule(RelativeLayout.LEFT_OF, 0);
            playLeftLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            playLeftLayoutLP.setMargins(defaultMarginLeft, 0, 0, 0);

            playRightLayoutLP.addRule(RelativeLayout.RIGHT_OF, 0);
            playRightLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playRightLayoutLP.setMargins(0, 0, defaultMarginLeft, 0);

            threeStarViewLp.addRule(RelativeLayout.RIGHT_OF, 0);
            threeStarViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            threeStarViewLp.setMargins(0, 0, threeStarRightMargin, 0);
        } else {
            // Centred mode: both buttons and the stars are placed relative to middle_view, 36 dp
            // from it for the buttons and 43 dp for the stars.
            playLeftLayoutLP.addRule(RelativeLayout.LEFT_OF, R.id.middle_view);
            playLeftLayoutLP.setMargins(0, 0, betweenSpaceWidth, 0);

            playRightLayoutLP.addRule(RelativeLayout.RIGHT_OF, R.id.middle_view);
            playRightLayoutLP.setMargins(betweenSpaceWidth, 0, 0, 0);

            threeStarViewLp.addRule(RelativeLayout.RIGHT_OF, R.id.middle_view);
            threeStarViewLp.setMargins(startlayoutAndRecordMargin, 0, 0, 0);
        }
        tickCount = 0;
        errorCode = 0;
        idle = true;
        uploadCancelled = false;
        AudioNameUtils.md5(pageBeans.get(position).getContent());

        // The key names only the student and the book, not the page, so every page records into
        // the same cache directory; uploadRecording later strips spaces and appends a timestamp
        // and .wav.
        final String fileKey = "upload/coursepicbook/" + AppContext.getInstance().getUserInfo().getStudent_id() + "/" + bookId + "/abcdefg";
        LogUtils.log("fileKey====" + fileKey);
        // These arrays give the listeners below and RecordClickListener mutable state shared only
        // within this page. recordCtrl is false while recording, playCtrl while original clips
        // play, and chivoxCtrl while the saved dubbing plays. playActionCtrl and chivoxPlayCtrl
        // are 1 for idle and 2 for playing on the left and right buttons, chivoxAction is 1 ready
        // / 2 stoppable for recording, and chivoxPath receives the recorded file path.
        final boolean[] recordCtrl = new boolean[]{true};
        final boolean[] chivoxCtrl = new boolean[]{true};
        final boolean[] playCtrl = new boolean[]{true};
        final int[] playIdx = new int[]{0};
        final int[] playActionCtrl = new int[]{1};
        final int[] chivoxPlayCtrl = new int[]{1};
        final int[] chivoxAction = new int[]{1};
        final String[] chivoxPath = new String[]{""};
        recorder.setOutputDir(activity.getCacheDir() + "/" + fileKey);
        enNameTv.setMovementMethod(ScrollingMovementMethod.getInstance());//这一句是选择是否可滚动

        // Each bean needs at least two image names: index 0 fills the left page and index 1 the
        // right one. A .gif suffix selects the animated load.
        String curImagePath = imageBaseUrl + pageBeans.get(position).getImages().get(0);
        if (curImagePath.endsWith(".gif")) {//加载gif工具
            loadImage(curImagePath, pageOneImg, true);
        } else {
            loadImage(curImagePath, pageOneImg, false);
        }

        curImagePath = imageBaseUrl + pageBeans.get(position).getImages().get(1);
        if (curImagePath.endsWith(".gif")) {//加载gif工具
            loadImage(curImagePath, pageTwoImg, true);
        } else {
            loadImage(curImagePath, pageTwoImg, false);
        }

        String dubbing_text = pageBeans.get(position).getDubbing_text();
        String dubbing_audio = pageBeans.get(position).getDubbing_audio();
        String pageContent = pageBeans.get(position).getContent();

        List<String> paths = pageBeans.get(position).getAudios();

        if (pageBeans.get(position).getContent_attr() == 2) {//句子雷达
            maxTicks = 38;
        } else if (pageBeans.get(position).getContent_attr() == 3) {//段落雷达
            maxTicks = 90;
        }

        // A page without text needs no dubbing. The record icon shows the disabled image, the
        // right button is dimmed, and the left button is active only when the page has original
        // clips.
        if (StringUtils2.isEmpty(pageContent)) {
            LogUtils.debug("aabbccee234", "__" + playCtrl[0]);
            if (paths != null && paths.size() > 0) {
                playLeftLayout.setAlpha(1);
            } else {
                playLeftLayout.setAlpha(0.5f);
            }
            playRightLayout.setAlpha(0.5f);
            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));
        } else {
            playLeftLayout.setAlpha(1);
            setPlayingAnimation(playPicbookBtn, false);
            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));

            LogUtils.debug("testdubbindaudiostr", dubbing_audio);
            // Text but no saved dubbing: three empty stars and plain text, and the right button
            // stays dimmed until an upload succeeds.
            if (StringUtils2.isEmpty(dubbing_audio)) {
                ImageUtils.loadResource(activity, starOneImg, R.drawable.shine_lose_star_icon);
                ImageUtils.loadResource(activity, starTwoImg, R.drawable.shine_lose_star_icon);
                ImageUtils.loadResource(activity, starThreeImg, R.drawable.shine_lose_star_icon);

                enNameTv.setText(pageBeans.get(position).getContent());
                playRightLayout.setAlpha(0.5f);
            } else {
                // Saved dubbing: the stars come from the stored score, and the text is recoloured
                // from the stored engine JSON with the core type matching content_attr 1, 2 or 3.
                // Any other value leaves the text unset. A JSON parse failure is caught after the
                // stars are already shown.
                try {
                    int maxScore = pageBeans.get(position).getScore();

                    int contentAttr = pageBeans.get(position).getContent_attr();
                    showStarRating(false, maxScore, threeStarView);
                    JSONArray array = new JSONArray(dubbing_text);
                    if (contentAttr == 1) {
                        enNameTv.setText(ChivoxResultFormatter.format(array, pageBeans.get(position).getContent(), CoreType.en_word_score,
                                SizeConfig.getInstance().altSizeStep2));
                    } else if (contentAttr == 2) {
                        enNameTv.setText(ChivoxResultFormatter.format(array, pageBeans.get(position).getContent(), CoreType.en_sent_score,
                                SizeConfig.getInstance().altSizeStep2));
                    } else if (contentAttr == 3) {
                        enNameTv.setText(ChivoxResultFormatter.format(array, pageBeans.get(position).getContent(), CoreType.en_pred_score,
                                SizeConfig.getInstance().altSizeStep2));
                    }
                    playRightLayout.setAlpha(1);
                    setPlayingAnimation(playTapeBtn, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Completion listener for the right button's playback through the basemoudle AudioPlayer.
        // It restores both play buttons and the record icon, and sets chivoxCtrl to true so the
        // left button and recording accept taps again.
        final MediaPlayerListener playerListener = new MediaPlayerListener() {
            @Override
            public void onCompletion() {
                chivoxPlayCtrl[0] = 1;
                if (playRightLayout != null) {
                    playRightLayout.setAlpha(1);
                    setPlayingAnimation(playTapeBtn, false);
                }

                playLeftLayout.setAlpha(1);
                setPlayingAnimation(playPicbookBtn, false);
                if (currentRecordView != null) {
                    currentRecordView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                }
                chivoxCtrl[0] = true;
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

            }

            @Override
            public void onPlayProgress(int currentDuration) {
                LogUtils.debug("app_audio_callback", AudioPlayer.getInstance().getDuration() + "" + "2222" + currentDuration);
            }
        };

        // Completion listener for the left button's clips through the picturebook AudioPlayer,
        // chaining the page's clips one after another. Example with 3 clips: after clip 0, playIdx
        // becomes 1 and clip 1 plays; after clip 2 it becomes 3, the chain ends and playIdx resets
        // to 0.
        PlaybackListener voiceCallbackResult = new PlaybackListener() {
            @Override
            public void onCompletion() {
                LogUtils.debug("aabbccee", "123__" + playIdx[0] + "___" + playingPosition + "__" + pageBeans.get(playingPosition).getAudios().size() + stopRequested);
                playIdx[0]++;
                if (pageBeans.get(position).getAudios() != null && playIdx[0] < pageBeans.get(playingPosition).getAudios().size()
                        && !stopRequested) {
                    playAudio(playIdx[0], playingPosition, this);
                } else {
                    // End of chain: the stop request is consumed, and this page's right button,
                    // record icon and flags return to idle.
                    stopRequested = false;
                    setPlayingAnimation(playPicbookBtn, false);

                    if (!StringUtils2.isEmpty(pageContent)) {
                        String dubbing_audio = pageBeans.get(playingPosition).getDubbing_audio();
                        if (StringUtils2.isEmpty(dubbing_audio)) {
                            playRightLayout.setAlpha(0.5f);
                        } else {
                            playRightLayout.setAlpha(1);
                            setPlayingAnimation(playTapeBtn, false);
                        }

                        currentRecordView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                    }

                    playCtrl[0] = true;
                    playActionCtrl[0] = 1;
                    playIdx[0] = 0;
                    LogUtils.debug("aabbccee234567890", "__" + playCtrl[0]);
                }
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

            }

            @Override
            public void onPlayProgress(int currentDuration) {
                LogUtils.debug("app_audio_callback", "111" + currentDuration);
            }
        };

        // Toggles playback of the page's saved dubbing. Taps are ignored while original clips play
        // or a recording runs, when the page has no saved dubbing, and when offline.
        playRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())){
                    return;
                }

                LogUtils.debug("testcomplete", recordCtrl[0] + "++" + playCtrl[0]);
                if (!playCtrl[0] || !recordCtrl[0]) {
                    return;
                }
                if (StringUtils2.isEmpty(pageBeans.get(position).getDubbing_audio())) {
                   return;
                }
                if (!NetworkUtils.isNetworkAvailable()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络");
                    return;
                }
                String oper = "播放录音";
                if (chivoxPlayCtrl[0] == 1) {
                    chivoxPlayCtrl[0] = 2;
                    chivoxCtrl[0] = false;
                    String playUrl = pageBeans.get(position).getDubbing_audio();
                    // A local copy downloaded after an earlier upload takes the place of the
                    // remote URL; resolveAudioUrl returns empty when there is none, which keeps
                    // the remote one.
                    String worldUrl = resolveAudioUrl(playUrl);
                    LogUtils.debug("worldUrl", " ===&&===1 " + playUrl);
                    if (!StringUtils2.isEmpty(worldUrl)) {
                        playUrl = worldUrl;
                    }
                    LogUtils.debug("worldUrl", " ===&&===2 " + playUrl);
                    if (!StringUtils2.isEmpty(playUrl)) {
                        playRightLayout.setAlpha(1);
                        setPlayingAnimation(playTapeBtn, true);
                        // While the saved dubbing plays, the left button is dimmed and the record
                        // icon shows the disabled image, and chivoxCtrl false makes both ignore
                        // taps.
                        playLeftLayout.setAlpha(0.5f);
                        tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));
                        // Set so that playerListener can restore this page's record icon when
                        // playback ends.
                        currentRecordView = tapeBtn;
                        AudioPlayer.getInstance().playUrlWithListener(playUrl, null, 0, playerListener);
                        LogUtils.debug("worldUrltimeLong", " ===&&===2 " + recordTime);
                    }
                } else if (chivoxPlayCtrl[0] == 2) {
                    // Stopping restores the buttons and flags directly here and sends what=1 with
                    // obj 1.
                    errorCode = 30001;
                    AudioPlayer.getInstance().stop();
                    chivoxPlayCtrl[0] = 1;
                    playRightLayout.setAlpha(1);
                    setPlayingAnimation(playTapeBtn, false);
                    playLeftLayout.setAlpha(1);
                    tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                    chivoxCtrl[0] = true;
                    oper = "停止播放录音";

                    Message succ = Message.obtain(resultHandler, 1);
                    succ.obj = 1;
                    succ.sendToTarget();
                }
                // Reported on every tap that passes the guards, including a start whose URL came
                // out empty.
                ServerApi.saveUploadTokens("59", "1", oper + "(" + pageBeans.get(position).getContent_id() + "-" + pageBeans.get(position).getContent() + ")");
            }
        });

        playLeftLayout.setTag(position);
        // Toggles the page's original clips, using the page index from the view tag set just
        // above. Taps are ignored offline, when the page has no clips, and while the saved dubbing
        // plays or a recording runs.
        playLeftLayout.setOnClickListener((View v) -> {
            if (ClickUtils.isFastClick(v.getId())){
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                CommonBaseApplication.showToast("网络异常，请检查网络");
                return;
            }
            if (paths == null || paths.size() == 0) {
                return;
            }
            int pos = (Integer) v.getTag();
            if (!chivoxCtrl[0] || !recordCtrl[0]) {
                return;
            }
            String oper = "播放原音";
            if (playActionCtrl[0] == 1) {
                setPlayingAnimation(playPicbookBtn, true);
                playRightLayout.setAlpha(0.5f);
                tapeBtn.stopRecord(true);
                tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));
                playingPosition = pos;
                currentRecordView = tapeBtn;
                // Starts at playIdx, which only the completion listener resets to 0.
                playAudio(playIdx[0], pos, voiceCallbackResult);
                playCtrl[0] = false;
                LogUtils.debug("aabbccee234567", "__" + playCtrl[0]);
                playActionCtrl[0] = 2;
            } else if (playActionCtrl[0] == 2) {
                playLeftLayout.setAlpha(1);
                oper = "停止播放原音";
                setPlayingAnimation(playPicbookBtn, false);
                if (!StringUtils2.isEmpty(pageContent)) {
                    String dubbing_audio1 = pageBeans.get(pos).getDubbing_audio();
                    if (StringUtils2.isEmpty(dubbing_audio1)) {
                        playRightLayout.setAlpha(0.5f);
                    } else {
                        playRightLayout.setAlpha(1);
                        setPlayingAnimation(playTapeBtn, false);
                    }

                    tapeBtn.stopRecord(true);
                }
                // Stopping resets playCtrl and playActionCtrl here; playIdx keeps its value.
                com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).stop();

                playCtrl[0] = true;
                playActionCtrl[0] = 1;
            }
            ServerApi.saveUploadTokens("59", "3", oper + "(" + pageBeans.get(position).getContent_id() + "-" + pageBeans.get(position).getContent() + ")");
        });

        // Argument order maps the page arrays onto the listener's fields: recordCtrl to
        // recordEnabled, playCtrl to playbackIdle, chivoxCtrl to playClickable, chivoxAction to
        // recordState, playActionCtrl to chivoxType, and chivoxPath to resultAudioUrl.
        tapeBtn.setOnClickListener(new RecordClickListener(this, pageContent, recordCtrl, playCtrl, chivoxCtrl, chivoxAction, playLeftLayout, playRightLayout, tapeBtn, playActionCtrl, playPicbookBtn, playTapeBtn,
                position, fileKey, chivoxPath, enNameTv, threeStarView));

        ((ViewPager) container).addView(view);
        return view;
    }

    public void setScoreListener(EventCallback scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void setPageViews(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    /**
     * Read by the original-clip completion listener, which clears it when the chain ends.
     */
    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    /**
     * Plays clip index of the page at playPosition, resolved against imageBaseUrl, the same base
     * used for the images. The listener runs on completion and decides whether to continue.
     */
    private void playAudio(int index, int playPosition, PlaybackListener voiceCallbackResult) {
        List<String> paths = pageBeans.get(playPosition).getAudios();
        LogUtils.debug("testplayposition", playPosition + "__ voiceCallbackResult == " + voiceCallbackResult);
        String url = imageBaseUrl + paths.get(index);
        com.garvafen.app.picturebook.pageview.AudioPlayer player = com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity);
        player.playWithCallback(url, voiceCallbackResult);
    }

    /**
     * Negative scores hide the stars. Otherwise a score ≤ altSizeStep3 gives 1 star, ≤
     * altSizeStep4 gives 2, and anything higher gives 3. When flag is true, the stars animate over
     * 800 ms with the matching sound, posted to the UI thread; when false, they are set at once.
     */
    private void showStarRating(boolean flag, int score, ThreeStarView threeStarView) {
        LogUtils.debug("test123",score+"__");
        if (score<0){
            threeStarView.setVisibility(View.GONE);
        }else {
            threeStarView.setVisibility(View.VISIBLE);
            if (flag) {
                if (score <= SizeConfig.getInstance().altSizeStep3) {
                    activity.runOnUiThread(() -> {
                        threeStarView.showStarsAnimated(1, 800L);
                        SoundPlayer.getInstance().playAsset(activity, "bl_audio_star1.mp3");
                    });
                } else if (score <= SizeConfig.getInstance().altSizeStep4) {
                    activity.runOnUiThread(() -> {
                        threeStarView.showStarsAnimated(2, 800L);
                        SoundPlayer.getInstance().playAsset(activity, "bl_audio_star2.mp3");
                    });
                } else {
                    activity.runOnUiThread(() -> {
                        threeStarView.showStarsAnimated(3, 800L);
                        SoundPlayer.getInstance().playAsset(activity, "bl_audio_star3.mp3");
                    });
                }
            } else {
                if (score <= SizeConfig.getInstance().altSizeStep3) {
                    threeStarView.setStars(1);
                } else if (score <= SizeConfig.getInstance().altSizeStep4) {
                    threeStarView.setStars(2);
                } else {
                    threeStarView.setStars(3);
                }
            }
        }
    }


    private String resolveAudioUrl(String audioFilePath) {
        if (StringUtils2.isEmpty(audioFilePath)) {
            return "";
        }
        String result = "";
        String baseGrammarLocalPath = baseUrl + FileUtils2.getFileName(audioFilePath);
        if (FileUtils2.fileExists(baseGrammarLocalPath)) {
            result = "file://" + baseGrammarLocalPath;
        }
        return result;
    }

    /**
     * Shows the overlay star and scales it for 1 s, then hides it and switches the old star to the
     * earned icon. X has four keyframes and Y three, so both run over the same second in different
     * steps.
     */
    private void animateStar(ImageView oldStar, ImageView smallStar) {
        smallStar.setVisibility(View.VISIBLE);
        ImageUtils.loadResource(activity, smallStar, R.drawable.star_anmi_icon);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(smallStar, "scaleX", 1.3f, 1.4f, 1.5f, 1.6f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(smallStar, "scaleY", 1.3f, 1.4f, 1.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smallStar.setVisibility(View.GONE);
                ImageUtils.loadResource(activity, oldStar, R.drawable.shine_get_star_icon);
            }
        });
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.start();
    }

    /**
     * First step of the upload chain. curState is the what=4 message built by ChivoxResultCallback
     * and is sent on each path that ends the chain, here or in uploadRecording and uploadScore.
     * Each failure here runs the same reset: send curState, stop the spinner, set idle, send
     * what=1/obj=3 and remove the timeout.
     */
    public void fetchUploadToken(String qiniuFilePathStr,
                          String fileKey,
                          int position,
                          int score,
                          String dubbingText,
                          GifImageView playTapeBtn,
                          SpannableStringBuilder contentText,
                          TextView enText,
                          Message curState,
                          ThreeStarView threeStarView,
                          RecordView tapeBtn,
                          RelativeLayout playRightLayout) {
        ServerApi.prefetchUserUptoken(activity, new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.debug("上报token", "onError");
                LogUtils.debug("7牛token获取失败onError=========", e.getMessage());
                curState.sendToTarget();
                tapeBtn.stopChivoxing();
                idle = true;
                Message succ = Message.obtain(resultHandler, 1);
                succ.obj = 3;
                succ.sendToTarget();
                timeoutHandler.removeMessages(0);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("上报token", "response");
                // 响应中含上传凭证，不写入日志
                LogUtils.debug("7牛token response====", "received");
                Gson gson = new Gson();
                try {
                    LogUtils.debug("7niupth", qiniuFilePathStr);
                    Result result = gson.fromJson(response, Result.class);
                    // The code is read through Gson's Result, and the token from the raw JSON's
                    // data object. A missing data object makes getJSONObject throw and lands in
                    // the catch block, while an empty {} takes the reset path.
                    if (result != null && result.getCode() == 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null && !data.toString().equals("{}")) {
                            String upToken = data.optString("upToken");
                            uploadRecording(upToken,
                                    qiniuFilePathStr,
                                    fileKey,
                                    position,
                                    score,
                                    dubbingText,
                                    playTapeBtn,
                                    contentText,
                                    enText,
                                    curState,
                                    threeStarView,
                                    tapeBtn,
                                    playRightLayout);
                        } else {
                            curState.sendToTarget();
                            tapeBtn.stopChivoxing();
                            idle = true;
                            Message succ = Message.obtain(resultHandler, 1);
                            succ.obj = 3;
                            succ.sendToTarget();
                            timeoutHandler.removeMessages(0);
                        }
                    } else if (result != null && ServerApi.handleErrorCode(
                            (Activity) activity, result.getCode(), result.getMessage(), response)) {
                        // handleErrorCode is called for its own handling of the code; both of its
                        // outcomes end with the same reset.
                        curState.sendToTarget();
                        tapeBtn.stopChivoxing();
                        idle = true;
                        Message succ = Message.obtain(resultHandler, 1);
                        succ.obj = 3;
                        succ.sendToTarget();
                        timeoutHandler.removeMessages(0);
                    } else {
                        curState.sendToTarget();
                        tapeBtn.stopChivoxing();
                        idle = true;
                        Message succ = Message.obtain(resultHandler, 1);
                        succ.obj = 3;
                        succ.sendToTarget();
                        timeoutHandler.removeMessages(0);
                    }
                } catch (Exception e) {//解析失败，肯定也不能继续拿到上传token，上传是失败的
                    curState.sendToTarget();
                    tapeBtn.stopChivoxing();
                    idle = true;
                    Message succ = Message.obtain(resultHandler, 1);
                    succ.obj = 3;
                    succ.sendToTarget();
                    timeoutHandler.removeMessages(0);
                    LogUtils.debug("7牛token获取失败 -- ", "" + e.getMessage());
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                }
            }
        });
    }

    /**
     * Posts what=2 with a UrlBean holding the page text, the local recording path, the group id,
     * the value passed as bookId, and the score. Every caller in this class passes the page's
     * content_id as bookId.
     */
    private void sendUrlMessage(String result,
                                String qiniuFilePathStr,
                                String categoryId,
                                String bookId,
                                String score) {
        UrlBean entity = new UrlBean();
        entity.seteName(result);
        entity.setUrl(qiniuFilePathStr);
        entity.setCateId(categoryId);
        entity.setMaterialId(bookId);
        entity.setScore(score);
        Message msg = resultHandler.obtainMessage();
        msg.what = 2;
        msg.obj = entity;
        resultHandler.sendMessage(msg);
    }

    /**
     * Uploads the local recording with the UploadManager under fileKey without spaces, plus the
     * current time and .wav. On success, the key the server returns goes to uploadScore. On
     * failure, the cycle is reset, a toast is shown, and sendUrlMessage hands the local file to
     * resultHandler.
     */
    private void uploadRecording(String upToken,
                                 String qiniuFilePathStr,
                                 String fileKey,
                                 int position,
                                 int score,
                                 String dubbingText,
                                 GifImageView playTapeBtn,
                                 SpannableStringBuilder contentText,
                                 TextView enText,
                                 Message curState,
                                 ThreeStarView threeStarView,
                                 RecordView tapeBtn,
                                 RelativeLayout playRightLayout) {
        String fileKeyTem = fileKey.replaceAll(" ", "");
        VideoUploadHelper.getInstance();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        UploadManager uploadManager = VideoUploadHelper.getUploadManager();
        uploadManager.put(qiniuFilePathStr, fileKeyTem + VerifyCodeTimer.formatCurrentTime() + ".wav", upToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        LogUtils.debug("头像上传成功", key + ",\r\n " + info + ",\r\n " + res);
                        LogUtils.debug("上报complete", "" + info.isOK());
                        if (info.isOK()) {
                            LogUtils.debug("qiniuFilePathKey", " %%%%%%%%%% " + key);
                            uploadScore(qiniuFilePathStr,
                                    key,
                                    position,
                                    score,
                                    dubbingText,
                                    playTapeBtn,
                                    contentText,
                                    enText,
                                    curState,
                                    threeStarView,
                                    tapeBtn,
                                    playRightLayout);
                        } else {
                            tapeBtn.stopChivoxing();
                            idle = true;
                            Message succ = Message.obtain(resultHandler, 1);
                            succ.obj = 3;
                            succ.sendToTarget();
                            timeoutHandler.removeMessages(0);
                            curState.sendToTarget();
                            CommonBaseApplication.showToast("录音失败，请稍后重试！");
                            sendUrlMessage(pageBeans.get(position).getContent(),
                                    qiniuFilePathStr,
                                    pageBeans.get(position).getGroup_id() + "",
                                    pageBeans.get(position).getContent_id() + "",
                                    score + "");
                        }
                    }
                }, new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null),
                        null, true,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                LogUtils.debug("percent", "================" + percent);
                            }
                        },
                        new UpCancellationSignal() {
                            public boolean isCancelled() {
                                return uploadCancelled;
                            }
                        }));
    }

    /**
     * Last step: reports the uploaded key, the engine JSON and the score for the page's group and
     * content id. Both callbacks first reset the cycle. Only a response with code "0" and a
     * non-empty dubbing_audio updates the page; every other outcome passes the local file to
     * sendUrlMessage.
     */
    private void uploadScore(String qiniuFilePathStr,
                     String qiniuFilePathKey,
                     int position,
                     int score,
                     String dubbingText,
                     GifImageView playTapeBtn,
                     SpannableStringBuilder contentText,
                     TextView enText,
                     Message curState,
                     ThreeStarView threeStarView,
                     RecordView tapeBtn,
                     RelativeLayout playRightLayout) {
        String categoryId = pageBeans.get(position).getGroup_id() + "";
        int contentId = pageBeans.get(position).getContent_id();
        ServerApi.addPicbookDubbing(activity, categoryId, contentId + "", qiniuFilePathKey,
                dubbingText, score + "", new ResponseCallback2() {
                    @Override
                    public void onError(Call httpCall, Exception e) {
                        LogUtils.log("上报onError");
                        tapeBtn.stopChivoxing();
                        idle = true;
                        Message succ = Message.obtain(resultHandler, 1);
                        succ.obj = 3;
                        succ.sendToTarget();
                        timeoutHandler.removeMessages(0);
                        curState.sendToTarget();
                        LogUtils.debug("responseEX", "================" + e.getMessage());
                        CommonBaseApplication.showToast("添加录音失败！");

                        sendUrlMessage(pageBeans.get(position).getContent(),
                                qiniuFilePathStr,
                                pageBeans.get(position).getGroup_id() + "",
                                pageBeans.get(position).getContent_id() + "",
                                score + "");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.log("上报onResponse");
                        tapeBtn.stopChivoxing();
                        idle = true;
                        // Read before the bean is updated below, so arg1 is 1 only when the page
                        // already had a saved dubbing before this recording.
                        String dubbing_audio = pageBeans.get(position).getDubbing_audio();
                        Message succ = Message.obtain(resultHandler, 1);
                        succ.obj = 2;
                        succ.arg1 = StringUtils2.isEmpty(dubbing_audio) ? 0 : 1;
                        succ.sendToTarget();
                        timeoutHandler.removeMessages(0);

                        // On this path curState goes out after the what=1 message, whereas
                        // fetchUploadToken's failure paths send it first.
                        curState.sendToTarget();
                        LogUtils.debug("response", "================" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            jsonObject.optString("message");
                            LogUtils.debug("上报onResponse2", (code.equals("0")) + "");
                            if (code.equals("0")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String uploadedAudio = data.optString("dubbing_audio");
                                LogUtils.debug("上报onResponse3", (!StringUtils2.isEmpty(uploadedAudio)) + "");
                                // Success: the stars animate, the text gets the engine's coloured
                                // version, and the right button is enabled.
                                if (!StringUtils2.isEmpty(uploadedAudio)) {

                                    showStarRating(true, score, threeStarView);
                                    enText.setText(contentText);
                                    playRightLayout.setAlpha(1);
                                    setPlayingAnimation(playTapeBtn, false);
                                    LogUtils.debug("上报onResponse4", !StringUtils2.isEmpty(pageBeans.get(position).getDubbing_audio()) + "");
                                    // Still empty here means this is the page's first saved
                                    // dubbing; obj is the 1-based page number.
                                    if(StringUtils2.isEmpty(pageBeans.get(position).getDubbing_audio())){
                                        Message succMessageStar = Message.obtain(resultHandler, 7);
                                        succMessageStar.obj = position+1;
                                        succMessageStar.sendToTarget();
                                    }

                                    // Updating the bean makes later binds and the right button use
                                    // the new dubbing, JSON and score.
                                    pageBeans.get(position).setDubbing_audio(uploadedAudio);
                                    pageBeans.get(position).setDubbing_text(dubbingText);
                                    pageBeans.get(position).setScore(score);
                                    if (scoreListener != null) {
                                        scoreListener.onEvent(position, uploadedAudio, contentId, score);
                                    }
                                    // The copy downloaded under baseUrl is what resolveAudioUrl
                                    // prefers for later playback.
                                    FileDownloader.getInstance().downloadFile(uploadedAudio, baseUrl);
                                    // Only the last page triggers the average, after a 2 s delay
                                    // behind a wait dialog.
                                    if(pageBeans.size()==position+1){
                                        if (!(activity == null || activity.isFinishing())) {
                                            activity._isVisible=true;
                                            activity.showWaitDialog("配音完成，请稍后...");
                                        }
                                        // 最后一页配音完成后计算平均分
                                        starHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Averages over pages with text only. Example:
                                                // scores 80, 90 and 70 on three text pages plus one
                                                // empty page give 240 / 3 = 80. With no text pages,
                                                // the divisor falls back to the page count and the
                                                // sum stays 0.
                                                if(pageBeans.size()==position+1) {
                                                    float scoreSum = 0f;
                                                    int audioNum = 0;
                                                    for (int i = 0; i < pageBeans.size(); i++) {
                                                        PictureBookBean bean = pageBeans.get(i);
                                                        if (!StringUtils2.isEmpty(bean.getContent())) {
                                                            audioNum++;
                                                            scoreSum += bean.getScore();
                                                        }
                                                    }
                                                    if(audioNum==0){
                                                        audioNum=pageBeans.size();
                                                    }
                                                    Message succMessage;
                                                    succMessage = Message.obtain(resultHandler, 6);
                                                    succMessage.obj = scoreSum / audioNum;
                                                    succMessage.sendToTarget();
                                                }
                                                // Runs whether or not the average was sent, so the
                                                // dialog opened above is always hidden.
                                                if (!(activity == null || activity.isFinishing())) {
                                                    activity.hideWaitDialog();
                                                }
                                            }
                                        },2000);
                                    }

                                } else {
                                    sendUrlMessage(pageBeans.get(position).getContent(),
                                            qiniuFilePathStr,
                                            pageBeans.get(position).getGroup_id() + "",
                                            pageBeans.get(position).getContent_id() + "",
                                            score + "");
                                }
                            } else {
                                sendUrlMessage(pageBeans.get(position).getContent(),
                                        qiniuFilePathStr,
                                        pageBeans.get(position).getGroup_id() + "",
                                        pageBeans.get(position).getContent_id() + "",
                                        score + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sendUrlMessage(pageBeans.get(position).getContent(),
                                    qiniuFilePathStr,
                                    pageBeans.get(position).getGroup_id() + "",
                                    pageBeans.get(position).getContent_id() + "",
                                    score + "");
                        }
                    }
                });
    }

    /**
     * voiceAnimation holds only the most recently started animation. Stopping on any button stops
     * that one, while the given button always gets the static icon.
     */
    void setPlayingAnimation(GifImageView playView, boolean isPlaying) {
        if (isPlaying) {
            playView.setImageResource(R.drawable.bl_play_voic_anim);
            voiceAnimation = (AnimationDrawable) playView.getDrawable();
            voiceAnimation.start();
        } else {
            playView.setImageResource(R.drawable.ico_play_word_nor);
            if (voiceAnimation != null && voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }
        }
    }

    /**
     * Glide decodes as GIF or bitmap as asked, shows the placeholder while loading and on error,
     * and caches on disk with DiskCacheStrategy.ALL.
     */
    private void loadImage(String url, ImageView v, boolean isGif) {
        if (isGif) {
            Glide.with(BaseApplication.appContext)
                    .load(url)
                    .asGif()
                    .error(R.drawable.picture_book_seat_icon)
                    .placeholder(R.drawable.picture_book_seat_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(v);
        } else {
            Glide.with(BaseApplication.appContext)
                    .load(url)
                    .asBitmap()
                    .error(R.drawable.picture_book_seat_icon)
                    .placeholder(R.drawable.picture_book_seat_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(v);
        }

    }

}
