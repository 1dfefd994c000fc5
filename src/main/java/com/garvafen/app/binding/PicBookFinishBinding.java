/*
 * Binds the picture-book finish screen layout, holding final references to twenty-one child views
 * and the RelativeLayout root. Both inflate overloads inflate the same layout resource and pass
 * the result to bind. bind looks each view up by id in a fixed order and returns a populated
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing one. No state is shared and nothing is bound to data, so text, images and clicks are set
 * by whoever holds the binding.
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

public final class PicBookFinishBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Plain View references such as this one are used only for their position or size in the
     * layout, with no widget-specific API exposed.
     */
    @androidx.annotation.NonNull
    public final View bookcoverBottomView;
    @androidx.annotation.NonNull
    public final View bookcoverLeftView;
    @androidx.annotation.NonNull
    public final TextView bottomTv;
    @androidx.annotation.NonNull
    public final ImageView imvPhoto;
    @androidx.annotation.NonNull
    public final RelativeLayout imvPhotoLayout;
    @androidx.annotation.NonNull
    public final LinearLayout myLinearLayout;
    @androidx.annotation.NonNull
    public final TextView picNameTv;
    @androidx.annotation.NonNull
    public final RelativeLayout picfinishShareRl;
    @androidx.annotation.NonNull
    public final TextView picfinishShareTv;
    @androidx.annotation.NonNull
    public final ImageView pictureBookPlayImg;
    @androidx.annotation.NonNull
    public final RelativeLayout rerecordingBtnRl;
    @androidx.annotation.NonNull
    public final TextView rerecordingBtnTv;
    /**
     * Returned by getRoot; bind requires the inflated root to be a RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;
    @androidx.annotation.NonNull
    public final ImageView shineBgImg;
    /**
     * Declared as ImageView and looked up by R.id.star1_tv. The same holds for star2Tv and
     * star3Tv, so callers set drawables on them, not text.
     */
    @androidx.annotation.NonNull
    public final ImageView star1Tv;
    @androidx.annotation.NonNull
    public final ImageView star2Tv;
    @androidx.annotation.NonNull
    public final ImageView star3Tv;
    @androidx.annotation.NonNull
    public final RelativeLayout starScoreLayout;
    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;
    @androidx.annotation.NonNull
    public final ImageView titleFlameImg;
    @androidx.annotation.NonNull
    public final View viewDividerTop;

    /**
     * Parameters follow alphabetical field order except rlayout, which comes after
     * rerecordingBtnTv. bind must pass arguments in exactly this order, because several neighbours
     * share a type and a swap would still compile.
     */
    private PicBookFinishBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull View   bookcoverBottomView, @androidx.annotation.NonNull View   bookcoverLeftView, @androidx.annotation.NonNull TextView   bottomTv, @androidx.annotation.NonNull ImageView   imvPhoto, @androidx.annotation.NonNull RelativeLayout   imvPhotoLayout, @androidx.annotation.NonNull LinearLayout   myLinearLayout, @androidx.annotation.NonNull TextView   picNameTv, @androidx.annotation.NonNull RelativeLayout   picfinishShareRl, @androidx.annotation.NonNull TextView   picfinishShareTv, @androidx.annotation.NonNull ImageView   pictureBookPlayImg, @androidx.annotation.NonNull RelativeLayout   rerecordingBtnRl, @androidx.annotation.NonNull TextView   rerecordingBtnTv, @androidx.annotation.NonNull RelativeLayout   rlayout, @androidx.annotation.NonNull ImageView   shineBgImg, @androidx.annotation.NonNull ImageView   star1Tv, @androidx.annotation.NonNull ImageView   star2Tv, @androidx.annotation.NonNull ImageView   star3Tv, @androidx.annotation.NonNull RelativeLayout   starScoreLayout, @androidx.annotation.NonNull LinearLayout   titleBarLayout, @androidx.annotation.NonNull ImageView   titleFlameImg, @androidx.annotation.NonNull View   viewDividerTop) {
        this.root = rootView;
        this.bookcoverBottomView = bookcoverBottomView;
        this.bookcoverLeftView = bookcoverLeftView;
        this.bottomTv = bottomTv;
        this.imvPhoto = imvPhoto;
        this.imvPhotoLayout = imvPhotoLayout;
        this.myLinearLayout = myLinearLayout;
        this.picNameTv = picNameTv;
        this.picfinishShareRl = picfinishShareRl;
        this.picfinishShareTv = picfinishShareTv;
        this.pictureBookPlayImg = pictureBookPlayImg;
        this.rerecordingBtnRl = rerecordingBtnRl;
        this.rerecordingBtnTv = rerecordingBtnTv;
        this.rlayout = rlayout;
        this.shineBgImg = shineBgImg;
        this.star1Tv = star1Tv;
        this.star2Tv = star2Tv;
        this.star3Tv = star3Tv;
        this.starScoreLayout = starScoreLayout;
        this.titleBarLayout = titleBarLayout;
        this.titleFlameImg = titleFlameImg;
        this.viewDividerTop = viewDividerTop;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static PicBookFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater) {
        // Produces a detached binding; the caller must add getRoot to a container itself.
        return PicBookFinishBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PicBookFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater, @androidx.annotation.Nullable ViewGroup   parent, boolean   attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view. Adding happens only in the branch below.
        View view = inflater.inflate(R.layout.activity_read_pic_book_finish_layout, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException at addView, before bind
            // runs.
            parent.addView(view);
        }
        return PicBookFinishBinding.bind(view);
    }

    @androidx.annotation.NonNull
    public static PicBookFinishBinding bind(@androidx.annotation.NonNull View   rootView) {
       // Each required view is looked up in turn; the first missing one leaves the block with its name.
       String missingId;
       missingId: {
         // Lookups run in declaration order, so when several views are missing the error names the
         // earliest one in this sequence.
         View bookcoverBottomView = rootView.findViewById(R.id.bookcover_bottom_view);
         if (bookcoverBottomView == null) {
            missingId = "bookcoverBottomView";
            break missingId;
         }
         View bookcoverLeftView = rootView.findViewById(R.id.bookcover_left_view);
         if (bookcoverLeftView == null) {
            missingId = "bookcoverLeftView";
            break missingId;
         }
         TextView bottomTv = rootView.findViewById(R.id.bottom_tv);
         if (bottomTv == null) {
            missingId = "bottomTv";
            break missingId;
         }
         ImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
         if (imvPhoto == null) {
            missingId = "imvPhoto";
            break missingId;
         }
         RelativeLayout imvPhotoLayout = rootView.findViewById(R.id.imv_photo_layout);
         if (imvPhotoLayout == null) {
            missingId = "imvPhotoLayout";
            break missingId;
         }
         // The id is R.id.my_linearlayout, and the error text myLinearlayout follows that id, not
         // the field name myLinearLayout.
         LinearLayout myLinearLayout = rootView.findViewById(R.id.my_linearlayout);
         if (myLinearLayout == null) {
            missingId = "myLinearlayout";
            break missingId;
         }
         TextView picNameTv = rootView.findViewById(R.id.pic_name_tv);
         if (picNameTv == null) {
            missingId = "picNameTv";
            break missingId;
         }
         RelativeLayout picfinishShareRl = rootView.findViewById(R.id.picfinish_share_rl);
         if (picfinishShareRl == null) {
            missingId = "picfinishShareRl";
            break missingId;
         }
         TextView picfinishShareTv = rootView.findViewById(R.id.picfinish_share_tv);
         if (picfinishShareTv == null) {
            missingId = "picfinishShareTv";
            break missingId;
         }
         ImageView pictureBookPlayImg = rootView.findViewById(R.id.picture_book_play_img);
         if (pictureBookPlayImg == null) {
            missingId = "pictureBookPlayImg";
            break missingId;
         }
         RelativeLayout rerecordingBtnRl = rootView.findViewById(R.id.rerecording_btn_rl);
         if (rerecordingBtnRl == null) {
            missingId = "rerecordingBtnRl";
            break missingId;
         }
         TextView rerecordingBtnTv = rootView.findViewById(R.id.rerecording_btn_tv);
         if (rerecordingBtnTv == null) {
            missingId = "rerecordingBtnTv";
            break missingId;
         }
         // rlayout is also the id of a view in the image-pager layout. The lookup is scoped to
         // rootView, so it finds only this layout's view.
         RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
         if (rlayout == null) {
            missingId = "rlayout";
            break missingId;
         }
         ImageView shineBgImg = rootView.findViewById(R.id.shine_bg_img);
         if (shineBgImg == null) {
            missingId = "shineBgImg";
            break missingId;
         }
         // The three star views are checked one after another. A layout with only two stars fails
         // here with star3Tv in the message.
         ImageView star1Tv = rootView.findViewById(R.id.star1_tv);
         if (star1Tv == null) {
            missingId = "star1Tv";
            break missingId;
         }
         ImageView star2Tv = rootView.findViewById(R.id.star2_tv);
         if (star2Tv == null) {
            missingId = "star2Tv";
            break missingId;
         }
         ImageView star3Tv = rootView.findViewById(R.id.star3_tv);
         if (star3Tv == null) {
            missingId = "star3Tv";
            break missingId;
         }
         RelativeLayout starScoreLayout = rootView.findViewById(R.id.star_score_layout);
         if (starScoreLayout == null) {
            missingId = "starScoreLayout";
            break missingId;
         }
         // findViewById returns the first match in the view tree, so a duplicated id binds
         // whichever instance comes first.
         LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
         if (titleBarLayout == null) {
            missingId = "titleBarLayout";
            break missingId;
         }
         ImageView titleFlameImg = rootView.findViewById(R.id.title_flame_img);
         if (titleFlameImg == null) {
            missingId = "titleFlameImg";
            break missingId;
         }
         View viewDividerTop = rootView.findViewById(R.id.view_divider_top);
         if (viewDividerTop == null) {
            missingId = "viewDividerTop";
            break missingId;
         }
          // The root cast is not guarded by the null checks. A non-RelativeLayout root throws
          // ClassCastException after every child lookup has succeeded.
          return new PicBookFinishBinding((RelativeLayout) rootView, bookcoverBottomView, bookcoverLeftView, bottomTv, imvPhoto, imvPhotoLayout, myLinearLayout, picNameTv, picfinishShareRl, picfinishShareTv, pictureBookPlayImg, rerecordingBtnRl, rerecordingBtnTv, rlayout, shineBgImg, star1Tv, star2Tv, star3Tv, starScoreLayout, titleBarLayout, titleFlameImg, viewDividerTop);
       }
       // missingId is assigned on every path that reaches this line, because every null check sets
       // it before breaking.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
