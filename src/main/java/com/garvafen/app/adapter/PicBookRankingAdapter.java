/*
 * Lays out a ranking list as a three-column grid of user cells, each showing a name, an avatar and
 * a 0–3 star rating. The constructor derives the cell and card widths from the screen width once.
 * convert then sets per-column margins from position % 3 and either shows the stars or shows a
 * "not yet dubbed" label when max_stars is 0.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PicBookRankingBean;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.ImageLoader;

public class PicBookRankingAdapter extends BaseRecyclerAdapter<PicBookRankingBean.DataBean.ListBean> {

    /**
     * itemWidth is one third of the screen. contentWidth is one third of the screen after 32dp of
     * total side padding.
     */
    private int itemWidth;
    private int contentWidth;

    private Context context;

    public PicBookRankingAdapter(Context context) {
        super(context, R.layout.picbook_message_ranking_list);
        this.context = context;
        //获取屏幕宽度
        this.itemWidth = CommonBaseApplication.screenWidth;
        // For example, 1080px gives itemWidth 360px.
        itemWidth /= 3;
        // At a density of 3, (1080 - 96)/3 = 328px.
        contentWidth = (CommonBaseApplication.screenWidth - StringUtils2.dip2px(mContext, 32)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, PicBookRankingBean.DataBean.ListBean resultBean) {
        //bindView
        TextView name_tv = holder.findView(R.id.name_tv);
        // bg_layout is the card inside each cell, and its layout params are edited in place below.
        RelativeLayout bg_layout = holder.findView(R.id.bg_layout);
        //设置字体
        TypefaceManager.getInstance(context).applyTypeface(name_tv);

        // Every cell is forced to one third of the screen width.
        RelativeLayout relativeLayout = holder.findView(R.id.picbook_message_item_layout);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = itemWidth;

        ViewGroup.LayoutParams bgLayoutParams = bg_layout.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgLayoutParams;
        params.width = contentWidth;

        // The first row (positions 0–2) gets 13dp of top space, and later rows get 6dp.
        if (position < 3) {
            params.topMargin = StringUtils2.dip2px(mContext, 13);
        } else {
            params.topMargin = StringUtils2.dip2px(mContext, 6);
        }

        // Each column sets all three horizontal and bottom margins, so recycled views carry
        // nothing over from another column.
        if (position % 3 == 0) {
            params.leftMargin = StringUtils2.dip2px(mContext, 13);
            params.rightMargin = 0;
            params.bottomMargin = 0;
        } else if (position % 3 == 1) {
            // The middle card is centred in its cell. For example, (360 - 328) >> 1 = 16px on each
            // side.
            params.leftMargin = (itemWidth - contentWidth) >> 1;
            params.rightMargin = 0;
            params.bottomMargin = 0;
        } else if (position % 3 == 2) {
            // The right column is inset 12dp from the right edge.
            params.rightMargin = StringUtils2.dip2px(mContext, 12);
            params.leftMargin = 0;
            params.bottomMargin = 0;
        }
        name_tv.setText(resultBean.getUsername());

        ImageView header_img = holder.findView(R.id.header_img);
        ImageLoader.loadStyled(context, resultBean.getAvatar(), 0, 0, header_img, 0);

        // A zero max_stars hides all three stars and shows the attention label instead.
        if (resultBean.getMax_stars() == 0) {
            TextView attention_tv = holder.findView(R.id.attention_tv);
            //设置字体
            TypefaceManager.getInstance(context).applyTypeface(attention_tv);

            holder.setVisible(R.id.attention_tv, true);
            // The label text means "not yet dubbed".
            holder.setText(R.id.attention_tv, "还未配音");
            //隐藏星星
            holder.setVisible(R.id.star_imgone, false);
            holder.setVisible(R.id.star_imgthree, false);
            holder.setVisible(R.id.star_imgtwo, false);

        } else {
            // Any non-zero value shows the three stars and hides the label.
            holder.setVisible(R.id.attention_tv, false);
            holder.setVisible(R.id.star_imgone, true);
            holder.setVisible(R.id.star_imgthree, true);
            holder.setVisible(R.id.star_imgtwo, true);
            // The case number sets how many stars use the shine drawable, counting from
            // star_imgone. Values outside 1–3 leave the star backgrounds unchanged.
            switch (resultBean.getMax_stars()) {
                case 1:
                    holder.setBackgroundRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
                    holder.setBackgroundRes(R.id.star_imgtwo, R.drawable.picbook_list_star_unshine);
                    holder.setBackgroundRes(R.id.star_imgthree, R.drawable.picbook_list_star_unshine);
                    break;
                case 2:
                    holder.setBackgroundRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
                    holder.setBackgroundRes(R.id.star_imgtwo, R.drawable.picbook_list_star_shine);
                    holder.setBackgroundRes(R.id.star_imgthree, R.drawable.picbook_list_star_unshine);
                    break;
                case 3:
                    holder.setBackgroundRes(R.id.star_imgone, R.drawable.picbook_list_star_shine);
                    holder.setBackgroundRes(R.id.star_imgtwo, R.drawable.picbook_list_star_shine);
                    holder.setBackgroundRes(R.id.star_imgthree, R.drawable.picbook_list_star_shine);
                    break;
            }

        }
    }
}
