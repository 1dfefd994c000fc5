/*
 * Wraps a question choice item layout with fifteen named child views for its text, image and audio
 * parts. inflate builds the tree, and bind looks each view up by id in a fixed order, stopping at
 * the first absent one and throwing with its name. When all are found, they are stored with the
 * root in final public fields, so later code reads them without further lookups.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class QuestionSelectItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView audioAnimImv;

    @NonNull
    public final TextView audioDurationTv;

    @NonNull
    public final ImageView audioImv;

    @NonNull
    public final RelativeLayout audioLayout;

    @NonNull
    public final ImageView choiceAudioImv;

    @NonNull
    public final TextView choiceAudioTv;

    @NonNull
    public final ImageView choiceImgImv;

    @NonNull
    public final TextView choiceImgTv;

    @NonNull
    public final ImageView choiceTextImv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView imgImv;

    @NonNull
    public final RelativeLayout imgLayout;

    @NonNull
    public final RelativeLayout layout;

    /**
     * Only View methods are available through this field, since it is typed as a plain View.
     */
    @NonNull
    public final View seatTopView;

    @NonNull
    public final RelativeLayout textLayout;

    /**
     * Private; its only caller is bind, which passes the views in the same order as the fields.
     */
    private QuestionSelectItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView audioAnimImv,
            @NonNull TextView audioDurationTv,
            @NonNull ImageView audioImv,
            @NonNull RelativeLayout audioLayout,
            @NonNull ImageView choiceAudioImv,
            @NonNull TextView choiceAudioTv,
            @NonNull ImageView choiceImgImv,
            @NonNull TextView choiceImgTv,
            @NonNull ImageView choiceTextImv,
            @NonNull TextView contentTv,
            @NonNull ImageView imgImv,
            @NonNull RelativeLayout imgLayout,
            @NonNull RelativeLayout layout,
            @NonNull View seatTopView,
            @NonNull RelativeLayout textLayout) {
        this.rootView = rootView;
        this.audioAnimImv = audioAnimImv;
        this.audioDurationTv = audioDurationTv;
        this.audioImv = audioImv;
        this.audioLayout = audioLayout;
        this.choiceAudioImv = choiceAudioImv;
        this.choiceAudioTv = choiceAudioTv;
        this.choiceImgImv = choiceImgImv;
        this.choiceImgTv = choiceImgTv;
        this.choiceTextImv = choiceTextImv;
        this.contentTv = contentTv;
        this.imgImv = imgImv;
        this.imgLayout = imgLayout;
        this.layout = layout;
        this.seatTopView = seatTopView;
        this.textLayout = textLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is neither given container layout
        // params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.question_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionSelectItemBinding bind(@NonNull View rootView) {
        // Holds the name of the first view that could not be found
        String missingId;
        // Each lookup assigns its name first and breaks out on null, so the throw after the block
        // always names the view that failed.
        missingId:
        {
            missingId = "audioAnimImv";
            // findViewById searches the root and its descendants, so a null result means no view
            // in this tree has the id.
            ImageView audioAnimImv = rootView.findViewById(R.id.audio_anim_imv);
            if (audioAnimImv == null) {
                break missingId;
            }

            missingId = "audioDurationTv";
            TextView audioDurationTv = rootView.findViewById(R.id.audio_duration_tv);
            if (audioDurationTv == null) {
                break missingId;
            }

            missingId = "audioImv";
            ImageView audioImv = rootView.findViewById(R.id.audio_imv);
            if (audioImv == null) {
                break missingId;
            }

            missingId = "audioLayout";
            RelativeLayout audioLayout = rootView.findViewById(R.id.audio_layout);
            if (audioLayout == null) {
                break missingId;
            }

            missingId = "choiceAudioImv";
            // Lookup order decides which name is reported: with both choice_audio_imv and
            // content_tv absent, the message names "choiceAudioImv" because the break happens here
            // first.
            ImageView choiceAudioImv = rootView.findViewById(R.id.choice_audio_imv);
            if (choiceAudioImv == null) {
                break missingId;
            }

            missingId = "choiceAudioTv";
            TextView choiceAudioTv = rootView.findViewById(R.id.choice_audio_tv);
            if (choiceAudioTv == null) {
                break missingId;
            }

            missingId = "choiceImgImv";
            ImageView choiceImgImv = rootView.findViewById(R.id.choice_img_imv);
            if (choiceImgImv == null) {
                break missingId;
            }

            missingId = "choiceImgTv";
            TextView choiceImgTv = rootView.findViewById(R.id.choice_img_tv);
            if (choiceImgTv == null) {
                break missingId;
            }

            missingId = "choiceTextImv";
            ImageView choiceTextImv = rootView.findViewById(R.id.choice_text_imv);
            if (choiceTextImv == null) {
                break missingId;
            }

            missingId = "contentTv";
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv == null) {
                break missingId;
            }

            missingId = "imgImv";
            ImageView imgImv = rootView.findViewById(R.id.img_imv);
            if (imgImv == null) {
                break missingId;
            }

            missingId = "imgLayout";
            RelativeLayout imgLayout = rootView.findViewById(R.id.img_layout);
            if (imgLayout == null) {
                break missingId;
            }

            missingId = "layout";
            // The id here is simply R.id.layout, and the name reported if it fails is "layout".
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            missingId = "seatTopView";
            // Any view class passes this lookup, since the local is declared as View.
            View seatTopView = rootView.findViewById(R.id.seat_top_view);
            if (seatTopView == null) {
                break missingId;
            }

            missingId = "textLayout";
            RelativeLayout textLayout = rootView.findViewById(R.id.text_layout);
            if (textLayout == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException at the cast.
            return new QuestionSelectItemBinding((RelativeLayout) rootView, audioAnimImv,
                    audioDurationTv, audioImv, audioLayout, choiceAudioImv, choiceAudioTv,
                    choiceImgImv, choiceImgTv, choiceTextImv, contentTv, imgImv, imgLayout, layout,
                    seatTopView, textLayout);
        }
        // Unchecked, so callers see it without declaring it; the message is the fixed prefix plus
        // the name, for example "Missing required view with ID: textLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
