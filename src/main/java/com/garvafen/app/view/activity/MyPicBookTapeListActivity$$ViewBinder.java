/*
 * Connects the activity's ten view fields to views in its layout: bind looks up each id in source
 * through the finder and casts the view into the matching field on the target, and unbind sets the
 * same ten fields back to null. bind has to run after the layout is set, since every lookup is
 * required.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPicBookTapeListActivity$$ViewBinder<T extends MyPicBookTapeListActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails with the quoted field description when an id is missing, so one
	 * absent view stops binding. castView then converts the view to the field's declared type; for
	 * example, R.id.recyclerview goes into the XRecyclerView field.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
		target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
		view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
		target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
		view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
		target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
		view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
		target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
		view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
		target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
		target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
		view = finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectListviewLayout'");
		target.selectListviewLayout = finder.castView(view, R.id.select_listview_layout, "field 'selectListviewLayout'");
		view = finder.findRequiredView(source, R.id.class_level_img, "field 'levelImg'");
		target.levelImg = finder.castView(view, R.id.class_level_img, "field 'levelImg'");
		view = finder.findRequiredView(source, R.id.class_level_tv, "field 'levelTv'");
		target.levelTv = finder.castView(view, R.id.class_level_tv, "field 'levelTv'");
	}

	/**
	 * Clears exactly the fields that bind set, so the activity keeps no references to the released
	 * views. After this, reading any of them on the target gives null.
	 */
	@Override
	public void unbind(T target) {
		target.toolbarLeftImg = null;
		target.toolbarTitleTv = null;
		target.toolbarRightImg = null;
		target.toolbarRightTv = null;
		target.mErrorLayout = null;
		target.mRecyclerView = null;
		target.framelayout = null;
		target.selectListviewLayout = null;
		target.levelImg = null;
		target.levelTv = null;
	}
}
