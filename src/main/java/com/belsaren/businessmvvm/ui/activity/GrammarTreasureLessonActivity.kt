/*
 * Shows one grammar lesson and sends the user into its parts. onCreate reads the newMaterialId and
 * classId extras and asks GrammarTreasureLessonVM for the lesson. The alldata observer stores the
 * result in the UI view model's grammarInfoDate and draws up to four part rows, keyed by
 * question_category 1 to 4. A row click reads that stored bean back. A completed part first needs
 * a confirmed reset, and the reset result comes back through lessonAgainData. Other parts go
 * straight to dispenseJump, or, for category 2, to a URL request whose urlData observer opens the
 * player. The questionCategory field is shared between clicks and these later callbacks.
 */
package com.belsaren.businessmvvm.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.tracking.BuryingPointManager
import app.tracking.DialogUtils
import app.tracking.RealmManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.NewStudyPerformRealm
import com.garvafen.commonlib.widget.CommonDialog
import com.garvafen.commonlib.widget.FontBoldTextView
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.bean.GrammarTreasureLessonBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureLessonVM
import com.belsaren.businessmvvm.databinding.ActivityGtLessonNewBinding
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureLessonUIVM
import com.belsaren.businessmvvm.utils.ClosePlayer
import io.realm.Realm
import java.lang.ref.WeakReference

/**
 * Each accessor runs findViewById on every read and applies !!, so it throws if the id is missing
 * from the current layout. The accessors only work once the layout holding these ids is attached.
 */
private val GrammarTreasureLessonActivity.chinese_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.chinese_tv)!!
private val GrammarTreasureLessonActivity.toolbar_left_img: android.widget.ImageView get() = findViewById(R.id.toolbar_left_img)!!
private val GrammarTreasureLessonActivity.english_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.english_tv)!!
private val GrammarTreasureLessonActivity.error_book_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.error_book_tv)!!
private val GrammarTreasureLessonActivity.error_layout: com.garvafen.commonlib.widget.EmptyLayout get() = findViewById(R.id.error_layout)!!
private val GrammarTreasureLessonActivity.lesson_num_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.lesson_num_tv)!!
private val GrammarTreasureLessonActivity.part_list_layout_four: android.widget.RelativeLayout get() = findViewById(R.id.part_list_layout_four)!!
private val GrammarTreasureLessonActivity.part_list_layout_one: android.widget.RelativeLayout get() = findViewById(R.id.part_list_layout_one)!!
private val GrammarTreasureLessonActivity.part_list_layout_three: android.widget.RelativeLayout get() = findViewById(R.id.part_list_layout_three)!!
private val GrammarTreasureLessonActivity.part_list_layout_two: android.widget.RelativeLayout get() = findViewById(R.id.part_list_layout_two)!!
private val GrammarTreasureLessonActivity.part_status_four_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_status_four_tv)!!
private val GrammarTreasureLessonActivity.part_status_one_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_status_one_tv)!!
private val GrammarTreasureLessonActivity.part_status_three_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_status_three_tv)!!
private val GrammarTreasureLessonActivity.part_status_two_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_status_two_tv)!!
private val GrammarTreasureLessonActivity.part_title_four_img: android.widget.ImageView get() = findViewById(R.id.part_title_four_img)!!
private val GrammarTreasureLessonActivity.part_title_four_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_title_four_tv)!!
private val GrammarTreasureLessonActivity.part_title_one_img: android.widget.ImageView get() = findViewById(R.id.part_title_one_img)!!
private val GrammarTreasureLessonActivity.part_title_one_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_title_one_tv)!!
private val GrammarTreasureLessonActivity.part_title_three_img: android.widget.ImageView get() = findViewById(R.id.part_title_three_img)!!
private val GrammarTreasureLessonActivity.part_title_three_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_title_three_tv)!!
private val GrammarTreasureLessonActivity.part_title_two_img: android.widget.ImageView get() = findViewById(R.id.part_title_two_img)!!
private val GrammarTreasureLessonActivity.part_title_two_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.part_title_two_tv)!!
private val GrammarTreasureLessonActivity.spin_kit_layout: android.widget.RelativeLayout get() = findViewById(R.id.spin_kit_layout)!!

/**
 * ARouter opens this screen by this path. The caller must supply the newMaterialId and classId
 * extras that initView reads.
 */
@Route(path = "/mvvm/grammarTreasureLessonActivity")
class GrammarTreasureLessonActivity : MvvmBaseActivity<ActivityGtLessonNewBinding, GrammarTreasureLessonUIVM>(),
    View.OnClickListener {

    companion object StaticParams {
        // 持有当前activity的弱引用，供finishActivity关闭页面
        private var sActivityRef: WeakReference<GrammarTreasureLessonActivity>? = null

        /**
         * Closes only the instance most recently stored by onCreate. It does nothing when no
         * instance was stored or when that instance has been collected.
         */
        fun finishActivity() {
            sActivityRef?.get()?.let { activity ->
                activity.finish()
            }
        }
    }

    /**
     * Data view model that performs the requests, separate from the UI view model returned by
     * getViewModel. It is nullable but set in onCreate before any request.
     */
    private var grammarTreasureLessonVM: GrammarTreasureLessonVM? = null
    /**
     * Set in onPause and cleared at the end of onResume. It lets onResume tell a return from
     * another screen apart from the first start.
     */
    private var isPause = false

    /**
     * Opened in onCreate. reportTimeLogic reads it to look up locally saved study records.
     */
    private var mRealm: Realm? = null
    /**
     * Assigned in initView from the intent. Reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var classId: String
    private lateinit var newMaterialId: String
    /**
     * Records the last part id for which reportTimeLogic sent statistics; isStar is set to true at
     * the same time.
     */
    private var videoLessonPartStudyId = 0
    private var isStar = false
    /**
     * Category of the part being entered. dispenseJump and the urlData observer read it only after
     * an asynchronous response, so it must be set before the request that leads to them.
     */
    private var questionCategory = 0
    override fun getBindingVariable(): Int = BR.grammarTreasureLesson
    override fun getLayoutId(): Int = R.layout.activity_gt_lesson_new

    /**
     * Returns whatever the toolbar title view currently holds. refreshUI replaces that text with
     * the course name once the lesson loads.
     */
    override val titleName: String
        get() {
        val tvTitle = findViewById<FontBoldTextView>(R.id.toolbar_title_tv)
        return tvTitle.text.toString()
    }

    /**
     * Part rows and the error-book label only get this listener in refreshUI, which runs after
     * grammarInfoDate is set. So for those views the local data has already been assigned from the
     * stored bean. The back button branch never reads data.
     */
    override fun onClick(view: View?) {
        val grammarTreasureLessonInfoDate =
            getViewModel().grammarInfoDate.value as GrammarTreasureLessonBean?

        lateinit var data: GrammarTreasureLessonBean.DataBean
        grammarTreasureLessonInfoDate?.data?.let { data = it }

        // In every part branch, status 3 opens a confirm dialog instead of entering. first throws
        // NoSuchElementException when no part has the requested category.
        when (view?.id) {
            // Hands the lesson's course, lesson and lesson-number ids to the error-book screen as
            // strings, along with newMaterialId and two source flags set to "2".
            R.id.error_book_tv -> {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "错题")
                val lessonInfoBean = data.lesson_info
                ARouter.getInstance()
                    .build("/blxk/errorBook")
                    .withString("videoCourseId", lessonInfoBean.video_course_id.toString())
                    .withString("videoCourseLessonId", lessonInfoBean.video_lesson_id.toString())
                    .withString("lessonNum", lessonInfoBean.lesson_num.toString())
                    .withString("newMaterialId", newMaterialId)
                    .withString("source", "2")
                    .withString("activitySource", "2")
                    .navigation(this)

            }
            R.id.part_list_layout_one -> {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "课前预习")
                // Each row reads the part of its own question_category, so row one takes the part
                // of category 1, row two the part of category 2, and so on.
                val partListBean = data.part_list.first { it.question_category == 1 }
                if (partListBean.status == 3) {
                    setCompleteTipsDialog(partListBean.question_category)
                } else {
                    questionCategory = partListBean.question_category
                    dispenseJump(partListBean.video_lesson_part_study_id)
                }


            }
            // Skips dispenseJump but makes the same two calls that its category 2 branch would
            // make.
            R.id.part_list_layout_two -> {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "视频学习")
                val partListBean = data.part_list.first { it.question_category == 2 }
                if (partListBean.status == 3) {
                    setCompleteTipsDialog(partListBean.question_category)
                } else {
                    questionCategory = partListBean.question_category
                    reportTimeLogic(partListBean.video_lesson_part_study_id)
                    getVideoStudyData()
                }

            }
            R.id.part_list_layout_three -> {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "课后练习")
                val partListBean = data.part_list.first { it.question_category == 3 }
                if (partListBean.status == 3) {
                    setCompleteTipsDialog(partListBean.question_category)
                } else {
                    questionCategory = partListBean.question_category
                    dispenseJump(partListBean.video_lesson_part_study_id)
                }
            }
            R.id.part_list_layout_four -> {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "知识应用")
                val partListBean = data.part_list.first { it.question_category == 4 }
                if (partListBean.status == 3) {
                    setCompleteTipsDialog(partListBean.question_category)
                } else {
                    questionCategory = partListBean.question_category
                    dispenseJump(partListBean.video_lesson_part_study_id)
                }
            }
            R.id.toolbar_left_img -> {
                finish()
            }
        }

    }

    /**
     * Branches on the questionCategory field, not on the parameter; the parameter is only used for
     * statistics. Categories 1 and 3 open the same content screen, and 4 opens a different route.
     * 2 asks for a video URL instead of navigating. Any other value does nothing. The title passed
     * on is the lesson label, for example "Lesson5".
     */
    private fun dispenseJump(videoLessonPartStudyId: Int) {
        LogUtils.log("videoLessonPartStudyId", "___$videoLessonPartStudyId")
        when (questionCategory) {
            1 -> {
                reportTimeLogic(videoLessonPartStudyId)
                ARouter.getInstance().build("/mvvm/grammarTreasureContentActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", lesson_num_tv.text.toString())
                    .withInt("questionCategory", questionCategory)
                    .navigation(this@GrammarTreasureLessonActivity)
            }
            2 -> {
                reportTimeLogic(videoLessonPartStudyId)
                getVideoStudyData()
            }
            3 -> {
                reportTimeLogic(videoLessonPartStudyId)
                ARouter.getInstance().build("/mvvm/grammarTreasureContentActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", lesson_num_tv.text.toString())
                    .withInt("questionCategory", questionCategory)
                    .navigation(this@GrammarTreasureLessonActivity)
            }
            4 -> {
                reportTimeLogic(videoLessonPartStudyId)
                ARouter.getInstance().build("/blxk/grammerChivoxNewActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", lesson_num_tv.text.toString())
                    .withInt("questionCategory", questionCategory)
                    .navigation(this@GrammarTreasureLessonActivity)
            }
        }
    }

    /**
     * Shows the loading overlay. The urlData observer hides it again on a "0" reply and opens the
     * player.
     */
    private fun getVideoStudyData() {
        spin_kit_layout.visibility = View.VISIBLE
        grammarTreasureLessonVM?.reuestUrlData(newMaterialId, questionCategory)
    }

    /**
     * ViewModelProviders returns one instance per activity scope. Repeated calls therefore share
     * the same grammarInfoDate and emptyStatus.
     */
    override fun getViewModel(): GrammarTreasureLessonUIVM {
        return ViewModelProviders.of(this).get(GrammarTreasureLessonUIVM::class.java)
    }

    /**
     * Order matters here. initView must assign newMaterialId before reuest uses it. The weak
     * reference is stored first so finishActivity can reach this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sActivityRef = WeakReference(this)

        grammarTreasureLessonVM =
            ViewModelProviders.of(this).get(GrammarTreasureLessonVM::class.java)
        mRealm = Realm.getDefaultInstance()
        initView()
        initObserver()

        grammarTreasureLessonVM?.reuest(newMaterialId)

    }

    /**
     * Forwards request status to the UI view model and turns each response into UI or navigation.
     */
    private fun initObserver() {
        grammarTreasureLessonVM?.let {
            it.requestStatus()?.observe(this, androidx.lifecycle.Observer { status ->
                getViewModel().emptyStatus.value = status
            })
            // The bean is forced non-null. Replies whose code is not "0" are ignored, which leaves
            // the previous lesson UI and grammarInfoDate in place.
            it.alldata?.observe(this, androidx.lifecycle.Observer { bean ->
                if (bean!!.code == "0") {
                    getViewModel().grammarInfoDate.value = bean
                    refreshUI(bean)
                }
            })
            // Reply to a confirmed reset. The study id comes from the response, and
            // questionCategory was already set by the dialog's confirm handler. On failure the
            // server message is shown as a toast.
            it.lessonAgainData?.observe(this, androidx.lifecycle.Observer { bean ->
                if (bean?.code == "0") {
                    spin_kit_layout.visibility = View.GONE
                    val studyDataBean = bean.data
                    dispenseJump(studyDataBean.video_lesson_part_study_id)
                } else {
                    CommonBaseApplication.showShortBottomToast(bean?.message)
                }
            })
            // urlDataBean and questionInfoBean are the same object. The player receives its video
            // URL and question value from that one response, plus isNew set to true.
            it.urlData?.observe(this, androidx.lifecycle.Observer { bean ->
                if (bean?.code == "0") {
                    spin_kit_layout.visibility = View.GONE
                    val urlDataBean = bean.data
                    val questionInfoBean = bean.data
                    ARouter.getInstance().build("/blxk/grammarPlayerActivity")
                        .withString("newMaterialId", newMaterialId)
                        .withString("classId", classId)
                        .withString("title", lesson_num_tv.text.toString())
                        .withString("videourl", urlDataBean.video_url)
                        .withString("questionid", questionInfoBean.question.toString())
                        .withBoolean("isNew", true)
                        .withInt("questionCategory", questionCategory)
                        .navigation(this@GrammarTreasureLessonActivity)
                }
            })
            // Observed with an empty body, so statistics replies are ignored.
            it.statisticsData?.observe(this, androidx.lifecycle.Observer { })
        }
    }

    /**
     * Both extras are required, since they are stored in non-null lateinit properties that later
     * navigation reads.
     */
    private fun initView() {
        spin_kit_layout.visibility = View.GONE
        toolbar_left_img.setOnClickListener(this)
        newMaterialId = intent.getStringExtra("newMaterialId") //课堂内容id
        classId = intent.getStringExtra("classId")

        ClosePlayer.close(this@GrammarTreasureLessonActivity)

        // Retry on the error layout sets the request status to 2, then reloads the same material.
        error_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                grammarTreasureLessonVM!!.requestStatus().value = 2
                grammarTreasureLessonVM?.reuest(newMaterialId)
            }
        })

    }

    /**
     * Rebuilds the header and part rows from the loaded lesson. The lesson label has no space, so
     * lesson_num 3 gives "Lesson3". The error count goes inside the brackets of the error-book
     * label.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshUI(bean: GrammarTreasureLessonBean?) {

        bean!!.data?.let { it ->
            val grammarTreasureLessonInfoDate = it

            val video_course_name = grammarTreasureLessonInfoDate.video_course_name
            updateStackTitle(video_course_name)

            val toolbarTitle = findViewById<FontBoldTextView>(R.id.toolbar_title_tv)
            toolbarTitle.text = bean.data.video_course_name
            variableTitleName = toolbarTitle.text.toString()
            getPagerPath(true)
            lesson_num_tv.text = "Lesson" + bean.data.lesson_info.lesson_num
            error_book_tv.text = "错题(" + bean.data.error_question_count + ")"
            error_book_tv.setOnClickListener(this)
            english_tv.text = bean.data.lesson_info.english_theme
            chinese_tv.text = bean.data.lesson_info.chinese_theme

            // All four rows are hidden first, so a category missing from part_list stays hidden
            // after a reload.
            part_list_layout_one.visibility = View.GONE
            part_list_layout_two.visibility = View.GONE
            part_list_layout_three.visibility = View.GONE
            part_list_layout_four.visibility = View.GONE

            // Each row background is cast to GradientDrawable, which throws ClassCastException if
            // the layout gives a different drawable.
            val myGradOne = part_list_layout_one.background as GradientDrawable
            val myGradTwo = part_list_layout_two.background as GradientDrawable
            val myGradThree = part_list_layout_three.background as GradientDrawable
            val myGradFour = part_list_layout_four.background as GradientDrawable
            LogUtils.log("bind", " ************ bind")
            bean.data.part_list?.let { it ->
                val partList = it
                // Parts with a category outside 1 to 4 are skipped. If two parts share a category,
                // the later one's texts and colors win. A row only gets a click listener when its
                // part has is_unlock 1.
                for (i in 0 until partList.size) {
                    val partListBean = partList[i]
                    val questionCatefory = partListBean.question_category
                    if (questionCatefory == 1) {
                        part_list_layout_one.visibility = View.VISIBLE
                        if (partListBean.is_unlock == 1) {
                            part_list_layout_one.setOnClickListener(this)
                        }

                        part_title_one_tv.text = "课前预习"
                        var isUnLock = partListBean.is_unlock
                        var status = partListBean.status
                        setPartListlayutBackground(
                            myGradOne,
                            questionCatefory,
                            isUnLock,
                            status,
                            part_title_one_img,
                            part_status_one_tv
                        )
                    } else if (questionCatefory == 2) {
                        part_list_layout_two.visibility = View.VISIBLE
                        if (partListBean.is_unlock == 1) {
                            part_list_layout_two.setOnClickListener(this)
                        }

                        part_title_two_tv.text = "视频学习"

                        var isUnLock = partListBean.is_unlock
                        var status = partListBean.status
                        setPartListlayutBackground(
                            myGradTwo,
                            questionCatefory,
                            isUnLock,
                            status,
                            part_title_two_img,
                            part_status_two_tv
                        )
                    } else if (questionCatefory == 3) {
                        part_list_layout_three.visibility = View.VISIBLE
                        if (partListBean.is_unlock == 1) {
                            part_list_layout_three.setOnClickListener(this)
                        }

                        part_title_three_tv.text = "课后练习"

                        var isUnLock = partListBean.is_unlock
                        var status = partListBean.status
                        setPartListlayutBackground(
                            myGradThree,
                            questionCatefory,
                            isUnLock,
                            status,
                            part_title_three_img,
                            part_status_three_tv
                        )
                    } else if (questionCatefory == 4) {
                        part_list_layout_four.visibility = View.VISIBLE
                        if (partListBean.is_unlock == 1) {
                            part_list_layout_four.setOnClickListener(this)
                        }

                        part_title_four_tv.text = "知识应用"
                        var isUnLock = partListBean.is_unlock
                        var status = partListBean.status
                        setPartListlayutBackground(
                            myGradFour,
                            questionCatefory,
                            isUnLock,
                            status,
                            part_title_four_img,
                            part_status_four_tv
                        )
                    }
                }
            }
        }

    }

    /**
     * Looks up all NewStudyPerformRealm records of the logged-in student and checks whether any
     * matches this part id. Statistics are requested only when none matches. For example, with
     * stored ids 11 and 12, a call with 12 sends nothing, and a call with 13 stores 13 and
     * requests statistics.
     */
    private fun reportTimeLogic(videoLessonPartStudyId: Int) {

        var isSave = false
        try {
            val list =
                RealmManager.getInstance(mRealm).findAllString(
                    NewStudyPerformRealm::class.java,
                    "studentId",
                    CommonBaseApplication.getInstance().loginUser.student_id
                )
            LogUtils.log("test_realm_check", "${list!!.size}___1")
            // Every record is checked even after a match; the flag only ever goes from false to
            // true.
            for (item in list) {
                val realm = item as NewStudyPerformRealm
                LogUtils.log(
                    "test_realm_check",
                    "${realm.videoLessonPartStudyId}__2_${videoLessonPartStudyId}&&&${newMaterialId}"
                )
                if (realm.videoLessonPartStudyId == videoLessonPartStudyId) {
                    isSave = true
                }
            }
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
        }

        if (!isSave) {
            LogUtils.log("test_realm_check", "&&&===$videoLessonPartStudyId")
            this.videoLessonPartStudyId = videoLessonPartStudyId
            isStar = true
            // The statistics request carries classId, newMaterialId and the part id as a string,
            // with empty strings in the other slots.
            grammarTreasureLessonVM?.reuestStatistics(classId, newMaterialId, "", "", videoLessonPartStudyId.toString(), "")
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * On return from another screen, the lesson is reloaded after 500 ms, so part statuses and the
     * error count pick up work done there. On first start no reload happens, because onCreate
     * already requested it.
     */
    override fun onResume() {
        super.onResume()
        if (isPause) {
            val handler = Handler(mainLooper)
            val runnable = object : Runnable {
                override fun run() {
                    grammarTreasureLessonVM?.reuest(newMaterialId)
                }
            }
            handler.postDelayed(runnable, 500)
        }
        isPause = false
    }

    /**
     * Confirm dialog for redoing a completed part. widthMode is a static value set before the
     * dialog is created. Text sizes are 20 and 25 sp on a pad, otherwise 15 and 16 sp. Back key
     * and outside touches cannot close it, so only its two buttons can.
     */
    private fun setCompleteTipsDialog(questionCategory: Int) {
        CommonDialog.widthMode = 0
        val localVariableDialog = DialogUtils.createCommonDialog(this)
        localVariableDialog.setBoldText(false)
        localVariableDialog.setHtmlMessage("该关卡已完成，重新学习会重置该关卡的所有数据！")
        localVariableDialog.setMessageTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (NetworkUtils.isPad()) 20F else 15F
        )
        localVariableDialog.setTitle("确定重做？")
        localVariableDialog.setTitleTextSize(
            TypedValue.COMPLEX_UNIT_SP, if (NetworkUtils.isPad()) 25F else 16F
        )
        localVariableDialog.setBackKeyEnabled(false)
        localVariableDialog.setHeaderVisibility(View.GONE)
        localVariableDialog.setCanceledOnTouchOutside(false)
        localVariableDialog.setPositiveButton(R.string.ok_text, object : DialogInterface.OnClickListener {
            // The parameter shadows the field, so the qualified name stores the category for the
            // lessonAgainData observer before the reset request starts.
            override fun onClick(di: DialogInterface, which: Int) {
                BuryingPointManager.get()
                    .recordButtonClick("0", "0", "确定(关卡已完成，重置数据)")
                this@GrammarTreasureLessonActivity.questionCategory = questionCategory
                grammarTreasureLessonVM?.lessonAgain(newMaterialId, questionCategory.toString())
                di.dismiss()
                spin_kit_layout.visibility = View.VISIBLE
            }
        })
        // Cancel only dismisses; questionCategory and the part state stay unchanged.
        localVariableDialog.setNegativeButton(R.string.cancel_text, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        localVariableDialog.show()
    }

    /**
     * Styles one part row: a 24 dp corner radius converted to pixels, one fill color for unlocked
     * rows and another for locked ones, the category icon, and a status label. Status 1, 2 and 3
     * each get their own label. Any other value, for example 0, reuses the status 1 label.
     */
    private fun setPartListlayutBackground(
        myGrad: GradientDrawable,
        questionCatefory: Int,
        isUnLock: Int,
        status: Int,
        partTitle_img: ImageView,
        part_status_tv: TextView
    ) {
        myGrad.cornerRadius = StringUtils2.dpToPx(this, 24F).toFloat()
        if (isUnLock == 1) {
            myGrad.setColor(Color.parseColor("#71D081"))
        } else {
            myGrad.setColor(Color.parseColor("#CBD0E3"))
        }

        setQuestionCatefory(questionCatefory, isUnLock, partTitle_img)

        if (status == 1) {
            part_status_tv.text = "未开始"
        } else if (status == 2) {
            part_status_tv.text = "进行中"
        } else if (status == 3) {
            part_status_tv.text = "已完成"
        } else {
            part_status_tv.text = "未开始"
        }
    }

    /**
     * Picks drawable select_N when category N is unlocked and default_N otherwise. For example,
     * category 3 with is_unlock 0 gets grammar_type_default_3. A category outside 1 to 4 leaves
     * the image unchanged.
     */
    private fun setQuestionCatefory(
        questionCatefory: Int,
        isUnLock: Int,
        partTitle_img: ImageView
    ) {
        if (questionCatefory == 1) {
            val drawableId: Int
            if (isUnLock == 1) {
                drawableId = R.drawable.grammar_type_select_1
            } else {
                drawableId = R.drawable.grammar_type_default_1
            }
            partTitle_img.setImageResource(drawableId)
        } else if (questionCatefory == 2) {
            val drawableId: Int
            if (isUnLock == 1) {
                drawableId = R.drawable.grammar_type_select_2
            } else {
                drawableId = R.drawable.grammar_type_default_2
            }
            partTitle_img.setImageResource(drawableId)
        } else if (questionCatefory == 3) {
            val drawableId: Int
            if (isUnLock == 1) {
                drawableId = R.drawable.grammar_type_select_3
            } else {
                drawableId = R.drawable.grammar_type_default_3
            }
            partTitle_img.setImageResource(drawableId)
        } else if (questionCatefory == 4) {
            val drawableId: Int
            if (isUnLock == 1) {
                drawableId = R.drawable.grammar_type_select_4
            } else {
                drawableId = R.drawable.grammar_type_default_4
            }
            partTitle_img.setImageResource(drawableId)
        }
    }

}
