/*
 * Loads practice info for one material: reuest stores the material id in requestParam() and passes
 * this view model to getPracticeData, while getAlldata returns the same holder that data refers
 * to.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.PracticeInfoBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class PracticeVM : BaseDataViewModel() {
    var data = MutableValue<PracticeInfoBean>();

    fun getAlldata(): MutableValue<PracticeInfoBean> {
        return data;
    }

    /**
     * 获取练习数据，getPracticeData
     */
    fun reuest(newMaterialId:String) {
        requestParam().update(mapOf("new_material_id" to newMaterialId))
        NetRequestManager().getInstance()?.getPracticeData(this);
    }

}
