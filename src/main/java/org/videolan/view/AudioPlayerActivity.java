/*
 * Shows the audio player screen for one item and keeps its state in the shared AudioPlaybackState
 * singleton. onCreate copies the launching intent's extras into that state, builds the controls,
 * picks a rotating artwork frame and hands the URL and name to updateMedia. The seek bar and the
 * play/pause, previous and next controls all act through AudioPlaybackState, whose client helper
 * is connected in onStart and disconnected in onStop. The collect button adds or removes a
 * server-side collection through ApiClient and mirrors the result into the state object,
 * AppContext and the matching audioPlayingList entry. Leaving by back key or back button
 * broadcasts the entry and latest collection ids before finishing.
 */
package org.videolan.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.AudioPlaybackState;
import com.garvafen.app.util.ConnectionRefresher;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.widget.SharePopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.socialize.UMShareAPI;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.util.Strings;

import okhttp3.Call;

/**
 * 播放试听界面
 */
public class AudioPlayerActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = AudioPlayerActivity.class.getSimpleName();
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy; it is the
     * argument to every AudioPlaybackState.getInstance call and the context given to
     * ApiClient.handleResultCode and the share popup.
     */
    public static AudioPlayerActivity instance;
    TextView tvTime;
    private SeekBar mTimeline;
    /**
     * Eight artwork frames indexed by audioIndex; setImageAnim draws a random index in [0, 8) when
     * none is stored, so this array must keep at least eight entries or that bound must change
     * with it.
     */
    private int[] audioAniImg = {
            R.drawable.audio_anim_0,
            R.drawable.audio_anim_1,
            R.drawable.audio_anim_2,
            R.drawable.audio_anim_3,
            R.drawable.audio_anim_4,
            R.drawable.audio_anim_5,
            R.drawable.audio_anim_6,
            R.drawable.audio_anim_7};

    public ImageView animImg;
    public Animation operatingAnim;
    public TextView tvAudioName;
    public TextView videoName;
    private String title;

    private String content;
    private String shareUrl;

    private TextView tvBuffer;
    private ImageView ibPlay;
    private TextView tvLength;
    private ImageView iblast, ibnext;
    public ImageView collectBtn;
    private ImageView shareBtn;
    private ImageView videoFullscreenBtn;
    private RelativeLayout backBtnLayout;
    private View llOverlay;
    /**
     * root view of the video activity
     */
    private RelativeLayout videoRoot;
    private RelativeLayout videoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_audio_play_layout);
        // Set before any AudioPlaybackState.getInstance call below, since each of them passes this
        // static field.
        instance = this;
        // Missing extras fall back to defaults: ints to 0, audio_index to -1, isShowCollect to
        // true and isPlaying to false.
        AudioPlaybackState.getInstance(instance).materialType = getIntent().getIntExtra("material_type", 0);
        AudioPlaybackState.getInstance(instance).materialId = getIntent().getIntExtra("material_id", 0);
        AudioPlaybackState.getInstance(instance).materialName = getIntent().getStringExtra("name");
        AudioPlaybackState.getInstance(instance).videoUrl = getIntent().getStringExtra("video_rul");
        AudioPlaybackState.getInstance(instance).collectionId = getIntent().getIntExtra("collection_id", 0);
        AudioPlaybackState.getInstance(instance).showCollect = getIntent().getBooleanExtra("isShowCollect", true);
        AudioPlaybackState.getInstance(instance).audioIndex = getIntent().getIntExtra("audio_index", -1);
        AudioPlaybackState.getInstance(instance).playing = getIntent().getBooleanExtra("isPlaying", false);
        // When the caller reports audio already playing, the collection id comes from AppContext's
        // record for the current audio instead of the intent.
        if (AudioPlaybackState.getInstance(instance).playing == true) {
            AudioPlaybackState.getInstance(instance).collectionId = AppContext.getInstance().audioCollectionId;
        }

        // oldCollectionId keeps the id at entry, while newCollectionId stays -1 until a collect or
        // cancel succeeds, so the back broadcast can tell unchanged (-1) from removed (0) or newly
        // added (positive).
        AudioPlaybackState.getInstance(instance).oldCollectionId = AudioPlaybackState.getInstance(instance).collectionId;
        // 服务器接口返回的值0：没收藏，>0:收藏id
        AudioPlaybackState.getInstance(instance).newCollectionId = -1;
        // Order matters: initView reads showCollect and collectionId and finds animImg,
        // initAudioControler finds the labels, and both must run before setImageAnim and
        // setCustomFonts use those views.
        initView();
        NetworkUtils.setStatusBarColor(this, R.color.fragment_me_head_color, videoRoot);
        initAudioControler();
        setImageAnim();
        setCustomFonts();
        tvAudioName.setText(AudioPlaybackState.getInstance(instance).materialName);
        videoName.setText(AudioPlaybackState.getInstance(instance).materialName);

        AudioPlaybackState.getInstance(instance).updateMedia(AudioPlaybackState.getInstance(instance).videoUrl, AudioPlaybackState.getInstance(instance).materialName);

        ConnectionRefresher.refresh();
    }

    /**
     * Applies the TypefaceManager font to the title and both time labels; it relies on
     * initAudioControler having already looked those views up.
     */
    private void setCustomFonts() {
        TextView[] tvs = new TextView[]{videoName, tvTime, tvLength
        };
        for (int i = 0; i < tvs.length; i++) {
            TypefaceManager.getInstance(this).setCustomFont(tvs[i]);
        }
    }

    /**
     * Looks up the transport controls and time labels and wires the click and seek listeners; the
     * music stream is chosen so hardware volume keys adjust playback volume while this screen is
     * shown.
     */
    private void initAudioControler() {
        tvAudioName = (TextView) findViewById(R.id.tv_audio_name);
        videoName = (TextView) findViewById(R.id.video_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvLength = (TextView) findViewById(R.id.tv_length);
        mTimeline = (SeekBar) findViewById(R.id.sb_video);
        mTimeline.setOnSeekBarChangeListener(mTimelineListner);
        ibPlay = (ImageView) findViewById(R.id.ib_play);
        iblast = (ImageView) findViewById(R.id.ib_last);
        ibnext = (ImageView) findViewById(R.id.ib_next);
        ibPlay.setOnClickListener(this);
        ibnext.setOnClickListener(this);
        iblast.setOnClickListener(this);
        tvBuffer = (TextView) findViewById(R.id.tv_buffer);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }

    /**
     * Finds the header and overlay views, sizes the bottom overlay from the screen width and sets
     * the collect icon from the current collectionId.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        videoRoot = (RelativeLayout) findViewById(R.id.video_root);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        backBtnLayout = (RelativeLayout) findViewById(R.id.back_btn_layout);
        collectBtn = (ImageView) findViewById(R.id.collect_btn);
        shareBtn = (ImageView) findViewById(R.id.share_btn);
        videoFullscreenBtn = (ImageView) findViewById(R.id.video_fullscreen_btn);
        LinearLayout llOverlay = (LinearLayout) findViewById(R.id.ll_overlay);
        // Overlay height keeps a 309:748 ratio to screen width using integer division, e.g. a
        // width of 1080 gives 1080*309/748 = 446 px.
        int width = AppContext.screenWidth;
        int height = width * 309 / 748;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
                height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llOverlay.setOrientation(LinearLayout.VERTICAL);
        llOverlay.setLayoutParams(lp);
        backBtnLayout.setOnClickListener(this);
        if (AudioPlaybackState.getInstance(instance).showCollect) {
            collectBtn.setVisibility(View.VISIBLE);
        } else {
            collectBtn.setVisibility(View.GONE);
        }
        collectBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        // The share button gets a listener but starts hidden, so the share case in onClick only
        // runs if something makes it visible.
        shareBtn.setVisibility(View.GONE);
        videoFullscreenBtn.setOnClickListener(this);
        videoLayout.setOnClickListener(null);

        // Only a positive id counts as collected; 0 or a negative id shows the not-collected icon.
        if (AudioPlaybackState.getInstance(instance).collectionId <= 0) {
            collectBtn.setImageResource(R.drawable.audio_uncollect);
        } else {
            collectBtn.setImageResource(R.drawable.audio_collect);
        }

        animImg = (ImageView) findViewById(R.id.audio_anim_img);

    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    public void setPlayBtn(boolean isPlaying) {
        if (isPlaying) {
            ibPlay.setImageResource(R.drawable.audio_pause);
        } else {
            ibPlay.setImageResource(R.drawable.audio_play);
        }
    }

    /**
     * Both values are milliseconds; the seek bar maximum is set before the progress so a time past
     * the old maximum is not clamped by SeekBar.
     */
    public void setPlayTime(int time, int length) {
        tvTime.setText(Strings.millisToString(time));
        tvLength.setText(Strings.millisToString(length));
        mTimeline.setMax(length);
        mTimeline.setProgress(time);
    }

    /**
     * Chooses the artwork frame for the current audio and starts it spinning. If the item is found
     * in AppContext's audioPlayingList, its stored frame index is reused so the same audio keeps
     * the same picture; when the item is absent or its index is -1, a random index in 0..7 is
     * drawn and written back to AppContext.audioAnimIndex and the list entry. This overwrites any
     * audio_index passed in the intent.
     */
    public void setImageAnim() {

        int position = AppNavigator.getInstance().findAudioPlayingIndex(AudioPlaybackState.getInstance(instance).materialId, AudioPlaybackState.getInstance(instance).videoUrl);
        AudioPlayingBean audioPlayingBean = null;
        int audidAniIndex = -1;
        if (position >= 0) {
            audioPlayingBean = AppContext.getInstance().audioPlayingList.get(position);
            if (audioPlayingBean != null) {
                audidAniIndex = audioPlayingBean.getAudioAnimIndex();
            }
        }
        AudioPlaybackState.getInstance(instance).audioIndex = audidAniIndex;
        if (AudioPlaybackState.getInstance(instance).audioIndex == -1) {
            Random random = new Random();
            AudioPlaybackState.getInstance(instance).audioIndex = random.nextInt(8);//[0,end);包括start但不包括end;
        }
        AppContext.getInstance().audioAnimIndex = AudioPlaybackState.getInstance(instance).audioIndex;
        // Bounds are rechecked before writing, so a position outside the list is skipped.
        if (position >= 0 && AppContext.getInstance().audioPlayingList != null && position < AppContext.getInstance().audioPlayingList.size()) {
            AppContext.getInstance().audioPlayingList.get(position).setAudioAnimIndex(AudioPlaybackState.getInstance(instance).audioIndex);
        }
        animImg.setImageResource(audioAniImg[AudioPlaybackState.getInstance(instance).audioIndex]);
        // A linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        animImg.startAnimation(operatingAnim);
    }

    /**
     * Reports the displayed material name as this screen's title.
     */
    @Override
    public String getTitleName() {
        return videoName.getText().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // Same broadcast as the back button in onClick; any change to its extras or action
            // must be made in both places.
            case KeyEvent.KEYCODE_BACK:
                Intent shouCang = new Intent();
                shouCang.putExtra("isAudioPlay", true);
                shouCang.putExtra("oldCollectId", AudioPlaybackState.getInstance(instance).oldCollectionId);
                shouCang.putExtra("newCollectId", AudioPlaybackState.getInstance(instance).newCollectionId);
                shouCang.putExtra("materialId", AudioPlaybackState.getInstance(instance).materialId);
                shouCang.setAction("GARVAFEN_SHOU_CANG_STATE");
                this.sendBroadcast(shouCang);
                finish();
                break;
            default:
                // Every key other than back goes to the base activity.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Stops the spin while the screen is hidden; onResume restarts it only if the service is
     * playing.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPause() {
        super.onPause();
        if (operatingAnim != null) {
            animImg.clearAnimation();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onResume() {
        super.onResume();

        if (operatingAnim != null) {
            // A paused or unbound service leaves the artwork still, matching the play icon.
            if (AudioPlaybackState.getInstance(instance).playbackService != null && AudioPlaybackState.getInstance(instance).playbackService.isPlaying()) {
                animImg.startAnimation(operatingAnim);
            }

        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        // Releases the animation, then picks a ConnectionRefresher call by whether AppContext
        // still reports audio playing: an empty URL, no service or a stopped service uses refresh,
        // otherwise refreshWhilePlaying.
        super.onDestroy();
        if (operatingAnim != null) {
            animImg.clearAnimation();
            animImg = null;
            operatingAnim = null;
        }
        if (StringUtils2.isEmpty(AppContext.getInstance().playingAudioUrl)
                || AppContext.getInstance().playbackService == null || !AppContext.getInstance().playbackService.isPlaying()) {
            ConnectionRefresher.refresh();
        } else {
            ConnectionRefresher.refreshWhilePlaying();
        }
        // Cleared so no static reference to the destroyed activity remains.
        instance = null;
    }

    /**
     * Routes taps from the transport, back, collect and share controls; previous and next are
     * handled entirely by AudioPlaybackState.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_last:
                AudioPlaybackState.getInstance(instance).playPrevious();
                break;
            case R.id.ib_play:
                onPlayPauseClick();
                break;
            case R.id.ib_next:
                AudioPlaybackState.getInstance(instance).playNext();
                break;
            case R.id.back_btn_layout:
                Intent shouCang = new Intent();
                shouCang.putExtra("isAudioPlay", true);
                shouCang.putExtra("oldCollectId", AudioPlaybackState.getInstance(instance).oldCollectionId);
                shouCang.putExtra("newCollectId", AudioPlaybackState.getInstance(instance).newCollectionId);
                shouCang.putExtra("materialId", AudioPlaybackState.getInstance(instance).materialId);
                shouCang.setAction("GARVAFEN_SHOU_CANG_STATE");
                this.sendBroadcast(shouCang);
                finish();
                break;
            case R.id.download_btn:
                Toast.makeText(this, "下载", Toast.LENGTH_LONG).show();
                break;
            case R.id.collect_btn:
                // The collect toggle is refused while offline, before the wait dialog is shown, so
                // no dialog is left open without a request.
                if (!NetworkUtils.isNetworkAvailable()) {
                    AppContext.showToast("网络异常，请检查网络！");
                    return;
                }
                _isVisible = true;
                // Each request callback, success or error, calls hideWaitDialog to close this
                // dialog.
                showWaitDialog("加载中，请稍后...");
                // A collectionId of 0 or less means not collected, so the tap adds one; a positive
                // id is cancelled by that id.
                if (AudioPlaybackState.getInstance(instance).collectionId <= 0) {
                    // 添加收藏请求
                    addCollection();
                } else {
                    // 取消收藏
                    if (AudioPlaybackState.getInstance(instance).collectionId > 0) {
                        cancelCollection();
                    }
                }
                break;
            case R.id.share_btn:

                SharePopWindow.getPopInstance().showPopwindow(content, shareUrl, instance, shareBtn, "");

                break;
        }
    }

    /**
     * Sends the current collection id to the cancel endpoint. On code 0 it resets collectionId and
     * newCollectionId to 0, mirrors that into AppContext.audioCollectionId and the list entry, and
     * swaps the icon. Other codes go first to ApiClient.handleResultCode, and the server message
     * is shown only if that returns false. Every path closes the wait dialog.
     */
    private void cancelCollection() {
        ApiClient.cancelCollection("" + AudioPlaybackState.getInstance(instance).collectionId, // 收藏id
                new ResponseCallback2() {

                    @Override
                    public void onError(Call request, Exception e) {
                        AppContext.showToast("取消收藏失败！");
                        LogUtils.log("response1====", e.getMessage());
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.log("取消收藏成功response====", response);
                        hideWaitDialog();
                        Gson gson = new Gson();
                        try {
                            // Gson parses the body only into Result; a malformed body raises
                            // JsonSyntaxException, which the catch below turns into a failure
                            // toast.
                            Result resultBean = gson.fromJson(response, Result.class);
                            if (resultBean != null && resultBean.getCode() == 0) {
                                AppContext.showToast("取消收藏成功！");
                                collectBtn.setImageResource(R.drawable.audio_uncollect);
                                AudioPlaybackState.getInstance(instance).collectionId = 0;
                                AudioPlaybackState.getInstance(instance).newCollectionId = 0;
                                AppContext.getInstance().audioCollectionId = AudioPlaybackState.getInstance(instance).collectionId;

                                int position = AppNavigator.getInstance().findAudioPlayingIndex(AudioPlaybackState.getInstance(instance).materialId, AudioPlaybackState.getInstance(instance).videoUrl);

                                // The list item is updated only when the item is still in
                                // audioPlayingList.
                                if (position >= 0) {
                                    AppContext.getInstance().audioPlayingList.get(position).setAudioCollectionId(0);
                                }
                            } else {
                                if (resultBean != null && ApiClient.handleResultCode(instance, resultBean.getCode(), resultBean.getMessage(), response)) {
                                    return;
                                }
                                AppContext.showToast("取消收藏失败！\r\n" + (resultBean != null ? resultBean.getMessage() : ""));
                            }
                        } catch (JsonSyntaxException e) {
                            LogUtils.log("JsonSyntaxException====", e.getMessage());
                            AppContext.showToast("取消收藏失败！");
                        }
                    }
                });

    }

    /**
     * Posts the material type and id as strings. On code 0 the new collection id is read from the
     * data object and stored as both collectionId and newCollectionId, so the back broadcast
     * reports it. Other codes go to ApiClient.handleResultCode before a failure toast.
     */
    private void addCollection() {
        ApiClient.addCollection("" + AudioPlaybackState.getInstance(instance).materialType, "" + AudioPlaybackState.getInstance(instance).materialId, new ResponseCallback2() {

            @Override
            public void onError(Call request, Exception e) {
                AppContext.showToast("收藏失败！");
                LogUtils.log("response1====", e.getMessage());
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("收藏成功response2====", response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    Result resultBean = gson.fromJson(response, Result.class);
                    if (resultBean != null && resultBean.getCode() == 0) {
                        AppContext.showToast("收藏成功！");
                        try {
                            JSONObject object = new JSONObject(response);
                            // data is read as a string and parsed again, so it works whether the
                            // server sends an object or its string form; optInt yields 0 when id
                            // is absent.
                            JSONObject newObject = new JSONObject(object.optString("data"));
                            int id = newObject.optInt("id");
                            AudioPlaybackState.getInstance(instance).collectionId = id;
                            AudioPlaybackState.getInstance(instance).newCollectionId = id;

                            int position = AppNavigator.getInstance().findAudioPlayingIndex(AudioPlaybackState.getInstance(instance).materialId, AudioPlaybackState.getInstance(instance).videoUrl);
                            if (position >= 0) {
                                AppContext.getInstance().audioPlayingList.get(position).setAudioCollectionId(id);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set after the inner try so AppContext mirrors whatever collectionId
                        // holds, even when parsing data failed.
                        AppContext.getInstance().audioCollectionId = AudioPlaybackState.getInstance(instance).collectionId;
                        collectBtn.setImageResource(R.drawable.audio_collect);
                    } else {
                        if (resultBean != null && ApiClient.handleResultCode(instance, resultBean.getCode(), resultBean.getMessage(), response)) {
                            return;
                        }
                        AppContext.showToast("收藏失败！");
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    AppContext.showToast("收藏失败！");
                }

            }
        });
    }

    /**
     * 绑定播放服务
     **/
    @Override
    public void onStart() {
        // The helper belongs to AudioPlaybackState; connecting here and disconnecting in onStop
        // ties the binding to the visible lifetime.
        super.onStart();
        // Connect to the PlaybackSerive to control playback.
        AudioPlaybackState.getInstance(instance).clientHelper.connect();
    }

    /**
     * 断开播放和UI之间的连接
     **/
    @Override
    public void onStop() {
        super.onStop();
        AudioPlaybackState.getInstance(instance).clientHelper.disconnect();
    }

    /**
     * Does nothing until the playback service is bound. Pausing clears the spin and shows the play
     * icon. Resuming either reloads mediaList from index 0 when needsLoad is set, clearing the
     * flag first so it loads only once, or calls play; then it restarts the spin and shows the
     * pause icon.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPlayPauseClick() {
        if (AudioPlaybackState.getInstance(instance).playbackService == null) {
            return;
        }
        if (AudioPlaybackState.getInstance(instance).playbackService.isPlaying()) {
            AudioPlaybackState.getInstance(instance).playbackService.pause();
            if (operatingAnim != null) {
                animImg.clearAnimation();
            }
            ibPlay.setImageResource(R.drawable.audio_play);
        } else {
            if (AudioPlaybackState.getInstance(instance).needsLoad) {
                AudioPlaybackState.getInstance(instance).needsLoad = false;
                AudioPlaybackState.getInstance(instance).playbackService.load(AudioPlaybackState.getInstance(instance).mediaList, 0);
            } else {
                AudioPlaybackState.getInstance(instance).playbackService.play();
            }
            if (operatingAnim != null && AudioPlaybackState.getInstance(instance).playbackService != null) {
                animImg.startAnimation(operatingAnim);
            }
            ibPlay.setImageResource(R.drawable.audio_pause);
        }

    }

    /**
     * 停掉播放，不能重新开始
     **/
    public void onStopClick() {
        if (AudioPlaybackState.getInstance(instance).playbackService != null) {
            AudioPlaybackState.getInstance(instance).playbackService.stop();
        }
    }

    /**
     * 该方法重写之后可以用来得到activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded to UMShareAPI so the share flow receives results from the screens it launches.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Seeks only on user drags: setProgress calls from setPlayTime arrive with fromUser false and
     * are ignored, so progress updates never loop back into seeks.
     */
    SeekBar.OnSeekBarChangeListener mTimelineListner = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (fromUser && AudioPlaybackState.getInstance(instance).playbackService != null) {
                // Negative progress is clamped to 0 before seeking, and the time label updates at
                // once instead of waiting for the next setPlayTime.
                if (progress <= 0) {
                    progress = 0;
                }
                AudioPlaybackState.getInstance(instance).playbackService.setTime(progress);
                tvTime.setText(Strings.millisToString(progress));
            }
        }
    };
}
