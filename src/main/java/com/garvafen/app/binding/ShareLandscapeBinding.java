/*
 * Holds direct references to the views of the share_landscope_layout resource, so callers can
 * reach them without doing their own lookups. Either inflate overload creates the view tree and
 * passes it to bind. bind finds each required child by ID in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Once built, the binding never
 * changes: every field is final and is set once in the private constructor, which only bind calls.
 * getRoot returns the ConstraintLayout the tree was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * A view binding class for the layout {@code R.layout.share_landscope_layout}.
 */
public final class ShareLandscapeBinding implements ViewBinding {
    /**
     * This is the top of the bound tree. bind casts its input to ConstraintLayout to fill this
     * field, so a root of another type fails with ClassCastException, and only after all child
     * lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The beileshare, circle, link, qq, sina, space and wx names each come as an ImageView, a
     * RelativeLayout and a TextView field, each found by its own ID. This class attaches no
     * listeners or content to any of them.
     */
    @NonNull
    public final ImageView beileshareImg;

    @NonNull
    public final RelativeLayout beileshareLayout;

    @NonNull
    public final TextView beileshareTv;

    /**
     * Declared as a plain View, so whatever widget carries bg_view is accepted without a cast
     * failure; dividerLine below is held the same way.
     */
    @NonNull
    public final View bgView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final ImageView circleImg;

    @NonNull
    public final RelativeLayout circleLayout;

    @NonNull
    public final TextView circleTv;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layoutLast;

    @NonNull
    public final ImageView linkImg;

    @NonNull
    public final RelativeLayout linkLayout;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final ImageView qqImg;

    @NonNull
    public final RelativeLayout qqLayout;

    @NonNull
    public final TextView qqTv;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final ImageView sinaImg;

    @NonNull
    public final RelativeLayout sinaLayout;

    @NonNull
    public final TextView sinaTv;

    @NonNull
    public final ImageView spaceImg;

    @NonNull
    public final RelativeLayout spaceLayout;

    @NonNull
    public final TextView spaceTv;

    @NonNull
    public final ImageView wxImg;

    @NonNull
    public final RelativeLayout wxLayout;

    @NonNull
    public final TextView wxTv;

    /**
     * Stores views that bind has already found and checks none of them, so the non-null promise on
     * each field rests on bind rejecting every null lookup first. The 29 arguments are positional
     * and must match the order of the call in bind, since many share a type and a swap would still
     * compile.
     */
    private ShareLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView beileshareImg, @NonNull RelativeLayout beileshareLayout,
            @NonNull TextView beileshareTv, @NonNull View bgView,
            @NonNull TextView cancelTv, @NonNull ImageView circleImg,
            @NonNull RelativeLayout circleLayout, @NonNull TextView circleTv,
            @NonNull View dividerLine, @NonNull LinearLayout layout1,
            @NonNull LinearLayout layoutLast, @NonNull ImageView linkImg,
            @NonNull RelativeLayout linkLayout, @NonNull TextView linkTv,
            @NonNull ImageView qqImg, @NonNull RelativeLayout qqLayout,
            @NonNull TextView qqTv, @NonNull RelativeLayout shareLayout,
            @NonNull TextView shareTitle, @NonNull ImageView sinaImg,
            @NonNull RelativeLayout sinaLayout, @NonNull TextView sinaTv,
            @NonNull ImageView spaceImg, @NonNull RelativeLayout spaceLayout,
            @NonNull TextView spaceTv, @NonNull ImageView wxImg,
            @NonNull RelativeLayout wxLayout, @NonNull TextView wxTv) {
        this.rootView = rootView;
        this.beileshareImg = beileshareImg;
        this.beileshareLayout = beileshareLayout;
        this.beileshareTv = beileshareTv;
        this.bgView = bgView;
        this.cancelTv = cancelTv;
        this.circleImg = circleImg;
        this.circleLayout = circleLayout;
        this.circleTv = circleTv;
        this.dividerLine = dividerLine;
        this.layout1 = layout1;
        this.layoutLast = layoutLast;
        this.linkImg = linkImg;
        this.linkLayout = linkLayout;
        this.linkTv = linkTv;
        this.qqImg = qqImg;
        this.qqLayout = qqLayout;
        this.qqTv = qqTv;
        this.shareLayout = shareLayout;
        this.shareTitle = shareTitle;
        this.sinaImg = sinaImg;
        this.sinaLayout = sinaLayout;
        this.sinaTv = sinaTv;
        this.spaceImg = spaceImg;
        this.spaceLayout = spaceLayout;
        this.spaceTv = spaceTv;
        this.wxImg = wxImg;
        this.wxLayout = wxLayout;
        this.wxTv = wxTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance bind received, typed as ConstraintLayout through the covariant
        // override of ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static ShareLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container, and the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching turns the root's layout attributes into
        // LayoutParams of parent's type. Attaching separately below keeps the return value the
        // layout's own root; passing true here would return parent, which bind would then try to
        // cast.
        View root = inflater.inflate(R.layout.share_landscope_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the root of a tree with this layout's IDs. Binding the same tree
     * twice gives two bindings over the same view objects.
     */
    @NonNull
    public static ShareLandscapeBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it looks for, so a missing one can be reported
        String missingId;
        missingId: {
            missingId = "beileshareImg";
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to the declared type at this assignment. A view of another class under this ID
            // therefore throws ClassCastException rather than being reported as missing.
            ImageView beileshareImg = rootView.findViewById(R.id.beileshare_img);
            if (beileshareImg == null) {
                // break leaves the labeled block, skipping every later lookup and the return, and
                // lands on the throw with missingId still naming this view.
                break missingId;
            }

            missingId = "beileshareLayout";
            RelativeLayout beileshareLayout = rootView.findViewById(R.id.beileshare_layout);
            if (beileshareLayout == null) {
                break missingId;
            }

            missingId = "beileshareTv";
            TextView beileshareTv = rootView.findViewById(R.id.beileshare_tv);
            if (beileshareTv == null) {
                break missingId;
            }

            missingId = "bgView";
            View bgView = rootView.findViewById(R.id.bg_view);
            if (bgView == null) {
                break missingId;
            }

            missingId = "cancelTv";
            TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
            if (cancelTv == null) {
                break missingId;
            }

            missingId = "circleImg";
            ImageView circleImg = rootView.findViewById(R.id.circle_img);
            if (circleImg == null) {
                break missingId;
            }

            missingId = "circleLayout";
            RelativeLayout circleLayout = rootView.findViewById(R.id.circle_layout);
            if (circleLayout == null) {
                break missingId;
            }

            missingId = "circleTv";
            TextView circleTv = rootView.findViewById(R.id.circle_tv);
            if (circleTv == null) {
                break missingId;
            }

            missingId = "dividerLine";
            View dividerLine = rootView.findViewById(R.id.divider_line);
            if (dividerLine == null) {
                break missingId;
            }

            missingId = "layout1";
            LinearLayout layout1 = rootView.findViewById(R.id.layout1);
            if (layout1 == null) {
                break missingId;
            }

            missingId = "layoutLast";
            LinearLayout layoutLast = rootView.findViewById(R.id.layout_last);
            if (layoutLast == null) {
                break missingId;
            }

            missingId = "linkImg";
            ImageView linkImg = rootView.findViewById(R.id.link_img);
            if (linkImg == null) {
                break missingId;
            }

            missingId = "linkLayout";
            RelativeLayout linkLayout = rootView.findViewById(R.id.link_layout);
            if (linkLayout == null) {
                break missingId;
            }

            missingId = "linkTv";
            TextView linkTv = rootView.findViewById(R.id.link_tv);
            if (linkTv == null) {
                break missingId;
            }

            missingId = "qqImg";
            ImageView qqImg = rootView.findViewById(R.id.qq_img);
            if (qqImg == null) {
                break missingId;
            }

            missingId = "qqLayout";
            RelativeLayout qqLayout = rootView.findViewById(R.id.qq_layout);
            if (qqLayout == null) {
                break missingId;
            }

            missingId = "qqTv";
            TextView qqTv = rootView.findViewById(R.id.qq_tv);
            if (qqTv == null) {
                break missingId;
            }

            missingId = "shareLayout";
            RelativeLayout shareLayout = rootView.findViewById(R.id.share_layout);
            if (shareLayout == null) {
                break missingId;
            }

            missingId = "shareTitle";
            TextView shareTitle = rootView.findViewById(R.id.share_title);
            if (shareTitle == null) {
                break missingId;
            }

            missingId = "sinaImg";
            ImageView sinaImg = rootView.findViewById(R.id.sina_img);
            if (sinaImg == null) {
                break missingId;
            }

            missingId = "sinaLayout";
            RelativeLayout sinaLayout = rootView.findViewById(R.id.sina_layout);
            if (sinaLayout == null) {
                break missingId;
            }

            missingId = "sinaTv";
            TextView sinaTv = rootView.findViewById(R.id.sina_tv);
            if (sinaTv == null) {
                break missingId;
            }

            missingId = "spaceImg";
            ImageView spaceImg = rootView.findViewById(R.id.space_img);
            if (spaceImg == null) {
                break missingId;
            }

            missingId = "spaceLayout";
            RelativeLayout spaceLayout = rootView.findViewById(R.id.space_layout);
            if (spaceLayout == null) {
                break missingId;
            }

            missingId = "spaceTv";
            TextView spaceTv = rootView.findViewById(R.id.space_tv);
            if (spaceTv == null) {
                break missingId;
            }

            missingId = "wxImg";
            ImageView wxImg = rootView.findViewById(R.id.wx_img);
            if (wxImg == null) {
                break missingId;
            }

            missingId = "wxLayout";
            RelativeLayout wxLayout = rootView.findViewById(R.id.wx_layout);
            if (wxLayout == null) {
                break missingId;
            }

            missingId = "wxTv";
            TextView wxTv = rootView.findViewById(R.id.wx_tv);
            if (wxTv == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned non-null; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new ShareLandscapeBinding((ConstraintLayout) rootView, beileshareImg,
                    beileshareLayout, beileshareTv, bgView, cancelTv, circleImg, circleLayout,
                    circleTv, dividerLine, layout1, layoutLast, linkImg, linkLayout, linkTv, qqImg,
                    qqLayout, qqTv, shareLayout, shareTitle, sinaImg, sinaLayout, sinaTv, spaceImg,
                    spaceLayout, spaceTv, wxImg, wxLayout, wxTv);
        }
        // Reached only through a break. For example, if every view up to qqLayout is found but
        // qq_tv is absent, the message ends with qqTv and the views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
