/*
 * Holds one weekly comment as plain data: its author, addressee, content type and content, media
 * length and size, read state and add time, plus a list of ChildBean replies and a list of
 * CommentPhotoBean image URLs. Every accessor only reads or writes its own field, with no
 * validation, copying or defaults, so callers get back exactly what was set. The content-type
 * constants use the same numbers the view holders pass to their parent, so the values match one to
 * one.
 */
package com.garvafen.app.weeklycomment.bean;

import java.util.List;

/**
 * Unlike BaseBean, this class does not implement Serializable. ChildBean and CommentPhotoBean are
 * static nested classes, so they need no outer instance.
 */
public class WeeklyCommentBean {

    /**
     * The values are 1, 2, 9 and 4, not a contiguous range, so code should compare against these
     * constants and not index an array by type. They match the numbers passed up by
     * VideoViewHolder, AudioViewHolder, TextViewHolder and ImageViewHolder.
     */
    public static final int TYPE_VIDEO = 1; //视频
    public static final int TYPE_AUDIO = 2; //音频
    public static final int TYPE_TEXT = 9; //文字
    public static final int TYPE_IMG = 4; //图片

    /**
     * Comment ids are ints while user ids are Strings, so the two kinds of id are not compared
     * directly.
     */
    private int comment_id;
    private int weekly_send_id;
    private int current_comment_id;
    private String comment_user_id;
    private String comment_user_name;
    private String comment_user_avatar;
    private int comment_user_sex;
    private int comment_user_type;
    private String comment_touser_name;
    /**
     * An unset int field defaults to 0, which is none of the TYPE constants. For example, a fresh
     * bean returns 0 from getComment_content_type and matches no view holder type.
     */
    private int comment_content_type;
    private String comment_content;
    /**
     * time is an int and size is a long. The bean gives no units for either, and both stay 0 when
     * unset.
     */
    private int time;
    private long size;
    private String comment_videocover_url;
    /**
     * Kept as an int and not a boolean, so deciding which values mean read is left to the caller.
     */
    private int is_read;
    /**
     * A long, so it can hold values past the int limit of 2147483647, such as a millisecond epoch
     * count.
     */
    private long comment_add_time;
    /**
     * Both lists are null until set, since nothing here creates an empty list, so callers need a
     * null check before iterating.
     */
    private List<ChildBean> child;
    private List<CommentPhotoBean> comment_photo;
    private String weekly_title;


    /**
     * Describes one reply. It repeats the author and content fields and adds is_owner, pid and the
     * addressee's id, avatar and type, but it has no sex, read state, add time or weekly fields.
     */
    public static class ChildBean {
        private int is_owner;
        private int pid;
        private int comment_id;
        private String comment_user_id;
        private String comment_user_name;
        private String comment_user_avatar;
        private int comment_user_type;
        private String comment_touser_id;
        private String comment_touser_name;
        private String comment_touser_avatar;
        private int comment_touser_type;
        private int comment_content_type;
        private String comment_content;
        private String comment_videocover_url;
        private int time;
        private long size;
        /**
         * Each reply has its own photo list, separate from the parent comment's comment_photo.
         */
        private List<CommentPhotoBean> comment_photo;

        public int getIs_owner() {
            return is_owner;
        }

        public void setIs_owner(int is_owner) {
            this.is_owner = is_owner;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(String comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public String getComment_user_name() {
            return comment_user_name;
        }

        public void setComment_user_name(String comment_user_name) {
            this.comment_user_name = comment_user_name;
        }

        public String getComment_user_avatar() {
            return comment_user_avatar;
        }

        public void setComment_user_avatar(String comment_user_avatar) {
            this.comment_user_avatar = comment_user_avatar;
        }

        public int getComment_user_type() {
            return comment_user_type;
        }

        public void setComment_user_type(int comment_user_type) {
            this.comment_user_type = comment_user_type;
        }

        public String getComment_touser_id() {
            return comment_touser_id;
        }

        public void setComment_touser_id(String comment_touser_id) {
            this.comment_touser_id = comment_touser_id;
        }

        public String getComment_touser_name() {
            return comment_touser_name;
        }

        public void setComment_touser_name(String comment_touser_name) {
            this.comment_touser_name = comment_touser_name;
        }

        public String getComment_touser_avatar() {
            return comment_touser_avatar;
        }

        public void setComment_touser_avatar(String comment_touser_avatar) {
            this.comment_touser_avatar = comment_touser_avatar;
        }

        public int getComment_touser_type() {
            return comment_touser_type;
        }

        public void setComment_touser_type(int comment_touser_type) {
            this.comment_touser_type = comment_touser_type;
        }

        public int getComment_content_type() {
            return comment_content_type;
        }

        public void setComment_content_type(int comment_content_type) {
            this.comment_content_type = comment_content_type;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_videocover_url() {
            return comment_videocover_url;
        }

        public void setComment_videocover_url(String comment_videocover_url) {
            this.comment_videocover_url = comment_videocover_url;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this reply.
         */
        public List<CommentPhotoBean> getComment_photo() {
            return comment_photo;
        }

        public void setComment_photo(List<CommentPhotoBean> comment_photo) {
            this.comment_photo = comment_photo;
        }
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getWeekly_send_id() {
        return weekly_send_id;
    }

    public void setWeekly_send_id(int weekly_send_id) {
        this.weekly_send_id = weekly_send_id;
    }

    public int getCurrent_comment_id() {
        return current_comment_id;
    }

    public void setCurrent_comment_id(int current_comment_id) {
        this.current_comment_id = current_comment_id;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_user_name() {
        return comment_user_name;
    }

    public void setComment_user_name(String comment_user_name) {
        this.comment_user_name = comment_user_name;
    }

    public String getComment_user_avatar() {
        return comment_user_avatar;
    }

    public void setComment_user_avatar(String comment_user_avatar) {
        this.comment_user_avatar = comment_user_avatar;
    }

    public int getComment_user_sex() {
        return comment_user_sex;
    }

    public void setComment_user_sex(int comment_user_sex) {
        this.comment_user_sex = comment_user_sex;
    }

    public int getComment_user_type() {
        return comment_user_type;
    }

    public void setComment_user_type(int comment_user_type) {
        this.comment_user_type = comment_user_type;
    }

    public String getComment_touser_name() {
        return comment_touser_name;
    }

    public void setComment_touser_name(String comment_touser_name) {
        this.comment_touser_name = comment_touser_name;
    }

    public int getComment_content_type() {
        return comment_content_type;
    }

    /**
     * Stores any int without checking it against the TYPE constants. A value such as 3 is kept and
     * then matches no view holder type.
     */
    public void setComment_content_type(int comment_content_type) {
        this.comment_content_type = comment_content_type;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getComment_videocover_url() {
        return comment_videocover_url;
    }

    public void setComment_videocover_url(String comment_videocover_url) {
        this.comment_videocover_url = comment_videocover_url;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public long getComment_add_time() {
        return comment_add_time;
    }

    public void setComment_add_time(long comment_add_time) {
        this.comment_add_time = comment_add_time;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding to it changes this
     * comment's replies.
     */
    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Returns null when no photos were set, and an empty list only if one was stored.
     */
    public List<CommentPhotoBean> getComment_photo() {
        return comment_photo;
    }

    public void setComment_photo(List<CommentPhotoBean> comment_photo) {
        this.comment_photo = comment_photo;
    }

    public String getWeekly_title() {
        return weekly_title;
    }

    public void setWeekly_title(String weekly_title) {
        this.weekly_title = weekly_title;
    }

    /**
     * Wraps a single image URL, and url is null until set.
     */
    public static class CommentPhotoBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
