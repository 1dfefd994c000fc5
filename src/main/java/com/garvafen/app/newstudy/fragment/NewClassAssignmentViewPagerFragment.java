/*
 * Fills the inherited tabbed pager with four copies of the same list fragment that differ only in
 * the type int of their arguments; initPager overrides the base class and uses its viewPager,
 * dividerView and the inherited leveId, classId and levelName.
 */
package com.garvafen.app.newstudy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.view.base.BaseViewPagerFragment;

/**
 * 班级作业列表（新版）：四个 tab（全部 / 待完成 / 已提交 / 已点评），每个 tab 是一个
 * NewClassAssignmentFragment，类型放在 BUNDLE_KEY_CLASS_ASSIGNMENT 里（0~3，与 tab 顺序相同）。
 * “待完成” tab 的标签 ASSIGNMENT_WAITING 让 ViewPagerTabAdapter 把它的未读角标交给 NewClassAssignmentActivity。
 */
@SuppressLint("ValidFragment")
public class NewClassAssignmentViewPagerFragment extends BaseViewPagerFragment {

    public static final String ARG_ASSIGNMENT_TYPE = "BUNDLE_KEY_CLASS_ASSIGNMENT";

    public static final int TYPE_ALL = 0;       //全部
    public static final int TYPE_WAIT = 1;      //待完成
    public static final int TYPE_SUBMITTED = 2; //已提交
    public static final int TYPE_COMMENTED = 3; //已点评

    /**
     * Android needs this no-argument constructor to recreate the fragment, and then activity stays
     * unset. The Activity constructor below is why the ValidFragment lint check is suppressed.
     */
    public NewClassAssignmentViewPagerFragment() {
    }

    public NewClassAssignmentViewPagerFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a fresh Bundle, so the tabs share no argument object. The id and name
     * fields are read at call time and copied as they are then.
     */
    private Bundle buildArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ASSIGNMENT_TYPE, type);
        bundle.putString("leveId", leveId);
        bundle.putString("classId", classId);
        bundle.putString("levelName", levelName);
        return bundle;
    }

    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        adapter.addTab("全部", "ASSIGNMENT_ALL", 0, NewClassAssignmentFragment.class, buildArgs(TYPE_ALL));
        adapter.addTab("待完成", "ASSIGNMENT_WAITING", 0, NewClassAssignmentFragment.class, buildArgs(TYPE_WAIT));
        adapter.addTab("已提交", "ASSIGNMENT_SUBMITTED", 0, NewClassAssignmentFragment.class, buildArgs(TYPE_SUBMITTED));
        adapter.addTab("已点评", "ASSIGNMENT_COMMENTED", 0, NewClassAssignmentFragment.class, buildArgs(TYPE_COMMENTED));
        dividerView.setVisibility(View.VISIBLE);
        // A limit of 4 with only four tabs keeps every page alive once it is created, so switching
        // tabs never destroys a list.
        viewPager.setOffscreenPageLimit(4);
    }
}
