/*
 * Shows the weekly level-evaluation entries for one class as a three-column grid and opens
 * LevelEvaluationListActivity for a tapped week. onCreate reads classId and leveId from the
 * arguments, and onCreateView inflates the layout once and schedules onViewClick, which wires the
 * list and starts the first loadData. loadData goes through requestData, whose callback replaces
 * weekBeans, feeds the adapter and switches the EmptyLayout between the loading, data, no-data and
 * error states. onDestroy recycles the bitmaps recorded in viewIdMap and nulls the views, and the
 * response callback checks those views before touching the UI.
 */
package com.garvafen.app.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.LevelEvaluationWeekBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.LevelEvaluationListActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.LevelEvaluationWeekAdapter2;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 分班测评
 */
public class LevelEvaluatingFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout relativeLayout;

    /**
     * Both ids stay null when the fragment has no arguments, and both are passed unchanged to the
     * request and to the launched activity.
     */
    private String classId;

    private String leveId;

    private XRecyclerView recyclerView;
    private EmptyLayout errorLayout;

    /**
     * The list is replaced as a whole by each successful parse. Item clicks index into it, so it
     * must stay in the same order as the adapter's data.
     */
    private List<LevelEvaluationWeekBean> weekBeans = new ArrayList<>();

    private LevelEvaluationWeekAdapter2 adapter;


    /**
     * Maps a view to the ids of image views inside it whose bitmaps BitmapRecycler frees in
     * onDestroy. After each successful load it holds only the recycler view entry, and onDestroy
     * sets it to null.
     */
    public Map<View, int[]> viewIdMap = new HashMap<>();

    /**
     * Static reference to the most recently set-up fragment. onViewClick reads the activity
     * through it, and onDestroy clears it only if it still points to this fragment.
     */
    public static LevelEvaluatingFragment instance;
    private View rootView;

    public LevelEvaluatingFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null){
            classId = args.getString("classId");
            leveId = args.getString("leveId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call. Later calls return the same
        // cached view, which keeps the list state and the loaded data.
        if(rootView == null){
            rootView = inflater.inflate(getLayoutId(), container, false);
            instance = this;
            ButterKnife.bind(this, rootView);

            // Setup is delayed by 500 ms; until it runs recyclerView and errorLayout are null, and
            // if the fragment is destroyed or detached first the runnable skips setup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || getActivity() == null){
                        return;
                    }
                    onViewClick(rootView);
                    getLifecycle().addObserver(errorLayout);
                }
            }, 500);
        }
        // A cached view may still be attached to the container from an earlier call. Android
        // refuses to add a view that already has a parent, so the view is detached first.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled before the map and the views are dropped. viewIdMap is null after
        // this, so nothing may use it afterwards.
        BitmapRecycler.recycleViews(viewIdMap);
        viewIdMap.clear();
        viewIdMap = null;

        BitmapRecycler.recycleRecyclerView(recyclerView);

        // The reference is compared before clearing so that an older fragment being destroyed does
        // not wipe a newer fragment's reference.
        if(instance == this){
            instance = null;
        }

        System.gc();

        // With the views nulled, a late response returns early at the guard in onResponse.
        recyclerView = null;

        errorLayout = null;
    }

    @Override
    public void onViewClick(View view) {
        // Runs once, from the delayed runnable in onCreateView, with the root view as its
        // argument. It looks up every view it needs by id itself.
        relativeLayout = (RelativeLayout)view.findViewById(R.id.rlayout);
        recyclerView = (XRecyclerView)view.findViewById(R.id.recyclerview);
        errorLayout = (EmptyLayout)view.findViewById(R.id.error_layout);

        relativeLayout.setBackgroundColor(Color.parseColor("#F4F0F1"));


        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);


        adapter = new LevelEvaluationWeekAdapter2(getActivity());
        recyclerView.setLayoutManager(manager);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)recyclerView.getLayoutParams();

        // Sets an 8 dp margin on each side, converted to pixels using the activity reached through
        // instance.
        layoutParams.leftMargin = StringUtils2.dip2px(instance.getActivity(), 8.0F);
        layoutParams.rightMargin = StringUtils2.dip2px(instance.getActivity(), 8.0F);

        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setAdapter(adapter);

        // The whole list comes in one request, so the load-more footer is turned off while
        // pull-to-refresh stays available.
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh without network shows the error overlay and ends the pull indicator at
                // once, because no callback will arrive to end it.
                if(NetworkUtils.isNetworkAvailable()){
                    loadData(true);
                }else{
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!NetworkUtils.isNetworkAvailable()){
                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                    return;
                }
                // The bounds check guards against a click while weekBeans holds fewer items than
                // the adapter shows. An entry with an empty name does not open anything.
                if(weekBeans != null && position < weekBeans.size()){
                    LevelEvaluationWeekBean bean = weekBeans.get(position);
                    if(StringUtils2.isEmpty(bean.getName())){
                        return;
                    }

                    Intent intent = new Intent(getActivity(), LevelEvaluationListActivity.class);

                    intent.putExtra("classId", classId);
                    intent.putExtra("leveId", leveId);
                    intent.putExtra("name", bean.getName());
                    // The week is sent as a string extra, so week 3 becomes "3".
                    intent.putExtra("week", ""+bean.getWeek());
                    startActivity(intent);

                }
            }
        });

        // The first load runs with isRefresh false, so the loading overlay is shown.
        loadData(false);

    }


    /**
     * isRefresh tells a pull-to-refresh apart from the first load. Only the first load changes the
     * EmptyLayout on failure, so a failed refresh leaves the list already on screen.
     */
    private void loadData(Boolean isRefresh){

        if(!isRefresh){
            errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        if(NetworkUtils.isNetworkAvailable()){
            try{
                requestData(isRefresh);
            }catch(NullPointerException e){
                if(!isRefresh){
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        }else{
            if(!isRefresh){
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    private void requestData(final boolean isRefresh){

        LogUtils.log("response661",leveId);

        ServerApi.teachWeekEvaluation(getActivity(), leveId, classId, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.log("onResponse response ==== ", response);
                // The views are null before setup and after onDestroy, and in both cases the
                // response is dropped.
                if(errorLayout == null || recyclerView == null){
                    return;
                }

                // The pull indicator is ended on every response that gets past the guard, whatever
                // its content.
                recyclerView.refreshComplete();
                if(recyclerView.getLoadingMoreEnabled()){
                    recyclerView.loadMoreComplete();
                }

                try{

                    CodeMessageBean bean = JsonParser.parseResultCode(response);
                    if(bean.getCode() == 0){

                        weekBeans = JsonParser.parseLevelEvaluationWeeks(response);
                        if(weekBeans != null){
                            if(weekBeans.size() > 0){
                                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                                adapter.setData(weekBeans);

                                // The map is reset so that it holds one entry: the recycler view
                                // with the image ids week_bg_img and book_shelf_img inside its
                                // items, which onDestroy later recycles.
                                if(viewIdMap != null && viewIdMap.size() > 0){
                                    viewIdMap.clear();
                                }

                                viewIdMap.put(recyclerView, new int[]{R.id.week_bg_img, R.id.book_shelf_img});
                            }else{
                                // A success response with an empty list shows the no-data state,
                                // even during a refresh.
                                if(errorLayout != null)
                                    errorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }else{
                            if(!isRefresh){
                                if(errorLayout != null){
                                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                        }
                    }else{
                        // handleErrorCode is called for its own handling of the server code. Its
                        // result does not change what happens here, because both branches show the
                        // error only on a first load.
                        if(ServerApi.handleErrorCode(getActivity(), bean.getCode(), bean.getMessage(), response)){
                            if(!isRefresh){
                                if(errorLayout != null){
                                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                        }else{
                            if(!isRefresh){
                                if(errorLayout != null){
                                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    if(!isRefresh){
                        if(errorLayout != null){
                            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());

                // A failure whose message is exactly "Canceled" is ignored and leaves the UI as it
                // is. Any other message, or an empty one, shows the error on a first load and ends
                // the indicators.
                if(StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")){
                    if(!isRefresh){
                        if(errorLayout != null){
                            errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }

                    if(recyclerView != null){
                        recyclerView.refreshComplete();
                        if(recyclerView.getLoadingMoreEnabled()){
                            recyclerView.loadMoreComplete();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain rlayout, recyclerview and error_layout, which onViewClick looks
        // up and casts.
        return R.layout.activity_notitle_list;
    }
}
