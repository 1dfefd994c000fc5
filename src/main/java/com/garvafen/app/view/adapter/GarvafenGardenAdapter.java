/*
 * Binds category tiles. Each tile shows its name and an optional count label, plus a background
 * colour and icon chosen by matching the name against four fixed strings.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenGardenBean;

/**
 * Des:亲子绘本和歌曲
 */
public class GarvafenGardenAdapter extends BaseQuickAdapter<GarvafenGardenBean.DataBean> implements View.OnClickListener {

    public GarvafenGardenAdapter(Context context) {
        super(context, R.layout.list_beilegarden_item);
        
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, GarvafenGardenBean.DataBean item) {
        helper.setText(R.id.item_name_tv, item.getName());
        // A zero count hides the number label; a non-zero count makes it visible again, so a
        // recycled row that once had zero shows its count.
        if (item.getCount() == 0) {
            helper.setVisible(R.id.item_number_tv, false);
        } else {
            helper.setVisible(R.id.item_number_tv, true);
            // The label text is the count followed directly by the format value.
            helper.setText(R.id.item_number_tv, item.getCount() + "" + item.getFormat());
        }
        // mutate() gives this view its own drawable state, so recolouring one tile does not
        // recolour other tiles that share the same background resource. The background must be a
        // GradientDrawable, or the cast fails.
        GradientDrawable myGrad = (GradientDrawable) helper.getView(R.id.garden_layout).getBackground().mutate();
        String name = item.getName();
        // The name must be non-null. A name that matches none of the four branches keeps whatever
        // colour and icon the recycled view last had.
        if (name.equals("绘本")) {
            myGrad.setColor(Color.parseColor("#f2c455"));
            helper.setImageDrawable(R.id.imv_photo, context.getResources().getDrawable(R.drawable.picturebook_icon));
        }else if (name.equals("歌曲")){
            myGrad.setColor(Color.parseColor("#7ac1f7"));
            helper.setImageDrawable(R.id.imv_photo, context.getResources().getDrawable(R.drawable.music_icon));
        }else if (name.equals("贝乐风采")){
            myGrad.setColor(Color.parseColor("#f5986f"));
            helper.setImageDrawable(R.id.imv_photo, context.getResources().getDrawable(R.drawable.mp4clcle_icon));
        }else if (name.equals("云课堂")){
            myGrad.setColor(Color.parseColor("#71bdf6"));
            helper.setImageDrawable(R.id.imv_photo, context.getResources().getDrawable(R.drawable.cloudclass_icon));
        }        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
