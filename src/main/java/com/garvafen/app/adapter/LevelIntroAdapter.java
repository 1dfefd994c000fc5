/*
 * Fills each row of a level introduction list with a level, a name and a reward from one data
 * bean, applying the shared typeface to the level and name views only; the reward view keeps its
 * layout typeface.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LevelIntroBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * Uses the title_introduce_item layout; rows have no click handling.
 */
public class LevelIntroAdapter extends BaseRecyclerAdapter<LevelIntroBean.DataBean> {

    public LevelIntroAdapter(Context context) {
        super(context, R.layout.title_introduce_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LevelIntroBean.DataBean model) {

        int[] textLabels = new int[]{
                R.id.introduce_gradename_tv, R.id.introduce_titlename_tv,
        };
        for (int i = 0; i < textLabels.length; i++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(textLabels[i]));
        }

        holder.setText(R.id.introduce_gradename_tv, model.getLevel());
        holder.setText(R.id.introduce_titlename_tv, model.getName());
        holder.setText(R.id.introduce_titlename_right_tv, model.getReward());

    }
}
