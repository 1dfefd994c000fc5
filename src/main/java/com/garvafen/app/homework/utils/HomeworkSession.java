/*
 * Single shared instance that reads the logged-in student's id from AppContext on every call, so
 * it follows login changes.
 */
package com.garvafen.app.homework.utils;

import com.garvafen.app.application.AppContext;
import com.garvafen.commonlib.bean.User;

/**
 * 作业页面当前的登录学生（用来判断一条作业/评论是不是自己的）。
 */
public class HomeworkSession {

    public static final HomeworkSession current = new HomeworkSession();

    /**
     * 当前学生 id，未登录时为 ""。
     */
    public String getUserId() {
        User user = AppContext.getInstance().getLoginUser();
        // A null user or a null id both give "", so callers can compare ids without null checks.
        return user == null || user.getStudent_id() == null ? "" : user.getStudent_id();
    }
}
