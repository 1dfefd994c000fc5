/*
 * Shows a list of provinces for choosing a location, filled from a JSON string cached in app
 * preferences or, when that cache is empty or unreadable, from a server request whose successful
 * result is cached again. Tapping a province that has districts opens CityListActivity with
 * request code 2; tapping one without districts returns its name under the "loction" extra with
 * result code 1 and closes. When the city screen answers with result code 2, its intent is passed
 * back with result code 1, so a caller gets a chosen place through result code 1 either way. A
 * header row shows the current location passed in by the caller, and onDestroy cancels OkHttp
 * calls tagged with this activity.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.adapter.CityListAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class ProvinceListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout dragFrameLayout;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Self-reference set in onCreate, used as the Intent context inside lambdas and as the
     * request-cancel tag, and set to null in onDestroy.
     */
    public ProvinceListActivity activity;
    /**
     * Backs the adapter and is replaced wholesale by the cache parse or the server parse; item
     * clicks index into it, so it must hold the same list the adapter was last given.
     */
    private List<CityBean> cities = new ArrayList<CityBean>();
    protected CityListAdapter cityAdapter;
    /**
     * These three header text views are assigned only inside createHeaderView, so they stay null
     * until initView has built the header.
     */
    TextView youLocationTv;
    TextView currentLocationTv;
    TextView selectCityTv;
    /**
     * Holds the districts of the most recently tapped province, which are sent to CityListActivity
     * as a Serializable extra.
     */
    public List<CityBean.CityListBean> districts = new ArrayList<CityBean.CityListBean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_city);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        activity = this;
        ButterKnife.bind(this);
        initView();

        // Registering the error layout as a lifecycle observer needs mErrorLayout to be bound
        // already, so this follows initView.
        this.getLifecycle().addObserver(mErrorLayout);
        StatusBarUtils.applyStatusBar(this, true, 0xFFCCCCCC, true);
        // initView has already set the title, so page tracking records the name "所在地".
        AppNavigator.getInstance().trackPageStart(this, toolbarTitleTv.getText().toString());
        setCustomFonts();

    }


    /*
    初始化view
     */
    private void initView() {
        toolbarLeftTv.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setText("所在地");
        // The caller must pass this extra; the equals check below calls a method on it directly.
        String currentLocation = getIntent().getStringExtra("currentLocation");
        //列表 recyclerview
        cityAdapter = new CityListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The header must be built here, before the location text is set below, since that step
        // writes into currentLocationTv created by createHeaderView.
        View headView = createHeaderView();
        mRecyclerView.addHeaderView(headView);
        //设置刷新属性
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        //当前位置
        if (currentLocation.equals("选取位置")) {
            currentLocationTv.setText("无法获取当前位置");
        } else {
            currentLocationTv.setText(currentLocation);
        }
        mRecyclerView.setAdapter(cityAdapter);
        //列表item 点击事件
        cityAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // The position is checked against the list size so a stale or out-of-range tap does
            // nothing.
            if (cities != null && cities.size() > 0 && position < cities.size()) {
                districts = cities.get(position).getDistricts();
                if (districts != null && districts.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("province", cities.get(position).getName());
                    intent.putExtra("cityList", (Serializable) districts);
                    intent.setClass(activity, CityListActivity.class);
                    // Request code 2 is the one onActivityResult handles.
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent();
                    // A province with no districts is itself the answer: its name goes back under
                    // the key "loction" with result code 1.
                    intent.putExtra("loction", cities.get(position).getName());
                    setResult(1, intent);
                    finish();
                }
            }
        });

        /*
        * 错误布局
        * */
        mErrorLayout.setOnLayoutClickListener(v -> {
            //加载数据
            requestProvinceList();
        });

        //读取缓存的城市列表
        String cityCache = null;
        // Any exception while reading or parsing the cache is printed and swallowed, so a bad
        // cache string falls through to the network load below.
        try {
            cityCache = loadCachedCities();
            if (!StringUtils2.isEmpty(cityCache)) {
                cities = StringUtils2.toCityList(cityCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, on a first run the cache holds "", isEmpty is true, cities stays the empty
        // list, and the else branch shows the loading state and requests the list.
        if (cities != null && cities.size() > 0) {
            cityAdapter.setData(cities);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            //加载数据
            requestProvinceList();
        }
    }


    /*
     *请求省市区列表
     */
    private void requestProvinceList() {
        // Both callbacks end by switching the error layout: hidden on success, error state
        // otherwise.
        ServerApi.indexArea(this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                CommonBaseApplication.showShortBottomToast("数据获取失败，请稍后重试！");
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("获取省市区列表返回数据", " ======= " + response);
                CodeMessageBean codeMsgBean = JsonParser.parseResultCode(response);
                // Code 0 means success; any other code, or a response that does not parse, leads
                // to one of the error branches.
                if (codeMsgBean != null && codeMsgBean.getCode() == 0) {
                    cities = JsonParser.parseCities(response);
                    cityAdapter.setData(cities);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    //保存到SharedPreferences
                    try {
                        // The cache is written only for a non-empty result, so an empty server
                        // answer leaves the last good cache in place.
                        if (cities != null && cities.size() > 0) {
                            String cityjsonStr = StringUtils2.toJsonString(cities);
                            saveCityCache(cityjsonStr);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (codeMsgBean != null && ServerApi.handleErrorCode(activity, codeMsgBean.getCode(), codeMsgBean.getMessage(), response)) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                } else {
                    CommonBaseApplication.showShortBottomToast("数据获取失败，请稍后重试！");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });

    }

    /**
     * @Description:设置自定义字体
     */
    private void setCustomFonts() {
        // All three toolbar text views get the custom typeface, including the two hidden in
        // initView.
        TextView[] textViews = new TextView[]{toolbarTitleTv, toolbarLeftTv, toolbarRightTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);
        }
    }

    /**
     * Writes under the key "citylist", the same key loadCachedCities reads.
     */
    public void saveCityCache(String SearchKeyList) {
        AppContext.getInstance().putString("citylist", SearchKeyList);
    }

    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 2 is handled; any other pair is ignored and this
        // screen stays open.
        switch (requestCode) {
            case 2:
                switch (resultCode) {
                    case 2:
                        if (data != null) {
                            data.getStringExtra("loction");
                            // The whole intent from the city screen is forwarded, so its extras
                            // reach this screen's caller with result code 1.
                            setResult(1, data);
                            finish();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancelling must come before activity is set to null, because the activity object is the
        // tag.
        OkHttpManager.getInstance().cancelByTag(activity);
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes without setting a result; key repeats from a held button
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public String loadCachedCities() {
        // Returns "" when nothing has been cached, which initView treats as no cache.
        return AppContext.getInstance().getPreferences().getString("citylist", "");
    }

    //列表头部视图
    protected View createHeaderView() {
        // Builds the list header and keeps its three text views in fields so initView can write
        // the current location into one of them.
        View headerContainer = LayoutInflater
                .from(this)
                .inflate(R.layout.city_header_layout, null);
        youLocationTv = headerContainer
                .findViewById(R.id.you_location_tv);
        currentLocationTv = headerContainer
                .findViewById(R.id.current_location_tv);
        selectCityTv = headerContainer
                .findViewById(R.id.select_city_tv);
        //自定字体
        TextView[] textViews = new TextView[]{youLocationTv, currentLocationTv, selectCityTv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViews[i]);

        }
        return headerContainer;
    }
}
