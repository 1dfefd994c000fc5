/*
 * Pairs a recording's data (local path, uploaded path, length and progress values) with references
 * to the seek bar, status icon, current-time text and delete icon that show it. Those views are
 * attached through setters after construction, and neither constructor sets them.
 */
package com.garvafen.app.bean;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.garvafen.app.widget.BLCustomSeekBar;

/**
 * One voice recording of a homework answer, with the views that show its playback. JsonParser
 * (parseSchoolAssignment, parseSchoolAssignments) fills the path and length from the server.
 */
public class HomeWorkVoiceBean {
    private boolean isPlaying;
    private BLCustomSeekBar seekBar;
    private AppCompatImageView ivAudioStatus;
    /**
     * voiceTime and iTotalSeconds are separate ints that this class never syncs, so setting one
     * leaves the other unchanged.
     */
    private int voiceTime;
    private int progressPosition;
    private String voicePath;
    private String voiceQiNiuPath;
    private AppCompatTextView tvCurrentTime;
    /**
     * progressStr is stored text and is not derived from progressPosition here. A caller that
     * moves progressPosition must also set progressStr when both are shown.
     */
    private String progressStr;
    private int iTotalSeconds;
    private int itemPosition;
    private AppCompatImageView ivDelete;

    /**
     * Leaves every field at its default: isPlaying false, numbers 0, and paths and views null.
     */
    public HomeWorkVoiceBean() {
    }

    /**
     * A recording with its local path, its uploaded (Qiniu) path, its length in seconds and
     * whether it is playing now.
     */
    public HomeWorkVoiceBean(String voicePath, String voiceQiNiuPath, int voiceTime, boolean isPlaying) {
        // Only these four fields are set. progressPosition, progressStr, iTotalSeconds,
        // itemPosition and all view references stay at their defaults until their setters run.
        this.voicePath = voicePath;
        this.voiceQiNiuPath = voiceQiNiuPath;
        this.voiceTime = voiceTime;
        this.isPlaying = isPlaying;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public BLCustomSeekBar getSeekBar() {
        return seekBar;
    }

    public void setSeekBar(BLCustomSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public AppCompatImageView getIvAudioStatus() {
        return ivAudioStatus;
    }

    public void setIvAudioStatus(AppCompatImageView ivAudioStatus) {
        this.ivAudioStatus = ivAudioStatus;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getProgressPosition() {
        return progressPosition;
    }

    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceQiNiuPath() {
        return voiceQiNiuPath;
    }

    public void setVoiceQiNiuPath(String voiceQiNiuPath) {
        this.voiceQiNiuPath = voiceQiNiuPath;
    }

    public AppCompatTextView getTvCurrentTime() {
        return tvCurrentTime;
    }

    public void setTvCurrentTime(AppCompatTextView tvCurrentTime) {
        this.tvCurrentTime = tvCurrentTime;
    }

    public String getProgressStr() {
        return progressStr;
    }

    public void setProgressStr(String progressStr) {
        this.progressStr = progressStr;
    }

    public int getiTotalSeconds() {
        return iTotalSeconds;
    }

    public void setiTotalSeconds(int iTotalSeconds) {
        this.iTotalSeconds = iTotalSeconds;
    }

    /**
     * itemPosition and ivDelete have setters only in this class.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setIvDelete(AppCompatImageView ivDelete) {
        this.ivDelete = ivDelete;
    }
}
