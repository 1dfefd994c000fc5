/*
 * Wraps the inflated read-word screen, a DrawerLayout, and hands out typed references to its
 * thirteen child views so callers avoid repeated findViewById calls. Either inflate overload
 * builds the layout and passes its root to bind, which looks up each child by resource id in a
 * fixed order and stops at the first one missing. The views are found once and held in final
 * fields, so later changes to the view tree are not reflected here. A layout that lacks any listed
 * id, or whose root is not a DrawerLayout, fails at bind time rather than when a field is first
 * used.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.widget.EmptyLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Built only through bind, since the constructor is private; every field is set exactly once from
 * the views bind found.
 */
public final class ActivityReadWordBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, typed as DrawerLayout so callers can reach drawer
     * methods without a cast.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final View middleView;

    @NonNull
    public final RelativeLayout playLeftLayout;

    @NonNull
    public final TextView playLeftTv;

    @NonNull
    public final GifImageView playRightImv;

    @NonNull
    public final RelativeLayout playRightLayout;

    @NonNull
    public final TextView playRightTv;

    @NonNull
    public final GifImageView playWorldImv;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final RecordView tapeView;

    @NonNull
    public final ThreeStarView threeStarView;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Takes views already checked for null by bind, so it performs no checks of its own.
     */
    private ActivityReadWordBinding(@NonNull DrawerLayout rootView, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull EmptyLayout errorLayout, @NonNull View middleView,
            @NonNull RelativeLayout playLeftLayout, @NonNull TextView playLeftTv,
            @NonNull GifImageView playRightImv, @NonNull RelativeLayout playRightLayout,
            @NonNull TextView playRightTv, @NonNull GifImageView playWorldImv,
            @NonNull RelativeLayout rlayout, @NonNull RecordView tapeView,
            @NonNull ThreeStarView threeStarView, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.errorLayout = errorLayout;
        this.middleView = middleView;
        this.playLeftLayout = playLeftLayout;
        this.playLeftTv = playLeftTv;
        this.playRightImv = playRightImv;
        this.playRightLayout = playRightLayout;
        this.playRightTv = playRightTv;
        this.playWorldImv = playWorldImv;
        this.rlayout = rlayout;
        this.tapeView = tapeView;
        this.threeStarView = threeStarView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same DrawerLayout that bind received; for the inflate overloads this is the
     * layout root.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityReadWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityReadWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, then adds the view by hand below, so root is
        // the layout's own root rather than the parent returned by a combined inflate-and-attach.
        View root = inflater.inflate(R.layout.blactivity_read_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Searches the whole subtree of rootView, so a matching id nested anywhere below it is
     * accepted, not only a direct child.
     */
    @NonNull
    public static ActivityReadWordBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that view is missing.
        String missingId;
        // Each failed lookup breaks out of this labelled block, skipping construction and reaching
        // the throw with the name of the first missing view; for example, if only error_layout is
        // absent, missingId is still "errorLayout" when control leaves the block.
        missingId: {
            missingId = "coordinatorLayout";
            CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
            if (coordinatorLayout == null) {
                break missingId;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "middleView";
            View middleView = rootView.findViewById(R.id.middle_view);
            if (middleView == null) {
                break missingId;
            }

            missingId = "playLeftLayout";
            RelativeLayout playLeftLayout = rootView.findViewById(R.id.play_left_layout);
            if (playLeftLayout == null) {
                break missingId;
            }

            missingId = "playLeftTv";
            TextView playLeftTv = rootView.findViewById(R.id.play_left_tv);
            if (playLeftTv == null) {
                break missingId;
            }

            missingId = "playRightImv";
            GifImageView playRightImv = rootView.findViewById(R.id.play_right_imv);
            if (playRightImv == null) {
                break missingId;
            }

            missingId = "playRightLayout";
            RelativeLayout playRightLayout = rootView.findViewById(R.id.play_right_layout);
            if (playRightLayout == null) {
                break missingId;
            }

            missingId = "playRightTv";
            TextView playRightTv = rootView.findViewById(R.id.play_right_tv);
            if (playRightTv == null) {
                break missingId;
            }

            missingId = "playWorldImv";
            GifImageView playWorldImv = rootView.findViewById(R.id.play_world_imv);
            if (playWorldImv == null) {
                break missingId;
            }

            missingId = "rlayout";
            RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
            if (rlayout == null) {
                break missingId;
            }

            missingId = "tapeView";
            RecordView tapeView = rootView.findViewById(R.id.tape_view);
            if (tapeView == null) {
                break missingId;
            }

            missingId = "threeStarView";
            ThreeStarView threeStarView = rootView.findViewById(R.id.three_star_view);
            if (threeStarView == null) {
                break missingId;
            }

            // The reported name is "viewpager", written after the resource id rather than the
            // field name viewPager, so an error message names it in lower case.
            missingId = "viewpager";
            NoScrollViewPager viewPager = rootView.findViewById(R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only once all thirteen lookups succeed; the cast throws ClassCastException
            // if rootView is not a DrawerLayout.
            return new ActivityReadWordBinding((DrawerLayout) rootView, coordinatorLayout, errorLayout,
                    middleView, playLeftLayout, playLeftTv, playRightImv, playRightLayout, playRightTv,
                    playWorldImv, rlayout, tapeView, threeStarView, viewPager);
        }
        // Continuing the example above, the message reads "Missing required view with ID:
        // errorLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
