/*
 * Shows a full-screen popup advertisement over an activity, built from one WindowAdvBean list
 * entry: a rounded image, a close control and up to two action buttons. showPopwindow inflates the
 * layout and sets up each view with its click handler. It then creates the PopupWindow and shows
 * it. The handlers reach the window through the popWindow field, which is assigned after they are
 * registered but before any click can reach them. Each action click writes its target into
 * AppContext's pendingKey and pendingKey2, opens either the web-view route or DeepLinkRouter,
 * records a BuryingPointManager event and dismisses the popup.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.app.R
import com.garvafen.app.application.AppContext
import com.garvafen.app.bean.WindowAdvBean
import com.garvafen.app.tracking.DeepLinkRouter
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.OvalImageView
import app.tracking.BuryingPointManager
import app.tracking.ImageLoader
import java.net.URLDecoder

/**
 * Keeps only the most recent popup: calling showPopwindow again overwrites popWindow and activity,
 * so an earlier window is no longer reachable through these fields.
 */
class AdvertisementPicPopWindow {
    /**
     * Emptied by the dismiss listener in showPopwindow; nothing in this class adds entries.
     */
    var mapViews: MutableMap<View?, IntArray?> = HashMap<View?, IntArray?>()
    private var popWindow: PopupWindow? = null
    /**
     * Set from the instance argument on each show and used for the radius conversion, image
     * loading and DeepLinkRouter calls; ARouter navigation uses instance directly, which is the
     * same object.
     */
    private var activity: Activity? = null







    /**
     * listBean must not be null, because it is dereferenced with !! before any popup exists, so a
     * null throws NullPointerException and nothing is shown. shareBtn is only the anchor passed to
     * showAtLocation; placement is centred with zero offsets.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(instance: Activity, shareBtn: View?, listBean: WindowAdvBean.DataBean.ListBean?) {
        activity=instance
        val inflater =
                instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's own layout params are not applied; the
        // PopupWindow later sizes the content to MATCH_PARENT in both directions.
        val contentView: View = inflater.inflate(R.layout.adv_pic_popwindow_layout, null)
        val closeBtnImg:ImageView=contentView.findViewById(R.id.close_btn_img)
        val closeRightBtnImg:ImageView=contentView.findViewById(R.id.close_right_btn_img)
        val iconImg:OvalImageView=contentView.findViewById(R.id.icon_imv)
        val leftTv:TextView=contentView.findViewById(R.id.left_tv)
        val rightBtnTv:TextView=contentView.findViewById(R.id.right_tv)
        val middleBtnTv:TextView=contentView.findViewById(R.id.middle_tv)

        iconImg.scaleType= ImageView.ScaleType.CENTER_CROP
        iconImg.setRoundBorderRadius(StringUtils2.dip2px(activity,12f))

        iconImg.setCurrentCorners(15)

        // close_button_type 1 uses the right-hand close icon and hides the other; every other
        // value, including 0 or an unset default, uses closeBtnImg. Only the visible icon gets a
        // listener.
        if(listBean!!.close_button_type==1){
            closeBtnImg.visibility=View.GONE
            closeRightBtnImg.setOnClickListener {
                popWindow!!.dismiss()
                // Tracking slots: 0 holds the action label, 9 the ad name, 10 the placement label.
                // If createAttributeArray returns null, the ?. calls fill nothing but
                // recordBuryingData still runs with the null array.
                val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                attributes?.set(0, "关闭")
                attributes?.set(9, listBean.name.toString())
                attributes?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
            }
        }else{
            closeRightBtnImg.visibility=View.GONE
            closeBtnImg.setOnClickListener {
                popWindow!!.dismiss()
                val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                attributes?.set(0, "关闭")
                attributes?.set(9, listBean.name.toString())
                attributes?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
            }
        }
        // Only the first image is used, so an empty image list throws IndexOutOfBoundsException
        // here; the same drawable is passed for both fallback arguments.
        ImageLoader.loadDrawableTarget(
            activity, listBean.image[0],
            R.drawable.adv_olpic_icon, R.drawable.adv_olpic_icon, iconImg
        )


        // The image is clickable only when url is non-empty; otherwise tapping it does nothing and
        // the popup stays open.
        if(!StringUtils2.isEmpty(listBean.url)){
            iconImg.setOnClickListener {
                // The target is stored in AppContext instead of a local so the else branches can
                // hand the same shared values to DeepLinkRouter.route; later clicks overwrite
                // them.
                AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance().normalizeUrl(
                    listBean.url
                )
                AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(
                    listBean.url
                )

                val data = AppContext.getInstance().pendingKey
                // A null name becomes the four-character string "null" through toString, so
                // isAutoTitle is false in that case; the button handlers pass name without
                // toString.
                val title = listBean.name.toString()
                val isAutoTitle = StringUtils2.isEmpty(title)
                if (!StringUtils2.isEmpty(data)) {
                    if (data.startsWith("http") || data.startsWith("www")) {
                        // Percent escapes are decoded before navigation, e.g. "a%2Fb" becomes
                        // "a/b" and "+" becomes a space.
                        val url = URLDecoder.decode(data)
                        ARouter.getInstance().build("/blxk/webview").withString("url", url).withString("title", title)
                            .withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                    } else {
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3, activity
                        )
                    }
                } else {
                    DeepLinkRouter.getInstance().route(
                        AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                        AppContext.getInstance().pendingKey3, activity
                    )
                }
                // Here the event is recorded before dismissing, whereas the close handlers dismiss
                // first; the order does not change what is recorded.
                if (listBean != null) {
                    val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                    attributes?.set(0, "图片点击")
                    attributes?.set(9, listBean.name.toString())
                    attributes?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
                    popWindow!!.dismiss()
                }
            }
        }
        // Layout by button count: null or 0 hides all three, exactly 1 shows the middle button, 2
        // or more shows left and right from entries 0 and 1, and further entries are ignored.
        if(listBean.button_info==null || listBean.button_info.size==0){
            leftTv.visibility=View.GONE
            rightBtnTv.visibility=View.GONE
            middleBtnTv.visibility=View.GONE
        }else{
            if(listBean.button_info.size==1){
                leftTv.visibility=View.GONE
                rightBtnTv.visibility=View.GONE
                middleBtnTv.visibility=View.VISIBLE
                // Same routing as the image click but with entry 0's button_url; the ad name is
                // still used as the web-view title.
                middleBtnTv.setOnClickListener {
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance()
                        .normalizeUrl(
                            listBean.button_info[0].button_url
                        )
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(
                        listBean.button_info[0].button_url
                    )

                    val data = AppContext.getInstance().pendingKey
                    val title = listBean.name
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(data)) {
                        if (data.startsWith("http") || data.startsWith("www")) {
                            val url = URLDecoder.decode(data)
                            ARouter.getInstance().build("/blxk/webview").withString("url", url).withString("title", title)
                                .withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                        } else {
                            DeepLinkRouter.getInstance().route(
                                AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                                AppContext.getInstance().pendingKey3, activity
                            )
                        }
                    } else {
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3, activity
                        )
                    }
                    val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                    // The button's own text is the action label, so events from different buttons
                    // can be told apart.
                    attributes?.set(0, listBean.button_info[0].button_text)
                    attributes?.set(9, listBean.name.toString())
                    attributes?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
                    popWindow!!.dismiss()
                }
                middleBtnTv.text=listBean.button_info[0].button_text
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse (it
                // accepts forms such as "#RRGGBB" or "#AARRGGBB"), so a bad colour ends
                // showPopwindow before the PopupWindow is created.
                middleBtnTv.setTextColor(Color.parseColor(listBean.button_info[0].button_text_color))
                val gradientDrawable=GradientDrawable()
                gradientDrawable.shape=GradientDrawable.RECTANGLE
                // A fixed 60-pixel corner radius, not scaled by screen density, unlike the image
                // radius above.
                gradientDrawable.cornerRadius=60f
                gradientDrawable.setColor(Color.parseColor(listBean.button_info[0].button_color))
                middleBtnTv.background=gradientDrawable

            }else{
                // Two or more buttons: the left one is styled and routed from entry 0.
                leftTv.visibility=View.VISIBLE
                rightBtnTv.visibility=View.VISIBLE
                middleBtnTv.visibility=View.GONE
                leftTv.text=listBean.button_info[0].button_text
                leftTv.setTextColor(Color.parseColor(listBean.button_info[0].button_text_color))
                val gradientDrawable=GradientDrawable()
                gradientDrawable.shape=GradientDrawable.RECTANGLE
                gradientDrawable.cornerRadius=60f
                gradientDrawable.setColor(Color.parseColor(listBean.button_info[0].button_color))
                leftTv.background=gradientDrawable

                // Identical to the single-button handler, reading entry 0.
                leftTv.setOnClickListener {
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance()
                        .normalizeUrl(
                            listBean.button_info[0].button_url
                        )
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(
                        listBean.button_info[0].button_url
                    )

                    val data = AppContext.getInstance().pendingKey
                    val title = listBean.name
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(data)) {
                        if (data.startsWith("http") || data.startsWith("www")) {
                            val url = URLDecoder.decode(data)
                            ARouter.getInstance().build("/blxk/webview").withString("url", url).withString("title", title)
                                .withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                        } else {
                            DeepLinkRouter.getInstance().route(
                                AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                                AppContext.getInstance().pendingKey3, activity
                            )
                        }
                    } else {
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3, activity
                        )
                    }
                    val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                    attributes?.set(0, listBean.button_info[0].button_text)
                    attributes?.set(9, listBean.name.toString())
                    attributes?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
                    popWindow!!.dismiss()
                }

                // The right button is styled and routed from entry 1; a list of exactly two has
                // both entries, so index 1 exists here.
                rightBtnTv.text=listBean.button_info[1].button_text
                rightBtnTv.setTextColor(Color.parseColor(listBean.button_info[1].button_text_color))
                val gradientDrawable1=GradientDrawable()
                gradientDrawable1.shape=GradientDrawable.RECTANGLE
                gradientDrawable1.cornerRadius=60f
                gradientDrawable1.setColor(Color.parseColor(listBean.button_info[1].button_color))
                rightBtnTv.background=gradientDrawable1
                // Same routing, tracking and dismissal as the left handler, but every field comes
                // from entry 1.
                rightBtnTv.setOnClickListener {
                    AppContext.getInstance().pendingKey = DeepLinkRouter.getInstance()
                        .normalizeUrl(
                            listBean.button_info[1].button_url
                        )
                    AppContext.getInstance().pendingKey2 = DeepLinkRouter.getInstance().extractQuery(
                        listBean.button_info[1].button_url
                    )

                    val data = AppContext.getInstance().pendingKey
                    val title = listBean.name
                    val isAutoTitle = StringUtils2.isEmpty(title)
                    if (!StringUtils2.isEmpty(data)) {
                        if (data.startsWith("http") || data.startsWith("www")) {
                            val url = URLDecoder.decode(data)
                            ARouter.getInstance().build("/blxk/webview").withString("url", url).withString("title", title)
                                .withBoolean("isAutoTitle", isAutoTitle).navigation(instance)
                        } else {
                            DeepLinkRouter.getInstance().route(
                                AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                                AppContext.getInstance().pendingKey3, activity
                            )
                        }
                    } else {
                        DeepLinkRouter.getInstance().route(
                            AppContext.getInstance().pendingKey, AppContext.getInstance().pendingKey2,
                            AppContext.getInstance().pendingKey3, activity
                        )
                    }
                    val attributes: Array<String?>? = BuryingPointManager.get().createAttributeArray()
                    attributes?.set(0, listBean.button_info[1].button_text)
                    attributes?.set(9, listBean.name.toString())
                    attributes?.set(10, "首页弹窗广告")
                    BuryingPointManager.get().recordBuryingData("0", "0", "", attributes, 0, 0)
                    popWindow!!.dismiss()
                }

            }
        }

        //2 参数设置PopupWindow的宽高参数
        popWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        //3 参数设置是否获取焦点
        popWindow!!.isFocusable = true

        //4 参数设置Popwindow的背景颜色
        val dw = ColorDrawable(0xb0000000.toInt())
        // 0xb0000000 is ARGB: alpha 0xB0 is 176 of 255, about 69 percent opaque black, dimming the
        // whole screen behind the full-size content.
        popWindow!!.setBackgroundDrawable(dw)
        // Runs after the size, focus and background are set and before showAtLocation, on the same
        // popWindow instance that is then shown.
        StatusBarUtils.fitPopupWindowOverStatusBar(popWindow,true)

        //5 在指定的位置显示Popwindow
        popWindow!!.showAtLocation(
            shareBtn,
            Gravity.CENTER, 0, 0
        )
        // Registered after showing, which is early enough because dismissal only follows a user
        // action; it runs for every dismissal, whether from a close icon, an action click or the
        // back key.
        popWindow!!.setOnDismissListener {
            mapViews.clear()
        }
    }
}
