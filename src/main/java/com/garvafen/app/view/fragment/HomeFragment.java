/*
 * Shows the home screen: a pull-to-refresh list whose header holds a looping banner gallery with
 * page dots, a search icon and a horizontal row of cloud entries. A load runs as a chain: banners
 * first, then the cloud list whether the banner request succeeded or failed. Only the cloud
 * callback hides the loading layout and ends the refresh. A background thread wakes every two
 * seconds and, through the main looper, advances the gallery, and selection events reset its
 * counter. onDestroy clears autoPlaying and interrupts bannerThread to stop it.
 */
package com.garvafen.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.app.bean.HomeListBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.util.ImageLoader;
import com.garvafen.app.view.activity.SearchActivity;
import com.garvafen.app.view.adapter.CloundAdapter;
import com.garvafen.app.view.adapter.HomeListAdapter;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.util.BannerGallery;
import com.garvafen.basemoudle.widget.BannerScrollPoints;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    protected static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Static handle to this fragment, set when the view is first built and cleared only by
     * releaseResources.
     */
    public static HomeFragment instance;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;
    CloundAdapter cloundAdapter;
    HomeListAdapter listAdapter;
    List<HomeListBean> listData = new ArrayList<HomeListBean>();


    //轮播图
    private FrameLayout galleryLayout;
    BannerGallery bannerGallery;
    private BannerScrollPoints bannerPoints;
    private BannerAdapter bannerAdapter;
    List<HomeBannerBean> bannerList = new ArrayList<HomeBannerBean>();

    //搜索
    private ImageView searchImage;

    /**
     * One listener handles both selection, which syncs the dots and the auto-play counter, and
     * clicks, which open the banner's material.
     */
    private BannerItemListener bannerItemListener = new BannerItemListener();
    /**
     * Backs cloundAdapter; each cloud load clears and refills it in place, so the adapter keeps
     * the same list object.
     */
    List<HomeBannerBean> cloundList = new ArrayList<>();
    private RecyclerView cloundRecyclerView;

    //自动播放计数
    private int autoPlayTicks = 0;
    /**
     * Auto-play worker, created once by startAutoPlay and interrupted and dropped in onDestroy.
     */
    Thread bannerThread;
    /**
     * Index within bannerList (0 to size minus 1), not the gallery's raw position.
     */
    int currentBannerIndex = 0;
    /**
     * Loop condition of AutoPlayTask; setting it to false ends the loop the next time the
     * condition is checked.
     */
    private boolean autoPlaying = true;

    /**
     * Cached root view, reused on later onCreateView calls so the header, adapters and auto-play
     * thread are built only once per fragment.
     */
    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and builds; ButterKnife.bind must run before
        // initView because initView uses the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            instance = this;
            initView(rootView);
            initToolbar();
        }
        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        //设置样式
        TextView[] textViews = new TextView[]{toolbarTitleTv, toolbarRightTv};
        // Applies the shared typeface to the title and the right-hand text.
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(getActivity()).applyFont(textViews[i]);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the list header: the banner frame sized to the screen, the search icon, the gallery
     * with its adapter and listeners, and the cloud row. It also starts auto-play, so the worker
     * thread runs from header creation, before any banner data arrives.
     */
    protected View createBannerHeader() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.banner_header_item,
                null);
        int screenWidth = AppContext.screenWidth;
        int bannerH = 247;

        // Keeps the banner at a 700:247 width-to-height ratio with integer math. For example, a
        // 1080-pixel screen gives 1080 * 247 / 700 = 381 pixels, and the frame is that height plus
        // 46dp for the cloud row.
        int bannerHeight = screenWidth * bannerH / 700;
        int cloundHeight = StringUtils2.dip2px(getActivity(), 46.0F);
        float dimens = getActivity().getResources().getDimension(R.dimen.banner_top_space);
        int offset = (int) dimens;
        galleryLayout = (FrameLayout) header.findViewById(R.id.frame_gallery_layout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth,
                bannerHeight + cloundHeight);
        // A negative top margin equal to the banner_top_space dimension pulls the frame upward by
        // that amount.
        lp.setMargins(0, -offset, 0, 0);
        galleryLayout.setLayoutParams(lp);

        searchImage = (ImageView) header.findViewById(R.id.search_imv);
        searchImage.setOnClickListener(this);

        bannerGallery = (BannerGallery)
                header.findViewById(R.id.ad_gallery);
        bannerPoints = (BannerScrollPoints) header.findViewById(R.id.adv_scrollPoints);
        bannerGallery.setFragment(this);
        bannerAdapter = new BannerAdapter();
        bannerGallery.setVerticalFadingEdgeEnabled(false);
        bannerGallery.setHorizontalFadingEdgeEnabled(false);
        bannerGallery.setSoundEffectsEnabled(false);
        bannerGallery.setAdapter(bannerAdapter);
        // Selection starts at 0 here; refreshBannerPoints moves it to a high multiple of the list
        // size once data arrives.
        bannerGallery.setSelection(0);
        bannerGallery.setOnItemSelectedListener(bannerItemListener);
        bannerGallery.setOnItemClickListener(bannerItemListener);
        //start auto play
        startAutoPlay();

        // The cloud entries scroll horizontally inside the header at wrap-content size.
        cloundRecyclerView = (RecyclerView) header.findViewById(R.id.clound_rv);
        cloundAdapter = new CloundAdapter(getActivity(), cloundList);
        cloundAdapter.setSelectedIndex(1);
        cloundRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cloundRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        cloundRecyclerView.setAdapter(cloundAdapter);
        cloundAdapter.setOnItemClickListener(new CloundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeBannerBean entity) {
                LogUtils.log(TAG, "clound" + position);
                // Reads the entry from cloundList by position; cloud entries pass only type, name,
                // URL and image to openMaterial, with false and empty values for the rest.
                HomeBannerBean bean = cloundList.get(position);
                AppNavigator.getInstance().openMaterial(getActivity(), null, bean.getOpenType(), bean.getName(), bean
                                .getUrl(), 0, 0, 0,
                        false, false, false, "", bean.getImage(), false, false, 0);
            }
        });
        return header;
    }

    @Override
    public void initView(View view) {
        coordinatorLayout.setVisibility(View.GONE);
        // Sets the home tab title and hides the toolbar's side icons and right-hand text.
        toolbarTitleTv.setText(getResources().getString(R.string.main_tab_name_home));
        toolbarLeftImg.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        // Tapping the error layout retries as a first load, so the loading state shows again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadHomeData(true);
            }
        });

        listAdapter = new HomeListAdapter(getActivity());

        LinearLayoutManager manger = new LinearLayoutManager(getActivity());
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manger);
        // The header is added once here, because initView runs only on the first onCreateView.
        mRecyclerView.addHeaderView(createBannerHeader());
        // Only pull-to-refresh is enabled; onLoadMore below is empty because loading more is
        // turned off.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#2ebdff");
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull refresh passes false, so the refresh header shows progress instead of the
                // full-screen loading layout.
                loadHomeData(false);
            }

            @Override
            public void onLoadMore() {

            }
        });

        listAdapter.setOnItemClickListener(new HomeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped row in listData by position.
                HomeListBean bean = listData.get(position);
                AppNavigator.getInstance().openMaterial(getActivity(), null, bean.getOpenType(), bean.getName(), bean.getUrl(), 0, 0, 0,
                        bean.isTag(), bean.isCloud(), false, bean.getIcon(), bean.getThumbImg(), false, false, 0);
            }
        });
        mRecyclerView.setAdapter(listAdapter);
        // The initial load shows the loading layout.
        loadHomeData(true);
    }


    /**
     * When online, starts the banner-then-cloud chain. Offline, it shows the network error and
     * ends any pull refresh so the header stops. isFirst only decides whether the loading layout
     * appears.
     */
    private void loadHomeData(boolean isFirst) {
        if (NetworkUtils.isNetworkConnected()) {
            if (isFirst) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
            loadBannerData("index_slide");
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }

    }

    private void loadBannerData(String code) {
        // The same code goes both to the request and to the callback's constructor.
        ApiClient.getBannerList(code, new HttpCallBack(new String[]{code}) {
            @Override
            public void loadSuccess(Object obj) {
                // Old banners are cleared before the result is checked, so an empty reply leaves
                // the gallery empty and getCount drops to 0.
                bannerList.clear();
                List<HomeBannerBean> cacheBannerList = (List<HomeBannerBean>) obj;
                if (cacheBannerList != null && cacheBannerList.size() > 0) {
                    bannerList.addAll(cacheBannerList);
                    // A non-empty result rebuilds the dots and moves the gallery selection; that
                    // method also notifies the adapter.
                    refreshBannerPoints();
                } else {
                    bannerAdapter.notifyDataSetChanged();
                }
                // The cloud request runs after both success and failure, so loading always ends in
                // loadCloundData's callback.
                loadCloundData();
            }

            @Override
            public void loadFailed() {
                loadCloundData();
            }
        });
    }

    /**
     * Ends both loading indicators: hides the full-screen state and stops the pull-refresh header.
     */
    private void finishLoading() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRecyclerView.refreshComplete();
    }

    /**
     * 云端
     */
    final void loadCloundData() {
        ApiClient.getCloundList(new HttpCallBack() {
            @Override
            public void loadSuccess(Object obj) {
                cloundList.clear();
                List<HomeBannerBean> list = (List<HomeBannerBean>) obj;
                if (list != null) {
                    cloundList.addAll(list);
                }
                // A "+我的云端" entry is always appended after the data, and an empty reply also gets
                // a "(点击添加)" entry. So three results give four entries, and none give two.
                if (cloundList != null && cloundList.size() > 0) {
                    HomeBannerBean newBean = new HomeBannerBean();
                    newBean.setName("+我的云端");
                    newBean.setHideNum(true);
                    cloundList.add(newBean);
                    cloundAdapter.notifyDataSetChanged();
                } else {
                    HomeBannerBean newBean = new HomeBannerBean();
                    newBean.setName("+我的云端");
                    newBean.setHideNum(true);
                    cloundList.add(newBean);
                    HomeBannerBean errorBean = new HomeBannerBean();
                    errorBean.setName("(点击添加)");
                    errorBean.setHideNum(true);
                    cloundList.add(errorBean);
                    cloundAdapter.notifyDataSetChanged();
                }
                finishLoading();
            }

            @Override
            public void loadFailed() {
                // On failure the cloud list and row keep their previous contents.
                finishLoading();
            }
        });
    }

    /**
     * Stops auto-play and drops the gallery's adapter, the banner list and the static instance. It
     * does not interrupt bannerThread, so the loop ends only when it next rechecks autoPlaying
     * after its current sleep.
     */
    public void releaseResources() {
        autoPlaying = false;
        if (bannerGallery != null) {
            bannerGallery.setAdapter(null);
            bannerGallery = null;
        }
        if (bannerAdapter != null) {
            bannerAdapter = null;
        }
        if (bannerList != null) {
            bannerList.clear();
            bannerList = null;
        }
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first, then the interrupt wakes the worker from Thread.sleep. The
        // InterruptedException leaves the loop, so the thread ends at once instead of after up to
        // two seconds.
        autoPlaying = false;
        if (bannerThread != null) {
            bannerThread.interrupt();
            bannerThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only the header's search icon is routed here; it opens the search screen.
            case R.id.search_imv:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar colour on every resume, passing dragFrameLayout, and records
        // the bl_home analytics event.
        com.garvafen.basemoudle.widget.NetworkUtils.setStatusBarColor(getActivity(), R.color.colorPrimary, dragFrameLayout);
        MobclickAgent.onEvent(getActivity(), "bl_home");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public class BannerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE items whenever banners exist, so the gallery can scroll
            // without end; each position maps back to a real banner by modulo.
            return (bannerList != null && bannerList.size() > 0) ? Integer.MAX_VALUE : 0;
        }

        @Override
        public Object getItem(int position) {
            // A divisor of 1 on an empty list avoids dividing by zero. For non-negative positions
            // the conditional equals position % size; for example, size 3 and position 301 give
            // index 1.
            int i = (bannerList.size() == 0) ? 1 : bannerList.size();
            return bannerList.get((position) >= i ? (position) % i : position);
        }

        @Override
        public long getItemId(int position) {
            int i = (bannerList.size() == 0) ? 1 : bannerList.size();
            return (position) >= i ? (position) % i : position;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup parent) {
            int i = (bannerList.size() == 0) ? 1 : bannerList.size();
            int index = (position) >= i ? (position) % i : position;
            BannerViewHolder holder;
            // Rows are inflated once and then reused through the holder stored in the tag.
            if (convertView == null) {
                holder = new BannerViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.banner_gallery_item, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.playVideoBtn = (ImageView) convertView.findViewById(R.id.play_video_btn);
                convertView.setTag(holder);
            } else {
                holder = (BannerViewHolder) convertView.getTag();
            }

            HomeBannerBean banner = bannerList.get(index);
            // A null or empty URL skips image loading, so a recycled row keeps the image it last
            // showed.
            if (banner.getImage() != null && !banner.getImage().equals(
                    "")) {
                holder.icon.setAdjustViewBounds(true);
                // The icon's view id is replaced by the hash of the image URL.
                holder.icon.setId(banner.getImage().hashCode());
                ImageLoader.loadCached(getActivity(), banner.getImage(),
                        R.drawable.my_background, R.drawable.my_background, holder.icon);
            }
            return convertView;
        }

        class BannerViewHolder {
            ImageView icon;
            ImageView playVideoBtn;
        }
    }

    /**
     * Rebuilds one dot per banner, marks the first, and jumps the gallery to size * 100 so it can
     * also be swiped backward. For example, 3 banners select raw position 300, and 300 % 3 = 0
     * shows the first banner. The final notify lets the gallery pick up the new count.
     */
    final void refreshBannerPoints() {
        //banner points
        bannerPoints.removeAllViews();
        bannerPoints.initPoints(getActivity(), bannerList.size(), 0);
        bannerPoints.changeSelectedPoint(0);
        bannerGallery.setSelection(bannerList.size() * 100);
        currentBannerIndex = 0;
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the worker only if none exists, so repeated calls just set the flag again.
     */
    private void startAutoPlay() {
        autoPlaying = true;
        if (bannerThread == null) {
            bannerThread = new Thread(new AutoPlayTask());
            bannerThread.start();
        }
    }

    private class BannerItemListener implements AdapterView.OnItemSelectedListener, AdapterView
            .OnItemClickListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the raw gallery position to a banner index and resets the tick counter, so a
            // manual swipe waits a full auto-play cycle. It then moves the dot.
            int i = (bannerList.size() == 0) ? 1 : bannerList.size();
            int where = (position) >= i ? (position) % i : position;
            autoPlayTicks = 0;
            currentBannerIndex = where;
            bannerPoints.changeSelectedPoint(where);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (bannerList != null) {
                int i = (bannerList.size() == 0) ? 1 : bannerList.size();
                int index = (position) >= i ? (position) % i : position;
                HomeBannerBean banner = bannerList.get(index);
                int openType = banner.getOpenType();
                //类型2为音频地址
                if (openType == 2) {
                    // For audio, the app-wide audioPlayingList is created if missing and replaced
                    // by a single entry for this banner before openMaterial runs.
                    if (AppContext.getInstance().audioPlayingList == null) {
                        AppContext.getInstance().audioPlayingList = new ArrayList<>();
                    }
                    AppContext.getInstance().audioPlayingList.clear();
                    AudioPlayingBean audioPlayingBean = new AudioPlayingBean();
                    audioPlayingBean.setAudioUrl(banner.getUrl());
                    audioPlayingBean.setAudioName(banner.getName());
                    AppContext.getInstance().audioPlayingList.add(audioPlayingBean);
                }
                LogUtils.log("typeten", String.valueOf(openType));
                // Every banner click, audio or not, goes through this same openMaterial call with
                // the banner's type, name, URL and image.
                AppNavigator.getInstance().openMaterial(getActivity(), null, openType, banner.getName(),
                        banner.getUrl(), 0, 0, 0, false, false, false, "", banner.getImage(), false, false, 0);
            }
        }
    }

    /**
     * Sleeps two seconds per pass and advances the gallery when the post-incremented counter reads
     * 2. Passes read 0, 1, 2 and then reset, so the gallery moves about every six seconds unless a
     * selection resets the counter.
     */
    class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            try {
                while (autoPlaying) {
                    Thread.sleep(2 * 1000);
                    if (bannerList != null) {
                        if (autoPlayTicks++ >= 2) {
                            autoPlayTicks = 0;
                            // Views may only be touched on the main thread, so the advance is
                            // posted to a handler on the main looper.
                            final Looper mainLooper = Looper.getMainLooper();
                            final Handler handler = new Handler(mainLooper);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    int c = bannerAdapter.getCount();
                                    if (c > 0) {
                                        // Moves to the next raw position and wraps to 0 only at
                                        // the last of the Integer.MAX_VALUE positions.
                                        int nCur = bannerGallery.getSelectedItemPosition();
                                        if (nCur < (c - 1)) {
                                            nCur += 1;
                                        } else {
                                            nCur = 0;
                                        }
                                        bannerGallery.smoothScrollToNext(nCur);
                                        bannerPoints.changeSelectedPoint(nCur);
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt from onDestroy lands here, and the thread ends.
                e.printStackTrace();
            }
        }
    }
}
