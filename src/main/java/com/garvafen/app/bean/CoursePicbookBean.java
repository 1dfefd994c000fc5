/*
 * Holds one dubbing result: content and group ids, an int score, and the dubbing audio and text as
 * strings, all with plain accessors and no validation.
 */
package com.garvafen.app.bean;

public class CoursePicbookBean {

    private int content_id;
    private int group_id;
    /**
     * The score is an unbounded int with no range enforced, and it reads 0 until set.
     */
    private int score;
    private String dubbing_audio;
    private String dubbing_text;

    public int getContent_id() {
        return content_id;
    }

    public String getDubbing_audio() {
        return dubbing_audio;
    }

    public String getDubbing_text() {
        return dubbing_text;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getScore() {
        return score;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setDubbing_audio(String dubbing_audio) {
        this.dubbing_audio = dubbing_audio;
    }

    public void setDubbing_text(String dubbing_text) {
        this.dubbing_text = dubbing_text;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
