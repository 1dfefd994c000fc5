/*
 * Passes a question position response to GrammarTreasureLessonVM.urlData without checking its code
 * or touching requestStatus; only a request error sets requestStatus to 1, and that error is
 * logged.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM

class QuestionUrlDataObserver(private val vm: GrammarTreasureLessonVM): BaseObserver<QuestionPositionBean>() {
    override fun onNext(t: QuestionPositionBean) {

        vm.urlData.setValue(t)
    }

    override fun onError(e: ApiException?) {
        vm.requestStatus().setValue(1)
        LogUtils.log("testrequest111",e.toString())
    }
}
