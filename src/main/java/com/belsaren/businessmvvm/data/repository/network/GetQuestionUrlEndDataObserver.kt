/*
 * Feeds a question-position response into GrammerEndVM.urlData and shows failures as short bottom
 * toasts; network errors never reach the view model.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM

class GetQuestionUrlEndDataObserver(private val vm: GrammerEndVM) : BaseObserver<QuestionPositionBean>() {

    override fun onError(e: ApiErrorMapper.ApiException?) {
        CommonBaseApplication.showShortBottomToast("请求失败，请检查网络后重试！")
        LogUtils.log("testrequest111", e.toString())
    }

    override fun onNext(t: QuestionPositionBean) {
        // Set before the code check, so observers of urlData also receive responses whose code is
        // not "0".
        vm.urlData.value = t

        if (t.code != "0") {
            CommonBaseApplication.showShortBottomToast(t.message)
        }
    }
}
