/*
 * Binds each StudyMaterialInitList row of the list into study_source_item_layout, handing the
 * binding both the row item and one shared click listener so the layout can report taps.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.content.Context

import com.garvafen.app.adapter.BaseBindingAdapter
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList
import com.belsaren.businessmvvm.databinding.StudySourceItemLayoutBinding

import app.tracking.ItemClickListener as IBindingClick

class StudySourceAdapter(
    context: Context?,
    click: IBindingClick<StudyMaterialInitList>?
) :
    BaseBindingAdapter<StudySourceItemLayoutBinding, StudyMaterialInitList>(
        context,
        R.layout.study_source_item_layout
    ) {
    /**
     * The !! makes construction throw when click is null, so this field starts non-null.
     */
    var clickEvent: IBindingClick<StudyMaterialInitList>? = click!!;
    override fun bindView(
        viewHolder: BaseBindingAdapter<StudySourceItemLayoutBinding, StudyMaterialInitList>.BindingViewHolder?,
        position: Int
    ) {

        viewHolder?.binding?.setClickevent(clickEvent);
        viewHolder?.binding?.setItemVm(dataList[position])
    }

}
