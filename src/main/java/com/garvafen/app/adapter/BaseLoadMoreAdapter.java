/*
 * Turns a list of items of type T into one vlayout block with an optional header row, an optional
 * footer row and a loading row after the data. Rows run in a fixed order: the header if present,
 * then the data items, then the loading or footer slot. getItemCount, getItemViewType and
 * onBindViewHolder all rely on that order, and they subtract the header count to index data.
 * Binding the loading slot calls the load-more listener once and holds off further calls until
 * isNextLoad resets the flag. The subclass fills data rows in convert, and those rows can play an
 * entry animation.
 */
package com.garvafen.app.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.animation.AlphaAnimator;
import com.garvafen.basemoudle.utils.animation.AnimatorEffect;
import com.garvafen.basemoudle.utils.animation.FlyInAnimator;
import com.garvafen.basemoudle.utils.animation.ScaleAnimator;
import com.garvafen.basemoudle.utils.animation.SlideInAnimator;
import com.garvafen.basemoudle.utils.animation.SlideUpAnimator;

import com.garvafen.commonlib.base.callback.WaitDialogHandler;
import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 上拉加载更多封装
 */
public abstract class BaseLoadMoreAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements WaitDialogHandler {

    protected static final String TAG = BaseRecyclerAdapter.class.getSimpleName();
    /**
     * These view types share one space with getDefItemViewType, so a subclass that returns its own
     * types must avoid these three values.
     */
    protected static final int TYPE_HEADER = 0x111;
    protected static final int TYPE_LOADING = 0x222;
    protected static final int TYPE_FOOTER = 0x333;
    protected Context context;
    protected List<T> data;
    protected boolean fullSpan;
    /**
     * onCreateDefViewHolder inflates this layout for each data row; constructors that do not take
     * it leave it at 0.
     */
    protected int layoutResId;
    private WaitDialog waitDialog;
    /**
     * Every showWaitDialog overload that builds a dialog shows it only while this is true, and
     * hideWaitDialog sets it back to false.
     */
    public boolean waitDialogShowing = false;
    // -------------------- 加载更多字段 --------------------
    /**
     * 加载更多是否开启
     */
    private boolean nextLoadEnabled;
    /**
     * 是否正在加载更多
     */
    private boolean loadingMore = false;
    /**
     * 加载更多监听
     */
    private OnLoadMoreListener loadMoreListener;
    /**
     * 加载动画是否只在条目首次出现时播放
     */
    private boolean firstOnly = true;
    /**
     * 底部布局
     */
    private View footerView;
    /**
     * 头部布局
     */
    private View headerView;
    /**
     * 条目点击事件
     */
    private OnItemClickListener itemClickListener;
    // -------------------- 加载更多字段 --------------------
    // -------------------- 动画加载字段 可用于替换默认的布局动画--------------------
    /**
     * 动画是否开启
     */
    private boolean loadAnimationEnabled = false;
    /**
     * 设置插值器
     */
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * 设置动画时长
     */
    private int animDuration = 300;
    /**
     * 上次播放动画的位置，用于比较
     */
    private int lastAnimatedPosition = -1;
    /**
     * 默认动画
     */
    private AnimatorEffect loadAnimation = new AlphaAnimator();
    /**
     * 用于自主适配动画
     */
    private AnimatorEffect customAnimation;
    /**
     * onCreateLayoutHelper returns this helper; it stays null when the constructor used takes no
     * LayoutHelper.
     */
    private LayoutHelper layoutHelper;
    // -------------------- 动画加载字段 可替换默认的布局动画 --------------------

    public BaseLoadMoreAdapter(Context context, List<T> data) {
        // The caller's list is copied, so later changes to it are not seen here, and a null list
        // gives an empty one.
        this.data = data == null ? new ArrayList<>() : new ArrayList<T>(data);
        this.context = context;
    }

    public BaseLoadMoreAdapter(Context context, boolean fullSpan, int layoutResId, LayoutHelper layoutHelper) {
        this.data = new ArrayList<>();
        this.context = context;
        this.fullSpan = fullSpan;
        this.layoutResId = layoutResId;
        this.layoutHelper = layoutHelper;
    }

    /**
     * data starts empty here until setData is called.
     */
    public BaseLoadMoreAdapter(Context context) {
        this.data = new ArrayList<>();
        this.context = context;
    }

    public BaseLoadMoreAdapter(Context context, int layoutResId, List<T> data, LayoutHelper layoutHelper) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<T>(data);
        this.context = context;
        this.layoutResId = layoutResId;
        this.layoutHelper = layoutHelper;
    }

    /**
     * data starts empty here until setData is called, as with the single-argument constructor.
     */
    public BaseLoadMoreAdapter(Context context, int layoutResId) {
        this.data = new ArrayList<>();
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public BaseLoadMoreAdapter(Context context, List<T> data, LayoutHelper layoutHelper) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<T>(data);
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * data starts empty here until setData is called.
     */
    public BaseLoadMoreAdapter(Context context, LayoutHelper layoutHelper) {
        this.data = new ArrayList<>();
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public BaseLoadMoreAdapter(Context context, int layoutResId, LayoutHelper layoutHelper) {
        this.data = new ArrayList<>();
        this.context = context;
        this.layoutResId = layoutResId;
        this.layoutHelper = layoutHelper;
    }

    /**
     * position is the index into data, which is the adapter position minus the header count, and
     * item is data.get(position).
     */
    protected abstract void convert(BaseViewHolder helper, int position, T item);


    /**
     * Dismisses the dialog and drops it, so the next show call builds a new one through
     * DialogUtils. If dismiss throws, the error is printed and the reference is kept.
     */
    @Override
    public void hideWaitDialog() {
        if (waitDialogShowing) {
            if (waitDialog != null) {
                try {
                    waitDialogShowing = false;
                    waitDialog.dismiss();
                    waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The loading text goes through the int overload, which resolves it with context.getString.
     */
    @Override
    public com.garvafen.commonlib.widget.WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public WaitDialog showWaitDialog(String message, Activity activity) {

        return null;
    }

    /**
     * When isFinish is true, outside touches and the back key no longer cancel the dialog; when
     * false, both do. Nothing changes unless a dialog is marked as showing.
     */
    @Override
    public void waitDialogBack(boolean isFinish) {
        if (waitDialogShowing) {
            if (waitDialog != null) {
                if (isFinish) {
                    waitDialog.setCanceledOnTouchOutside(false);
                    waitDialog.setBackCancelable(false);
                } else {
                    waitDialog.setCanceledOnTouchOutside(true);
                    waitDialog.setBackCancelable(true);
                }

            }
        }

    }

    /**
     * attachToRoot is false, so RecyclerView attaches the view itself while the parent still
     * supplies matching layout params.
     */
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * 添加头部 调用后不需要刷新列表
     */
    public void addHeaderView(View header) {
        if (header == null) {
            throw new RuntimeException("header is null");
        }
        // Only one header is held, so a second call replaces the first and getHeaderViewsCount
        // stays at 1.
        this.headerView = header;
        notifyDataSetChanged();
    }

    /**
     * 添加底部 调用后不需要刷新列表
     */
    public void addFooterView(View footer) {
        // Adding a footer turns load more off, so the slot after the data becomes TYPE_FOOTER and
        // binding it no longer calls the listener. A later setOnLoadMoreListener or
        // isNextLoad(true) turns it back on.
        nextLoadEnabled = false;
        if (footer == null) {
            throw new RuntimeException("footer is null");
        }
        this.footerView = footer;
        notifyDataSetChanged();
    }

    /**
     * position is an index into data, not an adapter position. The notified position adds the
     * header count, so it names the row on screen.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position + getHeaderViewsCount());
    }

    /**
     * Example: with a header, add(0, x) puts x at data index 0 and notifies row 1, just below the
     * header.
     */
    public void add(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderViewsCount());
    }

    /**
     * Returns the live list, not a copy, and changes made through it are not reported to the
     * RecyclerView.
     */
    public List getData() {
        return data;
    }

    /**
     * Replaces the data rather than appending to it, so paged results must be merged before the
     * call.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    /**
     * The dialog is built once by DialogUtils and then reused; each later call only updates its
     * text and shows it again.
     */
    @Override
    public WaitDialog showWaitDialog(String message) {
        if (waitDialogShowing) {
            if (waitDialog == null)
                waitDialog = DialogUtils.showSizedWaitingDialog(context, message);
            if (waitDialog != null) {
                waitDialog.setMessageText(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }

    }

    @Override
    public WaitDialog showWaitDialog(int resId) {
        return showWaitDialog(context.getString(resId));
    }

    /**
     * isFinish only takes effect when the dialog is first created here; a dialog being reused
     * keeps its earlier setting.
     */
    @Override
    public com.garvafen.commonlib.widget.WaitDialog showWaitDialog(String message, boolean isFinish) {
        if (waitDialogShowing) {
            if (waitDialog == null)
                waitDialog = DialogUtils.createWaitingDialog(context, message, isFinish);
            if (waitDialog != null) {
                waitDialog.setMessageText(message);
                waitDialog.show();
            }
            return waitDialog;
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the default type from getDefItemViewType, so plain data rows get the layoutResId
        // layout.
        if (viewType == 0)
            return onCreateDefViewHolder(parent, viewType);
        // The loading row and a custom footer both use FooterViewHolder, so binding treats them
        // the same way.
        if (viewType == TYPE_LOADING) {
            return new BaseRecyclerAdapter.FooterViewHolder(getItemView(R.layout.def_loading, parent));
        }
        // Header and footer holders wrap the stored views directly, and no layout is inflated for
        // them.
        if (viewType == TYPE_HEADER) {
            return new BaseRecyclerAdapter.HeaderViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new BaseRecyclerAdapter.FooterViewHolder(footerView);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerAdapter.DefaultViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Binding branches on the holder class, not the view type. A holder of another class from
        // an overridden onCreateDefViewHolder falls into the last branch and is bound through
        // onBindDefViewHolder.
        if (holder instanceof BaseRecyclerAdapter.DefaultViewHolder) {
            // Example: with a header, adapter position 5 binds data index 4.
            int newPos = position - getHeaderViewsCount();
            convert((BaseViewHolder) holder, newPos, data.get(newPos));
            // The click listener is set again on every bind, which replaces the one left from the
            // holder's previous row.
            if (itemClickListener != null) {
                ((BaseViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's current position is read on click, so rows shifted by add
                        // or remove without a rebind report their index of now. A row already
                        // removed (still fading out) has no position and reports nothing.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderViewsCount());
                        }
                    }
                });
            }
            // With firstOnly, a row animates only when its position is past the last one animated.
            // Example: after rows 0 to 9 have animated, scrolling back to row 3 plays nothing,
            // while row 10 animates and moves the mark to 10.
            if (loadAnimationEnabled && (!firstOnly || position > lastAnimatedPosition)) {
                // A custom effect set through openLoadAnimation(AnimatorEffect) wins over the
                // built-in one.
                AnimatorEffect effect = customAnimation == null ? loadAnimation : customAnimation;
                for (Animator anim : effect.createAnimators(holder.itemView)) {
                    anim.setDuration(animDuration).start();
                    anim.setInterpolator(interpolator);
                }
                lastAnimatedPosition = position;
            }
        } else if (holder instanceof BaseRecyclerAdapter.FooterViewHolder) {
            // loadingMore stays true after the call, so rebinding the loading row does not fire
            // the listener again until isNextLoad clears the flag. A footer bound while load more
            // is off fires nothing.
            if (nextLoadEnabled && !loadingMore && loadMoreListener != null) {
                loadingMore = true;
                loadMoreListener.onLoadMore();
                // In a staggered grid, the loading row is made to span all columns.
                if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                            .getLayoutParams();
                    p.setFullSpan(true);
                }
            }
        } else if (holder instanceof BaseRecyclerAdapter.HeaderViewHolder) {
        } else {
            int newPos = position - getHeaderViewsCount();
            onBindDefViewHolder((BaseViewHolder) holder, data.get(newPos));
        }
    }


    /**
     * Delegates to the superclass type; onCreateViewHolder treats 0 as the default data row.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected void onBindDefViewHolder(BaseViewHolder holder, T item) {
    }

    @Override
    public int getItemCount() {
        // The count adds one slot for the loading row when load more is on, unless a footer already
        // holds that slot. Example: 10 items with a header and load more on gives 10 + 1 + 1 + 0 = 12.
        int c = nextLoadEnabled && footerView == null ? 1 : 0;
        return data.size() + c + getHeaderViewsCount() + getFooterViewsCount();
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items and a header, position 0 is TYPE_HEADER, positions 1 to 5 are
        // data, and 6 is the loading or footer slot.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (position == data.size() + getHeaderViewsCount()) {
            return nextLoadEnabled ? TYPE_LOADING : TYPE_FOOTER;
        }
        return getDefItemViewType(position);
    }

    /**
     * 开启加载更多，遵循系统默认提供布局
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Turns load more on without refreshing the list, so the loading row shows up at the next
        // notify, such as from setData or isNextLoad.
        this.nextLoadEnabled = true;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * threshold is ignored.
     */
    @Deprecated
    public void setOnLoadMoreListener(int threshold, OnLoadMoreListener loadMoreListener) {
        setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 决定是否关闭或开启加载更多
     */
    public void isNextLoad(boolean loadMoreEnable) {
        // Clearing loadingMore here is what lets the next bind of the loading row call the
        // listener again. Passing false drops the loading row from the count.
        this.nextLoadEnabled = loadMoreEnable;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * 如果参数设置为true(默认)，条目的加载动画只在其首次出现时播放。
     * 如果参数设置为false，每次绑定条目都会播放加载动画。
     */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /**
     * 打开默认动画
     */
    public void openLoadAnimation() {
        this.loadAnimationEnabled = true;
    }

    /**
     * 打开默认动画，动画分类不在默认提供类动画
     *
     * @param loadAnimationType 动画分类在-> see  {link#LoadAnimationType}.
     */
    public void openLoadAnimation(@LoadAnimationType int loadAnimationType) {
        this.loadAnimationEnabled = true;
        // Clears any custom effect so the chosen built-in type is used. A value outside the listed
        // constants still turns animation on but keeps the previous built-in effect.
        this.customAnimation = null;
        switch (loadAnimationType) {
            case ANIM_ALPHA:
                loadAnimation = new AlphaAnimator();
                break;
            case ANIM_SCALE:
                loadAnimation = new ScaleAnimator();
                break;
            case ANIM_TYPE_3:
                loadAnimation = new SlideInAnimator();
                break;
            case ANIM_TYPE_4:
                loadAnimation = new SlideUpAnimator();
                break;
            case ANIM_TYPE_5:
                loadAnimation = new FlyInAnimator();
                break;
        }
    }

    /**
     * 打开自定义动画，动画需要继承 {link#AnimatorEffect}
     *
     * @param animEffect 自定义 {link#AnimatorEffect}, 使用方式详见 {link#AlphaAnimator}.
     */
    public void openLoadAnimation(AnimatorEffect animEffect) {
        this.loadAnimationEnabled = true;
        this.customAnimation = animEffect;
    }


    /**
     * Passing null leaves rows that were bound earlier with their old click handlers until they
     * are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Each of these holders hands the view's own context to BaseViewHolder along with the view.
     */
    public static class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(View view) {
            super(view.getContext(), view);
        }
    }

    public static class FooterViewHolder extends BaseViewHolder {

        public FooterViewHolder(View view) {
            super(view.getContext(), view);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {

        public DefaultViewHolder(View view) {
            super(view.getContext(), view);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


    /**
     * With SOURCE retention, only lint checks the int argument, and nothing of the annotation
     * remains at run time.
     */
    @IntDef({ANIM_ALPHA, ANIM_SCALE, ANIM_TYPE_3, ANIM_TYPE_4, ANIM_TYPE_5})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadAnimationType {

    }

    /**
     * 渐现动画
     */
    public static final int ANIM_ALPHA = 0x0001;

    /**
     * 缩放动画
     */
    public static final int ANIM_SCALE = 0x0002;

    /**
     * 位移进入
     */
    public static final int ANIM_TYPE_3 = 0x0003;

    /**
     * 上滑
     */
    public static final int ANIM_TYPE_4 = 0x0004;
    /**
     * 飞入
     */
    public static final int ANIM_TYPE_5 = 0x0005;


    /**
     * vlayout lays out this adapter's block with this helper, which is null when no constructor
     * took one.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}
