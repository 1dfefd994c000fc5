/*
 * Requests grammar lesson info, a repeat of the lesson, a study-time report and question URLs, and
 * keeps one MutableValue holder per kind of data. Every request method follows the same order: it
 * adds its arguments to the map from requestParam(), then passes this view model to the
 * NetRequestManager instance. Nothing happens when getInstance() returns null. Because putAll only
 * adds or overwrites keys, entries from an earlier call whose keys are not repeated are not
 * removed here.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.GrammarTreasureLessonBean
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class GrammarTreasureLessonVM:BaseDataViewModel() {
    @JvmField var alldata= MutableValue<GrammarTreasureLessonBean>()
    fun getAlldata(): MutableValue<GrammarTreasureLessonBean> {
        return alldata
    }
    @JvmField var lessonAgainData= MutableValue<StudyGrammarBean>()
    fun getLessonAgainData(): MutableValue<StudyGrammarBean> {
        return lessonAgainData
    }
    @JvmField var statisticsData= MutableValue<StatisticsBean>()
    fun getStatisticsData(): MutableValue<StatisticsBean> {
        return statisticsData
    }
    @JvmField var urlData= MutableValue<QuestionPositionBean>()
    fun getUrlData(): MutableValue<QuestionPositionBean> {
        return urlData
    }


    /**
     * Both values are strings and go into the map as they are, under new_material_id and
     * question_category.
     */
    fun lessonAgain(newMaterialId:String, questionCategory:String){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory)))
        NetRequestManager().getInstance()?.getLessonAgainData(this)
    }

    /**
     * Only new_material_id is set before the lesson info request.
     */
    fun reuest(newMaterialId: String){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId)))
        NetRequestManager().getInstance()?.getGrammarVideoCourseLessonInfoData(this)
    }

    //语法详情 开始,结束时间需要上报
    fun reuestStatistics(classId: String, newMaterialId: String, startTime: String, endTime: String,recordId:String,materialStatisticsId:String) {
        // start_time is the current time in whole seconds, because integer division drops the
        // milliseconds: 12345678 ms becomes 12345.
        val startTime1 = System.currentTimeMillis() / 1000
        requestParam().putAll(mapOf(Pair("class_id",classId),
                Pair("new_material_id",newMaterialId),Pair("start_time",startTime1.toString()),
                Pair("end_time",endTime),Pair("record_id",recordId),Pair("material_statistics_id",materialStatisticsId)))
        // The report call also receives newMaterialId, the same seconds value as a Long, and
        // recordId directly, beside their copies in the map.
        NetRequestManager().getInstance()?.newMaterialGrammarReport(this,newMaterialId,startTime1,recordId)
    }

    /**
     * The Int category is turned into text, so 2 is sent as "2".
     */
    fun reuestUrlData(newMaterialId: String,questionCategory:Int) {
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory.toString())))
        NetRequestManager().getInstance()?.getQuestionUrlData(this)
    }

}
