/*
 * Declares two Retrofit endpoints on student.php. Each fixes the method query parameter and
 * appends the caller's map as further query parameters, and each returns an RxJava Observable.
 */
package app.http

import com.garvafen.commonlib.bean.BLStatisticsShareBean
import com.garvafen.commonlib.bean.SimpleResult
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface StatisticsApi {
    // 通用统计分享
    @GET("/student.php?method=statistics_share")
    fun fetchShareStatistics(@QueryMap map: Map<String, String>): Observable<BLStatisticsShareBean>

    /**
     * Although this is a POST, the map travels in the query string through QueryMap, not in a
     * body.
     */
    @POST("/student.php?method=statistics_look")
    fun postLookStatistics(@QueryMap map: Map<String, String>): Observable<SimpleResult<String>>
}
