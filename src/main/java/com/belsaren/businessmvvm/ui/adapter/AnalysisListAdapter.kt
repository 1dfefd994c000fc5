/*
 * Binds each answer-analysis entry into a reused list row, showing it as an image, as cleaned text
 * or as a video thumbnail, depending on the entry's type string. The base adapter provides the
 * data list, the context and the view holders; bindView runs once per row and sets the visibility
 * of all four views. It must do this because rows are recycled. Tapping an image opens the Diooto
 * viewer on that single image. Tapping a video, when a network is available, releases the shared
 * audio player and routes to a player screen with the entry's content as its path.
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
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean
import com.belsaren.businessmvvm.databinding.QuestionAnaListItemNewBinding
import app.tracking.ImageLoader
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

class AnalysisListAdapter(context: Context?) :
    BaseBindingAdapter<QuestionAnaListItemNewBinding,PracticeAnalysisBean.DataBean.QuestionListBean.AnswerAnalysisBean>(context,R.layout.question_ana_list_item_new) {


    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BindingViewHolder?, position: Int) {
        // The view holder and its binding are asserted non-null, so bindView needs both to be
        // present. These four views are the only ones the row changes.
        val answerContentTv = viewHolder?.bindView!!.andwerContentTv
        val analysisImgImv = viewHolder?.bindView!!.analysisImgImv
        val analysisVideoImv = viewHolder?.bindView!!.analysisVideoImv
        val videoActionImv = viewHolder?.bindView!!.videoActionImv

        // The typeface is set on every bind, whatever the entry type, even though only the text
        // branch shows this view.
        TypefaceManager.getInstance(context).applyTypeface(answerContentTv)
        // Each branch hides the views of the other types, so a recycled row keeps none from an
        // earlier bind.
        when (getDataList()[position].type) {
            "img" -> {
                answerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.VISIBLE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                // For an img entry the content string is the image source, and it is loaded into
                // the image view.
                ImageLoader.loadDrawableTarget(
                    context,
                    getDataList()[position].content,
                    0,
                    0,
                    analysisImgImv
                )
                // The listener reads getDataList()[position] when tapped, not when bound, so it
                // uses the entry at that index at tap time. A rebind of this row replaces the
                // listener.
                analysisImgImv.setOnClickListener {
                    val photos: MutableList<String> = ArrayList()
                    photos.add(getDataList()[position].content)
                    val list: MutableList<ImageMessageModel> = ArrayList()
                    val imgview = analysisImgImv
                    // With one photo this loop builds exactly one model, with the content as its
                    // url and index 0.
                    for (i in photos.indices) {
                        val model = ImageMessageModel()
                        model.setUrl(photos[i])
                        model.setIndex(i)
                        list.add(model)
                    }
                    var imagesbtn: Array<View?>? = null
                    // The single-slot array holds the tapped image view, which pairs with the
                    // model at index 0.
                    if (imgview != null) {
                        imagesbtn = arrayOfNulls(1)
                        for (i in 0..0) {
                            imagesbtn[i] = imgview
                        }
                    }
                    println("position ------------------- $position")
                    // The adapter's context must be an Activity here, because the viewer is built
                    // from it. position(0, 0) points at the only image in the list.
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
                            // A long-click handler that returns false leaves the long press
                            // unconsumed.
                            holder.setOnLongClickListener { false }
                        }.start()
                }
            }
            "text" -> {
                val Text: String = getDataList()[position].content
                var contenttext: String
                // This drops line breaks and "&nbsp;" without putting a space in. For example,
                // "a\nb&nbsp;c" becomes "abc".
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

                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                answerContentTv.visibility = View.VISIBLE
                answerContentTv.text = contenttext

            }
            "video" -> {
                answerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.VISIBLE
                videoActionImv.visibility = View.VISIBLE
                // For a video entry the same content string is both the thumbnail source loaded
                // here and the playback path sent on tap.
                ImageLoader.loadDrawableTarget(
                    context,
                    getDataList()[position].content,
                    0,
                    0,
                    analysisVideoImv
                )
                analysisVideoImv.setOnClickListener {
                    // With no network the tap does nothing. Otherwise the shared AudioPlayer is
                    // released before the video screen is opened.
                    if (!NetworkUtils.isNetworkAvailable()) return@setOnClickListener
                    AudioPlayer.getInstance().release()
                    val VideoThumb: String = getDataList()[position].content
                    val it = Intent()
                    // The screen is reached by route path. localpath carries the entry's content.
                    // playMode 3, the title string and the two flags are fixed values.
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
