/*
 * Shows one city's districts in a list and hands the chosen place back to the screen that opened
 * it. onCreate sets the layout, binds the views, and then calls initView, which reads the city
 * name and district list from the Intent, shows only the back image and title in the toolbar, and
 * fills a vertical list with pull-to-refresh and load-more turned off. Tapping a row returns the
 * city and district joined by a space with result code 3. The back key or back image only finishes
 * the activity. Entry and exit are reported to AppNavigator under the title text, and OkHttp
 * requests tagged with this activity are cancelled on destroy.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.CityDistrictAdapter;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**   区县选择页面，选中后返回所在地
 *
 */

public class DistrictsListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;

    private String cityName;

    @Override
    public void onClick(View view) {
        // initView makes this activity the click listener of toolbar_left_img only, so any other
        // id falls through with no effect.
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking that the repeat count is 0 acts only on the first key-down of a held back key;
        // returning true consumes it so the superclass does not handle it too.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same title text as trackPageEnter, which is the text initView sets, so the
        // enter and exit events carry the same page name.
        AppNavigator.getInstance().trackPageExit(this,toolbarTitleTv.getText().toString());

        // Cancels requests that were tagged with this activity so that their callbacks do not run
        // after the screen is gone.
        OkHttpManager.getInstance().cancelByTag(this);
    }

    @Bind(R.id.toolbar_left_tv)
    TextView toolbarLeftTv;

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
    protected CityDistrictAdapter adapter;


    /**
     * initView replaces this list with the Intent's extra, which is null when the disList extra is
     * absent.
     */
    private List<CityBean.CityListBean.DistrictsBean> districts = new ArrayList<>();

    private void initView(){
        cityName=getIntent().getStringExtra("city");
        // If the caller sent no disList, districts becomes null; onItemClick checks for that
        // before indexing.
        districts= (List<CityBean.CityListBean.DistrictsBean>) getIntent().getSerializableExtra("disList");
        toolbarLeftTv.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarTitleTv.setVisibility(View.VISIBLE);
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setText("所在地");

        adapter = new CityDistrictAdapter(DistrictsListActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(DistrictsListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Only positions inside the list are used. With 5 districts, i = 4 reads
                // districts.get(4), and i = 5 is ignored.
                if (districts != null && districts.size() > 0) {
                    if(districts.size()>i){
                        String distName = districts.get(i).getName();
                        Intent intent=new Intent();
                        // With city "A" and district "B", the extra holds "A B". The key is
                        // spelled loction, and callers must read it by that spelling.
                        intent.putExtra("loction",cityName+" "+distName);
                        // The caller distinguishes this result by code 3, not by RESULT_OK.
                        setResult(3,intent);
                        finish();
                    }
                }
            }
        });
        // The adapter gets the same list that onItemClick indexes, so tapped position i is looked
        // up as districts.get(i).
        adapter.setData(districts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initView and the
        // observer registration, because they use the bound view fields.
        setContentView(R.layout.activity_city);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);

        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // Runs after initView so the tracked page name is the title text set there.
        AppNavigator.getInstance().trackPageEnter(this,toolbarTitleTv.getText().toString());
        setCustomFonts();


    }

    private void setCustomFonts() {
        // The left and right text views are hidden in initView but still receive the typeface.
        TextView[] tvs = {toolbarTitleTv, toolbarLeftTv, toolbarRightTv};
        for (int i = 0; i < tvs.length; i++) {
            TypefaceManager.getInstance(DistrictsListActivity.this).applyTypeface(tvs[i]);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }
}
