/*
 * Holds typed references to fourteen views of the bl_item_homework_question_view layout under a
 * RelativeLayout root: two constraint containers, an edit text, an image, two recycler views, five
 * text views and three plain views. inflate creates the tree unattached, adds it to the parent
 * when asked, and passes it to bind. bind resolves every view by id in a fixed order and either
 * builds the binding or throws, naming the first view it did not find. All fields are final, so
 * the binding keeps the views found at bind time for its whole life.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class HomeworkQuestionViewBinding implements ViewBinding {
    /**
     * Layout root, kept private and returned by getRoot typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout assignmentDetailsLayout;

    @NonNull
    public final ConstraintLayout assignmentDetailsCloseLayout;

    /**
     * Found under R.id.et_assignment_details_content. bind only locates it, so its text and input
     * state come from the layout until a caller changes them.
     */
    @NonNull
    public final AppCompatEditText assignmentDetailsContent;

    @NonNull
    public final AppCompatImageView assignmentImage;

    /**
     * Found under R.id.rcv_audio. bind only locates the list, so any adapter or layout manager
     * must be attached by the caller.
     */
    @NonNull
    public final RecyclerView audioRecyclerView;

    /**
     * Found under R.id.rcv_pic_video. This is a separate list from the audio one, and it likewise
     * needs its adapter supplied by the caller.
     */
    @NonNull
    public final RecyclerView picVideoRecyclerView;

    @NonNull
    public final AppCompatTextView assignmentDetailsCloseText;

    @NonNull
    public final AppCompatTextView assignmentDetailsEndTime;

    @NonNull
    public final AppCompatTextView assignmentDetailsPublishTime;

    @NonNull
    public final AppCompatTextView assignmentDetailsTitle;

    @NonNull
    public final AppCompatTextView unamendTipsText;

    /**
     * Plain View fields, so callers get only the View API. They are found under view_bottom,
     * view_bottom_et and view_top_et respectively.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final View bottomEditView;

    @NonNull
    public final View topEditView;

    /**
     * Private, so all instances come from bind after every argument has passed its null check. The
     * parameter order must match the constructor call at the end of bind.
     */
    private HomeworkQuestionViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout assignmentDetailsLayout,
            @NonNull ConstraintLayout assignmentDetailsCloseLayout,
            @NonNull AppCompatEditText assignmentDetailsContent,
            @NonNull AppCompatImageView assignmentImage, @NonNull RecyclerView audioRecyclerView,
            @NonNull RecyclerView picVideoRecyclerView,
            @NonNull AppCompatTextView assignmentDetailsCloseText,
            @NonNull AppCompatTextView assignmentDetailsEndTime,
            @NonNull AppCompatTextView assignmentDetailsPublishTime,
            @NonNull AppCompatTextView assignmentDetailsTitle,
            @NonNull AppCompatTextView unamendTipsText, @NonNull View bottomView,
            @NonNull View bottomEditView, @NonNull View topEditView) {
        this.rootView = rootView;
        this.assignmentDetailsLayout = assignmentDetailsLayout;
        this.assignmentDetailsCloseLayout = assignmentDetailsCloseLayout;
        this.assignmentDetailsContent = assignmentDetailsContent;
        this.assignmentImage = assignmentImage;
        this.audioRecyclerView = audioRecyclerView;
        this.picVideoRecyclerView = picVideoRecyclerView;
        this.assignmentDetailsCloseText = assignmentDetailsCloseText;
        this.assignmentDetailsEndTime = assignmentDetailsEndTime;
        this.assignmentDetailsPublishTime = assignmentDetailsPublishTime;
        this.assignmentDetailsTitle = assignmentDetailsTitle;
        this.unamendTipsText = unamendTipsText;
        this.bottomView = bottomView;
        this.bottomEditView = bottomEditView;
        this.topEditView = topEditView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeworkQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is returned detached, without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeworkQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root while a non-null parent
        // still supplies layout params. attachToParent true requires a parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.bl_item_homework_question_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below, each setting missingId first. Only the first absent id is
     * ever reported, and every later lookup is skipped. For example, if cll_assignment_details is
     * found but clt_assignment_details_close is not, the exception message ends with
     * cltAssignmentDetailsClose.
     */
    @NonNull
    public static HomeworkQuestionViewBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        missingView: {
            // The label in missingId follows the resource id in camel case, not the field name:
            // cllAssignmentDetails here fills assignmentDetailsLayout.
            missingId = "cllAssignmentDetails";
            ConstraintLayout assignmentDetailsLayout = rootView.findViewById(R.id.cll_assignment_details);
            if (assignmentDetailsLayout == null) {
                break missingView;
            }

            missingId = "cltAssignmentDetailsClose";
            ConstraintLayout assignmentDetailsCloseLayout = rootView.findViewById(R.id.clt_assignment_details_close);
            if (assignmentDetailsCloseLayout == null) {
                break missingView;
            }

            missingId = "etAssignmentDetailsContent";
            AppCompatEditText assignmentDetailsContent = rootView.findViewById(R.id.et_assignment_details_content);
            if (assignmentDetailsContent == null) {
                break missingView;
            }

            missingId = "ivAssignmentDetails";
            AppCompatImageView assignmentImage = rootView.findViewById(R.id.iv_assignment_details);
            if (assignmentImage == null) {
                break missingView;
            }

            missingId = "rcvAudio";
            RecyclerView audioRecyclerView = rootView.findViewById(R.id.rcv_audio);
            if (audioRecyclerView == null) {
                break missingView;
            }

            missingId = "rcvPicVideo";
            RecyclerView picVideoRecyclerView = rootView.findViewById(R.id.rcv_pic_video);
            if (picVideoRecyclerView == null) {
                break missingView;
            }

            missingId = "tvAssignmentDetailsClose";
            AppCompatTextView assignmentDetailsCloseText = rootView.findViewById(R.id.tv_assignment_details_close);
            if (assignmentDetailsCloseText == null) {
                break missingView;
            }

            missingId = "tvAssignmentDetailsEndTime";
            AppCompatTextView assignmentDetailsEndTime = rootView.findViewById(R.id.tv_assignment_details_end_time);
            if (assignmentDetailsEndTime == null) {
                break missingView;
            }

            missingId = "tvAssignmentDetailsPublishTime";
            AppCompatTextView assignmentDetailsPublishTime = rootView.findViewById(R.id.tv_assignment_details_publish_time);
            if (assignmentDetailsPublishTime == null) {
                break missingView;
            }

            missingId = "tvAssignmentDetailsTitle";
            AppCompatTextView assignmentDetailsTitle = rootView.findViewById(R.id.tv_assignment_details_title);
            if (assignmentDetailsTitle == null) {
                break missingView;
            }

            // Label tvShowUnamendTips fills field unamendTipsText, so an error message names the
            // id spelling rather than the field.
            missingId = "tvShowUnamendTips";
            AppCompatTextView unamendTipsText = rootView.findViewById(R.id.tv_show_unamend_tips);
            if (unamendTipsText == null) {
                break missingView;
            }

            missingId = "viewBottom";
            View bottomView = rootView.findViewById(R.id.view_bottom);
            if (bottomView == null) {
                break missingView;
            }

            missingId = "viewBottomEt";
            View bottomEditView = rootView.findViewById(R.id.view_bottom_et);
            if (bottomEditView == null) {
                break missingView;
            }

            missingId = "viewTopEt";
            View topEditView = rootView.findViewById(R.id.view_top_et);
            if (topEditView == null) {
                break missingView;
            }

            // Reached only after all fourteen lookups succeed. The cast requires the root to be a
            // RelativeLayout; any other root type throws a ClassCastException rather than the
            // missing-view error.
            return new HomeworkQuestionViewBinding((RelativeLayout) rootView,
                    assignmentDetailsLayout, assignmentDetailsCloseLayout, assignmentDetailsContent,
                    assignmentImage, audioRecyclerView, picVideoRecyclerView,
                    assignmentDetailsCloseText, assignmentDetailsEndTime,
                    assignmentDetailsPublishTime, assignmentDetailsTitle, unamendTipsText,
                    bottomView, bottomEditView, topEditView);
        }
        // Only reached via break, so missingId names the first view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
