/*
 * Shows one assignment, picked by the question_id intent extra, as a vertical list of rows: a
 * question row, an optional answer row and one row per discussion entry. init sets up the list and
 * error layout, then requests the question info. On success the JSON is parsed with Gson and
 * buildItems turns it into rows; it also decides whether the bottom submit bar shows, with which
 * label, and sets isModify. Tapping the bar opens BLAssignmentCorrectActivity for request 2001. A
 * 2001 result can show a gold reward and refresh the cached user, then reloads the question as
 * answered. onPause stops row audio and onDestroy releases the row views.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLAssignmentDetailsBean;
import com.garvafen.app.bean.UserInfoBean;
import com.garvafen.app.view.base.BLBaseActivity;
import com.garvafen.app.adapter.HomeWorkVoiceAdapter;
import com.garvafen.app.adapter.MultiItemAdapter;
import com.garvafen.app.adapter.BaseBeanAdapter;
import com.garvafen.app.widget.BLHomeworkAnswerView;
import com.garvafen.app.widget.BLHomeworkDiscussView;
import com.garvafen.app.widget.BLHomeworkQuestionView;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yixia.camera.util.Log;

import app.config.popup.GoldRewardPopup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * @descripe 任务页面
 */

@Route(path = "/blxk/new-work")
public class BLAssignmentDetailsActivity extends BLBaseActivity {


    /**
     * Set by the generated view binder; ButterKnife.unbind in onDestroy sets all five bound fields
     * back to null.
     */
    @Bind(R.id.rcv_assignment_details)
    XRecyclerView rcvDetails;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.clt_homework_submit)
    ConstraintLayout cltSubmit;

    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Bind(R.id.rl_base)
    RelativeLayout rlBase;

    /**
     * Comes from the is_answered extra (false when absent) and is passed to the question row. It
     * becomes true after a 2001 result, so the reload builds that row with true.
     */
    private boolean isAnswered;
    //题目id
    public String questionId;
    /**
     * Read from the type extra and used only by init to pick which read-mark request to send.
     */
    public String type;
    //上传图片地址
    public final String imageUploadPath = "Upload/Homework/Image";
    //任务详细信息数据
    private BLAssignmentDetailsBean assignmentDetails;
    /**
     * Receives a fresh row list through setData on each successful question load.
     */
    private MultiItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy resets it to -1.
     */
    public static int currentIndex = -1;
    //当前选择图片列表
    public List<String> selectedImages = new ArrayList<String>();
    /**
     * Created by buildItems and kept so onPause can stop its audio and onDestroy can release it.
     */
    private BLHomeworkQuestionView questionView;
    private BLHomeworkAnswerView answerView;
    /**
     * Refilled by buildItems on each load. onDestroy empties it and sets it to null only when it
     * holds rows.
     */
    private List<BLHomeworkDiscussView> discussViews = new ArrayList<>();
    /**
     * Set by buildItems from the answer state and sent to the submit screen as the isModify extra.
     */
    private boolean isModify;

    // 音频播放器列表
    public List<HomeWorkVoiceAdapter> audioItems = new ArrayList<HomeWorkVoiceAdapter>();


    @Override
    protected Object getLayoutId() {
        return R.layout.bl_activity_assignment_details;
    }

    @Override
    protected void init() {
        try {
            // Extras missing from the intent leave questionId and type null and isAnswered false.
            if (getIntent() != null) {
                this.questionId = getIntent().getStringExtra("question_id");
                this.type = getIntent().getStringExtra("type");
                this.isAnswered = getIntent().getBooleanExtra("is_answered", false);
            }

            // Blocking descendant focus stops child views inside the list from taking focus.
            rlBase.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The toolbar views come from the base class. They are configured only when all five
            // exist, leaving just the back image and the title visible.
            if (toolbarLeftTv != null && toolbarLeftImg != null && toolbarRightTv != null && toolbarRightImg != null && toolbarTitleTv != null) {
                toolbarLeftTv.setVisibility(View.GONE);
                toolbarRightTv.setVisibility(View.GONE);
                toolbarRightImg.setVisibility(View.GONE);
                toolbarTitleTv.setVisibility(View.VISIBLE);
                toolbarLeftImg.setVisibility(View.VISIBLE);
                toolbarTitleTv.setText("任务详情");
            }
            this.layoutManager = new LinearLayoutManager(this);
            this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvDetails.setLayoutManager(this.layoutManager);
            rcvDetails.setTextTypeface(TypefaceManager.getInstance(this).typeface);
            // Both list gestures are off, so the rows change only when requestQuestion succeeds.
            rcvDetails.setPullRefreshEnabled(false);
            rcvDetails.setLoadingMoreEnabled(false);//禁用加载更多
            // Any header views the list already holds are removed before the adapter is attached.
            if (rcvDetails.mHeaderViews != null) {
                rcvDetails.mHeaderViews.clear();
            }
            adapter = new MultiItemAdapter();
            rcvDetails.setAdapter(adapter);

            rcvDetails.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Picked images are cleared before a reload, so the reload starts with no
                    // selection.
                    if (selectedImages != null && selectedImages.size() > 0) {
                        selectedImages.clear();
                    }
                    requestQuestion();
                }

                @Override
                public void onLoadMore() {

                }
            });

            // Tapping the error layout retries the question request.
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestQuestion();
                }
            });

            // The loading state shows first; the request callbacks replace it with hidden, empty
            // or network-error.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestQuestion();

            // The checks run in this order, so a type containing both "work" and "discuss" only
            // triggers requestWork. A null or empty type triggers neither.
            if (!StringUtils2.isEmpty(type) && StringUtils2.contains(type, "work")) {
                requestWork();
            } else if (!StringUtils2.isEmpty(type) && StringUtils2.contains(type, "discuss")) {
                requestDiscuss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 任务详情
     * question_id	题目ID
     */
    private void requestQuestion() {
        try {
            // Without a network nothing is sent, and the error layout goes straight to
            // network-error.
            if (NetworkUtils.isNetworkAvailable()) {
                LearnApi.getInstance().getQuestionInfo(this, questionId, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String response) {
                        Log.e("requestQuestionMsg--" + code + msg + "------------" + response);
                        try {
                            if (rcvDetails != null) {
                                // The refresh indicator ends whether or not the response is
                                // usable.
                                rcvDetails.refreshComplete();
                            }
                            // Only code 0 builds rows. Any other code shows msg as the empty-state
                            // text, hides the submit bar and sets result 2004 for the caller.
                            if (code == 0) {
                                Gson gson = new Gson();
                                assignmentDetails = gson.fromJson(response, BLAssignmentDetailsBean.class);
                                // A null parse result shows the empty state and leaves the current
                                // rows in place.
                                if (assignmentDetails != null) {
                                    // buildItems also updates the submit bar, isModify and the
                                    // list padding, not just the rows.
                                    List<BaseBeanAdapter> list = buildItems(assignmentDetails);
                                    adapter.setData(list);
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } else {
                                mErrorLayout.setNoDataContent(msg);
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);

                                if (cltSubmit != null) {
                                    cltSubmit.setVisibility(View.GONE);
                                }
                                setResult(2004);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (rcvDetails != null) {
                            rcvDetails.refreshComplete();
                        }
                        // A failed request only switches to network-error; tapping the layout
                        // retries.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                });
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记作业已读
     * question_id	题目ID
     */
    private void requestWork() {
        // The outcome is ignored, because both callbacks are empty.
        LearnApi.getInstance().readNewWork(this, "", questionId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 标记讨论已读
     * question_id
     */
    private void requestDiscuss() {
        // The outcome is ignored here too, because both callbacks are empty.
        LearnApi.getInstance().readNewDiscuss(this, "", questionId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @OnClick(R.id.clt_homework_submit)
    public void onDetailsclick(View view) {
        // Repeat taps on the same id within the interval ClickUtils applies are ignored.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.clt_homework_submit:
                Intent submitIntent = new Intent();
                Bundle bundle = new Bundle();
                // The whole parsed bean is sent, which is still null if no load has succeeded yet.
                bundle.putParcelable("assignment_details_bean", assignmentDetails);
                bundle.putString("question_id", questionId);
                bundle.putBoolean("isModify", isModify);
                // answer_id is added only when an answer exists; appending "" turns the id into a
                // string.
                if (assignmentDetails != null && assignmentDetails.getData() != null && assignmentDetails.getData().getAnswer() != null) {
                    bundle.putString("answer_id", assignmentDetails.getData().getAnswer().getAnswer_id() + "");
                }
                submitIntent.putExtras(bundle);
                submitIntent.setClass(BLAssignmentDetailsActivity.this, BLAssignmentCorrectActivity.class);
                // onActivityResult matches this request code 2001.
                startActivityForResult(submitIntent, 2001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A 2001 result can reward gold, then reloads the question as answered and passes 2002
            // to the caller. A 2004 result is passed on and closes this screen.
            if (requestCode == 2001 && resultCode == 2001) {
                //领取黄金
                if (data != null && data.getExtras() != null) {
                    // Bundle.getInt returns 0 for a missing key, so a missing add_gold skips both
                    // the popup and the user refresh.
                    int add_gold = data.getExtras().getInt("add_gold");
                    int add_exp = data.getExtras().getInt("add_exp");
                    String taskText = data.getExtras().getString("notice");
                    if (add_gold > 0) {
                        GoldRewardPopup.getInstance().showGoldReward(false, BLAssignmentDetailsActivity.this, tvSubmit, "完成拓展任务", add_gold, taskText, add_exp);
                        // The user is fetched again only when gold was granted, so the cached
                        // level and experience follow the reward.
                        requestUserInfo();

                    }
                }
                //显示加载进度动画
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // Set before requestQuestion so the rebuilt question row gets the answered flag.
                isAnswered = true;
                requestQuestion();
                // Images picked for the submitted answer are dropped.
                if (selectedImages != null && selectedImages.size() > 0) {
                    selectedImages.clear();
                }
                setResult(2002);
            } else if (requestCode == 2001 && resultCode == 2004) {
                setResult(2004);
                // finish is skipped when the activity is already finishing.
                if (!isFinishing())
                    finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the five bound view fields.
        ButterKnife.unbind(this);
        if (audioItems != null && audioItems.size() > 0) {
            audioItems.clear();
        }
        if (selectedImages != null && selectedImages.size() > 0) {
            selectedImages.clear();
            // selectedImages is set to null only when it held entries; the null checks on it in
            // this class allow for that.
            selectedImages = null;
        }
        if (discussViews != null && discussViews.size() > 0) {
            // Each discussion row releases its own resources before the list is dropped.
            for (BLHomeworkDiscussView discussView : discussViews) {
                discussView.onDestroyView();
            }
            discussViews.clear();
            discussViews = null;
        }
        if (questionView != null) {
            questionView.onDestroyView();
            questionView = null;
        }
        if (answerView != null) {
            answerView.onDestroyView();
            answerView = null;
        }

        // Resets the shared static so a later instance starts again from -1.
        currentIndex = -1;
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Playback in the question, answer and every discussion row is stopped only when the
            // shared player's currentUrl is non-empty.
            if (!StringUtils2.isEmpty(AudioPlayer.getInstance().currentUrl)) {
                if (questionView != null && questionView.getAudioAdapter() != null) {
                    questionView.getAudioAdapter().stopCurrentPlayback();
                }
                if (answerView != null && answerView.getAudioAdapter() != null) {
                    answerView.getAudioAdapter().stopCurrentPlayback();
                }
                if (discussViews != null && discussViews.size() > 0) {
                    for (BLHomeworkDiscussView discussView : discussViews) {
                        if (discussView != null && discussView.getAudioAdapter() != null) {
                            discussView.getAudioAdapter().stopCurrentPlayback();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Starts the list's refreshing indicator; nothing happens once the list field is null.
     */
    public void showRefreshing() {
        if (rcvDetails != null) {
            rcvDetails.setRefreshing(true);
        }

    }


    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        try {
            LearnApi.getInstance().getUserInfo("user_infor",new ResponseCallback() {
                @Override
                public void onSuccess(int code, String msg, String response) {
                    // The response is ignored while no user is logged in, so the cached user stays
                    // untouched.
                    if (!AppContext.getInstance().isLoggedIn()) {
                        return;
                    }
                    if (code == 0) {
                        Gson gson = new Gson();
                        try {
                            UserInfoBean entityWrapper = gson.fromJson(response, UserInfoBean.class);
                            User user = AppContext.getInstance().getLoginUser();
                            user.setDisplay_entity_goods(entityWrapper.getData().getDisplay_entity_goods());
                            int level = entityWrapper.getData().getGame().getLevel();
                            int game_level_new;
                            String game_level_local = user.getGame_level();
                            // A missing or non-numeric cached level counts as 0. For example, a
                            // cached "" with server level 3 gives 3 > 0 and sets the level-up
                            // flag, while a cached "3" with level 3 does not.
                            game_level_new = !StringUtils2.isEmpty(game_level_local) && StringUtils2.isNumeric(game_level_local) ? Integer.parseInt(game_level_local) : 0;
                            if (level > game_level_new) {//游戏等级升级
                                AppContext.getInstance().putStringCache("game_level_up", "1");
                            }
                            user.setLevel(entityWrapper.getData().getLevel());
                            user.setGame_level(level + "");
                            user.setGame_level_name(entityWrapper.getData().getGame().getName());
                            // Numeric values are stored on the user as strings by appending "".
                            user.setFull_exp(entityWrapper.getData().getGame().getFull_exp() + "");
                            user.setExp(entityWrapper.getData().getGame().getExp() + "");

                            user.setLevel_reward(entityWrapper.getData().getGame().getLevel_reward() + "");
                            user.setLevelup_tips(entityWrapper.getData().getGame().getLevelup_tips() + "");
                            user.setLevelup_condition(entityWrapper.getData().getGame().getLevelup_condition() + "");

                            // If any nested part of the response is missing, the exception lands
                            // in the catch before saveUser runs.
                            AppContext.getInstance().saveUser(user);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param data 数据填充
     * @return 填充数据集合
     */
    public List<BaseBeanAdapter> buildItems(BLAssignmentDetailsBean data) {
        // Rows from the previous load are dropped first, so onPause and onDestroy reach only the
        // current discussion rows.
        if (discussViews != null && discussViews.size() > 0) {
            discussViews.clear();
        }
        List<BaseBeanAdapter> list = new ArrayList<>();
        try {
            // A null getData() throws into the catch, and the method then returns the rows added
            // so far, here an empty list.
            if (data.getData().getQuestion() != null) {
                questionView = new BLHomeworkQuestionView(this, data, isAnswered, rcvDetails);
                list.add(questionView);
            }

            // Discussions decide the submit bar. With entries, only is_amend 2 shows it, labelled
            // "重新提交" with isModify true. Without entries, existing content shows "修改作答" with
            // isModify true; no content shows "开始作答" with isModify false. With no answer at all,
            // the bar keeps whatever visibility it had before.
            if (data.getData().getAnswer() != null) {
                if (data.getData().getAnswer().getDiscusses() != null && data.getData().getAnswer().getDiscusses().size() > 0) {
                    // Any is_amend value other than 2 hides the bar and clears isModify.
                    if (data.getData().getAnswer().getIs_amend() == 2) {//强制重做
                        cltSubmit.setVisibility(View.VISIBLE);
                        tvSubmit.setText("重新提交");
                        isModify = true;
                    } else {
                        cltSubmit.setVisibility(View.GONE);
                        isModify = false;
                    }
                    answerView = new BLHomeworkAnswerView(this, data);
                } else {//进入查看作业答案
                    // Content counts as present when the text is non-empty or any of the audio,
                    // image or video lists has an element. Because && binds tighter than ||, each
                    // list is null-checked before its size is read.
                    if (data.getData().getAnswer().getContent() != null &&
                            (!StringUtils2.isEmpty(data.getData().getAnswer().getContent().getText()) ||
                                    data.getData().getAnswer().getContent().getAudio() != null && data.getData().getAnswer().getContent().getAudio().size() > 0 ||
                                    data.getData().getAnswer().getContent().getImages() != null && data.getData().getAnswer().getContent().getImages().size() > 0 ||
                                    data.getData().getAnswer().getContent().getVideo() != null && data.getData().getAnswer().getContent().getVideo().size() > 0)) {//老师没有点评，已经答题
                        tvSubmit.setText("修改作答");
                        cltSubmit.setVisibility(View.VISIBLE);
                        isModify = true;
                        answerView = new BLHomeworkAnswerView(this, data);
                    } else {//老师没有点评，还没开始答题
                        tvSubmit.setText("开始作答");
                        cltSubmit.setVisibility(View.VISIBLE);
                        isModify = false;
                        answerView = null;
                    }
                }

                // In the start case answerView is cleared, so no answer row is added.
                if (answerView != null) {
                    list.add(answerView);
                }
            }


            // One discussion row is made per entry, each given its index and the whole list.
            if (data.getData().getAnswer() != null && data.getData().getAnswer().getDiscusses() != null && data.getData().getAnswer().getDiscusses().size() > 0) {
                List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean> discussesBeans = data.getData().getAnswer().getDiscusses();
                for (int i = 0; i < discussesBeans.size(); i++) {
                    BLHomeworkDiscussView discussView = new BLHomeworkDiscussView(this, i, discussesBeans);
                    if (discussViews != null) {
                        discussViews.add(discussView);
                    }
                    list.add(discussView);
                }

            }
            // Bottom padding is dp_51 while the bar is visible and dp_29 otherwise, so the list's
            // bottom space follows the bar.
            if (cltSubmit != null && cltSubmit.getVisibility() == View.VISIBLE) {
                rcvDetails.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_51));
            } else {
                rcvDetails.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_29));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rows added before an exception are still returned.
        return list;
    }

    @NotNull
    @Override
    public String getTitleName() {
        // The same title that init writes to the toolbar.
        return "任务详情";
    }
}
