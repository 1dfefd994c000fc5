/*
 * Builds each page of a picture-book dubbing ViewPager and drives its original-audio playback,
 * dubbing playback, recording upload and scoring. instantiateItem binds a page's images, text and
 * stars, creates one-element state arrays shared by the page's play listeners and its
 * RecordClickListener, and wires up the buttons. A scored recording then passes through
 * fetchUploadToken, uploadRecording and submitDubbing, which write the dubbing back into the
 * page's PictureBookBean and refresh its stars and text. Outcomes reach the hosting activity only
 * as numbered messages on parentHandler, and the adapter-wide canRecord flag gates new recordings
 * on every page.
 */
package com.garvafen.app.newstudy.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PictureBookBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.UrlBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.chivox.util.ChivoxResultFormatter;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.newstudy.NewPictureBooksTapeActivity;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.pageview.PlaybackListener;
import com.garvafen.app.util.DteTextView;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.util.VerifyCodeTimer;
import com.garvafen.app.util.VideoUploadHelper;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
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
import app.config.SizeConfig;
import app.tracking.FileUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chivox.core.CoreType;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Page views are supplied by the caller and reused as they are; this adapter never inflates views
 * itself.
 */
public class PictureBookPagerAdapter extends PagerAdapter {
    /**
     * The activity supplies the UI thread, resources, cache directory and wait dialog, and is
     * passed on to the engine, permission and server helpers.
     */
    NewPictureBooksTapeActivity activity;
    private List<View> pageViews;
    /**
     * Holds one bean per page, indexed by ViewPager position. submitDubbing writes the saved
     * dubbing audio, text and score back into it.
     */
    List<PictureBookBean> pictureBooks;
    private String bookId;
    /**
     * Local directory where saved dubbings are downloaded. resolveAudioUrl looks for them here by
     * file name.
     */
    private String baseUrl = AppContext.getInstance().tapePicBooksDir;
    /**
     * Prefixed to both the page image names and the original audio names.
     */
    private String imageBaseUrl;
    /**
     * Receives every status message this package sends, distinguished by what 0, 1, 2, 4, 5, 6 or
     * 7 and by obj.
     */
    Handler parentHandler;

    private int currentIndex;
    /**
     * Only the most recently started animation is kept, so a stop call stops that one, whichever
     * view it runs on.
     */
    private AnimationDrawable speakingAnimation;
    private int recordStatus;
    /**
     * One recorder serves all pages. Its output directory is reset in every instantiateItem call,
     * so it points at the most recently instantiated page's directory.
     */
    AudioRecorder2 audioRecorder;
    /**
     * Shared by all pages. RecordClickListener clears it when a recording starts, and the result,
     * failure and timeout paths set it back to true.
     */
    boolean canRecord = true;        //是否可以点击录音
    /**
     * Polled by the upload's cancellation signal and reset to false whenever a recording starts.
     */
    boolean cancelUpload = false;        //是否取消七牛上传
    private EventCallback saveListener;
    /**
     * Set per page in instantiateItem: 38 for content_attr 2 and 90 for 3. Any other attribute
     * keeps the value left by the previous page.
     */
    int recordDuration = 38;
    /**
     * The page whose original audio is playing. The playback listener reads its audio list to
     * decide whether more clips remain.
     */
    private int playPosition;


    public PictureBookPagerAdapter(NewPictureBooksTapeActivity activity, List<View> pageViews, List<PictureBookBean> pictureBooks, String bookId, Handler parentHandler, String imageBaseUrl) {
        this.activity = activity;
        this.pageViews = pageViews;
        this.pictureBooks = pictureBooks;
        this.bookId = bookId;
        this.parentHandler = parentHandler;
        this.imageBaseUrl = imageBaseUrl;
        this.audioRecorder = new AudioRecorder2();
        // The cap of 60 * 1000 = 60000 is set once, for every page.
        audioRecorder.setMaxDuration(60 * 1000);
    }

    /**
     * Removes pageViews.get(position), the same view instantiateItem added for that position, so
     * the list order must stay fixed while pages are attached.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    /**
     * The page count is the smaller of the two list sizes. For example, 10 beans and 8 views give
     * 8 pages.
     */
    @Override
    public int getCount() {
        if (pictureBooks.size() >= pageViews.size()) {
            return pageViews.size();
        } else {
            return pictureBooks.size();
        }
    }


    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Shared with RecordCountdownRunnable, which counts it up each second, and with the stop tap,
     * which pushes it past the limit.
     */
    int countdownSeconds = 0;           //录音倒计时秒
    /**
     * The record button of whichever page last started playback. The completion listeners restore
     * its drawable, even when another page is now shown.
     */
    private RecordView currentRecordView;

    /**
     * Binds the view at pageViews[position] to pictureBooks[position] and adds it to the
     * container. Each call creates new state arrays and listeners for that view, so a page rebuilt
     * after destroyItem starts idle.
     */
    @Override
    public Object instantiateItem(View container, final int position) {

        LogUtils.log("test112233", position + "__" + pictureBooks.size());

        // pageViews must have an entry for every position up to getCount.
        View pageView = pageViews.get(position);
        ImageView pageOneImg = (ImageView) pageView.findViewById(R.id.page_one_img);
        ImageView pageTwoImg = (ImageView) pageView.findViewById(R.id.page_two_img);
        TextView playLeftTv = (TextView) pageView.findViewById(R.id.play_left_tv);
        TextView playRightTv = (TextView) pageView.findViewById(R.id.play_right_tv);

        TypefaceManager.getInstance(activity).applyTypeface(playLeftTv);
        TypefaceManager.getInstance(activity).applyTypeface(playRightTv);

        DteTextView enNameTv = (DteTextView) pageView.findViewById(R.id.en_name_tv);
        enNameTv.setListener(new BackResultCallback() {
            @Override
            public void OnBackResult(Object s) {
                LogUtils.log("OnBackResult===", "s===" + s);
                // Code 4 from the text view goes straight to the parent; any other code tells the
                // parent handler whether a left swipe is allowed. Swiping is blocked only when
                // the page has content but no dubbing yet.
                if ((int) s == 4) {
                    Message.obtain(parentHandler, 4).sendToTarget();
                } else {
                    // The bean is looked up on each callback through the captured position, so
                    // later dubbing saves are reflected here.
                    String dubbing_audioStr = pictureBooks.get(position).getDubbing_audio();
                    String audioNum = pictureBooks.get(position).getContent();
                    LogUtils.log("audioNum", "############# " + audioNum);
                    LogUtils.log("dubbingAudioStr", "############# " + dubbing_audioStr);
                    if (!StringUtils2.isEmpty(audioNum) && StringUtils2.isEmpty(dubbing_audioStr)) {
                        LogUtils.log("audioNum", "############# 发送消息，不允许左滑动");

                        Message.obtain(parentHandler, 5).sendToTarget();
                    } else {
                        LogUtils.log("audioNum", "############# 发送消息，允许左滑动");
                        Message.obtain(parentHandler, 4).sendToTarget();
                    }

                }
            }

            @Override
            public void OnBackResult(Object s, Object s2, Object s3, Object s4) {

            }
        });
        ImageView starOneImg = (ImageView) pageView.findViewById(R.id.star_one_img);
        ImageView starTwoImg = (ImageView) pageView.findViewById(R.id.star_two_img);
        ImageView starThreeImg = (ImageView) pageView.findViewById(R.id.star_three_img);

        RecordView tapeBtn = (RecordView) pageView.findViewById(R.id.tape_btn);
        GifImageView playTapeBtn = (GifImageView) pageView.findViewById(R.id.play_tape_btn);
        GifImageView playPicbookBtn = (GifImageView) pageView.findViewById(R.id.play_picbook_btn);
        ThreeStarView threeStarView = (ThreeStarView) pageView.findViewById(R.id.three_star_view);

        RelativeLayout playLeftLayout = (RelativeLayout) pageView.findViewById(R.id.play_left_layout);
        RelativeLayout playRightLayout = (RelativeLayout) pageView.findViewById(R.id.play_right_layout);

        LogUtils.log("playrightimgs22", position + playPicbookBtn.toString());

        //设置字体
        TypefaceManager.getInstance(activity).applyTypeface(enNameTv);

        threeStarView.setTwoStarMarginTop(11);

        int star_one_left_margin = 43;  //存在中间，星星距离中线的距离
        int star_end_space = 20;            //应该留有的左右间距
        int star_two_right_margin = 26;

        RelativeLayout.LayoutParams playLeftLayoutParams = (RelativeLayout.LayoutParams) playLeftLayout.getLayoutParams();
        RelativeLayout.LayoutParams playRightLayoutParams = (RelativeLayout.LayoutParams) playRightLayout.getLayoutParams();
        RelativeLayout.LayoutParams threeStarViewLayoutParams = (RelativeLayout.LayoutParams) threeStarView.getLayoutParams();
        // If dp2px yields 74, 36, 96 and 20 px, a 720 px wide screen gives 360 - 37 - 36 - 96 =
        // 191, which is at least 20, so the centered branch runs. Only a width below 378 px
        // switches to edge pinning.
        int oneStarWidth = StringUtils2.dp2px(BaseApplication.appContext, 74);
        int middleGap = StringUtils2.dp2px(BaseApplication.appContext, 36);
        int threeStarWith = StringUtils2.dp2px(BaseApplication.appContext, 96);
        int starGap = StringUtils2.dp2px(BaseApplication.appContext, star_end_space);
        int starTwoRightGap = StringUtils2.dp2px(BaseApplication.appContext, star_two_right_margin);
        int starTwoLeftGap = StringUtils2.dp2px(BaseApplication.appContext, star_one_left_margin);

        // realScreenWidth is treated here as a pixel width. Half of it, minus half a star, the middle
        // gap and the three-star width, must leave at least starGap. Otherwise the controls are
        // pinned to the parent edges and no longer centered around middle_view.
        if (CommonBaseApplication.realScreenWidth / 2 - oneStarWidth / 2 - middleGap - threeStarWith < starGap) {
            //左右宽度不够
            playLeftLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
            // Passing 0 as the anchor removes the earlier LEFT_OF rule, so the parent-edge
            // alignment takes effect.
            playLeftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            playLeftLayoutParams.setMargins(starGap, 0, 0, 0);
            playRightLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            playRightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playRightLayoutParams.rightMargin = starGap;
            playRightLayoutParams.setMargins(0, 0, starGap, 0);

            threeStarViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            threeStarViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            threeStarViewLayoutParams.setMargins(0, 0, starTwoRightGap, 0);

        } else {
            playLeftLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.middle_view);
            playLeftLayoutParams.setMargins(0, 0, middleGap, 0);
            playRightLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.middle_view);
            playRightLayoutParams.setMargins(middleGap, 0, 0, 0);

            threeStarViewLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.middle_view);
            threeStarViewLayoutParams.setMargins(starTwoLeftGap, 0, 0, 0);

        }


        // These adapter-wide fields are reset whenever any page is instantiated, not just when the
        // visible page changes.
        countdownSeconds = 0;
        recordStatus = 0;
        canRecord = true;
        cancelUpload = false;

        AudioNameUtils.md5(pictureBooks.get(position).getContent());
        // fileKey is built from the logged-in student id and the book id. It is both the
        // recorder's output subdirectory and the key prefix the engine and the upload receive.
        String userInfo = AppContext.getInstance().getLoginUser().getStudent_id() + "";
        String fileKey = "upload/coursepicbook/" + userInfo + "/" + bookId + "/abcdefg";
        LogUtils.log("fileKey====" + fileKey);

        // One-element arrays let the anonymous listeners below and RecordClickListener change
        // shared page state, since Java lambdas and inner classes capture only effectively final
        // locals. stage is 1 when idle, 2 while original audio plays and 3 while recording.
        // dubbingState is 1 when idle and 2 while the saved dubbing plays.
        boolean[] recordAllowed = {true};
        boolean[] recordIdle = {true};
        boolean[] originalIdle = {true};
        // Besides the playback feedback, it is the index of the next original clip to play.
        int[] playCount = {0};      //原音播放音频的反馈
        int[] stage = {1};
        int[] dubbingState = {1};                        //配音状态
        int[] clickStates = {1};
        // Written with the recorded file path when a result is scored.
        String[] recordedUrl = {""};

        String dirPath = activity.getCacheDir() + "/" + fileKey;
        audioRecorder.setOutputDir(dirPath);

        enNameTv.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Each page needs at least two image names, because indexes 0 and 1 are read without a
        // size check.
        String imageOneFileName = pictureBooks.get(position).getImages().get(0);
        String fileViewPathOne = imageBaseUrl + imageOneFileName;
        // A .gif suffix selects animated decoding in loadImage; any other name is decoded as a
        // bitmap.
        if (fileViewPathOne.endsWith(".gif")) {
            loadImage(fileViewPathOne, pageOneImg, true);
        } else {
            loadImage(fileViewPathOne, pageOneImg, false);
        }
        String imageTwoFileName = pictureBooks.get(position).getImages().get(1);
        String fileViewPathTwo = imageBaseUrl + imageTwoFileName;
        if (fileViewPathTwo.endsWith(".gif")) {
            loadImage(fileViewPathTwo, pageTwoImg, true);
        } else {
            loadImage(fileViewPathTwo, pageTwoImg, false);
        }
        // dubbing_text holds the stored recognition JSON that ChivoxResultFormatter turns into
        // colored text.
        String dubbing_text = pictureBooks.get(position).getDubbing_text();
        String dubbing_audioStr = pictureBooks.get(position).getDubbing_audio();  //配音的语音
        String content = pictureBooks.get(position).getContent();


        List<String> audios = pictureBooks.get(position).getAudios();            //原音文件
        if (pictureBooks.get(position).getContent_attr() == 2) {
            recordDuration = 38;
        } else if (pictureBooks.get(position).getContent_attr() == 3) {
            recordDuration = 90;
        }


        // With no text, the page takes no dubbing. The original-audio button is active only if
        // audios exist, the dubbing button is dimmed and the record button shows its disabled
        // drawable.
        if (StringUtils2.isEmpty(content)) {
            //不允许配音
            LogUtils.log("aabbccee234", "__" + recordIdle[0]);


            if (audios != null && audios.size() > 0) {
                playLeftLayout.setAlpha(1.0f);
            } else {
                playLeftLayout.setAlpha(0.5f);
            }
            playRightLayout.setAlpha(0.5f);

            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));


        } else {
            playLeftLayout.setAlpha(1.0f);
            setPlayingAnimation(playPicbookBtn, false);
            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));

            LogUtils.log("testdubbindaudiostr", dubbing_audioStr);
            // Not yet dubbed: all three stars show the unearned icon, the plain text is shown and
            // the dubbing button is dimmed.
            if (StringUtils2.isEmpty(dubbing_audioStr)) {
                //未配音
                ImageUtils.setImageResource(activity, starOneImg, R.drawable.shine_lose_star_icon);
                ImageUtils.setImageResource(activity, starTwoImg, R.drawable.shine_lose_star_icon);
                ImageUtils.setImageResource(activity, starThreeImg, R.drawable.shine_lose_star_icon);

                String audioNumStr = pictureBooks.get(position).getContent();
                enNameTv.setText(audioNumStr);
                playRightLayout.setAlpha(0.5f);
            } else {
                //已经配音
                try {

                    // Already dubbed: the stored score sets the stars without animation, and the
                    // stored JSON is formatted with the core type picked by content_attr 1, 2 or
                    // 3. Any other attribute, or a parse failure caught below, leaves the text
                    // view as it was.
                    int score = pictureBooks.get(position).getScore();
                    int content_attr = pictureBooks.get(position).getContent_attr();
                    showStars(false, score, threeStarView);
                    JSONArray jsonArray = new JSONArray(dubbing_text);
                    LogUtils.log("test_pic_exception1", dubbing_text);
                    if (content_attr == 1) {
                        enNameTv.setText(ChivoxResultFormatter.format(jsonArray, pictureBooks.get(position).getContent(), CoreType.en_word_score, SizeConfig.getInstance().altSizeStep2));
                    } else if (content_attr == 2) {
                        enNameTv.setText(ChivoxResultFormatter.format(jsonArray, pictureBooks.get(position).getContent(), CoreType.en_sent_score, SizeConfig.getInstance().altSizeStep2));
                    } else if (content_attr == 3) {
                        enNameTv.setText(ChivoxResultFormatter.format(jsonArray, pictureBooks.get(position).getContent(), CoreType.en_pred_score, SizeConfig.getInstance().altSizeStep2));
                    }

                    playRightLayout.setAlpha(1.0f);
                    setPlayingAnimation(playTapeBtn, false);
                } catch (Exception e) {
                    LogUtils.log("test_pic_exception2", e.toString());
                    e.printStackTrace();
                }


            }
        }

        GifImageView finalPlayTapeBtn = playTapeBtn;
        RelativeLayout finalPlayRightLayout = playRightLayout;
        GifImageView finalPlayPicbookBtn = playPicbookBtn;
        // Handles the end of saved-dubbing playback. It returns dubbingState to 1, restores both
        // play buttons and the record button image, and sets originalIdle so recording and
        // original playback are allowed again.
        MediaPlayerListener mediaPlayerListener = new MediaPlayerListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onCompletion() {
                dubbingState[0] = 1;
                if (finalPlayRightLayout != null) {
                    finalPlayRightLayout.setAlpha(1.0f);
                    setPlayingAnimation(finalPlayTapeBtn, false);
                }
                playLeftLayout.setAlpha(1.0f);
                setPlayingAnimation(finalPlayPicbookBtn, false);

                if (currentRecordView != null) {
                    currentRecordView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                }
                originalIdle[0] = true;
            }

            @Override
            public void onPlayProgress(int timeInMilliseconds) {

            }
        };


        RelativeLayout finalPlayLeftLayout = playLeftLayout;

        RelativeLayout finalPlayRightLayout1 = playRightLayout;

        GifImageView finalPlayTapeBtn1 = playTapeBtn;
        RelativeLayout finalPlayLeftLayout1 = playLeftLayout;
        GifImageView finalPlayPicbookBtn1 = playPicbookBtn;

        //原音播放完成回调
        PlaybackListener playbackListener = new PlaybackListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public void onPlayProgress(int timeInMilliseconds) {
            }

            // Chains the page's original clips: each completion advances playCount and plays the
            // next clip, until the last clip has played or setStopPlayback(true) was called.
            @Override
            public void onCompletion() {
                LogUtils.log("aabbccee", "123__" + playCount[0] + "___" + playPosition + "__" + pictureBooks.get(playPosition).getAudios().size() + stopPlayback);

                playCount[0]++;
                // With 3 clips, the first two completions move playCount to 1 and 2 and play those
                // clips. The third makes it 3, which is at least 3, so playback ends and playCount
                // returns to 0. stopPlayback is cleared here, so it cuts short only one sequence.
                if (pictureBooks.get(position).getAudios() == null || playCount[0] >= pictureBooks.get(playPosition).getAudios().size() || stopPlayback) {
                    stopPlayback = false;
                    setPlayingAnimation(finalPlayPicbookBtn1, false);

                    if (!StringUtils2.isEmpty(content)) {
                        if (StringUtils2.isEmpty(pictureBooks.get(playPosition).getDubbing_audio())) {
                            finalPlayRightLayout1.setAlpha(0.5f);
                        } else {
                            finalPlayRightLayout1.setAlpha(1.0f);
                            setPlayingAnimation(finalPlayTapeBtn1, false);
                        }
                        // currentRecordView was set when this playback started, and gets its
                        // normal record drawable back.
                        currentRecordView.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                    }

                    // recordIdle true and stage 1 let the record and dubbing buttons work again.
                    recordIdle[0] = true;
                    stage[0] = 1;
                    playCount[0] = 0;
                } else {
                    playOriginalAudio(playCount[0], playPosition, this);
                }
            }
        };


        // The record button's listener receives the very same arrays and views, so its changes are
        // seen by the play listeners here.
        tapeBtn.setOnClickListener(new RecordClickListener(
                this,
                content,
                recordAllowed,
                recordIdle,
                originalIdle,
                clickStates,
                playLeftLayout,
                playRightLayout,
                tapeBtn,
                stage,
                playPicbookBtn,
                playTapeBtn,
                position,
                fileKey,
                recordedUrl,
                enNameTv,
                threeStarView));

        // Plays or stops this page's saved dubbing. It acts only when no original audio is
        // playing, no recording is in progress and the page has a saved dubbing.
        playRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fast repeated taps on the same view id are ignored.
                if (ClickUtils.isFastClick(v.getId())) return;

                LogUtils.log("testcomplete", recordAllowed[0] + "++" + recordIdle[0]);
                if (recordIdle[0] && recordAllowed[0] && !StringUtils2.isEmpty(pictureBooks.get(position).getDubbing_audio())) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络");
                    } else {
                        String logDesc = "播放录音";

                        // dubbingState goes from 1 to 2 on play and from 2 to 1 on stop.
                        // originalIdle is cleared while the dubbing plays, which blocks the record
                        // and original-audio buttons.
                        if (dubbingState[0] == 1) {
                            dubbingState[0] = 2;
                            originalIdle[0] = false;
                            String worldUrl = pictureBooks.get(position).getDubbing_audio();

                            String audioUrl = resolveAudioUrl(worldUrl);

                            LogUtils.log("worldUrl", " ===&&===1 " + worldUrl);
                            if (!StringUtils2.isEmpty(audioUrl)) {
                                worldUrl = audioUrl;
                            }


                            LogUtils.log("worldUrl", " ===&&===2 " + worldUrl);
                            if (!StringUtils2.isEmpty(worldUrl)) {
                                finalPlayRightLayout.setAlpha(1.0f);
                                setPlayingAnimation(finalPlayTapeBtn, true);
                                playLeftLayout.setAlpha(0.5f);
                                tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));
                                // Recorded so that mediaPlayerListener restores this button when
                                // playback completes.
                                currentRecordView = tapeBtn;
                                AudioPlayer.getInstance().playUrlWithListener(worldUrl, null, 0, mediaPlayerListener);
                            }


                        } else if (dubbingState[0] == 2) {
                            logDesc = "停止播放录音";
                            recordStatus = 30001;
                            AudioPlayer.getInstance().stop();
                            dubbingState[0] = 1;
                            finalPlayRightLayout.setAlpha(1.0f);
                            setPlayingAnimation(finalPlayTapeBtn, false);
                            playLeftLayout.setAlpha(1.0f);
                            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_nor));
                            originalIdle[0] = true;
                            // Stopping by hand sends message 1 with obj 1, whereas natural
                            // completion sends nothing.
                            Message message = Message.obtain(parentHandler, 1);
                            message.obj = 1;
                            message.sendToTarget();
                        }

                        // Every start or stop tap is logged to the server with the page's content
                        // id and text.
                        ServerApi.saveUploadTokens("59", "1", logDesc + "(" + pictureBooks.get(position).getContent_id() + "-" + pictureBooks.get(position).getContent() + ")");
                    }
                }


            }
        });
        // The position is stored in the tag and read back on click as the playback position.
        playLeftLayout.setTag(position);
        // Plays or stops the page's original audio. It needs network, at least one clip, no
        // dubbing playback and no recording in progress.
        playLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtils.isFastClick(view.getId())) return;

                if (!NetworkUtils.isNetworkConnected()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络");
                } else {
                    if (audios == null || audios.size() == 0) {
                        return;
                    }
                    int positions = (int) view.getTag();


                    if (originalIdle[0] && recordAllowed[0]) {
                        String logDesc = "播放原音";
                        // From stage 1, playback starts at playCount, which is 0 after a completed
                        // sequence. recordIdle false blocks the record and dubbing buttons until
                        // the sequence ends or is stopped.
                        if (stage[0] == 1) {
                            setPlayingAnimation(playPicbookBtn, true);
                            finalPlayRightLayout1.setAlpha(0.5f);
                            tapeBtn.stopRecord(true);
                            tapeBtn.setRecordImageDrawable(activity.getResources().getDrawable(R.drawable.ico_record_tape_non));

                            // playPosition is adapter-wide and read by the playback listener on
                            // each completion.
                            playPosition = positions;       //记录当前的viewpager 的position位置
                            currentRecordView = tapeBtn;
                            playOriginalAudio(playCount[0], positions, playbackListener);
                            recordIdle[0] = false;
                            LogUtils.log("aabbccee234567", "__" + recordIdle[0]);

                            stage[0] = 2;
                        } else if (stage[0] == 2) {
                            // From stage 2, the player is stopped and the buttons restored. The
                            // dubbing button stays dimmed when the page has text but no saved
                            // dubbing.
                            logDesc = "停止播放原音";
                            finalPlayLeftLayout.setAlpha(1.0f);
                            setPlayingAnimation(finalPlayPicbookBtn, false);

                            if (!StringUtils2.isEmpty(content)) {
                                if (StringUtils2.isEmpty(pictureBooks.get(positions).getDubbing_audio())) {
                                    finalPlayRightLayout.setAlpha(0.5f);
                                } else {
                                    finalPlayRightLayout.setAlpha(1.0f);
                                    setPlayingAnimation(finalPlayTapeBtn1, false);
                                }
                                tapeBtn.stopRecord(true);
                            }

                            // This is the picture-book AudioPlayer that plays original clips, a
                            // separate player from the one used for dubbings.
                            com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).stop();
                            recordIdle[0] = true;
                            stage[0] = 1;
                        }
                        ServerApi.saveUploadTokens("59", "3", logDesc + "(" + pictureBooks.get(position).getContent_id() + "-" + pictureBooks.get(position).getContent() + ")");

                    }

                }
            }
        });


        ((ViewPager) container).addView(pageView);
        // The view is both the page and its key, matching isViewFromObject.
        return pageView;
    }


    /**
     * Uploads the local recording at qiniuFilePath with the given token. The storage key is
     * imgName with spaces removed, followed by the formatted current time and ".wav"; for example,
     * "a b/c" becomes "ab/c" plus the time and ".wav". A successful upload continues to
     * submitDubbing with the key the storage service returns. A failed one resets the controls,
     * sends mesg, shows a toast and passes the local file to the parent through sendUrlResult.
     */
    private void uploadRecording(String upToken, final String qiniuFilePath, final String imgName, final int position, final int score, final String dubbingText, final GifImageView playTapeBtn, final SpannableStringBuilder builder, final TextView studyCurrentTextView, final Message mesg, ThreeStarView threeStarView, RecordView recordView, RelativeLayout finalPlayRightLayout3) {
        String imgsData = imgName.replaceAll(" ", "");

        String imgPath = imgsData + VerifyCodeTimer.formatCurrentTime() + ".wav";
        VideoUploadHelper.getInstance();
        VideoUploadHelper.getUploadManager().put(qiniuFilePath, imgPath, upToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        LogUtils.log("头像上传成功", key + ",\r\n " + info + ",\r\n " + res);
                        // A failed or cancelled upload is reported here as a non-OK info, so it
                        // takes the failure branch.
                        if (info.isOK()) {
                            LogUtils.log("qiniuFilePathKey", " %%%%%%%%%% " + key);
                            // The key from the upload response, not the locally built name, is
                            // what the server stores.
                            submitDubbing(qiniuFilePath, key, position, score, dubbingText, playTapeBtn, builder, studyCurrentTextView, mesg, threeStarView, recordView, finalPlayRightLayout3);

                        } else {
                            recordView.stopChivoxing();
                            canRecord = true;
                            Message message = Message.obtain(parentHandler, 1);
                            message.obj = 3;
                            message.sendToTarget();
                            recordHandler.removeMessages(0);
                            mesg.sendToTarget();
                            CommonBaseApplication.showShortBottomToast("录音失败，请稍后重试！");
                            // Hands the local file path and page data to the parent as message 2.
                            sendUrlResult(pictureBooks.get(position).getContent(), qiniuFilePath, pictureBooks.get(position).getGroup_id() + "", pictureBooks.get(position).getContent_id() + "", score + "");
                        }
                    }
                },
                new UploadOptions(VideoUploadHelper.buildUploadParams("", "", null), null, true,
                        new UpProgressHandler() {
                            // Progress is only logged.
                            public void progress(String key, double percent) {
                                LogUtils.log("percent", "================" + percent);
                            }
                        }, new UpCancellationSignal() {
                    // Polled during the upload. Setting cancelUpload to true stops it, and
                    // RecordClickListener sets it back to false on the next start.
                    public boolean isCancelled() {
                        return cancelUpload;
                    }
                }));
    }

    /**
     * Saves the uploaded key, recognition JSON and score for this page on the server. Both
     * callbacks stop the evaluating state, re-enable recording, cancel the 10-second fallback and
     * send mesg. onError sends message 1 with obj 3 and hands the local file to sendUrlResult.
     * onResponse sends message 1 with obj 2, then applies the result only when the reply is valid.
     */
    private void submitDubbing(final String qiniuFilePath, final String qiniuFilePathKey, final int position, final int score, final String dubbingTextStr, final GifImageView playTapeBtn, final SpannableStringBuilder builder, final TextView studyCurrentTextView, final Message mesg, final ThreeStarView threeStarView, final RecordView recordView, final RelativeLayout finalPlayRightLayout3) {
        String picbook_group_id = pictureBooks.get(position).getGroup_id() + "";
        int picbook_content_id = pictureBooks.get(position).getContent_id();
        ServerApi.studyPicbookAddDubbing(activity, picbook_group_id, picbook_content_id + "", qiniuFilePathKey, dubbingTextStr, score + "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                recordView.stopChivoxing();
                canRecord = true;
                Message message = Message.obtain(parentHandler, 1);
                message.obj = 3;
                message.sendToTarget();
                recordHandler.removeMessages(0);
                mesg.sendToTarget();
                LogUtils.log("responseEX", "================" + e.getMessage());
                CommonBaseApplication.showShortBottomToast("添加录音失败！");
                sendUrlResult(pictureBooks.get(position).getContent(), qiniuFilePath, pictureBooks.get(position).getGroup_id() + "", pictureBooks.get(position).getContent_id() + "", score + "");

            }

            @Override
            public void onResponse(String response) {

                recordView.stopChivoxing();
                canRecord = true;
                String oldUrl = pictureBooks.get(position).getDubbing_audio();

                Message message = Message.obtain(parentHandler, 1);
                message.obj = 2;
                // Computed before the bean is updated below: arg1 is 1 if the page already had a
                // saved dubbing before this save, and 0 otherwise.
                message.arg1 = !StringUtils2.isEmpty(oldUrl) ? 1 : 0;
                message.sendToTarget();
                recordHandler.removeMessages(0);
                mesg.sendToTarget();
                LogUtils.log("response_配音入库", "================" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.optString("code");
                    String message2 = object.optString("message");

                    // Only code "0" together with a non-empty data.dubbing_audio counts as saved.
                    // Any other reply, or a JSON error, passes the local file to sendUrlResult
                    // instead.
                    if (code.equals("0")) {

                        JSONObject data = object.getJSONObject("data");
                        String dubbing_audio = data.optString("dubbing_audio");
                        if (!StringUtils2.isEmpty(dubbing_audio)) {
                            // The stars animate with their sound, and the text takes the formatted
                            // builder from the engine result.
                            showStars(true, score, threeStarView);
                            studyCurrentTextView.setText(builder);
                            finalPlayRightLayout3.setAlpha(1.0f);
                            setPlayingAnimation(playTapeBtn, false);

                            // Message 7 with obj position + 1 goes out only for a page's first
                            // dubbing, which is why the check comes before setDubbing_audio.
                            if (StringUtils2.isEmpty(pictureBooks.get(position).getDubbing_audio())) {
                                Message message2bbb = Message.obtain(parentHandler, 7);
                                message2bbb.obj = position + 1;
                                message2bbb.sendToTarget();
                            }

                            // The bean is updated so the play buttons, showStars and the final
                            // average see the new dubbing.
                            pictureBooks.get(position).setDubbing_audio(dubbing_audio);
                            pictureBooks.get(position).setDubbing_text(dubbingTextStr);
                            pictureBooks.get(position).setScore(score);

                            if (saveListener != null) {
                                // The optional save listener gets the page index, the audio URL,
                                // the content id and the score.
                                saveListener.onEvent(position, dubbing_audio, picbook_content_id, score);
                            }

                            // Downloads the saved dubbing into baseUrl, where resolveAudioUrl
                            // later finds it.
                            FileDownloader.getInstance().downloadFile(dubbing_audio, baseUrl);  //下载录音

                            // On the last page, a wait dialog is shown and the book result is
                            // computed 2 seconds later on starHandler.
                            if (pictureBooks.size() == position + 1) {
                                if (activity != null && !activity.isFinishing()) {
                                    activity._isVisible = true;
                                    activity.showWaitDialog("配音完成，请稍后...");
                                }
                                starHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (pictureBooks.size() == position + 1) {
                                            // The average covers pages with text. For example,
                                            // scores of 80 and 90 on two text pages plus one page
                                            // without text give 170 / 2 = 85.0 as message 6.
                                            int finishedCount = 0;
                                            float finishedGrade = 0;
                                            for (int i = 0; i < pictureBooks.size(); i++) {
                                                PictureBookBean numbGroup = pictureBooks.get(i);
                                                if (!StringUtils2.isEmpty(numbGroup.getContent())) {
                                                    finishedCount++;    //完成配音的总数
                                                    finishedGrade = finishedGrade + numbGroup.getScore();
                                                }
                                            }
                                            // With no text pages, both the count and the sum would
                                            // be 0. Falling back to the page count gives 0 / n =
                                            // 0.0 instead of NaN.
                                            if (finishedCount == 0) {
                                                finishedCount = pictureBooks.size();
                                            }
                                            Message message2aa = Message.obtain(parentHandler, 6);
                                            message2aa.obj = finishedGrade / finishedCount;
                                            message2aa.sendToTarget();
                                        }

                                        // The dialog is hidden only while the activity is not
                                        // finishing.
                                        if (activity != null && !activity.isFinishing()) {
                                            activity.hideWaitDialog();
                                        }
                                    }
                                }, 2000);

                            }
                        } else {
                            sendUrlResult(pictureBooks.get(position).getContent(), qiniuFilePath, pictureBooks.get(position).getGroup_id() + "", pictureBooks.get(position).getContent_id() + "", score + "");

                        }
                    } else {
                        sendUrlResult(pictureBooks.get(position).getContent(), qiniuFilePath, pictureBooks.get(position).getGroup_id() + "", pictureBooks.get(position).getContent_id() + "", score + "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendUrlResult(pictureBooks.get(position).getContent(), qiniuFilePath, pictureBooks.get(position).getGroup_id() + "", pictureBooks.get(position).getContent_id() + "", score + "");

                }
            }
        });


    }


    /**
     * Packs the text, local file path, group id, content id and score into a UrlBean and sends it
     * to the parent as message 2.
     */
    private void sendUrlResult(String numStr, String qiniuFilePath, String groupId, String itemId, String score) {
        UrlBean urlBean = new UrlBean();
        urlBean.seteName(numStr);
        urlBean.setUrl(qiniuFilePath);
        urlBean.setCateId(groupId);
        urlBean.setMaterialId(itemId);
        urlBean.setScore(score);
        Message msg = parentHandler.obtainMessage();
        msg.what = 2;
        msg.obj = urlBean;

        parentHandler.sendMessage(msg);
    }

    /**
     * Starting loads the animated drawable into the given view and keeps it as speakingAnimation.
     * Stopping sets the static icon on the given view and stops the last started animation if it
     * is still running.
     */
    void setPlayingAnimation(GifImageView imageView, boolean isPlaying) {
        if (isPlaying) {
            imageView.setImageResource(R.drawable.bl_play_voic_anim);
            // The cast relies on bl_play_voic_anim being an animation-list drawable.
            speakingAnimation = (AnimationDrawable) imageView.getDrawable();
            speakingAnimation.start();
        } else {
            imageView.setImageResource(R.drawable.ico_play_word_nor);
            if (speakingAnimation != null) {
                if (speakingAnimation.isRunning()) {
                    speakingAnimation.stop();
                }
            }
        }
    }

    /**
     * Notified after each successful dubbing save. With null, no callback is made.
     */
    public void setSaveListener(EventCallback saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Replaces the list that getCount, instantiateItem and destroyItem read.
     */
    public void setPageViews(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    /***
     * 星星的显示和隐藏
     * @param isAudio
     * @param score
     * @param threeStarView
     */
    private void showStars(final boolean isAudio, final int score, final ThreeStarView threeStarView) {

        LogUtils.log("test123", score + "__");

        // A negative score hides the stars. Otherwise, a score up to altSizeStep3 gives 1 star, up
        // to altSizeStep4 gives 2 stars, and anything higher gives 3. With isAudio, the count
        // animates over 800 ms on the UI thread with a matching sound; without it, the count is
        // set at once.
        if (score < 0) {
            threeStarView.setVisibility(View.GONE);
        } else {
            threeStarView.setVisibility(View.VISIBLE);
            if (isAudio) {
                if (score <= SizeConfig.getInstance().altSizeStep3) {
                    activity.runOnUiThread(() -> {
                        threeStarView.animateStarCount(1, 800);
                        SoundPlayer.getInstance().play(activity, "bl_audio_star1.mp3");
                    });


                } else if (score <= SizeConfig.getInstance().altSizeStep4) {
                    activity.runOnUiThread(() -> {
                        threeStarView.animateStarCount(2, 800);
                        SoundPlayer.getInstance().play(activity, "bl_audio_star2.mp3");
                    });

                } else {
                    activity.runOnUiThread(() -> {
                        threeStarView.animateStarCount(3, 800);
                        SoundPlayer.getInstance().play(activity, "bl_audio_star3.mp3");
                    });

                }
            } else {
                if (score <= SizeConfig.getInstance().altSizeStep3) {
                    threeStarView.setStarCount(1);
                } else if (score <= SizeConfig.getInstance().altSizeStep4) {
                    threeStarView.setStarCount(2);
                } else {
                    threeStarView.setStarCount(3);
                }
            }
        }


    }

    /***
     * 本地已下载的录音返回file地址，否则返回空串
     */
    private String resolveAudioUrl(String url) {
        boolean isEmpty = StringUtils2.isEmpty(url);
        String result = "";
        if (isEmpty) {
            return "";
        }
        String localPath = baseUrl + FileUtils2.getFileName(url);
        return FileUtils2.fileExists(localPath) ? "file://" + localPath : result;
    }

    /**
     * Both branches load through Glide with the same placeholder and error drawable and cache all
     * variants on disk. Only the decode mode differs.
     */
    private void loadImage(String urlBianli, ImageView imageView, boolean isGif) {
        if (isGif) {
            Glide.with(BaseApplication.appContext)
                    .load(urlBianli)
                    .asGif()
                    .error(R.drawable.picture_book_seat_icon)
                    .placeholder(R.drawable.picture_book_seat_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(BaseApplication.appContext)
                    .load(urlBianli)
                    .asBitmap()
                    .error(R.drawable.picture_book_seat_icon)
                    .placeholder(R.drawable.picture_book_seat_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Set from outside through setStopPlayback and checked at the next clip completion, which then
     * ends the sequence.
     */
    private boolean stopPlayback = false;        //是否停止播放原音

    public void setStopPlayback(boolean stopPlayback) {
        this.stopPlayback = stopPlayback;
    }


    /***
     * 播放原音s
     * @param i
     */
    private void playOriginalAudio(int i, int playPosition, PlaybackListener playbackListener) {
        // Plays clip i of page playPosition from imageBaseUrl. The callers keep i below that
        // page's audio count.
        LogUtils.log("testplayposition", playPosition + "__");
        String positionUrl = imageBaseUrl + pictureBooks.get(playPosition).getAudios().get(i);
        com.garvafen.app.picturebook.pageview.AudioPlayer.getInstance(activity).playWithCallback(positionUrl, playbackListener);
    }


    /***
     * 显示星星
     */
    Handler starHandler = new Handler() {
        // starHandler is mostly used as a timer for the countdown, click-state and final-score
        // runnables. Message 0, with obj holding two ImageViews, plays the star flash animation.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    List<ImageView> starViews = (List<ImageView>) msg.obj;
                    playStarAnimation(starViews.get(0), starViews.get(1));
                    break;

            }

            super.handleMessage(msg);
        }
    };


    /***
     * 录音点击按钮计时handler
     */
    Handler recordHandler = new Handler() {
        // Fires only from the 10-second fallback armed when a recording stops, and reacts whatever
        // the what value. If no result path has re-enabled recording by then, it does so and sends
        // message 1 with obj 3. Each result or failure path removes what 0 first.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.log("testdialogmessage", "11111");
            if (!canRecord) {       //如果点过一直打开之后就需要结束,

                canRecord = true;
                Message message = Message.obtain(parentHandler, 1);
                message.obj = 3;
                message.sendToTarget();

            }
        }
    };

    /**
     * Scales the flash image for 1000 ms, then hides it and sets the earned-star icon on the other
     * image.
     */
    private void playStarAnimation(final ImageView textView, final ImageView anmiImage) {
        anmiImage.setVisibility(View.VISIBLE);
        ImageUtils.setImageResource(activity, anmiImage, R.drawable.star_anmi_icon);
        int duration = 1000;
        ObjectAnimator conon = ObjectAnimator.ofFloat(anmiImage, "scaleX", 1.3f, 1.4f, 1.5f, 1.6f);
        ObjectAnimator cono1n = ObjectAnimator.ofFloat(anmiImage, "scaleY", 1.3f, 1.4f, 1.5f);
        AnimatorSet animSetcono1n = new AnimatorSet();
        animSetcono1n.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                anmiImage.setVisibility(View.GONE);
                ImageUtils.setImageResource(activity, textView, R.drawable.shine_get_star_icon);
            }
        });
        animSetcono1n.setDuration(duration);
        animSetcono1n.playTogether(conon, cono1n);
        animSetcono1n.start();
    }


    /**
     * Requests an upload token and, on a code 0 reply with non-empty data, passes its upToken to
     * uploadRecording. Every other outcome sends mesg and runs the same reset: a network error,
     * empty data, an error code whether handleErrorCode handles it or not, or a parse exception.
     */
    public void fetchUploadToken(final String qiniuFilePath, final String qiniuFilePathKey, final int position, final int score, final String recogData, final GifImageView playTapeBtn, final SpannableStringBuilder builder, final TextView studyCurrentTextView, final Message mesg, final ThreeStarView threeStarView, final RecordView recordView, final RelativeLayout finalPlayRightLayout1) {

        ResponseCallback2 responseCallback2 = new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("7牛token获取失败onError=========", e.getMessage());

                mesg.sendToTarget();
                recordView.stopChivoxing();
                canRecord = true;
                Message message = Message.obtain(parentHandler, 1);
                message.obj = 3;
                message.sendToTarget();
                recordHandler.removeMessages(0);
            }

            @Override
            public void onResponse(String response) {

                LogUtils.log("7牛token response====", response);
                Gson gson = new Gson();
                try {
                    LogUtils.log("7niupth", qiniuFilePath);

                    Result result = gson.fromJson(response, Result.class);
                    if (result != null && result.getCode() == 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        // Data that is missing or serializes as "{}" counts as a failure.
                        if (jsonObjectData == null || jsonObjectData.toString().equals("{}")) {
                            mesg.sendToTarget();
                            recordView.stopChivoxing();
                            canRecord = true;
                            Message message = Message.obtain(parentHandler, 1);
                            message.obj = 3;
                            message.sendToTarget();
                            recordHandler.removeMessages(0);
                        } else {
                            String tokenUpload = jsonObjectData.optString("upToken");
                            uploadRecording(tokenUpload, qiniuFilePath, qiniuFilePathKey, position, score, recogData, playTapeBtn, builder, studyCurrentTextView, mesg, threeStarView, recordView, finalPlayRightLayout1);
                        }
                    } else if (result != null && ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response)) {
                        mesg.sendToTarget();
                        recordView.stopChivoxing();
                        canRecord = true;
                        Message message = Message.obtain(parentHandler, 1);
                        message.obj = 3;
                        message.sendToTarget();
                        recordHandler.removeMessages(0);
                    } else {
                        mesg.sendToTarget();
                        recordView.stopChivoxing();
                        canRecord = true;
                        Message message = Message.obtain(parentHandler, 1);
                        message.obj = 3;
                        message.sendToTarget();
                        recordHandler.removeMessages(0);
                    }

                } catch (Exception e) {
                    // A parse failure resets the controls like any other failure, so recording is
                    // not left disabled.
                    mesg.sendToTarget();
                    recordView.stopChivoxing();
                    canRecord = true;
                    Message message = Message.obtain(parentHandler, 1);
                    message.obj = 3;
                    message.sendToTarget();
                    recordHandler.removeMessages(0);
                    LogUtils.log("7牛token获取失败 -- ", e.getMessage() + "");

                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                }
            }
        };

        ServerApi.prefetchUserUptoken(activity, responseCallback2);
    }

}
