/*
 * Abstract base for homework pages that show a pager of child fragments under a custom title bar.
 * onViewCreated binds the title views and copies the homework identifiers from the arguments
 * bundle into fields. It then builds one ViewPagerTabAdapter over the child fragment manager and
 * calls beforeInitPager and initPager in that order, so subclasses see the fields already filled.
 * The tab strip and send button start hidden.
 */
package com.garvafen.app.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;

public abstract class BaseHomeWorkViewPagerFragment extends BaseFragment {

    protected PagerSlidingTabStrip tabStrip;
    protected ViewPager viewPager;
    protected Bundle arguments;
    protected ViewPagerTabAdapter pagerAdapter;
    protected String weeklyId;
    protected String classId;

    /**
     * -1 marks an absent argument; these three keep that value when their key is missing.
     */
    protected int answerType = -1;
    protected int answerId = -1;
    protected int discussId = -1;
    //题目id
    public String questionId;
    public int questionStatus;
    public int weeklySendId;
    public String weeklyTitle;
    public String teachWeek;
    public ImageView titleLeftIcon;
    public TextView sendTv;
    public LinearLayout homeworkTitleLayout;
    public TextView homeworkTitleTv;
    public TextView weeklyTitleTv;
    public String levelName;
    public View leftBottomView;
    public View rightBottomView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Does not call super, so BaseFragment.onCreateView never runs here: inflate4 has no
        // inflater and waitDialogShowing is not reset.
        return inflater.inflate(R.layout.base_homework_viewpage_fragment,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleLeftIcon = view.findViewById(R.id.title_left_icon);
        sendTv = view.findViewById(R.id.send_tv);
        sendTv.setVisibility(View.GONE);
        homeworkTitleLayout = view.findViewById(R.id.homework_title_layout);
        homeworkTitleTv = view.findViewById(R.id.homework_title_tv);
        weeklyTitleTv = view.findViewById(R.id.weekly_title_tv);
        leftBottomView = view.findViewById(R.id.left_bottom_view);
        rightBottomView = view.findViewById(R.id.right_bottom_view);

        // The fragment must be created with arguments; a null bundle fails on the next read.
        arguments = getArguments();

        weeklyId = arguments.getString("weekly_id");
        classId = arguments.getString("class_id");
        //题目id
        questionId = arguments.getString("question_id");
        // Missing int keys default to 0 here, unlike the -1 defaults below.
        questionStatus = arguments.getInt("question_status", 0);
        weeklySendId = arguments.getInt("weekly_send_id", 0);
        weeklyTitle = arguments.getString("weekly_title");
        teachWeek = arguments.getString("teach_week");
        levelName = arguments.getString("levelName");


        answerType = arguments.getInt("answer_type", -1);
        answerId = arguments.getInt("answer_id", -1);
        discussId = arguments.getInt("discuss_id", -1);

        LogUtils.log("weekly_id"," == " + weeklyId);
        LogUtils.log("class_id"," == " + classId);
        LogUtils.log("question_id"," == " + questionId);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_tabstrip);
        // 12dp converted to pixels for the screen's density.
        tabStrip.setSlidBlockLeftOffset(StringUtils2.dip2px(getActivity(),12.0F));
        tabStrip.setVisibility(View.GONE);

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        // Uses the child fragment manager, so the page fragments are nested inside this one.
        pagerAdapter = new ViewPagerTabAdapter(getActivity(), getChildFragmentManager(), tabStrip, viewPager, true);
        pagerAdapter.setTabTextColor("#FFFFFF");

        // The hook runs after all views, fields and the adapter are set, and before initPager
        // receives the adapter.
        beforeInitPager();

        initPager(pagerAdapter);
    }

    // 在initPager之前调用，供子类扩展
    protected void beforeInitPager() {

    }

    /**
     * Subclasses set up their pages with the given adapter.
     */
    protected abstract void initPager(ViewPagerTabAdapter pagerAdapter);
}
