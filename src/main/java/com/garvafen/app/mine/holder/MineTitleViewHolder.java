/*
 * Shows a section title in the "mine" list, taking the text from a MineTitleItem in bind. It keeps
 * the listener and the type, but its click handler does nothing beyond the fast-click check.
 */
package com.garvafen.app.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.mine.item.MineTitleItem;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class MineTitleViewHolder extends BaseItemHolder implements View.OnClickListener {
    private int itemType;
    private ListItem data;
    private MaterialGridAdapter.GridItemListener listener;
    private int position;
    private TextView titleText;

    public MineTitleViewHolder(Context context, View itemView, int itemType, MaterialGridAdapter.GridItemListener listener) {
        super(itemView);
        this.itemType = itemType;
        this.listener = listener;
        if (itemView != null){
            titleText = itemView.findViewById(R.id.title_bar);
            // Typeface and bold are applied once at creation, so bind only swaps the text.
            TypefaceManager.getInstance(context).applyTypeface(titleText);
            TypefaceManager.getInstance(context).applyBold(titleText);
        }
    }

    @Override
    public void bind(ListItem data, int position) {
        this.position = position;
        this.data = data;
        // When the title view is missing, the cast and text update are skipped; otherwise data
        // must be a MineTitleItem or the cast throws.
        if (titleText != null){
            MineTitleItem item = (MineTitleItem)data;
            titleText.setText(item.getText());
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            default:

        }
    }
}
