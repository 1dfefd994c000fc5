/*
 * Shows each search suggestion as one text row in the shared typeface, with its content as the
 * text.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class SearchAutoAdapter extends BaseRecyclerAdapter<SearchAutoData.SearchData> {
    public SearchAutoAdapter(Context context) {
        super(context, R.layout.auto_seach_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, SearchAutoData.SearchData item) {
        int[] tvArr = new int[]{R.id.auto_content};
        for (int i = 0; i < tvArr.length; i++) {
            TextView tv = (TextView) holder.findView(tvArr[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }
        // The content is set after the typeface, so the text is drawn in that face.
        holder.setText(R.id.auto_content,item.getContent());
    }
}
