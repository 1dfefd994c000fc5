/*
 * Base RecyclerView adapter that inflates one data-binding layout for every row and leaves row
 * filling to subclasses. onCreateViewHolder inflates the layout into a BindingViewHolder, and
 * onBindViewHolder passes that holder and its position to the abstract bindView. Row data lives in
 * dataList, and the row count comes from it. setDataList swaps the list and redraws every row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBindingAdapter<DB extends ViewDataBinding, T> extends RecyclerView.Adapter {

    /**
     * May be null when the two-argument constructor is used; it stays null until setDataList is
     * called.
     */
    protected List<T> dataList;
    private int layoutId;
    public Context context;

    public BaseBindingAdapter(Context context, List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.context = context;
        this.layoutId = layoutId;
    }

    public BaseBindingAdapter(Context context, int layoutId) {
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row has the same view type and uses the single
        // layoutId.
        return super.getItemViewType(position);
    }


    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder instances.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        bindView(bindingViewHolder, position);
    }

    public abstract void bindView(BindingViewHolder holder, int position);

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        // Refreshes every row, because the new list may differ in any position.
        this.notifyDataSetChanged();
    }


    /**
     * Inner, not static, so it can pass the outer adapter's context to BaseViewHolder.
     */
    public class BindingViewHolder extends BaseViewHolder {
        public DB binding;
        /** Same object as binding (name used by the Kotlin adapters). */
        public DB bindView;

        public BindingViewHolder(DB binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            this.bindView = binding;
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; each row is inflated from getLayoutId() without being attached to
        // the parent.
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        return new BindingViewHolder(binding);
    }
}
