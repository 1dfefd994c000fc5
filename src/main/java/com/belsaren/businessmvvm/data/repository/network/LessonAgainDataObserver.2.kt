package com.belsaren.businessmvvm.data.repository.network

import com.app.commonlib.network.errorhandler.ExceptionHandle.ResponeThrowable
import app.http.observer.BaseObserver
import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM

/**
 * Hands a lesson-again response to the view model; errors are only logged, so the view gets no
 * failure signal from this observer.
 */
class LessonAgainDataObserver(private val vm: GrammerEndVM): BaseObserver<StudyGrammarBean>() {
    override fun onNext(t: StudyGrammarBean) {
        LogUtils.log("testrequest111",t.toString() + "__"+ t.code)
        vm.resultData.b(t)
    }

    override fun onError(e: ResponeThrowable?) {
        LogUtils.log("testrequest111",e.toString())
    }
}
