/*
 * Binds each question-stem element into one shared item layout, choosing the visible block by the
 * element's type: text, inputFill, input, video, audio or img. Each bind first hides every block,
 * then shows and fills only the one the type selects, so a recycled holder never keeps a block
 * from an earlier item. Answers typed into input rows, and the fill-in rows' nested adapter, go
 * into inputAnswerList, which the caller passes in and so can read back. The alignType value picks
 * the horizontal placement (1 left, 3 right, anything else centred) for text and fill-in rows. The
 * audio, video and image blocks share the AudioPlayer singleton, so starting one stops what is
 * playing.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.BLInputAnswerNewBean
import com.belsaren.businessmvvm.data.bean.PracticeContentBean
import com.belsaren.businessmvvm.databinding.QuestionStemItemNewBinding
import net.moyokoo.diooto.DiootoBuilder
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel
import java.util.ArrayList

/**
 * 题干适配器
 */
class QuestionStemAdapter(
        context: Context?,
        private var inputAnswerList: MutableList<BLInputAnswerNewBean>,
        private var alignType: Int
) : BaseBindingAdapter<QuestionStemItemNewBinding, PracticeContentBean.DataBean.ListBean.QuestionStemBean>(
        context,
        R.layout.question_stem_item_new
) {
    /**
     * Shows the element at position in the holder. The holder's binding is null-checked in the
     * first step and then force-unwrapped in every branch, so a null binding only gets past the
     * hiding step when the type matches no branch.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(
            viewHolder: BaseBindingAdapter<QuestionStemItemNewBinding, PracticeContentBean.DataBean.ListBean.QuestionStemBean>.BindingViewHolder?,
            position: Int
    ) {
        // The element's type decides the branch below. Later steps read dataList[position] again
        // instead of this local, so any change they make to the element is seen by every step
        // after it.
        val listBean = dataList[position]
        // Every block is hidden before the branch runs, because recycled holders keep the
        // visibility from their last bind. An element whose type matches no branch ends up with
        // all blocks hidden.
        viewHolder?.bindView?.let { b ->
            b.textLayout.visibility = View.GONE
            b.inputFillLayout.visibility = View.GONE
            b.inputMultilineLayout.visibility = View.GONE
            b.videoLayout.visibility = View.GONE
            b.audioLayout.visibility = View.GONE
            b.imgLayout.visibility = View.GONE
        }
        when (listBean.type) {
            "text" -> {
                // Content that holds only non-breaking spaces and plain spaces is cleared in the
                // data list itself. The empty check below then hides the row, and it stays cleared
                // for later binds.
                if (!StringUtils2.isEmpty(dataList[position].content.trim()
                                .toString())) {
                    if (StringUtils2.isEmpty(dataList[position].content.replace("\u00a0", "")
                                    .replace(" ", "")))
                        dataList[position].content = ""
                }
                when {
                    // Empty or cleared text content hides the whole text block.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.textLayout!!.visibility =
                            View.GONE
                    else -> {
                        val layoutParams =
                                viewHolder?.bindView?.textLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
                        // The first item gets a 20 dp top margin and every later item 17.5 dp. The
                        // same rule is used for the video, audio and image blocks.
                        if (position == 0) {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 20f)
                        } else {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 17.5f)
                        }
                        viewHolder?.bindView?.textLayout!!.visibility = View.VISIBLE
                        // Only the body text is shown here. The title view stays hidden even
                        // though it gets the typeface below.
                        viewHolder?.bindView?.contentTitleTv!!.visibility = View.GONE
                        var finalcontent = dataList[position].content
                        // Line breaks are removed, so multi-line content shows as one run that the
                        // view wraps by width alone. For example, "ab\ncd" shows as "abcd".
                        if (finalcontent.contains("\n")) {
                            finalcontent = finalcontent.replace("\n", "")
                        }
                        viewHolder?.bindView?.contentTv!!.text = finalcontent
                        TypefaceManager.getInstance(context)
                                .applyTypeface(viewHolder?.bindView?.contentTitleTv)
                        TypefaceManager.getInstance(context)
                                .applyTypeface(viewHolder?.bindView?.contentTv)
                        // The alignment rule is set on the text view's own layout params. The
                        // gravity set alongside it aligns the lines inside the view.
                        val lp =
                                viewHolder?.bindView?.contentTv!!.getLayoutParams() as RelativeLayout.LayoutParams
                        // alignType 1 sets left, 3 sets right, and any other value centres the
                        // text. The same mapping is used for the fill-in row.
                        when (alignType) {
                            1 -> {
                                viewHolder?.bindView?.contentTv?.gravity =
                                        Gravity.LEFT
                                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            }
                            3 -> {
                                viewHolder?.bindView?.contentTv?.gravity =
                                        Gravity.RIGHT
                                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            }
                            else -> {
                                viewHolder?.bindView?.contentTv?.gravity =
                                        Gravity.CENTER_HORIZONTAL
                                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                        }
                    }
                }
            }
            "inputFill" -> {
                when {
                    // A fill-in element with empty content hides its block and builds no nested
                    // list.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.inputFillLayout!!.visibility =
                            View.GONE
                    else -> {
                        viewHolder?.bindView?.inputFillLayout!!.visibility = View.VISIBLE
                        val layoutParams =
                                viewHolder?.bindView?.inputFillLayout!!.layoutParams as RelativeLayout.LayoutParams
                        // The margin depends on the next element, so it is set again on each bind
                        // and never left over from a recycled holder. The last element has no next
                        // element and always gets 0.
                        if (position + 1 < dataList.size) {
                            val questionStemBean = dataList[position + 1]
                            if (questionStemBean.type == "inputFill") {
                                //下一个条目为空白的条目则上一个条目设置margin-bottom，与空白行重叠为12pt
                                layoutParams.bottomMargin =
                                        StringUtils2.dp2px(
                                                CommonBaseApplication.getInstance(),
                                                -12f
                                        )
                            } else {
                                //否则不设置margin
                                layoutParams.bottomMargin = 0
                            }
                        } else {
                            //否则不设置margin
                            layoutParams.bottomMargin = 0
                        }
                        // These params place the nested list inside its block. The flexbox
                        // justification set below places the items within each wrapped row.
                        val layoutParams1 =
                                viewHolder?.bindView?.recyclerViewInput!!.getLayoutParams() as RelativeLayout.LayoutParams
                        // A new FlexboxLayoutManager is made on each bind. Items flow in rows and
                        // wrap onto a new line once a row is full.
                        val flexboxLayoutManager =
                                FlexboxLayoutManager(CommonBaseApplication.getInstance())
                        //设置主轴排列方式
                        flexboxLayoutManager.flexDirection = FlexDirection.ROW
                        //设置是否换行
                        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                        when (alignType) {
                            1 -> {
                                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                flexboxLayoutManager.justifyContent =
                                        JustifyContent.FLEX_START
                            }
                            3 -> {
                                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                flexboxLayoutManager.justifyContent =
                                        JustifyContent.FLEX_END
                            }
                            else -> {
                                // "center"
                                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                flexboxLayoutManager.justifyContent =
                                        JustifyContent.CENTER
                            }
                        }
                        viewHolder?.bindView?.recyclerViewInput!!.layoutManager =
                                flexboxLayoutManager
                        // The nested adapter gets the element's content_arr, which is
                        // force-unwrapped, the shared inputAnswerList, and the element's
                        // my_answer_arr. The hash of content_arr's string form is passed as one of
                        // its arguments, so two elements with the same content_arr text give the
                        // same value.
                        val cloneBean = dataList[position]
                        val inputFlexboxAdapter =
                                BLMultilineNewAdapter(
                                        context,
                                        cloneBean.content_arr!!,
                                        inputAnswerList,
                                        dataList[position].my_answer_arr,
                                        null,
                                        cloneBean.content_arr.toString().hashCode(),
                                        true,
                                        alignType
                                )
                        // Each bind puts a new adapter on the nested list, which replaces the one
                        // left from the holder's earlier item.
                        viewHolder?.bindView?.recyclerViewInput!!.adapter =
                                inputFlexboxAdapter
                        viewHolder?.bindView?.recyclerViewInput!!.isSelected =
                                true
                    }
                }
            }
            "input" -> {
                when {
                    // A multiline input element with empty content hides its block, and no answer
                    // entry is made for it.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.inputMultilineLayout!!.visibility =
                            View.GONE
                    else -> {
                        viewHolder?.bindView?.inputMultilineLayout!!.visibility = View.VISIBLE
                        val multilineEt = viewHolder?.bindView?.multilineEt!!
                        // The list is reset to a new empty one only when it is null. Otherwise the
                        // same list the caller passed in is used.
                        if (inputAnswerList == null) {
                            inputAnswerList = ArrayList()
                        }
                        (multilineEt.tag as? TextWatcher)?.let { multilineEt.removeTextChangedListener(it) }
                        // The stored answer of this element fills the field, so an answer typed
                        // earlier comes back when the row is bound again.
                        multilineEt.setText(dataList[position].answer)
                        // Looks for an answer entry already made for this position, so that
                        // rebinding the same row does not add a second entry.
                        var isHave = false
                        for (bean in inputAnswerList) {
                            if (bean.position == position) {
                                isHave = true
                                break
                            }
                        }
                        // A missing entry is made with an empty answer and type "input". The
                        // watcher below only updates entries that exist, so without this step
                        // typing into a new row would be saved nowhere.
                        if (!isHave) {
                            val inputBeanAnswer =
                                    BLInputAnswerNewBean()
                            inputBeanAnswer.position = position
                            inputBeanAnswer.answer = ""
                            inputBeanAnswer.type = "input"
                            inputAnswerList?.add(inputBeanAnswer)
                        }
                        // A new TextWatcher is added on every bind and the one from the previous
                        // bind is removed first. It writes into inputAnswerList and dataList for the
                        // position captured when it was added.
                        val watcher = object :
                                TextWatcher {
                            override fun beforeTextChanged(
                                    s: CharSequence,
                                    start:
                                    Int,
                                    count: Int,
                                    after: Int
                            ) {
                            }

                            // The full text of the field is copied into the first entry whose
                            // position matches, and into the element's answer. If no entry
                            // matches, nothing is saved.
                            override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int
                            ) {
                                if (inputAnswerList == null)
                                    inputAnswerList = ArrayList()
                                for (item in inputAnswerList) {
                                    if (item.position == position) {
                                        item.answer = multilineEt.text.toString()
                                        dataList[position].answer =
                                                multilineEt.text.toString()
                                        break
                                    }
                                }
                            }

                            // Only onTextChanged saves the answer. The other two callbacks do
                            // nothing.
                            override fun afterTextChanged(s: Editable) {}
                        }
                        // The watcher is added only after setText, so filling the field from
                        // stored data does not count as an edit. It is kept in the tag so the next
                        // bind can find and remove it.
                        multilineEt.addTextChangedListener(watcher)
                        multilineEt.tag = watcher
                    }
                }
            }
            "video" -> {
                when {
                    // A video element with empty content hides the block and sets no click
                    // handler.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.videoLayout!!.visibility =
                            View.GONE
                    else -> {
                        val layoutParams =
                                viewHolder?.bindView?.videoLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
                        if (position == 0) {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 20f)
                        } else {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 17.5f)
                        }

                        viewHolder?.bindView?.videoLayout!!.visibility = View.VISIBLE
                        // A tap does nothing when no network is available. Otherwise it stops any
                        // playing audio, releases the AudioPlayer, and routes to the video player
                        // screen with the content URL as "localpath".
                        viewHolder?.bindView?.videoImv!!.setOnClickListener {
                            if (!NetworkUtils.isNetworkAvailable())
                                return@setOnClickListener
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop()
                            }
                            AudioPlayer.getInstance().release()
                            // The URL is read from dataList when the tap happens, not when the row
                            // is bound.
                            val url = dataList[position].content
                            ARouter.getInstance().build("/ease/easeUIVideoPlayerActivity")
                                    .withString(
                                            "localpath",
                                            url
                                    ).withInt(
                                            "playMode",
                                            3
                                    ).withString(
                                            "title",
                                            "视频"
                                    ).withBoolean(
                                            "iswebclass",
                                            false
                                    ).withBoolean(
                                            "issave",
                                            true
                                    ).navigation(context)

                        }
                        // The image view is taken into a local so the Glide callback sets the
                        // bitmap on this view.
                        val videoImv = viewHolder?.bindView?.videoImv!!
                        // A fixed suffix is added to the content URL, and the result is loaded as
                        // a bitmap for the video block's image. The placeholder drawable shows
                        // while it loads and also if the load fails.
                        Glide.with(context)
                                .load(dataList[position].content.toString() + "?vframe/png/offset/0")
                                .asBitmap().placeholder(R.drawable.action_bg_icon).error(
                                        R.drawable.action_bg_icon
                                )
                                .into(
                                        object : SimpleTarget<Bitmap>(
                                                Target.SIZE_ORIGINAL,
                                                Target.SIZE_ORIGINAL
                                        ) {
                                            override fun onResourceReady(
                                                    resource: Bitmap?,
                                                    glideAnimation: GlideAnimation<in Bitmap>?
                                            ) {
                                                // With SimpleTarget at SIZE_ORIGINAL, Glide decodes
                                                // the bitmap at its full size and hands it here.
                                                // This code, not Glide, puts it into the view.
                                                videoImv.setImageBitmap(resource)
                                            }
                                        }
                                )
                    }
                }

            }
            "audio" -> {
                when {
                    // An audio element with empty content hides the block and sets no click
                    // handler.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.audioLayout!!.visibility =
                            View.GONE
                    else -> {
                        val layoutParams =
                                viewHolder?.bindView?.audioLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
                        if (position == 0) {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 20f)
                        } else {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 17.5f)
                        }

                        viewHolder?.bindView?.audioLayout!!.visibility = View.VISIBLE
                        // The label is the element's extra.time followed by a double-quote
                        // character.
                        viewHolder?.bindView?.audioDurationTv!!.text =
                                "${dataList[position].extra.time}\""
                        //根据音频时长动态设置宽度
                        var time = dataList[position].extra.time.toInt()
                        // The width in dp grows from 70 by 100 for each 300 units of time, using
                        // integer division. For example, time 60 gives 70 + 6000 / 300 = 90 dp,
                        // time 10 gives 70 + 3 = 73 dp, and time 0 gives 70 dp.
                        val realWidth = (70 + 100 * time / 300).toInt()
                        val widthInDp =
                                StringUtils2.dp2px(context, realWidth.toFloat())
                        val heightInDp =
                                StringUtils2.dp2px(context, 38f)
                        // The screen width in pixels is the upper bound for the width worked out
                        // above.
                        val metrics =
                                context!!.resources.displayMetrics
                        val widthInPx = metrics.widthPixels
                        val audioImv = viewHolder?.bindView?.audioImv!!
                        val audioImvParams =
                                audioImv.layoutParams as RelativeLayout.LayoutParams
                        audioImvParams.height =
                                heightInDp
                        // When the width would pass the screen width less 40 dp, it is set to the
                        // screen width less 50 dp. For example, time 900 gives 370 dp, and on a
                        // screen 360 dp wide that is more than 320, so the width becomes 310 dp.
                        audioImvParams.width =
                                if (widthInDp > widthInPx - StringUtils2.dp2px(
                                                context,
                                                40f
                                        )
                                )
                                    widthInPx - StringUtils2.dp2px(
                                            context,
                                            50f
                                    )
                                else
                                    widthInDp
                        // The params are set again so the new width and height take effect.
                        audioImv.layoutParams = audioImvParams

                        // A tap acts as a toggle. The playing state and playing id are read before
                        // stop and release reset the player, so they still tell whether this same
                        // row was playing.
                        viewHolder?.bindView?.audioImv!!
                                .setOnClickListener {
                                    //先停止其他音频
                                    if (dataList[position] != null) {
                                        val isPlaying =
                                                AudioPlayer.getInstance().playing
                                        val playingPos =
                                                AudioPlayer.getInstance().playingId
                                        // Any playing audio is stopped and the player is released
                                        // on every tap, whether this row was the one playing or
                                        // another.
                                        AudioPlayer.getInstance().stop()
                                        AudioPlayer.getInstance().release()
                                        //点击的条目和正在播放的条目为同一个条目
                                        if (StringUtils2.isEmpty(
                                                        dataList[position].content
                                                ) || isPlaying && playingPos == position
                                        ) {
                                            // When this row was the one playing, or its content is
                                            // empty, the stop above is all that happens, so a
                                            // second tap ends playback.
                                            return@setOnClickListener
                                        } else {
                                            //点击的条目和正在播放的条目不是同一个条目
                                            AudioPlayer.getInstance()
                                                    .playUrlWithIconAndId(
                                                            dataList[position].content,
                                                            viewHolder?.bindView?.audioAnimImv,
                                                            R.anim.homework_voice_anim_icon,
                                                            position
                                                    )
                                        }
                                    }
                                }
                    }
                }
            }
            "img" -> {
                when {
                    // An image element with empty content hides the block and sets no click
                    // handler.
                    StringUtils2.isEmpty(dataList[position].content) -> viewHolder?.bindView?.imgLayout!!.visibility =
                            View.GONE
                    else -> {
                        viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE
                        val layoutParams =
                                viewHolder?.bindView?.imgLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
                        if (position == 0) {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 20f)
                        } else {
                            layoutParams.topMargin =
                                    StringUtils2.dp2px(context, 17.5f)
                        }
                        val imgImv = viewHolder?.bindView?.imgImv!!
                        // Same loading path as the video image, but the content URL is loaded as
                        // it is, with no suffix added.
                        Glide.with(context)
                                .load(dataList[position].content)
                                .asBitmap().placeholder(R.drawable.action_bg_icon).error(
                                        R.drawable.action_bg_icon
                                )
                                .into(
                                        object : SimpleTarget<Bitmap>(
                                                Target.SIZE_ORIGINAL,
                                                Target.SIZE_ORIGINAL
                                        ) {
                                            override fun onResourceReady(
                                                    resource: Bitmap?,
                                                    glideAnimation: GlideAnimation<in Bitmap>?
                                            ) {
                                                imgImv.setImageBitmap(resource)
                                            }
                                        }
                                )

                        // A tap stops playing audio but does not release the player. This differs
                        // from the video tap.
                        viewHolder?.bindView?.imgImv!!.setOnClickListener {
                            if (AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance()
                                        .stop()//先停止其他音频
                            }
                            // The viewer always gets a list of exactly one URL, this element's
                            // content, so the loop below makes one model with position 0.
                            var imgUrl =
                                    arrayListOf<String>()
                            imgUrl.add(dataList[position].content)
                            val messageModels =
                                    ArrayList<ImageMessageModel>()
                            for (i in 0 until imgUrl.size) {
                                val imageMessageModel =
                                        ImageMessageModel()
                                imageMessageModel.setImageUrl(imgUrl[i])
                                imageMessageModel.setPosition(i)
                                messageModels.add(imageMessageModel)
                            }
                            // The tapped image view is passed as the only view, matching the
                            // single model at index 0.
                            val imageViews =
                                    viewHolder?.bindView?.imgImv!!.let { imgv ->
                                        arrayOf<View>(
                                                imgv
                                        )
                                    }
                            println("position ------------------- $position")
                            // The adapter's context must be an Activity, since it is cast to
                            // Activity here and a tap would throw otherwise. The viewer opens at
                            // index 0, shows the save button, and ignores load callbacks.
                            DiootoBuilder(context as Activity)
                                    .setShowIndicator(0)
                                    .setImageModelList(messageModels)
                                    .setIndicatorMode(DiootoConfig.PHOTO)
                                    .setIsShowSaveButton(true)
                                    .setClickPosition(0, 0)
                                    .setImageViewList(
                                            imageViews
                                    ).setImageLoadListener { _, _ -> }
                                    .build()
                        }
                    }
                }


            }
        }

    }

}
