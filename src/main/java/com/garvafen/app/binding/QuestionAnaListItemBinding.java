/*
 * Binds question_ana_list_item to a typed holder; the layout is a RelativeLayout with three
 * images, a text view and an inner RelativeLayout. inflate creates the tree, and bind resolves all
 * five children by id. It stops at the first missing child with a NullPointerException that names
 * it, so every field of a returned holder is non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class QuestionAnaListItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * Found through R.id.analysis_img_imv; reported as "analysisImgImv" when absent.
     */
    @androidx.annotation.NonNull
    public final ImageView analysisImg;
    @androidx.annotation.NonNull
    public final ImageView analysisVideo;
    /**
     * Found through R.id.andwer_content_tv; reported as "andwerContentTv" when absent.
     */
    @androidx.annotation.NonNull
    public final TextView answerContent;
    /**
     * Inner layout with id R.id.layout, separate from the root returned by getRoot.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layout;
    @androidx.annotation.NonNull
    public final ImageView videoAction;

    private QuestionAnaListItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                       @androidx.annotation.NonNull ImageView analysisImg, @androidx.annotation.NonNull ImageView analysisVideo,
                                       @androidx.annotation.NonNull TextView answerContent, @androidx.annotation.NonNull RelativeLayout layout,
                                       @androidx.annotation.NonNull ImageView videoAction) {
        this.rootView = rootView;
        this.analysisImg = analysisImg;
        this.analysisVideo = analysisVideo;
        this.answerContent = answerContent;
        this.layout = layout;
        this.videoAction = videoAction;
    }

    @androidx.annotation.NonNull
    public static QuestionAnaListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root keeps only the layout params from its XML.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static QuestionAnaListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches when requested and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.question_ana_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QuestionAnaListItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        String missingId;
        // Lookups run in the order analysis image, video image, answer text, layout, action image.
        // When several views are missing, only the first in this order is named.
        missingId: {
            id = R.id.analysis_img_imv;
            missingId = "analysisImgImv";
            ImageView analysisImg = rootView.findViewById(id);
            if (analysisImg == null) {
                break missingId;
            }

            id = R.id.analysis_video_imv;
            missingId = "analysisVideoImv";
            ImageView analysisVideo = rootView.findViewById(id);
            if (analysisVideo == null) {
                break missingId;
            }

            id = R.id.andwer_content_tv;
            missingId = "andwerContentTv";
            TextView answerContent = rootView.findViewById(id);
            if (answerContent == null) {
                break missingId;
            }

            // findViewById also tests rootView itself, so R.id.layout would resolve to the root if
            // the root carried that id.
            id = R.id.layout;
            missingId = "layout";
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.video_action_imv;
            missingId = "videoActionImv";
            ImageView videoAction = rootView.findViewById(id);
            if (videoAction == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new QuestionAnaListItemBinding((RelativeLayout) rootView, analysisImg, analysisVideo,
                    answerContent, layout, videoAction);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
