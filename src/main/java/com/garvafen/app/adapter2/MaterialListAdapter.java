/*
 * Shows materials as a vertical list. Each row gets a title whose color shows whether the item is
 * chosen, a rounded cover loaded at 78 dp square, and a top margin only on the first row.
 * moveToPosition scrolls an XRecyclerView only when the target row lies outside the children
 * currently laid out.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLMaterialContentBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MaterialListAdapter extends BaseRecyclerAdapter<BLMaterialContentBean.DataBean.ListBean> {

    int itemSize;

    public MaterialListAdapter(Context context) {
        super(context, R.layout.bl_item_material_list_layout);
        // 78 dp in pixels, used as the square size for Glide's override.
        itemSize = StringUtils2.dp2px(BaseApplication.appContext, 78);

    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLMaterialContentBean.DataBean.ListBean item) {
        int[] ids = {R.id.title_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.content_layout);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rl.getLayoutParams();
        holder.setText(R.id.title_tv, item.getMaterial_name());

        // Both branches set a color, so a reused row never keeps the blue highlight of an item
        // that was chosen earlier.
        if (item.isChoose()){
            holder.setTextColor2(R.id.title_tv, Color.parseColor("#00A5FF"));
        }else {
            holder.setTextColor2(R.id.title_tv, Color.parseColor("#333333"));
        }

        ImageView iv = (ImageView) holder.findView(R.id.cover_image);
        Glide.with(BaseApplication.appContext)
                .load(item.getImage())
                .asBitmap()
                .override(itemSize, itemSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
        // Later rows are reset to 0 because the params may still hold 20 dp from an earlier bind.
        if (position == 0) {
            lp.topMargin = StringUtils2.dp2px(mContext, 20);
        }else {
            lp.topMargin = 0;
        }
    }

    public void moveToPosition(XRecyclerView recyclerView, int MoveToPosition) {
        // Layout positions of the first and last attached children, which bound the range
        // currently on screen.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        LogUtils.log("MoveToPosition"+firstItem+"&&"+lastItem+"&&"+MoveToPosition);
        // With rows 3 to 8 laid out, a target of 1 scrolls to 1, a target of 5 does nothing, and a
        // target of 10 scrolls to 11; a target equal to the last row also scrolls, to one past it.
        if (MoveToPosition < firstItem) {
            recyclerView.smoothScrollToPosition(MoveToPosition);
        } else if (MoveToPosition >= lastItem) {
            recyclerView.smoothScrollToPosition(MoveToPosition + 1);
        }
    }
}
