/*
 * Passes a picture book detail response to PicBookDetailDataVM.pageData and logs it; on failure it
 * logs the error and sets requestStatus to 1.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.PicBookDetailBean
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM

class PicBookDetailObserver(private val vm: PicBookDetailDataVM): BaseObserver<PicBookDetailBean>() {
    override fun onError(e: ApiException?) {
        LogUtils.log("ss_picbook_data_error",e.toString())
        vm.requestStatus().setValue(1)
    }

    /**
     * A success does not set requestStatus, so that value keeps whatever it held before.
     */
    override fun onNext(t: PicBookDetailBean) {
        LogUtils.log("ss_picbook_data",t.toString())
        vm.pageData.setValue(t)


    }
}
