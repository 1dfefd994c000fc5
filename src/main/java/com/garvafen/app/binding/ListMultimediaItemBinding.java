/*
 * Binds the layout list_multimedia_item, whose root is a RelativeLayout, to twenty-two typed
 * children: three buttons, four text views of which three are numbered tag views, two
 * EllipsizingTextView fields, two image views, an OvalImageView, four nested RelativeLayouts, four
 * plain views, a SwipeMenuView and a DownProgressView. Both inflate overloads inflate the layout
 * and pass its root to bind, which resolves the children one at a time in field order and builds
 * the binding only when every one is found, otherwise throwing with the first missing name. The
 * fields are final public references, so code using the binding reads them directly and cannot
 * swap them.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.EllipsizingTextView;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.garvafen.commonlib.widget.DownProgressView;

public final class ListMultimediaItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; its RelativeLayout type depends on the cast at the end of bind.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, like divideLine, imageFrame and seatView, so only View members are
     * available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View bottomSeatView;

    /**
     * The three buttons are separate views under ids btnDelete, btnTop and btnUnRead, which use
     * the same spelling as the fields.
     */
    @androidx.annotation.NonNull
    public final Button btnDelete;

    @androidx.annotation.NonNull
    public final Button btnTop;

    @androidx.annotation.NonNull
    public final Button btnUnRead;

    @androidx.annotation.NonNull
    public final EllipsizingTextView dirNameTv;

    @androidx.annotation.NonNull
    public final View divideLine;

    @androidx.annotation.NonNull
    public final DownProgressView downLoadingView;

    @androidx.annotation.NonNull
    public final TextView formatTv;

    @androidx.annotation.NonNull
    public final RelativeLayout headLayout;

    @androidx.annotation.NonNull
    public final View imageFrame;

    @androidx.annotation.NonNull
    public final ImageView imgPhoto;

    @androidx.annotation.NonNull
    public final OvalImageView imvPhoto;

    @androidx.annotation.NonNull
    public final EllipsizingTextView itemNameTv;

    @androidx.annotation.NonNull
    public final SwipeMenuView layout;

    @androidx.annotation.NonNull
    public final RelativeLayout mainLayout;

    @androidx.annotation.NonNull
    public final View seatView;

    @androidx.annotation.NonNull
    public final RelativeLayout swipeContent;

    /**
     * tagTv0, tagTv1 and tagTv2 come from ids tag_tv_0 to tag_tv_2 and are kept as three separate
     * fields rather than an array, so code addressing them by index must map the index to a field
     * itself.
     */
    @androidx.annotation.NonNull
    public final TextView tagTv0;

    @androidx.annotation.NonNull
    public final TextView tagTv1;

    @androidx.annotation.NonNull
    public final TextView tagTv2;

    /**
     * The field keeps the spelling visiorLockImg from its id visior_lock_img, while the layout
     * beside it is visitorLockLayout; the lookups use each name as written.
     */
    @androidx.annotation.NonNull
    public final ImageView visiorLockImg;

    @androidx.annotation.NonNull
    public final RelativeLayout visitorLockLayout;

    /**
     * Private and reached only from bind, which has checked all twenty-two views; the arguments
     * line up with the fields in declaration order.
     */
    private ListMultimediaItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull View bottomSeatView, @androidx.annotation.NonNull Button btnDelete,
            @androidx.annotation.NonNull Button btnTop, @androidx.annotation.NonNull Button btnUnRead,
            @androidx.annotation.NonNull EllipsizingTextView dirNameTv, @androidx.annotation.NonNull View divideLine,
            @androidx.annotation.NonNull DownProgressView downLoadingView, @androidx.annotation.NonNull TextView formatTv,
            @androidx.annotation.NonNull RelativeLayout headLayout,
            @androidx.annotation.NonNull View imageFrame, @androidx.annotation.NonNull ImageView imgPhoto,
            @androidx.annotation.NonNull OvalImageView imvPhoto,
            @androidx.annotation.NonNull EllipsizingTextView itemNameTv,
            @androidx.annotation.NonNull SwipeMenuView layout,
            @androidx.annotation.NonNull RelativeLayout mainLayout, @androidx.annotation.NonNull View seatView,
            @androidx.annotation.NonNull RelativeLayout swipeContent, @androidx.annotation.NonNull TextView tagTv0,
            @androidx.annotation.NonNull TextView tagTv1, @androidx.annotation.NonNull TextView tagTv2,
            @androidx.annotation.NonNull ImageView visiorLockImg,
            @androidx.annotation.NonNull RelativeLayout visitorLockLayout) {
        this.rootView = rootView;
        this.bottomSeatView = bottomSeatView;
        this.btnDelete = btnDelete;
        this.btnTop = btnTop;
        this.btnUnRead = btnUnRead;
        this.dirNameTv = dirNameTv;
        this.divideLine = divideLine;
        this.downLoadingView = downLoadingView;
        this.formatTv = formatTv;
        this.headLayout = headLayout;
        this.imageFrame = imageFrame;
        this.imgPhoto = imgPhoto;
        this.imvPhoto = imvPhoto;
        this.itemNameTv = itemNameTv;
        this.layout = layout;
        this.mainLayout = mainLayout;
        this.seatView = seatView;
        this.swipeContent = swipeContent;
        this.tagTv0 = tagTv0;
        this.tagTv1 = tagTv1;
        this.tagTv2 = tagTv2;
        this.visiorLockImg = visiorLockImg;
        this.visitorLockLayout = visitorLockLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListMultimediaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout parameters for the root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ListMultimediaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater: with attachToRoot true it would return the
        // parent, and bind needs the inflated root, so the root is added by hand below.
        View root = inflater.inflate(R.layout.list_multimedia_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, before any
        // lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ListMultimediaItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the block with its name.
        String missingId;
        // With twenty-two checks in field order, a failing tree reports the earliest absent view;
        // if tag_tv_1 and visitor_lock_layout are both missing, the message names tagTv1 and the
        // later lookups never run.
        missingId: {
            missingId = "bottomSeatView";
            View bottomSeatView = rootView.findViewById(R.id.bottom_seat_view);
            if (bottomSeatView == null) {
                break missingId;
            }

            missingId = "btnDelete";
            // The variable type fixes the type findViewById returns, so a non-Button view under
            // btnDelete fails with ClassCastException at this line, not with the
            // NullPointerException at the end.
            Button btnDelete = rootView.findViewById(R.id.btnDelete);
            if (btnDelete == null) {
                break missingId;
            }

            missingId = "btnTop";
            Button btnTop = rootView.findViewById(R.id.btnTop);
            if (btnTop == null) {
                break missingId;
            }

            missingId = "btnUnRead";
            Button btnUnRead = rootView.findViewById(R.id.btnUnRead);
            if (btnUnRead == null) {
                break missingId;
            }

            missingId = "dirNameTv";
            EllipsizingTextView dirNameTv = rootView.findViewById(R.id.dir_name_tv);
            if (dirNameTv == null) {
                break missingId;
            }

            missingId = "divideLine";
            View divideLine = rootView.findViewById(R.id.divide_line);
            if (divideLine == null) {
                break missingId;
            }

            missingId = "downLoadingView";
            // An item layout lacking down_loading_view fails here, after the six earlier lookups
            // succeeded.
            DownProgressView downLoadingView = rootView.findViewById(R.id.down_loading_view);
            if (downLoadingView == null) {
                break missingId;
            }

            missingId = "formatTv";
            TextView formatTv = rootView.findViewById(R.id.format_tv);
            if (formatTv == null) {
                break missingId;
            }

            missingId = "headLayout";
            RelativeLayout headLayout = rootView.findViewById(R.id.head_layout);
            if (headLayout == null) {
                break missingId;
            }

            missingId = "imageFrame";
            View imageFrame = rootView.findViewById(R.id.image_frame);
            if (imageFrame == null) {
                break missingId;
            }

            missingId = "imgPhoto";
            ImageView imgPhoto = rootView.findViewById(R.id.img_photo);
            if (imgPhoto == null) {
                break missingId;
            }

            missingId = "imvPhoto";
            OvalImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
            if (imvPhoto == null) {
                break missingId;
            }

            missingId = "itemNameTv";
            EllipsizingTextView itemNameTv = rootView.findViewById(R.id.item_name_tv);
            if (itemNameTv == null) {
                break missingId;
            }

            missingId = "layout";
            // Looked up under the id layout; the string recorded is the field name, as for every
            // step in this method.
            SwipeMenuView layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            missingId = "mainLayout";
            RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
            if (mainLayout == null) {
                break missingId;
            }

            missingId = "seatView";
            View seatView = rootView.findViewById(R.id.seat_view);
            if (seatView == null) {
                break missingId;
            }

            missingId = "swipeContent";
            RelativeLayout swipeContent = rootView.findViewById(R.id.swipe_content);
            if (swipeContent == null) {
                break missingId;
            }

            missingId = "tagTv0";
            // Each tag view is required on its own; a layout with only tag_tv_0 and tag_tv_1
            // passes those two steps and then fails at tagTv2.
            TextView tagTv0 = rootView.findViewById(R.id.tag_tv_0);
            if (tagTv0 == null) {
                break missingId;
            }

            missingId = "tagTv1";
            TextView tagTv1 = rootView.findViewById(R.id.tag_tv_1);
            if (tagTv1 == null) {
                break missingId;
            }

            missingId = "tagTv2";
            TextView tagTv2 = rootView.findViewById(R.id.tag_tv_2);
            if (tagTv2 == null) {
                break missingId;
            }

            missingId = "visiorLockImg";
            ImageView visiorLockImg = rootView.findViewById(R.id.visior_lock_img);
            if (visiorLockImg == null) {
                break missingId;
            }

            missingId = "visitorLockLayout";
            RelativeLayout visitorLockLayout = rootView.findViewById(R.id.visitor_lock_layout);
            if (visitorLockLayout == null) {
                break missingId;
            }

            // Reached only once all twenty-two references are non-null; the cast requires the root
            // given to bind to be a RelativeLayout and throws ClassCastException otherwise.
            return new ListMultimediaItemBinding((RelativeLayout) rootView, bottomSeatView,
                    btnDelete, btnTop, btnUnRead, dirNameTv, divideLine, downLoadingView, formatTv,
                    headLayout, imageFrame, imgPhoto, imvPhoto, itemNameTv, layout, mainLayout,
                    seatView, swipeContent, tagTv0, tagTv1, tagTv2, visiorLockImg, visitorLockLayout);
        }
        // Only a break lands here, so missingId carries the name set just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
