/*
 * Serves as a base for activities that hide the soft keyboard when a press lands outside the
 * focused EditText and that time each page stay. A page's pagerPath is built by getPagerPath from
 * the "pagerPath" intent extra plus its own title, and startActivityForResult forwards it to the
 * next page in that same extra. onResume and getPagerPath set pagerStartTime and publish pagerPath
 * as the application's pendingMessage, and onPause sets the end time and reports the interval
 * through statisticsBurying. Instances whose toString contains "BLMainActivity" replace the path
 * with a tab label from resetPagerPath, and those containing "StudySourceAvtivity" can restart
 * timing through studySourcePagerPathReplace.
 */
package com.garvafen.commonlib.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.http.BaseRequest
import app.http.HeaderBuilder
import app.tracking.BuryingPointManager
import app.tracking.HomeActionManager
import app.tracking.StatusBarUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.lifecycleobserver.MobClickObserver
import com.belsaren.commonlib.R

/**
 * Base activity that hides the soft keyboard on outside taps, shares TitleViewModel across pages and
 * records page-stay time under a "|"-joined pagerPath.
 */
abstract class CommonBaseActivity : AppCompatActivity() {

    /**
     * Taken from the application-wide provider, so every activity built on this class shares one
     * TitleViewModel, and onResume and getPagerPath write this page's title into it.
     */
    protected var appShareVM: TitleViewModel? = null

    /**
     * For example, a received path "A|B" and the title "C" give "A|B|C".
     */
    var pagerPath:String = ""
    private var pagerStartTime:Long = 0
    private var pagerEndTime:Long = 0
    /**
     * Chooses the label resetPagerPath returns, and getPagerPath resets it to 0.
     */
    open var fragmentTabIndex = 0
    abstract val titleName: String
    /**
     * In this class onPause sets it and nothing sets it back, so onResume rebuilds pagerPath only
     * on the first resume.
     */
    var isOnPause: Boolean = false
    /**
     * Fallback title used by getPagerPath(true) when titleName is empty.
     */
    var variableTitleName: String = ""

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the press-down of a gesture triggers the keyboard check, and the event is then
        // dispatched normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //处理系统的点击事件也能触发软键盘
            clickBlank()
            //获取当前的焦点
            val view = currentFocus
            //判断是否要收起键盘
            if (isShouldHideInput(view, ev)) {
                //当键盘在的时候触摸其他地方就会自动收起键盘
                val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //view本身是edittext
                inputMethodManager?.hideSoftInputFromWindow(
                        view?.windowToken, 0
                )
                //根据实际情况判定延时
                Handler().postDelayed(ClearFocusRunnable(view!!), 500)
            }
            return super.dispatchTouchEvent(ev)
        }
        //必不可少,否则所有的组件都不会有TouchEvent事件,需要按照系统的指定走才行
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    //获取全局App级别的ViewModelProvider
    fun getAppViewModelProvider(): ViewModelProvider? {
        // Casts applicationContext, so the application must be a CommonBaseApplication or a
        // ClassCastException is thrown.
        return (applicationContext as CommonBaseApplication).getViewModelProvider(this)
    }

    protected open fun getStatusBarColor(): Int {
        return R.color.white
    }

    /**
     * Hook run on every ACTION_DOWN before the keyboard check, and it does nothing by default.
     */
    protected open fun clickBlank() {}

    /**
     * The bounds use strict comparisons, so with left 100 and width 200 a touch at x 300 counts as
     * outside and the keyboard is hidden.
     */
    open fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 主页面 进行页面跟踪采集数据
     */
    fun mainPagerBurying(isFirstOpen:Boolean){
        // A first open has no earlier stay to close, so only later calls report before the timer
        // restarts.
        if (!isFirstOpen){
            statisticsBurying()
        }
        mainPagerPathReplace()
        pagerStartTime = System.currentTimeMillis()
        CommonBaseApplication.getInstance().pendingMessage = pagerPath
    }

    fun mainPagerPathReplace(){
        // Matches by substring of toString(), whose default form is the qualified class name, "@"
        // and a hash.
        if (this.toString().contains("BLMainActivity")){
            // Replaces the whole path with the current tab's label rather than appending to it.
            pagerPath = resetPagerPath()
            LogUtils.log("mainPagerPathReplace pagerPath 55 ", " ================ " + pagerPath)
        }
    }

    private fun statisticsBurying(){
        pagerEndTime = System.currentTimeMillis()
        BuryingPointManager.getInstance().recordBuryingData("0", "0", null, null, pagerStartTime, pagerEndTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any content a subclass sets.
        setStatusBar()
        super.onCreate(savedInstanceState)

        //注册统计
        lifecycle.addObserver(MobClickObserver.getInstance())
        // An action of -1 routes to "/blxk/mainact" with key_home_action 9 through protectApp.
        if (HomeActionManager.getInstance().action == -1) {
            protectApp()
        }

        val viewModelProvider = getAppViewModelProvider()
        appShareVM = viewModelProvider?.get(TitleViewModel::class.java)
        // Installs a new HeaderBuilder as request info on each activity creation.
        BaseRequest.setNetworkRequestInfo(HeaderBuilder())

    }

    protected fun protectApp() {
        //跳转到主页面
        ARouter.getInstance().build("/blxk/mainact")
                .withInt("key_home_action", 9)
                .navigation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.log("onPause() titleName", " -------------- " + titleName)
        LogUtils.log("onPause() pagerPath", " -------------- " + pagerPath)
        isOnPause = true
        if (this.toString().contains("BLMainActivity")){
            mainPagerPathReplace()
        }
        // The reported stay runs from the pagerStartTime set by onResume or getPagerPath up to
        // now.
        statisticsBurying()
    }

    override fun onResume() {
        super.onResume()
        if (!isOnPause){
            getPagerPath(false)
            isOnPause = false
        }
        // Runs on each resume, so the shared title follows whichever page is in front.
        appShareVM?.titleName?.let {
            val currenttitleName = titleName
            it.value = currenttitleName
        }
        pagerStartTime = System.currentTimeMillis()
        // Restarting here makes the next onPause measure only this visible period.
        CommonBaseApplication.getInstance().pendingMessage = pagerPath

    }

    protected open fun isUseStatusBar(): Boolean {
        return false
    }

    protected open fun isUseFullScreenMode(): Boolean {
        return true
    }

    open fun setStatusBar() {
        // Requires both the subclass opt-in and API level 23 or higher.
        if (isUseStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏透明
            if (isUseFullScreenMode()) {
                StatusBarUtils.setTransparentStatusBar(this)
            } else {
                StatusBarUtils.setStatusBarColor(this, getStatusBarColor())
            }


            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtils.setStatusBarDarkMode(this, true, isUseFullScreenMode())
            }

        }
    }

    protected open fun isUseBlackFontWithStatusBar(): Boolean {
        return true
    }

    fun showToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        mainPagerPathReplace()
        LogUtils.log("startActivity pagerPath 00 ", " -------------- " + pagerPath)
        // The next page reads this extra in getPagerPath and appends its own title.
        intent.putExtra("pagerPath", pagerPath)
        LogUtils.log("startActivity pagerPath 11 ", " -------------- " + pagerPath)
        super.startActivityForResult(intent, requestCode)
    }

    fun showToast(resId:Int) {
        Toast.makeText(this, resources.getString(resId), Toast.LENGTH_SHORT).show()
    }


    fun studySourcePagerPathReplace(isFirstOpen:Boolean){
        // Has an effect only for instances whose toString contains "StudySourceAvtivity".
        if (this.toString().contains("StudySourceAvtivity")){
            if (!isFirstOpen){
                statisticsBurying()
            }
            pagerStartTime = System.currentTimeMillis()
            CommonBaseApplication.getInstance().pendingMessage = pagerPath
        }
    }


    fun getPagerPath(isRefresh:Boolean) {
        var transmitPath = ""
        try {
            // A missing extra yields null, and assigning it to this non-null String throws, so the
            // catch leaves transmitPath as "".
            transmitPath = intent.getStringExtra("pagerPath")
            LogUtils.log("transmitPath 55 ", " ================ " + transmitPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var titleName = titleName
        // Fallbacks apply only on refresh, going from titleName to variableTitleName and then to
        // the name taken from toString().
        if (isRefresh) {
            if (StringUtils2.isEmpty(titleName)) {
                titleName = variableTitleName
            }
            if (StringUtils2.isEmpty(titleName)) {
                titleName = getClassName(toString()) //这里取当前activity名字
            }
        }
        // For example, "A" received and title "B" give "A|B", and with no extra the path is just
        // "B".
        pagerPath = if (StringUtils2.isEmpty(transmitPath)) titleName else "$transmitPath|$titleName"
        fragmentTabIndex = 0
        // Passing true skips reporting the previous stay, because the path it belonged to has just
        // been replaced.
        if (this.toString().contains("StudySourceAvtivity")){
            studySourcePagerPathReplace(true)
        } else if (this.toString().contains("BLMainActivity")){
            mainPagerBurying(true)
        }
        appShareVM?.titleName?.value = titleName
        pagerStartTime = System.currentTimeMillis()
        CommonBaseApplication.getInstance().pendingMessage = pagerPath
        LogUtils.log("pagerPath 55 ", " ================ " + pagerPath)
    }

    /**
     * For "com.x.FooActivity@1a2b" only the text up to the first dot is cut, giving
     * "x.FooActivity@1a2b" and then "x.FooActivity".
     */
    private fun getClassName(fullName: String): String {
        var fullName = fullName
        if (!StringUtils2.isEmpty(fullName)) {
            // 去掉第一个"."及之前的部分，以及"@"之后的哈希值
            val dotIndex = fullName.indexOf(".")
            if (dotIndex > -1) {
                fullName = fullName.substring(dotIndex + 1, fullName.length)
            }
            val index = fullName.indexOf("@")
            if (index > -1) {
                fullName = fullName.substring(0, index)
            }
        }
        return fullName
    }


    open fun resetPagerPath():String {
        // Indexes 0 to 3 map to four labels, and any other index gives "".
        when(fragmentTabIndex){
            0->{
                return "首页"
            }
            1->{
                return "学习"
            }
            2->{
                return "课程"
            }
            3->{
                return "我的"
            }
        }
        return ""
    }
}
