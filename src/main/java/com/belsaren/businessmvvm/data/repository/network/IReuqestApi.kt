package com.belsaren.businessmvvm.data.repository.network

import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean
import com.belsaren.businessmvvm.data.bean.GrammarTreasureLessonBean
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.data.bean.PicBookDetailBean
import com.belsaren.businessmvvm.data.bean.PicBookDetailListBean
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.data.bean.PracticeAnswerBean
import com.belsaren.businessmvvm.data.bean.PracticeContentBean
import com.belsaren.businessmvvm.data.bean.PracticeInfoBean
import com.belsaren.businessmvvm.data.bean.QuestionPositionBean
import com.belsaren.businessmvvm.data.bean.ResultBean
import com.belsaren.businessmvvm.data.bean.ResultDataBean
import com.belsaren.businessmvvm.data.bean.SSpopBean
import com.belsaren.businessmvvm.data.bean.StatisticsBean
import com.belsaren.businessmvvm.data.bean.StudyGrammarBean
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitBean
import com.garvafen.commonlib.bean.SimpleResult
import com.garvafen.commonlib.bean.User
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.Objects

/**
 * Retrofit service of NetRequestManager. Like ServerApi, every call is a form POST to the one
 * student API, student.php, whose `method` field names the action; the other fields are the view
 * model's request parameters. The `method` values are those of the matching ServerApi/LearnApi
 * actions; getModuleData, getPicClassOrCountry and userLogin take the `method` from the caller's map.
 */
interface IReuqestApi {

    // 学资料：周单元列表
    @FormUrlEncoded
    @POST("student.php")
    fun getSSInitData(@FieldMap map: Map<String, String>,
                      @Field("method") method: String = "studyMaterial_weeks"): Observable<StudyMaterialInitBean>

    // 学资料：单元资料（map 带 method）
    @FormUrlEncoded
    @POST("student.php")
    fun getModuleData(@FieldMap map: Map<String, String>): Observable<StudyMaterialInitBean>

    // 学资料：单元介绍弹窗
    @FormUrlEncoded
    @POST("student.php")
    fun getSSpopData(@FieldMap map: Map<String, String>,
                     @Field("method") method: String = "studyMaterial_intro"): Observable<SSpopBean>

    // 语法宝典：问题位置（Url）
    @FormUrlEncoded
    @POST("student.php")
    fun getGrammarContentPositionData(@FieldMap map: Map<String, String>,
                                      @Field("method") method: String = "grammarVideoCourse_questionPosition"): Observable<QuestionPositionBean>

    // 语法宝典：课时内容问题列表
    @FormUrlEncoded
    @POST("student.php")
    fun getGrammarContentInfoData(@FieldMap map: Map<String, String>,
                                  @Field("method") method: String = "grammarVideoCourse_questionLists"): Observable<GrammerChivoxBean>

    // 语法宝典：提交答案
    @FormUrlEncoded
    @POST("student.php")
    fun getVideoCourseLessonAnswerData(@FieldMap map: Map<String, String>,
                                       @Field("method") method: String = "grammarVideoCourse_answer"): Observable<ResultBean>

    // 语法宝典：课时列表
    @FormUrlEncoded
    @POST("student.php")
    fun getGrammarLessonInfoData(@FieldMap map: Map<String, String>,
                                 @Field("method") method: String = "grammarVideoCourse_lessionLists"): Observable<GrammarTreasureLessonBean>

    // 语法宝典：再学一次
    @FormUrlEncoded
    @POST("student.php")
    fun getLessonAgainData(@FieldMap map: Map<String, String>,
                           @Field("method") method: String = "grammarVideoCourse_again"): Observable<StudyGrammarBean>

    // 语法宝典：分类结果
    @FormUrlEncoded
    @POST("student.php")
    fun getGrammarCategoryInfoData(@FieldMap map: Map<String, String>,
                                   @Field("method") method: String = "grammarVideoCourse_categoryInfo"): Observable<GrammarCategoryInfoBean>

    // 学习上报
    @FormUrlEncoded
    @POST("student.php")
    fun performReport(@FieldMap map: Map<String, String>,
                      @Field("method") method: String = "studyMaterial_performReport"): Observable<StatisticsBean>

    // 练习：题目列表
    @FormUrlEncoded
    @POST("student.php")
    fun getPracticeContentData(@FieldMap map: Map<String, String>,
                               @Field("method") method: String = "evaluation_listQuestions"): Observable<PracticeContentBean>

    // 练习：提交答案
    @FormUrlEncoded
    @POST("student.php")
    fun getAnswerSubmitData(@FieldMap map: Map<String, String>,
                            @Field("method") method: String = "evaluation_answerSubmit"): Observable<ResultDataBean>

    // 练习：答题结果
    @FormUrlEncoded
    @POST("student.php")
    fun getPracticeResultData(@FieldMap map: Map<String, String>,
                              @Field("method") method: String = "evaluation_answerResult"): Observable<PracticeAnswerBean>

    // 练习：再来一次
    @FormUrlEncoded
    @POST("student.php")
    fun getPracticeResetResultData(@FieldMap map: Map<String, String>,
                                   @Field("method") method: String = "evaluation_resetEvaluation"): Observable<ResultBean>

    // 练习：答题解析
    @FormUrlEncoded
    @POST("student.php")
    fun getAnswerAnalysisData(@FieldMap map: Map<String, String>,
                              @Field("method") method: String = "evaluation_answerAnalysis"): Observable<PracticeAnalysisBean>

    // 读绘本：详情
    @FormUrlEncoded
    @POST("student.php")
    fun getPicBookDetail(@FieldMap map: Map<String, String>,
                         @Field("method") method: String = "coursePicbook_info"): Observable<PicBookDetailBean>

    // 读绘本：班级或全国配音列表（map 带 method）
    @FormUrlEncoded
    @POST("student.php")
    fun getPicClassOrCountry(@FieldMap map: Map<String, String>?): Observable<PicBookDetailListBean>

    // 读绘本：清除配音
    @FormUrlEncoded
    @POST("student.php")
    fun cleanDubbing(@FieldMap map: Map<String, String>,
                     @Field("method") method: String = "coursePicbook_clearDubbing"): Observable<SimpleResult<Objects>>

    // 用户登录（map 带 method=user_login）
    @FormUrlEncoded
    @POST("student.php")
    fun userLogin(@FieldMap map: Map<String, String>): Observable<SimpleResult<User>>

    // 练习：信息
    @FormUrlEncoded
    @POST("student.php")
    fun getPracticeData(@FieldMap map: Map<String, String>,
                        @Field("method") method: String = "evaluation_info"): Observable<PracticeInfoBean>
}
