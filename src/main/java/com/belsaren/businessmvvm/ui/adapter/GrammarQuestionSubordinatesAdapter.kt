/*
 * Binds each sub-question of a grammar exercise into one list row that holds three nested lists:
 * the question stem, the selectable options and an answer footer that starts hidden. For each row,
 * bindView builds a stem adapter and an options adapter from that row's data. Image options are
 * laid out in a two-column grid and all others in one column. The options adapter reports back
 * through a callback: two-argument results go on to the callback set by addPlayCallbackInterface,
 * and in category 3 a one-argument result shows the footer with the first right answer and an
 * analysis list.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvafen.basemoudle.interfacer.ICallbackResult
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.GrammarSubordinatesItemNewBinding

/**
 * dataBean is read only for the count of its sub-questions, which numbers the stems and finds the
 * last row; categroy goes to the options adapter and decides whether the answer footer can appear.
 */
class GrammarQuestionSubordinatesAdapter(context: Context?, private var categroy: Int, private var dataBean: GrammerChivoxBean.DataBean.ListBean?) :
    BaseBindingAdapter<GrammarSubordinatesItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean>(context, R.layout.grammar_subordinates_item_new) {
    private var instance: Activity? = null
    private var callbackResult: ICallbackResult? = null

    init {
        // A non-null context that is not an Activity makes this cast throw, so the adapter must be
        // built from an Activity or from null.
        instance = context as Activity?
    }

    /**
     * Replaces any earlier callback, and null clears it; it must be set before options report
     * results, or forwarded two-argument results are dropped.
     */
    fun addPlayCallbackInterface(callbackResult: ICallbackResult?) {
        this.callbackResult = callbackResult
    }
    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseBindingAdapter<GrammarSubordinatesItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean>.BindingViewHolder?, i: Int) {
        val linearLayoutManager = LinearLayoutManager(instance)
        val linearLayoutManager2 = LinearLayoutManager(instance)
        val linearLayoutManager3 = GridLayoutManager(instance, 2)
        val recyclerView = viewHolder?.bindView?.recyclerview1!!
        // The stem adapter gets a 1-based number and the total, so row i = 0 of four sub-questions
        // is shown as 1 of 4.
        val adapter = GrammarQuestionSubStemAdapter(instance, i + 1, dataBean!!.question_subordinates.size)
        adapter.setDataList(dataList[i].question_stem)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
        val listDatas = recyclerView.mHeaderViews
        listDatas?.clear()
        recyclerView.adapter = adapter
        val recyclerView2 = viewHolder?.bindView?.recyclerview2!!
        recyclerView.isNestedScrollingEnabled = false
        val questionSelectBean = dataList[i].question_select
        LogUtils.log("questionSelectBean.getType()===", questionSelectBean!!.type)
        val adapter2 = GrammarQuestionSubSelectAdapter(instance, dataList[i], categroy)
        // Only the exact type "img" gets the two-column grid; any other value, including another
        // case of the same word, uses the single-column list.
        if (questionSelectBean.type == "img") {
            linearLayoutManager3.orientation = LinearLayoutManager.VERTICAL
            recyclerView2.layoutManager = linearLayoutManager3
        } else {
            linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
            recyclerView2.layoutManager = linearLayoutManager2
        }
        adapter2.setDataList(dataList[i].question_select!!.options)
        recyclerView2.setPullRefreshEnabled(false)
        recyclerView2.setLoadingMoreEnabled(false)
        val listDatas2 = recyclerView2.mHeaderViews
        listDatas2?.clear()
        recyclerView2.adapter = adapter2
        val layoutFooter = viewHolder?.bindView?.footerView!!
        // The footer is hidden on every bind, so a reused row does not keep another question's
        // answer visible; only the one-argument callback shows it again.
        layoutFooter.visibility = View.GONE
        adapter2.addPlayCallbackInterface(object : ICallbackResult {
            override fun OnBackResult(position: Any?, bean: Any?) {
                // Passed on unchanged; with no callback set, the result is dropped.
                callbackResult?.OnBackResult(position, bean)
            }
            // For categories other than 3 this result does nothing.
            override fun OnBackResult(position: Any) {
                // In category 3 the footer with the right answer and its analysis is shown
                if (categroy == 3) {
                    layoutFooter.visibility = View.VISIBLE
                    val answerTv = viewHolder?.bindView?.answerTv!!
                    val answerTitleTv = viewHolder?.bindView?.answerTitleTv!!
                    val answerAnalysisIcon = viewHolder?.bindView?.answerAnalysisIcon!!
                    val answerAnalysisTv = viewHolder?.bindView?.answerAnalysisTv!!
                    TypefaceManager.getInstance(CommonBaseApplication.getInstance())
                        .applyTypeface(answerTv)
                    TypefaceManager.getInstance(CommonBaseApplication.getInstance())
                        .applyTypeface(answerTitleTv)
                    TypefaceManager.getInstance(CommonBaseApplication.getInstance())
                        .applyTypeface(answerAnalysisTv)
                    TypefaceManager.getInstance(CommonBaseApplication.getInstance())
                        .applyBold(answerTitleTv)
                    TypefaceManager.getInstance(CommonBaseApplication.getInstance())
                        .applyBold(answerAnalysisTv)
                    // A new layout manager and analysis adapter are made each time this callback
                    // fires, and the analysis list is replaced.
                    val linearLayoutManager = LinearLayoutManager(instance)
                    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                    val recyclerList = viewHolder?.bindView?.recyclerview3
                    recyclerList!!.isNestedScrollingEnabled = false
                    val adapter = GrammarSubAnalysisListAdapter(instance)
                    recyclerList.layoutManager = linearLayoutManager
                    adapter.dataList = dataList[i].answer_analysis
                    recyclerList.setPullRefreshEnabled(false)
                    recyclerList.setLoadingMoreEnabled(false)
                    val listDatas3 = recyclerList.mHeaderViews
                    listDatas3?.clear()
                    recyclerList.adapter = adapter
                    // Only the first right answer is shown, and an empty right_answer list makes
                    // this index throw.
                    val answerStr = dataList[i].right_answer[0]
                    answerTv.text = answerStr
                }
            }
        })
        // With four sub-questions, only i = 3 meets this test and hides view0.
        if (i == (dataBean!!.question_subordinates.size - 1)) {
            val view = viewHolder?.bindView?.view0
            view!!.visibility = View.GONE
        }
    }

}
