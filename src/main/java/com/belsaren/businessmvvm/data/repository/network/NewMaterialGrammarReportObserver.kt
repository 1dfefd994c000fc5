/*
 * Handles the grammar-lesson statistics report. When the server answers with code "0", it
 * publishes the StatisticsBean to GrammarTreasureLessonVM.statisticsData. It then writes a
 * NewStudyPerformRealm row into the default Realm, linking the logged-in student, the material,
 * the start time, the part-study record and the statistics id the server issued. Any other code is
 * only logged, and errors are only logged as well.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.NewStudyPerformRealm
import app.tracking.RealmManager
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import io.realm.Realm
import org.json.JSONException

/**
 * Stores the study record locally once the grammar report succeeds.
 */
class NewMaterialGrammarReportObserver(private val startTime: Long, private val vm: GrammarTreasureLessonVM,
                                       private val newMaterialId: String, private val recordId: String) : BaseObserver<StatisticsBean>() {

    override fun onError(e: ApiErrorMapper.ApiException?) {
        LogUtils.log("new_material_report_error", e.toString())
    }

    override fun onNext(t: StatisticsBean) {
        LogUtils.log("new_material_report_error", "&&&" + startTime)
        LogUtils.log("new_study_report_response444", "&&&" + t.data.material_statistics_id)
        if (t.code == "0") {
            // Set before the Realm write, so the view model is updated even if the insert fails.
            vm.statisticsData.value = t
            try {
                val b = Realm.getDefaultInstance()
                val realm = NewStudyPerformRealm()
                realm.studentId = CommonBaseApplication.getInstance().loginUser.student_id
                realm.new_material_id = newMaterialId.toInt()
                realm.start_time = startTime
                realm.videoLessonPartStudyId = recordId.toInt()
                // The server id is stored in its text form, e.g. 57 becomes "57".
                realm.material_statistics_id = t.data.material_statistics_id.toString() + ""

                RealmManager.withRealm(b).insert(realm)
            } catch (e: JSONException) {
                LogUtils.log("new_study_report_response_error", e.toString() + "_")
                e.printStackTrace()
            }

        }

    }
}
