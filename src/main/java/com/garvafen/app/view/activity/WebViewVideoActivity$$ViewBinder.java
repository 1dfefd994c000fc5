/*
 * Binds the views of WebViewVideoActivity's content layout to its fields, and clears them again.
 * ButterKnife.bind in the activity's onCreate finds this class by its name and calls bind. Each
 * field is filled from one view id, and some ids differ from their field names: R.id.webview fills
 * mWebView and R.id.toolbar_refresh_img fills toobarRefresh. unbind undoes every assignment that
 * bind makes.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class WebViewVideoActivity$$ViewBinder<T extends WebViewVideoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.rootLayout = finder.castView(finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'"), R.id.rootLayout, "field 'rootLayout'");
        target.video = finder.castView(finder.findRequiredView(source, R.id.video, "field 'video'"), R.id.video, "field 'video'");
        target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toobarRefresh = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toobarRefresh'"), R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        target.shareBtn = finder.castView(finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'"), R.id.share_btn, "field 'shareBtn'");
    }

    @Override
    public void unbind(T target) {
        target.drawerLayout = null;
        target.rootLayout = null;
        target.video = null;
        target.mWebView = null;
        target.mErrorLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toobarRefresh = null;
        target.shareBtn = null;
    }
}
