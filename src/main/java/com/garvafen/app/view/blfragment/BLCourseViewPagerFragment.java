/*
 * Builds the course tab pager. initPager adds one tab per nav entry, with id 1 opening
 * BLAICourseNavFragment and id 2 opening BLGoodCourseNavFragment; with no entries it adds two
 * fallback tabs from bl_course_arrays. It then sizes the tab strip from the measured title widths
 * and opens the tab in BLMainActivity.courseTabIndex. The selected title is styled 20 dp and bold
 * and the others 18 dp and plain. selectTab restyles all titles at once, while onTabClick swaps
 * styles after 150 ms, using currentIndex to find the old tab. onDone forwards to the current
 * child page when it is a ConfirmCallback.
 */
package com.garvafen.app.view.blfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.bean.BLCourseNavBean;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BLCourseViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {
    /**
     * Argument key under which each child page receives TAB_AI or TAB_QUALITY.
     */
    public static final String BUNDLE_KEY = "BUNDLE_KEY_BL_COURSEC";
    public static final int TAB_AI = 0;     // AI互动课
    public static final int TAB_QUALITY = 1; // 精品课

    /**
     * Filled only by the two-argument constructor; the no-argument constructor leaves it empty,
     * which makes initPager use the fallback titles.
     */
    public List<BLCourseNavBean.DataBean.ListBean> navItems = new ArrayList<>();
    /**
     * Position of the title currently styled as selected; onTabClick uses it to restyle the old
     * tab.
     */
    private int currentIndex = 0; //当前点击的索引

    private Bundle handleArguments(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY, type);
        return bundle;
    }

    /**
     * Does nothing before the adapter and its title views exist. A position outside the list
     * leaves every title in the unselected style.
     */
    public void selectTab(int position){
        if(pagerAdapter == null || pagerAdapter.tabTitleViews == null){
            return;
        }
        
        // Example with two tabs and position 1: title 0 becomes 18 dp plain and title 1 becomes 20
        // dp bold.
        for(int i=0; i<pagerAdapter.tabTitleViews.size(); i++){
            if(i == position){
                setTextSize(pagerAdapter.tabTitleViews.get(i), 20);
                setTextBold(pagerAdapter.tabTitleViews.get(i), true);
            } else{
                setTextSize(pagerAdapter.tabTitleViews.get(i), 18);
                setTextBold(pagerAdapter.tabTitleViews.get(i), false);
            }
        }
    }

    /**
     * Stores the given list itself as navItems; initPager reads it later.
     */
    public BLCourseViewPagerFragment(Activity act, List<BLCourseNavBean.DataBean.ListBean> data) {
        this.activity = act;
        this.navItems = data;
    }



    @Override
    public void onDone() {
        try {
            // This local shadows the field and takes the page the pager actually shows.
            int currentIndex = viewPager.getCurrentItem();
            com.garvafen.basemoudle.utils.LogUtils.d("onTabReselect"," ================ " + currentIndex);
            LogUtils.d("currentIndex","currentIndex====" + currentIndex);
            // Uses the child fragment list position as the page position; a NullPointerException
            // while the pager is not ready is swallowed.
            Fragment tabFragment = getChildFragmentManager().getFragments().get(currentIndex);
            if (tabFragment != null) {
                if(tabFragment instanceof ConfirmCallback){
                    ((ConfirmCallback)tabFragment).onDone();
                }
            }
        }catch(NullPointerException e) {
        }
    }


    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        // Sum of the title widths in pixels, used as the tab strip width.
        int total_length_xp = 0;
        if(navItems != null && navItems.size() > 0){
            //根据接口返回的列表动态创建tab
            for(int i=0; i<navItems.size(); i++){
                // Tab order follows navItems; an entry whose id is neither 1 nor 2 adds no tab.
                if(navItems.get(i).getId() == 1){
                    adapter.addTab(navItems.get(i).getTitle(), "bl_ai", 0, BLAICourseNavFragment.class, handleArguments(TAB_AI));
                }else if(navItems.get(i).getId() == 2){
                    adapter.addTab(navItems.get(i).getTitle(), "bl_quality", 0, BLGoodCourseNavFragment.class, handleArguments(TAB_QUALITY));
                }
            }
            for(int i=0; i<navItems.size(); i++){
                if(i==0){
                    // Widths are measured at 20 dp, the selected size, so any title still fits
                    // when it is selected.
                    total_length_xp = (int) (total_length_xp + StringUtils2.getTextWidth(navItems.get(i).getTitle(), StringUtils2.dpToPx(BaseApplication.appContext, 20)));
                }else{
                    total_length_xp = (int) (total_length_xp + StringUtils2.getTextWidth(navItems.get(i).getTitle(), StringUtils2.dpToPx(BaseApplication.appContext, 20)));
                }
            }

        }else{
            //兜底使用本地tab数组（两个分类）
            String[] titles = getResources().getStringArray(R.array.bl_course_arrays);
            adapter.addTab(titles[0], "bl_ai", 0, BLAICourseNavFragment.class, handleArguments(TAB_AI));
            adapter.addTab(titles[1], "bl_quality", 0, BLGoodCourseNavFragment.class, handleArguments(TAB_QUALITY));
            int width_temp = 0;
            width_temp = (int) (width_temp + StringUtils2.getTextWidth(titles[0], StringUtils2.dpToPx(BaseApplication.appContext, 20)));
            width_temp = (int) (width_temp + StringUtils2.getTextWidth(titles[1], StringUtils2.dpToPx(BaseApplication.appContext, 20)));
            total_length_xp = width_temp;
        }
        //在这根据获取到的children 长度设置tab的宽度
        total_length_xp = (int) ((float)total_length_xp + StringUtils2.dpToPx(BaseApplication.appContext, 70));
        titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        ((RelativeLayout.LayoutParams) tabStrip.getLayoutParams()).width = total_length_xp;
        ((RelativeLayout.LayoutParams) tabStrip.getLayoutParams()).height = StringUtils2.dpToPx(BaseApplication.appContext, 46);
        ((RelativeLayout.LayoutParams) tabStrip.getLayoutParams()).leftMargin = StringUtils2.dpToPx(BaseApplication.appContext, 15);
        ((RelativeLayout.LayoutParams) tabStrip.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tabStrip.setTabWidth(total_length_xp);
        tabStrip.setOnClickTabListener(this);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        // 设置默认选中的tab
        com.garvafen.app.view.blactivity.BLMainActivity a = (com.garvafen.app.view.blactivity.BLMainActivity) getActivity();
        // Opens the tab the activity asked for and styles it; a negative index leaves the pager on
        // page 0 with currentIndex 0.
        if(a != null && !a.isFinishing()){
            if(a.courseTabIndex >= 0){
                viewPager.setCurrentItem(a.courseTabIndex);
                selectTab(a.courseTabIndex);
                currentIndex = a.courseTabIndex;
            }
        }
    }

    /**
     * No-argument constructor that Android uses to re-create the fragment; navItems stays empty,
     * so the fallback tabs are built.
     */
    public BLCourseViewPagerFragment() {
    }

    @Override
    public void onTabClick(View view, int position) {
        com.garvafen.basemoudle.utils.LogUtils.d("index"," ================ " + position);
        // Restyling waits 150 ms, and currentIndex keeps its old value until then. The report below
        // therefore uses the clicked position.
        if(currentIndex != position){
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if(currentIndex >= 0){
                        setTextSize(pagerAdapter.tabTitleViews.get(currentIndex), 18);
                        setTextBold(pagerAdapter.tabTitleViews.get(currentIndex), false);
                    } else{
                        if(pagerAdapter.tabTitleViews.size() > 1){
                            setTextSize(pagerAdapter.tabTitleViews.get(1), 18);
                        }
                    }
                    // currentIndex changes only here, after the old title has been restyled.
                    currentIndex = position;
                    setTextSize(pagerAdapter.tabTitleViews.get(currentIndex), 20);
                    setTextBold(pagerAdapter.tabTitleViews.get(currentIndex), true);
                }
            }, 150);
            com.garvafen.basemoudle.utils.LogUtils.d("currentClickIndex"," ================ " + currentIndex);

        // The label depends on the clicked position 0 or 1; any other position passes no label to
        // ServerApi.saveUploadTokens.
        if(position == TAB_AI) {  // AI互动课
            com.garvafen.app.api.ServerApi.saveUploadTokens("0", "0", "AI互动课");
        } else if(position == TAB_QUALITY) {  // 精品课
            com.garvafen.app.api.ServerApi.saveUploadTokens("0", "0", "精品课");
        }
        }
    }

    /**
     * The dp value is converted to pixels and set in px units, so a value of 20 means 20 dp; any
     * failure is only printed.
     */
    private void setTextSize(TextView textView, int textSize){
        if(textView != null){
            try{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils2.dpToPx(BaseApplication.appContext, textSize));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
