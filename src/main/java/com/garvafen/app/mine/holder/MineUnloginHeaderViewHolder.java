/*
 * Header row for when nobody is signed in. bind only records position and data, and taps on the
 * avatar or the name text go to the shared GridItemListener along with this holder's item type, so
 * the listener can tell this row apart from the others.
 */
package com.garvafen.app.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.MaterialGridAdapter;
import com.garvafen.app.list.holder.BaseItemHolder;
import com.garvafen.app.list.item.ListItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class MineUnloginHeaderViewHolder extends BaseItemHolder implements View.OnClickListener {

    private int itemType;
    private ListItem data;
    private MaterialGridAdapter.GridItemListener listener;
    private ImageView headerImg;
    private TextView unmemberNameText;
    private int position;

    public MineUnloginHeaderViewHolder(Context context, View itemView, int itemType, MaterialGridAdapter.GridItemListener listener) {
        super(itemView);
        this.itemType = itemType;
        this.listener = listener;
        if (itemView != null) {
            headerImg = itemView.findViewById(R.id.header_img);
            unmemberNameText = itemView.findViewById(R.id.unmember_name_tv);
            TypefaceManager.getInstance(BaseApplication.getInstance2()).applyTypeface(unmemberNameText);
            headerImg.setOnClickListener(this);
            unmemberNameText.setOnClickListener(this);
        }
    }


    /**
     * Nothing on the row depends on the data, so bind just records what onClick will pass along.
     */
    @Override
    public void bind(ListItem data, int position) {
        this.position = position;
        this.data = data;

    }

    @Override
    public void onClick(View v) {
        // Taps repeated too quickly on the same view id are ignored.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.header_img:
            // Both views report the same click, so the listener can tell them apart only by the
            // view argument.
            case R.id.unmember_name_tv:
                if (this.listener != null) {
                    this.listener.onItemClick(v, position, data, itemType);
                }
                break;

        }
    }
}
