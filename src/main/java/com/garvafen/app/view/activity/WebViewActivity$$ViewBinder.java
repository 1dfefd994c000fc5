package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.MyWebView;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Binds each WebViewActivity view field from its layout id, and nulls them all again on unbind.
 */
public class WebViewActivity$$ViewBinder<T extends com.garvafen.app.view.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails binding instead of
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (LinearLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rootLayout = (RelativeLayout) finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = (MyWebView) finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = (FrameLayout) finder.castView(view, R.id.video, "field 'video'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = (TextView) finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        target.toobarRefresh = (ImageView) finder.castView(view, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
        target.shareBtn = (ImageView) finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        view = finder.findRequiredView(source, R.id.send_goods, "field 'sendGoodsTv'");
        target.sendGoodsTv = (TextView) finder.castView(view, R.id.send_goods, "field 'sendGoodsTv'");
        view = finder.findRequiredView(source, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        target.bottomEditLayout = (LinearLayout) finder.castView(view, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        view = finder.findRequiredView(source, R.id.content_edt, "field 'bottomCotentEdit'");
        target.bottomCotentEdit = (EditText) finder.castView(view, R.id.content_edt, "field 'bottomCotentEdit'");
        // cancleView is kept as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView'");
        target.cancleView = view;
        view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv'");
        target.publishTv = (TextView) finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    }

    @Override
    public void unbind(T target) {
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
