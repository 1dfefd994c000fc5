/*
 * Shows one shop item's details and lets the user redeem it for coins. onCreate binds views, then
 * initView builds a pull-to-refresh list whose header holds the item's cover, name, price, usage
 * range and explanation, and whose rows are the item's extra images. The first load and each
 * refresh go through requestData to loadGoodsDetail. A successful detail response fills the header
 * through bindGoodsInfo, which also decides whether the bottom button is enabled. Pressing that
 * button opens a confirmation dialog; exchangeGoods then places the order, and
 * submitExchangeResult fetches the result, shows a success popup and lowers the locally saved coin
 * balance.
 */
package com.garvafen.app.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.IntroduceImageAdapter;
import com.garvafen.app.util.ExchangeSucceedPopup;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 商品详情界面
 *
 */
public class GarvafenCMIntroduceActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = GarvafenCMIntroduceActivity.class.getSimpleName();


    /**
     * Set in onCreate and passed to handleErrorCode in every callback and to cancelByTag in
     * onDestroy; it is nulled only after that cancellation.
     */
    public GarvafenCMIntroduceActivity activityRef;
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.bottom_button_tv)
    TextView bottomButtonTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Header views are assigned only by createHeaderView, so they stay null until initView adds
     * the header, and bindGoodsInfo depends on that having happened.
     */
    private ImageView coverImg;
    private TextView nameTv;
    private TextView goldNumTv;
    private TextView useRangeTv;
    private TextView useRangeContentTv;
    private TextView useExplainTv;
    private TextView useExplainContentTv;
    private View seatView;
    private View dividerLine;
    private TextView introduceConstantTv;

    private IntroduceImageAdapter adapter;
    /**
     * Item id taken from the launching intent; it is 0 when the extra is missing and is sent to
     * the server as its decimal string, for example "0".
     */
    private int goodsId;
    /**
     * Written by onPause, by onResume and by the error layout's click handler.
     */
    boolean paused = false;

    @Override
    @NotNull
    public String getTitleName() {
        // Returns whatever the toolbar shows, which initView sets before onPageStart, so the
        // page-start and page-end calls report the same title.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        StatusBarUtils.with(this)
                .statusBarColor(getResources().getColor(R.color.white))
                .init();

        // Binding must come before initView, the lifecycle observer, setCustomFonts and the
        // page-start call, since all of them use the bound fields.
        ButterKnife.bind(this);
        activityRef = this;
        initView();
        // Added after initView, by which point the error layout is already in its loading state
        // and the first request has been started.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.applyStatusBarStyle(this, true, -3355444, true);
        AppNavigator.getInstance().onPageStart(this,toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {
        // Covers only the toolbar and bottom-button texts; header texts get the typeface in
        // createHeaderView.
        TextView[] tvs = new TextView[]{
                toolbarTitleTv, toolbarRightTv, bottomButtonTv
        };
        for (int i = 0; i < tvs.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvs[i]);
        }

    }

    public void initView() {
        // A missing extra gives 0 here, and the request is still sent with that id.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        toolbarTitleTv.setText("商品详情");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);
        // The params object is changed in place so the list sits above the bottom button in the
        // RelativeLayout and the button never covers the last rows.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_button_tv);
        adapter = new IntroduceImageAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(this.adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        // Tapping the error layout returns it to loading and puts the list into its refreshing
        // state; the loading listener set below is what calls requestData on refresh.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                paused = false;
                mRecyclerView.setRefreshing(true);
            }
        });
        mRecyclerView.setPullRefreshEnabled(true);
        // Pull refresh is on and any running refresh is ended, while load-more is off because the
        // detail arrives in a single response.
        mRecyclerView.refreshComplete();
        mRecyclerView.setLoadingMoreEnabled(false);
        // Drops any header views the list already holds, so the list starts without them before
        // the item header is added.
        if (mRecyclerView.mHeaderViews != null) mRecyclerView.mHeaderViews.clear();
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        // The header carries the item info, while the adapter's rows hold only the extra images.
        mRecyclerView.addHeaderView(createHeaderView());
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                requestData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // The first load is started directly, not by a pull, and the loading state stays up until
        // a response or failure replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestData();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id in quick succession are ignored, so one press cannot
        // open two dialogs or finish twice.
        if (ClickUtils.isFastClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.bottom_button_tv:
                // bindGoodsInfo sets this tag and the click listener only when redemption is
                // allowed; the null check covers a click on the button without a tag.
                GarvafenCMListBean bean = (GarvafenCMListBean) v.getTag();
                if (bean != null) {
                    showExchangeDialog(bean);
                    // Records the button's current label through saveUploadTokens after the dialog
                    // has been shown.
                    ServerApi.saveUploadTokens("0","0",bottomButtonTv.getText().toString());
                }
                break;


        }
    }

    private void requestData() {
        // Offline, the error state is shown, any pull refresh is ended and refresh is re-enabled
        // so the user can pull again; online, the detail request starts.
        if (NetworkUtils.isNetworkAvailable()) {
            loadGoodsDetail();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (mRecyclerView.getPullRefreshEnabled()) {
                mRecyclerView.refreshComplete();
                mRecyclerView.setIsEnableRefresh(true);
            }
        }
    }

    private void loadGoodsDetail() {
        // Refresh stays disabled while the request runs, and each handled outcome of the callback
        // turns it back on, so a pull cannot start a second detail request in the meantime.
        if (mRecyclerView.getPullRefreshEnabled()) {
            mRecyclerView.setIsEnableRefresh(false);
        }
        // The activity is passed with the request, and onDestroy cancels requests tagged with it.
        ServerApi.shopShow(String.valueOf(goodsId), this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("商品详情 onError =====  ", e.getMessage());
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (mRecyclerView.getPullRefreshEnabled()) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("商品详情 response ===== ", response);
                // Ends the pull animation for every response before any parsing.
                mRecyclerView.refreshComplete();
                try {
                    CodeMessageBean mCodeMessageBean = JsonParser.parseResultCode(response);
                    if (mCodeMessageBean != null) {
                        // Code 0 means success. Any other code goes to handleErrorCode: on true
                        // only refresh is re-enabled, and on false the error state and the
                        // server's message are shown.
                        if (mCodeMessageBean.getCode() == 0) {
                            // 返回的成功消息
                            GarvafenCMListBean mGarvafenCMListBean = JsonParser.parseGarvafenCMGoods(response);
                            if (mGarvafenCMListBean != null) {
                                bindGoodsInfo(mGarvafenCMListBean);
                                String images = mGarvafenCMListBean.getFlow_images();
                                final List<String> imgs = new ArrayList<>();
                                if (!StringUtils2.isEmpty(images)) {
                                    // Builds one adapter row per comma-separated entry; for
                                    // example, "a.jpg,b.jpg" gives two rows, and an empty string
                                    // gives none.
                                    String[] temps = images.split(",");
                                    if (temps != null) {
                                        for (int i = 0; i < temps.length; i++) {
                                            imgs.add(temps[i]);
                                        }
                                    }
                                }
                                // The handler uses the main looper, so the delayed work runs on
                                // the UI thread. After 500 ms it fills the image rows, shows the
                                // bottom button and hides the loading layout. An empty image list
                                // leaves the adapter unchanged, but the button and layout still
                                // update.
                                Handler handler = new Handler(GarvafenCMIntroduceActivity.this.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (imgs != null && imgs.size() > 0) {
                                            adapter.setData(imgs);
                                            adapter.notifyDataSetChanged();
                                        }
                                        bottomButtonTv.setVisibility(View.VISIBLE);
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        if (mRecyclerView.getPullRefreshEnabled()) {
                                            mRecyclerView.setIsEnableRefresh(true);
                                        }
                                    }
                                }, 500);
                            } else {
                                // A success code whose item cannot be parsed is shown as a failed
                                // load.
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView.getPullRefreshEnabled()) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }

                        } else {
                            // 返回的失败的消息
                            if (ServerApi.handleErrorCode(activityRef, mCodeMessageBean.getCode(), mCodeMessageBean.getMessage(), response)) {
                                if (mRecyclerView.getPullRefreshEnabled()) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView.getPullRefreshEnabled()) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                                CommonBaseApplication.showShortBottomToast(mCodeMessageBean.getMessage());
                            }

                        }
                    } else {
                        // A response that gives no code object is also treated as a failed load.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView.getPullRefreshEnabled()) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }

                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught here, and it ends like any other failed load,
                    // with refresh re-enabled.
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView.getPullRefreshEnabled()) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The title is read for the page-end call while the views are still bound. cancelByTag has
        // to run before activityRef is nulled, because that reference is the tag passed to it.
        AppNavigator.getInstance().onPageEnd(this,toolbarTitleTv.getText().toString());
        OkHttpManager.getInstance().cancelByTag(activityRef);
        activityRef = null;
        // The list is released last, after the in-flight requests are cancelled.
        if (mRecyclerView != null) mRecyclerView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
    }

    protected View createHeaderView() {
        // Inflated without a parent so it can be handed to the list as a header. Its child views
        // are cached in fields for bindGoodsInfo, and every header text gets the shared typeface.
        View view = LayoutInflater.from(this).inflate(R.layout.garvafen_cm_introduce_header_layout, null);
        coverImg = view.findViewById(R.id.cover_img);
        nameTv = view.findViewById(R.id.name_tv);
        goldNumTv = view.findViewById(R.id.gold_num_tv);
        useRangeTv = view.findViewById(R.id.use_range_tv);
        useRangeContentTv = view.findViewById(R.id.use_range_content_tv);
        useExplainTv = view.findViewById(R.id.use_explain_tv);
        useExplainContentTv = view.findViewById(R.id.use_explain_content_tv);
        seatView = view.findViewById(R.id.seat_view);
        dividerLine = view.findViewById(R.id.divider_line3);
        introduceConstantTv = view.findViewById(R.id.introduce_constant_tv);
        TextView[] tvs = new TextView[]{
                nameTv, goldNumTv, useRangeTv, useRangeContentTv, useExplainTv, useExplainContentTv, introduceConstantTv
        };

        for (int i = 0; i < tvs.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(tvs[i]);
        }

        return view;
    }

    /**
     * First redemption step: posts a shop_buy request with the item id. On code 0, the same
     * response is parsed again with org.json to read data.order_sn, which is passed to
     * submitExchangeResult. Each failure path shows a retry toast and hides the wait dialog.
     */
    private void exchangeGoods(GarvafenCMListBean bean) {
        _isVisible = true;
        showWaitDialog("兑换中，请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("method", "shop_buy");
        map.put("goods_id", "" + bean.getGoods_id());
        ServerApi.sendRequest(map, "商品兑换", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("商品兑换 onError =====  ", e.getMessage());
                CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("商品兑换 response ===== ", response);
                try {
                    CodeMessageBean mCodeMessageBean = JsonParser.parseResultCode(response);
                    if (mCodeMessageBean != null) {
                        // The success branch is empty, so control falls past the return statements
                        // to the order-number step below.
                        if (mCodeMessageBean.getCode() == 0) {

                        } else {
                            // 返回的失败的消息
                            if (ServerApi.handleErrorCode(activityRef, mCodeMessageBean.getCode(), mCodeMessageBean.getMessage(), response)) {
                                CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                                hideWaitDialog();
                            } else {
                                CommonBaseApplication.showShortBottomToast(mCodeMessageBean.getMessage());
                                hideWaitDialog();
                            }
                            return;
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                        hideWaitDialog();
                        return;
                    }
                } catch (JsonSyntaxException e) {
                    CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                    hideWaitDialog();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optJSONObject yields null when there is no data object, in which case no
                    // result request is made.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        // optString yields an empty string when order_sn is absent.
                        String orderSn = data.optString("order_sn");
                        submitExchangeResult(orderSn, bean);
                    }

                } catch (Exception e) {
                    try {

                        hideWaitDialog();
                        CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                    } catch (JsonSyntaxException e1) {
                        CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                        hideWaitDialog();
                    }
                }
            }
        });
    }

    private void bindGoodsInfo(final GarvafenCMListBean bean) {
        // Loads the cover as a bitmap at its original size, with the same drawable as placeholder
        // and as error image, then applies center crop when the bitmap arrives.
        Glide.with(this).load(bean.getCover_image()).asBitmap()
                .placeholder(R.drawable.action_bg_icon)
                .error(R.drawable.action_bg_icon).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                coverImg.setImageBitmap(resource);
                coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });

        nameTv.setText(bean.getGoods_name());
        // The integer price is turned into text by appending an empty string, since an int passed
        // to setText would be read as a resource id.
        goldNumTv.setText(bean.getSell_gold() + "");
        useRangeContentTv.setText(bean.getUse_range());
        String useExplain = bean.getUse_explain();
        // Removes each literal "<br />"; for example, "line1<br />line2" becomes "line1line2" with
        // no line break.
        useExplain = useExplain.replaceAll("<br />", "");
        useExplainContentTv.setText(useExplain);
        // With no extra images, the spacer view is shown and the images label is hidden; otherwise
        // the reverse.
        if (StringUtils2.isEmpty(bean.getFlow_images())) {
            seatView.setVisibility(View.VISIBLE);
            introduceConstantTv.setVisibility(View.GONE);
        } else {
            seatView.setVisibility(View.GONE);
            introduceConstantTv.setVisibility(View.VISIBLE);
        }
        User user = AppContext.getInstance().getLoginUser();
        int gold = 0;
        // The balance string counts as 0 when it is empty or not a number. For example, a balance
        // of "120" against a price of 150 disables the button with the coin-shortage label even if
        // stock remains, because price is checked before stock.
        String userGoldStr = user.getGold();
        if (!StringUtils2.isEmpty(userGoldStr) && StringUtils2.isNumber(userGoldStr))
            gold = Integer.parseInt(userGoldStr);
        if (gold < bean.getSell_gold()) {
            bottomButtonTv.setOnClickListener(null);
            bottomButtonTv.setText("星果币不足");
            bottomButtonTv.setBackgroundColor(Color.parseColor("#CFCFCF"));
        } else if (bean.getSurplus() <= 0) {
            bottomButtonTv.setOnClickListener(null);
            bottomButtonTv.setText("库存不足");
            bottomButtonTv.setBackgroundColor(Color.parseColor("#CFCFCF"));
        } else {
            // Only this branch stores the bean as the tag and attaches the click listener, which
            // is how onClick reaches showExchangeDialog.
            bottomButtonTv.setTag(bean);
            bottomButtonTv.setOnClickListener(this);
            bottomButtonTv.setText("立即兑换");
            bottomButtonTv.setBackgroundColor(Color.parseColor("#00A5FF"));
        }
    }

    private void showExchangeDialog(final GarvafenCMListBean bean) {
        // widthMode is static, so this value stays set for dialogs created later as well.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(this);
        dialog.setTitle("确认兑换");
        dialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The price is shown in the highlight color between grey text, built as HTML and converted
        // with Html.fromHtml.
        dialog.setRichMessage(Html.fromHtml("<font color=\"#666666\">物品价格为：</font><font color=\"#00A5FF\">" + bean.getSell_gold() + "</font><font color=\"#666666\"> 星果币</font>"));
        dialog.setMessageTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dialog.setHeaderVisibility(View.GONE);
        // Touches outside the dialog do not close it, so it ends only through one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok_text, (dialog1, which) -> {
            // The purchase is started before the dialog is dismissed and the choice is recorded.
            exchangeGoods(bean);
            dialog1.dismiss();
            ServerApi.saveUploadTokens("0","0","确定(益智学习详情确认兑换弹窗)");
        });
        dialog.setNegativeButton(R.string.cancel_text, (dialog2, which) -> {
            dialog2.dismiss();
            ServerApi.saveUploadTokens("0","0","取消(益智学习详情确认兑换弹窗)");
        });
        dialog.show();
    }

    /**
     * Second redemption step: posts shop_newPaymentResults with the order number from
     * exchangeGoods and shows the wait dialog again until a response or error arrives.
     */
    private void submitExchangeResult(String orderSn, GarvafenCMListBean bean) {
        _isVisible = true;
        showWaitDialog("兑换中，请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("method", "shop_newPaymentResults");
        map.put("order_sn", orderSn);
        ServerApi.sendRequest(map, "商品兑换结果信息", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("商品兑换结果信息 onError =====  ", e.getMessage());
                CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("商品兑换结果信息 response ===== ", response);
                // The wait dialog is hidden on every response, before parsing, so none of the
                // branches below needs to hide it.
                hideWaitDialog();
                try {
                    CodeMessageBean mCodeMessageBean = JsonParser.parseResultCode(response);
                    if (mCodeMessageBean != null) {
                        if (mCodeMessageBean.getCode() == 0) {
                            GarvafenCMListBean orderBean = JsonParser.parseGarvafenCMOrder(response);
                            // The success popup uses the parsed order and is anchored to the
                            // bottom button.
                            ExchangeSucceedPopup.getInstance().show(GarvafenCMIntroduceActivity.this, orderBean, bottomButtonTv);
                            User user = AppContext.getInstance().getLoginUser();
                            String userGoldStr = user.getGold();
                            int gold = 0;
                            if (!StringUtils2.isEmpty(userGoldStr) && StringUtils2.isNumber(userGoldStr))
                                gold = Integer.parseInt(userGoldStr);
                            // Deducts the order's price from the cached balance and saves it
                            // locally. For example, 500 minus 150 stores "350". Nothing here
                            // re-runs bindGoodsInfo, so the button state shown does not change.
                            gold = gold - orderBean.getSell_gold();
                            user.setGold("" + gold);
                            AppContext.getInstance().saveUser(user);

                        } else {
                            // 返回的失败的消息
                            if (ServerApi.handleErrorCode(activityRef, mCodeMessageBean.getCode(), mCodeMessageBean.getMessage(), response)) {
                                CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                            } else {
                                CommonBaseApplication.showShortBottomToast(mCodeMessageBean.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                    }
                } catch (JsonSyntaxException e) {
                    CommonBaseApplication.showShortBottomToast("兑换失败，请重试~");
                }
            }
        });
    }

}
