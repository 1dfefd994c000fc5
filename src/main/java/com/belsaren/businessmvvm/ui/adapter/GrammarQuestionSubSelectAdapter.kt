package com.belsaren.businessmvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.garvafen.basemoudle.interfacer.ICallbackResult
import com.garvafen.basemoudle.utils.AudioPlayer
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.StringUtils2
import com.garvafen.app.adapter.BaseBindingAdapter
import com.garvafen.commonlib.base.CommonBaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.data.bean.GrammerChivoxBean
import com.belsaren.businessmvvm.databinding.QuestionSelectItemNewBinding
import app.tracking.BuryingPointManager
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig
import net.moyokoo.diooto.config.ImageMessageModel

/**
 * Adapter for the options of one sub-question. It draws each option as an audio, text or image
 * row, chosen by question_select.type. The chosen option is stored as a 1-based number in
 * question_select.choice, and a change is shown by rebinding every row. categroy 3 marks options
 * right or wrong and allows only one answer.
 */
class GrammarQuestionSubSelectAdapter(context: Context?,private var dataBean: GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean?,private var categroy:Int):
    BaseBindingAdapter<QuestionSelectItemNewBinding,GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionSelectBeanX.OptionsBeanX>(context, R.layout.question_select_item_new) {

    /**
     * Receiver for each new selection; while it is null, a click still updates the bean and
     * redraws, but nothing is reported.
     */
    private var callbackResult: ICallbackResult? = null
    /**
     * The constructor context is cast to Activity, so a non-Activity context throws
     * ClassCastException at construction; a null context leaves this null, and the later !! uses
     * of it throw while binding.
     */
    private var mContext:Activity? = context as Activity?
    private fun setLayoutMargin(layout: RelativeLayout,position:Int,isImage: Boolean){
        // Sets the vertical spacing of an option row by changing the existing LayoutParams object
        // in place. The first row gets 20dp on top; later rows get 20dp for images and 28dp
        // otherwise. Only the last row gets a 23dp bottom margin.
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        if (position == 0) {
            params.topMargin = StringUtils2.dpToPx(context, 20f)
        } else {
            if (isImage){
                params.topMargin = StringUtils2.dpToPx(context, 20f)
            }else{
                params.topMargin = StringUtils2.dpToPx(context, 28f)
            }

        }

        // Because this uses >=, any position at or past the last index counts as last; for
        // example, with 4 options, position 3 gets the 23dp bottom margin and positions 0 to 2 get
        // 0.
        if (position >= (dataList.size - 1)) {
            params.bottomMargin = StringUtils2.dpToPx(context, 23f)
        } else {
            params.bottomMargin = 0
        }
    }


    /**
     * Click handlers read the field when a click happens, so setting it after binding still takes
     * effect for later clicks.
     */
    fun addPlayCallbackInterface(callbackResult: ICallbackResult?){
        this.callbackResult = callbackResult
    }

    /**
     * Binds one option row. Only the layout that matches question_select.type is filled and shown.
     * dataBean must be non-null, because every branch dereferences it with !!.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(viewHolder: BaseBindingAdapter<QuestionSelectItemNewBinding,GrammerChivoxBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionSelectBeanX.OptionsBeanX>.BindingViewHolder?, position: Int) {
        // Maps the 0-based position to a letter from A to F; positions from 6 up keep the default
        // "A", so a seventh option would be labelled A and checked against the answer as A.
        var choiceStr = "A"
        when(position+1){
            1->{
                choiceStr = "A"
            }
            2->{
                choiceStr = "B"
            }
            3->{
                choiceStr = "C"
            }
            4->{
                choiceStr = "D"
            }
            5->{
                choiceStr = "E"
            }
            6->{
                choiceStr = "F"
            }
        }
        // choice is 1-based to match question_select.choice. choiceNum is read once at bind time,
        // so the click listeners compare against the choice the row was bound with; the full
        // rebind after a click refreshes this value for every row.
        val choice = position + 1
        val choiceNum = dataBean!!.question_select.choice
        // A type other than audio, text or img sets nothing on the row.
        when(
            dataBean!!.question_select.type
        ){
            "audio"->{
                // Empty content hides the audio row and skips its margins, icon and listeners.
                if (StringUtils2.isEmptyText(dataList[position].content)){
                    viewHolder?.bindView?.audioLayout!!.visibility = View.GONE
                }else{
                    setLayoutMargin(viewHolder?.bindView?.audioLayout!!,position,false)
                    // For the selected row, categroy 3 compares its letter with the first
                    // right_answer entry; for example, choice 2 with right_answer[0] "C" shows
                    // choice_error on row B. Other categories show the plain selected icon, and
                    // rows that are not selected get nochoose_icon.
                    if (choiceNum == choice){
                        if (categroy == 3){
                            if (choiceStr !=dataBean!!.right_answer[0]){
                                viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_error))
                            }else{
                                viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_right))
                            }
                        }else{
                            viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    }else{
                        viewHolder?.bindView?.choiceAudioImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.nochoose_icon))
                    }

                    // A tap does nothing while isOnClick is false or when this row is already the
                    // choice. Otherwise it records the click, stores position+1, and reports id
                    // and choice. In categroy 3 it also reports the choice alone and clears
                    // isOnClick, which locks the question after the first answer.
                    viewHolder?.bindView?.choiceAudioImv!!.setOnClickListener{
                        if (dataBean!!.question_select.isOnClick){
                            if (choiceNum !=choice){
                                //记录按钮点击信息---------
                                BuryingPointManager.get()
                                    .recordButtonClick("0",
                                        "0",
                                        "选择选项(id== "+dataBean!!.id+"+答案选择"+ choiceStr+")")

                                // The choice is written before the callbacks, so receivers that
                                // read the bean see the new value.
                                dataBean!!.question_select.choice = position + 1
                                if (callbackResult != null) callbackResult?.OnBackResult(dataBean?.id,dataBean?.question_select?.choice)
                                if (categroy == 3) {
                                    callbackResult?.OnBackResult(dataBean?.question_select?.choice)
                                    dataBean!!.question_select.isOnClick = false
                                }
                                // Every row is rebound, not just this one, because the row
                                // selected before must also go back to nochoose_icon.
                                notifyDataSetChanged()

                            }
                        }
                    }

                    viewHolder?.bindView?.audioLayout!!.visibility = View.VISIBLE
                    viewHolder?.bindView?.choiceAudioTv!!.text = "$choiceStr."
                    // The duration label is extra.time followed by a double-quote character.
                    viewHolder?.bindView?.audioDurationTv!!.text = dataList[position].extra.time + "\""
                    val time = dataList[position].extra.time
                    // The bubble width grows with time as 70dp plus time*100/300 dp, using integer
                    // division; for example, time "45" gives 45*100/300 = 15, so 85dp. toInt
                    // throws NumberFormatException if time is not an integer string.
                    val audioWidth = StringUtils2.dpToPx(mContext,70f+(time.toInt()*100/300))
                    val audioHeight = StringUtils2.dpToPx(mContext,38f)
                    val width = mContext!!.resources.displayMetrics.widthPixels
                    val audioImv = viewHolder?.bindView?.audioImv!!
                    val imgLp = audioImv.layoutParams as RelativeLayout.LayoutParams
                    imgLp.height = audioHeight
                    // If the computed width is more than the screen width minus 40dp, it is set to
                    // the screen width minus 50dp instead; otherwise the computed width is kept.
                    imgLp.width = if (audioWidth>width-StringUtils2.dpToPx(mContext,40f)) width-StringUtils2.dpToPx(mContext,50f) else audioWidth
                    audioImv.layoutParams = imgLp

                    viewHolder?.bindView?.audioImv!!.setOnClickListener {
                        if (dataList[position] != null ){
                            //判断是否在加载中或者在播放中
                            val isPlay = AudioPlayer.getInstance().playing
                            val positionNum = AudioPlayer.getInstance().playingId
                            AudioPlayer.getInstance().stop()
                            AudioPlayer.getInstance().release()

                            // Playback has already been stopped by this point, so a tap on a row
                            // with empty content still ends any current audio.
                            if (StringUtils2.isEmptyText(dataList[position].content)) return@setOnClickListener
                            if (!isPlay || positionNum != position){
                                val url = dataList[position].content
                                AudioPlayer.getInstance().playUrlWithIconAndId(url,viewHolder?.bindView?.audioAnimImv,0,position)
                            }
                        }
                    }

                }
            }
            "text"->{
                LogUtils.log("isOnClick","===" +dataBean!!.question_select.isOnClick)

                // When StringUtils2 treats the content as empty after spaces and non-breaking
                // spaces are removed, the content is cleared in dataList itself. The row is then
                // hidden below, and the content stays cleared on later binds.
                if (!StringUtils2.isEmptyText(dataList[position].content.trim())){
                    if (StringUtils2.isEmptyText(dataList[position].content.replace("\u00a0","").replace(" ",""))){
                        dataList[position].content = ""
                    }
                }
                if (StringUtils2.isEmptyText(dataList[position].content)){
                    viewHolder?.bindView?.textLayout!!.visibility = View.GONE
                }else{
                    setLayoutMargin(viewHolder?.bindView?.textLayout!!,position,false)
                    if (choiceNum == choice){
                        if (categroy == 3){
                            if (choiceStr !=dataBean!!.right_answer[0]){
                                viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_error))
                            }else{
                                viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_right))
                            }
                        }else{
                            viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    }else{
                        viewHolder?.bindView?.choiceTextImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.nochoose_icon))
                    }
                    viewHolder?.bindView?.choiceTextImv!!.setOnClickListener{
                        if (dataBean!!.question_select.isOnClick){
                            if (choiceNum !=choice){
                                //记录按钮点击信息---------
                                BuryingPointManager.get()
                                    .recordButtonClick("0",
                                        "0",
                                        "选择选项(id== "+dataBean!!.id+"+答案选择"+ choiceStr+")")

                                dataBean!!.question_select.choice = position + 1
                                if (callbackResult != null) callbackResult?.OnBackResult(dataBean?.id,dataBean?.question_select?.choice)
                                if (categroy == 3) {
                                    callbackResult?.OnBackResult(dataBean?.question_select?.choice)
                                    dataBean!!.question_select.isOnClick = false
                                }
                                notifyDataSetChanged()

                            }
                        }
                    }
                    viewHolder?.bindView?.textLayout!!.visibility = View.VISIBLE
                    // Only "\n" characters are removed, so the option reads as one line after its
                    // letter prefix.
                    var content = dataList[position].content
                    if (content.contains("\n")){
                        content = content.replace("\n","")
                    }
                    viewHolder?.bindView?.contentTv!!.text = "$choiceStr. $content"
                }

            }
            "img"->{
                if (StringUtils2.isEmptyText(dataList[position].content)){
                    viewHolder?.bindView?.imgLayout!!.visibility = View.GONE
                }else{
                    setLayoutMargin(viewHolder?.bindView?.imgLayout!!,position,true)
                    if (choiceNum == choice){
                        if (categroy == 3){
                            if (choiceStr !=dataBean!!.right_answer[0]){
                                viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_error))
                            }else{
                                viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.choice_right))
                            }
                        }else{
                            viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.ischoose_pay_style_icon))
                        }
                    }else{
                        viewHolder?.bindView?.choiceImgImv!!.setImageDrawable(mContext!!.resources.getDrawable(R.drawable.nochoose_icon))
                    }

                    viewHolder?.bindView?.choiceImgImv!!.setOnClickListener {
                        if (dataBean!!.question_select.isOnClick){
                            if (choiceNum !=choice){
                                //记录按钮点击信息---------
                                BuryingPointManager.get()
                                    .recordButtonClick("0",
                                        "0",
                                        "选择选项(id== "+dataBean!!.id+"+答案选择"+ choiceStr+")")

                                dataBean!!.question_select.choice = position + 1
                                if (callbackResult != null) callbackResult?.OnBackResult(dataBean?.id,dataBean?.question_select?.choice)
                                if (categroy == 3) {
                                    callbackResult?.OnBackResult(dataBean?.question_select?.choice)
                                    dataBean!!.question_select.isOnClick = false
                                }
                                notifyDataSetChanged()

                            }
                        }
                    }
                    viewHolder?.bindView?.imgLayout!!.visibility = View.VISIBLE
                    // A thumbnail tap stops any playing audio. It then wraps this option's single
                    // URL in a one-item list at index 0 and opens the full-size viewer, starting
                    // from this thumbnail view.
                    viewHolder?.bindView?.imgImv!!.setOnClickListener {
                        if (AudioPlayer.getInstance().playing) AudioPlayer.getInstance().stop()
                        //查看大图
                        val list: MutableList<String> = ArrayList()
                        val bean = dataList[position].content
                        list.add(bean)

                        val imageDatas = ArrayList<ImageMessageModel>()
                        for (x in list.indices) {
                            val imageBean = ImageMessageModel()
                            imageBean.setUrl(list[x])
                            imageBean.setIndex(x)
                            imageDatas.add(imageBean)
                        }
                        val views = arrayOf<View>(viewHolder?.bindView?.imgImv!!)
                        println("position ------------------- $position")
                        Diooto(mContext)
                            .indicatorVisibility(View.VISIBLE)
                            .images(imageDatas)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(0, 0)
                            .views(views)
                            .loadPhotoBeforeShowBigImage(ImageMessageCallback)
                            .start()

                    }

                    // Image options show the bare letter, without the trailing dot that text and
                    // audio rows have.
                    viewHolder?.bindView?.choiceImgTv!!.text = "$choiceStr"
                    val imgImv = viewHolder?.bindView?.imgImv!!
                    val layoutLp = imgImv.layoutParams as RelativeLayout.LayoutParams
                    // Two images are laid out per row. Each width is half of (realScreenWidth minus
                    // 40dp of outer padding), minus 10dp. The result is then used as both width
                    // and height, so every tile is square.
                    layoutLp.width = (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(context, 20f) * 2) / 2 - StringUtils2.dpToPx(
                        context,
                        10f
                    )
                    // Even positions form the left column, with 20dp outside and 10dp inside, and
                    // odd positions mirror this. On a 360dp screen each tile is (360-40)/2-10 =
                    // 150dp, so two tiles plus 20+10+10+20dp of margins fill exactly 360dp.
                    if (position % 2 == 0) {
                        layoutLp.leftMargin = StringUtils2.dpToPx(context, 20f)
                        layoutLp.rightMargin = StringUtils2.dpToPx(context, 10f)
                    } else {
                        layoutLp.leftMargin = StringUtils2.dpToPx(context, 10f)
                        layoutLp.rightMargin = StringUtils2.dpToPx(context, 20f)
                    }
                    // The height copies the width computed above, so each thumbnail is square.
                    layoutLp.height = layoutLp.width
                    // The content URL is loaded with a fixed suffix appended, as a bitmap, showing
                    // action_bg_icon while it loads and if it fails.
                    val manager: RequestManager = Glide.with(context)
                    manager.load("${dataList[position].content}?vframe/png/offset/0")
                        .asBitmap()
                        .placeholder(R.drawable.action_bg_icon)
                        .error(R.drawable.action_bg_icon)
                        .into(ImageTarget(imgImv, Int.MIN_VALUE, Int.MIN_VALUE))

                }
            }

        }
    }


}
