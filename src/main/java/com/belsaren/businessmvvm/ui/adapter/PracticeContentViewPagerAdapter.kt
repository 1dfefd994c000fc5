/*
 * Builds one exam page per question from views and mData at the same index. The card head comes
 * from bindCardHead and the stem goes in recyclerview1; every type except 3 also gets its options
 * in recyclerview2. The bottom buttons do not turn the page themselves: they post messages to
 * mHandler, carrying the target index for the receiver. Fill-in stems are changed in place on the
 * bean, so their type and answer slots persist when the page is built again.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.tracking.BuryingPointManager
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.base.CommonBaseApplication
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeContentBean

/**
 * 测评做题适配器：每道题一页。
 * 消息 what：1 为下一题（arg1 为目标索引），2 为上一题（arg2 为目标索引），3 为交卷。
 */
class PracticeContentViewPagerAdapter(
    instance: Activity,
    views: List<View>?,
    beans: List<PracticeContentBean.DataBean.ListBean>,
    handler: Handler,
    paperName: String
) : QuestionCardPagerAdapter(instance, views) {

    /**
     * Same order and length as views; position indexes both.
     */
    private val mData: List<PracticeContentBean.DataBean.ListBean>
    private val mHandler: Handler
    /** 试卷名，只用于交卷按钮的埋点文案 */
    private val paperName: String

    init {
        this.mData = beans
        this.mHandler = handler
        this.paperName = paperName
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views!![position]
        val dataBean = mData[position]

        bindCardHead(view, position, mData.size, dataBean.question_title)

        val questionSelect = dataBean.question_select
        // question_select is read for every question type, including fill-in, for its input answer
        // list.
        val stemAdapter = QuestionStemAdapter(instance, questionSelect.inputAnswerList, dataBean.question_stem_align_type)
        val recyclerView = view.findViewById<XRecyclerView>(R.id.recyclerview1)
        val recyclerView2 = view.findViewById<XRecyclerView>(R.id.recyclerview2)
        val layoutManager = LinearLayoutManager(instance)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
        if (recyclerView.mHeaderViews != null) {
            recyclerView.mHeaderViews.clear()
        }
        if (dataBean.question_type == 3) {//题型3：填空，只显示题干
            recyclerView2.visibility = View.GONE
            // Fill-in pages get 10dp of bottom padding, the others 20dp.
            recyclerView.setPadding(0, 0, 0, StringUtils2.dip2px(CommonBaseApplication.getInstance(), 10f))
            // 有空的题干标为 inputFill，并按空数补上空答案；内容正好是 "__" 的题干是一个输入框 input
            val questionStem = dataBean.question_stem
            if (questionStem != null) {
                for (stem in questionStem) {
                    val contentArr = stem.content_arr
                    if (contentArr != null && contentArr.size > 0) {
                        stem.type = "inputFill"
                        // Slots are only added when the answer list is empty, so answers already
                        // typed survive a rebuild of the page. A content_arr of 3 parts gives ["",
                        // "", ""].
                        if (stem.my_answer_arr.size == 0) {
                            val answerArr = ArrayList<String>()
                            for (i in contentArr.indices) {
                                answerArr.add("")
                            }
                            stem.my_answer_arr = answerArr
                        }
                    } else if (!StringUtils2.isEmpty(stem.content) && stem.content == "__") {
                        stem.type = "input"
                    }
                }
            }
            stemAdapter.setDataList(questionStem)
            recyclerView.adapter = stemAdapter
        } else {//其他题型：题干加选项
            recyclerView.setPadding(0, 0, 0, StringUtils2.dip2px(CommonBaseApplication.getInstance(), 20f))
            stemAdapter.setDataList(dataBean.question_stem)
            recyclerView.adapter = stemAdapter

            recyclerView2.visibility = View.VISIBLE
            // The option adapter gets the whole select block and the question bean, not just the
            // options.
            val selectAdapter = QuestionSelectAdapter(instance, questionSelect, dataBean)
            // 图片选项两列，其他选项单列
            if (questionSelect.type == "img") {
                val gridLayoutManager = GridLayoutManager(instance, 2)
                gridLayoutManager.orientation = RecyclerView.VERTICAL
                recyclerView2.layoutManager = gridLayoutManager
            } else {
                val layoutManager2 = LinearLayoutManager(instance)
                layoutManager2.orientation = RecyclerView.VERTICAL
                recyclerView2.layoutManager = layoutManager2
            }
            selectAdapter.setDataList(questionSelect.options)
            // Same XRecyclerView setup as the stem list: no nested scrolling, no pull-to-refresh,
            // no load-more and no header views.
            recyclerView2.isNestedScrollingEnabled = false
            recyclerView2.setPullRefreshEnabled(false)
            recyclerView2.setLoadingMoreEnabled(false)
            if (recyclerView2.mHeaderViews != null) {
                recyclerView2.mHeaderViews.clear()
            }
            recyclerView2.adapter = selectAdapter
        }

        //上一题下一题（消息what：1为下一题，2为上一题，3为交卷）
        val previousAndNextRl = view.findViewById<RelativeLayout>(R.id.previous_and_next_rl)
        // With five questions, page 0 shows only 下一题, sending what 1 with arg1 1. Page 2 sends
        // what 2 with arg2 1 and what 1 with arg1 3. Page 4 sends what 2 with arg2 3 and what 3
        // with no index.
        val previousTv = view.findViewById<TextView>(R.id.previous_tv)
        val nextTv = view.findViewById<TextView>(R.id.next_tv)
        val onlyNextTv = view.findViewById<TextView>(R.id.only_next_tv)
        if (position == 0) {//第一页没有上一题；只有一题时这个按钮就是交卷
            previousAndNextRl.visibility = View.GONE
            onlyNextTv.visibility = View.VISIBLE
            if (mData.size == 1) {
                onlyNextTv.setText("交卷")
                onlyNextTv.setOnClickListener {
                    // The hand-in message carries no index, and the click is recorded with the
                    // paper name in its label.
                    Message.obtain(mHandler, 3).sendToTarget()
                    BuryingPointManager.get().recordButtonClick("0", "0", "交卷(底部-" + paperName + ")")
                }
            } else {
                onlyNextTv.setText("下一题")
                onlyNextTv.setOnClickListener {
                    val msg = Message.obtain(mHandler, 1)
                    msg.arg1 = position + 1//作为viewPager的索引去标记
                    msg.sendToTarget()
                }
            }
        } else {
            previousAndNextRl.visibility = View.VISIBLE
            onlyNextTv.visibility = View.GONE
            previousTv.setOnClickListener {
                val msg = Message.obtain(mHandler, 2)
                msg.arg2 = position - 1//作为viewPager的索引去标记
                msg.sendToTarget()
            }
            if (position == mData.size - 1) {//最后一页：交卷
                nextTv.setText("交卷")
                nextTv.setOnClickListener {
                    Message.obtain(mHandler, 3).sendToTarget()
                    BuryingPointManager.get().recordButtonClick("0", "0", "交卷(底部-" + paperName + ")")
                }
            } else {
                nextTv.setText("下一题")
                nextTv.setOnClickListener {
                    val msg = Message.obtain(mHandler, 1)
                    msg.arg1 = position + 1//作为viewPager的索引去标记
                    msg.sendToTarget()
                }
            }
        }

        (container as ViewPager).addView(view)
        // The page view is the key object; isViewFromObject compares by identity.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
