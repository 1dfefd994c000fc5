/*
 * Binds a list of class entries to tiles that show a loaded image and a name, and reports each tap
 * to an optional listener along with the position and the whole list. The constructor and setDatas
 * derive spanCount from the list size by the same rule, and setDatas then redraws every item.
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
import com.garvafen.app.bean.GoodClassBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.List;

/**
 * Shows class entries, each sized to a quarter of the width in CommonBaseApplication.realScreenWidth.
 */
public class GoodClassAdapter extends RecyclerView.Adapter<GoodClassAdapter.ItemViewHolder> {
    private Context context;
    private List<GoodClassBean> goodClasses;
    /**
     * Stays 3 when the list given is null. Otherwise 4 or more items give 4, an empty list gives
     * 1, and 1 to 3 items give the size, so 2 items give 2.
     */
    int spanCount = 3;

    public GoodClassAdapter(Context context, List<GoodClassBean> datas) {
        this.context = context;
        this.goodClasses = datas;
        if (goodClasses != null) {
            if(goodClasses.size() >= 4){
                spanCount = 4;
            } else if(goodClasses.size() == 0){
                spanCount = 1;
            } else {
                spanCount = goodClasses.size();
            }
        }
    }

    //MARK:必须重写此方法，用于集合的长度
    @Override
    public int getItemCount() {
        return goodClasses == null ? 0 : goodClasses.size();
    }

    /**
     * Replaces the list reference without copying it and recomputes spanCount by the constructor's
     * rule, and a null list keeps the previous spanCount.
     */
    public void setDatas(List<GoodClassBean> goodClasses) {
        this.goodClasses = goodClasses;
        if (goodClasses != null) {
            if(goodClasses.size() >= 4){
                spanCount = 4;
            } else if(goodClasses.size() == 0){
                spanCount = 1;
            } else {
                spanCount = goodClasses.size();
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, List<GoodClassBean> goodClasses);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Non-static so it can reach the adapter's context, and the typeface is applied once per
     * holder when it is created rather than on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        public TextView nameText;

        public ItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            nameText = view.findViewById(R.id.item_name);

            TypefaceManager.getInstance(context).applyTypeface(nameText);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clound_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        AppContext.getInstance();
        //设置item的大小
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(CommonBaseApplication.realScreenWidth / 4/* 改变item的宽 */, ViewGroup.LayoutParams.WRAP_CONTENT/* 设置高度 */);
        // New LayoutParams are built on every bind, so with a realScreenWidth of 1080 px each tile
        // is 270 px wide and as tall as its content.
        holder.itemView.setLayoutParams(params);
        holder.image.setAdjustViewBounds(true);

        ImageLoader.loadDrawableTarget(context,goodClasses.get(position).getImage(), R.drawable.home_placeholder_icon,R.drawable.home_placeholder_icon,holder.image);
        holder.nameText.setText(goodClasses.get(position).getName());
        // The lambda captures the position at bind time, and the listener receives the adapter's
        // current list so it can look up the tapped entry itself.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, goodClasses);
            }
        });
    }
}
