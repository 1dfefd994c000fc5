package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import com.garvafen.commonlib.network.errorhandler.ExceptionHandle
import app.http.observer.BaseObserver

/**
 * 再次授课网络请求
 */
class LessonAgainDataObserver(var vm: GrammarTreasureLessonVM) : BaseObserver<StudyGrammarBean>() {
    /**
     * The result is posted whatever its code; callers must check the code themselves.
     */
    override fun onNext(t: StudyGrammarBean) {
        LogUtils.log("testrequest111", "" + t.toString() + "__" + t.code)
        vm.lessonAgainData.postValue(t)

    }

    /**
     * No LiveData is updated on error; the user only sees a short bottom toast.
     */
    override fun onError(e: ExceptionHandle.ResponeThrowable?) {
        LogUtils.log("testrequest111", "" + e)
        CommonBaseApplication.showShortBottomToast("请求失败，请稍后再试！")

    }


}
