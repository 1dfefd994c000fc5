package com.garvafen.app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a MultiItemAdapter: holds its bean and builds/binds its own view holder. Rows of the
 * same class share a view type (see ItemTypeRegistry).
 */
public abstract class BaseBeanAdapter<T, VH extends RecyclerView.ViewHolder> {

    protected Context context;
    protected T data;
    protected MultiItemAdapter adapter;

    public BaseBeanAdapter(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public abstract VH onCreateViewHolder(Context context, ViewGroup parent);

    public abstract void onBindViewHolder(Context context, VH holder, T data);

    /**
     * Called by MultiItemAdapter when this row is added to it.
     */
    public void attachAdapter(MultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public VH innerCreateVH(ViewGroup parent) {
        return onCreateViewHolder(context, parent);
    }

    @SuppressWarnings("unchecked")
    public void innerBindVH(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(context, (VH) holder, data);
    }
}
