package com.garvafen.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.commonlib.widget.WaitDialog;

import app.tracking.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one row layout and an optional header; subclasses fill each row in convert.
 * The position given to convert and to the listeners is an index into the data (the header is
 * not counted).
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_ITEM = 0;

    protected Context context;
    protected int layoutResId;
    /** The rows; data and mDatas are the same list. */
    public List<T> mDatas = new ArrayList<T>();
    protected List<T> data = mDatas;
    /** The wait dialog is only shown while this is true; callers set it just before showWaitDialog. */
    public boolean isLoading = false;
    private WaitDialog waitDialog;
    private View headerView;
    protected onItemClickListener onItemClickListener;
    protected OnClickPositionListener onClickPositionListener;

    public BaseQuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, int position, T item);

    /**
     * Keeps the given list (by reference) and redraws everything. A null list becomes empty.
     */
    public void setData(List<T> data) {
        this.mDatas = data == null ? new ArrayList<T>() : data;
        this.data = this.mDatas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setHeaderView(View header) {
        this.headerView = header;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        setHeaderView(header);
    }

    public int getHeaderViewsCount() {
        return headerView == null ? 0 : 1;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnClickPositionListener(OnClickPositionListener listener) {
        this.onClickPositionListener = listener;
    }

    /**
     * Shows the wait dialog with the message; does nothing (returns null) unless isLoading is true.
     */
    public WaitDialog showWaitDialog(String message) {
        if (isLoading) {
            if (waitDialog == null) {
                waitDialog = DialogUtils.showSizedWaitingDialog(context, message);
            }
            if (waitDialog != null) {
                waitDialog.setMessage(message);
                waitDialog.show();
            }
            return waitDialog;
        }
        return null;
    }

    public void hideWaitDialog() {
        if (isLoading && waitDialog != null) {
            try {
                isLoading = false;
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(context, headerView);
        }
        return new BaseViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        final int dataPos = position - getHeaderViewsCount();
        convert(holder, dataPos, mDatas.get(dataPos));
        if (onItemClickListener != null || onClickPositionListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(dataPos);
                    }
                    if (onClickPositionListener != null) {
                        onClickPositionListener.onPositionClick(dataPos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + getHeaderViewsCount();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public interface OnClickPositionListener {
        void onPositionClick(int position);
    }
}
