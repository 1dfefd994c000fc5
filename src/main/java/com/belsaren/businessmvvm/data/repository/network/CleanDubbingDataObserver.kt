/*
 * Handles the picture-book clear-dubbing reply by posting the SimpleResult to
 * PicBookDetailDataVM.cleanDubbing. No status field is updated here.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.bean.SimpleResult
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import java.util.Objects

/**
 * 绘本详情-清除配音请求的回调
 */
class CleanDubbingDataObserver(var vm: PicBookDetailDataVM) : BaseObserver<SimpleResult<Objects>>() {
    override fun onNext(t: SimpleResult<Objects>) {
        LogUtils.log("ss_picbook_data", "" + t.toString())
        vm.cleanDubbing.postValue(t)

    }

    /**
     * Failures are only logged, so cleanDubbing keeps its previous value and its observers are not
     * notified.
     */
    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("ss_picbook_data_error", "" + e)
    }


}
