/*
 * Shows one practice either as an introduction page or as a results page, chosen once from the
 * "isDo" intent extra read in initViews. Mode 1 inflates the results layout and fetches the answer
 * result, while any other value inflates the info layout, sizes its content area against the
 * screen and fetches the practice details. Both loaders move the shared EmptyLayout from loading
 * to hidden or network error, and tapping that layout reruns whichever loader the mode selected.
 * Clicks then lead to the content screen, the wrong/right analysis screens or a reset dialog, each
 * carrying evaluationId and classId, and most also log a label through ServerApi.saveUploadTokens.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeAnswerBean;
import com.belsaren.businessmvvm.data.bean.PracticeInfoBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.CircleProgressWidget;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import app.tracking.DialogUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 描述： 练习信息与答题结果页
 */
public class PracticeActivity extends BaseAppCompatActivity implements View.OnClickListener{
    /**
     * Present in both layouts; initViews assigns it in each branch before attaching the retry
     * listener, and onCreate registers it as a lifecycle observer only after that.
     */
    private EmptyLayout errorLayout;
    private ImageView backBtn;
    private TextView numTv;
    private TextView levelTv;
    private TextView timeTv;
    private TextView contentTv;
    private TextView infoBtn;
    private TextView toastNameTv;
    /**
     * Starts as an empty string, but initViews replaces it with the "class_id" extra, which is
     * null if the extra is absent; the results loader later overwrites it with the server's value.
     */
    String classId = "";
    String evaluationId ="";
    /**
     * 1 selects the results page; any other value, including the default 0 when the extra is
     * missing, selects the info page. Views that belong only to the other layout stay null, so
     * code touching them must check the mode first.
     */
    private int doMode;
    private TextView titleNameTv;
    private TextView titleTv;
    private TextView rightTitleTv;
    private TextView analysisTv;
    private TextView errorTv;
    private TextView errorNumTv;
    private RelativeLayout errorRl;
    private TextView correctTv;
    private TextView correctNumTv;
    private RelativeLayout correctRl;
    private CircleProgressWidget progressWidget;
    private TextView correctNumTv1;
    private TextView answerTimeTv;
    private TextView rateTitleTv;
    private TextView rateNumTv;
    private TextView answerBtn;
    private PracticeAnswerBean answerBean;
    /**
     * Duration in minutes from the info response, forwarded as the "duration" extra; it stays 0 if
     * the info request has not succeeded yet.
     */
    private int practiceDuration;
    /**
     * Set when the reset request is sent, so further taps on the confirm button return early;
     * nothing shown here clears it.
     */
    boolean resetInProgress;
    /**
     * Filled from the "title" extra and used in the start intent and in the logged labels.
     */
    String practiceTitle;

    /**
     * 重新答题弹窗
     */
    private void onSwitchDialog() {
        // widthMode is a static field, so this value also holds for every CommonDialog built after
        // this one.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setHtmlMessage("重新答题会清除您的答题成绩，确认重新答题吗？");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton("确定", (d, i) -> {

            // Guards against a second reset request from repeated taps on the confirm button.
            if (resetInProgress) {
                return;
            }
            resetInProgress = true;
            // How the reset result is handled is up to PracticeRestartCallback, which receives
            // this activity.
            ServerApi.resetEvaluation(this, evaluationId, classId, new PracticeRestartCallback(this));

            d.dismiss();
        });
        dialog.setNegativeButton("取消", (d, i) -> {
            d.dismiss();
        });
        dialog.show();
    }

    /**
     * 练习基本信息
     */
    private void loadPracticeInfo() {
        // When offline no request is made; the error state is shown at once and tapping it
        // retries.
        if (NetworkUtils.isNetworkAvailable()){
            LogUtils.printLog("evaluationId==="+evaluationId);
            // The response arrives as a raw string and is parsed with Gson inside onResponse.
            ServerApi.evaluationInfo(this, evaluationId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    // Hidden before the code check, so a failing code leaves the page visible with
                    // its layout defaults and only a toast.
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    LogUtils.printLog("response==="+response);
                    Gson gson = new Gson();
                    PracticeInfoBean practiceInfoBean = gson.fromJson(response, PracticeInfoBean.class);
                    // Code "0" counts as success; any other code shows the server's message.
                    if (practiceInfoBean.getCode().equals("0")){
                        String practiceTitle = practiceInfoBean.getData().getTitle();
                        titleNameTv.setText(practiceTitle);
                        numTv.setText("题目数量：" + practiceInfoBean.getData().getCounts());
                        timeTv.setText("练习时长：" + practiceInfoBean.getData().getDuration() + "分钟");
                        levelTv.setText("适应人群：" + practiceInfoBean.getData().getWeek());
                        contentTv.setText("练习目标：" + practiceInfoBean.getData().getGoal());
                        // Kept for the start intent built in onClick.
                        practiceDuration = practiceInfoBean.getData().getDuration();
                        // Sends the toolbar text, which initViews set to the fixed page title, not
                        // the practice name.
                        AppNavigator.getInstance().updateTitle(titleTv.getText().toString());
                    }else {
                        CommonBaseApplication.showShortBottomToast(practiceInfoBean.getMessage());
                    }

                }
            });
        }else {
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        }

    }

    private void setCustomFonts() {
        TextView[] tvs;
        // Must match the layout chosen in initViews: each array holds only views bound in that
        // mode, because views from the other layout are null.
        if (this.doMode == 1) {
            tvs = new TextView[]{this.titleTv,this.rightTitleTv,this.analysisTv,this.errorTv,this.errorNumTv,this.correctTv,this.correctNumTv,this.correctNumTv1,this.rateTitleTv,this.rateNumTv};
        } else {
            tvs = new TextView[]{this.titleTv,this.rightTitleTv,this.titleNameTv,this.numTv,this.timeTv,this.levelTv,this.contentTv,this.infoBtn,this.toastNameTv};
        }
        int length = tvs.length;
        for (int i = 0; i < length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvs[i]);
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        return titleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The check is keyed by view id, so a quick second tap on the same control is dropped.
        if(ClickUtils.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()){
            case R.id.info_btn:
                // Calls AudioPlayerManager.releaseAll before leaving for the content screen.
                AudioPlayerManager.releaseAll();
                Intent intent = new Intent();
                // Sends camelCase keys, unlike the snake_case keys this activity itself reads in
                // initViews.
                intent.putExtra("evaluationId", evaluationId);
                intent.putExtra("classId", classId);
                intent.putExtra("duration", practiceDuration);
                intent.putExtra("title", "测评");
                intent.putExtra("practiceTitle", practiceTitle);
                intent.setClass(PracticeActivity.this, PracticeContentActivity.class);
                startActivity(intent);
                ServerApi.saveUploadTokens("0","0","开始练习");
                // Finishes so that going back from the content screen does not return to this
                // introduction page.
                finish();
                break;
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.error_rl:
                // These rows can be tapped before the result arrives; without this check getData()
                // would be called on a null bean.
                if (answerBean == null || answerBean.getData() == null) {
                    break;
                }
                Intent errorIntent = new Intent();
                errorIntent.putExtra("evaluationId", evaluationId);
                errorIntent.putExtra("classId", classId);
                errorIntent.putExtra("state", "error");
                // numberOfQuestions carries the wrong count here and the right count in the next
                // case.
                errorIntent.putExtra("numberOfQuestions", answerBean.getData().getError_counts());
                errorIntent.putExtra("title", "错题解析");
                errorIntent.setClass(PracticeActivity.this, PracticeAnalysisActivity.class);
                startActivity(errorIntent);
                ServerApi.saveUploadTokens("0","0","错误题("+practiceTitle+")");
                break;
            case R.id.correct_rl:
                if (answerBean == null || answerBean.getData() == null) {
                    break;
                }
                Intent rightIntent = new Intent();
                rightIntent.putExtra("evaluationId", evaluationId);
                rightIntent.putExtra("classId", classId);
                rightIntent.putExtra("state", "right");
                rightIntent.putExtra("numberOfQuestions", answerBean.getData().getTrue_counts());
                rightIntent.putExtra("title", "正确解析");
                rightIntent.setClass(PracticeActivity.this, PracticeAnalysisActivity.class);
                startActivity(rightIntent);
                ServerApi.saveUploadTokens("0","0","正确题("+practiceTitle+")");

                break;
            case R.id.answer_btn:
                ServerApi.saveUploadTokens("0","0","重新答题("+practiceTitle+")");
                // The label is logged on the tap itself, before the user confirms or cancels.
                onSwitchDialog();
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it calls setContentView and assigns errorLayout and titleTv, which the
        // next three lines read.
        initViews();
        getLifecycle().addObserver(errorLayout);
        setCustomFonts();
        // Pairs with onPageEnd in onDestroy; both pass the toolbar text, which stays the fixed
        // title set in initViews.
        AppNavigator.getInstance().onPageStart(this,titleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this,titleTv.getText().toString());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by finishing directly, the same as the toolbar back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        // These snake_case keys must match whatever starts this page; a missing string extra
        // yields null.
        evaluationId = getIntent().getStringExtra("evaluation_id");
        classId = getIntent().getStringExtra("class_id");
        doMode = getIntent().getIntExtra("isDo",0);
        practiceTitle = getIntent().getStringExtra("title");
        if(doMode == 1){
            setContentView(R.layout.activity_practice_answer);
            StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
            StatusBarUtils.setStatusBarMode(this,true, Color.LTGRAY,true);
            titleTv = findViewById(R.id.title_tv);

            analysisTv = findViewById(R.id.analysis_tv);
            errorRl = findViewById(R.id.error_rl);
            errorRl.setOnClickListener(this);
            errorTv = findViewById(R.id.error_tv);
            errorNumTv = findViewById(R.id.error_num_tv);
            correctRl = findViewById(R.id.correct_rl);
            correctRl.setOnClickListener(this);
            correctTv = findViewById(R.id.correct_tv);
            correctNumTv = findViewById(R.id.correct_num_tv);
            correctNumTv1 = findViewById(R.id.correct_num_tv1);
            answerTimeTv = findViewById(R.id.answer_time_tv);
            progressWidget = findViewById(R.id.circle_progress);
            rateTitleTv = findViewById(R.id.rate_title_tv);
            rateNumTv = findViewById(R.id.rate_num_tv);
            answerBtn = findViewById(R.id.answer_btn);
            answerBtn.setOnClickListener(this);

            titleTv.setText("答题结果");
            errorLayout = findViewById(R.id.error_layout);
            // Loading is shown before the request starts; the callback replaces it with hidden or
            // error.
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

            loadAnswerResult();

        }else{
            setContentView(R.layout.activity_practice_info);
            StatusBarUtils.with(this).init();
            StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, false);
            FrameLayout rootLayout = findViewById(R.id.framelayout);
            // Colour value 0 is fully transparent.
            rootLayout.setBackgroundColor(0);
            ImageView imageView = findViewById(R.id.info_bg_icon);
            LinearLayout linearLayout = findViewById(R.id.title_bar_layout);
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)
                    linearLayout.getLayoutParams();
            // Pushes the title bar down by the status bar height.
            titleLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);

            // 按背景图比例计算内容区的负上边距
            int i = -((CommonBaseApplication.realScreenWidth * 344) / 563) * 97 / 230;
            RelativeLayout contentRl = findViewById(R.id.content_rl);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentRl.getLayoutParams();
            // i is computed in integer steps: with realScreenWidth 1080, 1080*344/563 = 659, then
            // -659*97/230 = -277, so the content area moves up 277 px; screens shorter than 2000
            // px move up a further 20 dp.
            if (CommonBaseApplication.realScreenHeight < 2000) {
                contentParams.topMargin = i - StringUtils2.dip2px(BaseApplication.appContext, 20.0F);
            } else {
                contentParams.topMargin = i;
            }
            // Tablets get 48 dp side margins and other devices 32 dp, converted to pixels with
            // dip2px.
            if (NetworkUtils.isTablet(this)) {
                contentParams.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 48.0F);
                contentParams.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 48.0F);
            }else {
                contentParams.leftMargin = StringUtils2.dip2px(BaseApplication.appContext, 32.0F);
                contentParams.rightMargin = StringUtils2.dip2px(BaseApplication.appContext, 32.0F);
            }

            titleTv = findViewById(R.id.title_tv);
            // The title is white on the info page, while the results page keeps the layout's
            // colour.
            titleTv.setTextColor(Color.WHITE);
            titleNameTv = findViewById(R.id.title_name_tv);
            numTv = findViewById(R.id.num_tv);
            timeTv = findViewById(R.id.time_tv);
            levelTv = findViewById(R.id.lev_tv);
            contentTv = findViewById(R.id.content_tv);
            infoBtn = findViewById(R.id.info_btn);
            toastNameTv = findViewById(R.id.toast_name_tv);
            infoBtn.setOnClickListener(this);
            titleTv.setText("练习");
            errorLayout = findViewById(R.id.error_layout);
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

            loadPracticeInfo();

        }

        // The toolbar back and right views exist in both layouts, so they are bound once after the
        // branch.
        backBtn = findViewById(R.id.toolbar_left_img);
        rightTitleTv = findViewById(R.id.toolbar_right_tv);
        // Dark arrow on the results page and white arrow on the info page, matching the status bar
        // setup in each branch.
        if (this.doMode == 1) {
            backBtn.setImageResource(R.drawable.back_arrow_icon);
        } else {
            backBtn.setImageResource(R.drawable.back_arrow_white);
        }
        backBtn.setOnClickListener(this);
        // Retry: shows loading again and reruns the loader for the current mode.
        errorLayout.setOnLayoutClickListener(view -> {
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            if (doMode == 1) {
                loadAnswerResult();
            }else {
                loadPracticeInfo();
            }
        });
    }
    /**
     * 获取答题结果
     */
    private void loadAnswerResult() {
        // When offline no request is made and the error state is shown at once.
        if (NetworkUtils.isNetworkAvailable()){
            LogUtils.printLogs("evaluationId===" + evaluationId, "&&&&&classId===" + classId);
            // Unlike the info request, this one sends classId as well as evaluationId.
            ServerApi.answerResult(this, evaluationId, classId, new ResponseCallback2() {
                @Override
                public void onError(Call call, Exception e) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.printLog("response===" + response);
                    // Hidden before the code check, so a failing code leaves the default texts on
                    // screen.
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    Gson gson = new Gson();
                    // Stored in the field so the wrong/right rows can read the counts later; until
                    // then it is null.
                    answerBean = gson.fromJson(response, PracticeAnswerBean.class);
                    if (answerBean.getCode().equals("0")) {
                        correctNumTv.setText("" + answerBean.getData().getTrue_counts());
                        errorNumTv.setText("" + answerBean.getData().getError_counts());
                        int time = answerBean.getData().getTime_length();
                        // Multiplied by 100 and truncated: a rate of 0.666 becomes 66.6, shown as
                        // "66%" and used as the progress value.
                        double correctRate = answerBean.getData().getCorrect_rate() * 100;
                        rateNumTv.setText((int)correctRate + "%");
                        // The same truncated percentage drives the circle animation.
                        progressWidget.startProgress((int)correctRate,2L);
                        // Shows correct over total, for example "8/10", followed by a label on the
                        // next line.
                        correctNumTv1.setText(answerBean.getData().getTrue_counts() + "/" + answerBean.getData().getTotal_counts() + "\r\n" + "答对题数" );
                        // Formats time_length as minutes and seconds: 125 gives 2 and 5, shown as
                        // "2:05"; 45 gives "00:45". Minutes are not padded, so 300 gives "5:00".
                        int minutes = time / 60;
                        int seconds = time % 60;
                        String second = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                        String minute;
                        if (minutes > 0) {
                            minute = minutes + ":";
                        } else {
                            minute = "00:";
                        }
                        String date = minute + second;
                        answerTimeTv.setText(date + "\r\n" + "答题时间");

                        // Replaces the intent ids with the server's, turned into strings by
                        // concatenation, so the analysis screens and the reset use them.
                        evaluationId = "" + answerBean.getData().getEvaluation_id();
                        classId = "" + answerBean.getData().getClass_id();
                    }
                }
            });
        }else {
            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        }

    }
}
