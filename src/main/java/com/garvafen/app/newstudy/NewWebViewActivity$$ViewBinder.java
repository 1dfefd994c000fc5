/*
 * Looks up seventeen views by resource id in the given source and stores each in the matching
 * field of a NewWebViewActivity, then clears those fields on unbind. Every lookup is required, so
 * bind must run after the activity's layout is in place. unbind drops the references so the
 * activity no longer holds its views.
 */
package com.garvafen.app.newstudy;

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
 * T may be NewWebViewActivity or a subclass, so one binder fills the fields declared on the parent
 * class.
 */
public class NewWebViewActivity$$ViewBinder<T extends NewWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @java.lang.Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair first finds the view, then casts it to
        // the field's declared type.
        View view;
        // findRequiredView throws with the quoted field description when the id is missing from
        // source, so bind stops partway and the later fields stay unset.
        view = (View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        // castView checks the view against the target type and reports the same description if the
        // layout holds a different widget class at that id.
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (LinearLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.rootLayout = (RelativeLayout) finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
        // The layout must declare MyWebView at R.id.webview, because a plain WebView there would
        // fail the cast.
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = (MyWebView) finder.castView(view, R.id.webview, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = (FrameLayout) finder.castView(view, R.id.video, "field 'video'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = (TextView) finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // The field name differs from the id here, and the description string follows the field
        // name, not the id.
        view = (View) finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        target.toobarRefresh = (ImageView) finder.castView(view, R.id.toolbar_refresh_img, "field 'toobarRefresh'");
        view = (View) finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn'");
        target.shareBtn = (ImageView) finder.castView(view, R.id.share_btn, "field 'shareBtn'");
        view = (View) finder.findRequiredView(source, R.id.send_goods, "field 'sendGoodsTv'");
        target.sendGoodsTv = (TextView) finder.castView(view, R.id.send_goods, "field 'sendGoodsTv'");
        view = (View) finder.findRequiredView(source, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        target.bottomEditLayout = (LinearLayout) finder.castView(view, R.id.bottom_edit_layout, "field 'bottomEditLayout'");
        view = (View) finder.findRequiredView(source, R.id.content_edt, "field 'bottomCotentEdit'");
        target.bottomCotentEdit = (EditText) finder.castView(view, R.id.content_edt, "field 'bottomCotentEdit'");
        // The field takes the view as found, with no cast, so any widget type at this id is
        // accepted.
        view = (View) finder.findRequiredView(source, R.id.cancle_view, "field 'cancleView'");
        target.cancleView = view;
        view = (View) finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv'");
        target.publishTv = (TextView) finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    }

    @java.lang.Override
    public void unbind(T target) {
        // Each field set in bind is nulled here in the same order; a field added to bind must also
        // be cleared here, or the activity keeps that view after unbinding.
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
