/*
 * Hosts the class pages as three tabs in a view pager. Each tab is a fragment that receives its
 * tab index plus this fragment's leveId and classId. A tab click reports the newly selected tab's
 * label through ServerApi.saveUploadTokens, and onDone forwards a confirm to the fragment on the
 * current page.
 */
package com.garvafen.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

/**
 * A fragment recreated by the system goes through the no-argument constructor, which leaves
 * activity unset. The Activity constructor is kept anyway, with the lint check suppressed.
 */
@SuppressLint("ValidFragment")
public class MyClassViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {
    public final static String ASSIGNMENT_MESSAGE_KEY = "BUNDLE_KEY_ASSIGNMENT_MESSAGE";

    /**
     * Tab indices, which must match both the order of the addTab calls and the entries of
     * R.array.my_class_arrays.
     */
    public final static int TAB_ROUTINE = 0;
    public final static int TAB_OPEN = 1;
    public final static int TAB_BOUTIQUE = 2;

    public MyClassViewPagerFragment instance;

    /**
     * Starts at -1 so that the first tab click always counts as a change.
     */
    private int selectedTab = -1;


    public MyClassViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    public MyClassViewPagerFragment() {
    }

    @Override
    protected void initPager(ViewPagerTabAdapter mAdapter) {
        instance = this;
        String[] record = getResources().getStringArray(R.array.my_class_arrays);

        mAdapter.addTab(record[TAB_ROUTINE], "class_routine", 0, ClassRoutineFragment.class, createTabArgs(TAB_ROUTINE));
        mAdapter.addTab(record[TAB_OPEN], "class_open", 0, ClassOpenFragment.class, createTabArgs(TAB_OPEN));
        mAdapter.addTab(record[TAB_BOUTIQUE], "class_boutique", 0, ClassBoutiqueFragment.class, createTabArgs(TAB_BOUTIQUE));

        dividerView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        // Makes the divider visible and sets its height to 10 dp, converted to pixels.
        layoutParams.height = NetworkUtils.dip2px(getContext(), 10.0F);
        dividerView.setLayoutParams(layoutParams);



        tabStrip.setOnClickTabListener(this);
        // With three tabs, a limit of 3 keeps every tab's fragment alive while switching between
        // them.
        viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public void onDone() {
        try {
            // Assumes the child fragment list is in page order, so the current item index picks
            // the visible page's fragment. A NullPointerException along the way is swallowed and
            // nothing is forwarded.
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.log("currentIndex", "currentIndex====" + currentIndex);
            Fragment fragment = getChildFragmentManager().getFragments().get(currentIndex);
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onTabClick(View view, int currentClickIndex) {
        // Clicking the tab that is already selected reports nothing.
        if (selectedTab != currentClickIndex) {
            selectedTab = currentClickIndex;
            LogUtils.log("currentClickIndex", " ================ " + selectedTab);
            if (currentClickIndex == TAB_ROUTINE) {
                ServerApi.saveUploadTokens("0", "0", "常规课");
            } else if (currentClickIndex == TAB_OPEN) {
                ServerApi.saveUploadTokens("0", "0", "公开课");
            } else if (currentClickIndex == TAB_BOUTIQUE) {
                ServerApi.saveUploadTokens("0", "0", "精品课");
            }
        }
    }

    private Bundle createTabArgs(int homeWorkType) {
        Bundle b = new Bundle();
        // Each tab fragment reads its index under ASSIGNMENT_MESSAGE_KEY.
        b.putInt(ASSIGNMENT_MESSAGE_KEY, homeWorkType);
        b.putString("leveId", leveId);
        b.putString("classId", classId);
        return b;
    }

}
