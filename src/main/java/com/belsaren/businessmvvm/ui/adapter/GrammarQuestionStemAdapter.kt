/*
 * Binds question-stem items into rows, where each row shows one of four layouts (image, text,
 * audio or video) chosen by the item's type string. bindView hides all four layouts, then shows
 * and sets up only the one whose type matches, as long as the content is not empty. Each shown
 * layout gets its margins from its position: a larger top margin for the first row, and a bottom
 * margin only when every later item is empty, which isUnEmptyLast checks. Image and video taps
 * open a preview or a routed player. Audio taps go through the shared AudioPlayer singleton, which
 * image and video taps also stop first.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionStemItemNewBinding
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * @desc 题干适配器
 */
class GrammarQuestionStemAdapter(context: Context?) :
    BaseBindingAdapter<QuestionStemItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionStemBean>(
        context,
        R.layout.question_stem_item_new
    ) {

    // 该位置之后的内容是否都为空
    private fun isUnEmptyLast(position: Int): Boolean {
        // Returns true when every item after position has empty content. For example, with four
        // items and position 1, if items 2 and 3 are empty the loop ends and the result is true;
        // if item 2 has content, it breaks and returns false.
        var isEmpty = true
        // When position is the last index or beyond, or the list is empty, the loop is skipped and
        // the result stays true, so the last row always gets the bottom margin.
        if (position < dataList.size - 1) {
            for (i in position + 1 until dataList.size) {
                if (!StringUtils2.isEmpty(dataList[i].content)) {
                    isEmpty = false
                    break
                } else if (i >= dataList.size - 1) {
                    // This branch is reached only when the content at i is empty, so it sets true
                    // again and leaves the result as it was.
                    isEmpty = StringUtils2.isEmpty(dataList[i].content)
                }
            }
        }
        return isEmpty
    }

    /**
     * Sets up one recycled row for dataList[position], and calls isUnEmptyLast to decide its
     * bottom margin.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(
        viewHolder: BaseBindingAdapter<QuestionStemItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionStemBean>.BindingViewHolder?,
        position: Int
    ) {
        // Rows are recycled, so all four layouts are hidden first. Without this, a layout shown
        // for an earlier item of another type would still be visible. A type other than the four
        // handled strings leaves the row with nothing shown.
        viewHolder?.bindView?.imgLayout?.visibility = View.GONE
        viewHolder?.bindView?.textLayout?.visibility = View.GONE
        viewHolder?.bindView?.audioLayout?.visibility = View.GONE
        viewHolder?.bindView?.videoLayout?.visibility = View.GONE
        when (dataList[position].type) {
            "img" -> {
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.imgLayout!!.visibility = View.GONE
                } else {
                    // The margin rule, repeated in every branch, is a 20dp top margin at position
                    // 0 and 17dp elsewhere, plus a 20dp bottom margin only when no later item has
                    // content, and 0 otherwise.
                    var imgLayoutParams =
                        viewHolder?.bindView?.imgLayout!!.layoutParams as RelativeLayout.LayoutParams
                    if (position == 0) {
                        imgLayoutParams.topMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        imgLayoutParams.topMargin = StringUtils2.dip2px(context, 17f)
                    }
                    if (isUnEmptyLast(position)) {
                        imgLayoutParams.bottomMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        imgLayoutParams.bottomMargin = 0
                    }

                    viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE
                    val question_imv = viewHolder?.bindView?.imgImv!!
                    // Int.MIN_VALUE for both sizes asks Glide to deliver the bitmap at its
                    // original size, and the target then puts it into the captured image view.
                    Glide.with(context).load(dataList[position].content).asBitmap()
                        .placeholder(R.drawable.action_bg_icon)
                        .error(R.drawable.action_bg_icon)
                        .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                glideAnimation: GlideAnimation<in Bitmap>?
                            ) {
                                question_imv.setImageBitmap(resource)
                            }
                        })
                    // Each tap reads dataList[position] using the position captured when the row
                    // was bound, and stops any playing audio before the preview opens.
                    question_imv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop()
                            }
                            // The list holds just this item's URL, so the loop builds exactly one
                            // ImageMessageModel, with index 0.
                            val list: MutableList<String> = ArrayList()
                            var imgStr = dataList[position].content
                            list.add(imgStr!!)
                            val imageMessageModels =
                                ArrayList<ImageMessageModel>()
                            for (i in list.indices) {
                                val imageModel = ImageMessageModel()
                                imageModel.setUrl(list[i])
                                imageModel.setIndex(i)
                                imageMessageModels.add(imageModel)
                            }


                            // A single source view is given, which matches the single image and
                            // the position(0, 0) passed to the viewer.
                            val arr: Array<View?> = arrayOfNulls<View>(1)
                            arr[0] =
                                viewHolder?.bindView?.imgImv!!

                            println("position ------------------- ${position}")
                            // The context is cast to Activity when the tap happens, so an adapter
                            // built with any other Context throws ClassCastException here.
                            Diooto(
                                context as Activity
                            )
                                .indicatorVisibility(View.VISIBLE)
                                .images(imageMessageModels)
                                .type(
                                    DiootoConfig.BIG_IMAGE
                                )
                                .previewMode(true)
                                .position(0, 0)
                                .views(arr)
                                .loadPhotoBeforeShowBigImage{ _, _, _ -> }
                                .start()
                        }
                    })
                }
            }
            "text" -> {
                //内容只含空格时按空内容处理
                if (!StringUtils2.isEmpty(dataList[position].content.trim())
                ) {
                    // Content that trims to something non-empty, but becomes empty once
                    // non-breaking and ordinary spaces are removed, is cleared in the data list
                    // itself. Any later bind or isUnEmptyLast check then treats it as empty.
                    if (StringUtils2.isEmpty(
                            dataList[position].content
                                .replace("\u00a0", "")
                                .replace(" ", "")
                        )
                    ) {
                        dataList[position].content = ""
                    }
                }
                if (StringUtils2.isEmpty(dataList[position].content.trim())) {
                    viewHolder?.bindView?.textLayout!!.visibility = View.GONE
                } else {
                    var textLayoutParams =
                        viewHolder?.bindView?.textLayout!!.layoutParams as RelativeLayout.LayoutParams
                    if (position == 0) {
                        textLayoutParams.topMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        textLayoutParams.topMargin = StringUtils2.dip2px(context, 17f)
                    }
                    if (isUnEmptyLast(position)) {
                        textLayoutParams.bottomMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        textLayoutParams.bottomMargin = 0
                    }
                    viewHolder?.bindView?.textLayout!!.visibility = View.VISIBLE
                    var tv = dataList[position].content
                    // Newline characters are removed, not replaced, so the lines are joined
                    // directly with no space between them.
                    if (tv!!.contains("\n")) {
                        tv = tv.replace("\n", "")
                    }
                    viewHolder?.bindView?.contentTv!!.text = tv
                    // The shared typeface manager styles the text view on every bind, because a
                    // recycled view may have been styled for another row.
                    val typefaceManager = TypefaceManager.getInstance(context)
                    typefaceManager.applyTypeface(viewHolder?.bindView?.contentTv)
                }
            }
            "audio" -> {
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.audioLayout!!.visibility = View.GONE
                } else {
                    var audioLayoutParams =
                        viewHolder?.bindView?.audioLayout!!.layoutParams as RelativeLayout.LayoutParams
                    if (position == 0) {
                        audioLayoutParams.topMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        audioLayoutParams.topMargin = StringUtils2.dip2px(context, 17f)
                    }
                    if (isUnEmptyLast(position)) {
                        audioLayoutParams.bottomMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        audioLayoutParams.bottomMargin = 0
                    }
                    viewHolder?.bindView?.audioLayout!!.visibility = View.VISIBLE
                    // The duration label is the raw time followed by a double quote, so a time of
                    // 12 shows as 12".
                    viewHolder?.bindView?.audioDurationTv!!.text =
                        dataList[position].extra!!.time.toString() + "\""
                    // 动态设置宽度
                    val minWidth = 70
                    val maxWidth = 300
                    val audioImv: ImageView? = viewHolder?.bindView?.audioImv
                    val countInTime = dataList[position].extra!!.time!!
                    // Width in dp is 70 + time*100/300, using integer division after the multiply.
                    // For example, time 30 gives 70 + 3000/300 = 80dp, and time 5 gives 70 +
                    // 500/300 = 71dp.
                    val widthDp =
                        minWidth + countInTime.toInt() * 100 / maxWidth
                    val heightDp = 38
                    val width = StringUtils2.dip2px(context, widthDp.toFloat())
                    val height = StringUtils2.dip2px(context, heightDp.toFloat())
                    val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
                    val screenWidth = dm.widthPixels
                    val layoutParams =
                        audioImv!!.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.height = height
                    // If the computed width exceeds the screen width minus 40dp, it is clamped to
                    // the screen width minus 50dp. For example, on a 1080px screen at density 3,
                    // the limit is 960px and the clamped width is 930px.
                    if (width > (screenWidth - StringUtils2.dip2px(
                            context,
                            40f
                        ))
                    ) {
                        layoutParams.width =
                            screenWidth - StringUtils2.dip2px(context, 50f)
                    } else {
                        layoutParams.width = width
                    }
                    audioImv.layoutParams = layoutParams
                    // Works as a toggle. The playing state and id are read before stop and release
                    // reset the player. A tap on the row that is already playing leaves playback
                    // stopped, while any other tap starts this row's URL, with its animation on
                    // audioAnimImv and with position as the id.
                    audioImv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {

                            val content: String
                            if (null == dataList[position]) {
                                return
                            }
                            val isPlaying: Boolean =
                                AudioPlayer.getInstance()
                                    .playing
                            val playingId: Int =
                                AudioPlayer.getInstance()
                                    .playingId
                            // The player is stopped and released before the empty-content check,
                            // so a tap halts the current playback even when nothing new will
                            // start.
                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance()
                                .release()
                            if (StringUtils2.isEmpty(dataList[position].content)) {
                                return
                            }
                            content = (dataList[position].content)!!
                            // The ids compared are positions captured at bind time, so the toggle
                            // relies on playingId being the position passed in the last
                            // playUrlWithIconAndId call.
                            if (isPlaying) {
                                // 点击的是其他位置，开始播放新的音频
                                if (playingId != position) {
                                    AudioPlayer.getInstance()
                                        .playUrlWithIconAndId(
                                            content,
                                            viewHolder?.bindView?.audioAnimImv,
                                            R.anim.homework_voice_anim_icon,
                                            position
                                        )
                                }
                            } else {
                                // 开始播放音频并显示动画
                                AudioPlayer.getInstance()
                                    .playUrlWithIconAndId(
                                        content,
                                        viewHolder?.bindView?.audioAnimImv,
                                        R.anim.homework_voice_anim_icon,
                                        position
                                    )
                            }
                        }
                    })

                }
            }
            "video" -> {
                // Video rows use the same hide-if-empty and margin rules as the other types.
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.videoLayout!!.visibility = View.GONE
                } else {
                    var videoLayoutParams =
                        viewHolder?.bindView?.videoLayout!!.layoutParams as RelativeLayout.LayoutParams
                    if (position == 0) {
                        videoLayoutParams.topMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        videoLayoutParams.topMargin = StringUtils2.dip2px(context, 17f)
                    }
                    if (isUnEmptyLast(position)) {
                        videoLayoutParams.bottomMargin = StringUtils2.dip2px(context, 20f)
                    } else {
                        videoLayoutParams.bottomMargin = 0
                    }
                    viewHolder?.bindView?.videoLayout!!.visibility = View.VISIBLE
                    val video_imv = viewHolder?.bindView?.videoImv!!
                    // Without a network connection the tap does nothing. Otherwise audio is
                    // stopped and released, and the content URL is passed to the routed player as
                    // localpath, along with playMode 3 and the title and flag extras.
                    video_imv.setOnClickListener {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            return@setOnClickListener
                        }
                        if (AudioPlayer.getInstance().playing) {
                            AudioPlayer.getInstance().stop()
                        }
                        AudioPlayer.getInstance().release()
                        val videoPath = dataList[position].content

                        ARouter.getInstance()
                            .build("/ease/easeUIVideoPlayerActivity")
                            .withString("localpath", videoPath)
                            .withInt("playMode", 3)
                            .withString("title", "视频")
                            .withBoolean("iswebclass", false)
                            .withBoolean("issave", true)
                            .navigation(context)
                    }


                    // The still image is loaded from the content URL with the query suffix
                    // appended, at original size, and the bitmap is set on the same view that
                    // starts playback.
                    Glide.with(context).load(dataList[position].content.toString()+"?vframe/png/offset/0"  ).asBitmap().placeholder(R.drawable.action_bg_icon)
                        .error(R.drawable.action_bg_icon)
                        .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                            override fun onResourceReady(
                                resource: Bitmap?,
                                glideAnimation: GlideAnimation<in Bitmap>?
                            ) {
                                video_imv.setImageBitmap(resource)
                            }
                        })
                }
            }
        }
    }

}
