/*
 * Connects the activity's view fields to the inflated layout and releases them again. bind looks
 * up each of seventeen layout ids in source through the finder, casts each found view to the
 * field's declared type and stores it on target. unbind sets the same seventeen fields back to
 * null. bind has to run after the layout is in place, because every lookup is required. After
 * unbind, any call through one of those fields fails on null.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type bound T is the activity or a subclass of it, so target exposes the package-visible
 * fields that bind writes.
 */
public class PublishFleaMarketActivity$$ViewBinder<T extends com.garvafen.app.view.activity.PublishFleaMarketActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every pair of lines follows the same two steps: findRequiredView looks up the id in source,
     * then castView narrows the result to the field's type. In ButterKnife, a missing id or a
     * wrong type raises an exception whose message uses the quoted field description, so a broken
     * layout fails here and not later at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value lives only between its find and its
        // cast.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        target.toolbarLeftTv = finder.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.publish_flea_title, "field 'publishFleaTitle'");
        target.publishFleaTitle = finder.castView(view, R.id.publish_flea_title, "field 'publishFleaTitle'");
        view = finder.findRequiredView(source, R.id.publish_flea_content, "field 'publishFleaContent'");
        target.publishFleaContent = finder.castView(view, R.id.publish_flea_content, "field 'publishFleaContent'");
        // The field name and the layout id differ here: mRecyclerView is bound to
        // R.id.recyclerview.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
        target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
        view = finder.findRequiredView(source, R.id.sale_constant_tv, "field 'saleConstantTv'");
        target.saleConstantTv = finder.castView(view, R.id.sale_constant_tv, "field 'saleConstantTv'");
        view = finder.findRequiredView(source, R.id.sale_tv, "field 'saleTv'");
        target.saleTv = finder.castView(view, R.id.sale_tv, "field 'saleTv'");
        view = finder.findRequiredView(source, R.id.original_constant_tv, "field 'originalConstantTv'");
        target.originalConstantTv = finder.castView(view, R.id.original_constant_tv, "field 'originalConstantTv'");
        view = finder.findRequiredView(source, R.id.original_tv, "field 'originalTv'");
        target.originalTv = finder.castView(view, R.id.original_tv, "field 'originalTv'");
        view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv'");
        target.publishTv = finder.castView(view, R.id.publish_tv, "field 'publishTv'");
        // R.id.error_layout is cast to EmptyLayout, the view the activity uses to show loading and
        // error states.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.isread_tv, "field 'isreadTv'");
        target.isreadTv = finder.castView(view, R.id.isread_tv, "field 'isreadTv'");
        view = finder.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv'");
        target.agreementTv = finder.castView(view, R.id.agreement_tv, "field 'agreementTv'");
    }

    /**
     * Clears exactly the fields bind set, in the same order, so the activity keeps no references
     * to views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftTv = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.publishFleaTitle = null;
        target.publishFleaContent = null;
        target.mRecyclerView = null;
        target.locationTv = null;
        target.saleConstantTv = null;
        target.saleTv = null;
        target.originalConstantTv = null;
        target.originalTv = null;
        target.publishTv = null;
        target.mErrorLayout = null;
        target.isreadTv = null;
        target.agreementTv = null;
    }
}
