/*
 * Keeps result holders and parameter maps for the pop, init and module requests, each sent by
 * passing this view model to NetRequestManager. Only requestInitData rebuilds its map before
 * sending. The pop and module requests use whatever maps are set at the time, and the init block
 * fills those with blank values.
 */
package com.belsaren.businessmvvm.data.viewmodel

import android.text.TextUtils
import com.garvafen.basemoudle.utils.MutableValue
import com.belsaren.businessmvvm.base.BaseDataViewModel
import com.belsaren.businessmvvm.data.bean.SSpopBean
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitBean
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager

class StudySourceDataVM : BaseDataViewModel()  {


     var popData = MutableValue<SSpopBean>()
     var initData = MutableValue<StudyMaterialInitBean>()
     var moduleData = MutableValue<StudyMaterialInitBean>()


    var popParamer: Map<String, String>
    var initParamer: Map<String, String>
    var modulelParamer: Map<String, String>

    var requestModule: Int = -1

    init {
        // initData starts holding null until a result arrives.
        initData.update(null)
         popParamer = mapOf("week_id" to " ")
         initParamer = mapOf("class_id" to "")
         modulelParamer = mapOf("method" to "", "week_id" to "", "moudle_type" to "")
     }


     fun requestPopData() {
         NetRequestManager().getInstance()?.getSSPop(this)
     }

     fun requestInitData(classId: String, weekId: String) {
        // week_id is only sent when it holds a real value
        if(TextUtils.isEmpty(weekId)||TextUtils.equals("null",weekId)){
            // For example, a weekId of "" or the text "null" gives only class_id, while "3" adds
            // week_id to 3.
            initParamer = mapOf("class_id" to classId)
        }else{
            initParamer = mapOf("class_id" to classId, "week_id" to weekId)
        }

         NetRequestManager().getInstance()?.getInitData(this)
     }
     fun requestMoudleData() {
         NetRequestManager().getInstance()?.getModuleData(this)
     }
}
