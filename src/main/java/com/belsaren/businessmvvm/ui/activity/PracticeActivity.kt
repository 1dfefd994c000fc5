/*
 * Shows the details of one practice item and opens its evaluation screen. onCreate styles the
 * status bar and lays out the header. It also stores a weak reference so that finishActivity can
 * close this screen from elsewhere, then registers observers on PracticeVM before requesting data
 * for the "newMaterialId" extra. Successful responses are copied into PracticeUIVM and into the
 * four info text views, while the request status drives the empty or error layout. The start
 * button does nothing until data has arrived, because it needs the loaded duration.
 */
package com.belsaren.businessmvvm.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.tracking.StatusBarUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.viewmodel.PracticeVM
import com.belsaren.businessmvvm.databinding.ActivityPracticeInfoNewBinding
import com.belsaren.businessmvvm.ui.viewmodel.PracticeUIVM
import com.belsaren.businessmvvm.utils.ClosePlayer
import app.tracking.BuryingPointManager
import java.lang.ref.WeakReference

/**
 * Each access runs findViewById again, and the !! throws if the id is missing from the current
 * layout.
 */
private val PracticeActivity.content_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.content_tv)!!
private val PracticeActivity.error_layout: com.garvafen.commonlib.widget.EmptyLayout get() = findViewById(R.id.error_layout)!!
private val PracticeActivity.info_btn: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.info_btn)!!
private val PracticeActivity.lev_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.lev_tv)!!
private val PracticeActivity.num_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.num_tv)!!
private val PracticeActivity.time_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.time_tv)!!
private val PracticeActivity.toolbar_left_img: android.widget.ImageView get() = findViewById(R.id.toolbar_left_img)!!
private val PracticeActivity.toolbar_title_tv: com.garvafen.commonlib.widget.FontBoldTextView get() = findViewById(R.id.toolbar_title_tv)!!

@Route(path = "/mvvm/practiceInfo")
class PracticeActivity : MvvmBaseActivity<ActivityPracticeInfoNewBinding, PracticeUIVM>() {

    private var practiceVm: PracticeVM? = null

    companion object StaticParams {
        /**
         * This is weak so the companion does not keep a finished activity alive, and it holds only
         * the most recently created instance.
         */
        private var sActivityRef: WeakReference<PracticeActivity>? = null

        //结束当前界面
        public fun finishActivity() {
            // Nothing happens when no instance was ever created or when it has already been
            // collected.
            if (sActivityRef?.get() == null) {
                return
            } else {
                sActivityRef!!.get()!!.finish()
            }
        }
    }


    override fun getViewModel(): PracticeUIVM {
        // ViewModelProviders.of(this) returns the same instance for this activity, so the repeated
        // calls inside the observers all share one PracticeUIVM.
        return ViewModelProviders.of(this)[PracticeUIVM::class.java]
    }

    override fun getLayoutId(): Int = R.layout.activity_practice_info_new

    override val titleName: String get() = "练习"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏
        StatusBarUtils.with(this).init()
        StatusBarUtils.setStatusBar(this, true, 0XFFCCCCCC.toInt(), false)
        findViewById<FrameLayout>(R.id.framelayout).setBackgroundColor(0X00000000)
        // titleBar跟内容的间距
        val info_bg_icon: ImageView = findViewById(R.id.info_bg_icon)
        val titleBarLayout: LinearLayout = findViewById(R.id.title_bar_layout)
        (titleBarLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(this)
        // The height is worked out with integer math from the screen width; for example, a width
        // of 1080 gives 344*1080/563 = 659, and then 659*97/230 = 277.
        val height =
            (344 * CommonBaseApplication.realScreenWidth / 563) * 97 / 230
        val contentRl: RelativeLayout = findViewById(R.id.content_rl)
        val info_btnLP: RelativeLayout.LayoutParams =
            contentRl.getLayoutParams() as RelativeLayout.LayoutParams
        // The negative margin pulls the content block up over the header by that height, which is
        // -277 px in the example above.
        info_btnLP.topMargin = -height
        // On screens shorter than 2000 px, the content overlaps the header by a further 20 dp.
        if (CommonBaseApplication.realScreenHeight < 2000) {
            info_btnLP.topMargin = -(height + StringUtils2.dp2px(
                CommonBaseApplication.getInstance(),
                20f
            ))
        }
        // Tablets get 48 dp side margins and other devices get 32 dp.
        if (NetworkUtils.isTablet(this)) {
            info_btnLP.leftMargin =
                StringUtils2.dp2px(CommonBaseApplication.getInstance(), 48F)
            info_btnLP.rightMargin =
                StringUtils2.dp2px(CommonBaseApplication.getInstance(), 48F)
        } else {
            info_btnLP.leftMargin =
                StringUtils2.dp2px(CommonBaseApplication.getInstance(), 32F)
            info_btnLP.rightMargin =
                StringUtils2.dp2px(CommonBaseApplication.getInstance(), 32F)
        }
        toolbar_title_tv.setTextColor(-0x000001);
        toolbar_left_img.setImageResource(R.drawable.back_arrow_white);
        // The reference is set before any data loads, so finishActivity can reach this screen
        // straight away.
        sActivityRef = WeakReference(this)
        var newMaterialId: String = intent.getStringExtra("newMaterialId")
        var classId: String = intent.getStringExtra("classId")
        //创建ViewModel
        practiceVm = ViewModelProviders.of(this).get(PracticeVM::class.java)
        //注册观察者
        initObserver()
        //请求数据
        practiceVm?.reuest(newMaterialId)
        toolbar_title_tv.text = "练习"
        info_btn.setOnClickListener{
            // Starts only once the data LiveData holds a loaded value.
            val duration = practiceVm?.data?.value?.data?.duration ?: return@setOnClickListener
            // Playback is closed and the click is recorded before navigation.
            ClosePlayer.close(this)
            BuryingPointManager.get().recordButtonClick(
                "0",
                "0",
                "开始练习"
            );
            ARouter.getInstance().build("/mvvm/practiceEvaluation").withString("newMaterialId", newMaterialId).withString("classId", classId).withInt("duration",duration).navigation(this)

        }
        toolbar_left_img.setOnClickListener {
            // Only this screen closes; the static reference stays in place until it is overwritten
            // or collected.
            finish()
        }
        error_layout.setOnLayoutClickListener{
            // This retries the request with the same material id after a failure.
            practiceVm?.reuest(newMaterialId)
        }
    }



    override fun getBindingVariable(): Int = BR.practiceInfo

    private fun initObserver() {
        //观察空页面状态的变化
        practiceVm?.requestStatus()?.observe(this, Observer {
            // Each request status is forwarded unchanged to the UI model's empty state.
            getViewModel().getEmptyStatus().setValue(it)
        })
        //观察数据的变化
        practiceVm?.getAlldata()?.observe(this, Observer {
            // Only code "0" updates the screen, so other codes leave the earlier values in place,
            // and a null emission throws on the !!.
            if (it!!.code == "0") {
                var practiceInfoBeanLiveData = getViewModel().getPracticeInfoBeanLiveData()
                // The UI model is updated before the text views, so bound layout fields and these
                // labels show the same response.
                practiceInfoBeanLiveData.setValue(it)
                num_tv.text = "题目数量：" + it.data.counts
                time_tv.text = "练习时间：" + it.data.duration + "分钟"
                lev_tv.text = "对应周数：" + it.data.week
                content_tv.text = "练习目标：" + it.data.goal
            }

        })
    }
}
