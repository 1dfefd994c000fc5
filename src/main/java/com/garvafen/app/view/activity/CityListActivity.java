/*
 * Lists the cities of one province passed in by the caller and returns a location string as this
 * screen's result. initView reads the province and city list from the intent and hands the list to
 * the adapter. A tap on a city with districts opens DistrictsListActivity with them; a city with
 * none returns "province city" at once. onActivityResult passes a district screen's reply back
 * unchanged, so on either path the caller gets result code 2 with the location under the loction
 * extra.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.CityListAdapter2;
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 城市区选择界面
 */

public class CityListActivity extends BaseAppCompatActivity implements View.OnClickListener {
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
     * Self-reference set in onCreate. It is the context for the district intent and the cancel tag
     * in onDestroy, where it is cleared.
     */
    public CityListActivity activity;

    protected CityListAdapter2 cityAdapter;

    private List<CityBean.CityListBean> cityList = new ArrayList<>();
    /**
     * Districts of the last tapped city, replaced on every tap.
     */
    public List<CityBean.CityListBean.DistrictsBean> selectedDistricts = new ArrayList<>();
    private String province;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        activity = CityListActivity.this;
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);

        StatusBarUtils.setStatusBarStyle(this, true, -3355444, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        setCustomFonts();
    }

    private void initView() {
        province = getIntent().getStringExtra("province");
        // Unchecked cast of the serializable extra. If the caller left it out, cityList is null
        // and the click handler ignores taps.
        cityList = (List<CityBean.CityListBean>) getIntent().getSerializableExtra("cityList");

        toolbarLeftTv.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setText("所在地");

        cityAdapter = new CityListAdapter2(this);
        LinearLayoutManager managerBar = new LinearLayoutManager(this);
        managerBar.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(managerBar);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (cityList != null && cityList.size() > 0) {
                // Out-of-range positions are ignored; for example, a tap at position 5 with five
                // cities does nothing.
                if (position < cityList.size()) {
                    selectedDistricts = cityList.get(position).getDistricts();
                    if (selectedDistricts != null && selectedDistricts.size() > 0) {
                        Intent intent1 = new Intent();
                        // Joins province and city name with one space; for example, province A and
                        // city B give "A B".
                        intent1.putExtra("city", province + " " + cityList.get(position).getName());
                        intent1.putExtra("disList", (Serializable) selectedDistricts);
                        intent1.setClass(activity, DistrictsListActivity.class);
                        // Request code 3 ties the reply to the check in onActivityResult.
                        startActivityForResult(intent1, 3);
                    } else {
                        Intent intent1 = new Intent();
                        // A city with no districts returns its location right away, using the same
                        // result code 2 as the district path.
                        intent1.putExtra("loction", province + " " + cityList.get(position).getName());
                        setResult(2, intent1);
                        finish();
                    }
                }

            }
        });
        cityAdapter.setData(cityList);
    }

    private void setCustomFonts() {
        TextView[] views = new TextView[] {toolbarTitleTv, toolbarLeftTv, toolbarRightTv};
        for (TextView view : views) {
            TypefaceManager.getInstance(this).applyTypeface(view);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is forwarded only for request 3 with result code 3 and non-null data. The
        // district screen's intent goes back unchanged with code 2, so its loction extra reaches
        // the caller. Any other reply leaves this screen open.
        if (requestCode == 3) {
            if (resultCode == 3) {
                if (data != null) {
                    String locationStr = data.getStringExtra("loction");
                    setResult(2, data);
                    finish();
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancels requests tagged with activity before the field is cleared.
        OkHttpManager.getInstance().cancelByTag(activity);
        activity = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press finishes without calling setResult, so the caller receives no
        // location.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected void onStart() {
        super.onStart();
    }

}
