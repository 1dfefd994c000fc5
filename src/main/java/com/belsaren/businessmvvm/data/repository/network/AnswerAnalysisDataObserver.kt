/*
 * Hands the practice-analysis response to PracticeAnalysisVM: each delivered bean is posted to
 * alldata regardless of its code, and requestStatus is then set from that code. A request error
 * posts only the failure status.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeAnalysisVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 练习结果解析页面网络请求
 */
class AnswerAnalysisDataObserver(var vm: PracticeAnalysisVM) : BaseObserver<PracticeAnalysisBean>() {
    override fun onNext(t: PracticeAnalysisBean) {
        LogUtils.log("testrequest111", "" + t.toString() + "__" + t.data.answer_list.size)
        vm.alldata.postValue(t)
        // 请求状态：4 成功，1 失败
        if (t?.code == "0") {
            vm.requestStatus().postValue(4)
        } else {
            vm.requestStatus().postValue(1)
        }

    }

    override fun onError(e: ApiErrorMapper.ApiException?) {
        vm.requestStatus().postValue(1)
        LogUtils.log("testrequest111", "" + e)

    }


}
