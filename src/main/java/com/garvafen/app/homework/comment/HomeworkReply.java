/*
 * Serializable data for one homework reply and the replies under it. The outer object carries ids,
 * author and recipient details, class and weekly-report fields, photos, earned gold and
 * experience, and upload tracking. Its child list holds ChildComment objects that repeat most of
 * those fields and add list positions, sender, receiver and header text. Photos at both levels are
 * lists of CommentPhoto, which wraps one URL. Each method is a plain getter or setter with no
 * checks and no link between fields, so the outer reply and each child keep separate copies of
 * values such as class_id, discuss_id and upload state.
 */
package com.garvafen.app.homework.comment;

import app.permission.status.UploadStatus.UploadFailType;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it and stops instances serialized earlier from
 * being read back.
 */
public class HomeworkReply implements Serializable {
    private long add_time;
    private int answer_id;
    private int answer_type;
    private String avatar;
    /**
     * Has no initializer and stays null until setChild runs; if the list implementation is
     * Serializable, default serialization writes it and every ChildComment in it along with this
     * reply.
     */
    private List<ChildComment> child;
    private String class_id;
    private String class_name;
    /**
     * CommentPhoto is Serializable, so this list is serialized along with this object.
     */
    private List<CommentPhoto> comment_photo;
    private String content;
    /**
     * Stored as any int; nothing in this class compares it with the TYPE_ constants declared
     * below.
     */
    private int content_type;
    private String device_token;
    private int handle;
    private int sex;
    /**
     * Separate from the String isSecret field: setIs_secret and setIsSecret each change only their
     * own field, so the two values can disagree and a caller must know which one it reads.
     */
    private boolean is_secret;
    private String notice;
    private String em_account;
    private String username;
    private int discuss_id;
    private int id;
    private String question_id;
    /**
     * An int stored as given; adding a ChildComment to the child list does not change it, so
     * callers must keep the two in step themselves.
     */
    private int replies;
    private int uid;
    private long size;
    private long time;
    private String toAvatar;
    private int toUserId;
    private String toUserName;
    private String videocover_url;
    private String text;
    private int student_nums;
    private String teach_week;
    private String weekly_id;
    private int weekly_exist_content;
    private int weekly_is_send;
    private int weekly_send_id;
    private int work_exist;

    private String weekly_title;

    /**
     * Public int constants that no getter or setter in this class checks against, so matching a
     * stored content type to one of them is up to the caller.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_IMG = 4;
    public static final int TYPE_TEXT = 9;
    private int studentId;
    private String studentName;

    /* 上传的状态 */
    private int upload_state = 0;
    /* 上传失败的原因 */
    private UploadFailType upload_fail_type = UploadFailType.NORMAL;
    /* 上传失败的次数 */
    private int upload_fail_count = 0;

    /* 公开设置 */
    private String isSecret = "1";

    /**
     * Static nested class, so it holds no reference to any HomeworkReply: names such as class_id,
     * avatar, sex and comment_photo in its accessors resolve to its own private fields, many of
     * them declared further down between the methods.
     */
    public static class ChildComment implements Serializable {
        /**
         * ChildReplyItem overrides getContent and setContent with a field of its own, so for
         * ChildReplyItem instances this field is never assigned and stays null.
         */
        private String content;
        private long time;
        private long add_time;
        /**
         * Exists only at the child level; it is independent of content_type, and the outer reply
         * has no field of this name.
         */
        private int type;

        private int answer_id;
        /**
         * Starts at 1 while the outer reply's answer_type starts at 0, so a new child and a new
         * reply report different values until a setter is called.
         */
        private int answer_type = 1;
        /* 公开设置 */
        private String isSecret = "1";

        public String getContent() {
            return content;
        }

        public String getClass_id() {
            return class_id;
        }

        public long getTime() {
            return time;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getType() {
            return type;
        }

        public int getAnswer_id() {
            return answer_id;
        }

        public int getAnswer_type() {
            return answer_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAnswer_id(int answer_id) {
            this.answer_id = answer_id;
        }

        public void setAnswer_type(int answer_type) {
            this.answer_type = answer_type;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Both start at -1 rather than 0, so a child whose position was never recorded can be told
         * apart from one at index 0.
         */
        private int child_position = -1, position = -1;
        private String headinfo;
        /**
         * Child-only fields with no counterpart in the outer reply; they stay null until setSender
         * or setReceiver is called.
         */
        private String sender, receiver;

        /* 上传的状态 */
        private int upload_state = 0;

        /**
         * Tracked per child, apart from the outer reply's upload fields; setting a reply's
         * upload_state leaves its children's values unchanged.
         */
        public int getUpload_state() {
            return upload_state;
        }

        public void setUpload_state(int upload_state) {
            this.upload_state = upload_state;
        }

        /* 上传失败的原因 */
        private UploadFailType upload_fail_type = UploadFailType.NORMAL;

        /**
         * The field defaults to NORMAL, as on the outer reply, so a freshly created child returns
         * a non-null value here.
         */
        public UploadFailType getUploadFailType() {
            return upload_fail_type;
        }

        public void setUploadFailType(UploadFailType upload_fail_type) {
            this.upload_fail_type = upload_fail_type;
        }

        /* 上传失败的次数 */
        private int upload_fail_count = 0;

        public int getUpload_fail_count() {
            return upload_fail_count;
        }

        /**
         * Overwrites the count; incrementing it is the caller's job, the same as on the outer
         * reply.
         */
        public void setUpload_fail_count(int upload_fail_count) {
            this.upload_fail_count = upload_fail_count;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getChild_position() {
            return child_position;
        }

        public void setChild_position(int child_position) {
            this.child_position = child_position;
        }

        private int sex;

        public String getHeadinfo() {
            return headinfo;
        }

        public void setHeadinfo(String headinfo) {
            this.headinfo = headinfo;
        }

        private String question_id;

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        /**
         * Child-only int with no counterpart in the outer reply.
         */
        private int user_type;

        private int content_type;

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        private String avatar;

        /**
         * Stored as given; ChildComment keeps no list of its own from which this number could be
         * counted.
         */
        public int getReplies() {
            return replies;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        /* 回复数量 */
        private int replies;

        public int getDiscuss_id() {
            return discuss_id;
        }

        public void setDiscuss_id(int discuss_id) {
            this.discuss_id = discuss_id;
        }

        /** 讨论组ID */
        private int discuss_id;

        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private int uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        private String toUserName;

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        private int toUserId;

        public String getToAvatar() {
            return toAvatar;
        }

        public void setToAvatar(String toAvatar) {
            this.toAvatar = toAvatar;
        }

        private String toAvatar;

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        private int handle;

        private String videocover_url;

        /**
         * work_exist and the weekly_ int fields below are plain ints; no accessor here limits them
         * to particular values.
         */
        private int work_exist;
        /* 汇报 */
        private int weekly_exist_content;
        private int weekly_is_send;
        private int weekly_send_id;
        private String weekly_title;
        private String weekly_id;

        private String class_id;
        private String class_name;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getWeekly_id() {
            return weekly_id;
        }

        public void setWeekly_id(String weekly_id) {
            this.weekly_id = weekly_id;
        }

        public String getWeekly_title() {
            return weekly_title;
        }

        public void setWeekly_title(String weekly_title) {
            this.weekly_title = weekly_title;
        }

        public int getWeekly_send_id() {
            return weekly_send_id;
        }

        public void setWeekly_send_id(int weekly_send_id) {
            this.weekly_send_id = weekly_send_id;
        }

        public int getWeekly_is_send() {
            return weekly_is_send;
        }

        public void setWeekly_is_send(int weekly_is_send) {
            this.weekly_is_send = weekly_is_send;
        }

        public int getWeekly_exist_content() {
            return weekly_exist_content;
        }

        public void setWeekly_exist_content(int weekly_exist_content) {
            this.weekly_exist_content = weekly_exist_content;
        }

        public String getVideocover_url() {
            return videocover_url;
        }

        public void setVideocover_url(String videocover_url) {
            this.videocover_url = videocover_url;
        }

        public int getWork_exist() {
            return work_exist;
        }

        public void setWork_exist(int work_exist) {
            this.work_exist = work_exist;
        }

        /**
         * Refers to the outer class's CommentPhoto, which is Serializable.
         */
        public List<CommentPhoto> getComment_photo() {
            // Returns the stored list itself, or null if none was set, so edits made through the
            // result change this child's photos directly.
            return comment_photo;
        }

        public void setComment_photo(List<CommentPhoto> comment_photo) {
            this.comment_photo = comment_photo;
        }

        /**
         * setComment_photo keeps the caller's list rather than a copy, so later changes the caller
         * makes to it also show up here.
         */
        private List<CommentPhoto> comment_photo;

        public String getIsSecret() {
            return isSecret;
        }

        /**
         * ChildComment has no boolean is_secret, so this String is its only secrecy value; it
         * starts as "1" and is stored without any check.
         */
        public void setIsSecret(String isSecret) {
            this.isSecret = isSecret;
        }

        private long size;

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        private int student_nums;
        private String teach_week;
        private String text;

        public int getStudent_nums() {
            return student_nums;
        }

        public void setStudent_nums(int student_nums) {
            this.student_nums = student_nums;
        }

        public String getTeach_week() {
            return teach_week;
        }

        public void setTeach_week(String teach_week) {
            this.teach_week = teach_week;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds only a URL. It is Serializable, like the classes that contain it.
     */
    public static class CommentPhoto implements Serializable {
        /**
         * No initializer, so a CommentPhoto created without a setUrl call returns null from
         * getUrl.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public int getAnswer_type() {
        return answer_type;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the stored list itself, so children added or removed through it change this reply
     * directly.
     */
    public List<ChildComment> getChild() {
        return child;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    /**
     * Returns the same list object that setComment_photo received, or null, so the caller shares
     * it with this reply.
     */
    public List<CommentPhoto> getComment_photo() {
        return comment_photo;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public int getHandle() {
        return handle;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Reads only the boolean is_secret; the String isSecret is returned by getIsSecret and is not
     * consulted here.
     */
    public boolean getIs_secret() {
        return is_secret;
    }

    public String getNotice() {
        return notice;
    }

    public String getEm_account() {
        return em_account;
    }

    public String getUsername() {
        return username;
    }

    public int getDiscuss_id() {
        return discuss_id;
    }

    public int getId() {
        return id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public int getReplies() {
        return replies;
    }

    public int getUid() {
        return uid;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getVideocover_url() {
        return videocover_url;
    }

    public String getText() {
        return text;
    }

    public int getStudent_nums() {
        return student_nums;
    }

    public String getTeach_week() {
        return teach_week;
    }

    public String getWeekly_id() {
        return weekly_id;
    }

    public int getWeekly_exist_content() {
        return weekly_exist_content;
    }

    public int getWeekly_is_send() {
        return weekly_is_send;
    }

    public int getWeekly_send_id() {
        return weekly_send_id;
    }

    public String getWeekly_title() {
        return weekly_title;
    }

    public int getWork_exist() {
        return work_exist;
    }

    /**
     * The field starts as the text "1" and is returned as a String without parsing; any string
     * passed to setIsSecret is kept as given.
     */
    public String getIsSecret() {
        return isSecret;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswer_type(int answer_type) {
        this.answer_type = answer_type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Keeps the caller's list, so changes the caller makes to it afterwards also appear in this
     * reply and in its next serialization.
     */
    public void setChild(List<ChildComment> child) {
        this.child = child;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    /**
     * Keeps the given list itself.
     */
    public void setComment_photo(List<CommentPhoto> comment_photo) {
        this.comment_photo = comment_photo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIs_secret(boolean is_secret) {
        this.is_secret = is_secret;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setEm_account(String em_account) {
        this.em_account = em_account;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDiscuss_id(int discuss_id) {
        this.discuss_id = discuss_id;
    }

    /**
     * The outer reply has an int id, but ChildComment has no id field; ChildReplyItem adds a
     * String id of its own.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setVideocover_url(String videocover_url) {
        this.videocover_url = videocover_url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStudent_nums(int student_nums) {
        this.student_nums = student_nums;
    }

    public void setTeach_week(String teach_week) {
        this.teach_week = teach_week;
    }

    public void setWeekly_id(String weekly_id) {
        this.weekly_id = weekly_id;
    }

    public void setWeekly_exist_content(int weekly_exist_content) {
        this.weekly_exist_content = weekly_exist_content;
    }

    public void setWeekly_is_send(int weekly_is_send) {
        this.weekly_is_send = weekly_is_send;
    }

    public void setWeekly_send_id(int weekly_send_id) {
        this.weekly_send_id = weekly_send_id;
    }

    public void setWeekly_title(String weekly_title) {
        this.weekly_title = weekly_title;
    }

    /**
     * studentId and studentName exist only on the outer reply; ChildComment carries neither.
     */
    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setWork_exist(int work_exist) {
        this.work_exist = work_exist;
    }

    /**
     * Returns only this reply's own status; each ChildComment and each HomeworkState keeps its own
     * upload_state, and nothing here carries a change from one to another.
     */
    public int getUpload_state() {
        return upload_state;
    }

    /**
     * Stores any int without checking it; the meaning of each number is defined outside this
     * class.
     */
    public void setUpload_state(int upload_state) {
        this.upload_state = upload_state;
    }

    /**
     * The field defaults to NORMAL rather than null, so this returns a non-null value unless a
     * caller has passed null to setUploadFailType.
     */
    public UploadFailType getUploadFailType() {
        return upload_fail_type;
    }

    public void setUploadFailType(UploadFailType upload_fail_type) {
        this.upload_fail_type = upload_fail_type;
    }

    public int getUpload_fail_count() {
        return upload_fail_count;
    }

    /**
     * Replaces the count; recording another failure means reading getUpload_fail_count and writing
     * back the incremented value.
     */
    public void setUpload_fail_count(int upload_fail_count) {
        this.upload_fail_count = upload_fail_count;
    }

    /* 是否公开 */
    public void setIsSecret(String isSecret) {
        this.isSecret = isSecret;
    }


    /* 增加的积分 */
    private int add_gold = 0;
    /* 增加的经验 */
    private int add_exp = 0;

    /**
     * add_gold and add_exp start at 0 and change only through their setters, which replace the
     * value; nothing here adds to them.
     */
    public int getAdd_exp() {
        return add_exp;
    }

    public int getAdd_gold() {
        return add_gold;
    }

    public void setAdd_exp(int add_exp) {
        this.add_exp = add_exp;
    }

    public void setAdd_gold(int add_gold) {
        this.add_gold = add_gold;
    }
}
