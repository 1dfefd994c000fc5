/*
 * Shows the levels offered for one activity, lets the user pick one, and turns that choice plus
 * the text in peopleEdit into an order that opens OrderPayActivity. onCreate binds the views and
 * calls initView, which reads the activity id from the intent, wires the adapter and starts
 * reload. reload greys out the confirm bar and calls loadClassList, whose response fills the
 * adapter and sets the EmptyLayout state. Tapping a level stores it in selectedLevel and enables
 * the confirm bar, whose click runs createOrder. The callbacks share the orderInProgress flag and
 * the static instance field, and onDestroy cancels requests tagged with instance before clearing
 * it.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.ClassLevelAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.CreateOutherOrderBean;
import com.garvafen.app.bean.QualityClassAttributeBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 选择课程级别
 */

public class ChooseGoodClassActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.lev_recyclerview)
    RecyclerView levRecyclerview;
    @Bind(R.id.people_edit)
    EditText peopleEdit;
    @Bind(R.id.is_sure_btn1)
    TextView isSureBtn;
    @Bind(R.id.issure_layout)
    RelativeLayout issureLayout;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.people_tv1)
    TextView peopleTv1;
    @Bind(R.id.choose_lev_tv)
    TextView chooseLevTv;

    /**
     * Static handle to the live screen: set in onCreate, passed to ServerApi.handleErrorCode, used
     * as the cancel tag in onDestroy and then set back to null.
     */
    public static ChooseGoodClassActivity instance;
    /**
     * Last parsed level response. Adapter positions index straight into this bean's level list,
     * which is the same list given to levelAdapter.setData.
     */
    private QualityClassAttributeBean qualityClassAttribute;
    private String activityId;
    private ClassLevelAdapter levelAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until a level is tapped; while it is null, createOrder sends an empty level id.
     */
    private QualityClassAttributeBean.DataBean.LevelBean selectedLevel;
    /**
     * True from the start of createOrder until its callback finishes, so onClick ignores further
     * confirm taps in between.
     */
    private boolean orderInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_good_class);

        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        StatusBarUtils.setStatusBarStyle(this, true, -3355444, true);
        // Views are bound after setContentView, so that initView and the lifecycle observer below
        // see non-null fields.
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }

        // Set before initView, because reload may start a request whose error handling passes
        // instance.
        instance = this;
        initView();

        getLifecycle().addObserver(mErrorLayout);

        // Page tracking takes the title text, so this call must come after initView sets it.
        // onDestroy reports the page end with the same text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());

        setCustomFonts();
    }

    private void initView() {

        toolbarTitleTv.setText("报名确认");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        peopleEdit.setOnEditorActionListener((v, actionId, event) -> false);

        // The "activityID" extra becomes the id that loadClassList sends; getStringExtra gives
        // null if the caller left it out.
        activityId = getIntent().getStringExtra("activityID");
        levelAdapter = new ClassLevelAdapter(this);
        levelAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every level's flag is cleared first so that at most one stays selected. For
                // example, tapping position 2 after position 0 leaves only index 2 true.
                for (QualityClassAttributeBean.DataBean.LevelBean bean : qualityClassAttribute.getData().getLevel()) {
                    bean.setSelect(false);
                }
                selectedLevel = qualityClassAttribute.getData().getLevel().get(position);
                qualityClassAttribute.getData().getLevel().get(position).setSelect(true);

                // A full refresh, so the adapter redraws both the old selection and the new one.
                levelAdapter.notifyDataSetChanged();
                issureLayout.setBackgroundResource(R.color.main_color);
                // The confirm label shows the chosen level's discount price. The click listener is
                // attached here because reload removes it.
                isSureBtn.setText("确认 ¥" + selectedLevel.getDiscount_price());
                issureLayout.setOnClickListener(view -> onClick(view));


                if (selectedLevel != null) {
                    ServerApi.saveUploadTokens("0", "0", "选择课程级别(" + selectedLevel.getLevel_name() + "-" + selectedLevel.getTime_register() + ")");
                }
            }
        });

        // canScrollVertically can only be changed by overriding it, hence the anonymous subclass.
        layoutManager = new LinearLayoutManager(this) {
            //禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        levRecyclerview.setLayoutManager(layoutManager);
        levRecyclerview.setAdapter(levelAdapter);
        // Tapping the error view retries the whole load, including the loading state and the
        // disabled confirm bar.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(true);
            }
        });

        reload(true);

    }

    /**
     * Fetches the levels for activityId and maps the outcome onto mErrorLayout. A failed request,
     * bad JSON, a null parse or an unhandled error code give NETWORK_ERROR. A null or empty level
     * list gives NODATA. HIDE_LAYOUT is set only after the adapter has received data.
     */
    private void loadClassList() {
        ServerApi.qualityClassAttribute(ChooseGoodClassActivity.this, activityId, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("response66====", response);
                Gson gson = new Gson();
                try {
                    qualityClassAttribute = gson.fromJson(response, QualityClassAttributeBean.class);
                    if (qualityClassAttribute != null) {
                        // Code 0 means success. Any other code goes to ServerApi.handleErrorCode
                        // first, and the error view appears only when that call returns false.
                        if (qualityClassAttribute.getCode() == 0) {
                            if (qualityClassAttribute.getData().getLevel() != null && qualityClassAttribute.getData().getLevel().size() > 0) {
                                levelAdapter.setData(qualityClassAttribute.getData().getLevel());
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            if (!ServerApi.handleErrorCode(instance, qualityClassAttribute.getCode(), qualityClassAttribute.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e2) {
                    LogUtils.d("JsonSyntaxException====", e2.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }

        });
    }

    /**
     * Sends the selected level id and the peopleEdit text. On code 0 it opens OrderPayActivity
     * with the returned order_sn. Otherwise it shows failure toasts, unless
     * ServerApi.handleErrorCode dealt with the code.
     */
    private void createOrder() {
        orderInProgress = true;
        // Both callbacks hide this dialog before doing anything else, so every outcome closes it.
        showWaitDialog(R.string.progress_create_order);

        ServerApi.createQualityOrder(ChooseGoodClassActivity.this, selectedLevel != null ? selectedLevel.getLevel_id() + "" : "", peopleEdit.getText().toString(), new ResponseCallback2() {

            @Override
            public void onError(Call call, Exception e) {
                hideWaitDialog();
                // Reset on failure too, so the confirm bar works again after a failed request.
                orderInProgress = false;
                CommonBaseApplication.showToast("生成订单失败！");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("succeed", " == " + response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    CreateOutherOrderBean orderBean = gson.fromJson(response, CreateOutherOrderBean.class);
                    if (orderBean != null) {
                        if (orderBean.getCode() == 0) {
                            Intent intent = new Intent();
                            // order_sn is the only extra that OrderPayActivity receives from here.
                            intent.putExtra("order_sn", orderBean.getData().getOrder_sn());
                            intent.setClass(ChooseGoodClassActivity.this, OrderPayActivity.class);
                            startActivity(intent);
                        } else {
                            if (!ServerApi.handleErrorCode(instance, orderBean.getCode(), orderBean.getMessage(), response)) {
                                CommonBaseApplication.showToast(orderBean.getMessage());
                                CommonBaseApplication.showToast("生成订单失败！");
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("生成订单失败！");
                    }

                } catch (JsonSyntaxException e2) {
                    LogUtils.d("JsonSyntaxException====", e2.getMessage());
                    CommonBaseApplication.showToast("生成订单失败！");
                }
                // Cleared after every response, whether it succeeded, failed or could not be
                // parsed, so returning from the payment screen allows a new order.
                orderInProgress = false;
            }

        });

    }

    /**
     * Applies the shared typeface to the four labels and the edit field.
     */
    private void setCustomFonts() {
        TextView[] views = new TextView[] {toolbarTitleTv, isSureBtn, peopleTv1, chooseLevTv};
        for (TextView view : views) {
            TypefaceManager.getInstance(this).applyTypeface(view);
        }
        TypefaceManager.getInstance(this).applyTypeface(peopleEdit);
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the current toolbar title text, which initView sets.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // A repeat tap on the same view id is dropped, before any case runs, when
        // ClickUtils.isFastDoubleClick reports it inside the 2000L window.
        if (ClickUtils.isFastDoubleClick(view.getId(), 2000L)) {
            return;
        }

        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;

            // Reachable only after a level tap: reload removes this listener and onItemClick adds
            // it back.
            case R.id.issure_layout:
                // Stops a second order from starting while one request is still open.
                if (orderInProgress) {
                    return;
                }
                createOrder();
                if (selectedLevel != null) {
                    ServerApi.saveUploadTokens("0", "0", "确人(" + selectedLevel.getLevel_name() + "-" + selectedLevel.getTime_register() + ")");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports the page end with the same title text that onPageStart used.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Requests tagged with instance are cancelled first, because the tag is lost once instance
        // is set to null.
        OkHttpManager.getInstance().cancelByTag(instance);
        instance = null;
    }

    /**
     * With no connection, shows NETWORK_ERROR and stops. Otherwise, when show is true, it shows
     * the loading state, greys out the confirm bar, resets its label, removes its listener and
     * starts loadClassList. Both callers pass true, so when connected a false value does nothing.
     */
    private void reload(boolean show) {

        if (NetworkUtils.isNetworkConnected()) {
            if (show) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                issureLayout.setBackgroundResource(R.color.color_cfcfcf);
                isSureBtn.setTextColor(Color.parseColor("#ffffff"));
                isSureBtn.setText("请选择级别");
                // Without a listener, taps on the bar do nothing until onItemClick sets one again.
                issureLayout.setOnClickListener(null);
                loadClassList();
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
    }
}
