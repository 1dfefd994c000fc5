/*
 * Shows each search suggestion's content in one text view, after applying the shared typeface to
 * that view on every bind.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.SearchAutoData;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class SearchAutoAdapter extends BaseQuickAdapter<SearchAutoData.SearchData> {

    public SearchAutoAdapter(Context mContext) {
        super(mContext, R.layout.auto_seach_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, SearchAutoData.SearchData item) {

        int[] resIds = new int[]{
                R.id.auto_content,
        };

        for (int i = 0; i < resIds.length; i++) {
            TypefaceManager.getInstance(context).setFont((TextView)helper.getView(resIds[i]));
        }
        helper.setText(R.id.auto_content,item.getContent());
    }

}
