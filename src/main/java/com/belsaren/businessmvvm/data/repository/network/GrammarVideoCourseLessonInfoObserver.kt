/*
 * Passes the video course lesson list response to GrammarTreasureLessonVM by posting it to
 * alldata, then setting requestStatus from its string code. An empty lesson list still counts as
 * success, and a request error posts only the failure status.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.GrammarTreasureLessonBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 语法宝典-视频课程页面课程列表获取
 */
class GrammarVideoCourseLessonInfoObserver(var vm: GrammarTreasureLessonVM) : BaseObserver<GrammarTreasureLessonBean>() {
    override fun onNext(t: GrammarTreasureLessonBean) {
        LogUtils.log("testrequest111", "" + t.toString() + "__" + t.data)
        vm.alldata.postValue(t)

        // 请求状态：4 成功，1 失败
        if (t.code == "0") {
            vm.requestStatus().postValue(4)
        } else {
            vm.requestStatus().postValue(1)
        }

    }

    override fun onError(e: ApiErrorMapper.ApiException?) {
        vm.requestStatus().postValue(1)
        LogUtils.log("testrequest111", "" + e)

    }


}
