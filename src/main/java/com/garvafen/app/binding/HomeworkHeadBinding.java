/*
 * Binds the layout homework_head_layout, whose root is a RelativeLayout, to nineteen typed child
 * views: six text views, two image views, four nested layouts, three plain views, two
 * MultiImageView fields, a CircleVideoView and an XRecyclerView. Both inflate overloads inflate
 * the layout and hand the root to bind, which looks up every child by id in a fixed order and
 * constructs the binding only when all nineteen are present, otherwise throwing with the name of
 * the first one missing. The views are exposed as final public fields and the root through
 * getRoot, so each instance stays tied to one inflated tree.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.util.MultiImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class HomeworkHeadBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; holding it as RelativeLayout relies on the cast
     * in bind.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, as are numSignTv and seatDivideView, so callers get only View members
     * such as visibility without a cast.
     */
    @androidx.annotation.NonNull
    public final View bottomDivideView;

    @androidx.annotation.NonNull
    public final ImageView emptySignImg;

    @androidx.annotation.NonNull
    public final RelativeLayout emptySignLayout;

    @androidx.annotation.NonNull
    public final ImageView headImg;

    @androidx.annotation.NonNull
    public final RelativeLayout headLayout;

    /**
     * One of two MultiImageView fields; this one comes from id head_multiVideo and multiImagView
     * from its own id, so the two are separate views in the tree.
     */
    @androidx.annotation.NonNull
    public final MultiImageView headMultiVideo;

    @androidx.annotation.NonNull
    public final CircleVideoView headVideoView;

    @androidx.annotation.NonNull
    public final TextView homeworkContentTv;

    @androidx.annotation.NonNull
    public final XRecyclerView homeworkRecyclerviewVoice;

    @androidx.annotation.NonNull
    public final LinearLayout messageLayout;

    @androidx.annotation.NonNull
    public final MultiImageView multiImagView;

    @androidx.annotation.NonNull
    public final RelativeLayout nameLayout;

    @androidx.annotation.NonNull
    public final TextView nameTv;

    @androidx.annotation.NonNull
    public final TextView nameTypeTv;

    @androidx.annotation.NonNull
    public final TextView nodataTipsTv;

    @androidx.annotation.NonNull
    public final View numSignTv;

    @androidx.annotation.NonNull
    public final TextView replayNumTv;

    @androidx.annotation.NonNull
    public final View seatDivideView;

    @androidx.annotation.NonNull
    public final TextView timeTv;

    /**
     * Private, so the only way to an instance is bind, which passes views already checked against
     * null; the parameters follow the field order one to one.
     */
    private HomeworkHeadBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull View bottomDivideView, @androidx.annotation.NonNull ImageView emptySignImg,
            @androidx.annotation.NonNull RelativeLayout emptySignLayout, @androidx.annotation.NonNull ImageView headImg,
            @androidx.annotation.NonNull RelativeLayout headLayout,
            @androidx.annotation.NonNull MultiImageView headMultiVideo,
            @androidx.annotation.NonNull CircleVideoView headVideoView,
            @androidx.annotation.NonNull TextView homeworkContentTv,
            @androidx.annotation.NonNull XRecyclerView homeworkRecyclerviewVoice,
            @androidx.annotation.NonNull LinearLayout messageLayout,
            @androidx.annotation.NonNull MultiImageView multiImagView,
            @androidx.annotation.NonNull RelativeLayout nameLayout, @androidx.annotation.NonNull TextView nameTv,
            @androidx.annotation.NonNull TextView nameTypeTv, @androidx.annotation.NonNull TextView nodataTipsTv,
            @androidx.annotation.NonNull View numSignTv, @androidx.annotation.NonNull TextView replayNumTv,
            @androidx.annotation.NonNull View seatDivideView, @androidx.annotation.NonNull TextView timeTv) {
        this.rootView = rootView;
        this.bottomDivideView = bottomDivideView;
        this.emptySignImg = emptySignImg;
        this.emptySignLayout = emptySignLayout;
        this.headImg = headImg;
        this.headLayout = headLayout;
        this.headMultiVideo = headMultiVideo;
        this.headVideoView = headVideoView;
        this.homeworkContentTv = homeworkContentTv;
        this.homeworkRecyclerviewVoice = homeworkRecyclerviewVoice;
        this.messageLayout = messageLayout;
        this.multiImagView = multiImagView;
        this.nameLayout = nameLayout;
        this.nameTv = nameTv;
        this.nameTypeTv = nameTypeTv;
        this.nodataTipsTv = nodataTipsTv;
        this.numSignTv = numSignTv;
        this.replayNumTv = replayNumTv;
        this.seatDivideView = seatDivideView;
        this.timeTv = timeTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HomeworkHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HomeworkHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, because inflating with it true
        // returns the parent rather than the new root, and bind must receive the root; the parent
        // still supplies layout parameters for it.
        View root = inflater.inflate(R.layout.homework_head_layout, parent, false);
        // Requires a non-null parent: attachToParent true with a null parent fails here with a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HomeworkHeadBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the block with its name.
        String missingId;
        // The lookups run in field order, so when several views are absent the message reports the
        // earliest; for a tree missing both name_tv and timeTv it reads "Missing required view
        // with ID: nameTv".
        missingId: {
            missingId = "bottomDivideView";
            // findViewById takes its type from the variable, so a view of another class under an
            // id fails with ClassCastException at the assignment instead of reaching the throw
            // below.
            View bottomDivideView = rootView.findViewById(R.id.bottom_divide_view);
            if (bottomDivideView == null) {
                break missingId;
            }

            missingId = "emptySignImg";
            ImageView emptySignImg = rootView.findViewById(R.id.empty_sign_img);
            if (emptySignImg == null) {
                break missingId;
            }

            missingId = "emptySignLayout";
            RelativeLayout emptySignLayout = rootView.findViewById(R.id.empty_sign_layout);
            if (emptySignLayout == null) {
                break missingId;
            }

            missingId = "headImg";
            ImageView headImg = rootView.findViewById(R.id.head_img);
            if (headImg == null) {
                break missingId;
            }

            missingId = "headLayout";
            RelativeLayout headLayout = rootView.findViewById(R.id.head_layout);
            if (headLayout == null) {
                break missingId;
            }

            missingId = "headMultiVideo";
            MultiImageView headMultiVideo = rootView.findViewById(R.id.head_multiVideo);
            if (headMultiVideo == null) {
                break missingId;
            }

            missingId = "headVideoView";
            CircleVideoView headVideoView = rootView.findViewById(R.id.head_videoView);
            if (headVideoView == null) {
                break missingId;
            }

            missingId = "homeworkContentTv";
            TextView homeworkContentTv = rootView.findViewById(R.id.homework_content_tv);
            if (homeworkContentTv == null) {
                break missingId;
            }

            missingId = "homeworkRecyclerviewVoice";
            XRecyclerView homeworkRecyclerviewVoice = rootView.findViewById(R.id.homework_recyclerview_voice);
            if (homeworkRecyclerviewVoice == null) {
                break missingId;
            }

            missingId = "messageLayout";
            LinearLayout messageLayout = rootView.findViewById(R.id.message_layout);
            if (messageLayout == null) {
                break missingId;
            }

            missingId = "multiImagView";
            // multiImagView is both the field name and the id name, so a failure message for this
            // view matches the id as written in the layout.
            MultiImageView multiImagView = rootView.findViewById(R.id.multiImagView);
            if (multiImagView == null) {
                break missingId;
            }

            missingId = "nameLayout";
            RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
            if (nameLayout == null) {
                break missingId;
            }

            missingId = "nameTv";
            TextView nameTv = rootView.findViewById(R.id.name_tv);
            if (nameTv == null) {
                break missingId;
            }

            missingId = "nameTypeTv";
            TextView nameTypeTv = rootView.findViewById(R.id.name_type_tv);
            if (nameTypeTv == null) {
                break missingId;
            }

            missingId = "nodataTipsTv";
            TextView nodataTipsTv = rootView.findViewById(R.id.nodata_tips_tv);
            if (nodataTipsTv == null) {
                break missingId;
            }

            missingId = "numSignTv";
            View numSignTv = rootView.findViewById(R.id.num_sign_tv);
            if (numSignTv == null) {
                break missingId;
            }

            missingId = "replayNumTv";
            TextView replayNumTv = rootView.findViewById(R.id.replay_num_tv);
            if (replayNumTv == null) {
                break missingId;
            }

            missingId = "seatDivideView";
            View seatDivideView = rootView.findViewById(R.id.seat_divide_view);
            if (seatDivideView == null) {
                break missingId;
            }

            missingId = "timeTv";
            TextView timeTv = rootView.findViewById(R.id.timeTv);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast requires the root passed
            // to bind to be a RelativeLayout and otherwise throws ClassCastException after every
            // child was found.
            return new HomeworkHeadBinding((RelativeLayout) rootView, bottomDivideView, emptySignImg,
                    emptySignLayout, headImg, headLayout, headMultiVideo, headVideoView,
                    homeworkContentTv, homeworkRecyclerviewVoice, messageLayout, multiImagView,
                    nameLayout, nameTv, nameTypeTv, nodataTipsTv, numSignTv, replayNumTv,
                    seatDivideView, timeTv);
        }
        // Reached only through a break, so missingId holds the name set just before the failed
        // lookup and is never null when concatenated.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
