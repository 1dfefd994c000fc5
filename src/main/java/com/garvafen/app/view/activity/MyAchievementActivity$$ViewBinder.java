/*
 * Binds the achievement screen's layout views to the fields of a MyAchievementActivity and clears
 * them again. bind looks up each view id in the given source through the ButterKnife Finder, fails
 * if any id is missing, casts the view to the field's declared type and assigns it. unbind sets
 * the same fields back to null. bind must run after the layout is in place and before the activity
 * reads any of these fields, and the fields must not be read after unbind.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The class is generic over T, so one binder serves MyAchievementActivity and any subclass of it.
 * The activity declares these fields without an access modifier and in the same package, which is
 * why this class can assign them directly.
 */
public class MyAchievementActivity$$ViewBinder<T extends MyAchievementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs two calls. findRequiredView takes the readable field description to use
        // in its error when the id is absent. castView converts the found View to the field's type
        // and uses the same description if the type does not match. A layout missing an id, or
        // holding a view of the wrong class, therefore fails inside bind rather than at a later
        // use.
        target.framelayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
        target.titleBgImg = finder.castView(finder.findRequiredView(source, R.id.title_bg_img, "field 'titleBgImg'"), R.id.title_bg_img, "field 'titleBgImg'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'"), R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.medalNumTv = finder.castView(finder.findRequiredView(source, R.id.medal_num_tv, "field 'medalNumTv'"), R.id.medal_num_tv, "field 'medalNumTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.moneyImg = finder.castView(finder.findRequiredView(source, R.id.money_img, "field 'moneyImg'"), R.id.money_img, "field 'moneyImg'");
        target.photoImg = finder.castView(finder.findRequiredView(source, R.id.photo_img, "field 'photoImg'"), R.id.photo_img, "field 'photoImg'");
        target.photoBgImg = finder.castView(finder.findRequiredView(source, R.id.photo_bg_img, "field 'photoBgImg'"), R.id.photo_bg_img, "field 'photoBgImg'");
        target.moneyDetailImv = finder.castView(finder.findRequiredView(source, R.id.money_detail_imv, "field 'moneyDetailImv'"), R.id.money_detail_imv, "field 'moneyDetailImv'");
        // The field garvafenMallImg is bound to the garvafen_mall_tv id. The activity declares it
        // as a TextView, so the cast targets TextView.
        target.garvafenMallImg = finder.castView(finder.findRequiredView(source, R.id.garvafen_mall_tv, "field 'garvafenMallImg'"), R.id.garvafen_mall_tv, "field 'garvafenMallImg'");
        target.moneyNumTv = finder.castView(finder.findRequiredView(source, R.id.money_num_tv, "field 'moneyNumTv'"), R.id.money_num_tv, "field 'moneyNumTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.listLayout = finder.castView(finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'"), R.id.list_layout, "field 'listLayout'");
        target.titleNameTv = finder.castView(finder.findRequiredView(source, R.id.title_name_tv, "field 'titleNameTv'"), R.id.title_name_tv, "field 'titleNameTv'");
        // view1 is declared as a plain View, so the found view is assigned without a castView
        // step.
        target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.levMedalRl = finder.castView(finder.findRequiredView(source, R.id.lev_medal_rl, "field 'levMedalRl'"), R.id.lev_medal_rl, "field 'levMedalRl'");
        target.levMedalTextRl = finder.castView(finder.findRequiredView(source, R.id.lev_medal_text_rl, "field 'levMedalTextRl'"), R.id.lev_medal_text_rl, "field 'levMedalTextRl'");
        target.levOneRl = finder.castView(finder.findRequiredView(source, R.id.lev_one_rl, "field 'levOneRl'"), R.id.lev_one_rl, "field 'levOneRl'");
        target.levOneTv = finder.castView(finder.findRequiredView(source, R.id.lev_one_tv, "field 'levOneTv'"), R.id.lev_one_tv, "field 'levOneTv'");
        target.levTwoRl = finder.castView(finder.findRequiredView(source, R.id.lev_two_rl, "field 'levTwoRl'"), R.id.lev_two_rl, "field 'levTwoRl'");
        target.levTwoTv = finder.castView(finder.findRequiredView(source, R.id.lev_two_tv, "field 'levTwoTv'"), R.id.lev_two_tv, "field 'levTwoTv'");
        // levThreeView takes the lev_three_rl container, matching the RelativeLayout type it has
        // in the activity.
        target.levThreeView = finder.castView(finder.findRequiredView(source, R.id.lev_three_rl, "field 'levThreeView'"), R.id.lev_three_rl, "field 'levThreeView'");
        target.levThreeTv = finder.castView(finder.findRequiredView(source, R.id.lev_three_tv, "field 'levThreeTv'"), R.id.lev_three_tv, "field 'levThreeTv'");
        target.listRl = finder.castView(finder.findRequiredView(source, R.id.list_rl, "field 'listRl'"), R.id.list_rl, "field 'listRl'");
    }

    /**
     * Sets every field assigned in bind back to null, in the same order, so the activity drops its
     * references to the view hierarchy. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.framelayout = null;
        target.titleBgImg = null;
        target.toolbarLeftImg = null;
        target.toolbarLeftTv = null;
        target.toolbarTitleTv = null;
        target.medalNumTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.moneyImg = null;
        target.photoImg = null;
        target.photoBgImg = null;
        target.moneyDetailImv = null;
        target.garvafenMallImg = null;
        target.moneyNumTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.listLayout = null;
        target.titleNameTv = null;
        target.view1 = null;
        target.levMedalRl = null;
        target.levMedalTextRl = null;
        target.levOneRl = null;
        target.levOneTv = null;
        target.levTwoRl = null;
        target.levTwoTv = null;
        target.levThreeView = null;
        target.levThreeTv = null;
        target.listRl = null;
    }
}
