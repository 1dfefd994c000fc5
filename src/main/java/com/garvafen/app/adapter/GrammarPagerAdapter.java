/*
 * Builds the pages of a question review pager: each page view comes prebuilt from the caller and,
 * on instantiate, is bound to the errorDetails list entry at the same index. Category 4 entries
 * become recording pages that capture and score a spoken answer; every other entry becomes a
 * choice page that shows options and submits selections. Navigation buttons and successful
 * subordinate submissions do not move the pager themselves; they post messages to the supplied
 * Handler (what 1 with the next index in arg1, what 2 with the previous index in arg2, what 3 with
 * the finished index in arg1). The single submitting flag is shared by all pages, so a pending
 * submission blocks recording, playback and subordinate submission everywhere.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.bean.GrammarErrorDetailsBean.DataBean.ListBean.AnswerAnalysisBean;
import com.garvafen.app.bean.GrammarErrorDetailsBean.DataBean.ListBean.QuestionSelectBean;
import com.garvafen.app.bean.GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.config.SizeConfig;
import app.tracking.FileUtils2;
import app.permission.PermissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 类描述：语法
 */
public class GrammarPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Used to load resources and typefaces, check permissions, reach the speech engine singleton
     * and show the loading popup.
     */
    Activity activity;
	/**
	 * One prebuilt view per question; getCount follows this list, so it is expected to line up
	 * index for index with errorDetails.getData().getList().
	 */
	private List<View> pageViews;

    /**
     * Parallel to pageViews: a slot holds a CardView only while its page is instantiated, and null
     * before instantiation and after destroyItem.
     */
    private List<CardView> cardViews;

    /**
     * Stays 0 until the first page is instantiated, then holds that first card's elevation for
     * every later page.
     */
    private float baseElevation;
    /**
     * Set from outside through setVoiceViews; it is stopped by resetVoiceIcon, by startRecording
     * and by the my-recording tap before playback is restarted.
     */
    AnimationDrawable voiceAnimation;
    private GifImageView voiceImageView;
    /**
     * Remembers the RecordView of the page that last started a recording, so isRecording can ask
     * it without knowing the current page.
     */
    private RecordView recordView;

    /**
     * Source of every page's content; positions index straight into getData().getList().
     */
    GrammarErrorDetailsBean errorDetails;
    private String extraInfo;
    /**
     * Receives navigation and completion messages; the callbacks below create local handlers with
     * the same name, so they qualify this one as GrammarPagerAdapter.this.handler where they need
     * it.
     */
    Handler handler;
    /**
     * Stores the caller's lists as given; the pager works on the same pageViews and errorDetails
     * objects the caller holds.
     */
    public GrammarPagerAdapter(Activity activity, List<View> pageViews, GrammarErrorDetailsBean errorDetails, Handler handler,String extraInfo) {
        this.activity = activity;
        this.pageViews = pageViews;
        this.errorDetails = errorDetails;
        this.handler = handler;
        this.extraInfo  = extraInfo ;
        // Pre-filled with one null per page so cardViews.set(position, ...) in instantiateItem and
        // destroyItem has a slot for every index; with null pageViews the list stays empty.
        cardViews = new ArrayList<>();
        if (pageViews != null){
            for (int i = 0; i < pageViews.size(); i++) {
                cardViews.add(null);
            }
        }
    }

    @Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in pageViews for reuse; only the card slot is cleared, so getCardViewAt
		// returns null for pages that are off screen.
		container.removeView(pageViews.get(position));
        cardViews.set(position,null);
	}

	/**
	 *	instantiateItem: 初始化这个view
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
        // The same page view object is rebound on every instantiate, so listeners and visibility
        // set below replace what an earlier binding set.
        View view = pageViews.get(position) ;
        // 绑定CardView
        CardView cardView = view.findViewById(R.id.cardView);
        // Example: if the first card has an elevation of 2, baseElevation becomes 2 and every
        // card's max elevation is set to 16.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        // CardView reserves shadow space for its max elevation, so raising elevation up to eight
        // times the base later needs no new layout room.
        cardView.setMaxCardElevation(baseElevation * 8);
        cardViews.set(position,cardView);

        // Category 4 gets the recording layout (record button, my-recording playback, star
        // rating); any other category gets the stem, options and answer analysis layout.
        if (errorDetails.getData().getList().get(position).getQuestion_category() == 4){

            RecordView recordView = view.findViewById(R.id.record_view);
            TextView record_remind_tv = view.findViewById(R.id.record_remind_tv);
            TextView previous_tv = view.findViewById(R.id.previous_tv);
            TextView next_tv = view.findViewById(R.id.next_tv);
            TextView only_next_tv = view.findViewById(R.id.only_next_tv);
            final View titleDivideLine =  view.findViewById(R.id.title_divide_line);
            RelativeLayout previous_and_only_rl =  view.findViewById(R.id.previous_and_only_rl);
            RelativeLayout previous_and_next_rl = view.findViewById(R.id.previous_and_next_rl);
            ThreeStarView grammer_threestar = view.findViewById(R.id.grammer_threestar);
            final GifImageView play_mine_voice_imv = view.findViewById(R.id.play_mine_voice_imv);
            RelativeLayout mine_voice_layout =  view.findViewById(R.id.mine_voice_layout);

            RelativeLayout attention_layout = view.findViewById(R.id.attention_layout);
            TextView attention_answer_tv = view.findViewById(R.id.attention_answer_tv);
            View attention_line = view.findViewById(R.id.attention_line);
            View bottom_line = view.findViewById(R.id.bottom_line);

            final RecyclerView recyclerView1;
            recyclerView1 = view.findViewById(R.id.content_rc);

            // This id comes from another module's R class, unlike the other ids on this page.
            TextView top_title_tv = view.findViewById(com.record.R.id.top_title_tv);

            TypefaceManager.getInstance(activity).applyTypeface(only_next_tv);
            TypefaceManager.getInstance(activity).applyTypeface(next_tv);
            TypefaceManager.getInstance(activity).applyTypeface(record_remind_tv);
            TypefaceManager.getInstance(activity).applyTypeface(previous_tv);
            TypefaceManager.getInstance(activity).applyTypeface(attention_answer_tv);
            TypefaceManager.getInstance(activity).applyTypeface(top_title_tv);

            // Returning false from canScrollVertically stops the stem list from scrolling
            // vertically on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    //设置Recyclerview的属性为不可滚动
                    return false;
                }
            };
            // An empty title hides both the title and its divider line so no blank gap is left at
            // the top.
            String questionTitle = errorDetails.getData().getList().get(position).getQuestion_title();
            if (StringUtils2.isEmpty(questionTitle)){
                top_title_tv.setVisibility(View.GONE);
                titleDivideLine.setVisibility(View.GONE);
            }else {
                top_title_tv.setVisibility(View.VISIBLE);
                titleDivideLine.setVisibility(View.VISIBLE);
                top_title_tv.setText(questionTitle);
            }
            recyclerView1.setLayoutManager(linearLayoutManager);
            recyclerView1.setHasFixedSize(true);
            recyclerView1.setNestedScrollingEnabled(false);//惯性滑动
            // The detail adapter gets this pager adapter as well as the stem items.
            GrammarDetailAdapter grammarDetailAdapter = new GrammarDetailAdapter(activity,errorDetails.getData().getList().get(position).getQuestion_stem(),this);
            recyclerView1.setAdapter(grammarDetailAdapter);
            // The remind text is also sent as the tap label in startRecording through
            // record_remind_tv.getText().
            record_remind_tv.setText("点击开始录音");
            // Entry 0 of right_answer is the reference text given to the engine, and its md5 names
            // the recording; for example the local file becomes tempDir + "Records/" + md5 +
            // ".wav". right_answer must hold at least one entry.
            final String audioFileName = errorDetails.getData().getList().get(position).getRight_answer().get(0);
            LogUtils.log("testreftest","key"+audioFileName);
            final String audio_title = AudioNameUtils.md5(audioFileName) ;
            String localVoicePath = AppContext.getInstance().tempDir + "Records/" + audio_title + ".wav";
            // Navigation layout by position, with size 3 as an example: position 2 shows only a
            // previous button sending what 2 with arg2 1; position 0 shows only a next button
            // sending what 1 with arg1 1; position 1 shows both. The last-page check runs first,
            // so a single page hides both bars.
            if (position + 1 == errorDetails.getData().getList().size()){
                if (errorDetails.getData().getList().size() == 1){
                    previous_and_next_rl.setVisibility(View.GONE);
                    previous_and_only_rl.setVisibility(View.GONE);
                }else {
                    previous_and_next_rl.setVisibility(View.GONE);
                    previous_and_only_rl.setVisibility(View.VISIBLE);
                    only_next_tv.setText("上一题");
                    only_next_tv.setOnClickListener(v -> {
                        if (ClickUtils.isFastClick(v.getId()))
                            return;
                        //点击跳转到上一题
                        Message message = Message.obtain(handler,2);
                        // Previous targets travel in arg2 and next targets in arg1, matching the
                        // message codes 2 and 1.
                        message.arg2 = position - 1;
                        message.sendToTarget();
                    });
                }
            } else if (position == 0){
                previous_and_next_rl.setVisibility(View.GONE);
                previous_and_only_rl.setVisibility(View.VISIBLE);
                only_next_tv.setText("下一题");
                only_next_tv.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    //点击跳转到下一题
                    Message message = Message.obtain(handler,1);
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });
            } else {
                // Middle pages use the two-button bar; its buttons keep their layout text, unlike
                // the single button, which is relabelled per case.
                previous_and_next_rl.setVisibility(View.VISIBLE);
                previous_and_only_rl.setVisibility(View.GONE);
                previous_tv.setOnClickListener(v -> {
                    //点击跳转到上一题
                    Message message = Message.obtain(handler,2);
                    message.arg2 = position - 1;
                    message.sendToTarget();
                });
                next_tv.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    Message message = Message.obtain(handler,1);
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });
            }
            // Playback of this question's own recording: taps are ignored while a submission is
            // pending, and any audio already playing is stopped first.
            mine_voice_layout.setOnClickListener(v -> {
                if (ClickUtils.isFastClick(v.getId()))
                    return;
                if (submitting)
                    return;
                ServerApi.saveUploadTokens("0", "0", "我的录音");
                // isPlay decides whether to start this page's recording after stopping: it turns
                // false when the stopped audio was this file, so a second tap acts as a stop.
                boolean isPlay = true;
                MediaPlayer mediaPlayer = AudioPlayer.getInstance().getMediaPlayer();
                if (mediaPlayer != null && AudioPlayer.getInstance().playing) {
                    String currentPalyUrl = AudioPlayer.getInstance().currentUrl;
                    AudioPlayer.getInstance().stop();
                    AudioPlayerManager.releaseAll();
                    // 正在播放的就是本题录音时只停止播放
                    if (StringUtils2.isEmpty(currentPalyUrl) || currentPalyUrl.equals(localVoicePath)) {
                        isPlay = false;
                        if (voiceAnimation != null && voiceAnimation.isRunning())
                            voiceAnimation.stop();
                        play_mine_voice_imv.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_play_word_nor));
                    }
                }
                if (isPlay) {
                    // Playback starts 300 ms after the stop above, posted on the main looper
                    // through PlayVoiceTask with this page's icon and file path.
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    handler1.postDelayed(new PlayVoiceTask(this,play_mine_voice_imv,localVoicePath), 300);
                }
            });
            // The button is only enabled when a recording for this answer already exists on disk,
            // for example from an earlier attempt with the same reference text.
            if (FileUtils2.isFileExists(localVoicePath)) {
                mine_voice_layout.setClickable(true);
                mine_voice_layout.setBackgroundResource(R.drawable.bl_record_play_button_corners_bg);
            } else {
                mine_voice_layout.setClickable(false);
                mine_voice_layout.setBackgroundResource(R.drawable.button_corner_unlight);
            }

            // All page views are locals of this call, so they are handed to startRecording
            // explicitly rather than kept in fields.
            recordView.setOnClickListener(v -> startRecording(play_mine_voice_imv,next_tv,previous_tv,only_next_tv,record_remind_tv,recordView,mine_voice_layout,position,audio_title,audioFileName,attention_layout,bottom_line,attention_answer_tv
                    ,grammer_threestar,localVoicePath,v));
        }else {
            // Non-recording pages: the title, navigation and the answer panel are bound first, and
            // the options list is chosen below by the select type.
            TextView titleTv = view.findViewById(R.id.title_tv);
            View view0 = view.findViewById(R.id.view0);
            String questionTitle = errorDetails.getData().getList().get(position).getQuestion_title();
            if (StringUtils2.isEmpty(questionTitle)){
                titleTv.setVisibility(View.GONE);
                view0.setVisibility(View.GONE);
            }else {
                titleTv.setVisibility(View.VISIBLE);
                view0.setVisibility(View.VISIBLE);
                titleTv.setText(questionTitle);
            }
            final RelativeLayout answerRl = view.findViewById(R.id.answer_rl);
            // The answer panel starts hidden and is shown only by showAnswerAnalysis.
            answerRl.setVisibility(View.GONE);
            RelativeLayout previousAndNext = view.findViewById(R.id.previous_and_next_rl);
            TextView previousTv = view.findViewById(R.id.previous_tv);
            TextView nextTv = view.findViewById(R.id.next_tv);
            TextView onlyNextTv = view.findViewById(R.id.only_next_tv);
            // Same navigation rules as the recording page, but the single button itself is hidden
            // for a one-page list instead of its container.
            if (position == errorDetails.getData().getList().size() - 1){
                previousAndNext.setVisibility(View.GONE);
                if (errorDetails.getData().getList().size() == 1){
                    onlyNextTv.setVisibility(View.GONE);
                }else {
                    onlyNextTv.setVisibility(View.VISIBLE);
                    onlyNextTv.setText("上一题");
                    onlyNextTv.setOnClickListener(v -> {
                        if (ClickUtils.isFastClick(v.getId()))
                            return;
                        //点击跳转到上一题
                        Message message = Message.obtain(handler,2);
                        message.arg2 = position - 1;
                        message.sendToTarget();
                    });
                }
            } else if (position == 0){
                previousAndNext.setVisibility(View.GONE);
                onlyNextTv.setVisibility(View.VISIBLE);
                onlyNextTv.setText("下一题");
                onlyNextTv.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    //点击跳转到下一题
                    Message message = Message.obtain(handler,1);
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });

            } else {
                previousAndNext.setVisibility(View.VISIBLE);
                onlyNextTv.setVisibility(View.GONE);
                previousTv.setOnClickListener(v -> {
                    //点击跳转到上一题
                    Message message = Message.obtain(handler,2);
                    message.arg2 = position - 1;
                    message.sendToTarget();
                });
                // Unlike the recording page, the next button is relabelled here explicitly.
                nextTv.setText("下一题");
                nextTv.setOnClickListener(v -> {
                    if (ClickUtils.isFastClick(v.getId()))
                        return;
                    //点击跳转到下一题
                    Message message = Message.obtain(handler,1);
                    message.arg1 = position + 1;
                    message.sendToTarget();
                });
            }




            TypefaceManager.getInstance(activity).applyTypeface(titleTv);
            LinearLayoutManager questionStemLayoutManager = new LinearLayoutManager(activity);
            LinearLayoutManager questionSubordinateManager = new LinearLayoutManager(activity);

            // A two-column grid held in a LinearLayoutManager variable; it is used only when the
            // options are of type img.
            LinearLayoutManager questionSelectManager = new GridLayoutManager(activity,2);
            final XRecyclerView questionStemRc = view.findViewById(R.id.recyclerview1);
            final BaseRecyclerAdapter<QuestionStemBean> questionStemAdapter = new QuestionStemAdapter6(activity);
            questionStemAdapter.setData(errorDetails.getData().getList().get(position).getQuestion_stem());
            questionStemLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            questionStemRc.setLayoutManager(questionStemLayoutManager);
            questionStemRc.setNestedScrollingEnabled(false);//惯性滑动
            questionStemRc.setPullRefreshEnabled(false);//下拉刷新
            questionStemRc.setLoadingMoreEnabled(false);//上拉加载
            // Clearing mHeaderViews removes the XRecyclerView header placeholder so the list
            // starts without an empty row.
            if (null != questionStemRc.mHeaderViews) {//去除多余的空View占位
                questionStemRc.mHeaderViews.clear();
            }
            questionStemRc.setAdapter(questionStemAdapter);
            final XRecyclerView questionSubordinateRc = view.findViewById(R.id.recyclerview2);
            questionSubordinateRc.setNestedScrollingEnabled(false);//惯性滑动
            // An empty select type means the page is answered through its subordinate questions;
            // otherwise it is a single choice over the select options.
            QuestionSelectBean questionSelect = errorDetails.getData().getList().get(position).getQuestion_select();
            final List questionSubordinates = errorDetails.getData().getList().get(position).getQuestion_subordinates();
            //题干下面选项的类型
            if (StringUtils2.isEmpty(questionSelect.getType())) {
                final GrammarSubordinatesAdapter grammarSubordinatesAdapter = new GrammarSubordinatesAdapter(activity, errorDetails.getData().getList().get(position));
                questionSubordinateManager.setOrientation(LinearLayoutManager.VERTICAL);
                questionSubordinateRc.setLayoutManager(questionSubordinateManager);
                grammarSubordinatesAdapter.setData(questionSubordinates);
                questionSubordinateRc.setPullRefreshEnabled(false);//下拉刷新
                questionSubordinateRc.setLoadingMoreEnabled(false);//上拉加载
                if (null != questionSubordinateRc.mHeaderViews) {//去除多余的空View占位
                    questionSubordinateRc.mHeaderViews.clear();
                }
                questionSubordinateRc.setAdapter(grammarSubordinatesAdapter);
                // Keyed by String.valueOf(value1), so a repeated answer for the same sub-question
                // replaces the old one and size counts distinct sub-questions; with 3
                // subordinates, submission starts when the third distinct key arrives.
                final Map<String, List<Integer>> finali = new HashMap<>();
                grammarSubordinatesAdapter.setListener(new BackResultCallback() {
                    @Override
                    public void OnBackResult(Object result) {
                    }

                    @Override
                    public void OnBackResult(Object errorId, Object value1, Object value2, Object value3) {
                        // value2 is copied into a fresh list, so the map holds its own copy of the
                        // reported indexes.
                        final List<Integer> answers = new ArrayList<>();
                        List<Integer> mapNumList = (List<Integer>) value2;
                        answers.addAll(mapNumList);
                        finali.put(String.valueOf(value1), answers);
                        Gson gson = new Gson();
                        final String response = gson.toJson(finali);
                        LogUtils.log("response====11", response);
                        // The submitting check stops a second submission for this page while one
                        // is pending.
                        if (finali.size() == questionSubordinates.size() && !submitting) {
                            //提交
                            submitting = true;
                            //1秒后显示加载框
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    PracticeErrorPopup.getInstance().showErrorPopup(activity,questionSubordinateRc);
                                }
                            }, 1000);
                            // new Handler() binds to the looper of the thread that runs this
                            // callback.
                            Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                public void run() {
                                    LogUtils.log("id====", String.valueOf(errorId + "&&&" + response));
                                    // Sends the item's source and user_answer_record_id with the
                                    // JSON map of answers, for example {"12":[0,2]}.
                                    ServerApi.repairVideoError(activity,
                                            String.valueOf(errorDetails.getData().getList().get(position).getSource()),
                                            String.valueOf(errorDetails.getData().getList().get(position).getUser_answer_record_id()), response, "", new ResponseCallback2() {
                                                @Override
                                                public void onResponse(String response) {//response为服务器返回的String类型数据
                                                    LogUtils.log("response====3", response);
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        // Code 0 removes the item from the shared list,
                                                        // hides the answer panel, posts what 3 with the
                                                        // finished index in arg1 and releases the submitting
                                                        // flag.
                                                        if (jsonObject.optInt("code") == 0) {
                                                            errorDetails.getData().getList().remove(position);
                                                            answerRl.setVisibility(View.GONE);
                                                            Message message = Message.obtain(GrammarPagerAdapter.this.handler,3);
                                                            message.arg1 = position;
                                                            message.sendToTarget();
                                                            submitting = false;
                                                        } else {
                                                            PracticeErrorPopup.getInstance().dismissPopup();
                                                            submitting = false;
                                                            CommonBaseApplication.showToast(jsonObject.optString("message"));
                                                        }
                                                    } catch (JSONException e) {
                                                        PracticeErrorPopup.getInstance().dismissPopup();
                                                        submitting = false;
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Exception e) {
                                                    LogUtils.log("response====2", e.toString());
                                                    PracticeErrorPopup.getInstance().dismissPopup();
                                                    submitting = false;
                                                }
                                            });
                                }
                            }, 2000);
                        }
                    }
                });

            }else{

                // Single-choice pages: the correct answer and its analysis are shown in the answer
                // panel.
                final TextView answerTv = view.findViewById(R.id.answer_tv);
                TextView answerTitleTv = view.findViewById(R.id.answer_title_tv);
                ImageView answerAnalysisIcon = view.findViewById(R.id.answer_analysis_icon);
                TextView answerAnalysisTv = view.findViewById(R.id.answer_analysis_tv);

                TypefaceManager.getInstance(activity).applyTypeface(answerTv);
                TypefaceManager.getInstance(activity).applyTypeface(answerTitleTv);
                TypefaceManager.getInstance(activity).applyTypeface(answerAnalysisTv);
                TypefaceManager.getInstance(activity).applyBold(answerTitleTv);
                TypefaceManager.getInstance(activity).applyBold(answerAnalysisTv);
                // Entry 0 of right_answer is the text shown as the answer and the value passed to
                // the analysis adapter.
                final String answer = errorDetails.getData().getList().get(position).getRight_answer().get(0);
                final XRecyclerView recyclerView3 = view.findViewById(R.id.recyclerview3);
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView3.setLayoutManager(linearLayoutManager2);
                recyclerView3.setNestedScrollingEnabled(false);//惯性滑动
                recyclerView3.setPullRefreshEnabled(false);//下拉刷新
                recyclerView3.setLoadingMoreEnabled(false);//上拉加载
                if (null != recyclerView3.mHeaderViews) {//去除多余的空View占位
                    recyclerView3.mHeaderViews.clear();
                }
                final List<AnswerAnalysisBean> answerAnalysis = errorDetails.getData().getList().get(position).getAnswer_analysis();
                // When the select's isOnClick is false, the analysis is shown as soon as the page
                // is bound, using the stored choice string.
                if (!errorDetails.getData().getList().get(position).getQuestion_select().isOnClick()){
                    showAnswerAnalysis(errorDetails.getData().getList().get(position).getQuestion_select().getChoiceStr(),answer,recyclerView3,answerTv,answerAnalysis,answerRl,answerAnalysisIcon,answerAnalysisTv);
                }
                final QuestionSelectAdapter2 questionSelectAdapter = new QuestionSelectAdapter2(activity,errorDetails.getData().getList().get(position),errorDetails.getData().getList().get(position).getRight_answer());

                // getType is non-empty in this branch; the value img switches the options to the
                // two-column grid.
                if (questionSelect.getType().equals("img")){
                    questionSelectManager.setOrientation(LinearLayoutManager.VERTICAL);
                    questionSubordinateRc.setLayoutManager(questionSelectManager);
                }else {
                    questionSubordinateManager.setOrientation(LinearLayoutManager.VERTICAL);
                    questionSubordinateRc.setLayoutManager(questionSubordinateManager);
                }
                questionSelectAdapter.setData(errorDetails.getData().getList().get(position).getQuestion_select().getOptions());
                questionSubordinateRc.setPullRefreshEnabled(false);//下拉刷新
                questionSubordinateRc.setLoadingMoreEnabled(false);//上拉加载
                if (null != questionSubordinateRc.mHeaderViews) {//去除多余的空View占位
                    questionSubordinateRc.mHeaderViews.clear();
                }
                questionSubordinateRc.setAdapter(questionSelectAdapter);
                questionSelectAdapter.setListener(new BackResultCallback() {
                    // The one-argument callback only reveals the analysis, with the reported
                    // choice string.
                    @Override
                    public void OnBackResult(Object result) {
                        showAnswerAnalysis((String) result,answer,recyclerView3,answerTv,answerAnalysis,answerRl,answerAnalysisIcon,answerAnalysisTv);
                    }

                    @Override
                    public void OnBackResult(Object errorId, Object value1, Object value2, Object value3) {
                        // The four-argument callback reveals the analysis and then submits this
                        // single answer.
                        showAnswerAnalysis(answer,answer,recyclerView3,answerTv,answerAnalysis,answerRl,answerAnalysisIcon,answerAnalysisTv);

                        // A fresh one-entry map is built each time, so only this answer is sent,
                        // for example {"3":[1]}.
                        Map<String, List<Integer>> finali = new HashMap<>();
                        final List<Integer> answers = new ArrayList<>();
                        List<Integer> mapNumList = (List<Integer>) value2;
                        answers.addAll(mapNumList);
                        finali.put(String.valueOf(value1), answers);
                        Gson gson = new Gson();
                        final String response = gson.toJson(finali);
                        LogUtils.log("response====111", response);
                        // This branch sets the flag without checking it first; clearing it is left
                        // to RemoveItemCallback.
                        submitting = true;
                        //1秒后显示加载框
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                PracticeErrorPopup.getInstance().showErrorPopup(activity,questionSubordinateRc);
                            }
                        }, 1000);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(() -> {
                            LogUtils.log("id====", String.valueOf(errorId + "&&&" + response));
                            // Unlike the subordinate branch, errorId is sent as the record id, and
                            // the result goes to RemoveItemCallback with this position and answer
                            // panel.
                            ServerApi.repairVideoError(activity,
                                    String.valueOf(errorDetails.getData().getList().get(position).getSource()),
                                    String.valueOf(errorId), response, "",new RemoveItemCallback(GrammarPagerAdapter.this, position, answerRl));
                        }, 2000);
                    }
                });
            }
        }
        container.addView(view);
        return view;
    }
    /**
     * Shared by all pages: set when a submission starts and cleared by the response callbacks;
     * recording, playback and subordinate submission check it.
     */
    boolean submitting;

    /**
     * Shows the answer panel and fills the analysis list from answerAnalysis. With analysis, the
     * answer text gets no bottom margin and the list gets 16 dp; without it, the list and its
     * heading are hidden and the answer text gets 18 dp. The layout params are changed in place on
     * the existing objects.
     */
    private void showAnswerAnalysis(String choise, String answer, XRecyclerView recyclerView3, TextView answerTv, List<AnswerAnalysisBean> answerAnalysis, RelativeLayout answerRl,ImageView answerAnalysisIcon, TextView answerAnalysisTv) {
        answerRl.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams answerTvLayoutParams = (RelativeLayout.LayoutParams) answerTv.getLayoutParams();
        RelativeLayout.LayoutParams recyclerView3LayoutParams = (RelativeLayout.LayoutParams) recyclerView3.getLayoutParams();
        if (answerAnalysis != null && answerAnalysis.size() > 0){
            recyclerView3.setVisibility(View.VISIBLE);
            answerAnalysisIcon.setVisibility(View.VISIBLE);
            answerAnalysisTv.setVisibility(View.VISIBLE);
            answerTvLayoutParams.bottomMargin = 0;
            recyclerView3LayoutParams.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext,16);
            BaseRecyclerAdapter<AnswerAnalysisBean> answerAnalysisAdapter = new AnswerAnalysisAdapter4(activity,answer);
            answerAnalysisAdapter.setData(answerAnalysis);
            if (null != recyclerView3.mHeaderViews) {//去除多余的空View占位
                recyclerView3.mHeaderViews.clear();
            }
            recyclerView3.setAdapter(answerAnalysisAdapter);
        }else {
            recyclerView3.setVisibility(View.GONE);
            answerAnalysisIcon.setVisibility(View.GONE);
            answerAnalysisTv.setVisibility(View.GONE);
            answerTvLayoutParams.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext,18);
            recyclerView3LayoutParams.bottomMargin = 0;
        }
        answerTv.setText(answer);
        TypefaceManager.getInstance(activity ).applyTypeface(answerTv);
    }

    /**
     * True only when a recording has been started through this adapter, the engine is running and
     * that view reports it is recording.
     */
    public boolean isRecording() {
        return recordView != null && ChivoxInstance.getInstance(activity).isEngineRunning() && recordView.isRecording();
    }

    /**
     * Starts a recording, or stops one if the engine is already running. The order matters:
     * fast-click and submitting guards, stopping any playback, disabling navigation, then the
     * permission and network checks, which return before the engine is touched.
     */
    public void startRecording(GifImageView play_mine_voice_imv,TextView next_tv,TextView previous_tv,TextView only_next_tv,TextView record_remind_tv,RecordView recordView,RelativeLayout mine_voice_layout,int position,String audio_tile,String audioFileName,RelativeLayout attention_layout,View bottom_line,TextView attention_answer_tv
            ,ThreeStarView grammer_threestar,String localVoicePath,View v){

        if (ClickUtils.isFastClick(v.getId()))
            return;
        if (submitting)
            return;
        // Any playing audio is stopped and released so it does not overlap the microphone input,
        // and the play icon goes back to idle.
        if (AudioPlayer.getInstance().getMediaPlayer() != null){
            AudioPlayer.getInstance().getMediaPlayer().stop();
            AudioPlayer.getInstance().release();
            AudioPlayerManager.releaseAll();
            if (voiceAnimation != null && voiceAnimation.isRunning())
                voiceAnimation.stop();
            play_mine_voice_imv.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_play_word_nor));
        }
        // Navigation is disabled from this point, before the checks below, so the page cannot
        // change while recording starts.
        next_tv.setClickable(false);
        previous_tv.setClickable(false);
        only_next_tv.setClickable(false);
        ServerApi.saveUploadTokens("0", "0", record_remind_tv.getText().toString());
        // 音频录制权限申请
        if (!PermissionManager.getInstance(activity)
                .checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            PermissionManager.getInstance(activity)
                    .requestSpecific(PermissionManager.audioStoragePermissionsReversed);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()){
            CommonBaseApplication.showToast("请检查网络");
            return;
        }
        // A tap while the engine runs acts as stop: the engine stops recording and the view
        // switches to its evaluating state.
        if (ChivoxInstance.getInstance(activity).isEngineRunning()) {
            ChivoxInstance.getInstance(activity).stopRecord();
            recordView.stopRecord(true);
            recordView.startChivoxing();
            return;
        }
        // Stored before recording starts so isRecording reflects this page from now on.
        this.recordView = recordView;
        mine_voice_layout.setClickable(false);
        mine_voice_layout.setBackgroundResource(R.drawable.button_corner_unlight);
        record_remind_tv.setText("点击停止录音");
        // The item's duration drives the RecordView countdown; when it ends, the listener stops
        // the recording the same way a second tap does.
        int mDuration = errorDetails.getData().getList().get(position).getDuration();
        recordView.setCountDownListener(() -> {
            if (ClickUtils.isFastClick(v.getId()))
                return;
            if (submitting)
                return;
            ChivoxInstance.getInstance(activity).stopRecord();
            recordView.stopRecord(true);
            recordView.startChivoxing();
        });
        recordView.startRecord(mDuration,true);
        // Server-side path built as webchivox/<student_id>/<md5 of the answer>, matching the local
        // file name used for playback.
        String filePath = "webchivox/" + AppContext.getInstance().getUserInfo().getStudent_id() + "/" + audio_tile;

        // The core type is the item's eval_type turned into a string, set before startRecord so
        // the recording is scored with it.
        ChivoxInstance.getInstance(activity).setCoreType(""+errorDetails.getData().getList().get(position).getEval_type(), SizeConfig.getInstance().thirdSizeStep2);
        ChivoxInstance.getInstance(activity).startRecord(audioFileName, filePath);

        // Results for this position are handled by ChivoxResultHandler2, which gets every view it
        // may need to update.
        ChivoxInstance.getInstance(activity).setListener(new ChivoxResultHandler2(this,position,attention_layout,bottom_line,attention_answer_tv
            ,recordView,record_remind_tv,grammer_threestar,localVoicePath,mine_voice_layout,next_tv,previous_tv,only_next_tv));
    }

    /**
     * Stops the voice animation if it runs and puts the idle play icon on the stored image view;
     * either may be null.
     */
    public void resetVoiceIcon(){
        if (voiceAnimation != null && voiceAnimation.isRunning())
            voiceAnimation.stop();
        if (voiceImageView != null)
            voiceImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ico_play_word_nor));
    }

	@Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return cardViews.get(position);
    }

    /**
     * Hands in the currently playing animation and its icon so resetVoiceIcon and the playback
     * paths can stop them.
     */
    public void setVoiceViews(AnimationDrawable voiceAnimation, GifImageView voiceImageView) {
        this.voiceAnimation = voiceAnimation;
        this.voiceImageView = voiceImageView;
    }
}
