/*
 * Binds fee rows as a name on the left and a value on the right, coloured by the style passed to
 * the constructor. Rows whose name contains the remaining-amount-due or total-paid label are then
 * restyled in black and red, with a tinted divider. The divider is hidden on the last row of the
 * current data.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfflineOrderDetailBean;

public class FeeInfoAdapter2 extends BaseRecyclerAdapter<OfflineOrderDetailBean.DataBean.FeeInfoBean> {
    /**
     * 1 gives grey names and dark values; any other value gives both sides the same light grey.
     */
    private int styleMode=1;
    public FeeInfoAdapter2(Context context,int styleMode){
        super(context,R.layout.base_item_layout);
        this.styleMode=styleMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final OfflineOrderDetailBean.DataBean.FeeInfoBean item) {
        if(styleMode==1){
            holder.setText(R.id.left_tv,item.getName()).
                    setText(R.id.right_tv,item.getValue()).
                    setTextColor2(R.id.left_tv, Color.parseColor("#888888")).
                    setTextColor2(R.id.right_tv,Color.parseColor("#333333"));
        }else{
            holder.setText(R.id.left_tv,item.getName()).
                    setText(R.id.right_tv,item.getValue()).
                    setTextColor2(R.id.left_tv, Color.parseColor("#C1C1C1")).
                    setTextColor2(R.id.right_tv,Color.parseColor("#C1C1C1"));
        }
        // Runs after the style branch, so total rows get these colours in either style.
        if(item.getName().contains("剩余应付金额")||item.getName().contains("共计支付")){
            holder.setText(R.id.left_tv,item.getName()).
                    setText(R.id.right_tv,item.getValue()).
                    setBackgroundColor2(R.id.line_view, Color.parseColor("#EEEEEE")).
                    setTextColor2(R.id.left_tv, Color.parseColor("#000000")).
                    setTextColor2(R.id.right_tv,Color.parseColor("#EA0909"));
        }
        // Compares against the adapter's current data size. With 3 fees, only position 2 hides
        // line_view. The else shows it again on recycled holders.
        if((position+1)==getData().size()){
            holder.setVisible(R.id.line_view,false);
        }else{
            holder.setVisible(R.id.line_view,true);
        }
    }
}
