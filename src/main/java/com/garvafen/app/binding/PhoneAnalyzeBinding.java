/*
 * View-binding holder for phone_analyze_layout with a RelativeLayout root, holding fourteen child
 * views: text labels, a rerecording control, two voice images, and a layout with three star
 * images. inflate creates the view tree and hands it to bind. bind looks up each id in
 * alphabetical order of the id names and returns a new holder only if every lookup succeeds;
 * otherwise it throws, naming the first absent view. The fields are public and final, so callers
 * read views straight from the holder once it is built.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

public final class PhoneAnalyzeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private; getRoot returns it typed as RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView attentionTv;

    @androidx.annotation.NonNull
    public final TextView bottomTitleNameTv;

    @androidx.annotation.NonNull
    public final TextView correctPhoneTv;

    @androidx.annotation.NonNull
    public final ImageView correctVoiceImg;

    /**
     * Typed as TextView, so the view under rerecording_btn must be a TextView or a subclass for
     * bind to succeed.
     */
    @androidx.annotation.NonNull
    public final TextView rerecordingBtn;

    /**
     * Filled from the view with id star_latyout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout starLayout;

    @androidx.annotation.NonNull
    public final ImageView starOne;

    /**
     * The three star fields are declared and passed in the order one, three, two, which follows
     * the alphabetical order of their id names.
     */
    @androidx.annotation.NonNull
    public final ImageView starThree;

    @androidx.annotation.NonNull
    public final ImageView starTwo;

    @androidx.annotation.NonNull
    public final TextView titleNameTv;

    @androidx.annotation.NonNull
    public final TextView wordNameTv;

    @androidx.annotation.NonNull
    public final TextView yourPhoneTv;

    /**
     * Filled from the view with id your_vioce_tv.
     */
    @androidx.annotation.NonNull
    public final TextView yourVoiceTv;

    @androidx.annotation.NonNull
    public final ImageView yourVoiceImg;

    private PhoneAnalyzeBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView attentionTv,
                                @androidx.annotation.NonNull TextView bottomTitleNameTv, @androidx.annotation.NonNull TextView correctPhoneTv,
                                @androidx.annotation.NonNull ImageView correctVoiceImg, @androidx.annotation.NonNull TextView rerecordingBtn,
                                @androidx.annotation.NonNull LinearLayout starLayout, @androidx.annotation.NonNull ImageView starOne,
                                @androidx.annotation.NonNull ImageView starThree, @androidx.annotation.NonNull ImageView starTwo,
                                @androidx.annotation.NonNull TextView titleNameTv, @androidx.annotation.NonNull TextView wordNameTv,
                                @androidx.annotation.NonNull TextView yourPhoneTv, @androidx.annotation.NonNull TextView yourVoiceTv,
                                @androidx.annotation.NonNull ImageView yourVoiceImg) {
        this.root = rootView;
        this.attentionTv = attentionTv;
        this.bottomTitleNameTv = bottomTitleNameTv;
        this.correctPhoneTv = correctPhoneTv;
        this.correctVoiceImg = correctVoiceImg;
        this.rerecordingBtn = rerecordingBtn;
        this.starLayout = starLayout;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
        this.titleNameTv = titleNameTv;
        this.wordNameTv = wordNameTv;
        this.yourPhoneTv = yourPhoneTv;
        this.yourVoiceTv = yourVoiceTv;
        this.yourVoiceImg = yourVoiceImg;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PhoneAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhoneAnalyzeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent supplies layout parameters but the view is added separately; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.phone_analyze_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PhoneAnalyzeBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // missingId is assigned just before each break and read only after the labeled block is
        // left that way.
        String missingId;
        missingId:
        {
            id = R.id.attention_tv;
            // A view of the wrong class under an id fails its cast with ClassCastException rather
            // than being reported as missing.
            TextView attentionTv = (TextView)rootView.findViewById(id);
            if (attentionTv == null) {
                missingId = "attentionTv";
                break missingId;
            }

            id = R.id.bottom_title_name_tv;
            TextView bottomTitleNameTv = (TextView)rootView.findViewById(id);
            if (bottomTitleNameTv == null) {
                missingId = "bottomTitleNameTv";
                break missingId;
            }

            id = R.id.correct_phone_tv;
            TextView correctPhoneTv = (TextView)rootView.findViewById(id);
            if (correctPhoneTv == null) {
                missingId = "correctPhoneTv";
                break missingId;
            }

            id = R.id.correct_voice_img;
            ImageView correctVoiceImg = (ImageView)rootView.findViewById(id);
            if (correctVoiceImg == null) {
                missingId = "correctVoiceImg";
                break missingId;
            }

            id = R.id.rerecording_btn;
            TextView rerecordingBtn = (TextView)rootView.findViewById(id);
            if (rerecordingBtn == null) {
                missingId = "rerecordingBtn";
                break missingId;
            }

            // Both the id and the missingId string use the star_latyout spelling, which must match
            // the id declared in the layout, or R.id.star_latyout does not compile.
            id = R.id.star_latyout;
            LinearLayout starLatyout = (LinearLayout)rootView.findViewById(id);
            if (starLatyout == null) {
                missingId = "starLatyout";
                break missingId;
            }

            id = R.id.star_one;
            ImageView starOne = (ImageView)rootView.findViewById(id);
            if (starOne == null) {
                missingId = "starOne";
                break missingId;
            }

            id = R.id.star_three;
            ImageView starThree = (ImageView)rootView.findViewById(id);
            if (starThree == null) {
                missingId = "starThree";
                break missingId;
            }

            id = R.id.star_two;
            ImageView starTwo = (ImageView)rootView.findViewById(id);
            if (starTwo == null) {
                missingId = "starTwo";
                break missingId;
            }

            id = R.id.title_name_tv;
            TextView titleNameTv = (TextView)rootView.findViewById(id);
            if (titleNameTv == null) {
                missingId = "titleNameTv";
                break missingId;
            }

            id = R.id.word_name_tv;
            TextView wordNameTv = (TextView)rootView.findViewById(id);
            if (wordNameTv == null) {
                missingId = "wordNameTv";
                break missingId;
            }

            id = R.id.your_phone_tv;
            TextView yourPhoneTv = (TextView)rootView.findViewById(id);
            if (yourPhoneTv == null) {
                missingId = "yourPhoneTv";
                break missingId;
            }

            // Same case as above: the lookup uses the your_vioce_tv spelling, and the local
            // variable and message follow it.
            id = R.id.your_vioce_tv;
            TextView yourVioceTv = (TextView)rootView.findViewById(id);
            if (yourVioceTv == null) {
                missingId = "yourVioceTv";
                break missingId;
            }

            id = R.id.your_voice_img;
            ImageView yourVoiceImg = (ImageView)rootView.findViewById(id);
            if (yourVoiceImg == null) {
                missingId = "yourVoiceImg";
                break missingId;
            }

            // Arguments follow the constructor's parameter order, so the locals starLatyout and
            // yourVioceTv land in the fields starLayout and yourVoiceTv; the cast requires the
            // root itself to be a RelativeLayout.
            return new PhoneAnalyzeBinding((RelativeLayout) rootView, attentionTv, bottomTitleNameTv,
                    correctPhoneTv, correctVoiceImg, rerecordingBtn, starLatyout, starOne, starThree,
                    starTwo, titleNameTv, wordNameTv, yourPhoneTv, yourVioceTv, yourVoiceImg);
        }
        // For example, if the layout lacks correct_voice_img, the fourth check breaks out and the
        // message ends with correctVoiceImg; views after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
