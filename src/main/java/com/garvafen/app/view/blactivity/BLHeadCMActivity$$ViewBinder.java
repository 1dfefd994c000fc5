/*
 * Binds the nine view fields of BLHeadCMActivity, including the avatar image and gold count views,
 * from a layout source, and nulls them on unbind. Each lookup is a required view cast to the
 * field's type, so a layout lacking any of these ids fails during bind with the quoted field name.
 */
package com.garvafen.app.view.blactivity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLHeadCMActivity$$ViewBinder<T extends BLHeadCMActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        // head_img, gold_img and gold_num_tv are the views this screen adds over the shared
        // toolbar set; the activity loads the avatar into headImg and writes gold text to
        // goldNumTv.
        target.headImg = finder.castView(finder.findRequiredView(source, R.id.head_img, "field 'headImg'"), R.id.head_img, "field 'headImg'");
        target.goldImg = finder.castView(finder.findRequiredView(source, R.id.gold_img, "field 'goldImg'"), R.id.gold_img, "field 'goldImg'");
        target.goldNumTv = finder.castView(finder.findRequiredView(source, R.id.gold_num_tv, "field 'goldNumTv'"), R.id.gold_num_tv, "field 'goldNumTv'");
        target.idContent = finder.castView(finder.findRequiredView(source, R.id.id_content, "field 'idContent'"), R.id.id_content, "field 'idContent'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields bind set, so the activity keeps no reference to the
        // released views.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.headImg = null;
        target.goldImg = null;
        target.goldNumTv = null;
        target.idContent = null;
        target.mErrorLayout = null;
    }
}
