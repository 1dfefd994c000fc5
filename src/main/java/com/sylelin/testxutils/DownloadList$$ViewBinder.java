/*
 * Fills the download list screen's view fields by id and clears them again, using ButterKnife's
 * finder. Each view is looked up as required and then cast to the field's declared type, and the
 * quoted field name is what ButterKnife reports if the view is missing or has the wrong type.
 * unbind resets the same seven fields.
 */
package com.sylelin.testxutils;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * DownloadList View 绑定
 */
public class DownloadList$$ViewBinder<T extends DownloadList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // Reused as scratch for every lookup; it holds only the uncast view until castView narrows
        // it for the next field.
        View view;

        /**
         * Toolbar的控件
         */
        view = (View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");

        view = (View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");

        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");

        view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");

        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

        view = (View) finder.findRequiredView(source, R.id.act_download_list, "field 'actDownloadList'");
        target.actDownloadList = finder.castView(view, R.id.act_download_list, "field 'actDownloadList'");

        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");

    }

    /**
     * Nulls each field set in bind, so the activity no longer holds references into its view
     * hierarchy once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.actDownloadList = null;
        target.mErrorLayout = null;
    }
}
