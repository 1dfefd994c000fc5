/*
 * Binds the nine view fields of a GarvafenCMActivity by id when ButterKnife.bind is called on it,
 * and clears the same fields in unbind. Each bind step looks up a required view in source and
 * casts it to the field's type.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class GarvafenCMActivity$$ViewBinder<T extends GarvafenCMActivity> implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView fails when the id is missing from the inflated layout, and the quoted
		// field name labels that failure. castView then casts the view to the field's declared
		// type.
		target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");

		target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");

		target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");

		target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");

		target.introduceLayout = finder.castView(finder.findRequiredView(source, R.id.introduce_layout, "field 'introduceLayout'"), R.id.introduce_layout, "field 'introduceLayout'");

		target.goldImg = finder.castView(finder.findRequiredView(source, R.id.gold_img, "field 'goldImg'"), R.id.gold_img, "field 'goldImg'");

		target.goldNumTv = finder.castView(finder.findRequiredView(source, R.id.gold_num_tv, "field 'goldNumTv'"), R.id.gold_num_tv, "field 'goldNumTv'");

		target.exchangeRecordTv = finder.castView(finder.findRequiredView(source, R.id.exchange_record_tv, "field 'exchangeRecordTv'"), R.id.exchange_record_tv, "field 'exchangeRecordTv'");

		target.idContent = finder.castView(finder.findRequiredView(source, R.id.id_content, "field 'idContent'"), R.id.id_content, "field 'idContent'");
	}

	@Override
	public void unbind(T target) {
		// Nulling every bound field drops the activity's references to its views after unbinding.
		target.toolbarLeftImg = null;
		target.toolbarTitleTv = null;
		target.toolbarRightImg = null;
		target.toolbarRightTv = null;
		target.introduceLayout = null;
		target.goldImg = null;
		target.goldNumTv = null;
		target.exchangeRecordTv = null;
		target.idContent = null;
	}
}
