/*
 * Logs in with one of three test accounts, then opens the "/mvvm/studysource" route. A click in
 * the bound layout reaches ClickEvent.btnCLick, which picks a phone number and calls requestLogin.
 * requestLogin sends the login parameters together with userinfo to the network manager. The
 * observer set on userinfo in onCreate shows the token, saves the user, navigates and finishes.
 * onCreate must create userinfo before any login request, because requestLogin reads that lateinit
 * field.
 */
package com.belsaren.businessmvvm.base

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.CustomProjectLiveData
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.bean.SimpleResult
import com.garvafen.commonlib.bean.User
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.repository.network.NetRequestManager
import com.belsaren.businessmvvm.databinding.MvvmLancherLayoutBinding
import com.belsaren.businessmvvm.widget.TitleBarLayout
import com.alibaba.android.arouter.launcher.ARouter

import java.util.HashMap

class MvvmLancherActivity : MvvmBaseActivity<MvvmLancherLayoutBinding,MvvmLancherActivity.LanucherVM>(){

    inner class ClickEvent{

        //按按钮名称使用对应的测试账号登录
        fun btnCLick(name:String){
            // Any label other than these three names does nothing; they match the bt1Name to
            // bt3Name texts in LanucherVM.
            when(name){
                "张三"->{
                    requestLogin("13800000001","PASSWORD")
                }
                "李四"->{
                    requestLogin("13800000002","PASSWORD")
                }
                "王五"->{
                    requestLogin("13800000003","PASSWORD")
                }
            }
        }
    }

    /**
     * Writes the device pixel size into shared static fields on CommonBaseApplication, which other
     * code can read.
     */
    fun initScreen(){
        var dm=DisplayMetrics()
        // The new DisplayMetrics is replaced at once by the resources' metrics, so only the latter
        // is used.
        dm=baseContext.resources.displayMetrics
        val density = dm.density
        val manager = baseContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (manager != null) {
            val point = Point()
            //第一步获取真实的分辨率
            if (Build.VERSION.SDK_INT >= 17) {//新版本的android系统有效
                // getRealSize reports the whole display, while displayMetrics may leave out system
                // bars.
                manager.getDefaultDisplay().getRealSize(point)
                // The real display width and height go into realScreenWidth and realScreenHeight.
                CommonBaseApplication.realScreenWidth=point.x
                CommonBaseApplication.realScreenHeight=point.y
            } else {
                CommonBaseApplication.realScreenWidth=dm.widthPixels
                CommonBaseApplication.realScreenHeight=dm.heightPixels
            }
            LogUtils.log("testscreen",""+dm.heightPixels.toString()+"__"+point.x+point.y)
            // A width of at most 320 is multiplied by density and rounded up; for example, 320 at
            // density 1.5 becomes 480, and the height is scaled the same way.
            if (CommonBaseApplication.realScreenWidth<= 320) {
                CommonBaseApplication.realScreenWidth=Math.ceil(CommonBaseApplication.realScreenWidth.toDouble() * density).toInt()
                CommonBaseApplication.realScreenHeight=Math.ceil(CommonBaseApplication.realScreenHeight.toDouble() * density).toInt()
            }
        }
    }

    lateinit var userinfo:CustomProjectLiveData<SimpleResult<User>>
    override fun getBindingVariable()= BR.testvm

    override fun getLayoutId()  = R.layout.mvvm_lancher_layout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.click =ClickEvent()
        userinfo= CustomProjectLiveData<SimpleResult<User>>()
        LogUtils.log("testobserver","333")
        // The observer is tied to this activity's lifecycle; null data still reaches saveUser as
        // null and still navigates.
        userinfo.observe(this,Observer<SimpleResult<User>>{
            Toast.makeText(this,"登录信息"+it?.data?.accesstoken,Toast.LENGTH_SHORT).show()
            CommonBaseApplication.getInstance().saveUser(it?.data)
            ARouter.getInstance().build("/mvvm/studysource").navigation(this)
            // Finishing after navigation removes the launcher from the back stack.
            finish()
        })
        initScreen()
        binding.titleLayout.setOnClick(object :TitleBarLayout.TitleBarOnClick{
            override fun onClick(view: View) {
                LogUtils.log("test_view_id",""+view.id)
            }
        })
    }

    /**
     * The "method" entry names the user_login call.
     */
    fun requestLogin(username:String,password:String){
        val params = HashMap<String, String>()
        params.put("method", "user_login")
        params.put("username", username)
        params.put("password", password)
        // If getInstance returns null, the safe call skips the request and nothing is shown.
        NetRequestManager().getInstance()?.userLogin(params,userinfo)
    }

    override fun getViewModel(): LanucherVM {
       // ViewModelProviders keeps the same LanucherVM for this activity across configuration
       // changes.
       return ViewModelProviders.of(this)[LanucherVM::class.java]
    }

    class LanucherVM : BaseUIViewModel(){
        var bt1Name="张三"
        var bt2Name="李四"
        var bt3Name="王五"
    }

    override val titleName: String get() = "1111"
}
