/*
 * Forwards a reset-evaluation result to PracticeResultVM.resetData; errors are only logged, so
 * resetData keeps its previous value and the user sees nothing on failure.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.ResultBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeResultVM

class GetResetEvaluationDataObserver(private val vm: PracticeResultVM) : BaseObserver<ResultBean>() {

    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("testrequest111", e.toString())
    }

    override fun onNext(t: ResultBean) {
        vm.resetData.value = t
    }
}
