/*
 * Fills each row of a grammar sub-question's analysis list with one entry from the inherited
 * dataList, choosing a text, image or video layout from the entry's type. In every branch, content
 * holds the data: the cleaned text, or the URL of the image or video. An image row loads the
 * picture and opens a full-screen preview when tapped. A video row loads content into its
 * thumbnail view and, when tapped, stops shared audio and routes to a player screen. The click
 * listeners capture position, so each tap acts on the item bound at that point.
 */
package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.tracking.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.widget.NetworkUtils
import com.garvafen.app.adapter.BaseBindingAdapter
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionAnaListItemNewBinding
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * Items are the answer-analysis entries nested in the grammar bean, and each row is inflated from
 * question_ana_list_item_new.
 */
class GrammarSubAnalysisListAdapter(
    context: Context?
) : BaseBindingAdapter<QuestionAnaListItemNewBinding, GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX>(
    context,
    R.layout.question_ana_list_item_new
){

    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BindingViewHolder?, position: Int) {
        val andwerContentTv = viewHolder!!.bindView!!.andwerContentTv
        val analysisImgImv = viewHolder.bindView!!.analysisImgImv
        val analysisVideoImv = viewHolder.bindView!!.analysisVideoImv
        val videoActionImv = viewHolder.bindView!!.videoActionImv

        // Each branch hides the views of the other types, so a recycled row keeps none from an
        // earlier item.
        when (dataList[position].type) {
            "img" -> {
                andwerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.VISIBLE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                // The entry's content is passed to ImageLoader as the image source for the
                // analysis image view.
                ImageLoader.loadDrawableTarget(
                    context,
                    dataList[position].content,
                    0,
                    0,
                    analysisImgImv
                )
                // A tap wraps the single content URL in a one-item image list and starts the
                // Diooto big-image preview at index 0.
                analysisImgImv.setOnClickListener {
                    val urlList = ArrayList<String>()
                    urlList.add(dataList[position].content)
                    val imageList = ArrayList<ImageMessageModel>()
                    // With one URL this runs once, so the only model gets index 0.
                    for (i in urlList.indices) {
                        val model = ImageMessageModel()
                        model.setUrl(urlList[i])
                        model.setIndex(i)
                        imageList.add(model)
                    }
                    var views: Array<View?>? = null
                    if (analysisImgImv != null) {
                        views = arrayOfNulls<View>(1)
                        // The range 0..0 runs once and stores the tapped image view as the only
                        // entry of views.
                        for (j in 0..0) {
                            views[j] = analysisImgImv
                        }
                    }
                    println("position ------------------- $position")
                    // The context is cast to Activity for Diooto, so image taps need the adapter
                    // to be built with an Activity context.
                    Diooto(context as Activity)
                        .indicatorVisibility(View.VISIBLE)
                        .images(imageList)
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(0, 0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage{ sketchImageView, imagePosition, imageUrl ->
                            println("loadView position 00 ------------------- $imagePosition")
                            // Each preview page loads its own URL into the view Diooto supplies.
                            sketchImageView.displayImage(imageUrl)
                            // The long-click handler returns false, so it does not consume long
                            // presses.
                            sketchImageView.setOnLongClickListener { false }
                        }
                        .start()
                }
            }
            "text" -> {
                // Newlines and "&nbsp;" entities are removed, not replaced with spaces. So
                // "a&nbsp;b" shows as "ab".
                var content = dataList[position].content
                if (content.contains("\n")) {
                    content = content.replace("\n", "")
                }
                if (content.contains("&nbsp;")) {
                    content = content.replace("&nbsp;", "")
                }
                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.GONE
                videoActionImv.visibility = View.GONE
                andwerContentTv.visibility = View.VISIBLE
                andwerContentTv.text = content
            }
            "video" -> {
                andwerContentTv.visibility = View.GONE
                analysisImgImv.visibility = View.GONE
                analysisVideoImv.visibility = View.VISIBLE
                videoActionImv.visibility = View.VISIBLE
                // The video's content URL is loaded into the thumbnail image view, and the play
                // icon shown above marks the row as playable.
                ImageLoader.loadDrawableTarget(
                    context,
                    dataList[position].content,
                    0,
                    0,
                    analysisVideoImv
                )
                analysisVideoImv.setOnClickListener {
                    // With no network the tap is ignored and nothing opens.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        return@setOnClickListener
                    }

                    // Shared audio playback is released before the video screen opens, so the two
                    // do not play together.
                    AudioPlayer.getInstance().release()

                    val videoFile: String = dataList[position].content
                    val intent = Intent()
                    // The route receives content as "localpath", with fixed play mode, title and
                    // save flags, and is started from the adapter's context.
                    ARouter.getInstance().build("/ease/easeUIVideoPlayerActivity")
                        .withString("localpath", videoFile).withInt("playMode", 3).withString("title", "视频")
                        .withBoolean("iswebclass", false).withBoolean("issave", true).navigation(context)
                }
            }
        }
    }

}
