/*
 * Serializable holder that pairs one HomeworkReply and one ChildComment with a boolean flag and
 * its own upload status, failure type and failure count. Both beans are created empty at
 * construction, so their getters return non-null objects until a setter replaces them, possibly
 * with null. The upload fields here are separate from those inside the two beans.
 */
package com.garvafen.app.homework.comment;

import app.permission.status.UploadStatus.UploadFailType;

import java.io.Serializable;

public class HomeworkState implements Serializable {
    /* 上传的状态 */
    private int upload_state = 0;
    /* 上传失败的原因 */
    private UploadFailType upload_fail_type = UploadFailType.NORMAL;
    /* 上传失败的次数 */
    private int upload_fail_count = 0;
    /**
     * getHomeWorkReplayBean returns this same instance, so edits made through it change the reply
     * held by this state object.
     */
    private HomeworkReply homeWorkReplyBean=new HomeworkReply();
    private HomeworkReply.ChildComment childBean=new HomeworkReply.ChildComment();
    /**
     * Defaults to false and is stored only here; changing it has no effect on the beans or the
     * upload fields.
     */
    private boolean isDoWork;
    public HomeworkState() {

    }

    public HomeworkReply getHomeWorkReplayBean() {
        return homeWorkReplyBean;
    }

    public void setHomeWorkReplayBean(HomeworkReply homeWorkReplyBean) {
        this.homeWorkReplyBean = homeWorkReplyBean;
    }

    public HomeworkReply.ChildComment getChildBean() {
        return childBean;
    }

    public void setChildBean(HomeworkReply.ChildComment childBean) {
        this.childBean = childBean;
    }
    public boolean getIsDoWork() {
        return isDoWork;
    }

    public void setIsDoWork(boolean isDoWork) {
        this.isDoWork = isDoWork;
    }


    
    public int getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(int upload_state) {
        this.upload_state = upload_state;
    }

    public UploadFailType getUploadFailType() {
        return upload_fail_type;
    }

    public void setUploadFailType(UploadFailType upload_fail_type) {
        this.upload_fail_type = upload_fail_type;
    }

    public int getUpload_fail_count() {
        return upload_fail_count;
    }

    public void setUpload_fail_count(int upload_fail_count) {
        this.upload_fail_count = upload_fail_count;
    }

    


}
