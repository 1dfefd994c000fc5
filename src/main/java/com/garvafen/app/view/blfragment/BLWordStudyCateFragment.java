/*
 * Shows one level's word categories as a three-column grid and opens the word reader for a tapped
 * category. onCreateView inflates and binds the layout once, then getTabTitle sets up the list,
 * adapter and listeners and starts the first load. loadCates fetches the list through LearnApi
 * with the fragment's url and levelId. It moves the EmptyLayout between loading, error, no-data
 * and hidden states, and passes parsed categories to both the adapter and cateList, which the
 * click handler indexes by position. url and levelId survive recreation through the saved-instance
 * bundle.
 */
package com.garvafen.app.view.blfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLWordsCateBean;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter2.WordCateAdapter;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BLWordStudyCateFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Inflated view kept across onCreateView calls, so binding, listener setup and the first load
     * happen only once per fragment instance.
     */
    private View rootView;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;

    public WordCateAdapter adapter;

    /**
     * Hash of the last response body that produced a non-empty list; 0 means none has been stored
     * yet. loadCates compares against it to skip re-parsing an identical body.
     */
    private int lastDataHash;

    private String url = "";
    private String cateListKey = "bl_word_cate_list";
    private int dynamicType = 0;

    private int levelId;

    /**
     * Categories from the latest successful parse, read by adapter position in the click handler.
     * A response without a list can set it to null.
     */
    private List<BLWordsCateBean.DataBean.ListBean> cateList = new ArrayList<>();

    public BLWordStudyCateFragment(String url,int levelId){
        this.url = url;
        this.levelId = levelId;
    }

    public BLWordStudyCateFragment(){
    }

    /**
     * Set in onCreateView when the view is first built and reset to null in onDestroy.
     */
    public static BLWordStudyCateFragment current;

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views. It reads
     * dynamicType from the arguments, configures the grid and pull-to-refresh, attaches listeners
     * and ends with an initial, non-refresh load.
     */
    public void getTabTitle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dynamicType = bundle.getInt("BUNDLE_KEY_BL_DYNAMIC", 0);
        }
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager1);
        mRecyclerView.setPullRefreshEnabled(true); // 开启下拉刷新
        mRecyclerView.setLoadingMoreEnabled(false); // 关闭底部加载更多
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        // add header
        if (mRecyclerView.mHeaderViews != null) {
            mRecyclerView.mHeaderViews.clear();
            View header = new View(getMActivity());
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dip2px(BaseApplication.appContext, 40.0F)));
            mRecyclerView.addHeaderView(header);
        }
        adapter = new WordCateAdapter(getActivity(),url);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable()) {
                    loadCates(true);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if(ClickUtils.isFastClick(view.getId()))
                    return;
                // Returns when the list is null or the tapped position is past its end, for
                // instance after a response replaced it with a shorter list.
                if(cateList==null||postion>=cateList.size()) return;
                BLWordsCateBean.DataBean.ListBean cateBean = cateList.get(postion);
                if(cateBean!=null) {
                    Intent it = new Intent();
                    it.putExtra("title", cateBean.getCate_name());
                    // cate_id and level_id are passed as strings, built by appending an empty
                    // string.
                    it.putExtra("cate_id", cateBean.getCate_id() + "");
                    it.putExtra("level_id", levelId + "");
                    int wordsType = 1;
                    if(url.equals("blxk://words")){
                        wordsType = 1;
                    }
                    else
                        wordsType = 2;
                    //分类名为空且 id 为 -1 时不跳转
                    if (StringUtils2.isEmpty(cateBean.getCate_name())&&cateBean.getCate_id() == -1) {
                        return;
                    }
                    else{
                        it.putExtra("wordsType", wordsType);
                        it.setClass(getActivity(), BLReadWordActivity.class);
                        startActivity(it);
                        // Only slot 0 (category name) and slot 8 (level id) are filled, so the
                        // array from createAttributeArray needs at least nine entries.
                        String[] infos = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        infos[0] = cateBean.getCate_name();
                        infos[8] = levelId + "";
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "", infos, 0L, 0L);
                    }
                }
            }
        });

        // Tapping the error view retries as an initial load, so the loading state shows again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCates(false);
            }
        });

        loadCates(false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A system-recreated fragment is built with the no-arg constructor. Without this restore
        // it would request with an empty url and level 0.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("bl_cate_url", url);
            levelId = savedInstanceState.getInt("bl_cate_level_id", levelId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bl_cate_url", url);
        outState.putInt("bl_cate_level_id", levelId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the same inflated view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).color(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this, rootView);
            current=this;
            getTabTitle();
            // Registered after binding so that mErrorLayout is non-null when it starts observing
            // the fragment's lifecycle.
            getLifecycle().addObserver(mErrorLayout);
            StatusBarUtils.setBarStyle(getActivity(),true, Color.LTGRAY,true);
        }

        // A reused rootView can still be attached to the previous container. A view may have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bl_fragment_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        current=null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * refresh is true for pull-to-refresh, which ends with refreshComplete on every path and never
     * shows the loading overlay. false means an initial or retry load, which reports its state
     * through mErrorLayout instead.
     */
    private void loadCates(final boolean refresh) {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            if(refresh){
                mRecyclerView.refreshComplete();
            }
            else{
                // 页面初始化时无网络，显示无网络状态
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            return;
        }
        if (!refresh) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        //2,获取数据
        LearnApi.getInstance().getWords(url,""+levelId,cateListKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String jsonObj, String msg) {
                if (refresh) {
                    mRecyclerView.refreshComplete();
                }
                //3,json转对象
                if (code == 0) {
                    // The overlay is hidden as soon as code is 0, even when the body then proves
                    // unchanged and nothing else is updated.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (!StringUtils2.isEmpty(msg)) {
                        // 数据未变化时不重复刷新
                        if (lastDataHash == 0 || lastDataHash != msg.hashCode()) {
                            BLWordsCateBean BLCClass = new Gson().fromJson(msg, BLWordsCateBean.class);

                            if (BLCClass != null && BLCClass.getData() != null) {
                                cateList = BLCClass.getData().getList();
                                if (cateList != null && cateList.size() > 0) {
                                    // The hash is stored only for a non-empty list, so an empty
                                    // response is parsed again on the next load.
                                    lastDataHash = msg.hashCode();
                                    adapter.setData(cateList);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
            @Override
            public void onError(Call httpCall, Exception e) {
                if (refresh) {
                    mRecyclerView.refreshComplete();
                }
                // A transport failure shows the network error overlay whether or not this was a
                // refresh.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }
}
