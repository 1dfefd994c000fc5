/*
 * Binds ranking rows that show a user's rank, name, avatar and a count. The dubbed flag chooses
 * whether the count is labelled as dubbings or as words read. The rank text is position + 4, so
 * the first row reads 4.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.WorldOrderBean;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

public class WorldOrderAdapter extends BaseRecyclerAdapter<WorldOrderBean.DataBean.ListsBean> {
    /**
     * Boxed Boolean, so setDubbed(null) would make the unboxing in convert throw. A change shows
     * only at the next bind, since setDubbed does not notify.
     */
    private Boolean dubbed = false;

    public WorldOrderAdapter(Context context) {
        super(context, R.layout.world_order_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, WorldOrderBean.DataBean.ListsBean bean) {
        // Turns off recycling, so each row keeps its own holder instead of being reused for other
        // positions.
        holder.setIsRecyclable(false);

        int[] ids = new int[] {R.id.num_tv, R.id.name_tv, R.id.is_read_world_tv };
        for (int i : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((
                    TextView) holder.findView(i));
        }


        // A null bean leaves the row's views as they were.
        if (bean != null) {
            if (dubbed) {
                // The label and the count get separate colours through font tags; the dubbed form
                // adds a unit after the count.
                holder.setText(R.id.name_tv, bean.getUsername())
                        .setSpannedText(R.id.is_read_world_tv, Html.fromHtml("<font color=\"#858585\">已配音:</font><font color=\"#666666\">"+bean.getCount()+"次</font>"));
            } else {
                holder.setText(R.id.name_tv, bean.getUsername())
                        .setSpannedText(R.id.is_read_world_tv, Html.fromHtml("<font color=\"#858585\">已读单词:</font><font color=\"#666666\">"+bean.getCount()+"</font>"));
            }

            final ImageView headView = (ImageView) holder.findView(R.id.photo_img);
            // The default head is the boy image, and sex 2 switches it to the girl image. Rows
            // without an avatar URL show that image; otherwise it is passed to loadStyled along
            // with the URL.
            int headImg = R.drawable.s_boy_head_icon;

            if (bean.getSex() == 2) {
                headImg = R.drawable.s_girl_head_icon;
            }
            if (!StringUtils2.isEmpty(bean.getAvatar())) {
                ImageLoader.loadStyled(mContext,
                        bean.getAvatar(), 0, headImg, headView, 0);
            } else {
                headView.setImageResource(headImg);
            }
            // For example, position 0 shows 4 and position 6 shows 10.
            int rankNum = position+4;
            holder.setText(R.id.num_tv,rankNum+"");
        }
    }

    public void setDubbed(Boolean dubbed) {
        this.dubbed = dubbed;
    }
}
