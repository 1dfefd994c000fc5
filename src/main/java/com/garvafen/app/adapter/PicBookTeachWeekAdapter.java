/*
 * Binds weekly picture-book items: a leading spacer only on the first row, a name in the app
 * typeface, and a 72dp cover loaded through Glide. The cover is center-cropped, then rounded with
 * a white color argument, and the rounded square drawable is shown while loading and on error.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PicBookTeachWeekBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class PicBookTeachWeekAdapter extends BaseRecyclerAdapter<PicBookTeachWeekBean.DataBean.ListBean> {

    /**
     * Computed once from the application context when the adapter is created and reused for every
     * cover request.
     */
    private int imageSize = StringUtils2.dip2px(BaseApplication.appContext, 72f);

    public PicBookTeachWeekAdapter(Context context) {
        super(context, R.layout.picbook_teachweek_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, PicBookTeachWeekBean.DataBean.ListBean data) {

        // seat_view0 is visible only at position 0, so it acts as a leading spacer.
        if (position == 0){
            holder.setVisible(R.id.seat_view0,true);
        }else {
            holder.setVisible(R.id.seat_view0,false);
        }

        holder.setText(R.id.name_tv, data.getName());

        // The typeface is applied to every id in this array, which currently holds only name_tv,
        // so more text views can be covered by adding their ids here.
        int[] widgetIds = new int[]{
                R.id.name_tv};
        for (int i = 0; i < widgetIds.length; i++) {
            TextView tv = (TextView) holder.findView(widgetIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }

        OvalImageView imageView = (OvalImageView) holder.findView(R.id.imv_photo);
        // The override keeps decoded covers at the 72dp square, and DiskCacheStrategy.ALL keeps
        // both source and transformed bitmaps on disk.
        Glide.with(BaseApplication.appContext)
                .load(data.getImage())
                .asBitmap()
                .override(imageSize, imageSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new CenterCrop(BaseApplication.appContext),
                        new RoundedCornerTransformation(BaseApplication.appContext, 10f, 0, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
