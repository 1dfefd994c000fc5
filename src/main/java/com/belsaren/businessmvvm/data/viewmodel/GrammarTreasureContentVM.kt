/*
 * Fetches grammar video content and question positions, and submits answers. Each request method
 * first writes its arguments into the parameter map from requestParam() under fixed keys. It then
 * hands this view model to the NetRequestManager instance, and the call is skipped silently if
 * getInstance() returns null. The three MutableValue holders are public fields with matching
 * getters, and no method here writes to them.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.bean.ResultBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class GrammarTreasureContentVM:BaseDataViewModel() {
    @JvmField var alldata= MutableValue<GrammerChivoxBean>()
    fun getAlldata(): MutableValue<GrammerChivoxBean> {
        return alldata
    }
    @JvmField var questionPositionData= MutableValue<QuestionPositionBean>()
    fun getQuestionPositionData(): MutableValue<QuestionPositionBean> {
        return questionPositionData
    }
    @JvmField var upAnswerCallBackData= MutableValue<ResultBean>()
    fun getUpAnswerCallBackData(): MutableValue<ResultBean> {
        return upAnswerCallBackData
    }


    /**
     * Sends one answer, with all three values passed as strings under new_material_id, question_id
     * and user_answer.
     */
    fun onCompletion(newMaterialId:String, questionId:String, userAnswer:String){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_id",questionId),Pair("user_answer",userAnswer)))
        NetRequestManager().getInstance()?.getLessonAnswerData(this)
    }

    /**
     * The Int category is stored as text, so 3 becomes "3".
     */
    fun reuest(newMaterialId: String,questionCategory:Int){
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory.toString())))
        NetRequestManager().getInstance()?.getGrammarVideoCourseContentInfoData(this)
    }

    /**
     * The category here already arrives as a String and is put in unchanged.
     */
    fun reuestPracticeListData(newMaterialId: String,questionCategory:String) {
        requestParam().putAll(mapOf(Pair("new_material_id",newMaterialId),
                Pair("question_category",questionCategory)))
        NetRequestManager().getInstance()?.getQuestionPositionData(this)
    }
}
