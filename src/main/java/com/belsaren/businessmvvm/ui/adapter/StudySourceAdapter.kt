package com.belsaren.businessmvvm.ui.adapter

import android.content.Context

import com.garvafen.commonlib.base.BaseBindingAdapter
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList
import com.belsaren.businessmvvm.databinding.StudySourceItemLayoutBinding

import com.garvafen.commonlib.util.IBindingClick

/**
 * Adapter for study material items; each row's binding gets the shared click handler and its item.
 */
class StudySourceAdapter(
    context: Context?,
    click: IBindingClick<StudyMaterialInitList>?
) :
    BaseBindingAdapter<StudySourceItemLayoutBinding, StudyMaterialInitList>(
        context,
        R.layout.study_source_item_layout
    ) {
    /**
     * The `!!` throws at construction when click is null, even though the property type is
     * nullable.
     */
    var clickEvent: IBindingClick<StudyMaterialInitList>? = click!!;
    override fun bindView(
        viewHolder: BaseBindingAdapter<StudySourceItemLayoutBinding, StudyMaterialInitList>.CommonViewHolder?,
        position: Int
    ) {

        viewHolder?.binding?.setClickevent(clickEvent);
        // Indexes dataList directly, so position must stay within its bounds.
        viewHolder?.binding?.setItemVm(dataList[position])
    }

}
