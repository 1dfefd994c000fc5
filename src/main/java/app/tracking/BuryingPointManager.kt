/*
 * Collects tracking records in the list held by the application object and uploads them in
 * batches. recordBuryingData builds a LookCountBean from the activity title path plus optional
 * attributes, appends it and saves the list. Once ten or more entries are stored it calls
 * uploadBuryingData. That call runs on the thread pool and sends a JSON snapshot of the list. On a
 * success code it removes only the snapshotted entries and keeps any added meanwhile. Both paths
 * do nothing unless a user is loaded.
 */
package app.tracking

import app.http.StatisticsRequest
import lib.core.base.util.ThreadPool
import com.garvafen.basemoudle.interfacer.OnBackResultListener
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.base.ActivityStackManager
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.LookCountBean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BuryingPointManager {
    companion object {
        private var  instance: BuryingPointManager? = null

        /**
         * Creates the instance on first access and returns that same object afterwards, so get and
         * getInstance share one manager.
         */
        private val orCreate: BuryingPointManager?
            get(){
                if (instance ==null){
                    instance =BuryingPointManager()
                }
                return instance
            }

        fun get():BuryingPointManager=orCreate!!

        @JvmStatic
        fun getInstance():BuryingPointManager=orCreate!!
    }

    /**
     * Threshold checked after every record: reaching 10 stored entries triggers an upload.
     */
    private val UploadBuryingPointMaxCount = 10

    /**
     * 是否正在上传数据
     */
    private var uploading = false

    /**
     * 上传埋点
     */
    fun uploadBuryingData() {
        // Without a loaded user nothing is queued; stored records wait for a later call.
        if (CommonBaseApplication.userLoaded) {
            ThreadPool.executor.execute(Runnable {
                // A call arriving while a request is pending returns here. The flag is cleared in
                // the early exits below or when the request callback runs.
                if (uploading) {
                    return@Runnable
                }
                uploading = true
                val commonBaseApplication = CommonBaseApplication.getInstance()
                val eventLists = commonBaseApplication.buryingPointList
                        ?: ArrayList<LookCountBean>()
                // The count taken now marks how many leading entries this batch covers; the
                // success callback drops exactly that many.
                val size = eventLists.size
                LogUtils.log(
                        "埋点数据的数据个数 size",
                        " =====页面埋点/事件埋点===== $size"
                )
                if (size <= 0) {
                    uploading = false
                    return@Runnable
                }
                val jsonArrays = JSONArray()
                var jsonObject: JSONObject?
                var bean: LookCountBean

                for (i in 0 until size) {
                    bean = eventLists[i]
                    // Entries without a button path are not sent, yet they still fall within the
                    // snapshot count and are dropped on success.
                    if (StringUtils2.isEmpty(bean.button)) continue
                    jsonObject = JSONObject()

                    try {
                        jsonObject.put("material_type", bean.materialType)
                        jsonObject.put("material_id", bean.materialId)
                        jsonObject.put("button", bean.button)
                        jsonObject.put("time", bean.time)
                        jsonObject.put("startTime", bean.startTime)
                        jsonObject.put("endTime", bean.endTime)
                        jsonObject.put("clickTime", bean.clickTime)

                        jsonArrays.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val jsonStr = jsonArrays.toString()
                LogUtils.log(
                        "要上报的埋点数据",
                        " =====页面埋点/事件埋点===== $jsonStr"
                )
                if (StringUtils2.isEmpty(jsonStr)) {
                    uploading = false
                    return@Runnable
                }
                // Any result other than code 0, including null, leaves the stored list untouched
                // for the next attempt; the flag is reset either way.
                StatisticsRequest().getInstance()?.submitLookStatistics(
                        jsonStr
                ) { result ->
                    if (result?.code == 0) {
                        LogUtils.log("埋点上报成功", " =====页面埋点/事件埋点===== 上报成功")
                        val commonBaseApplication1 = CommonBaseApplication.getInstance()
                        val orgEventLists = commonBaseApplication1.buryingPointList
                        var newEventLists: MutableList<LookCountBean> = ArrayList()
                        // Re-reads the list because records may have been added while the request
                        // was in flight; for example, a snapshot of 10 with 12 now stored saves
                        // only the last 2.
                        if (size == orgEventLists.size) {
                            newEventLists = ArrayList()
                        } else {
                            for (j in size until orgEventLists.size) {
                                newEventLists.add(orgEventLists[j])
                            }
                        }
                        commonBaseApplication1.saveBuryingPointList(newEventLists)
                    }
                    uploading = false
                }

            })
        }
    }


    /**
     * 记录按钮点击事件
     *
     * @param m_Type     类型
     * @param m_Id     相关内容ID
     * @param buttonName 按钮名字
     */
    fun recordButtonClick(m_Type: String, m_Id: String, buttonName: String) {
        // Only slot 0 is filled, so the path becomes the title path, a colon and the button name;
        // zero times mean no stay times are stored.
        val attributes = get().createAttributeArray()
        if (attributes != null) {
            attributes[0] = buttonName
        }
        recordBuryingData(m_Type, m_Id, "0", attributes, 0, 0)
    }

    /**
     * 创建参数列表数组（16个空字符串）
     *
     * @return
     */
    fun createAttributeArray(): Array<String?>? {
        // recordBuryingData treats empty slots as unset and writes "-" for empty ones before the
        // last filled slot.
        return Array<String?>(16) { "" }
    }

    /**
     * Description:记录页面和事件的访问次数
     *
     *
     * @param mType     类型
     * @param mId     相关内容ID
     * @param eventId    事件ID
     * @param attribute       事件属性，可以为null
     * @param startTime       页面停留开始时间
     * @param endTime         页面停留结束时间
     */
    fun recordBuryingData(
            mType: String,
            mId: String,
            eventId: String?,
            attribute: Array<String?>?,
            startTime: Long,
            endTime: Long
    ) {
        LogUtils.log("mType", " *********************** $mType")
        LogUtils.log("mId", " *********************** $mId")

        // Records are dropped, not queued, when no user is loaded.
        if (!CommonBaseApplication.userLoaded) {
            return
        }
        var name: String?
        var arrayMaxLength = 0

        if (attribute != null) {
            // Scans from the end for the last non-empty attribute, whose index bounds the
            // bracketed suffix. If every slot is empty, or only slot 0 is filled, the index stays
            // 0 and no brackets are added.
            for (i in attribute.size downTo 0) {
                val index = i - 1
                if (index >= 0 && index < attribute.size) {
                    name = attribute[index]
                    if (!StringUtils2.isEmpty(name)) {
                        arrayMaxLength = index
                        break
                    }
                }
            }
        }

        LogUtils.log(
                "arrayMaxLength",
                " =====页面埋点/事件埋点===== $arrayMaxLength"
        )

        /**
         * 1.获取当前Activity栈的页面路径
         */
        var buttonPath = ActivityStackManager.getInstance().allTitlePath
        // Without an activity title path no record is made at all.
        if (StringUtils2.isEmpty(buttonPath)) {
            return
        }

        val eventClickTime: Long
        if (attribute != null) {
            // Attribute 0 is appended after a colon whenever an array is given, even if it is
            // empty.
            buttonPath += ":" + attribute[0]
            eventClickTime = System.currentTimeMillis()
            /**
             * 拼接下标1到arrayMaxLength的属性，空属性用“-”代替
             */
            for (i in attribute.indices) {
                // Example: slots "Buy", "", "", "x", then empty ones give arrayMaxLength 3 and the
                // suffix ":Buy[-][-][x]"; index 4 exceeds 3 and ends the loop.
                if (1 <= i && arrayMaxLength >= i) {
                    val arr = attribute[i]
                    buttonPath += "[" + (if (StringUtils2.isEmpty(arr)) "-" else arr) + "]"
                } else if (i > arrayMaxLength) {
                    break
                }
            }
            LogUtils.log(
                    "事件统计 buttonPath",
                    " =====页面埋点/事件埋点===== $buttonPath"
            )
        } else {
            LogUtils.log(
                    "页面统计 buttonPath",
                    " =====页面埋点/事件埋点===== $buttonPath"
            )
            // A null attribute array marks a page record, so no click time is set.
            eventClickTime = 0
        }


        val commonBaseApplication = CommonBaseApplication.getInstance()
        val oldBuryingPointList = commonBaseApplication.buryingPointList ?: ArrayList()
        val bean = LookCountBean()

        /**
         * 1.按钮点击位置
         */
        bean.button = buttonPath

        /**
         * 2.页面停留开始和结束时间，两者都大于0时才设置
         */
        if (startTime > 0 && endTime > 0) {
            // Both values are divided by 1000 with whole-number division, e.g. 5500 becomes 5. If
            // either is 0 or negative, neither is stored.
            bean.setStartTime(startTime / 1000)
            bean.setEndTime(endTime / 1000)
        }

        bean.seMaterialType(mType)

        bean.setMaterialId(mId)

        /**
         * 5.比如页面停留为1次
         */
        bean.setTime(1)

        /**
         * 6.事件点击时间
         */
        if (eventClickTime > 0) {
            // currentTimeMillis divided by 1000 gives whole seconds.
            bean.clickTime =eventClickTime/ 1000
        }
        // The full list goes back to saveBuryingPointList after every append, before any upload is
        // considered.
        oldBuryingPointList.add(bean)
        commonBaseApplication
                .saveBuryingPointList(oldBuryingPointList)

        // Because the test is >=, every further record retries an upload until a success shrinks
        // the list; the uploading flag turns away overlapping requests.
        if (oldBuryingPointList.size >= UploadBuryingPointMaxCount) {
            uploadBuryingData()
        }
    }

    /**
     * 上报分享数
     */
    fun reportShareTimes(m_type: String, m_id: String, callback: OnBackResultListener) {
        // The callback runs only for a result with code 0; failures and null results are not
        // reported to the caller.
        StatisticsRequest().getInstance()?.submitShareStatistics(
                m_type,m_id
        ) {result ->
            if(result?.code == 0){
                callback.OnBackResult(result)
            }
        }
    }




}
