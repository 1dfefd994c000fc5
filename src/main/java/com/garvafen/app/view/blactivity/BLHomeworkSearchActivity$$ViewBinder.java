/*
 * Connects the search screen's view fields to views in its layout, and later releases them. bind
 * looks up each of the nine views by resource id in the given source and casts it to the field's
 * declared type. unbind sets the same nine fields back to null. bind can only run after the layout
 * has been set, and unbind pairs with it when the screen is torn down.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLHomeworkSearchActivity$$ViewBinder<T extends BLHomeworkSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.cancelTv = finder.castView((View) finder.findRequiredView(source, R.id.cancel_btn_tv, "field 'cancelTv'"), R.id.cancel_btn_tv, "field 'cancelTv'");
        target.contentEdit = finder.castView((View) finder.findRequiredView(source, R.id.edit_content_tv, "field 'contentEdit'"), R.id.edit_content_tv, "field 'contentEdit'");
        target.clearSearchImv = finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_search, "field 'clearSearchImv'"), R.id.iv_clear_search, "field 'clearSearchImv'");
        target.mAutoRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.auto_listview, "field 'mAutoRecyclerView'"), R.id.auto_listview, "field 'mAutoRecyclerView'");
        target.nothingLlayout = finder.castView((View) finder.findRequiredView(source, R.id.nothing_llayout, "field 'nothingLlayout'"), R.id.nothing_llayout, "field 'nothingLlayout'");
        target.nothingSeacherImv = finder.castView((View) finder.findRequiredView(source, R.id.nothing_seacher_ima, "field 'nothingSeacherImv'"), R.id.nothing_seacher_ima, "field 'nothingSeacherImv'");
        target.nothingStateTv = finder.castView((View) finder.findRequiredView(source, R.id.nothing_state_tv, "field 'nothingStateTv'"), R.id.nothing_state_tv, "field 'nothingStateTv'");
        target.mErrorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.cancelTv = null;
        target.contentEdit = null;
        target.clearSearchImv = null;
        target.mAutoRecyclerView = null;
        target.nothingLlayout = null;
        target.nothingSeacherImv = null;
        target.nothingStateTv = null;
        target.mErrorLayout = null;
        target.mRecyclerView = null;
    }
}
