package com.garvafen.app.weeklycomment.mvp.contract;

import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.UserIdentity;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;

import java.util.List;

/**
 * Pairs the class-circle presenter (CirclePresenter) with its screen (weeklycomment MainActivity).
 */
public interface CircleContract {

    interface View {

        void update2DeleteCircle(String circleId);

        void update2AddFavorite(int circlePosition, UserIdentity addItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        /** A reply made locally, added under the comment at circlePosition. */
        void update2AddComment(int circlePosition, WeeklyCommentBean.ChildBean addItem);

        void update2DeleteComment(int circlePosition, String commentId);

        /** A new top-level comment made locally. */
        void updateNewComment(WeeklyCommentBean item);

        /** Shows or hides the reply editor for the comment the config points at. */
        void updateEditTextBodyVisible(int visibility, CircleCommentInfo commentConfig);

        /**
         * One loaded page; loadType 1 is a reload from the first page. code 0 is success, -1000 a
         * network or parse failure (datas is then null).
         */
        void update2loadData(int loadType, List<WeeklyCommentBean> datas, int code, String msg);
    }

    interface Presenter {

        void loadData(boolean isQuickReply, int loadType, String weeklySendId);

        void deleteCircle(String circleId);

        void addFavort(int circlePosition);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId);
    }
}
