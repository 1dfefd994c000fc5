/*
 * Requests grammar category info, a repeat of the lesson, a result report carrying a star flag,
 * and question URL data. The results are kept in four MutableValue holders, each exposed both as a
 * @JvmField and through a getter. Each request method writes its arguments into the map from
 * requestParam() before calling the NetRequestManager instance. The safe call means a null
 * instance skips the request with no error. Keys left by earlier calls stay in the map unless
 * overwritten.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class GrammerEndVM:BaseDataViewModel() {
    @JvmField var alldata= MutableValue<GrammarCategoryInfoBean>()
    fun getAlldata(): MutableValue<GrammarCategoryInfoBean> {
        return alldata
    }
    @JvmField var resultData= MutableValue<StudyGrammarBean>()
    fun getResultData(): MutableValue<StudyGrammarBean> {
        return resultData
    }
    @JvmField var statisticsData= MutableValue<StatisticsBean>()
    fun getStatisticsData(): MutableValue<StatisticsBean> {
        return statisticsData
    }


    /**
     * This uses getLessonAgainData1, which differs from the lesson screen's getLessonAgainData,
     * although it sends the same two keys.
     */
    fun lessonAgain(newMaterialId:String, questionCategory:String){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory)))
        NetRequestManager().getInstance()?.getLessonAgainData1(this)
    }

    @JvmField var urlData= MutableValue<QuestionPositionBean>()
    fun getUrlData(): MutableValue<QuestionPositionBean> {
        return urlData
    }


    /**
     * The Int category is sent as its decimal text, so 4 becomes "4".
     */
    fun reuest(newMaterialId: String,questionCategory:Int){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory.toString())))
        NetRequestManager().getInstance()?.getCategoryInfoData(this)
    }

    //最终 开始,结束时间需要上报
    fun reuestStatistics(classId: String, newMaterialId: String, startTime: String, endTime: String,recordId:String,materialStatisticsId:String,isStar:Boolean) {
        // start_time and end_time are copied from the caller's strings as given, with no
        // conversion to seconds here.
        requestParam().putAll(mapOf(Pair("class_id",classId),
                Pair("new_material_id",newMaterialId),Pair("start_time",startTime),
                Pair("end_time",endTime),Pair("record_id",recordId),Pair("material_statistics_id",materialStatisticsId)))
        // isStar goes only to the report call and not into the parameter map. startTime is passed
        // on as a String, not a Long.
        NetRequestManager().getInstance()?.newMaterialGrammarResultReport(this,isStar,newMaterialId,startTime,recordId)
    }

    fun reuestUrlData(newMaterialId: String,questionCategory:Int) {
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory.toString())))
        // The keys and value conversion match reuestUrlData on the lesson view model, but the
        // request goes to getQuestionUrlEndData.
        NetRequestManager().getInstance()?.getQuestionUrlEndData(this)
    }
}
