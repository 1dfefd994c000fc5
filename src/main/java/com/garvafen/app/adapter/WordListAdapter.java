/*
 * Binds weekly word-list entries to rows. Each row shows the week name in the shared typeface and
 * a thumbnail loaded through Glide at a fixed 72dp square. The thumbnail is centre-cropped and
 * then passed through RoundedCornerTransformation, with one drawable as both placeholder and error
 * image. Only the first row shows the seat_view0 spacer.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class WordListAdapter extends BaseRecyclerAdapter<ClassWordListBean.DataBean.ListsBean> {
    /**
     * Thumbnail edge in pixels, converted once from 72dp and used for both override dimensions.
     */
    private int itemSize;

    public WordListAdapter(Context ctx) {
        super(ctx,R.layout.list_word_item);
        itemSize = StringUtils2.dpToPx(BaseApplication.appContext,72);
    }



    @Override
    protected void convert(BaseViewHolder holder, int position, final ClassWordListBean.DataBean.ListsBean bean) {
        // The typeface is applied on every bind to each id in this array.
        int[] ids = new int[] {R.id.week_name_tv };
        for (int i : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((
                    TextView) holder.findView(i));
        }
        holder.setText(R.id.week_name_tv, bean.getWeek_name());

        // The else branch is needed because rows are recycled; without it, a view first bound at
        // position 0 would keep its spacer at other positions.
        if(position == 0) {
            holder.setVisible(R.id.seat_view0,true);
        } else {
            holder.setVisible(R.id.seat_view0,false);
        }

        final ImageView imageView = (ImageView) holder.findView(R.id.imv_photo);
        // The application context ties the request to the app's lifetime, not to a screen.
        // CenterCrop runs before the rounded-corner transform, and DiskCacheStrategy.ALL caches
        // both the source and the transformed bitmap.
        Glide.with(BaseApplication.appContext)
                .load(bean.getImg_url())
                .asBitmap()
                .override(itemSize,itemSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new BitmapTransformation[]{
                        new CenterCrop(BaseApplication.appContext),
                        new RoundedCornerTransformation(BaseApplication.appContext, 10, 0, BaseApplication.appContext.getResources().getColor(R.color.white))})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }



}
