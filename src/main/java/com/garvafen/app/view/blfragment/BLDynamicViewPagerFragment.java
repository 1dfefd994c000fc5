/*
 * Hosts two tabs, each a BLDynamicFragment that receives its list type through a bundle argument,
 * and tracks which tab title is bold. A click on a different tab moves the bold styling and
 * reports a per-tab event. onDone forwards to the child fragment found at the current pager index
 * when that fragment accepts the callback.
 */
package com.garvafen.app.view.blfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

@SuppressLint("ValidFragment")
public class BLDynamicViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {

    public static final int TYPE_NEWS = 0;
    public static final int TYPE_ACTIVITY = 1;
    private int mCurrentIndex = -1;


    /**
     * Stores the given activity in the inherited field; the no-argument constructor below leaves
     * it unset, and that is the constructor a system re-creation uses.
     */
    public BLDynamicViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    public static final String BUNDLE_KEY_DYNAMIC_TYPE = "BUNDLE_KEY_BL_DYNAMIC";

    /**
     * BLDynamicFragment reads the stored type back under the same key; for example, TYPE_ACTIVITY
     * makes that fragment use its activity channel.
     */
    private Bundle createArguments(int viewType) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_DYNAMIC_TYPE, viewType);
        return bundle;
    }

    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {

        // The string array must have at least two entries, one title per tab.
        String[] titles = getResources().getStringArray(R.array.bl_dynamic_arrays);

        adapter.addTab(titles[0], "bl_news", 0,
                BLDynamicFragment.class, createArguments(TYPE_NEWS));
        adapter.addTab(titles[1], "bl_action", 0,
                BLDynamicFragment.class, createArguments(TYPE_ACTIVITY));

        dividerView.setVisibility(View.VISIBLE);
        tabStrip.setOnClickTabListener(this);
        // Keeps one neighbouring page alive, so with two tabs neither page is torn down when
        // switching.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onDone() {
        try {
            // The child is looked up by the pager position, and a null lookup is absorbed by the
            // catch below.
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.log("currentIndex", "currentIndex====" + currentIndex);
            Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(currentIndex);
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }
        } catch (NullPointerException e) {

        }
    }

    public BLDynamicViewPagerFragment() {
    }

    @Override
    public void onTabClick(View view, int pos) {
        //  非重复点击时
        if (mCurrentIndex != pos) {
            // mCurrentIndex is -1 before the first click, so there is no earlier title to unbold.
            if (mCurrentIndex >= 0) {
                //  移除上一个粗体
                setTextBold(pagerAdapter.tabTitleViews.get(mCurrentIndex), false);
            }
            //  赋值当前index
            mCurrentIndex = pos;

            setTextBold(pagerAdapter.tabTitleViews.get(pos), true);

            LogUtils.log("currentClickIndex", " ================ " + mCurrentIndex);
            //  上报行为
            if (mCurrentIndex == TYPE_NEWS) {
                ServerApi.saveUploadTokens("0", "0", "星河咨询");

            } else if (mCurrentIndex == TYPE_ACTIVITY) {
                ServerApi.saveUploadTokens("0", "0", "星河活动");

            }
        }
    }

    /**
     * 字体加粗
     */
    @Override
    public void setTextBold(TextView textView, boolean isBold) {

        // Fake bold thickens the glyph stroke through the paint, so the view has to be redrawn
        // with postInvalidate; any failure is ignored.
        if (textView != null) {
            try {
                // 获取画笔
                Paint paint = textView.getPaint();
                if (paint != null) {
                    // 设置粗体
                    paint.setFakeBoldText(isBold);
                }
                textView.postInvalidate();
            } catch (Throwable ignored) {
            }
        }
    }

}
