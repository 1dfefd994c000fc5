/*
 * Mutable data holder whose private fields are each reachable only through their own getter and
 * setter, which read or assign the value directly with no validation, copying or derived values.
 * It implements no interface and defines no constructor, so it is built with the implicit
 * no-argument constructor and then filled field by field.
 */
package com.garvafen.app.bean;

/**
 * Until a setter runs, int fields read as 0, notice_created_at as 0L, is_read as false and every
 * String as null, so callers cannot tell an unset id from a real 0.
 */
public class WorkNoticeCommentListBean {

    private int level_id;
    private int class_id;
    private int user_id;
    private String user_name;
    private String avatar;
    private int sex;
    private int discuss_id;
    private int answer_id;
    private int question_id;
    private String txt;
    /**
     * time and size are plain ints with no unit recorded here; nothing in this class converts,
     * bounds or checks them.
     */
    private int time;
    private int size;
    private String image;
    private String content;
    private int open_type;
    private String device_token;
    private int notice_type;
    /**
     * Unlike time, notice_created_at is a long, so it can hold values beyond the int limit of
     * about 2.1 billion, such as a count of milliseconds since 1970, which an int would overflow.
     */
    private long notice_created_at;
    private int user_type;
    private String class_name;
    private String em_account;
    private String g_em_account;
    private int notice_id;
    /**
     * The getter for this field is isIs_read, formed by putting the is prefix of the boolean
     * accessor convention in front of the field name.
     */
    private boolean is_read;
    /**
     * imageWidth and imageHeight use camelCase while the other fields use underscores, so any code
     * that maps fields by name must use these exact spellings.
     */
    private int imageWidth;
    private int imageHeight;


    public int getAnswer_id() {
        return answer_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_token() {
        return device_token;
    }

    public int getDiscuss_id() {
        return discuss_id;
    }

    public String getEm_account() {
        return em_account;
    }

    public String getG_em_account() {
        return g_em_account;
    }

    public String getImage() {
        return image;
    }
    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getLevel_id() {
        return level_id;
    }

    public long getNotice_created_at() {
        return notice_created_at;
    }

    public int getNotice_id() {
        return notice_id;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getSex() {
        return sex;
    }

    public int getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public String getTxt() {
        return txt;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * Returns the stored flag directly; it stays false until setIs_read(true) is called.
     */
    public boolean isIs_read() {
        return is_read;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDiscuss_id(int discuss_id) {
        this.discuss_id = discuss_id;
    }

    public void setEm_account(String em_account) {
        this.em_account = em_account;
    }

    public void setG_em_account(String g_em_account) {
        this.g_em_account = g_em_account;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setNotice_created_at(long notice_created_at) {
        this.notice_created_at = notice_created_at;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
