/*
 * Shows a two-tab ranking screen, with a same-class tab at position 0 and a nationwide tab at
 * position 1, inside a view pager supplied by the base class. The "ispicbook" argument, read in
 * initPager, decides which pair of list fragments fills the tabs and what the back icon and the
 * rule link do. The back icon reaches the live child fragments through their static instance
 * fields to reset their lists. It then refreshes their adapters and finishes the activity 50 ms
 * later. Tab and header clicks switch pages and highlight the selected label.
 */
package com.garvafen.app.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.activity.RankingRuleActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseHomeWorkViewPagerFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.garvafen.commonlib.base.CommonBaseApplication;

/**
 * 排名
 */
public class PicBookTapeRankingFragment extends BaseHomeWorkViewPagerFragment
        implements PagerSlidingTabStrip.OnTabClickListener,
        View.OnClickListener {


    public static final String BUNDLE_KEY_PICBOOK_RANKING = "BUNDLE_KEY_PICBOOKrANKING";

    /**
     * Tab positions as added in initPager and matched in onTabClick; they also match the page
     * indexes set by the header labels in onClick.
     */
    public static final int TAB_CLASS = 0;
    public static final int TAB_COUNTRY = 1;

    /**
     * Set once in initPager from the "ispicbook" argument, defaulting to false; onClick uses it to
     * choose which fragments to reset and which rule screen to open.
     */
    private boolean isPicBook;

    /**
     * Builds a fresh Bundle on each call, so each tab gets its own arguments, holding only the
     * "classId" copied from this fragment's arguments.
     */
    private Bundle createClassIdArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("classId", arguments.getString("classId"));
        return bundle;
    }

    /**
     * Called from onResume after the header texts are set, so the three header labels get the
     * managed typeface each time the screen resumes.
     */
    private void applyTypefaces() {
        TextView[] textViews = {homeworkTitleTv, weeklyTitleTv, sendTv};
        for (int i=0; i<textViews.length;i++){
            TypefaceManager.getInstance(getActivity()).applyTypeface(textViews[i]);
        }
    }

    @Override
    protected void beforeInitPager() {
        // With two pages, a limit of 1 keeps the other tab's fragment alive while one is shown.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the same view id inside the fast-click window is dropped.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // Back icon: reset each child list that is still alive, through its static instance,
        // before the delayed adapter refresh and finish below.
        if (v.getId() == titleLeftIcon.getId()) {
            if (isPicBook) {
                if (PicBookTapeAllClassFragment.instance != null) {
                    PicBookTapeAllClassFragment.instance.getTabTitle();
                }
                if (PicBookTapeAllCountryFragment.instance != null) {
                    PicBookTapeAllCountryFragment.instance.getTabTitle();
                }
            } else {
                if (WordTapeAllClassFragment.instance != null) {
                    WordTapeAllClassFragment.instance.resetRecycler();
                }
                if (WordTapeAllCountryFragment.currentInstance != null) {
                    WordTapeAllCountryFragment.currentInstance.getTabTitle();
                }
            }

            // Runs 50 ms later on the main looper, after the reset calls above have returned. Each
            // static instance and adapter is checked for null again, since either may have been
            // cleared in the meantime.
            new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isPicBook) {
                        if (PicBookTapeAllClassFragment.instance != null) {
                            if (PicBookTapeAllClassFragment.instance.adapter != null) {
                                PicBookTapeAllClassFragment.instance.adapter.notifyDataSetChanged();
                            }
                        }

                        if (PicBookTapeAllCountryFragment.instance != null) {
                            if (PicBookTapeAllCountryFragment.instance.adapter != null) {
                                PicBookTapeAllCountryFragment.instance.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (WordTapeAllClassFragment.instance != null) {
                            if (WordTapeAllClassFragment.instance.worldOrderAdapter != null) {
                                WordTapeAllClassFragment.instance.worldOrderAdapter.notifyDataSetChanged();
                            }
                        }

                        if (WordTapeAllCountryFragment.currentInstance != null) {
                            if (WordTapeAllCountryFragment.currentInstance.adapter != null) {
                                WordTapeAllCountryFragment.currentInstance.adapter.notifyDataSetChanged();
                            }
                        }
                    }


                    getActivity().finish();
                }
            }, 50);

        } else if (v.getId() == homeworkTitleTv.getId()) {
            // The header labels switch pages directly, using the same indexes as TAB_CLASS and
            // TAB_COUNTRY.
            viewPager.setCurrentItem(0);
        } else if (v.getId() == weeklyTitleTv.getId()) {
            viewPager.setCurrentItem(1);
        } else if (v.getId() == sendTv.getId()) {
            // The picture-book rule page is a web URL held in AppContext. If the cached bean is
            // missing it is reloaded once from getH5UrlData. If it is still null, or its URL is
            // empty, a toast is shown and the app config is requested again, and the method
            // returns, so the user must tap again.
            if (isPicBook) {
                if (AppContext.getInstance().webUrlBean == null) {
                    AppContext.getInstance().webUrlBean = AppContext.getInstance().getH5UrlData();
                    if (AppContext.getInstance().webUrlBean == null) {
                        CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                        ServerApi.loadAppConfig(getActivity());
                        return;
                    }
                }
                if (StringUtils2.isEmpty(AppContext.getInstance().webUrlBean.getCourse_picbook_rankings())) {
                    CommonBaseApplication.showShortBottomToast("请求失败，请重试");
                    ServerApi.loadAppConfig(getActivity());
                    return;
                }
                String course_picbook_rankings = AppContext.getInstance().webUrlBean.getCourse_picbook_rankings();
                Intent intentPicBook = new Intent(getActivity(), WebViewActivity.class);
                intentPicBook.putExtra("title", "排名规则");
                intentPicBook.putExtra("isAutoTitle", false);
                intentPicBook.putExtra("url", course_picbook_rankings);
                startActivity(intentPicBook);
            } else {
                // The word-ranking rules use a native screen instead of a web page.
                Intent intent = new Intent();
                intent.setClass(getActivity(), RankingRuleActivity.class);
                startActivity(intent);
            }


            // Reached only after a rule screen has been started; the early returns above skip this
            // call.
            ServerApi.saveUploadTokens("0", "0", "排名规则");
        }

    }

    @Override
    public void onResume() {
        // Header texts, listeners and colours are set again on every resume, not once at creation.
        super.onResume();
        homeworkTitleTv.setText("同班");
        weeklyTitleTv.setText("全国");
        sendTv.setText("排名规则");
        sendTv.setVisibility(View.VISIBLE);

        sendTv.setOnClickListener(this);
        homeworkTitleTv.setOnClickListener(this);
        weeklyTitleTv.setOnClickListener(this);
        titleLeftIcon.setOnClickListener(this);
        sendTv.setTextColor(Color.parseColor("#333333"));

        applyTypefaces();
    }

    @Override
    protected void initPager(ViewPagerTabAdapter adapter) {
        // Must run before any click is handled, because onClick branches on isPicBook.
        isPicBook = arguments.getBoolean("ispicbook", false);
        if (isPicBook) {
            // Both branches read the same title array and the same tab tags; only the fragment
            // classes differ.
            String[] titles = this.getResources().getStringArray(R.array.picbook_tape_ranking_arrays);
            adapter.addTab(titles[0], "allclass_frame",
                    -1, PicBookTapeAllClassFragment.class, createClassIdArgs());
            adapter.addTab(titles[1], "allcountry_frame",
                    -1, PicBookTapeAllCountryFragment.class, createClassIdArgs());
        } else {
            String[] titles = this.getResources().getStringArray(R.array.picbook_tape_ranking_arrays);
            adapter.addTab(titles[0], "allclass_frame",
                    -1, WordTapeAllClassFragment.class, createClassIdArgs());
            adapter.addTab(titles[1], "allcountry_frame",
                    -1, WordTapeAllCountryFragment.class, createClassIdArgs());
        }
        // Tab clicks come back to onTabClick with the tab position.
        tabStrip.setOnClickTabListener(this);
    }


    @Override
    public void onTabClick(View tabView, int position) {
        // The selected label gets the main text colour and its underline view, and the other label
        // is greyed with its underline hidden. Any position other than 0 or 1 changes nothing.
        if (position == TAB_CLASS) {
            weeklyTitleTv.setTextColor(this.getResources().getColor(R.color.text_color_gray_999999));
            homeworkTitleTv.setTextColor(this.getResources().getColor(R.color.main_text_color));
            leftBottomView.setVisibility(View.VISIBLE);
            rightBottomView.setVisibility(View.GONE);
            ServerApi.saveUploadTokens("0", "0", "同班");

        } else if (position == TAB_COUNTRY) {
            homeworkTitleTv.setTextColor(this.getResources().getColor(R.color.text_color_gray_999999));
            weeklyTitleTv.setTextColor(this.getResources().getColor(R.color.main_text_color));
            leftBottomView.setVisibility(View.GONE);
            rightBottomView.setVisibility(View.VISIBLE);
            ServerApi.saveUploadTokens("0", "0", "全国");
        }
    }
}
