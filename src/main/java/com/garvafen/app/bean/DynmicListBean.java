/*
 * Represents one feed post. It holds author fields (name, avatar, id, type, sex, phone,
 * em_account), the post text and creation time, lists of images, video and audio, the users who
 * liked it, and class, top and open values. Values arrive through setters, and readers use the
 * subset that has getters. The nested bean types carry the media and liker entries. is_liked and
 * liked_users are separate fields with no link between them. Code that changes one must update the
 * other itself to keep them consistent.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled from the server's JSON by JsonParser (parseDynamics).
 */
public class DynmicListBean {
    /**
     * Its accessors are isIs_liked and setIs_liked because the field name already begins with is.
     */
    private boolean is_liked;
    /**
     * The images, video and audio lists may each be null or empty on their own. Nothing here ties
     * a post to a single media type, so readers check each list separately.
     */
    private List<ImagesBean> images;
    private List<LikedUsersBean> liked_users;
    private String user_name;
    /**
     * A long, so values past int range fit; for example, 3000000000 is stored exactly here but
     * would not fit in an int.
     */
    private long created_at;
    private String text;
    private List<VideoBean> video;
    private int tweet_id;
    private int top_status;
    private String avatar;
    private String class_name;
    private List<AudioBean> audio;
    private int user_type;
    private int user_id;
    private String phone;
    private int sex;
    private String em_account;
    private int class_id;
    private String g_em_account;
    private int open_type;

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * bean.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<LikedUsersBean> getLiked_users() {
        // Same live list as the field. Edits through it show up in every reader of this post.
        return liked_users;
    }

    public void setLiked_users(List<LikedUsersBean> liked_users) {
        this.liked_users = liked_users;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public int getTweet_id() {
        return tweet_id;
    }

    public void setTweet_id(int tweet_id) {
        this.tweet_id = tweet_id;
    }

    public int getTop_status() {
        return top_status;
    }

    public void setTop_status(int top_status) {
        this.top_status = top_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioBean> audio) {
        this.audio = audio;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setEm_account(String em_account) {
        this.em_account = em_account;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setG_em_account(String g_em_account) {
        this.g_em_account = g_em_account;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    /**
     * A clip URL with an int time. VideoBean stores time as a long, so moving a video time into
     * this field needs a cast that truncates: (int) 3000000000L gives -1294967296.
     */
    public static class AudioBean {
        private String url;
        private int time;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    /**
     * One image URL. The images list keeps whatever order it was filled in.
     */
    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One user who liked the post. Only user_name, avatar and user_id can be read back; phone,
     * user_type, sex and em_account have setters only.
     */
    public static class LikedUsersBean {
        private String user_name;
        private String avatar;
        private String phone;
        private int user_id;
        private int user_type;
        private int sex;
        private String em_account;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setEm_account(String em_account) {
            this.em_account = em_account;
        }
    }

    /**
     * One video entry: a URL, a long time and an image that has a setter but no getter.
     */
    public static class VideoBean {
        private String url;
        private long time;
        private String image;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
