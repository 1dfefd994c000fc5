/*
 * Stores a question position response in GrammarTreasureContentVM.questionPositionData and sets
 * requestStatus to 4 for code "0", or 1 otherwise; a request error also sets 1 and logs the error.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM

class QuestionPositionDataObserver(private val vm: GrammarTreasureContentVM): BaseObserver<QuestionPositionBean>() {
    override fun onNext(t: QuestionPositionBean) {
        // The bean is stored before the status changes, whatever its code.
        vm.questionPositionData.setValue(t)
        if (t.code == "0"){
            vm.requestStatus().setValue(4)
        }else{
            vm.requestStatus().setValue(1)
        }
    }

    override fun onError(e: ApiException?) {
        vm.requestStatus().setValue(1)
        LogUtils.log("testrequest111",e.toString())
    }
}
