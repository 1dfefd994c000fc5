/*
 * Supplies the study-materials page init response to StudySourceDataVM. The bean is posted to
 * initData regardless of outcome, and requestStatus is then set from its string code, where "0" is
 * the only success value.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitBean
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 学资料页面初始化数据获取
 */
class InitDataObserver(var vm: StudySourceDataVM) : BaseObserver<StudyMaterialInitBean>() {
    override fun onNext(t: StudyMaterialInitBean) {
        vm.initData.postValue(t)
        // 请求状态：4 成功，1 失败
        if (t?.code == "0") {
            vm.requestStatus().postValue(4)
        } else {
            vm.requestStatus().postValue(1)
        }
    }

    /**
     * initData is not touched on failure.
     */
    override fun onError(e: ApiErrorMapper.ApiException?) {
        vm.requestStatus().postValue(1)
        LogUtils.log("ss_init_data_error", "" + e)
    }


}
