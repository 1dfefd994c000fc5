/*
 * Publishes a question list to PracticeEvaluationVM, then sets requestStatus from the response
 * code and the list size.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.PracticeContentBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeEvaluationVM

class ListQuestionsDataObserver(private val vm: PracticeEvaluationVM): BaseObserver<PracticeContentBean>() {
    override fun onNext(t: PracticeContentBean) {
        LogUtils.log("testrequest111",t.data.toString())
        vm.alldata.setValue(t)
        // The code is compared as a string: code "0" with two items sets 4, code "0" with an empty
        // list sets 3, and any other code sets 1.
        if (t.code == "0"){
            if (t.data.list.size > 0) {
                vm.requestStatus().setValue(4)
            }else{
                vm.requestStatus().setValue(3)
            }
        }else{
            vm.requestStatus().setValue(1)
        }

    }

    override fun onError(e: ApiException?) {

        vm.requestStatus().setValue(1)
    }
}
