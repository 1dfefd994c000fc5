/*
 * Lays out banner entries, each with an image and a name. Each item's width is set at bind time to
 * realScreenWidth divided by spanCount. spanCount follows the list size, capped at 4, and is
 * recomputed in both the constructor and setDatas. Taps go to an optional OnItemClickListener with
 * the bound position and bean.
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
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

import java.util.List;

/**
 * Horizontal banner of entries; each item is realScreenWidth (the screen width) divided by spanCount.
 */
public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>{
    private Context context;
    private List<HomeBannerBean> banners;
    public interface OnItemClickListener{
        void onItemClick(int position,HomeBannerBean bean);
    }
    private OnItemClickListener listener;
    /**
     * Starts at 3 and keeps that value when a null list is given. Otherwise 0 items map to 1,
     * which avoids a division by zero in onBindViewHolder; sizes 1 to 3 map to themselves, and 4
     * or more map to 4.
     */
    int spanCount = 3;
    private int selectedIndex = 0;

    public HomeBannerAdapter(Context context, List<HomeBannerBean> banners) {
        this.context = context;
        this.banners = banners;
        if(banners != null) {
            if(banners.size() >= 4) {
                spanCount = 4;
            } else if (banners.size() == 0){
                spanCount = 1;
            } else {
                spanCount = banners.size();
            }
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return null == banners ? 0 : banners.size();
    }

    /**
     * Applies the same spanCount rule as the constructor. A null list leaves spanCount as it was,
     * and getItemCount returns 0. The rebind applies the new widths.
     */
    public void setDatas(List<HomeBannerBean> banners) {
        this.banners = banners;
        if(banners != null) {
            if(banners.size() >= 4) {
                spanCount = 4;
            } else if (this.banners.size() == 0){
                spanCount = 1;
            } else {
                spanCount = this.banners.size();
            }
        }
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeBannerAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clound_item, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        AppContext.getInstance();
        // Integer division; for example, 1080 with 3 banners gives 360, and 1080 with 4 or more
        // gives 270.
        int width = CommonBaseApplication.realScreenWidth / spanCount;
        // -2 is WRAP_CONTENT, so the width is fixed while the height follows the content.
        RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(width,-2);
        holder.itemView.setLayoutParams(itemParams);
        holder.cover.setAdjustViewBounds(true);

        // The view id becomes the hash of the image URL, so getImage() must be non-null or
        // hashCode throws.
        holder.cover.setId(banners.get(position).getImage().hashCode());
        ImageLoader.loadDrawableTarget(context, banners.get(position).getImage(),R.drawable.home_placeholder_icon, R.drawable.home_placeholder_icon,holder.cover);
        holder.nameView.setText(banners.get(position).getName());

        // Each bind attaches a new listener that captures this position. banners is read at tap
        // time, so after setDatas the captured index looks into the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,banners.get(position));

                }
            }
        });
    }

    /**
     * Inner, not static, so it can use the adapter's context for the typeface. The lookups and the
     * typeface run once per created holder, not once per bind.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{
        private ImageView cover;
        public TextView nameView;

        public BannerViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.item_image);
            nameView = (TextView) view.findViewById(R.id.item_name);
            TypefaceManager.getInstance(context).applyTypeface(nameView);
        }
    }



}
