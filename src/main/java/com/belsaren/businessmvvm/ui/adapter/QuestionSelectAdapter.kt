/*
 * Shows the answer options of one practice question as list items, in one of three layouts chosen
 * by the question's type: audio clips, text lines or a two-column image grid. Each bind marks the
 * option whose 1-based index equals questionSelectBean.choice. Selecting a different option writes
 * its index back into that shared bean, logs a tracking event and calls notifyDataSetChanged so
 * every row redraws its mark. Audio options play through the AudioPlayer singleton. Tapping an
 * image option stops any playing audio and opens it in a full-screen Diooto viewer.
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
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.PracticeContentBean
import com.belsaren.businessmvvm.databinding.QuestionSelectItemNewBinding
import app.tracking.BuryingPointManager
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * questionSelectBean is the shared, mutable selection state: its choice field is read on every
 * bind and overwritten on every new pick. The option rows themselves come from the base adapter's
 * dataList.
 */
class QuestionSelectAdapter(context: Context?, private var questionSelectBean:PracticeContentBean.DataBean.ListBean.QuestionSelectBean,
private var dataBean:PracticeContentBean.DataBean.ListBean)
    : BaseBindingAdapter<QuestionSelectItemNewBinding, PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean>(context,R.layout.question_select_item_new),
    View.OnClickListener
{

    // Both branches set the same 20dp top margin. Only the last row (position >= dataList.size -
    // 1) gets a 20dp bottom margin. Other rows are reset to 0, because recycled views could
    // otherwise keep the last row's margin. The LayoutParams object is changed in place and is not
    // reassigned to the view.
    private fun setLayoutMargin(layout1:RelativeLayout, position:Int) {
        val params = layout1.layoutParams as RelativeLayout.LayoutParams
        when (position) {
            0 -> {
                params.topMargin = StringUtils2.dip2px(context, 20f)
            }
            else -> {
                params.topMargin = StringUtils2.dip2px(context, 20f)
            }
        }
        if (position >= dataList.size - 1) {
            params.bottomMargin = StringUtils2.dip2px(context, 20f)
        } else {
            params.bottomMargin = 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BindingViewHolder?, position: Int) {

        // Positions 0..5 map to letters A..F, so position 2 gives "C". Any position past 5 matches
        // no case and keeps the default "A".
        var choiceStr = "A"

        when(position+1){
            1 ->{
                choiceStr = "A"
            }
            2 ->{
                choiceStr = "B"
            }
            3 ->{
                choiceStr = "C"
            }
            4 ->{
                choiceStr = "D"
            }
            5 ->{
                choiceStr = "E"
            }
            6 ->{
                choiceStr = "F"
            }
        }
        // choice is 1-based, so the option at position p counts as chosen when choice == p + 1.
        // This value is captured at bind time, and the click handlers below compare against it
        // until the next rebind.
        val choiceNum = questionSelectBean.choice//1 2 3 4 5 6
        val id = dataBean.id
        when(questionSelectBean.type){
            "audio" ->{
                LogUtils.d("choiceNum===",position.toString() +"=="+ questionSelectBean.type)
                setLayoutMargin(viewHolder?.bindView?.audioLayout!!, position)
                // Every branch sets both the chosen and the unchosen icon explicitly, so a
                // recycled row never keeps a stale mark.
                if (choiceNum == position + 1) {
                    viewHolder?.bindView?.choiceAudioImv?.setImageDrawable(context.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                } else {
                    viewHolder?.bindView?.choiceAudioImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }
                viewHolder?.bindView?.audioLayout?.visibility = View.VISIBLE
                viewHolder?.bindView?.choiceAudioTv?.text = "$choiceStr."
                viewHolder?.bindView?.audioDurationTv?.text = (dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).extra.time
                // Tapping the option that is already chosen does nothing, so there is no way to
                // clear a choice. Any other option becomes the choice, and notifyDataSetChanged
                // rebinds all rows so the previous option loses its mark.
                viewHolder?.bindView?.choiceAudioImv!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        //设置选中
                        if (choiceNum != position + 1) {

                            // Records a tracking click whose label carries the question id and the
                            // chosen letter.
                            BuryingPointManager.getInstance()
                                .recordButtonClick("0", "0", "选择选项(id== $id" + "+答案选择$choiceStr" + ")")

                            questionSelectBean.choice = position + 1
                            notifyDataSetChanged()
                        }
                    }
                })
                // time is a String. toInt() throws NumberFormatException if it is not a whole
                // number.
                val time = (dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).extra.time
                // The bar is 70dp plus one dp for every 3 units of time, using integer division.
                // For example, time "150" gives 70 + 15000 / 300 = 120dp.
                var audioWidth = 70f + (time.toInt() * 100 / 300)
                audioWidth = StringUtils2.dip2px(context, audioWidth).toFloat()
                val audioheight = StringUtils2.dip2px(context, 38f)
                val screenWidth = context.resources.displayMetrics.widthPixels
                var params = viewHolder?.bindView?.audioImv!!.layoutParams as RelativeLayout.LayoutParams
                params.height = audioheight
                // The width is capped once it passes the screen width minus 40dp, and the cap
                // leaves a 50dp gap. For example, on a 1080px screen at density 3, any width over
                // 960px becomes 930px.
                params.width = if (audioWidth > (screenWidth - StringUtils2.dip2px(context, 40f))) {
                    screenWidth - StringUtils2.dip2px(context, 50f)
                } else {
                    audioWidth.toInt()
                }
                viewHolder?.bindView?.audioImv!!.layoutParams = params
                viewHolder?.bindView?.audioImv!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (dataList[position] != null) {
                            // The playing flag and id are read before stop() and release(), so the
                            // check below sees the state from before this tap.
                            var isPlaying = AudioPlayer.getInstance().playing
                            var playingId = AudioPlayer.getInstance().playingId
                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()

                            // An option with empty content only stops the current audio and starts
                            // nothing new.
                            if (StringUtils2.isEmpty((dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content)) {

                            } else {
                                // tapping the option that is already playing only stops it
                                if(isPlaying && playingId == position){

                                }else{

                                    var tg = viewHolder?.bindView?.audioAnimImv!!
                                    var ss =  dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean
                                    // position is passed as the player id, and this is what
                                    // playingId is compared with on the next tap.
                                    AudioPlayer.getInstance().playUrlWithIconAndId(ss.content,tg,0,position)

                                }
                            }
                        }
                    }
                })
            }
            "text" ->{
                setLayoutMargin(viewHolder?.bindView?.textLayout!!, position)
                if (choiceNum == position + 1) {
                    viewHolder?.bindView?.choiceTextImv?.setImageDrawable(context.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                } else {
                    viewHolder?.bindView?.choiceTextImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }
                var content = (dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content
                // Line breaks are removed, so the letter prefix and the whole option text are set
                // as one unbroken string.
                if (content.contains("\n")) {
                    content = content.replace("\n","")
                }
                viewHolder?.bindView?.textLayout?.visibility = View.VISIBLE
                viewHolder?.bindView?.contentTv?.text = "$choiceStr. $content"
                viewHolder?.bindView?.choiceTextImv!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        LogUtils.d("choiceNum===2",questionSelectBean.choice.toString() + "")
                        if (choiceNum != position + 1) {
                            BuryingPointManager.getInstance()
                                .recordButtonClick("0", "0", "选择选项(id== $id" + "+答案选择$choiceStr" + ")")
                            questionSelectBean.choice = position + 1
                            LogUtils.d("choiceNum===3",questionSelectBean.choice.toString() + "")

                            notifyDataSetChanged()


                        }
                    }
                })

            }
            "img" ->{

                setLayoutMargin(viewHolder?.bindView?.imgLayout!!, position)

                // The spacer view is shown only for positions 0 and 1, which are the first pair of
                // image cells.
                if (position < 2) {
                    viewHolder?.bindView?.seatTopView!!.visibility = View.VISIBLE
                } else {
                    viewHolder?.bindView?.seatTopView!!.visibility = View.GONE
                }
                if (choiceNum == position + 1) {
                    viewHolder?.bindView?.choiceImgImv?.setImageDrawable(context.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                } else {
                    viewHolder?.bindView?.choiceImgImv?.setImageDrawable(context.resources.getDrawable(R.drawable.nochoose_icon))
                }
                var params = viewHolder?.bindView?.imgImv!!.layoutParams as RelativeLayout.LayoutParams
                var screenWidth = CommonBaseApplication.screenWidth
                LogUtils.d("screenWidth", " -------------- $screenWidth")
                // Each image is a square that fills half the screen after 20dp outer padding on
                // both sides, minus 10dp. For example, at 1080px and density 3: (1080 - 120) / 2 -
                // 30 = 450px. The screen width here comes from CommonBaseApplication, not from the
                // display metrics used in the audio branch.
                screenWidth = (screenWidth - StringUtils2.dip2px(context, 20f) * 2) / 2 - StringUtils2.dip2px(context, 10f)
                params.width = screenWidth
                // Even positions get 20dp on the left and 10dp on the right, and odd positions get
                // the mirror image. With the sizes above, each pair of cells lines up
                // symmetrically.
                if (position % 2 == 0) {
                    params.leftMargin = StringUtils2.dip2px(context, 20f)
                    params.rightMargin = StringUtils2.dip2px(context, 10f)
                } else {
                    params.leftMargin = StringUtils2.dip2px(context, 10f)
                    params.rightMargin = StringUtils2.dip2px(context, 20f)
                }
                params.height = screenWidth

                val imgImv = viewHolder?.bindView?.imgImv!!

                // The target is requested at SIZE_ORIGINAL, so Glide decodes the full bitmap and
                // onResourceReady sets it by hand. A placeholder is shown while loading, and the
                // same drawable is used on error.
                Glide.with(context).load((dataList[position] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean).content).asBitmap().placeholder(R.drawable.action_bg_icon).error(R.drawable.action_bg_icon).into(object : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                        imgImv.setImageBitmap(resource)
                    }
                })
                viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE

                // The choice icon and the letter label share the same selection logic, so tapping
                // either one picks this option.
                viewHolder?.bindView?.choiceImgImv!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (choiceNum != position + 1) {
                            BuryingPointManager.getInstance()
                                .recordButtonClick("0", "0", "选择选项(id== $id" + "+答案选择$choiceStr" + ")")
                            questionSelectBean.choice = position + 1
                            notifyDataSetChanged()
                        }
                    }
                })
                viewHolder?.bindView?.choiceImgTv!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (choiceNum != position + 1) {
                            BuryingPointManager.getInstance()
                                .recordButtonClick("0", "0", "选择选项(id== $id" + "+答案选择$choiceStr" + ")")
                            questionSelectBean.choice = position + 1
                            notifyDataSetChanged()
                        }
                    }
                })

                // position, option and choice icon, read back in onClick
                val images = ArrayList<Any>()
                images.add(position)
                images.add(dataList[position])
                images.add(viewHolder?.bindView?.choiceImgImv!!)

                // Unlike the other layouts, the image layout shows the letter alone with no
                // trailing period.
                viewHolder?.bindView?.choiceImgTv!!.text = choiceStr
                // Image taps use the adapter's own onClick, which reads its data from this tag.
                // The order must stay as position, option, choice icon, because onClick reads the
                // tag back by index.
                imgImv.tag = images
                imgImv.setOnClickListener(this)
            }
        }
    }

    // Only views with id img_imv are handled. Other clicks routed here are ignored.
    override fun onClick(v: View?) {
        if (v!!.id == R.id.img_imv) {
            val images = v!!.tag as List<*> ?: return
            val position = images[0] as Int
            val oo = images[1] as PracticeContentBean.DataBean.ListBean.QuestionSelectBean.OptionsBean
            // Any playing audio is stopped before the viewer opens, but the player is not released
            // here, unlike in the audio tap handler.
            if (AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().stop()
            }

            // The list always holds exactly one URL, so the viewer gets a single image at index 0.
            val imageUrls = ArrayList<String>()
            imageUrls.add(oo.content)
            val data = ArrayList<ImageMessageModel>()
            for (i in imageUrls.indices) {
                val mi = ImageMessageModel()
                mi.setUrl(imageUrls[i])
                mi.setIndex(i)
                data.add(mi)
            }


            // The option's choice icon, not the image itself, is passed to the viewer as the one
            // source view.
            val view = images[2] as ImageView

            var imageViews: Array<View?>? = null

            if (view != null) {
                imageViews = arrayOfNulls(1)
                for (i in imageViews.indices) {
                    imageViews[i] = view
                }
            }


            println("position ------------------- $position")
            // The context must be an Activity for this cast to succeed. position(0, 0) matches the
            // single image supplied.
            Diooto(context as Activity)
                    .indicatorVisibility(View.VISIBLE)
                    .images(data)
                    .type(DiootoConfig.BIG_IMAGE)
                    .previewMode(true)
                    .position(0, 0)
                    .views(imageViews)
                    .loadPhotoBeforeShowBigImage(object : Diooto.OnLoadPhotoListener {
                        // The viewer hands each image to this callback to load. The long-click
                        // listener returns false, so long presses are not consumed here.
                        override fun loadView(view: SketchImageView, position: Int, imageUrl: String) {
                            println("loadView position 00 ------------------- $position")
                            view.displayImage(imageUrl)
                            view.setOnLongClickListener {
                                false
                            }
                        }
                    })
                    .start()

        }
    }
}
