/*
 * Shows a popup grid of numbered answer cells, one per PraAnswerBean, styled by whether the item's
 * choice is zero. Tapping a cell sends message what=1 with the cell's position to the given
 * Handler, then dismisses the popup.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.widget.PopupWindow
import com.garvafen.app.adapter.BaseBindingAdapter
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PraAnswerBean
import com.belsaren.businessmvvm.databinding.ItemNumGridNewBinding

/**
 * The handler receives cell selections and the window is the popup that holds the grid.
 */
class GriadViewPopAdapter(context: Context?, private var handler: Handler?, private var window: PopupWindow?):
                BaseBindingAdapter<ItemNumGridNewBinding?, PraAnswerBean>(context, R.layout.item_num_grid_new) {


    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BindingViewHolder?, position: Int) {
        // 设置序号
        viewHolder?.bindView?.numTv!!.text = (position + 1).toString()
        //根据选中状态设置显示样式
        if (dataList[position].choice == 0){
            // A choice of 0 gets the pop2 shape with dark text; any other value, negative
            // included, gets the pop1 shape with blue text.
            viewHolder?.bindView?.itemGridText?.setBackgroundResource(R.drawable.griadview_pop2_shape)
            viewHolder?.bindView?.numTv?.setTextColor(Color.parseColor("#333333"))
        }else{
            viewHolder?.bindView?.itemGridText?.setBackgroundResource(R.drawable.griadview_pop1_shape)
            viewHolder?.bindView?.numTv?.setTextColor(Color.parseColor("#00A5FF"))
        }
        viewHolder?.bindView?.rlayout!!.setOnClickListener {
            // arg1 holds the zero-based position while the label shows position + 1, so the cell
            // labelled "3" sends arg1 = 2.
            val message = Message.obtain(handler, 1)
            message.arg1 = position
            message.sendToTarget()
            // The popup closes right after the message is queued, and the handler processes the
            // message later.
            window!!.dismiss()
        }
    }

}
