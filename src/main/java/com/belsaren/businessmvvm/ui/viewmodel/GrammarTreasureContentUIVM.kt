/*
 * Holds the lesson data and the current question position for a grammar content screen in two
 * observable holders, and sets emptyStatus to 2 on construction. filterQuestionStemData cleans a
 * loaded lesson in place before it is used. positionNum turns the position holder's question id
 * into an index in the lesson's question list, and both holders must have values before it is
 * read.
 */
package com.belsaren.businessmvvm.ui.viewmodel

import com.garvafen.basemoudle.utils.CustomProjectLiveData
import com.garvafen.basemoudle.utils.StringUtils2
import com.belsaren.businessmvvm.base.BaseUIViewModel
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean

class GrammarTreasureContentUIVM : BaseUIViewModel() {
    private var grammarTreasureLessonBean: CustomProjectLiveData<GrammerChivoxBean> = CustomProjectLiveData()
    private var questionPositionBean: CustomProjectLiveData<QuestionPositionBean> = CustomProjectLiveData()
    init {
        emptyStatus.value = 2
    }

    /**
     * Works in place and returns the same bean it was given; a null bean skips the loops and then
     * fails at the non-null assertion on return.
     */
    fun filterQuestionStemData(bean: GrammerChivoxBean?): GrammerChivoxBean {
        bean?.let {
            for (i in bean.data.list.indices) {
                bean.data.list[i].question_subordinates?.let {
                    for (j in bean.data.list[i].question_subordinates.indices) {
                        bean.data.list[i].question_subordinates[j]?.question_stem?.let {
                            val questionStemList =
                                java.util.ArrayList<GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX?>()
                            for (k in bean.data.list[i].question_subordinates[j].question_stem.indices) {
                                // Drops stems whose content is empty or the two characters
                                // backslash and n; for example contents A, empty, backslash-n, B
                                // leave A and B in their order.
                                if (StringUtils2.isEmpty(bean.data.list[i].question_subordinates[j].question_stem[k].content)
                                    || bean.data.list[i].question_subordinates[j].question_stem[k].content == "\\n"
                                ) {
                                    continue
                                } else {
                                    questionStemList.add(bean.data.list[i].question_subordinates[j].question_stem[k])
                                }
                            }
                            bean.data.list[i].question_subordinates[j].question_stem = questionStemList as List<GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX>
                        }

                    }
                }
            }
        }
        return bean!!
    }

    val grammarContentListDate get() = grammarTreasureLessonBean

    /**
     * Scans every entry without stopping, so the last matching index wins; with ids 5, 7, 5 and
     * question 5 it returns 2, and no match returns 0 like a match at the first entry.
     */
    val positionNum: Int get() {
        val question_id = questionPositionBean.value!!.data.question
        var string = 0
        for (i in 0 until this.grammarTreasureLessonBean.value!!.data.list.size) {
            if (this.grammarTreasureLessonBean.value!!.data.list[i].question_id == question_id) {
                string = i
            }
        }
        return string

    }
    val questionPDate get() = questionPositionBean
}
