/*
 * Shows a full-screen popup advertisement built from one WindowAdvBean list entry: an
 * auto-rotating image banner, an optional call-to-action button and a close button on either the
 * left or the right. showPopwindow inflates the layout, wires every click handler, fills the
 * banner through initBanner and clips the content to rounded corners before it creates and shows
 * the PopupWindow. Button and banner clicks write the normalized target into AppContext's
 * pendingKey fields, then read them back to choose between the "/blxk/webview" route and
 * DeepLinkRouter.route. Each of these clicks records a tracking event and dismisses the window.
 */
package com.garvafen.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.garvafen.app.R
import com.garvafen.app.application.AppContext
import com.garvafen.app.bean.WindowAdvBean
import com.garvafen.app.tracking.DeepLinkRouter
import com.garvafen.basemoudle.banner.CustomBanner
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.OvalImageView
import app.tracking.BuryingPointManager
import app.tracking.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import java.net.URLDecoder
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds one popup at a time; calling showPopwindow again replaces window, banner and activity with
 * new ones.
 */
class AdvertisementPicsPopWindow {
    /**
     * Emptied by the dismiss listener when the popup closes.
     */
    var mapViews: MutableMap<View?, IntArray?> = HashMap()
    private var window: PopupWindow? = null
    /**
     * Assigned from the inflated layout in showPopwindow; initBanner and the page listener rely on
     * it being set first.
     */
    private var banner: CustomBanner<String>? = null
    /**
     * Kept so that image loading in initBanner and DeepLinkRouter.route receive the hosting
     * activity.
     */
    private var activity: Activity? = null
    /**
     * shareBtn must be attached to a window, because showAtLocation takes that window's token from
     * it.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun showPopwindow(instance: Activity, shareBtn: View?, listBean: WindowAdvBean.DataBean.ListBean?) {
        this.activity = instance
        val inflater = instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.adv_pics_popwindow_layout, null)
        val rr = layout.findViewById<RelativeLayout>(R.id.rlayout_bg)
        val closeImg = layout.findViewById<ImageView>(R.id.close_btn_img)// 关闭
        val closeImg2 = layout.findViewById<ImageView>(R.id.close_right_btn_img)// 关闭
        val show_btn_text_tv = layout.findViewById<TextView>(R.id.middle_tv)// 按钮显示文案
        banner = layout.findViewById<CustomBanner<String>>(R.id.banner)// 图片
        // Fails fast here, so every later use, including inside the listeners, treats listBean as
        // non-null.
        if (listBean == null) {
            throw NullPointerException()
        }
        // Type 1 keeps only the right close image; any other value, including 0, keeps only the
        // left one. Both handlers dismiss the popup and log the same event.
        if (listBean.close_button_type == 1) {//弹窗右侧按钮
            closeImg.visibility = View.GONE
            // window is assigned further down, before the popup is shown, so it is set by the time
            // this click can fire.
            closeImg2.setOnClickListener {
                window!!.dismiss()
                val ss = BuryingPointManager.get().createAttributeArray()
                ss?.set(0, "关闭")
                ss?.set(9, listBean.name.toString())
                ss?.set(10, "首页弹窗广告")
                // Event attributes: slot 0 holds the action label, slot 9 holds the ad name and
                // slot 10 holds the fixed placement label.
                BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
            }
        } else { //弹窗左侧按钮
            closeImg2.visibility = View.GONE
            closeImg.setOnClickListener {
                window!!.dismiss()
                val ss = BuryingPointManager.get().createAttributeArray()
                ss?.set(0, "关闭")
                ss?.set(9, listBean.name.toString())
                ss?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
            }
        }
        // 设置按钮文本及点击事件
        if (listBean.button_info != null && listBean.button_info.size != 0) {
            // Only the first button_info entry is used; any further entries are ignored.
            show_btn_text_tv.visibility = View.VISIBLE
            show_btn_text_tv.setOnClickListener {
                // The normalized URL and its query are stored in shared AppContext fields because
                // route reads them from there; pendingKey3 is passed with whatever value it
                // already has.
                AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(listBean.button_info[0].button_url)
                AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(listBean.button_info[0].button_url)
                val url = AppContext.getInstance().pendingKey
                val title = listBean.name
                val isAutoTitle = StringUtils2.isEmpty(title)
                if (!StringUtils2.isEmpty(url)) {
                    // Example: a normalized value that begins with "www" is URL-decoded and opened
                    // in the web view, titled with the ad name, and isAutoTitle is true when that
                    // name is empty. A value with any other prefix, or an empty value, goes to
                    // DeepLinkRouter.route instead.
                    if (url.startsWith("http") || url.startsWith("www")) {
                        val decodeUrl = URLDecoder.decode(url)
                        ARouter.getInstance().build("/blxk/webview").withString("url", decodeUrl).withString("title", title).withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                    } else {
                        DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, activity)
                    }
                } else {
                    DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, activity)
                }
                val ss = BuryingPointManager.get().createAttributeArray()
                ss?.set(0, listBean.button_info[0].button_text)
                ss?.set(9, listBean.name.toString())
                ss?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                // Dismissed only after the event is logged.
                window!!.dismiss()
            }
            show_btn_text_tv.text = listBean.button_info[0].button_text
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // both color fields must hold valid color strings such as "#RRGGBB".
            show_btn_text_tv.setTextColor(Color.parseColor(listBean.button_info[0].button_text_color))
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // A 60 px corner radius rounds the button's background; the fill color comes from
            // button_color.
            drawable.cornerRadius = 60f
            drawable.setColor(Color.parseColor(listBean.button_info[0].button_color))
            show_btn_text_tv.setBackgroundDrawable(drawable)
        } else {
            show_btn_text_tv.visibility = View.GONE
        }

        //轮播图
        val datas = ArrayList<String>()
        for (s in listBean.image) {
            datas.add(s)
        }
        //初始化banner
        initBanner(datas, listBean)
        //Banner监听
        banner!!.setOnPageClickListener(object : CustomBanner.OnPageClickListener<Any?> {
            // position and data are ignored, so every page opens the same listBean.url.
            override fun onPageClick(position: Int, data: Any?) {
                //处理点击事件
                if (!StringUtils2.isEmpty(listBean.url)) {
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(listBean.url)
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(listBean.url)
                    val url = AppContext.getInstance().pendingKey
                    val title = listBean.name
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(url)) {
                        if (url.startsWith("http") || url.startsWith("www")) {
                            val decodeUrl = URLDecoder.decode(url)
                            ARouter.getInstance().build("/blxk/webview").withString("url", decodeUrl).withString("title", title).withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                        } else {
                            DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, activity)
                        }
                    } else {
                        DeepLinkRouter.getInstance().route(AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2, AppContext.getInstance().pendingKey3, activity)
                    }
                    listBean?.let {
                        val ss = BuryingPointManager.get().createAttributeArray()
                        ss?.set(0, "图片点击")
                        ss?.set(9, listBean.name.toString())
                        ss?.set(10, "首页弹窗广告")
                        BuryingPointManager.get().recordBuryingData("0", "0", "", ss, 0L, 0L)
                        window!!.dismiss()
                    }

                }
            }
        })

        // Clips the content container to rounded corners; clipToOutline needs API 21, which is why
        // the method is marked RequiresApi.
        rr.outlineProvider = RoundOutlineProvider()
        rr.clipToOutline = true

        // 创建弹窗
        window = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Focusable, so the popup receives key events, and with the background set below, the back
        // key dismisses it.
        window!!.isFocusable = true
        // Translucent black backdrop with alpha 0xb0 (176 of 255), drawn behind the full-screen
        // content.
        val colorDrawable = ColorDrawable(0xb0000000.toInt())
        window!!.setBackgroundDrawable(colorDrawable)
        StatusBarUtils.fitPopupWindowToStatusBar(window, true)
        // 在指定的活动界面的布局中显示弹窗
        window!!.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        // Although it is set after showAtLocation, the listener still fires on any later dismiss,
        // whether from a close, button or page click.
        window!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mapViews.clear()
            }
        })
    }

    /**
     * Recomputes the outline from the view's current size each time it is requested, so the
     * corners follow layout changes.
     */
    class RoundOutlineProvider internal constructor() : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val left = 0
            val top = 0
            val right = view.width
            val bottom = view.height
            // 设置圆边缩减的大小
            val cornerRadius = 30
            // Example: for a 600 by 800 px view, the outline is the rectangle from 0,0 to 600,800
            // with 30 px rounded corners.
            outline.setRoundRect(left, top, right, bottom, cornerRadius.toFloat())
        }
    }

    /**
     * Must run after banner is assigned. It supplies one image view per page, binds each image
     * URL, sets up the indicator dots and starts auto-rotation with 5000 passed to startTurning.
     */
    private fun initBanner(datas: ArrayList<String>, listBean: WindowAdvBean.DataBean.ListBean) {
        banner!!.setPages(object : CustomBanner.ViewCreator<String> {
            // Each page view is a center-cropped OvalImageView whose 12 dp corner radius is
            // converted to pixels for the activity's density.
            override fun createView(context: Context, position: Int): View {
                val imageView = OvalImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setRoundBorderRadius(StringUtils2.dip2px(activity, 12f))
                imageView.setCurrentCorners(15)
                return imageView
            }

            //绑定数据
            override fun updateUI(context: Context, mView: View, position: Int, data: String?) {
                // Loads the page's image URL into the view and passes adv_olpic_icon for both
                // drawable arguments.
                ImageLoader.loadDrawableTarget(activity, data, R.drawable.adv_olpic_icon, R.drawable.adv_olpic_icon, mView as ImageView)
            }
        }, datas)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY)
                .setIndicatorRes(R.drawable.shape_point_select, R.drawable.shape_point_unselect)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER)
                .setIndicatorInterval(20)
                .startTurning(5000)
    }
}
