/*
 * Backs a ViewPager with fragments described by an ordered list of TabInfo and mirrors each tab
 * into a PagerSlidingTabStrip as an inflated title and icon view. The constructor attaches itself
 * to the pager and links the strip, so callers only add or remove tabs afterwards. Every add,
 * remove or clear updates the strip and the list together and then calls notifyDataSetChanged.
 * Pages are built on demand from each tab's class name and arguments.
 */
package com.garvafen.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Iterator;

// 模块适配器
@SuppressLint("Recycle") public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    private boolean selectOnAdd = true;
    /**
     * Single source for count, titles and fragments; its order matches the tab views in the strip.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<>();

    public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager pager, boolean selectOnAdd) {
        super(fm);
        this.context = pager.getContext();
        this.selectOnAdd = selectOnAdd;
        this.tabStrip = tabStrip;
        this.viewPager = pager;
        this.viewPager.setAdapter(this);
        this.tabStrip.setViewPager(this.viewPager);
    }

    public void addTab(String title, String tag, int Icon, Class<?> clss, Bundle mBundle) {
        this.addTabView(new TabInfo(title, tag, Icon, clss, mBundle));
    }

    public void addTabs(ArrayList<TabInfo> list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TabInfo tab = (TabInfo) iterator.next();
            this.addTabView(tab);
        }
    }

    /**
     * A null tab is ignored, so addTabs skips null entries without touching the strip.
     */
    private void addTabView(TabInfo tab) {
        if (tab != null) {
            View tabView = LayoutInflater.from(this.context).inflate(R.layout.base_viewpage_fragment_tab_item, null, false);
            TextView tabTitleTV = (TextView) tabView.findViewById(R.id.tab_title);
            TypefaceManager.getInstance(this.context).setFont(tabTitleTV);
            ImageView tabIconIMV = (ImageView) tabView.findViewById(R.id.icon_img);
            tabTitleTV.setText(tab.title);
            // An icon of -1 means no icon, and the image view is then GONE.
            if (tab.icon != -1) {
                tabIconIMV.setVisibility(View.VISIBLE);
                tabIconIMV.setImageResource(tab.icon);
            } else {
                tabIconIMV.setVisibility(View.GONE);
            }

            this.tabStrip.addTab(tabView);
            this.tabs.add(tab);
            this.notifyDataSetChanged();
        }
    }

    public void removeFirstTab() {
        this.removeTab(0);
    }

    public void removeTab(int position) {
        if (!this.tabs.isEmpty()) {
            // Out-of-range positions are clamped rather than rejected; with 3 tabs, 5 removes
            // index 2 and -1 removes index 0.
            if (position < 0) {
                position = 0;
            }

            if (position >= this.tabs.size()) {
                position = this.tabs.size() - 1;
            }

            this.tabs.remove(position);
            this.tabStrip.removeTab(position, 1);
            this.notifyDataSetChanged();
        }

    }

    public void clearTabs() {
        if (!this.tabs.isEmpty()) {
            this.tabStrip.removeAllTab();
            this.tabs.clear();
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager drops every
        // current fragment and calls getItem again, keeping pages aligned when removals shift
        // positions.
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tabInfo = (TabInfo) this.tabs.get(position);
        // Each call creates a new fragment of the tab's class with its stored Bundle as arguments.
        return Fragment.instantiate(this.context, tabInfo.clss.getName(), tabInfo.args);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TabInfo) this.tabs.get(position)).title;
    }
}
