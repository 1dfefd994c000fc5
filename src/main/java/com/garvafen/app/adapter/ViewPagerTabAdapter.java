/*
 * Builds a tabbed pager in which each tab is a TabInfo holding a fragment class and its arguments.
 * addTab inflates a custom tab view into the PagerSlidingTabStrip and appends the info, and the
 * pager creates fragments from that list. Style setters only affect tabs added after them. Some
 * tabs keep their red circle as a badge and register this adapter with the host activity, which
 * later passes counts to onInvoke for setBadge to render.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.callback.InvokeCallback;
import com.garvafen.app.newstudy.NewClassAssignmentActivity;
import com.garvafen.app.view.activity.BLAssignmentListsActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.next.easynavigation.utils.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过TabAdapter切换Tab
 */
@SuppressLint("Recycle")
public class ViewPagerTabAdapter extends FragmentStatePagerAdapter implements InvokeCallback {

    protected Activity activity;
    public PagerSlidingTabStrip tabStrip;
    private final ViewPager viewPager;
    private final Context context;
    private boolean enableTabs = true;
    /**
     * Backing list for paging; its order must match the tab views in tabStrip, which addTabView
     * and removeTab keep aligned by changing both together.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private String tabTextColor;
    private float tabTextSize;
    /**
     * Zero means no color state list; the six-argument addTab sets it, and it stays for every
     * later tab.
     */
    private int tabTextColorRes = 0;
    /**
     * One title view per added tab, in add order; the first one appended is the bold one.
     */
    public List<TextView> tabTitleViews = new ArrayList<TextView>();
    /**
     * Badge driven by the first count given to onInvoke.
     */
    private TextView unreadBadge;
    /**
     * Badge driven by the second count; the last matching tab added wins.
     */
    private TextView secondBadge;

    public ViewPagerTabAdapter(Activity activity, FragmentManager fm, PagerSlidingTabStrip tabStrip, ViewPager viewPager, boolean enableTabs) {
        super(fm);
        this.activity = activity;
        // The context comes from the pager view rather than from the activity argument, which may
        // be null, as the later null checks allow.
        this.context = viewPager.getContext();
        this.enableTabs = enableTabs;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.tabStrip.setViewPager(this.viewPager);
    }

    public void setTabTextColor(String tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public void clearTabs() {
        // Returns early when there is nothing to remove, so no refresh happens.
        if (this.tabs.isEmpty()) {
            return;
        }
        tabStrip.removeAllTabs();
        tabs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager treat every existing page as gone on
        // notifyDataSetChanged, so pages are rebuilt after any add or removal instead of being
        // matched to old positions.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int pos) {
        TabInfo info = tabs.get(pos);
        // A new fragment is built by class name with the tab's args on each call; the base state
        // adapter decides when to call it.
        return Fragment.instantiate(context, info.clss.getName(), info.args);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        TabInfo info = tabs.get(pos);
        return info.title;
    }

    public void setTabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public void addTab(String tabId, String title, int iconResId, Class<?> clz, Bundle args) {
        addTabView(new TabInfo(tabId, title, iconResId, clz, args));
    }

    public void addTab(String tabId, String title, int textResId, int iconResId, Class<?> clz, Bundle args) {
        // This color resource overrides any tabTextColor, because addTabView applies it after the
        // string color.
        this.tabTextColorRes = textResId;
        addTabView(new TabInfo(tabId, title, iconResId, clz, args));
    }

    public void addTabs(ArrayList<TabInfo> info) {
        for (TabInfo tab : info) {
            addTabView(tab);
        }
    }

    private void addTabView(TabInfo info) {
        // Null entries, such as one inside the list given to addTabs, are skipped without touching
        // the strip or the list.
        if (info == null)
            return;
        View tabItem = LayoutInflater.from(context).inflate(R.layout.base_viewpage_fragment_tab_item, null, false);

        TextView titlePv = (TextView) tabItem.findViewById(R.id.tab_title);
        TypefaceManager.getInstance(context).applyTypeface(titlePv);
        ImageView iconImv = (ImageView) tabItem.findViewById(R.id.icon_img);
        TextView redCircle = (TextView) tabItem.findViewById(R.id.red_circle);
        TypefaceManager.getInstance(context).applyTypeface(redCircle);

        // The string color, text size and color resource are read now, so changing them later
        // leaves existing tabs as they are.
        if (!StringUtils2.isEmpty(tabTextColor)) {
            titlePv.setTextColor(Color.parseColor(tabTextColor));
        }
        if (tabTextSize > 0) {
            titlePv.setTextSize(tabTextSize);
        }
        if (tabTextColorRes != 0) {
            titlePv.setTextColor(context.getResources().getColorStateList(tabTextColorRes));
        }
        tabTitleViews.add(titlePv);
        // Only the title view that makes the list one long is bold; every later tab is drawn
        // regular.
        if (tabTitleViews.size() == 1) {
            TypefaceManager.getInstance(context).applyBold(titlePv, true);
        } else {
            TypefaceManager.getInstance(context).applyBold(titlePv, false);
        }
        if (info.title.equals("绘本故事")) {
            titlePv.setText(info.title + "  ");
        } else {
            titlePv.setText(info.title);

        }

        if (info.iconResId != -1) {
            iconImv.setVisibility(View.VISIBLE);
            iconImv.setImageResource(info.iconResId);
        } else {
            iconImv.setVisibility(View.GONE);
        }

        // A title can match at most one of these three checks, so at least two else branches run
        // for every tab and its circle always starts hidden; matched circles are kept as badges
        // and appear only when onInvoke shows them. The casts require the host activity to be the
        // named type whenever it is non-null.
        if (info.title.equals("待完成")
                && info.tag.equals("ASSIGNMENT_WAITING")) {
            secondBadge = redCircle;
            if (this.activity != null) {
                ((NewClassAssignmentActivity) this.activity).setPresenter(this);
            }
        } else {
            redCircle.setVisibility(View.GONE);
        }


        if (info.title.equals("未完成")
                && info.tag.equals("UNCOMPLETED")) {
            unreadBadge = redCircle;
            if (this.activity != null) {
                ((BLAssignmentListsActivity) this.activity).setUnreadCallback(this);
            }
        } else {
            redCircle.setVisibility(View.GONE);
        }

        if (info.title.equals("已批改")
                && info.tag.equals("CORRECTED")) {
            secondBadge = redCircle;
            if (this.activity != null) {
                ((BLAssignmentListsActivity) this.activity).setUnreadCallback(this);
            }
        } else {
            redCircle.setVisibility(View.GONE);
        }

        // The badge is only taken when no unread badge has been set yet; an earlier match keeps
        // it.
        if (info.title.equals("家长信") || info.title.equals("新拓展任务")) {
            if (unreadBadge == null) {
                unreadBadge = redCircle;
            }
        } else if (info.title.equals("拓展任务点评")) {
            secondBadge = redCircle;
        } else {
            redCircle.setVisibility(View.GONE);
        }

        // This overrides the earlier iconResId check: the listed titles hide the icon and all
        // other titles show it, and an iconResId of 0 then hides it again.
        if (info.title.equals("资料") ||
                info.title.equals("课文录音") ||
                info.title.equals("学单词") ||
                info.title.equals("家长信") ||
                info.title.equals("绘本故事")) {
            iconImv.setVisibility(View.GONE);
        } else {
            iconImv.setVisibility(View.VISIBLE);
        }
        if (info.iconResId == 0) {
            iconImv.setVisibility(View.GONE);
        }

        // The view goes into the strip before the info joins the list, and the refresh rebuilds
        // pages for the longer list.
        tabStrip.addTab(tabItem);

        tabs.add(info);
        notifyDataSetChanged();
    }

    public void removeFirstTab() {
        removeTab(0);
    }

    /**
     * Out-of-range indexes are clamped rather than rejected: with three tabs, -1 removes tab 0 and
     * 7 removes tab 2; when the list is empty the call does nothing.
     */
    public void removeTab(int index) {
        if (tabs.isEmpty()) {
            return;
        }
        if (index < 0) {
            index = 0;
        }
        if (index >= tabs.size()) {
            index = tabs.size() - 1;
        }

        tabs.remove(index);
        tabStrip.removeTabs(index, 1);
        notifyDataSetChanged();
    }

    @Override
    public void onInvoke(Object... params) {
        LogUtils.print("OnBackResult", " ========== 0000000000000000 " + unreadBadge);
        // params[0] must be an Integer because it is unboxed through a cast. Example: onInvoke(5,
        // 0) shows the unread badge with 5 and hides the second badge; a first count of 0 or less
        // hides the unread badge.
        if (params != null && params.length > 0) {

            int num0 = (int) params[0];

            LogUtils.print("未读数", " ===== " + num0);

            if (num0 > 0) {
                if (unreadBadge != null) {
                    unreadBadge.setVisibility(View.VISIBLE);
                    setBadge(unreadBadge, num0);
                }
            } else {
                if (unreadBadge != null) {
                    unreadBadge.setVisibility(View.GONE);
                }
            }


            // The second count is read only when there are two or more params and a second badge
            // exists.
            if (params.length > 1) {

                if (secondBadge != null) {

                    int num1 = (int) params[1];

                    if (num1 > 0) {
                        secondBadge.setVisibility(View.VISIBLE);
                        setBadge(secondBadge, num1);
                    } else {
                        secondBadge.setVisibility(View.GONE);
                    }
                }
            }

        }

    }


    private void setBadge(TextView textView, int num) {
        // The badge size depends on the count: 1 to 9 get a 16x16dp badge, 10 to 99 get 24x16dp,
        // and anything above 99 shows 99+ at 28x16dp; counts below 1 make the badge invisible but
        // keep its space.
        if (num > 9) {
            NavigationUtil.setBadgeBackground(context, textView, 10,
                    Color.parseColor("#ffff5260"),
                    Color.parseColor("#ffffff"));
            ViewGroup.LayoutParams p = textView.getLayoutParams();
            if (num > 99) {
                textView.setText("99+");
                p.width = NavigationUtil.dip2px(context, 28);
                p.height = NavigationUtil.dip2px(context, 16);
            } else {
                textView.setText(String.valueOf(num));
                p.width = NavigationUtil.dip2px(context, 24);
                p.height = NavigationUtil.dip2px(context, 16);
            }
            textView.setLayoutParams(p);
            textView.setVisibility(View.VISIBLE);
        } else if (num < 1) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            ViewGroup.LayoutParams p = textView.getLayoutParams();
            p.width = NavigationUtil.dip2px(context, 16);
            p.height = NavigationUtil.dip2px(context, 16);
            textView.setLayoutParams(p);
            NavigationUtil.setBadgeBackground(context, textView,
                    Color.parseColor("#ffff5260"),
                    Color.parseColor("#ffffff"));
            textView.setText(String.valueOf(num));
            textView.setVisibility(View.VISIBLE);
        }
        textView.setGravity(Gravity.CENTER);
    }

}
