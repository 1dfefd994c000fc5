/*
 * Keeps the answer analysis of one material in alldata; reuest stores the material and class ids
 * as request parameters, then hands this view model to the network manager's answer-analysis call,
 * so the parameters must be in place before that call.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

/**
 * Data of the practice analysis page: the answers with their analysis for one material.
 */
class PracticeAnalysisVM : BaseDataViewModel() {
    @JvmField var alldata = MutableValue<PracticeAnalysisBean>()

    fun getAlldata(): MutableValue<PracticeAnalysisBean> {
        return alldata
    }

    /**
     * 获取答题解析，getAnswerAnalysisData
     */
    fun reuest(newMaterialId: String, classId: String) {
        requestParam().update(mapOf("new_material_id" to newMaterialId, "class_id" to classId))
        NetRequestManager().getInstance()?.getAnswerAnalysisData(this)
    }
}
