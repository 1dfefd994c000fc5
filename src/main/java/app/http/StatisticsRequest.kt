/*
 * Sends statistics requests through StatisticsApi, using the Retrofit instance that BaseRequest
 * sets up for the base URL. That URL comes from the garvafen.statistics system property, or the
 * default when the property is absent. Each submit method packs its arguments into a query map and
 * hands the resulting Observable and an observer to ApiSubscribe. The observer then calls the
 * caller's lambda with the response on success, or with null on error.
 */
package app.http

import android.util.Log
import app.http.error.ApiErrorMapper
import app.http.observer.BaseObserver
import com.garvafen.commonlib.bean.BLStatisticsShareBean
import com.garvafen.commonlib.bean.SimpleResult

class StatisticsRequest : BaseRequest(System.getProperty("garvafen.statistics", "https://server.example//")) {

    @Volatile
    private var instance: StatisticsRequest? = null

    /**
     * This initializer runs after the BaseRequest constructor has run, so retrofit is already
     * available when the api is created.
     */
    private var api: StatisticsApi = retrofit.create(StatisticsApi::class.java)

    fun getInstance(): StatisticsRequest? {
        if (instance == null) {
            synchronized(StatisticsRequest::class.java) {
                if (instance == null) {
                    instance = StatisticsRequest()
                }
            }
        }
        return instance
    }

    /**
     * 改方法为一个异步请求
     */
    fun submitLookStatistics(data: String, mt: (t: SimpleResult<String>?) -> Unit) {
        Log.e("onSwitchAccountDialog","onSwitchAccountDialog-submitStatistics")
        val map: HashMap<String, String> = HashMap()
        // The whole payload goes under a single data key, so the caller must serialize it
        // beforehand.
        map["data"] = data
        ApiSubscribe(api.postLookStatistics(map), LookStatisticsObserver(mt))
    }

    /**
     * 统计教材分享
     */
    fun submitShareStatistics(
        m_type: String,
        m_id: String,
        mt: (t: BLStatisticsShareBean?) -> Unit
    ) {
        val map: java.util.HashMap<String, String> = HashMap()
        map["material_type"] = m_type
        map["material_id"] = m_id
        ApiSubscribe(api.fetchShareStatistics(map), ShareStatisticsObserver(mt))
    }

    class LookStatisticsObserver(private val callback: (t: SimpleResult<String>?) -> Unit) :
        BaseObserver<SimpleResult<String>>() {
        /**
         * Both observers turn any ApiException into callback(null) and drop the exception, so
         * callers must treat null as failure.
         */
        override fun onError(e: ApiErrorMapper.ApiException?) {
            callback(null)
        }

        override fun onNext(t: SimpleResult<String>) {
            callback(t)
        }
    }

    class ShareStatisticsObserver(private val callback: (t: BLStatisticsShareBean?) -> Unit) :
        BaseObserver<BLStatisticsShareBean>() {
        override fun onError(e: ApiErrorMapper.ApiException?) {
            callback(null)
        }

        override fun onNext(t: BLStatisticsShareBean) {
            callback(t)
        }
    }

}
