/*
 * Wires the views of the national ranking fragment's layout into its bound fields and releases
 * them again. bind looks up each view by id in the given source and casts it to the field's type,
 * using the "field '...'" text to name the field when a view is absent or of the wrong type.
 * unbind nulls the same eight fields. bind must run before the fragment reads these fields, and
 * they should not be read after unbind.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Generic over T so one binder serves the fragment and its subclasses, writing directly to the
 * fragment's package-visible fields.
 */
public class PicBookTapeAllCountryFragment$$ViewBinder<T extends PicBookTapeAllCountryFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required, so the layout must contain all eight ids, including
		// is_read_world_tv, which backs bottomdubTimeTv.
		target.selectLayout = (LinearLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.select_listview_layout, "field 'selectLayout'"),
				R.id.select_listview_layout, "field 'selectLayout'");
		target.coordinatorLayout = (CoordinatorLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.coordinator_layout,
						"field 'coordinatorLayout'"), R.id.coordinator_layout,
				"field 'coordinatorLayout'");
		target.mRecyclerView = (XRecyclerView) finder.castView(
				(View) finder.findRequiredView(source, R.id.recyclerview,
						"field 'mRecyclerView'"), R.id.recyclerview,
				"field 'mRecyclerView'");
		target.mErrorLayout = (EmptyLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.error_layout,
						"field 'mErrorLayout'"), R.id.error_layout,
				"field 'mErrorLayout'");
		target.bottomNumTv = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.bottom_num_tv,
						"field 'bottomNumTv'"), R.id.bottom_num_tv,
				"field 'bottomNumTv'");
		target.bottomNameTv = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.bottom_name_tv,
						"field 'bottomNameTv'"), R.id.bottom_name_tv,
				"field 'bottomNameTv'");
		target.bottomHeadImg = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.bottom_photo_img,
						"field 'bottomHeadImg'"), R.id.bottom_photo_img,
				"field 'bottomHeadImg'");
		target.bottomdubTimeTv = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.is_read_world_tv,
						"field 'bottomdubTimeTv'"), R.id.is_read_world_tv,
				"field 'bottomdubTimeTv'");
	}

	@Override
	public void unbind(T target) {
		// The fields stay null until bind runs again, so any code reaching them in between must
		// expect null.
		target.selectLayout = null;
		target.coordinatorLayout = null;
		target.mRecyclerView = null;
		target.mErrorLayout = null;
		target.bottomNumTv = null;
		target.bottomNameTv = null;
		target.bottomHeadImg = null;
		target.bottomdubTimeTv = null;
	}
}
