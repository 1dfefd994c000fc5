/*
 * Feeds the practice-result response into PracticeResultVM by posting the bean to alldata, then
 * setting requestStatus from its code. A request error posts only the failure status and leaves
 * alldata untouched.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.belsaren.businessmvvm.data.bean.PracticeAnswerBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeResultVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 练习结果页面网络请求
 */
class AnswerResultDataObserver(var vm: PracticeResultVM) : BaseObserver<PracticeAnswerBean>() {
    override fun onNext(t: PracticeAnswerBean) {
        vm.alldata.postValue(t)

        // 请求状态：4 成功，1 失败
        if (t.code == "0") {
            vm.requestStatus().postValue(4)
        } else {
            vm.requestStatus().postValue(1)
        }

    }

    override fun onError(e: ApiErrorMapper.ApiException?) {
        vm.requestStatus().postValue(1)
    }


}
