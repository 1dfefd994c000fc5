/*
 * Routes the grammar video course content response into GrammarTreasureContentVM. The bean is
 * always posted to alldata, and requestStatus then tells apart success with items, success with an
 * empty list, and failure. A request error posts failure.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver

/**
 * 语法宝典-视频课程页面内容数据的获取
 */
class GrammarVideoCourseContentInfoObserver(var vm: GrammarTreasureContentVM) : BaseObserver<GrammerChivoxBean>() {
    override fun onNext(t: GrammerChivoxBean) {
        LogUtils.log("testrequest111", "" + t.toString() + "__" + t.data)
        vm.alldata.postValue(t)

        // 请求状态：4 成功，3 无数据，1 失败
        if (t.code == 0) {
            if (t.data.list.size > 0) {
                vm.requestStatus().postValue(4)
            } else {
                vm.requestStatus().postValue(3)
            }
        } else {
            vm.requestStatus().postValue(1)
        }

    }

    override fun onError(e: ApiErrorMapper.ApiException?) {
        vm.requestStatus().postValue(1)
        LogUtils.log("testrequest111", "" + e)

    }


}
