/*
 * Handles the statistics reply for a finished grammar material. Only when isStar is set and the
 * code is "0" does it publish the bean to GrammerEndVM.statisticsData and insert a
 * NewStudyPerformRealm row into the default Realm. The row ties the logged-in student to the
 * material, the start time, the part-study record and the server's statistics id. The constructor
 * ids and the start time arrive as strings and are parsed during the insert.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.NewStudyPerformRealm
import app.tracking.RealmManager
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM
import io.realm.Realm

class NewMaterialGrammarResultReportObserver(private val isStar: Boolean, private val vm: GrammerEndVM,
                                             private val newMaterialId: String, private val startTime: String,
                                             private val recordId: String) : BaseObserver<StatisticsBean>() {

    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("new_material_report_error", e.toString())
    }

    override fun onNext(t: StatisticsBean) {
        LogUtils.log("new_material_report", "" + t.data.material_statistics_id)
        if (isStar) {
            if (t.code == "0") {
                vm.statisticsData.value = t
                try {
                    val b = Realm.getDefaultInstance()
                    val data = t.data
                    val integer = data?.material_statistics_id
                    LogUtils.log("new_study_report_response", "" + integer + "_")
                    val realm = NewStudyPerformRealm()
                    realm.studentId = CommonBaseApplication.getInstance().loginUser.student_id
                    realm.new_material_id = newMaterialId.toInt()
                    realm.start_time = startTime.toLong()
                    realm.videoLessonPartStudyId = recordId.toInt()
                    // If data or its id is null, the stored text becomes "null".
                    realm.material_statistics_id = integer.toString() + ""

                    RealmManager.withRealm(b).insert(realm)
                } catch (e: Exception) {
                    LogUtils.log("new_study_report_response_error", e.toString() + "_")
                    e.printStackTrace()
                }

            }
        }
    }
}
