/*
 * Shows the result screen at the end of one part of a grammar lesson and sends the learner on to
 * the next step. initPage reads the course, lesson, lesson number and category (1 to 4) from the
 * launching Intent and asks LessonResultViewModel to load the results. The view model answers
 * through the LessonCallback methods, which fill in stars, part list and score text and store the
 * next lesson id plus the isNextPartDone and isAllDone flags. Those flags decide what the continue
 * button does: move straight to the next category, or confirm and restart. dispenseJump is the
 * shared exit: it fetches the first question for a category where needed, starts the matching
 * activity and finishes this one.
 */
package com.garvafen.app.view.kmodule

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.garvafen.app.R
import com.garvafen.app.api.ServerApi
import com.garvafen.app.binding.GrammarEndActivityBinding
import com.garvafen.app.network.callback.ResponseCallback2
import com.garvafen.app.tracking.AppNavigator
import app.tracking.DialogUtils
import com.garvafen.app.view.activity.GrammarTreasureContentActivity
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity
import com.garvafen.app.view.base.BaseAppCompatActivity
import com.garvafen.app.view.kmodule.callback.LessonCallback
import com.garvafen.app.view.kmodule.viewmodel.LessonResultViewModel
import com.garvafen.basemoudle.utils.ClickUtils
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.SoundPlayer
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.commonlib.widget.CommonDialog
import com.garvafen.commonlib.widget.FontBoldTextView
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fields are filled from the Intent in initPage and from view model callbacks; category is also
 * raised in place when the learner advances.
 */
class GrammerEndActivity : BaseAppCompatActivity(), View.OnClickListener , LessonCallback {
    private lateinit var viewModel: LessonResultViewModel
    private lateinit var binding: GrammarEndActivityBinding
    /**
     * Declared nullable, but initPage assigns both ids from getIntExtra with a -1 default, so they
     * are non-null after onCreate.
     */
    private var courseId: Int? = null
    private var lessonId: Int? = null
    private var nextLessonId: Int? = null
    private var totalLessonNum: Int = 0
    private var lessonNum: Int = 0
    private var videoUrl: String = ""
    /**
     * Stays -1 until initPage runs; values 1 to 4 pick the score text and the screen dispenseJump
     * opens.
     */
    private var category: Int = -1
    /**
     * Set by showNextLesson; while false, the continue button advances without a dialog.
     */
    private var isNextPartDone = false
    /**
     * Set by showPartList; when true, a successful continue request closes the screen instead of
     * jumping.
     */
    private var isAllDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grammer_end_layout)
        StatusBarUtils.with(this).statusBarColor(this.resources.getColor(R.color.white)).init();
        viewModel = ViewModelProviders.of(this).get(LessonResultViewModel::class.java)
        // The listener is attached before initPage, because initPage calls loadEndInfo and its
        // results come back through this activity's LessonCallback methods.
        viewModel.setListener(this)
        initPage()
        setCustomFonts()
        StatusBarUtils.setStatusBarMode(this, true, -0x333334,true);
        // Runs after initPage, so the page name sent is the final toolbar title, "Lesson" plus
        // lessonNum.
        AppNavigator.getInstance()
                .onPageStart(this,
                        binding.content.findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        AppNavigator.getInstance()
                .onPageEnd(this, binding.toolbar.toolbarTitleTv.text.toString())
    }

    override fun onClick(v: View?) {
        if (v != null)
            // Taps that isFastClick rejects for the same view id are dropped; a null view skips
            // the check and matches no branch below.
            if (ClickUtils.isFastClick(v.id)) return
        var viewId = v?.id
        when (viewId) {
            R.id.grammer_left_btn -> {
                // Records a label, then asks before restarting the current category (status
                // false).
                ServerApi.saveUploadTokens("0", "0", "重新答题")
                showConfirmDialog(false)
            }
            R.id.grammer_right_btn -> {
                ServerApi.saveUploadTokens("0", "0", "继续学习")
                LogUtils.debug("isNextPartDone", " ******************** " + isNextPartDone)
                LogUtils.debug("!isNextPartDone", " ******************** " + !isNextPartDone)
                // If the next part is not done yet, the server is asked to move on; otherwise the
                // learner must confirm a restart of the next part.
                if (!isNextPartDone) {
                        ServerApi.grammarLessonNext(lessonId.toString(), null, object : ResponseCallback2() {
                            override fun onError(call: Call, e: Exception) {

                            }

                            override fun onResponse(response: String) {
                                LogUtils.debug("response", "$category ******************** " + response + isAllDone)
                                try {
                                    val data = JSONObject(response)
                                    val code = data.optInt("code")
                                    if (code==0) {
                                        // Example: category 2 and not all done gives category 3,
                                        // and dispenseJump(3) loads the question list for part 3;
                                        // with category 4 or all parts done, no jump happens.
                                        if (!isAllDone && category != 4) {
                                            category++
                                            dispenseJump(category)
                                        }
                                        // Runs on every response with code 0, so the screen closes
                                        // even when no new screen is started; errors, other codes
                                        // and bad JSON leave it open.
                                        finish()
                                    }
                                } catch (e: Exception) {

                                }
                            }
                        })
                } else {
                    showConfirmDialog(true)
                }
            }
            R.id.toolbar_left_img -> {
                this.finish()
            }
        }

    }

    override fun showNextLesson(nextId: Int, isNextDone: Int) {
        LogUtils.debug("nextId", " ******************** " + nextId)
        LogUtils.debug("isNextDone", " ******************** " + isNextDone)
        nextLessonId = nextId
        // Any non-zero value counts as done.
        isNextPartDone = isNextDone != 0
    }

    override val titleName: String
        get() = binding.content.findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text.toString()

    private fun initPage() {
        // getIntExtra never returns null, so the !! on the loadEndInfo call cannot throw; a
        // missing id arrives as -1.
        courseId = intent.getIntExtra("courseid", -1)
        lessonId = intent.getIntExtra("lessonid", -1)
        totalLessonNum = intent.getIntExtra("totalLessonNum", 0)
        lessonNum = intent.getIntExtra("lessonNum", 0)
        // The "categroy" key must match the one dispenseJump writes when it reopens lesson
        // screens.
        category = intent.getIntExtra("categroy", -1)
        if(category == 2){
            // When category is 2, the "videourl" extra must be present, or !! throws
            // NullPointerException.
            videoUrl = intent.getStringExtra("videourl")!!
        }
        viewModel.loadEndInfo(courseId!!, lessonId!!,category)
        binding.toolbar.toolbarTitleTv.text = "lesson${lessonId}"
        binding.titleBarBinding.contentLayout.visibility = View.VISIBLE
        binding.titleBarBinding.contentLayout.setBackgroundColor(Color.WHITE)
        binding.titleBarBinding.headerText.setOnClickListener(this)
        binding.titleBarBinding.answerText.setOnClickListener(this)
        binding.toolbar.toolbarLeftImg.setOnClickListener(this)
        // Overwrites the title set a few lines above; lessonNum 5 shows "Lesson5".
        binding.toolbar.toolbarTitleTv.text = "Lesson${lessonNum}"

    }

    private fun setCustomFonts() {
        val customFontTextViews = arrayOf<TextView>(
                binding.toolbar.toolbarTitleTv
        )
        // Applies the shared typeface to each listed view; the list holds only the toolbar title.
        for (i in customFontTextViews.indices) {
            TypefaceManager.getInstance(this).applyTypeface(customFontTextViews[i])
        }
    }

    override fun playAudio() {
        SoundPlayer.getInstance().play(this, "bl_audio_completion.mp3")
    }

    override fun showStars(star: Int) {
        binding.titleBarBinding.threeStarView.setStarSize(22, 14)
        binding.titleBarBinding.threeStarView.showStars(star, 550)
    }

    override fun showPartList(ob: JSONObject, isAllDo: Boolean) {
        // The part list is drawn for the current category before the completion flag is stored.
        binding.titleBarBinding.fourEndView.applyResults(ob, category)
        this.isAllDone = isAllDo
        // A category outside 1 to 4 leaves the score text as the layout defines it.
        when(category){
            1 -> binding.titleBarBinding.scoreText.text = "恭喜完成课前预习，本次得分"
            2 -> binding.titleBarBinding.scoreText.text = "恭喜完成视频学习，本次得分"
            3 -> binding.titleBarBinding.scoreText.text = "恭喜完成课后练习，本次得分"
            4 -> binding.titleBarBinding.scoreText.text = "恭喜完成知识应用，本次得分"
        }

    }

    override fun showLessonState(s: Int) {
        binding.emptyView.setErrorType(s)
    }

    private fun showConfirmDialog(status:Boolean) {
        // widthMode is set on CommonDialog itself before the dialog is built.
        CommonDialog.widthMode = 0
        val dialog = DialogUtils.createCommonDialog(this)
        dialog.setTitle("确定重做？")
        dialog.setBoldText(false)
        dialog.setHtmlMessage("该关卡已完成，重新学习会重置该关卡的所有数据！")
        dialog.setHeaderVisibility(View.GONE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setNegativeButton(R.string.cancel_text, CancelDialogListener(status))
        dialog.setPositiveButton(R.string.ok_text, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (status)
                    ServerApi.saveUploadTokens("0", "0", "确定(继续学习弹窗)")
                else
                    ServerApi.saveUploadTokens("0", "0", "确定(重新答题弹窗)")
                // Example: for the continue dialog with category 2, cat becomes 3; with category 4
                // it stays 4; the redo dialog keeps the current category.
                var cat = category
                var lesId = lessonId
                if(status){
                    if(category<4){
                        cat ++
                    }
                    lesId = nextLessonId
                }
                // The dialog closes right away while the restart request runs; the jump only
                // happens if the server answers with code 0.
                requestRestart(cat)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Starts the screen for a category: 1 and 3 open the content screen, 2 opens the player, 4
     * opens GrammerChivoxActivity, and any other value does nothing. Categories 1 to 3 first fetch
     * the lesson's question list and act only if its first entry is an object.
     */
    fun dispenseJump(categroyCor: Int) {
        val intent = Intent()
        val vid = lessonId
        if(categroyCor == 1){
            // Failures are only logged, and the catch below hides parse errors, so in both cases
            // this screen stays open.
            ServerApi.grammarQuestionLists(vid.toString(),1.toString(),"",object : ResponseCallback2() {
                override fun onError(call: Call?, e: Exception?) {
                    LogUtils.debug("testonresponse", e.toString() + "__")
                }

                override fun onResponse(response: String?) {
                    LogUtils.debug("testonresponse", response + "__")
                    val obj = JSONObject(response)
                    try {
                        val data: JSONArray? =obj.optJSONArray("data");
                        if (data != null && data.length() > 0){
                            val item = data.optJSONObject(0);
                            if (item != null) {
                                // videoUrl is replaced by the first question's question_stem
                                // before the next screen starts.
                                videoUrl = item.optString("question_stem");
                                // GrammarTreasureLessonActivity.instance supplies the Context for
                                // the Intent, and ids and counts go as strings under these keys.
                                intent.setClass(GrammarTreasureLessonActivity.instance, GrammarTreasureContentActivity::class.java)
                                intent.putExtra("courseId", ""+courseId)
                                intent.putExtra("video_course_lesson_id", ""+vid)
                                intent.putExtra("totalLessonNum",""+totalLessonNum)
                                intent.putExtra("categroy",categroyCor)
                                intent.putExtra("title","Lesson "+ lessonNum)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            })
        }else if(categroyCor==2){
            ServerApi.grammarQuestionLists(vid.toString(),2.toString(),"",object : ResponseCallback2() {
                override fun onError(call: Call?, e: Exception?) {
                    LogUtils.debug("testonresponse", e.toString() + "__")
                }

                override fun onResponse(response: String?) {
                    LogUtils.debug("testonresponse", response + "__")
                    val obj = JSONObject(response)
                    try {
                        val data: JSONArray? = obj.optJSONArray("data")
                        if (data != null && data.length() > 0){
                            val item = data.optJSONObject(0)
                            if (item != null) {
                                videoUrl = item.optString("question_stem")
                                val questionid = item.optString("question_id")
                                // The player gets integer extras under the same keys initPage
                                // reads ("courseid", "lessonid", "videourl", "categroy"), plus the
                                // question id.
                                intent.setClass(GrammarTreasureLessonActivity.instance, GrammerPlayerAvtivity::class.java)
                                intent.putExtra("courseid",courseId)
                                intent.putExtra("lessonid",vid)
                                intent.putExtra("videourl",videoUrl)
                                intent.putExtra("questionid",questionid)
                                intent.putExtra("totalLessonNum",totalLessonNum)
                                intent.putExtra("lessonNum",lessonNum)
                                intent.putExtra("categroy",categroyCor)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            })
        }else if(categroyCor==3){
            ServerApi.grammarQuestionLists(vid.toString(),3.toString(),"",object : ResponseCallback2() {
                override fun onError(call: Call?, e: Exception?) {
                    LogUtils.debug("testonresponse", e.toString() + "__")
                }

                override fun onResponse(response: String?) {
                    LogUtils.debug("testonresponse", response + "__")
                    val obj = JSONObject(response)
                    try {
                        val data: JSONArray? =obj.optJSONArray("data");
                        if (data != null && data.length() > 0){
                            val item = data.optJSONObject(0);
                            if (item != null) {
                                videoUrl = item.optString("question_stem");
                                intent.setClass(GrammarTreasureLessonActivity.instance, GrammarTreasureContentActivity::class.java)
                                intent.putExtra("courseId", ""+courseId)
                                intent.putExtra("video_course_lesson_id", ""+vid)
                                intent.putExtra("totalLessonNum",""+totalLessonNum)
                                intent.putExtra("categroy",categroyCor)
                                intent.putExtra("title","Lesson "+ lessonNum)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

            })
        }else if(categroyCor==4) {
            // Category 4 needs no question list, so the screen starts at once.
            intent.setClass(GrammarTreasureLessonActivity.instance, GrammerChivoxActivity::class.java)
            intent.putExtra("courseid", courseId)
            intent.putExtra("lessonid", vid)
            intent.putExtra("lessonNum",lessonNum)
            startActivity(intent)
            finish()
        }
    }
    /**
     * Asks the server to reset the given category of this course and lesson, then opens that
     * category through dispenseJump when the answer has code 0; errors and other codes do nothing.
     */
    fun requestRestart(categroy: Int) {
        ServerApi.grammarAgain("" + courseId,
                "" + lessonId,
                "" + categroy, null, object : ResponseCallback2() {
            override fun onError(call: Call, e: Exception) {

            }

            override fun onResponse(response: String) {
                LogUtils.debug("testonresponse", response + "__" + categroy)
                val code = JSONObject(response).optInt("code")
                if (code == 0) {
                    dispenseJump(categroy)

                }

            }
        });
    }
    /**
     * Handles the dialog's cancel button: closes the dialog and records whether the continue
     * dialog (status true) or the redo dialog was cancelled.
     */
    private class CancelDialogListener(
            private val status:Boolean
    ) : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (status)
                ServerApi.saveUploadTokens("0", "0", "取消(继续学习弹窗)")
            else
                ServerApi.saveUploadTokens("0", "0", "取消(重新答题弹窗)")
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes this screen and consumes the key; other keys use the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }else{
            return super.onKeyDown(keyCode, event)
        }
    }
}
