/*
 * Shows one lesson question at a time in a full-screen popup over a course video: a spoken answer
 * that is recorded and scored, a text or picture multiple-choice question, or the end-of-lesson
 * result card. initCourseVideoData turns a lesson item into dataBean, and it must run before
 * initWindow, because initWindow's initStyle reads dataBean to pick which stub to inflate. For a
 * spoken question, micLogic records behind a countdown, and the engine callback turns total_score
 * into stars. endChivoxLogic then plays the star sound, and bottomVideoLogic plays feedback before
 * either retrying or closing. On dismiss, the listener packs the answer into a ToefWindowBackBean
 * for the WindowBackCallback. Flags such as isReListen, isCancleChivox, isChivoxing, isPause and
 * isNeedContinue are shared between the recording, replay, network and lifecycle callbacks so that
 * a late result or a paused screen is handled once.
 */
package com.garvafen.app.widget;

import com.garvafen.app.chivox.callback.ChivoxCallback;
import android.text.SpannableStringBuilder;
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
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.binding.ToefEndingShowBinding;
import com.garvafen.app.binding.ToefSubjectChivoxStyleBinding;
import com.garvafen.app.binding.ToefSubjectChooseBinding;
import com.garvafen.app.binding.ToefSubjectWindowLayoutBinding;
import com.garvafen.app.bean.CourseResultBean;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.bean.ToefSubjectWindowBean;
import com.garvafen.app.bean.ToefWindowBackBean;
import com.garvafen.app.bean.VideoCourseLessonInfoBean;
import com.garvafen.app.callback.WindowBackCallback;
import com.garvafen.app.callback.WindowCloseCallback;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.picturebook.pageview.AudioPlayer;
import com.garvafen.app.picturebook.pageview.PlaybackListener;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.adapter.ToefChooseAdapter;
import com.garvafen.app.adapter.ToefChooseAdapter2;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.activity.CourseVideoActivity;
import com.garvafen.basemoudle.interfacer.AnimationEndListener;
import com.garvafen.basemoudle.interfacer.LifeCompoment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.TensionInterpolator;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLShareContentBean;
import com.google.gson.Gson;

import app.player.CompletionListener;
import app.config.SizeConfig;
import app.tracking.FileUtils2;
import app.tracking.ShareDialogManager;
import app.permission.PermissionManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three buttons of the result card and as the lifecycle
 * listener that pauses and resumes the feedback video and restarts recording once permission is
 * granted.
 */
public class ToefSubjectWindow implements View.OnClickListener, LifeCompoment.LifeCycleListener {
    /**
     * The single shared window object; its fields live on between questions, so each init method
     * resets the flags it depends on instead of relying on a fresh object.
     */
    private static ToefSubjectWindow instance;
    /**
     * Passed as the type to initAniQueue; the tick observer runs the star steps of the result card
     * only when the type equals this value.
     */
    public static final int QUEUE_ENDING_STYLE = 2;//结束弹框动画
    public static final int QUEUE_CHIVOX_STYLE = 1;
    public PopupWindow window;
    /**
     * Set by the next-lesson button so that the dismiss listener skips onWindowBack; the listener
     * clears it again so the next window reports normally.
     */
    private boolean isNextDismiss = false;//是否点击下一课
    private View view;
    private WindowBackCallback callback;
    public ToefSubjectWindowLayoutBinding dataBinding;
    ToefSubjectChivoxStyleBinding chivoxBinding;
    private ToefEndingShowBinding endingBinding;
    public ToefSubjectWindowBean dataBean;
    WeakReference<Activity> mActivity;
    private ToefChooseAdapter chooseImageItemAdapteri;
    public ToefChooseAdapter2 chooseItemAdapteri;
    private LifeCompoment compoment;
    String chivoxJson;
    /**
     * Last total_score from the engine, truncated to int, and reported back as the score of the
     * dismissed window.
     */
    int score;
    String audioPath;
    /**
     * Kept together with finalPointC so that onResume can replay endChivoxLogic with the same
     * stars and feedback path when a pause interrupted the flow.
     */
    String finalVideoUrl;
    int finalPointC;
    /**
     * Counts attempts that scored one star; bottomVideoLogic retries only while this is below 2,
     * so two one-star attempts close the window, while the zero-star path never increments it.
     */
    int chivoxDropCount = 0;//评测机计数
    /**
     * Set when the window is dismissed so that an engine result arriving afterwards is ignored;
     * initChivoxStyle clears it for each new spoken question.
     */
    private boolean isCancleChivox = false;//是否已经取消录音了
    /**
     * True while the question audio is being replayed; the engine callback and the countdown
     * completion both return early while it is set, and micLogic clears it just before starting a
     * new recording.
     */
    boolean isReListen = false;//是否已经重新听了
    /**
     * True from startRecord until a result, a missing network or a missing permission;
     * neworkCallback restarts recording only when this is false.
     */
    boolean isChivoxing = false;//是否走评测逻辑中或者评测中
    /**
     * Remembers that micLogic asked for the audio permission, so that onResume can start recording
     * once it has been granted.
     */
    boolean permissionRequested = false;
    boolean isPause = false;//是否暂停
    /**
     * Set when a result arrived but the star and feedback steps may not have run; onResume then
     * calls endChivoxLogic again with the saved star count and path.
     */
    boolean isNeedContinue = false;//是否需要继续底部动画逻辑
    /**
     * Subscription of the running recording countdown; disposing it stops the ticks and its
     * onComplete, which otherwise stops recording and shows the wait dialog.
     */
    io.reactivex.disposables.Disposable countDiposable;
    private Observable<Long> countDownOb;
    /**
     * Holds the countdown and result-card animation subscriptions; clear() disposes every one of
     * them at once, so clearing for one purpose also stops the other.
     */
    io.reactivex.disposables.CompositeDisposable mDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * 获取单例
     *
     * @return
     */
    public static ToefSubjectWindow getPopInstance() {
        // Created on the first call and reused afterwards; no reset happens here, so callers rely
        // on initCourseVideoData replacing dataBean and the init methods resetting flags.
        if (instance == null) {
            instance = new ToefSubjectWindow();
        }
        return instance;
    }

    /**
     * 初始化生命周期监听
     *
     * @param mLifecycleOwner
     */
    public void initLife(androidx.lifecycle.LifecycleOwner mLifecycleOwner) {
        // Hands this object to LifeCompoment as its LifeCycleListener, which is where onCreate,
        // onResume, onPause and onDestroy below are called from.
        compoment = new LifeCompoment(mLifecycleOwner, this);
    }

    /**
     * 初始化窗口
     */
    public void initWindow(Activity activity, WindowBackCallback callback) {
        // Any exception while building or showing the popup is printed and swallowed, so a failed
        // init leaves window unset and later calls that check window do nothing.
        try {
            // Held weakly so that the popup does not keep the activity alive; every use below
            // re-reads it and checks isFinishing.
            mActivity = new WeakReference<>(activity);
            this.callback = callback;
            // Stops before inflating when no activity was set or it is finishing.
            if (filterNullContext())
                return;
            // Inflated without a parent because the PopupWindow created below becomes the host of
            // this view.
            view = LayoutInflater.from(activity).inflate(R.layout.toef_subject_window_layout, null);
            dataBinding = DataBindingUtil.bind(view);
            // Must run before the popup is shown: it reads dataBean, which initCourseVideoData has
            // to have set, and inflates the stub for the question type.
            initStyle(activity, dataBinding, dataBean);
            // Full-screen and not focusable, so the popup covers the video while focus stays with
            // the activity; outside touches are not used to close it.
            window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            window.setFocusable(false);
            window.setOutsideTouchable(false);
            StatusBarUtils.setStatusBarLight(window, true);
            window.showAtLocation(view, Gravity.CENTER, 0, 0);
            // Runs on every dismiss, from a button, a finished attempt or the result card, and
            // builds the answer reported to the callback.
            window.setOnDismissListener(() -> {
                LogUtils.debug("testlogkey11", dataBean.getWindowType() + "___" + chivoxJson);
                if (callback != null) {
                    JSONArray choiceArray = new JSONArray();
                    // Without question data there is nothing to report, so the callback is skipped
                    // entirely.
                    if (dataBean == null) {
                        return;
                    }
                    if (dataBean.getWindowType() == WindowStyle.WINDOW_CHIVOX) {
                        String words_attr = "";
                        if (dataBean.getChivoxDataBean() != null) {
                            words_attr = dataBean.getChivoxDataBean().getWords_attr();
                        }
                        // Evaluation types "1", "2" and "3" return a JSON array from the engine
                        // and the rest a JSON object; a parse failure is printed and leaves
                        // choiceArray empty.
                        if (StringUtils2.isEqual(words_attr, "1") || StringUtils2.isEqual(words_attr, "2") || StringUtils2.isEqual(words_attr, "3")) {
                            try {
                                JSONArray object = new JSONArray(chivoxJson);
                                choiceArray.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                JSONObject object = new JSONObject(chivoxJson);
                                choiceArray.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (dataBean.getWindowType() == WindowStyle.WINDOW_CHOOSE) {
                        if (chooseItemAdapteri != null) {
                            String choiceIndex = "";
                            // Maps the selected option position to a letter: 0 gives "A", 1 gives
                            // "B" and 2 gives "C"; any other position adds an empty string.
                            if (chooseItemAdapteri.selectedIndex == 0) {
                                choiceIndex = "A";
                            } else if (chooseItemAdapteri.selectedIndex == 1) {
                                choiceIndex = "B";
                            } else if (chooseItemAdapteri.selectedIndex == 2) {
                                choiceIndex = "C";
                            }
                            choiceArray.put(choiceIndex);
                        }
                    } else if (dataBean.getWindowType() == WindowStyle.WINDOW_RESOULT_CHOOSE_IMG) {
                        if (chooseImageItemAdapteri != null) {
                            String choiceIndex = "";
                            if (chooseImageItemAdapteri.selectedIndex == 0) {
                                choiceIndex = "A";
                            } else if (chooseImageItemAdapteri.selectedIndex == 1) {
                                choiceIndex = "B";
                            } else if (chooseImageItemAdapteri.selectedIndex == 2) {
                                choiceIndex = "C";
                            }
                            choiceArray.put(choiceIndex);
                        }
                    }
                    // Stops a recording that may still be running when the window closes
                    // mid-attempt.
                    if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
                        ChivoxInstance.getInstance(mActivity.get()).stopRecord();
                    }
                    // Marks the attempt as cancelled before reporting, so an engine result that
                    // arrives later returns early in ChivoxErrorCode.
                    isCancleChivox = true;
                    JSONObject jsonObjectExe = new JSONObject();
                    try {
                        // The answer is keyed by question id as a string; for question 57 with
                        // option B selected, user_answer becomes {"57":["B"]}, and for a spoken
                        // answer the array holds the parsed engine JSON.
                        jsonObjectExe.put(dataBean.getVideo_course_question_id() + "", choiceArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ToefWindowBackBean backBean = new ToefWindowBackBean();
                    backBean.setWindowType(dataBean.getWindowType());
                    backBean.setScore(score);
                    backBean.setUser_answer_voice(audioPath);
                    backBean.setUser_answer(jsonObjectExe.toString());
                    backBean.setVideo_course_question_id(dataBean.getVideo_course_question_id());
                    // Next-lesson closes report nothing here and only reset the flag; the
                    // onDismiss call in onClick is their report instead.
                    if (!isNextDismiss && callback != null) {
                        callback.onWindowBack(backBean);
                    } else {
                        isNextDismiss = false;
                    }
                }
            });
            // Replay button for the question audio; for a spoken question it also abandons the
            // current recording and restarts it after the audio ends.
            dataBinding.topLayout.setOnClickListener(v -> {
                if (window == null || dataBean == null)
                    return;
                LogUtils.debug("testisRelisten333", isReListen + "__");
                // Taps too close together on the same view id are ignored, so one replay cannot be
                // started twice.
                if (ClickUtils.isFastDoubleClick(v.getId())) {
                    LogUtils.debug("重听按钮", " ################ 两次点击的间隔时间太短");
                    return;
                } //点击间距过小
                ServerApi.saveUploadTokens("0", "0", "重听(" + dataBean.getVideo_course_id() + ")");
                // No audio URL means nothing to replay, so a toast is shown and the recording
                // state is left untouched.
                if (StringUtils2.isEmpty(dataBean.getVoice_url())) {
                    CommonBaseApplication.showShortBottomToast("暂无资源");
                    return;
                }
                // The animation runs while the audio plays and is cancelled in onCompletion.
                dataBinding.lottieView.playAnimation();
                // For a spoken question, cancels the engine and recording and ends the mic
                // animation. isReListen makes a pending result or countdown completion ignored,
                // and the countdown, stars and feedback video are hidden until the replay ends.
                if (dataBean.getWindowType() == WindowStyle.WINDOW_CHIVOX) {
                    LogUtils.debug("testisRelisten111", isReListen + "__");
                    if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
                        ChivoxInstance.getInstance(mActivity.get()).cancelEngine(true);
                        ChivoxInstance.getInstance(mActivity.get()).stopRecord();
                    }
                    chivoxBinding.micPhoneView.endPushMic(null);
                    isReListen = true;
                    if (countDiposable != null)
                        countDiposable.dispose();
                    chivoxBinding.textView.setVisibility(View.GONE);//停止录音并去评测重听逻辑
                    chivoxBinding.threeStarView.setViewVisible(View.GONE);
                    dataBinding.videoShowView.setVisibility(View.GONE);
                }
                String url = dataBean.getVoice_url();
                // Prefers a cached copy in toefDir named by the MD5 of the URL; without that file
                // the remote URL is played.
                if (!StringUtils2.isEmpty(url)) {
                    String localPath = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(url)).getAbsolutePath();
                    if (FileUtils2.fileExists(localPath)) {
                        url = localPath;
                    }
                }
                LogUtils.debug("testaudiourl", url);
                // Blocks further taps during playback; onCompletion makes the button clickable
                // again.
                dataBinding.topLayout.setClickable(false);
                if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
                    AudioPlayer.getInstance(mActivity.get()).playWithCallback(url, new PlaybackListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        }

                        @Override
                        public void onPlayProgress(int cur) {
                        }

                        @Override
                        public void onCompletion() {
                            dataBinding.topLayout.setClickable(true);
                            // After the replay of a spoken question, a fresh recording starts;
                            // chivoxDropCount is kept, so earlier one-star attempts still count
                            // towards closing.
                            if (dataBean.getWindowType() == WindowStyle.WINDOW_CHIVOX) {
                                micLogic();
                            }
                            dataBinding.lottieView.cancelAnimation();
                        }
                    });
                }
                LogUtils.debug("重听按钮", " ################ " + dataBean.getVideo_course_id());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Chooses the layout for the question type. It shows the replay button only when there is a
     * question audio URL, sizes the bottom panel, and inflates the matching stub, whose init
     * method binds it.
     */
    private void initStyle(Activity activity, ToefSubjectWindowLayoutBinding dataBinding, ToefSubjectWindowBean dataBean) {
        try {
            if (activity == null || (activity != null && activity.isFinishing()))
                return;
            if (dataBinding == null || dataBean == null)
                return;
            // Cleared here so that a value left from an earlier question does not make onResume
            // replay stars in this one.
            isNeedContinue = false;
            if (dataBean.getWindowType() == WindowStyle.WINDOW_CHIVOX) {
                if (!StringUtils2.isEmpty(dataBean.getVoice_url())) {
                    dataBinding.topLayout.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.topLayout.setVisibility(View.GONE);
                }
                dataBinding.bottomLayout.setVisibility(View.GONE);
                // The spoken-answer stub is inflated and recording starts from initChivoxStyle
                // straight away, while the popup is still being built.
                initChivoxStyle(dataBinding.stubOne.getViewStub().inflate(), activity, dataBean.getChivoxDataBean());
            } else if (dataBean.getWindowType() == WindowStyle.WINDOW_CHOOSE) {
                dataBinding.recyclerView.setVisibility(View.GONE);
                if (!StringUtils2.isEmpty(dataBean.getVoice_url())) {
                    dataBinding.topLayout.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.topLayout.setVisibility(View.GONE);
                }
                dataBinding.bottomLayout.setVisibility(View.VISIBLE);
                // The bottom panel for text choices is set to 470 by 478 dp.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dataBinding.bottomLayout.getLayoutParams();
                //设置间距等
                if (!NetworkUtils.isTablet(activity)) {
                    layoutParams.width = NetworkUtils.dpToPx(activity, 470);
                    layoutParams.height = NetworkUtils.dpToPx(activity, 478);
                } else {
                    layoutParams.width = NetworkUtils.dpToPx(activity, 470);
                    layoutParams.height = NetworkUtils.dpToPx(activity, 478);
                }
                dataBinding.bottomLayout.setLayoutParams(layoutParams);
                initChooseView(dataBinding.stubTwo.getViewStub().inflate(), activity, dataBean.getChooseListBean());
            } else if (dataBean.getWindowType() == WindowStyle.WINDOW_RESOULT_CHOOSE_IMG) {
                if (!StringUtils2.isEmpty(dataBean.getVoice_url())) {
                    dataBinding.topLayout.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.topLayout.setVisibility(View.GONE);
                }
                dataBinding.bottomLayout.setVisibility(View.VISIBLE);
                dataBinding.recyclerView.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dataBinding.bottomLayout.getLayoutParams();
                // In portrait the picture choices span the real screen width at 230 dp high; in
                // landscape the panel is 430 by 405 dp.
                if (!NetworkUtils.isLandscape(activity)) {
                    //水平间距：172 上下间距40
                    int space1 = NetworkUtils.dpToPx(activity, 172);
                    int space2 = NetworkUtils.dpToPx(activity, 40);
                    layoutParams.width = CommonBaseApplication.realScreenWidth;
                    layoutParams.height = NetworkUtils.dpToPx(activity, 230);
                } else {
                    int space1 = NetworkUtils.dpToPx(activity, 336);
                    int space2 = NetworkUtils.dpToPx(activity, 80);
                    layoutParams.width = NetworkUtils.dpToPx(activity, 430);
                    layoutParams.height = NetworkUtils.dpToPx(activity, 405);
                }
                dataBinding.bottomLayout.setLayoutParams(layoutParams);
                initChooseImageView(activity, dataBean.getChooseListBean());
            } else if (dataBean.getWindowType() == WindowStyle.WINDOW_SHOW_RESULT) {
                dataBinding.topLayout.setVisibility(View.GONE);
                dataBinding.bottomLayout.setVisibility(View.GONE);
                initEndingView(dataBinding.stubThree.getViewStub().inflate(), activity, dataBean.getResultBean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 旋转动画
     */
    @SuppressLint("WrongConstant")
    private AnimatorSet initRotate(ImageView po) {
        ObjectAnimator rotationYAnimator = ObjectAnimator.ofFloat(po,
                "rotation", 0f, 360f);
        rotationYAnimator.setRepeatMode(Animation.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationYAnimator);
        animatorSet.setDuration(1600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 初始化缩放动画
     */
    @SuppressLint("WrongConstant")
    private AnimatorSet initScaleAni(View po, boolean isLoop, boolean splitAni, float from, float to, boolean isZero, boolean isInterEpolator, long during, AnimationEndListener listener) {
        ObjectAnimator ani1;
        ObjectAnimator ani2;
        ObjectAnimator ani3;
        AnimatorSet animatorSet;
        if (splitAni) {//动画分解
            ani1 = ObjectAnimator.ofFloat(po, "scaleX", from, to, 1.0f);
            ani2 = ObjectAnimator.ofFloat(po, "scaleY", from, to, 1.0f);
            ani3 = ObjectAnimator.ofFloat(po, "alpha", from, !isZero ? 1.0f : 0.4f);
        } else {//正常动画
            ani1 = ObjectAnimator.ofFloat(po, "scaleX", from, to);
            ani2 = ObjectAnimator.ofFloat(po, "scaleY", from, to);
            ani3 = ObjectAnimator.ofFloat(po, "alpha", from, !isZero ? 1.0f : 0.4f);
        }
        if (isLoop) {
            ani1.setRepeatCount(Animation.INFINITE);
            ani1.setRepeatMode(Animation.INFINITE);
            ani2.setRepeatCount(Animation.INFINITE);
            ani2.setRepeatMode(Animation.INFINITE);
            ani3.setRepeatCount(Animation.INFINITE);
            ani3.setRepeatMode(Animation.INFINITE);
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(ani1).with(ani2).with(ani3);
        // All three animators share one interpolator and duration because they run together in the
        // same set.
        animatorSet.setInterpolator(isInterEpolator ? new TensionInterpolator(0.3f) : null);
        animatorSet.setDuration(during);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Lets callers chain the next step of a sequence when this one finishes, as the
                // result card stars do.
                if (listener != null) {//动画结束回调
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
        return animatorSet;
    }
    /**
     * 动画前进队列
     */
    private void initAniQueue(int point, long duration, int type) {
        try {
            if (filterNullContext())
                return;
            LogUtils.debug("testsub", "_test_11");
            Observable.interval(duration, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getStarAniObserver(point, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Steps through the star animation for ticks 0 to 2 and ends the interval itself after the
     * third tick.
     */
    private Observer getStarAniObserver(int point, int type) {
        return new Observer<Long>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Added to mDisposable so that clear() on the third tick stops the endless
                // interval.
                mDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                LogUtils.debug("onnext", aLong + "___");
                if (aLong == 0) {
                    if (type == QUEUE_ENDING_STYLE) {
                        initEndingAni(point, aLong);
                    }
                } else if (aLong == 1) {
                    if (type == QUEUE_ENDING_STYLE) {
                        initEndingAni(point, aLong);
                    }
                } else if (aLong == 2) {
                    if (type == QUEUE_ENDING_STYLE) {
                        initEndingAni(point, aLong);
                    }
                    // Stops the interval after the third star step; this also disposes any
                    // countdown still held in mDisposable.
                    mDisposable.clear();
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
    /**
     * True only when no activity reference was ever set or the activity is finishing; a cleared or
     * collected reference returns false.
     */
    final boolean filterNullContext() {
        if ((mActivity == null) || (mActivity != null && mActivity.get() != null && mActivity.get().isFinishing())) {
            return true;
        }
        return false;
    }
    /**
     * 评测初始化
     */
    private void initChivoxStyle(View view, Activity activity, ToefSubjectWindowBean.ChivoxDataBean data) {
        try {
            if (activity == null || (activity != null && activity.isFinishing()))
                return;
            chivoxDropCount = 0;
            isCancleChivox = false;
            chivoxBinding = DataBindingUtil.bind(view);
            micLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts one recording attempt. It checks the network and the permission, runs the mic
     * animation, then shows the countdown, configures the engine and starts recording. It is also
     * used for retries, after a replay and on reconnect or permission grant.
     */
    final void micLogic() {
        try {
            LogUtils.debug("BLChivoxInstance-ToefSubjectWindow micLogic filterNullContext", filterNullContext() + " isChivoxing " + isChivoxing);
            if (filterNullContext())
                return;
            // Without a network no attempt starts; isChivoxing stays false so that neworkCallback
            // can start it after reconnecting.
            if (!NetworkUtils.isNetworkAvailable()) {
                isChivoxing = false;
                return;
            }
            isNeedContinue = false;
            // Without permission it is requested and recording waits; onResume starts it once the
            // permission is held.
            if (!PermissionManager.getInstance(mActivity.get()).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                PermissionManager.getInstance(mActivity.get()).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                permissionRequested = true;
                isChivoxing = false;
                return;
            }
            LogUtils.debug("testmic", dataBean.getWindowType() + "___");
            // Everything below runs in the callback passed to startPullMic, so the countdown and
            // recording start only when the mic view calls it.
            chivoxBinding.micPhoneView.startPullMic(() -> {
                if (dataBean == null)
                    return;
                // A tap on the mic while the countdown is still visible ends the attempt early. It
                // shows the wait dialog, stops recording, blocks the replay button, hides the
                // countdown and disposes the countdown and the animation subscriptions.
                chivoxBinding.micPhoneView.setOnClickListener(v -> {
                    if (chivoxBinding.textView.getVisibility() == View.VISIBLE) {
                        if (CourseVideoActivity.activeInstance != null) {
                            CourseVideoActivity.activeInstance._isVisible = true;
                            CourseVideoActivity.activeInstance.showWaitDialog("测评中...");
                            LogUtils.info("BLChivoxInstance-ToefSubjectWindow setOnClickListener showWaitDialog(\"测评中...\")" + System.currentTimeMillis());
                        }
                        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
                            ChivoxInstance.getInstance(mActivity.get()).stopRecord();
                        }
                        dataBinding.topLayout.setClickable(false);
                        chivoxBinding.textView.setVisibility(View.GONE);
                        chivoxBinding.micPhoneView.endPushMic(null);
                        countDiposable.dispose();
                        mDisposable.clear();
                    }
                });
                // The countdown text starts at the full time limit; countDownSchedule then counts
                // it down once a second.
                chivoxBinding.textView.setVisibility(View.VISIBLE);
                if (dataBean == null || dataBean.getChivoxDataBean() == null) return;
                chivoxBinding.textView.setText(dataBean.getChivoxDataBean().getMaxTime() + "");
                countDownSchedule(dataBean.getChivoxDataBean().getMaxTime());
                String content = dataBean.getChivoxDataBean().getContent();
                if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing()) {
                    // Gives the engine the accepted answers, the rejected answers and the
                    // evaluation type, with thirdSizeStep2 as a setting, before the recording
                    // starts.
                    ChivoxInstance.getInstance(mActivity.get()).setRefTexts(dataBean.getChivoxDataBean().getRightList());
                    ChivoxInstance.getInstance(mActivity.get()).setAnswers(dataBean.getChivoxDataBean().getWrongList());
                    ChivoxInstance.getInstance(mActivity.get()).setCoreType(dataBean.getChivoxDataBean().getWords_attr(), SizeConfig.getInstance().thirdSizeStep2);
                    LogUtils.debug("testisrelisten", isReListen + "___11");
                    // A success is handled like an error report carrying the result JSON; an
                    // error's message has no scores, so it is taken as 0 stars.
                    ChivoxInstance.getInstance(mActivity.get()).setListener(new ChivoxCallback() {
                        // A success is handled like an error report carrying the result JSON; an
                        // error's message has no scores, so it is taken as 0 stars.
                        @Override
                        public void ChivoxSuccess(int readScore, SpannableStringBuilder sp, String recordpath, String rawText) {
                            ChivoxErrorCode(0, rawText, recordpath);
                        }

                        @Override
                        public void ChivoxErrorCode(int errorCode, String json, String result) {
                        LogUtils.debug("testisrelisten", isReListen + "333");
                        // A result from a recording that was abandoned by a replay is ignored;
                        // isNeedContinue is cleared so onResume does not replay stars for it.
                        if (isReListen) {
                            isNeedContinue = false;
                            return;
                        }
                        if (countDiposable != null)
                            countDiposable.dispose();
                        isChivoxing = false;
                        // Once the window has been dismissed, or no video screen is active, the
                        // result is dropped before any UI is touched.
                        if (isCancleChivox || CourseVideoActivity.activeInstance == null)
                            return;
                        CourseVideoActivity.activeInstance._isVisible = false;
                        CourseVideoActivity.activeInstance.hideWaitDialog();
                        LogUtils.info("BLChivoxInstance-ToefSubjectWindow ChivoxListener dismissWaitDialog()" + System.currentTimeMillis());
                        JSONObject answer = null;
                        try {
                            answer = new JSONObject(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JSONObject scores = answer == null ? null : answer.optJSONObject("scores");
                        // A missing or zero total_score is treated as zero stars with no feedback
                        // file, so the flow still moves on. With zero stars bottomVideoLogic
                        // retries without counting the attempt.
                        if (scores == null || scores.optDouble("total_score") == 0) {
                            //没有评测结果时按0星处理，以免页面卡住
                            isNeedContinue = true;
                            finalVideoUrl = "";
                            finalPointC = 0;
                            endChivoxLogic(0, "");
                        } else {
                            score = (int) scores.optDouble("total_score");
                            int pointA;//是几星
                            // Stars come from two thresholds: with thirdSizeStep2 at 60 and
                            // thirdSizeStep3 at 80, a score of 85 gives 3 stars, 70 gives 2 and 60
                            // gives 1.
                            if (score > SizeConfig.getInstance().thirdSizeStep3) {
                                pointA = 3;
                            } else if (score > SizeConfig.getInstance().thirdSizeStep2) {
                                pointA = 2;
                            } else {
                                pointA = 1;
                            }
                            if (pointA <= 1) {
                                chivoxDropCount++;
                            }
                            finalPointC = pointA;
                            // The feedback file is expected in toefDir under the MD5 of the
                            // returned audio_url; its existence is not checked here.
                            String localPath = AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(answer.optString("audio_url"));
                            finalVideoUrl = localPath;
                            endChivoxLogic(pointA, localPath);
                        }
                        // Stored after the star flow has started; the dismiss listener reads it to
                        // build the reported answer.
                        chivoxJson = json;
                        }
                    });
                    // Cleared before startRecord so that results of this new recording are
                    // handled.
                    isReListen = false;
                    LogUtils.debug("testisrelisten", isReListen + "444");
                    // The upload path is derived from the MD5 of the text to be read, so the same
                    // text always maps to the same path.
                    ChivoxInstance.getInstance(mActivity.get()).startRecord(content, "Upload/RecordClass/" + AudioNameUtils.md5(content));
                    isChivoxing = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 倒计时的后续逻辑
     *
     * @param chivoxLong
     */
    private void countDownSchedule(Long chivoxLong) {
        try {
            if (filterNullContext()) return;
            countDownOb = Observable.interval(1L, TimeUnit.SECONDS);
            countDownOb.take(chivoxLong).map(aLong -> {
                LogUtils.debug("testsub", aLong + "_");
                return (chivoxLong - aLong - 1);
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getCountObserve());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 几星后续气泡显示逻辑
     *
     * @param star
     */
    final void endChivoxLogic(int star, String url) {
        try {
            if (filterNullContext()) return;
            // The spoken-answer layout may be gone when a late result or onResume calls in, so
            // nothing is shown then.
            if (null == chivoxBinding) {//已经被销毁的情况
                return;
            }
            chivoxBinding.threeStarView.setStarSize(32, 20);
            chivoxBinding.threeStarView.showStarsDelayed(star, 500);
            chivoxBinding.threeStarView.setVisibility(View.VISIBLE);
            // Zero stars keeps the one-star sound chosen as the default here.
            String starWord = "bl_audio_star1.mp3";
            if (star == 1) {
                starWord = "bl_audio_star1.mp3";
            } else if (star == 2) {
                starWord = "bl_audio_star2.mp3";
            } else if (star == 3) {
                starWord = "bl_audio_star3.mp3";
            }
            SoundPlayer.getInstance().play(mActivity.get(), starWord);
            SoundPlayer.getInstance().setCompletionListener(mediaPlayer -> new Handler().postDelayed(() -> bottomVideoLogic(star, null, url), 1800));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Observer for the recording countdown: each tick updates the number, and completion means the
     * time ran out.
     */
    private Observer getCountObserve() {
        return new Observer<Long>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Kept both alone, so a replay or a mic tap can stop just the countdown, and in
                // mDisposable, so clear() stops it with the rest.
                countDiposable = d;
                mDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {
                LogUtils.debug("testsub", aLong + "_");
                chivoxBinding.textView.setText(aLong + "");
            }

            @Override
            public void onError(Throwable e) {

            }

            // Time is up. The replay button is blocked and the countdown and mic are ended; unless
            // a replay is running, recording stops and the wait dialog stays until the engine
            // result hides it.
            @Override
            public void onComplete() {
                try {
                    if (filterNullContext()) return;
                    LogUtils.debug("testsub", "333");
                    dataBinding.topLayout.setClickable(false);
                    chivoxBinding.textView.setVisibility(View.GONE);
                    chivoxBinding.micPhoneView.endPushMic(null);
                    if (isReListen) return; //当重听的时候，退出
                    ChivoxInstance.getInstance(mActivity.get()).stopRecord();
                    mDisposable.clear();
                    if (CourseVideoActivity.activeInstance != null) {
                        CourseVideoActivity.activeInstance._isVisible = true;
                        CourseVideoActivity.activeInstance.showWaitDialog("测评中...");
                        LogUtils.info("BLChivoxInstance-ToefSubjectWindow getCountObserve showWaitDialog(\"测评中...\")" + System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * 底部video/audio逻辑
     *
     * @param star
     */
    public void bottomVideoLogic(int star, CompletionListener listener, String url) {
        try {
            if (filterNullContext() || window == null || dataBean == null || dataBinding == null) return;
            if (dataBean.getWindowType() == WindowStyle.WINDOW_CHIVOX) {
                if (!StringUtils2.isEmpty(url)) {
                    dataBinding.videoShowView.setSource(url);
                    dataBinding.videoShowView.getCoverView().setVisibility(View.GONE);
                    dataBinding.videoShowView.start(new CompletionListener() {
                        @Override
                        public void onCompletion() {
                            dataBinding.videoShowView.stopPlayBack();
                            dataBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);
                            dataBinding.topLayout.setClickable(true);
                            LogUtils.debug("testcomplete", "123");
                            chivoxBinding.threeStarView.setViewVisible(View.GONE);
                            dataBinding.videoShowView.setVisibility(View.GONE);
                            // Retries only while the attempt scored one star or less and fewer
                            // than two low scores were counted; the first one-star attempt gives
                            // count 1 and a retry, and the second gives count 2 and closes.
                            if (star <= 1 && chivoxDropCount < 2) {
                                micLogic();
                            } else {
                                if (window != null)
                                    window.dismiss();
                            }
                        }
                    });
                    // Passes the current pause state so that a feedback video started while the
                    // activity is paused is held.
                    dataBinding.videoShowView.setIsPause(isPause);
                } else {
                    chivoxBinding.threeStarView.setVisibility(View.GONE);
                    if (star <= 1 && chivoxDropCount < 2) {
                        micLogic();
                    } else {
                        if (window != null)
                            window.dismiss();
                    }
                }
            } else if (dataBean.getWindowType() == WindowStyle.WINDOW_CHOOSE || dataBean.getWindowType() == WindowStyle.WINDOW_RESOULT_CHOOSE_IMG) {
                // Star 0 selects the wrong-answer clip and any other value the right-answer clip,
                // both looked up in toefDir under the MD5 of their URL; a failure is ignored and
                // leaves no clip.
                String befUrl = "";
                try {
                    if (star == 0) {
                        if (!StringUtils2.isEmpty(dataBean.getChooseListBean().getWrongUrl())) {
                            befUrl = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(dataBean.getChooseListBean().getWrongUrl())).getAbsolutePath();
                        }
                    } else {
                        if (!StringUtils2.isEmpty(dataBean.getChooseListBean().getRightUrl())) {
                            befUrl = new File(AppContext.getInstance().toefDir + File.separator + AudioNameUtils.md5(dataBean.getChooseListBean().getRightUrl())).getAbsolutePath();
                        }
                    }
                } catch (Exception e) {
                }
                if (!StringUtils2.isEmpty(befUrl) && FileUtils2.fileExists(befUrl)) {
                    LogUtils.debug("testselct", "11");
                    if (dataBinding != null && dataBinding.videoShowView != null) {
                        dataBinding.videoShowView.setSource(befUrl);
                        dataBinding.videoShowView.getCoverView().setVisibility(View.GONE);
                        // The clip plays only when a listener was given; without one the source is
                        // set but nothing starts.
                        if (listener != null) {
                            dataBinding.videoShowView.start(listener);
                        }
                    }
                } else {
                    LogUtils.debug("testselct", "22" + listener);
                    // With no cached clip the caller's completion is called straight away, so its
                    // flow is not held waiting for a video.
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            }
            // The video view is shown for every window type, whether or not something was started
            // on it.
            dataBinding.videoShowView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化结束得分弹窗显示
     */
    private void initEndingView(View view, Activity activity, CourseResultBean resultBean) {
        try {
            if (activity == null || (activity != null && activity.isFinishing()))
                return;
            if (resultBean == null)
                return;
            endingBinding = DataBindingUtil.bind(view);
            GradientDrawable drawable = (GradientDrawable) endingBinding.textViewFirst.getBackground();
            // A next lesson id of 0 greys the next-lesson button and removes its click handler;
            // any other id, or missing data, keeps it blue and clickable.
            if (resultBean.getData() != null && resultBean.getData().getNext_lesson_info() != null && resultBean.getData().getNext_lesson_info().getLesson_id() == 0) {
                drawable.setColor(Color.parseColor("#f0f0f0"));
                endingBinding.textViewFirst.setOnClickListener(null);
            } else {
                drawable.setColor(Color.parseColor("#00A5FF"));
                endingBinding.textViewFirst.setOnClickListener(this);
            }
            // The card scales and fades in from 0 over 900 ms; the stars start only after that,
            // one step every 380 ms.
            initScaleAni(endingBinding.constraintLayout, false, false, 0, 1.0f, false, false, 900, new AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    initAniQueue(resultBean.getData() == null ? 0 : resultBean.getData().getStars(), 380, QUEUE_ENDING_STYLE);//结束弹窗动画
                }
            });
            SoundPlayer.getInstance().play(activity, "bl_audio_completion.mp3");
            // Clears a completion listener left by an earlier star sound, so the end of this sound
            // does not start the feedback step of a spoken question.
            SoundPlayer.getInstance().setCompletionListener(null);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            endingBinding.recyclerView.setLayoutManager(manager);
            // Three fixed entries in order: the single-choice count, the audio-question count and
            // the accuracy, each defaulting when the data is missing.
            List<String> itemList = new ArrayList<>();
            itemList.add("x" + (resultBean.getData() == null ? 0 : resultBean.getData().getSingle_question_num()));
            itemList.add("x" + (resultBean.getData() == null ? 0 : resultBean.getData().getVoice_question_num()));
            itemList.add(resultBean.getData() == null ? "" : resultBean.getData().getAccuracy());
            BaseRecyclerAdapter itemAdapter = new BaseRecyclerAdapter(activity, R.layout.toef_ending_item_layout, itemList) {
                @Override
                protected void convert(BaseViewHolder holder, int position, Object item) {
                    // The position picks the fixed title for each of the three entries; any other
                    // position is left unfilled.
                    if (itemList != null && itemList.size() > position) {
                        if (position == 0) {
                            holder.setText(R.id.ending_item_grade_tv, itemList.get(position)).setText(R.id.ending_item_title_tv, "单选题");
                        } else if (position == 1) {
                            holder.setText(R.id.ending_item_grade_tv, itemList.get(position)).setText(R.id.ending_item_title_tv, "音频题");
                        } else if (position == 2) {
                            holder.setText(R.id.ending_item_grade_tv, itemList.get(position)).setText(R.id.ending_item_title_tv, "正确率");
                        }
                    }
                }
            };
            endingBinding.recyclerView.setAdapter(itemAdapter);
            endingBinding.textViewSecond.setOnClickListener(this);
            endingBinding.imageViewFirst.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 结束弹窗动画顶端动画队列
     */
    private void initEndingAni(int star, long index) {
        try {
            if (filterNullContext())
                return;
            if (endingBinding == null)
                return;
            // The first star: its halo grows and fades, the star pops from 1.0 to 1.8 and back,
            // and then a sparkle grows from 0.5 to 2.2 and hides.
            if (index == 0) {
                endingBinding.imageViewFourth.setVisibility(View.VISIBLE);
                endingBinding.imageViewSecond.setImageResource(R.drawable.toef_ending_star);
                initScaleAni(endingBinding.imageViewFourth, false, false, 1.0f, 2.0f, true, false, 700, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        endingBinding.imageViewFourth.setVisibility(View.GONE);
                    }
                });
                initScaleAni(endingBinding.imageViewSecond, false, true, 1.0f, 1.8f, false, false, 350, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        endingBinding.imageViewThird.setVisibility(View.VISIBLE);
                        initScaleAni(endingBinding.imageViewThird, false, false, 0.5f, 2.2f, false, false, 450, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                endingBinding.imageViewThird.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } else if (index == 1) {
                endingBinding.imageViewTenth.setVisibility(View.VISIBLE);
                // One star or less shows the second slot as an unlit star with its halo and skips
                // the sparkle.
                if (star <= 1) {
                    endingBinding.imageViewNinth.setVisibility(View.GONE);
                    endingBinding.imageViewEighth.setImageResource(R.drawable.toef_ending_unstar);
                    endingBinding.imageViewTenth.setImageResource(R.drawable.toef_ending_unstar_halo);
                    initScaleAni(endingBinding.imageViewTenth, false, false, 1.0f, 2.0f, true, false, 700, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            endingBinding.imageViewTenth.setVisibility(View.GONE);
                        }
                    });
                    initScaleAni(endingBinding.imageViewEighth, false, true, 1.0f, 1.8f, false, false, 350, null);
                } else {
                    endingBinding.imageViewEighth.setImageResource(R.drawable.toef_ending_star);
                    endingBinding.imageViewTenth.setImageResource(R.drawable.toef_ending_star_halo);
                    initScaleAni(endingBinding.imageViewTenth, false, false, 1.0f, 2.0f, true, false, 700, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            endingBinding.imageViewTenth.setVisibility(View.GONE);
                        }
                    });
                    initScaleAni(endingBinding.imageViewEighth, false, true, 1.0f, 1.8f, false, false, 350, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            initScaleAni(endingBinding.imageViewNinth, false, false, 0.5f, 2.2f, false, false, 450, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd() {
                                    endingBinding.imageViewNinth.setVisibility(View.GONE);
                                }
                            });
                            endingBinding.imageViewNinth.setVisibility(View.VISIBLE);
                        }
                    });
                    endingBinding.imageViewNinth.setVisibility(View.VISIBLE);
                }
            } else if (index == 2) {
                endingBinding.imageViewSeventh.setVisibility(View.VISIBLE);
                // Two stars or less leave the third slot unlit, with no sparkle.
                if (star <= 2) {
                    endingBinding.imageViewFifth.setImageResource(R.drawable.toef_ending_unstar);
                    endingBinding.imageViewSixth.setVisibility(View.GONE);
                    endingBinding.imageViewSeventh.setImageResource(R.drawable.toef_ending_unstar_halo);
                    initScaleAni(endingBinding.imageViewSeventh, false, false, 1.0f, 2.0f, true, false, 700, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            endingBinding.imageViewSeventh.setVisibility(View.GONE);
                        }
                    });
                    initScaleAni(endingBinding.imageViewFifth, false, true, 1.0f, 1.8f, false, false, 350, null);
                    endingBinding.imageViewSeventh.setVisibility(View.VISIBLE);
                } else {
                    endingBinding.imageViewFifth.setImageResource(R.drawable.toef_ending_star);
                    endingBinding.imageViewSeventh.setImageResource(R.drawable.toef_ending_unstar_halo);
                    initScaleAni(endingBinding.imageViewSeventh, false, false, 0.5f, 2.0f, true, false, 700, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            endingBinding.imageViewSeventh.setVisibility(View.GONE);
                        }
                    });
                    initScaleAni(endingBinding.imageViewFifth, false, true, 1.0f, 1.8f, false, false, 350, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            initScaleAni(endingBinding.imageViewSixth, false, false, 0.5f, 2.2f, false, false, 450, new AnimationEndListener() {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据题目数据初始化弹框数据
     *
     * @param info
     */
    public void initCourseVideoData(VideoCourseLessonInfoBean.DataBean.ListBean info, CourseResultBean resultBean, int index, String courseId) {
        try {
            dataBean = new ToefSubjectWindowBean();
            dataBean.setVideo_course_id(courseId);
            if (info == null) {//结算结束界面
                dataBean.setWindowType(WindowStyle.WINDOW_SHOW_RESULT);
                dataBean.setResultBean(resultBean);
                return;
            }
            dataBean.setVideo_course_question_id(info.getQuestion_id());
            dataBean.setVoice_url(info.getQuestion_audio());//获取对应的音频文件
            // The answer comments are serialised with Gson so that org.json can read their right,
            // wrong and star fields below.
            String jsonObject = new Gson().toJson(info.getAnswer_comments());
            String content = "";
            // The text to read starts as all question stem contents joined with no separator; type
            // 6 and 7 replace or extend it below.
            for (VideoCourseLessonInfoBean.DataBean.ListBean.QuestionStemBean bean : info.getQuestion_stem()) {
                content += bean.getContent();
                LogUtils.debug("testchivox11", bean.getContent() + "__" + content);
            }
            // A select type of "text" gives a text choice window and "img" a picture choice
            // window; any other type leaves the window type as the new bean holds it.
            if (info.getQuestion_type() == 1) {
                if (info == null || info.getQuestion_select() == null) {
                } else if (info.getQuestion_select().getType().equals("text")) {
                    dataBean.setWindowType(WindowStyle.WINDOW_CHOOSE);//文字选择题
                } else if (info == null || info.getQuestion_select() == null) {
                } else if (info.getQuestion_select().getType().equals("img")) {
                    dataBean.setWindowType(WindowStyle.WINDOW_RESOULT_CHOOSE_IMG);//图片选择题
                }
                ToefSubjectWindowBean.ChooseListBean chooseListBean = new ToefSubjectWindowBean.ChooseListBean();
                try {
                    JSONArray jsonArray = new JSONArray(jsonObject);
                    // Each comment entry overwrites the right and wrong clip URLs, so the last
                    // entry in the array decides them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object != null) {
                            String rightUrl = object.optString("right");
                            String wrongUrl = object.optString("wrong");
                            chooseListBean.setRightUrl(rightUrl);
                            chooseListBean.setWrongUrl(wrongUrl);
                            LogUtils.debug("testcommenta", rightUrl + "___" + wrongUrl + "__" + jsonArray.length());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug("testcommenta", e.toString());
                }
                chooseListBean.setContent(content);
                chooseListBean.setTitle(info.getQuestion_title());
                chooseListBean.setSubNum(index + 1);
                List<ToefChooseItemBean> itemBeans = new ArrayList<>();
                LogUtils.debug("testchoose11122", info.getQuestion_select().getOptions().size() + "__");
                List<String> correctList = new ArrayList<>();
                correctList.clear();
                // For each option the right answers are parsed again and appended to correctList.
                // Repeated entries only mark the same option again, since an option is right when
                // getCorrectIndex of an answer equals its position.
                if (info.getQuestion_select() != null && info.getQuestion_select().getOptions() != null && info.getQuestion_select().getOptions().size() > 0) {
                    for (int i = 0; i < info.getQuestion_select().getOptions().size(); i++) {
                        LogUtils.debug("testchoose111", info.getQuestion_select().getOptions().size() + "__");
                        ToefChooseItemBean itemBean = new ToefChooseItemBean();
                        itemBean.setItemContent(info.getQuestion_select().getOptions().get(i).getContent());
                        itemBean.setRight(false);
                        try {
                            JSONArray array = new JSONArray(info.getRight_answer().toString());
                            for (int j = 0; j < array.length(); j++) {
                                correctList.add(array.getString(j));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        for (String str : correctList) {
                            int correctInde = chooseListBean.getCorrectIndex(str);
                            if (correctInde == i) {
                                itemBean.setRight(true);
                            }
                        }
                        itemBeans.add(itemBean);
                    }
                }
                chooseListBean.setChooseItemBeans(itemBeans);
                dataBean.setChooseListBean(chooseListBean);
            } else if (info.getQuestion_type() == 6 || info.getQuestion_type() == 7) {
                // The right answer is read as JSON from its Gson form: an object with right and
                // wrong strings for type 7, an array for type 6.
                String rightAns = new Gson().toJson(info.getRight_answer());
                List<String> openList = new ArrayList<>();
                List<String> wrongList = new ArrayList<>();//6号场景用不到的
                List<ToefSubjectWindowBean.OpenChivoxBean> beanList = new ArrayList<>();
                try {
                    openList.clear();
                    wrongList.clear();
                    if (info.getQuestion_type() == 7) {
                        JSONObject object = new JSONObject(rightAns);
                        String rightStr1 = object.optString("right");
                        String wrongStr = object.optString("wrong");
                        // Alternatives are separated by "/": {"right":"cat/kitty","wrong":"dog"}
                        // gives the accepted list [cat, kitty] and the rejected list [dog].
                        String[] rightStr2 = rightStr1.split("/");
                        String[] wrongStr2 = wrongStr.split("/");
                        for (String ts : rightStr2) {
                            openList.add(ts);
                        }
                        for (String ts : wrongStr2) {
                            wrongList.add(ts);
                        }
                    } else {
                        JSONArray jsonArray = new JSONArray(rightAns);
                        // For type 6 the first right answer replaces the stem text as the text to
                        // read.
                        content = jsonArray.getString(0);
                        LogUtils.debug("testcontent", content + "___" + rightAns);
                    }
                    JSONArray jsonArray2 = new JSONArray(jsonObject);
                    // Each comment becomes a band with min_answer, max_answer, star and video;
                    // empty bounds become "0". A parse failure stops the loop but keeps the bands
                    // built so far.
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                        LogUtils.debug("testcpmmen", jsonObject1.toString());
                        ToefSubjectWindowBean.OpenChivoxBean bean = new ToefSubjectWindowBean.OpenChivoxBean();
                        bean.setMin_answer(jsonObject1.optString("min_answer"));
                        bean.setMax_answer(jsonObject1.optString("max_answer"));
                        bean.setStar(jsonObject1.optInt("star"));
                        bean.setVideo(jsonObject1.optString("video"));
                        if (StringUtils2.isEmpty(bean.getMin_answer())) {
                            bean.setMin_answer("0");
                        }
                        if (StringUtils2.isEmpty(bean.getMax_answer())) {
                            bean.setMax_answer("0");
                        }
                        beanList.add(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("testrightanswer123", e.toString());
                }
                LogUtils.debug("testchivox1122", "__" + content);
                dataBean.setWindowType(WindowStyle.WINDOW_CHIVOX);
                ToefSubjectWindowBean.ChivoxDataBean chivoxDataBean = new ToefSubjectWindowBean.ChivoxDataBean();
                chivoxDataBean.setSubNum(index + 1);
                // The evaluation type comes from eval_type; type 7 then overrides it from
                // test_kernel, 1 giving "5" and 2 giving "7", while any other value shows a toast
                // and keeps eval_type.
                chivoxDataBean.setWords_attr(info.getEval_type() + "");
                if (info.getQuestion_type() == 7) {
                    // The accepted alternatives are appended to the text with no separator, so a
                    // stem of "Say " with [cat, kitty] becomes "Say catkitty".
                    for (String ts : openList) {
                        content += ts;
                    }
                    if (info.getTest_kernel() == 1) {
                        chivoxDataBean.setWords_attr("5");
                    } else if (info.getTest_kernel() == 2) {
                        chivoxDataBean.setWords_attr("7");
                    } else {
                        CommonBaseApplication.showShortBottomToast("未知类型，暂不支持");
                    }
                }
                // A duration of 0 falls back to a 3 second recording limit.
                chivoxDataBean.setMaxTime(info.getDuration() == 0 ? 3L : info.getDuration());
                chivoxDataBean.setContent(content);
                chivoxDataBean.setRightList(openList);
                chivoxDataBean.setWrongList(wrongList);
                LogUtils.debug("testmincount11133555", beanList.size() + "__");
                chivoxDataBean.setOpenChivoxBeans(beanList);
                dataBean.setChivoxDataBean(chivoxDataBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds the text-choice stub to a ToefChooseAdapter2 filled with the options and scrolls its
     * list 20 px down; the adapter is kept in a field because the dismiss listener reads its
     * selectedIndex.
     */
    private void initChooseView(View view, Activity activity, ToefSubjectWindowBean.ChooseListBean chooseListBean) {
        try {
            if (activity == null || (activity != null && activity.isFinishing()))
                return;
            if (chooseListBean == null) return;
            ToefSubjectChooseBinding chooseBinding = DataBindingUtil.bind(view);
            chooseItemAdapteri = new ToefChooseAdapter2(activity);
            chooseBinding.recyclerView.setAdapter(chooseItemAdapteri);
            LogUtils.debug("testchoose", chooseListBean.getChooseItemBeans().size() + "__");
            chooseItemAdapteri.setDataList(chooseListBean.getChooseItemBeans());
            chooseBinding.scrollView.smoothScrollTo(0, 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化图片选择题
     *
     * @param activity
     * @param chooseListBean
     */
    private void initChooseImageView(Activity activity, ToefSubjectWindowBean.ChooseListBean chooseListBean) {
        try {
            if (activity == null || (activity != null && activity.isFinishing()))
                return;
            if (chooseListBean == null) return;
            chooseImageItemAdapteri = new ToefChooseAdapter(activity, 1);
            LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            dataBinding.recyclerView.setLayoutManager(manager);
            dataBinding.recyclerView.setAdapter(chooseImageItemAdapteri);
            chooseImageItemAdapteri.setDataList(chooseListBean.getChooseItemBeans());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        try {
            if (filterNullContext())
                return;
            // Handles the three result-card buttons: close, next lesson and share.
            switch (v.getId()) {
                // A plain close keeps isNextDismiss false, so the dismiss listener reports the
                // window back.
                case R.id.toef_ending_cancle_img:
                    if (window != null) {
                        window.dismiss();
                    }
                    break;
                case R.id.toef_ending_left_btn:
                    if (window != null) {
                        // Set before dismiss so the dismiss listener skips onWindowBack; the
                        // callback is told through onDismiss instead, and only when it implements
                        // WindowCloseCallback.
                        isNextDismiss = true;
                        LogUtils.debug("test_video_course_id", dataBean.getVideo_course_id() + "");
                        ServerApi.saveUploadTokens("96", dataBean.getVideo_course_id(), "下一课");
                        if (callback != null && callback instanceof WindowCloseCallback) {
                            WindowCloseCallback closeCallback = (WindowCloseCallback) callback;
                            closeCallback.onDismiss();
                        }
                        window.dismiss();
                    }
                    break;
                case R.id.toef_ending_right_btn:
                    if (dataBean != null && dataBean.getResultBean() != null && dataBean.getResultBean().getData() != null) {
                        ServerApi.saveUploadTokens("97", dataBean.getVideo_course_id(), "去炫耀(" + dataBean.getVideo_course_id() + ")");
                        String shareTitle = dataBean.getResultBean().getData().getTitle();
                        String shareContent = dataBean.getResultBean().getData().getSubtitle();
                        String targetUrl = dataBean.getResultBean().getData().getShare_url();
                        String iconUrl = dataBean.getResultBean().getData().getShare_image();
                        BLShareContentBean shareContentBean = new BLShareContentBean();
                        shareContentBean.setShareTargetType(112);
                        shareContentBean.setMaterialType(19);
                        // The course id is parsed as an int for the share target; a non-numeric id
                        // throws, the catch below swallows it and no share dialog appears.
                        shareContentBean.setMaterialId(Integer.parseInt(dataBean.getVideo_course_id()));//课程ID
                        shareContentBean.setBPOne(true);//是否BP1
                        shareContentBean.setShareTitle(shareTitle);
                        shareContentBean.setShareContent(shareContent);
                        shareContentBean.setShareContentUrl(targetUrl);
                        shareContentBean.setShareIconUrl(iconUrl);
                        shareContentBean.setShareType(1);
                        ShareDialogManager.getInstance().showShareDialog(mActivity.get(), shareContentBean, null);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 网络状态变化回调
     *
     * @param isConnected
     */
    public void neworkCallback(boolean isConnected) {
        try {
            if (filterNullContext()) return;
            if (isConnected) {
                if (!filterNullContext()) {
                    if (!isChivoxing) {
                        micLogic();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate() {
        // A created lifecycle starts unpaused, so onResume does not treat the first resume as a
        // return from pause.
        isPause = false;
        LogUtils.debug("testpoplife", "oncrate");
    }
    @Override
    public void onResume() {
        LogUtils.debug("testpoplife", "onresume");
        // Recording waits for the permission asked for in micLogic; once the permission is held on
        // return, it starts and the request flag is cleared so it starts only once.
        if (permissionRequested && !filterNullContext() && PermissionManager.getInstance(mActivity.get()).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            permissionRequested = false;
            micLogic();
        }
        // Only a resume that follows onPause continues the feedback video and the interrupted star
        // flow.
        if (isPause) {//暂停后恢复
            if (dataBinding != null && dataBinding.videoShowView != null && dataBinding.videoShowView.getPlayer() != null) {
                if (dataBinding != null && !dataBinding.videoShowView.getPlayer().isPlaying())
                    dataBinding.videoShowView.getPlayer().setPlayState(1);
            }
            if (isNeedContinue) { //如果录音停止了，但是底部弹框还没出发，此时需要继续
                // Replays the star and feedback steps with the values saved when the result
                // arrived.
                endChivoxLogic(finalPointC, finalVideoUrl);
            }
            isPause = false;
        }
    }
    @Override
    public void onPause() {
        // Marked first so that bottomVideoLogic and onResume see the pause even when no video is
        // playing.
        isPause = true;
        LogUtils.debug("testpoplife", "onpause");
        if (dataBinding != null && dataBinding.videoShowView != null && dataBinding.videoShowView.getPlayer() != null) {
            if (dataBinding != null && dataBinding.videoShowView.getPlayer().isPlaying())
                dataBinding.videoShowView.getPlayer().setPlayState(2);
        }
    }
    @Override
    public void onDestroy() {
        LogUtils.debug("testpoplife", "ondestory");
        isPause = false;
    }
    /**
     * Drops the activity reference, closes any share dialog and forgets the popup without calling
     * dismiss, so the dismiss listener does not run from here.
     */
    public void onDestroyWindow() {
        if (mActivity != null && mActivity.get() != null) {
            Activity activity = mActivity.get();
            mActivity.clear();
        }
        ShareDialogManager.getInstance().dismiss();
        window = null;
    }
    /**
     * 内联类的处理逻辑
     */
    class ChivoxHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (filterNullContext())
                    return;
                if (msg.what == 2) {
                    int point = msg.getData().getInt("point");
                    // A point at or below thirdSizeStep3 plays the error sound, one at or below
                    // thirdSizeStep4 plays the two-star sound and anything higher plays the
                    // three-star sound.
                    if (point <= SizeConfig.getInstance().thirdSizeStep3) {
                        SoundPlayer.getInstance().play(mActivity.get(), "error.mp3");
                    } else if (point <= SizeConfig.getInstance().thirdSizeStep4) {
                        SoundPlayer.getInstance().play(mActivity.get(), "bl_audio_star2.mp3");
                    } else {
                        SoundPlayer.getInstance().play(mActivity.get(), "bl_audio_star3.mp3");
                    }
                    SoundPlayer.getInstance().setCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The 1600 ms wait runs on its own thread so that the thread that
                            // called back is not blocked.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (window != null) {
                                        try {
                                            Thread.sleep(1600);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        if (getPopInstance().dataBean != null) {
                                            // The window type is set to spoken answer before
                                            // dismissing, so the dismiss listener reports the
                                            // engine JSON as the answer.
                                            getPopInstance().dataBean.setWindowType(WindowStyle.WINDOW_CHIVOX);
                                        }
                                        if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing() && window != null) {
                                            // The dismiss is posted to the UI thread because the
                                            // popup and its views may only be changed there.
                                            mActivity.get().runOnUiThread(() -> {
                                                window.dismiss();
                                            });
                                        }
                                        // The completion listener is cleared before release so
                                        // that the finished sound cannot start this close again.
                                        SoundPlayer.getInstance().setCompletionListener(null);
                                        SoundPlayer.getInstance().release();
                                    }
                                }
                            }.start();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
