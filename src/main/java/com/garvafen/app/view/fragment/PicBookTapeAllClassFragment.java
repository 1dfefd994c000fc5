/*
 * Shows a dubbing leaderboard for one class id: a pull-to-refresh list whose header holds the top
 * three entries, while the remaining entries go to WorldOrderAdapter. The layout is inflated and
 * set up once. loadRankingData checks the network and calls requestClassRanking, and its callback
 * hands the JSON to handleRankingResponse. That method appends entries to rankList, fills the
 * header and the bottom bar with the logged-in user's own rank and count, and passes the rest to
 * the adapter after a short delay. rankList, ranking and dubCounts are shared across requests, and
 * a refresh clears only rankList.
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
import com.garvafen.app.adapter.WorldOrderAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.WorldOrderBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的绘本配音榜单  没有分  班级和全国排行
 */
public class PicBookTapeAllClassFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Static handle to this fragment, assigned when onCreateView first inflates the layout for an
     * instance.
     */
    public static PicBookTapeAllClassFragment instance;
    private View rootView;

    @Bind(R.id.rlayout) RelativeLayout dragFrameLayout;
    @Bind(R.id.select_listview_layout)
    LinearLayout selectLayout;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.bottom_num_tv)
    TextView bottomNumTv;
    @Bind(R.id.bottom_name_tv)
    TextView bottomNameTv;
    @Bind(R.id.bottom_photo_img)
    ImageView bottomHeadImg;
    @Bind(R.id.is_read_world_tv)
    TextView bottomdubTimeTv;
    /**
     * Header views, non-null only after createHeaderView has run from onViewClick;
     * handleRankingResponse and applyTypeface both rely on that.
     */
    private ImageView firstHeadImg, secondHeadImg, thirdHeadImg;
    private TextView firstNameTv, secondNameTv, thirdNameTv;
    private TextView firstDubTimeTv, secondDubTimeTv, thirdDubTimeTv;
    private TextView rankFirstTv, rankSecondTv,rankThirdTv;
    private RelativeLayout secondLayout, thirdLayout;

    private String classId;
    public WorldOrderAdapter adapter;
    /**
     * Entries parsed from every response since the last pull-to-refresh. handleRankingResponse
     * only appends to it, and onRefresh is the only place that clears it.
     */
    private List<WorldOrderBean.DataBean.ListsBean> rankList = new ArrayList<WorldOrderBean.DataBean.ListsBean>();
    /**
     * Starts empty, so the first response that carries a ranking sets it together with dubCounts.
     * Once it holds text, later responses leave both unchanged.
     */
    private String ranking = "";
    private String dubCounts;

    @Bind(R.id.toolbar_left_img) ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv) TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img) ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv) TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img) ImageView toolbarRefreshImg;

    /**
     * Reuses rootView when the fragment's view is recreated. Inflation, binding, reading classId,
     * list setup, the first request and font setup therefore happen once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(),container,false);
            instance = this;
            ButterKnife.bind(this, rootView);
            Bundle bundle = getArguments();
            if(bundle != null){
                classId = bundle.getString("classId");//班级id
            }
            onViewClick(rootView);

            getLifecycle().addObserver(mErrorLayout);//加入生命周期

            // Must follow onViewClick, because the header text views it styles are created in
            // createHeaderView and are null before that.
            applyTypeface();
        }
        // A view can have only one parent, and a cached rootView may still be attached to the
        // container from the previous creation, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * The list is released when the fragment itself is destroyed, which matches rootView living as
     * long as the fragment rather than as long as one view creation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != mRecyclerView){
            mRecyclerView.destroy();
        }
    }

    /**
     * 创建排行榜头部view
     */
    private View createHeaderView() {
        // With a null root the attach flag has no effect, so the header comes back detached and
        // without layout params from a parent.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.world_order_headerview,null, true);
        firstHeadImg = (ImageView) header.findViewById(R.id.first_head_img);
        secondHeadImg = (ImageView) header.findViewById(R.id.second_head_icon);
        thirdHeadImg = (ImageView) header.findViewById(R.id.third_head_icon);

        firstNameTv = (TextView) header.findViewById(R.id.name_tv_first);
        secondNameTv = (TextView) header.findViewById(R.id.name_tv_second);
        thirdNameTv = (TextView) header.findViewById(R.id.name_tv_third);

        firstDubTimeTv = (TextView) header.findViewById(R.id.dubtime_tv_first);
        secondDubTimeTv = (TextView) header.findViewById(R.id.dubtime_tv_second);
        thirdDubTimeTv = (TextView) header.findViewById(R.id.dubtime_tv_third);

        rankSecondTv = (TextView) header.findViewById(R.id.ranking_text_second);
        rankFirstTv = (TextView) header.findViewById(R.id.ranking_text_first);
        rankThirdTv = (TextView) header.findViewById(R.id.ranking_text_third);

        secondLayout = (RelativeLayout)header.findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout)header.findViewById(R.id.third_layout);

        // The three badge backgrounds are cast to GradientDrawable, so the layout must give these
        // views shape drawables. setColor then gives each place its own fill color.
        GradientDrawable gradientDrawable2 = (GradientDrawable) rankSecondTv.getBackground();
        gradientDrawable2.setColor(Color.parseColor("#c7d7d6"));
        GradientDrawable gradientDrawable = (GradientDrawable) rankFirstTv.getBackground();
        gradientDrawable.setColor(Color.parseColor("#f5c140"));
        GradientDrawable gradientDrawable3 = (GradientDrawable) rankThirdTv.getBackground();
        gradientDrawable3.setColor(Color.parseColor("#c7a154"));

        // The bottom bar describes the logged-in user, so its name and avatar come from the login
        // session, with the avatar placeholder chosen from that user's sex code.
        String rankingSex = AppContext.getInstance().getLoginUser().getSex();
        bottomNameTv.setText(AppContext.getInstance().getLoginUser().getStudent_name());
        loadHeadImage(rankingSex, bottomHeadImg, AppContext.getInstance().getLoginUser().getAvatar());

        RelativeLayout rankingLayout = (RelativeLayout) header.findViewById(R.id.class_llayout);
        rankingLayout.setVisibility(View.GONE);
        return header;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    /**
     * 禁用刷新并滚动到顶部
     */
    public void getTabTitle() {
        if(mRecyclerView != null){
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);//滚动顶端
        }
    }

    /**
     * Runs once from onCreateView with rootView and sets up the list rather than handling a click.
     * It hides coordinatorLayout and selectLayout, builds the header, wires refresh and retry,
     * shows the loading state and issues the first request.
     */
    @Override
    public void onViewClick(View view) {
        coordinatorLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);
        adapter = new WorldOrderAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLoadingMoreEnabled(false);//不需要加载更多
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refreshComplete();
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        View headerView = createHeaderView();
        adapter.addHeaderView(headerView);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // handleRankingResponse appends to rankList, so the list is emptied first. Without
                // this, a refresh would repeat every entry and the header would keep showing the
                // old top three.
                rankList.clear();
                loadRankingData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Tapping the error or empty layout switches it back to the loading state and retries the
        // same request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadRankingData();
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setAdapter(adapter);
        loadRankingData();
    }

    /**
     * 请求同班配音排序
     * @param classId
     */
    private void requestClassRanking(String classId) {

        String method = "coursePicbook_centerOrderByClass";
        LogUtils.log("我的绘本配音同班排行榜method === " + method);
        LogUtils.log("我的绘本配音同班排行榜myClassId === " + classId);

        // Refresh stays disabled while the request is in flight. onError and each path of
        // handleRankingResponse turn it back on, the success path only after its 500 ms delay.
        if(mRecyclerView != null){
            mRecyclerView.setIsEnableRefresh(false);
        }

        ServerApi.courseListByClass(classId, method, "", "", getActivity(), new ResponseCallback2() {

            @Override
            public void onError(Call httpCall, Exception e) {
                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if(mRecyclerView != null){
                    mRecyclerView.setIsEnableRefresh(true);
                }
                LogUtils.log("response===" + e.toString());

            }

            @Override
            public void onResponse(String response) {
                mRecyclerView.refreshComplete();
                LogUtils.log("response===" + response);
                handleRankingResponse(response);
            }
        });
    }

    /**
     * 解析排行榜
     * @param response
     */
    private void handleRankingResponse(String response) {
        // Parses one response and then refreshes the header from rankList. The header loop sits
        // after the try block, so it also runs after error codes and after a caught JSONException.
        try {
            JSONObject obj = new JSONObject(response);
            this.mRecyclerView.refreshComplete();
            // A code of 0 means success. Any other code is first offered to
            // ServerApi.handleErrorCode, and the generic network error is shown only if that call
            // returns false.
            if (obj.optInt("code") == 0){
                JSONObject data = obj.getJSONObject("data");
                LogUtils.logWithTag("prasepicbook", obj.toString()+"111");

                if(StringUtils2.isEmpty(ranking)) {
                    ranking = data.optString("ranking");
                    dubCounts = data.optString("dub_counts");
                }

                JSONArray jsonArray = data.getJSONArray("list");
                if (jsonArray.length() > 0) {
                    // Only dub_counts, username and avatar are read from each entry. Missing keys
                    // fall back to 0 or an empty string through optInt and optString.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        WorldOrderBean.DataBean.ListsBean listsBean = new WorldOrderBean.DataBean.ListsBean();
                        listsBean.setCount(jsonObject.optInt("dub_counts"));
                        listsBean.setUsername(jsonObject.optString("username"));
                        listsBean.setAvatar(jsonObject.optString("avatar"));
                        rankList.add(listsBean);
                    }
                    //延时一下操作
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 500 ms later on the main thread. The adapter receives entries
                            // from index 3 onward, because the first three are drawn in the
                            // header. With 5 entries it gets indices 3 and 4; with 3 or fewer it
                            // gets an empty list.
                            adapter.setDubbed(true);
                            List<WorldOrderBean.DataBean.ListsBean> listRanking = new ArrayList<WorldOrderBean.DataBean.ListsBean>();
                            for(int i = 0; i < rankList.size(); i++){
                                if(i > 2){//过滤前三
                                    listRanking.add(rankList.get(i));
                                }
                            }
                            adapter.setData(listRanking);
                            mErrorLayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if(mRecyclerView != null){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }, 500);

                }else {//条目为0  ，加载头部排行榜为0
                    // An empty page shows the no-data state only when nothing was loaded before.
                    // If rankList still holds entries, the list is left as it was.
                    if(rankList.size() <= 0){
                        mRecyclerView.setVisibility(View.GONE);
                        mErrorLayout.setVisibility(View.VISIBLE);
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                    if(null != mRecyclerView){
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }

            }else if(ServerApi.handleErrorCode(getActivity(), obj.optInt("code"), obj.optString("message"), response)){
                if(null != mRecyclerView){
                    mRecyclerView.setIsEnableRefresh(true);
                }

            }else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if(null != mRecyclerView){
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if(mRecyclerView != null){
                mRecyclerView.setIsEnableRefresh(true);
            }
        }

        // Fills the header slots in order and stops at the first missing entry. With one entry,
        // pass 0 writes placeholder text into slots two and three, then fills slot one, and pass 1
        // returns. With two entries, slot three gets the placeholder and slots one and two are
        // filled. With none, pass 0 returns and the header keeps its earlier content. Placeholder
        // slots only get text; no image is loaded for them.
        for(int i = 0; i <3;i++){  //图片默认给暂无
            ImageView iamgeView = null;
            if(rankList.size() >= i+1){
                if(rankList.size()<2){
                    iamgeView = secondHeadImg;
                    secondNameTv.setText("暂无");
                    secondDubTimeTv.setText("0次\n已完成配音");
                }

                if(rankList.size()<3){
                    iamgeView = thirdHeadImg;
                    thirdNameTv.setText("暂无");
                    thirdDubTimeTv.setText("0次\n已完成配音");
                }
            }else {
                return;
            }
            String name = rankList.get(i).getUsername();
            String avatar = rankList.get(i).getAvatar();
            String dubcount = rankList.get(i).getCount() + "";
            int rankingSex = rankList.get(i).getSex();

            if (i == 0) {
                iamgeView = firstHeadImg;

                firstNameTv.setText(name);
                // The server's no-rank text is shown in the bottom bar as a single short word; any
                // other ranking text is shown unchanged.
                if(!StringUtils2.isEmpty(ranking) && ranking.equals("暂无排名")){
                    bottomNumTv.setText("无");
                }else {
                    bottomNumTv.setText(ranking);
                }
                firstDubTimeTv.setText(dubcount + "次\n已完成配音");
                // The bottom bar's dub count is updated only on pass 0, so it changes only when at
                // least one entry exists. Html.fromHtml renders the label and the number in two
                // font colors.
                bottomdubTimeTv.setText(Html.fromHtml("<font color=\"#858585\">已配音:</font><font color=\"#666666\">" + this.dubCounts + "次</font>"));
            } else if (i == 1) {//第2名
                iamgeView = secondHeadImg;

                secondNameTv.setText(name);
                secondDubTimeTv.setText(dubcount + "次\n已完成配音");
            }
            if (i == 2) {//第3名
                iamgeView = thirdHeadImg;

                thirdNameTv.setText(name);
                thirdDubTimeTv.setText(dubcount + "次\n已完成配音");
            }
            LogUtils.logWithTag("ssssssssddd",  i + "_" + avatar + "___" + rankingSex);

            loadHeadImage(rankingSex+"", iamgeView, avatar);

        }
    }

    /**
     * Entry point for every load: the first one, pull-to-refresh and retry. Offline, it skips the
     * request, shows the error layout and ends the refresh animation so the pull gesture does not
     * stay spinning.
     */
    private void loadRankingData() {
        if(NetworkUtils.isNetworkAvailable()){
            requestClassRanking(this.classId);
        }else{
            CommonBaseApplication.showToast("网络异常，请检查网络！");
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if(mRecyclerView != null){
                mRecyclerView.refreshComplete();
            }
        }
    }

    /**
     * Covers the bottom bar, the right toolbar text and nine header labels, including the three
     * rank badges.
     */
    private void applyTypeface() {//设置字体
        TextView[] views = new TextView[]{bottomNumTv, bottomNameTv, bottomdubTimeTv,
                toolbarRightTv, firstNameTv, secondNameTv, thirdNameTv, firstDubTimeTv,
                secondDubTimeTv, thirdDubTimeTv, rankSecondTv,rankFirstTv,rankThirdTv};
        for (TextView t:views){
            TypefaceManager.getInstance(getActivity()).applyTypeface(t);
        }
    }

    /**
     * Picks the placeholder from the sex code: "2" gives the girl icon, "1" the boy icon, and
     * anything else, including empty, the default head icon. The same id is passed as both
     * placeholder and error image, and an empty path is passed on as null.
     */
    private void loadHeadImage(String iconSex, ImageView iconImageView, String imagePath) {
        int placeHolderResId = R.drawable.unlogin_head_icon;
        if(! StringUtils2.isEmpty(iconSex) && iconSex.equals("2")){ //2为女
            placeHolderResId = R.drawable.s_girl_head_icon;
        }else if(! StringUtils2.isEmpty(iconSex) && iconSex.equals("1")){ //1为男
            placeHolderResId = R.drawable.s_boy_head_icon;
        }
        if(!StringUtils2.isEmpty(imagePath)){
            ImageLoader.loadStyled(getActivity(), imagePath, placeHolderResId, placeHolderResId, iconImageView,2);
        }else {
            ImageLoader.loadStyled(getActivity(), null, placeHolderResId, placeHolderResId, iconImageView,2);
        }
    }

}
