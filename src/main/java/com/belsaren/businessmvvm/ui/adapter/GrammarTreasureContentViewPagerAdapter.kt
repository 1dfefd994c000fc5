/*
 * Builds one answer page per grammar question from views and listBeans at the same index. The card
 * head comes from bindCardHead and the stem rows go in recyclerview1. In recyclerview2 go either
 * the options of question_select or, when it has no type, the subordinate questions. Whichever
 * list adapter is used gets a GrammarTreasureInstantiateItemCallback holding this adapter, the
 * footer, the page, its position and the next button. views and listBeans must match in length,
 * since the page count comes from views.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean

/**
 * 语法专项做题适配器：每道题一页。选项作答后由 GrammarTreasureInstantiateItemCallback 点亮“下一题/完成”，
 * 消息 what：1 为下一题（arg1 为下一页索引），2 为完成；obj 都是本题答案 JSON。
 */
class GrammarTreasureContentViewPagerAdapter(
    instance: Activity,
    views: List<View>?,
    listBeans: List<GrammerChivoxBean.DataBean.ListBean>,
    handler: Handler,
    questionCategory: Int
) : QuestionCardPagerAdapter(instance, views) {

    val listBeans: List<GrammerChivoxBean.DataBean.ListBean>
    /**
     * LastQuestionClickListener reads this handler through callback.adapter, which is why it is
     * public.
     */
    val mHandler: Handler
    /** 题目类别；为 3 时选完即显示正确答案和解析。 */
    val questionCategory: Int

    init {
        this.listBeans = listBeans
        this.mHandler = handler
        this.questionCategory = questionCategory
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // views must be non-null, and listBeans must have an entry at this position.
        val view = views!![position]
        val listBean = listBeans[position]

        bindCardHead(view, position, listBeans.size, listBean.question_title)
        // bindCardHead applies the typeface only to the title, so the counter gets it here.
        TypefaceManager.getInstance(instance).applyTypeface(view.findViewById<TextView>(R.id.num_tv))

        // 未作答前按钮置灰且不可点，作答后由回调换成可点的背景并挂上点击事件
        val nextTv = view.findViewById<TextView>(R.id.next_tv)
        nextTv.setBackground(instance.getResources().getDrawable(R.drawable.bl_unclick_button_gray_corners_bg))
        // The last page says 完成 and the others 下一题; with a single question the only page is 完成.
        if (position == listBeans.size - 1) {
            nextTv.setText("完成")
        } else {
            nextTv.setText("下一题")
        }

        //题干
        val stemAdapter = GrammarQuestionStemAdapter(instance)
        stemAdapter.setDataList(listBean.question_stem)
        val layoutManager = LinearLayoutManager(instance)
        val recyclerView = view.findViewById<XRecyclerView>(R.id.recyclerview1)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setPullRefreshEnabled(false)
        recyclerView.setLoadingMoreEnabled(false)
        // Any header views XRecyclerView holds are dropped, so the list starts with the stem rows.
        if (recyclerView.mHeaderViews != null) {
            recyclerView.mHeaderViews.clear()
        }
        recyclerView.adapter = stemAdapter

        //选项（无选项类型时为一组小题）
        val footerView = view.findViewById<RelativeLayout>(R.id.footer_view)
        // One callback per page, handed to whichever of the two list adapters is built below.
        val callback = GrammarTreasureInstantiateItemCallback(this, footerView, view, position, nextTv)
        val recyclerView2 = view.findViewById<XRecyclerView>(R.id.recyclerview2)
        recyclerView2.isNestedScrollingEnabled = false
        recyclerView2.setPullRefreshEnabled(false)
        recyclerView2.setLoadingMoreEnabled(false)
        if (recyclerView2.mHeaderViews != null) {
            recyclerView2.mHeaderViews.clear()
        }
        val questionSelect = listBean.question_select
        // Both a null question_select and a null or empty type take the sub-question branch; only
        // a typed select shows options.
        if (questionSelect == null || StringUtils2.isEmpty(questionSelect.type)) {
            val subordinatesAdapter = GrammarQuestionSubordinatesAdapter(instance, questionCategory, listBean)
            subordinatesAdapter.setDataList(listBean.question_subordinates)
            subordinatesAdapter.addPlayCallbackInterface(callback)
            val layoutManager2 = LinearLayoutManager(instance)
            layoutManager2.orientation = RecyclerView.VERTICAL
            recyclerView2.layoutManager = layoutManager2
            recyclerView2.adapter = subordinatesAdapter
        } else {
            val selectAdapter = GrammarQuestionSelectAdapter(instance, listBean, questionCategory)
            selectAdapter.setDataList(questionSelect.options)
            selectAdapter.addPlayCallbackInterface(callback)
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
            recyclerView2.adapter = selectAdapter
        }

        (container as ViewPager).addView(view)
        // The page view is its own key object, which isViewFromObject checks by identity.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
