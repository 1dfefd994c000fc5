package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitBean
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM

/**
 * Publishes the module data; a failed request is only logged, so moduleData keeps its previous
 * value.
 */
class ModuleDataObserver(private val vm: StudySourceDataVM): BaseObserver<StudyMaterialInitBean>() {
    override fun onNext(t: StudyMaterialInitBean) {
        LogUtils.log("ss_init_data_module",t.toString())
        vm.moduleData.setValue(t)
    }

    override fun onError(e: ApiException?) {
        LogUtils.log("ss_init_data_module_error",e.toString())
    }
}
