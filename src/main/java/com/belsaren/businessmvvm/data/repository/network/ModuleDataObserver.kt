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
    // The module this request was sent for; a later request may have changed vm.requestModule
    // before this response arrives, so it is put back for the moduleData observers.
    private val module = vm.requestModule

    override fun onNext(t: StudyMaterialInitBean) {
        LogUtils.log("ss_init_data_module",t.toString())
        vm.requestModule = module
        vm.moduleData.setValue(t)
    }

    override fun onError(e: ApiException?) {
        LogUtils.log("ss_init_data_module_error",e.toString())
    }
}
