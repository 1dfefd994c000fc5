/*
 * Binds one spoken grammar question per page and drives its record, score and review cycle. Each
 * bind resets the page to its unscored look, fills a nested non-scrolling QuestionStemAdapter3
 * with the stem, and derives a local .wav path from the MD5 of the first right answer. Tapping the
 * record view runs startRecordAnswer. That method either stops a running recording for scoring or,
 * after permission and network checks, starts one and registers a ChivoxResultHandler holding the
 * page's views. The next button reports scores through PracticeCallback.showAnswer only once the
 * last score passes a threshold or clickCount reaches five.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.kmodule.callback.PracticeCallback;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.config.SizeConfig;
import app.permission.PermissionManager;
import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter for spoken grammar questions, one page per question, scored through ChivoxInstance.
 * State shared across rows (animation, playVoiceView, recordView, clickCount, lastScore, scores)
 * lives on the adapter, so only the most recently bound or recorded row is reflected in it.
 */
public class GrammerChivoxAdapter extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean> {
    /**
     * Set only through bindPlayViews; stopPlayAnimation and the playback handlers stop it if it is
     * running.
     */
    AnimationDrawable animation;
    /**
     * Stored only when startRecordAnswer begins a new recording; isRecordingNow reads it.
     */
    private RecordView recordView;
    /**
     * Reset to the idle play icon by stopPlayAnimation.
     */
    private GifImageView playVoiceView;
    /**
     * Reset to 0 on every bind; the next handler lets the user move on once it reaches 5, whatever
     * the score.
     */
    int clickCount = 0;
    /**
     * Compared against the thirdSizeStep3 threshold in the next handler and passed to showAnswer
     * as the current score.
     */
    int lastScore;
    /**
     * Passed unchanged to showAnswer.
     */
    String answerJson;
    PracticeCallback callback;

    public GrammerChivoxAdapter(Context context, PracticeCallback callback) {
        super(context, R.layout.item_grammer_chivox_layout);
        this.callback = callback;
    }

    /**
     * True only when a recording view has been stored and both the engine and that view report
     * recording; false before any recording has started.
     */
    public boolean isRecordingNow() {
        if (recordView != null) {
            return ChivoxInstance.getInstance((Activity) mContext).isEngineRunning() && recordView.isRecording();
        }
        return false;
    }

    /**
     * Each part is skipped while it has not yet been bound.
     */
    public void stopPlayAnimation() {
        if (animation != null) {
            if (animation.isRunning()) {
                animation.stop();

            }
        }
        if (playVoiceView != null) {
            playVoiceView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));

        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int positionT, GrammerChivoxBean.DataBean dataBeanT) {
        // Because the counter is shared, a bind of any row resets it, not only this row's.
        clickCount = 0;
        final RecordView recordView = (RecordView) holder.findView(R.id.record_view);
        final TextView record_remind_tv = (TextView) holder.findView(R.id.record_remind_tv);//录音界面提醒
        final TextView next_tv = (TextView) holder.findView(R.id.next_tv);//下一题
        final ThreeStarView grammer_threestar = (ThreeStarView) holder.findView(R.id.grammer_threestar);
        GifImageView play_mine_voice_imv = (GifImageView) holder.findView(R.id.play_mine_voice_imv);
        final RelativeLayout mine_voice_layout = (RelativeLayout) holder.findView(R.id.mine_voice_layout);
        final RelativeLayout attention_layout = (RelativeLayout) holder.findView(R.id.attention_layout);
        final TextView attention_title_tv = (TextView) holder.findView(R.id.attention_title_tv);
        final TextView attention_answer_tv = (TextView) holder.findView(R.id.attention_answer_tv);
        final View bottom_line = holder.findView(R.id.bottom_line);
        RecyclerView content_rc = (RecyclerView) holder.findView(R.id.content_rc);
        // This id comes from the com.record module's R class rather than the app's.
        final TextView top_title_tv = (TextView) holder.findView(com.record.R.id.top_title_tv);
        final View title_divide_line = holder.findView(R.id.title_divide_line);
        TextView play_left_tv = (TextView) holder.findView(R.id.play_left_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(record_remind_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(next_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(attention_title_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(attention_answer_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(top_title_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(play_left_tv);
        // Vertical scrolling is turned off so the stem list never scrolls by itself inside the
        // page.
        LinearLayoutManager recyclerView_Manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        if (StringUtils2.isEmpty(dataBeanT.getQuestion_title())) {
            top_title_tv.setVisibility(View.GONE);
            title_divide_line.setVisibility(View.GONE);
        } else {
            top_title_tv.setVisibility(View.VISIBLE);
            title_divide_line.setVisibility(View.VISIBLE);
            top_title_tv.setText(dataBeanT.getQuestion_title());
        }
        content_rc.setLayoutManager(recyclerView_Manager);
        content_rc.setHasFixedSize(true);
        content_rc.setNestedScrollingEnabled(false);
        // A new stem adapter is built on every bind and is given this adapter as well as the stem
        // list.
        QuestionStemAdapter3 questionStemAdapter = new QuestionStemAdapter3(mContext, dataBeanT.getQuestion_stem(), this);
        content_rc.setAdapter(questionStemAdapter);

        // Every bind starts from the unscored look: stars and the attention block hidden, the
        // my-recording button dimmed, and the hint set to tap-to-start.
        grammer_threestar.setViewVisible(View.GONE);
        attention_layout.setVisibility(View.GONE);
        mine_voice_layout.setBackgroundResource(R.drawable.button_corner_unlight);
        record_remind_tv.setText("点击开始录音");

        // The right-answer list must not be empty. Its first entry is sent to the engine and names
        // the file, so questions with the same first answer share one .wav path.
        String key = dataBeanT.getRight_answer().get(0);
        LogUtils.debug("testreftest", "key" + key);
        String keyName = AudioNameUtils.md5(key);
        String path = AppContext.getInstance().tempDir + "Records/" + keyName + ".wav";
        next_tv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            // Taps are ignored until the button is made clickable again; both convert and
            // startRecordAnswer leave it unclickable.
            if (!next_tv.isClickable()) return;
            AudioPlayer.getInstance().release();
            try{
                // onPageEnd runs on every accepted tap, even when the score check below lets
                // nothing else happen.
                callback.onPageEnd();
                // Moving on needs a last score above thirdSizeStep3 or a clickCount of at least 5;
                // otherwise the tap only releases audio and calls onPageEnd.
                if (lastScore > SizeConfig.getInstance().thirdSizeStep3
                        ||clickCount>=5) {
                    // 取列表中最后一个不超过阈值的分数，没有则用当前分数
                    int lowScore = lastScore;
                    // scores is read in order, so the last entry at or under the threshold
                    // wins. For example, [40, 90, 60] with threshold 70 gives 60. With no such
                    // entry, the current score is used.
                    for (Integer earlierScore : scores) {
                        if(earlierScore<=SizeConfig.getInstance().thirdSizeStep3){
                            lowScore = earlierScore;
                        }
                    }
                    // Mode 1 comes from the "下一题" label used on every page but the last, and mode
                    // 2 from "完成" on the last page. The index is 1-based, so position 0 of 3
                    // questions reports 1 of 3.
                    if (next_tv.getText().equals("下一题")) {
                        callback.showAnswer(1, getData().size(), positionT + 1, answerJson, lastScore, lowScore);
                    } else {
                        callback.showAnswer(2, getData().size(), positionT + 1, answerJson, lastScore, lowScore);
                    }
                    // Clearing scores makes the next question's low-score search start from an
                    // empty list.
                    scores.clear();
                    ServerApi.saveUploadTokens("0", "0", next_tv.getText().toString());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
        // setOnClickListener makes a view clickable again, so the setClickable(false) calls for
        // next_tv and mine_voice_layout must stay after their listeners are set.
        next_tv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
        // The last page is labelled "完成" and the others "下一题"; the next handler picks its
        // showAnswer mode from this text.
        if (positionT + 1 == getData().size()) {
            next_tv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            next_tv.setText("完成");
        } else {
            next_tv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            next_tv.setText("下一题");
        }
        //默认不可点击
        next_tv.setClickable(false);
        //点击我的录音
        mine_voice_layout.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v.getId())) return;
            ServerApi.saveUploadTokens("0", "0", "我的录音");
            boolean isClear = true;
            // If this page's recording, or a player with no URL, is playing, the tap acts as a
            // stop: playback ends, the animation stops, the icon resets and nothing is replayed.
            if (AudioPlayer.getInstance().getMediaPlayer() != null && AudioPlayer.getInstance().playing) {
                String tempVoicePath = AudioPlayer.getInstance().currentUrl;
                AudioPlayer.getInstance().stop();
                AudioPlayerManager.releaseAll();
                if (StringUtils2.isEmpty(tempVoicePath) || tempVoicePath.equals(path)) {
                    isClear = false;
                    if (animation != null) {
                        //如果正在播放动画
                        if (animation.isRunning()) {
                            //停止播放动画
                            animation.stop();
                        }
                    }
                    play_mine_voice_imv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
                }
            }
            // If something else was playing or the player was idle, this recording plays through
            // PlayVoiceAnimTask 300 ms later.
            if (isClear) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new PlayVoiceAnimTask(this, play_mine_voice_imv, path), 300);

            }
        });
        //默认不可点击
        mine_voice_layout.setClickable(false);
        //录音按钮点击事件
        recordView.setOnClickListener(v -> startRecordAnswer(play_mine_voice_imv, next_tv, record_remind_tv, recordView, mine_voice_layout, positionT, dataBeanT, keyName, key, attention_layout, bottom_line, path, attention_answer_tv, grammer_threestar, v));
    }

    /**
     * Scores collected for the current question; the next handler scans them for the low score and
     * clears them after showAnswer.
     */
    List<Integer> scores = new ArrayList<>();


    public void startRecordAnswer( final GifImageView play_mine_voice_imv, final TextView next_tv,
                                  final TextView record_remind_tv, final RecordView recordView, final RelativeLayout mine_voice_layout,
                                  final int positionT, final GrammerChivoxBean.DataBean dataBeanT, final String keyName, String key, final RelativeLayout attention_layout,
                                  final View bottom_line, final String path, final TextView attention_answer_tv, final ThreeStarView grammer_threestar, View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        // An existing player is stopped and released before recording, and the my-recording
        // animation and icon are reset.
        if (AudioPlayer.getInstance().getMediaPlayer() != null) {
            AudioPlayer.getInstance().getMediaPlayer().stop();
            AudioPlayer.getInstance().release();
            AudioPlayerManager.releaseAll();
            if (animation != null) {
                //如果正在播放动画
                if (animation.isRunning()) {
                    //停止播放动画
                    animation.stop();
                }
            }
            play_mine_voice_imv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));

        }
        next_tv.setClickable(false);
        // Logs the hint's current text, so a start tap and a stop tap are logged differently.
        ServerApi.saveUploadTokens("0", "0", record_remind_tv.getText().toString());
        // Without the audio and storage permissions, the request is shown and the tap ends; the
        // user has to tap again after granting them.
        if (!PermissionManager.getInstance((Activity) mContext).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            PermissionManager.getInstance((Activity) mContext).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
            return;
        }

        // An offline tap only shows a toast and starts nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showShortBottomToast("请检查网络");
            return;
        }
        boolean isEngineRunning = ChivoxInstance.getInstance((Activity) mContext).isEngineRunning();
        // A tap during a recording is the stop tap: the engine stops and is marked as scoring, the
        // view switches to its scoring state, and no new recording starts.
        if (isEngineRunning && recordView.isRecording()) {
            ChivoxInstance.getInstance((Activity) mContext).stopRecord();
            ChivoxInstance.getInstance((Activity) mContext).setChivoxing(true);
            recordView.stopRecord(true);
            recordView.startChivoxing();
            return;
        }

        // From here a new recording starts; the view is kept for isRecordingNow, and the
        // my-recording button stays dimmed and disabled.
        this.recordView = recordView;
        mine_voice_layout.setClickable(false);
        mine_voice_layout.setBackgroundResource(R.drawable.button_corner_unlight);
        if (positionT + 1 == getData().size()) {
            next_tv.setText("完成");
            next_tv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
        } else {
            next_tv.setText("下一题");
            next_tv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
        }
        //默认不可点击
        next_tv.setClickable(false);
        // While recording, the record hint shows the stop hint.
        record_remind_tv.setText("点击停止录音");
        int duration = dataBeanT.getDuration();
        // When the countdown ends, the same stop sequence runs unless scoring has already begun,
        // which is the case after an earlier stop tap.
        recordView.setCountDownListener(() -> {
            if (ClickUtils.isFastDoubleClick(view.getId())) return;
            if (!ChivoxInstance.getInstance((Activity) mContext).isChivoxing()) {
                ChivoxInstance.getInstance((Activity) mContext).stopRecord();
                ChivoxInstance.getInstance((Activity) mContext).setChivoxing(true);
                recordView.stopRecord(true);
                recordView.startChivoxing();
            }


        });
        // The recording length comes from the question's duration.
        recordView.startRecord(duration, true);


        // Remote key in the form "webchivox/<student id>/<keyName>". This requires a logged-in
        // user.
        String downLoadPath = "webchivox" + "/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + keyName;
        // The engine is set up in this order: core type from the question's eval_type with
        // thirdSizeStep2, then the recording with the first right answer and the remote key, then
        // the listener that receives this page's views for the result.
        ChivoxInstance.getInstance((Activity) mContext).setCoreType(dataBeanT.getEval_type() + "", SizeConfig.getInstance().thirdSizeStep2);
        ChivoxInstance.getInstance((Activity) mContext).startRecord(key, downLoadPath);
        ChivoxInstance.getInstance((Activity) mContext).setListener(
                new ChivoxResultHandler(this, dataBeanT, positionT, next_tv, attention_layout, bottom_line, path, mine_voice_layout, attention_answer_tv, recordView, record_remind_tv, grammer_threestar)
        );

    }

    /**
     * Only the latest pair is kept, so stopPlayAnimation affects only the views bound last.
     */
    public void bindPlayViews(AnimationDrawable animation, GifImageView playVoiceView) {
        this.animation = animation;
        this.playVoiceView = playVoiceView;
    }


}
