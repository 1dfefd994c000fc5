/*
 * Renders the question stem of a practice-analysis screen as a list of rows, each row showing one
 * stem element chosen by its type string. The adapter gets its rows and context from
 * BaseBindingAdapter, and bindView is called for each visible row. It first hides every section
 * and then makes visible at most the one that matches the type. Media rows connect to three shared
 * services: the AudioPlayer singleton, the Diooto image previewer and an ARouter video route. The
 * alignType chosen at construction sets the text gravity, the RelativeLayout rules and the flexbox
 * justification in the text and inputFill branches.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.databinding.QuestionStemItemNewBinding

import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * Binds one question-stem item per row, picking a layout section by the item's type ("text",
 * "img", "input", "audio", "video", "inputFill"); any other type leaves the row with every section
 * hidden, since no branch runs.
 */
class QuestionStemAnalysisAdapter(context: android.content.Context?, align:Int) : BaseBindingAdapter<QuestionStemItemNewBinding, PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean>(context,R.layout.question_stem_item_new) {

    /**
     * Values other than 1 and 3 fall through to the centered branches below, so 2 or any unknown
     * value centers the content.
     */
    private  var alignType = 1//1 左对齐  2 居中  3右对齐

    /**
     * Copies the constructor's align argument; nothing else in this class writes alignType
     * afterwards.
     */
    init {
        this.alignType=align
    }

    /**
     * Only bindView is overridden; layout inflation and the row count come from
     * BaseBindingAdapter.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseBindingAdapter<QuestionStemItemNewBinding, PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean>.BindingViewHolder?, position: Int) {
        // Rows are recycled, so every section is hidden first; without this, a row that showed an
        // image earlier could still show it after it is rebound as text.
        viewHolder?.bindView?.textLayout?.visibility = View.GONE
        viewHolder?.bindView?.imgLayout?.visibility = View.GONE
        viewHolder?.bindView?.inputMultilineLayout?.visibility = View.GONE
        viewHolder?.bindView?.audioLayout?.visibility = View.GONE
        viewHolder?.bindView?.videoLayout?.visibility = View.GONE
        viewHolder?.bindView?.inputFillLayout?.visibility = View.GONE
        // Any type outside these six branches matches no case, so the row stays fully hidden.
        when (dataList[position].type){
            "text" -> {//文本
                // Content that is not empty after trim but turns empty once no-break spaces and
                // plain spaces are removed is cleared on the data item itself, so the empty check
                // below hides the section.
                if (!StringUtils2.isEmpty(dataList[position].content.trim()) && StringUtils2.isEmpty(dataList[position].content.replace("\u00a0", "").replace(" ",""))){
                    dataList[position].content = ""
                }

                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.textLayout!!.visibility = View.GONE
                } else {
                    val flp = viewHolder?.bindView?.textLayout!!.layoutParams as RelativeLayout.LayoutParams

                    // The first row gets a 20dp top margin and every later row gets 17.5dp; the
                    // same rule repeats in the img, audio and video branches.
                    if (position==0){
                        flp.topMargin = StringUtils2.dp2px(context,20f)
                    }else{
                        flp.topMargin = StringUtils2.dp2px(context,17.5f)
                    }
                    viewHolder?.bindView?.textLayout!!.visibility = View.VISIBLE
                    var text = dataList[position].content
                    // Line breaks are deleted, not turned into spaces, so "ab\ncd" is shown as
                    // "abcd".
                    if (text.contains("\n")) {
                        text = text.replace("\n", "")
                    }
                    viewHolder?.bindView?.contentTv!!.text = text

                    val flpText =
                        viewHolder?.bindView?.contentTv!!.layoutParams as RelativeLayout.LayoutParams
                    // The gravity aligns text lines inside the TextView, and the layout rule
                    // places the TextView inside its parent; both follow alignType.
                    if (alignType == 1) {
                        viewHolder.bindView?.contentTv?.gravity = Gravity.LEFT
                        flpText.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    } else if (alignType == 3) {
                        viewHolder.bindView?.contentTv?.gravity = Gravity.RIGHT
                        flpText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    } else {
                        viewHolder.bindView?.contentTv?.gravity = Gravity.CENTER_HORIZONTAL
                        flpText.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

                }

                // This alignment runs again after the if/else, so it also applies when the content
                // is empty and the text section stays hidden.
                val flpText = viewHolder?.bindView?.contentTv!!.layoutParams as RelativeLayout.LayoutParams
                if (alignType == 1) {
                    viewHolder.bindView?.contentTv?.gravity = Gravity.LEFT
                    flpText.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                } else if (alignType == 3) {
                    viewHolder.bindView?.contentTv?.gravity = Gravity.RIGHT
                    flpText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                } else {
                    viewHolder?.bindView?.contentTv?.gravity = Gravity.CENTER_HORIZONTAL
                    flpText.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }
            "img" -> {//图片

                // An empty URL leaves the image section hidden, and no Glide request or click
                // listener is set up for the row.
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.imgLayout!!.visibility = View.GONE
                } else {
                    var flp = viewHolder?.bindView?.imgLayout!!.layoutParams as RelativeLayout.LayoutParams

                    if (position ==0){
                        flp.topMargin = StringUtils2.dp2px(context,20f)
                    }else{
                        flp.topMargin = StringUtils2.dp2px(context,17.5f)
                    }
                    viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE

                    val view = viewHolder?.bindView?.imgImv!!

                    // The placeholder and the error drawable are the same resource, so a failed
                    // load looks the same as one still in progress.
                    Glide.with(context)
                            .load(dataList[position].content)
                            .asBitmap()
                            .placeholder(R.drawable.action_bg_icon)
                            .error(R.drawable.action_bg_icon)
                            .into(object : BitmapImageViewTarget(view) {
                                // Int.MIN_VALUE is Glide's original-size marker, so the bitmap is
                                // decoded at its full size instead of being fitted to the
                                // ImageView's measured bounds.
                                override fun getSize(cb: SizeReadyCallback) {
                                    cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
                                }
                                // Sets the bitmap directly, so no GlideAnimation transition is run
                                // when the image arrives.
                                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                    view.setImageBitmap(resource)
                                }
                            })

                    viewHolder.bindView?.imgImv?.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A running stem audio clip is stopped before the full-screen preview
                            // opens, so the clip does not keep playing behind it.
                            if (AudioPlayer.getInstance().playing){
                                AudioPlayer.getInstance().stop()
                            }

                            // The gallery always holds exactly one image, so index 0 is set on the
                            // model and passed to position(0,0) below.
                            val list = java.util.ArrayList<String>()
                            list.add(dataList[position].content)
                            val imageMessageModels = ArrayList<ImageMessageModel>()
                            for (i in list.indices){
                                val imageMessageModel = ImageMessageModel()
                                imageMessageModel.setUrl(list[i])
                                imageMessageModel.setIndex(i)
                                imageMessageModels.add(imageMessageModel)
                            }
                            // The tapped ImageView is passed to views(), which gives the preview
                            // its source view for this single image.
                            val views = if (null != viewHolder?.bindView?.imgImv!!)
                                arrayOf<View>(viewHolder.bindView!!.imgImv)
                            else
                                null
                            // Writes the bound position to standard output on every tap.
                            println("position ------------------- $position")
                            //预览图片
                            Diooto(context as Activity)
                                .indicatorVisibility(View.VISIBLE)
                                .images(imageMessageModels)
                                .type(DiootoConfig.BIG_IMAGE)
                                .previewMode(true)
                                .position(0,0)
                                .views(views)
                                .loadPhotoBeforeShowBigImage{ _, _, _ -> }
                                .start()
                        }
                    })

                }
            }
            "input" -> {
                // The input branch sets no top margin, unlike the text, img, audio and video
                // branches.
                if (StringUtils2.isEmpty(dataList[position].content)) {

                    viewHolder?.bindView?.inputMultilineLayout!!.visibility =View.GONE

                } else {
                    // Shows the stored answer in a disabled field, so the learner sees it
                    // read-only and cannot edit it.
                    viewHolder?.bindView?.inputMultilineLayout!!.visibility =View.VISIBLE
                    var answerStr = dataList[position].answer.toString()
                    // A value that StringUtils2 reports as empty is swapped for an empty string
                    // before it is set into the field.
                    if (StringUtils2.isEmpty(answerStr)) answerStr = ""
                    viewHolder?.bindView?.multilineEt!!.setText(answerStr)
                    viewHolder?.bindView?.multilineEt!!.isEnabled = false

                    // The text color depends only on rightAnswer: the existing comment's green for
                    // a correct answer, and the other fixed color otherwise.
                    if (dataList[position].rightAnswer){//回答正确 绿色
                        viewHolder?.bindView?.multilineEt!!.setTextColor(Color.parseColor("#00CF6B"))
                    }else{
                        viewHolder?.bindView?.multilineEt!!.setTextColor(Color.parseColor("#FF5260"))
                    }
                }
            }
            "audio" -> {
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.audioLayout!!.visibility = View.GONE
                } else {
                    var flp = viewHolder?.bindView?.audioLayout!!.layoutParams as RelativeLayout.LayoutParams

                    if (position ==0){
                        flp.topMargin = StringUtils2.dp2px(context,20f)
                    }else{
                        flp.topMargin = StringUtils2.dp2px(context,17.5f)
                    }
                    viewHolder?.bindView?.audioLayout!!.visibility = View.VISIBLE
                    // The duration is shown as the time value followed by a double-quote
                    // character, so 12 is shown as 12".
                    viewHolder?.bindView?.audioDurationTv!!.text =
                        dataList[position].extra.time.toString() + "\""

                    // The width grows by one dp for every 3 units of time, with integer division:
                    // time 30 gives 70 + 3000/300 = 80dp, and time 2 gives 70 + 200/300 = 70dp.
                    val widthAnim =
                        StringUtils2.dp2px(
                            context, 70f + dataList[position].extra.time.toInt() * 100 / 300
                        )
                    val height = StringUtils2.dp2px(context, 38f)
                    val metric = context.resources.displayMetrics
                    val screenWidth = metric.widthPixels

                    val flpAudio = viewHolder?.bindView?.audioImv!!.layoutParams as RelativeLayout.LayoutParams
                    flpAudio.height=height
                    // The width is capped: if the computed width is greater than the screen width
                    // minus 40dp, it becomes the screen width minus 50dp. With a 1080px screen at
                    // a 3x density, a long clip becomes 1080 − 150 = 930px wide.
                    flpAudio.width = if (widthAnim > screenWidth - StringUtils2.dp2px(
                            context,
                            40f
                        )
                    ) screenWidth - StringUtils2.dp2px(context, 50f) else widthAnim
                    // The edited params object is assigned back so the new width and height take
                    // effect.
                    viewHolder.bindView?.audioImv?.layoutParams = flpAudio

                    viewHolder?.bindView?.audioImv!!.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {

                            if (dataList[position] == null) return

                            // The playing flag and the id are read before stop and release reset
                            // the player, so the tap can tell whether this row was the one
                            // playing.
                            var d = AudioPlayer.getInstance().playing
                            var i = AudioPlayer.getInstance().playingId

                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()

                            if (!StringUtils2.isEmpty(dataList[position].content)) {
                                // When this same row was already playing, the tap only stops it,
                                // so a second tap works as a toggle. Tapping a different row stops
                                // the current clip and starts this row's clip.
                                if (d && i == position) {
                                    return
                                }
                                val url = dataList[position].content
                                // The row position is passed as the player id; playingId is
                                // compared with it on the next tap. The anim resource is shown on
                                // audioAnimImv while the clip plays.
                                AudioPlayer.getInstance().playUrlWithIconAndId(
                                    url, viewHolder?.bindView?.audioAnimImv, R.anim.homework_voice_anim_icon, position
                                )
                            }
                        }
                    })
                }
            }
            "video" -> {//视频
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.videoLayout!!.visibility = View.GONE
                } else {

                    val flpVideo = viewHolder?.bindView?.videoLayout!!.layoutParams as RelativeLayout.LayoutParams

                    if (position==0){
                        flpVideo.topMargin = StringUtils2.dp2px(context,20f)
                    }else{
                        flpVideo.topMargin = StringUtils2.dp2px(context,17.5f)
                    }
                    viewHolder?.bindView?.videoLayout!!.visibility = View.VISIBLE
                    viewHolder?.bindView?.videoImv!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With no network the tap does nothing at all, and no message is
                            // shown.
                            if (!NetworkUtils.isNetworkAvailable()) return

                            // Stem audio is stopped and released before the video screen opens, so
                            // two players do not run at once.
                            if (AudioPlayer.getInstance().playing) AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()
                            val videoPath = dataList[position].content
                            // The video URL goes to the routed player screen as "localpath", and
                            // the screen is opened from this adapter's context.
                            ARouter.getInstance()
                                .build("/ease/easeUIVideoPlayerActivity")
                                .withString("localpath", videoPath)
                                .withInt("playMode", 3)
                                .withString("title", "视频")
                                .withBoolean("iswebclass", false)
                                .withBoolean("issave", true)
                                .navigation(context)
                        }
                    })

                    val view = viewHolder?.bindView?.videoImv!!

                    // A fixed query suffix is appended to the video URL, and the returned image is
                    // loaded as the thumbnail; it uses the same original-size target as the img
                    // branch.
                    Glide.with(context)
                            .load(dataList[position].content.toString() + "?vframe/png/offset/0")
                            .asBitmap()
                            .placeholder(R.drawable.action_bg_icon)
                            .error(R.drawable.action_bg_icon)
                            .into(object : BitmapImageViewTarget(view) {
                                override fun getSize(cb: SizeReadyCallback) {
                                    cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
                                }
                                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                                    view.setImageBitmap(resource)
                                }
                            })

                }
            }
            "inputFill" -> {
                if (StringUtils2.isEmpty(dataList[position].content)) {
                    viewHolder?.bindView?.inputFillLayout!!.visibility = View.GONE
                } else {
                    viewHolder?.bindView?.inputFillLayout!!.visibility = View.VISIBLE

                    val flpInputFill = viewHolder?.bindView?.inputFillLayout!!.layoutParams as RelativeLayout.LayoutParams
                    // A -12dp bottom margin pulls this row up against the next row when the next
                    // row is also inputFill. A last row, or one followed by another type, keeps a
                    // zero margin.
                    if (position+1 <dataList.size){
                        if (dataList[position+1].type == "inputFill"){
                            flpInputFill.bottomMargin=StringUtils2.dp2px(CommonBaseApplication.getInstance(),-12f)
                        }else{
                            flpInputFill.bottomMargin=0
                        }
                    }else{//如果这是最后一个item 下面没了那么下边距不用减12
                        flpInputFill.bottomMargin=0
                    }

                    // Each bind creates a new FlexboxLayoutManager that lays items out in rows and
                    // wraps them onto new lines. Its justification follows alignType: start, end
                    // or center.
                    val flp = viewHolder.bindView.recyclerViewInput!!.layoutParams as RelativeLayout.LayoutParams
                    // The manager is built with the application instance rather than the adapter's
                    // context.
                    val mFlexboxLayoutManager = FlexboxLayoutManager(CommonBaseApplication.getInstance())
                    mFlexboxLayoutManager.flexDirection = FlexDirection.ROW
                    mFlexboxLayoutManager.flexWrap = FlexWrap.WRAP
                    if (alignType == 1) {
                        flp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        mFlexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                    } else if (alignType == 3) {
                        flp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        mFlexboxLayoutManager.justifyContent = JustifyContent.FLEX_END
                    } else {
                        flp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        mFlexboxLayoutManager.justifyContent = JustifyContent.CENTER
                    }
                    viewHolder.bindView.recyclerViewInput!!.layoutManager = mFlexboxLayoutManager
                    // The id is the hash code of content_arr's string form, so equal content lists
                    // give equal ids. The !! throws if content_arr is null.
                    val id = dataList[position].content_arr!!.toString().hashCode()
                    // content_arr is passed with both answer lists, with the second argument as
                    // null and the flag as false, and alignType is passed on so the nested items
                    // follow the same alignment.
                    val optionAdapter = BLMultilineNewAdapter(context,
                        dataList[position].content_arr,
                        null,
                        dataList[position].my_answer_arr,
                        dataList[position].right_answer_arr,
                        id,
                        false,alignType)

                    viewHolder.bindView.recyclerViewInput!!.adapter = optionAdapter

                    // The list is marked selected after its adapter is set, which changes any
                    // selected-state styling in its children.
                    viewHolder.bindView.recyclerViewInput!!.isSelected = true
                }
            }
        }
    }

}
