/*
 * Holds an inflated mines_title_layout, a RelativeLayout root, with references to twenty-four
 * descendant views. These include an XRecyclerView list and an EmptyLayout from the commonlib
 * widget package. Instances come only from inflate or bind. inflate creates the view tree and
 * passes its root to bind, which resolves each view by ID in declaration order. bind then either
 * constructs the holder or throws, naming the first view not found. Fields never change after
 * construction, and getRoot returns the view bind was given.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the root through
 * getRoot.
 */
public final class MinesTitleLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView garvafenMallTv;

    /**
     * Typed as EmptyLayout, so if the layout puts another view class under error_layout, bind
     * throws ClassCastException at that lookup.
     */
    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    /**
     * Although their names end in Rl, these two fields are declared LinearLayout, and bind assigns
     * the lookups to that type.
     */
    @androidx.annotation.NonNull
    public final LinearLayout levMedalRl;

    @androidx.annotation.NonNull
    public final LinearLayout levMedalTextRl;

    /**
     * The One, Two and Three rows each pair a RelativeLayout with a TextView. Fields and
     * constructor parameters list them alphabetically as One, Three, Two, so match arguments by
     * name.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout levOneRl;

    @androidx.annotation.NonNull
    public final TextView levOneTv;

    @androidx.annotation.NonNull
    public final RelativeLayout levThreeRl;

    @androidx.annotation.NonNull
    public final TextView levThreeTv;

    @androidx.annotation.NonNull
    public final RelativeLayout levTwoRl;

    @androidx.annotation.NonNull
    public final TextView levTwoTv;

    @androidx.annotation.NonNull
    public final RelativeLayout listLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout listRl;

    @androidx.annotation.NonNull
    public final TextView medalNumTv;

    @androidx.annotation.NonNull
    public final ImageView moneyDetailImv;

    @androidx.annotation.NonNull
    public final ImageView moneyImg;

    @androidx.annotation.NonNull
    public final TextView moneyNumTv;

    @androidx.annotation.NonNull
    public final ImageView photoBgImg;

    @androidx.annotation.NonNull
    public final ImageView photoImg;

    /**
     * bind requires R.id.recyclerview to resolve to an XRecyclerView, not a plain RecyclerView.
     */
    @androidx.annotation.NonNull
    public final XRecyclerView recyclerview;

    @androidx.annotation.NonNull
    public final RelativeLayout titleBarLayout;

    @androidx.annotation.NonNull
    public final ImageView titleBgImg;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView titleNameTv;

    /**
     * Declared as plain View, so bind accepts any view type under R.id.view1.
     */
    @androidx.annotation.NonNull
    public final View view1;

    /**
     * Private, so only bind constructs instances, after every lookup has succeeded. Many
     * parameters share the RelativeLayout, TextView or ImageView type, so reordering them would
     * still compile but wire the wrong views.
     */
    private MinesTitleLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView garvafenMallTv, @androidx.annotation.NonNull EmptyLayout errorLayout,
            @androidx.annotation.NonNull LinearLayout levMedalRl,
            @androidx.annotation.NonNull LinearLayout levMedalTextRl,
            @androidx.annotation.NonNull RelativeLayout levOneRl, @androidx.annotation.NonNull TextView levOneTv,
            @androidx.annotation.NonNull RelativeLayout levThreeRl, @androidx.annotation.NonNull TextView levThreeTv,
            @androidx.annotation.NonNull RelativeLayout levTwoRl, @androidx.annotation.NonNull TextView levTwoTv,
            @androidx.annotation.NonNull RelativeLayout listLayout, @androidx.annotation.NonNull RelativeLayout listRl,
            @androidx.annotation.NonNull TextView medalNumTv, @androidx.annotation.NonNull ImageView moneyDetailImv,
            @androidx.annotation.NonNull ImageView moneyImg, @androidx.annotation.NonNull TextView moneyNumTv,
            @androidx.annotation.NonNull ImageView photoBgImg, @androidx.annotation.NonNull ImageView photoImg,
            @androidx.annotation.NonNull XRecyclerView recyclerview,
            @androidx.annotation.NonNull RelativeLayout titleBarLayout,
            @androidx.annotation.NonNull ImageView titleBgImg, @androidx.annotation.NonNull RelativeLayout titleLayout,
            @androidx.annotation.NonNull TextView titleNameTv, @androidx.annotation.NonNull View view1) {
        this.rootView = rootView;
        this.garvafenMallTv = garvafenMallTv;
        this.errorLayout = errorLayout;
        this.levMedalRl = levMedalRl;
        this.levMedalTextRl = levMedalTextRl;
        this.levOneRl = levOneRl;
        this.levOneTv = levOneTv;
        this.levThreeRl = levThreeRl;
        this.levThreeTv = levThreeTv;
        this.levTwoRl = levTwoRl;
        this.levTwoTv = levTwoTv;
        this.listLayout = listLayout;
        this.listRl = listRl;
        this.medalNumTv = medalNumTv;
        this.moneyDetailImv = moneyDetailImv;
        this.moneyImg = moneyImg;
        this.moneyNumTv = moneyNumTv;
        this.photoBgImg = photoBgImg;
        this.photoImg = photoImg;
        this.recyclerview = recyclerview;
        this.titleBarLayout = titleBarLayout;
        this.titleBgImg = titleBgImg;
        this.titleLayout = titleLayout;
        this.titleNameTv = titleNameTv;
        this.view1 = view1;
    }

    /**
     * Returns the root passed to bind, already cast to RelativeLayout.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds getRoot to a container
     * itself.
     */
    @androidx.annotation.NonNull
    public static MinesTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is required when attachToParent is true, since addView is called on it directly.
     */
    @androidx.annotation.NonNull
    public static MinesTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root; a non-null parent
        // still supplies that root's layout params.
        View root = inflater.inflate(R.layout.mines_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads lead here, so a layout missing any bound ID fails at inflate time.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout and that contains all twenty-four IDs,
     * whether or not it came from inflate.
     */
    @androidx.annotation.NonNull
    public static MinesTitleLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Each name is set before its lookup, so a break leaves the failing field's name in
            // missingId, for example "garvafenMallTv" for R.id.garvafen_mall_tv.
            missingId = "garvafenMallTv";
            TextView garvafenMallTv = rootView.findViewById(R.id.garvafen_mall_tv);
            if (garvafenMallTv == null) {
                break missingId;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "levMedalRl";
            LinearLayout levMedalRl = rootView.findViewById(R.id.lev_medal_rl);
            if (levMedalRl == null) {
                break missingId;
            }

            missingId = "levMedalTextRl";
            LinearLayout levMedalTextRl = rootView.findViewById(R.id.lev_medal_text_rl);
            if (levMedalTextRl == null) {
                break missingId;
            }

            missingId = "levOneRl";
            RelativeLayout levOneRl = rootView.findViewById(R.id.lev_one_rl);
            if (levOneRl == null) {
                break missingId;
            }

            missingId = "levOneTv";
            TextView levOneTv = rootView.findViewById(R.id.lev_one_tv);
            if (levOneTv == null) {
                break missingId;
            }

            missingId = "levThreeRl";
            RelativeLayout levThreeRl = rootView.findViewById(R.id.lev_three_rl);
            if (levThreeRl == null) {
                break missingId;
            }

            missingId = "levThreeTv";
            TextView levThreeTv = rootView.findViewById(R.id.lev_three_tv);
            if (levThreeTv == null) {
                break missingId;
            }

            missingId = "levTwoRl";
            RelativeLayout levTwoRl = rootView.findViewById(R.id.lev_two_rl);
            if (levTwoRl == null) {
                break missingId;
            }

            missingId = "levTwoTv";
            TextView levTwoTv = rootView.findViewById(R.id.lev_two_tv);
            if (levTwoTv == null) {
                break missingId;
            }

            missingId = "listLayout";
            RelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
            if (listLayout == null) {
                break missingId;
            }

            // Lookups stop at the first miss. With both list_rl and photo_img absent, only listRl
            // is reported, and the later IDs are never checked.
            missingId = "listRl";
            RelativeLayout listRl = rootView.findViewById(R.id.list_rl);
            if (listRl == null) {
                break missingId;
            }

            missingId = "medalNumTv";
            TextView medalNumTv = rootView.findViewById(R.id.medal_num_tv);
            if (medalNumTv == null) {
                break missingId;
            }

            missingId = "moneyDetailImv";
            ImageView moneyDetailImv = rootView.findViewById(R.id.money_detail_imv);
            if (moneyDetailImv == null) {
                break missingId;
            }

            missingId = "moneyImg";
            ImageView moneyImg = rootView.findViewById(R.id.money_img);
            if (moneyImg == null) {
                break missingId;
            }

            missingId = "moneyNumTv";
            TextView moneyNumTv = rootView.findViewById(R.id.money_num_tv);
            if (moneyNumTv == null) {
                break missingId;
            }

            missingId = "photoBgImg";
            ImageView photoBgImg = rootView.findViewById(R.id.photo_bg_img);
            if (photoBgImg == null) {
                break missingId;
            }

            missingId = "photoImg";
            ImageView photoImg = rootView.findViewById(R.id.photo_img);
            if (photoImg == null) {
                break missingId;
            }

            missingId = "recyclerview";
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "titleBarLayout";
            RelativeLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missingId;
            }

            missingId = "titleBgImg";
            ImageView titleBgImg = rootView.findViewById(R.id.title_bg_img);
            if (titleBgImg == null) {
                break missingId;
            }

            missingId = "titleLayout";
            RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "titleNameTv";
            TextView titleNameTv = rootView.findViewById(R.id.title_name_tv);
            if (titleNameTv == null) {
                break missingId;
            }

            missingId = "view1";
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            // All locals are non-null here. If the root is another type, the cast to
            // RelativeLayout throws ClassCastException, not the missing-view error.
            return new MinesTitleLayoutBinding((RelativeLayout) rootView, garvafenMallTv, errorLayout,
                    levMedalRl, levMedalTextRl, levOneRl, levOneTv, levThreeRl, levThreeTv,
                    levTwoRl, levTwoTv, listLayout, listRl, medalNumTv, moneyDetailImv, moneyImg,
                    moneyNumTv, photoBgImg, photoImg, recyclerview, titleBarLayout, titleBgImg,
                    titleLayout, titleNameTv, view1);
        }
        // Reached only by a break; for example, a layout without R.id.view1 produces "Missing
        // required view with ID: view1".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
