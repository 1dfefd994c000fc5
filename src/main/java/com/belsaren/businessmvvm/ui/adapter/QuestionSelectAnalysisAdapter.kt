/*
 * Shows the answer options of one single-choice question in an analysis view. Each option comes
 * from the base adapter's dataList, and questionSelectBean.type chooses one of three layouts:
 * audio, text or image. Each bind maps the row to a letter and turns the first entries of
 * rightAnswer and myAnswer into 1-based option numbers. Only the row the user picked gets a right
 * or wrong icon; the other rows get the unchosen icon. Audio rows size their bar by clip length
 * and play through the shared AudioPlayer singleton, while image rows load with Glide and open a
 * Diooto preview on tap.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.commonlib.base.BaseRecyclerAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean.DataBean.QuestionListBean.QuestionSelectBean.OptionsBean
import com.belsaren.businessmvvm.databinding.QuestionSelectItemNewBinding
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * rightAnswer and myAnswer hold option letters, and only their first element is read;
 * questionSelectBean is used only for its type.
 */
class QuestionSelectAnalysisAdapter(context: Context?, private var questionSelectBean: QuestionSelectBean, private var rightAnswer: List<String>, private var myAnswer: List<String>) : com.garvafen.commonlib.base.BaseRecyclerAdapter<QuestionSelectItemNewBinding, OptionsBean>(context, R.layout.question_select_item_new) {

    /**
     * Edits the existing RelativeLayout params in place. The first row gets a 20 dp top margin,
     * later text and audio rows get 28 dp, and later image rows get 20 dp. Only the last row gets
     * a 20 dp bottom margin, and every other row is set back to 0 so a recycled view does not keep
     * it.
     */
    private fun setLayoutMargin(layout: RelativeLayout, index: Int, isImage: Boolean) {
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        if (index == 0) {
            params.topMargin = StringUtils2.dpToPx(context, 20f)
        } else {
            if (isImage) {
                params.topMargin = StringUtils2.dpToPx(context, 20f)
            } else {
                params.topMargin = StringUtils2.dpToPx(context, 28f)
            }
        }
        if (index >= dataList.size - 1) {
            params.bottomMargin = StringUtils2.dpToPx(context, 20f)
        } else {
            params.bottomMargin = 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseRecyclerAdapter<QuestionSelectItemNewBinding, OptionsBean>.BindingViewHolder?, realPosition: Int) {
        // The row number is 1-based. A seventh or later row (realPosition 6 gives 7) falls back to
        // "A".
        val optionName = when (realPosition + 1) {
            1 -> "A"
            2 -> "B"
            3 -> "C"
            4 -> "D"
            5 -> "E"
            6 -> "F"
            else -> "A"
        }
        var rightChoice = 0
        // An empty rightAnswer gives "", and "" or any letter outside A–F reaches the else branch
        // and throws, so every bind needs a valid first right answer.
        val rightPos = if (rightAnswer.size > 0) rightAnswer[0] else ""
        when (rightPos) {
            "A" -> rightChoice = 1
            "B" -> rightChoice = 2
            "C" -> rightChoice = 3
            "D" -> rightChoice = 4
            "E" -> rightChoice = 5
            "F" -> rightChoice = 6
            else -> throw IllegalStateException("Unexpected value: $rightPos")
        }

        // An empty myAnswer or an unknown letter leaves myChoice at 0, which matches no row
        // because row numbers start at 1, so no row shows right or wrong.
        val myPos = if (myAnswer.size > 0) myAnswer[0] else ""
        var myChoice = 0
        if (!StringUtils2.isEmptyString(myPos)) {
            when (myPos) {
                "A" -> myChoice = 1
                "B" -> myChoice = 2
                "C" -> myChoice = 3
                "D" -> myChoice = 4
                "E" -> myChoice = 5
                "F" -> myChoice = 6
            }
        }

        when (questionSelectBean.type) {
            "audio" -> {
                setLayoutMargin(viewHolder?.binding?.audioLayout!!, realPosition, false)
                // Example: with myAnswer ["B"] and rightAnswer ["C"], row 1 has myChoice 2 equal
                // to 1 + 1 and 2 is not 3, so it shows choice_error; every other row shows
                // nochoose_icon.
                if (myChoice == realPosition + 1) {
                    //答案正确
                    if (myChoice == rightChoice) {
                        viewHolder?.binding?.choiceAudioImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_right))
                    } else {
                        viewHolder?.binding?.choiceAudioImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_error))
                    }
                } else {
                    viewHolder?.binding?.choiceAudioImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }
                viewHolder?.binding?.audioLayout?.visibility = View.VISIBLE
                viewHolder?.binding?.choiceAudioTv?.text = (optionName + ".")
                // The clip length from extra.time is shown with a trailing double-quote mark.
                viewHolder?.binding?.audioDurationTv?.text = (dataList[realPosition].extra.time + "\"")
                // time must parse as an integer, or toInt throws. The bar grows by a third of a dp
                // per unit using integer division: time "45" gives 45*100/300 = 15, so the bar is
                // 70 + 15 = 85 dp wide.
                val duration = dataList[realPosition].extra.time.toInt()
                val addSize = duration * 100 / 300
                val widthsum = 70 + addSize
                val width = StringUtils2.dpToPx(context, widthsum.toFloat())
                val height = StringUtils2.dpToPx(context, 38f)
                val screenWidth = context.resources.displayMetrics.widthPixels
                val audioImv = viewHolder?.binding?.audioImv!!
                var params = audioImv.layoutParams as RelativeLayout.LayoutParams
                params.height = height
                // If the bar would be wider than the screen less 40 dp, it is clamped to the
                // screen less 50 dp.
                params.width = if (width > screenWidth - StringUtils2.dpToPx(context, 40f)) {
                    screenWidth - StringUtils2.dpToPx(context, 50f)
                } else {
                    width
                }
                audioImv.layoutParams = params
                viewHolder?.binding?.audioImv!!.setOnClickListener {
                    if (dataList[realPosition] != null) {
                        // 停止之前可能播放的声音
                        val isPlaying = AudioPlayer.getInstance().playing
                        val playingId = AudioPlayer.getInstance().playingId
                        AudioPlayer.getInstance().stop()
                        AudioPlayer.getInstance().release()
                        val stringKey = dataList[realPosition]
                        // Playback is stopped even when the option has no audio content; the
                        // handler only skips starting a new clip.
                        if (StringUtils2.isEmptyString(stringKey.content))
                            return@setOnClickListener

                        // tapping the option that is already playing only stops it
                        if (isPlaying && playingId == realPosition) {
                            return@setOnClickListener
                        }

                        // The row index is passed as the playing id, which lets the next tap on
                        // the same row be recognised as a stop request.
                        AudioPlayer.getInstance().playUrlWithIconAndId(dataList[realPosition].content, viewHolder?.binding?.audioAnimImv!!, 0, realPosition)
                    }
                }
            }
            "text" -> {
                setLayoutMargin(viewHolder?.binding?.textLayout!!, realPosition, false)
                if (myChoice == realPosition + 1) {
                    //答案正确
                    if (myChoice == rightChoice) {
                        viewHolder?.binding?.choiceTextImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_right))
                    } else {
                        viewHolder?.binding?.choiceTextImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_error))
                    }
                } else {
                    viewHolder?.binding?.choiceTextImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }
                // Line breaks are removed so the letter prefix and the text read as one line.
                var textStr = dataList[realPosition].content
                if (textStr.contains("\n")) {
                    textStr = textStr.replace("\n", "")
                }
                viewHolder?.binding?.textLayout?.visibility = View.VISIBLE
                viewHolder?.binding?.contentTv?.text = (optionName + ". " + textStr)
            }
            "img" -> {
                setLayoutMargin(viewHolder?.binding?.imgLayout!!, realPosition, true)
                if (myChoice == realPosition + 1) {
                    //答案正确
                    if (myChoice == rightChoice) {
                        viewHolder?.binding?.choiceImgImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_right))
                    } else {
                        viewHolder?.binding?.choiceImgImv?.setImageDrawable(context.resources.getDrawable(R.drawable.choice_error))
                    }
                } else {
                    viewHolder?.binding?.choiceImgImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }

                viewHolder?.binding?.imgLayout!!.visibility = View.VISIBLE
                val imgImv = viewHolder?.binding?.imgImv!!
                val params = imgImv.layoutParams as RelativeLayout.LayoutParams
                // Image options are laid out two per row. Each width is half of
                // CommonBaseApplication.realScreenWidth less 20 dp on each outer edge, then less 10
                // dp. The height is set equal so the tile is square.
                params.width = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(context, 20f) * 2) / 2 - StringUtils2.dpToPx(context, 10f)
                // Even positions form the left column, with 20 dp on the outer left and 10 dp
                // toward the middle; odd positions mirror this.
                if (realPosition % 2 == 0) {
                    params.leftMargin = StringUtils2.dpToPx(context, 20f)
                    params.rightMargin = StringUtils2.dpToPx(context, 10f)
                } else {
                    params.leftMargin = StringUtils2.dpToPx(context, 10f)
                    params.rightMargin = StringUtils2.dpToPx(context, 20f)
                }
                params.height = params.width

                // Int.MIN_VALUE for both sizes is Glide's original-size request. The placeholder
                // and error image are the same drawable, and the bitmap is set by hand in
                // onResourceReady.
                Glide.with(context).load(dataList[realPosition].content).asBitmap().placeholder(R.drawable.action_bg_icon).error(R.drawable.action_bg_icon).into(object : SimpleTarget<Bitmap?>(Int.MIN_VALUE, Int.MIN_VALUE) {
                    override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap?>?) {
                        imgImv.setImageBitmap(bitmap)
                    }
                })

                viewHolder?.binding?.imgImv!!.setOnClickListener{

                    // Opening the preview stops any playing clip, but unlike the audio handler it
                    // does not call release().
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                    }

                    // The list holds only this option's image, so the index is always 0, which is
                    // why position(0, 0) is passed below.
                    val mUrls = ArrayList<String>()
                    mUrls.add(dataList[realPosition].content)
                    val imageMessageList: ArrayList<ImageMessageModel> = ArrayList<ImageMessageModel>()
                    for (count in mUrls.indices) {
                        val imageMessageModel = ImageMessageModel()
                        imageMessageModel.setUrl(mUrls[count])
                        imageMessageModel.setIndex(count)
                        imageMessageList.add(imageMessageModel)
                    }
                    val clickedImv = viewHolder?.binding?.imgImv!!
                    println("position ------------------- $realPosition")
                    // context is cast to Activity, so it must be one when this adapter shows image
                    // options. clickedImv is handed to the preview as its source view.
                    Diooto(context as Activity?).indicatorVisibility(View.VISIBLE).images(imageMessageList).type(DiootoConfig.BIG_IMAGE).previewMode(true).position(0, 0).views(clickedImv).loadPhotoBeforeShowBigImage(Diooto.OnLoadPhotoListener { imgView, position, imageUrl ->
                        println("loadView position 00 ------------------- $position")
                        imgView.displayImage(imageUrl)
                        // Returning false leaves long presses on the preview unconsumed.
                        imgView.setOnLongClickListener(View.OnLongClickListener { false })
                    }).start()
                }
                // Image rows show the bare letter with no trailing dot.
                viewHolder?.binding?.choiceImgTv!!.text = (optionName)
            }
        }
    }
}
