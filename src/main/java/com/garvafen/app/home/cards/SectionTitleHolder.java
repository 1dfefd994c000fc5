/*
 * Renders a section header with a title and an optional "more" label plus arrow. The constructor
 * finds the views, converts the paddings from dp to pixels once and applies the typefaces, with
 * bold on the title. bind picks the top padding from the section link, sets the title, and shows
 * or hides the more label and arrow along with their click listeners. onClick forwards a tap on
 * either of them to clickListener with the holder's viewType.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.home.summaryitem.SectionHeaderItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class SectionTitleHolder extends CardHolder implements View.OnClickListener {
    private int position;
    private HomeSummaryItem item;

    private FrameLayout titleBarLayout;
    private TextView titleView, moreView;
    private ImageView arrowView;
    private ContentGridAdapter.GridItemListener clickListener;
    private int viewType;

    /**
     * Paddings in pixels, computed once in the constructor and reused by every bind.
     */
    private int defaultTopPadding;
    private int newsTopPadding;
    private int bottomPadding;
    private int sidePadding;


    public SectionTitleHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener clickListener) {
        super(itemView);
        this.viewType = viewType;
        this.clickListener = clickListener;
        if (itemView != null) {
            titleView = (TextView) itemView.findViewById(R.id.title_bar);
            moreView = (TextView) itemView.findViewById(R.id.more);
            arrowView = (ImageView) itemView.findViewById(R.id.right_arrow);
            titleBarLayout = (FrameLayout) itemView.findViewById(R.id.item_title_bar_layout);


            defaultTopPadding = StringUtils2.dpToPx(BaseApplication.appContext, 36);

            newsTopPadding = StringUtils2.dpToPx(BaseApplication.appContext, 16);
            bottomPadding = StringUtils2.dpToPx(BaseApplication.appContext, 20);
            sidePadding = StringUtils2.dpToPx(BaseApplication.appContext, 15);

            TypefaceManager.getInstance(context).applyTypeface(titleView);
            TypefaceManager.getInstance(context).applyTypeface(moreView);
            // Bold is applied after the regular typeface on the title.
            TypefaceManager.getInstance(context).applyBold(titleView);
        }
    }




    @Override
    public void bind(final HomeSummaryItem item, final int position) {
        this.position = position;
        this.item = item;
        // The item must be a SectionHeaderItem, and its link must be non-null for startsWith.
        SectionHeaderItem titleItem = (SectionHeaderItem) item;

        if (titleItem.getLink().startsWith("blxk://news")) {
            titleBarLayout.setPadding(sidePadding, newsTopPadding, sidePadding, bottomPadding);
        } else {
            titleBarLayout.setPadding(sidePadding, defaultTopPadding, sidePadding, bottomPadding);
        }

        if (null != titleView) {
            titleView.setText(titleItem.getTitle());
        }

        // When more text exists, both label and arrow become visible and use this holder as
        // listener, so onClick receives either id.
        if (null != moreView && !StringUtils2.isEmpty(titleItem.getMoreText())) {
            moreView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
            moreView.setText(titleItem.getMoreText());
            moreView.setOnClickListener(this);
            arrowView.setOnClickListener(this);
        } else {
            // Hiding both views and clearing their listeners keeps a reused holder from showing or
            // reacting to an earlier section's more link.
            moreView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            moreView.setOnClickListener(null);
            arrowView.setOnClickListener(null);
        }


    }

    @Override
    public void onClick(View view) {
        //防止快速点击
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }

        // The label and the arrow lead to the same callback.
        if (view.getId() == R.id.more || view.getId() == R.id.right_arrow) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item, viewType);
            }
        }


    }

}
