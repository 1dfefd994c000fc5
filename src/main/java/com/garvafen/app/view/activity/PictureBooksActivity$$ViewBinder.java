/*
 * Connects PictureBooksActivity's view fields to the views found in whatever source the finder
 * searches, and detaches them again. bind looks up each field by its resource id and casts the
 * view to the field's declared type, and unbind clears the same fields. bind has to run before the
 * activity reads any of these fields, because they stay null until then.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter accepts PictureBooksActivity and its subclasses, and the direct field
 * assignments work because the fields are package-visible and this binder sits in the same
 * package.
 */
public class PictureBooksActivity$$ViewBinder<T extends PictureBooksActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
       // Each lookup uses the required variant, so a missing id makes the finder fail with the
       // quoted field description instead of leaving the field null. castView likewise reports a
       // view of the wrong type under that same description.
       target.titleBarLayout = finder.castView(finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.rlayout = finder.castView(finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'"), R.id.rlayout, "field 'rlayout'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.collectImg = finder.castView(finder.findRequiredView(source, R.id.collect_btn, "field 'collectImg'"), R.id.collect_btn, "field 'collectImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        target.replayNumTv = finder.castView(finder.findRequiredView(source, R.id.replay_num_tv, "field 'replayNumTv'"), R.id.replay_num_tv, "field 'replayNumTv'");
        target.btnReplayComment = finder.castView(finder.findRequiredView(source, R.id.btn_replay_comment, "field 'btnReplayComment'"), R.id.btn_replay_comment, "field 'btnReplayComment'");
        target.replayTv = finder.castView(finder.findRequiredView(source, R.id.replay_tv, "field 'replayTv'"), R.id.replay_tv, "field 'replayTv'");
        target.shareBtn = finder.castView(finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'"), R.id.share_btn, "field 'shareBtn'");
        // Each assignment stands on its own, so the order of these lookups has no effect on the
        // result.
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
       // Sets to null all fifteen fields that bind assigned, so the activity keeps no view
       // references after unbinding, and any later read of these fields sees null.
       target.titleBarLayout = null;
        target.rlayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.collectImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.mErrorLayout = null;
        target.bottomLayout = null;
        target.replayNumTv = null;
        target.btnReplayComment = null;
        target.replayTv = null;
        target.shareBtn = null;
        target.mWebView = null;
    }
}
