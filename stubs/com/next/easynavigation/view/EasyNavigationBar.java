// Stand-in for EasyNavigationBar (com.next.easynavigation, JitPack only, not served): a bottom tab bar
// with icons, titles and hint dots over a fragment area; a tab click shows that tab's fragment. As the
// library's pager keeps every page (offscreen limit 10), every tab's fragment is attached when the bar
// is built, the others hidden. Children are built in code. Only the builder members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int navigationHeight = 60;
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int hintPointColor = Color.RED;
    private int hintPointSize;

    private final FrameLayout contentView;
    private final LinearLayout tabBar;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    /**
     * Here attrs reach only the LinearLayout constructor, so XML attributes set on the bar have no
     * effect and every setting comes from the builder calls; the library's bar reads its own
     * styleable attributes from XML.
     */
    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintPointSize = NavigationUtil.dip2px(context, 6);
        contentView = new FrameLayout(context);
        contentView.setId(View.generateViewId());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Tab click callbacks; returning true skips the bar's own tab switch. */
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Icon edge in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    /** Colour of the hint dots; also recolours dots already built. */
    public EasyNavigationBar hintPointColor(int hintPointColor) {
        this.hintPointColor = hintPointColor;
        for (View point : hintPoints) {
            point.setBackground(dot());
        }
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** Edge of the hint dot in px. */
    public EasyNavigationBar hintPointSize(int hintPointSize) {
        this.hintPointSize = hintPointSize;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Builds the tabs from the settings above and shows the first tab. */
    public void build() {
        Context context = getContext();
        tabBar.removeAllViews();
        iconViews.clear();
        titleViews.clear();
        hintPoints.clear();
        tabBar.getLayoutParams().height = NavigationUtil.dip2px(context, navigationHeight);
        int icon = NavigationUtil.dip2px(context, iconSize);
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconFrame = new FrameLayout(context);
            ImageView iconView = new ImageView(context);
            iconFrame.addView(iconView, new FrameLayout.LayoutParams(icon, icon));
            View point = new View(context);
            point.setBackground(dot());
            point.setVisibility(GONE);
            FrameLayout.LayoutParams pointLp = new FrameLayout.LayoutParams(hintPointSize, hintPointSize,
                    Gravity.TOP | Gravity.END);
            iconFrame.addView(point, pointLp);
            iconFrame.setPadding(hintPointSize, 0, hintPointSize, 0);
            tab.addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView titleView = new TextView(context);
            titleView.setText(titleItems[i]);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            titleView.setGravity(Gravity.CENTER);
            tab.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(iconView);
            titleViews.add(titleView);
            hintPoints.add(point);
        }
        currentPosition = -1;
        select(0);
    }

    /** Switches to the given tab; with notify the click listener hears of it first, as on a tap. */
    public void selectTab(int position, boolean notify) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        if (notify) {
            onTabClick(tabBar.getChildAt(position), position);
        } else {
            select(position);
        }
    }

    /** Shows or hides the hint dot of a tab. */
    public void setHintPoint(int position, boolean isShow) {
        if (position >= 0 && position < hintPoints.size()) {
            hintPoints.get(position).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    /** Hides the badge (hint dot) of a tab. */
    public void clearBadge(int position) {
        setHintPoint(position, false);
    }

    private void onTabClick(View view, int position) {
        if (position == currentPosition) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) {
            return;
        }
        select(position);
    }

    /** Marks the tab and shows its fragment, hiding the others; the first time, adds them all. */
    private void select(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            titleViews.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (!fragment.isAdded()) {
                    transaction.add(contentView.getId(), fragment);
                }
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            // like the library's pager adapter, the shown tab's fragment hears it became visible
            transaction.runOnCommit(() -> {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i).isAdded()) {
                        fragmentList.get(i).setUserVisibleHint(i == position);
                    }
                }
            });
            transaction.commitAllowingStateLoss();
        }
        currentPosition = position;
    }

    private GradientDrawable dot() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(hintPointColor);
        return drawable;
    }
}
