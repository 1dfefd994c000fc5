/*
 * Copies eighteen views from an inflated layout into the matching fields of
 * NewReadPicBookFinishActivity, and clears them again. ButterKnife calls bind with a Finder and a
 * source object, which here is the activity itself after it calls ButterKnife.bind(this) following
 * setContentView. Each field is filled by a find-then-cast pair that uses the same resource id and
 * description. unbind reverses bind by nulling each field that bind set, so the two methods must
 * list the same fields.
 */
package com.garvafen.app.newstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The bound T lets this binder fill the fields of any subclass of the activity, because the fields
 * are reached through the target reference.
 */
public class NewReadPicBookFinishActivity$$ViewBinder<T extends NewReadPicBookFinishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One temporary view reference is reused for every lookup. Each found view goes straight
        // to castView, which returns it as the declared type of the field it is assigned to.
        View view;
        // findRequiredView has no optional path. A layout that lacks any of these ids makes bind
        // fail with the quoted field description, rather than leaving that field null.
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.picfinish_share_rl, "field 'shareLayout'");
        target.shareLayout = finder.castView(view, R.id.picfinish_share_rl, "field 'shareLayout'");
        view = finder.findRequiredView(source, R.id.picfinish_share_tv, "field 'shareBtn'");
        target.shareBtn = finder.castView(view, R.id.picfinish_share_tv, "field 'shareBtn'");
        view = finder.findRequiredView(source, R.id.rerecording_btn_rl, "field 'rerecordingLayut'");
        target.rerecordingLayut = finder.castView(view, R.id.rerecording_btn_rl, "field 'rerecordingLayut'");
        view = finder.findRequiredView(source, R.id.rerecording_btn_tv, "field 'rerecordingBtn'");
        target.rerecordingBtn = finder.castView(view, R.id.rerecording_btn_tv, "field 'rerecordingBtn'");
        view = finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
        target.bottomTv = finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
        view = finder.findRequiredView(source, R.id.picture_book_play_img, "field 'playImg'");
        target.playImg = finder.castView(view, R.id.picture_book_play_img, "field 'playImg'");
        view = finder.findRequiredView(source, R.id.star1_tv, "field 'startOne'");
        target.startOne = finder.castView(view, R.id.star1_tv, "field 'startOne'");
        view = finder.findRequiredView(source, R.id.star2_tv, "field 'startTwo'");
        target.startTwo = finder.castView(view, R.id.star2_tv, "field 'startTwo'");
        view = finder.findRequiredView(source, R.id.star3_tv, "field 'startThree'");
        target.startThree = finder.castView(view, R.id.star3_tv, "field 'startThree'");
        view = finder.findRequiredView(source, R.id.shine_bg_img, "field 'shineBgImg'");
        target.shineBgImg = finder.castView(view, R.id.shine_bg_img, "field 'shineBgImg'");
        view = finder.findRequiredView(source, R.id.title_flame_img, "field 'flameImg'");
        target.flameImg = finder.castView(view, R.id.title_flame_img, "field 'flameImg'");
        view = finder.findRequiredView(source, R.id.imv_photo, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imv_photo, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.pic_name_tv, "field 'picNameTv'");
        target.picNameTv = finder.castView(view, R.id.pic_name_tv, "field 'picNameTv'");
        // initView reads framelayout first. That only works because bind has filled every field,
        // this last one included, before initView runs.
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views. Any use of these fields
        // after unbind sees null.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.shareLayout = null;
        target.shareBtn = null;
        target.rerecordingLayut = null;
        target.rerecordingBtn = null;
        target.bottomTv = null;
        target.playImg = null;
        target.startOne = null;
        target.startTwo = null;
        target.startThree = null;
        target.shineBgImg = null;
        target.flameImg = null;
        target.imageView = null;
        target.picNameTv = null;
        target.framelayout = null;
    }
}
