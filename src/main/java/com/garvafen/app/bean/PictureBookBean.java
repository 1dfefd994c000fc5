/*
 * Holds one content item: its text, and ids, score and attribute as ints. It also holds lists of
 * image and audio strings, plus the dubbing audio and dubbing text. Each field has a getter and a
 * setter.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class PictureBookBean {
    private String content;
    private String dubbing_audio;
    /**
     * audios and images are stored by reference, so the bean shares each list with whoever passed
     * it in; both stay null until set.
     */
    private List<String> audios;
    private int content_id;
    private int group_id;
    /**
     * score, content_id, group_id and content_attr default to 0, which cannot be told apart from a
     * real 0 value.
     */
    private int score;
    private int content_attr;
    private List<String> images;
    private String dubbing_text;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDubbing_audio() {
        return dubbing_audio;
    }

    public void setDubbing_audio(String dubbing_audio) {
        this.dubbing_audio = dubbing_audio;
    }

    public List<String> getAudios() {
        return audios;
    }

    public void setAudios(List<String> audios) {
        this.audios = audios;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getContent_attr() {
        return content_attr;
    }

    public void setContent_attr(int content_attr) {
        this.content_attr = content_attr;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDubbing_text() {
        return dubbing_text;
    }

    public void setDubbing_text(String dubbing_text) {
        this.dubbing_text = dubbing_text;
    }
}
