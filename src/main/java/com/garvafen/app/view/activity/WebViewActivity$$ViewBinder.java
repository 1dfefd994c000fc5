/*
 * ButterKnife binder for WebViewActivity. bind looks up each of seventeen required views in source
 * by resource id and stores it in the matching target field, and unbind sets those same seventeen
 * fields back to null. bind has to run before any of these fields is read, and unbind leaves them
 * null afterwards.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * Writing the target's fields directly requires them to be visible from this package.
 */
public class WebViewActivity$$ViewBinder<T extends com.garvafen.app.view.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. findRequiredView fails when an id is missing
        // from source, and its description names the field that could not be bound.
        View view;
        // Each pair is independent of the others. Adding a bound field means adding a lookup here
        // and a null reset in unbind.
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = finder.castView(view, R.id.video, "field 'video'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // The description string follows the field name as it stands, not the id, so renaming the
        // field means changing this string too.
        view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        target.toobarRefresh = finder.castView(view, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
        target.shareBtn = finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        view = finder.findRequiredView(source, R.id.send_goods, "field 'sendGoodsTv'");
        target.sendGoodsTv = finder.castView(view, R.id.send_goods, "field 'sendGoodsTv'");
        view = finder.findRequiredView(source, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        target.bottomEditLayout = finder.castView(view, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        // Here too the string repeats the field name, which differs from the id content_edt.
        view = finder.findRequiredView(source, R.id.content_edt, "field 'bottomCotentEdit'");
        target.bottomCotentEdit = finder.castView(view, R.id.content_edt, "field 'bottomCotentEdit'");
        // The field is a plain View, so the lookup result is stored without castView.
        view = finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView'");
        target.cancleView = view;
        view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv'");
        target.publishTv = finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so code touching these views after unbind sees
        // null.
        target.drawerLayout = null;
        target.titleBarLayout = null;
        target.rootLayout = null;
        target.mWebView = null;
        target.video = null;
        target.mErrorLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toobarRefresh = null;
        target.shareBtn = null;
        target.sendGoodsTv = null;
        target.bottomEditLayout = null;
        target.bottomCotentEdit = null;
        target.cancleView = null;
        target.publishTv = null;
    }
}
