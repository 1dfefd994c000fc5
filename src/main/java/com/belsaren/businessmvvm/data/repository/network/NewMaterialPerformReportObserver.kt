/*
 * Passes a perform-evaluation statistics report to PracticeEvaluationVM.statisticsData whatever
 * its code, and logs the returned statistics id; on error it only logs, leaving statisticsData
 * untouched.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeEvaluationVM

class NewMaterialPerformReportObserver(private val vm: PracticeEvaluationVM) : BaseObserver<StatisticsBean>() {
    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("new_material_report_error", e.toString())
    }

    override fun onNext(t: StatisticsBean) {
        LogUtils.log("new_material_report", ""+t.data.material_statistics_id)
        // Unlike the grammar reporters, nothing is stored locally here.
        vm.statisticsData.value = t
    }
}
