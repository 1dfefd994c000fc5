/*
 * Hosts four assignment list tabs for one class, each a BLAssignmentListSubFragment given its list
 * type code and the classId through createArgs. Tab clicks move the bold title and store upload
 * tokens for the first two tabs, and onDone is forwarded to the child being shown. The static
 * needRefresh flag it owns is read and cleared by the sub-fragments and set back to true when this
 * fragment is destroyed.
 */
package com.garvafen.app.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

public class BLAssignmentViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener, View.OnClickListener {

    /**
     * Argument key under which each sub-fragment reads its list type in onCreateView.
     */
    public static final String KEY_LIST_TYPE = "BUNDLE_KEY_ASSIGNMENT_LIST";

    public static final String TYPE_UNCORRECT = "1";//未批改
    public static final String TYPE_CORRECTED = "2";//已批改
    public static final String TYPE_UNCOMPLETED = "3";//未完成
    public static final String TYPE_ALL = "0";//全部


    /**
     * Shared by every sub-fragment through setUserVisibleHint; true means the next page that
     * becomes visible skips its extra refresh.
     */
    public static boolean needRefresh = true;

    private Bundle createArgs(String listType) {
        Bundle args = new Bundle();
        args.putString(KEY_LIST_TYPE, listType);
        args.putString("classId", classId);
        return args;
    }

    private int currentTabIndex2 = 0;

    @Override
    protected void beforeInitPager() {
        // A limit of 3 keeps all four tabs alive from any position, so switching tabs does not
        // rebuild a list or lose its loaded pages.
        viewPager.setOffscreenPageLimit(3);
    }

    public BLAssignmentViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * This no-argument constructor is the one the framework uses when it re-creates the fragment;
     * activity is then not set here.
     */
    public BLAssignmentViewPagerFragment() {
    }


    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        try {
            String[] ketang_arrays;
            ketang_arrays = getResources().getStringArray(R.array.assignments_list_arrays);
            // Tab positions 0 to 3 map to type codes 3, 1, 2 and 0, so the codes do not match tab
            // indices. The string array needs at least four entries; otherwise the exception is
            // caught and the remaining styling is skipped.
            adapter.addTab(ketang_arrays[0], "UNCOMPLETED", R.color.viewpage_selector_slide_title, -1, BLAssignmentListSubFragment.class, createArgs(TYPE_UNCOMPLETED));
            adapter.addTab(ketang_arrays[1], "UNCORRECT", R.color.viewpage_selector_slide_title, -1, BLAssignmentListSubFragment.class, createArgs(TYPE_UNCORRECT));
            adapter.addTab(ketang_arrays[2], "CORRECTED", R.color.viewpage_selector_slide_title, -1, BLAssignmentListSubFragment.class, createArgs(TYPE_CORRECTED));
            adapter.addTab(ketang_arrays[3], "ALL", R.color.viewpage_selector_slide_title, -1, BLAssignmentListSubFragment.class, createArgs(TYPE_ALL));
            tabStrip.setTabWidth(false, (int) getResources().getDimension(R.dimen.dp_80));
            tabStrip.setOnClickTabListener(this);
            tabStrip.setBackgroundResource(R.color.white);
            dividerView.setVisibility(View.VISIBLE);
            viewPager.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BLAssignmentListSubFragment getCurrentSubFragment() {
        // Treats the child fragment list as being in pager order; a current item past the end of
        // the list returns null.
        if (getChildFragmentManager().getFragments() == null || viewPager == null || viewPager.getCurrentItem() >= getChildFragmentManager().getFragments().size()) {
            return null;
        }
        return (BLAssignmentListSubFragment) getChildFragmentManager().getFragments().get(viewPager.getCurrentItem());
    }


    public int getCurrentIndex() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }


    public BLAssignmentListSubFragment getCorrectedFragment() {
        // Index 2 is the corrected tab as added in initPager; there is no bounds check.
        return (BLAssignmentListSubFragment) getChildFragmentManager().getFragments().get(2);
    }

    @Override
    public void onDone() {
        try {
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.logTag("currentIndex", "currentIndex====" + currentIndex);
            Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(currentIndex);
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabClick(View tab, int index) {
        try {
            // currentTabIndex2 starts at 0, so tab 0 counts as already bold, and clicking the
            // current tab does nothing.
            if (currentTabIndex2 != index) {
                if (currentTabIndex2 >= 0) {
                    setTextBold(pagerAdapter.tabTitleViews.get(currentTabIndex2), false);
                }
                currentTabIndex2 = index;
                setTextBold(pagerAdapter.tabTitleViews.get(index), true);
                // Only tab indices 0 and 1 store upload tokens; the other tabs store none.
                if (currentTabIndex2 == 0) {
                    ServerApi.saveUploadTokens("0", "0", "未完成拓展任务");
                } else if (currentTabIndex2 == 1) {
                    ServerApi.saveUploadTokens("0", "0", "全部拓展任务");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the flag means the next pager instance starts with it set again.
        needRefresh = true;
    }
}
