package com.garvafen.app.weeklycomment.utils;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.homework.comment.UserInfo;
import com.garvafen.app.homework.factory.CommentFactory;
import com.garvafen.app.weeklycomment.adapter.CircleAdapter;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.commonlib.bean.User;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Data helpers of the class circle: reads a loaded page of weekly comments, and builds the comments
 * and replies the logged-in student has just sent so the list shows them before the next reload.
 */
public class DatasUtil {

    /** The logged-in student (id = student id). */
    public static UserIdentity curUser = CommentFactory.createUserIdentity();

    /**
     * The comments of one page: the "list" array of the response data, one WeeklyCommentBean per
     * entry (the JSON keys are the bean's field names). No list gives an empty result.
     */
    public static List<WeeklyCommentBean> analysisWeeklyCommentList(JSONObject data) {
        List<WeeklyCommentBean> list = new ArrayList<WeeklyCommentBean>();
        JSONArray array = data == null ? null : data.optJSONArray("list");
        if (array == null) {
            return list;
        }
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(gson.fromJson(item.toString(), WeeklyCommentBean.class));
            }
        }
        return list;
    }

    /** The logged-in student, as the author of a like. */
    public static UserIdentity createCurUserFavortItem() {
        return CommentFactory.createUserIdentity();
    }

    /**
     * A new top-level comment of the student. Its weekly note is the one of the list's first
     * comment, when the list has any.
     */
    public static WeeklyCommentBean createNewComment(CircleAdapter adapter, CircleCommentInfo config, String content) {
        User user = AppContext.getInstance().getLoginUser();
        WeeklyCommentBean item = new WeeklyCommentBean();
        if (adapter != null && adapter.getDatas().size() > 0) {
            WeeklyCommentBean first = adapter.getDatas().get(0);
            item.setWeekly_send_id(first.getWeekly_send_id());
            item.setWeekly_title(first.getWeekly_title());
        }
        item.setComment_user_id(user.getStudent_id());
        item.setComment_user_name(user.getStudent_name());
        item.setComment_user_avatar(user.getAvatar());
        item.setComment_user_type(2);
        item.setComment_content_type(contentType(config));
        item.setComment_content(content);
        item.setTime(config.time);
        item.setSize(config.size);
        item.setComment_add_time(System.currentTimeMillis() / 1000L);
        item.setChild(new ArrayList<WeeklyCommentBean.ChildBean>());
        return item;
    }

    /** A reply of the student to the comment at config.circlePosition. */
    public static WeeklyCommentBean.ChildBean createPublicComment(CircleAdapter adapter, CircleCommentInfo config, String content) {
        return createChild(adapter, config, content, null);
    }

    /** An answer of the student to another reply; its author is config.replyUserName / replyUserId. */
    public static WeeklyCommentBean.ChildBean createReplyComment(CircleAdapter adapter, CircleCommentInfo config,
                                                                 UserInfo replyUser, String content) {
        return createChild(adapter, config, content, config.replyUserName);
    }

    private static WeeklyCommentBean.ChildBean createChild(CircleAdapter adapter, CircleCommentInfo config,
                                                          String content, String toUserName) {
        User user = AppContext.getInstance().getLoginUser();
        WeeklyCommentBean.ChildBean child = new WeeklyCommentBean.ChildBean();
        if (adapter != null && config.circlePosition >= 0 && config.circlePosition < adapter.getDatas().size()) {
            child.setPid(adapter.getDatas().get(config.circlePosition).getComment_id());
        }
        child.setIs_owner(1);
        child.setComment_user_id(user.getStudent_id());
        child.setComment_user_name(user.getStudent_name());
        child.setComment_user_avatar(user.getAvatar());
        child.setComment_user_type(2);
        if (toUserName != null) {
            child.setComment_touser_id(config.replyUserId);
            child.setComment_touser_name(toUserName);
        }
        child.setComment_content_type(contentType(config));
        child.setComment_content(content);
        child.setTime(config.time);
        child.setSize(config.size);
        return child;
    }

    /** Text (9) unless the config names another content type. */
    private static int contentType(CircleCommentInfo config) {
        return config.commentContentType != 0 ? config.commentContentType : WeeklyCommentBean.TYPE_TEXT;
    }
}
