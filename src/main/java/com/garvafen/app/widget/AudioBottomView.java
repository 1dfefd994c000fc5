/*
 * Bottom mini-player that holds no logic of its own: it only forwards its constructors. Its state
 * lives in AudioBottomVM's four LiveData fields, and clicks go through OnABClickLogic.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 页面底部的音频迷你播放条。显示内容来自全局共享的 AudioBottomVM（封面、名称、是否在播放、来源类型），
 * 点击交给 OnABClickLogic（见 AudioBottomViewBinding）。
 */
public class AudioBottomView extends FrameLayout {

    public AudioBottomView(Context context) {
        super(context);
    }

    public AudioBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 播放条状态，由 BaseAppCompatActivity 从应用级 ViewModelProvider 取得，所有页面共用一份。
     */
    public static class AudioBottomVM extends ViewModel {
        /**
         * Starts as false so the play/pause control has a definite value before any update; the
         * other three fields start unset, meaning null.
         */
        private final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
        private final MutableLiveData<String> imagUrl = new MutableLiveData<>();
        private final MutableLiveData<String> sourceName = new MutableLiveData<>();
        /** 当前音频的来源类型，点击播放条/列表按钮时传给 OnABClickLogic */
        private final MutableLiveData<Integer> sourceType = new MutableLiveData<>();

        /**
         * Returns the mutable object itself, so any holder can both observe it and post values
         * that every observer sees.
         */
        public MutableLiveData<Boolean> getIsPlaying() {
            return isPlaying;
        }

        public MutableLiveData<String> getImagUrl() {
            return imagUrl;
        }

        public MutableLiveData<String> getSourceName() {
            return sourceName;
        }

        /**
         * Holds a plain Integer that is passed unchanged to onListClick and onBottomClick.
         */
        public MutableLiveData<Integer> getSourceType() {
            return sourceType;
        }
    }

    /**
     * 播放条上的点击：播放/暂停（参数是当前是否在播放）、播放列表按钮、点播放条本身（参数是来源类型）。
     */
    public interface OnABClickLogic {
        void onPausePlayClick(Boolean isPlaying);

        void onListClick(Integer sourceType);

        void onBottomClick(Integer sourceType);
    }
}
