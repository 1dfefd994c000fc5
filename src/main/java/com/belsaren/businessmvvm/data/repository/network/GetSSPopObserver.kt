/*
 * Delivers the study-source pop data to StudySourceDataVM.popData and logs each response with its
 * code; on error it only logs, so popData is left unchanged.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.SSpopBean
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM

class GetSSPopObserver(private val vm: StudySourceDataVM) : BaseObserver<SSpopBean>() {

    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("ss_pop_error", e.toString())
    }

    override fun onNext(t: SSpopBean) {
        LogUtils.log("ss_pop_next", "${t}__${t.code}")
        // Assigned whatever t.code holds.
        vm.popData.value = t
    }
}
