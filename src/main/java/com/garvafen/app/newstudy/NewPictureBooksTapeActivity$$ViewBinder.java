/*
 * Copies the six views of NewPictureBooksTapeActivity from its layout into the matching fields,
 * and clears those fields again on unbind.
 */
package com.garvafen.app.newstudy;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class NewPictureBooksTapeActivity$$ViewBinder<T extends NewPictureBooksTapeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       // Each lookup is required: findRequiredView fails with the quoted field name if the id is
       // missing from the layout. castView converts the found view to the field's type.
       target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
       target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
       target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
       target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
       target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
       target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
       // Nulls every field bound above, so the activity holds no views after unbind and any later
       // access sees null.
       target.toolbarLeftImg = null;
       target.toolbarTitleTv = null;
       target.toolbarRightImg = null;
       target.toolbarRightTv = null;
       target.mViewPager = null;
       target.mErrorLayout = null;
    }
}
