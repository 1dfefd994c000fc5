/*
 * Shows a ranking of users by read-word count. onCreateView binds the layout once, configures the
 * XRecyclerView with a header from createHeaderView, and starts loadData, which requests the
 * ranking only when a network is available. The response callback parses JSON into WorldOrderBean
 * and fills the header's three podium slots from the first entries. It hands the remaining entries
 * to the adapter after a short delay and shows the rank and count in the bottom bar.
 * Pull-to-refresh is switched off when a request starts and switched back on in each handled
 * outcome.
 */
package com.garvafen.app.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.adapter.WorldOrderAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassTapeListBean;
import com.garvafen.app.bean.WorldOrderBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WordTapeAllCountryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the fragment's root layout, inflated once and returned again on later onCreateView
     * calls; the list header is a separate view built by createHeaderView.
     */
    private View headerView;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * These header views are assigned in createHeaderView and stay null until then, so
     * applyTypefaces and the response handler must run after it.
     */
    private ImageView firstHeadImg, secondHeadImg, thirdHeadImg;
    private TextView firstNameTv, secondNameTv, thirdNameTv;
    private TextView firstDubTimeTv, secondDubTimeTv, thirdDubTimeTv;
    private TextView secondRankingTv, firstRankingTv, thirdRankingTv;
    @Bind(R.id.is_read_world_tv)
    TextView bottomdubTimeTv;
    @Bind(R.id.bottom_num_tv)
    TextView bottomNumTv;
    @Bind(R.id.bottom_name_tv)
    TextView bottomNameTv;
    @Bind(R.id.bottom_photo_img)
    ImageView bottomHeadImg;

    @Bind(R.id.select_listview_layout)
    LinearLayout selectLayout;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;

    private RelativeLayout secondLayout, thirdLayout;
    /**
     * Set from the first successful response while ranking is empty, and kept across later
     * refreshes.
     */
    private String ranking, wordsNoteCount;
    private ClassTapeListBean classTapeBean;
    public WorldOrderAdapter adapter;

    private WorldOrderBean worldOrderBean;

    private String classId;
    /**
     * Assigned in onCreateView on each instance's first view creation, so it refers to the most
     * recently set-up instance; this class never resets it.
     */
    public static WordTapeAllCountryFragment currentInstance;

    /**
     * Includes the header TextViews, so it is called only after onViewClick has built the header;
     * otherwise null entries would reach applyTypeface.
     */
    private void applyTypefaces(){
        TextView[] tuners = new TextView[]{
                bottomNumTv,bottomNameTv,bottomdubTimeTv,toolbarRightTv,
                firstNameTv,secondNameTv,thirdNameTv,firstDubTimeTv,
                secondDubTimeTv,thirdDubTimeTv,secondRankingTv,firstRankingTv,
                thirdRankingTv
        };
        for (TextView content: tuners) {
            TypefaceManager.getInstance(getActivity()).applyTypeface(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call: bind views, read classId, configure the list and
        // start the first load. Later calls reuse the same view tree and its state.
        if (headerView == null) {
            headerView = inflater.inflate(getLayoutId(), container, false);
            currentInstance = this;
            // Binding must precede onViewClick, because that method and createHeaderView use the
            // bound fields, for example coordinatorLayout and bottomNameTv.
            ButterKnife.bind(this, headerView);
            Bundle bundle = getArguments();
            if (bundle != null) {
                classId = bundle.getString("classId");
            }
            onViewClick(headerView);
            // Registered once with the fragment lifecycle, inside the first-creation branch, so
            // the observer is not added twice.
            getLifecycle().addObserver(mErrorLayout);
            applyTypefaces();
        }
        // A view can have only one parent; the reused view is detached from its previous container
        // so the caller can attach it again without an IllegalStateException.
        ViewGroup parent = (ViewGroup) headerView.getParent();
        if (parent != null) {
            parent.removeView(headerView);
        }
        return headerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //wordsorder
    private void loadWordOrder() {
        // Pull-to-refresh is blocked while the request is pending; each handled branch below turns
        // it back on.
        if (mRecyclerView != null) mRecyclerView.setIsEnableRefresh(false);
        ServerApi.classMethodRequest("", "words_orderByUser", getActivity(), new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception exception) {
                mRecyclerView.refreshComplete();
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                mRecyclerView.refreshComplete();
                LogUtils.debug("response===" + response);
                try {
                    Gson gson = new Gson();
                    worldOrderBean = gson.fromJson(response, WorldOrderBean.class);
                    // For a null bean or a nonzero code, handleErrorCode gets the first chance. If
                    // it returns false, or the bean is null, the error layout shows NETWORK_ERROR
                    // instead.
                    if (worldOrderBean == null || worldOrderBean.getCode() != 0) {
                        if (worldOrderBean != null && ServerApi.handleErrorCode(getActivity(), worldOrderBean.getCode(), worldOrderBean.getMessage(), response)) {
                            if (mRecyclerView != null) mRecyclerView.setIsEnableRefresh(true);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) mRecyclerView.setIsEnableRefresh(true);
                        }
                    } else {
                        // An empty list hides the recycler and shows the NODATA state in place of
                        // the ranking.
                        if (worldOrderBean.getData().getLists().size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.VISIBLE);
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            // the first three entries are shown in the header, the rest go to the list
                            final List<WorldOrderBean.DataBean.ListsBean> restList = new ArrayList<>();
                            // For example, with 5 entries, indexes 3 and 4 go to restList, and
                            // indexes 0 to 2 are left for the header.
                            for (int i = 0; i < worldOrderBean.getData().getLists().size(); i++) {
                                if (i > 2)
                                    restList.add(worldOrderBean.getData().getLists().get(i));
                            }
                            // The list update is posted to the main looper with a 500 ms delay. It
                            // is queued before the header loop, so the loop's early return below
                            // does not cancel it.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mErrorLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    adapter.setData(restList);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            }, 500);

                            // Only the first successful response sets these. Later refreshes keep
                            // the stored ranking and count, but the bottom number still shows each
                            // new response's ranking.
                            if (StringUtils2.isEmpty(ranking)) {
                                ranking = worldOrderBean.getData().getRanking();
                                wordsNoteCount = String.valueOf(worldOrderBean.getData().getWords_note_count());
                            }

                            if (worldOrderBean != null && worldOrderBean.getData().getLists().size() > 0) {
                                // Example with 2 entries: at i=0 the first slot is filled and the
                                // third slot gets placeholders; at i=1 the second slot is filled;
                                // at i=2 the size check returns.
                                for (int i = 0; i < 3; i++) {
                                    ImageView imageView = null;
                                    // This return leaves onResponse entirely, not only the loop,
                                    // once every available entry has been placed.
                                    if (worldOrderBean.getData().getLists().size() < (i + 1))
                                        return;
                                    // Missing podium slots get a placeholder name and a zero
                                    // count. The imageView chosen here is replaced by the index
                                    // branch below before the avatar loads.
                                    if (worldOrderBean.getData().getLists().size() < 2) {
                                        secondNameTv.setText("暂无");
                                        secondDubTimeTv.setText("0\n已读单词");
                                        imageView = secondHeadImg;
                                    }
                                    if (worldOrderBean.getData().getLists().size() < 3) {
                                        thirdNameTv.setText("暂无");
                                        thirdDubTimeTv.setText("0\n已读单词");
                                        imageView = thirdHeadImg;
                                    }

                                    String username = worldOrderBean.getData().getLists().get(i).getUsername();
                                    String avatar = worldOrderBean.getData().getLists().get(i).getAvatar();
                                    String dubtime = worldOrderBean.getData().getLists().get(i).getCount() + "";
                                    int sex = worldOrderBean.getData().getLists().get(i).getSex();
                                    if (i == 0) {
                                        imageView = firstHeadImg;
                                        firstNameTv.setText(username);
                                        // Expects ranking to be non-null, since it comes from the
                                        // first successful response. A match with the fixed
                                        // no-rank text shows a short placeholder instead of a
                                        // number.
                                        if (ranking.equals("暂无排名")) {
                                            bottomNumTv.setText("无");
                                        } else {
                                            bottomNumTv.setText(worldOrderBean.getData().getRanking());
                                        }
                                        firstDubTimeTv.setText(dubtime + "\n已读单词");
                                        // Falls back to "0" so the bottom text never shows a null
                                        // count.
                                        wordsNoteCount = wordsNoteCount == null ? "0" : wordsNoteCount;
                                        // Html.fromHtml renders the label and the count in two
                                        // grey tones within one TextView.
                                        bottomdubTimeTv.setText(Html.fromHtml("<font color=\"#858585\">已读单词:</font><font color=\"#666666\">" + wordsNoteCount + "次</font>"));
                                    } else if (i == 1) {
                                        imageView = secondHeadImg;
                                        secondNameTv.setText(username);
                                        secondDubTimeTv.setText(dubtime + "\n已读单词");
                                    } else if (i == 2) {
                                        imageView = thirdHeadImg;
                                        thirdNameTv.setText(username);
                                        thirdDubTimeTv.setText(dubtime + "\n已读单词");
                                    }
                                    // The numeric sex is turned into a string to match the "1"/"2"
                                    // comparison in loadAvatar.
                                    loadAvatar(sex + "", imageView, avatar);
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) mRecyclerView.setIsEnableRefresh(true);
                }
            }
        });
    }

    private View createHeaderView() {
        // With a null root the attach flag has no effect, so the header is returned unattached for
        // the adapter to place.
        View top = LayoutInflater.from(getActivity()).inflate(R.layout.world_order_headerview, null, true);
        firstHeadImg = (ImageView) top.findViewById(R.id.first_head_img);
        secondHeadImg = (ImageView) top.findViewById(R.id.second_head_icon);
        thirdHeadImg = (ImageView) top.findViewById(R.id.third_head_icon);
        firstNameTv = (TextView) top.findViewById(R.id.name_tv_first);
        secondNameTv = (TextView) top.findViewById(R.id.name_tv_second);
        thirdNameTv = (TextView) top.findViewById(R.id.name_tv_third);
        firstDubTimeTv = (TextView) top.findViewById(R.id.dubtime_tv_first);
        secondDubTimeTv = (TextView) top.findViewById(R.id.dubtime_tv_second);
        thirdDubTimeTv = (TextView) top.findViewById(R.id.dubtime_tv_third);

        secondRankingTv = (TextView) top.findViewById(R.id.ranking_text_second);
        firstRankingTv = (TextView) top.findViewById(R.id.ranking_text_first);
        thirdRankingTv = (TextView) top.findViewById(R.id.ranking_text_third);

        secondLayout = (RelativeLayout) top.findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout) top.findViewById(R.id.third_layout);
        RelativeLayout classLayout = (RelativeLayout)top.findViewById(R.id.class_llayout);
        classLayout.setVisibility(View.VISIBLE);

        // Each ranking label's background must be a GradientDrawable, or the cast throws; the
        // three colours mark first, second and third place.
        GradientDrawable myGrad = (GradientDrawable) secondRankingTv.getBackground();
        myGrad.setColor(Color.parseColor("#c7d7d6"));

        GradientDrawable myGrad2 = (GradientDrawable) firstRankingTv.getBackground();
        myGrad2.setColor(Color.parseColor("#f5c140"));

        GradientDrawable myGrad3 = (GradientDrawable) thirdRankingTv.getBackground();
        myGrad3.setColor(Color.parseColor("#c7a154"));

        // The bottom bar shows the logged-in user from AppContext, which must have a login user at
        // this point.
        String sex = AppContext.getInstance().getLoginUser().getSex();
        bottomNameTv.setText(AppContext.getInstance().getLoginUser().getStudent_name());
        String avatars = AppContext.getInstance().getLoginUser().getAvatar();
        loadAvatar(sex,bottomHeadImg,avatars);
        classLayout.setVisibility(View.GONE);
        return top;
    }

    /**
     * Called both for the first load and from the pull-to-refresh listener.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkAvailable()) {

            loadWordOrder();

        } else {
            // Offline, loadWordOrder never runs, so the refresh animation is ended and pulling
            // re-enabled here.
            CommonBaseApplication.showToast("网络异常，请检查网络！");
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                mRecyclerView.setIsEnableRefresh(true);
            }

        }
    }

    /**
     * Turns off pull refresh in both forms and returns the list to the top; mRecyclerView is null
     * before binding, hence the check.
     */
    public void getTabTitle() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * sex "2" selects the girl icon, "1" the boy icon, and any other value the not-logged-in icon;
     * sex must be non-null because equals is called on it.
     */
    private void loadAvatar(String sex, ImageView head_icon, String avatar) {
        int defaultBg = 0;
        if (sex.equals("2")) {
            defaultBg = R.drawable.s_girl_head_icon;
        } else if (sex.equals("1")) {
            defaultBg = R.drawable.s_boy_head_icon;
        } else {
            defaultBg = R.drawable.unlogin_head_icon;
        }
        if (!StringUtils2.isEmpty(avatar)) {
            ImageLoader.loadStyled(getActivity(), avatar, defaultBg, defaultBg, head_icon, 2);
        } else {
            // An empty avatar passes null as the image source, so the chosen default drawable is
            // what appears.
            ImageLoader.loadStyled(getActivity(), null, defaultBg, defaultBg, head_icon, 2);
        }
    }

    /**
     * Called from onCreateView as one-time list setup, not from a click. It hides the coordinator
     * and select layouts, creates the adapter and attaches the header.
     */
    @Override
    public void onViewClick(View view) {
        coordinatorLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);

        adapter = new WorldOrderAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        // createHeaderView also assigns the podium and bottom-bar views that the response handler
        // and applyTypefaces use.
        adapter.addHeaderView(createHeaderView());
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setAdapter(adapter);
        // Starts the first load at once, without waiting for a pull gesture.
        loadData();
    }
}
