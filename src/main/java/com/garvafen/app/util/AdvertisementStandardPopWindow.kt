/*
 * Builds and shows a full-screen popup for one ad entry, filling a title, subtitle, icon image and
 * an optional action button from listBean. A click on the action button, or on the icon when the
 * entry has a url, takes one routing path. The link is normalised into AppContext's pendingKey and
 * pendingKey2, then opened in the ARouter web view page if it looks like a web address, or passed
 * to DeepLinkRouter.route otherwise. Close, button and icon clicks each record a tracking event
 * through BuryingPointManager and then dismiss the popup. The PopupWindow is created only after
 * all listeners are attached, and window holds the latest one so those listeners can dismiss it.
 */
package com.garvafen.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garvafen.app.R
import com.garvafen.app.application.AppContext
import com.garvafen.app.bean.WindowAdvBean
import com.garvafen.app.tracking.DeepLinkRouter
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.OvalImageView
import com.alibaba.android.arouter.launcher.ARouter
import app.tracking.BuryingPointManager
import app.tracking.ImageLoader
import java.util.HashMap

class AdvertisementStandardPopWindow {
    /**
     * Replaced on every showPopwindow call and read by the click listeners when they dismiss.
     */
    private var window: PopupWindow? = null
    /**
     * Activity from the latest showPopwindow call, used for dp conversion, image loading and
     * DeepLinkRouter.route.
     */
    private var myThis: Activity? = null
    /**
     * Cleared whenever the popup is dismissed.
     */
    var mapViews: MutableMap<View, IntArray> = HashMap()

    /**
     * listBean is dereferenced with !! below, so a null entry throws before anything is shown.
     * shareBtn serves only as the parent view passed to showAtLocation.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(instance: Activity, shareBtn: View?, listBean: WindowAdvBean.DataBean.ListBean?) {
        myThis = instance
        val inflater: LayoutInflater = instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root and sized by the PopupWindow below, so the layout's root
        // params do not decide its size.
        val popupWindow: View = inflater.inflate(R.layout.adv_standard_popwindow_layout, null)
        val closeBtnImg: ImageView = popupWindow.findViewById(R.id.close_btn_img)
        val closeRightBtnImg: ImageView = popupWindow.findViewById(R.id.close_right_btn_img)

        val middleTv: TextView = popupWindow.findViewById(R.id.middle_tv)
        val contentTitleTv: TextView = popupWindow.findViewById(R.id.content_title_tv)
        val contentTv: TextView = popupWindow.findViewById(R.id.content_tv)
        val iconImv: OvalImageView = popupWindow.findViewById(R.id.icon_imv)
        iconImv.setRoundBorderRadius(StringUtils2.dip2px(myThis, 12f))
        iconImv.setCurrentCorners(3)



        // Only one close image stays active. Type 1 keeps close_right_btn_img and hides
        // close_btn_img, and any other value, such as 0 or 2, does the reverse.
        if (listBean!!.getClose_button_type() == 1) {
            closeBtnImg.setVisibility(View.GONE)
            closeRightBtnImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // createAttributeArray may return null, so the safe calls skip filling. Slot 0
                    // gets the action label, slot 9 the ad name and slot 10 a fixed placement
                    // label.
                    val ss = BuryingPointManager.get().createAttributeArray()
                    ss?.set(0, "关闭")
                    ss?.set(9, listBean.getName().toString())
                    ss?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                    // window is still unset when this listener is attached, but it is assigned at
                    // the end of showPopwindow, before the popup can be shown or clicked.
                    window!!.dismiss()
                }
            })
        } else {
            closeRightBtnImg.setVisibility(View.GONE)
            closeBtnImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val ss = BuryingPointManager.get().createAttributeArray()
                    ss?.set(0, "关闭")
                    ss?.set(9, listBean.getName().toString())
                    ss?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                    window!!.dismiss()
                }
            })
        }

        // The button appears only when button_info has at least one element. Only element 0 is
        // ever read.
        if (listBean.getButton_info() == null || listBean.getButton_info().size == 0) {
            middleTv.setVisibility(View.GONE)
        } else {
            middleTv.setVisibility(View.VISIBLE)
            middleTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    //赋值
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(listBean.getButton_info().get(0).getButton_url())
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(listBean.getButton_info().get(0).getButton_url())

                    // pendingKey3 is not set anywhere here, so route receives whatever value
                    // AppContext already held.
                    val url = AppContext.getInstance().pendingKey
                    val title = listBean.getName().toString()
                    // isAutoTitle is true only when the ad name is empty, which lets the web view
                    // page pick its own title.
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(url)){
                        if (url.startsWith("http")||url.startsWith("www")){
                            var url = java.net.URLDecoder.decode(url)
                            ARouter.getInstance()
                                .build("/blxk/webview")
                                .withString("url",url)
                                .withString("title", title)
                                .withBoolean("isAutoTitle", isAutoTitle)
                                .navigation(instance)
                        }else {
                            DeepLinkRouter.getInstance().route(
                                AppContext.getInstance().pendingKey,
                                AppContext.getInstance().pendingKey2,
                                AppContext.getInstance().pendingKey3,
                                myThis
                            )
                        }
                    }else {
                        // An empty normalised URL is also handed to route, with the same arguments
                        // as the non-web branch.
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey,
                            AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3,
                            myThis
                        )
                    }


                    // Tracking runs after navigation starts, and the popup is dismissed last,
                    // whichever route was taken.
                    val ss = BuryingPointManager.get().createAttributeArray()
                    ss?.set(0, listBean.getButton_info().get(0).getButton_text())
                    ss?.set(9, listBean.getName().toString())
                    ss?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                    window!!.dismiss()
                }
            })

            middleTv.text = listBean.button_info.get(0).getButton_text()
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // an empty string, so both button colours must be valid strings like "#FF3366".
            middleTv.setTextColor(Color.parseColor(listBean.button_info.get(0).getButton_text_color()))
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            // The 60 is in pixels, not dp, so the rounding looks different on screens of different
            // density.
            gradientDrawable.cornerRadius = 60f
            gradientDrawable.setColor(Color.parseColor(listBean.button_info.get(0).getButton_color()))
            middleTv.background = gradientDrawable

        }

        contentTitleTv.setText(listBean.getTitle())
        contentTv.setText(listBean.getSub_title())
        // getImage() must hold at least one element, because get(0) on an empty list throws. The
        // same drawable is passed for both fallback arguments.
        ImageLoader.loadDrawableTarget(myThis, listBean.getImage().get(0), R.drawable.adv_standard_icon, R.drawable.adv_standard_icon, iconImv)

        //图片也可点击了
        if (!StringUtils2.isEmpty(listBean.getUrl())) {
            // Routing here matches the action button but uses the entry's own url, and the event
            // is logged with a fixed label instead of the button text.
            iconImv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {


                    //赋值
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(listBean.getUrl())
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(listBean.getUrl())

                    val url = AppContext.getInstance().pendingKey
                    val title = listBean.getName().toString()
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(url)){
                        if (url.startsWith("http")||url.startsWith("www")){
                            var url = java.net.URLDecoder.decode(url)
                            ARouter.getInstance()
                                .build("/blxk/webview")
                                .withString("url",url)
                                .withString("title", title)
                                .withBoolean("isAutoTitle", isAutoTitle)
                                .navigation(instance)
                        }else {
                            DeepLinkRouter.getInstance().route(
                                AppContext.getInstance().pendingKey,
                                AppContext.getInstance().pendingKey2,
                                AppContext.getInstance().pendingKey3,
                                myThis
                            )
                        }
                    }else {
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey,
                            AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3,
                            myThis
                        )
                    }

                    // listBean was already dereferenced with !! above, so this block always runs.
                    if (listBean!=null){

                        val ss = BuryingPointManager.get().createAttributeArray()
                        ss?.set(0, "图片点击")
                        ss?.set(9, listBean.getName().toString())
                        ss?.set(10, "首页弹窗广告")
                        BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                        window!!.dismiss()

                    }
                }
            })
        }


        // MATCH_PARENT in both directions lets the background drawable fill the whole screen
        // behind the content.
        window = PopupWindow(popupWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Focusable with a background drawable set, so the back key can dismiss the popup and
        // trigger the listener below.
        window?.setFocusable(true)
        window?.setBackgroundDrawable(ColorDrawable(-0x50000000))
        StatusBarUtils.setLayoutInScreen(window, true)
        window?.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        // Registered after showing, but it still fires on every later dismiss, whether from a
        // click or the back key.
        window?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mapViews.clear()
            }
        })
    }
}
