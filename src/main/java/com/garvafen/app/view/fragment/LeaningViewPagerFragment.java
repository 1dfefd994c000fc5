/*
 * Hosts three tabs in a view pager, backed in order by LeaningInfortionFragment,
 * LeaningYapeFragment and LeaningPatriarchalFragment, with titles from a string array. initPager
 * gives each tab a Bundle with its index under BUNDLE_KEY_LESSON plus leveId and classId, which
 * the child fragments receive as arguments. refresh passes the call to the child at the pager's
 * current index when that child implements Refreshable, and tab clicks record the clicked index.
 */
package com.garvafen.app.view.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.interf.Refreshable;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

public class LeaningViewPagerFragment extends BaseViewPagerFragment implements Refreshable, PagerSlidingTabStrip.OnTabClickListener {

    public static final String BUNDLE_KEY_LESSON = "BUNDLE_KEY_GARVAFEN_LESSON";

    public static LeaningViewPagerFragment instance;

    public static final int TAB_INFORMATION = 0;
    public static final int TAB_YAPE = 1;
    public static final int TAB_PATRIARCHAL = 2;
    private int selectedTab = TAB_INFORMATION;// default (index = 0)


    private boolean initialized = true;

    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        instance = this;
        // The array must hold at least three titles, read by index in tab order.
        String[] titles = getResources().getStringArray(R.array.lesson_viewpage_arrays);
        adapter.addTab(titles[0], "information_leaning", R.drawable.learning_material_tab,
                LeaningInfortionFragment.class, createTabArgs(TAB_INFORMATION));
        adapter.addTab(titles[1], "yape_leaning", R.drawable.learning_record_tab,
                LeaningYapeFragment.class, createTabArgs(TAB_YAPE));
        adapter.addTab(titles[2], "patriarchal_leaning", R.drawable.learning_weekly_tab,
                LeaningPatriarchalFragment.class, createTabArgs(TAB_PATRIARCHAL));
        tabStrip.setOnClickTabListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private Bundle createTabArgs(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_LESSON, index);
        // leveId and classId are copied from base-class fields at the moment each tab is added, so
        // later changes to them do not reach existing tabs.
        bundle.putString("leveId", leveId);
        bundle.putString("classId", classId);
        return bundle;
    }

    @Override
    protected void beforeInitPager() {
        // A limit of 2 keeps both neighbours of any page alive, so with three tabs all three pages
        // stay created once the pager is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    public void onFragmentShown() {

    }

    public void initView(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refresh() {
        try {
            int currentItem = viewPager.getCurrentItem();

            LogUtils.debug("currentIndex", "currentIndex====" + currentItem);
            // The child is looked up by the pager's index in the child manager's fragment list. A
            // NullPointerException anywhere in the lookup is caught and leaves nothing refreshed.
            Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(currentItem);

            if (fragment != null && fragment instanceof Refreshable) {
                ((Refreshable) fragment).refresh();
            }
        } catch (NullPointerException e) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    public void onClick(View view) {

    }

    @Override
    public void onTabClick(View view, int index) {
        // Stores the clicked tab index and logs it; the pager position itself is not changed here.
        selectedTab = index;
        LogUtils.debug("index","index===="+index);
    }
}
