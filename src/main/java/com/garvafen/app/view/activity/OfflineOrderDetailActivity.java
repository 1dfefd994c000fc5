/*
 * Shows one offline order's detail, fetched with the fee_task_id intent extra, and lets the user
 * pay, cancel with a reason, or switch to offline payment. onCreate inflates and binds the views.
 * initViews then wires the listeners and adapters and starts loadData, which calls
 * requestOrderDetail. A successful response goes through fillDetail, which splits header rows from
 * the lists and decides which buttons and messages appear. Cancelling and going offline both go
 * through submitAction, which reloads the detail once the server answers. The static instance, set
 * in onCreate and cleared in onDestroy, serves as context in callbacks and is passed to the server
 * calls.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.FeeInfoAdapter;
import com.garvafen.app.adapter.FeePayListAdapter;
import com.garvafen.app.adapter.OrderInfoAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OfflineOrderDetailBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.tracking.DialogUtils;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks itself for the back image and the three bottom buttons, choosing the action by
 * view id in onClick.
 */
public class OfflineOrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.order_pay_price)
    TextView priceTv;
    @Bind(R.id.detail_top_tv)
    TextView topTv;
    @Bind(R.id.to_pay_tv)
    TextView payTv;
    @Bind(R.id.cancle_pay_tv)
    TextView cancleTv;
    @Bind(R.id.detail_orderinf_tv)
    TextView orderInfTv;
    @Bind(R.id.top_title_info_tv)
    TextView classInfTv;
    @Bind(R.id.bottom_pay_layout)
    RelativeLayout bottomPayLayout;
    @Bind(R.id.detail_top_layout)
    RelativeLayout topLayout;
    @Bind(R.id.deliver4)
    View deliverF;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;
    @Bind(R.id.order_pay_price_show)
    TextView priceShow;
    @Bind(R.id.bottom_order_attention_tv)
    TextView orderATTv;
    @Bind(R.id.detail_classinf_layout)
    RecyclerView topInfoLayout;
    @Bind(R.id.paid_item_tv)
    TextView paidItemTv;
    @Bind(R.id.order_info_rc)
    RecyclerView orderInfoRc;
    @Bind(R.id.change_to_offline_tv)
    TextView offLineTv;
    @Bind(R.id.paid_check_rc)
    RecyclerView checkInfoRC;
    @Bind(R.id.order_remark_layout)
    RelativeLayout orderRemarkLayout;
    @Bind(R.id.order_remark_tv)
    TextView orderRemarkTv;
    @Bind(R.id.order_remark_content_tv)
    TextView remarkContentTv;
    @Bind(R.id.waring_tv)
    TextView waringTv;
    /**
     * Set by the first onPause and never cleared, so after that every onResume reloads the detail.
     * The onResume that follows onCreate does not reload, since initViews has already started the
     * first load.
     */
    private boolean paused = false;
    /**
     * Read from the intent in initViews. It is sent with every server request and passed on in the
     * pay screen's intent. It is null if the extra is missing.
     */
    private String feeTaskId;
    /**
     * Selected cancel reason, from 1 to 3. It is reset to 1 each time the cancel popup opens and
     * is read when the popup is committed.
     */
    int cancelReason=1;
    /**
     * Points at the most recently created activity until onDestroy clears it. The popup listeners
     * and network callbacks use it, so they expect it to be set while they run.
     */
    public static OfflineOrderDetailActivity instance;
    private FeePayListAdapter checkInfoAdapter;
    private OrderInfoAdapter orderInfoAdapter;
    private FeeInfoAdapter topInfoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_order_detail_layout);
        getWindow().setBackgroundDrawable(null);
        StatusBarUtils.with(this).init();
        instance = this;
        // Must follow setContentView, because binding looks the ids up in that layout. initViews,
        // called next, relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
        // Registers the error overlay with the activity lifecycle, so it has to come after binding
        // has assigned mErrorLayout.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarColor(this, true, Color.LTGRAY, true);
        // Reports the page using the title that initViews set, so it must stay after initViews.
        // onDestroy reports the page end with the same text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }



    /**
     * Builds a new full-screen popup on each call. A click on a reason's label or on its icon sets
     * cancelReason and swaps the three icons, so only that reason shows as chosen.
     */
    private void showCancelOrderDialog() {
        // Each opening starts on reason 1, matching the icon set below, whatever was picked last
        // time.
        cancelReason=1;
        View popView = LayoutInflater.from(this).inflate(R.layout.cancle_order_layout, null);
        ImageView reasonCBOne = (ImageView) popView.findViewById(R.id.reason_one_cb);
        ImageView reasonCBTwo = (ImageView) popView.findViewById(R.id.reason_two_cb);
        ImageView reasonCBThree = (ImageView) popView.findViewById(R.id.reason_three_cb);
        ImageView backTv = (ImageView) popView.findViewById(R.id.cancle_tv);
        TextView reasonTVOne = (TextView) popView.findViewById(R.id.reason_one_tv);
        TextView reasonTVTwo = (TextView) popView.findViewById(R.id.reason_two_tv);
        TextView reasonTVThree = (TextView) popView.findViewById(R.id.reason_three_tv);
        TextView commitTv = (TextView) popView.findViewById(R.id.commit);
        TextView[] tvArr = new TextView[]{reasonTVOne, reasonTVTwo,reasonTVThree,commitTv};
        // The bound of 4 matches the length of tvArr: the three reason labels plus the commit
        // text.
        for (int i = 0; i < 4; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvArr[i]);
        }
        // The first icon starts as chosen, to match cancelReason 1. The other two are set to
        // unchosen after the popup is created.
        reasonCBOne.setImageDrawable(getResources().getDrawable(R.drawable.ischoose_pay_style_icon));

        final  PopupWindow mPopWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, sets PopupWindow's private mLayoutInScreen flag by reflection.
            // If the field is absent or cannot be written, the stack trace is printed and the
            // popup is still shown without the flag.
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(mPopWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The fade-in animation is loaded with the application context and runs on the popup
        // content as it appears.
        Animation animation = AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_in);
        popView.startAnimation(animation);

        reasonCBTwo.setImageDrawable(getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        reasonCBThree.setImageDrawable(getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        mPopWindow.showAtLocation(reasonCBOne, Gravity.BOTTOM, 0, 0);
        StatusBarUtils.fitPopupWindow(mPopWindow, true);

        // Commit maps cancelReason to its reason text: 1 gives the first text, 2 the second, and
        // any other value the third. It then submits an abolishment request and closes the popup
        // without waiting for the server's reply.
        commitTv.setOnClickListener(v -> {
            String reasonTxt="";
            if(cancelReason==1){
                reasonTxt="不想买了";
            }else if(cancelReason==2){
                reasonTxt="订单错误";
            }else {
                reasonTxt="其他";
            }
            submitAction("abolishment",reasonTxt);
            mPopWindow.dismiss();
        });
        // The back icon only closes the popup; nothing is sent.
        backTv.setOnClickListener(v -> mPopWindow.dismiss());
        // The label and icon listeners for the same reason set the same state, so tapping either
        // one selects it. For example, tapping the second label sets cancelReason to 2, marks the
        // second icon as chosen and marks the other two as unchosen.
        reasonTVOne.setOnClickListener(v -> {
            cancelReason=1;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        });
        reasonTVTwo.setOnClickListener(v -> {
            cancelReason=2;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        });
        reasonTVThree.setOnClickListener(v -> {
            cancelReason=3;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
        });
        reasonCBOne.setOnClickListener(v -> {
            cancelReason=1;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        });
        reasonCBTwo.setOnClickListener(v -> {
            cancelReason=2;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
        });
        reasonCBThree.setOnClickListener(v -> {
            cancelReason=3;
            reasonCBOne.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBTwo.setImageDrawable(instance.getResources().getDrawable(R.drawable.unchoose_pay_style_icon));
            reasonCBThree.setImageDrawable(instance.getResources().getDrawable(R.drawable.ischoose_pay_style_icon));
        });

    }

    /**
     * Runs once from onCreate after binding. It reads the order id, wires the clicks, installs the
     * three lists and triggers the first load.
     */
    private void initViews() {
        contentLayout.setVisibility(View.VISIBLE);
        toolbarTitleTv.setText("订单详情");
        // Read before loadData at the end of this method, because that request sends it.
        feeTaskId = getIntent().getStringExtra("fee_task_id");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        payTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        offLineTv.setOnClickListener(this);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Each list's layout manager reports that it cannot scroll vertically, so touch scrolling
        // inside these lists is turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager llManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager llManagerPay = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llManager.setOrientation(LinearLayoutManager.VERTICAL);

        topInfoAdapter = new FeeInfoAdapter(this);
        topInfoLayout.setLayoutManager(layoutManager);
        topInfoLayout.setAdapter(topInfoAdapter);

        orderInfoAdapter = new OrderInfoAdapter(this);
        orderInfoRc.setAdapter(orderInfoAdapter);
        orderInfoRc.setLayoutManager(llManager);

        checkInfoAdapter = new FeePayListAdapter(this);
        checkInfoRC.setLayoutManager(llManagerPay);
        checkInfoRC.setAdapter(checkInfoAdapter);
        // Tapping the overlay, in any state, retries the load and shows the loading state.
        mErrorLayout.setOnLayoutClickListener(view -> {
            loadData(true);
        });
        loadData(true);
    }

    /**
     * Asks for confirmation before switching the order to offline payment. Only the button
     * labelled as confirm sends a request.
     */
    private void showOfflineConfirmDialog() {
        // The static width mode is set before the dialog is built, so this dialog is created with
        // it.
        CommonDialog.widthMode=0;
        CommonDialog commonDialog=DialogUtils.createCommonDialog(this);
        commonDialog.setHtmlMessage(" 转为线下支付后将无法再使用App支付，确认转为线下支付吗？");
        commonDialog.setHeaderVisibility(View.GONE);
        commonDialog.setCanceledOnTouchOutside(true);
        // The negative slot holds the confirm action: it submits type offline with an empty reason
        // and closes the dialog. The positive slot only closes the dialog.
        commonDialog.setNegativeButton("确认",((dialog, which) -> {
            submitAction("offline","");
            dialog.dismiss();

        }));
        commonDialog.setPositiveButton("取消",((dialog, which) -> {
            dialog.dismiss();
        }));
        commonDialog.show();

    }

    /**
     * Applies the shared typeface to the twelve text views in the array. Views not in it, such as
     * offLineTv and waringTv, keep the font from the layout.
     */
    private void setCustomFonts() {
        TextView[] tvArr = new TextView[]{orderRemarkTv,remarkContentTv,paidItemTv,orderATTv, toolbarTitleTv, priceTv, topTv, payTv, cancleTv, orderInfTv, classInfTv,priceShow};
        for (int i = 0; i < tvArr.length; i++) {
            TypefaceManager.getInstance(OfflineOrderDetailActivity.this).applyTypeface(tvArr[i]);
        }
    }

    /**
     * Fills the screen from a response whose data is non-null, which requestOrderDetail checks
     * before calling. It changes the bean's own lists by removing header and remark rows, so the
     * same bean should not be passed in twice.
     */
    public void fillDetail(OfflineOrderDetailBean bean) {
        // Hidden first, then shown again near the end only if a title prompt is present.
        topLayout.setVisibility(View.GONE);
        // With more than one fee row, row 0's value becomes the header text and the remaining rows
        // go to the list. For example, three rows give one header and two list items. With one row
        // or none, the list is hidden and classInfTv keeps its current text.
        if (bean.getData().getFee_info().size() > 1) {
            classInfTv.setText(bean.getData().getFee_info().get(0).getValue());
            List<OfflineOrderDetailBean.DataBean.FeeInfoBean> feeInfoBeans = bean.getData().getFee_info();
            feeInfoBeans.remove(0);
            topInfoAdapter.setData(feeInfoBeans);
        } else {
            topInfoLayout.setVisibility(View.GONE);
        }
        // For fee payments, the first entry is removed and the rest are handed to the list. A null
        // or empty list hides the paid-items label instead.
        if (bean.getData().getFee_pay() != null && bean.getData().getFee_pay().size() > 0) {
            bean.getData().getFee_pay().remove(0);
            checkInfoAdapter.setData(bean.getData().getFee_pay());
        } else {
            paidItemTv.setVisibility(View.GONE);

        }
        // Same split as the fee rows: row 0's value heads the order section. With one row or none,
        // nothing here changes and the adapter keeps its previous data.
        if (bean.getData().getOrder_info().size() > 1) {
            orderInfTv.setText(bean.getData().getOrder_info().get(0).getValue());
            List<OfflineOrderDetailBean.DataBean.OrderInfoBean> orderInf = bean.getData().getOrder_info();
            orderInf.remove(0);
            // The remark row is pulled out of the list. After a removal i steps back, so the
            // element that shifts into slot i is still checked. The row stays hidden unless a
            // remark item is found.
            orderRemarkLayout.setVisibility(View.GONE);
            for(int i=0;i<orderInf.size();i++){

                // Example: after the header is removed, [A, remark, B] matches at i=1. The remark
                // goes to its own row, i drops back to 0, and the next pass checks B at index 1,
                // so the adapter receives [A, B]. If several rows match, the last one's text is
                // the one shown.
                if(StringUtils2.isEqual(orderInf.get(i).getName(),"订单备注")){
                    orderRemarkLayout.setVisibility(View.VISIBLE);
                    orderRemarkTv.setText(orderInf.get(i).getName());
                    remarkContentTv.setText(orderInf.get(i).getValue());
                    orderInf.remove(i);
                    i--;
                }
            }

            orderInfoAdapter.setData(orderInf);
        }

        // Centers the prompt only when it is non-empty and all three buttons are gone. The
        // visibilities read here are the ones from before this call, because the buttons are
        // updated further down.
        if(!StringUtils2.isEmpty(bean.getData().getPrompt_msg()) && offLineTv.getVisibility()==View.GONE&&cancleTv.getVisibility()==View.GONE&&payTv.getVisibility()==View.GONE){
            priceShow.setGravity(Gravity.CENTER);
        }else{
            priceShow.setGravity(Gravity.LEFT);
        }
        // Places the cancel button. If pay or offline is shown, or cancel itself is hidden, it
        // sits left of the offline button with no margins. Only when cancel is the sole action
        // (show_pay 0, show_offline 0, show_abolishment 1) is it aligned to the right edge with a
        // 12dp right margin.
        if (bean.getData().getShow_pay() == 1 ||bean.getData().getShow_offline() == 1||bean.getData().getShow_abolishment()!=1){
            RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)cancleTv.getLayoutParams();
            lp.addRule(RelativeLayout.LEFT_OF,R.id.change_to_offline_tv);
            lp.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            cancleTv.setLayoutParams(lp);
        }else{
            RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)cancleTv.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(0, 0, NetworkUtils.dip2px(instance,12.0F), 0);//4个参数按顺序分别是左上右下
            cancleTv.setLayoutParams(lp);
        }

        // Each flag shows its button when it equals 1; any other value hides the button.
        if (bean.getData().getShow_pay() == 1) {
            payTv.setVisibility(View.VISIBLE);
        } else {
            payTv.setVisibility(View.GONE);
        }
        // An empty prompt leaves priceShow's previous text in place.
        if(!StringUtils2.isEmpty(bean.getData().getPrompt_msg())){
            priceShow.setText(bean.getData().getPrompt_msg());
        }

        if (bean.getData().getShow_abolishment() == 1) {
            cancleTv.setVisibility(View.VISIBLE);
        } else {
            cancleTv.setVisibility(View.GONE);
        }
        if (bean.getData().getShow_offline() == 1) {
            offLineTv.setVisibility(View.VISIBLE);
        } else {
            offLineTv.setVisibility(View.GONE);
        }
        if(!StringUtils2.isEmpty(bean.getData().getTitle_prompt_msg())){
            topLayout.setVisibility(View.VISIBLE);
            topTv.setText(bean.getData().getTitle_prompt_msg());
        }else{
            topLayout.setVisibility(View.GONE);
        }
        if(!StringUtils2.isEmpty(bean.getData().getWarn_msg())){
            waringTv.setVisibility(View.VISIBLE);
            waringTv.setText(bean.getData().getWarn_msg());
        }else{
            waringTv.setVisibility(View.GONE);
        }
        // Hides the bottom bar only when it has nothing to show: no warning, no prompt and no
        // visible button. Nothing in this method makes the bar visible again on a later fill.
        if(StringUtils2.isEmpty(bean.getData().getWarn_msg()) && StringUtils2.isEmpty(bean.getData().getPrompt_msg())&& offLineTv.getVisibility()==View.GONE&&cancleTv.getVisibility()==View.GONE&&payTv.getVisibility()==View.GONE){
            bottomPayLayout.setVisibility(View.GONE);
        }

    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the toolbar title that initViews sets.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // One intent is built for every click, but only the pay case uses it.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.to_pay_tv:
                // Opens the pay screen for the same order id. Coming back runs onResume, which
                // reloads the detail because onPause has set paused.
                intent.setClass(this, UnifyOrderPayActivity.class);
                intent.putExtra("fee_task_id", feeTaskId);
                startActivity(intent);
                break;
            case R.id.cancle_pay_tv:
                showCancelOrderDialog();
                break;
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.change_to_offline_tv:
                showOfflineConfirmDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Uses instance before the next line clears it, because cancelByTag is given the same
        // object that the server calls received.
        OkHttpManager.getInstance().cancelByTag(instance);
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after a pause, so returning from the pay screen or from the background
        // refreshes the order.
        if (this.paused) {
            loadData(true);
        }
    }

    /**
     * Fetches the detail for feeTaskId and drives the overlay from the result. Code 0 with data
     * hides the overlay and fills the screen, and code 0 without data shows the no-data state. An
     * error callback, a non-zero code, a null parse result or malformed JSON shows the
     * network-error state.
     */
    public void requestOrderDetail() {
        LogUtils.logMessage("fee_task-id"+feeTaskId);
        ServerApi.orderErpInfo(feeTaskId, instance, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("onError=========", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logMessage("response"+response);
                Gson gson = new Gson();
                try {
                    OfflineOrderDetailBean offlineOrderDetailBean = gson.fromJson(response, OfflineOrderDetailBean.class);
                    if (offlineOrderDetailBean != null) {
                        if (offlineOrderDetailBean.getCode() == 0) {
                            if (offlineOrderDetailBean.getData() != null) {
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                fillDetail(offlineOrderDetailBean);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            // A non-zero code is also passed, with its message and the raw
                            // response, to ServerApi.handleErrorCode. The overlay ends in the
                            // network-error state whatever that call returns.
                            if (offlineOrderDetailBean != null && ServerApi.handleErrorCode(instance, offlineOrderDetailBean.getCode(), offlineOrderDetailBean.getMsg(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException exception) {
                    LogUtils.log("JsonSyntaxException====", exception.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
        });
    }

    /**
     * Shows the loading state when asked, then sends the request only if a network is connected;
     * otherwise it switches straight to the error state. Every caller in this class passes true.
     * The parameter is a boxed Boolean, so it is unboxed for the test.
     */
    private void loadData(Boolean isRefreshView) {
        if (isRefreshView) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkConnected()) {
            requestOrderDetail();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     *转线下  不想买了 理由设置
     */
    private void submitAction(String type,String reason) {
        // Sends the order id with the action type and reason. Both actions on this screen use this
        // call, with type abolishment or offline.
        ServerApi.cancelErpOrder(feeTaskId,  type,reason,instance,  new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("error",e.toString());
            }
            @Override
            public void onResponse(String response) {
                LogUtils.log("response", response);
                JSONObject jsonObject;
                try {
                    // Any reply that parses, whether it reports success or not, reloads the detail
                    // and shows the server's msg as a toast. A reply that does not parse only
                    // prints the stack trace, and a failed request is only logged, so the screen
                    // keeps its old state.
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    boolean  data=jsonObject.optBoolean("data");
                    String msg=jsonObject.optString("msg");
                    loadData(true);
                    CommonBaseApplication.showShortBottomToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
