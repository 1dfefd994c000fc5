/*
 * Drives one question page of a grammar-practice pager through the shared adapter's listBeans,
 * instance and mHandler. The single-argument OnBackResult runs only for question category 3: it
 * reveals the footer, shows the first correct answer and either fills a nested list with analysis
 * items or hides that block, moving bottom spacing between the answer text and the list. The
 * two-argument OnBackResult turns a chosen option number into a letter and builds JSON keyed by
 * the reported position. It then rewires the next button to pass that JSON on, ending the quiz on
 * the last page or messaging the handler with the following page index.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvafen.basemoudle.interfacer.ICallbackResult
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.commonlib.base.CommonBaseApplication
import com.google.gson.Gson
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.belsaren.businessmvvm.R

/**
 * view is the page inflated for index position, and nextTv is the button whose listener each
 * answer replaces.
 */
class GrammarTreasureInstantiateItemCallback(
    val adapter: GrammarTreasureContentViewPagerAdapter,
    private val footerView: RelativeLayout,
    private val view: View,
    private val position: Int,
    private val nextTv: TextView
) : ICallbackResult {

    override fun OnBackResult(answer: (Any)) {
        // Any other category leaves the page untouched.
        if(adapter.questionCategory==3) {
            footerView.setVisibility(View.VISIBLE)

            val view00 = view.findViewById<View>(R.id.view00)
            view00.setVisibility(View.VISIBLE)
            val answerTv = view.findViewById<TextView>(R.id.answer_tv)
            val answer_title_tv = view.findViewById<TextView>(R.id.answer_title_tv)
            val answer_analysis_icon = view.findViewById<ImageView>(R.id.answer_analysis_icon)
            val answer_analysis_tv = view.findViewById<TextView>(R.id.answer_analysis_tv)

            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(answerTv)
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(answer_title_tv)
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(answer_analysis_tv)

            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyBold(answer_title_tv)
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyBold(answer_analysis_tv)

            val recyclerview3 = view.findViewById<XRecyclerView>(R.id.recyclerview3)
            // These params are edited in place, and the two branches swap which view carries the
            // bottom gap: 14dp under the list when analysis exists, 18dp under the answer text
            // when it does not.
            val layoutParams = answerTv.getLayoutParams() as RelativeLayout.LayoutParams
            val layoutParams1 = recyclerview3.getLayoutParams() as RelativeLayout.LayoutParams
            // A null list and an empty list are treated alike and both hide the analysis block.
            if (adapter.listBeans.get(position).answer_analysis != null && adapter.listBeans.get(position).answer_analysis.size > 0) {
                recyclerview3.setVisibility(View.VISIBLE)
                answer_analysis_icon.setVisibility(View.VISIBLE)
                answer_analysis_tv.setVisibility(View.VISIBLE)
                layoutParams.bottomMargin = 0
                layoutParams1.bottomMargin = StringUtils2.dpToPx(CommonBaseApplication.getInstance(), 14f)
                recyclerview3.setNestedScrollingEnabled(false)
                val adapter1 = GrammarAnalysisListAdapter(adapter.instance)
                val linearLayoutManager2 = LinearLayoutManager(adapter.instance)
                linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL)
                recyclerview3.setLayoutManager(linearLayoutManager2)
                adapter1.setDataList(adapter.listBeans.get(position).answer_analysis)
                recyclerview3.setPullRefreshEnabled(false)
                recyclerview3.setLoadingMoreEnabled(false)
                // Header views are cleared before the adapter is set, so no header rows come
                // before the analysis items.
                if (recyclerview3.mHeaderViews != null) {
                    recyclerview3.mHeaderViews.clear()
                }
                recyclerview3.setAdapter(adapter1)
            } else {
                recyclerview3.setVisibility(View.GONE)
                answer_analysis_icon.setVisibility(View.GONE)
                answer_analysis_tv.setVisibility(View.GONE)
                layoutParams.bottomMargin = StringUtils2.dpToPx(CommonBaseApplication.getInstance(), 18f)
                layoutParams1.bottomMargin = 0
            }

            // Only the first right_answer entry is shown, so an empty list throws here, and the
            // cast fails if that entry is not a String.
            var `object` = adapter.listBeans.get(position).right_answer.get(0);
            answerTv.setText(`object` as String)
        }
    }

    override fun OnBackResult(position0: (Any), anwser: (Any)) {
        nextTv.setBackground(adapter.instance.getResources().getDrawable(R.drawable.bl_ok_button_corners_bg))
        var jsonOriginalAnswerList = ArrayList<String>()
        var jsonOriginalAnswerMap = HashMap<String, List<String>>()
        // The cast throws ClassCastException for a non-Int value and smart-casts anwser to Int for
        // the when below.
        anwser as Int
        // Numbers map to letters by order (1 gives "A", 6 gives "F"). Any other number leaves the
        // list empty, so the JSON holds an empty array.
        when (anwser) {
            1 ->
                jsonOriginalAnswerList.add("A");
            2 ->
                jsonOriginalAnswerList.add("B");
            3 ->
                jsonOriginalAnswerList.add("C");
            4 ->
                jsonOriginalAnswerList.add("D");
            5 ->
                jsonOriginalAnswerList.add("E");
            6 ->
                jsonOriginalAnswerList.add("F");

        }
        // The key is position0's text, so position0 = 2 with anwser = 3 gives {"2":["C"]}.
        jsonOriginalAnswerMap.put(position0.toString(), jsonOriginalAnswerList);
        val jsonOriginalAnswer = Gson().toJson(jsonOriginalAnswerMap)
        LogUtils.d("response==json==${jsonOriginalAnswer}")

        // The last-page check uses the constructor's position, not position0.
        if (position == adapter.listBeans.size - 1) {//最后一个
            // The last question gets a listener that holds this callback and the built JSON
            // instead of a handler message.
            nextTv.setOnClickListener(LastQuestionClickListener(this,jsonOriginalAnswer))
        } else {
            nextTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A message with what 1 carries the JSON, and arg1 is the next index, so
                    // position 4 sends arg1 = 5. A later answer replaces this listener, so a click
                    // sends only the most recent choice.
                    val message = Message.obtain(adapter.mHandler, 1)
                    message.obj = jsonOriginalAnswer
                    message.arg1 = position + 1
                    message.sendToTarget()
                }
            })
        }

    }

}
