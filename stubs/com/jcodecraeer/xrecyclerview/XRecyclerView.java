// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, the app's modified fork; not served):
// an androidx RecyclerView with a pull-to-refresh header (the app's ArrowRefreshHeader_old), extra
// header views and a load-more footer built in code. Only the members the app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** Pull distance is divided by this before it moves the header. */
    private static final float DRAG_RATE = 3;
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    /** Header views shown above the items, below the refresh header; callers may clear it. */
    public ArrayList<View> mHeaderViews = new ArrayList<>();

    private ArrowRefreshHeader_old mRefreshHeader;
    private LinearLayout mFootView;
    private TextView mFootText;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /** True while a load-more runs; callers may clear it. */
    public boolean isLoadingData = false;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader_old(context);
        mRefreshHeader.setPullRefreshEnabled(pullRefreshEnabled);

        mFootView = new LinearLayout(context);
        mFootView.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mFootView.setPadding(0, pad, 0, pad);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mFootView.addView(progress, new LinearLayout.LayoutParams(size, size));
        mFootText = new TextView(context);
        mFootText.setText("正在加载...");
        mFootText.setTextColor(Color.GRAY);
        mFootText.setPadding(pad, 0, 0, 0);
        mFootView.addView(mFootText);
        mFootView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        mRefreshHeader.setPullRefreshEnabled(enabled);
    }

    public boolean getPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public boolean getLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /** Lets the refresh header follow the finger or not (the fork's switch beside pullRefreshEnabled). */
    public void setIsEnableRefresh(boolean isEnable) {
        mRefreshHeader.setIsEnableRefresh(isEnable);
    }

    /** Typeface of the load-more footer text. */
    public void setTextTypeface(Typeface typeface) {
        mFootText.setTypeface(typeface);
    }

    /** Background colour drawn behind the refresh animation. */
    public void setCustomBackgroundColor(int color) {
        mRefreshHeader.setCustomBackgroundColor(color);
    }

    /** Background colour of the refresh header itself, as "#RRGGBB". */
    public void setPullRefreshBColor(String color) {
        mRefreshHeader.setBackgroundColor(Color.parseColor(color));
    }

    /** Opens the header and calls onRefresh, as if the user had pulled. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(2);
            mRefreshHeader.setVisiableHeight(mRefreshHeader.refreshThreshold);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setVisibility(GONE);
    }

    /** Ends any load-more and refresh, e.g. after the caller cleared its list. */
    public void reset() {
        loadMoreComplete();
        refreshComplete();
    }

    /** Releases the refresh animation frames. */
    public void destroy() {
        mRefreshHeader.releaseAnimation();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || mWrapAdapter == null || mRefreshHeader.getState() >= 2) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        if (layoutManager != null && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisiableHeight() > 0 && mRefreshHeader.getState() < 2) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction()
                        && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** True while the refresh header is laid out, i.e. the list shows its first row. */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null && mRefreshHeader.getParent().getParent() == this;
    }

    /** Puts the refresh header, the header views and the footer around the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new DataObserver());
        }

        int headersCount() {
            return 1 + mHeaderViews.size();
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return headersCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headersCount()) {
                return TYPE_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - headersCount());
        }

        @Override
        public long getItemId(int position) {
            int inner = position - headersCount();
            if (position >= headersCount() && inner < adapter.getItemCount()) {
                return adapter.getItemId(inner);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // the refresh header, header views and footer each sit in a frame of their own holder,
            // so a second holder of a type (made while the first is still attached) gets its own view
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_HEADER) {
                FrameLayout holderView = new FrameLayout(parent.getContext());
                holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(holderView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof SimpleViewHolder) {
                bindHeader(holder, position);
                return;
            }
            adapter.onBindViewHolder(holder, position - headersCount());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                bindHeader(holder, position);
                return;
            }
            adapter.onBindViewHolder(holder, position - headersCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position < headersCount() || isFooter(position)) {
                            return grid.getSpanCount();
                        }
                        return inner.getSpanSize(position - headersCount());
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }

        /** A slot is a frame that gets the refresh header, header view or footer of its position on every bind. */
        private void bindHeader(ViewHolder holder, int position) {
            int type = getItemViewType(position);
            FrameLayout holderView = (FrameLayout) holder.itemView;
            View header = type == TYPE_REFRESH_HEADER ? mRefreshHeader : type == TYPE_FOOTER ? mFootView : mHeaderViews.get(position - 1);
            if (header.getParent() != holderView) {
                holderView.removeAllViews();
                holderView.addView(detach(header));
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        /** Forwards the caller's change notices, shifted past the headers. */
        private class DataObserver extends AdapterDataObserver {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headersCount(), toPosition + headersCount());
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
