/*
 * Shows a paged, non-swipeable analysis of practice questions for one handout and class. onCreate
 * reads the intent extras, attaches observers to PracticeAnalysisVM, then either sets empty status
 * 3 or starts the request. When data with code "0" arrives, the observer merges the user's answers
 * into the questions, keeps only the questions matching state, prepares fill-in-the-blank stems
 * and hands one inflated page view per expected question to the pager adapter. Pages change only
 * through messages the adapter posts to handler, and any playing audio is stopped and released
 * before each jump and again in onDestroy.
 */
package com.belsaren.businessmvvm.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.data.viewmodel.PracticeAnalysisVM
import com.belsaren.businessmvvm.databinding.ActivityPracticeAnalysisNewBinding
import com.belsaren.businessmvvm.ui.adapter.PracticeAnalysisViewPagerAdapter
import com.belsaren.businessmvvm.ui.viewmodel.PracticetAnalysisUIVM

/**
 * Each access looks the view up by id again, and the !! throws if the current layout lacks that
 * id.
 */
private val PracticeAnalysisActivity.toolbar_left_img: android.widget.ImageView get() = findViewById(R.id.toolbar_left_img)!!
private val PracticeAnalysisActivity.toolbar_title_tv: com.garvafen.commonlib.widget.FontBoldTextView get() = findViewById(R.id.toolbar_title_tv)!!
private val PracticeAnalysisActivity.message_title_tv: com.garvafen.commonlib.widget.FontTextView get() = findViewById(R.id.message_title_tv)!!
private val PracticeAnalysisActivity.viewpager: com.garvafen.basemoudle.widget.NoScrollViewPager get() = findViewById(R.id.viewpager)!!

/**
 * 描 述：试题分析activity
 */
@Route(path = "/mvvm/practiceAnalysis")
class PracticeAnalysisActivity : MvvmBaseActivity<ActivityPracticeAnalysisNewBinding, PracticetAnalysisUIVM>() ,View.OnClickListener{

    /**
     * Obtained in onCreate before the observers are attached, which is why initObserver reaches it
     * through ?.
     */
    private var practiceVm:PracticeAnalysisVM?=null

    /**
     * Holds one inflated page per expected question, not per filtered question, and goes to the
     * adapter together with the filtered data.
     */
    private var views= arrayListOf<View>()
    lateinit var adapter: PracticeAnalysisViewPagerAdapter
    private lateinit var newMaterialId: String //讲义id
    private lateinit var classId: String
    private lateinit var state: String //right或者full
    /**
     * Zero skips the request and shows the empty layout; otherwise it sets how many page views are
     * inflated.
     */
    private  var numberOfQuestions:Int = 0
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    //选择|判断下一题--跳页
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                    }
                    viewpager.currentItem =msg.arg2
                }
                1 -> {
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                    }
                    viewpager.currentItem =msg.arg1
                }
            }
        }
    }

    private fun initAdapter() {
        viewpager.setOffscreenPageLimit(1)//ViewPager的最大空闲数为1

        viewpager.setPageMargin(0)//条目之间的间距(pageMargin面板间的间距)
        // With swiping off, the page only changes through handler messages.
        viewpager.setScroll(false)//禁止滑动
        viewpager.setOnPageChangeListener(MyOnPageChangeListener())

    }

    private fun initObserver() {

        // Forwards the request status to the UI view model; 3 is the empty-layout value used in
        // onCreate.
        practiceVm?.requestStatus()?.observe(this, Observer { integer -> getViewModel().getEmptyStatus().value=integer })

        practiceVm?.getAlldata()?.observe(this, Observer { practiceAnalysisBean ->
            if (practiceAnalysisBean!!.code == "0") {
                getViewModel().getPracticeInfoBeanLiveData().value= practiceAnalysisBean

                var mInflater = LayoutInflater.from(this@PracticeAnalysisActivity)
                // Views are appended, so each further emission adds another full set of pages.
                for (i in 0 until numberOfQuestions)
                {
                    views.add(mInflater.inflate(R.layout.practice_analysis_pageview_adapter_new, null))
                }

                /*把answer_list中的答案和result(0:错误 1正确)写入对应的question_list*/
                for (i in practiceAnalysisBean!!.data!!.answer_list.indices) {
                    val questionId = practiceAnalysisBean!!.data!!.answer_list[i].question_id
                    for (j in practiceAnalysisBean!!.data!!.question_list.indices) {
                        if (practiceAnalysisBean!!.data!!.question_list[j].id == questionId) {
                            if (practiceAnalysisBean!!.data!!.answer_list[i].answer.size > 0) {
                                practiceAnalysisBean!!.data!!.question_list[j].answer = practiceAnalysisBean!!.data!!.answer_list[i].answer
                                practiceAnalysisBean!!.data!!.question_list[j].result = practiceAnalysisBean!!.data!!.answer_list[i].result
                            }
                        }
                    }
                }
                var newBean = PracticeAnalysisBean.DataBean()
                newBean.question_list = arrayListOf()
                for (i in 0 until  practiceAnalysisBean!!.data!!.question_list.size) {
                    // Only 0 counts as wrong. With state "right", a question with result 1 is
                    // kept. With any other state, including the "" default, only result-0
                    // questions are kept.
                    var result = if (practiceAnalysisBean!!.data!!.question_list[i].result == 0) 0 else 1
                    if (state=="right"){
                        if (result!=0) {
                            newBean.question_list.add(practiceAnalysisBean!!.data!!.question_list[i])
                        }
                    }else {
                        if (result==0){
                            newBean.question_list.add(practiceAnalysisBean!!.data!!.question_list[i])
                        }
                    }

                    // 每种填空题型适配   集合 2个数组
                    if (practiceAnalysisBean!!.data!!.question_list[i].question_type == 3) { // 填空题
                        try {
                            val questionStems = practiceAnalysisBean!!.data!!.question_list[i].question_stem
                            val post_inputsArr = practiceAnalysisBean!!.data!!.question_list[i].answer
                            val right_answer = practiceAnalysisBean!!.data!!.question_list[i].right_answer
                            // Blank counter shared by all stems of this question; it indexes both
                            // the user answers and right_answer.
                            var l = 0
                            val questionStems_size = questionStems.size
                            for (m in 0 until questionStems_size) {
                                val stems = questionStems[m]
                                val q_stem = stems!!.content
                                val m_Answer_arr = stems.content_arr
                                // Each "()" token takes the next user answer ("" when none is
                                // left) and the next right answer, and every other token gets ""
                                // in both lists, so the lists line up with content_arr. Example:
                                // content_arr ["a","()","b","()"], user answers ["x"], right
                                // ["p","q"] gives my ["","x","",""], right ["","p","","q"], and l
                                // ends at 2.
                                if (m_Answer_arr != null && m_Answer_arr.size > 0) {
                                    try {
                                        stems!!.type = "inputFill"//多个空
                                        var my_answer_arr = arrayListOf<String>()
                                        var right_answer_arr = arrayListOf<String>()
                                        for (k in m_Answer_arr.indices) {
                                            val q_arr_item = m_Answer_arr[k] ?: ""

                                            if (q_arr_item == "()") {
                                                if (post_inputsArr != null && l < post_inputsArr!!.size) {
                                                    my_answer_arr.add(post_inputsArr!![l])
                                                } else {
                                                    my_answer_arr.add("")
                                                }
                                                // If right_answer has fewer entries than blanks, the
                                                // index error is caught below and this stem's two
                                                // lists stay unassigned.
                                                right_answer_arr.add(right_answer[l])
                                                l++
                                            } else {
                                                my_answer_arr.add( "")
                                                right_answer_arr.add( "")
                                            }
                                        }
                                        stems.my_answer_arr = my_answer_arr
                                        stems.right_answer_arr = right_answer_arr
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else if (!StringUtils2.isEmpty(q_stem)) {
                                    // A stem whose whole content is "__" is a single blank.
                                    if (q_stem == "__") {
                                        try {
                                            stems.type = "input"//题目类型一个空 "input" 多个空 "inputFill"
                                            if (l < post_inputsArr!!.size) {
                                                stems.answer =post_inputsArr!![l]
                                            }
                                            // When the user left this blank out, "" is compared
                                            // instead, so rightAnswer comes out false unless the
                                            // right answer also reduces to the same value.
                                            val a = post_inputsArr!!.getOrElse(l) { "" }
                                            val b = right_answer[l]
                                            // Both sides go through the same stripSpaces and
                                            // normalize calls, so the match ignores whatever those
                                            // helpers remove or fold.
                                            val my_answer = StringUtils2.stripSpaces(a)
                                            val real_answer = StringUtils2.stripSpaces(b)
                                            stems.rightAnswer=(StringUtils2.normalize(my_answer) == StringUtils2.normalize(
                                                real_answer
                                            ))
                                            l++
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } // item over
                // The adapter gets the views sized by numberOfQuestions, the filtered questions
                // and the handler used for jumps.
                adapter = PracticeAnalysisViewPagerAdapter(this@PracticeAnalysisActivity, views, newBean,handler)
                viewpager.adapter = adapter
            }

        })


    }


    /**
     * Only logs page events; navigation itself goes through handler.
     */
    class MyOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            LogUtils.info("onPageScrollStateChangedarg0", " === $state")
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            LogUtils.debug("onPageScrolled======>>>arg0===$position&&arg1===>>$positionOffset&&arg2===>>$positionOffsetPixels")
        }

        override fun onPageSelected(position: Int) {
            LogUtils.info("onPageSelectedarg0", " === $position")
        }
    }

    /**
     * Must run before the request and before data arrives, because the lateinit ids and state, and
     * numberOfQuestions, are read there.
     */
    private fun initView() {
        //设置左上角退出图标和退出点击事件
        message_title_tv.visibility = View.GONE
        toolbar_left_img.setOnClickListener(this)
        // Missing ids fall back to fixed defaults instead of failing.
        newMaterialId = intent.getStringExtra("newMaterialId") ?: "158"
        classId = intent.getStringExtra("classId") ?: "71"
        // A missing state is stored as "", which selects the wrong-answer questions.
        state = intent.getStringExtra("state") ?: ""
        numberOfQuestions = intent.getIntExtra("numberOfQuestions", 0)
        toolbar_title_tv.text = intent.getStringExtra("title")

    }

    override fun getBindingVariable(): Int {
        return BR.practiceAnalysis
    }

    /**
     * 获取布局资源文件
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_practice_analysis_new
    }

    /**
     * 获取标题，已知标题直接返回标题
     */
    override val titleName: String get() {
        // Reads back whatever initView put in the toolbar title.
        return toolbar_title_tv.text.toString()
    }

    override fun getViewModel(): PracticetAnalysisUIVM {
        // ViewModelProviders returns the same instance for this activity on every call, so each
        // getViewModel call shares one UI view model.
        return ViewModelProviders.of(this).get<PracticetAnalysisUIVM>(PracticetAnalysisUIVM::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbar_left_img ->finish()
        }
    }

    /**
     * 创建activity首先触发的方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Created before initObserver so the observers have something to attach to.
        practiceVm= ViewModelProviders.of(this).get(PracticeAnalysisVM::class.java)

        /*activity初始化操作*/
        initView()
        initObserver()
        if (numberOfQuestions == 0) {
            // Set after the observer is registered, so the value reaches the UI view model's empty
            // status.
            practiceVm!!.requestStatus().value=3 //空布局
        }else{
            practiceVm?.reuest(newMaterialId, classId)
        }

        // Only configures the pager; its adapter is assigned later in the data observer.
        initAdapter()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Makes sure audio started from a page does not outlive the activity.
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop()
            AudioPlayer.getInstance().release()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes directly and returns true, so the key is consumed here.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
