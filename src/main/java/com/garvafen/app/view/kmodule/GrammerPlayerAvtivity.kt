/*
 * Plays one grammar lesson video whose details arrive as intent extras and, when playback ends,
 * submits a fixed answer for the question and moves to the next screen. onCreate binds the layout,
 * and then initView reads every extra before initPlayer hands videoUrl to the player, so the
 * extras must be read first. The isNew flag chooses the completion path. The new path posts
 * through studyGrammarAnswer and routes to "/mvvm/grammarResult", while the other path posts
 * through grammarAnswer and starts GrammerEndActivity. Lifecycle callbacks pass play states to the
 * player, and the media controller's shown and hidden events toggle the control bar.
 */
package com.garvafen.app.view.kmodule

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.app.R
import com.garvafen.app.api.ServerApi
import com.garvafen.app.binding.GrammerVideoBinding
import com.garvafen.app.network.callback.ResponseCallback2
import com.garvafen.app.player.view.MediaController
import com.garvafen.app.tracking.AppNavigator
import com.garvafen.app.view.base.BaseAppCompatActivity
import com.garvafen.basemoudle.utils.LogUtils
import app.tracking.StatusBarUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.pili.pldroid.player.PLOnCompletionListener
import lib.core.base.util.ThreadPool
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutorService

/**
 * Registered with ARouter under this path, so other screens can open it by route instead of by
 * class.
 */
@Route(path = "/blxk/grammarPlayerActivity")
class GrammerPlayerAvtivity: BaseAppCompatActivity(), PLOnCompletionListener, MediaController.OnHiddenListener, MediaController.OnShownListener {


    /**
     * Assigned in onCreate before initView runs; reading it earlier would throw because it is
     * lateinit.
     */
    private lateinit var binding: GrammerVideoBinding

    /**
     * Created in initPlayer, which registers this activity for its shown and hidden callbacks.
     */
    private var mediaController: MediaController? = null

    private var courseId: Int? = null

    private var questionId: String? = null

    private var title: String? = null

    /**
     * newMaterialId and classId are used only on the isNew path, where they are forwarded to the
     * result route.
     */
    private var newMaterialId: String? = null
    private var classId: String? = null;
    /**
     * 课程id
     */
    private var lessonId: Int? = null
    /**
     * 视频链接
     */
    private var videoUrl: String? = null
    /**
     * 所有课程总集数
     */
    private var totalLessonNum: Int = 0
    /**
     * 当前课程集数
     */
    private var lessonNum: Int = 0

    /**
     * Overwritten from the "categroy" extra and forwarded unchanged to GrammerEndActivity.
     */
    private var category: Int = 2

    private var questionCategory: Int = 1

    /**
     * Chooses both the title text and which submit call and next screen follow completion.
     */
    private var isNew: Boolean = false

    /**
     * Missing extras fall back to defaults: -1 for courseId and lessonId, 0 for the lesson counts,
     * 1 for questionCategory and null for the strings.
     */
    private fun initView() {
        isNew = intent.getBooleanExtra("isNew", false)
        newMaterialId = intent.getStringExtra("newMaterialId")
        classId = intent.getStringExtra("classId");
        questionCategory = intent.getIntExtra("questionCategory", 1)
        courseId = intent.getIntExtra("courseid", -1)
        lessonId = intent.getIntExtra("lessonid", -1)
        videoUrl = intent.getStringExtra("videourl")
        totalLessonNum = intent.getIntExtra("totalLessonNum", 0)
        lessonNum = intent.getIntExtra("lessonNum", 0)
        category = intent.getIntExtra("categroy", 2)
        questionId = intent.getStringExtra("questionid")
        title = intent.getStringExtra("title")

        // Must come after videoUrl is read, because initPlayer passes it straight to the player.
        initPlayer()

        if (isNew) {
            binding.titleTv.text = title
        } else {
            // For example, lessonNum 3 shows "lesson3", and a missing extra shows "lesson0".
            binding.titleTv.text = "lesson$lessonNum"
        }

        binding.imageView.setOnClickListener {
            finish()
        }

    }

    private fun initPlayer() {
        LogUtils.debug("testvideourl", videoUrl)
        // This layout is shown here and then given to the player as its buffering indicator.
        binding.linearLayout.visibility = View.VISIBLE
        mediaController = MediaController(this)
        mediaController!!.setOnHiddenListener(this)
        mediaController!!.setOnShownListener(this)
        binding.player.setMediaController(mediaController)
        binding.player.setLoop(false)
        binding.player.showTitle(false,"");
        binding.player.setScreen(1);
        var coverView =  binding.player.getCoverView();
        coverView.visibility = View.GONE;
        binding.player.setSource(videoUrl)
        binding.player.setCompleteCallBack(this);
        binding.player.setBufferLoading(binding.linearLayout)
    }

    override val titleName: String get() {
       return "";
    }

    /**
     * Builds a one-element JSON array; questionId "12" gives the text ["12:[A]"], and a null
     * questionId gives ["null:[A]"].
     */
    override fun onCompletion() {
        val answers: JSONArray? = JSONArray()
        answers!!.put("$questionId:[A]")
        if (isNew) {
            ServerApi.studyGrammarAnswer(newMaterialId, questionId, answers.toString(), "", "wrongScore", "", object : ResponseCallback2() {
                override fun onError(call: Call, e: Exception) {
                    CommonBaseApplication.showShortBottomToast("提交失败,请重试")
                }

                override fun onResponse(result: String) {
                    LogUtils.debug("testsubmitanswer", "${result}__")
                    try {
                        val jsonObject1 = JSONObject(result)
                        // Only code 0 navigates on. Other codes do nothing here, unlike the older
                        // path, which toasts the server message.
                        when (jsonObject1.optInt("code")) {
                            0 ->{
                                ARouter.getInstance().build("/mvvm/grammarResult")
                                    .withString("newMaterialId", newMaterialId)
                                    .withString("classId", classId)
                                    .withString("title", binding.titleTv.text.toString())
                                    .withString("questionid", questionId)
                                    .withString("videourl", videoUrl)
                                    .withInt("questionCategory", questionCategory)
                                    .navigation(this@GrammerPlayerAvtivity)
                                // Finishing after navigation keeps Back from returning to the
                                // finished video.
                                finish()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
        } else {
            // The intent is built before the request so that the success callback can start it
            // without rebuilding the extras.
            val intent = Intent()
            intent.setClass(this, GrammerEndActivity::class.java)
            intent.putExtra("courseid", courseId)
            intent.putExtra("lessonid", lessonId)
            intent.putExtra("categroy", category)
            intent.putExtra("videourl", videoUrl)
            intent.putExtra("totalLessonNum", totalLessonNum)
            intent.putExtra("lessonNum", lessonNum)
            LogUtils.debug("testplayer", "" + answers.toString());
            // lessonId is sent as text through string concatenation, so a missing extra sends
            // "-1".
            ServerApi.grammarAnswer(""+lessonId, questionId, answers.toString(), "", "wrongScore", "", object : ResponseCallback2() {
                override fun onError(call: Call, e: Exception) {
                    CommonBaseApplication.showShortBottomToast("提交失败,请重试")
                }

                override fun onResponse(result: String) {
                    LogUtils.debug("testsubmitanswer", "${result}__")
                    try {
                        val jsonObject1 = JSONObject(result)
                        val code = jsonObject1.optInt("code")
                        val message = jsonObject1.optString("message")
                        // Only code 0 moves to GrammerEndActivity; any other code shows the
                        // server's message and keeps the user on this screen.
                        if (code == 0) {
                            startActivity(intent)
                            finish()
                        } else {
                            CommonBaseApplication.showShortBottomToast(message)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
        }

    }



    /**
     * The fullscreen flag is set before the content view, and the binding must exist before
     * initView touches its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grammer_video_layout)
        initView()
        StatusBarUtils.with(this)
            .statusBarColor(resources.getColor(R.color.white))
            .commit()
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, false)
        // Paired with onPageEnd in onDestroy.
        AppNavigator.getInstance().onPageStart(this,null);
    }

    override fun onDestroy() {
        super.onDestroy()
        val executorService: ExecutorService = ThreadPool.executor
        // Sets the same play state as onPause before the page is torn down.
        binding.player.setPlayState(2)
        AppNavigator.getInstance().onPageEnd(this,null);
    }

    override fun onPause() {
        super.onPause()
        binding.player.setPlayState(2)
    }

    override fun onResume() {
        super.onResume()
        // Restores the play state that onPause changed.
        binding.player.setPlayState(1)
    }

    override fun onShown() {
        // Shows the top bar while the media controller is visible, and onHidden hides it again.
        binding.relativeLayout.visibility = View.VISIBLE
    }

    override fun onHidden() {
        binding.relativeLayout.visibility = View.GONE
    }
}
