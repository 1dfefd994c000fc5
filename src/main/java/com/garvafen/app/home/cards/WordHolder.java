/*
 * Shows the quotes card with two tiles, each an icon and a title. bind casts the item to WordsItem
 * and fills the first tile from entry 0 and the second from entry 1. The constructor tags the
 * tiles 0 and 1, and onClick passes the tapped tile's tag as the entry index to the
 * GridItemListener.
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
import com.garvafen.app.home.summaryitem.WordsItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

import java.util.List;

/**
 * 语录
 */
public class WordHolder extends CardHolder implements View.OnClickListener {
    private ContentGridAdapter.GridItemListener listener;
    private HomeSummaryItem item;
    private int position;
    private int viewType;
    private RelativeLayout wordLayout;
    private ImageView wordIcon;
    private TextView wordTitle;
    private RelativeLayout expandLayout;
    private ImageView expandIcon;
    private TextView expandTitle;

    public WordHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener listener) {
        super(itemView);
        this.viewType = viewType;
        this.listener = listener;
        if (null != itemView) {
            wordLayout = itemView.findViewById(R.id.garvafen_word_layout);
            wordIcon = itemView.findViewById(R.id.garvafen_word_icon);
            wordTitle = itemView.findViewById(R.id.garvafen_word_tv);
            expandLayout = itemView.findViewById(R.id.expand_word_layout);
            expandIcon = itemView.findViewById(R.id.expand_word_icon);
            expandTitle = itemView.findViewById(R.id.expand_word_tv);
            // Tags are the entry indexes that onClick reports, matching the list positions bind
            // reads.
            wordLayout.setTag(0);
            wordLayout.setOnClickListener(this);
            expandLayout.setTag(1);
            expandLayout.setOnClickListener(this);
            TypefaceManager.getInstance(context).applyTypeface(wordTitle);
            TypefaceManager.getInstance(context).applyTypeface(expandTitle);
        }
    }

    @Override
    public void bind(HomeSummaryItem item, int position) {
        this.position = position;
        this.item = item;
        // The cast requires a WordsItem for this view type; a null or empty list leaves both tiles
        // as they were.
        List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean> lists = ((WordsItem) item).getWords();
        if (lists != null && lists.size() > 0) {
            wordTitle.setText(lists.get(0).getTitle());
            // ImageLoader gets the entry's image URL and bl_round_corner_square in both drawable
            // slots.
            ImageLoader.loadDrawableTarget(BaseApplication.appContext,lists.get(0).getImage(),
                    R.drawable.bl_round_corner_square,R.drawable.bl_round_corner_square, wordIcon);
            wordTitle.setText(lists.get(0).getTitle());
            // Index 1 is read only when the list holds more than one entry.
            if (lists.size() > 1) {
                // With one entry, the second tile keeps its earlier title and icon, since nothing
                // here clears or hides it.
                ImageLoader.loadDrawableTarget(BaseApplication.appContext,lists.get(1).getImage(),
                        R.drawable.bl_round_corner_square,R.drawable.bl_round_corner_square,expandIcon);
                expandTitle.setText(lists.get(1).getTitle());
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.garvafen_word_layout:
            case R.id.expand_word_layout:
                if (listener != null) {
                    // The tag read back is the index set in the constructor, 0 or 1; it is passed
                    // in the position argument together with the bound item and view type.
                    int itemIndex = (int) v.getTag();
                    listener.onItemClick(v, itemIndex, item, viewType);
                }
                break;
        }
    }
}
