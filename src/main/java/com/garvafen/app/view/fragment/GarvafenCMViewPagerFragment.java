/*
 * Builds GarvafenCMFragment tabs from the logged-in user: both tabs when the user's
 * display_entity_goods flag is set, otherwise only the personality tab, with the tab strip hidden.
 * Tab clicks move the fake-bold title and record a tracking event whose id depends on
 * exChangeRecord. onDone is forwarded to the child the pager is showing.
 */
package com.garvafen.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.garvafen.commonlib.bean.User;

import app.tracking.BuryingPointManager;

@SuppressLint("ValidFragment")
public class GarvafenCMViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {
    public static final int TYPE_WISDOM = 0;
    public static final int TYPE_PERSONALITY = 1;

    /**
     * Passes the page type and the current exChangeRecord value to each child.
     */
    private Bundle createArgs(int cmType) {
        Bundle args = new Bundle();
        args.putInt(KEY_CM_TYPE, cmType);
        args.putBoolean("isExChangeRecord", exChangeRecord);
        return args;
    }

    public static final String KEY_CM_TYPE = "BUNDLE_KEY_GARVAFEN_CM";

    public GarvafenCMViewPagerFragment self;

    public GarvafenCMViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    public GarvafenCMViewPagerFragment() {
    }

    /**
     * -1 means no title is bold yet, so the first click on any tab, tab 0 included, bolds it and
     * records an event.
     */
    private int currentIndex = -1;

    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        self = this;
        // The user must be logged in; a null user throws here, since nothing in this method
        // catches it.
        User user = AppContext.getInstance().getLoginUser();
        String[] garvafen_cm_arrays = getResources().getStringArray(R.array.garvafen_cm_arrays);
        LogUtils.logTag("getStudentStatus()", " ================== " + user.getStudentStatus());
        // When this flag is false, only the personality tab is added, at adapter position 0, and
        // the strip stays hidden with no tab listener registered.
        if (user.getDisplay_entity_goods()) {
            adapter.addTab(garvafen_cm_arrays[0], "GARVAFEN_CM_WISDOM", 0, GarvafenCMFragment.class, createArgs(TYPE_WISDOM));
        }
        adapter.addTab(garvafen_cm_arrays[1], "GARVAFEN_CM_PERSONALITY", 0, GarvafenCMFragment.class, createArgs(TYPE_PERSONALITY));

        if (user.getDisplay_entity_goods()) {
            dividerView.setVisibility(View.VISIBLE);
            tabStrip.setVisibility(View.VISIBLE);
            tabStrip.setOnClickTabListener(this);
            viewPager.setOffscreenPageLimit(2);
        } else {
            dividerView.setVisibility(View.GONE);
            tabStrip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDone() {
        try {
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.logTag("currentIndex", "currentIndex====" + currentIndex);
            // Only NullPointerException is caught, so an index past the end of the child list
            // still propagates.
            Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(currentIndex);
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onTabClick(View tab, int index) {
        // This first check only logs; bolding and tracking follow below.
        if (index != currentIndex) {
            if (index == 1) {
                LogUtils.logTag("isFirst", " ================ 00000000000");
            }
        }
        if (currentIndex != index) {
            if (currentIndex >= 0) {
                setTextBold(pagerAdapter.tabTitleViews.get(currentIndex), false);
            }
            currentIndex = index;
            setTextBold(pagerAdapter.tabTitleViews.get(index), true);
            LogUtils.logTag("currentClickIndex", " ================ " + currentIndex);
            if (currentIndex == 0) {
                // createAttributeArray must return at least four slots, because slots 0 and 3 are
                // filled with the tab label.
                String[] attributes = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attributes[0] = "益智学习";
                attributes[3] = "益智学习";

                // exChangeRecord chooses which event id is recorded for the same tab.
                if (exChangeRecord) {
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10292", attributes, 0L, 0L);
                } else {
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", attributes, 0L, 0L);
                }
            } else if (currentIndex == 1) {
                String[] attributes = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attributes[0] = "个性头像";
                attributes[3] = "个性头像";
                if (exChangeRecord) {
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10293", attributes, 0L, 0L);
                } else {
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10278", attributes, 0L, 0L);
                }
            }
        }
    }

    @Override
    public void setTextBold(TextView mTextView, boolean bold) {
        if (mTextView != null) {
            try {
                Paint tp = mTextView.getPaint();
                if (tp != null) {
                    tp.setFakeBoldText(bold);
                }
                mTextView.postInvalidate();
            } catch (Throwable e) {
            }

        }
    }
}
