/*
 * Reply trigger carrying a prefilled CircleCommentInfo for the comment being answered.
 */
package com.garvafen.app.homework.listener.reply;

import com.garvafen.app.homework.comment.CircleCommentInfo;

/**
 * 点评论里的名字要回复某人时回调，参数是预填好回复对象的评论信息。
 */
public interface ReplyCallback {
    void onReply(CircleCommentInfo commentInfo);
}
