/*
 * Mutable record for a comment being written in the class circle. Its public fields hold the
 * target list positions, the reply target, the content, the size, the ids and the upload state,
 * and toString prints them all on one line. The two positions and discussId start at -1 and
 * commentType at NEW, so any field a caller never sets keeps that marker.
 */
package com.garvafen.app.homework.comment;

public class CircleCommentInfo {
    //班级圈的位置
    public int circlePosition = -1;
    //班级圈中子项的位置
    public int circleChildPosition = -1;
    //当前的上传状态
    public int uploadState = 0;
    public String replyUserName;
    public int commentContentType;
    //回复评论的位置
    public int commentPosition;
    //评论类型
    public CommentType commentType = CommentType.NEW;
    public String content;
    public String replyUserId;
    public int time;
    public long size;
    public int answerId;
    public int discussId = -1;
    public int answerType;
    public UserInfo replyUser;
    public long addTime;

    //评论类型

    public enum CommentType {

        NEW("new"), PUBLIC("public"), REPLY("reply");

        private String value;

        CommentType(String value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // replyUser may be null; it is then printed as an empty string instead of raising a
        // NullPointerException.
        String userInfo = replyUser != null ? replyUser.toString() : "";
        // Several labels use a full-width ＝ rather than =, so any text matching on this output
        // must accept both forms.
        return "circlePosition = " + circlePosition + "; circleChildPosition = " + circleChildPosition + "; upload_state = " + uploadState + "; commentPosition = " + commentPosition + "; commentContentType ＝ " + commentContentType + "; replyUserId ＝ " + replyUserId + "; " + "replyUserName ＝ " + replyUserName + "; commentType ＝ " + commentType + "; time ＝ " + time + "; size ＝ " + size + "; replyUser = " + userInfo + "; answer_id = " + answerId + "; discussId = " + discussId + "; answer_type = " + answerType + "; add_time = " + addTime;
    }
}
