/*
 * Binds the stem items of one sub-question into a list, where each item is text, image, audio or
 * video according to its type string. On each bind, bindView hides all four layouts and then shows
 * only the one that matches the item's type, and only when its content is not empty. Rows at
 * position 0 get a larger top margin, and when size is above 1 they get a "(number)" label. Image
 * and video thumbnails load through Glide and shrink to the screen width. Taps open a Diooto image
 * preview, toggle playback on the shared AudioPlayer singleton, or route to a video player through
 * ARouter.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionStemItemNewBinding
import com.alibaba.android.arouter.launcher.ARouter
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel
import java.util.ArrayList

/**
 * number is the label text shown as "(number)" on the first row, and size decides whether that
 * label appears at all: it shows only when size > 1.
 */
class GrammarQuestionSubStemAdapter(context: Context?
                                 , private val number: Int
                              ,private val size: Int)
    : BaseBindingAdapter<QuestionStemItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX>(
    context, R.layout.question_stem_item_new) {
    private  var mContext: Activity? = null
    init {
        // The context is cast to Activity at construction, so a non-null Context that is not an
        // Activity throws ClassCastException here; mContext is used later for the Diooto viewer
        // and for audio sizing.
        this.mContext = context as Activity?
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseBindingAdapter<QuestionStemItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX>.BindingViewHolder?, position: Int) {
        // Recycled holders may keep the visibility from an earlier bind of another type, so all
        // four layouts are reset first; an item with an unrecognised type ends up showing nothing.
        viewHolder?.bindView?.imgLayout?.visibility = View.GONE
        viewHolder?.bindView?.textLayout?.visibility = View.GONE
        viewHolder?.bindView?.audioLayout?.visibility = View.GONE
        viewHolder?.bindView?.videoLayout?.visibility = View.GONE
        when (dataList[position].type) {
            "text" -> {
                // content!! throws if a text item has null content. When the trimmed content is
                // non-empty but removing every U+00A0 and space character leaves nothing, the
                // item's content in dataList is overwritten with "", so the change persists for
                // later binds.
                if(!StringUtils2.isEmpty(dataList[position].content!!.trim().toString())){
                    if(StringUtils2.isEmpty(dataList[position].content!!.replace("\u00A0","").replace(" ",""))){
                        dataList[position].content = ""
                    }
                }

                var ips = viewHolder!!.bindView

                // Each type branch sets visibility only on its own layout; the others were hidden
                // above.
                if(StringUtils2.isEmpty(dataList[position].content)){
                    ips.textLayout.visibility = View.GONE
                }else{
                    var relativeLayout = ips.textLayout
                    var params = relativeLayout.layoutParams as RelativeLayout.LayoutParams
                    // The first row sits 20dp below the previous view and later rows 17.5dp; the
                    // other three branches apply the same margins.
                    if(position == 0){
                    params.topMargin = StringUtils2.dp2px(context, 20f)
                }else{
                    params.topMargin = StringUtils2.dp2px(context, 17.5f)
                }
                ips.textLayout.visibility = View.VISIBLE
                var content : String = dataList[position].content!!
                // Newlines are removed rather than replaced, so "a\nb" is shown as "ab".
                if(content.contains("\n")){
                    content = content.replace("\n", "")
                }
                ips.contentTv.text = content

                // With number 3 and size 2, row 0 shows "(3)" and every other row hides the label;
                // with size 1 no row shows it.
                if(size > 1){
                    if(position == 0){
                        ips.contentTitleTv.visibility  = View.VISIBLE
                        ips.contentTitleTv.text = "(" + number + ")"
                    }else{
                        ips.contentTitleTv.visibility  = View.GONE
                    }
                }else{
                    ips.contentTitleTv.visibility  = View.GONE
                }
                }

            }
            "img" -> {
                var ips = viewHolder!!.bindView
                if(StringUtils2.isEmpty(dataList[position].content)){
                    ips.imgLayout.visibility = View.GONE
                }else{

                    var relativeLayout = ips.imgLayout
                    var params = relativeLayout.layoutParams as RelativeLayout.LayoutParams
                    if(position == 0){
                        params.topMargin = StringUtils2.dp2px(context, 20f)
                    }else{
                        params.topMargin = StringUtils2.dp2px(context, 17.5f)
                    }
                    // Same label rule as the text branch, applied to the image title view.
                    if(size > 1){
                        if(position == 0){
                            ips.imgTitleTv.visibility  = View.VISIBLE
                            ips.imgTitleTv.text = "(" + number + ")"
                        }else{
                            ips.imgTitleTv.visibility  = View.GONE
                        }
                    }else{
                        ips.imgTitleTv.visibility  = View.GONE
                    }
                ips.imgLayout.visibility = View.VISIBLE
                var imageView = ips.imgImv
                var requestManager = Glide.with(context)
                // A fixed query suffix is appended to the content URL before Glide loads it as a
                // Bitmap; the video branch builds its thumbnail URL the same way.
                var url = dataList[position].content.toString()+"?vframe/png/offset/0"
                requestManager.load(url).asBitmap()
                    .placeholder(R.drawable.action_bg_icon)
                    .error(R.drawable.action_bg_icon)
                    .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE){
                        override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                            // resource!! throws if Glide delivers a null bitmap.
                            var height = resource!!.height
                            var width = resource!!.width

                            imageView?.let{
                                var layoutParams =  it.layoutParams
                                layoutParams.width=width
                                layoutParams .height= height

                                // Scale down to the screen width, keeping the aspect ratio
                                val screenWidth = context.resources.displayMetrics.widthPixels
                                val maxWidth = screenWidth
                                // Height follows the width ratio with integer division: on a
                                // 1080px screen a 2160x1440 bitmap becomes 1080x720, while a
                                // 600x400 bitmap keeps its own size because the condition below is
                                // false.
                                val maxHeight = maxWidth * height / width

                                if(maxWidth < width){
                                    layoutParams.width=maxWidth
                                    layoutParams.height=maxHeight
                                }
                                it.setImageBitmap(resource)
                                it.requestLayout()
                            }

                        }
                    }
                    )
                // A tap stops any playing audio and then opens a full-screen Diooto preview. The
                // preview gets a one-item list at index 0 and this ImageView as its source view.
                imageView.setOnClickListener {
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                    }
                    val images = ArrayList<String?>()
                    images.add(dataList[position].content)
                    val imageList = ArrayList<ImageMessageModel>()
                    for (i in images.indices) {
                        val imageMessageModel = ImageMessageModel()
                        imageMessageModel.setUrl(images[i])
                        imageMessageModel.setIndex(i)
                        imageList.add(imageMessageModel)
                    }
                    // views must line up with imageList by index, so exactly one view is passed
                    // for the single image.
                    val views: Array<ImageView?> = arrayOf(viewHolder.bindView.imgImv)
                    println("position ------------------- $position")
                    Diooto(mContext as Activity?)
                        .indicatorVisibility(View.VISIBLE)
                        .images(imageList)
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(0,0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage{ _, _, _ -> }
                        .start()
                }
               }
            }
            "audio" -> {
                var ips = viewHolder!!.bindView
                if(StringUtils2.isEmpty(dataList[position].content)){
                    ips.audioLayout.visibility = View.GONE
                }else {

                    var relativeLayout = ips.audioLayout
                    var params = relativeLayout.layoutParams as RelativeLayout.LayoutParams
                    if(position == 0){
                        params.topMargin = StringUtils2.dp2px(context, 20f)
                    }else{
                        params.topMargin = StringUtils2.dp2px(context, 17.5f)
                    }

                    // Same label rule as the text branch, applied to the audio title view.
                    if(size > 1){
                        if(position == 0){
                            ips.audioTitleTv.visibility  = View.VISIBLE
                            ips.audioTitleTv.text = "(" + number + ")"
                        }else{
                            ips.audioTitleTv.visibility  = View.GONE
                        }
                    }else{
                        ips.audioTitleTv.visibility  = View.GONE
                    }
                ips.audioLayout.visibility = View.VISIBLE
                // extra.time is shown with a trailing double-quote mark, for example "12\"".
                ips.audioDurationTv.text = dataList[position].extra.time + "\""
                    val act = mContext
                    // The audio bubble grows with the duration, capped near the screen width
                    var audioCellLength = StringUtils2.dp2px(act, 70f + dataList[position].extra.time.toInt() * 100 / 300).toFloat()
                    var height = StringUtils2.dp2px(act, 38f).toFloat()
                    val displayMetrics = mContext!!.getResources().getDisplayMetrics()
                    val screenWidth = displayMetrics.widthPixels
                    val params1 = ips.audioImv.layoutParams as RelativeLayout.LayoutParams
                    params1.height = height.toInt()
                    // When the cell would be wider than the screen minus 40dp, its width is set to
                    // the screen minus 50dp. With a 1080px screen at density 3, a 1000px cell
                    // passes the 960px test and becomes 930px wide.
                    params1.width = if (audioCellLength.toInt() > screenWidth - StringUtils2.dp2px(act, 40f)) screenWidth - StringUtils2.dp2px(act, 50f) else audioCellLength.toInt()
                    ips.audioImv.setLayoutParams(params1)
                    // The player's state is read before stop() and release(), because those calls
                    // change it. Tapping the row that is already playing therefore just stops it,
                    // and tapping any other row stops the current audio and starts this one.
                    ips.audioImv.setOnClickListener(View.OnClickListener {
                        if (dataList[position] != null) {
                            val isPlaying: Boolean = AudioPlayer.getInstance().playing
                            val playingId: Int = AudioPlayer.getInstance().playingId
                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()
                            val url = dataList[position].content
                            if (StringUtils2.isEmpty(url)) return@OnClickListener
                            if (isPlaying && playingId == position) {
                                return@OnClickListener
                            } else
                                AudioPlayer.getInstance().playUrlWithIconAndId(dataList[position].content!!, ips.audioAnimImv, 0, position)
                        }
                    })

                }
            }
            "video" -> {
                var ips = viewHolder!!.bindView
                if(StringUtils2.isEmpty(dataList[position].content)){
                    ips.videoLayout.visibility = View.GONE
                }else {

                    var relativeLayout = ips.videoLayout
                    var params = relativeLayout.layoutParams as RelativeLayout.LayoutParams
                    if(position == 0){
                        params.topMargin = StringUtils2.dp2px(context, 20f)
                    }else{
                        params.topMargin = StringUtils2.dp2px(context, 17.5f)
                    }

                    // Same label rule as the text branch, applied to the video title view.
                    if(size > 1){
                        if(position == 0){
                            ips.videoTitleTv.visibility  = View.VISIBLE
                            ips.videoTitleTv.text = "(" + number + ")"
                        }else{
                            ips.videoTitleTv.visibility  = View.GONE
                        }
                    }else{
                        ips.videoTitleTv.visibility  = View.GONE
                    }
                ips.videoLayout.visibility = View.VISIBLE


                var imageView = ips.videoImv
                var requestManager = Glide.with(context)
                // Only a thumbnail is loaded here; the video itself is played by the routed
                // activity on tap.
                var url = dataList[position].content.toString()+"?vframe/png/offset/0"
                requestManager.load(url).asBitmap()
                    .placeholder(R.drawable.action_bg_icon)
                    .error(R.drawable.action_bg_icon)
                    .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE){
                        // This mirrors the image branch: it keeps the bitmap's own size unless it
                        // is wider than the screen, in which case it scales to the screen width
                        // with the same aspect ratio.
                        override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                            var height = resource!!.height
                            var width = resource!!.width

                            imageView?.let{
                                var layoutParams =  it.layoutParams
                                layoutParams.width=width
                                layoutParams .height= height

                                // Scale down to the screen width, keeping the aspect ratio
                                val screenWidth = context.resources.displayMetrics.widthPixels
                                val maxWidth = screenWidth
                                val maxHeight = maxWidth * height / width

                                if(maxWidth < width){
                                    layoutParams.width=maxWidth
                                    layoutParams.height=maxHeight
                                }
                                it.setImageBitmap(resource)
                                it.requestLayout()
                            }

                        }
                    }
                    )


                imageView.setOnClickListener {
                    // Without a network connection the tap is ignored with no feedback.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return@setOnClickListener
                    }
                    if (AudioPlayer.getInstance().playing) {
                        AudioPlayer.getInstance().stop()
                    }
                    // release() runs even when nothing was playing, so the player is reset before
                    // the video screen opens.
                    AudioPlayer.getInstance().release()
                    val url =dataList[position].content
                    // The content URL is passed under the key "localpath" together with fixed
                    // extras: playMode 3, a title string, iswebclass false and issave true.
                    ARouter.getInstance().build("/ease/easeUIVideoPlayerActivity")
                        .withString("localpath", url)
                        .withInt("playMode", 3)
                        .withString("title", "视频")
                        .withBoolean("iswebclass", false)
                        .withBoolean("issave", true)
                        .navigation(context)
                }
               }
            }
        }
    }
}
