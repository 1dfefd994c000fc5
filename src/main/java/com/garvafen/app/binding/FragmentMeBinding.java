/*
 * Gives typed, non-null access to the views of the fragment_me layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an existing view tree to bind. Both paths end in bind, which looks up every child view by ID in
 * a fixed order. It stops and throws at the first view it cannot find; otherwise it passes all of
 * them to the private constructor. Every reference is final and set once, so an instance stays
 * tied to the one tree it was bound from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.GradeBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The constructor is private, so an instance exists only after bind has found every view, and no
 * public field can hold null.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the RelativeLayout type
     * that bind cast it to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every field below, this is filled from a findViewById result in bind. Its declared type
     * must therefore match the widget class the layout uses under achivement_ic, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView achivementIc;

    @NonNull
    public final ImageView borderHead;

    @NonNull
    public final LinearLayout cardLayoutOne;

    /**
     * Typed ImageView, as is completeInfoTv1. The field type, not the name, decides which methods
     * callers can use without a cast.
     */
    @NonNull
    public final ImageView completeInfoTv;

    @NonNull
    public final ImageView completeInfoTv1;

    @NonNull
    public final ImageView goldImg;

    @NonNull
    public final TextView goldTv;

    @NonNull
    public final ImageView gradeShapeImg;

    @NonNull
    public final RelativeLayout gradeShapeRl;

    @NonNull
    public final ImageView imvContent1;

    @NonNull
    public final ImageView imvContent2;

    @NonNull
    public final ImageView imvContent3;

    @NonNull
    public final ImageView imvContent4;

    @NonNull
    public final ImageView imvPhoto;

    @NonNull
    public final ImageView invitationImg;

    @NonNull
    public final RelativeLayout invitationRlayout;

    @NonNull
    public final TextView invitationTv;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final RelativeLayout moreLayout;

    @NonNull
    public final TextView moreTitleTv;

    @NonNull
    public final RelativeLayout myAchievementRl;

    @NonNull
    public final TextView myAchievementTv;

    @NonNull
    public final RelativeLayout myGoldLayout;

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

    /**
     * Typed as the custom GradeBarView, so the layout must declare that exact class, or a
     * subclass, under mypage_gradebar.
     */
    @NonNull
    public final GradeBarView mypageGradebar;

    @NonNull
    public final RelativeLayout mypageGradebarRlayout;

    /**
     * Requires an XRecyclerView under this ID, not just any list widget.
     */
    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final RelativeLayout settingRl;

    @NonNull
    public final TextView shcoollevelAddressTv;

    @NonNull
    public final ImageView showEximv;

    @NonNull
    public final LinearLayout topInfoLayout;

    @NonNull
    public final TextView unmemberNameTv;

    @NonNull
    public final TextView unmemberQuitTv;

    @NonNull
    public final TextView usernameTv;

    /**
     * Plain View, so any widget under R.id.view fits, and no widget-specific methods are available
     * without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewCricle;

    @NonNull
    public final View viewCricle1;

    /**
     * The constructor does no checks of its own and only stores each reference. Its arguments are
     * non-null because bind calls it only after every lookup has succeeded.
     */
    private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView achivementIc,
                              @NonNull ImageView borderHead, @NonNull LinearLayout cardLayoutOne,
                              @NonNull ImageView completeInfoTv, @NonNull ImageView completeInfoTv1,
                              @NonNull ImageView goldImg, @NonNull TextView goldTv, @NonNull ImageView gradeShapeImg,
                              @NonNull RelativeLayout gradeShapeRl, @NonNull ImageView imvContent1,
                              @NonNull ImageView imvContent2, @NonNull ImageView imvContent3,
                              @NonNull ImageView imvContent4, @NonNull ImageView imvPhoto,
                              @NonNull ImageView invitationImg, @NonNull RelativeLayout invitationRlayout,
                              @NonNull TextView invitationTv, @NonNull RelativeLayout layoutContent,
                              @NonNull RelativeLayout moreLayout, @NonNull TextView moreTitleTv,
                              @NonNull RelativeLayout myAchievementRl, @NonNull TextView myAchievementTv,
                              @NonNull RelativeLayout myGoldLayout, @NonNull TextView myGradeExpTv,
                              @NonNull TextView myGradeTitleTv, @NonNull TextView myGradelevelTv,
                              @NonNull RelativeLayout myHeartRlayout, @NonNull LinearLayout myLinearlayout,
                              @NonNull GradeBarView mypageGradebar, @NonNull RelativeLayout mypageGradebarRlayout,
                              @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout,
                              @NonNull ScrollView scrollView, @NonNull ImageView settingImg,
                              @NonNull RelativeLayout settingRl, @NonNull TextView shcoollevelAddressTv,
                              @NonNull ImageView showEximv, @NonNull LinearLayout topInfoLayout,
                              @NonNull TextView unmemberNameTv, @NonNull TextView unmemberQuitTv,
                              @NonNull TextView usernameTv, @NonNull View view, @NonNull View viewCricle,
                              @NonNull View viewCricle1) {
        // Stores references only; the views themselves are neither copied nor modified here.
        this.rootView = rootView;
        this.achivementIc = achivementIc;
        this.borderHead = borderHead;
        this.cardLayoutOne = cardLayoutOne;
        this.completeInfoTv = completeInfoTv;
        this.completeInfoTv1 = completeInfoTv1;
        this.goldImg = goldImg;
        this.goldTv = goldTv;
        this.gradeShapeImg = gradeShapeImg;
        this.gradeShapeRl = gradeShapeRl;
        this.imvContent1 = imvContent1;
        this.imvContent2 = imvContent2;
        this.imvContent3 = imvContent3;
        this.imvContent4 = imvContent4;
        this.imvPhoto = imvPhoto;
        this.invitationImg = invitationImg;
        this.invitationRlayout = invitationRlayout;
        this.invitationTv = invitationTv;
        this.layoutContent = layoutContent;
        this.moreLayout = moreLayout;
        this.moreTitleTv = moreTitleTv;
        this.myAchievementRl = myAchievementRl;
        this.myAchievementTv = myAchievementTv;
        this.myGoldLayout = myGoldLayout;
        this.myGradeExpTv = myGradeExpTv;
        this.myGradeTitleTv = myGradeTitleTv;
        this.myGradelevelTv = myGradelevelTv;
        this.myHeartRlayout = myHeartRlayout;
        this.myLinearlayout = myLinearlayout;
        this.mypageGradebar = mypageGradebar;
        this.mypageGradebarRlayout = mypageGradebarRlayout;
        this.recyclerview = recyclerview;
        this.rlayout = rlayout;
        this.scrollView = scrollView;
        this.settingImg = settingImg;
        this.settingRl = settingRl;
        this.shcoollevelAddressTv = shcoollevelAddressTv;
        this.showEximv = showEximv;
        this.topInfoLayout = topInfoLayout;
        this.unmemberNameTv = unmemberNameTv;
        this.unmemberQuitTv = unmemberQuitTv;
        this.usernameTv = usernameTv;
        this.view = view;
        this.viewCricle = viewCricle;
        this.viewCricle1 = viewCricle1;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, which holds because bind
     * has already cast the root to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from its XML layout_ attributes
     * until something adds it to a parent.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly
     * below.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passes false for attach even when the caller asks to attach. The parent is still
        // supplied so the root's LayoutParams are built for that parent's type. Attaching by hand
        // below keeps root pointing at the inflated layout itself rather than at the parent, which
        // inflate would return if it attached.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent, with the LayoutParams it already
            // received during inflation.
            parent.addView(root);
        }
        // Inflation and lookup are separate steps: a layout missing an expected ID still inflates,
        // and only then fails in bind.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one made by inflate, as long as its root is a RelativeLayout
     * and it contains every ID below. findViewById also matches the root itself, and with
     * duplicate IDs it returns the first match it reaches.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress, so after a break it names the view that
        // was absent.
        String missingId;
        // This labeled block routes every failed lookup, through break, to the single throw after
        // the block. Reaching the end of the block returns the binding instead, so the throw runs
        // only on failure.
        missingId:
        {
            // Each step sets missingId before its lookup, so if several IDs are absent only the
            // first in this order is reported. Assigning to the typed local also casts the found
            // view. An ID bound to a different widget class therefore fails here with
            // ClassCastException, not with the NullPointerException below.
            missingId = "achivementIc";
            ImageView achivementIc = rootView.findViewById(R.id.achivement_ic);
            if (achivementIc == null) {
                break missingId;
            }

            missingId = "borderHead";
            ImageView borderHead = rootView.findViewById(R.id.border_head);
            if (borderHead == null) {
                break missingId;
            }

            missingId = "cardLayoutOne";
            LinearLayout cardLayoutOne = rootView.findViewById(R.id.card_layout_one);
            if (cardLayoutOne == null) {
                break missingId;
            }

            missingId = "completeInfoTv";
            ImageView completeInfoTv = rootView.findViewById(R.id.complete_info_tv);
            if (completeInfoTv == null) {
                break missingId;
            }

            missingId = "completeInfoTv1";
            ImageView completeInfoTv1 = rootView.findViewById(R.id.complete_info_tv1);
            if (completeInfoTv1 == null) {
                break missingId;
            }

            missingId = "goldImg";
            ImageView goldImg = rootView.findViewById(R.id.gold_img);
            if (goldImg == null) {
                break missingId;
            }

            missingId = "goldTv";
            TextView goldTv = rootView.findViewById(R.id.gold_tv);
            if (goldTv == null) {
                break missingId;
            }

            missingId = "gradeShapeImg";
            ImageView gradeShapeImg = rootView.findViewById(R.id.grade_shape_img);
            if (gradeShapeImg == null) {
                break missingId;
            }

            missingId = "gradeShapeRl";
            RelativeLayout gradeShapeRl = rootView.findViewById(R.id.grade_shape_rl);
            if (gradeShapeRl == null) {
                break missingId;
            }

            missingId = "imvContent1";
            ImageView imvContent1 = rootView.findViewById(R.id.imv_content1);
            if (imvContent1 == null) {
                break missingId;
            }

            missingId = "imvContent2";
            ImageView imvContent2 = rootView.findViewById(R.id.imv_content2);
            if (imvContent2 == null) {
                break missingId;
            }

            missingId = "imvContent3";
            ImageView imvContent3 = rootView.findViewById(R.id.imv_content3);
            if (imvContent3 == null) {
                break missingId;
            }

            missingId = "imvContent4";
            ImageView imvContent4 = rootView.findViewById(R.id.imv_content4);
            if (imvContent4 == null) {
                break missingId;
            }

            missingId = "imvPhoto";
            ImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
            if (imvPhoto == null) {
                break missingId;
            }

            missingId = "invitationImg";
            ImageView invitationImg = rootView.findViewById(R.id.invitation_img);
            if (invitationImg == null) {
                break missingId;
            }

            missingId = "invitationRlayout";
            RelativeLayout invitationRlayout = rootView.findViewById(R.id.invitation_rlayout);
            if (invitationRlayout == null) {
                break missingId;
            }

            missingId = "invitationTv";
            TextView invitationTv = rootView.findViewById(R.id.invitation_tv);
            if (invitationTv == null) {
                break missingId;
            }

            missingId = "layoutContent";
            RelativeLayout layoutContent = rootView.findViewById(R.id.layout_content);
            if (layoutContent == null) {
                break missingId;
            }

            missingId = "moreLayout";
            RelativeLayout moreLayout = rootView.findViewById(R.id.more_layout);
            if (moreLayout == null) {
                break missingId;
            }

            missingId = "moreTitleTv";
            TextView moreTitleTv = rootView.findViewById(R.id.more_title_tv);
            if (moreTitleTv == null) {
                break missingId;
            }

            missingId = "myAchievementRl";
            RelativeLayout myAchievementRl = rootView.findViewById(R.id.my_achievement_rl);
            if (myAchievementRl == null) {
                break missingId;
            }

            missingId = "myAchievementTv";
            TextView myAchievementTv = rootView.findViewById(R.id.my_achievement_tv);
            if (myAchievementTv == null) {
                break missingId;
            }

            missingId = "myGoldLayout";
            RelativeLayout myGoldLayout = rootView.findViewById(R.id.my_gold_layout);
            if (myGoldLayout == null) {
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
            // The cast to GradeBarView happens at this assignment, so a mismatched class under
            // mypage_gradebar fails here.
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
            // As with the line above, a view of another class under R.id.recyclerview fails at
            // this assignment.
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "rlayout";
            RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
            if (rlayout == null) {
                break missingId;
            }

            missingId = "scrollView";
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "settingImg";
            ImageView settingImg = rootView.findViewById(R.id.setting_img);
            if (settingImg == null) {
                break missingId;
            }

            missingId = "settingRl";
            RelativeLayout settingRl = rootView.findViewById(R.id.setting_rl);
            if (settingRl == null) {
                break missingId;
            }

            missingId = "shcoollevelAddressTv";
            TextView shcoollevelAddressTv = rootView.findViewById(R.id.shcoollevel_address_tv);
            if (shcoollevelAddressTv == null) {
                break missingId;
            }

            missingId = "showEximv";
            ImageView showEximv = rootView.findViewById(R.id.show_eximv);
            if (showEximv == null) {
                break missingId;
            }

            missingId = "topInfoLayout";
            LinearLayout topInfoLayout = rootView.findViewById(R.id.top_info_layout);
            if (topInfoLayout == null) {
                break missingId;
            }

            missingId = "unmemberNameTv";
            TextView unmemberNameTv = rootView.findViewById(R.id.unmember_name_tv);
            if (unmemberNameTv == null) {
                break missingId;
            }

            missingId = "unmemberQuitTv";
            TextView unmemberQuitTv = rootView.findViewById(R.id.unmember_quit_tv);
            if (unmemberQuitTv == null) {
                break missingId;
            }

            missingId = "usernameTv";
            TextView usernameTv = rootView.findViewById(R.id.username_tv);
            if (usernameTv == null) {
                break missingId;
            }

            missingId = "view";
            // Any View subclass satisfies this lookup, so only absence can make it fail.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            missingId = "viewCricle";
            View viewCricle = rootView.findViewById(R.id.view_cricle);
            if (viewCricle == null) {
                break missingId;
            }

            missingId = "viewCricle1";
            // Last lookup. Passing it means every required view was found, so control reaches the
            // return below.
            View viewCricle1 = rootView.findViewById(R.id.view_cricle1);
            if (viewCricle1 == null) {
                break missingId;
            }

            // The root is cast only after all child lookups have passed. A tree whose root is not
            // a RelativeLayout throws ClassCastException here.
            return new FragmentMeBinding((RelativeLayout) rootView, achivementIc, borderHead,
                    cardLayoutOne, completeInfoTv, completeInfoTv1, goldImg, goldTv, gradeShapeImg,
                    gradeShapeRl, imvContent1, imvContent2, imvContent3, imvContent4, imvPhoto,
                    invitationImg, invitationRlayout, invitationTv, layoutContent, moreLayout,
                    moreTitleTv, myAchievementRl, myAchievementTv, myGoldLayout, myGradeExpTv,
                    myGradeTitleTv, myGradelevelTv, myHeartRlayout, myLinearlayout, mypageGradebar,
                    mypageGradebarRlayout, recyclerview, rlayout, scrollView, settingImg, settingRl,
                    shcoollevelAddressTv, showEximv, topInfoLayout, unmemberNameTv, unmemberQuitTv,
                    usernameTv, view, viewCricle, viewCricle1);
        }
        // Reached only through a break. For example, a tree lacking R.id.gold_tv passes the first
        // six lookups and throws with a message ending in goldTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
