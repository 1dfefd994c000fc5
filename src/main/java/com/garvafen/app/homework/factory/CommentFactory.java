package com.garvafen.app.homework.factory;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.homework.adapter.HomeworkAdapter;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.homework.comment.UserInfo;
import com.garvafen.app.util.JsonParser;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.bean.User;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the homework replies and comments the logged-in student has just sent, so the list can show
 * them before the server list is loaded again (ReplyCallback), and reads a loaded page of replies.
 */
public class CommentFactory {

    /** A new top-level reply of the student, with the content described by the comment info. */
    public static HomeworkReply createReply(HomeworkAdapter adapter, CircleCommentInfo info, String name) {
        User user = AppContext.getInstance().getLoginUser();
        HomeworkReply reply = new HomeworkReply();
        reply.setAnswer_id(info.answerId);
        reply.setAnswer_type(1);
        reply.setUid(toInt(user.getStudent_id()));
        reply.setUsername(StringUtils2.isEmpty(name) ? user.getStudent_name() : name);
        reply.setAvatar(user.getAvatar());
        reply.setContent(info.content);
        reply.setContent_type(info.commentContentType);
        reply.setTime(info.time);
        reply.setSize(info.size);
        reply.setAdd_time(info.addTime > 0 ? info.addTime : System.currentTimeMillis());
        reply.setUpload_state(info.uploadState);
        return reply;
    }

    /** A comment of the student on the reply at info.circlePosition. */
    public static HomeworkReply.ChildComment createPublicComment(HomeworkAdapter adapter, CircleCommentInfo info, String name) {
        return createComment(adapter, info, name, null);
    }

    /** An answer of the student to another comment (its author is replyUserName / replyUserId). */
    public static HomeworkReply.ChildComment createReplyComment(HomeworkAdapter adapter, CircleCommentInfo info, UserInfo replyUser, String name) {
        return createComment(adapter, info, name, info.replyUserName);
    }

    private static HomeworkReply.ChildComment createComment(HomeworkAdapter adapter, CircleCommentInfo info, String name, String receiver) {
        User user = AppContext.getInstance().getLoginUser();
        HomeworkReply.ChildComment comment = new HomeworkReply.ChildComment();
        String sender = StringUtils2.isEmpty(name) ? user.getStudent_name() : name;
        comment.setPosition(info.circlePosition);
        comment.setChild_position(info.circleChildPosition);
        comment.setAnswer_id(info.answerId);
        comment.setAnswer_type(info.answerType);
        comment.setDiscuss_id(info.discussId);
        comment.setUid(toInt(user.getStudent_id()));
        comment.setUsername(sender);
        comment.setSender(sender);
        comment.setAvatar(user.getAvatar());
        comment.setUser_type(2);
        if (receiver != null) {
            comment.setReceiver(receiver);
            comment.setToUserName(receiver);
            comment.setToUserId(toInt(info.replyUserId));
        }
        comment.setContent(info.content);
        comment.setContent_type(info.commentContentType);
        comment.setTime(info.time);
        comment.setAdd_time(info.addTime > 0 ? info.addTime : System.currentTimeMillis());
        comment.setUpload_state(info.uploadState);
        return comment;
    }

    /** The logged-in student, as the author of a like. */
    public static UserIdentity createUserIdentity() {
        UserIdentity identity = new UserIdentity();
        User user = AppContext.getInstance().getLoginUser();
        identity.setId(user != null ? user.getStudent_id() : "");
        identity.setUser(new UserInfo());
        return identity;
    }

    /** The replies of one loaded page ("list" in the response data). */
    public static List<HomeworkReply> parseReplyList(JSONObject data) throws JSONException {
        return JsonParser.parseHomeworkReplies(new JSONObject().put("data", data).toString());
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
