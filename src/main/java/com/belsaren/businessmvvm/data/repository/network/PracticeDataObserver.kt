/*
 * Publishes practice info to PracticeVM.data and derives requestStatus from it: 4 when the string
 * code is "0", otherwise 1.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.PracticeInfoBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeVM

class PracticeDataObserver(private val vm: PracticeVM): BaseObserver<PracticeInfoBean>() {

    override fun onNext(t: PracticeInfoBean) {
        LogUtils.log("testrequest111",t.toString())
        // The bean is stored even when the code is not "0", so data observers also receive failed
        // responses; onError stores nothing and only sets status 1.
        vm.data.setValue(t)
        if (t.code == "0"){
            vm.requestStatus().setValue(4)
        }else{
            vm.requestStatus().setValue(1)
        }
    }

    override fun onError(e: ApiException?) {
        vm.requestStatus().setValue(1)
    }
}
