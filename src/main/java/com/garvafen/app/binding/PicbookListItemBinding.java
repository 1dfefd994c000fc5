/*
 * Binds the picbook_list_item layout to a holder of eleven typed child views, including a
 * DownProgressView and several cover, record and sound images. Control runs from inflate to bind
 * to the private constructor. The tree is inflated unattached, optionally added to a parent, and
 * then each child is looked up once in a fixed order. A missing child aborts with a
 * NullPointerException naming it, so every field of a returned holder is non-null, and getRoot
 * returns the same RelativeLayout that bind was given.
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
import com.garvafen.commonlib.widget.DownProgressView;

public final class PicbookListItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Found under bookcover_bottom_view, so a failed lookup reports "bookcoverBottomView" rather
     * than this field's name.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final DownProgressView downLoadingView;

    @NonNull
    public final TextView dubProgressTv;

    @NonNull
    public final RelativeLayout imvPhotoLayout;

    /**
     * Found under bookcover_left_view; a failed lookup reports "bookcoverLeftView".
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final ImageView picWeekImg;

    @NonNull
    public final RelativeLayout picbookCoverLayout;

    @NonNull
    public final RelativeLayout picbookLayout;

    @NonNull
    public final ImageView picbookRecordImg;

    @NonNull
    public final ImageView picbookSoundplayImg;

    @NonNull
    public final TextView weekNameTv;

    /**
     * Parameter order differs from field declaration order: leftView comes right after bottomView
     * here but after imvPhotoLayout among the fields. bind must follow this parameter list, not
     * the field list.
     */
    private PicbookListItemBinding(@NonNull RelativeLayout rootLayout, @NonNull View bottomView, @NonNull View leftView, @NonNull DownProgressView downLoadingView, @NonNull TextView dubProgressTv, @NonNull RelativeLayout imvPhotoLayout, @NonNull ImageView picWeekImg, @NonNull RelativeLayout picbookCoverLayout, @NonNull RelativeLayout picbookLayout, @NonNull ImageView picbookRecordImg, @NonNull ImageView picbookSoundplayImg, @NonNull TextView weekNameTv) {
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
        this.downLoadingView = downLoadingView;
        this.dubProgressTv = dubProgressTv;
        this.imvPhotoLayout = imvPhotoLayout;
        this.leftView = leftView;
        this.picWeekImg = picWeekImg;
        this.picbookCoverLayout = picbookCoverLayout;
        this.picbookLayout = picbookLayout;
        this.picbookRecordImg = picbookRecordImg;
        this.picbookSoundplayImg = picbookSoundplayImg;
        this.weekNameTv = weekNameTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PicbookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicbookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching, when requested, is a
        // separate addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.picbook_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PicbookListItemBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view currently being looked up
        String missingId;
        // The lookups run in the order written and the first null wins. If dub_progress_tv is
        // absent, the three earlier lookups succeed, missingId is then "dubProgressTv", and the
        // break skips the remaining lookups and the constructor.
        missing: {
            missingId = "bookcoverBottomView";
            View bottomView = rootView.findViewById(R.id.bookcover_bottom_view);
            if (bottomView == null) {
                break missing;
            }

            missingId = "bookcoverLeftView";
            View leftView = rootView.findViewById(R.id.bookcover_left_view);
            if (leftView == null) {
                break missing;
            }

            missingId = "downLoadingView";
            DownProgressView downLoadingView = rootView.findViewById(R.id.down_loading_view);
            if (downLoadingView == null) {
                break missing;
            }

            missingId = "dubProgressTv";
            TextView dubProgressTv = rootView.findViewById(R.id.dub_progress_tv);
            if (dubProgressTv == null) {
                break missing;
            }

            missingId = "imvPhotoLayout";
            RelativeLayout imvPhotoLayout = rootView.findViewById(R.id.imv_photo_layout);
            if (imvPhotoLayout == null) {
                break missing;
            }

            missingId = "picWeekImg";
            ImageView picWeekImg = rootView.findViewById(R.id.pic_week_img);
            if (picWeekImg == null) {
                break missing;
            }

            missingId = "picbookCoverLayout";
            RelativeLayout picbookCoverLayout = rootView.findViewById(R.id.picbook_cover_layout);
            if (picbookCoverLayout == null) {
                break missing;
            }

            missingId = "picbookLayout";
            RelativeLayout picbookLayout = rootView.findViewById(R.id.picbook_layout);
            if (picbookLayout == null) {
                break missing;
            }

            missingId = "picbookRecordImg";
            ImageView picbookRecordImg = rootView.findViewById(R.id.picbook_record_img);
            if (picbookRecordImg == null) {
                break missing;
            }

            missingId = "picbookSoundplayImg";
            ImageView picbookSoundplayImg = rootView.findViewById(R.id.picbook_soundplay_img);
            if (picbookSoundplayImg == null) {
                break missing;
            }

            missingId = "weekNameTv";
            TextView weekNameTv = rootView.findViewById(R.id.week_name_tv);
            if (weekNameTv == null) {
                break missing;
            }

            // The root cast requires a RelativeLayout. The eleven children are passed positionally
            // and include several Views, ImageViews and RelativeLayouts of the same type, so a
            // swapped argument would compile and bind the wrong view.
            return new PicbookListItemBinding((RelativeLayout) rootView, bottomView, leftView,
                    downLoadingView, dubProgressTv, imvPhotoLayout, picWeekImg, picbookCoverLayout,
                    picbookLayout, picbookRecordImg, picbookSoundplayImg, weekNameTv);
        }
        // Reached only through a break, so missingId always holds the name of the view whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
