/*
 * Binds the image-pager screen layout: it inflates the layout or wraps an existing root, then
 * looks up ten required child views by id. bind is the single place where lookup happens, and both
 * inflate overloads end in it. bind fails with a NullPointerException naming the first view it
 * cannot find, and it casts the root to RelativeLayout. The resulting object only holds final
 * references. It sets no listeners and no content, so callers configure the views themselves.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;

public final class ImagePagerBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView collectionImg;
    @androidx.annotation.NonNull
    public final LinearLayout guideGroup;
    @androidx.annotation.NonNull
    public final TextView imageTitleTv;
    @androidx.annotation.NonNull
    public final ImageView leftBack;
    @androidx.annotation.NonNull
    public final ViewPager pager;
    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;
    @androidx.annotation.NonNull
    public final View seatView;
    @androidx.annotation.NonNull
    public final ViewAnimator switcherTitle;
    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout titleBarWrapper;
    /**
     * The inflated or supplied root, exposed through getRoot as a RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * titleBarWrapper comes before titleBarLayout in this parameter list, the reverse of the field
     * order. bind passes its arguments in this same order.
     */
    private ImagePagerBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView   collectionImg, @androidx.annotation.NonNull LinearLayout   guideGroup, @androidx.annotation.NonNull TextView   imageTitleTv, @androidx.annotation.NonNull ImageView   leftBack, @androidx.annotation.NonNull ViewPager   pager, @androidx.annotation.NonNull RelativeLayout   rlayout, @androidx.annotation.NonNull View   seatView, @androidx.annotation.NonNull ViewAnimator   switcherTitle, @androidx.annotation.NonNull RelativeLayout   titleBarWrapper, @androidx.annotation.NonNull LinearLayout   titleBarLayout) {
        this.root = rootView;
        this.collectionImg = collectionImg;
        this.guideGroup = guideGroup;
        this.imageTitleTv = imageTitleTv;
        this.leftBack = leftBack;
        this.pager = pager;
        this.rlayout = rlayout;
        this.seatView = seatView;
        this.switcherTitle = switcherTitle;
        this.titleBarLayout = titleBarLayout;
        this.titleBarWrapper = titleBarWrapper;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ImagePagerBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return ImagePagerBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImagePagerBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater, @androidx.annotation.Nullable ViewGroup   parent, boolean   attachToParent) {
        // Always inflates detached so that the parent only supplies layout params. When
        // attachToParent is true the view is added afterwards, and a null parent then throws a
        // NullPointerException at addView.
        View view = inflater.inflate(R.layout.activity_imagepager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImagePagerBinding.bind(view);
    }

    @androidx.annotation.NonNull
    public static ImagePagerBinding bind(@androidx.annotation.NonNull View   rootView) {
       // Each required view is looked up in turn; the first missing one leaves the block with its name.
       String missingId;
       missingId: {
         ImageView collectionImg = rootView.findViewById(R.id.collection_img);
         if (collectionImg == null) {
            missingId = "collectionImg";
            break missingId;
         }
         LinearLayout guideGroup = rootView.findViewById(R.id.guideGroup);
         if (guideGroup == null) {
            missingId = "guideGroup";
            break missingId;
         }
         TextView imageTitleTv = rootView.findViewById(R.id.image_title_tv);
         if (imageTitleTv == null) {
            missingId = "imageTitleTv";
            break missingId;
         }
         ImageView leftBack = rootView.findViewById(R.id.left_back);
         if (leftBack == null) {
            missingId = "leftBack";
            break missingId;
         }
         ViewPager pager = rootView.findViewById(R.id.pager);
         if (pager == null) {
            missingId = "pager";
            break missingId;
         }
         RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
         if (rlayout == null) {
            missingId = "rlayout";
            break missingId;
         }
         View seatView = rootView.findViewById(R.id.seat_view);
         if (seatView == null) {
            missingId = "seatView";
            break missingId;
         }
         ViewAnimator switcherTitle = rootView.findViewById(R.id.switcher_title);
         if (switcherTitle == null) {
            missingId = "switcherTitle";
            break missingId;
         }
         // titleBarWrapper is found by R.id.titile_bar_layout, a different id from
         // R.id.title_bar_layout used for titleBarLayout below. The error text uses the id-derived
         // name titileBarLayout.
         RelativeLayout titleBarWrapper = rootView.findViewById(R.id.titile_bar_layout);
         if (titleBarWrapper == null) {
            missingId = "titileBarLayout";
            break missingId;
         }
         LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
         if (titleBarLayout == null) {
            missingId = "titleBarLayout";
            break missingId;
         }
          // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
          // every child was found.
          return new ImagePagerBinding((RelativeLayout) rootView, collectionImg, guideGroup, imageTitleTv, leftBack, pager, rlayout, seatView, switcherTitle, titleBarWrapper, titleBarLayout);
       }
       // Reached only through a break, so missingId is always set here. For example, a layout
       // lacking R.id.pager fails with the message ending in pager, and the later views are never
       // looked up.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
