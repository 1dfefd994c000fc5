package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecordPicbookMessageActivity$$ViewBinder<T extends RecordPicbookMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarLeftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.framelayout = (FrameLayout)  finder.castView((View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.framelayout = null;
    }
}
