/*
 * Extends HomeworkReply.ChildComment with a String id and two UserInfo references, one for the
 * author and one for the reply target. It overrides getContent and setContent to use its own
 * content field. Text set or read through either method therefore stays in this subclass, and the
 * inherited private content field is never written.
 */
package com.garvafen.app.homework.comment;

public class ChildReplyItem extends HomeworkReply.ChildComment {
    private String content;
    private String id;
    private UserInfo toReplyUser;
    private UserInfo user;

    @Override
    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public UserInfo getToReplyUser() {
        return toReplyUser;
    }

    public UserInfo getUser() {
        return user;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToReplyUser(UserInfo toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
