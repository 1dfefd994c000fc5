/*
 * Runs a timed practice evaluation: it reads the title, evaluation id, class id and duration from
 * the launching intent, starts a countdown and fetches the questions into a pager with one page
 * per question. One handler is shared with the pager adapter and the answer-card popup; its
 * messages 1 and 2 move the pager, and message 3 (also posted by the countdown text) collects the
 * answers. Answers become a JSON map from question id to answer strings, sent with the seconds
 * used. When the countdown ends, a dialog collects and submits the same way, and a successful
 * submit opens PracticeActivity and finishes this one.
 */
package com.garvafen.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.PracticePagerAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.BLInputAnswerBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.PraAnswerBean;
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AnswerCardPopup;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.WaitDialog;
import com.google.gson.Gson;

import android.os.CountDownTimer;
import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class PracticeContentActivity extends BaseAppCompatActivity implements View.OnClickListener, WaitDialogHandler {
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private PracticePagerAdapter adapter;
    /**
     * Set to this in onCreate and nulled in onDestroy; used as the context for the submit request,
     * the answer-card popup and dismissLoading.
     */
    public PracticeContentActivity activity;
    /**
     * Parsed question list; stays null until a fetch succeeds, and both answer collectors return
     * without submitting while it is null.
     */
    private PracticeContentBean contentBean;
    private String practiceTitle;
    private String evaluationId;
    private String classId;
    /**
     * Only one countdown runs at a time: the retry path cancels the old timer before replacing it,
     * and onDestroy cancels it.
     */
    private ExamTimer timer;
    /**
     * Seconds left, started at duration × 60 and lowered by one on each timer tick; for example 30
     * minutes starts it at 1800.
     */
    private int remainingTime;// 执行剩余的时间
    /**
     * Fixed total in seconds; submissionDate sends totalTime − remainingTime as the time used.
     */
    private int totalTime;// 总时间

    /**
     * Holds one inflated page per question, in question order, so a page index is also a question
     * index.
     */
    private List<View> pageViews = null;// 页面list

    /**
     * Created on the first visible showWaitDialog call, reused by later calls, and set to null
     * again by hideWaitDialog.
     */
    private WaitDialog waitDialog;

    /**
     * 整理数据
     */
    private void collatingData() {
        // Builds the submitted map from each question's id (as a string) to its answer strings;
        // answerBeanList and integerLists are filled here but only the map is passed on.
        Map<String, List<String>> hashMap = new HashMap<>();
        List<PraAnswerBean> answerBeanList = new ArrayList<>();
        // 未答题目位置
        List<Integer> integerLists = new ArrayList<>();

        // With no loaded questions nothing is submitted; the time-over dialog that calls this is
        // still dismissed.
        if (contentBean == null) {
            return;
        }
        for (int i = 0; i < contentBean.getData().size(); i++) {
            // Type 3 questions hold typed inputs: each trimmed input is kept in order, blanks
            // included, and the question counts as answered if at least one is not blank, e.g.
            // inputs " x " and "" give ["x", ""] and choice 1.
            if (contentBean.getData().get(i).getQuestion_type() == 3) {
                List<BLInputAnswerBean> inputAnswerBeanList = contentBean.getData().get(i).getQuestion_select().getInputAnswerList();
                List<String> strings = new ArrayList<>();
                if (inputAnswerBeanList != null && inputAnswerBeanList.size() != 0) {
                    boolean isOK = false;
                    for (int j = 0; j < inputAnswerBeanList.size(); j++) {
                        String val = StringUtils2.trimValue(inputAnswerBeanList.get(j).getAnswer());
                        strings.add(val);
                        if (!StringUtils2.isBlank(val)) {
                            isOK = true;
                        }
                    }
                    if (isOK) {
                        PraAnswerBean bean = new PraAnswerBean();
                        bean.setChoice(1);
                        answerBeanList.add(bean);
                    } else {
                        integerLists.add(i);
                        PraAnswerBean bean = new PraAnswerBean();
                        bean.setChoice(0);
                        answerBeanList.add(bean);
                    }
                    hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                } else {
                    integerLists.add(i);
                    hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                    PraAnswerBean bean = new PraAnswerBean();
                    bean.setChoice(0);
                    answerBeanList.add(bean);
                }
            } else {
                // Other types hold one choice number: 1 to 6 become the single letters A to F
                // (choice 3 gives ["C"]), while 0, or any number the switch does not list, leaves
                // the list empty.
                int choice = contentBean.getData().get(i).getQuestion_select().getChoice();
                List<String> strings = new ArrayList<>();
                if (choice == 0) {

                    hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                } else {
                    switch (choice) {
                        case 1: {
                            strings.add("A");
                        }
                        break;
                        case 2: {
                            strings.add("B");
                        }
                        break;
                        case 3: {
                            strings.add("C");
                        }
                        break;
                        case 4: {
                            strings.add("D");
                        }
                        break;
                        case 5: {
                            strings.add("E");
                        }
                        break;
                        case 6: {
                            strings.add("F");
                        }
                        break;
                    }
                    hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                }
            }
        }
        // Gson writes the map as a JSON object keyed by id, e.g. {"12":["C"],"13":["x",""]};
        // HashMap gives no fixed key order.
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);

        submissionDate(json);
    }

    /**
     * 获取数据
     */
    private void getPracticeListData() {
        // On failure (no network, request error, unparseable result, or null bean) the error
        // layout shows NETWORK_ERROR and the timer is cancelled, so time stops until a retry; for
        // a non-zero code this happens only when handleErrorCode returns true.
        boolean network = NetworkUtils.isNetworkAvailable();// 判断网络
        if (network) {
            ServerApi.evaluationQuestions(this, evaluationId, new ResponseCallback2() {
                @Override
                public void onError(Call request, Exception e) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);// 加载失败
                    if (timer != null) {
                        timer.cancel();
                    }
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.info("response===" + response);
                    // The error layout is hidden before the result code is checked; each failing
                    // branch below shows it again.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);// 隐藏
                    CodeMessageBean bean = JsonParser.parseResultCode(response);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            Gson gson = new Gson();
                            // After the code check, the whole response is parsed again into the
                            // question bean.
                            contentBean = gson.fromJson(response, PracticeContentBean.class);
                            if (contentBean != null) {
                                LayoutInflater mInflater = LayoutInflater.from(PracticeContentActivity.this);
                                pageViews = new ArrayList<View>();

                                // One page per question keeps page positions equal to the question
                                // indices that the collectors store as unanswered positions.
                                for (int j = 0; j < contentBean.getData().size(); j++) {
                                    View v = mInflater.inflate(R.layout.practice_pageview_word, null);
                                    pageViews.add(v);
                                }
                                // The adapter gets the shared handler and the practice title along
                                // with the page views and question data.
                                adapter = new PracticePagerAdapter(PracticeContentActivity.this, pageViews, contentBean.getData(), handler, practiceTitle);
                                mViewPager.setOffscreenPageLimit(1);    // 设置所有预加载长度
                                mViewPager.setPageMargin(0);// 设置页面之间的大小
                                mViewPager.setAdapter(adapter);
                                // Swiping is switched off after the adapter is set; the page moves
                                // shown in this class are the handler's setCurrentItem calls.
                                mViewPager.setScroll(false);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        } else {
                            boolean isBoolean = ServerApi.handleErrorCode(PracticeContentActivity.this, bean.getCode(), bean.getMessage(), response);
                            if (isBoolean) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (timer != null) {
                            timer.cancel();
                        }
                    }

                }
            });
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    /**
     * 显示退出弹窗
     */
    private void onSwitchAccountDialog() {
        // Playing audio is stopped and every player released before the confirmation appears.
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop();
            AudioPlayerManager.releaseAll();
        }
        // widthMode is a static on CommonDialog, so it is set again before each dialog is created.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle(null);
        dialog.setHtmlMessage("退出后，再次进入需要重新答题。确定要退出吗？");
        dialog.setHeaderVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        // The positive button reads 取消 (cancel) and only dismisses, while the negative one reads
        // 确定 (confirm) and finishes the activity, dropping all answers; both log an upload-token
        // event with the practice title.
        dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 上传
                ServerApi.saveUploadTokens("0", "0",
                        "取消(退出答题弹窗-" + practiceTitle + ")");
            }
        });
        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 上传
                ServerApi.saveUploadTokens("0", "0",
                        "确定(退出答题弹窗-" + practiceTitle + ")");
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示是否交卷弹窗
     */
    private void onSwitchIsSubmissionDialog(List<PraAnswerBean> answerBeanList, List<Integer> integerLists) {
        // Shows the answer card anchored to the toolbar title, with each question's answered
        // state, the unanswered page indices and the shared handler.
        AnswerCardPopup.getInstance().showAnswerCard(activity, toolbarTitleTv, practiceTitle, answerBeanList, integerLists, handler);
    }

    /**
     * 显示答题结束弹窗
     */
    private void onSwitchTimeOverDialog() {
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle("答题结束");
        dialog.setTitleTextColor(Color.parseColor("#000000"));
        dialog.setHtmlMessage("交卷时间到，评测结束。请检查测评结果！");
        dialog.setHeaderVisibility(View.GONE);
        // Outside touches and the back key are both disabled, so the confirm button is the only
        // way to close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackKeyEnabled(false);
        dialog.setSinglePositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without network the dialog stays open and a toast asks for a retry, so the
                // confirm button can be pressed again; with network the answers are collected and
                // submitted before the dialog closes and the event is logged.
                boolean network = NetworkUtils.isNetworkAvailable();// 判断网络
                if (network) {
                    collatingData();
                } else {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
                    return;
                }

                dialog.dismiss();
                // 上传
                ServerApi.saveUploadTokens("0", "0",
                        "确定(答题结束弹窗-" + practiceTitle + ")");
            }
        });
        dialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        toolbarLeftImg.setOnClickListener(this);

        mViewPager.setOnPageChangeListener(new PageChangeListener());// 页面切换监听

        practiceTitle = getIntent().getStringExtra("practiceTitle");
        String title = getIntent().getStringExtra("title");
        evaluationId = getIntent().getStringExtra("evaluationId");
        classId = getIntent().getStringExtra("classId");
        // Duration is in minutes and defaults to 0; e.g. 45 gives 2700 seconds and a 2,700,000 ms
        // countdown that ticks every second.
        int minute = getIntent().getIntExtra("duration", 0);//测评总时长（分钟）
        remainingTime = minute * 60;
        totalTime = minute * 60;
        // The timer is only created here when none exists; the retry path below handles replacing
        // it.
        if (timer == null) {
            timer = new ExamTimer(totalTime * 1000, 1000);
            timer.start();// 开始计时器
        }

        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(this);

        toolbarTitleTv.setText(title);

        // Runs before the request is sent, so a fast response is not covered by this loading
        // state. A tap on the error layout retries the fetch.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);// 加载中
        getPracticeListData();
        // A retry restarts the countdown from remainingTime rather than totalTime, so seconds
        // already used stay counted, and cancels the old timer first so two timers never lower
        // remainingTime together.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (timer != null) {
                    timer.cancel();
                }
                timer = new ExamTimer(remainingTime * 1000L, 1000);
                timer.start();
                getPracticeListData();
            }
        });
    }

    private void setCustomFonts() {
        // Applies the shared typeface to the title and to the countdown text.
        TextView[] viewList = new TextView[]{toolbarTitleTv, toolbarRightTv};
        for (int i = 0; i < viewList.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(viewList[i]);
        }
    }

    /**
     * 交卷
     */
    private void submissionDate(String answer) {
        // _isVisible is set first because showWaitDialog shows nothing while it is false, and a
        // previous hideWaitDialog may have cleared it.
        _isVisible = true;
        showWaitDialog(R.string.progress_in_hand);
        // Seconds used, sent as a string; e.g. total 1800 with 1500 left gives "300".
        String userd_time = String.valueOf(totalTime - remainingTime);
        boolean network = NetworkUtils.isNetworkAvailable();// 判断网络
        // Without network only a toast is shown and no request is sent.
        if (!network) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
            return;
        }
        ServerApi.evaluationAnswerSubmit(activity, evaluationId, classId, userd_time, answer, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception e) {
                CommonBaseApplication.showShortBottomToast("交卷失败" + e.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                LogUtils.info("response111====" + response);
                // A blank response only hides the wait dialog; on code 0 PracticeActivity is
                // opened with isDo 1, evaluation id, class id and title, then this activity
                // finishes, and any other code shows the server message and keeps the activity
                // open.
                if (!StringUtils2.isBlank(response)) {
                    CodeMessageBean bean = JsonParser.parseResultCode(response);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("isDo", 1);
                            mIntent.putExtra("evaluation_id", evaluationId);
                            mIntent.putExtra("class_id", classId);
                            mIntent.putExtra("title", practiceTitle);
                            mIntent.setClass(activity, PracticeActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            CommonBaseApplication.showShortBottomToast(bean.getMessage());
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("交卷失败");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back image opens the exit confirmation; the countdown text posts message 3 with no
        // obj, and the handler submits directly only when obj is "OK".
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                onSwitchAccountDialog();
                break;// 退出答题
            case R.id.toolbar_right_tv:
                NetworkUtils.dismissLoading(activity);
                Message.obtain(handler, 3).sendToTarget();
                // 上传
                ServerApi.saveUploadTokens("0", "0",
                        "交卷(右上角-" + practiceTitle + ")");
                break;// 交卷
            default:
                break;
        }
    }

    /**
     * Handler on the main thread that receives page moves and submit requests from the pager
     * adapter, the answer-card popup and the countdown text.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(@NotNull Message msg) {
            switch (msg.what) {
                case 1://下一页
                    // Audio is stopped and released before the page changes.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.dismissLoading(activity);
                    // Next page reads arg1 while previous page reads arg2, so each sender must
                    // fill the matching field.
                    int currentItem1 = msg.arg1;
                    mViewPager.setCurrentItem(currentItem1);
                    // 上传
                    ServerApi.saveUploadTokens("0", "0",
                            "下一题-" + practiceTitle + ")");
                    break;

                case 2://上一页
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    NetworkUtils.dismissLoading(activity);
                    int currentItem2 = msg.arg2;
                    mViewPager.setCurrentItem(currentItem2);
                    // 上传
                    ServerApi.saveUploadTokens("0", "0",
                            "上一题-" + practiceTitle + ")");
                    break;

                case 3://交卷

                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop();
                        AudioPlayerManager.releaseAll();
                    }
                    // Without network the handler returns after a toast, before any answers are
                    // collected.
                    boolean network = NetworkUtils.isNetworkAvailable();// 判断网络
                    if (network) {
                        NetworkUtils.dismissLoading(activity);
                    } else {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
                        return;
                    }
                    List<PraAnswerBean> answerBeanList = new ArrayList<>();

                    List<Integer> integerList = new ArrayList<>();
                    Map<String, List<String>> hashMap = new HashMap<>();

                    // obj is read as a String; "OK" selects an immediate submit instead of the
                    // answer card.
                    String isOk = (String) msg.obj;
                    LogUtils.debug("isOK", " ======================= " + isOk);

                    // contentBean is null if the fetch failed; nothing is collected then.
                    if (contentBean == null) {
                        break;
                    }
                    // Collects like collatingData, except that here other question types also
                    // record their raw choice number in answerBeanList and choice 0 adds the index
                    // to integerList; e.g. choices 2, 0 and a type 3 with only blank inputs give
                    // choices [2, 0, 0] and unanswered [1, 2].
                    for (int i = 0; i < contentBean.getData().size(); i++) {
                        if (contentBean.getData().get(i).getQuestion_type() == 3) {
                            List<BLInputAnswerBean> inputAnswerBeanList = contentBean.getData().get(i).getQuestion_select().getInputAnswerList();
                            List<String> strings = new ArrayList<>();
                            if (inputAnswerBeanList != null && inputAnswerBeanList.size() != 0) {
                                boolean isOK = false;
                                for (int j = 0; j < inputAnswerBeanList.size(); j++) {
                                    String val = StringUtils2.trimValue(inputAnswerBeanList.get(j).getAnswer());
                                    strings.add(val);
                                    if (!StringUtils2.isBlank(val)) {
                                        isOK = true;
                                    }
                                }
                                if (isOK) {
                                    PraAnswerBean bean = new PraAnswerBean();
                                    bean.setChoice(1);
                                    answerBeanList.add(bean);
                                } else {
                                    integerList.add(i);
                                    PraAnswerBean bean = new PraAnswerBean();
                                    bean.setChoice(0);
                                    answerBeanList.add(bean);
                                }
                                hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                            } else {
                                integerList.add(i);
                                hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                                PraAnswerBean bean = new PraAnswerBean();
                                bean.setChoice(0);
                                answerBeanList.add(bean);
                            }
                        } else {
                            int choice1 = contentBean.getData().get(i).getQuestion_select().getChoice();

                            PraAnswerBean bean = new PraAnswerBean();
                            bean.setChoice(choice1);
                            answerBeanList.add(bean);

                            List<String> strings = new ArrayList<>();
                            if (choice1 == 0) {
                                integerList.add(i);
                                hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                            } else {
                                switch (choice1) {
                                    case 1: {
                                        strings.add("A");
                                    }
                                    break;
                                    case 2: {
                                        strings.add("B");
                                    }
                                    break;
                                    case 3: {
                                        strings.add("C");
                                    }
                                    break;
                                    case 4: {
                                        strings.add("D");
                                    }
                                    break;
                                    case 5: {
                                        strings.add("E");
                                    }
                                    break;
                                    case 6: {
                                        strings.add("F");
                                    }
                                    break;
                                }
                                hashMap.put(String.valueOf(contentBean.getData().get(i).getId()), strings);
                            }
                        }
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(hashMap);
                    LogUtils.info("response==json==" + json);

                    // Only "OK" submits the built JSON at once; any other obj opens the answer
                    // card with the answered states and unanswered indices.
                    if (!StringUtils2.isBlank(isOk) && isOk.equals("OK")) {
                        submissionDate(json);
                    } else {
                        onSwitchIsSubmissionDialog(answerBeanList, integerList);
                    }

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 倒计时计时器
     */
    class ExamTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ExamTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the countdown text is forced to 00:00 and the time-over dialog opens;
            // remainingTime is not read here.
            SpannableString spannableString = new SpannableString("交卷00:00");
            toolbarRightTv.setText(spannableString);
            onSwitchTimeOverDialog();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // remainingTime counts delivered ticks down instead of being derived from
            // millisUntilFinished.
            remainingTime--;
            int hou = 0, min = 0, sec = 0;
            SpannableString spannableString;
            // 长时间测评展示
            if (remainingTime > 3600) {
                hou = (remainingTime / 60) / 60;
                min = (remainingTime - 3600 * hou) / 60;
                sec = remainingTime - 3600 * hou - 60 * min;
            } else {
                min = remainingTime / 60;
                sec = remainingTime % 60;
            }
            String _h = String.valueOf(hou);
            String _m = String.valueOf(min);
            String _s = String.valueOf(sec);
            // Each part is padded to two digits, e.g. 5 becomes "05".
            if (_h.length() < 2) {
                _h = "0" + _h;
            }
            if (_m.length() < 2) {
                _m = "0" + _m;
            }
            if (_s.length() < 2) {
                _s = "0" + _s;
            }
            // The hour part is added only when hou is above zero; e.g. 3725 shows 交卷01:02:05 and
            // 125 shows 交卷02:05.
            spannableString = new SpannableString("交卷" + _m + ":" + _s);
            if (hou > 0) {
                spannableString = new SpannableString("交卷" + _h + ":" + _m + ":" + _s);
            }
            toolbarRightTv.setText(spannableString);
        }
    }


    @Override
    @NotNull
    public String getTitleName() {
        // Read from the toolbar title view at call time, so it reflects the title set in
        // initViews.
        return this.toolbarTitleTv.getText().toString();
    }


    //页面切换监听器
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Each of these callbacks only logs its arguments and changes no state.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.debug("onPageScrollStateChangedarg0", " === " + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtils.info("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.debug("onPageSelectedarg0", " === " + position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_content);

        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white)).init();

        // Views must be bound before initViews, which sets listeners on them and fills their text.
        ButterKnife.bind(this);
        // Set before any handler message or submit can use it as a context.
        activity = this;
        initViews();
        // The error layout is registered as a lifecycle observer of this activity.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);

        // Page start is tracked after initViews so the title text has already been set.
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so onFinish cannot open the time-over dialog after destruction,
        // and requests tagged with this activity are cancelled.
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
        if (timer != null) {
            timer.cancel();
        }
        OkHttpManager.getInstance().cancelByTag(this);
        activity = null;
    }


    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        // While _isVisible is false nothing is shown and null is returned; otherwise one dialog is
        // reused and its message updated on each call.
        if (_isVisible) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(this, message);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    @Override
    public void hideWaitDialog() {
        // Clearing _isVisible makes later showWaitDialog calls show nothing until submissionDate
        // sets it true again; errors from dismiss are printed and ignored.
        if (_isVisible && waitDialog != null) {
            try {
                _isVisible = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the exit confirmation instead of closing the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onSwitchAccountDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
