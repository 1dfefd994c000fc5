/*
 * Frame view that reveals a video player in steps. Each constructor inflates the same layout and
 * hides the overlay, divider and container. start() hides them again and runs a timer that fades
 * in one layer per tick, then hands the player its source and completion listener and sets its
 * play state. mDisposable holds the timer so that a new start() or stopPlayBack() cancels any
 * reveal still pending.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.garvafen.app.R;
import com.garvafen.app.binding.VideoShowPopLayoutBinding;
import com.garvafen.basemoudle.utils.AnimationHelper;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.player.PLDPlayer;

import app.player.CompletionListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VideoShowView extends FrameLayout {

    private VideoShowPopLayoutBinding binding;
    /**
     * Read only at the last reveal tick, so setSource must run before about 600 ms after start().
     */
    private String source = "";
    /**
     * start() resets this to false before the timer begins, so setIsPause(true) only takes effect
     * if called after start() and before the last tick.
     */
    private boolean isPause = false;//外部设置，影响视频开始时是否立刻暂停
    CompositeDisposable mDisposable = new CompositeDisposable();

    public VideoShowView(@NonNull Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_show_pop_layout, this, true);
        init();
    }

    public VideoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_show_pop_layout, this, true);
        init();
    }

    public VideoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_show_pop_layout, this, true);
        init();
    }

    @RequiresApi(api = 21)
    public VideoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_show_pop_layout, this, true);
        init();
    }

    public View getCoverView() {
        return binding.player.getCoverView();
    }

    public PLDPlayer getPlayer() {
        return binding.player;
    }

    /**
     * Keeps every layer hidden until start() runs, so nothing shows right after inflation.
     */
    private void init() {
        binding.overlay.setVisibility(GONE);
        binding.divider.setVisibility(GONE);
        binding.container.setVisibility(GONE);
    }

    public void setIsPause(boolean isPuase) {
        this.isPause = isPuase;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void start(final CompletionListener listener) {
        isPause = false;
        binding.overlay.setVisibility(GONE);
        binding.divider.setVisibility(GONE);
        binding.container.setVisibility(GONE);
        initAniQueue(listener);
    }

    private void initAniQueue(final CompletionListener listener) {
        // Clearing first cancels a reveal still in progress, so calling start() twice does not run
        // two timers over the same views.
        mDisposable.clear();
        // Emits tick 0, 1, 2 every 200 ms on the main thread. Ticks 0, 1 and 2 (about 200, 400
        // and 600 ms) each reveal one layer. The timer completes after the third tick, or
        // earlier if disposed.
        Observable.interval(200, TimeUnit.MILLISECONDS).take(3).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onComplete() {
                // Drops the finished subscription from the container once all three ticks have
                // fired.
                mDisposable.clear();
            }

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(Long v) {
                if (v == 0) {
                    AnimationHelper.getInstance().startScaleAlpha(binding.overlay, false, true, 0f, 1f, false, false, 300, null);
                    binding.overlay.setVisibility(VISIBLE);
                } else if (v == 1) {
                    AnimationHelper.getInstance().startScaleAlpha(binding.divider, false, true, 0f, 1f, false, false, 300, null);
                    binding.divider.setVisibility(VISIBLE);
                } else if (v == 2) {
                    // The container fades in over 550 ms instead of the 300 ms used for the first
                    // two layers.
                    AnimationHelper.getInstance().startScaleAlpha(binding.container, false, true, 0f, 1f, false, false, 550, null);
                    binding.container.setVisibility(VISIBLE);
                    binding.player.setSource(source);
                    binding.player.setCompleteCallBack(listener);
                    // The player is configured only now, after its container becomes visible, so
                    // listener and source set earlier have no effect until this tick.
                    binding.player.setScreen(2);
                    binding.player.setPlayState(1);
                    // State 2 is applied right after state 1, so a paused start still passes
                    // through state 1 first.
                    if (isPause) {
                        binding.player.setPlayState(2);
                    }
                    LogUtils.log("player123", "111isPause" + isPause);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Cancels any pending reveal ticks before setting state 3, so a stop during the reveal
     * prevents a later tick from starting playback.
     */
    public void stopPlayBack() {
        mDisposable.clear();
        binding.player.setPlayState(3);
    }
}
