/*
 * Pairs the presenter and view interfaces for a comment list. The Presenter takes user actions,
 * such as adding a favourite, deleting a circle, comment or favourite, or loading a page, keyed by
 * a list position or id. View2 receives the matching results: an updated favourite state, a new or
 * changed comment, removals, or a loaded page with its result code and message.
 */
package com.garvafen.app.homework.contract;

import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.comment.UserIdentity;

import java.util.List;

public interface CommentContract {

    public interface Presenter extends BasePresenter {

        void addFavort(int circlePosition);

        void deleteCircle(String circleId);

        void deleteComment(int circlePosition, String commentId);

        void deleteFavort(int circlePosition, String favortId);

        void loadData(boolean isQuickReplay,int loadType, String weekly_send_id);

    }

    public interface View2 extends BaseView {

        void updateFavortState( int circlePosition, UserIdentity mUserIdentity);

        void notifyCommentSent(int circlePosition, CircleCommentInfo mCommentInfo);

        void updateCommentState( int circlePosition, HomeworkReply.ChildComment comment);

        void addCommentItem( HomeworkReply html);

        void update2DeleteCircle(String circleId);

        void update2DeleteComment(int position,String commentId);

        void update2DeleteFavort(int postion,String favortId);

        void update2loadData(int loadType,List<HomeworkReply> mLocalData,int code,String msg);
    }
}
