/*
 * Shows a full-screen popup inflated from adv_pic_popwindow_layout and shares one instance of the
 * class through getInstance. showPopwindow must run before onClick, because onClick dismisses
 * window with !!. listBean is accepted but not read.
 */
package com.garvafen.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.garvafen.app.R
import com.garvafen.app.bean.WindowAdvBean
import app.tracking.StatusBarUtils
import java.util.HashMap

class AdvertisementUpdateAPPPopWindow {
    private var window: PopupWindow? = null

    /**
     * Set on each show but not read anywhere else in this class.
     */
    private var myThis: Activity? = null

    var mapViews: MutableMap<View, IntArray> = HashMap()

    /**
     * Dispatches on the view id. Only check_phone_deleteimg is handled, and any other id does
     * nothing. mapViews is cleared here directly, and the dismiss listener clears it again.
     */
    fun onClick(v: View) {
        when (v.getId()) {
            R.id.check_phone_deleteimg -> {
                window!!.dismiss()
                mapViews.clear()
            }
        }
    }


    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(instance: Activity, shareBtn: View?, listBean: WindowAdvBean.DataBean.ListBean?) {
        myThis = instance
        val inflater: LayoutInflater = instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupWindow: View = inflater.inflate(R.layout.adv_pic_popwindow_layout, null)

        //负责背景变暗，但没有实现背景模糊
        window = PopupWindow(popupWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Focusable with a background drawable set, so the back key can also close the popup.
        window?.setFocusable(true)
        window?.setBackgroundDrawable(ColorDrawable(-0x50000000))
        StatusBarUtils.setLayoutInScreen(window, true)
        // shareBtn is only the parent view for placement, and the popup is centred with zero
        // offset.
        window?.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        window?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mapViews.clear()
            }
        })
    }


    companion object {
        private  var instance: AdvertisementUpdateAPPPopWindow? = null
        /**
         * Lazily creates the shared instance with a null check, a lock on the class and a second
         * check, so two callers that both pass the first check still create only one object. After
         * the first call it never returns null.
         */
        fun getInstance(): AdvertisementUpdateAPPPopWindow? {
            if (instance == null) {
                synchronized(AdvertisementUpdateAPPPopWindow::class.java) {
                    if (instance == null) {
                        instance = AdvertisementUpdateAPPPopWindow()
                    }
                }
            }
            return instance
        }
    }


}
