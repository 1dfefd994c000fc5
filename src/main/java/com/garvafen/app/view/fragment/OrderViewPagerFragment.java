/*
 * Hosts three order tabs in a pager, backed by WaitingPayFragment, MyPaidFragment and
 * LoseTimeFragment. Each child receives its state constant plus leveId and classId as arguments.
 * initPager builds the tabs, shows a 10 dp divider, listens for tab clicks and keeps three pages
 * offscreen. A tab click reports the tab's label and switches pages only when the tab changes, and
 * onDone forwards the confirm callback to the child shown at the current pager position.
 */
package com.garvafen.app.view.fragment;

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

public class OrderViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {


    public static final String KEY_LESSON = "BUNDLE_KEY_GARVAFEN_LESSON";

    public static final int STATE_WAITING_PAY = 1;//待支付
    public static final int STATE_LOSE_TIME = 2;//已失效
    public static final int STATE_PAID = 3;//已支付
    public OrderViewPagerFragment host;
    /**
     * Starts at -1 so that the first click on any tab counts as a change.
     */
    private int selectedTab = -1;

    /**
     * leveId and classId are inherited fields, read at the moment each tab is added.
     */
    private Bundle bundleFor(int lesson) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LESSON, lesson);
        bundle.putString("leveId", leveId);
        bundle.putString("classId", classId);
        return bundle;
    }

    @Override
    protected void initPager(ViewPagerTabAdapter tabAdapter) {
        host = this;
        final String[] orderTabArrays = getResources().getStringArray(R.array.order_viewpage_arrays);
        // The tab order here must match tabClasses in onDone. The second tab gets STATE_PAID and
        // the third STATE_LOSE_TIME.
        tabAdapter.addTab(orderTabArrays[0], "waitingpay", 0, WaitingPayFragment.class, bundleFor(STATE_WAITING_PAY));
        tabAdapter.addTab(orderTabArrays[1], "paid", 0, MyPaidFragment.class, bundleFor(STATE_PAID));
        tabAdapter.addTab(orderTabArrays[2], "lose_time", 0, LoseTimeFragment.class, bundleFor(STATE_LOSE_TIME));

        RelativeLayout.LayoutParams dividerViewParams = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        dividerViewParams.height = NetworkUtils.dp2px(getContext(), 10.0F);
        dividerView.setLayoutParams(dividerViewParams);
        dividerView.setVisibility(View.VISIBLE);
        tabStrip.setOnClickTabListener(this);
        // A limit of 3 keeps all three child fragments alive while switching.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onDone() {
        try {

            // A NullPointerException anywhere in the lookup is caught and ignored, so nothing is
            // forwarded.
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.log("currentIndex", "currentIndex====" + currentIndex);
            // The child fragment is found by the class of the tab at the pager position, so the
            // order of the child fragment list does not matter.
            Class<?>[] tabClasses = {WaitingPayFragment.class, MyPaidFragment.class, LoseTimeFragment.class};
            Fragment fragment = null;
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (currentIndex >= 0 && currentIndex < tabClasses.length && tabClasses[currentIndex].isInstance(child)) {
                    fragment = child;
                    break;
                }
            }
            // The call is forwarded only when the matched child itself implements ConfirmCallback.
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }
        } catch (NullPointerException ignored) {

        }

    }

    @Override
    public void setCurrentPage(int index) {
        super.setCurrentPage(index);
    }

    @Override
    public void onTabClick(View view, int position) {
        // Clicking the current tab again does nothing. Positions 0 to 2 report their label through
        // saveUploadTokens before the page switches, and any other position only switches the
        // page.
        if (selectedTab != position) {
            selectedTab = position;
            if (position == 0) {
                ServerApi.saveUploadTokens("0", "0", "待支付");
            } else if (position == 1) {
                ServerApi.saveUploadTokens("0", "0", "已支付");

            } else if (position == 2) {
                ServerApi.saveUploadTokens("0", "0", "已失效");
            }
            setCurrentPage(position);
        }
    }
}
