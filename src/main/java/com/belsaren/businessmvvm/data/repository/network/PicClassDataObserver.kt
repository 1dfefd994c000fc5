/*
 * Routes a picture book list response for PicBookDetailDataVM by the isClass flag fixed at
 * construction, into allClassData or allCountryData, and then sets fragmentLoading.
 */
package com.belsaren.businessmvvm.data.repository.network

import app.http.error.ApiErrorMapper.ApiException
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.PicBookDetailListBean
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM

class PicClassDataObserver(private val isClass: Boolean, private val vm: PicBookDetailDataVM): BaseObserver<PicBookDetailListBean>() {

    override fun onNext(t: PicBookDetailListBean) {
        LogUtils.log("ss_picbook_data",isClass.toString() + t.toString())

        if (isClass){

            vm.allClassData.setValue(t)

        }else{

            vm.allCountryData.setValue(t)

        }
        // This is set after either list is stored, so fragmentLoading 4 always follows the data; a
        // failure sets 1 instead and stores no list.
        vm.fragmentLoading.setValue(4)
    }

    override fun onError(e: ApiException?) {
        LogUtils.log("ss_picbook_data_error",e.toString())
        vm.fragmentLoading.setValue(1)
    }
}
