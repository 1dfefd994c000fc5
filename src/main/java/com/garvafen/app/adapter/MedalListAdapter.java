/*
 * Binds one medal row: the number of medals the user has, a title view shown only on the first two
 * rows, and a local medal icon chosen by medal type.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.MedalMsgListBean;
import com.garvafen.app.util.ImageLoader;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class MedalListAdapter extends BaseRecyclerAdapter<MedalMsgListBean.DataBean.ListBean> {

    public MedalListAdapter(Context context) {
        super(context, R.layout.my_medal_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MedalMsgListBean.DataBean.ListBean item) {
        TextView medalNumTv = (TextView) holder.findView(R.id.medal_num_tv);
        View titleView = (View) holder.findView(R.id.title_view);
        ImageView medalImv = (ImageView) holder.findView(R.id.medal_imv);
        // The count text embeds getUser_get_num, so 3 gives "已获得3个勋章"; the shared typeface is
        // applied after the text is set.
        medalNumTv.setText("已获得" + item.getUser_get_num() + "个勋章");
        TypefaceManager.getInstance(mContext).applyTypeface(medalNumTv);

        // Positions 0 and 1 show title_view, and every later row hides it.
        if(position==0||position==1){
            titleView.setVisibility(View.VISIBLE);
        }else {
            titleView.setVisibility(View.GONE);
        }

        // Types 1 to 6 each load the matching medalN_icon drawable, passed in both drawable slots
        // of ImageLoader.loadCached. Any other type matches no case and leaves medalImv as it was.
        switch (item.getMedal_type()) {
            case 1:
                ImageLoader.loadCached(mContext, "", R.drawable.medal1_icon, R.drawable.medal1_icon, medalImv);
                break;
            case 2:
                ImageLoader.loadCached(mContext, "", R.drawable.medal2_icon, R.drawable.medal2_icon, medalImv);
                break;
            case 3:
                ImageLoader.loadCached(mContext, "", R.drawable.medal3_icon, R.drawable.medal3_icon, medalImv);
                break;
            case 4:
                ImageLoader.loadCached(mContext, "", R.drawable.medal4_icon, R.drawable.medal4_icon, medalImv);
                break;
            case 5:
                ImageLoader.loadCached(mContext, "", R.drawable.medal5_icon, R.drawable.medal5_icon, medalImv);
                break;
            case 6:
                ImageLoader.loadCached(mContext, "", R.drawable.medal6_icon, R.drawable.medal6_icon, medalImv);
                break;
        }
    }
}
