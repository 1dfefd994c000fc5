/*
 * Shows HomeBannerBean entries as fixed-size cells, each with a cached image and a name, and
 * passes cell taps to an optional listener. Each cell's width is the screen width minus a 21dp
 * margin, divided evenly by spanCount. The constructor and setBanners both recompute spanCount
 * from the list size. The cell height comes from a dimension resource.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.app.util.ImageLoader;

import java.util.List;

public class CloundAdapter extends RecyclerView.Adapter {

    List<HomeBannerBean> banners;
    private Context context;
    /**
     * Starts at 3 and keeps that value when the constructor receives a null list; otherwise it is
     * the number of cells that share the width.
     */
    int spanCount = 3;
    /**
     * 点击事件回调
     */
    OnItemClickListener listener;

    /**
     * 单击事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, HomeBannerBean entity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CloundAdapter(Context context, List<HomeBannerBean> datas) {
        this.context = context;
        this.banners = datas;
        if (banners != null) {
            // Caps the count at 4 and never lets an empty list give 0, which would make the width
            // division in bindItem divide by zero: 0 items give 1, 2 give 2, and 7 give 4.
            spanCount = banners.size() >= 4 ? 4 : banners.size() == 0 ? 1 : banners.size();
        }
    }

    private int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setBanners(List<HomeBannerBean> banners) {
        this.banners = banners;
        if (banners != null) {
            // Uses the same rule as the constructor; a null list leaves the previous spanCount in
            // place, and getItemCount then reports 0.
            spanCount = banners.size() >= 4 ? 4 : banners.size() == 0 ? 1 : banners.size();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.clound_item, parent, false);
        return new MyViewHolder(view);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        AppContext.getInstance();
        LogUtils.debug("AppContext.getInstance().screenWidth", " ********** " + AppContext.screenWidth);
        AppContext.getInstance();
        LogUtils.debug("padding", " ********* " + ((AppContext.screenWidth - StringUtils2.dpToPx(context, 21.0F)) / spanCount));
        AppContext.getInstance();
        // Example: with a 1080px screen, 21dp converting to 63px and spanCount 4, each cell is
        // (1080 - 63) / 4 = 254px wide, because integer division drops the remainder.
        int padding = (AppContext.screenWidth - StringUtils2.dpToPx(context, 21.0F)) / spanCount;
        int height = (int) context.getResources().getDimension(R.dimen.clound_layout_height);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(padding, height);
        holder.itemView.setLayoutParams(lp);
        holder.imageView.setAdjustViewBounds(true);
        // Gives the image view an id derived from the image URL's hashCode, so rows with equal
        // URLs share an id; getImage must be non-null here.
        holder.imageView.setId(banners.get(position).getImage().hashCode());
        ImageLoader.loadCached(context, this.banners.get(position).getImage(), 0, 0, holder.imageView);
        holder.nameView.setText(this.banners.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so a click reports the index the row
                // had at its last bind.
                if (listener != null) {
                    listener.onItemClick(position, banners.get(position));
                }
            }
        });
    }

    /**
     * Declared as an inner (non-static) class so its constructor can use the adapter's context to
     * apply the font to the name label.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public TextView nameView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_image);
            nameView = (TextView) view.findViewById(R.id.item_name);
            TypefaceManager.getInstance(context).applyFont(nameView);
        }
    }

    @Override
    public int getItemCount() {
        return this.banners == null ? 0 : banners.size();
    }
}
