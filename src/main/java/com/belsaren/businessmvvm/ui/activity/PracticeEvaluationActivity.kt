/*
 * Runs a timed practice evaluation: it loads the question list through PracticeEvaluationVM,
 * builds one ViewPager page per question, counts down the allowed time in the toolbar and submits
 * the answers as JSON. Control passes through the shared handler: messages 1 and 2 move between
 * pages, and message 3 gathers answers and then either submits or opens the unanswered-question
 * popup. After a successful submit, the locally stored NewStudyPerformRealm record for this
 * material drives a statistics request. The fields isDelRam, bean, startTime and allSecond carry
 * state between these callbacks.
 */
package com.belsaren.businessmvvm.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import android.os.CountDownTimer
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.NewStudyPerformRealm
import app.tracking.BuryingPointManager
import app.tracking.DialogUtils
import app.tracking.RealmManager
import com.garvafen.commonlib.widget.CommonDialog
import com.google.gson.Gson
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.bean.BLInputAnswerNewBean
import com.belsaren.businessmvvm.data.bean.PraAnswerBean
import com.belsaren.businessmvvm.data.bean.ResultDataBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeEvaluationVM
import com.belsaren.businessmvvm.databinding.ActivityPracticeEvaluationNewBinding
import com.belsaren.businessmvvm.ui.adapter.PracticeContentViewPagerAdapter
import com.belsaren.businessmvvm.ui.viewmodel.PracticetEvaluationUIVM
import com.belsaren.businessmvvm.utils.GriadViewPopWindow
import com.belsaren.businessmvvm.utils.LoadingPopWindow
import io.realm.Realm
import org.json.JSONException

/**
 * Each access runs findViewById again, and the !! throws if the current layout has no view with
 * that id.
 */
private val PracticeEvaluationActivity.toolbar_left_img: android.widget.ImageView get() = findViewById(R.id.toolbar_left_img)!!
private val PracticeEvaluationActivity.toolbar_right_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.toolbar_right_tv)!!
private val PracticeEvaluationActivity.toolbar_title_tv: com.garvafen.commonlib.widget.FontBoldTextView get() = findViewById(R.id.toolbar_title_tv)!!
private val PracticeEvaluationActivity.error_layout: com.garvafen.commonlib.widget.EmptyLayout get() = findViewById(R.id.error_layout)!!
private val PracticeEvaluationActivity.viewpager: com.garvafen.basemoudle.widget.NoScrollViewPager get() = findViewById(R.id.viewpager)!!

@Route(path = "/mvvm/practiceEvaluation")
class PracticeEvaluationActivity: MvvmBaseActivity<ActivityPracticeEvaluationNewBinding, PracticetEvaluationUIVM>(),View.OnClickListener {



    /**
     * Data view model that holds alldata, answerSubmitData and statisticsData; the UI view model
     * from getViewModel only receives emptyStatus and practiceInfoBeanLiveData.
     */
    private var practiceVm : PracticeEvaluationVM? = null
    /**
     * Pages are appended in the alldata observer, one per question, and the list is never cleared.
     */
    private var views = ArrayList<android.view.View>()
    /**
     * Both ids are lateinit and are assigned in initView, so any read before initView throws.
     */
    private lateinit var classId: String
    private lateinit var newMaterialId:String
    lateinit var adapter: PracticeContentViewPagerAdapter
    /**
     * 测评计时器
     */
    private var timer: MyCountDownTimer? = null
    /**
     * Epoch millis taken in onCreate; sent as the start of the opening statistics request and
     * stored in the local record.
     */
    private var startTime=0L
    /**
     * allSecond is the remaining time and drops by one on each tick, while totalSencond keeps the
     * starting value; for example, duration 30 gives 1800, and after 600 ticks the time spent is
     * 1800 - 1200 = 600.
     */
    private var allSecond = 0
    private var totalSencond = 0
    /**
     * Default Realm instance opened in onCreate and handed to RealmManager for every query, insert
     * and delete here.
     */
    private var mRealm: Realm? = null
    /**
     * Record matched in updataTimeLogic; it is deleted once the submit-time statistics request
     * succeeds.
     */
    private var bean: NewStudyPerformRealm? = null
    /**
     * Stays false until updataTimeLogic finds a matching record, then switches the statisticsData
     * observer from storing a record to deleting it and leaving.
     */
    private var isDelRam = false

    override fun getBindingVariable(): Int {
        return com.belsaren.businessmvvm.BR.practiceEvaluation
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_practice_evaluation_new

    }

    override fun getViewModel(): PracticetEvaluationUIVM {
        return ViewModelProviders.of(this)[PracticetEvaluationUIVM::class.java]
    }


    /**
     * A tap on the countdown text sends message 3 with a null obj, which is not "OK", so it always
     * opens the unanswered-question popup instead of submitting at once.
     */
    override fun onClick(view: android.view.View?) {
        var id:Int? = view?.id
        when(id){
            R.id.toolbar_left_img ->{
                onSwitchAccountDialog()

            }

            R.id.toolbar_right_tv ->{

                    var msg = Message.obtain(handler, 3)
                    msg.sendToTarget()


            }
        }
    }

    /**
     * Must run before initObserver and the first request, because it sets the ids and creates the
     * timer they rely on.
     */
    private fun initView() {
        toolbar_left_img.setOnClickListener(this)
        toolbar_right_tv.visibility = android.view.View.VISIBLE
        toolbar_right_tv.setOnClickListener(this)
        // The fixed defaults are used only when the launching intent does not supply these extras.
        newMaterialId = intent.getStringExtra("newMaterialId") ?: "158"
        classId = intent.getStringExtra("classId") ?: "71"
        // The duration extra is in minutes and is converted to seconds; a missing extra gives 0
        // and therefore a zero-length countdown.
        allSecond = intent.getIntExtra("duration", 0) * 60
        totalSencond = allSecond
        // The timer is only created here; it is started in the alldata observer once at least one
        // question has loaded.
        if (timer == null) {
            // 实例化计时器
             timer = MyCountDownTimer(allSecond * 1000L, 1000)
        }
        error_layout.setOnClickListener(object :android.view.View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                // Status 2 is set just before the retry; the observer sets 1 on an error code, 3
                // on an empty list and 4 when content is shown.
                practiceVm!!.requestStatus().value = 2
                practiceVm?.reuest(newMaterialId)
            }

        })
    }

    override val titleName: String get() {
        return "评测"
    }




    /**
     * One handler is shared by the adapter, the answer popup and the toolbar click. Messages 1 and
     * 2 read the target page from arg1 and arg2 respectively, and message 3 reads an optional "OK"
     * status from obj.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 下一题
                1 -> {
                    // Stops and releases any playing audio so a question's sound does not continue
                    // onto another page.
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                    }
                    NetworkUtils.dismissLoading(this@PracticeEvaluationActivity)
                    BuryingPointManager.get().recordButtonClick("0", "0", "下一题")
                    viewpager.setCurrentItem(msg.arg1)
                }
                // 上一题
                2 -> {
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                    }
                    NetworkUtils.dismissLoading(this@PracticeEvaluationActivity)
                    BuryingPointManager.get().recordButtonClick("0", "0", "上一题")
                    viewpager.setCurrentItem(msg.arg2)
                }
                // 交卷
                3 -> {
                    // Without a network connection the submit is abandoned before anything else
                    // runs, so audio keeps playing and no popup appears.
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！")
                        return
                    }
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                    }
                    try {
                        NetworkUtils.dismissLoading(this@PracticeEvaluationActivity)
                        // Only the exact string "OK" submits directly; any other value, including
                        // null, shows the popup built from answerList and unAnswerItemPosition.
                        val status = msg.obj
                        val answerList = ArrayList<PraAnswerBean>()
                        var unAnswerItemPosition = ArrayList<Int>()
                        val map = HashMap<String, ArrayList<String>>()
                        // For each question this builds three things: an entry mapping the
                        // question id to its answer strings, a PraAnswerBean in answerList (index
                        // i matches page i) and, for unanswered questions, the index i. A missing
                        // list throws at the !! and ends up in the catch below.
                        for (i in 0 until practiceVm?.alldata?.value?.data?.list!!.size) {
                            val infoBean = practiceVm?.alldata?.value?.data?.list?.get(i)
                            // A fill-in question counts as answered when any input is non-empty;
                            // for example, inputs [null, "x"] give data ["", "x"] and choice 1.
                            if (infoBean!!.question_type == 3) {// 题型3：根据输入的答案判断是否作答
                                val list = infoBean!!.question_select
                                val mInputAnswerList:List<BLInputAnswerNewBean> = list.inputAnswerList
                                val data = ArrayList<String>()
                                var isAnswered = false
                                if (mInputAnswerList.isNotEmpty()) {
                                    for (j in mInputAnswerList.indices) {
                                        val item = mInputAnswerList[j]
                                        val inputAnswerItemText: String =
                                            StringUtils2.nullToEmpty(item.answer)
                                        data.add(inputAnswerItemText)
                                        if (!StringUtils2.isEmpty(inputAnswerItemText)) isAnswered =
                                            true
                                    }
                                    if (isAnswered) {
                                        val answerItemDate =
                                            PraAnswerBean()
                                        answerItemDate.choice = 1
                                        answerList.add(answerItemDate)
                                    } else {
                                        unAnswerItemPosition.add(i)
                                        val answerItemDate =
                                            PraAnswerBean()
                                        answerItemDate.choice = 0
                                        answerList.add(answerItemDate)
                                    }
                                    map[infoBean!!.id.toString()] = data
                                } else {
                                    unAnswerItemPosition.add(i)
                                    map[infoBean!!.id.toString()] = data
                                    val answerItemDate = PraAnswerBean()
                                    answerItemDate.choice = 0
                                    answerList.add(answerItemDate)
                                }

                            }else{
                                val question_select = infoBean!!.question_select



                                // A choice question stores its raw choice in answerList, and
                                // choices 1 to 6 map to the letters A to F, so choice 3 gives
                                // ["C"]. Choice 0 marks the question unanswered, and any other
                                // value maps to an empty list without being marked.
                                val choice = question_select.choice
                                val data = ArrayList<String>()

                                val answerItemDate =
                                    PraAnswerBean()
                                answerItemDate.choice = choice
                                answerList.add(answerItemDate)
                                when (choice) {
                                    0 -> {
                                        unAnswerItemPosition!!.add(i)
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    1 -> {
                                        data!!.add("A")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    2 -> {
                                        data!!.add("B")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    3 -> {
                                        data!!.add("C")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    4 -> {
                                        data!!.add("D")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    5 -> {
                                        data!!.add("E")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    6 -> {
                                        data!!.add("F")
                                        map[infoBean!!.id.toString()] = data
                                    }
                                    else -> {
                                        map[infoBean!!.id.toString()] = data
                                    }
                                }
                            }
                        }
                        // Gson serializes the map as an object of id to string array, for example
                        // {"12":["B"],"13":["","x"]}; HashMap does not fix the key order.
                        val json = Gson().toJson(map)
                        LogUtils.d("response==json==$json")
                        if (status == "OK") {
                            submissionDate(json)
                        } else {
                            onSwitchIsSubmissionDialog(answerList, unAnswerItemPosition)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    /**
     * Shown by the timer's onFinish. The dialog cannot be closed by a touch outside or by the back
     * key, and its button submits through collatingData only when connected; otherwise it shows a
     * toast and leaves the dialog open.
     */
    private fun onSwitchTimeOverDialog() {
        // Static width setting on CommonDialog, assigned before the dialog is created.
        CommonDialog.widthMode = 0
        val mCommonDialog: CommonDialog = DialogUtils.createCommonDialog(this)
        mCommonDialog.setHtmlMessage("交卷时间到，评测结束。请检查测评结果！")
        mCommonDialog.setTitle("答题结束")
        mCommonDialog.setHeaderVisibility(View.GONE)
        mCommonDialog.setTitleTextColor(resources.getColor(R.color.main_text_color))
        mCommonDialog.setCanceledOnTouchOutside(false)
        mCommonDialog.setBackKeyEnabled(false)
        mCommonDialog.setSinglePositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
            if (!NetworkUtils.isNetworkConnected()) {
                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！")
            } else {
                BuryingPointManager.get().recordButtonClick("0", "0", "确定(评测时间到自动交卷)")
                collatingData()
                dialog.dismiss()
            }
        })
        mCommonDialog.show()
    }

    /**
     * The handler is passed to the popup together with the per-question summary, anchored under
     * the toolbar title.
     */
    private fun onSwitchIsSubmissionDialog(
        answerList: MutableList<PraAnswerBean>,
        unAnswerItemPosition: MutableList<Int>
    ) {
        GriadViewPopWindow.popInstance!!.showPopwindow(
            this@PracticeEvaluationActivity,
            toolbar_title_tv,
            answerList,
            unAnswerItemPosition,
            handler
        )
    }


    /**
     * Shows a loading popup and sends the answers with the seconds spent; the reply arrives
     * through the answerSubmitData observer, which closes the popup on failure.
     */
    private fun submissionDate(json: String?) {
        BuryingPointManager.get().recordButtonClick("0", "0", "提交评测")
        LoadingPopWindow.popInstance!!
            .showPopwindow(this, toolbar_right_tv, "正在交卷...")
        // The result is the seconds elapsed since the countdown began, for example 1800 - 1200 =
        // "600".
        val spend_time = (totalSencond - allSecond).toString()//测评所用的时间
        practiceVm?.updateReuest(newMaterialId, json!!, classId, spend_time)
    }

    /**
     * Three observers are chained: a loaded question list renders pages and calls reportTimeLogic,
     * a submit reply calls updataTimeLogic, and a statistics reply either stores or deletes the
     * local record.
     */
    private fun initObserver() {
        practiceVm?.requestStatus()?.observe(this, Observer {
            getViewModel().emptyStatus.value = it
        })

        practiceVm?.alldata?.observe(this,Observer {
            // Code "0" is the success value checked throughout this class.
            if (it.code == "0"){
                if (it.data.list.size > 0) {
                    // The countdown starts only when at least one question exists; an empty list
                    // or an error code cancels it instead.
                    if (timer != null) {
                        timer!!.start()
                    }
                    practiceVm!!.requestStatus().value = 4
                    getViewModel().practiceInfoBeanLiveData.value = it
                    val inflater = LayoutInflater.from(this)
                    // 每道题生成一个页面
                    for (bean in it.data.list) {
                        views.add(
                            inflater.inflate(
                                R.layout.practice_pageview_words_new,
                                null
                            )
                        )
                    }

                    // The adapter gets the same handler that processes messages 1 to 3, along with
                    // the inflated pages and the question list.
                    adapter = PracticeContentViewPagerAdapter(
                        this,
                        views, it.data.list,
                        handler, "大头儿子"
                    )
                    viewpager.setAdapter(adapter)
                    // Runs after the pages are set, so the opening statistics request goes out
                    // only for a list that loaded successfully.
                    reportTimeLogic()
                }else{
                    practiceVm!!.requestStatus().value = 3
                    if (timer != null ) {
                        timer!!.cancel()
                    }
                }
            }else{
                practiceVm!!.requestStatus().value = 1
                if (timer != null ) {
                    timer!!.cancel()
                }
            }
        })
        // On a failed submit, the server message is shown and the loading popup is closed so the
        // user can try again.
        practiceVm?.answerSubmitData?.observe(this,Observer {
             if (it.code == "0"){
                 updataTimeLogic(it)
             }else {
                 Toast.makeText(
                     this@PracticeEvaluationActivity,
                     it.message, Toast.LENGTH_SHORT
                 ).show();
                  LoadingPopWindow.popInstance!!.closePopWindow();

             }
           })
        // This one stream answers both the opening request from reportTimeLogic and the
        // submit-time request from updataTimeLogic; isDelRam tells them apart.
        practiceVm?.statisticsData?.observe(this,Observer {
                if (it.code == "0") {
                    if (LoadingPopWindow.popInstance != null) {
                        LoadingPopWindow.popInstance!!.closePopWindow();
                    }
                    // After a submit, the matched record is deleted, the result screen opens with
                    // the same ids, and both this activity and PracticeActivity are finished.
                    if (isDelRam) {
                        RealmManager.getInstance(mRealm)
                            .deleteObject(bean)
                        Toast.makeText(this@PracticeEvaluationActivity, "交卷成功", Toast.LENGTH_SHORT)
                            .show()
                        ARouter.getInstance().build("/mvvm/practiceResult")
                            .withString("newMaterialId", newMaterialId)
                            .withString("classId", classId)
                            .navigation(this@PracticeEvaluationActivity)

                        PracticeActivity.StaticParams.finishActivity()
                        finish()
                    } else {
                        // On the opening request, the returned material_statistics_id is stored
                        // with the student, the material and startTime, so a later submit and a
                        // later visit can find it.
                        try {
                            var data = it.data
                            val id = data?.material_statistics_id;
                            LogUtils.i("new_study_report_response", id.toString() + "_")
                            val realm = NewStudyPerformRealm()
                            realm.setStudentId(CommonBaseApplication.getInstance().loginUser.student_id)
                            // toInt throws NumberFormatException for a non-numeric id, and the
                            // JSONException catch does not handle that.
                            realm.setNew_material_id(newMaterialId.toInt())
                            realm.setStart_time(startTime)
                            realm.setMaterial_statistics_id("" + id)
                            RealmManager.getInstance(mRealm).insert(realm)
                        } catch (e: JSONException) {
                            LogUtils.i("new_study_report_response_error", "${e}_")
                            e.printStackTrace()
                        }
                    }
                } else {
                    if (LoadingPopWindow.popInstance != null) {
                        LoadingPopWindow.popInstance!!.closePopWindow();
                    }
                }
           })


    }

    /**
     * Queries the local records by student id, then sends one statistics request per record for
     * this material. Each request uses the stored start time, the current time as the end, and
     * user_answer_result_id from the submit reply. If no record matches, isDelRam stays false and
     * no request is sent.
     */
    private fun updataTimeLogic(bean: ResultDataBean) {
        try {
            val results = RealmManager.getInstance(mRealm)
                .findAllString(NewStudyPerformRealm::class.java, "studentId", CommonBaseApplication.getInstance().loginUser.student_id)!!
            for (i in results) {
                val record = i as NewStudyPerformRealm
                // Records are filtered by material id after the query by student. Each match
                // triggers one statistics request, and this.bean ends up holding the last matching
                // record, which is the one deleted on success.
                if (record.new_material_id == newMaterialId.toInt()) {
                    this.bean = record
                    val startTime: Long = this.bean !!.start_time
                    val entTime = System.currentTimeMillis()
                    val materialStatisticsId: String =
                        this.bean !!.material_statistics_id
                    isDelRam = true
                    practiceVm?.reuestStatistics(
                        classId,
                        newMaterialId,
                        startTime.toString(),
                        entTime.toString(),
                        bean.data.user_answer_result_id.toString(),
                        materialStatisticsId
                    )
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same id-to-answers JSON as handler message 3, but submits it directly without any
     * unanswered-question prompt; the time-out dialog uses this path. Here a choice of 0 only maps
     * to an empty list.
     */
    private fun collatingData() {
        val map = HashMap<String, ArrayList<String>>()
        //验证是否有题目没做
        val answerList:MutableList<PraAnswerBean> = ArrayList()
        val unAnswerItemPosition = ArrayList<Int>()
        for (i in 0 until practiceVm?.alldata?.value?.data?.list!!.size) {
            val infoBean = practiceVm?.alldata?.value?.data?.list!![i]
            if (infoBean!!.question_type == 3) {
                val list = infoBean!!.question_select
                val mInputAnswerList = list.inputAnswerList
                val data = ArrayList<String>()
                var isAnswered = false
                if (mInputAnswerList.isNotEmpty()) {
                    for (j in mInputAnswerList.indices) {
                        val item = mInputAnswerList[j]
                        val inputAnswerItemText = StringUtils2.nullToEmpty(item.answer)
                        data.add(inputAnswerItemText)
                        if (!StringUtils2.isEmpty(inputAnswerItemText)) isAnswered = true
                    }
                    if (isAnswered) {
                        val answerItemDate = PraAnswerBean()
                        answerItemDate.choice = 1
                        answerList.add(answerItemDate)
                    } else {
                        unAnswerItemPosition.add(i)
                        val answerItemDate = PraAnswerBean()
                        answerItemDate.choice = 0
                        answerList.add(answerItemDate)
                    }
                    map[infoBean.id.toString()] = data
                } else {
                    unAnswerItemPosition.add(i)
                    map[infoBean.id.toString()] = data
                    val answerItemDate = PraAnswerBean()
                    answerItemDate.choice = 0
                    answerList.add(answerItemDate)
                }
            } else {
                val question_select = infoBean!!.question_select
                val choice = question_select.choice
                val data = ArrayList<String>()
                when (choice) {
                    0 -> {
                        map[infoBean.id.toString()] = data
                    }
                    1 -> {data.add("A")
                        map[infoBean.id.toString()] = data}
                    2 -> {data.add("B")
                        map[infoBean.id.toString()] = data}
                    3 -> {data.add("C")
                        map[infoBean.id.toString()] = data}
                    4 -> {data.add("D")
                        map[infoBean.id.toString()] = data}
                    5 -> {data.add("E")
                        map[infoBean.id.toString()] = data}
                    6 -> {data.add("F")
                        map[infoBean.id.toString()] = data}
                    else -> {
                        map[infoBean.id.toString()] = data
                    }
                }
            }
        }
        val json = Gson().toJson(map)
        submissionDate(json)
    }

    /**
     * Only logs paging events; page changes themselves come from setCurrentItem in the handler.
     */
    class MyOnPageChangeListener : ViewPager.OnPageChangeListener {


        override fun onPageScrollStateChanged(state: Int) {
            LogUtils.i("onPageScrollStateChangedarg0", " === $state")
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            LogUtils.d("onPageScrolled======>>>arg0===$position&&arg1===>>$positionOffset&&arg2===>>$positionOffsetPixels")

        }

        override fun onPageSelected(position: Int) {
            LogUtils.i("onPageSelectedarg0", " === $position")
        }



    }

    /**
     * Sends the opening statistics request, with empty end time and ids, only when no local record
     * exists for this student and material. For example, the first visit finds none, so it sends
     * the request and the reply stores a record; a later visit finds that record and sends
     * nothing.
     */
    private fun reportTimeLogic() {
        var isReport = false
        try {
            val results = RealmManager.getInstance(mRealm)
                .findAllString(NewStudyPerformRealm::class.java, "studentId", CommonBaseApplication.getInstance().loginUser.student_id)!!



            LogUtils.i("test_realm_check1",results.size.toString()+"___");
            for (i in results) {
                var realm = i as NewStudyPerformRealm


                LogUtils.i("test_realm_check2",realm.toString()+"___"+realm.new_material_id+newMaterialId);
                if (realm.new_material_id == newMaterialId.toInt()) {
                    isReport = true
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        if (!isReport) {
            practiceVm?.reuestStatistics(classId, newMaterialId, startTime.toString(), "", "", "")
        }
    }

    private fun initAdapter() {

        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1)
        viewpager.setPageMargin(0)

        viewpager.setScroll(false)
        viewpager.setOnPageChangeListener(MyOnPageChangeListener())
    }

    //重写返回事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and shows the exit confirmation instead of closing the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onSwitchAccountDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Stops audio first, then asks for confirmation. The button labelled as cancel is set as the
     * positive button and only dismisses, while the negative button finishes without submitting,
     * and the local record is left in place.
     */
    private fun onSwitchAccountDialog() {
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop()
            AudioPlayer.getInstance().release()
        }
        CommonDialog.widthMode = 0
        val mCommonDialog: CommonDialog = DialogUtils.createCommonDialog(this)
        mCommonDialog.setHtmlMessage("退出后，再次进入需要重新答题。确定要退出吗？")
        mCommonDialog.setTitle(null)
        mCommonDialog.setHeaderVisibility(View.GONE)
        mCommonDialog.setCanceledOnTouchOutside(true)
        mCommonDialog.setPositiveButton("取消", DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        mCommonDialog.setNegativeButton(
            "确定"
        ) { dialog, which ->
            BuryingPointManager.get().recordButtonClick("0", "0", "确定(退出)")
            finish()
            dialog.dismiss()
        }
        mCommonDialog.show()
    }

    /**
     * The order matters: the view models, startTime and Realm come first, initView sets the ids
     * and timer, observers are registered before the request so its reply is seen, and pager
     * settings follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        practiceVm = ViewModelProviders.of(this)[PracticeEvaluationVM::class.java]
        startTime = System.currentTimeMillis();
        mRealm = Realm.getDefaultInstance();

        initView();
        initObserver()
        practiceVm?.reuest(newMaterialId)

        toolbar_title_tv.setText("测评");

        initAdapter();

    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the toolbar or opening the
     * time-out dialog after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * Inner class so the callbacks can update allSecond and the toolbar and open dialogs on the
     * activity.
     */
    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        // 计时完毕时触发
        override fun onFinish() {
            // Forces the display to show zero, because the last onTick may fire before allSecond
            // reaches 0.
            val time = "交卷00:00"
            val builder = SpannableString(time)
            toolbar_right_tv.text = builder
            onSwitchTimeOverDialog();
        }


        // 计时过程显示
        override fun onTick(millisUntilFinished: Long) {
            // The display follows the allSecond counter rather than millisUntilFinished. Above
            // 3600 seconds the time is split into hours, minutes and seconds; for example, 3725
            // gives 1, 2 and 5, shown as "交卷01:02:05". At or below 3600 only minutes and seconds
            // are shown, so 3600 gives "交卷60:00" and 125 gives "交卷02:05".
            allSecond -= 1
            var h = 0
            var m : Int
            var s : Int
            if (allSecond > 3600){
                h = allSecond/60/60
                m = (allSecond - h*60*60)/60
                s = allSecond - h*60*60 - m*60

            }else{
                m = allSecond/60
                s= allSecond%60
            }
            var  hh = h.toString()
            var  mm = m.toString()
            var  ss = s.toString()

            // Pads each part to two digits, so 5 becomes "05", while larger values such as 60 stay
            // unchanged.
            if (hh.count()<2){
                hh = "0$hh"
            }
            if (mm.count()<2){
                mm = "0$mm"
            }
            if (ss.count()<2){
                ss = "0$ss"
            }
            // The hour part appears only when h is positive, which happens only on the branch
            // above 3600 seconds.
            val time = if(h>0){
                "交卷$hh:$mm:$ss"
            }else{
                "交卷$mm:$ss"
            }
            val builder = SpannableString(time)
            toolbar_right_tv.text = builder
        }
    }


}
