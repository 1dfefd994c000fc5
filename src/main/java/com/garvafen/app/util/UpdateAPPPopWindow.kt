/*
 * Shows a full-screen update prompt over the current activity, built from an UpdateBean, and
 * starts or installs the APK through AppDownloader. showPopwindow inflates the layout, wires the
 * buttons and creates the PopupWindow. Only when BLMainActivity.instance is non-null does it show
 * the window and fill in texts and visibility. A forced update shows the single middle button; an
 * optional one shows the left/right pair. The shared window field blocks a second popup while one
 * is showing, and dismissing the window clears mapViews.
 */
package com.garvafen.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.garvafen.app.R
import com.garvafen.app.application.AppContext
import com.garvafen.app.bean.UpdateBean
import com.garvafen.app.tracking.AppNavigator
import com.garvafen.app.view.base.BaseApplication
import com.garvafen.app.view.blactivity.BLMainActivity
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import java.io.File
import java.util.HashMap

/**
 * 升级APP
 */
class UpdateAPPPopWindow {
    private var myThis: Context? = null
    /**
     * Captured at construction and refreshed on every showPopwindow call, because the current
     * activity can change between calls.
     */
    private var mActivity: Activity? = AppNavigator.getInstance().currentActivity
    var mapViews: MutableMap<View?, IntArray?> = HashMap()
    var window: PopupWindow? = null
    /**
     * Drives the middle button in forced-update mode: it installs a finished download or starts a
     * new one, choosing by the downloader's progress.
     */
    private class DownloadClickListener(private val updateBean: UpdateBean, private val textView: TextView) :View.OnClickListener{
        override fun onClick(view: View?) {
            var isDownload = false
            // Progress 0 starts a download. Progress 1 to 99 leaves isDownload false, so a click
            // during a running download does nothing. At 100 or more it installs the file if
            // present, otherwise it downloads again.
            if(AppDownloader.getInstance(BLMainActivity.instance).progress != 0) {
                //如果下载进度为100说明下载完成， 如果取到文件，则安装
                if (AppDownloader.getInstance(BLMainActivity.instance).progress >= 100) {
                    // The path is the download directory plus the URL from its first "/" onward;
                    // for example, url "files/app.apk" gives downloadDir + "/app.apk".
                    val filePath =
                        AppContext.getInstance().downloadDir + updateBean.data.url.substring(
                            updateBean.data.url.indexOf("/")
                        )
                    val apkFile = File(filePath)
                    if (apkFile.exists()) {
                        NetworkUtils.installApk(BaseApplication.appContext, apkFile)
                    } else {
                        isDownload = true
                    }
                }
            }else{
                isDownload = true
            }

            if (isDownload) {
                AppDownloader.getInstance(BLMainActivity.instance)
                    .startDownloadService(
                        BLMainActivity.instance, updateBean.data.url,
                        "v" + updateBean.data.version, null,
                        textView, true, false
                    )

                CommonBaseApplication.showShortBottomToast("开始下载最新版本")
            }
        }

    }
    @SuppressLint("SetTextI18n", "ResourceType")
    fun showPopwindow(
        instance: Context,
        updateBean: UpdateBean,
        isMustToUpdate: Boolean,
        code: Int
    ) {
        //如果window已经被实例化，并且window.isShowing()为true，则直接return
        if (null != window && window!!.isShowing) {
            // Returning here stops a second call from replacing the visible window and losing the
            // reference needed to dismiss it.
            return
        }
        mActivity = AppNavigator.getInstance().currentActivity
        this.myThis = instance
        /**
         * 实例化并初始化布局文件
         */
        val inflater =
            instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View = inflater.inflate(R.layout.update_app_popwindow_layout, null)
        contentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val titleTv = contentView.findViewById<TextView>(R.id.title_tv)
        val title2Tv = contentView.findViewById<TextView>(R.id.le_title_tv)
        val contentTv = contentView.findViewById<TextView>(R.id.content_tv)
        val middleTv = contentView.findViewById<TextView>(R.id.middle_tv)
        val leftTv = contentView.findViewById<TextView>(R.id.left_tv)
        val rightTv = contentView.findViewById<TextView>(R.id.right_tv)
        val linLayoutRl = contentView.findViewById<LinearLayout>(R.id.lin_layout_rl)

        // Cancel only dismisses; the dismiss listener set below then clears mapViews.
        leftTv.setOnClickListener{
            window!!.dismiss()
        }

        // Code 10029 relabels both download buttons; further down it also hides the titles and
        // shrinks the top margin.
        if (code == 10029) {
            rightTv.text = "下载"
            middleTv.text = "立即下载"
        }

        // Unlike the middle button, this one passes no progress view and closes the popup right
        // after starting the download.
        rightTv.setOnClickListener {
            AppDownloader.getInstance(BLMainActivity.instance)
                .startDownloadService(
                    BLMainActivity.instance, updateBean.data.url,
                    "v" + updateBean.data.version, null,
                    null, true, false
                )

            CommonBaseApplication.showShortBottomToast("开始下载最新版本")
            window!!.dismiss()
        }

        // The middle button keeps the popup open and passes middleTv to the downloader.
        middleTv.setOnClickListener(DownloadClickListener(updateBean, middleTv))

        //创建并显示popWindow
        window = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Turning clipping off, together with MATCH_PARENT and the fullscreen layout flag, lets
        // the dimmed backdrop span the whole screen.
        window!!.isClippingEnabled = false
        val colorDrawable = ColorDrawable(-0x70000000)
        window!!.setBackgroundDrawable(colorDrawable)
        // Touches outside the popup do not close it, so it closes only through the buttons'
        // dismiss calls.
        window!!.isFocusable = false
        window!!.isOutsideTouchable = false

        // The window is always created, but it is shown and filled only when the main activity
        // instance exists.
        if (BLMainActivity.instance != null) {
            window!!.showAtLocation(
                mActivity?.window?.decorView,
                Gravity.CENTER,
                0,
                0
            )
            window!!.setOnDismissListener {
                mapViews.clear()
            }

            titleTv.text = "发现新版本"
            // The two-argument fromHtml exists only from API 24; older devices use the
            // one-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                contentTv.text = Html.fromHtml(updateBean.data.desc, Html.FROM_HTML_MODE_COMPACT)
            }else{
                contentTv.text = Html.fromHtml(updateBean.data.desc)
            }
            // This cast needs content_tv's parent in the layout to be a RelativeLayout.
            val contentLp = contentTv.layoutParams as RelativeLayout.LayoutParams
            if (code == 10029) {
                titleTv.visibility = View.GONE
                title2Tv.visibility = View.GONE
                // 18 dp when the titles are hidden; the 88 dp below leaves room for both title
                // views.
                contentLp.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 18f)
            } else {
                titleTv.visibility = View.VISIBLE
                title2Tv.visibility = View.VISIBLE
                contentLp.topMargin = StringUtils2.dpToPx(BaseApplication.appContext, 88f)
            }

            // Forced when the server sets update to 1 or the caller passes isMustToUpdate. Only
            // the server flag sets isMustUpdate to true, so isMustToUpdate alone leaves the
            // activity flag unchanged. The optional branch resets it to false.
            if (updateBean.data.update == 1 || isMustToUpdate) {
                if (BLMainActivity.instance != null && updateBean.data.update == 1) {
                    BLMainActivity.instance.isMustUpdate = true
                }

                middleTv.visibility = View.VISIBLE
                linLayoutRl.visibility = View.GONE
            } else {
                if (null != BLMainActivity.instance) {
                    BLMainActivity.instance.isMustUpdate = false
                }
                middleTv.visibility = View.GONE
                linLayoutRl.visibility = View.VISIBLE
            }
        }
    }
}
