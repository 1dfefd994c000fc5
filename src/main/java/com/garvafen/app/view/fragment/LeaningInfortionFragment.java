/*
 * Shows a pull-to-refresh list of information entries for the level id given in the arguments,
 * under a header image sized to the screen. A refresh requests the list when online; on reply it
 * hides the error layout and hands the rows to the adapter. A scroll listener keeps flags from
 * each scroll step and, when scrolling stops, smoothly moves the list to the top or to the end. An
 * up-arrow indicator appears when scrolling upward with row 3 first. Views are unbound in
 * onDestroyView, and replies that arrive afterwards return early.
 */
package com.garvafen.app.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ApiClient;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.InfortionBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.app.view.adapter.InfortionListAdapter;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.widget.ScrollSpeedLinearLayoutManger;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningInfortionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static handle set on every onCreateView and cleared nowhere in this class.
     */
    public static LeaningInfortionFragment instance;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.rlayout)
    RelativeLayout rlayout;
    @Bind(R.id.scrollIndicatorUp_imv)
    ImageView scrollIndicatorUpImv;
    /**
     * Read from the "leveId" argument and passed to the adapter and to every list request; it
     * stays null when no arguments were given.
     */
    private String levelId;
    InfortionListAdapter infortionAdapter;
    InfortionBean infortionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notitle_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the home fragment, the view is inflated and bound again on every call, which
        // pairs with the unbind in onDestroyView.
        View view = inflater.inflate(getLayoutId(), container, false);
        instance = this;
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            levelId = args.getString("leveId");
        }
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        initToolbarViews();
        scrollIndicatorUpImv.setOnClickListener(this);
        infortionAdapter = new InfortionListAdapter(getActivity(), levelId);
        // The header goes to the adapter itself, not to XRecyclerView.
        infortionAdapter.setHeaderView(createHeaderView());
        ScrollSpeedLinearLayoutManger scrollManager = new ScrollSpeedLinearLayoutManger(getActivity());
        scrollManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(scrollManager);
        mRecyclerView.setPullRefreshBColor("#9ae0ff");
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(infortionAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // This is set after the loading listener is attached. Nothing else in initView calls
        // loadData, so the first request depends on this refresh state reaching onRefresh.
        mRecyclerView.setRefreshing(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int mSunmYMove = 0;
            boolean moveToScrollTop = false;
            boolean moveToScrollBottom = true;
            boolean moveToBottom = false;
            boolean moveToTop = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // On idle, the top branch wins: moveToScrollTop or moveToBottom fires the
                    // indicator's click handler, which scrolls to position 0. Otherwise
                    // moveToScrollBottom or moveToTop scrolls to the adapter's item count, which
                    // is the end. Because moveToScrollBottom starts true, the first stop after an
                    // ordinary scroll goes to the end.
                    if (moveToScrollTop || moveToBottom) {
                        scrollIndicatorUpImv.callOnClick();
                        moveToScrollTop = false;
                        moveToBottom = false;
                        mSunmYMove = 0;
                    } else if (moveToScrollBottom || moveToTop) {
                        mRecyclerView.smoothScrollToPosition(infortionAdapter.getItemCount());
                        moveToScrollBottom = false;
                        moveToTop = false;
                        mSunmYMove = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstItemView = recyclerView.getChildAt(0);
                int firstPosition = recyclerView.getChildLayoutPosition(firstItemView);
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                LogUtils.log("HomeListAdapter", "firstPosition：" + firstPosition);
                LogUtils.log("HomeListAdapter", "dy：" + dy);
                // When row 3 is first, the listener arms the scroll-to-top branch and disarms
                // scroll-to-end; scrolling upward there also shows the up indicator.
                if (firstPosition == 3) {
                    moveToScrollTop = true;
                    moveToScrollBottom = false;
                    if (dy < 0) {
                        scrollIndicatorUpImv.setVisibility(View.VISIBLE);
                        moveToScrollBottom = false;
                        moveToTop = true;
                    }
                } else {
                    // The last visible position is the first position plus the attached child
                    // count. For example, first position 5 with 4 children against 9 items means
                    // the end is reached, which re-arms scroll-to-end and hides the indicator.
                    int lastItem = firstPosition + recyclerView.getChildCount();
                    if (lastItem == itemCount) {
                        moveToScrollTop = false;
                        moveToBottom = false;
                        moveToScrollBottom = true;
                        scrollIndicatorUpImv.setVisibility(View.GONE);
                        mSunmYMove = 0;
                        moveToTop = false;
                    }
                }
                // Scrolling upward while row 0 is first hides the indicator again.
                if (dy < 0 && firstPosition == 0) {
                    scrollIndicatorUpImv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initToolbarViews() {
        TextView[] textViews = new TextView[]{};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(getActivity()).applyFont(textViews[i]);
        }
    }

    private View createHeaderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.infortion_header_item,
                null, true);
        int width = AppContext.screenWidth;
        // The header keeps a 748:346 ratio with integer math; for example, a 1080-pixel screen
        // gives 1080 * 346 / 748 = 499 pixels.
        int bannerHeight = (int) ((AppContext.screenWidth * 346) / 748);
        RelativeLayout galleryLayout = (RelativeLayout) header.findViewById(R.id.frame_layout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                bannerHeight);
        galleryLayout.setLayoutParams(lp);
        return header;
    }

    final void loadData() {
        // Offline, it shows the network error layout and makes no request.
        if (NetworkUtils.isNetworkConnected()) {
            requestInfortionList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void requestInfortionList() {
        ApiClient.getInfortionList(levelId, new HttpCallBack() {
            @Override
            public void loadSuccess(Object obj) {
                // Returns early if the views were unbound in onDestroyView before the reply
                // arrived.
                if (mErrorLayout == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                // Success hides the error layout and hands the rows (a List) to the adapter.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // The adapter gets the row count before the rows themselves.
                infortionAdapter.setLastPosition(((java.util.List<?>) obj).size());
                infortionAdapter.setData((java.util.List<InfortionBean.DataBean.ListBean>) obj);
            }

            @Override
            public void loadFailed() {
                if (mErrorLayout == null) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated binder; the callbacks' null checks depend
        // on this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scrollIndicatorUp_imv:
                // The scroll listener also reaches this through callOnClick, so a manual tap and
                // the automatic snap share the same scroll to the top.
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
