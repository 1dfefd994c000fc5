/*
 * Posts the answer-submission result to PracticeEvaluationVM.answerSubmitData without checking its
 * code, so success handling is left to that field's observers.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.ResultDataBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeEvaluationVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 练习提交答案接口
 */
class AnswerSubmitDataObserver(var vm: PracticeEvaluationVM) : BaseObserver<ResultDataBean>() {
    override fun onNext(t: ResultDataBean) {
        vm.answerSubmitData.postValue(t)
    }

    /**
     * This only logs; nothing is posted to the view model on failure.
     */
    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("testrequest111", "" + e)
    }


}
