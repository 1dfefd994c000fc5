/*
 * Shows a paged two-column grid of avatar goods in one of two modes taken from the fragment
 * arguments: type 0 lists goods to exchange, and any other type lists items already exchanged.
 * onCreateView builds everything once, and getTabTitle sets up the list and sends the first
 * request. Refresh, load-more and the error layout's retry all go through loadDataIfOnline to
 * loadData, which fetches 20 items per page into beanList. Item taps and adapter actions either
 * open an exchange popup, which gets this fragment as its callback so that OnBackResult(Object)
 * runs exchangeAvatar, or call useAvatar. Either success saves the user and sends a broadcast that
 * updateReceiver applies to beanList.
 */
package com.garvafen.app.view.blfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.adapter2.ExchangeCoinAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.homework.span.ClickableNameSpan;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.ExchangePopupManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.PortraitPopup;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.AudioPlayer;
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

public class BLHeadCMFragment extends BaseFragment  implements View.OnClickListener,BackResultCallback, ActionCallback {
    /**
     * Cached inflated layout; because it is kept across onCreateView calls, binding, argument
     * parsing, receiver registration and the first load happen only once per fragment instance,
     * and the same view is reattached each time.
     */
    private View rootView;
    //列表类别 0是全部头像，1是已兑换头像
    private int headCmType = 0;
    //true 时加载已兑换头像列表
    private boolean isAvatarMode = false;

    /**
     * Overlay that switches between the loading, network error, no-data and hidden states; it
     * observes the fragment lifecycle from onCreateView on, and a tap on it retries from the first
     * page.
     */
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Created in getTabTitle with the current mode; loadData hands it beanList through setData,
     * and refreshItemStates edits beans in beanList and then calls notifyDataSetChanged on it.
     */
    public ExchangeCoinAdapter adapter;
    /**
     * Zero-based number of the next page to request; loadData asks from offset pageIndex * 20, so
     * pageIndex 2 sends start "40". Refresh and retry reset it to 0, and it only grows after a
     * non-empty page has been shown.
     */
    private int pageIndex = 0;
    private boolean pagePending = false;
    /**
     * Item count the server reported for the current mode; onLoadMore stops requesting once
     * beanList holds at least this many, so 40 loaded items with totalCount 40 end paging.
     */
    private int totalCount = 0;
    /**
     * Every item loaded so far across pages; a page-0 response clears it and later pages append,
     * and item clicks index into it by position.
     */
    private List<GarvafenCMListBean> beanList = new ArrayList();
    private boolean isPaused;

    @Bind(R.id.exchange_record_explain_line)
    View exchangeRecordExplainLine;
    @Bind(R.id.exchange_record_explain_tv)
    TextView exchangeRecordExplainTv;

    /**
     * Root container; it gets a white background and serves as the anchor view for the exchange
     * and portrait popups.
     */
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Later calls skip the whole block and return the cached rootView, so a new container never
     * triggers a second bind, receiver registration or load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(this.getLayoutId(), container, false);
            StatusBarUtils.with(getActivity()).setColor(getResources().getColor(R.color.white)).apply();
            ButterKnife.bind(this, this.rootView);

            // With no arguments headCmType stays 0, so the fragment shows goods mode and the
            // explain views keep whatever visibility the layout gives them.
            Bundle data = getArguments();
            if (data!=null){
                headCmType = data.getInt("BUNDLE_KEY_HEAD_CM", 0);
                // Only 0 selects goods mode; any other value turns on isAvatarMode, while
                // onAction, the item click and updateReceiver compare headCmType against 0 or 1
                // directly.
                if (headCmType==0){
                    isAvatarMode = false;
                }else {
                    isAvatarMode = true;
                }

                exchangeRecordExplainLine.setVisibility(View.GONE);
                exchangeRecordExplainTv.setVisibility(View.GONE);
            }
            // Must run after ButterKnife.bind and after the mode fields are set, because it builds
            // the adapter from isAvatarMode and headCmType and uses the bound views.
            getTabTitle();
            this.getLifecycle().addObserver(this.mErrorLayout);
            initDefaults();
            //注册广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("GARVAFEN_UPDATE_USER_HEAD_LIST");
            // Registered on the activity with a broadcast permission, so only senders that hold it
            // reach updateReceiver; onDestroy unregisters it from the same activity.
            getActivity().registerReceiver(this.updateReceiver, filter, "com.garvafen.receiver.receivebroadcast", null);


            StatusBarUtils.setStatusBarMode(getActivity(), true, Color.LTGRAY, true);


        }

        // A cached view can still be attached to the container of an earlier onCreateView;
        // detaching it lets the framework add it again instead of failing because the child
        // already has a parent.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        return this.rootView;
    }

    private void initDefaults() {

    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Stops and releases the shared AudioPlayer and clears its static instance, removes the
     * receiver registered in onCreateView, and destroys the recycler view if it was bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().stop();
        AudioPlayer.getInstance().release();
        getActivity().unregisterReceiver(this.updateReceiver);
        AudioPlayer.instance = null;
        if (mRecyclerView!=null){
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }


    /**
     * Public setup entry, called from onCreateView. Each call builds a new adapter and new
     * listeners and sends a request for the current pageIndex, which it does not reset.
     */
    public void getTabTitle() {
        initDefaults();
        rlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));

        // The cast requires the recycler view's parent in the layout to be a RelativeLayout; the
        // horizontal margins are 15 converted with StringUtils2.dip2px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams ) mRecyclerView.getLayoutParams();
        params.leftMargin = StringUtils2.dip2px(getActivity(),15.0F);
        params.rightMargin = StringUtils2.dip2px(getActivity(),15.0F);
        mRecyclerView.setLayoutParams(params);

        adapter = new ExchangeCoinAdapter(getActivity(),this.isAvatarMode,this.headCmType);
        adapter.setOnUseClickListener(this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {

                // The footer is closed without a request while a page is pending, or when beanList
                // is non-empty and holds at least totalCount items. With 20 of 40 loaded a request
                // is sent, and with an empty list one is also sent, since the size check fails.
                if (pagePending || beanList != null && beanList.size() > 0 && beanList.size() >= totalCount) {
                    mRecyclerView.loadMoreComplete();
                } else {
                    if (NetworkUtils.isNetworkConnected()) {
                        loadDataIfOnline();
                    } else {
                        if (beanList != null) {
                            // Offline, the toast appears only when items are already on screen;
                            // the footer is closed either way.
                            if (beanList.size() > 0) {
                                CommonBaseApplication.showToastById(R.string.network_anomalies);
                            }
                        }

                        mRecyclerView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onRefresh() {

                // Restarts at page 0; beanList is cleared only when that page's response arrives,
                // so the old items stay visible until then.
                if (NetworkUtils.isNetworkConnected()) {
                    pageIndex = 0;
                    loadDataIfOnline();
                } else {
                    // With items shown, only a toast appears; with none, the error layout shows
                    // the network error. The header is closed in both cases.
                    if (beanList != null && beanList.size() > 0) {
                        CommonBaseApplication.showToastById(R.string.network_anomalies);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    mRecyclerView.refreshComplete();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps act only on positions inside beanList and only in goods mode (headCmType
                // 0); in the exchanged list an item tap does nothing here.
                if (beanList != null && position < beanList.size()) {
                    GarvafenCMListBean bean = beanList.get(position);
                    if (bean != null && headCmType == 0) {
                            // This fragment is passed to the popup as its callback;
                            // OnBackResult(Object) is the method here that starts exchangeAvatar
                            // with the bean it receives.
                            ExchangePopupManager.getInstance().showExchangePopup(getActivity(),bean,rlayout,BLHeadCMFragment.this);

                        // Tracking record: slot 0 holds the goods name, slot 3 the list label and
                        // slot 6 the price with a coin suffix; other slots keep what
                        // createAttributeArray put there.
                        String[] attributeArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
                        attributeArray[0] = bean.getGoods_name();
                        attributeArray[3] = "全部头像";
                        attributeArray[6] = bean.getSell_gold()+"米果币";
                        BuryingPointManager.Companion.getInstance().recordBuryingData("0","0", "0" , attributeArray,0L,0L);


                    }
                }
            }
        });

        // A tap on the error or empty layout shows loading and reloads from page 0, which replaces
        // beanList when the response arrives.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageIndex = 0;
                loadDataIfOnline();
            }
        });
        // The loading state is shown before the first request; loadData later sets it to hidden,
        // no-data or network error.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        loadDataIfOnline();
    }

    /**
     * When offline, only the refresh header is closed here; onLoadMore checks connectivity itself
     * before calling this, so it closes its own footer.
     */
    private void loadDataIfOnline() {
        if (NetworkUtils.isNetworkConnected()) {
            loadData();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }

    }

    /**
     * Pull-to-refresh is switched off while a request is out. Every branch below turns it back on,
     * and the non-empty success branch does so only inside the 500 ms delayed runnable.
     */
    private void loadData() {
        if (mRecyclerView!=null){
            mRecyclerView.setIsEnableRefresh(false);
        }

        // Offset paging with a fixed size of 20: pageIndex 0 sends start "0", and pageIndex 3
        // sends start "60"; both values travel as strings.
        int start = pageIndex * 20;
        String startStr = "" + start;
        String pageSize = "" + 20;
        // isAvatarMode is passed through so that the server list matches the parser chosen in
        // onResponse.
        ServerApi.shopList(getActivity(), this.isAvatarMode, 1, startStr, pageSize, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("米果币商城益智学习/个性头像的数据 onError ========= ", e.getMessage());
                // Any failure replaces the whole view with the network error layout, even when
                // earlier pages are already loaded.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                // The footer is closed only for pages after the first. pageIndex still points at
                // the failed page, because it advances only after a successful display, so the
                // next load-more asks for it again.
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    if (pageIndex > 0) {
                        mRecyclerView.loadMoreComplete();
                    }
                }

                if (mRecyclerView!=null){
                    mRecyclerView.setIsEnableRefresh(true);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("米果币商城益智学习/个性头像的数据 response ==== ", response);
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    if (pageIndex > 0) {
                        mRecyclerView.loadMoreComplete();
                    }
                }

                // Code 0 is success; a null result and every other code go to the error branches
                // further down.
                CodeMessageBean o = JsonParser.parseResultCode(response);
                if (o != null && o.getCode() == 0) {

                    // Overwritten on every successful page, so the load-more limit follows the
                    // latest count the server reported.
                    totalCount = JsonParser.parseCount(response);

                    List<GarvafenCMListBean> cmListBeans = new ArrayList();

                    // Exchanged-list mode parses orders and goods mode parses goods, matching the
                    // flag sent with the request.
                    if (isAvatarMode) {
                        cmListBeans = JsonParser.parseGarvafenCMOrders(response);
                    } else {
                        cmListBeans = JsonParser.parseGarvafenCMGoodsList(response);
                    }
                    // A page-0 response (first load, refresh or retry) replaces the list, and
                    // later pages append to it. Clearing here rather than when the refresh starts
                    // keeps the old items visible until new data is in hand.
                    if (pageIndex == 0) {
                        beanList.clear();
                    }
                    beanList.addAll(cmListBeans);
                    if (beanList != null) {
                        // The size is that of the whole accumulated list, so the no-data state
                        // appears only when it is empty, for example page 0 with no items;
                        // pageIndex does not advance then.
                        if (beanList.size() > 0) {

                            // The list is only pushed to the adapter after a 500 ms delay. Refresh
                            // stays disabled and a load-more only ends its footer until then, so a
                            // new request cannot start while the old page is still pending.
                            pagePending = true;
                            // Runs on the main looper and reads beanList when it fires, so it
                            // shows whatever the list holds 500 ms after the response.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pagePending = false;

                                    // The whole accumulated list is handed over, not just the page
                                    // that just arrived.
                                    adapter.setData(beanList);
                                    adapter.notifyDataSetChanged();
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    // pageIndex is incremented inside the delayed runnable, not
                                    // when the response arrives; pagePending keeps a load-more
                                    // fired during those 500 ms from asking for the same page again.
                                    pageIndex++;
                                    if (mRecyclerView!=null){
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            },500);


                        } else {
                            // pagePending stays false here, so a later load-more may request the
                            // same page again.
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            if (mRecyclerView!=null){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                            // Only exchanged-list mode replaces the message with the clickable
                            // hint; goods mode keeps the layout's default no-data text.
                            if (isAvatarMode){
                                showExchangeHint();
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView!=null){
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }
                } else {
                    // A null result and every non-zero code end in the network error state with
                    // refresh turned back on; the branches differ only in whether a toast is
                    // shown.
                    if (o == null) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView!=null){
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    } else {
                        // When ServerApi.handleErrorCode returns true no toast is shown here;
                        // otherwise the server message is shown as a toast if it is non-empty.
                        if (ServerApi.handleErrorCode(getActivity(), o.getCode(), o.getMessage(), response)) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            if (mRecyclerView!=null){
                                mRecyclerView.setIsEnableRefresh(true);
                            }
                        } else {
                            if (!StringUtils2.isEmpty(o.getMessage())) {
                                CommonBaseApplication.showToast(o.getMessage());
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView!=null){
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView!=null){
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the empty-state text in four spans: a grey sentence, a grey line that starts with
     * CRLF, a blue clickable word and a grey closing word. The result is set as the error layout's
     * message.
     */
    private void showExchangeHint(){
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        SpannableString spanString = new SpannableString("亲，您还没有兑换记录哦～");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spanString.setSpan(colorSpan, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(spanString);

        SpannableString spanString2 = new SpannableString("\r\n赶紧去");
        ForegroundColorSpan colorSpan2 =  new ForegroundColorSpan(Color.parseColor("#666666"));

        spanString2.setSpan(colorSpan2, 0, spanString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(spanString2);

        SpannableString spanString3 = new SpannableString("兑换");
        // A tap on the link finishes the hosting activity and records a resource-area label whose
        // inner text depends on headCmType.
        ClickableNameSpan nameSpan = new ClickableNameSpan(Color.parseColor("#00A5FF")){
            @Override
            public void onClick(View widget) {
                getActivity().finish();

                String resourceArea = "兑换(";
                if (headCmType==0){
                    resourceArea += "益智学习空页面";
                }else {
                    resourceArea += "个性头像空页面";
                }
                resourceArea += ")";

                ServerApi.saveUploadTokens("0", "0", resourceArea);


            }
        };
        spanString3.setSpan(nameSpan, 0, spanString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(spanString3);

        SpannableString spanString4 = new SpannableString("吧");
        ForegroundColorSpan colorSpan4 =  new ForegroundColorSpan(Color.parseColor("#666666"));

        spanString4.setSpan(colorSpan4, 0, spanString4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.append(spanString4);

        mErrorLayout.setErrorMessage(spannable);
    }

    @Override
    public void OnBackResult(Object o, Object o2, Object o3, Object o4) {

    }

    /**
     * Receives the popup's result; a non-null value is cast to GarvafenCMListBean, so any other
     * type throws ClassCastException, and the bean is then exchanged.
     */
    @Override
    public void OnBackResult(Object o) {
        if (o!=null){
            GarvafenCMListBean  bean = (GarvafenCMListBean)o;
            //通用接口兑换
            if (bean!=null){
                exchangeAvatar(bean);
            }


        }

    }

    /**
     * Handles the adapter's action for an item. In exchanged-list mode, or for goods already
     * bought (is_buy 1), it uses the avatar; otherwise it opens the exchange popup. Calls whose
     * first argument is not a bean are ignored.
     */
    @Override
    public void onAction(Object... objects) {
        if (null != objects && objects.length > 0) {
            if (objects[0] instanceof GarvafenCMListBean){
                GarvafenCMListBean bean = (GarvafenCMListBean)objects[0];
                // Tracking record: slot 0 holds the action word set below, slot 3 the list label,
                // slot 6 the price with a coin suffix and slot 9 the goods name.
                String [] attributes = BuryingPointManager.Companion.getInstance().createAttributeArray();
                if (headCmType == 1 ){
                    useAvatar(bean);
                    attributes[0] = "使用";
                }else {
                    if (bean.getIs_buy()==1){
                        useAvatar(bean);
                        attributes[0] = "使用";
                    }else {
                        ExchangePopupManager.getInstance().showExchangePopup(getActivity(),bean,rlayout,BLHeadCMFragment.this);
                        attributes[0] = "兑换";
                    }
                }
                // Any non-zero headCmType gets the exchanged-list label here.
                attributes[3] = headCmType==0?"全部头像":"已兑换头像";
                attributes[6] = bean.getSell_gold()+"米果币";
                attributes[9] = bean.getGoods_name();
                BuryingPointManager.Companion.getInstance().recordBuryingData("0","0", "0", attributes ,0L,0L);



            }
        }
    }

    /**
     * Handles the head-list broadcast sent after an exchange (isBuy true) or a use (isBuy false).
     * It marks the named goods as in use in beanList, and after an exchange the exchanged-list
     * instance also reloads.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is only "GARVAFEN_UPDATE_USER_HEAD_LIST", which the filter in onCreateView
            // already guarantees. The same broadcast is sent by this fragment after an exchange or
            // a use.
            if (action.equals("GARVAFEN_UPDATE_USER_HEAD_LIST")) {
                boolean isBuy = intent.getBooleanExtra("isBuy",false);
                // A missing goods_id defaults to 0; then only a bean with id 0 would match, and
                // every other bean is marked not in use.
                int goods_id = intent.getIntExtra("goods_id",0);
                refreshItemStates(isBuy,goods_id);

                if (isBuy){
                    //如果兑换成功则刷新已兑换头像列表数据
                    if (headCmType==1 ){
                        XRecyclerView xRecyclerView = mRecyclerView;
                        if (xRecyclerView!=null){
                            // setRefreshing(true) shows the refresh header and, in XRecyclerView,
                            // invokes the listener's onRefresh, so the list reloads from page 0.
                            xRecyclerView.setRefreshing(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * 兑换头像
     *
     * @param bean 数据项
     */
    private void exchangeAvatar(GarvafenCMListBean bean) {
        // Sets the inherited waitDialogShowing flag and shows the wait dialog; both callbacks call
        // hideWaitDialog.
        waitDialogShowing = true;
        showWaitDialog("兑换中，请稍后...");
        Map map = new HashMap();
        map.put("method", "shopAvatar_buy");
        // goods_id is sent as a decimal string, so id 42 becomes "42".
        map.put("goods_id", ""+bean.getGoods_id());
        ServerApi.sendRequest(map, (Object) "商品兑换", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("虚拟头像兑换 onError =====  ",e.getMessage());
                CommonBaseApplication.showToast("兑换失败，请重试~");
                hideWaitDialog();

            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("虚拟头像兑换 response ===== ",response);
                hideWaitDialog();

                CodeMessageBean o = null;
                try {
                    o = JsonParser.parseResultCode(response);
                    if (o != null) {
                        if (o.getCode() == 0) {
                            //兑换成功，弹框提示
                            PortraitPopup.getInstance().show(getActivity(), bean, rlayout);

                            // Runs 100 ms after the success popup. If the bean has no cover image,
                            // nothing here happens: no avatar or balance change and no broadcasts.
                            // The balance is the saved gold, or 0 when it is empty or non-numeric,
                            // minus the price. Gold "500" with sell_gold 120 stores "380", and
                            // gold "" with price 120 stores "-120".
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //兑换成功后 保存在用户信息中
                                    if (!StringUtils2.isEmpty(bean.getCover_image())) {
                                        User user = AppContext.getInstance().getLoginUser();
                                        user.setAvatar(bean.getCover_image());
                                        String gold = user.getGold();
                                        int golds = 0;
                                        if (!StringUtils2.isEmpty(gold) && StringUtils2.isNumber(gold)) {
                                            golds = Integer.parseInt(gold);
                                        }
                                        golds = golds - bean.getSell_gold();
                                        user.setGold(golds + "");
                                        AppContext.getInstance().saveUser(user);

                                        // The first broadcast carries no extras. The second gives
                                        // updateReceiver in any registered instance of this
                                        // fragment the goods id with isBuy true, which also sets
                                        // is_buy and reloads the exchanged list.
                                        Intent intent = new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                                        getActivity().sendBroadcast(intent);

                                        Intent intent2 = new Intent("GARVAFEN_UPDATE_USER_HEAD_LIST");
                                        intent2.putExtra("isBuy",true);
                                        intent2.putExtra("goods_id",bean.getGoods_id());
                                        getActivity().sendBroadcast(intent2);

                                        // Also calls getTabTitle on BLMeFragment's static instance
                                        // when it is set.
                                        if (BLMeFragment.instance!=null){
                                            BLMeFragment.instance.getTabTitle();
                                        }
                                    }
                                }
                            },100);

                        } else {
                            // When handleErrorCode returns true a generic failure toast is shown;
                            // otherwise the server's own message is shown.
                            if (ServerApi.handleErrorCode(getActivity(), o.getCode(), o.getMessage(), response)) {
                                CommonBaseApplication.showToast("兑换失败，请重试~");
                            } else {
                                CommonBaseApplication.showToast(o.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("兑换失败，请重试~");
                    }

                } catch (JsonSyntaxException e) {
                    // Only JSON syntax errors thrown while parsing are caught here; they produce
                    // the same failure toast.
                    CommonBaseApplication.showToast("兑换失败，请重试~");
                }
            }
        });
    }

    /**
     * 头像 使用 接口
     *
     * @param bean 数据项
     */
    private void useAvatar(GarvafenCMListBean bean) {
//使用虚拟头像接口
        waitDialogShowing = true;
        // Same flow as exchangeAvatar, but for an avatar the user already owns: no balance is
        // deducted, and the broadcast carries isBuy false.
        showWaitDialog("更换头像中,请稍后...");
        Map map = new HashMap();
        map.put("method", "shopAvatar_useAvatar");
        map.put("goods_id", ""+bean.getGoods_id());
        ServerApi.sendRequest(map, (Object) "虚拟头像替换", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("更换头像 onError =====  ",e.getMessage());
                CommonBaseApplication.showToast("更换头像失败，请重试~");
                hideWaitDialog();

            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("更换头像 response ===== ",response);
                hideWaitDialog();

                CodeMessageBean o = null;
                try {
                    o = JsonParser.parseResultCode(response);
                    if (o != null) {
                        if (o.getCode() == 0) {
                            //替换成功，弹框提示
                            PortraitPopup.getInstance().show(getActivity(), bean, rlayout);

                            //更换成功后 保存在用户信息中
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // As in exchangeAvatar, nothing is saved or broadcast when the
                                    // bean's cover image is empty.
                                    if (!StringUtils2.isEmpty(bean.getCover_image())) {
                                        User user = AppContext.getInstance().getLoginUser();
                                        user.setAvatar(bean.getCover_image());
                                        AppContext.getInstance().saveUser(user);

                                        Intent intent = new Intent("GARVAFEN_CLASS_ASSIGNMENT_REFRESH");
                                        getActivity().sendBroadcast(intent);

                                        Intent intent2 = new Intent("GARVAFEN_UPDATE_USER_HEAD_LIST");
                                        // With isBuy false, receivers only move the in-use mark;
                                        // they neither set is_buy nor reload the exchanged list.
                                        intent2.putExtra("isBuy",false);
                                        intent2.putExtra("goods_id",bean.getGoods_id());
                                        getActivity().sendBroadcast(intent2);

                                        if (BLMeFragment.instance!=null){
                                            BLMeFragment.instance.getTabTitle();
                                        }
                                    }
                                }
                            },100);

                        } else {
                            if (ServerApi.handleErrorCode(getActivity(), o.getCode(), o.getMessage(), response)) {
                                CommonBaseApplication.showToast("更换头像失败，请重试~");
                            } else {
                                CommonBaseApplication.showToast(o.getMessage());
                            }
                        }
                    } else {
                        CommonBaseApplication.showToast("更换头像失败，请重试~");
                    }

                } catch (JsonSyntaxException e) {
                    CommonBaseApplication.showToast("更换头像失败，请重试~");
                }
            }
        });
    }

    /**
     * Rewrites the in-use state of every loaded bean: each gets is_use 2, and any bean whose
     * goods_id matches gets 1, plus is_buy 1 when isBuy is true. For ids [5, 7, 9] and goods_id 7
     * the result is is_use [2, 1, 2]; duplicate ids are all marked.
     */
    private void refreshItemStates(boolean isBuy,int goods_id){
        for (int i=0;i<beanList.size();i++){
            GarvafenCMListBean bean = beanList.get(i);
            bean.setIs_use(2);
            if (bean.getGoods_id()==goods_id){
                bean.setIs_use(1);
                if (isBuy){
                    bean.setIs_buy(1);
                }
            }

        }

        // Redraws every item, including when no bean matched the id.
        adapter.notifyDataSetChanged();
    }
}
