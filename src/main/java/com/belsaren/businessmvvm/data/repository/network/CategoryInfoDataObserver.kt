/*
 * Delivers the grammar category info response to GrammerEndVM. The bean always goes to alldata,
 * and requestStatus is then set from its code. A request error is logged and reported through
 * requestStatus alone.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 语法分类信息网络请求
 */
class CategoryInfoDataObserver(var vm: GrammerEndVM) : BaseObserver<GrammarCategoryInfoBean>() {
    override fun onNext(t: GrammarCategoryInfoBean) {
        vm.alldata.postValue(t)

        // 请求状态：4 成功，1 失败
        if (t.code == "0") {
            vm.requestStatus().postValue(4)
        } else {
            vm.requestStatus().postValue(1)
        }

    }

    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("testrequest111", "" + e)
        vm.requestStatus().postValue(1)

    }


}
