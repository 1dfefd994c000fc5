package com.garvafen.app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.bean.BLWordsCateBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Grid adapter for word categories laid out three per row. Sizes are computed once in the
 * constructor from CommonBaseApplication.realScreenWidth.
 */
public class WordCateAdapter extends BaseRecyclerAdapter<BLWordsCateBean.DataBean.ListBean> {

    private String title = "";
    private int columnWidth;
    private int columnSpan;
    private int imageSize;
    private int spacing;
    private int firstLeftMargin;
    private int middleLeftMargin;
    private int lastLeftMargin;

    public WordCateAdapter(Context mContext, String title) {
        super(mContext, R.layout.bl_item_expand_word_grid);
        this.title = title;
        // columnWidth and columnSpan both equal one third of realScreenWidth. imageSize is that width
        // less 60dp, also split three ways, which leaves room for the margins between images.
        columnWidth = CommonBaseApplication.realScreenWidth / 3;
        imageSize = (CommonBaseApplication.realScreenWidth - StringUtils2.dip2px(mContext, 60.0F)) / 3;
        columnSpan = CommonBaseApplication.realScreenWidth / 3;
        spacing = StringUtils2.dip2px(mContext, 15.0F);
        firstLeftMargin = spacing;
        // The margins shrink across a row so the gaps between images come out equal in absolute
        // terms. For example, realScreenWidth=1080 at density 3 gives column 360, image 300 and
        // spacing 45, so the margins are 45, 30 and 15. The images then sit at 45, 390 and 735,
        // leaving 45px between each.
        middleLeftMargin = firstLeftMargin - (columnWidth - imageSize - firstLeftMargin);
        lastLeftMargin = firstLeftMargin - (columnWidth - imageSize - middleLeftMargin);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLWordsCateBean.DataBean.ListBean item) {
        TextView tv;
        int[] tvIds = new int[]{R.id.title_tv};
        for (int i = 0; i < tvIds.length; i++) {
            tv = (TextView) holder.findView(tvIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }

        TextView ico = (TextView) holder.findView(R.id.title_tv);

        holder.setText(R.id.title_tv, item.getCate_name());
        ImageView img = (ImageView) holder.findView(R.id.image);
        RelativeLayout.LayoutParams icoParams = (RelativeLayout.LayoutParams) ico.getLayoutParams();

        // The layout params are changed in place with no setLayoutParams call, so the new sizes
        // apply from the next layout pass.
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) img.getLayoutParams();
        imgLp.height = imageSize;
        imgLp.width = imageSize;
        icoParams.width = imageSize;

        Glide.with(BaseApplication.appContext).load(item.getImage()).asBitmap().override(imageSize, imageSize)
                .error(R.drawable.bl_round_corner_square).placeholder(R.drawable.bl_round_corner_square).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

        // The column is taken from position % 3, so this assumes a span of three.
        if (position % 3 == 0) {
            imgLp.leftMargin = icoParams.leftMargin = firstLeftMargin;
        } else if (position % 3 == 1) {
            imgLp.leftMargin = icoParams.leftMargin = middleLeftMargin;
        } else {
            imgLp.leftMargin = icoParams.leftMargin = lastLeftMargin;
        }

        // The first row gets a smaller top margin (20dp) than the rows below it (30dp).
        if (position < 3) {
            imgLp.topMargin = StringUtils2.dip2px(mContext, 20.0F);
        } else {
            imgLp.topMargin = StringUtils2.dip2px(mContext, 30.0F);
        }

        ImageView shadowImg = (ImageView) holder.findView(R.id.image_bottom_shadow_icon);
        icoParams.topMargin = StringUtils2.dip2px(mContext, 10.0F);
        shadowImg.setVisibility(View.GONE);
    }

}
