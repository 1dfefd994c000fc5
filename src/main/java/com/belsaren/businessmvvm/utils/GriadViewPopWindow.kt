/*
 * Shows a full-screen answer-card popup over an Activity, listing praAnswerBeanList in a
 * four-column grid through GriadViewPopAdapter, with a title that depends on how many entries
 * noChioceIndexList has. One shared instance, reached through popInstance, keeps the current
 * PopupWindow and Activity between calls, so each showPopwindow call overwrites the stored window.
 * The confirm button sends a message with what 3 and obj "OK" to the given handler and then
 * dismisses the popup, while the close icon only dismisses it. However the popup is dismissed,
 * mapViews is cleared.
 */
package com.belsaren.businessmvvm.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PraAnswerBean
import com.belsaren.businessmvvm.ui.adapter.GriadViewPopAdapter

class GriadViewPopWindow {

    companion object {

        /**
         * Creates the instance lazily; the second null check inside the lock stops two threads
         * that both saw null from each building an object.
         */
        val popInstance: GriadViewPopWindow?
            get() {
                if (instance == null) {
                    synchronized(GriadViewPopWindow::class.java) {
                        if (instance == null) {
                            instance = GriadViewPopWindow()
                        }
                    }
                }
                return instance
            }

        private var instance: GriadViewPopWindow? = null
    }

    /**
     * The click listeners read this field when a click happens, so they act on whichever window
     * was stored last, not on one captured when they were created.
     */
    private var window: PopupWindow? = null

    private var myThis: Activity? = null

    /**
     * Cleared each time the popup is dismissed.
     */
    var mapViews: MutableMap<View, IntArray> = HashMap<View, IntArray>()

    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(
        instance: Activity,
        shareBtn: View?,
        praAnswerBeanList: List<PraAnswerBean?>?,
        noChioceIndexList: List<Int?>,
        handler: Handler?
    ) {

        myThis = instance

        val inflater = instance
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popView = inflater.inflate(
            R.layout.griadview_popwindow_layout_new, null
        )

        val titleTv = popView
            .findViewById<View>(R.id.title_tv) as TextView

        (popView.findViewById<View>(R.id.close_btn_img) as ImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    window!!.dismiss()
                }
            })

        val confirmBtn = popView
            .findViewById<View>(R.id.confirm_btn) as TextView

        val recyclerView = popView
            .findViewById<View>(R.id.recyclerView) as XRecyclerView

        // With no unanswered indices the title is the plain card title; otherwise it embeds the
        // count, so three entries produce a title containing 3.
        if (noChioceIndexList.isEmpty()) {
            titleTv.text = "答题卡"
        } else {
            titleTv.text = "还有" + noChioceIndexList.size + "道题未做" + ",确认交卷?"
        }

        confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The handler receives what 3 with obj "OK"; the window is dismissed only after
                // the message has been queued.
                val message = Message.obtain(handler, 3)
                if (message != null) {
                    message.obj = "OK"
                }

                message.sendToTarget()
                window!!.dismiss()
            }
        })

        // Filling the whole screen lets the background drawable cover the Activity behind the
        // card.
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

        window = PopupWindow(popView, width, height)

        // Focusable, so the popup takes key and touch input away from the Activity beneath it.
        window!!.isFocusable = true

        val colorDrawable = ColorDrawable(-0x50000000)
        window!!.setBackgroundDrawable(colorDrawable)

        // shareBtn only supplies the window token; CENTER with zero offsets centres the popup in
        // that window.
        window!!.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        window!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {

                mapViews.clear()

            }
        })

        /* 创建栏位图的数据源*/
        val mGridItemAdapter = GriadViewPopAdapter(myThis, handler, window)
        // The adapter is built after the window is shown and also receives the handler and the
        // window.
        mGridItemAdapter.setDataList(praAnswerBeanList)

        // Four columns, so ten items fill three rows of 4, 4 and 2.
        val gridLayoutManager = GridLayoutManager(myThis, 4)
        recyclerView.layoutManager = gridLayoutManager
        // Pull-to-refresh and load-more are turned off, so the grid shows only the list passed in.
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
        recyclerView.adapter = mGridItemAdapter

    }

}
