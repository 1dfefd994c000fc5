/*
 * Shows a full-screen dimmed popup that loads an ad page into a rounded WebView, with a close
 * button and an optional action button, all built from the ad bean. showPopwindow inflates the
 * layout, attaches the listeners, loads the URL, then creates and shows the PopupWindow. The
 * shared webViewClient hides the loading spinner once the page finishes. A close click or an
 * action click records a tracking event and dismisses the window, and an action click first routes
 * to a web page or a deep link.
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
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.tracking.BuryingPointManager
import com.garvafen.app.R
import com.garvafen.app.application.AppContext
import com.garvafen.app.bean.WindowAdvBean
import com.garvafen.basemoudle.utils.CornersWebView
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.github.ybq.android.spinkit.SpinKitView
import com.alibaba.android.arouter.launcher.ARouter
import java.net.URLDecoder

/**
 * Holds one popup at a time; each call to showPopwindow overwrites the window, spinner and
 * activity fields.
 */
class AdvertisementWebPopWindow() {

    private var spinKit: SpinKitView? = null
    /**
     * Assigned near the end of showPopwindow, after the click listeners are attached; those
     * listeners can dereference it because they only fire once the window is shown.
     */
    private var window: PopupWindow? = null
    private var activity: Activity?=null
    /**
     * Builds the popup and centers it over the window of shareBtn; listBean must be non-null,
     * since it is dereferenced with !! before any other use.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    fun  showPopwindow(instance: Activity, shareBtn: View?, listBean: WindowAdvBean.DataBean.ListBean?){
        activity=instance
        val inflater = instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.adv_web_popwindow_layout, null)
        val CloseBtnIamg: ImageView = inflate.findViewById(R.id.close_btn_img)
        val CloseRightBtnImg: ImageView = inflate.findViewById(R.id.close_right_btn_img)
        val CornersWebview: CornersWebView = inflate.findViewById(R.id.webview)
        val btnLayout: RelativeLayout = inflate.findViewById(R.id.btn_layout)
        val middleText: TextView = inflate.findViewById(R.id.middle_tv)
        // A close_button_type of 1 keeps only close_right_btn_img; any other value keeps only
        // close_btn_img. Both record the same event, with a fixed label at index 0, the ad name at
        // 9 and a placement label at 10.
        if (listBean!!.close_button_type == 1) {
            CloseBtnIamg.visibility=View.GONE
            CloseRightBtnImg.setOnClickListener(View.OnClickListener {
                window!!.dismiss()
                val trackArray =
                    BuryingPointManager.get().createAttributeArray()
                trackArray?.set(0, "关闭")
                trackArray?.set(9, listBean.name.toString())
                trackArray?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0","0","",trackArray,0,0)
            })
        }else{
            CloseRightBtnImg.visibility=View.GONE

            CloseBtnIamg.setOnClickListener(View.OnClickListener {
                window!!.dismiss()
                val trackArray =
                    BuryingPointManager.get().createAttributeArray()
                trackArray?.set(0, "关闭")
                trackArray?.set(9, listBean.name.toString())
                trackArray?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0","0","",trackArray,0,0)
            })
        }
        spinKit = inflate.findViewById<SpinKitView>(R.id.spin_kit)
        spinKit!!.visibility=View.VISIBLE
        CornersWebview!!.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // Fully transparent (alpha 00), so whatever lies behind the WebView shows through until
        // the page paints.
        CornersWebview!!.setBackgroundColor(Color.parseColor("#00000000"))
        CornersWebview!!.setVerticalScrollBarEnabled(false)
        val webSettings: WebSettings = CornersWebview!!.getSettings()
        // 设置 WebView 支持 JavaScript
        webSettings.setJavaScriptEnabled(true)
        // 设置 WebViewClient，确保在 WebView 中打开链接
        CornersWebview!!.setWebViewClient(webViewClient)
        CornersWebview!!.loadUrl(listBean.url)
        // A null or empty button_info hides the action button; otherwise only its first entry
        // supplies the text, the colors and the target.
        if(listBean.button_info==null||listBean.button_info.size==0){
            btnLayout.visibility=View.GONE
        }else{
            btnLayout.visibility=View.VISIBLE
            middleText.setOnClickListener(View.OnClickListener {
                val appinstance=AppContext.getInstance()
                val DeepLinkRouter = com.garvafen.app.tracking.DeepLinkRouter.getInstance()
                // The results are kept on the shared app instance; pendingKey3 is not set here, so
                // whatever value the instance already holds is passed to the router.
                appinstance.pendingKey = DeepLinkRouter.normalizeUrl(listBean.button_info.get(0).button_url)
                appinstance.pendingKey2 =
                    DeepLinkRouter.extractQuery(listBean.button_info.get(0).button_url)
                if (!StringUtils2.isEmpty(appinstance.pendingKey)) {
                    // Keys starting with http or www open the in-app web page route; any other
                    // key, including an empty one, goes to DeepLinkRouter.route.
                    if (appinstance.pendingKey.startsWith("http") || appinstance.pendingKey.startsWith(
                            "www"
                        )
                    ) {
                        var url = appinstance.pendingKey
                        // Percent escapes are undone with the platform default charset; for
                        // example, %3D becomes =.
                        url = URLDecoder.decode(url)
                        val title: String = listBean.name
                        // An empty ad name leaves the title to the web page.
                        val isAutoTitle: Boolean =
                            StringUtils2.isEmpty(title)
                        ARouter.getInstance().build("/blxk/webview")
                            .withString("url", url)
                            .withString("title", title)
                            .withBoolean("isAutoTitle", isAutoTitle)
                            .navigation(instance)
                    } else {
                        DeepLinkRouter.route(
                            appinstance.pendingKey,
                            appinstance.pendingKey2,
                            appinstance.pendingKey3,
                            activity
                        )
                    }
                } else {
                    DeepLinkRouter.route(
                        appinstance.pendingKey,
                        appinstance.pendingKey2,
                        appinstance.pendingKey3,
                        activity
                    )
                }
                // Uses the button text at index 0 and is recorded after navigation starts, just
                // before the popup closes.
                val trackArray =
                    BuryingPointManager.get().createAttributeArray()
                trackArray?.set(0, listBean.button_info.get(0).button_text)
                trackArray?.set(9, listBean.name.toString())
                trackArray?.set(10, "首页弹窗广告")
                BuryingPointManager.get().recordBuryingData("0","0","",trackArray,0,0)
                window!!.dismiss()
            })
            middleText.setText(listBean.button_info.get(0).button_text)
            // Color.parseColor throws IllegalArgumentException on a malformed color string, for
            // example one without a leading #.
            middleText.setTextColor(Color.parseColor(listBean.button_info.get(0).button_text_color))

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius =
                60f
            gradientDrawable.setColor(Color.parseColor(listBean.button_info.get(0).button_color))
            middleText.setBackgroundDrawable(gradientDrawable)
        }

        // 创建弹窗
        window = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.isFocusable = true

        // In Kotlin 0xB0000000 is a Long literal, hence toInt; as ARGB it is black with alpha
        // 0xB0, which is 176 of 255, or about 69 percent opaque.
        val taintedBackground = ColorDrawable(0xB0000000.toInt())
        window!!.setBackgroundDrawable(taintedBackground)
        StatusBarUtils.fitPopupWindowOverStatusBar(window,true)
        // shareBtn only supplies the window token; the popup is centered with zero offset.
        window!!.showAtLocation(shareBtn, Gravity.CENTER, 0, 0)
        window!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mapViews.clear()
            }
        });
    }

    /**
     * One client serves every WebView this instance creates, and it reads the spinKit field, so it
     * hides the spinner of the most recent popup.
     */
    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // spinKit is assigned before loadUrl, so it is already set when this runs.
            spinKit!!.visibility=View.GONE
        }

        override fun onReceivedError(
            view: WebView, request: WebResourceRequest, error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

        }
    }


    /**
     * Maps a view to an int array; it is emptied each time the popup is dismissed.
     */
    var mapViews: MutableMap<View, IntArray> = HashMap<View, IntArray>()


}
