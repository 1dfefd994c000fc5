/*
 * Builds a home screen as one grid list assembled from three server responses, banner slides, a
 * top summary and a bottom summary, each cached as raw text and replayed through the same parsers
 * before or instead of the network. Loading runs as a chain: a delayed handler message starts the
 * banner request, whose success starts the top request, whose success starts the bottom request
 * and then the sign-in status check. Each parser writes its rows into the shared homeItems list
 * starting where the previous section stopped, tracked by itemPosition, bannerSectionEnd and
 * bottomSectionStart, so sections must be parsed in banner, top, bottom order. Taps on rows arrive
 * in onItemClick keyed by an item type and route to other screens, while a floating sign-in button
 * with its slide animation, a broadcast receiver and a delayed ad popup run beside the list.
 */
package com.garvafen.app.view.blfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.BLHomeSummaryBottomBean;
import com.garvafen.app.bean.BLHomeSummaryTopBean;
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.app.bean.IsSignBean;
import com.garvafen.app.bean.SignUpBean;
import com.garvafen.app.bean.WindowAdvBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.tracking.DeepLinkRouter;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.home.summaryitem.BannerItem;
import com.garvafen.app.home.summaryitem.BlankItem;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.NavItem;
import com.garvafen.app.home.summaryitem.NewsItem;
import com.garvafen.app.home.summaryitem.PlaceholderItem;
import com.garvafen.app.home.summaryitem.RecommendItem;
import com.garvafen.app.home.summaryitem.RecommendListItem;
import com.garvafen.app.home.summaryitem.SectionHeaderItem;
import com.garvafen.app.home.summaryitem.WordsItem;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.SignUpPopup;
import com.garvafen.app.view.activity.LoginActivity;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.app.widget.CheckPhonePopWindow;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import app.core.data.cache.CacheManager;
import app.tracking.BuryingPointManager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BLHomeFragment extends BaseFragment implements ContentGridAdapter.GridItemListener {

    /**
     * Name and avatar last seen for the logged-in user; parseBottomSummary compares them with the
     * current user to decide whether rows need redrawing when the summary itself is unchanged.
     */
    private String studentName;
    private String avatarUrl;
    /**
     * Shared playback view model; a banner that points to audio fills it with a one-entry
     * playlist.
     */
    private AudioPlayingViewModel homeViewModel;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Inflated once and kept, so binding, adapter setup, the first data load and receiver
     * registration run only on the first onCreateView call.
     */
    private View rootView;
    @Bind(R.id.home_sign_layout)
    RelativeLayout homeSignLayout;
    @Bind(R.id.spin_kit)
    SpinKitView spinKit;
    /**
     * True while the sign button's slide-in and slide-out pair is running, so drags during those 3
     * seconds do not restart it.
     */
    private boolean isSignAnimating;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Receives homeItems through setDataList and reports taps back to this fragment as its
     * GridItemListener.
     */
    private ContentGridAdapter adapter;

    /**
     * Index in homeItems where the top summary starts writing: 2 when a banner row exists (blank
     * row at 0, banner at 1), 1 when there are no slides.
     */
    private int bannerSectionEnd;

    /**
     * The recommend item last opened from this page. A later GARVAFEN_STORY_COLLECT broadcast writes
     * the new collection state into it once and then clears it.
     */
    private BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX pendingRecommendItem;

    /**
     * Index in homeItems where the bottom summary starts writing, set at the end of
     * parseTopSummary.
     */
    private int bottomSectionStart;

    /**
     * Keys under which each raw response is stored in CacheManager; loadCachedSection matches on
     * these exact strings to pick a parser.
     */
    private String bannerCacheKey = "home_banner";
    private String topSummaryCacheKey = "home_summary_top";
    private String bottomSummaryCacheKey = "home_summary_bottom";
    private String signCacheKey = "home_sign";
    private String isSignCacheKey = "home_is_sign";
    /**
     * Each parser resets it to its section's start and advances it by one per row written, so the
     * next section continues from where this one stopped.
     */
    private int itemPosition;// 当前写入homeItems的位置

    /**
     * Parsers set it only when they rebuilt their section and clear it after pushing homeItems to
     * the adapter, so an unchanged response leaves the adapter alone.
     */
    private boolean flag = true;//是否需要绑定到adapter

    /**
     * Flat list of all rows shown by the grid, rewritten in place on each reload: an index below
     * size() is replaced with set, otherwise the row is appended, and parseBottomSummary cuts off
     * whatever lies past the last written index.
     */
    private List<HomeSummaryItem> homeItems = new ArrayList<>();

    private List<HomeBannerBean> banners = new ArrayList<>();

    /**
     * hashCode of the last parsed response per section; a matching hash skips parsing, and 0
     * stands for nothing parsed yet, so a response whose hashCode is 0 is parsed every time.
     */
    private int bannerHash;
    private int topSummaryHash;
    private int bottomSummaryHash;

    /**
     * Mirrors whether homeSignLayout is hidden; starting true keeps the scroll listener from
     * animating the button before the sign status is known.
     */
    private boolean isSignHidden = true;

    /**
     * Handles two app-defined actions; an intent with any other action does nothing.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {

                String action = intent.getAction();

                if (action.equals("GARVAFEN_STORY_COLLECT")) {

                    if (pendingRecommendItem != null) {

                        // The collection value falls back to 0 when the broadcast carries no such
                        // extra.
                        int intExtra = intent.getIntExtra("collection", 0);

                        pendingRecommendItem.setCollection(intExtra);

                        pendingRecommendItem = null;
                    }

                } else if (action.equals("GARVAFEN_CLASS_ASSIGNMENT_REFRESH")) {

                    // An assignment refresh only redraws the existing rows; no data is requested.
                    if (adapter != null) {

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.bl_fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            homeViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
            initRecyclerView();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GARVAFEN_STORY_COLLECT");
            intentFilter.addAction("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
            // The third argument is the permission a sender must hold for its broadcast to be
            // delivered. Registration sits inside the rootView null check, so it happens once,
            // matching the single unregister in onDestroy.
            getActivity().registerReceiver(refreshReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);
        }

        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {

        // A grid four spans wide; the adapter is handed the manager through applySpanSize before
        // setLayoutManager attaches it.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        adapter = new ContentGridAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.applySpanSize(manager);
        mRecyclerView.setLayoutManager(manager);

        // Only pull-to-refresh is enabled; the list has no paging.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));
        // mHeaderViews and addHeaderView belong to XRecyclerView, mHeaderViews being its header-view list. Existing
        // headers are cleared before a single 15dp spacer header is added.
        ArrayList<View> headViews = mRecyclerView.mHeaderViews;
        if (headViews != null) {
            headViews.clear();
            View adHeader = new View(getActivity());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dip2px(getActivity(), 15.0F));
            adHeader.setLayoutParams(lp);
            mRecyclerView.addHeaderView(adHeader);
        }
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Offline, the refresh indicator is stopped at once; otherwise it keeps spinning
                // until one of the request callbacks calls refreshComplete.
                if (NetworkUtils.isNetworkAvailable()) {

                    requestHomeData(true);

                } else {

                    mRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {

            }
        });

        // Clicks on the sign button are handled by this fragment's onClick.
        homeSignLayout.setOnClickListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The start of a drag plays the sign button's slide animation, but only while the
                // button is shown and a user is logged in.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !isSignHidden && AppContext.getInstance().isLoggedIn()) {

                    slideInSignLayout(homeSignLayout);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !isSignHidden) {

                    AppContext.getInstance().isLoggedIn();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Tapping the error layout restarts the whole chain as a non-refresh load, which lets
        // fetchBannerData show the loading state if no banner was ever parsed.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestHomeData(false);
            }
        });

        // Seeds the stored name and avatar that parseBottomSummary later compares against.
        if (AppContext.getInstance().isLoggedIn()) {

            User user = AppContext.getInstance().getLoginUser();
            if (user != null) {

                studentName = user.getStudent_name();
                avatarUrl = user.getAvatar();
            }

        }

        // 缓存数据优先显示
        loadCachedSection(bannerCacheKey, true);

        // 有缓存时延迟请求网络数据
        long signDelay = 1500;
        // The network chain waits 1.5 s when banner cache exists so the cached rows show first,
        // and starts at once otherwise; requestHomeData adds its own 500 ms, so the banner request
        // goes out after 2 s or 0.5 s.
        String cache = CacheManager.getInstance(getAppContext()).getString(bannerCacheKey);
        if (StringUtils2.isEmpty(cache)) {

            signDelay = 0;
        }

        // Posted to the main looper, so the chain starts on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                requestHomeData(false);

            }
        }, signDelay);

    }

    /**
     * Shows the sign button only for a logged-in user whom the server reports as not signed. A
     * non-zero code leaves the button as it was; a request error or no login hides it.
     */
    private void checkSignStatus() {

        if (AppContext.getInstance().isLoggedIn()) {

            LearnApi.getInstance().checkSignStatus(isSignCacheKey, new ResponseCallback() {
                @Override
                public void onSuccess(int code, String msg, String response) {

                    if (code == 0) {

                        Gson gson = new Gson();

                        IsSignBean isSignBean = gson.fromJson(response, IsSignBean.class);

                        boolean isSign = isSignBean.getData().isSign();
                        // isSignHidden is updated together with the visibility so the scroll
                        // listener stays in step with what is on screen.
                        if (isSign) {
                            homeSignLayout.setVisibility(View.GONE);
                            isSignHidden = true;
                        } else {
                            homeSignLayout.setVisibility(View.VISIBLE);
                            isSignHidden = false;
                        }

                    }

                }

                @Override
                public void onError(Call call, Exception e) {

                    homeSignLayout.setVisibility(View.GONE);
                    isSignHidden = true;

                }
            });
        } else {
            homeSignLayout.setVisibility(View.GONE);
            isSignHidden = true;
        }
    }

    private boolean signRequestFree = true;

    /**
     * Reached only from onClick, which has set signRequestFree to false and shown the spinner;
     * both callbacks undo these two so the button can be tapped again.
     */
    private void doSign() {

        LearnApi.getInstance().signUp(signCacheKey + "_0", new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

                // Reset before the code is inspected, so every success path frees the button.
                signRequestFree = true;
                spinKit.setVisibility(View.GONE);

                // Code 0 with a game section counts as signed: the button is hidden, a popup
                // appears only when gold was added, and the stored gold and level are updated.
                if (code == 0) {

                    Gson gson = new Gson();
                    SignUpBean signBean = gson.fromJson(response, SignUpBean.class);
                    // 如果签到成功
                    if (signBean != null && signBean.getData() != null && signBean.getData().getGame() != null) {

                        homeSignLayout.setVisibility(View.GONE);
                        isSignHidden = true;

                        if (signBean.getData().getGame().getAdd_gold() > 0) { // 有奖励金币

                            // The popup is anchored on homeSignLayout even though it was just
                            // hidden above.
                            SignUpPopup.getInstance().showSignPopup(getActivity(), homeSignLayout, signBean);
                        }

                        //更新金币
                        int add_gold = signBean.getData().getGame().getAdd_gold();
                        User user = AppContext.getInstance().getLoginUser();
                        if (user != null) {

                            String gold = user.getGold();
                            // Gold is kept as a string and is updated only when it parses as a
                            // number, e.g. "120" with add_gold 5 saves "125"; an empty or
                            // non-numeric value is left unchanged.
                            if (!StringUtils2.isEmpty(gold) && StringUtils2.isNumeric(gold)) {

                                int goldInt = Integer.parseInt(gold);
                                int newGold = goldInt + add_gold;
                                user.setGold(String.valueOf(newGold));

                                AppContext.getInstance().saveUser(user);
                            }
                        }

                        // 检查升级
                        int level = signBean.getData().getUser().getGame().getLevel();
                        // A server level above the local game_level (taken as 0 when that string
                        // is empty or non-numeric) writes "game_level_up" = "1" into the string
                        // cache; the local level itself is not changed here.
                        String game_level = AppContext.getInstance().getLoginUser().getGame_level();
                        int localLevel = 0;
                        if (!StringUtils2.isEmpty(game_level) && StringUtils2.isNumeric(game_level)) {
                            localLevel = Integer.parseInt(game_level);
                        }

                        if (level > localLevel) {
                            AppContext.getInstance().putStringCache("game_level_up", "1");
                        }

                    }
                } else if (code == 10028) {

                    // Code 10028 also hides the button and shows a centered toast; any other
                    // non-zero code marks the button as shown.
                    isSignHidden = true;
                    homeSignLayout.setVisibility(View.GONE);

                    CommonBaseApplication.showCenterToastAlt("签到成功");
                } else {

                    isSignHidden = false;
                }

            }

            @Override
            public void onError(Call call, Exception e) {

                signRequestFree = true;
                spinKit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Last link of the network chain. Success stops the refresh indicator, caches and parses the
     * response, then checks the sign status; any failure shows the network error state and falls
     * back to the cached bottom summary without chaining further.
     */
    private void fetchBottomSummary() {

        LearnApi.getInstance().getSummaryBottom(bottomSummaryCacheKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

                if (code == 0) {

                    mRecyclerView.refreshComplete();

                    //保存缓存
                    CacheManager.getInstance(getAppContext()).putString(bottomSummaryCacheKey, response);

                    parseBottomSummary(response);

                    checkSignStatus();

                } else {

                    mRecyclerView.refreshComplete();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadCachedSection(bottomSummaryCacheKey, false);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadCachedSection(bottomSummaryCacheKey, false);
            }
        });
    }

    /**
     * Second link of the chain. Success caches and parses the top summary, then requests the
     * bottom one; failure stops the refresh, shows the error state and replays the cached top
     * summary and, through the cache chain, the cached bottom one.
     */
    private void fetchTopSummary() {

        LearnApi.getInstance().getSummaryTop(topSummaryCacheKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

                if (code == 0) {

                    CacheManager.getInstance(getAppContext()).putString(topSummaryCacheKey, response);

                    parseTopSummary(response);

                    // 请求bottom总结
                    fetchBottomSummary();

                } else {

                    mRecyclerView.refreshComplete();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loadCachedSection(topSummaryCacheKey, true);
                }

            }

            @Override
            public void onError(Call call, Exception e) {

                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadCachedSection(topSummaryCacheKey, true);

            }
        });
    }

    /**
     * Redraws the current rows, then restarts the whole request chain as a non-refresh load.
     */
    public void refreshData() {

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }

        requestHomeData(false);
    }

    @Override
    public void onClick(View v) {

        // ClickUtils judges by view id whether this tap came too soon after the previous one; such
        // taps are dropped.
        if (ClickUtils.isFastDoubleClick(v.getId())) { // 多次点击
            return;
        }

        switch (v.getId()) {

            case R.id.home_sign_layout: {// 露出的签到按钮

                // A sign request in flight blocks further taps until its callback sets
                // signRequestFree back to true.
                if (!signRequestFree) {
                    return;
                }

                signRequestFree = false;

                spinKit.setVisibility(View.VISIBLE);

                doSign();

                // 保存埋点数据
                ServerApi.saveUploadTokens("0", "0", "签到");

            }
            break;
            default:
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.d("Home onResume", " ------------------- " + BLMainActivity.navigationCurrentPositon);
    }

    /**
     * 切换Fragment的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Applies a white status bar with the style below only when the fragment becomes visible,
        // and skips it if the activity or its window is gone.
        if (isVisibleToUser) {
            if (getActivity() == null || getActivity().getWindow() == null) {
                return;
            }

            StatusBarUtils.with(getActivity()).setColor(AppContext.getInstance().getResources().getColor(R.color.white)).apply();
            StatusBarUtils.setStatusBarStyle(getActivity(), true, Color.LTGRAY, true);
        }

    }

    /**
     * Only redraws the adapter's current rows.
     */
    public void getTabTitle() {

        if (this.adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the nav row and the news rows starting at bannerSectionEnd and records where the
     * bottom summary begins. The same response as last time (same hash) skips the rebuild, and
     * setDataList then runs only if an earlier parser left flag set.
     */
    private void parseTopSummary(String response) {

        // On the first call topSummaryHash is 0, so the response is always parsed; a later
        // identical text gives the same hash and is skipped.
        if (topSummaryHash == 0 || topSummaryHash != response.hashCode()) {

            flag = true;

            itemPosition = bannerSectionEnd;

            topSummaryHash = response.hashCode();
            Gson gson;
            gson = new Gson();
            BLHomeSummaryTopBean  summaryTopBean = gson.fromJson(response, BLHomeSummaryTopBean.class);
            if (summaryTopBean != null) {

                List<BLHomeSummaryTopBean.DataBean.NavBean> nav = summaryTopBean.getData().getNav();
                // A missing or empty nav list writes no nav row, so the news rows start right at
                // bannerSectionEnd.
                if (nav != null && nav.size() > 0) {

                    //计算前四个标题的总宽度
                    int allpostinX = 0;
                    TextPaint paint = new TextPaint();
                    paint.setTextSize(StringUtils2.dip2px(BaseApplication.appContext, 15.0F));
                    // Only the first four titles count toward allpostinX, in pixels. A short title
                    // adds the fixed home_catebar_wh dimension; a longer one adds its width
                    // measured at 15dp text size, capped at a quarter of screenWidth minus 40dp,
                    // and a title over 5 characters is measured as a fixed five-character string
                    // plus 6dp.
                    for (int i = 0; i < nav.size(); i++) {

                        String s = nav.get(i).getTitle();
                        if (i < 4) {

                            // Tablet and phone differ only in what counts as short: under 4
                            // characters on a tablet, under 3 on a phone.
                            if (NetworkUtils.isTablet(getActivity())) {//平板

                                if (s.length() < 4) {

                                    allpostinX += getActivity().getResources().getDimension(R.dimen.home_catebar_wh);
                                } else {

                                    int xieti = 0;
                                    if (s.length() > 5) {

                                        xieti = StringUtils2.dip2px(BaseApplication.appContext, 6.0F);
                                        s = "哈哈哈哈哈";
                                    }

                                    float textWidth = paint.measureText(s);
                                    // If screenWidth is 1080 px and 40dp is 120 px, the cap is
                                    // (1080 - 120) / 4 = 240 px, so a title measured at 270 px
                                    // adds 240.
                                    float dd = (AppContext.getInstance().screenWidth - StringUtils2.dip2px(BaseApplication.appContext, 40.0F)) / 4;
                                    textWidth = textWidth > dd ? dd : textWidth;
                                    // allpostinX is an int, so each += drops the fraction: 100
                                    // plus 45.7 gives 145.
                                    allpostinX += (textWidth + xieti);
                                }

                            } else {//手机

                                if (s.length() < 3) {

                                    allpostinX += getActivity().getResources().getDimension(R.dimen.home_catebar_wh);
                                } else {

                                    int xieti = 0;
                                    if (s.length() > 5) {

                                        xieti = StringUtils2.dip2px(BaseApplication.appContext, 6.0F);
                                        s = "哈哈哈哈哈";
                                    }

                                    float textWidth = paint.measureText(s);
                                    float dd = (AppContext.getInstance().screenWidth - StringUtils2.dip2px(BaseApplication.appContext, 40.0F)) / 4;
                                    textWidth = textWidth > dd ? dd : textWidth;
                                    allpostinX += (textWidth + xieti);
                                }
                            }
                        }
                    }

                    // The nav row carries both the nav list and the summed title width.
                    if (homeItems.size() > itemPosition) {
                        homeItems.set(itemPosition, new NavItem(nav, allpostinX));
                    } else {
                        homeItems.add(new NavItem(nav, allpostinX));
                    }

                    itemPosition++;
                }

                // News writes two rows: a section header with type -1 and the news URL, then one
                // NewsItem holding the whole news bean.
                BLHomeSummaryTopBean.DataBean.NewsBean newsBean = summaryTopBean.getData().getNews();
                if (newsBean != null) {

                    if (homeItems.size() > itemPosition) {
                        // 先添加模块标题栏
                        homeItems.set(itemPosition, new SectionHeaderItem(-1, newsBean.getUrl(), newsBean.getTitle(), "更多"));
                    } else {
                        // 先添加模块标题栏
                        homeItems.add(new SectionHeaderItem(-1, newsBean.getUrl(), newsBean.getTitle(), "更多"));
                    }
                    itemPosition++;

                    if (homeItems.size() > itemPosition) {
                        homeItems.set(itemPosition, new NewsItem(newsBean));
                    } else {
                        homeItems.add(new NewsItem(newsBean));
                    }

                    itemPosition++;
                }

                // 记录底部摘要的起始位置
                bottomSectionStart = itemPosition;

            }

        }

        // Runs whether or not the section was rebuilt, but flag is only true after a rebuild, so
        // an unchanged response does not touch the adapter.
        if (flag) {

            adapter.setDataList(homeItems);
            flag = false;
        }
    }

    /**
     * Writes from bottomSectionStart the words rows, each recommend group and a closing
     * PlaceholderItem, then cuts off rows left over from a longer earlier list. Afterwards it
     * redraws when the data or the user's name or avatar changed, and schedules the window-ad
     * request.
     */
    private void parseBottomSummary(String response) {

        if (bottomSummaryHash == 0 || bottomSummaryHash != response.hashCode()) {

            flag = true;

            itemPosition = bottomSectionStart;

            bottomSummaryHash = response.hashCode();
            Gson gson;
            gson = new Gson();
            BLHomeSummaryBottomBean summaryBottomBean = gson.fromJson(response, BLHomeSummaryBottomBean.class);
            if (summaryBottomBean != null) {

                BLHomeSummaryBottomBean.DataBean.WordsBean words = summaryBottomBean.getData().getWords();
                // Words rows appear only with a non-empty list: a header with no link, then one
                // WordsItem holding the whole list.
                if (words != null) {

                    List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean> list = words.getList();
                    if (list != null && list.size() > 0) {

                        if (homeItems.size() > itemPosition) {
                            // 先添加模块标题栏
                            homeItems.set(itemPosition, new SectionHeaderItem(-1, "", words.getTitle(), ""));
                        } else {
                            // 先添加模块标题栏
                            homeItems.add(new SectionHeaderItem(-1, "", words.getTitle(), ""));
                        }
                        itemPosition++;

                        if (homeItems.size() > itemPosition) {
                            homeItems.set(itemPosition, new WordsItem(list));
                        } else {
                            homeItems.add(new WordsItem(list));
                        }

                        itemPosition++;
                    }

                }

                List<BLHomeSummaryBottomBean.DataBean.RecommendsBean> recommends = summaryBottomBean.getData().getRecommends();
                if (recommends != null && recommends.size() > 0) {

                    // A group with an empty list writes nothing. Type 1 writes a header and then
                    // one RecommendItem per non-null entry; any other type writes a header and one
                    // RecommendListItem holding the whole list. E.g. a type-1 group of 3 and a
                    // type-2 group of 5 yield 4 + 2 = 6 rows.
                    for (int i = 0; i < recommends.size(); i++) {

                        List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX> lists = recommends.get(i).getList();
                        int type = recommends.get(i).getType();
                        String recommendlistTitle = recommends.get(i).getTitle();
                        String recommendlistUrl = recommends.get(i).getUrl();
                        if (lists != null && lists.size() > 0) {

                            if (type == 1) {

                                //添加顶部标题栏
                                if (lists.size() > 0) {
                                    if (homeItems.size() > itemPosition) {
                                        homeItems.set(itemPosition, new SectionHeaderItem(type, recommendlistUrl, recommendlistTitle, "更多"));
                                    } else {
                                        homeItems.add(new SectionHeaderItem(type, recommendlistUrl, recommendlistTitle, "更多"));
                                    }

                                    itemPosition++;
                                }

                                for (int j = 0; j < lists.size(); j++) {

                                    BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX listBeanX = lists.get(j);
                                    // A null entry is skipped without taking a position.
                                    if (listBeanX != null) {


                                        if (homeItems.size() > itemPosition) {
                                            homeItems.set(itemPosition, new RecommendItem(listBeanX));
                                        } else {
                                            homeItems.add(new RecommendItem(listBeanX));
                                        }

                                        itemPosition++;
                                    }
                                }

                            } else {

                                if (homeItems.size() > itemPosition) {
                                    homeItems.set(itemPosition, new SectionHeaderItem(type, recommendlistUrl, recommendlistTitle, "更多"));
                                } else {
                                    homeItems.add(new SectionHeaderItem(type, recommendlistUrl, recommendlistTitle, "更多"));
                                }

                                itemPosition++;


                                if (homeItems.size() > itemPosition) {
                                    homeItems.set(itemPosition, new RecommendListItem(lists));
                                } else {
                                    homeItems.add(new RecommendListItem(lists));

                                }

                                itemPosition++;
                            }
                        }

                    }

                }

                // The placeholder closes the list whenever the bottom bean parsed.
                if (homeItems.size() > itemPosition) {
                    homeItems.set(itemPosition, new PlaceholderItem());
                } else {
                    homeItems.add(new PlaceholderItem());
                }

                // Trace with slides present: blank 0, banner 1, nav 2, news header 3, news 4,
                // words header 5, words 6, a type-1 group of 3 at 7 to 10, placeholder 11;
                // itemPosition becomes 12, and the subList call removes every row from 12 to the
                // old end.
                itemPosition++;

                // 移除上次遗留在末尾的旧条目
                homeItems.subList(itemPosition, homeItems.size()).clear();
            }

        }

        // After a rebuild the list is pushed, and for a logged-in user the avatar is refreshed and
        // the rows redrawn.
        if (flag) {

            adapter.setDataList(homeItems);
            flag = false;

            if (AppContext.getInstance().isLoggedIn()) {

                User user = AppContext.getInstance().getLoginUser();
                avatarUrl = user.getAvatar();

                adapter.notifyDataSetChanged();
            }

        } else {

            // With unchanged data, rows are redrawn only when the stored name or avatar is empty
            // or differs from the current user, and the new values are then stored, so a changed
            // name or avatar still shows up.
            if (AppContext.getInstance().isLoggedIn()) {

                User user = AppContext.getInstance().getLoginUser();
                if (user != null) {

                    if (StringUtils2.isEmpty(studentName)
                            || StringUtils2.isEmpty(avatarUrl)
                            || StringUtils2.isEmpty(user.getStudent_name())
                            || StringUtils2.isEmpty(user.getAvatar())
                            || !studentName.equals(user.getStudent_name())
                            || !avatarUrl.equals(user.getAvatar())) {

                        studentName = user.getStudent_name();
                        avatarUrl = user.getAvatar();

                        adapter.notifyDataSetChanged();
                    }

                }

            }
        }

        // 请求广告弹窗
        Message msg = new Message();
        // Message 1 makes messageHandler call loadWindowAdv 500 ms later; this happens after every
        // bottom parse, including cache replays and unchanged responses.
        msg.what = 1;
        messageHandler.sendMessageDelayed(msg, 500);
    }

    //---------------------------------------------------------------------------------
    // banner轮播相应方法
    private void fetchBannerData(boolean isCache) {

        // Offline, no request is made: the refresh stops, a toast appears and the cached sections
        // are shown.
        if (!NetworkUtils.isNetworkAvailable()) {

            mRecyclerView.refreshComplete();

            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);

            loadCachedSection(bannerCacheKey, true);

            return;
        }

        // The loading state appears only for a non-refresh load when no banner response has been
        // parsed yet; otherwise the rows already shown stay visible.
        if (!isCache && bannerHash == 0) {

            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        LearnApi.getInstance().getIndexSlides(bannerCacheKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {

                // Hidden on any answer, even a non-zero code, which then sets the error state
                // again below.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                if (code == 0) {

                    parseBanner(response);

                    // 保存
                    CacheManager.getInstance(getAppContext()).putString(bannerCacheKey, response);

                    // 顺序保证
                    fetchTopSummary();

                } else {

                    mRecyclerView.refreshComplete();

                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                    // With banner cache present, parseBanner hides the error layout again, so the
                    // error state stays on screen only when no banner cache exists.
                    loadCachedSection(bannerCacheKey, true);
                }

            }

            @Override
            public void onError(Call call, Exception e) {

                mRecyclerView.refreshComplete();

                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadCachedSection(bannerCacheKey, true);

            }
        });
    }

    @Override
    public void onChildClick(View child) {

    }

    /**
     * Replays cached raw responses through the same parsers as network data, so the hash checks
     * apply and a cache identical to the last parsed response changes nothing. An empty or missing
     * cache stops here and ends any chain; with isLoadNext, banner continues to top and top to
     * bottom.
     */
    private void loadCachedSection(String section, boolean isLoadNext) {

        String cache = CacheManager.getInstance(getAppContext()).getString(section);
        if (!StringUtils2.isEmpty(cache)) {

            if (section.equals(bannerCacheKey)) {

                parseBanner(cache);
            } else if (section.equals(topSummaryCacheKey)) {

                parseTopSummary(cache);
            } else if (section.equals(bottomSummaryCacheKey)) {

                parseBottomSummary(cache);
            }

            // Pushes homeItems unconditionally, even when the parser already did so and cleared
            // flag.
            adapter.setDataList(homeItems);

            if (isLoadNext) { // 链式加载

                if (section.equals(bannerCacheKey)) {

                    loadCachedSection(topSummaryCacheKey, true);
                } else if (section.equals(topSummaryCacheKey)) {

                    loadCachedSection(bottomSummaryCacheKey, true);
                }

            }

        }

    }

    /**
     * Writes a BlankItem at 0 and, when slides are present, a BannerItem at 1, then sets
     * bannerSectionEnd to the next index. The error layout is hidden first, even when the response
     * is unchanged.
     */
    private void parseBanner(String response) {

        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (bannerHash == 0 || bannerHash != response.hashCode()) {

            flag = true;

            itemPosition = 0;

            bannerHash = response.hashCode();

            if (homeItems.size() > itemPosition) {
                homeItems.set(itemPosition, new BlankItem());
            } else {
                homeItems.add(new BlankItem());
            }

            itemPosition++;

            try {
                JSONObject jObj = new JSONObject(response);
                // The "data" value is handed to JsonParser as a string; a missing field or invalid
                // JSON is only logged, and the previous banners list is kept and written again.
                String data = jObj.getString("data");
                this.banners = JsonParser.parseHomeBanners(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or empty banner list writes no banner row, making bannerSectionEnd 1.
            if (banners != null && banners.size() > 0) {

                if (homeItems.size() > itemPosition) {
                    homeItems.set(itemPosition, new BannerItem(banners));
                } else {
                    homeItems.add(new BannerItem(banners));
                }

                itemPosition++;

            }

            // bannerSectionEnd即下一个section的开始位置
            bannerSectionEnd = itemPosition;

        }

        if (flag) {

            adapter.setDataList(homeItems);
            flag = false;
        }

    }

    /**
     * Entry point of the network chain. ServerApi.updateKewei is sent first with a null callback;
     * the banner request follows 500 ms later through message 0, whose obj carries isRefresh into
     * fetchBannerData.
     */
    private void requestHomeData(boolean isRefresh) {

        ServerApi.updateKewei("user_updateKewei", null);

        Message msg = new Message();
        msg.what = 0;
        msg.obj  = isRefresh;
        messageHandler.sendMessageDelayed(msg, 500);
    }
    //---------------------------------------------------------------------------------


    @Override
    public void onItemClick(View view, int position, HomeSummaryItem homeSummaryItem, int type) {

        // Each case casts homeSummaryItem to the class for its type (1 banner, 4 news, 2 section
        // header, 0 user header, 5 words, 3 nav, 6 recommend list, 7 recommend item), so the
        // adapter must pass the type that matches the item.
        switch (type) {
            case 1:

                if (view.getId() == R.id.banner) {

                    List<HomeBannerBean> bannerBeans = ((BannerItem) homeSummaryItem).getBanners();
                    if (bannerBeans != null && bannerBeans.size() > 0) {

                        // position indexes the banner list; an out-of-range position is ignored.
                        if (position < bannerBeans.size()) {

                            HomeBannerBean banner = bannerBeans.get(position);
                            if (banner != null) {


                                // The path and query of the banner URL go into shared AppContext
                                // fields that the routing below reads, along with pendingKey3,
                                // which this method does not set.
                                AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(banner.getUrl());
                                AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(banner.getUrl());

                                // The video query is read by position: the first pair gives the
                                // URL, the second the title, each value URL-decoded. E.g.
                                // "u=a%2Fb.mp4&t=Intro" yields "a/b.mp4" and "Intro".
                                if (AppContext.getInstance().pendingKey.equals("/blxk/resources/video")) {

                                    String video = AppContext.getInstance().pendingKey2;
                                    String[] split = video.split("&");
                                    String[] spiltVideoUrl = split[0].split("=");
                                    String[] spiltVideoTitle = split[1].split("=");

                                    String videoUrl = URLDecoder.decode(spiltVideoUrl[1]);

                                    String videoName = URLDecoder.decode(spiltVideoTitle[1]);

                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), ESVideoPlayerActivity.class);
                                    intent.putExtra("localpath", videoUrl);
                                    intent.putExtra("title", videoName);
                                    intent.putExtra("iswebclass", false);//是否上课模式
                                    intent.putExtra("issave", true);//是否可以下载
                                    getActivity().startActivity(intent);

                                } else {

                                    // An audio banner fills the shared view model with a one-item
                                    // playlist at index 0 with controls hidden, then still goes
                                    // through the routing below.
                                    if (AppContext.getInstance().pendingKey.equals("/blxk/resources/audio")) {// 音频播放

                                        String audio = AppContext.getInstance().pendingKey2;
                                        String[] split = audio.split("&");
                                        String[] spiltVideoUrl = split[0].split("=");
                                        String[] spiltVideoTitle = split[1].split("=");
                                        String[] spiltVideoId = split[2].split("=");

                                        String videoUrl = URLDecoder.decode(spiltVideoUrl[1]);

                                        String videoName = URLDecoder.decode(spiltVideoTitle[1]);

                                        URLDecoder.decode(spiltVideoId[1]);

                                        List<AudioPlayingBean> audioList = new ArrayList<>();
                                        AudioPlayingBean playingBean = new AudioPlayingBean();
                                        playingBean.setImage(banner.getImage());
                                        playingBean.setAudioName(videoName);
                                        playingBean.setAudioUrl(videoUrl);
                                        playingBean.setMaterialId(0);
                                        playingBean.setMaterialType(0);

                                        audioList.add(playingBean);

                                        if (homeViewModel != null) {

                                            homeViewModel.getAudioList().setValue(audioList);
                                            homeViewModel.getPlayIndex().setValue(0);
                                            homeViewModel.getControlsVisible().setValue(false);
                                        }

                                    }


                                    String url = AppContext.getInstance().pendingKey;

                                    // A path without an http or www prefix, including an empty
                                    // one, goes to the deep-link router; a web address is
                                    // URL-decoded and opened in the in-app web view titled with
                                    // the banner name.
                                    if (StringUtils2.isEmpty(url) || !(url.startsWith("http") || url.startsWith("www"))) {

                                        DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, getActivity());
                                    } else {

                                        String uurl = URLDecoder.decode(url);

                                        ARouter.getInstance().build("/blxk/webview").withString("url", uurl).withBoolean("isAutoTitle", false).withString("title", banner.getName()).navigation(getActivity());
                                    }
                                }

                                // 保存运营位埋点
                                ServerApi.saveUploadTokens("21", String.valueOf(banner.getId()), "banner(" + banner.getId() + "-" + banner.getName() + ")");

                            }
                        }
                    }
                }
                break;
            case 4:

                int id = view.getId();

                // Covers three list rows and the side image: the image takes its title and URL
                // from the bean's side entry, while a row takes them from the list at position.
                if (id == R.id.news_content_one_layout
                        || id == R.id.news_content_two_layout
                        || id == R.id.news_content_three_layout
                        || id == R.id.news_image) {

                    BLHomeSummaryTopBean.DataBean.NewsBean newsBean = ((NewsItem) homeSummaryItem).getNews();
                    if (newsBean != null) {

                        String url;
                        String title;
                        if (view.getId() == R.id.news_image) {

                            title = newsBean.getSide().getNews_title();
                            url = newsBean.getSide().getUrl();
                        } else {

                            title = ((BLHomeSummaryTopBean.DataBean.NewsBean.ListBean) newsBean.getList().get(position)).getNews_title();
                            url = ((BLHomeSummaryTopBean.DataBean.NewsBean.ListBean) newsBean.getList().get(position)).getUrl();

                        }

                        ARouter.getInstance().build("/blxk/webview").withString("title", title).withBoolean("isAutoTitle", false).withString("url", url).navigation(getActivity());

                        // 保存运营位埋点
                        String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        params[0] = ((BLHomeSummaryTopBean.DataBean.NewsBean.ListBean) newsBean.getList().get(position)).getNews_title();
                        params[8] = String.valueOf(((BLHomeSummaryTopBean.DataBean.NewsBean.ListBean) newsBean.getList().get(position)).getNews_type());
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "", params, 0L, 0L);
                    }

                }
                break;
            case 2:

                int id2 = view.getId();

                // Only the "more" label or the arrow navigates.
                if (id2 == R.id.more || id2 == R.id.right_arrow) {

                    //跳转列表
                    SectionHeaderItem headerItem = (SectionHeaderItem) homeSummaryItem;
                    if (headerItem != null) {

                        // 跳转路由
                        if (headerItem.getUrl().startsWith("blxk://treasure/stories")) {// 绘本列表

                            // Story-list and news-list URLs have their own routes; any other URL
                            // opens the folder screen with the header's material type.
                            ARouter.getInstance().build("/blxk/treasure/story").withString("title", headerItem.getTitle()).navigation(getActivity());
                        } else if (headerItem.getUrl().startsWith("blxk://news")) {// 新闻列表

                            ARouter.getInstance().build("/blxk/dynamic/news").withString("title", headerItem.getTitle()).navigation(getActivity());
                        } else {

                            ARouter.getInstance().build("/blxk/treasure/floder")
                                    .withString("title", headerItem.getTitle())
                                    .withInt("materialType", headerItem.getMaterialType())
                                    .navigation(getActivity());
                        }

                        // 保存运营位埋点
                        String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        params[0] = headerItem.getLabel();
                        params[7] = headerItem.getTitle();
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", params, 0L, 0L);
                    }

                }

                break;
            case 0:

                int id3 = view.getId();

                // Avatar or name: a logged-in user has the main activity switch to tab 3, anyone
                // else is sent to login.
                if (id3 == R.id.head_img || id3 == R.id.name_tv) {

                    if (AppContext.getInstance().isLoggedIn()) {

                        BLMainActivity activity = (BLMainActivity) AppNavigator.getInstance().findActivity(BLMainActivity.class);
                        if (activity != null && !activity.isFinishing()) {

                            activity.setCurrentTab(3);
                        }
                    } else {

                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case 5:

                int id4 = view.getId();

                if (id4 == R.id.garvafen_word_layout || id4 == R.id.expand_word_layout) {

                    List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean>  wordsBean = ((WordsItem) homeSummaryItem).getWords();
                    if (wordsBean != null) {

                        // A position beyond the words list is ignored.
                        if (position < wordsBean.size()) {

                            ARouter.getInstance().build("/blxk/study/words").withString("title", wordsBean.get(position).getTitle()).withString("wordsRouter", wordsBean.get(position).getUrl()).navigation(getActivity());

                            // 保存运营位埋点
                            String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                            params[0] = wordsBean.get(position).getTitle();
                            BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "", params, 0L, 0L);

                        }

                    }
                }


                break;
            case 3:
                List<BLHomeSummaryTopBean.DataBean.NavBean> navs = ((NavItem) homeSummaryItem).getNavs();
                if (navs != null && navs.size() > 0) {

                    BLHomeSummaryTopBean.DataBean.NavBean nav = navs.get(position);

                    // An empty URL shows a toast and returns before any tracking is recorded.
                    if (StringUtils2.isEmpty(nav.getUrl())) {

                        CommonBaseApplication.showShortBottomToast("此功能暂未开放！");
                        return;
                    }

                    if (nav.getUrl().startsWith("blxk://treasure/stories")) {// 绘本列表

                        ARouter.getInstance().build("/blxk/treasure/story").withString("title", nav.getTitle()).navigation(getActivity());
                    } else if (nav.getUrl().startsWith("blxk://course/quality")) {// 精品课程

                        BLMainActivity mainActivity = (BLMainActivity) getActivity();
                        if (mainActivity != null && !mainActivity.isFinishing()) {

                            // Sets the course screen's inner tab index to 1 before switching the
                            // main tab to 2, and asks an existing BLCourseFragment instance to
                            // switch.
                            mainActivity.courseTabIndex = 1;
                            mainActivity.setCurrentTab(2);

                            if (BLCourseFragment.instance != null) {
                                BLCourseFragment.instance.switchTab();
                            }
                        }
                    } else {

                        ARouter.getInstance().build("/blxk/treasure/floder")
                                .withString("title", nav.getTitle())
                                .withInt("materialType", nav.getId())
                                .navigation(getActivity());
                    }

                    // 保存运营位埋点
                    String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                    params[0] = nav.getTitle();
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", params, 0L, 0L);
                }
                break;

            // 运营推荐
            case 6:
                List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX> recommends = ((RecommendListItem) homeSummaryItem).getRecommends();
                if (recommends != null && recommends.size() > 0) {

                    // Opens the content screen for the tapped entry's directory id and material
                    // type.
                    BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX listBeanX = recommends.get(position);
                    if (listBeanX != null) {

                        ARouter.getInstance().build("/blxk/treasure/content")
                                .withString("title", listBeanX.getDir_name())
                                .withInt("materialType", listBeanX.getMaterial_type())
                                .withInt("dirId", listBeanX.getDir_id()).navigation(getActivity());
                        // 保存运营位埋点
                        String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        params[0] = listBeanX.getDir_name();
                        params[8] = String.valueOf(listBeanX.getMaterial_type());
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", params, 0L, 0L);
                    }
                }

                break;
            // 运营推荐子项
            case 7:
                BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX recommend = ((RecommendItem) homeSummaryItem).getRecommend();
                if (recommend != null) {

                    this.pendingRecommendItem = recommend;

                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getMaterial_name());

                    // The token is empty when logged out, so the URL ends in "&token=&version=9.2"
                    // after appendSeatParam has processed the entry's URL.
                    String token = AppContext.getInstance().isLoggedIn() ? AppContext.getInstance().getLoginUser().getAccesstoken() : "";

                    bundle.putString("url", AppNavigator.getInstance().appendSeatParam(recommend.getUrl()) + "&token=" + token + "&version=9.2");
                    bundle.putInt("pictureBookId", recommend.getMaterial_id());
                    bundle.putInt("materialType", recommend.getMaterial_type());
                    bundle.putInt("collection", recommend.getCollection());
                    bundle.putBoolean("isShowCollect", true);
                    bundle.putString("shareUrl", recommend.getShare_url());
                    bundle.putString("shareImgUrl", recommend.getImage());

                    Intent intent = new Intent();
                    intent.putExtra("data", bundle);
                    intent.putExtra("ismaterial", true); //标识是否为素材数据
                    intent.setClass(getActivity(), PictureBooksActivity.class);
                    startActivity(intent);

                    // 保存运营位埋点
                    String[] params = BuryingPointManager.Companion.getInstance().createAttributeArray();
                    params[0] = recommend.getMaterial_name();
                    params[8] = String.valueOf(recommend.getMaterial_type());
                    BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", params, 0L, 0L);
                }

                break;
            default:
                break;

        }

    }

    /**
     * 签到按钮的滑动动画
     */
    private void slideInSignLayout(RelativeLayout layLay) {

        // Blocks overlapping runs; the flag is cleared only when slideOutSignLayout's animation
        // ends.
        if (isSignAnimating) {
            return;
        }

        isSignAnimating = true;

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layLay.getLayoutParams();

        layLay.clearAnimation();

        // Moves the button to a -30dp right margin, slides it 50dp right over 1.5 s, and on the
        // end starts the return slide.
        layoutParams.rightMargin = NetworkUtils.dip2px(getActivity(), -30.0F);

        layLay.setLayoutParams(layoutParams);

        float positonXTo = NetworkUtils.dip2px(getActivity(), 50.0F);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, positonXTo, 0, 0);
        translateAnimation.setDuration(1500);
        layLay.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                slideOutSignLayout(layLay);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 签到按钮的回位动画
     */
    private void slideOutSignLayout(final RelativeLayout layLay) {

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layLay.getLayoutParams();

        layLay.clearAnimation();

        // The return step sets a -80dp margin and slides 50dp left over 1.5 s; its end listener
        // restores the -30dp margin and clears isSignAnimating, so one drag gives a 3 s
        // out-and-back.
        layoutParams.rightMargin = NetworkUtils.dip2px(getActivity(), -80.0F);

        layLay.setLayoutParams(layoutParams);

        float positonXFrom = NetworkUtils.dip2px(getActivity(), -50.0F);

        TranslateAnimation hiddenAction = new TranslateAnimation(0, positonXFrom, 0, 0);
        hiddenAction.setDuration(1500);
        layLay.startAnimation(hiddenAction);
        hiddenAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layLay.getLayoutParams();

                layLay.clearAnimation();
                layoutParams.rightMargin = NetworkUtils.dip2px(getActivity(), -30.0F);
                layLay.setLayoutParams(layoutParams);

                isSignAnimating = false;
            }

        });
    }

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * fragment. Message 0 starts the banner fetch with obj as isRefresh, message 1 loads the
     * window ad, and any other value does nothing.
     */
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:

                    boolean isRefresh = (boolean) msg.obj;
                    fetchBannerData(isRefresh);

                    break;
                case 1:
                    loadWindowAdv();
                    break;
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the one-time registration in onCreateView.
        getActivity().unregisterReceiver(refreshReceiver);
    }

    /**
     * 获取广告弹窗
     * */
    private void loadWindowAdv() {
        // The popup is shown only for a code-0 response with a non-empty list, and receives the
        // raw response anchored on the sign layout. A request error is only logged, and a
        // NullPointerException while parsing or showing is swallowed.
        ServerApi.windowAd(null, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onError=========", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("首页广告弹窗数据"," ************** "+response);

                try {
                    WindowAdvBean windowAdvBean = new Gson().fromJson(response, WindowAdvBean.class);
                    if (windowAdvBean != null && windowAdvBean.getCode() == 0 &&
                            windowAdvBean.getData() != null && windowAdvBean.getData().getList() != null &&
                            windowAdvBean.getData().getList().size() > 0) {
                        CheckPhonePopWindow.getPopInstance().windowAdv(getActivity() ,homeSignLayout, response);
                    }
                } catch (NullPointerException e) {

                }
            }
        });
    }

}
