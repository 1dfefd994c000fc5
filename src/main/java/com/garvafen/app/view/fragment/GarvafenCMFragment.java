/*
 * Shows one tab of a coin shop, either learning goods or avatars (mode 0 or 1), as the store list
 * or as the user's exchange record, in a two-column paged list. onCreateView reads the mode and
 * record flag from the arguments before getTabTitle builds the adapter and listeners and starts
 * loading. requestPage fetches 20 items per page and publishes the accumulated dataList after a
 * 500 ms delay. Store taps open a detail screen or an exchange popup that leads to exchangeAvatar;
 * the adapter's use action in the avatar record leads to useAvatar. Both update the stored user
 * and send broadcasts, one of them with the action this fragment's receiver listens for.
 */
package com.garvafen.app.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.homework.span.ClickableNameSpan;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.CoinMallAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.util.ExchangePopupManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.PortraitPopup;
import com.garvafen.app.view.activity.GarvafenCMActivity;
import com.garvafen.app.view.activity.GarvafenCMIntroduceActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.view.blfragment.BLMeFragment;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.User;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 贝乐币 商城 益智学习/个性头像
 */
public class GarvafenCMFragment extends BaseFragment implements View.OnClickListener, BackResultCallback, ActionCallback {
    /**
     * Inflated once and reused across onCreateView calls; every bound view field comes from it.
     */
    private View rootView;
    // 0.益智学习 1.个性头像
    private int mode;
    /**
     * Chooses the order parser instead of the goods parser and turns item taps into no-ops.
     */
    private boolean isExchangeRecord;   //是否兑换记录

    private boolean isPaused;        //是否退到后台

    @Bind(R.id.exchange_record_explain_line)
    View exchangeRecordExplainLine;
    @Bind(R.id.exchange_record_explain_tv)
    TextView exchangeRecordExplainTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    /**
     * Zero-based page counter. The request offset is pageIndex * 20, and it is advanced only in
     * the delayed publish step of requestPage, so refresh and retry set it back to 0 before
     * loading.
     */
    private int pageIndex = 0;
    /**
     * Checked by onLoadMore while a delayed publish is still waiting, so no second page request
     * starts in that window.
     */
    private boolean pagePending = false;

    /**
     * Total item count reported by the server; onLoadMore compares it with the size of dataList to
     * stop paging.
     */
    private int totalCount = 0;

    /**
     * Holds every loaded page in order. Item taps index into it by the adapter position, and
     * updateUseState edits its beans in place.
     */
    private List<GarvafenCMListBean> dataList = new ArrayList<>();
    public CoinMallAdapter adapter;

    /**
     * Handles the avatar-list broadcast, which carries isBuy and goods_id; useAvatar below sends
     * it with isBuy false. It always re-marks the in-use avatar in the loaded list. Only for a
     * purchase in avatar mode does it also start a pull refresh to reload from the server.
     */
    private final BroadcastReceiver avatarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("GARVAFEN_UPDATE_USER_HEAD_LIST")) {
                boolean isBuy = intent.getBooleanExtra("isBuy", false);
                int goodsId = intent.getIntExtra("goods_id", 0);
                updateUseState(isBuy, goodsId);
                if (isBuy) {
                    if (mode == 1) {
                        // The view may already be unbound when the broadcast arrives, so the
                        // refresh is skipped if it is null.
                        if (mRecyclerView != null) {
                            mRecyclerView.setRefreshing(true);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout;
    }

    /**
     * The fragment passes itself to the exchange popup as the callback. A non-null result is cast
     * to the list bean and bought through exchangeAvatar; any other type would fail the cast.
     */
    @Override
    public void OnBackResult(Object result) {
        if (result != null) {
            GarvafenCMListBean bean = (GarvafenCMListBean) result;
            if (bean != null) {
                //兑换商品
                exchangeAvatar(bean);
            }
        }
    }

    @Override
    public void OnBackResult(Object arg1, Object arg2, Object arg3, Object arg4) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the list and starts the first load. It relies on the bound views and on mode and
     * isExchangeRecord having been read already, which is why onCreateView calls it only after
     * reading the arguments.
     */
    public void getTabTitle() {
        initState();

        rlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        //显示列表
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));

        // The cast assumes the list sits in a RelativeLayout. The 15 dp side margins are converted
        // to pixels for the current screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.leftMargin = StringUtils2.dip2px(getActivity(), 15.0f);
        params.rightMargin = StringUtils2.dip2px(getActivity(), 15.0f);
        mRecyclerView.setLayoutParams(params);

        // The adapter takes the record flag and mode at construction, so both must be set before
        // this call.
        adapter = new CoinMallAdapter(getActivity(), isExchangeRecord, mode);
        if (isExchangeRecord && mode == 1) {
            //个性头像兑换记录 提供使用监听器
            adapter.setUseListener(this);
        } else {
            // With no use listener the adapter cannot reach onAction, so avatars can be switched
            // only from the avatar exchange record.
            adapter.setUseListener(null);
        }

        mRecyclerView.setAdapter(adapter);

        Typeface typeface = TypefaceManager.getInstance(getActivity()).typeface;
        mRecyclerView.setTextTypeface(typeface);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 0. Without a network connection it only ends the
                // spinner, after showing a toast if items are already listed or the network error
                // page if the list is empty.
                if (NetworkUtils.isNetworkAvailable()) {
                    pageIndex = 0;
                    loadData();
                } else {
                    if (dataList != null && dataList.size() > 0) {
                        CommonBaseApplication.showToastRes(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // && binds tighter than ||, so paging stops when a publish is pending, or when the
                // list is non-empty and holds at least totalCount items. For a totalCount of 45, a
                // list of 40 items loads another page and a list of 45 ends paging; an empty list
                // always tries to load.
                if (pagePending || dataList != null && dataList.size() > 0 && dataList.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        loadData();
                    } else {
                        // Without a network connection the footer is ended, and the toast appears
                        // only when something is already shown.
                        if (dataList != null && dataList.size() > 0) {
                            CommonBaseApplication.showToastRes(R.string.network_anomalies);
                        }
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Drops repeated fast taps on the same view id.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // viewType is used as the index into dataList; values past its end are ignored.
                if (dataList != null && viewType < dataList.size()) {
                    GarvafenCMListBean bean = dataList.get(viewType);
                    if (bean != null) {
                        if (mode == 0) {
                            //益智学习 兑换记录不跳转
                            if (!isExchangeRecord) {
                                // Learning goods open the introduce screen, keyed by the goods id.
                                Intent intent = new Intent(getActivity(), GarvafenCMIntroduceActivity.class);
                                intent.putExtra("goodsId", bean.getGoods_id());
                                startActivity(intent);

                                //埋点
                                String[] att = BuryingPointManager.Companion.getInstance().createAttributeArray();
                                // Slots 0, 3 and 6 of the tracking array take the goods name, the
                                // category label and the price followed by the currency label. The
                                // other slots keep whatever createAttributeArray put there.
                                att[0] = bean.getGoods_name();
                                att[3] = "益智学习";
                                att[6] = bean.getSell_gold() + "贝乐币";
                                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", att, 0, 0);
                            }
                        } else {
                            //个性头像 兑换记录不弹窗
                            if (!isExchangeRecord) {
                                //买头像弹窗
                                ExchangePopupManager.getInstance().showExchangePopup(getActivity(), bean, rlayout, GarvafenCMFragment.this);

                                //埋点
                                String[] att = BuryingPointManager.Companion.getInstance().createAttributeArray();
                                // Same attributes as the learning branch, but recorded under a
                                // different event code.
                                att[0] = bean.getGoods_name();
                                att[3] = "个性头像";
                                att[6] = bean.getSell_gold() + "贝乐币";
                                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0","E10280", att, 0, 0);
                            }
                        }
                    }
                }
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error page shows the loading state and reloads from page 0.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageIndex = 0;
                loadData();
            }
        });

        // 2: 加载中
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first load happens only after all listeners are attached, and the page shows the
        // loading state until requestPage answers.
        loadData();
    }

    private void initState() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built only once. A later onCreateView returns the cached view without
        // binding again, registering the receiver again or reloading.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).statusBarColor(getResources().getColor(R.color.white)).init();
            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();
            // When there are no arguments, mode stays 0 and the record flag stays false, so the
            // learning store list is shown with the explain views left as the layout defines them.
            if (bundle != null) {
                mode = bundle.getInt("BUNDLE_KEY_GARVAFEN_CM", 0);

                isExchangeRecord = bundle.getBoolean("isExChangeRecord", false);
                //只有兑换记录并且是益智学习时显示标题
                if (isExchangeRecord && mode == 0) {
                    exchangeRecordExplainLine.setVisibility(View.VISIBLE);
                    exchangeRecordExplainTv.setVisibility(View.VISIBLE);
                } else {
                    exchangeRecordExplainLine.setVisibility(View.GONE);
                    exchangeRecordExplainTv.setVisibility(View.GONE);
                }
            }

            // Must follow the argument reads above, because the adapter and the click handling
            // depend on mode and the record flag.
            getTabTitle();

            getLifecycle().addObserver(mErrorLayout);
            initState();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GARVAFEN_UPDATE_USER_HEAD_LIST");
            //广播只能接受自己应用程序发送的广播
            getActivity().registerReceiver(avatarReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);

            StatusBarUtils.setStatusBarMode(getActivity(), true, Color.LTGRAY, true);
        }
        // A reused view may still be attached to the previous container, and Android refuses to
        // add a view that already has a parent, so the view is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 加载数据，无网络时显示错误页
     */
    private void loadData() {
        // Without a network connection this shows the error page and ends the refresh spinner; a
        // load-more footer is not ended here.
        if (NetworkUtils.isNetworkAvailable()) {
            requestPage();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * Requests one page for the current mode and record flag. The response goes into dataList, the
     * empty page or the error page, and refresh is re-enabled on every path, for the non-empty
     * case only after the delayed publish.
     */
    private void requestPage() {
        if (mRecyclerView != null) {
            // Refresh is blocked for the whole request, so a pull cannot reset pageIndex while
            // this page is in flight.
            mRecyclerView.setIsEnableRefresh(false);
        }

        // Offset and limit are sent as strings; for example, pageIndex 2 requests offset "40" with
        // limit "20".
        int lastIndex = pageIndex * 20;
        ServerApi.shopList(getActivity(), isExchangeRecord, mode, lastIndex + "", "20", new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.log("贝乐币商城益智学习/个性头像的数据 onError ========= ", e.getMessage());
                // 1: 错误
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                mRecyclerView.refreshComplete();
                // A load-more can also start from page 0, so the footer is always ended.
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("贝乐币商城益智学习/个性头像的数据 response ==== ", response);
                // Both the refresh and load-more indicators end as soon as any response arrives,
                // before the result code is checked.
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }

                // Only code 0 reads the list. Any other code, or a result that fails to parse,
                // falls through to the error branches below.
                CodeMessageBean codeMessageBean = JsonParser.parseResultCode(response);
                if (codeMessageBean != null && codeMessageBean.getCode() == 0) {
                    totalCount = JsonParser.parseCount(response);

                    List<GarvafenCMListBean> list = new ArrayList<>();
                    // Record mode parses orders and the store parses goods, but both produce the
                    // same bean type for the adapter.
                    if (isExchangeRecord) {
                        //兑换记录
                        list = JsonParser.parseGarvafenCMOrders(response);
                    } else {
                        list = JsonParser.parseGarvafenCMGoodsList(response);
                    }

                    // Page 0 replaces the list and later pages append. Because dataList is checked
                    // rather than the new page, an empty later page still takes the delayed path
                    // below and advances pageIndex.
                    if (pageIndex == 0) {
                        dataList.clear();
                    }
                    dataList.addAll(list);

                    if (dataList != null) {
                        if (dataList.size() > 0) {
                            // The adapter update and pageIndex++ run 500 ms later on the main
                            // thread. Refresh stays disabled and a load-more only ends its footer
                            // until then, so a new request cannot start with a stale pageIndex.
                            pagePending = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    pagePending = false;
                                    // The adapter receives the whole accumulated list, not just
                                    // the new page.
                                    adapter.setData(dataList);
                                    adapter.notifyDataSetChanged();
                                    // 4: 隐藏
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    pageIndex++;
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            }, 500);
                        } else {
                            // 3: 无数据
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            if (mRecyclerView != null) {
                                mRecyclerView.setIsEnableRefresh(true);
                            }

                            //兑换记录空页面
                            if (isExchangeRecord) {
                                // In record mode the plain no-data text is replaced by a message
                                // with a link back to the store.
                                showExchangeEmptyState();
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } else if (codeMessageBean != null && ServerApi.handleErrorCode(getActivity(), codeMessageBean.getCode(), codeMessageBean.getMessage(), response)) {
                    // handleErrorCode receives the code, message and raw response; when it returns
                    // true, only the error page is shown here.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                } else if (codeMessageBean != null && !StringUtils2.isEmpty(codeMessageBean.getMessage())) {
                    // Otherwise a non-empty server message is shown as a toast before the error
                    // page.
                    CommonBaseApplication.showToast(codeMessageBean.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                } else {
                    // Remaining cases: the parse returned null, or the message was empty. Either
                    // way only the error page is shown.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }
            }
        });
    }

    //兑换记录空页面
    private void showExchangeEmptyState() {
        // Builds gray text around one clickable blue word and installs it as the message of the
        // empty page. Tapping the word finishes the host activity and records the tap with a label
        // that depends on mode.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        SpannableString span = new SpannableString("亲，您还没有兑换记录哦～");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(span);
        // The \r\n starts the second sentence on a new line.
        SpannableString span2 = new SpannableString("\r\n赶紧去");
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(span2);
        SpannableString span3 = new SpannableString("兑换");
        span3.setSpan(new ClickableNameSpan(Color.parseColor("#00A5FF")) {
            @Override
            public void onClick(View view) {
                getActivity().finish();

                //埋点
                ServerApi.saveUploadTokens("0", "0",
                        "兑换(" + (mode == 0 ? "益智学习空页面" : "个性头像空页面") + ")");
            }
        }, 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(span3);
        SpannableString span4 = new SpannableString("吧");
        span4.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, span4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(span4);
        mErrorLayout.setErrorMessage(spanBuilder);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is stopped and released before its static reference is cleared, so
        // playback ends with this fragment.
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();

        // Matches the single registerReceiver call made when the view was first created.
        getActivity().unregisterReceiver(avatarReceiver);

        AudioPlayer.instance = null;

        if (mRecyclerView != null) {
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onAction(Object... arg) {
        // Reached only through the use listener set in getTabTitle. The first argument must be the
        // bean to use; other types and any further arguments are ignored.
        if (arg != null && arg.length > 0) {
            //使用头像
            Object object = arg[0];
            if (object instanceof GarvafenCMListBean) {
                useAvatar((GarvafenCMListBean) object);
            }
        }
    }

    /**
     * 使用头像
     */
    private void useAvatar(final GarvafenCMListBean avatarBean) {
        // Marks the inherited wait dialog as showing before it is shown. The dialog is hidden
        // again on every response path and on a network error.
        waitDialogShowing = true;
        showWaitDialog("更换头像中,请稍后...");
        // The request is identified by the method entry together with the goods id as a string.
        Map<String, String> map = new HashMap<>();
        map.put("method", "shopAvatar_useAvatar");
        map.put("goods_id", "" + avatarBean.getGoods_id());
        ServerApi.sendRequest(map, "虚拟头像替换", new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.log("更换头像 onError =====  ", e.getMessage());
                CommonBaseApplication.showToast("更换头像失败，请重试~");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("更换头像 response ===== ", response);
                // The dialog is closed before parsing, so it is hidden whatever the outcome.
                hideWaitDialog();
                try {
                    CodeMessageBean bean = JsonParser.parseResultCode(response);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            //更换成功弹窗
                            PortraitPopup.getInstance().show(getActivity(), avatarBean, rlayout);

                            // After 100 ms the list refreshes. Only when the cover image is
                            // non-empty is the stored user's avatar replaced, the class list and
                            // avatar list broadcasts sent, and an existing BLMeFragment reloaded.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setRefreshing(true);
                                    }

                                    if (!StringUtils2.isEmpty(avatarBean.getCover_image())) {
                                        //更新本地用户头像
                                        User user = AppContext.getInstance().getLoginUser();
                                        user.setAvatar(avatarBean.getCover_image()); //更换头像
                                        AppContext.getInstance().saveUser(user);

                                        //授课列表 下拉刷新
                                        Intent intent = new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                                        getActivity().sendBroadcast(intent);

                                        //更新个性头像的使用状态
                                        Intent avatarIntent = new Intent("GARVAFEN_UPDATE_USER_HEAD_LIST");
                                        // With isBuy false, a receiver like the one in this
                                        // fragment only re-marks is_use and does not start a
                                        // second refresh.
                                        avatarIntent.putExtra("isBuy", false);
                                        avatarIntent.putExtra("goods_id", avatarBean.getGoods_id());
                                        getActivity().sendBroadcast(avatarIntent);

                                        //当前页面已有实例，通知刷新
                                        if (BLMeFragment.instance != null) {
                                            BLMeFragment.instance.getTabTitle();
                                        }
                                    }
                                }
                            }, 100);
                        } else {
                            // When handleErrorCode returns true, a generic retry toast is shown;
                            // otherwise the server's own message is shown.
                            if (ServerApi.handleErrorCode(getActivity(), bean.getCode(), bean.getMessage(), response)) {
                                CommonBaseApplication.showToast("更换头像失败，请重试~");
                            } else {
                                CommonBaseApplication.showToast(bean.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("更换头像失败，请重试~");
                    }
                } catch (JsonSyntaxException e) {
                    // JSON the parser cannot read is reported with the same retry toast.
                    CommonBaseApplication.showToast("更换头像失败，请重试~");
                }
            }
        });
    }

    /**
     * 更新本地个性头像的使用状态
     */
    private void updateUseState(boolean isBuy, int goodsId) {
        // Every loaded bean has is_use reset to 2, and beans whose goods_id matches get 1, plus
        // is_buy 1 for a purchase. With no match all beans end at 2; with several matches all of
        // them are marked.
        for (int i = 0; i < dataList.size(); i++) {
            GarvafenCMListBean bean = dataList.get(i);
            bean.setIs_use(2);
            if (bean.getGoods_id() == goodsId) {
                bean.setIs_use(1);//已使用

                if (isBuy) {
                    bean.setIs_buy(1);//已购买
                }
            }
        }
        // The beans are changed in place, and the adapter is only notified rather than given a new
        // list.
        adapter.notifyDataSetChanged();
    }

    //兑换个性头像
    private void exchangeAvatar(final GarvafenCMListBean avatarBean) {
        // Buys the avatar through the shopAvatar_buy method. Response handling mirrors useAvatar,
        // except that on success the delayed step also deducts the price from the stored balance
        // and updates the host's balance text.
        waitDialogShowing = true;
        showWaitDialog("兑换中，请稍后...");
        Map<String, String> map2 = new HashMap<>();
        map2.put("method", "shopAvatar_buy");
        map2.put("goods_id", "" + avatarBean.getGoods_id());
        ServerApi.sendRequest(map2, "商品兑换", new ResponseCallback2() {
            @Override
            public void onError(Call httpCall, Exception e) {
                LogUtils.log("虚拟头像兑换 onError =====  ", e.getMessage());
                CommonBaseApplication.showToast("兑换失败，请重试~");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("虚拟头像兑换 response ===== ", response);
                hideWaitDialog();
                try {
                    CodeMessageBean bean = JsonParser.parseResultCode(response);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            //兑换成功弹窗
                            PortraitPopup.getInstance().show(getActivity(), avatarBean, rlayout);

                            //重新刷新数据
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                public void run() {
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setRefreshing(true);
                                    }

                                    if (!StringUtils2.isEmpty(avatarBean.getCover_image())) {
                                        //更新本地用户金币和头像
                                        User user = AppContext.getInstance().getLoginUser();
                                        user.setAvatar(avatarBean.getCover_image()); //更换头像
                                        String gold = user.getGold();
                                        // An empty or non-numeric stored balance counts as 0. For
                                        // a balance of "120" and a price of 30, the saved gold
                                        // becomes "90".
                                        int lastGold = (!StringUtils2.isEmpty(gold) && StringUtils2.isNumeric(gold)) ? Integer.parseInt(gold) : 0;
                                        lastGold = lastGold - avatarBean.getSell_gold();
                                        user.setGold(lastGold + "");
                                        AppContext.getInstance().saveUser(user);

                                        // Casts the host to GarvafenCMActivity, so this success path
                                        // only works when the fragment is hosted there.
                                        if (((GarvafenCMActivity) getActivity()).goldNumTv != null) {
                                            ((GarvafenCMActivity) getActivity()).goldNumTv.setText(AppContext.getInstance().getLoginUser().getGold());
                                        }

                                        //授课列表 下拉刷新
                                        Intent intent = new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                                        getActivity().sendBroadcast(intent);

                                        //当前页面已有实例，通知刷新
                                        if (BLMeFragment.instance != null) {
                                            BLMeFragment.instance.getTabTitle();
                                        }
                                    }
                                }
                            }, 100);
                        } else {
                            // Same split as in useAvatar: a generic toast when handleErrorCode
                            // returns true, otherwise the server message.
                            if (ServerApi.handleErrorCode(getActivity(), bean.getCode(), bean.getMessage(), response)) {
                                CommonBaseApplication.showToast("兑换失败，请重试~");
                            } else {
                                CommonBaseApplication.showToast(bean.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("兑换失败，请重试~");
                    }
                } catch (JsonSyntaxException e) {
                    CommonBaseApplication.showToast("兑换失败，请重试~");
                }
            }
        });
    }
}
