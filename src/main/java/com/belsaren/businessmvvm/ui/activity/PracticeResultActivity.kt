/*
 * Shows the result of one finished practice and lets the learner open the analysis or start over.
 * onCreate reads newMaterialId and classId from the intent, wires the clicks, registers the
 * observers on PracticeResultVM and then calls loadResult, which puts both ids into the request
 * parameters and asks NetRequestManager for the result. The alldata observer fills the counts, the
 * rate ring and the answer time. The resetData observer, on code "0", opens the practice info
 * route with the same ids and closes this screen. Both requests share resultVm and its parameter
 * map.
 */
package com.belsaren.businessmvvm.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.tracking.BuryingPointManager
import app.tracking.DialogUtils
import app.tracking.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager
import com.belsaren.businessmvvm.data.viewmodel.PracticeResultVM
import com.belsaren.businessmvvm.databinding.ActivityPracticeAnswerNewBinding
import com.belsaren.businessmvvm.ui.viewmodel.PracticeResultUIVM
import com.garvafen.commonlib.widget.CommonDialog
import com.garvafen.commonlib.widget.FontBoldTextView

/**
 * 练习结果：答对、答错题数，正确率和答题时间；错题、正确题进入解析，"重新答题"清除成绩后回到练习介绍页。
 * Opened after a hand-in (PracticeEvaluationActivity) and for a finished practice from the lesson
 * list (BLClassLessonListOfNewActivity), both with newMaterialId and classId.
 */
@Route(path = "/mvvm/practiceResult")
class PracticeResultActivity : MvvmBaseActivity<ActivityPracticeAnswerNewBinding, PracticeResultUIVM>() {

    /**
     * Created in onCreate; loadResult and the reset dialog dereference it with !!, so they must
     * not run before onCreate.
     */
    private var resultVm: PracticeResultVM? = null
    /**
     * Both ids fall back to an empty string when the extra is missing, so these lateinit fields
     * are always set once onCreate has run.
     */
    private lateinit var newMaterialId: String
    private lateinit var classId: String

    override fun getBindingVariable(): Int = BR.practiceAnswer

    override fun getLayoutId(): Int = R.layout.activity_practice_answer_new

    override fun getViewModel(): PracticeResultUIVM {
        return ViewModelProviders.of(this)[PracticeResultUIVM::class.java]
    }

    override val titleName: String get() = "答题结果"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.with(this).statusBarColor(Color.WHITE).init()
        newMaterialId = intent.getStringExtra("newMaterialId") ?: ""
        classId = intent.getStringExtra("classId") ?: ""
        resultVm = ViewModelProviders.of(this)[PracticeResultVM::class.java]
        findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text = "答题结果"
        findViewById<ImageView>(R.id.toolbar_left_img).setOnClickListener { finish() }
        val binding = getBinding()
        binding.errorRl.setOnClickListener { openAnalysis("error", "错题解析") }
        binding.correctRl.setOnClickListener { openAnalysis("right", "正确解析") }
        binding.answerBtn.setOnClickListener { confirmReset() }
        // Retry on the error layout repeats the same result request with the same ids.
        binding.errorLayout.setOnLayoutClickListener { loadResult() }
        initObserver()
        loadResult()
    }

    private fun initObserver() {
        // Mirrors each request status of the data view model into the UI view model's emptyStatus.
        resultVm?.requestStatus()?.observe(this, Observer { getViewModel().emptyStatus.value = it })
        resultVm?.alldata?.observe(this, Observer { bean ->
            if (bean.code != "0") return@Observer
            // Only a response with code "0" gets here; any other code leaves the previous texts as
            // they are.
            val data = bean.data
            val binding = getBinding()
            binding.correctNumTv.text = "" + data.true_counts
            binding.errorNumTv.text = "" + data.error_counts
            // correct_rate is scaled to a whole percent and truncated, not rounded: 0.756 gives 75
            // and the text "75%".
            val rate = (data.correct_rate * 100).toInt()
            binding.rateNumTv.text = "$rate%"
            binding.circleProgress.startProgress(rate, 2L)
            binding.correctNumTv1.text = "${data.true_counts}/${data.total_counts}\r\n答对题数"
            // time_length is split into minutes and seconds with no hour part: 125 shows "02:05",
            // and 3725 shows "62:05".
            val second = data.time_length % 60
            binding.answerTimeTv.text = String.format("%02d:%02d\r\n答题时间", data.time_length / 60, second)
        })
        // 重新答题：成绩清除后回到练习介绍页
        resultVm?.resetData?.observe(this, Observer { bean ->
            if (bean.code == "0") {
                ARouter.getInstance().build("/mvvm/practiceInfo")
                    .withString("newMaterialId", newMaterialId)
                    .withString("classId", classId)
                    .navigation(this)
                // Closing here keeps the cleared result out of the back stack.
                finish()
            }
        })
    }

    private fun loadResult() {
        resultVm?.requestParam()?.update(mapOf("new_material_id" to newMaterialId, "class_id" to classId))
        NetRequestManager().getInstance()?.getAnswerResultData(resultVm!!)
    }

    private fun openAnalysis(state: String, title: String) {
        // Before any result has arrived the click does nothing. Afterwards the count passed on is
        // true_counts for "right" and error_counts for "error".
        val data = resultVm?.alldata?.value?.data ?: return
        BuryingPointManager.get().recordButtonClick("0", "0", title)
        ARouter.getInstance().build("/mvvm/practiceAnalysis")
            .withString("newMaterialId", newMaterialId)
            .withString("classId", classId)
            .withString("state", state)
            .withInt("numberOfQuestions", if (state == "right") data.true_counts else data.error_counts)
            .withString("title", title)
            .navigation(this)
    }

    private fun confirmReset() {
        BuryingPointManager.get().recordButtonClick("0", "0", "重新答题")
        // This is a static field on CommonDialog, so the value stays set after this screen is
        // gone.
        CommonDialog.widthMode = 0
        val dialog = DialogUtils.createCommonDialog(this)
        dialog.setHtmlMessage("重新答题会清除您的答题成绩，确认重新答题吗？")
        dialog.setCanceledOnTouchOutside(true)
        dialog.setPositiveButton("确定") { d, _ ->
            resultVm?.requestParam()?.update(mapOf("new_material_id" to newMaterialId, "class_id" to classId))
            // Only the request is sent here; the navigation happens in the resetData observer when
            // the response has code "0".
            NetRequestManager().getInstance()?.getResetEvaluationData(resultVm!!)
            d.dismiss()
        }
        dialog.setNegativeButton("取消") { d, _ -> d.dismiss() }
        dialog.show()
    }
}
