/*
 * Binds a list of navigation entries to a RecyclerView, with each cell showing an image loaded
 * from the entry's URL and the entry's name in the app typeface. The constructor and setDatas both
 * derive spanCount from the item count. Each bound cell is sized to a quarter of the screen width,
 * whatever spanCount is. A tap is forwarded to the optional click listener with the tapped
 * position and the whole current list.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ReversalClassNavBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.List;

public class ClassNavAdapter extends RecyclerView.Adapter<ClassNavAdapter.ClassNavViewHolder> {
    private Context context;

    private List<ReversalClassNavBean.DataBean.ListBean> items;

    /**
     * Stays at 3 when the list given is null; otherwise 4 for four or more items, the item count
     * for one to three items, and 1 for an empty list (e.g. 2 items give 2, 7 items give 4). It is
     * package-visible and is not read by the binding code in this class.
     */
    int spanCount = 3;

    private OnClassNavClickListener onItemClickListener;

    /**
     * 构造函数
     *
     * @param context
     */
    public ClassNavAdapter(Context context, List<ReversalClassNavBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        // The span rule here must stay identical to the one in setDatas, so that both ways of
        // supplying data give the same spanCount.
        if (items != null) {
            if (items.size() >= 4) {
                spanCount = 4;
            } else {
                if (items.size() == 0) {
                    spanCount = 1;
                } else {
                    spanCount = items.size();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }

    public void setDatas(List<ReversalClassNavBean.DataBean.ListBean> items) {
        // Passing null empties the adapter but keeps the spanCount computed for the previous list.
        this.items = items;
        if (items != null) {
            if (items.size() >= 4) {
                spanCount = 4;
            } else {
                if (items.size() == 0) {
                    spanCount = 1;
                } else {
                    spanCount = items.size();
                }
            }
        }

        // A full refresh is used because the whole list reference is replaced, not single rows.
        this.notifyDataSetChanged();
    }

    public class ClassNavViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        public TextView name;

        public ClassNavViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            name = view.findViewById(R.id.item_name);
            // The typeface is applied once, when the holder is created, and not again on each
            // rebind.
            TypefaceManager.getInstance(context).applyTypeface(name);
        }
    }

    /**
     * Item条目点击事件的监听
     */
    public void setOnItemClickListener(OnClassNavClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnClassNavClickListener {
        /**
         * Receives the whole list rather than one entry, so the listener looks up the tapped entry
         * by position itself.
         */
        public void onItemClick(int position, List<ReversalClassNavBean.DataBean.ListBean> items);
    }

    @Override
    public ClassNavViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.class_nav_item, viewGroup, false);
        return new ClassNavViewHolder(view);
    }

    // 给viewHolder中的一些View赋值
    @Override
    public void onBindViewHolder(ClassNavViewHolder viewHolder, int position) {

        AppContext.getInstance();
        // Fixed quarter-screen width, e.g. a 1080 px screen gives 270 px cells; the height comes
        // from a dimension resource.
        int width = CommonBaseApplication.screenWidth / 4;
        int height = (int) context.getResources().getDimension(R.dimen.clound_layout_height);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewHolder.image.setAdjustViewBounds(true);
        // The same placeholder drawable is shown while loading and when loading fails.
        ImageLoader.loadDrawableTarget(context, items.get(position).getNav_image(), R.drawable.home_placeholder_icon, R.drawable.home_placeholder_icon, viewHolder.image);
        viewHolder.name.setText(items.get(position).getNav_name());
        // The lambda captures the position at bind time, and the list field is read when the tap
        // happens.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, items);
            }
        });

    }
}
