/*
 * Pages week cards for a ViewPager: each page is inflated from a layout, bound to one
 * WeeksCardItem and given a top margin computed once in the constructor from screen height, tablet
 * check and status bar height. weekItems and cardViews are parallel lists indexed by page
 * position. addItem grows both, instantiateItem fills the card slot and destroyItem clears it, so
 * getCardViewAt gives null for pages not currently created. Each card's five tappable areas carry
 * their WeeksCardItem as tag and route to onClick. It either fetches a unit introduction and shows
 * it in a popup over the container or opens the lesson list screen for one of four modules.
 */
package com.garvafen.app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.app.R;
import com.belsaren.businessmvvm.ui.adapter.CardAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.StudyUnitInfoBean;
import com.garvafen.app.bean.WeeksCardItem;
import com.garvafen.app.util.StudySourcePopup;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.BLClassLessonListOfNewActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WeekPagerAdapter extends PagerAdapter implements CardAdapter, View.OnClickListener {

    /**
     * Items are added through addItem so that cardViews keeps one slot per item; instantiateItem
     * writes into that slot by position.
     */
    public List<WeeksCardItem> weekItems;

    public List<CardView> cardViews;

    private Activity activity;

    private String classId;
    /**
     * Zero until the first page is instantiated, then fixed to that card's own elevation.
     */
    private float baseElevation;

    private FrameLayout container;

    /**
     * Computed once in the constructor and applied as the card's top margin on every page.
     */
    private int itemMargin;

    /**
     * Refers to the spinner of the most recently bound page; click handling uses the spinner
     * stored on the tapped view instead.
     */
    private SpinKitView loadingView;
    /**
     * Blocks a second unit-introduction request from any page while one is in flight and for 500ms
     * after a success.
     */
    private boolean requesting;

    public WeekPagerAdapter(Activity activity, String classId, FrameLayout container) {
        this.activity = activity;
        this.weekItems = new ArrayList<>();
        this.cardViews = new ArrayList<>();
        this.classId = classId;
        this.container = container;

        // The card height depends on the device: 635dp on tablets, 467dp when realScreenHeight is
        // below 2000, and 495dp otherwise.
        int cardViewHeight = StringUtils2.dip2px(BaseApplication.appContext, 495.0F);
        if (NetworkUtils.isTablet(BaseApplication.appContext)) {
            cardViewHeight = StringUtils2.dip2px(BaseApplication.appContext, 635.0F);
        } else if (CommonBaseApplication.realScreenHeight < 2000) {
            cardViewHeight = StringUtils2.dip2px(BaseApplication.appContext, 467.0F);
        }
        int indicatorHeight = StringUtils2.dip2px(BaseApplication.appContext, 50.0F);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this.activity);
        // fourthHeight is what is left of realScreenHeight after the card, the 50dp indicator and the
        // status bar. A third of it, plus a device-specific extra, becomes the card's top margin.
        // For example, 2200 - 1485 - 150 - 72 = 493, and 493/3 + 30 = 194 on a phone at density 3.
        int fourthHeight = CommonBaseApplication.realScreenHeight - cardViewHeight - indicatorHeight - statusHeight;
        if (CommonBaseApplication.realScreenHeight < 2000) {
            itemMargin = (fourthHeight / 3) + StringUtils2.dip2px(BaseApplication.appContext, 5.0F);
        } else if (NetworkUtils.isTablet(BaseApplication.appContext)) {
            itemMargin = (fourthHeight / 3) + StringUtils2.dip2px(BaseApplication.appContext, 2.0F);
        } else {
            itemMargin = (fourthHeight / 3) + StringUtils2.dip2px(BaseApplication.appContext, 10.0F);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, which is how replaceItem's changes reach pages already on screen.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is kept and set to null rather than removed, so positions in cardViews stay
        // aligned with weekItems.
        cardViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Positions past the list give null instead of throwing; a slot for a destroyed page is
        // also null.
        return position < cardViews.size() ? cardViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return weekItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_study_week_layout, container, false);
        view.setTag(position);
        container.addView(view);
        bindWeekView(weekItems.get(position), view);

        CardView cardView = view.findViewById(R.id.cardView);

        // The first created card fixes baseElevation, and max elevation is set to eight times it
        // so the card reserves room for raised elevation without changing size.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(baseElevation * 8.0f);
        // This needs the slot created by addItem; a position with no slot makes set throw.
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        // Every case reads the WeeksCardItem tag set in bindWeekView, and a null tag makes the
        // case do nothing.
        if (ClickUtils.isFastClick(v.getId())) return;
        WeeksCardItem weeksCardItem = (WeeksCardItem) v.getTag();
        switch (v.getId()) {
            case R.id.class_more_layout:
                if (weeksCardItem != null) {
                    // The spinner was stored under the spin_kit key by bindWeekView, separate from
                    // the item tag, so the tap uses the spinner of its own page.
                    final SpinKitView spinner = (SpinKitView) v.getTag(R.id.spin_kit);
                    // The request starts only when this spinner is hidden and no other request is
                    // pending, so repeated taps send one request.
                    if (spinner.getVisibility() == View.GONE && !requesting) {
                        spinner.setVisibility(View.VISIBLE);
                        requesting = true;
                        //创建上传日志数据
                        ServerApi.saveUploadTokens("0", "0", "单元介绍(" + weeksCardItem.getLessonBean().getName() + ")");
                        LearnApi.getInstance().getUnitIntro(
                                String.valueOf(weeksCardItem.getLessonBean().getWeek_id()),
                                new ResponseCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String result) {
                                        if (code == 0) {
                                            // The body is parsed only when code is 0, and the
                                            // popup opens only if data is present and the shared
                                            // popup is not already showing.
                                            StudyUnitInfoBean mBean = new Gson().fromJson(result, StudyUnitInfoBean.class);
                                            if (mBean.getData() != null) {
                                                if (!StudySourcePopup.getInstance().isShowing()) {
                                                    StudySourcePopup.getInstance().show(activity, container, mBean.getData());
                                                }
                                            }
                                        }
                                        spinner.setVisibility(View.GONE);
                                        // After success the spinner hides at once but requesting
                                        // stays true for another 500ms on the main thread, so a
                                        // tap right after the popup opens does not start a new
                                        // request.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                requesting = false;
                                            }
                                        }, 500);
                                    }

                                    @Override
                                    public void onError(okhttp3.Call httpCall, Exception exception) {
                                        spinner.setVisibility(View.GONE);
                                        // On error both the spinner and the flag reset at once,
                                        // allowing an immediate retry.
                                        requesting = false;
                                    }
                        });
                    }
                }
                break;
            // The four lesson areas share one pattern: save a log entry naming the module and the
            // week, then open the lesson list with that module's title and a type from 1 to 4.
            case R.id.lesson_one:
                if (weeksCardItem != null) {
                    if (weeksCardItem != null) {
                        //创建上传日志数据
                        ServerApi.saveUploadTokens("0", "0", "课前预习(" + weeksCardItem.getLessonBean().getName() + ")");
                        openLessonList("课前预习", weeksCardItem.getLessonBean().getWeek_id(), "1");
                    }
                }
                break;
            case R.id.lesson_two:
                if (weeksCardItem != null) {
                    //创建上传日志数据
                    ServerApi.saveUploadTokens("0", "0", "课中学习( " + weeksCardItem.getLessonBean().getName() + ")");
                    openLessonList("课中学习", weeksCardItem.getLessonBean().getWeek_id(), "2");
                }
                break;
            case R.id.lesson_three:
                if (weeksCardItem != null) {
                    //创建上传日志数据
                    ServerApi.saveUploadTokens("0", "0", "课后练习(" + weeksCardItem.getLessonBean().getName() + ")");
                    openLessonList("课后练习", weeksCardItem.getLessonBean().getWeek_id(), "3");
                }
                break;
            case R.id.lesson_four:
                if (weeksCardItem != null) {
                    //创建上传日志数据
                    ServerApi.saveUploadTokens("0", "0", "拓展资料(" + weeksCardItem.getLessonBean().getName() + ")");
                    openLessonList("拓展资料", weeksCardItem.getLessonBean().getWeek_id(), "4");
                }
                break;
        }
    }

    public void addItem(WeeksCardItem item) {
        // The null slot is added alongside the item so both lists grow together; instantiateItem
        // later fills it.
        cardViews.add(null);
        weekItems.add(item);
    }

    public void replaceItem(int pos, WeeksCardItem item) {
        // Only the item changes and the card slot stays; the page shows the new item after
        // notifyDataSetChanged recreates it.
        weekItems.set(pos, item);
    }

    public void setClassId(String classId) {
        // Affects only lesson lists opened after the call, since openLessonList reads classId at
        // click time.
        this.classId = classId;
    }

    private void bindWeekView(WeeksCardItem weeksCardItem, View item) {
        TextView weekNameTv = item.findViewById(R.id.week_name_tv);
        RelativeLayout classMoreLayout = item.findViewById(R.id.class_more_layout);
        RelativeLayout lessonOneLayout = item.findViewById(R.id.lesson_one);
        RelativeLayout lessonTwoLayout = item.findViewById(R.id.lesson_two);
        RelativeLayout lessonThreeLayout = item.findViewById(R.id.lesson_three);
        RelativeLayout lessonFourLayout = item.findViewById(R.id.lesson_four);
        RelativeLayout cardviewLayout = item.findViewById(R.id.cardview_layout);
        TextView lessonOneTv = item.findViewById(R.id.lesson_one_tv);
        TextView lessonTwoTv = item.findViewById(R.id.lesson_two_tv);
        TextView lessonThreeTv = item.findViewById(R.id.lesson_three_tv);
        TextView lessonFourTv = item.findViewById(R.id.lesson_four_tv);

        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(weekNameTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(lessonOneTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(lessonTwoTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(lessonThreeTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(lessonFourTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyBold(lessonOneTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyBold(lessonTwoTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyBold(lessonThreeTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyBold(lessonFourTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyBold(weekNameTv);

        ViewGroup.MarginLayoutParams cardviewLp = (ViewGroup.MarginLayoutParams) cardviewLayout.getLayoutParams();
        RelativeLayout cardviewContentLay = item.findViewById(R.id.cardview_content_layout);
        RelativeLayout.LayoutParams cardviewContentLp = (RelativeLayout.LayoutParams) cardviewContentLay.getLayoutParams();
        ImageView imvOne = item.findViewById(R.id.imv_one);
        RelativeLayout.LayoutParams imvOneLp = (RelativeLayout.LayoutParams) imvOne.getLayoutParams();
        RelativeLayout.LayoutParams lessonOneLp = (RelativeLayout.LayoutParams) lessonOneLayout.getLayoutParams();
        RelativeLayout.LayoutParams classMoreLp = (RelativeLayout.LayoutParams) classMoreLayout.getLayoutParams();
        RelativeLayout.LayoutParams weekNameLp = (RelativeLayout.LayoutParams) weekNameTv.getLayoutParams();
        // The spinner starts hidden on each bind and is stored on classMoreLayout under the
        // spin_kit key, where onClick looks it up.
        loadingView = item.findViewById(R.id.spin_kit);
        loadingView.setVisibility(View.GONE);
        classMoreLayout.setTag(R.id.spin_kit, loadingView);

        // When realScreenHeight is below 2000, the card's inner spacing is tightened to match the
        // shorter card height chosen in the constructor.
        if (CommonBaseApplication.realScreenHeight < 2000) {
            classMoreLp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 8.0F);
            weekNameLp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 46.0F);
            cardviewContentLp.height = StringUtils2.dip2px(BaseApplication.appContext, 362.0F);
            cardviewContentLp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 3.0F);
            imvOneLp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 40.0F);
            lessonOneLp.topMargin = StringUtils2.dip2px(BaseApplication.appContext, 7.0F);
        }

        // itemMargin from the constructor is set on every page after the short-screen adjustments,
        // which leave the card's own top margin alone.
        cardviewLp.topMargin = itemMargin;
        weekNameTv.setText(weeksCardItem.getLessonBean().getName());
        classMoreLayout.setOnClickListener(this);
        // Each of the five areas gets the same listener and the item as tag; for classMoreLayout
        // this default tag sits beside the keyed spinner tag.
        classMoreLayout.setTag(weeksCardItem);
        lessonOneLayout.setOnClickListener(this);
        lessonOneLayout.setTag(weeksCardItem);
        lessonTwoLayout.setOnClickListener(this);
        lessonTwoLayout.setTag(weeksCardItem);
        lessonThreeLayout.setOnClickListener(this);
        lessonThreeLayout.setTag(weeksCardItem);
        lessonFourLayout.setOnClickListener(this);
        lessonFourLayout.setTag(weeksCardItem);
    }

    /**
     * Extras carry the module title and type, the current classId and the week id converted to a
     * string.
     */
    private void openLessonList(String title, int weekId, String moudleType) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("moudleType", moudleType);
        intent.putExtra("classId", classId);
        intent.putExtra("weekId", String.valueOf(weekId));
        intent.setClass(activity, BLClassLessonListOfNewActivity.class);
        activity.startActivity(intent);
    }
}
