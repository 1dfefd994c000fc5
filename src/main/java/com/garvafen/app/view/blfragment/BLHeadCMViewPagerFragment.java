/*
 * Pager screen with two tabs, both showing BLHeadCMFragment, which are told apart by an int
 * argument under BUNDLE_KEY_HEAD_CM: 0 for TYPE_ALL and 1 for TYPE_EXCHANGE. initPager registers
 * both tabs with titles taken from a string array and shows the tab strip. onTabClick bolds the
 * newly selected tab title, unbolds the previous one and records one tracking event per selected
 * tab. onDone forwards to the current child when that child is a ConfirmCallback.
 */
package com.garvafen.app.view.blfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

import app.tracking.BuryingPointManager;

import java.util.List;

/**
 * Suppresses the lint check that flags fragments with non-default constructors, such as the one
 * taking an Activity below.
 */
@SuppressLint("ValidFragment")
public class BLHeadCMViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener{

    public static final String BUNDLE_KEY_HEAD_CM = "BUNDLE_KEY_HEAD_CM";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_EXCHANGE = 1;
    public BLHeadCMViewPagerFragment currentInstance;
    /**
     * -1 means no tab has been selected yet, so the first click has no previous title to unbold.
     */
    private int selectedTabIndex = -1;
    public BLHeadCMViewPagerFragment(){}
    public BLHeadCMViewPagerFragment(Activity activity){
        this.activity = activity;
    }

    /**
     * Builds the child's arguments; the value passed here is the tab index, matching TYPE_ALL or
     * TYPE_EXCHANGE.
     */
    private Bundle createTypeArgs(int index){
        Bundle bundle = new Bundle();
        bundle.putInt(BLHeadCMViewPagerFragment.BUNDLE_KEY_HEAD_CM, index);
        return bundle;
    }
    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        currentInstance = this;
        String[] garvafen_head_cm_arrays = getResources().getStringArray(R.array.garvafen_head_cm_arrays);
        // Uses the first two titles of the string array, so the array needs at least two entries.
        adapter.addTab(garvafen_head_cm_arrays[0], "GARVAFEN_HEAD_CM_ALL",0, BLHeadCMFragment.class, createTypeArgs(0));
        adapter.addTab(garvafen_head_cm_arrays[1], "GARVAFEN_HEAD_CM_EXCHANGE",0, BLHeadCMFragment.class, createTypeArgs(1));
        this.dividerView.setVisibility(View.VISIBLE);
        this.tabStrip.setVisibility(View.VISIBLE);
        tabStrip.setOnClickTabListener(this);
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onDone() {
        try {
            // Picks the child by pager index from getFragments, relying on that list's order
            // matching the page order; only a NullPointerException is caught and ignored.
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.debug("currentIndex", "currentIndex====" + currentIndex);
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();

            Fragment fragment = fragments.get(currentIndex);
            if(fragment!=null&&fragment instanceof ConfirmCallback){
                ((ConfirmCallback) fragment).onDone();
            }
        }catch(NullPointerException e){

        }
    }


    @Override
    public void onTabClick(View view, int position) {
        // This branch only writes a debug log.
        if (position != selectedTabIndex &&position == 1) {
            LogUtils.debug("isFirst", " ================ 00000000000");
        }
        // A click on the tab that is already selected does nothing, so each selection records a
        // single tracking event.
        if (selectedTabIndex != position) {
            if (selectedTabIndex >= 0) {
                this.setTextBold(pagerAdapter.tabTitleViews.get(selectedTabIndex), false);
            }
            selectedTabIndex = position;
            this.setTextBold(pagerAdapter.tabTitleViews.get(selectedTabIndex), true);
            LogUtils.debug("currentClickIndex", " ================ " + selectedTabIndex);
            // Each tab records its own event, with the tab name set in attribute slots 0 and 3.
            if (selectedTabIndex == 0) {
                String[] attributeArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attributeArray[0] = "全部头像";
                attributeArray[3] = "全部头像";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", attributeArray,0L,0L);
            } else if (selectedTabIndex == 1) {
                String[] attributeArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attributeArray[0] = "已兑换头像";
                attributeArray[3] = "已兑换头像";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10278", attributeArray,0L,0L);
            }

        }
    }

    @Override
    public void setTextBold(TextView view, boolean bold) {
        if (null == view) {
            return;
        }
        try {
            Paint paint = view.getPaint();
            if (null != paint) {
                paint.setFakeBoldText(bold);
            }
            view.postInvalidate();
        } catch (Throwable e) {
        }
    }
}
