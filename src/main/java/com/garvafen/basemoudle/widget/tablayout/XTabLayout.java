/*
 * Adds to the material TabLayout a listener type whose callbacks receive TabItem instead of
 * TabLayout.Tab. addOnTabSelectedListener wraps such a listener in a base-class
 * OnTabSelectedListener, which puts each incoming Tab in a TabItem and forwards it to the matching
 * method. All other tab behaviour is inherited unchanged.
 */
package com.garvafen.basemoudle.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip for a ViewPager (material TabLayout); selection callbacks receive a TabItem with the
 * tab's position.
 */
public class XTabLayout extends TabLayout {

    /** One tab as passed to TabSelectedListener */
    public static class TabItem {
        private final Tab tab;

        TabItem(Tab tab) {
            this.tab = tab;
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface TabSelectedListener {
        void onTabSelected(TabItem tab);

        void onTabUnselected(TabItem tab);

        void onTabReselected(TabItem tab);
    }

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The adapter is neither kept nor returned, so registering the same listener twice delivers
     * every event twice.
     */
    public void addOnTabSelectedListener(final TabSelectedListener listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Each event gets a new TabItem, so compare tabs by getPosition rather than by
                // identity.
                listener.onTabSelected(new TabItem(tab));
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.onTabUnselected(new TabItem(tab));
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(new TabItem(tab));
            }
        });
    }
}
