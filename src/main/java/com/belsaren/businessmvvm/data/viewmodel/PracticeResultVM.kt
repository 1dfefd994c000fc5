package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.PracticeAnswerBean
import com.belsaren.businessmvvm.data.bean.ResultBean

/**
 * Data of the practice result page: the answer list of the report and the "practise again" reply.
 */
class PracticeResultVM : BaseDataViewModel() {
    var alldata = MutableValue<PracticeAnswerBean>()
    var resetData = MutableValue<ResultBean>()
}
