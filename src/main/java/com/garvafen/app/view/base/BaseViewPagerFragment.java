/*
 * Abstract base for pages that place child fragments in a ViewPager with a tab strip, a title area
 * and an error layout. onViewCreated reads level, class and limit values from the arguments and
 * binds the views. It sizes the strip from the application's shared tab width, builds the adapter,
 * then runs beforeInitPager and initPager in that order. setTextBold and setCurrentPage are
 * helpers for subclasses once the views exist.
 */
package com.garvafen.app.view.base;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;

public abstract class BaseViewPagerFragment extends BaseFragment {

    public ViewPager viewPager;
    protected Bundle arguments;
    protected String leveId;
    protected String classId;
    protected ViewPagerTabAdapter pagerAdapter;
    protected boolean exChangeRecord;
    protected String levelName;
    protected Activity activity;
    protected PagerSlidingTabStrip tabStrip;
    protected View dividerView;
    protected RelativeLayout titleLayout;
    protected LinearLayout tabTitleBg;
    protected EmptyLayout errorLayout;
    /**
     * Read from the maxNum argument, 0 when absent; only a positive value is passed to the tab
     * strip.
     */
    protected int maxNum;
    protected void setTextBold(TextView textView, boolean textView_bold) {
        if (textView != null) {
            try {
                // Bold is faked through the text paint. postInvalidate requests a redraw and may
                // be called off the UI thread. Any error is swallowed so styling cannot crash the
                // page.
                Paint tp = textView.getPaint();
                if (tp != null) {
                    tp.setFakeBoldText(textView_bold);
                }
                textView.postInvalidate();
            } catch (Throwable e) {
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        // Does nothing before onViewCreated has set viewPager.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Does not call super, so BaseFragment's inflater save and dialog flag reset do not happen
        // here.
        return inflater.inflate(R.layout.base_viewpage_fragment,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments must be set; a null bundle fails on the next read.
        arguments = getArguments();
        levelName = arguments.getString("levelName");
        leveId = arguments.getString("leveId");
        classId = arguments.getString("classId");
        maxNum = arguments.getInt("maxNum",0);
        exChangeRecord = arguments.getBoolean("isExChangeRecord", false);

        titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);

        tabTitleBg = (LinearLayout) view.findViewById(R.id.tab_title_bg);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        tabStrip.setTabWidth(CommonBaseApplication.tabWidth);
        if (maxNum > 0) {
            tabStrip.setMaxScrollAmount(maxNum);
        }
        dividerView = (View) view.findViewById(R.id.divider_view);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        pagerAdapter = new ViewPagerTabAdapter(activity, getChildFragmentManager(), tabStrip, viewPager, true);

        // Runs after the arguments, views and adapter are ready, and before initPager.
        beforeInitPager();

        initPager(pagerAdapter);
    }

    // 在initPager之前调用，供子类扩展
    protected void beforeInitPager() {

    }

    protected abstract void initPager(ViewPagerTabAdapter pagerAdapter);
}
