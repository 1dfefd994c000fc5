/*
 * Binds each answer-analysis entry of a grammar item into a reused question_ana_list_item_new row,
 * choosing between an image, cleaned text and a video thumbnail by the entry's type string.
 * bindView runs once per row: it fetches four views from the holder's binding and sets each one's
 * visibility for the chosen type. It also attaches tap handlers that read the data list at tap
 * time rather than at bind time. Tapping an image opens the Diooto viewer on that one image.
 * Tapping a video, only when a network is available, releases the shared audio player and routes
 * to a player screen with the content as its path.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionAnaListItemNewBinding
import app.tracking.ImageLoader
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

class GrammarAnalysisListAdapter(context: Context?) :
    BaseBindingAdapter<QuestionAnaListItemNewBinding,GrammerChivoxBean.DataBean.ListBean.AnswerAnalysisBean>(context,R.layout.question_ana_list_item_new) {

    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BindingViewHolder?, position: Int) {
        // Both the view holder and its binding are asserted non-null, so bindView requires them.
        // Only these four views are changed by the bind.
        val answerContentTv = viewHolder?.bindView!!.andwerContentTv
        val analysisImgImv = viewHolder?.bindView!!.analysisImgImv
        val analysisVideoImv = viewHolder?.bindView!!.analysisVideoImv
        val videoActionImv = viewHolder?.bindView!!.videoActionImv

        // The typeface manager gets the application instance rather than the adapter's context.
        // The typeface is applied on every bind, whatever the type.
        TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(answerContentTv)
        val answername = answerContentTv.text.toString()
        // Only the three type strings below change the row. Any other value leaves the visibility
        // and listeners from the row's previous bind in place.
        when (getDataList()[position].type) {
            "img" -> {
                // The video views are hidden here so a recycled row does not keep them from an
                // earlier bind.
                answerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.VISIBLE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                // For an img entry the content string is the image source, loaded into the image
                // view.
                ImageLoader.loadDrawableTarget(
                    context,
                    getDataList()[position].content,
                    0,
                    0,
                    analysisImgImv
                )
                // The entry is looked up by the captured position when tapped, so a list changed
                // after binding yields whatever entry now sits at that index.
                analysisImgImv.setOnClickListener {
                    val photos: MutableList<String> = ArrayList()
                    photos.add(getDataList()[position].content)
                    val list: MutableList<ImageMessageModel> = ArrayList()
                    // A single photo gives exactly one model: url set to the content, index 0.
                    for (i in photos.indices) {
                        val model = ImageMessageModel()
                        model.setUrl(photos[i])
                        model.setIndex(i)
                        list.add(model)
                    }
                    var imagesbtn: Array<View?>? = null
                    // The one-slot array holds the tapped image view, paired with the model at
                    // index 0.
                    if (analysisImgImv != null) {
                        imagesbtn = arrayOfNulls(1)
                        for (i in 0..0) {
                            imagesbtn[i] = analysisImgImv
                        }
                    }
                    println("position ------------------- $position")
                    // The adapter's context has to be an Activity for this cast, because the
                    // viewer is built from it. position(0, 0) selects the only image.
                    Diooto(context as Activity?)
                        .indicatorVisibility(View.VISIBLE) //设置默认加载的图片(必须传递资源id)
                        .images(list) //传递图片Uri地址
                        .type(DiootoConfig.BIG_IMAGE) //长宽不超过最大分辨率情况下，加载压缩过的大分辨率图
                        .previewMode(true) //设置是否预览模式， true:直接查看所有集合图片， false:点击对应的view查看该view对应的图片
                        .position(0, 0) //传入和视图集合对应的数据集合位置，预览模式下有效
                        .views(imagesbtn) //传入视图集合，注意：视图集合要和对应的数据集合一一对应，在预览模式下有效
                        .loadPhotoBeforeShowBigImage{ holder: SketchImageView, position1: Int, streamid: String? ->
                            println("loadView position 00 ------------------- $position1")
                            holder.displayImage(streamid) //处理图片加载，这里使用的加载框架是sketch
                            // Returning false from the long-click handler leaves the press
                            // unconsumed.
                            holder.setOnLongClickListener { false }
                        }.start()
                }
            }
            "text" -> {
                val Text: String = getDataList()[position].content
                var contenttext: String
                // Newlines and "&nbsp;" are deleted outright, not turned into spaces. For example,
                // "x&nbsp;y\nz" shows as "xyz". The contains checks only skip a no-op replace.
                contenttext = if (Text.contains("\n")) {
                    Text.replace("\n", "")
                } else {
                    Text
                }
                contenttext = if (contenttext.contains("&nbsp;")) {
                    contenttext.replace("&nbsp;", "")
                } else {
                    contenttext
                }

                // Text entries show the text view and hide the other three, so a recycled row
                // switching from img or video to text keeps no stale image.
                answerContentTv.visibility = View.VISIBLE
                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                answerContentTv.text = contenttext

            }
            "video" -> {
                answerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.VISIBLE
                videoActionImv.visibility = View.VISIBLE
                // The content string serves both as the thumbnail source loaded here and as the
                // playback path sent on tap.
                ImageLoader.loadDrawableTarget(
                    context,
                    getDataList()[position].content,
                    0,
                    0,
                    analysisVideoImv
                )
                analysisVideoImv.setOnClickListener {
                    // The tap is ignored when no network is available. Otherwise the shared
                    // AudioPlayer is released before navigation.
                    if (!NetworkUtils.isNetworkAvailable()) return@setOnClickListener
                    AudioPlayer.getInstance().release()
                    val VideoThumb: String = getDataList()[position].content
                    val it = Intent()
                    // The route path picks the player screen. localpath carries the content, while
                    // playMode 3, the title and the two boolean flags are fixed.
                    ARouter.getInstance().build("/ease/easeUIVideoPlayerActivity")
                        .withString("localpath", VideoThumb).withInt("playMode", 3)
                        .withString("title", "视频").withBoolean("iswebclass", false)
                        .withBoolean("issave", true)
                        .navigation(context)
                }
            }
        }


    }


}
