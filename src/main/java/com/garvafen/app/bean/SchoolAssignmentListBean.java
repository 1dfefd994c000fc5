/*
 * Holds one assignment record in mutable fields with getters and setters and no other logic. The
 * scalar fields cover the poster, the question, two counts, three timestamps, the class and a
 * message. Three lists hold HomeWorkVoiceBean and BLUploadPicVideoBean entries. Two further
 * strings hold a video url and a cover url. Nothing here validates values or links fields to each
 * other, so students_count and comments_count are stored as given and are not derived from any
 * list. No call order is required: a new instance has three empty lists and zero, false or null in
 * every other field.
 */
package com.garvafen.app.bean;

import java.util.ArrayList;
import java.util.List;

public class SchoolAssignmentListBean {

    private String username;
    private String user_id;
    private String user_type;
    private String avatar;
    private String sex;
    private int question_id;
    private String code;
    private int level_id;
    private String content;
    private int students_count;
    private int comments_count;
    /**
     * created_at and sent_at are long while updated_at is int. Copying a created_at value into
     * updated_at needs an explicit narrowing cast, and values above 2147483647 do not fit.
     */
    private long created_at;
    private int updated_at;
    private long sent_at;
    /**
     * Its getter is named isIs_sent because boolean getters take "is" plus the capitalised field
     * name.
     */
    private boolean is_sent;
    private int class_id;
    private String class_name;
    private String message;
    private String g_em_account;
    private String em_account;

    /**
     * The three lists start as empty ArrayLists, so their getters return a non-null empty list on
     * a new instance. Passing null to a list setter replaces that list, and the getter then
     * returns null.
     */
    private List<HomeWorkVoiceBean> homeWorkVoiceBeanList = new ArrayList<>();
    /**
     * The head and video lists share the element type BLUploadPicVideoBean. Which list an entry
     * goes into is decided by the caller, not by the type.
     */
    private List<BLUploadPicVideoBean> homeWorkHeadBeanList = new ArrayList<>();
    private List<BLUploadPicVideoBean> homeWorkVideoBeanList = new ArrayList<>();

    /**
     * videoUrl and videoCoverUrl are plain strings, separate from homeWorkVideoBeanList. This
     * class neither fills them from that list nor keeps them in step with it.
     */
    private String videoUrl;
    private String videoCoverUrl;

    public String getAvatar() {
        return avatar;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCode() {
        return code;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getEm_account() {
        return em_account;
    }

    public String getG_em_account() {
        return g_em_account;
    }

    public List<BLUploadPicVideoBean> getHomeWorkHeadBeanList() {
        // Returns the stored list itself, so adding to or removing from the result changes this
        // bean's list.
        return homeWorkHeadBeanList;
    }

    public List<BLUploadPicVideoBean> getHomeWorkVideoBeanList() {
        return homeWorkVideoBeanList;
    }

    public List<HomeWorkVoiceBean> getHomeWorkVoiceBeanList() {
        return homeWorkVoiceBeanList;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getMessage() {
        return message;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public long getSent_at() {
        return sent_at;
    }

    public String getSex() {
        return sex;
    }

    public int getStudents_count() {
        return students_count;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getUsername() {
        return username;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isIs_sent() {
        return is_sent;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setEm_account(String em_account) {
        this.em_account = em_account;
    }

    public void setG_em_account(String g_em_account) {
        this.g_em_account = g_em_account;
    }

    public void setHomeWorkHeadBeanList(List<BLUploadPicVideoBean> homeWorkHeadBeanList) {
        // Stores the caller's list reference without copying it. Later changes the caller makes to
        // that list show through this bean.
        this.homeWorkHeadBeanList = homeWorkHeadBeanList;
    }

    public void setHomeWorkVideoBeanList(List<BLUploadPicVideoBean> homeWorkVideoBeanList) {
        this.homeWorkVideoBeanList = homeWorkVideoBeanList;
    }

    public void setHomeWorkVoiceBeanList(List<HomeWorkVoiceBean> homeWorkVoiceBeanList) {
        this.homeWorkVoiceBeanList = homeWorkVoiceBeanList;
    }

    public void setIs_sent(boolean is_sent) {
        this.is_sent = is_sent;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSent_at(long sent_at) {
        this.sent_at = sent_at;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudents_count(int students_count) {
        this.students_count = students_count;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
