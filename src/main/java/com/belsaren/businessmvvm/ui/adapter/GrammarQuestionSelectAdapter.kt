/*
 * Binds one answer option of a multiple-choice question into a list row. The row is an image tile,
 * a text line or an audio bar, chosen by the question's type. The shared dataBean holds the
 * question's 1-based choice and its isOnClick flag. Clicking an unselected option writes the new
 * choice into dataBean, reports it through the callback and calls notifyDataSetChanged, so every
 * row redraws its icon from that state. When categroy is 3, the icons compare the chosen letter
 * with the first right answer, the choice is reported a second time and all further clicks are
 * blocked.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import app.tracking.BuryingPointManager
import com.garvafen.basemoudle.interfacer.ICallbackResult
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionSelectItemNewBinding
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

class GrammarQuestionSelectAdapter(context: Context?,
                                   private var dataBean: GrammerChivoxBean.DataBean.ListBean?,
                                   private  var categroy: Int ) :
    BaseBindingAdapter<QuestionSelectItemNewBinding,GrammerChivoxBean.DataBean.ListBean.QuestionSelectBean.OptionsBean>(context, R.layout.question_select_item_new) {
    /**
     * Stays null until addPlayCallbackInterface is called; every report checks it first, so
     * without a callback a choice is still stored and redrawn but not reported.
     */
    private var callbackResult: ICallbackResult? = null
    /**
     * Used for drawables and display metrics through !!, so the adapter must be built with a
     * non-null Activity.
     */
    private var mContext: Activity? = null

    init {
        // A non-null context that is not an Activity makes this cast throw ClassCastException at
        // construction.
        mContext = context as Activity?
    }

    /**
     * 调整layout边距
     *
     * @param layout
     * @param position
     * @param isImage
     */
    private fun setLayoutMargin(layout: RelativeLayout, position: Int, isImage: Boolean) {
        // Requires the row layout to sit in a RelativeLayout; other parent params would make this
        // cast throw.
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        // The first row always gets 20dp on top; later rows get 20dp for image tiles and 28dp for
        // text or audio bars.
        if (position == 0) {
            params.topMargin = StringUtils2.dp2px(context, 20f)
        } else {
            if (isImage) {
                params.topMargin = StringUtils2.dp2px(context, 20f)
            } else {
                params.topMargin = StringUtils2.dp2px(context, 28f)
            }
        }

        // The last row (for example position 3 of 4 options) closes the list with a 23dp bottom
        // margin.
        if (position >= (dataList.size -1)) {
            params.bottomMargin = StringUtils2.dp2px(context, 23f)
        } else {//下一个是不是最后一个为text文本框

            // Looks ahead: if the next row is the last one and its content is empty, that row will
            // be hidden, so this row takes a 21dp bottom margin instead. With 4 options where
            // option 4 is empty, position 2 gets 21dp. The return skips the zero reset below.
            if ((position + 1) == (dataList.size -1)) {
                if (StringUtils2.isEmptyText(dataList.get(position + 1).content)) {
                    params.bottomMargin = StringUtils2.dp2px(context, 21f)
                    return
                }
            }
            // The params object is changed in place, so without this reset a bottom margin set by
            // an earlier bind would stay on the view.
            params.bottomMargin = 0
        }
    }

    /**
     * Must be called before the user picks an option for the choice to reach the caller.
     */
    fun addPlayCallbackInterface(callbackResult: ICallbackResult?) {
        this.callbackResult = callbackResult
    }
    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseBindingAdapter<QuestionSelectItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSelectBean.OptionsBean>.BindingViewHolder?, position: Int){
        // Maps the 0-based position to a letter, for example position 2 gives "C". Positions from
        // 6 onward match no branch and keep "A".
        var choiceStr = "A"
        when (position + 1) {

            1 -> choiceStr = "A"

            2 -> choiceStr = "B"

            3 -> choiceStr = "C"

            4 -> choiceStr = "D"

            5 -> choiceStr = "E"

            6 -> choiceStr = "F"
            else -> {}
        }
        // A snapshot taken at bind time: the click listeners compare against this value, not the
        // live one. This holds because each accepted click calls notifyDataSetChanged, which
        // rebinds and refreshes the snapshot.
        val choice = dataBean!!.question_select.choice
        // Used only in the tracking label of option clicks.
        val integer: Int? = dataBean?.id
        // Any type other than the three handled here leaves the row's views as they were.
        when (dataBean!!.question_select.type) {
            "img" -> {
                // An option with no content hides the whole image layout and sets no listeners.
                if (StringUtils2.isEmptyText(dataList.get(position).content)) {
                    viewHolder?.bindView?.imgLayout!!.visibility = View.GONE
                } else {
                    setLayoutMargin(viewHolder?.bindView?.imgLayout!!, position, true)
                    // choice is 1-based, so position 0 is selected when choice is 1.
                    if (choice == (position + 1)) {
                        // In categroy 3 the selected option shows a right or wrong icon by
                        // comparing its letter with right_answer[0]. In other categories it shows
                        // only a neutral selected icon.
                        if (this.categroy == 3) {
                            //根据正确答案切换选择图标状态
                            if (choiceStr == dataBean!!.right_answer[0]) {
                                viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.choice_right))
                            } else {
                                viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.choice_error))
                            }
                        } else {
                            viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    } else {
                        viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.nochoose_icon))
                    }

                    // A tap on the option that is already selected, or any tap once isOnClick is
                    // false, does nothing.
                    viewHolder?.bindView?.choiceImgImv!!.setOnClickListener {
                        //选项点击事件
                        if (dataBean?.question_select!!.isOnClick) {
                            // 当前选择的跟点击的不是同一个item
                            if (choice != (position + 1)) {

                                BuryingPointManager.getInstance().recordButtonClick("0", "0", "选择选项(id== " + integer + "+答案选择" + choiceStr + ")")
                                // Writes the choice into the shared question bean, which the next
                                // rebind reads.
                                dataBean!!.question_select.choice = position + 1

                                if (callbackResult != null) {
                                    // Reports both the question id and the new 1-based choice.
                                    callbackResult?.OnBackResult(dataBean?.question_id, dataBean?.question_select?.choice)
                                }

                                if (this.categroy == 3) {
                                    if (callbackResult != null) {
                                        // Categroy 3 also reports the choice alone through a
                                        // second callback overload. Clearing isOnClick then blocks
                                        // every option, since each listener checks it first.
                                        callbackResult?.OnBackResult(dataBean?.question_select?.choice)
                                    }
                                    dataBean!!.question_select.isOnClick = false //所有选项不可选
                                }

                                // Rebinds all rows so the old selection loses its icon and the new
                                // one gains it.
                                notifyDataSetChanged()
                            }
                        }
                    }

                    viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE

                    // Tapping the picture stops any playing option audio, then opens a full-screen
                    // preview of just this one image.
                    viewHolder?.bindView?.imgImv!!.setOnClickListener {
                        if (AudioPlayer.getInstance().playing){
                            AudioPlayer.getInstance().stop()
                        }
                        val url: String = dataList.get(position).content
                        // The list holds a single URL, so the loop builds one model with index 0,
                        // which matches position(0, 0) below.
                        val discussUrlLists: MutableList<String> = ArrayList<String>()
                        discussUrlLists.add(url)
                        val models = java.util.ArrayList<ImageMessageModel>()
                        for (i in discussUrlLists.indices) {
                            val item = ImageMessageModel()
                            item.setUrl(discussUrlLists[i])
                            item.setIndex(i)
                            models.add(item)
                        }
                        val view = viewHolder?.bindView?.imgImv!!
                        println("position ------------------- $position")
                        Diooto(mContext)
                            .indicatorVisibility(View.VISIBLE)
                            .images(models)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0)
                            .views(view)
                            .loadPhotoBeforeShowBigImage{ _, _, _ -> }
                            .start()
                    }
                    viewHolder?.bindView?.choiceImgTv!!.setText(choiceStr)

                    //加载图片
                    val imgImv = viewHolder?.bindView?.imgImv!!
                    val mParams = imgImv.layoutParams as RelativeLayout.LayoutParams
                    // Fits two tiles per row: the screen width minus 20dp on each side, halved,
                    // minus 10dp. For example, on a 1080px screen at density 3 this gives (1080 -
                    // 120) / 2 - 30 = 450px.
                    val imgWidht = (CommonBaseApplication.screenWidth - StringUtils2.dp2px(context, 20f) * 2) / 2 - StringUtils2.dp2px(context, 10f)
                    mParams.width=imgWidht
                    // Even positions form the left column and get the wide outer margin on the
                    // left; odd positions mirror it on the right.
                    if (position % 2 == 0) {
                        mParams.leftMargin = StringUtils2.dp2px(context, 20f)
                        mParams.rightMargin = StringUtils2.dp2px(context, 10f)
                    } else {
                        mParams.leftMargin = StringUtils2.dp2px(context, 10f)
                        mParams.rightMargin = StringUtils2.dp2px(context, 20f)
                    }
                    // Height copies the width, so each tile is square.
                    mParams.height = mParams.width
                    // Loads the content URL with a fixed query suffix appended, showing the same
                    // drawable while loading and on error.
                    Glide.with(context)
                        .load(dataList.get(position).content.toString() + "?vframe/png/offset/0")
                        .asBitmap()
                        .placeholder(R.drawable.action_bg_icon)
                        .error(R.drawable.action_bg_icon)
                        .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                // The bitmap is set straight onto the view captured for this bind.
                                imgImv.setImageBitmap(resource)
                            }
                        })
                }
            }
            "text" -> {
                LogUtils.printLog("isOnClick", "===" + dataBean!!.question_select.isOnClick)
                // When the trimmed content is non-empty but removing non-breaking and ordinary
                // spaces leaves nothing, the option's content is overwritten with an empty string
                // in the list itself.
                if (!StringUtils2.isEmptyText(dataList.get(position).content.trim())) {
                    if (StringUtils2.isEmptyText(
                            dataList.get(position).content.replace("\u00a0", "").replace(" ", "")
                        )
                    ) {
                        (dataList.get(position) as GrammerChivoxBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content =
                            ""
                    }
                }

                LogUtils.printLog("item.getContent()", " ---------------------- " + (dataList.get(position) as GrammerChivoxBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content)
                // An empty text option hides its layout and gets no click listener.
                if (StringUtils2.isEmptyText((dataList.get(position) as GrammerChivoxBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content)) {
                    viewHolder?.bindView?.textLayout!!.visibility = View.GONE
                } else {

                    setLayoutMargin(viewHolder?.bindView?.textLayout!!, position, false)

                    // Same icon rules as the image branch, applied to the text row's choice icon.
                    if (choice == (position + 1)) {
                        if (this.categroy == 3) {
                            //根据正确答案切换选择图标状态
                            if (choiceStr == dataBean!!.right_answer[0]) {
                                viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.choice_right))
                            } else {
                                viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.choice_error))
                            }
                        } else {
                            viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    } else {
                        viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.nochoose_icon))
                    }

                    viewHolder?.bindView?.textLayout!!.visibility = View.VISIBLE


                    // Line breaks are removed so the letter and the text form one string, for
                    // example "B. apple".
                    var content = dataList.get(position).content
                    if (content.contains("\n")) {
                        content = content.replace("\n", "")
                    }
                    viewHolder?.bindView?.contentTv!!.text=choiceStr+ ". " + content

                    // Same selection logic as the image branch: it is ignored when already
                    // selected or locked, and otherwise it stores, reports and rebinds.
                    viewHolder?.bindView?.choiceTextImv!!.setOnClickListener(View.OnClickListener {
                        //选项点击事件
                        if (dataBean?.question_select!!.isOnClick) {

                            if (choice != (position + 1)) {// 当前选择的跟点击的不是同一个item

                                BuryingPointManager.getInstance().recordButtonClick("0", "0", "选择选项(id== " + integer + "+答案选择" + choiceStr + ")")
                                dataBean!!.question_select.choice = position + 1

                                if (callbackResult != null) {
                                    callbackResult!!.OnBackResult(dataBean?.question_id, dataBean?.question_select?.choice)
                                }

                                if (this.categroy == 3) {// 选择后的动作
                                    if (callbackResult != null) {
                                        callbackResult!!.OnBackResult(dataBean?.question_select?.choice)
                                    }
                                    dataBean!!.question_select.isOnClick = false //所有选项不可选
                                }
                                notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
            "audio" -> {
                if (StringUtils2.isEmptyText(dataList.get(position).content)) {
                    viewHolder?.bindView?.audioLayout!!.visibility = View.GONE
                } else {
                    setLayoutMargin(viewHolder?.bindView?.audioLayout!!, position, false)

                    // Same icon rules as the image branch, applied to the audio row's choice icon.
                    if (choice == (position + 1)) {
                        if (this.categroy == 3) {
                            //根据正确答案切换选择图标状态
                            if (choiceStr == dataBean!!.right_answer[0]) {
                                viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(
                                    mContext!!.getResources()
                                        .getDrawable(R.drawable.choice_right)
                                )
                            } else {
                                viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(
                                    mContext!!.getResources()
                                        .getDrawable(R.drawable.choice_error)
                                )
                            }
                        } else {
                            viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    } else {
                        viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.getResources().getDrawable(R.drawable.nochoose_icon))
                    }



                    // Same selection logic as the other branches; in categroy 3 the first accepted
                    // tap also locks all options.
                    viewHolder?.bindView?.choiceAudioImv!!.setOnClickListener{
                        //选项点击事件
                        if (dataBean?.question_select!!.isOnClick) {
                            if (choice != (position + 1)) {
                                BuryingPointManager.getInstance().recordButtonClick("0", "0", "选择选项(id== " + integer + "+答案选择" + choiceStr + ")")
                                dataBean!!.question_select.choice = (position + 1)
                                if (callbackResult != null) {
                                    callbackResult!!.OnBackResult(dataBean?.question_id, dataBean?.question_select?.choice)
                                }

                                if (this.categroy == 3) {
                                    if (callbackResult != null) {
                                        callbackResult!!.OnBackResult(dataBean?.question_select?.choice)
                                    }
                                    dataBean!!.question_select.isOnClick = false //所有选项不可选
                                }
                                notifyDataSetChanged()
                            }
                        }
                    }


                    viewHolder?.bindView?.audioLayout!!.visibility = View.VISIBLE


                    viewHolder?.bindView?.choiceAudioTv!!.setText(choiceStr + ".")

                    // Shows the duration from extra.time followed by a double quote mark.
                    viewHolder?.bindView?.audioDurationTv!!.setText(dataList[position].extra.time + "\"")

                    //按音频时长调整宽度
                    val extra = dataList[position].extra

                    // The bar grows with the duration: 70dp plus time * 100 / 300 dp, using
                    // integer division. A time of 60 gives 70 + 20 = 90dp.
                    val audioWidth = StringUtils2.dp2px(mContext, (70 + extra.time.toInt() * 100 / 300).toFloat())
                    val audioHeight = StringUtils2.dp2px(mContext, 38f)

                    val resources = mContext!!.getResources()
                    val displayMetrics = resources.getDisplayMetrics()
                    val screenWidth = displayMetrics.widthPixels //获取屏幕的宽度
                    val mParams = viewHolder?.bindView?.audioImv!!.getLayoutParams() as RelativeLayout.LayoutParams

                    mParams.height = audioHeight
                    // A bar wider than the screen minus 40dp is cut to the screen minus 50dp. On a
                    // 1080px screen at density 3 the threshold is 960px and the clamped width is
                    // 930px.
                    if (audioWidth > (screenWidth - StringUtils2.dp2px(mContext, 40f))) {
                        mParams.width = screenWidth - StringUtils2.dp2px(mContext, 50f)
                    } else {
                        mParams.width = audioWidth
                    }
                    viewHolder?.bindView?.audioImv!!.layoutParams = mParams

                    //音频播放
                    viewHolder?.bindView?.audioImv!!.setOnClickListener(View.OnClickListener {

                        // The player state is read before the unconditional stop and release,
                        // because both calls reset it.
                        if (dataList.get(position) != null) {
                            val wasPlaying = AudioPlayer.getInstance().playing
                            val playingId = AudioPlayer.getInstance().playingId
                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()
                            // An empty URL ends the tap after the stop, so any playing audio is
                            // simply silenced.
                            if (StringUtils2.isEmptyText(dataList.get(position).content)) {
                                return@OnClickListener
                            }

                            // If nothing was playing, or another option's audio was playing, this
                            // option starts. A tap on the option that is already playing leaves it
                            // stopped, so the bar acts as a toggle.
                            if (!wasPlaying) {// 没有播放音频
                                // The row position is passed as the play id, which is what the
                                // playingId check compares against on the next tap.
                                AudioPlayer.getInstance().playUrlWithIconAndId(dataList.get(position).content, viewHolder?.bindView?.audioAnimImv, 0, position)
                            } else {// 正在播放音频
                                if (playingId != position) {
                                    AudioPlayer.getInstance().playUrlWithIconAndId(dataList.get(position).content, viewHolder?.bindView?.audioAnimImv, 0, position)
                                }
                            }
                        }
                    })
                }

            }
            else ->{}
        }
    }
}
