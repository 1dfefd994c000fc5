/*
 * Shared base of the two question pager adapters: page i is views[i], and the count is the size of
 * views. Subclasses call bindCardHead from instantiateItem, which records the page's CardView in
 * mViews for getCardViewAt. destroyItem removes the page and clears that slot, so only pages
 * currently built have a card.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.belsaren.businessmvvm.R

/**
 * 做题卡片页的共同部分：每道题一页，页里的卡片留给 CardAdapter，页头是进度条、“第几题/共几题”和题目文案。
 */
abstract class QuestionCardPagerAdapter(
    val instance: Activity,
    protected val views: List<View>?
) : PagerAdapter(), CardAdapter {

    private val mViews = ArrayList<CardView?>()
    /**
     * Taken from the first card bound and reused for every later page.
     */
    private var mBaseElevation: Float = 0f

    /**
     * mViews gets one null slot per page, so set-by-index in instantiateItem and destroyItem never
     * goes out of range.
     */
    init {
        if (views != null) {
            for (i in views.indices) {
                mViews.add(null)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views!![position])
        mViews[position] = null
    }

    override fun getBaseElevation(): Float {
        return this.mBaseElevation
    }

    override fun getCardViewAt(position: Int): CardView {
        // Throws for a page whose card was never bound or was destroyed, since its slot is null.
        return mViews[position]!!
    }

    override fun getCount(): Int {
        return views!!.size
    }

    /** Keeps the page's card and fills the page head; the title and view0 hide when there is no title. */
    @SuppressLint("SetTextI18n")
    protected fun bindCardHead(view: View, position: Int, size: Int, questionTitle: String?) {
        val mCardView = view.findViewById<CardView>(R.id.cardView)
        if (mBaseElevation == 0f) {
            mBaseElevation = mCardView.cardElevation
        }
        // Max elevation is eight times the base: a base of 2 gives 16.
        mCardView.setMaxCardElevation(mBaseElevation * 8)
        mViews[position] = mCardView

        /*进度条*/
        val progressBar = view.findViewById<ProgressBar>(R.id.progressbar)
        progressBar.max = size
        // Position 0 of 5 gives progress 1 of 5 and the text "1/5".
        progressBar.progress = position + 1
        val numTv = view.findViewById<TextView>(R.id.num_tv)
        numTv.text = (position + 1).toString() + "/" + size
        //题目(题号)文案
        val title = view.findViewById<TextView>(R.id.title_tv)
        val view0 = view.findViewById<View>(R.id.view0)
        TypefaceManager.getInstance(instance).applyTypeface(title)
        if (StringUtils2.isEmpty(questionTitle)) {
            title.visibility = View.GONE
            view0.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            view0.visibility = View.VISIBLE
            title.text = questionTitle
        }
    }
}
