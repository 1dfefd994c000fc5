/*
 * Loads a practice's questions, submits answers and fetches a statistics report. Each request
 * method writes its keys into requestParam() and then passes this view model to the matching
 * NetRequestManager call. All three methods share requestParam(), so each one sets its keys just
 * before its own call.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.PracticeContentBean
import com.belsaren.businessmvvm.data.bean.ResultDataBean
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class PracticeEvaluationVM : BaseDataViewModel() {
    val alldata= MutableValue<PracticeContentBean>();

    val statisticsData= MutableValue<StatisticsBean>();


    val answerSubmitData=MutableValue<ResultDataBean>();

    /**
     * 获取练习题目数据，getListQuestions
     */
    fun reuest(newMaterialId:String) {
        requestParam().update(mapOf("new_material_id" to newMaterialId))
        // getInstance() is called with ?., so if it returns null the request is skipped without
        // any error.
        NetRequestManager().getInstance()?.getListQuestionsData(this);
   }
    /**
     * 获取练习统计报告，newMaterialPerformReport
     */
    fun reuestStatistics(classId:String,newMaterialId:String,startTime: String,endTime: String, recordId:String, materialStatisticsId:String) {
        // The report query needs all six values together, including the time range and record ids.
        requestParam().update(mapOf("class_id" to classId,"new_material_id" to newMaterialId,  "start_time" to startTime,
            "end_time" to endTime, "record_id" to recordId, "material_statistics_id" to materialStatisticsId))
        NetRequestManager().getInstance()?.newMaterialPerformReport(this);
    }
    /**
     * 提交答案，getAnswerSubmitData
     */
    fun updateReuest(newMaterialId:String, json:String, classId:String, timeLen:String) {
        requestParam().update(mapOf("new_material_id" to newMaterialId,"answer" to json,"class_id" to classId, "time_length" to timeLen))
        NetRequestManager().getInstance()?.getAnswerSubmitData(this);
   }

}
