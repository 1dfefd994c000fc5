/*
 * Hosts four ClassAssignmentFragment tabs (all, waiting, submitted, commented), each given the
 * same level, class and level name plus its own type constant. initPager adds the tabs in TYPE_
 * order, so each tab's position equals its TYPE_ value, and onTabClick relies on that when it
 * reports a tab change. onDone passes a confirmation to the child fragment at the pager's current
 * index when that child implements ConfirmCallback.
 */
package com.garvafen.app.view.fragment;

import android.annotation.SuppressLint;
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

@SuppressLint("ValidFragment")
public class ClassAssignmentViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {
    public ClassAssignmentViewPagerFragment pagerInstance;

    /**
     * Bundle key that ClassAssignmentFragment reads its type from. The TYPE_ values also serve as
     * tab positions and as the server filter.
     */
    public static final String ARG_ASSIGNMENT_TYPE = "BUNDLE_KEY_CLASS_ASSIGNMENT";

    public static final int TYPE_ALL = 0;  //全部
    public static final int TYPE_WAIT = 1; //待完成
    public static final int TYPE_SUBMITTED = 2;//已提交
    public static final int TYPE_COMMENTED = 3;//已点评

    /**
     * These keys must match the ones that ClassAssignmentFragment.onCreateView reads.
     */
    private Bundle buildArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ASSIGNMENT_TYPE, type);
        bundle.putString("leveId", leveId);
        bundle.putString("classId", classId);
        bundle.putString("levelName", levelName);
        return bundle;
    }

    public ClassAssignmentViewPagerFragment() {

    }

    public ClassAssignmentViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts at -1 so the first click counts as a change, even on tab 0.
     */
    private int currentClickIndex = -1;


    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        pagerInstance = this;
        String[] tabs = getResources().getStringArray(R.array.class_assignment_arrays);
        adapter.addTab(tabs[0], "ASSIGNMENT_ALL", 0, ClassAssignmentFragment.class, buildArgs(TYPE_ALL));
        adapter.addTab(tabs[1], "ASSIGNMENT_WAIT", 0, ClassAssignmentFragment.class, buildArgs(TYPE_WAIT));
        adapter.addTab(tabs[2], "ASSIGNMENT_SUBMITTED", 0, ClassAssignmentFragment.class, buildArgs(TYPE_SUBMITTED));
        adapter.addTab(tabs[3], "ASSIGNMENT_COMMENTED", 0, ClassAssignmentFragment.class, buildArgs(TYPE_COMMENTED));
        dividerView.setVisibility(View.VISIBLE);
        tabStrip.setOnClickTabListener(this);
        // A limit of 4 with four tabs keeps every child alive, so each tab keeps its loaded list.
        viewPager.setOffscreenPageLimit(4);

    }


    @Override
    public void onDone() {
        try {
            int currentIndex=viewPager.getCurrentItem();
            LogUtils.log("currentIndex","currentIndex===="+currentIndex);
            // Picks the child whose index in the child fragment list equals the pager's current
            // item.
            Fragment fragment = getChildFragmentManager().getFragments().get(currentIndex);
            if(fragment != null && fragment instanceof ConfirmCallback)
                ((ConfirmCallback) fragment).onDone();
        }catch(NullPointerException e){

        }
    }

    @Override
    public void onTabClick(View v, int position) {
        if (position!=currentClickIndex){
            if(position == 1) {
                LogUtils.log("isFirst", " ================ 00000000000");
            }
        }
        // Reports only when the clicked tab changes. Positions 0 to 3 send codes "1" to "4"
        // together with the tab's name.
        if (currentClickIndex!=position){
            currentClickIndex=position;
            LogUtils.log("currentClickIndex", " ================ "+currentClickIndex);
            if (currentClickIndex==TYPE_ALL){
                ServerApi.saveUploadTokens("61","1","全部");
            }else if(currentClickIndex==TYPE_WAIT){
                ServerApi.saveUploadTokens("61","2","待完成");
            }else if (currentClickIndex==TYPE_SUBMITTED){
                ServerApi.saveUploadTokens("61","3","已提交");
            }else if (currentClickIndex==TYPE_COMMENTED){
                ServerApi.saveUploadTokens("61","4","已点评");
            }
        }

    }
}
