/*
 * Seeds a string holder and request parameters at construction; reuest is empty, so it sends
 * nothing.
 */
package com.belsaren.businessmvvm.data.viewmodel

import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.TestBean

class TestVM : BaseDataViewModel() {

    private var test = MutableValue<String>();

init {
    test.put("223323")
// This runs before alldata below is initialized, because Kotlin runs initializers in declaration
// order.
requestParam().update(mapOf("method" to "treasure_lists","id" to "2","dir_id" to "11","num" to "50"))

}
    public val alldata= MutableValue<TestBean>();
    fun reuest() {
    }
}
