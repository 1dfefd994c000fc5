/*
 * Runs one lesson of scored speaking questions as a horizontal pager that the user cannot swipe,
 * so pages move only through practice callbacks. onCreate binds the layout, gets the view model
 * and sets this activity as its listener, then initData reads the intent extras, sets up the
 * pager, network receiver and scoring engine, and asks the view model to load the lesson, whose
 * LiveData result fills the adapter and is kept in datas. The view model and adapter both receive
 * this activity and call back into showProgress, showAnswer, showStatus and onAllDone. onDestroy
 * unregisters the receiver and releases the audio player and the engine.
 */
package com.garvafen.app.view.kmodule

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.garvafen.app.R
import com.garvafen.app.adapter.GrammerChivoxAdapter
import com.garvafen.app.bean.GrammerChivoxBean
import com.garvafen.app.binding.GrammerChivoxBinding
import com.garvafen.app.callback.StartStopCallback
import com.garvafen.app.chivox.ChivoxInstance
import com.garvafen.app.receiver.NetWorkChangeReceiver
import com.garvafen.app.tracking.AppNavigator
import com.garvafen.app.util.SnapPageScrollListener
import com.garvafen.app.view.base.BaseAppCompatActivity
import com.garvafen.app.view.kmodule.callback.PracticeCallback
import com.garvafen.app.view.kmodule.viewmodel.GrammarViewModel
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.ScrollLayoutManger
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import app.config.SizeConfig

/**
 * Each of these properties looks its view up by id on every access and throws if the layout has no
 * such view.
 */
private val GrammerChivoxActivity.toolbar_title_tv: com.garvafen.commonlib.widget.FontBoldTextView get() = findViewById(R.id.toolbar_title_tv)!!
private val GrammerChivoxActivity.progress_tv: android.widget.TextView get() = findViewById(R.id.progress_tv)!!
private val GrammerChivoxActivity.chivox_content_rc: com.garvafen.basemoudle.widget.TouchRecycleview get() = findViewById(R.id.chivox_content_rc)!!
private val GrammerChivoxActivity.empty_layout: com.garvafen.commonlib.widget.EmptyLayout get() = findViewById(R.id.empty_layout)!!
private val GrammerChivoxActivity.progress_content_layout: android.widget.RelativeLayout get() = findViewById(R.id.progress_content_layout)!!

class GrammerChivoxActivity : BaseAppCompatActivity(), View.OnClickListener, PracticeCallback, SnapPageScrollListener.PageChangeListener {


    private var viewModel: GrammarViewModel? = null
    private var binding: GrammerChivoxBinding? = null
    private var adapter: GrammerChivoxAdapter? = null
    private var courseId: Int? = null
    private var lessonId: Int? = null
    /**
     * Latest loaded lesson; showAnswer reads its data list with a 1-based index.
     */
    private var datas: GrammerChivoxBean? = null
    var mLayoutManager: ScrollLayoutManger? = null
    private var lessonNum: Int = 0
    /**
     * Category sent to loadLesson and passed on to the end screen.
     */
    private var categroy: Int = 4
    /**
     * Set from two places: onPageSelected (position + 1) and showProgress (current), so the value
     * is 1-based once set.
     */
    private var currentPage = -1;//当前第几页
    private var allPage = -1;//总页数
    private var networkReceiver: NetWorkChangeReceiver? = null


    /**
     * Both hold this activity, typed as such, and are handed to the adapter and to the scroll
     * listener.
     */
    private var presenter: GrammerChivoxActivity = this
    private var onPageChangeListener: GrammerChivoxActivity = this

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //设置toolbar
        binding?.headerBinding?.apply {
            // The title text is also read by titleName and by page tracking in onCreate and
            // onDestroy, so initView must run before trackPageStart.
            toolbarTitleTv?.text = "lesson" + lessonNum;
            toolbarLeftImg?.setOnClickListener {
                finish()
            }
        } ?: throw NullPointerException()
        // The receiver is kept in networkReceiver so onDestroy can unregister the same instance.
        val receiver = NetWorkChangeReceiver()
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Only senders holding this permission can deliver these network broadcasts. onDestroy
        // unregisters the receiver.
        registerReceiver(
            receiver,
            filter,
            "com.garvafen.receiver.receivebroadcast", null
        )
        networkReceiver = receiver
        receiver.setListener(NetworkStateListener())

        // The scoring engine is started here and torn down in onDestroy via destroyChivox.
        ChivoxInstance.getInstance(this).initAIEngine(SizeConfig.getInstance().thirdSizeStep1)

        val snapHelper: SnapHelper = PagerSnapHelper()
        mLayoutManager = ScrollLayoutManger(this)
        adapter = GrammerChivoxAdapter(this, presenter)
        chivox_content_rc.adapter = adapter
        snapHelper.attachToRecyclerView(binding?.touchRecycleview)
        mLayoutManager?.setOrientation(LinearLayoutManager.HORIZONTAL)
        chivox_content_rc.layoutManager = mLayoutManager
        chivox_content_rc.setHasFixedSize(true)
        chivox_content_rc.isNestedScrollingEnabled = false
        // The scroll listener reports snapped page changes and page ends back to onPageSelected
        // and onPageEnd.
        chivox_content_rc.addOnScrollListener(SnapPageScrollListener(snapHelper, onPageChangeListener))
        // The layout manager starts locked; showProgress unlocks it only for the length of a
        // programmatic jump.
        mLayoutManager?.setCanScroll(false);
        chivox_content_rc.setIsCanTouch(true)


    }

    private fun initData() {
        // Missing extras default to 0, so lessonId is never null after this and the lessonId!!
        // below holds.
        courseId = intent.getIntExtra("courseid",0);
        lessonId = intent.getIntExtra("lessonid",0);
        lessonNum = intent.getIntExtra("lessonNum",0);
        TypefaceManager.getInstance(this).applyTypeface(progress_tv)
        initView()
        // The load is started before observing, but LiveData delivers its latest value when the
        // observer attaches, so an early result still reaches the adapter.
        viewModel?.loadLesson(lessonId!!, categroy)
        viewModel?.resultLiveData?.observe(this, Observer { t ->
            adapter?.setData(t?.data)
            datas = t
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grammer_chivox_layout)
        StatusBarUtils.with(this).statusBarColor(resources.getColor(R.color.white)).init()
        viewModel = ViewModelProviders.of(this).get(GrammarViewModel::class.java)
        // The listener is set before initData so callbacks raised by the load reach this activity.
        viewModel?.setListener(this)
        initData()
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().trackPageStart(this, this@GrammerChivoxActivity.toolbar_title_tv.text.toString());
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back closes the screen at once and returns true to consume the key.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        networkReceiver?.let { unregisterReceiver(it) }
        // The player is stopped before it is released.
        AudioPlayer.getInstance().mediaPlayer.stop()
        AudioPlayer.getInstance().release()
        ChivoxInstance.getInstance(this).destroyChivox()
        AppNavigator.getInstance().trackPageEnd(this, this@GrammerChivoxActivity.toolbar_title_tv.text.toString());
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        runOnUiThread(EmptyRunnable)
    }

    /**
     * Types 1 and 2 submit the same fields and any other type is ignored; index is 1-based, so
     * index 3 reads the question_id of data[2].
     */
    override fun showAnswer(type: Int, score: Int, index: Int, answer: String?, startTime: Int, endTime: Int) {
        if (type == 1) {
            viewModel?.run {
                submitAnswer(
                    datas?.data?.get(index - 1)?.question_id.toString(),
                    lessonId.toString(),
                    answer,
                    startTime,
                    endTime,
                    score, index
                )
            }
        } else if (type == 2) {
            viewModel?.run {
                submitAnswer(
                    datas?.data?.get(index - 1)?.question_id.toString(),
                    lessonId.toString(),
                    answer,
                    startTime,
                    endTime,
                    score, index
                )
            }
        }
    }

    override val titleName: String
        get() = toolbar_title_tv.text.toString()

    /**
     * runOnUiThread lets callers report status from any thread.
     */
    override fun showStatus(status: Int) {
        runOnUiThread(object : Runnable {

            override fun run() {
                empty_layout?.setErrorType(status)
            }
        })
    }

    /**
     * Example: current 3 and all 10 scroll to position 2 and show "3/10"; with a layout width of
     * 500, pageWidth is 50 and the right padding is (10 - 3) * 50 = 350, leaving a bar 150 wide,
     * or 3/10.
     */
    override fun showProgress(current: Int, all: Int) {
        LogUtils.log("testscrowindex", "" + current + "__" + all)
        allPage = all;
        currentPage = current

        runOnUiThread(object : Runnable {

            override fun run() {
                mLayoutManager?.setCanScroll(true);
                chivox_content_rc.scrollToPosition(current - 1)
                // The manager is locked again after the jump, with 500 ms on a weak network and
                // 150 ms otherwise, and touch is turned back on after onPageEnd turned it off.
                Handler()?.postDelayed(object : Runnable {
                    override fun run() {
                        mLayoutManager?.setCanScroll(false);
                        chivox_content_rc.setIsCanTouch(true)
                    }
                }, if (NetworkUtils.isWeakNetwork()) 500L else 150L);
                // API 24 and up take the mode flag; older versions use the one-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progress_tv?.setText(
                        Html.fromHtml("<font color=\"#333333\">" + currentPage + "</font><font color=\"#888888\">/" + allPage + "</font>", Html.FROM_HTML_MODE_LEGACY)
                    )
                } else {
                    progress_tv?.setText(
                        Html.fromHtml("<font color=\"#333333\">" + currentPage + "</font><font color=\"#888888\">/" + allPage + "</font>")
                    )
                }
                //设置内容长度
                var height = progress_content_layout.width
                // Integer division, so a width of 505 with 10 pages still gives 50 per page.
                var pageWidth = height / allPage
                progress_content_layout?.setPadding(0, 0, (allPage - currentPage) * pageWidth, 0)
            }

        })
    }


    private object EmptyRunnable : Runnable {
        override fun run() {
        }
    }

    /**
     * onStart shows a short bottom toast saying the network is disconnected; onStop does nothing.
     */
    class NetworkStateListener : StartStopCallback {
        override fun onStart() {
            CommonBaseApplication.showShortBottomToast("网络已断开")
        }

        override fun onStop() {
        }

    }

    /**
     * The course, lesson, category and lesson number go to GrammerEndActivity, and finish removes
     * this screen so back does not return to it.
     */
    override fun onAllDone() {
        val intent= Intent()
        intent.putExtra("courseid", courseId);
        intent.putExtra("lessonid", lessonId);
        intent.putExtra("categroy", categroy);
        intent.putExtra("lessonNum", lessonNum);
        intent.setClass(
            this,
            GrammerEndActivity::class.java
        )
        startActivity(intent)


        finish()
    }

    override fun onPageSelected(position: Int) {
        LogUtils.log("testposition22", "__" + position)

        // Turns the 0-based adapter position into the 1-based page count used for the progress
        // text.
        currentPage = position + 1

    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
    }

    override fun onPageEnd() {
        LogUtils.log("testscrowindex", "========test=======")
        // Touch stays off until the delayed runnable in showProgress turns it back on.
        chivox_content_rc.setIsCanTouch(false)
    }

}
