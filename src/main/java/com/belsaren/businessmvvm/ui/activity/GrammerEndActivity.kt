/*
 * Shows the result screen after a grammar lesson stage and sends the learner on to the next stage
 * or back to redo one. On create it loads course info for the stage given in the intent. The
 * success callback fills in the stars and per-part scores, sets the right button's tag, and closes
 * any still-open local study-time record for the current part with an end report. The buttons pick
 * a target stage in myQuestionCategory, then either jump straight on or first ask the server to
 * reset that stage through a confirm dialog, whose reply leads to dispenseJump. dispenseJump sends
 * a start report unless a local record already holds that part id, then opens the stage screen;
 * for stage 2 it first fetches the video address and opens the player when the address arrives.
 */
package com.belsaren.businessmvvm.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.SoundPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.NewStudyPerformRealm
import com.garvafen.commonlib.widget.CommonDialog
import com.google.gson.Gson
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean
import com.belsaren.businessmvvm.data.viewmodel.GrammerEndVM
import com.belsaren.businessmvvm.databinding.ActivityGrammerEndLayoutNewBinding
import com.belsaren.businessmvvm.ui.viewmodel.GrammerEndUIVM

import app.tracking.BuryingPointManager
import app.tracking.DialogUtils
import app.tracking.RealmManager

import io.realm.Realm


import org.json.JSONObject

/**
 * Each of these view accessors calls findViewById on every access, with no caching, and the `!!`
 * throws if the id is not in the current layout.
 */
private val GrammerEndActivity.spin_kit_layout: android.widget.RelativeLayout get() = findViewById(R.id.spin_kit_layout)!!
private val GrammerEndActivity.toolbar_left_img: android.widget.ImageView get() = findViewById(R.id.toolbar_left_img)!!
private val GrammerEndActivity.toolbar_title_tv: com.garvafen.commonlib.widget.FontBoldTextView get() = findViewById(R.id.toolbar_title_tv)!!
private val GrammerEndActivity.grammer_left_btn: android.widget.TextView get() = findViewById(R.id.grammer_left_btn)!!
private val GrammerEndActivity.grammer_right_btn: android.widget.TextView get() = findViewById(R.id.grammer_right_btn)!!
private val GrammerEndActivity.empty_layout: android.widget.RelativeLayout get() = findViewById(R.id.empty_layout)!!
private val GrammerEndActivity.grammer_four_end_view: com.garvafen.basemoudle.widget.GrammerFourEndView get() = findViewById(R.id.grammer_four_end_view)!!
private val GrammerEndActivity.grammer_four_show_tv: android.widget.TextView get() = findViewById(R.id.grammer_four_show_tv)!!
private val GrammerEndActivity.grammer_four_threestar: com.garvafen.basemoudle.widget.ThreeStarView get() = findViewById(R.id.grammer_four_threestar)!!

@Route(path = "/mvvm/grammarResult")
class GrammerEndActivity : MvvmBaseActivity<ActivityGrammerEndLayoutNewBinding, GrammerEndUIVM>(), View.OnClickListener {

    var dataVM: GrammerEndVM? = null
    private var grammarCategoryInfoBean: GrammarCategoryInfoBean? = null
    /**
     * Both lateinit ids are assigned from intent extras in initView, before any request or click
     * can read them.
     */
    private lateinit var newMaterialId: String
    private lateinit var classId: String
    /**
     * The stage this result screen belongs to, taken from the intent with a default of 1; setUI
     * and the buttons branch on it.
     */
    private var questionCategory: Int = 0
    private var questionid: String? = null
    private var videoUrl: String = ""
    private var videoLessonPartStudyId = 0//上报所需id
    private var startTime: Long = 0
    private var isStar: Boolean = false
    /**
     * The stage to open next; onClick sets it to questionCategory or questionCategory + 1 before
     * dispenseJump or the reset dialog reads it.
     */
    private var myQuestionCategory: Int = 1//1-课前预习，2-视频学习，3-课后训练
    private var mRealm: Realm? = null

    override fun getBindingVariable(): Int {
        return BR.grammerendvm
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grammer_end_layout_new
    }

    override fun getViewModel(): GrammerEndUIVM {
        return ViewModelProviders.of(this).get(GrammerEndUIVM::class.java)
    }

    /**
     * Read live from the toolbar, so it is only meaningful after initView has set the title.
     */
    override val titleName: String get() {
        return toolbar_title_tv.text.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataVM must exist before initView, because initView sends the course request through it
        // and a null dataVM would silently skip that request.
        dataVM = ViewModelProviders.of(this).get(GrammerEndVM::class.java)
        mRealm = Realm.getDefaultInstance()
        initView()
        // The observers are tied to this activity's lifecycle, so a reply that lands before they
        // register is still delivered once the activity is active.
        initObserver()
    }

    private fun initObserver() {
        //获取课程信息
        dataVM?.alldata?.observe(this, Observer { bean ->
            if (bean?.code.equals("0")) {
                // setUI reads the bean back from grammarInfoDate, so it has to be saved before
                // setUI runs.
                getViewModel().grammarInfoDate.save(bean)
                setUI()
                empty_layout.visibility = View.GONE
            } else {
                Toast.makeText(this@GrammerEndActivity, bean?.message, Toast.LENGTH_SHORT).show()
            }
        })

        dataVM?.resultData?.observe(this, Observer { bean ->
            if (bean?.code.equals("0")) {
                spin_kit_layout.visibility = View.GONE
                // This is the reply to lessonAgain from the reset dialog; the server's part study
                // id becomes the id for the start report and the jump.
                dispenseJump(bean!!.data.video_lesson_part_study_id)
            }
        })

        dataVM?.urlData?.observe(this, Observer { bean ->
            if (bean?.code.equals("0")) {
                LogUtils.d("videoUrl===222", bean!!.data.video_url + "&&&" + bean.data.question)
                spin_kit_layout.visibility = View.GONE
                // Only dispenseJump's stage 2 branch requests the URL, so this opens the player
                // for the video stage and closes this screen.
                ARouter.getInstance().build("/blxk/grammarPlayerActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", toolbar_title_tv.text.toString())
                    .withString("videourl", bean!!.data.video_url)
                    .withString("questionid", bean.data.question.toString())
                    .withBoolean("isNew", true)
                    .withInt("questionCategory", myQuestionCategory)
                    .navigation(this@GrammerEndActivity)
                finish()
            }
        })

        // The statistics reply is only logged; neither start nor end reports change state here.
        dataVM?.statisticsData?.observe(this, Observer { bean ->
            LogUtils.d("new_study_report_response111", "_" + videoLessonPartStudyId)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        spin_kit_layout.visibility = View.GONE
        newMaterialId = intent.getStringExtra("newMaterialId")
        classId = intent.getStringExtra("classId")
        questionCategory = intent.getIntExtra("questionCategory", 1)
        questionid = intent.getStringExtra("questionid")
        // The video address extra is read only for stage 2, and it is used only in a log line.
        if (questionCategory == 2) {
            videoUrl = intent.getStringExtra("videourl")
        }
        grammer_left_btn.setOnClickListener(this)
        grammer_right_btn.setOnClickListener(this)
        toolbar_left_img.setOnClickListener(this)
        val title = intent.getStringExtra("title")
        updateStackTitle(title)
        toolbar_title_tv.text = intent.getStringExtra("title")

        // The reply arrives in the alldata observer, which calls setUI.
        dataVM?.reuest(newMaterialId, questionCategory)//获取课程信息
    }

    private fun getVideoStudyData() {
        spin_kit_layout.visibility = View.VISIBLE
        dataVM?.reuestUrlData(newMaterialId, myQuestionCategory)//请求视频地址
    }

    private fun updataTimeLogic() {
        try {
            // Fetches the NewStudyPerformRealm records for the logged-in student's id. Only
            // NoSuchFieldException is caught below, so any other failure propagates to the caller.
            val result = RealmManager.getInstance(mRealm).findAllString(NewStudyPerformRealm::class.java, "studentId", CommonBaseApplication.getInstance().loginUser.student_id)
            LogUtils.d("test_realm_check666", "11&===" + result.size)
            for (item in result!!) {
                val entry = item as NewStudyPerformRealm
                LogUtils.d("test_realm_check666", "22&===" + entry.videoLessonPartStudyId)
                LogUtils.d("test_realm_check666", "33&===" + grammarCategoryInfoBean!!.data!!.current_part_study_id)
                // A record matches when it belongs to the current part and has no end time yet
                // (end_endTime <= 0). For example, a record with start_time 1000 is reported as
                // studied from 1000 up to the current epoch second, and then deleted.
                if (entry.videoLessonPartStudyId == grammarCategoryInfoBean!!.data!!.current_part_study_id && entry.end_endTime <= 0) {
                    val startTime = entry.start_time
                    val calureTime = System.currentTimeMillis() / 1000
                    val materialStatisticsId = entry.material_statistics_id
                    LogUtils.d("test_realm_check666", "&&===$startTime")
                    LogUtils.d("test_realm_check666", "&&&===$calureTime")
                    // Unlike the start report in reportTimeLogic, this end report carries an end
                    // time and the record's statistics id, leaves the part id empty and passes
                    // false.
                    dataVM?.reuestStatistics(
                        classId,
                        newMaterialId,
                        startTime.toString(),
                        calureTime.toString(),
                        "",
                        materialStatisticsId,
                        false
                    )//告诉服务器完成学习
                    // Removing the record stops a later visit from reporting it again, and it also
                    // lets reportTimeLogic send a fresh start report for that part id.
                    RealmManager.getInstance(mRealm).deleteObject(entry)
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

    }

    private fun setUI() {
        grammarCategoryInfoBean = getViewModel().grammarInfoDate.get()
        SoundPlayer.getInstance().play(this, "bl_audio_completion.mp3")
        grammer_four_threestar.setStarSize(22, 14)
        grammer_four_threestar.showStars(grammarCategoryInfoBean!!.data!!.stars, 550)
        // part_list is serialized with Gson and then parsed as a JSONObject, so it must serialize
        // to a JSON object; an array would make the JSONObject constructor throw JSONException.
        val json = Gson().toJson(grammarCategoryInfoBean!!.data!!.part_list)
        val jsonObject = JSONObject(json)
        grammer_four_end_view.applyResults(jsonObject, questionCategory)
        // Stages 1 to 3 differ only in the message, and their tag is next_part_is_do as a string.
        // Stage 4 tags the button "ok". Any other value leaves the tag unset, so a right-button
        // click is ignored and no end report is sent.
        when (questionCategory) {
            1 -> {
                grammer_four_show_tv.text = "恭喜完成课前预习，本次得分"
                grammer_right_btn.text = "继续学习"
                grammer_right_btn.tag = grammarCategoryInfoBean!!.data!!.next_part_is_do.toString()
                updataTimeLogic()
            }
            2 -> {
                grammer_four_show_tv.text = "恭喜完成视频学习，本次得分"
                grammer_right_btn.text = "继续学习"
                grammer_right_btn.tag = grammarCategoryInfoBean!!.data!!.next_part_is_do.toString()
                updataTimeLogic()
            }
            3 -> {
                grammer_four_show_tv.text = "恭喜完成课后练习，本次得分"
                grammer_right_btn.text = "继续学习"
                grammer_right_btn.tag = grammarCategoryInfoBean!!.data!!.next_part_is_do.toString()
                updataTimeLogic()
            }
            4 -> {
                grammer_four_show_tv.text = "恭喜完成知识应用，本次得分"
                grammer_right_btn.text = "完成学习"
                grammer_right_btn.tag = "ok"
                updataTimeLogic()
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.grammer_left_btn -> {
                // Redoing keeps the current stage, so the reset dialog targets questionCategory.
                myQuestionCategory = questionCategory
                setCompleteTipsDialog()//弹框选择重新答题
                BuryingPointManager.get().recordButtonClick("0", "0", "重新答题")
            }
            R.id.grammer_right_btn -> {
                // The tag is set in setUI, which runs only after course info loads successfully. A
                // click that comes before then finds no String tag and is ignored.
                val rightTag = grammer_right_btn.tag as? String ?: return
                if (rightTag == "ok") {
                    BuryingPointManager.get().recordButtonClick("0", "0", "完成答题")
                    GrammarTreasureLessonActivity.StaticParams.finishActivity()//完成练习，关闭界面
                    finish()
                } else {
                    BuryingPointManager.get().recordButtonClick("0", "0", "继续学习")
                    // A tag of "0" means the next stage has not been done yet, so the jump goes
                    // straight to it. For example, with stage 2 and tag "0", myQuestionCategory
                    // becomes 3 and dispenseJump opens the content screen for stage 3. Any other
                    // tag means the next stage was already done, so the reset dialog asks first.
                    if (grammer_right_btn.tag as String == "0") {
                        myQuestionCategory = questionCategory + 1
                        dispenseJump(grammarCategoryInfoBean!!.data!!.next_part_study_id)//即将进行的练习判定
                    } else {
                        myQuestionCategory = questionCategory + 1
                        setCompleteTipsDialog()//重新学习弹窗
                    }
                }
            }
            R.id.toolbar_left_img -> {
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Sends a start report for the part id only when no local record for this student already
     * carries it, and keeps the id and the start second for later.
     */
    private fun reportTimeLogic(vlpsi: Int) {//避免重复上报学习记录
        var isReport = false
        try {
            val result = RealmManager.getInstance(mRealm).findAllString(NewStudyPerformRealm::class.java, "studentId", CommonBaseApplication.getInstance().loginUser.student_id)
            LogUtils.d("test_realm_check1", result!!.size.toString() + "___")
            for (item in result) {
                val entry = item as NewStudyPerformRealm
                LogUtils.d("test_realm_check2", entry.toString() + "___" + entry.new_material_id + "&&&" + newMaterialId)
                if (entry.videoLessonPartStudyId == vlpsi) {
                    isReport = true
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()

        }

        if (!isReport) {
            LogUtils.d("test_realm_check3", "&&&===$newMaterialId")
            videoLessonPartStudyId = vlpsi
            isStar = true
            startTime = System.currentTimeMillis() / 1000
            // A start report: the end time and the statistics id are empty, the part id is given,
            // and true is passed.
            dataVM?.reuestStatistics(classId, newMaterialId, startTime.toString(), "", vlpsi.toString(), "", true)
        }
    }

    /**
     * The start report always goes out before navigation. A myQuestionCategory outside 1 to 4
     * matches no branch, so the screen stays open.
     */
    private fun dispenseJump(vlpsi: Int) {//QuestionTypeCode  category  1 课前预习  2:视频学习  3:课后训练  4知识应用
        reportTimeLogic(vlpsi)
        when (myQuestionCategory) {
            1 -> {
                ARouter.getInstance().build("/mvvm/grammarTreasureContentActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", toolbar_title_tv.text.toString())
                    .withInt("questionCategory", myQuestionCategory)
                    .navigation(this)
                finish()
            }
            2 -> {
                //如果下一个是视频播放
                LogUtils.d("videoUrl===222", "$videoUrl&&&===$questionid&&&===$myQuestionCategory&&&===$classId")
                // This branch does not finish; the urlData observer navigates and finishes once
                // the address arrives, and the spinner stays visible until then.
                getVideoStudyData()
            }
            3 -> {
                ARouter.getInstance().build("/mvvm/grammarTreasureContentActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", toolbar_title_tv.text.toString())
                    .withInt("questionCategory", myQuestionCategory)
                    .navigation(this)
                finish()

            }
            4 -> {
                ARouter.getInstance().build("/blxk/grammerChivoxNewActivity")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .withString("title", toolbar_title_tv.text.toString())
                    .withInt("questionCategory", myQuestionCategory)
                    .navigation(this)
                finish()
            }
        }
    }

    /**
     * The back key and outside touches are disabled, so the dialog closes only through a button.
     * Confirming resets the stage held in myQuestionCategory and shows the spinner until the
     * resultData observer takes the reply on to dispenseJump. Cancelling only dismisses the
     * dialog, and the next click sets myQuestionCategory again.
     */
    private fun setCompleteTipsDialog() {
        // widthMode is set on the CommonDialog class itself, before this dialog is created.
        CommonDialog.widthMode = 0
        val commonDialog = DialogUtils.createCommonDialog(this)
        commonDialog.setBoldText(false)
        commonDialog.setHtmlMessage("该关卡已完成，重新学习会重置该关卡的所有数据！")
        // Large screens get bigger text for the message and the title.
        commonDialog.setMessageTextSize(2, if (NetworkUtils.isLargeScreen()) 20F else 15F)
        commonDialog.setTitle("确定重做？")
        commonDialog.setTitleTextSize(2, if (NetworkUtils.isLargeScreen()) 25F else 16F)
        commonDialog.setBackKeyEnabled(false)
        commonDialog.setHeaderVisibility(View.GONE)
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.setPositiveButton(R.string.ok_text, DialogInterface.OnClickListener { dialog, which ->
            BuryingPointManager.get().recordButtonClick("0", "0", "确定(关卡已完成，重置数据)-")
            dataVM?.lessonAgain(newMaterialId, myQuestionCategory.toString())
            dialog.dismiss()
            spin_kit_layout.visibility = View.VISIBLE
        })
        commonDialog.setNegativeButton(R.string.cancel_text, DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        })
        commonDialog.show()
    }

}
