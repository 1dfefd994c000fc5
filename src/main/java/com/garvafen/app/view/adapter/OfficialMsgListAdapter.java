/*
 * Fills each official message row with its title and content text, and styles the row by the
 * item's status.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfficialMsgListBean;

public class OfficialMsgListAdapter extends BaseQuickAdapter<OfficialMsgListBean.DataBean.ListBean>{

    public OfficialMsgListAdapter(Context mContext) {
        super(mContext, R.layout.official_msg_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, OfficialMsgListBean.DataBean.ListBean item) {
        helper.setText(R.id.title_tv,item.getTitle())
                .setText(R.id.text_count_tv,item.getContent());
        // Status 1 greys both texts and hides the red dot; any other value restores the normal
        // colours and shows the dot. Both branches set every property so a recycled row does not
        // keep the previous look.
        if(item.getStatus()==1){
            helper.setTextColor(R.id.title_tv, context.getResources().getColor(R.color.color_b3b3b3))
                    .setTextColor(R.id.text_count_tv,context.getResources().getColor(R.color.color_b3b3b3))
                    .setVisible(R.id.class_red_circle,false);
        }else {
            helper.setTextColor(R.id.title_tv, context.getResources().getColor(R.color.main_text_color))
                    .setTextColor(R.id.text_count_tv,context.getResources().getColor(R.color.text_color))
                    .setVisible(R.id.class_red_circle,true);
        }
    }

}
