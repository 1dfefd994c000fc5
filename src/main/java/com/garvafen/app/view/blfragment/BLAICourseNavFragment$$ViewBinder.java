/*
 * Wires each view field of a BLAICourseNavFragment to its layout view by resource id, and clears
 * those fields again on unbind. Each lookup goes through findRequiredView, which throws when no
 * view carries the id, with the quoted field description in its message; views held in a
 * widget-typed field then pass through castView to that type.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;

public class BLAICourseNavFragment$$ViewBinder<T extends BLAICourseNavFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj) {
        // navRvBg and arrowLayoutBg are declared as plain View, so they take the found view
        // directly; every other field is cast to its declared widget class.
        target.navRvBg = (View) finder.findRequiredView(obj, R.id.nav_rv_bg, "field 'navRvBg'");
        target.aiCourseNavRv = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.ai_course_nav_rv, "field 'aiCourseNavRv'"), R.id.ai_course_nav_rv, "field 'aiCourseNavRv'");
        target.viewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(obj, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(obj, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.arrowDownLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.arrow_down_layout, "field 'arrowDownLayout'"), R.id.arrow_down_layout, "field 'arrowDownLayout'");
        target.selectListBgLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.select_list_bg_layout, "field 'selectListBgLayout'"), R.id.select_list_bg_layout, "field 'selectListBgLayout'");
        target.selectListLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.select_list_layout, "field 'selectListLayout'"), R.id.select_list_layout, "field 'selectListLayout'");
        target.selectTextview = (BLCustomUnRuleGridTextView) finder.castView((View) finder.findRequiredView(obj, R.id.select_textview, "field 'selectTextview'"), R.id.select_textview, "field 'selectTextview'");
        target.arrowLayoutBg = (View) finder.findRequiredView(obj, R.id.arrow_layout_bg, "field 'arrowLayoutBg'");
        target.arrowDownImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.arrow_down_img, "field 'arrowDownImg'"), R.id.arrow_down_img, "field 'arrowDownImg'");
    }

    @Override
    public void unbind(T target) {
        target.navRvBg = null;
        target.aiCourseNavRv = null;
        target.viewPager = null;
        target.mErrorLayout = null;
        target.arrowDownLayout = null;
        target.selectListBgLayout = null;
        target.selectListLayout = null;
        target.selectTextview = null;
        target.arrowLayoutBg = null;
        target.arrowDownImg = null;
    }
}
