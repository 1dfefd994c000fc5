package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 再次授课网络请求
 */
class LessonAgainDataObserver(var vm: GrammarTreasureLessonVM?) : BaseObserver<StudyGrammarBean>() {
    private var endVm: GrammerEndVM? = null

    /**
     * Hands a lesson-again response to the end view model; errors are only logged, so the view gets no
     * failure signal from this observer.
     */
    constructor(vm: GrammerEndVM) : this(null as GrammarTreasureLessonVM?) {
        endVm = vm
    }

    /**
     * The result is posted whatever its code; callers must check the code themselves.
     */
    override fun onNext(t: StudyGrammarBean) {
        LogUtils.log("testrequest111", "" + t.toString() + "__" + t.code)
        endVm?.getResultData()?.setValue(t)
        vm?.lessonAgainData?.postValue(t)

    }

    /**
     * No LiveData is updated on error; the user only sees a short bottom toast.
     */
    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("testrequest111", "" + e)
        if (endVm == null) CommonBaseApplication.showShortBottomToast("请求失败，请稍后再试！")

    }


}
