/*
 * Adapts a list of beans to one inflated row layout, optionally preceded by a single header view
 * at adapter position 0. getItemViewType marks position 0 as TYPE_HEADER only while a header is
 * set. onCreateViewHolder wraps the header view or inflates layoutResId, and onBindViewHolder
 * skips the header and shifts the adapter position back by getHeaderViewsCount before handing the
 * bean to the subclass's convert. The same shifted index is reported to the click listener, and an
 * optional entrance animation plays on rows bound for the first time. A wait dialog can be shown
 * and hidden around loading, gated by _isVisible.
 */
package com.garvafen.app.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.utils.animation.AlphaAnimator;
import com.garvafen.basemoudle.utils.animation.AnimatorEffect;
import com.garvafen.basemoudle.utils.animation.FlyInAnimator;
import com.garvafen.basemoudle.utils.animation.ScaleAnimator;
import com.garvafen.basemoudle.utils.animation.SlideInAnimator;
import com.garvafen.basemoudle.utils.animation.SlideUpAnimator;
import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：一种条目布局，可加一个头部；子类在 convert 里填充每一行。
 * position passed to convert and to the item click listener is an index into mData (the header,
 * when there is one, is not counted).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Any value distinct from TYPE_DEFAULT would do; onCreateViewHolder only uses it to tell the
     * header apart from ordinary rows.
     */
    protected static final int TYPE_HEADER = 0x111;
    protected static final int TYPE_DEFAULT = 0;

    protected Context mContext;
    /**
     * Never null: the constructor and setData replace null with an empty list, so getItemCount and
     * getData can use it without checks.
     */
    protected List<T> mData;
    protected int layoutResId;
    /**
     * The wait dialog is only shown while this is true; callers set it just before showWaitDialog.
     */
    public boolean _isVisible = false;
    private WaitDialog waitDialog;
    private View headerView;
    private OnItemClickListener itemClickListener;

    private boolean loadAnimationEnabled = false;
    private AnimatorEffect loadAnimation = new AlphaAnimator();
    /**
     * Highest adapter position (header included) that has already animated; -1 means none yet, so
     * position 0 animates on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder holder, int position, T item);

    /**
     * Keeps the given list (by reference) and redraws everything. A null list becomes empty.
     */
    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 添加头部 调用后不需要刷新列表
     */
    public void addHeaderView(View header) {
        if (header == null) {
            throw new RuntimeException("header is null");
        }
        // Only one header is kept, and a second call replaces the first.
        this.headerView = header;
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        // This 0 or 1 is both the extra item count and the offset between adapter positions and
        // mData indices.
        return headerView == null ? 0 : 1;
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 打开加载动画；type 同 BaseLoadMoreAdapter 的 ANIM_* 取值（1 渐现，2 缩放，3 位移进入，4 上滑，5 飞入）。
     */
    public void openLoadAnimation(int loadAnimationType) {
        this.loadAnimationEnabled = true;
        // An unknown type still enables animation but keeps the current effect, which is
        // AlphaAnimator by default.
        switch (loadAnimationType) {
            case BaseLoadMoreAdapter.ANIM_ALPHA:
                loadAnimation = new AlphaAnimator();
                break;
            case BaseLoadMoreAdapter.ANIM_SCALE:
                loadAnimation = new ScaleAnimator();
                break;
            case BaseLoadMoreAdapter.ANIM_TYPE_3:
                loadAnimation = new SlideInAnimator();
                break;
            case BaseLoadMoreAdapter.ANIM_TYPE_4:
                loadAnimation = new SlideUpAnimator();
                break;
            case BaseLoadMoreAdapter.ANIM_TYPE_5:
                loadAnimation = new FlyInAnimator();
                break;
        }
    }

    /**
     * 打开自定义加载动画。
     */
    public void openLoadAnimation(AnimatorEffect animEffect) {
        this.loadAnimationEnabled = true;
        // A null effect still enables animation but keeps the current one.
        if (animEffect != null) {
            this.loadAnimation = animEffect;
        }
    }

    /**
     * 显示加载消息的等待框；_isVisible 为 false 时不显示，返回 null。
     */
    public WaitDialog showWaitDialog(String message) {
        if (_isVisible) {
            // The dialog is built once and reused, so later calls only change its message and show
            // it again.
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(mContext, message);
            }
            // Guards against a null result from DialogUtils, in which case null is returned.
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    /**
     * 隐藏加载消息的等待框
     */
    public void hideWaitDialog() {
        if (_isVisible && waitDialog != null) {
            try {
                // Cleared before dismissing, so showWaitDialog returns null until a caller sets it
                // true again.
                _isVisible = false;
                waitDialog.dismiss();
                // Dropping the reference makes the next showWaitDialog build a fresh dialog.
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while one is set. With a header and 3 beans,
        // positions 1 to 3 are TYPE_DEFAULT.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        // Inflated against parent but not attached, so the row gets the parent's layout params;
        // the parent's context is used, not mContext.
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // The header's content belongs to the caller, so nothing is bound for it.
            return;
        }
        // With a header, adapter position 1 becomes mData index 0; without one the value is
        // unchanged.
        final int newPos = position - getHeaderViewsCount();
        convert(holder, newPos, mData.get(newPos));
        if (itemClickListener != null) {
            // A fresh listener is set on every bind, so the captured newPos matches the bean this
            // recycled view now shows.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, newPos);
                }
            });
        }
        // Compares adapter positions, so each row animates only the first time it is reached going
        // forward. Scrolling back to position 3 after position 10 has played runs nothing.
        if (loadAnimationEnabled && position > lastAnimatedPosition) {
            for (Animator anim : loadAnimation.createAnimators(holder.itemView)) {
                // Every animator from the effect gets a fixed 300 ms duration and starts at once.
                anim.setDuration(300).start();
            }
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // Five beans plus a header give 6 positions.
        return mData.size() + getHeaderViewsCount();
    }

    /**
     * onBindViewHolder checks for this class, not the view type, to skip binding.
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
