/*
 * Hands the whole ResultBean from a lesson answer request to the content view model's
 * upAnswerCallBackData, whatever its code; a failure is only logged.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.ResultBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM

class LessonAnswerDataObserver(private val vm: GrammarTreasureContentVM): BaseObserver<ResultBean>() {
    override fun onNext(t: ResultBean) {

        vm.upAnswerCallBackData.setValue(t)

    }

    override fun onError(e: ApiException?) {

        // e may be null, and Kotlin's toString then logs the text null.
        LogUtils.log("testrequest111",e.toString())
    }
}
