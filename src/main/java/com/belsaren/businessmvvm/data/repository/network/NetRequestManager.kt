/*
 * Sends the study, grammar, practice, picture-book and login requests to the server through one
 * Retrofit-built service. Each call is handed to ApiSubscribe together with a new observer that
 * receives the view model or result holder. A typical method optionally sets a loading value on
 * the view model, reads the request parameters from it, calls the matching service method and
 * subscribes. Parameters read with !! must already be set on the view model, or the method throws
 * before any request is made.
 */
package com.belsaren.businessmvvm.data.repository.network

import com.belsaren.businessmvvm.data.repository.network.IRemoteRequest
import com.garvafen.basemoudle.utils.CustomProjectLiveData
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.bean.SimpleResult
import com.garvafen.commonlib.bean.User
import com.garvafen.commonlib.network.BaseRequestApi
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM
import com.belsaren.businessmvvm.data.viewmodel.PicBookDetailDataVM
import com.belsaren.businessmvvm.data.viewmodel.PracticeAnalysisVM
import com.belsaren.businessmvvm.data.viewmodel.PracticeEvaluationVM
import com.belsaren.businessmvvm.data.viewmodel.PracticeResultVM
import com.belsaren.businessmvvm.data.viewmodel.PracticeVM
import com.belsaren.businessmvvm.data.viewmodel.StudySourceDataVM

/**
 * The base URL comes from the garvafen.api system property and falls back to a built-in default
 * when the property is unset.
 */
class NetRequestManager : BaseRequestApi(System.getProperty("garvafen.api", "https://app.example//")), IRemoteRequest {

    /**
     * Built from the retrofit instance inherited from BaseRequestApi, which is already available
     * because the superclass constructor runs before this initializer. Every request method below
     * goes through this one service object.
     */
    private var reuqestApiInterface: IReuqestApi = retrofit.create(IReuqestApi::class.java)

    /**
     * Volatile so that an instance written under the lock in getInstance is seen by threads that
     * read it outside the lock.
     */
    @Volatile
    private var instance: NetRequestManager? = null

    /**
     * Uses double-checked creation. The first null check skips locking once an instance exists.
     * The second check, inside the lock on the class object, stops two threads that both saw null
     * from each creating one.
     */
    fun getInstance(): NetRequestManager? {
        if (instance == null) {
            synchronized(NetRequestManager::class.java) {
                if (instance == null) {
                    instance = NetRequestManager()
                }
            }
        }
        return instance
    }


    /**
     * 请求导航数据
     */
    fun getInitData(vm: StudySourceDataVM) {
        // Marks the view model as loading before the call. 2 is the same value getPicBookDetail
        // sets when it shows the loading state.
        vm.requestStatus().value = 2

        ApiSubscribe(reuqestApiInterface.getSSInitData(vm.initParamer),
            InitDataObserver(vm)
        )
    }

    /**
     * 请求单元数据
     */
    fun getModuleData(vm: StudySourceDataVM) {
        // The unit request goes out only when StringUtils2.isEmpty reports week_id as non-empty.
        // Otherwise the method returns silently, with no status change and no observer.
        if (!StringUtils2.isEmpty(vm.modulelParamer["week_id"])) {
            ApiSubscribe(reuqestApiInterface.getModuleData(vm.modulelParamer),
                ModuleDataObserver(vm)
            )
        }
    }

    fun getSSPop(vm: StudySourceDataVM) {
        // popParamer is nullable, so !! throws a NullPointerException here, before any request, if
        // it was never set.
        ApiSubscribe(reuqestApiInterface.getSSpopData(vm.popParamer!!),
            GetSSPopObserver(vm)
        )
    }

    /**
     * 获取语法宝典课时内容问题信息接口
     */
    fun getQuestionPositionData(vm: GrammarTreasureContentVM) {
        vm.requestStatus().value = 2
        // If requestParam() returns null, the safe call yields null and !! throws, just as when
        // its value is null. The parameters must be posted before calling.
        ApiSubscribe(reuqestApiInterface.getGrammarContentPositionData(vm.requestParam()?.value!!),
            QuestionPositionDataObserver(vm)
        )
    }

    /**
     * 获取视频课程课时内容信息
     */
    fun getGrammarVideoCourseContentInfoData(vm: GrammarTreasureContentVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getGrammarContentInfoData(vm.requestParam()?.value!!),
            GrammarVideoCourseContentInfoObserver(vm)
        )
    }

    /**
     * 视频课程模块提交内容
     */
    fun getLessonAnswerData(vm: GrammarTreasureContentVM) {
        // Unlike the two content reads above, the answer submission leaves requestStatus
        // unchanged, so no loading state is shown.
        ApiSubscribe(reuqestApiInterface.getVideoCourseLessonAnswerData(vm.requestParam()?.value!!),
            LessonAnswerDataObserver(vm)
        )
    }


    /**
     * 语法宝典界面数据
     */
    fun getGrammarVideoCourseLessonInfoData(vm: GrammarTreasureLessonVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getGrammarLessonInfoData(vm.requestParam()?.value!!),
            GrammarVideoCourseLessonInfoObserver(vm)
        )
    }

    /**
     * 请求语法宝典问题Url
     */
    fun getQuestionUrlData(vm: GrammarTreasureLessonVM) {
        // Calls the same position endpoint as getQuestionPositionData, but with the lesson view
        // model's parameters and a different observer.
        ApiSubscribe(reuqestApiInterface.getGrammarContentPositionData(vm.requestParam()?.value!!),
            QuestionUrlDataObserver(vm)
        )
    }

    /**
     * 更新语法宝典答题记录
     */
    fun getLessonAgainData(vm: GrammarTreasureLessonVM) {
        ApiSubscribe(reuqestApiInterface.getLessonAgainData(vm.requestParam()?.value!!),
            LessonAgainDataObserver(vm)
        )
    }

    /**
     * 获取语法宝典列表数据
     */
    fun getCategoryInfoData(vm: GrammerEndVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getGrammarCategoryInfoData(vm.requestParam()?.value!!),
            CategoryInfoDataObserver(vm)
        )
    }

    /**
     * 请求语法宝典问题Url
     */
    fun getQuestionUrlEndData(vm: GrammerEndVM) {
        ApiSubscribe(reuqestApiInterface.getGrammarContentPositionData(vm.requestParam()?.value!!),
            GetQuestionUrlEndDataObserver(vm)
        )
    }

    /**
     * 更新语法宝典答题记录
     */
    fun getLessonAgainData1(vm: GrammerEndVM) {
        // Reuses the LessonAgainDataObserver class from getLessonAgainData, here built with a
        // GrammerEndVM, against the same answer-record endpoint.
        ApiSubscribe(reuqestApiInterface.getLessonAgainData(vm.requestParam()?.value!!),
            LessonAgainDataObserver(vm)
        )
    }

    /**
     * 语法宝典上报接口
     */
    fun newMaterialGrammarReport(vm: GrammarTreasureLessonVM, newMaterialId: String, startTime: Long, recordId: String) {
        // startTime, newMaterialId and recordId go only to the observer. The request itself
        // carries just the view model's parameters.
        ApiSubscribe(reuqestApiInterface.performReport(vm.requestParam().value!!),
            NewMaterialGrammarReportObserver(startTime, vm, newMaterialId, recordId)
        )
    }

    /**
     * 语法宝典结果上报接口
     */
    fun newMaterialGrammarResultReport(
        vm: GrammerEndVM,
        isStar: Boolean,
        newMaterialId: String,
        startTime: String,
        recordId: String
    ) {
        // Uses the same report endpoint as newMaterialGrammarReport. Here startTime is a String,
        // and isStar is also forwarded to the observer.
        ApiSubscribe(reuqestApiInterface.performReport(vm.requestParam().value!!),
            NewMaterialGrammarResultReportObserver(isStar, vm, newMaterialId, startTime, recordId)
        )
    }


    /**
     * 请求练习页题目
     */
    fun getListQuestionsData(vm: PracticeEvaluationVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getPracticeContentData(vm.requestParam()?.value!!),
            ListQuestionsDataObserver(vm)
        )
    }

    /**
     * 请求练习页题目提交，下一题
     */
    fun getAnswerSubmitData(vm: PracticeEvaluationVM) {
        ApiSubscribe(reuqestApiInterface.getAnswerSubmitData(vm.requestParam()?.value!!),
            AnswerSubmitDataObserver(vm)
        )
    }

    /**
     * 练习页上报模型
     */
    fun newMaterialPerformReport(vm: PracticeEvaluationVM) {
        // A third caller of performReport. Only the view model reaches the observer, so no timing
        // or id values travel with this report.
        ApiSubscribe(reuqestApiInterface.performReport(vm.requestParam().value!!),
            NewMaterialPerformReportObserver(vm)
        )
    }

    /**
     * 获取报告下的答题列表数据
     */
    fun getAnswerResultData(vm: PracticeResultVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getPracticeResultData(vm.requestParam()?.value!!),
            AnswerResultDataObserver(vm)
        )
    }

    /**
     * 练习页结果再来一次
     */
    fun getResetEvaluationData(vm: PracticeResultVM) {
        // Sets no loading value, so the current result screen stays visible while the reset
        // request runs.
        ApiSubscribe(reuqestApiInterface.getPracticeResetResultData(vm.requestParam()?.value!!),
            GetResetEvaluationDataObserver(vm)
        )
    }

    /**
     * 获取报告下的答题解析
     */
    fun getAnswerAnalysisData(vm: PracticeAnalysisVM) {
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getAnswerAnalysisData(vm.requestParam()?.value!!),
            AnswerAnalysisDataObserver(vm)
        )
    }

    /**
     * 读绘本初始化接口
     */
    fun getPicBookDetail(vm: PicBookDetailDataVM) {
        //判断当前界面是否有数据，做不同的处理
        if (vm.pageData.value == null) {
            //界面没有数据时显示加载状态
            vm.requestStatus().value = 2
        }
        // Loading is set only when pageData is null. A repeat call on a page that already shows
        // data therefore refreshes it without the loading state.
        ApiSubscribe(reuqestApiInterface.getPicBookDetail(vm.requestParam().value!!),
            PicBookDetailObserver(vm)
        )
    }

    /**
     * 获取国家或班级数据
     */
    fun getPicClassData(vm: PicBookDetailDataVM, isClass: Boolean) {
        // Uses fragmentLoading rather than requestStatus, and only while no class data is held, so
        // a reload keeps the current list on screen.
        if (vm.allClassData.value == null) {
            vm.fragmentLoading.value = 2
        }
        var countryCodeMap = vm.classCountryParamer
        // A class request needs the country parameters. When isClass is false, a null map passes
        // unchanged to getPicClassOrCountry.
        if (isClass && countryCodeMap == null) {
            throw NullPointerException()
        }
        ApiSubscribe(reuqestApiInterface.getPicClassOrCountry(countryCodeMap),
            PicClassDataObserver(isClass, vm)
        )
    }

    /**
     *  清除配音数据
     */
    fun cleanDubbingData(vm: PicBookDetailDataVM) {
        ApiSubscribe(reuqestApiInterface.cleanDubbing(vm.requestParam().value!!),
            CleanDubbingDataObserver(vm)
        )
    }

    /**
     * 用户登录
     */
    fun userLogin(
        param: Map<String, String>,
        userInfo: CustomProjectLiveData<SimpleResult<User>>
    ) {
        // Takes its parameters and result holder directly instead of a view model, and sets no
        // loading value. UserLoginObserver receives userInfo.
        ApiSubscribe(reuqestApiInterface.userLogin(param),
            UserLoginObserver(userInfo))
    }

    /**
     * 获取练习数据
     */
    fun getPracticeData(vm: PracticeVM) {
        // The loading value is set before the parameters are read. If !! throws, the status has
        // already been changed to 2, and the same order holds in the other methods that set it.
        vm.requestStatus().value = 2
        ApiSubscribe(reuqestApiInterface.getPracticeData(vm.requestParam()?.value!!),
            PracticeDataObserver(vm)
        )
    }


}
