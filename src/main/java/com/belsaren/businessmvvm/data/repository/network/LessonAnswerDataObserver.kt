package com.belsaren.businessmvvm.data.repository.network

import com.app.commonlib.network.errorhandler.ExceptionHandle.ResponeThrowable
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.ResultBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM

/**
 * Forwards an answer-upload response to the view model; errors are only logged and no status value
 * is pushed.
 */
class LessonAnswerDataObserver(private val vm: GrammarTreasureContentVM): BaseObserver<ResultBean>() {
    override fun onNext(t: ResultBean) {

        vm.upAnswerCallBackData.b(t)

    }

    override fun onError(e: ResponeThrowable?) {

        LogUtils.log("testrequest111",e.toString())
    }
}
