/*
 * Shows the news card: one side image plus up to three headline rows. The constructor tags the
 * three row layouts 0, 1 and 2 and makes this holder the click listener for them and for the
 * image. bind casts the item to NewsItem, loads the side image at a fixed size taken from
 * dimension resources and shows one row per list entry. onClick turns the tapped view into an
 * entry index and passes it to the GridItemListener.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLHomeSummaryTopBean;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.NewsItem;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 新闻
 */
public class NewsHolder extends CardHolder implements View.OnClickListener {
    private ContentGridAdapter.GridItemListener listener;
    private HomeSummaryItem item;
    private int position;
    private int viewType;
    private ImageView image;
    private View imageFrame;
    /**
     * Params of the frame around the image, resized from dimension resources on each bind.
     */
    private RelativeLayout.LayoutParams imageLayoutParams;
    private RelativeLayout contentOneLayout;
    private TextView titleOne;
    private RelativeLayout contentTwoLayout;
    private TextView titleTwo;
    private RelativeLayout contentThreeLayout;
    private TextView titleThree;

    public NewsHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener listener) {
        super(itemView);
        this.viewType = viewType;
        this.listener = listener;
        if (null != itemView) {
            image = itemView.findViewById(R.id.news_image);
            imageFrame = itemView.findViewById(R.id.news_image_frame);
            // The cast needs news_image_frame's parent to be a RelativeLayout.
            imageLayoutParams = (RelativeLayout.LayoutParams) imageFrame.getLayoutParams();
            contentOneLayout = itemView.findViewById(R.id.news_content_one_layout);
            titleOne = itemView.findViewById(R.id.title_one_tv);
            contentTwoLayout = itemView.findViewById(R.id.news_content_two_layout);
            titleTwo = itemView.findViewById(R.id.title_two_tv);
            contentThreeLayout = itemView.findViewById(R.id.news_content_three_layout);
            titleThree = itemView.findViewById(R.id.title_three_tv);
            image.setOnClickListener(this);
            // Row tags hold the index into the news list that onClick reports for that row.
            contentOneLayout.setTag(0);
            contentOneLayout.setOnClickListener(this);
            contentTwoLayout.setTag(1);
            contentTwoLayout.setOnClickListener(this);
            contentThreeLayout.setTag(2);
            contentThreeLayout.setOnClickListener(this);
            TypefaceManager.getInstance(context).applyTypeface(titleOne);
            TypefaceManager.getInstance(context).applyTypeface(titleTwo);
            TypefaceManager.getInstance(context).applyTypeface(titleThree);

        }
    }

    @Override
    public void bind(HomeSummaryItem item, int position) {
        this.position = position;
        this.item = item;
        BLHomeSummaryTopBean.DataBean.NewsBean newsBean = ((NewsItem) item).getNews();
        // With a null news bean, bind changes no views, so they keep what an earlier bind set.
        if (newsBean != null) {
            // getDimension returns pixels as a float; the int cast truncates, and the same width
            // and height size both the frame and the Glide decode.
            int width = (int) AppContext.getInstance().getResources().getDimension(R.dimen.home_news_layout_width);
            int height = (int) AppContext.getInstance().getResources().getDimension(R.dimen.home_news_layout_height);
            imageLayoutParams.width = width;
            imageLayoutParams.height = height;
            // Glide loads the side image as a bitmap at the frame size, centre-crops it and then
            // applies RoundedCornerTransformation. It uses bl_rectangle_seat_icon as placeholder
            // and error image, and keeps both source and transformed results in the disk cache.
            Glide.with(BaseApplication.appContext)
                    .load(newsBean.getSide().getImage())
                    .asBitmap()
                    .override(width,height)
                    .error(R.drawable.bl_rectangle_seat_icon)
                    .placeholder(R.drawable.bl_rectangle_seat_icon)
                    .transform(new BitmapTransformation[]{new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0, Color.parseColor("#F6F6F6"))})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);

            // Rows show in order as far as the list reaches, and the rest are GONE: with two
            // entries, rows one and two show titles 0 and 1 and row three is hidden; an empty list
            // hides all three.
            if (newsBean.getList().size() > 0) {
                contentOneLayout.setVisibility(View.VISIBLE);
                titleOne.setText(newsBean.getList().get(0).getNews_title());
                if (newsBean.getList().size() > 1) {
                    contentTwoLayout.setVisibility(View.VISIBLE);
                    titleTwo.setText(newsBean.getList().get(1).getNews_title());
                    if (newsBean.getList().size() > 2) {
                        contentThreeLayout.setVisibility(View.VISIBLE);
                        titleThree.setText(newsBean.getList().get(2).getNews_title());
                    } else {
                        contentThreeLayout.setVisibility(View.GONE);
                    }
                } else {
                    contentTwoLayout.setVisibility(View.GONE);
                    contentThreeLayout.setVisibility(View.GONE);
                }
            } else {
                contentOneLayout.setVisibility(View.GONE);
                contentTwoLayout.setVisibility(View.GONE);
                contentThreeLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.news_image:
            case R.id.news_content_one_layout:
            case R.id.news_content_two_layout:
            case R.id.news_content_three_layout:
                if (listener != null) {
                    int itemIndex;
                    // The image has no tag and reports index 0, the same entry as the first row.
                    if (v.getId() == R.id.news_image) {
                        itemIndex = 0;
                    } else {
                        itemIndex = (int) v.getTag();
                    }
                    // The entry index goes in the position argument, unlike HeaderHolder, which
                    // passes the adapter position.
                    listener.onItemClick(v, itemIndex, item, viewType);
                }
                break;
        }
    }
}
