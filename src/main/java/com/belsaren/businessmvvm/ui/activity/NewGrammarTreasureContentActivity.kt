/*
 * Runs a paged grammar practice screen. onCreate reads the material id, class id, category and
 * title from the intent, registers the LiveData observers, and then asks GrammarTreasureContentVM
 * to load. When a question list arrives with code 0 and at least one item, it is filtered into the
 * UI view model and practice data is requested. A successful position response then builds one
 * page per question and opens the stored position. The pager adapter gets the handler: what 1
 * moves to a page and submits the previous answer, what 2 submits the last answer, and a
 * successful submit after what 2 opens the result screen.
 */
package com.belsaren.businessmvvm.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.widget.NoScrollViewPager
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.widget.FontBoldTextView
import com.garvafen.commonlib.widget.FontTextView
import com.belsaren.businessmvvm.BR
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.base.MvvmBaseActivity
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.data.viewmodel.GrammarTreasureContentVM
import com.belsaren.businessmvvm.databinding.ActivityGrammarContentNewBinding
import com.belsaren.businessmvvm.ui.adapter.GrammarTreasureContentViewPagerAdapter
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureContentUIVM
import com.belsaren.businessmvvm.utils.LoadingPopWindow
import app.tracking.BuryingPointManager

@Route(path = "/mvvm/grammarTreasureContentActivity")
class NewGrammarTreasureContentActivity : MvvmBaseActivity<ActivityGrammarContentNewBinding, GrammarTreasureContentUIVM>(), View.OnClickListener {
   /**
    * Set in onCreate and used only as the context for the loading popup in handler case 2.
    */
   private var instance: NewGrammarTreasureContentActivity? = null
   private var grammarTreasureContentVM: GrammarTreasureContentVM? = null
   private var views = ArrayList<View>()
   private var mPagerAdapter: GrammarTreasureContentViewPagerAdapter? = null

   private var grammerChivoxBean: GrammerChivoxBean? = null//专项练习详情
   /**
    * Becomes true only in handler case 2. The submit observer opens the result screen only while
    * it is set, so case 1 submits keep the user here.
    */
   private var isJump = false
   private var questionCategory = 0
   private lateinit var newMaterialId: String
   private lateinit var classId: String

   /**
    * Messages come from the pager adapter, which receives this handler in refreshUI. msg.obj must
    * be a String, or the cast in either case throws.
    */
   @SuppressLint("HandlerLeak")
   val handler: Handler = object : Handler() {
      override fun handleMessage(msg: Message) {
         when (msg.what) {
            // arg1 is the target page, and the answer submitted belongs to the question just
            // before it. For example, arg1 = 3 submits list[2].
            1 -> {//  上一页下一页
               isJump = false
               // Playback is stopped and released before the page changes so audio from the old
               // question does not continue.
               if (AudioPlayer.getInstance().playing) {
                  AudioPlayer.getInstance().stop()
                  AudioPlayer.getInstance().release()
               }
               val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
               viewPager.setCurrentItem(msg.arg1)
               val submitChivoxReportContent1 = msg.obj as String
               LogUtils.debug("position", "position===" + msg.arg1)
               // This needs grammerChivoxBean, which refreshUI fills, and an arg1 of at least 1.
               grammarTreasureContentVM?.onCompletion(newMaterialId, grammerChivoxBean!!.data.list[msg.arg1 - 1].question_id.toString(), submitChivoxReportContent1)
               BuryingPointManager.getInstance().recordButtonClick("0", "0", "下一题")
            }
            // Submits the final question (index size - 1) and shows a popup anchored to the
            // toolbar's right text. The submit observer closes it.
            2 -> {//  完成按钮
               isJump = true
               if (AudioPlayer.getInstance().playing) {
                  AudioPlayer.getInstance().stop()
                  AudioPlayer.getInstance().release()
               }
               LoadingPopWindow
                     .popInstance!!
                     .showPopwindow(instance!!, findViewById<FontTextView>(R.id.toolbar_right_tv), "正在提交试题...")
               val submitChivoxReportContent2 = msg.obj as String
               grammarTreasureContentVM?.onCompletion(newMaterialId, grammerChivoxBean!!.data.list[grammerChivoxBean!!.data.list.size - 1].question_id.toString(), submitChivoxReportContent2)
               BuryingPointManager.getInstance().recordButtonClick("0", "0", "完成")
            }
         }
      }
   }

   /**
    * 拿到 (语法专项) 的所有数据;
    */
   private fun getPracticeListData() {
      // Called only from the list observer, after the list has been stored in the UI view model.
      // refreshUI later reads that stored list.
      grammarTreasureContentVM?.reuestPracticeListData(newMaterialId, questionCategory.toString())
   }

   private fun initObserver() {

      //发送 多次做题状态;
      grammarTreasureContentVM?.requestStatus()?.observe(this, Observer { integer ->

         getViewModel().emptyStatus.setValue(integer)
      })
      //专项练习列表;
      grammarTreasureContentVM?.alldata?.observe(this, Observer { chivoxBean ->
         if (chivoxBean!!.code == 0) {
            // A non-zero code or an empty list leaves the pager without pages.
            if (chivoxBean.data.list.size > 0) {
               getViewModel().grammarContentListDate.setValue(getViewModel().filterQuestionStemData(chivoxBean))//过滤填空的题干;
               getPracticeListData()
            }
         }
      })
      //获取提交成功之后position===
      grammarTreasureContentVM?.questionPositionData?.observe(this, Observer { data ->
         if (data!!.code == "0") {
            getViewModel().questionPDate.setValue(data)
            // positionNum from the UI view model picks the page to open.
            refreshUI(getViewModel().positionNum)
         }
      })
      //提交试题;
      grammarTreasureContentVM?.upAnswerCallBackData?.observe(this, Observer { data ->
         LoadingPopWindow
               .popInstance!!
               .closePopWindow()
         // The popup is closed before the code is checked, so it closes on both success and
         // failure. A failure shows the server message as a toast.
         if (data?.code == "0") {
            if (isJump) {
               isJump = false
               // The result screen receives the same material id, class id, category and current
               // toolbar title. finish() then removes this screen from the back stack.
               ARouter.getInstance().build("/mvvm/grammarResult").withString("newMaterialId", newMaterialId).withString("classId", classId).withString("title", findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text.toString())
                     .withInt("questionCategory", questionCategory).navigation(this@NewGrammarTreasureContentActivity)
               finish()
            }
         } else {
            CommonBaseApplication.showCenterToastAlt(data?.message)
         }
      })
   }

   private fun initView() {
      findViewById<ImageView>(R.id.toolbar_left_img).setOnClickListener(this)
      // The intent must carry newMaterialId, classId and title, because they are read into
      // non-null values.
      newMaterialId = intent.getStringExtra("newMaterialId")
      classId = intent.getStringExtra("classId")
      questionCategory = intent.getIntExtra("questionCategory", 0)
      val title: String = intent.getStringExtra("title")
      updateStackTitle(title)
      findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text = intent.getStringExtra("title")
      // This listener only logs. Page changes are driven by the handler, not by swiping.
      findViewById<NoScrollViewPager>(R.id.viewpager).setOnPageChangeListener(MyOnPageChangeListener())
   }

   class MyOnPageChangeListener : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
         LogUtils.debug("onPageScrollStateChangedarg0", " === $state")
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
         LogUtils.verbose("onPageScrolled======>>>arg0===" + position + "&&arg1===>>" + positionOffset + "&&arg2===>>" + positionOffsetPixels)
      }

      override fun onPageSelected(position: Int) {
         LogUtils.debug("onPageSelectedarg0", " === $position")
      }
   }

   @SuppressLint("SetTextI18n")
   private fun refreshUI(num: Int) {
      // Keeps the list in grammerChivoxBean so that later handler messages can look up question
      // ids by page index.
      grammerChivoxBean = getViewModel().grammarContentListDate.getValue() as GrammerChivoxBean?
      val inflater = LayoutInflater.from(this)
      // One inflated page per question, so the adapter's views and list line up index by index.
      for (i in 0 until grammerChivoxBean!!.data.list.size) {
         views.add(inflater.inflate(R.layout.grammar_pageview_item_new, null))
      }

      mPagerAdapter = GrammarTreasureContentViewPagerAdapter(this, views, grammerChivoxBean!!.data.list, handler, questionCategory)
      val viewPager = findViewById<NoScrollViewPager>(R.id.viewpager)
      // Keeps one page on each side of the current page alive.
      viewPager.setOffscreenPageLimit(1)
      viewPager.setPageMargin(0)// 设置两页之间的间距
      viewPager.setAdapter(mPagerAdapter)
      // setScroll(false) is applied to the pager, which matches page moves going through handler
      // message 1.
      findViewById<NoScrollViewPager>(R.id.viewpager).setScroll(false)
      // num is the position from the question-position response, so the user resumes at that page.
      findViewById<NoScrollViewPager>(R.id.viewpager).setCurrentItem(num)//设置加载第几页;
   }

   /**
    * The toolbar back arrow stops and releases audio, then closes the screen without submitting.
    */
   override fun onClick(v: View?) {
      if (v?.id == R.id.toolbar_left_img) {
         if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop()
            AudioPlayer.getInstance().release()
         }
         finish()
      }
   }


   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      instance = this@NewGrammarTreasureContentActivity
      // Scoped to this activity, so the observers and the load request use the same instance.
      grammarTreasureContentVM = ViewModelProviders.of(this@NewGrammarTreasureContentActivity).get(GrammarTreasureContentVM::class.java)
      initView()
      initObserver()
      // Observers are registered just before this request, so the list response reaches the list
      // observer.
      grammarTreasureContentVM?.reuest(newMaterialId, questionCategory)
   }

   override fun getLayoutId(): Int = R.layout.activity_grammar_content_new


   /**
    * Each call returns the same activity-scoped instance, so the repeated getViewModel() calls
    * share one state.
    */
   override fun getViewModel(): GrammarTreasureContentUIVM {
      return ViewModelProviders.of(this@NewGrammarTreasureContentActivity).get(GrammarTreasureContentUIVM::class.java)
   }

   override fun getBindingVariable(): Int = BR.grammarTreasureContent

   override val titleName: String
      get() = findViewById<FontBoldTextView>(R.id.toolbar_title_tv).text.toString()

   /**
    * The hardware back key does the same as the toolbar arrow and consumes the event. Every other
    * key goes to the default handling.
    */
   override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

      if (keyCode == KeyEvent.KEYCODE_BACK) {
         if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().stop()
            AudioPlayer.getInstance().release()
         }
         finish()
         return true
      }
      return super.onKeyDown(keyCode, event)
   }

}
