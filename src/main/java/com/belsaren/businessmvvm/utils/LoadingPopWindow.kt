/*
 * Shows a full-screen loading popup with a message over an Activity and hides it again on request.
 * A shared instance from popInstance keeps the current PopupWindow, so showPopwindow first closes
 * any window that is still showing before it builds a new one. closePopWindow can be called on its
 * own to hide the popup. The title uses the typeface from TypefaceManager and falls back to a
 * default text when loadingStr is empty.
 */
package com.belsaren.businessmvvm.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.belsaren.businessmvvm.R

class LoadingPopWindow {

    companion object {

        val popInstance: LoadingPopWindow?
            get() {
                if (instance == null) {
                    synchronized(LoadingPopWindow::class.java) {
                        if (instance == null) {
                            instance = LoadingPopWindow()
                        }
                    }
                }
                return instance
            }

        private var instance: LoadingPopWindow? = null
    }

    /**
     * Does nothing when no window has been created or it is already hidden; the field keeps its
     * reference after dismissing.
     */
    fun closePopWindow() {
        if (window != null) {
            if (window!!.isShowing) {
                window!!.dismiss()
            }
        }
    }

    /*窗口*/
    private var window: PopupWindow? = null

    private var myThis: Activity? = null

    var mapViews: MutableMap<View, IntArray> = HashMap<View, IntArray>()

    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(
        instance: Activity,
        shareBtn: View?,
        loadingStr: String?
    ) {

        myThis = instance

        val inflater = instance
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popView = inflater.inflate(
            R.layout.loading_popwindow_layout, null
        )

        val titleTv = popView
            .findViewById<View>(R.id.title_tv) as TextView

        TypefaceManager.getInstance(instance).applyTypeface(titleTv)

        // When StringUtils2.isEmpty reports loadingStr as empty, the default loading text is
        // shown; any other value is shown as given.
        if (StringUtils2.isEmpty(loadingStr)) {
            titleTv.text = "加载中..."
        } else {
            titleTv.text = loadingStr
        }

        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.MATCH_PARENT

        // Closing first means a repeated show replaces the old window instead of leaving it on
        // screen once the field is overwritten.
        closePopWindow()
        window = PopupWindow(popView, width, height)

        window!!.isFocusable = true

        val colorDrawable = ColorDrawable(-0x50000000)
        window!!.setBackgroundDrawable(colorDrawable)

        // The dismiss listener is attached after showing; any dismissal, including one through
        // closePopWindow, clears mapViews.
        window!!.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        window!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {

                mapViews.clear()

            }
        })

    }

}
