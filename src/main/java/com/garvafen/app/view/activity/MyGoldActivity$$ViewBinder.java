/*
 * Fills the twelve view fields of MyGoldActivity from its layout, each found by resource id and
 * cast to the field's type, and sets them all back to null on unbind. XRecyclerView and
 * EmptyLayout are cast like the platform widgets, so the layout must hold views of those types
 * under recyclerview and error_layout.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyGoldActivity$$ViewBinder<T extends MyGoldActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so the first id absent from the layout stops binding there with
        // an error naming that field, and the fields after it stay unset.
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
        view = finder.findRequiredView(source, R.id.title_bg_img, "field 'titleBgImg'");
        target.titleBgImg = finder.castView(view, R.id.title_bg_img, "field 'titleBgImg'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.money_detail_imv, "field 'moneyDetailImv'");
        target.moneyDetailImv = finder.castView(view, R.id.money_detail_imv, "field 'moneyDetailImv'");
        view = finder.findRequiredView(source, R.id.garvafen_mall_img, "field 'garvafenMallImg'");
        target.garvafenMallImg = finder.castView(view, R.id.garvafen_mall_img, "field 'garvafenMallImg'");
        // The constant label and the balance number are separate views; the activity writes the
        // balance only into bl_mine_coin_num_tv.
        view = finder.findRequiredView(source, R.id.bl_mine_coin_constant_tv, "field 'blMineCoinConstantTv'");
        target.blMineCoinConstantTv = finder.castView(view, R.id.bl_mine_coin_constant_tv, "field 'blMineCoinConstantTv'");
        view = finder.findRequiredView(source, R.id.bl_mine_coin_num_tv, "field 'blMineCoinNumTv'");
        target.blMineCoinNumTv = finder.castView(view, R.id.bl_mine_coin_num_tv, "field 'blMineCoinNumTv'");
        // The id is recyclerview while the field is mRecyclerView; the quoted label uses the field
        // name, so an error points at the Java field.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Mirrors bind field for field and releases the views; they read as null after this runs.
     */
    @Override
    public void unbind(T target) {
        target.framelayout = null;
        target.titleBgImg = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.moneyDetailImv = null;
        target.garvafenMallImg = null;
        target.blMineCoinConstantTv = null;
        target.blMineCoinNumTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
