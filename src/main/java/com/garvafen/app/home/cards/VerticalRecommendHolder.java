/*
 * Shows one recommendation as an image with its title, and makes the whole container tappable. The
 * constructor finds the views, registers the holder as the container's click listener and applies
 * the title typeface. bind reads the item's single recommend entry and, when present, loads its
 * image at a fixed 99 by 77 dp size and sets the title. onClick sends container taps to
 * clickListener with the holder's viewType.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.bean.BLHomeSummaryBottomBean;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.RecommendItem;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class VerticalRecommendHolder extends CardHolder implements View.OnClickListener {
    private int position;
    /**
     * Item from the last bind; passed to clickListener when the container is tapped.
     */
    private HomeSummaryItem item;
    private RelativeLayout container;
    private ImageView image;
    private TextView title;
    private ContentGridAdapter.GridItemListener clickListener;
    private int viewType;


    public VerticalRecommendHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener clickListener) {
        super(itemView);
        this.viewType = viewType;
        this.clickListener = clickListener;
        if (itemView != null) {
            container = (RelativeLayout) itemView.findViewById(R.id.recommend_vertical_layout);
            image = (ImageView) itemView.findViewById(R.id.recommend_vertical_image);
            title = (TextView) itemView.findViewById(R.id.recommend_vertical_tv);

            // The container is the only view given this listener, matching the id checked in
            // onClick.
            container.setOnClickListener(this);
            TypefaceManager.getInstance(context).applyTypeface(title);

        }

    }

    @Override
    public void bind(final HomeSummaryItem item, final int position) {
        this.position = position;
        this.item = item;

        // The item must be a RecommendItem or the cast throws.
        BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX bean = ((RecommendItem) item).getRecommend();

        // With a null entry nothing is set, so the views keep whatever they showed before.
        if (bean != null) {

            // Decode size in pixels for the image, converted from 99 by 77 dp with the application
            // context.
            int width = StringUtils2.dpToPx(BaseApplication.appContext, 99);
            int height = StringUtils2.dpToPx(BaseApplication.appContext, 77);


            // The bitmap is center-cropped, then given rounded corners with a white color; the
            // same rectangle drawable is used as placeholder and error image.
            Glide.with(BaseApplication.appContext).load(bean.getImage())
                    .asBitmap().override(width, height)
                    .error(R.drawable.bl_round_corner_rectangle).placeholder(R.drawable.bl_round_corner_rectangle)
                    .transform(new CenterCrop(BaseApplication.appContext),
                            new RoundedCornerTransformation(BaseApplication.appContext, 10.0f, 0.1f, BaseApplication.appContext.getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);

            // The title comes from the entry's material_name.
            title.setText(bean.getMaterial_name());

        }
    }

    @Override
    public void onClick(View view) {
        //防止快速点击
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }


        // Only the container id triggers the callback.
        if (view.getId() == R.id.recommend_vertical_layout) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item, viewType);
            }
        }


    }

}
