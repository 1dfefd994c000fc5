/*
 * Pages a ViewPager through a fixed list of prebuilt views: each page's key object is the view
 * itself, added on instantiate and removed on destroy, so isViewFromObject can match by identity.
 */
package com.garvafen.app.homework.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> pageViews;

    public ViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ViewPager vp = (ViewPager)container;
        vp.addView(pageViews.get(position));
        // Returning the view as the key is what lets the == check below match a page to its view.
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
