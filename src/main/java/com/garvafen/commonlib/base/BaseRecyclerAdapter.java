/*
 * Generic RecyclerView adapter that inflates one data-binding layout for each row and leaves
 * filling it to a subclass's bindView. Item count follows the held list, and a null list counts as
 * empty. setDataList assigns the list directly the first time. After that it diffs the current
 * list against the new one with DiffUtil, dispatches the result, then switches to the new list;
 * items are compared by hashCode.
 */
package com.garvafen.commonlib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.basemoudle.utils.LogUtils;

import java.util.List;

/**
 * DB is the binding class generated for layoutId; T is the item type.
 */
public abstract class BaseRecyclerAdapter<DB extends ViewDataBinding, T>
        extends RecyclerView.Adapter<BaseRecyclerAdapter<DB, T>.BindingViewHolder> {

    public Context context;
    private int layoutId;

    /**
     * May be null until set; getItemCount then reports zero.
     */
    protected List<T> dataList;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.layoutId = layoutId;
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.context = context;
        this.layoutId = layoutId;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter<DB, T>.BindingViewHolder holder, int position) {
        bindView(holder, position);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<DB, T>.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Goes through getLayoutId, so an override of it changes the inflated layout.
        // attachToParent is false because RecyclerView attaches the row view itself.
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        return new BindingViewHolder(binding);
    }

    public abstract void bindView(BaseRecyclerAdapter<DB, T>.BindingViewHolder holder, int position);

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Both checks compare only hashCode, so two items with equal hashCodes count as the same item
     * with unchanged content. A null list counts as size zero.
     */
    class DiffCallback<T> extends DiffUtil.Callback {

        private List<T> oldList;
        private List<T> newList;

        public DiffCallback(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            LogUtils.log("test_diff", "22" + (oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode()));
            return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            LogUtils.log("test_diff","11" + (oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode()));
            return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
        }
    }


    /**
     * Changes after the first call are dispatched as item-level notifications with move detection.
     * For example, old [a, b] and new [a, c, b] with distinct hashCodes give one insertion at
     * position 1. Passing null later removes every row and sets the list to null, so the next call
     * does a full refresh.
     */
    public void setDataList(List<T> dataList) {
        if (this.dataList == null) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        } else {
            DiffUtil.Callback diffCallback = new DiffCallback<T>(this.dataList, dataList);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, true);
            result.dispatchUpdatesTo(this);
            this.dataList = dataList;
        }
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding for this row; bindView reaches the row's views through it.
         */
        public DB binding;

        public BindingViewHolder(DB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
