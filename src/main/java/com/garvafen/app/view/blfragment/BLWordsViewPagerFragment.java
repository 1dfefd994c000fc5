/*
 * Hosts a tabbed pager with one BLDynamicFragment tab per entry in dirs; each child receives its
 * index through its arguments. dirs is written to the saved state as JSON and read back in
 * onCreate, so tabs can be rebuilt after recreation. initPager adds the tabs, styles the strip and
 * divider and registers this fragment for tab clicks. onTabClick moves the bold title to the
 * clicked tab and records an upload token for the first two tabs. onDone passes a confirm action
 * to the child fragment at the pager's current index when that child implements ConfirmCallback.
 */
package com.garvafen.app.view.blfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.BLWordsCateBean;
import com.garvafen.app.callback.ConfirmCallback;
import com.garvafen.app.adapter.ViewPagerTabAdapter;
import com.garvafen.app.view.base.BaseViewPagerFragment;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BLWordsViewPagerFragment extends BaseViewPagerFragment implements ConfirmCallback, PagerSlidingTabStrip.OnTabClickListener {

    /**
     * Argument key under which each child fragment receives its index into dirs.
     */
    public static final String BUNDLE_KEY_BL_WORDS = "BUNDLE_KEY_BL_WPRDS";

    private List<BLWordsCateBean.DataBean.DirsBean> dirs = new ArrayList<>();

    /**
     * dirs decides the tabs, one per entry. The no-arg constructor leaves it as an empty list,
     * which means no tabs, unless the system recreates the fragment: onCreate then reads the list
     * back from the saved state.
     */
    public BLWordsViewPagerFragment(Activity activity,List<BLWordsCateBean.DataBean.DirsBean> dirs) {
        this.activity = activity;
        this.dirs = dirs;
    }

    public BLWordsViewPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves the constructor's list in place on first creation. On
        // recreation, the JSON written by onSaveInstanceState is turned back into DirsBean
        // objects.
        if (savedInstanceState != null && savedInstanceState.containsKey("bl_words_dirs")) {
            dirs = new Gson().fromJson(savedInstanceState.getString("bl_words_dirs"),
                    new TypeToken<List<BLWordsCateBean.DataBean.DirsBean>>() {}.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a JSON string so onCreate can rebuild the list after recreation.
        outState.putString("bl_words_dirs", new Gson().toJson(dirs));
    }

    /**
     * Each child gets its own Bundle that holds only its index.
     */
    private Bundle createArgs(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_BL_WORDS, index);
        return bundle;
    }

    @Override
    protected void initPager(ViewPagerTabAdapter pagerAdapter) {
        //根据词库列表添加标签页
        for (int i = 0;i<dirs.size();i++) {
            // The tag is "bl_words_cate" plus the index, for example "bl_words_cate2" for the
            // third entry. The tab title comes from that entry's cate_name.
            pagerAdapter.addTab(dirs.get(i).getCate_name(), "bl_words_cate" + i, 0, BLDynamicFragment.class, createArgs(i));
        }
        //显示分割线
        dividerView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lineLay = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
        // Sets the divider to 1dp high, converted to pixels for the current screen.
        lineLay.height = NetworkUtils.dip2px(getContext(), 1.0F);
        dividerView.setLayoutParams(lineLay);
        tabStrip.setOnClickTabListener(this);
        // Any failure while building the slider drawable is caught and printed, so the strip keeps
        // its previous slider.
        try {
            // 设置幻灯片滑块 原始图片的生成Drawable
            Bitmap bitmap1 = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.sliding_block_blue));
            NinePatchDrawable drawable1 = new NinePatchDrawable(getResources(), bitmap1, bitmap1.getNinePatchChunk(), new Rect(), null);
            this.pagerAdapter.tabStrip.setSlidingBlockDrawable(drawable1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //缓存
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * 确定选择
     */
    @Override
    public void onDone() {
        try {
            // The pager's current index is used as a position in the child manager's fragment
            // list. A NullPointerException on this path is ignored.
            int currentIndex = viewPager.getCurrentItem();
            LogUtils.debug("currentIndex", "currentIndex====" + currentIndex);
            Fragment fragment = (Fragment) getChildFragmentManager().getFragments().get(currentIndex);
            if (fragment != null && fragment instanceof ConfirmCallback) {
                ((ConfirmCallback) fragment).onDone();
            }

        } catch (NullPointerException e) {

        }
    }

    /**
     * -1 means no tab has been clicked yet, so the first click only bolds the new tab.
     */
    private int selectedTab = -1;

    @Override
    public void onTabClick(View tab, int currentIndex) {
        // Clicking the already selected tab does nothing. Example: clicking tab 2 and then tab 0
        // unbolds tab 2, bolds tab 0 and records the first tab's token.
        if (selectedTab != currentIndex) {
            if (selectedTab >= 0) {
                setTextBold(pagerAdapter.tabTitleViews.get(selectedTab), false);
            }
            selectedTab = currentIndex;
            setTextBold(pagerAdapter.tabTitleViews.get(currentIndex), true);
            LogUtils.debug("currentClickIndex", " ================ " + selectedTab);
            // Only indices 0 and 1 record an upload token, each with its own fixed label; later
            // tabs record none.
            if (selectedTab == 0) {
                ServerApi.saveUploadTokens("0", "0", "\u661f\u79be\u54a8\u8be2");
            }else  if (selectedTab == 1) {
                ServerApi.saveUploadTokens("0", "0", "\u661f\u79be\u6d3b\u52a8");
            }
        }
    }

    @Override
    public void setTextBold(TextView v, boolean isBold) {
        // Bold is faked through the paint, and postInvalidate redraws the view. A null view is
        // skipped and any Throwable is ignored.
        if (v != null) {
            try {
                Paint tp = v.getPaint();
                if (tp != null) {
                    tp.setFakeBoldText(isBold);
                }
                v.postInvalidate();
            } catch (Throwable e) {
            }
        }
    }
}
