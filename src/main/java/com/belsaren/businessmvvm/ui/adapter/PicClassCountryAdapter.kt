/*
 * Binds picture-book entries into a three-column grid. It sizes each cell's background from the
 * screen width and sets its margins from the cell's column and row. It then shows either a "not
 * yet dubbed" label or a row of three stars, filled according to the entry's best star count.
 * Sizes are computed once, when the adapter is built, and reused for every bind.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PicBookDetailListBeanItemData
import com.belsaren.businessmvvm.databinding.PicBookClassCountryItemBinding

class PicClassCountryAdapter(context: Context?) : BaseBindingAdapter<PicBookClassCountryItemBinding, PicBookDetailListBeanItemData>(context, R.layout.pic_book_class_country_item){

    /**
     * Width of one grid column: the screen width split in three, with no side padding removed.
     */
    private var itemWH = 0
    /**
     * Background width per cell, after taking 32dp of horizontal margin out of the screen width.
     */
    private var bgLayoutWH = 0

    /**
     * Example: with a 1080px screen, if dp2px(32f) returns 96, then itemWH is 360 and bgLayoutWH
     * is (1080 - 96) / 3 = 328.
     */
    init {
        itemWH = (CommonBaseApplication.screenWidth / 3)
        bgLayoutWH = ((CommonBaseApplication.screenWidth - StringUtils2.dp2px(context, 32f)) / 3)
    }

    /**
     * Depends on dataList holding the item at this position, and on bgLayout sitting inside a
     * RelativeLayout so that its layout params can be cast.
     */
    override fun bindView(viewHolder: BaseBindingAdapter<PicBookClassCountryItemBinding, PicBookDetailListBeanItemData>.BindingViewHolder?, position: Int) {
        viewHolder?.binding?.data = dataList[position]
        val nameTv = viewHolder!!.binding.nameTv
        val bgLayout = viewHolder.binding.bgLayout
        val starImgone: TextView = viewHolder.binding.starImgone
        val starImgtwo: TextView  = viewHolder.binding.starImgtwo
        val starImgthree: TextView = viewHolder.binding.starImgthree
        val attentionTv: TextView = viewHolder.binding.attentionTv
        TypefaceManager.getInstance(context).applyTypeface(nameTv)
        val layoutParams = bgLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = bgLayoutWH
        // The first three positions form the top row, so they get a larger top gap than the rows
        // below.
        if(position < 3)
            layoutParams.topMargin = StringUtils2.dp2px(context, 13f)
        else
            layoutParams.topMargin = StringUtils2.dp2px(context, 6f)
        // Column c gets a bottom margin only when position - c >= size - 3, which means its row
        // starts inside the last three items, the final row. Example with size 7: only position 6
        // qualifies, and position 4 (column 1) does not, since 4 < 5.
        when(position % 3){
            0 -> {
                layoutParams.leftMargin = StringUtils2.dp2px(context, 13f)
                layoutParams.rightMargin = 0
                LogUtils.d("position", " ----------------- " + position)
                LogUtils.d("dataList.size - 3", " ----------------- " + (dataList.size - 3))
                if(position >= dataList.size - 3)
                    layoutParams.bottomMargin = StringUtils2.dp2px(context, 15f)
                else
                    layoutParams.bottomMargin = 0
            }
            1 -> {
                // This centres the middle cell in its column by splitting the leftover space
                // evenly between its sides. With the numbers above, (360 - 328) shr 1 = 16.
                layoutParams.leftMargin = (itemWH - bgLayoutWH) shr 1
                layoutParams.rightMargin = 0
                if(position >= dataList.size - 2)
                    layoutParams.bottomMargin = StringUtils2.dp2px(context, 15f)
                else
                    layoutParams.bottomMargin = 0
            }
            2 -> {
                layoutParams.rightMargin = StringUtils2.dp2px(context, 12f)
                layoutParams.leftMargin = 0
                if(position >= dataList.size - 1)
                    layoutParams.bottomMargin = StringUtils2.dp2px(context, 15f)
                else
                    layoutParams.bottomMargin = 0
            }
        }

        // A max_stars of zero means there is no score yet, so the label replaces all three stars.
        if(dataList[position].max_stars == 0){
            TypefaceManager.getInstance(context).applyTypeface(attentionTv)
            attentionTv.visibility = View.VISIBLE
            //还未配音
            attentionTv.text = "还未配音"
            starImgone?.visibility = View.GONE
            starImgtwo?.visibility = View.GONE
            starImgthree?.visibility = View.GONE

        }else{
            attentionTv.visibility = View.GONE
            starImgone?.visibility = View.VISIBLE
            starImgtwo?.visibility = View.VISIBLE
            starImgthree?.visibility = View.VISIBLE
            // Only the values 1, 2 and 3 set star drawables. Any other non-zero value shows the
            // stars with whatever backgrounds the recycled view already had.
            when(dataList[position].max_stars){
                "1".toInt() -> {
                    starImgone?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                    starImgtwo?.setBackgroundResource(R.drawable.picbook_list_star_unshine);
                    starImgthree?.setBackgroundResource(R.drawable.picbook_list_star_unshine);

                }
                "2".toInt() -> {
                    starImgone?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                    starImgtwo?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                    starImgthree?.setBackgroundResource(R.drawable.picbook_list_star_unshine);

                }
                "3".toInt() -> {
                    starImgone?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                    starImgtwo?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                    starImgthree?.setBackgroundResource(R.drawable.picbook_list_star_shine);
                }
            }

        }

    }
}
