/*
 * Runs a paged grammar speaking practice. The activity reads the lesson extras from its intent,
 * asks GrammarNewViewModel to load the lesson, and feeds the observed question list into a
 * horizontal RecyclerView that snaps one page at a time. The view model gets this activity as its
 * PracticeCallback. Through those callbacks the activity submits answers for a 1-based page, jumps
 * to a page and redraws the progress bar, shows load status, and opens the result screen. A
 * registered receiver watches network changes, and the receiver, speech engine and audio player
 * are released in onDestroy.
 */
package com.garvafen.app.view.kmodule

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.garvafen.app.R
import com.garvafen.app.adapter.GrammerChivoxAdapter2
import com.garvafen.app.bean.GrammerChivoxNewBean
import com.garvafen.app.binding.GrammerChivoxBinding
import com.garvafen.app.callback.StartStopCallback
import com.garvafen.app.chivox.ChivoxInstance
import com.garvafen.app.receiver.NetWorkChangeReceiver
import com.garvafen.app.tracking.AppNavigator
import com.garvafen.app.util.SnapPageScrollListener
import com.garvafen.app.view.base.BaseAppCompatActivity
import com.garvafen.app.view.kmodule.callback.PracticeCallback
import com.garvafen.app.view.kmodule.viewmodel.GrammarNewViewModel
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.ScrollLayoutManger
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.basemoudle.widget.TouchRecycleview
import com.garvafen.commonlib.base.CommonBaseApplication

import app.config.SizeConfig

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/blxk/grammerChivoxNewActivity")
class GrammerChivoxNewActivity : BaseAppCompatActivity(), View.OnClickListener, PracticeCallback, SnapPageScrollListener.PageChangeListener {
    private var viewModel: GrammarNewViewModel? = null
    private var binding: GrammerChivoxBinding? = null
    private var adapter: GrammerChivoxAdapter2? = null
    /**
     * Latest lesson result from the view model; showAnswer looks up question ids in it by page.
     */
    private var datas: GrammerChivoxNewBean? = null
    var layoutManager: ScrollLayoutManger? = null
    private var questionCategory: Int = 0
    private lateinit var newMaterialId: String
    private lateinit var classId: String
    /**
     * Both counters stay -1 until showProgress or onPageSelected sets them; currentPage is
     * 1-based.
     */
    private var currentPage: Int = -1
    private var allPage: Int = -1
    /**
     * Both aliases point at this activity: the adapter gets it as its callback, the scroll
     * listener as its page listener.
     */
    private val presenter = this
    private val onPageChangeListener = this
    private var networkReceiver: NetWorkChangeReceiver? = null

    private fun initView() {
        // The !! throws if the layout's header binding is missing; the title comes from the
        // "title" intent extra.
        binding?.headerBinding!!.let {
            it.toolbarTitleTv?.text = intent.getStringExtra("title")
            it.toolbarLeftImg?.setOnClickListener { finish() }
        }

        val reciever = NetWorkChangeReceiver()

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Only senders holding the named permission can deliver to this receiver; the reference is
        // kept so onDestroy can unregister it.
        registerReceiver(reciever, intentFilter, "com.garvafen.receiver.receivebroadcast", null)
        networkReceiver = reciever
        reciever.setListener(NetworkStateListener())
        ChivoxInstance.getInstance(this).initAIEngine(SizeConfig.getInstance().thirdSizeStep1)

        val contentRecycler: TouchRecycleview = findViewById(R.id.chivox_content_rc);
        val snapHelper = PagerSnapHelper()
        layoutManager = ScrollLayoutManger(this)
        adapter = GrammerChivoxAdapter2(this, presenter)
        contentRecycler.setAdapter(adapter)
        // The snapper makes each swipe settle on exactly one page; SnapPageScrollListener then
        // reports the settled page to onPageSelected.
        snapHelper.attachToRecyclerView(binding?.touchRecycleview)
        layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        contentRecycler.layoutManager = layoutManager
        contentRecycler.setHasFixedSize(true)
        contentRecycler.setNestedScrollingEnabled(false)
        contentRecycler.addOnScrollListener(SnapPageScrollListener(snapHelper, onPageChangeListener))
        // paging is only moved programmatically, see showProgress
        layoutManager?.setCanScroll(false)
        contentRecycler.setIsCanTouch(true)
    }

    /**
     * Toasts when the receiver reports the start of a disconnection; the stop callback does
     * nothing.
     */
    class NetworkStateListener : StartStopCallback {
        override fun onStart() {
            CommonBaseApplication.showShortBottomToast("网络已断开")
        }

        override fun onStop() {

        }

    }

    private fun initData() {
        // The extras "newMaterialId" and "classId" must be present, and newMaterialId must be
        // integer text, or toInt below throws NumberFormatException.
        newMaterialId = intent.getStringExtra("newMaterialId")
        classId = intent.getStringExtra("classId")
        questionCategory = intent.getIntExtra("questionCategory", 0)
        // The views and adapter must exist before the observer below pushes data into them.
        initView()
        viewModel?.loadLesson(newMaterialId.toInt(), questionCategory)
        viewModel?.resultLiveData?.observe(this, Observer {
            // The adapter shows the list, and the whole result is kept so answers can be matched
            // to question ids.
            adapter?.setData(it?.data?.list)
            this.datas = it
        })
    }

    override val titleName: String get() {
        // Reads the title from the toolbar view, which initView filled from the intent.
        return findViewById<TextView>(com.garvafen.app.R.id.toolbar_title_tv).text.toString()
    }

    /**
     * Opens the result screen with the same lesson extras this activity received, then closes the
     * practice.
     */
    override fun onAllDone() {
        ARouter.getInstance()
            .build("/mvvm/grammarResult")
            .withString("newMaterialId", newMaterialId)
            .withString("classId", classId)
            .withString("title", intent.getStringExtra("title"))
            .withInt("questionCategory", questionCategory)
            .navigation(this)
        finish()
    }

    override fun onPageEnd() {
        LogUtils.print("testscrowindex","========test=======")
        // Blocks touch once a page ends; showProgress turns touch back on after its page jump.
        findViewById<TouchRecycleview>(R.id.chivox_content_rc).setIsCanTouch(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before any findViewById call below.
        binding = DataBindingUtil.setContentView<GrammerChivoxBinding>(this, R.layout.activity_grammer_chivox_layout)
        StatusBarUtils.with(this).statusBarColor(resources.getColor(R.color.white)).init()
        viewModel = ViewModelProviders.of(this).get(GrammarNewViewModel::class.java)
        // Registers this activity with the view model before initData starts loading, so callbacks
        // for the load have a receiver.
        viewModel?.setListener(this)
        initData()
        StatusBarUtils.setLightStatusBar(this, true, Color.LTGRAY, true)
        // Enters the page under the toolbar title; onDestroy leaves it under the same title.
        AppNavigator.getInstance().enterPage(this, findViewById<TextView>(com.garvafen.app.R.id.toolbar_title_tv).text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the network receiver, the speech engine and the shared audio player when the
        // activity goes away.
        networkReceiver?.let { unregisterReceiver(it) }
        ChivoxInstance.getInstance(this).destroyChivox()
        AudioPlayer.getInstance().getMediaPlayer().stop()
        AudioPlayer.getInstance().release()
        AppNavigator.getInstance().leavePage(this, findViewById<TextView>(com.garvafen.app.R.id.toolbar_title_tv).text.toString())
    }

    override fun onClick(v: View?) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back closes the activity and returns true, so the default handling never runs.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {

    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtils.print("testposition22", "__" + position)
        // The adapter position is 0-based, so position 0 becomes page 1.
        currentPage = position + 1
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        runOnUiThread(Runnable {

        })
    }

    /**
     * pager is 1-based. For example, pager 3 reads list index 2 and pager past the list size
     * throws. Types 1 and 2 submit the same way, and any other type submits nothing.
     */
    override fun showAnswer(type: Int, position: Int, pager: Int, response: String?, duration: Int, refText: Int) {
        if (type == 1) {
            viewModel?.submitAnswer(datas?.data?.list?.get(pager - 1)?.question_id.toString(), newMaterialId, response, duration, refText, position, pager)
        } else if (type == 2) {
            viewModel?.submitAnswer(datas?.data?.list?.get(pager - 1)?.question_id.toString(), newMaterialId, response, duration, refText, position, pager)
        }
    }

    override fun showStatus(status: Int) {
        // Callbacks may arrive off the main thread, so view changes are posted to the UI thread.
        runOnUiThread(Runnable {
            findViewById<com.garvafen.commonlib.widget.EmptyLayout>(R.id.empty_layout).setErrorType(status)
        })
    }

    /**
     * value is the 1-based page to show and max is the page count. max must be above zero because
     * the width is divided by it.
     */
    override fun showProgress(value: Int, max: Int) {
        LogUtils.print("testscrowindex", value.toString() + "__" + max)
        allPage = max
        currentPage = value
        runOnUiThread(Runnable {
            // unlock scrolling just long enough to jump to the page, then lock it again
            layoutManager?.setCanScroll(true)
            findViewById<TouchRecycleview>(R.id.chivox_content_rc).scrollToPosition(value - 1)
            // The lock returns after 500 ms on Wi-Fi and 150 ms otherwise, which gives the jump
            // time to finish.
            Handler().postDelayed({
                layoutManager?.setCanScroll(false)
                findViewById<TouchRecycleview>(R.id.chivox_content_rc).setIsCanTouch(true)
            }, if (NetworkUtils.isWifiConnected()) 500L else 150L)
            findViewById<TextView>(R.id.progress_tv).setText("" + currentPage + "/" + allPage)
            // right padding shrinks the bar to the share of answered pages
            val allWidth = findViewById<RelativeLayout>(R.id.progress_content_layout).width / allPage
            findViewById<RelativeLayout>(R.id.progress_content_layout).setPadding(0, 0, allWidth * (allPage - currentPage), 0)
        })
    }
}
