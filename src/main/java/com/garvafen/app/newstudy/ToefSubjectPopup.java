/*
 * Shows one full-screen, non-focusable popup per lesson question. Each popup is one of four pages:
 * a spoken-answer recording page, a text choice page, an image choice page, or an end-of-lesson
 * result page with animated stars. A caller first runs bindQuestion to turn the lesson's question
 * data into a window bean, then showWindow, which inflates the layout, picks the page by window
 * type and, for the spoken page, starts recording at once. Recording runs against a one-second
 * countdown, and result sounds and feedback video lead either to another attempt or to dismissal.
 * On dismissal the chosen or spoken answer is packed as JSON and handed back through the callback,
 * unless the next-lesson button closed the window. The instance is a shared singleton, so its
 * flags carry over from one window to the next unless a method resets them.
 */
package com.garvafen.app.newstudy;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CourseResultBean;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.bean.ToefSubjectWindowBean;
import com.garvafen.app.bean.ToefWindowBackBean;
import com.garvafen.app.bean.VideoCourseLessonInfoBean;
import com.garvafen.app.binding.ToefEndingShowBinding;
import com.garvafen.app.binding.ToefSubjectChivoxStyleBinding;
import com.garvafen.app.binding.ToefSubjectChooseBinding;
import com.garvafen.app.binding.ToefSubjectWindowLayoutBinding;
import com.garvafen.app.callback.WindowCloseCallback;
import com.garvafen.app.callback.WindowBackCallback;
import com.garvafen.app.newstudy.adapter.ToefChooseAdapter;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.interfacer.LifeCompoment;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.TensionInterpolator;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.google.gson.Gson;

import app.permission.PermissionManager;
import app.tracking.FileUtils2;
import app.tracking.ShareDialogManager;
import app.config.SizeConfig;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.picturebook.pageview.AudioPlayer;
import app.player.CompletionListener;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the result-page buttons and as lifecycle listener. As lifecycle
 * listener it pauses and resumes the feedback player and starts a recording that had to wait for
 * the audio permission.
 */
public class ToefSubjectPopup implements View.OnClickListener, LifeCompoment.LifeCycleListener {

    /**
     * Modes passed to startCountdown. Only MODE_SECOND makes the ticks draw the result-page star
     * animations, while either mode stops the countdown at its third tick.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * Created lazily by getInstance and reused for every question, so no field is ever cleared by
     * constructing a new popup.
     */
    private static ToefSubjectPopup instance;

    /**
     * Binding of the root layout that showWindow inflates anew on each call; the feedback player,
     * the relisten bar and the image choice list live here.
     */
    public ToefSubjectWindowLayoutBinding subjectBinding;
    /**
     * Bound only when a window of type 1 is shown, so any code touching it assumes a spoken-answer
     * page is on screen.
     */
    ToefSubjectChivoxStyleBinding chivoxBinding;

    private View windowView;
    public PopupWindow popupWindow;

    private WindowBackCallback callback;

    public ToefSubjectWindowBean windowBean;

    Activity activity;

    /**
     * Set by the next-lesson button so the following dismissal skips onWindowBack; the dismiss
     * listener clears it again straight away.
     */
    private boolean goNextLesson = false;
    /**
     * Set when dismissal finds the recording engine still running and stops it.
     */
    private boolean submitted = false;
    /**
     * Reset to 0 in showChivoxPage; playVoice closes the window instead of recording again once it
     * reaches 2, and this class never increments it.
     */
    int retryTimes = 0;
    /**
     * Set when the relisten button interrupts a recording; while it is true, the countdown's
     * completion leaves the engine and the evaluating dialog alone.
     */
    boolean isRelisten = false;
    /**
     * True once the engine has been told to start; tryStartRecording checks it to avoid a second
     * start, and the offline and missing-permission exits set it back to false.
     */
    boolean micStarted = false;
    /**
     * Set when startRecording had to ask for the audio permission, so onResume can start the
     * held-back recording once the permission is granted.
     */
    boolean permissionRequested = false;
    /**
     * Tracks whether the lifecycle owner is paused, so onResume only restarts the player after a
     * real pause and playVoice can hand the pause state to the player.
     */
    boolean paused = false;
    /**
     * When true at a resume that follows a pause, the star sound is replayed; applyWindowLayout
     * and startRecording clear it.
     */
    boolean needsResume = false;

    /**
     * Image options adapter for window type 4, from the app.adapter package rather than the
     * imported ToefChooseAdapter; its selectedIndex becomes the answer letter on dismissal.
     */
    private com.garvafen.app.adapter.ToefChooseAdapter imageChooseAdapter;

    /**
     * Text options adapter for window type 2; its selectedPosition becomes the answer letter on
     * dismissal.
     */
    public ToefChooseAdapter textChooseAdapter;

    String courseId;

    /**
     * These result fields, like courseId, are only read in this class: the dismiss listener packs
     * score, answerJson and voiceAnswer into the payload, and onResume replays starLevel with
     * courseId.
     */
    int score;
    int starLevel;
    String answerJson;
    String voiceAnswer;

    /**
     * Subscription of the latest recording countdown, stored by the timer observer so a tap on the
     * mic can end it early.
     */
    io.reactivex.disposables.Disposable disposable;
    /**
     * Holds both the recording countdown and the result-page star countdown, so clearing it from
     * either path disposes both subscriptions.
     */
    io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Source of the latest recording countdown; each startTimer call replaces it.
     */
    private Observable<Long> timerObservable;

    private View anchorView;

    /**
     * Bound only on the result page (type 3); showStarAnimation assumes it is already set.
     */
    private ToefEndingShowBinding endingBinding;

    /**
     * Replaced on every bindLifecycle call.
     */
    private LifeCompoment lifeCompoment;

    /**
     * Picks the page from windowType: 1 spoken answer, 2 text choices, 4 image choices, 3 result.
     * Any other value leaves every stub uninflated and both bars as laid out. The relisten bar
     * (topLayout) shows only when the question has an audio URL, and the result page hides both
     * bars. Each ViewStub can inflate only once, which holds because showWindow binds a newly
     * inflated layout before every call.
     */
    private void applyWindowLayout(Activity activity, ToefSubjectWindowLayoutBinding toefSubjectWindowLayoutBinding, ToefSubjectWindowBean toefSubjectWindowBean) {
        needsResume = false;
        if (toefSubjectWindowBean.getWindowType() == 1) {
            if (!StringUtils2.isEmpty(toefSubjectWindowBean.getVoice_url())) {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.VISIBLE);
            } else {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.GONE);
            }
            toefSubjectWindowLayoutBinding.bottomLayout.setVisibility(View.GONE);
            // Inflating stubOne leads straight into showChivoxPage, which starts recording before
            // the popup itself has been created and shown.
            View _view1 = toefSubjectWindowLayoutBinding.stubOne.getViewStub().inflate();
            showChivoxPage(_view1, activity, toefSubjectWindowBean.getChivoxDataBean());
        } else if (toefSubjectWindowBean.getWindowType() == 2) {
            toefSubjectWindowLayoutBinding.recyclerView.setVisibility(View.GONE);
            if (!StringUtils2.isEmpty(toefSubjectWindowBean.getVoice_url())) {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.VISIBLE);
            } else {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.GONE);
            }
            toefSubjectWindowLayoutBinding.bottomLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toefSubjectWindowLayoutBinding.bottomLayout.getLayoutParams();
            // Both screen classes size the text choice panel to 470 by 478 dp.
            if (!NetworkUtils.isLargeScreen(activity)) {
                params.width = NetworkUtils.dip2px(activity, 470);
                params.height = NetworkUtils.dip2px(activity, 478);
            } else {
                params.width = NetworkUtils.dip2px(activity, 470);
                params.height = NetworkUtils.dip2px(activity, 478);
            }
            toefSubjectWindowLayoutBinding.bottomLayout.setLayoutParams(params);

            View _view2 = toefSubjectWindowLayoutBinding.stubTwo.getViewStub().inflate();
            showChooseList(_view2, activity, toefSubjectWindowBean.getChooseListBean());
        } else if (toefSubjectWindowBean.getWindowType() == 4) {
            if (!StringUtils2.isEmpty(toefSubjectWindowBean.getVoice_url())) {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.VISIBLE);
            } else {
                toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.GONE);
            }
            toefSubjectWindowLayoutBinding.bottomLayout.setVisibility(View.VISIBLE);
            toefSubjectWindowLayoutBinding.recyclerView.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toefSubjectWindowLayoutBinding.bottomLayout.getLayoutParams();

            // Phones stretch the image panel to the full screen width at 230 dp high; tablets use
            // a fixed 430 by 405 dp box.
            if (!NetworkUtils.isTablet(activity)) {
                NetworkUtils.dip2px(activity,172);
                NetworkUtils.dip2px(activity,40);
                params.width = CommonBaseApplication.screenWidth;
                params.height = NetworkUtils.dip2px(activity, 230);
            } else {
                NetworkUtils.dip2px(activity,336);
                NetworkUtils.dip2px(activity,80);
                params.width = NetworkUtils.dip2px(activity, 430);
                params.height = NetworkUtils.dip2px(activity, 405);
            }

            toefSubjectWindowLayoutBinding.bottomLayout.setLayoutParams(params);

            // Image options use the main layout's own recycler view, so type 4 inflates no stub.
            showImageChooseList(activity, toefSubjectWindowBean.getChooseListBean());

        } else if (toefSubjectWindowBean.getWindowType() == 3) {
            toefSubjectWindowLayoutBinding.topLayout.setVisibility(View.GONE);
            toefSubjectWindowLayoutBinding.bottomLayout.setVisibility(View.GONE);
            View _view3 = toefSubjectWindowLayoutBinding.stubThree.getViewStub().inflate();
            showResultPage(_view3, activity, toefSubjectWindowBean.getResultBean());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //第二页的结构页面，左下角的按钮，点击后，关闭当前页面，回到activity
            case R.id.toef_ending_left_btn:
                if (popupWindow != null) {
                    // goNextLesson is set before dismissing, so the dismiss listener skips
                    // onWindowBack. The stored callback must also implement WindowCloseCallback
                    // here, or the cast throws.
                    goNextLesson = true;
                    ServerApi.saveUploadTokens("0", "0", "下一课");
                    if (callback != null) {
                        ((WindowCloseCallback) callback).onDismiss();
                    }
                    popupWindow.dismiss();
                }
                break;
            //第二页的结构页面，右下角的按钮，点击后，弹出分享
            case R.id.toef_ending_right_btn:
                // Builds a share request from the result data. The course id must be a numeric
                // string, since Integer.parseInt throws on anything else.
                ServerApi.saveUploadTokens("0", "0", "去炫耀(" + windowBean.getVideo_course_id() + ")");
                String title = windowBean.getResultBean().getData().getTitle();
                String subtitle = windowBean.getResultBean().getData().getSubtitle();
                String share_url = windowBean.getResultBean().getData().getShare_url();
                String share_image = windowBean.getResultBean().getData().getShare_image();
                BLShareContentBean bean = new BLShareContentBean();
                bean.setShareTargetType(112);
                bean.setMaterialType(19);
                bean.setMaterialId(Integer.parseInt(windowBean.getVideo_course_id()));
                bean.setBPOne(true);
                bean.setAddGold(true);
                bean.setShareTitle(title);
                bean.setShareContent(subtitle);
                bean.setShareContentUrl(share_url);
                bean.setShareIconUrl(share_image);
                bean.setShareType(1);
                ShareDialogManager.getInstance().showShareDialog(activity, bean, null);
                break;
            //第二页的结构页面，右上角的按钮，点击后，关闭当前页面，回到activity
            case R.id.toef_ending_cancle_img:
                if (popupWindow != null) {
                    // A plain dismissal leaves goNextLesson false, so the dismiss listener reports
                    // the answer to the callback as usual.
                    popupWindow.dismiss();
                }
                break;
        }
    }


    @Override
    public void onCreate() {
        // Creation and destruction of the lifecycle owner only reset the pause flag.
        paused = false;
        LogUtils.d("testpoplife", "oncrate");
    }

    @Override
    public void onDestroy() {
        LogUtils.d("testpoplife", "ondestory");
        paused = false;
    }

    @Override
    public void onPause() {
        // Marks the pause and, if feedback media is playing, gives the player state code 2;
        // onResume hands it code 1 when it is not playing.
        paused = true;
        LogUtils.d("testpoplife", "onpause");
        if (subjectBinding.videoShowView.getPlayer().isPlaying()) {
            subjectBinding.videoShowView.getPlayer().setPlayState(2);
        }
    }

    @Override
    public void onResume() {
        LogUtils.d("testpoplife", "onresume");
        // A recording held back for the permission request starts once the permission is held.
        if (permissionRequested && PermissionManager.getInstance(activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            // The flag is cleared before starting, so a later resume does not start the same
            // recording a second time.
            permissionRequested = false;
            startRecording();
        }
        // Only a resume that follows onPause touches the player, so the first resume after
        // creation leaves it alone.
        if (paused) {
            if (!subjectBinding.videoShowView.getPlayer().isPlaying()) {
                subjectBinding.videoShowView.getPlayer().setPlayState(1);
            }
            if (needsResume) {
                playStarSound(starLevel, courseId);
            }

            paused = false;
        }
    }

    /**
     * Handles message what 2 carrying an int "point". It plays an error sound or a two- or
     * three-star sound by comparing point with two configured thresholds, then closes the popup
     * after a short pause once that sound ends.
     */
    class StarResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                int point = msg.getData().getInt("point");
                //小于阀值1
                if (point <= SizeConfig.getInstance().thirdSizeStep3) {
                    SoundPlayer.getInstance().play(activity, "error.mp3");
                    //大于阀值1，不大于阀值2，播放星星2
                } else if (point <= SizeConfig.getInstance().thirdSizeStep4) {
                    SoundPlayer.getInstance().play(activity, "bl_audio_star2.mp3");
                    //大于阀值2，播放星星3
                } else {
                    SoundPlayer.getInstance().play(activity, "bl_audio_star3.mp3");
                }
                SoundPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // A worker thread waits 1.6 s after the sound ends, and the dismissal is
                        // then posted to the UI thread, since PopupWindow must be dismissed there.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                            if (popupWindow != null) {
                                                try {
                                                    sleep(1600);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }

                                                // Forcing window type 1 on the shared bean before
                                                // dismissing makes the dismiss listener take the
                                                // spoken-answer branch and parse answerJson.
                                                ToefSubjectPopup.getInstance().windowBean.setWindowType(1);
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        popupWindow.dismiss();
                                                    }
                                                });

                                                // Detaches this listener and stops the sound player
                                                // after the dismissal is posted; the posted
                                                // dismissal may run before or after these two calls.
                                                SoundPlayer.getInstance().setOnCompletionListener(null);
                                                SoundPlayer.getInstance().stop();
                                            }
                            }
                        }.start();
                    }
                });
            }
        }
    }

    /**
     * Starts one spoken-answer attempt. Offline, it returns with micStarted false. Without the
     * audio permission, it asks for it and leaves the start to onResume. Otherwise it animates the
     * mic in, and only once that finishes does it arm the stop-on-tap handler, the countdown and
     * the recording engine.
     */
    final void startRecording() {
        //没网络，不录音
        if (!NetworkUtils.isNetworkAvailable()) {
            micStarted = false;
            return;
        }
        needsResume = false;
        if (!PermissionManager.getInstance(activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            PermissionManager.getInstance(activity).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
            permissionRequested = true;
            micStarted = false;
            return;
        }
        LogUtils.d("testmic", windowBean.getWindowType() + "___");
        // Everything below runs in the mic view's completion callback, so the engine starts only
        // after the mic animation and only while a window bean is still set.
        chivoxBinding.micPhoneView.startPullMic(() -> {

            if (windowBean == null) {
                return;
            }
            chivoxBinding.micPhoneView.setOnClickListener(v -> {

                // A tap stops recording early only while the engine runs and the countdown is
                // visible, so taps before the start or after the timeout do nothing.
                if (ChivoxInstance.getInstance(activity).isEngineRunning() && chivoxBinding.textView.getVisibility() == View.VISIBLE) {

                    if (NewCourseVideoActivity.instance != null) {
                        NewCourseVideoActivity.instance._isVisible = true;
                        NewCourseVideoActivity.instance.showWaitDialog("测评中...");
                    }
                    ChivoxInstance.getInstance(activity).stopRecord();
                    subjectBinding.topLayout.setClickable(false);
                    chivoxBinding.textView.setVisibility(View.GONE);
                    chivoxBinding.micPhoneView.endPushMic(null);
                    // disposable is the countdown subscription stored by createTimerObserver;
                    // disposing it keeps onComplete from stopping the engine a second time.
                    disposable.dispose();
                    compositeDisposable.clear();
                }
            });

            chivoxBinding.textView.setVisibility(View.VISIBLE);
            // The countdown text starts at maxTime, for example 3, and the timer then shows 2, 1
            // and 0 once per second.
            chivoxBinding.textView.setText(windowBean.getChivoxDataBean().getMaxTime()  + "");
            startTimer(Long.valueOf(windowBean.getChivoxDataBean().getMaxTime()));
            //音频保存路径
            String savePath = "Upload/RecordClass/" + AudioNameUtils.md5(windowBean.getChivoxDataBean().getContent());
            ChivoxInstance.getInstance(activity).setRefTexts(windowBean.getChivoxDataBean().getRightList());
            ChivoxInstance.getInstance(activity).setAnswers(windowBean.getChivoxDataBean().getWrongList());
            // Words_attr picks the evaluation core type, together with a configured size step.
            ChivoxInstance.getInstance(activity).setCoreType(windowBean.getChivoxDataBean().getWords_attr(), SizeConfig.getInstance().thirdSizeStep2);
            LogUtils.d("testisrelisten", isRelisten + "___11");
            ChivoxInstance.getInstance(activity).setListener(new ChivoxResultHandler(ToefSubjectPopup.this));
            LogUtils.d("testisrelisten", isRelisten + "444");
            ChivoxInstance.getInstance(activity).startRecord(windowBean.getChivoxDataBean().getContent(), savePath);

            // Set only after the engine has been told to start recording.
            micStarted = true;
        });
    }

    /**
     * Returns the single shared popup, creating it on first use; every question and window reuses
     * it.
     */
    public static ToefSubjectPopup getInstance() {
        if (instance == null) {
            instance = new ToefSubjectPopup();
        }

        return instance;
    }

    /**
     * Wraps the owner and this popup, as its lifecycle listener, in a new LifeCompoment, replacing
     * any one held before.
     */
    public void bindLifecycle(androidx.lifecycle.LifecycleOwner owner) {
        lifeCompoment = new LifeCompoment(owner, this);
    }

    /**
     * Converts one lesson question into a fresh window bean. A null listBean selects the result
     * page (type 3) with resultBean. Question type 1 becomes a text (2) or image (4) choice page,
     * and types 6 and 7 become a spoken-answer page (1). Any other type leaves the window type at
     * the new bean's default. position is zero-based and is stored as position + 1.
     */
    public void bindQuestion(VideoCourseLessonInfoBean.DataBean.ListBean listBean, CourseResultBean resultBean, int position, View _anchorView, String _courseId) {
        windowBean = new ToefSubjectWindowBean();
        anchorView = _anchorView;
        windowBean.setVideo_course_id(_courseId);
        if (listBean != null) {
            windowBean.setVideo_course_question_id(listBean.getQuestion_id());
            windowBean.setVoice_url(listBean.getQuestion_audio());
            // Answer comments are serialized with Gson, so both branches can walk them with
            // org.json.
            String answerComments = new Gson().toJson(listBean.getAnswer_comments());
            String content = "";
            for (VideoCourseLessonInfoBean.DataBean.ListBean.QuestionStemBean questionStemBean : listBean.getQuestion_stem()) {
                content += questionStemBean.getContent();
                LogUtils.d("testchivox11", questionStemBean.getContent() + "__" + content);
            }
            if (listBean.getQuestion_type() == 1) {
                if (listBean.getQuestion_select().getType().equals("text")) {
                    windowBean.setWindowType(2);
                } else if (listBean.getQuestion_select().getType().equals("img")) {
                    windowBean.setWindowType(4);
                }
                ToefSubjectWindowBean.ChooseListBean chooseListBean = new ToefSubjectWindowBean.ChooseListBean();
                try {
                    // Each comment overwrites the right and wrong audio URLs, so with several
                    // entries only the last pair is kept.
                    JSONArray jsonArray = new JSONArray(answerComments);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String rightUrl = jsonObject.optString("right");
                        String wrongUrl = jsonObject.optString("wrong");
                        chooseListBean.setRightUrl(rightUrl);
                        chooseListBean.setWrongUrl(wrongUrl);
                        LogUtils.d("testcommenta", rightUrl + "___" + wrongUrl + "__" + jsonArray.length());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("testcommenta", e.toString());
                }

                chooseListBean.setContent(content);
                chooseListBean.setTitle(listBean.getQuestion_title());
                chooseListBean.setSubNum(position + 1);
                List<ToefChooseItemBean> chooseItemBeans = new ArrayList<>();
                LogUtils.d("testchoose11122", listBean.getQuestion_select().getOptions().size() + "__");
                List<String> answerList = new ArrayList<>();
                answerList.clear();
                // Each option is marked right when getCorrectIndex maps any right-answer string to
                // that option's index z.
                for (int z = 0; z < listBean.getQuestion_select().getOptions().size(); z++) {
                    LogUtils.d("testchoose111", listBean.getQuestion_select().getOptions().size() + "__");
                    ToefChooseItemBean toefChooseItemBean = new ToefChooseItemBean();
                    toefChooseItemBean.setItemContent(listBean.getQuestion_select().getOptions().get(z).getContent());
                    toefChooseItemBean.setRight(false);
                    try {
                        // answerList gains the whole parsed answer array again on every option
                        // pass; repeated entries only set the same flag again, so each option's
                        // result is unchanged.
                        JSONArray jsonArray = new JSONArray(listBean.getRight_answer().toString());
                        for (int d = 0; d < jsonArray.length(); d++) {
                            answerList.add(jsonArray.getString(d));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int k = 0; k < answerList.size(); k++) {
                        String answer = answerList.get(k);
                        //正确的选项
                        int rightNum = chooseListBean.getCorrectIndex(answer);
                        if (rightNum == z) {
                            toefChooseItemBean.setRight(true);
                        }
                    }
                    chooseItemBeans.add(toefChooseItemBean);
                }
                chooseListBean.setChooseItemBeans(chooseItemBeans);
                windowBean.setChooseListBean(chooseListBean);
            } else if (listBean.getQuestion_type() == 6 || listBean.getQuestion_type() == 7) {
                String rightAnswer = new Gson().toJson(listBean.getRight_answer());
                List<String> rightAnswerList = new ArrayList<>();
                List<String> notRightAnswerList = new ArrayList<>();
                List<ToefSubjectWindowBean.OpenChivoxBean> openChivoxBeans = new ArrayList<>();
                try {
                    rightAnswerList.clear();
                    notRightAnswerList.clear();
                    // Type 7 takes its right and wrong answers as slash-separated strings; for
                    // example, a right value of "yes/yeah" gives ["yes", "yeah"].
                    if (listBean.getQuestion_type() == 7) {
                        JSONObject jsonObject = new JSONObject(rightAnswer);
                        String _rightAnswer = jsonObject.optString("right");
                        String _notRightAnswer = jsonObject.optString("wrong");
                        String[] answer1 = _rightAnswer.split("/");
                        String[] answer2 = _notRightAnswer.split("/");
                        for (String item : answer1) {
                            rightAnswerList.add(item);
                        }
                        for (String item : answer2) {
                            notRightAnswerList.add(item);
                        }
                    } else {
                        // Type 6 replaces the stem text with the first right answer, which then
                        // becomes the reference content for recording.
                        JSONArray jsonArray = new JSONArray(rightAnswer);
                        String _answer = jsonArray.getString(0);
                        content = _answer;
                        LogUtils.d("testcontent", content + "___" + rightAnswer);
                    }

                    // Each comment becomes a score band with a minimum and maximum answer, a star
                    // count and a feedback video; missing bounds default to "0".
                    JSONArray jsonArray = new JSONArray(answerComments);
                    for (int d = 0; d < jsonArray.length(); d++) {
                        JSONObject jsonObjectItem = jsonArray.getJSONObject(d);
                        LogUtils.d("testcpmmen", jsonObjectItem.toString());
                        ToefSubjectWindowBean.OpenChivoxBean openChivoxBean = new ToefSubjectWindowBean.OpenChivoxBean();
                        openChivoxBean.setMin_answer(jsonObjectItem.optString("min_answer"));
                        openChivoxBean.setMax_answer(jsonObjectItem.optString("max_answer"));
                        openChivoxBean.setStar(jsonObjectItem.optInt("star"));
                        openChivoxBean.setVideo(jsonObjectItem.optString("video"));
                        if (StringUtils2.isEmpty(openChivoxBean.getMin_answer())) {
                            openChivoxBean.setMin_answer("0");
                        }
                        if (StringUtils2.isEmpty(openChivoxBean.getMax_answer())) {
                            openChivoxBean.setMax_answer("0");
                        }
                        openChivoxBeans.add(openChivoxBean);
                    }


                } catch (Exception e) {
                    // A parse failure is only logged: the lists keep whatever was filled before
                    // it, and the window still becomes a spoken page.
                    e.printStackTrace();
                    LogUtils.d("testrightanswer123", e.toString());
                }
                LogUtils.d("testchivox1122", "__" + content);
                windowBean.setWindowType(1);
                ToefSubjectWindowBean.ChivoxDataBean chivoxDataBean = new ToefSubjectWindowBean.ChivoxDataBean();
                chivoxDataBean.setSubNum(position + 1);
                // The evaluation type defaults to eval_type as text.
                chivoxDataBean.setWords_attr("" + listBean.getEval_type());

                if (listBean.getQuestion_type() == 7) {
                    // For type 7 the right answers are appended to the stem text; for example,
                    // "Say: " with ["yes", "yeah"] gives "Say: yesyeah".
                    for (String item : rightAnswerList) {
                        content += item;
                    }
                    // Test kernel 1 maps to core type "5" and kernel 2 to "7"; any other kernel
                    // keeps eval_type and only shows an unsupported-type toast.
                    if (listBean.getTest_kernel() == 1) {
                        chivoxDataBean.setWords_attr("5");
                    } else if (listBean.getTest_kernel() == 2) {
                        chivoxDataBean.setWords_attr("7");
                    } else {
                        CommonBaseApplication.showShortBottomToast("未知类型，暂不支持");
                    }
                }
                // A duration of 0 falls back to a 3-second recording window.
                chivoxDataBean.setMaxTime(listBean.getDuration() == 0 ? 3 : listBean.getDuration());
                chivoxDataBean.setContent(content);
                chivoxDataBean.setRightList(rightAnswerList);
                chivoxDataBean.setWrongList(notRightAnswerList);
                LogUtils.d("testmincount11133555", openChivoxBeans.size() + "__");
                chivoxDataBean.setOpenChivoxBeans(openChivoxBeans);
                windowBean.setChivoxDataBean(chivoxDataBean);

            }
        } else {
            windowBean.setWindowType(3);
            windowBean.setResultBean(resultBean);
        }
    }

    /**
     * Sets up and shows the popup for the bean built by bindQuestion, which must run first, since
     * applyWindowLayout reads windowBean. The popup is full-screen, non-focusable and ignores
     * outside touches, so only its own views or code close it. The dismiss listener turns the
     * current answer into the callback payload, and the top bar becomes the relisten button.
     */
    public void showWindow(Activity activity, WindowBackCallback _callBack) {
        callback = _callBack;
        this.activity = activity;
        // A new root layout is inflated on every call, so the ViewStubs inside it are fresh and
        // can be inflated again.
        subjectBinding = DataBindingUtil.bind(windowView = LayoutInflater.from(activity).inflate(R.layout.toef_subject_window_layout, null));
        applyWindowLayout(activity, subjectBinding, windowBean);
        popupWindow = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        StatusBarUtils.fitPopupWindowToScreen(popupWindow, true);

        popupWindow.showAtLocation(windowView,
                Gravity.CENTER, 0, 0);

        // Runs on every dismissal. The payload is {questionId: [answer]}, where answer is the
        // parsed answerJson on spoken pages or a letter on choice pages. A null callback skips all
        // of it, including stopping a running recording.
        popupWindow.setOnDismissListener(() -> {
            LogUtils.d("testlogkey11", windowBean.getWindowType() + "___" + answerJson);
            if (_callBack != null) {
                JSONArray array = new JSONArray();
                if (windowBean.getWindowType() == 1) {
                    // Core types "1" to "3" deliver answerJson as an array and all others as an
                    // object. Either one is nested as the single element, and unparsable JSON
                    // leaves the array empty.
                    if (windowBean.getChivoxDataBean().getWords_attr().equals("1") || windowBean.getChivoxDataBean().getWords_attr().equals("2") || windowBean.getChivoxDataBean().getWords_attr().equals("3")) {
                        try {
                            JSONArray array1 = new JSONArray(answerJson);
                            array.put(array1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            JSONObject object1 = new JSONObject(answerJson);
                            array.put(object1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (windowBean.getWindowType() == 2) {
                    if (textChooseAdapter != null) {
                        // Selected positions 0, 1 and 2 become "A", "B" and "C"; any other
                        // position, such as no selection, sends an empty string.
                        int currentPosition = textChooseAdapter.selectedPosition;
                        String answerLetter = "";
                        if (currentPosition == 0) {
                            answerLetter = "A";
                        } else if (currentPosition == 1) {
                            answerLetter = "B";
                        } else if (currentPosition == 2) {
                            answerLetter = "C";
                        }
                        array.put(answerLetter);
                    }
                } else if (windowBean.getWindowType() == 4) {
                    if (imageChooseAdapter != null) {
                        int currentPosition = imageChooseAdapter.selectedIndex;
                        String answerLetter = "";
                        if (currentPosition == 0) {
                            answerLetter = "A";
                        } else if (currentPosition == 1) {
                            answerLetter = "B";
                        } else if (currentPosition == 2) {
                            answerLetter = "C";
                        }
                        array.put(answerLetter);
                    }
                }

                // A recording still running at dismissal is stopped and marked submitted.
                if (ChivoxInstance.getInstance(this.activity).isEngineRunning()) {
                    ChivoxInstance.getInstance(this.activity).stopRecord();
                    submitted = true;
                }
                JSONObject object = new JSONObject();
                try {
                    // For example, question 15 answered with the second option gives {"15":["B"]}.
                    object.put(windowBean.getVideo_course_question_id() + "", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToefWindowBackBean toefWindowBackBean = new ToefWindowBackBean();
                toefWindowBackBean.setWindowType(windowBean.getWindowType());
                toefWindowBackBean.setScore(score);
                toefWindowBackBean.setUser_answer_voice(voiceAnswer);
                toefWindowBackBean.setUser_answer(object.toString());
                toefWindowBackBean.setVideo_course_question_id(windowBean.getVideo_course_question_id());
                // The next-lesson path consumes goNextLesson here, so the following window reports
                // normally.
                if (!goNextLesson) {
                    _callBack.onWindowBack(toefWindowBackBean);
                } else {
                    goNextLesson = false;
                }
            }
        });

        // Relisten button: it ignores fast double taps and replays the question audio. On a spoken
        // page it first aborts the current attempt, so the question can be heard again before
        // answering.
        subjectBinding.topLayout.setOnClickListener(view -> {

            if (popupWindow != null) {
                LogUtils.d("testisRelisten333", isRelisten + "__");

                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    LogUtils.d("重听按钮", " ################ " + "两次点击的间隔时间太短");
                } else {
                    ServerApi.saveUploadTokens("0", "0", "重听(" + windowBean.getVideo_course_id() + ")");
                    if (StringUtils2.isEmpty(windowBean.getVoice_url())) {
                        CommonBaseApplication.showShortBottomToast("暂无资源");
                    } else {
                        subjectBinding.lottieView.playAnimation();
                        if (windowBean.getWindowType() == 1) {
                            LogUtils.d("testisRelisten111", isRelisten + "__");
                            // Cancels and stops the engine and sets isRelisten, so the countdown's
                            // completion won't stop the engine again or show the evaluating
                            // dialog.
                            ChivoxInstance.getInstance(this.activity).cancelEngine(true);
                            ChivoxInstance.getInstance(this.activity).stopRecord();
                            chivoxBinding.micPhoneView.endPushMic(null);
                            isRelisten = true;
                            chivoxBinding.textView.setVisibility(View.GONE);
                            chivoxBinding.threeStarView.setViewVisible(View.GONE);
                            subjectBinding.videoShowView.setVisibility(View.GONE);
                        }
                        String voice = windowBean.getVoice_url();
                        //先判断本地是否有缓存
                        if (!StringUtils2.isEmpty(voice)) {
                            // Prefers a local copy named by the md5 of the URL in the app's audio
                            // folder, and falls back to the URL itself when no such file exists.
                            String localToefPath = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(voice)).getAbsolutePath();
                            if (FileUtils2.fileExists(localToefPath)) {
                                voice = localToefPath;
                            }
                        }
                        LogUtils.d("testaudiourl", voice);
                        // The bar stays unclickable once playback starts;
                        // PlaybackCompletionHandler is given this popup for the end of playback.
                        subjectBinding.topLayout.setClickable(false);
                        AudioPlayer.getInstance(this.activity).playWithCallback(voice, new PlaybackCompletionHandler(ToefSubjectPopup.this));

                        LogUtils.d("重听按钮", " ################ " + windowBean.getVideo_course_id());
                    }
                }
            }

        });
    }

    /**
     * 播放星星图标的音效动画
     */
    final void playStarSound(int pingfen, String videoCourseId) {
        // Shows pingfen stars and plays the matching star sound; scores outside 1 to 3, such as 0,
        // keep the one-star sound. When the sound finishes, it waits 1.8 s and calls playVoice
        // with no completion listener, passing videoCourseId on.
        chivoxBinding.threeStarView.setStarSize(32, 20);
        chivoxBinding.threeStarView.showStars(pingfen, 500L);
        chivoxBinding.threeStarView.setVisibility(View.VISIBLE);
        String soundPath = "bl_audio_star1.mp3";
        switch (pingfen) {
            case 1:
                soundPath = "bl_audio_star1.mp3";
                break;
            case 2:
                soundPath = "bl_audio_star2.mp3";
                break;
            case 3:
                soundPath = "bl_audio_star3.mp3";
                break;
        }
        SoundPlayer.getInstance().play(activity, soundPath);
        SoundPlayer.getInstance().setOnCompletionListener(mediaPlayer ->
                new Handler().postDelayed(() -> playVoice(pingfen, null, videoCourseId), 1800));
    }


    /**
     * Starts recording only when enabled, after showWindow has set the activity, and while no
     * recording is marked as started.
     */
    public void tryStartRecording(boolean enabled) {
        if (enabled) {
            if (activity != null && !micStarted) {
                startRecording();
            }
        }
    }


    /**
     * 这里增加一个倒计时的observer
     */
    private Observer createTimerObserver() {
        // Observer for the recording countdown; onNext writes the seconds left into the countdown
        // text.
        return new Observer<Long>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                // Stored separately so a mic tap can dispose just this subscription.
                disposable = d;
                compositeDisposable.add(d);
                //这里要把disposable添加到复合的disposable中
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // When the countdown runs out, the relisten bar locks and the mic closes. Unless a
                // relisten is in progress, recording also stops and the evaluating dialog appears.
                LogUtils.d("testsub", "333");
                subjectBinding.topLayout.setClickable(false);
                chivoxBinding.textView.setVisibility(View.GONE);
                chivoxBinding.micPhoneView.endPushMic(null);
                if (!isRelisten) {
                    ChivoxInstance.getInstance(activity).stopRecord();
                    compositeDisposable.clear();

                    if (NewCourseVideoActivity.instance != null) {
                        NewCourseVideoActivity.instance._isVisible = true;
                        NewCourseVideoActivity.instance.showWaitDialog("测评中...");
                    }
                }
            }

            @Override
            public void onNext(Long item) {
                LogUtils.d("testsub", item + "_");
                chivoxBinding.textView.setText("" + (item));
            }
        };
    }

    /**
     * Counts down from maxTime. The interval ticks 0, 1 and 2 after 1, 2 and 3 s, take limits them
     * to maxTime ticks, and map turns each into maxTime - tick - 1. So maxTime 3 shows 2, 1, 0 and
     * completes right after the third tick. Events arrive on the main thread so the observer can
     * update views.
     */
    private void startTimer(Long maxTime) {
        timerObservable = Observable.interval(1, TimeUnit.SECONDS);
        timerObservable.take(maxTime.longValue()).map(aLong -> {
            LogUtils.d("testsub", String.valueOf(aLong) + "_");
            return maxTime - aLong - 1;
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createTimerObserver());
    }

    private Observer createCountdownObserver(int pingfen, int mode) {
        // Drives the result-page stars: ticks 0, 1 and 2 each animate one star in MODE_SECOND.
        // Tick 2 also clears the composite, which ends this interval along with any other
        // subscription held there.
        return new Observer<Long>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Long item) {
                LogUtils.d("onnext", item + "___");
                if (item == 0) {
                    if (mode == MODE_SECOND) {
                        showStarAnimation(pingfen, item);
                    }
                } else if (item.longValue() == 1) {
                    if (mode == MODE_SECOND) {
                        showStarAnimation(pingfen, item);
                    }

                } else if (item.longValue() == 2) {
                    if (mode == MODE_SECOND) {
                        showStarAnimation(pingfen, item);
                    }

                    compositeDisposable.clear();

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void startCountdown(int pingfen, long delayTime, int mode) {
        // Ticks every delayTime ms, the first one after a single delay; with 380 the three star
        // steps land at 380, 760 and 1140 ms.
        LogUtils.d("testsub", "_test_11");
        Observable.interval(delayTime, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(createCountdownObserver(pingfen, mode));
    }

    /**
     * 绘制星星动画
     */
    private void showStarAnimation(int pingfen, long position) {

        // Animates star number position + 1. Position 0 always lights the first star; position 1
        // lights the second only when pingfen is at least 2, and position 2 lights the third only
        // when pingfen is at least 3. Otherwise an unlit star image is shown, so pingfen 2 lights
        // the first two and leaves the third unlit. A lit star grows its halo while the star pops
        // to 1.8x and back, then a sparkle grows and hides.
        if (position == 0) {
            // The halo grows from 1x to 2x over 700 ms while fading to 0.4, then hides.
            endingBinding.imageViewFourth.setVisibility(View.VISIBLE);
            endingBinding.imageViewSecond.setImageResource(R.drawable.toef_ending_star);
            //改变星星的透明度和大小
            animateView(endingBinding.imageViewFourth, false, false, 1.0f, 2.0f, true, false, 700, new AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    endingBinding.imageViewFourth.setVisibility(View.GONE);
                }
            });
            animateView(endingBinding.imageViewSecond, false, true, 1.0f,
                    1.8f, false, false, 350, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            endingBinding.imageViewThird.setVisibility(View.VISIBLE);
                            animateView(endingBinding.imageViewThird, false, false, 0.5f, 2.2f, false, false, 450, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {

                                    endingBinding.imageViewThird.setVisibility(View.GONE);

                                }
                            });
                        }
                    });
        } else if (position == 1) {

            endingBinding.imageViewTenth.setVisibility(View.VISIBLE);

            // Below 2 stars the sparkle is hidden, and only the unlit star and its halo animate.
            if (pingfen <= 1) {
                endingBinding.imageViewNinth.setVisibility(View.GONE);
                endingBinding.imageViewEighth.setImageResource(R.drawable.toef_ending_unstar);
                endingBinding.imageViewTenth.setImageResource(R.drawable.toef_ending_unstar_halo);

                //禁星的中心背景，逐渐放大和恢复透明度，最终不显示
                animateView(endingBinding.imageViewTenth, false, false, 1.0f, 2.0f,
                        true, false, 700, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                endingBinding.imageViewTenth.setVisibility(View.GONE);
                            }
                        });
                //禁星本体，逐渐放大
                animateView(endingBinding.imageViewEighth, false, true, 1.0f,
                        1.8f, false, false, 350, null);
            } else {
                endingBinding.imageViewEighth.setImageResource(R.drawable.toef_ending_star);
                endingBinding.imageViewTenth.setImageResource(R.drawable.toef_ending_star_halo);
                animateView(endingBinding.imageViewTenth, false, false, 1.0f, 2.0f,
                        true, false, 700, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                endingBinding.imageViewTenth.setVisibility(View.GONE);
                            }
                        });
                animateView(endingBinding.imageViewEighth, false, true, 1.0f,
                        1.8f, false, false, 350, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {

                                animateView(endingBinding.imageViewNinth, false, false, 0.5f, 2.2f,
                                        false, false, 450, new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd() {
                                                endingBinding.imageViewNinth.setVisibility(View.GONE);
                                            }
                                        });
                                endingBinding.imageViewNinth.setVisibility(View.VISIBLE);
                            }
                        });
                // The sparkle is made visible at once and again when the pop ends, just before its
                // own grow-and-hide runs.
                endingBinding.imageViewNinth.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) {

            endingBinding.imageViewSeventh.setVisibility(View.VISIBLE);

            //选择禁星的动画
            if (pingfen <= 2) {

                endingBinding.imageViewFifth.setImageResource(R.drawable.toef_ending_unstar);
                endingBinding.imageViewSixth.setVisibility(View.GONE);

                endingBinding.imageViewSeventh.setImageResource(R.drawable.toef_ending_unstar_halo);

                //禁星的中心背景，逐渐放大和恢复透明度，最终不显示
                animateView(endingBinding.imageViewSeventh, false, false, 1.0f, 2.0f,
                        true, false, 700, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                endingBinding.imageViewSeventh.setVisibility(View.GONE);
                            }
                        });
                //禁星本体，逐渐放大
                animateView(endingBinding.imageViewFifth, false, true, 1.0f,
                        1.8f, false, false, 350, null);
                endingBinding.imageViewSeventh.setVisibility(View.VISIBLE);
            } else {
                endingBinding.imageViewFifth.setImageResource(R.drawable.toef_ending_star);
                endingBinding.imageViewSeventh.setImageResource(R.drawable.toef_ending_unstar_halo);
                animateView(endingBinding.imageViewSeventh, false, false, 0.5f, 2.0f,
                        true, false, 700, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                endingBinding.imageViewSeventh.setVisibility(View.GONE);
                            }
                        });

                animateView(endingBinding.imageViewFifth, false, true, 1.0f,
                        1.8f, false, false, 350, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {

                                animateView(endingBinding.imageViewSixth, false, false, 0.5f, 2.2f,
                                        false, false, 450, new AnimationEndListener() {
                                            @Override
                                            public void onAnimationEnd() {

                                                endingBinding.imageViewSixth.setVisibility(View.GONE);

                                            }
                                        });
                                endingBinding.imageViewSixth.setVisibility(View.VISIBLE);
                            }
                        });
                endingBinding.imageViewSixth.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the result page. The card scales and fades in over 900 ms, and only then does the star
     * countdown start with the lesson's star count. A completion sound plays, and a horizontal
     * list shows the single-choice count, the audio-question count and the accuracy.
     */
    private void showResultPage(View _view, Activity activity, CourseResultBean resultBean) {
        endingBinding = DataBindingUtil.bind(_view);
        endingBinding.textViewFirst.setText("重新学习");
        GradientDrawable drawable = (GradientDrawable) endingBinding.textViewFirst.getBackground();
        // The button background must be a GradientDrawable, or the cast throws.
        drawable.setColor(Color.parseColor("#00A5FF"));
        endingBinding.textViewFirst.setOnClickListener(this);
        animateView(endingBinding.constraintLayout, false, false, 0.0f, 1.0f,
                false, false, 900, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        //动画结束，开始星星动画
                        startCountdown(resultBean.getData().getStars(), 380, MODE_SECOND);
                    }
                });


        SoundPlayer.getInstance().play(activity, "bl_audio_completion.mp3");

        // Clearing the listener means nothing runs when the completion sound ends.
        SoundPlayer.getInstance().setOnCompletionListener(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        endingBinding.recyclerView.setLayoutManager(linearLayoutManager);
        List list = new ArrayList<>();
        // Counts get an "x" prefix, so 4 single-choice questions show "x4". Accuracy is added as
        // it is and must be a CharSequence, since convert casts each item to one.
        list.add("x" + resultBean.getData().getSingle_question_num());
        list.add("x" + resultBean.getData().getVoice_question_num());
        list.add(resultBean.getData().getAccuracy());
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(activity, R.layout.toef_ending_item_layout, list) {
            @Override
            protected void convert(BaseViewHolder helper, int position, Object item) {
                if (position == 0) {
                    helper.setText(R.id.ending_item_grade_tv, (CharSequence) list.get(position)).setText(R.id.ending_item_title_tv, "单选题");
                } else if (position == 1) {
                    helper.setText(R.id.ending_item_grade_tv, (CharSequence) list.get(position)).setText(R.id.ending_item_title_tv, "音频题");
                } else if (position == 2) {
                    helper.setText(R.id.ending_item_grade_tv, (CharSequence) list.get(position)).setText(R.id.ending_item_title_tv, "正确率");
                }
            }
        };
        endingBinding.recyclerView.setAdapter(baseRecyclerAdapter);
        endingBinding.imageViewFirst.setOnClickListener(this);
        endingBinding.textViewSecond.setOnClickListener(this);

    }

    /**
     * Opens a spoken-answer page with a zero retry count and starts recording right away.
     */
    private void showChivoxPage(View _view, Activity activity, ToefSubjectWindowBean.ChivoxDataBean chivoxDataBean) {
        retryTimes = 0;
        chivoxBinding = DataBindingUtil.bind(_view);
        startRecording();
    }


    /**
     * Feeds the text options to a new adapter, then scrolls the scroll view smoothly to 20 px from
     * the top.
     */
    private void showChooseList(View _view, Activity activity, ToefSubjectWindowBean.ChooseListBean chooseListBean) {
        ToefSubjectChooseBinding toefSubjectChooseBinding = DataBindingUtil.bind(_view);
        textChooseAdapter = new ToefChooseAdapter(activity);
        toefSubjectChooseBinding.recyclerView.setAdapter(textChooseAdapter);
        LogUtils.d("testchoose", chooseListBean.getChooseItemBeans().size() + "__");
        textChooseAdapter.setDataList(chooseListBean.getChooseItemBeans());

        toefSubjectChooseBinding.scrollView.smoothScrollTo(0, 20);

    }

    /**
     * Lays out the image options horizontally in the main layout's recycler view, using the other
     * ToefChooseAdapter class with argument 2.
     */
    private void showImageChooseList(Activity activity, ToefSubjectWindowBean.ChooseListBean chooseListBean) {

        imageChooseAdapter = new com.garvafen.app.adapter.ToefChooseAdapter(activity, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        subjectBinding.recyclerView.setLayoutManager(linearLayoutManager);
        subjectBinding.recyclerView.setAdapter(imageChooseAdapter);
        imageChooseAdapter.setDataList(chooseListBean.getChooseItemBeans());
    }

    /**
     * Plays feedback after a result and decides what follows. On spoken pages the string passed as
     * videoCourseId is the player source. When it ends, or at once if it is empty, the page closes
     * if pingfen is above 1 or retryTimes has reached 2; otherwise recording restarts, so pingfen
     * 1 with retryTimes 0 records again. On choice pages, pingfen 0 plays the local wrong-answer
     * audio and any other score the right-answer audio. It does nothing once popupWindow is null.
     */
    public void playVoice(int pingfen, CompletionListener completionListener, String videoCourseId) {

        if (popupWindow == null) {
            return;
        }

        if (windowBean.getWindowType() == 1) {

            if (!StringUtils2.isEmpty(videoCourseId)) {

                subjectBinding.videoShowView.setSource(videoCourseId);
                subjectBinding.videoShowView.getCoverView().setVisibility(View.GONE);
                subjectBinding.videoShowView.start(new CompletionListener() {
                    @Override
                    public void onCompletion() {

                        subjectBinding.videoShowView.stopPlayBack();
                        subjectBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);
                        subjectBinding.topLayout.setClickable(true);
                        LogUtils.d("testcomplete", "123");
                        chivoxBinding.threeStarView.setViewVisible(View.GONE);
                        subjectBinding.videoShowView.setVisibility(View.GONE);
                        if (pingfen > 1 || retryTimes >= 2) {
                            popupWindow.dismiss();
                            return;
                        }
                        startRecording();
                    }
                });
                subjectBinding.videoShowView.setIsPause(paused);
            } else {
                chivoxBinding.threeStarView.setVisibility(View.GONE);
                if (pingfen > 1 || retryTimes >= 2) {
                    popupWindow.dismiss();
                    return;
                }
                startRecording();
            }
        } else if (windowBean.getWindowType() == 2 || windowBean.getWindowType() == 4) {
            // Audio is looked up only as a local file named by the md5 of the URL; an empty URL or
            // an exception leaves voice empty.
            String voice = "";
            try {
                if (pingfen == 0) {
                    //错误答案
                    if (!StringUtils2.isEmpty(windowBean.getChooseListBean().getWrongUrl())) {
                        voice = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(windowBean.getChooseListBean().getWrongUrl())).getAbsolutePath();
                    }
                } else {
                    if (!StringUtils2.isEmpty(windowBean.getChooseListBean().getRightUrl())) {
                        voice = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(windowBean.getChooseListBean().getRightUrl())).getAbsolutePath();
                    }
                }
            } catch (Exception e) {

            }

            // With no local file, the completion listener runs at once, so callers carry on as if
            // playback had finished.
            if (StringUtils2.isEmpty(voice) || !FileUtils2.fileExists(voice)) {
                LogUtils.d("testselct", "22" + completionListener);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            } else {
                LogUtils.d("testselct", "11");
                subjectBinding.videoShowView.setSource(voice);
                subjectBinding.videoShowView.getCoverView().setVisibility(View.GONE);
                subjectBinding.videoShowView.start(completionListener);
            }

        }
        // Reached for every window type once popupWindow is set, including choice pages that had
        // no audio to play.
        subjectBinding.videoShowView.setVisibility(View.VISIBLE);
    }


    /**
     * Runs scaleX, scaleY and alpha together on view for duration ms and calls animationEndLister
     * when the set ends. stayForever makes the scale go from start to end and back to 1, and
     * stayHalfAlpha ends alpha at 0.4 instead of 1. inverse repeats all three without end, and
     * firstHeight applies a TensionInterpolator(0.3f) to the set. For example, (1.0, 1.8,
     * stayForever, 350) pops a star to 1.8x and back in 350 ms.
     */
    @SuppressLint("WrongConstant")
    private AnimatorSet animateView(final View view, boolean inverse, boolean stayForever, float scaleStart, float scaleEnd, boolean stayHalfAlpha, boolean firstHeight, long duration, AnimationEndListener animationEndLister) {
        ObjectAnimator objectAnimator;
        ObjectAnimator objectAnimator2;
        if (stayForever) {
            // 放大后回到原始大小
            objectAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                    scaleStart, scaleEnd, 1.0f);
            objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY",
                    scaleStart, scaleEnd, 1.0f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                    scaleStart, scaleEnd);
            objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY",
                    scaleStart, scaleEnd);
        }

        // Alpha starts at scaleStart, so a scale start of 0.5 also starts half transparent, and
        // 0.0 fades in from invisible.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "alpha",
                scaleStart, stayHalfAlpha ? 0.4f : 1.0f);

        if (inverse) {
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.INFINITE);

            objectAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator2.setRepeatMode(ObjectAnimator.INFINITE);

            objectAnimator3.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator3.setRepeatMode(ObjectAnimator.INFINITE);
        }
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(objectAnimator)
                .with(objectAnimator2).with(objectAnimator3);

        animatorSet.setInterpolator(firstHeight ? new TensionInterpolator(0.3f) : null);

        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animationEndLister != null) {
                    animationEndLister.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

        return animatorSet;
    }


    /**
     * Spins the image one full turn over 1.6 s and returns the already running set.
     */
    @SuppressLint("WrongConstant")
    private AnimatorSet rotateView(final ImageView view) {
        ObjectAnimator objectAnimator = null;
        objectAnimator = objectAnimator.ofFloat(view, "rotation",
                0, 360);

        objectAnimator.setRepeatMode(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(objectAnimator);
        animatorSet.setDuration(1600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

        return animatorSet;
    }
}
