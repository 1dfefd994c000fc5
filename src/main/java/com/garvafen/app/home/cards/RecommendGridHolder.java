/*
 * Shows a horizontally scrolling row of recommendation tiles, each a square image with a title,
 * inside a home card. The constructor finds the inner RecyclerView, clears its top margin and
 * gives it a horizontal LinearLayoutManager. bind stores the position and item and attaches a new
 * RecommendGridAdapter built from the item's recommend list. The adapter sizes each tile from the
 * realScreenWidth value, loads the image with Glide and forwards tile taps to the holder's
 * clickListener with type 6. A frame_layout click uses the holder's viewType instead.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLHomeSummaryBottomBean;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.RecommendListItem;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class RecommendGridHolder extends CardHolder implements View.OnClickListener {
    private Context context;
    private int position;
    /**
     * Item from the last bind; passed to clickListener with clicks.
     */
    private HomeSummaryItem item;

    private RecyclerView recyclerView;


    private ContentGridAdapter.GridItemListener clickListener;
    private int viewType;



    public RecommendGridHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener clickListener) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        this.clickListener = clickListener;
        // With a null itemView recyclerView stays null, so bind needs a holder built from a real
        // view.
        if (itemView != null) {
            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_rv);
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);

            // The cast requires the RecyclerView's parent to be a RelativeLayout; only the top
            // margin is changed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = 0;


            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void onClick(View view) {
        //防止快速点击
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }

        // Only the frame_layout id triggers the callback, with the holder's own viewType.
        if (view.getId() == R.id.frame_layout) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item, viewType);
            }
        }
    }

    @Override
    public void bind(final HomeSummaryItem item, final int position) {
        this.position = position;
        this.item = item;

        // A new adapter is attached on every bind; no scroll state is carried between binds.
        RecommendGridAdapter navAdapter = new RecommendGridAdapter(context, item);

        recyclerView.setAdapter(navAdapter);


    }


    public class RecommendGridAdapter extends RecyclerView.Adapter<RecommendGridAdapter.RecommendGridItemHolder> {
        private Context context;

        private List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX>  items;
        private HomeSummaryItem item;

        public RecommendGridAdapter(Context context, HomeSummaryItem item) {
            this.context = context;
            this.item = item;
            // The item must be a RecommendListItem or the cast throws.
            items = ((RecommendListItem) item).getRecommends();


        }

        @Override
        public int getItemCount() {
            // A null list shows no tiles.
            return null == items ? 0 : items.size();
        }


        @Override
        public RecommendGridAdapter.RecommendGridItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.bl_item_recommend_grid_bar, parent, false);
            return new RecommendGridItemHolder(view);
        }


        @Override
        public void onBindViewHolder(RecommendGridAdapter.RecommendGridItemHolder holder, final int position) {


            // Three squares share the realScreenWidth value minus 60 dp; the same width is used for
            // the image, its frame and the title limit.
            int width = (AppContext.getInstance().realScreenWidth - StringUtils2.dpToPx(context, 60)) / 3;

            // The image and its frame get the same square size by editing their existing params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
            params.width = width;
            params.height = width;

            RelativeLayout.LayoutParams framParams = (RelativeLayout.LayoutParams) holder.imageFrame.getLayoutParams();
            framParams.width = width;
            framParams.height = width;

            holder.titleView.setMaxWidth(width);
            // The title comes from the entry's dir_name.
            holder.titleView.setText(items.get(position).getDir_name());

            // Tiles after the first are separated by a 15 dp left margin; the first has none, so
            // the row starts at the list edge.
            int spacing = StringUtils2.dpToPx(context, 15);
            if (position == 0) {
                spacing = 0;
            }

            // layoutParams is the content layout's own params, so the margin takes effect on that
            // view.
            holder.layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.layoutParams.leftMargin = spacing;


            // Each bind sets a listener that captures this tile's position and sends the whole
            // card item with type 6.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //防止快速点击
                    if (ClickUtils.isFastClick(view.getId())) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onItemClick(view, position, item, 6);
                    }

                }

            });


            // Only the decode size is changed; the view params set above keep the computed width.
            if(width <= 0){
                width =300;
            }
            // The bitmap is decoded at width by width, center-cropped, then given rounded corners
            // with a white color; the same drawable serves as placeholder and error image, and all
            // cache forms are kept on disk.
            Glide.with(BaseApplication.appContext).load(items.get(position).getImage())
                    .asBitmap().override(width, width)
                    .error(R.drawable.bl_round_corner_square).placeholder(R.drawable.bl_round_corner_square)
                    .transform(new CenterCrop(BaseApplication.appContext),
                            new RoundedCornerTransformation(BaseApplication.appContext, 10.0f, 0.1f, BaseApplication.appContext.getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }


        /**
         * Caches the tile's views; layoutParams is the content layout's own params object, edited
         * on each bind.
         */
        public class RecommendGridItemHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            private View imageFrame;
            private TextView titleView;
            private RelativeLayout contentLayout;

            private RelativeLayout.LayoutParams layoutParams;

            public RecommendGridItemHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(com.garvafen.app.R.id.image);
                imageFrame = view.findViewById(R.id.image_frame);
                titleView = (TextView) view.findViewById(com.garvafen.app.R.id.title_tv);

                contentLayout = (RelativeLayout) view.findViewById(com.garvafen.app.R.id.content_layout);
                TypefaceManager.getInstance(context).applyTypeface(titleView);

                layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            }

        }

    }

}
