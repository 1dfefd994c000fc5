/*
 * Shows a per-class ranking of words read, with the top three in a list header, the rest in an
 * XRecyclerView and the current user's row at the bottom. onCreateView binds views and calls
 * onViewClick, which builds the header and the list and then calls refreshData. That loads the
 * class list, and 500 ms later loadWordsOrder loads the ranking of the first class. Pull to
 * refresh restarts from refreshData, and tapping another class in the header reruns
 * loadWordsOrder. classId, ranking, wordsNoteCount, the adapters and the header views are fields
 * shared by these callbacks. ButterKnife.bind must come before onViewClick, and createHeaderView
 * before setupTypefaces, because each relies on fields the earlier step fills.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassTapeListBean;
import com.garvafen.app.bean.WorldOrderBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.adapter.WorldOrderAdapter;
import com.garvafen.app.adapter.ClassTapeAdapter;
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

public class WordTapeAllClassFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached across onCreateView calls, so the layout is inflated, bound and wired only once per
     * fragment instance.
     */
    private View rootView;

    /**
     * Static reference assigned to this fragment in onCreateView on first inflation.
     */
    public static WordTapeAllClassFragment instance;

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

    @Bind(R.id.select_listview_layout)
    LinearLayout selectLayout;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    com.garvafen.commonlib.widget.EmptyLayout mErrorLayout;

    /**
     * Header views, assigned by createHeaderView from the header layout rather than by
     * ButterKnife. They stay null until onViewClick has run.
     */
    private ImageView firstHeadImg,secondHeadImg,thirdHeadImg;
    private TextView firstNameTv,secondNameTv,thirdNameTv,firstDubTimeTv,
            secondDubTimeTv,thirdDubTimeTv,firstRankingTv,secondRankingTv,thirdRankingTv;
    /**
     * classLayout is shown once the class list comes back non-empty. secondLayout and thirdLayout
     * are only looked up in createHeaderView.
     */
    private RelativeLayout secondLayout,thirdLayout,classLayout;
    /**
     * Horizontal class picker inside the header. A new ClassTapeAdapter is built for each
     * non-empty class-list response.
     */
    private RecyclerView classRecyclerView;
    private ClassTapeAdapter classTapeAdapter;

    @Bind(R.id.bottom_num_tv)
    TextView bottomNumTv;
    @Bind(R.id.bottom_name_tv)
    TextView bottomNameTv;
    @Bind(R.id.bottom_photo_img)
    ImageView bottomHeadImg;
    @Bind(R.id.is_read_world_tv)
    TextView bottomdubTimeTv;

    /**
     * Last parsed ranking response. It is read again only inside the same onResponse.
     */
    private WorldOrderBean worldOrder;
    public WorldOrderAdapter worldOrderAdapter;
    /**
     * classId starts from the optional "classId" argument. It is then replaced by the first class
     * of the list and by each class tap. wordsNoteCount is taken from the first non-empty ranking
     * response.
     */
    private String classId,wordsNoteCount;
    private ClassTapeListBean classTapeList;
    /**
     * Stays "" until the first non-empty ranking. Because it is only filled while empty, it and
     * wordsNoteCount keep the values of the first class loaded, even after another class is
     * picked.
     */
    private String ranking = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On the first call, inflate, record the instance, bind, read arguments and wire the list.
        // Later calls reuse rootView and skip all of this.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            instance = this;

            // Must precede onViewClick and addObserver, which both use bound fields.
            ButterKnife.bind(this, rootView);

            // Without arguments classId stays null. The first class id from loadClassList
            // overrides it in any case.
            Bundle extras = getArguments();
            if (null != extras) {
                classId = extras.getString("classId");
            }

            onViewClick(rootView);
            // Attaches mErrorLayout to the fragment lifecycle, so EmptyLayout has to be a
            // LifecycleObserver.
            getLifecycle().addObserver(mErrorLayout);

            setupTypefaces();
        }

        // A cached root may still be attached to the container of an earlier creation. It is
        // detached because a view that already has a parent cannot be added to another one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mRecyclerView is null if the view was never created, so the guard is needed before
        // destroy.
        if(mRecyclerView != null){
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 得到班级，如果有的话
     */
    private void loadClassList(){

        // Pull refresh is off while the request runs. The error, empty, bad-code and bad-JSON
        // paths complete the refresh and turn it back on. The non-empty path leaves that to
        // loadWordsOrder.
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
        }

        ServerApi.wordsClassList(getActivity(), new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("单词录音班级列表 error === " + e.getMessage());
                mRecyclerView.refreshComplete();
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("单词录音班级列表 response === " + response);

                Gson gson = new Gson();
                try {
                    classTapeList = gson.fromJson(response,ClassTapeListBean.class);

                    if(classTapeList != null && classTapeList.getCode() == 0){

                        // An empty class list hides the ranking list and shows the NODATA state,
                        // and no ranking is requested.
                        if(classTapeList.getData().getList().size() == 0){
                            mRecyclerView.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.VISIBLE);
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);

                            if (mRecyclerView != null) {
                                mRecyclerView.refreshComplete();
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                        }else{
                            // A non-empty list reveals the class picker, marks position 0 as
                            // selected and lays the picker out horizontally at full width.
                            classLayout.setVisibility(View.VISIBLE);

                            //布局
                            classTapeList.getData().setDownDosition(0);
                            classTapeAdapter = new ClassTapeAdapter(getActivity(),classTapeList.getData(),false);
                            classTapeAdapter.setSelectedFlag(true);
                            RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            classRecyclerView.setLayoutParams(ll);
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
                            classRecyclerView.setLayoutManager(layoutManager1);

                            // After 500 ms on the main thread, the picker gets its adapter and
                            // classId becomes the first class's id, overriding any argument. For
                            // example, a list of classes 12 and 7 gives classId "12", and then the
                            // ranking of class 12 is requested.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    classRecyclerView.setAdapter(classTapeAdapter);
                                    classId = classTapeList.getData().getList().get(0).getClass_id()+"";
                                    loadWordsOrder();
                                }
                            },500);

                            // A tap compares the tapped class id with classId and ignores a repeat
                            // tap on the current class. Otherwise it moves the selection mark,
                            // stores the new classId and reloads the ranking.
                            classTapeAdapter.setOnItemClickListener(new ClassTapeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, ClassTapeListBean.DataBean bean) {

                                    String oldClassId = classTapeList.getData().getList().get(position).getClass_id()+"";
                                    if(!StringUtils2.isEmpty(classId) && classId.equals(oldClassId)){
                                        return;
                                    }
                                    // Redraws the ranking list with its current rows while the new
                                    // class's ranking is being fetched.
                                    worldOrderAdapter.notifyDataSetChanged();
                                    classTapeList.getData().setDownDosition(position);
                                    classTapeAdapter.notifyDataSetChanged();
                                    classId = oldClassId;
                                    loadWordsOrder();
                                }
                            });

                        }

                    }else {
                        // A non-zero code from the class list goes to the shared error handler;
                        // either way the refresh is completed and turned back on.
                        if (classTapeList == null || !ServerApi.handleErrorCode(getActivity(), classTapeList.getCode(), classTapeList.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON only completes the refresh and re-enables it. Unlike
                    // loadWordsOrder, this leaves the error layout unchanged.
                    e.printStackTrace();

                    if (mRecyclerView != null) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }

            }
        });

    }

    /**
     * 请求班级单词排行榜列表
     */
    private void loadWordsOrder(){

        // Requests "words_orderByClass" for the current classId. It is called only after
        // loadClassList or a class tap has set classId.
        LogUtils.log("我的单词配音排行榜method === " + "words_orderByClass");
        LogUtils.log("我的单词配音排行榜classId === " + classId);

        ServerApi.classMethodRequest(classId,"words_orderByClass", getActivity(), new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                mRecyclerView.refreshComplete();
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
                LogUtils.log("response===classid"+e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Every response first ends the refresh animation. Each branch below re-enables
                // pull refresh, the non-empty one only after its 500 ms delay.
                mRecyclerView.refreshComplete();
                LogUtils.log("response===classid"+response);

                Gson gson = new Gson();
                try {
                    worldOrder = gson.fromJson(response,WorldOrderBean.class);
                    if(worldOrder != null && worldOrder.getCode() == 0){

                        // An empty ranking shows NODATA and leaves the header showing whatever the
                        // previous class filled in.
                        if(worldOrder.getData().getLists().size() == 0){//空数据页面
                            mRecyclerView.setVisibility(View.GONE);
                            mErrorLayout.setVisibility(View.VISIBLE);
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);

                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }else{
                            //前三名以外的数据进入列表
                            final List<WorldOrderBean.DataBean.ListsBean> list = new ArrayList<WorldOrderBean.DataBean.ListsBean>();
                            // Entries from index 3 on go to the list, because the first three are
                            // drawn in the header. For example, 5 entries give a list holding
                            // indexes 3 and 4, while 3 or fewer entries give an empty list.
                            for(int i = 0; i < worldOrder.getData().getLists().size(); i++){

                                if(i > 2){
                                    list.add(worldOrder.getData().getLists().get(i));
                                }
                            }

                            // After 500 ms, swaps the error layout for the list and hands the
                            // adapter the rows from index 3 on. Pull refresh is re-enabled only at
                            // this point.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mErrorLayout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    worldOrderAdapter.setData(list);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            },500);

                            // Filled only while ranking is still empty, so later classes do not
                            // change these two values.
                            if (StringUtils2.isEmpty(ranking)){
                                ranking = worldOrder.getData().getRanking();
                                wordsNoteCount = worldOrder.getData().getWords_note_count() + "";
                            }

                            ImageView headImg = null;
                            if(worldOrder != null && worldOrder.getData().getLists().size() > 0){

                                // count always equals i here, so the break fires once the entries
                                // run out. For 2 entries: at i=0 the third slot is set to "暂无"
                                // with a default head and the first slot is filled, at i=1 the
                                // second slot is filled, and at i=2 the loop stops.
                                int count = 0;

                                //获取前三的数据
                                for(int i = 0; i < 3; i++){

                                    if(worldOrder.getData().getLists().size() < count+1){
                                        break;
                                    }
                                    // With a single entry, the second and third slots get "暂无", a
                                    // zero count and the default head before the first slot is
                                    // filled from entry 0.
                                    if(worldOrder.getData().getLists().size() < 2){
                                        secondNameTv.setText("暂无");
                                        secondDubTimeTv.setText("0" + "\n" + "已读单词");

                                        headImg = firstHeadImg;

                                        String url = null;//头像
                                        int photoId = R.drawable.unlogin_head_icon;

                                        ImageLoader.loadStyled(getActivity(),url,photoId,photoId,thirdHeadImg,2);
                                        ImageLoader.loadStyled(getActivity(),url,photoId,photoId,secondHeadImg,2);
                                    }
                                    if(worldOrder.getData().getLists().size() < 3){
                                        thirdNameTv.setText("暂无");
                                        thirdDubTimeTv.setText("0" + "\n" + "已读单词");

                                        headImg = thirdHeadImg;

                                        String url = null;//头像
                                        int photoId = R.drawable.unlogin_head_icon;

                                        ImageLoader.loadStyled(getActivity(),url,photoId,photoId,thirdHeadImg,2);
                                    }

                                    // Reads name, avatar URL, count and numeric sex of entry i,
                                    // which the branch below writes into slot i.
                                    String username = worldOrder.getData().getLists().get(i).getUsername();
                                    String avatarurl = worldOrder.getData().getLists().get(i).getAvatar();//头像
                                    String score = worldOrder.getData().getLists().get(i).getCount()+"";
                                    int sex = worldOrder.getData().getLists().get(i).getSex();//性别

                                    if(i == 0){//第一个

                                        headImg = firstHeadImg;

                                        firstNameTv.setText(username);//用户姓名
                                        // The user's rank shows "无" when the stored ranking is
                                        // "暂无排名". Otherwise it shows this response's ranking
                                        // value, and the read count comes from wordsNoteCount.
                                        if(!StringUtils2.isEmpty(ranking) && ranking.equals("暂无排名")){
                                            bottomNumTv.setText("无");
                                        }else{
                                            bottomNumTv.setText(worldOrder.getData().getRanking());
                                        }                                        //当前用户的排名
                                        firstDubTimeTv.setText(score + "\n" +"已读单词");//已读单词数量
                                        bottomdubTimeTv.setText(Html.fromHtml("<font color=\"#858585\">已读单词:</font><font color=\"#666666\">" + wordsNoteCount +"次</font>") );

                                    }else if(i == 1){//第二个

                                        headImg = secondHeadImg;

                                        secondNameTv.setText(username);//用户姓名
                                        secondDubTimeTv.setText(score + "\n" +"已读单词");//已读单词数量

                                    }else if(i == 2){//第三个

                                        headImg = thirdHeadImg;

                                        thirdNameTv.setText(username);//用户姓名
                                        thirdDubTimeTv.setText(score + "\n" +"已读单词");//已读单词数量
                                    }
                                    // The numeric sex is turned into a string so loadAvatar can
                                    // match "1" or "2". headImg is the slot chosen by the i branch
                                    // just above.
                                    loadAvatar(sex+"",headImg,avatarurl);

                                    count ++ ;
                                }
                            }

                        }

                    }else {
                        // When the shared handler accepts the error code, only pull refresh is
                        // restored. Otherwise the NETWORK_ERROR state is shown too.
                        if (worldOrder != null && ServerApi.handleErrorCode(getActivity(), worldOrder.getCode(), worldOrder.getMessage(), response)) {
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON shows the NETWORK_ERROR state and restores pull refresh.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    /**
     * 创建头布局
     */
    private View createHeaderView(){

        // The header is inflated with a null root, so attachToRoot has no effect and the view is
        // returned unattached for addHeaderView. This runs after ButterKnife.bind, since it writes
        // bottomNameTv and bottomHeadImg.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.world_order_headerview,null,true);

        //排行榜前三名
        firstHeadImg = (ImageView)headerView.findViewById(R.id.first_head_img);
        secondHeadImg = (ImageView)headerView.findViewById(R.id.second_head_icon);
        thirdHeadImg = (ImageView)headerView.findViewById(R.id.third_head_icon);
        firstNameTv = (TextView)headerView.findViewById(R.id.name_tv_first);
        secondNameTv = (TextView)headerView.findViewById(R.id.name_tv_second);
        thirdNameTv = (TextView)headerView.findViewById(R.id.name_tv_third);
        firstDubTimeTv = (TextView)headerView.findViewById(R.id.dubtime_tv_first);
        secondDubTimeTv = (TextView)headerView.findViewById(R.id.dubtime_tv_second);
        thirdDubTimeTv = (TextView)headerView.findViewById(R.id.dubtime_tv_third);
        secondRankingTv = (TextView)headerView.findViewById(R.id.ranking_text_second);
        firstRankingTv = (TextView)headerView.findViewById(R.id.ranking_text_first);
        thirdRankingTv = (TextView)headerView.findViewById(R.id.ranking_text_third);

        RelativeLayout firstLayout = (RelativeLayout)headerView.findViewById(R.id.first_layout);
        secondLayout = (RelativeLayout)headerView.findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout)headerView.findViewById(R.id.third_layout);
        RelativeLayout dubLayout = (RelativeLayout) headerView.findViewById(R.id.class_llayout);
        dubLayout.setVisibility(View.VISIBLE);


        // Each rank badge's background is cast to GradientDrawable and given its own fill color,
        // so these backgrounds must be shape drawables or the cast throws.
        GradientDrawable secondGd = (GradientDrawable) secondRankingTv.getBackground();
        secondGd.setColor(Color.parseColor("#c7d7d6"));
        GradientDrawable firstGd = (GradientDrawable) firstRankingTv.getBackground();
        firstGd.setColor(Color.parseColor("#f5c140"));
        GradientDrawable thirdGd = (GradientDrawable) thirdRankingTv.getBackground();
        thirdGd.setColor(Color.parseColor("#c7a154"));

        /**班级列表**/
        classRecyclerView = (RecyclerView) headerView.findViewById(R.id.class_rv);
        // The nested class list is made non-focusable so it does not take focus inside the outer
        // list's header.
        classRecyclerView.setFocusable(false);
        classRecyclerView.setFocusableInTouchMode(false);

        //用户信息,底部
        String sex = AppContext.getInstance().getLoginUser().getSex();
        bottomNameTv.setText(AppContext.getInstance().getLoginUser().getStudent_name());
        loadAvatar(sex,bottomHeadImg,AppContext.getInstance().getLoginUser().getAvatar());

        // Same id as dubLayout above, so classLayout refers to the view already made visible
        // there.
        classLayout = (RelativeLayout) headerView.findViewById(R.id.class_llayout);

        return headerView;

    }

    /**
     * 刷新数据
     */
    private void refreshData(){

        // Offline, no request is sent: a toast is shown and the running refresh is ended.
        if (NetworkUtils.isNetworkAvailable()) {
            loadClassList();
        } else {
            // 未开的情况下
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
            if(mRecyclerView != null){
                mRecyclerView.refreshComplete();
            }
        }
    }

    private void  setupTypefaces(){
        // Includes header TextViews, which are non-null only after createHeaderView. That is why
        // onCreateView calls this after onViewClick.
        TextView[] fonts = new TextView[]{bottomNumTv, bottomNameTv, bottomdubTimeTv, toolbarRightTv, firstNameTv, secondNameTv, thirdNameTv, firstDubTimeTv, secondDubTimeTv,
                thirdDubTimeTv, secondRankingTv, firstRankingTv, thirdRankingTv};
        for (int i = 0; i < fonts.length; i++) {
            TypefaceManager.getInstance(getActivity()).applyTypeface(fonts[i]);
        }
    }

    /**
     * Switches off both refresh flags and scrolls to the top. In this class,
     * setPullRefreshEnabled(true) is called only in onViewClick.
     */
    public void resetRecycler() {
        if (mRecyclerView != null) {
            mRecyclerView.setIsEnableRefresh(false);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewClick(View view) {
        // Runs once from onCreateView. It hides the coordinator and select layouts, builds a
        // vertical list with pull refresh and no load-more, and then starts the first load.
        coordinatorLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);

        worldOrderAdapter = new WorldOrderAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.setIsEnableRefresh(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));

        // The header is created and added before setAdapter, so the header fields exist before any
        // load callback writes to them.
        worldOrderAdapter.addHeaderView(createHeaderView());
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads the class list first. Through it the ranking is reloaded
                // for the first class, replacing any class the user had tapped.
                refreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRecyclerView.setAdapter(worldOrderAdapter);

        // Initial load, started once everything above is wired.
        refreshData();
    }

    /**
     * 加载头像
     */
    private void loadAvatar(String sex,ImageView imageView,String url){
        // Chooses the placeholder icon by sex, with "2" and "1" each getting their own icon and
        // anything else, empty or null the logged-out icon. An empty URL is passed as null, so the
        // loader shows that icon. For example, sex "1" with URL "" gives the icon for "1".
        int i;

        if (!StringUtils2.isEmpty(sex) && sex.equals("2")) { //女
            i = R.drawable.s_girl_head_icon;
        } else if(!StringUtils2.isEmpty(sex) && sex.equals("1")) { //男生
            i = R.drawable.s_boy_head_icon;
        }else{ //未知
            i = R.drawable.unlogin_head_icon;
        }

        if(!StringUtils2.isEmpty(url)){
            ImageLoader.loadStyled(getActivity(),url,i,i,imageView,2);
        }else{
            ImageLoader.loadStyled(getActivity(),null,i,i,imageView,2);
        }

    }


}
