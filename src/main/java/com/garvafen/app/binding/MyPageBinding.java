/*
 * Holds typed references to the nineteen child views of the lev_and_golad_layout layout, whose
 * root must be a RelativeLayout. Both inflate overloads create the tree and hand it to bind. bind
 * searches the root for each child in the order of the fields, stops at the first missing one, and
 * otherwise passes them all to the private constructor. Because no other path builds an instance,
 * each public field is non-null once a MyPageBinding exists, and getRoot returns the exact view
 * bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.GradeBarView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class MyPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView garvafenMallImg;

    @NonNull
    public final TextView blMineCoinConstantTv;

    @NonNull
    public final TextView blMineCoinNumTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final ImageView moneyDetailImv;

    @NonNull
    public final TextView myGradeExpTv;

    @NonNull
    public final TextView myGradeTitleTv;

    @NonNull
    public final TextView myGradelevelTv;

    @NonNull
    public final RelativeLayout myHeartRlayout;

    @NonNull
    public final LinearLayout myLinearlayout;

    @NonNull
    public final GradeBarView mypageGradebar;

    @NonNull
    public final RelativeLayout mypageGradebarRlayout;

    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final ImageView showEximv;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ImageView titleBgImg;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Private and reached only from bind, after all nineteen lookups have passed their null
     * checks. The parameters follow the same order as the lookups in bind.
     */
    private MyPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView garvafenMallImg,
                          @NonNull TextView blMineCoinConstantTv, @NonNull TextView blMineCoinNumTv,
                          @NonNull TextView contentTv, @NonNull EmptyLayout errorLayout,
                          @NonNull RelativeLayout listLayout, @NonNull ImageView moneyDetailImv,
                          @NonNull TextView myGradeExpTv, @NonNull TextView myGradeTitleTv,
                          @NonNull TextView myGradelevelTv, @NonNull RelativeLayout myHeartRlayout,
                          @NonNull LinearLayout myLinearlayout, @NonNull GradeBarView mypageGradebar,
                          @NonNull RelativeLayout mypageGradebarRlayout,
                          @NonNull XRecyclerView recyclerview, @NonNull ImageView showEximv,
                          @NonNull RelativeLayout titleBarLayout, @NonNull ImageView titleBgImg,
                          @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.garvafenMallImg = garvafenMallImg;
        this.blMineCoinConstantTv = blMineCoinConstantTv;
        this.blMineCoinNumTv = blMineCoinNumTv;
        this.contentTv = contentTv;
        this.errorLayout = errorLayout;
        this.listLayout = listLayout;
        this.moneyDetailImv = moneyDetailImv;
        this.myGradeExpTv = myGradeExpTv;
        this.myGradeTitleTv = myGradeTitleTv;
        this.myGradelevelTv = myGradelevelTv;
        this.myHeartRlayout = myHeartRlayout;
        this.myLinearlayout = myLinearlayout;
        this.mypageGradebar = mypageGradebar;
        this.mypageGradebarRlayout = mypageGradebarRlayout;
        this.recyclerview = recyclerview;
        this.showEximv = showEximv;
        this.titleBarLayout = titleBarLayout;
        this.titleBgImg = titleBgImg;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The inflated root then has no layout
        // params from a container until the caller places getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses the parent only to build layout
        // params, and the separate addView below attaches the root. A true attachToParent with a
        // null parent fails on that addView call.
        View root = inflater.inflate(R.layout.lev_and_golad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPageBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step stores the field's camel-case name before its lookup, and a null result breaks
        // out of this block with that name still set. For example, if my_gradelevel_tv is absent,
        // the eleven earlier lookups succeed, the block exits at myGradelevelTv, and the later
        // eight are never attempted.
        missingId: {
            missingId = "garvafenMallImg";
            // The generic findViewById casts to the declared type at this assignment. A view with
            // this id but another class throws ClassCastException here, not the
            // NullPointerException at the end of bind.
            ImageView garvafenMallImg = rootView.findViewById(R.id.garvafen_mall_img);
            if (garvafenMallImg == null) {
                break missingId;
            }

            missingId = "blMineCoinConstantTv";
            TextView blMineCoinConstantTv = rootView.findViewById(R.id.bl_mine_coin_constant_tv);
            if (blMineCoinConstantTv == null) {
                break missingId;
            }

            missingId = "blMineCoinNumTv";
            TextView blMineCoinNumTv = rootView.findViewById(R.id.bl_mine_coin_num_tv);
            if (blMineCoinNumTv == null) {
                break missingId;
            }

            missingId = "contentTv";
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (contentTv == null) {
                break missingId;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "listLayout";
            RelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
            if (listLayout == null) {
                break missingId;
            }

            missingId = "moneyDetailImv";
            ImageView moneyDetailImv = rootView.findViewById(R.id.money_detail_imv);
            if (moneyDetailImv == null) {
                break missingId;
            }

            missingId = "myGradeExpTv";
            TextView myGradeExpTv = rootView.findViewById(R.id.my_grade_exp_tv);
            if (myGradeExpTv == null) {
                break missingId;
            }

            missingId = "myGradeTitleTv";
            TextView myGradeTitleTv = rootView.findViewById(R.id.my_grade_title_tv);
            if (myGradeTitleTv == null) {
                break missingId;
            }

            missingId = "myGradelevelTv";
            TextView myGradelevelTv = rootView.findViewById(R.id.my_gradelevel_tv);
            if (myGradelevelTv == null) {
                break missingId;
            }

            missingId = "myHeartRlayout";
            RelativeLayout myHeartRlayout = rootView.findViewById(R.id.my_heart_rlayout);
            if (myHeartRlayout == null) {
                break missingId;
            }

            missingId = "myLinearlayout";
            LinearLayout myLinearlayout = rootView.findViewById(R.id.my_linearlayout);
            if (myLinearlayout == null) {
                break missingId;
            }

            missingId = "mypageGradebar";
            // The search returns whatever view carries this id inside the root. The lookup only
            // checks that it exists and can be assigned to GradeBarView.
            GradeBarView mypageGradebar = rootView.findViewById(R.id.mypage_gradebar);
            if (mypageGradebar == null) {
                break missingId;
            }

            missingId = "mypageGradebarRlayout";
            RelativeLayout mypageGradebarRlayout = rootView.findViewById(R.id.mypage_gradebar_rlayout);
            if (mypageGradebarRlayout == null) {
                break missingId;
            }

            missingId = "recyclerview";
            // The search is limited to this root's subtree, so the same id can also be used in
            // other layouts without clashing.
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "showEximv";
            ImageView showEximv = rootView.findViewById(R.id.show_eximv);
            if (showEximv == null) {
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

            // The cast requires the layout's root to be a RelativeLayout; any other root class
            // throws ClassCastException after all children were found.
            return new MyPageBinding((RelativeLayout) rootView, garvafenMallImg, blMineCoinConstantTv,
                    blMineCoinNumTv, contentTv, errorLayout, listLayout, moneyDetailImv,
                    myGradeExpTv, myGradeTitleTv, myGradelevelTv, myHeartRlayout, myLinearlayout,
                    mypageGradebar, mypageGradebarRlayout, recyclerview, showEximv, titleBarLayout,
                    titleBgImg, titleLayout);
        }
        // Reached only through a break, so missingId always holds a name here. The message gives
        // the field name, not the resource id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
