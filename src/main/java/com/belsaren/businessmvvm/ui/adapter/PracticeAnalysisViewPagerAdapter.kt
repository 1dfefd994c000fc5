/*
 * Builds one ViewPager page per question of a practice analysis result by filling views that are
 * passed in already built, rather than inflating them here. The constructor stores the page views
 * and the data bean. instantiateItem binds the view at a position to question_list at the same
 * index and records that page's CardView for CardAdapter callers. destroyItem detaches the page
 * and clears that record. The navigation buttons do not move the pager themselves: they send a
 * Message to the supplied Handler with the target index, and the Handler's owner has to move the
 * pager. The page count comes from views while every other lookup uses question_list, so both
 * lists must be the same length.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.commonlib.base.CommonBaseApplication
import com.garvafen.commonlib.widget.FontTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean

/**
 * 练习解析适配器
 */
class PracticeAnalysisViewPagerAdapter(
    instance: Activity,
    views: List<View>?,
    beans: PracticeAnalysisBean.DataBean,
    handler: Handler
) : PagerAdapter(), CardAdapter {

    /**
     * Source of every question shown. The list that it holds, question_list, is read by position
     * in instantiateItem.
     */
    private val mData: PracticeAnalysisBean.DataBean
    private val instance: Activity
    /**
     * The page views, one per position, each reused as the page object. getCount, instantiateItem
     * and destroyItem all dereference this list with !!, so it must not be null once the pager
     * asks for pages.
     */
    private val views: List<View>?
    private val mHandler: Handler
    /**
     * One slot per page that holds its CardView while the page is attached and null otherwise. The
     * slots are indexed the same way as views.
     */
    private val mViews = ArrayList<CardView?>()
    /**
     * Elevation read from the first CardView that gets bound. A value of 0 means it has not been
     * captured yet.
     */
    private var mBaseElevation: Float = 0f


    init {
        this.instance = instance
        this.views = views
        this.mData = beans
        this.mHandler = handler
        // Fills the list with nulls so that later mViews[position] = ... assignments hit existing
        // indices. ArrayList.set throws for an index that is not already present. If views is
        // null, mViews stays empty.
        if (views != null) {
            for (i in views.indices) {
                mViews.add(null)
            }
        }
    }

    /**
     * Removes the same View object that instantiateItem added, then nulls its card slot, so a
     * destroyed page no longer reports a CardView.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views!![position])
        mViews[position] = null
    }

    override fun getBaseElevation(): Float {
        return this.mBaseElevation
    }

    /**
     * Throws a NullPointerException for a page that is not currently instantiated, because its
     * slot is null.
     */
    override fun getCardViewAt(position: Int): CardView {
        return mViews[position]!!
    }

    /**
     * Counts pages from views, not from question_list.
     */
    override fun getCount(): Int {
        return views!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //设置题目
        val view = views!![position]

        val mCardView = view.findViewById<CardView>(R.id.cardView)

        // Captures the base elevation only once, from the first bound card, and every card then
        // shares that base.
        if (mBaseElevation == 0f) {
            mBaseElevation = mCardView.cardElevation
        }

        // Sets the maximum elevation to eight times the base. For example, a base of 2f gives a
        // maximum of 16f.
        mCardView.setMaxCardElevation(mBaseElevation * 8)
        mViews[position] = mCardView

        /*进度条*/
        val progressBar = view.findViewById<ProgressBar>(R.id.progressbar)
        // Progress is 1-based. Position 0 of a 10-question list sets the bar to 1 of 10 and the
        // label to "1/10".
        progressBar.max = mData.question_list.size
        progressBar.progress = position + 1
        val numTv = view.findViewById<FontTextView>(R.id.num_tv)
        numTv.text = (position + 1).toString() + "/" + mData.question_list.size
        //题干
        val title = view.findViewById<FontTextView>(R.id.title_tv)
        val questionTitle = mData.question_list[position].question_title
        // Hides the title when the question has no title text.
        if (StringUtils2.isEmpty(questionTitle)) {
            title.visibility = View.GONE
        } else {
            title.text = questionTitle
        }
        //上一题下一题（消息what：1为下一题，2为上一题）
        val previousAndNextRl = view.findViewById<RelativeLayout>(R.id.previous_and_next_rl)
        val previousTv = view.findViewById<TextView>(R.id.previous_tv)
        val nextTv = view.findViewById<TextView>(R.id.next_tv)
        val onlyNextTv = view.findViewById<TextView>(R.id.only_next_tv)
        // The last-page check runs before the first-page check. A one-question list therefore
        // lands here and shows no navigation button at all.
        if (position == mData.question_list.size - 1) {//最后一页
            previousAndNextRl.visibility = View.GONE
            if (mData.question_list.size == 1) {
                onlyNextTv.visibility = View.GONE
            } else {
                // On the last page the single button is reused as "上一题" (previous). It sends what
                // 2 with arg2 = position - 1. For example, on page 4 of 5 (index 4) it sends
                // target index 3.
                onlyNextTv.visibility = View.VISIBLE
                onlyNextTv.setText("上一题")
                onlyNextTv.setOnClickListener {
                    val msg = Message.obtain(mHandler, 2)
                    msg.arg2 = position - 1//作为viewPager的索引去标记
                    msg.sendToTarget()
                }
            }
        } else if (position == 0) {//第一页
            // The first page of a list with more than one question shows only the single button as
            // "下一题" (next). It sends what 1 with arg1 = position + 1.
            previousAndNextRl.visibility = View.GONE
            onlyNextTv.visibility = View.VISIBLE
            onlyNextTv.setText("下一题")
            onlyNextTv.setOnClickListener {
                val msg = Message.obtain(mHandler, 1)
                msg.arg1 = position + 1//作为viewPager的索引去标记
                msg.sendToTarget()
            }
        } else {
            // Middle pages hide the single button and show the previous/next pair, which use the
            // same what/arg codes as the single button.
            previousAndNextRl.visibility = View.VISIBLE
            onlyNextTv.visibility = View.GONE
            previousTv.setOnClickListener {
                val msg = Message.obtain(mHandler, 2)
                msg.arg2 = position - 1//作为viewPager的索引去标记
                msg.sendToTarget()
            }
            nextTv.setText("下一题")
            nextTv.setOnClickListener {
                val msg = Message.obtain(mHandler, 1)
                msg.arg1 = position + 1//作为viewPager的索引去标记
                msg.sendToTarget()
            }
        }
        //正确答案、答案解析
        val answerAnalysisTitleTv = view.findViewById<TextView>(R.id.answer_title_tv)
        val answerAnalysisIcon = view.findViewById<ImageView>(R.id.answer_analysis_icon)
        val answerAnalysisTv = view.findViewById<TextView>(R.id.answer_analysis_tv)
        val answerTv = view.findViewById<TextView>(R.id.answer_tv)
        val answer = mData.question_list[position].right_answer
        val question_stem = mData.question_list[position].question_stem
        val blankNums = ArrayList<Int>()
        for (i in question_stem.indices) {
            val tmp_feild = question_stem[i].content_arr
            val content = question_stem[i].content

            if ((tmp_feild != null) && (tmp_feild.size > 0)) {
                try {
                    val size_2 = tmp_feild.size
                    var blankNum = 0
                    for (j in 0 until size_2) {

                        val s = tmp_feild[j]
                        val _str = s ?: ""
                        if (_str == "()") {
                            blankNum += 1
                        }
                    }

                    blankNums.add(blankNum)

                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

            } else if (!StringUtils2.isEmpty(content)) {
                val a = "__"

                if (content == a) {
                    try {
                        val size_2 = 1
                        blankNums.add(size_2)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }

                }
            }
        }

        // Joins the correct answers with " / ". For example, ["A", "B", "C"] becomes "A / B / C".
        // Empty entries are not appended.
        var answers = ""
        for (k in answer.indices) {
            val ans = answer[k]
            if (!StringUtils2.isEmpty(ans)) {
                answers = answers + ans
                if (k < answer.size - 1) {
                    answers += " / "
                }
            }
        }

        answerTv.text = answers

        // Applies the shared typeface to the answer texts, with the analysis title and text also
        // set to bold.
        TypefaceManager.getInstance(instance).applyTypeface(answerAnalysisTitleTv)
        TypefaceManager.getInstance(instance).applyTypeface(answerAnalysisTv)
        TypefaceManager.getInstance(instance).applyBold(answerAnalysisTitleTv)
        TypefaceManager.getInstance(instance).applyBold(answerAnalysisTv)
        TypefaceManager.getInstance(instance).applyTypeface(answerTv)


        TypefaceManager.getInstance(instance).applyTypeface(numTv)
        TypefaceManager.getInstance(instance).applyTypeface(title)
        //解析列表
        val mAnswerAnalysisList = ArrayList<PracticeAnalysisBean.DataBean.QuestionListBean.AnswerAnalysisBean>()
        // Keeps only analysis entries whose content is not the empty string. The result decides
        // whether the analysis section is shown.
        for (i in mData.question_list[position].answer_analysis.indices) {
            val analysis = mData.question_list[position].answer_analysis[i]
            if (analysis.content != "") {
                mAnswerAnalysisList.add(mData.question_list[position].answer_analysis[i])
            }
        }
        val answerAnalysisListRecyclerView = view.findViewById<XRecyclerView>(R.id.recyclerview0)
        val answerAnalysisLayoutParams = answerAnalysisListRecyclerView.layoutParams as RelativeLayout.LayoutParams
        // When analysis entries exist, the list gets a 15dp bottom margin and the icon and label
        // are shown. Without them it gets 17dp and both are hidden.
        if (mAnswerAnalysisList.size > 0) {//有答案解析
            answerAnalysisIcon.visibility = View.VISIBLE
            answerAnalysisTv.visibility = View.VISIBLE
            answerAnalysisLayoutParams.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 15f)
            val layoutManager = LinearLayoutManager(instance)
            val analysisListAdapter = AnalysisListAdapter(instance)
            analysisListAdapter.setDataList(mAnswerAnalysisList)
            layoutManager.orientation = RecyclerView.VERTICAL
            answerAnalysisListRecyclerView.layoutManager = layoutManager
            // Turns off nested scrolling, pull-to-refresh and load-more, so the XRecyclerView acts
            // as a fixed list inside the page.
            answerAnalysisListRecyclerView.isNestedScrollingEnabled = false
            answerAnalysisListRecyclerView.setPullRefreshEnabled(false)
            answerAnalysisListRecyclerView.setLoadingMoreEnabled(false)
            // Clears any header views registered on the XRecyclerView before the adapter is
            // attached.
            if (answerAnalysisListRecyclerView.mHeaderViews != null) {
                answerAnalysisListRecyclerView.mHeaderViews.clear()
            }
            answerAnalysisListRecyclerView.adapter = analysisListAdapter
        } else {
            answerAnalysisIcon.visibility = View.GONE
            answerAnalysisTv.visibility = View.GONE
            answerAnalysisLayoutParams.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 17f)
        }
        //选项
        val recyclerView2 = view.findViewById<XRecyclerView>(R.id.recyclerview2)
        // A question_type of 3 shows only the stem list and hides the options list. The stem list
        // here gets a bottom padding of -8dp instead of the 20dp used for other types.
        if (mData.question_list[position].question_type == 3) {
            recyclerView2.visibility = View.GONE
            val adapter = QuestionStemAnalysisAdapter(
                instance,
                mData.question_list[position].question_stem_align_type
            )
            adapter.setDataList(mData.question_list[position].question_stem)

            // instance is a non-null Activity, so this let block always runs.
            instance?.let {
                val layoutManager = LinearLayoutManager(it)
                val recyclerView = view.findViewById<XRecyclerView>(R.id.recyclerview1)
                layoutManager.orientation = RecyclerView.VERTICAL
                recyclerView.setPadding(0, 0, 0, StringUtils2.dip2px(CommonBaseApplication.getInstance(), -8f))
                recyclerView.layoutManager = layoutManager
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.setPullRefreshEnabled(false)
                recyclerView.setLoadingMoreEnabled(false)
                if (recyclerView.mHeaderViews != null) {
                    recyclerView.mHeaderViews.clear()
                }
                recyclerView.adapter = adapter
            }


        } else {
            // For all other question types, the stem list is bound the same way but with 20dp
            // bottom padding, and the options list is shown as well.
            val adapter = QuestionStemAnalysisAdapter(
                instance,
                mData.question_list[position].question_stem_align_type
            )
            adapter.setDataList(mData.question_list[position].question_stem)
            instance?.let {
                val layoutManager = LinearLayoutManager(it)
                val recyclerView = view.findViewById<XRecyclerView>(R.id.recyclerview1)
                layoutManager.orientation = RecyclerView.VERTICAL
                recyclerView.setPadding(0, 0, 0, StringUtils2.dip2px(CommonBaseApplication.getInstance(), 20f))
                recyclerView.layoutManager = layoutManager
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.setPullRefreshEnabled(false)
                recyclerView.setLoadingMoreEnabled(false)
                if (recyclerView.mHeaderViews != null) {
                    recyclerView.mHeaderViews.clear()
                }
                recyclerView.adapter = adapter
            }

            recyclerView2.visibility = View.VISIBLE

            instance?.let {
                val layoutManager = LinearLayoutManager(it)

                // Options of type "img" use a two-column GridLayoutManager. Every other type uses
                // a single vertical column.
                val mLayoutManager = GridLayoutManager(instance, 2)
                val questionSelect = mData.question_list[position].question_select
                // The options adapter receives both right_answer and the user's answer for the
                // question, along with question_select.
                val adapter = QuestionSelectAnalysisAdapter(
                    instance,
                    questionSelect,
                    mData.question_list[position].right_answer,
                    mData.question_list[position].answer
                )
                if (questionSelect.type == "img") {
                    mLayoutManager.orientation = RecyclerView.VERTICAL
                    recyclerView2.layoutManager = mLayoutManager
                } else {
                    layoutManager.orientation = RecyclerView.VERTICAL
                    recyclerView2.layoutManager = layoutManager
                }
                // The options list is filled from question_select.options, while the layout choice
                // above comes from question_select.type.
                adapter.setDataList(mData.question_list[position].question_select.options)
                recyclerView2.isNestedScrollingEnabled = false
                recyclerView2.setPullRefreshEnabled(false)
                recyclerView2.setLoadingMoreEnabled(false)
                if (recyclerView2.mHeaderViews != null) {
                    recyclerView2.mHeaderViews.clear()
                }
                recyclerView2.adapter = adapter
            }

        }
        (container as ViewPager).addView(view)
        return view
    }

    /**
     * Uses reference equality, because instantiateItem returns the page View itself as the page
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
