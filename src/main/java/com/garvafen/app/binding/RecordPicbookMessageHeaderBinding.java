/*
 * Gives typed access to the twenty-one named children of record_picbook_message_header_layout.
 * These mix text, images, two list views, a download progress view and an EmptyLayout. inflate
 * creates the tree unattached and hands it to bind. bind looks up each child once, in alphabetical
 * order of the id-derived names, and builds the holder only when every lookup succeeds. All fields
 * are final and set once in the private constructor, and getRoot returns the RelativeLayout passed
 * to bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.DownProgressView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class RecordPicbookMessageHeaderBinding implements ViewBinding {

    /**
     * Root of the header, exposed only via getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView attentionTv;

    @NonNull
    public final ImageView bookImg;

    @NonNull
    public final RelativeLayout bookImgLayout;

    /**
     * Looked up as bookcover_bottom_view, so a failure reports "bookcoverBottomView".
     */
    @NonNull
    public final View bottomView;

    /**
     * Looked up as class_llayout; a failure reports "classLlayout", spelled as in the id.
     */
    @NonNull
    public final LinearLayout classLayout;

    @NonNull
    public final DownProgressView downLoadingView;

    @NonNull
    public final TextView dubProgressTv;

    @NonNull
    public final TextView dubTimeTv;

    /**
     * Typed as the commonlib EmptyLayout, so the view at error_layout must be that class or a
     * subclass.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout iconLayout;

    /**
     * Looked up as bookcover_left_view, reported as "bookcoverLeftView" when absent.
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final ImageView nodataImg;

    @NonNull
    public final RelativeLayout nodataLayout;

    @NonNull
    public final TextView picNameTv;

    @NonNull
    public final TextView playTimeTv;

    @NonNull
    public final ImageView purevioceImg;

    /**
     * A plain RecyclerView, unlike recyclerView below, which must be an XRecyclerView.
     */
    @NonNull
    public final RecyclerView rakingTypeRv;

    @NonNull
    public final ImageView recordImg;

    /**
     * Looked up under the id recyclerview, so a failure reports "recyclerview" in lower case.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleBarLayout;

    /**
     * Parameter order is not field order: leftView follows bottomView here, ahead of classLayout.
     * bind passes arguments in this parameter order, and most types repeat, so the compiler cannot
     * catch a swap.
     */
    private RecordPicbookMessageHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView attentionTv, @NonNull ImageView bookImg, @NonNull RelativeLayout bookImgLayout, @NonNull View bottomView, @NonNull View leftView, @NonNull LinearLayout classLayout, @NonNull DownProgressView downLoadingView, @NonNull TextView dubProgressTv, @NonNull TextView dubTimeTv, @NonNull EmptyLayout errorLayout, @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout iconLayout, @NonNull ImageView nodataImg, @NonNull RelativeLayout nodataLayout, @NonNull TextView picNameTv, @NonNull TextView playTimeTv, @NonNull ImageView purevioceImg, @NonNull RecyclerView rakingTypeRv, @NonNull ImageView recordImg, @NonNull XRecyclerView recyclerView, @NonNull LinearLayout titleBarLayout) {
        this.rootLayout = rootLayout;
        this.attentionTv = attentionTv;
        this.bookImg = bookImg;
        this.bookImgLayout = bookImgLayout;
        this.bottomView = bottomView;
        this.classLayout = classLayout;
        this.downLoadingView = downLoadingView;
        this.dubProgressTv = dubProgressTv;
        this.dubTimeTv = dubTimeTv;
        this.errorLayout = errorLayout;
        this.headerLayout = headerLayout;
        this.iconLayout = iconLayout;
        this.leftView = leftView;
        this.nodataImg = nodataImg;
        this.nodataLayout = nodataLayout;
        this.picNameTv = picNameTv;
        this.playTimeTv = playTimeTv;
        this.purevioceImg = purevioceImg;
        this.rakingTypeRv = rakingTypeRv;
        this.recordImg = recordImg;
        this.recyclerView = recyclerView;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordPicbookMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPicbookMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attachment is an explicit
        // addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.record_picbook_message_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordPicbookMessageHeaderBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view currently being looked up
        String missingId;
        // Each name is set before its lookup, so a null result breaks out with missingId naming
        // exactly that view. For example, with no nodata_img the first twelve lookups succeed and
        // the message ends in "nodataImg".
        missing: {
            missingId = "attentionTv";
            TextView attentionTv = rootView.findViewById(R.id.attention_tv);
            if (attentionTv == null) {
                break missing;
            }

            missingId = "bookImg";
            ImageView bookImg = rootView.findViewById(R.id.book_img);
            if (bookImg == null) {
                break missing;
            }

            missingId = "bookImgLayout";
            RelativeLayout bookImgLayout = rootView.findViewById(R.id.book_img_layout);
            if (bookImgLayout == null) {
                break missing;
            }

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

            missingId = "classLlayout";
            LinearLayout classLayout = rootView.findViewById(R.id.class_llayout);
            if (classLayout == null) {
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

            missingId = "dubTimeTv";
            TextView dubTimeTv = rootView.findViewById(R.id.dub_time_tv);
            if (dubTimeTv == null) {
                break missing;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missing;
            }

            missingId = "headerLayout";
            RelativeLayout headerLayout = rootView.findViewById(R.id.header_layout);
            if (headerLayout == null) {
                break missing;
            }

            missingId = "iconLayout";
            RelativeLayout iconLayout = rootView.findViewById(R.id.icon_layout);
            if (iconLayout == null) {
                break missing;
            }

            missingId = "nodataImg";
            ImageView nodataImg = rootView.findViewById(R.id.nodata_img);
            if (nodataImg == null) {
                break missing;
            }

            missingId = "nodataLayout";
            RelativeLayout nodataLayout = rootView.findViewById(R.id.nodata_layout);
            if (nodataLayout == null) {
                break missing;
            }

            missingId = "picNameTv";
            TextView picNameTv = rootView.findViewById(R.id.pic_name_tv);
            if (picNameTv == null) {
                break missing;
            }

            missingId = "playTimeTv";
            TextView playTimeTv = rootView.findViewById(R.id.play_time_tv);
            if (playTimeTv == null) {
                break missing;
            }

            missingId = "purevioceImg";
            ImageView purevioceImg = rootView.findViewById(R.id.purevioce_img);
            if (purevioceImg == null) {
                break missing;
            }

            missingId = "rakingTypeRv";
            RecyclerView rakingTypeRv = rootView.findViewById(R.id.raking_type_rv);
            if (rakingTypeRv == null) {
                break missing;
            }

            missingId = "recordImg";
            ImageView recordImg = rootView.findViewById(R.id.record_img);
            if (recordImg == null) {
                break missing;
            }

            missingId = "recyclerview";
            // findViewById is generic, so the assignment casts. A view of the wrong class under
            // this id fails here with ClassCastException instead of taking the null path.
            XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missing;
            }

            // The root must be a RelativeLayout for this cast. The twenty-one children then go in
            // the constructor's parameter order.
            return new RecordPicbookMessageHeaderBinding((RelativeLayout) rootView, attentionTv,
                    bookImg, bookImgLayout, bottomView, leftView, classLayout, downLoadingView,
                    dubProgressTv, dubTimeTv, errorLayout, headerLayout, iconLayout, nodataImg,
                    nodataLayout, picNameTv, playTimeTv, purevioceImg, rakingTypeRv, recordImg,
                    recyclerView, titleBarLayout);
        }
        // Only a break reaches this line, and missingId then holds the name set just before the
        // failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
