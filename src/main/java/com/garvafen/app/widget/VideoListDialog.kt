/*
 * Shows a bottom-anchored playlist dialog for a VideoPlayingViewModel's videos, one row per video,
 * with an animated marker on the row at the current play index. setAdapterInitData makes the
 * adapter and fills the list; initAdapterData turns the view model's state into row beans and
 * scrolls to the current item. The window setup in onCreate must run before setAdapterInitData,
 * whose title and close-button lookups use !! and would throw on a missing view. Row clicks go to
 * the caller through VideoListDialogCallBack.
 */
package com.garvafen.app.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.app.R
import com.garvafen.app.binding.VideoListItemBinding
import com.garvafen.commonlib.base.BaseRecyclerAdapter
import com.garvafen.app.view.base.BaseApplication
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel
import com.garvafen.basemoudle.utils.LogUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil

/**
 * 播放列表对话框
 */

class VideoListDialog : Dialog, LifecycleObserver {

    lateinit var  adapter: VideoListAdapter
    constructor(context: Context) : super(context) {

    }


    /**
     * A null listAdapter keeps the current adapter, so setAdapterInitData must have run first or
     * the lateinit read throws.
     */
    fun initAdapterData(vm: VideoPlayingViewModel, listAdapter: VideoListAdapter?) {
        if (null != listAdapter){
            adapter =listAdapter!!
        }
        val mlist = ArrayList<VideoBottomListBean>()
        // videoList.value, playIndex.value and loading.value are all dereferenced with !!, so each
        // must already be set; an empty list gives no rows but still scrolls to playIndex.
        for (i in vm.videoList.value!!.indices) {
            LogUtils.debug("testdata", "${i}${vm.videoList.value!![i].videoName}")
            val bean = VideoBottomListBean()
            // Example: with three videos and playIndex 1, only bean 1 is selected, and the list
            // then scrolls to position 1.
            bean.isSelect = i == vm.playIndex.value
            bean.currentIndex = i
            bean.sourceName = vm.videoList.value!![i].videoName
            // Every row copies the same loading flag; bindView animates only the row where this
            // and isSelect are both true.
            bean.isPlaying=vm.loading.value!!
            bean.sourceLong =CommonUtil.stringForTime(vm.videoList.value!![i].durition.toInt())
            mlist.add(bean)

        }
        findViewById<RecyclerView>(R.id.item_recycleview)?.adapter = adapter
        adapter.setDataList(mlist)
        findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!!)
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.item_recycleview)!!
            .startAnimation(AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_in))
    }

    /**
     * Window flags are set around setContentView, and initView runs last so the recycler it fades
     * in exists.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(R.layout.audio_list_dialog_layout)
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(null)
        window.setWindowAnimations(R.style.mypopwindow_anim_style)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    // 创建适配器，并在当前索引变化时刷新列表
    @SuppressLint("SetTextI18n")
    fun setAdapterInitData(vm: VideoPlayingViewModel, owner: LifecycleOwner?, context: Context, callBack: VideoListDialogCallBack) {
        adapter = VideoListAdapter(context, callBack)
        if (null!=owner){
            // Every playIndex change rebuilds all beans and rebinds the list; each call with a
            // non-null owner adds another observer.
            vm.playIndex.observe(owner!!, Observer {
                LogUtils.debug("testowner","$it")
                initAdapterData(vm,adapter)
            } )
        }
        // This first fill runs whether or not an owner was given, so a null owner gives a list
        // that never follows later index changes.
        initAdapterData(vm, adapter)
        // If videoList has no value, the safe call puts the text "null" in place of the count.
        findViewById<TextView>(R.id.top_title_tv)!!.text = "播放列表(${vm.videoList.value?.size})"
        findViewById<TextView>(R.id.close_btn)!!.setOnClickListener {
            this@VideoListDialog.dismiss()
        }
        }


    class VideoBottomListBean {
        //播放资源名称
        var sourceName: String? = null

        var isSelect = false

        //播放资源时长
        var sourceLong: String? = null

        var currentIndex: Int? = null

        var isPlaying:Boolean=false

    }


    interface VideoListDialogCallBack {
        fun itemClick(bean: VideoBottomListBean)
    }

    /**
     * Rows bind a bean and the dialog's callback through data binding; clicks reach the callback
     * through the item layout's binding.
     */
    class VideoListAdapter(context: Context, callBack: VideoListDialogCallBack) : BaseRecyclerAdapter<VideoListItemBinding, VideoBottomListBean>(context, R.layout.video_list_item_layout) {
        /**
         * Holds the drawable of the most recently bound row only, since each bindView overwrites
         * it.
         */
        var animationDrawable: AnimationDrawable? = null
        var videoListDialogCallBack: VideoListDialogCallBack? = callBack

        override fun bindView(viewHolder: BaseRecyclerAdapter<VideoListItemBinding, VideoBottomListBean>.BindingViewHolder?, position: Int) {
            //设置变量 ，并绑定
            viewHolder?.binding?.setBottomListBean(dataList[position])
            viewHolder?.binding?.setCallBack(videoListDialogCallBack)
            // The cast needs the thumbnail drawable to be an AnimationDrawable or null; any other
            // drawable type throws here.
            animationDrawable=viewHolder?.binding?.thumbnailImg?.drawable as AnimationDrawable?
            if (dataList[position].isSelect && dataList[position].isPlaying){
                viewHolder?.binding?.thumbnailImg?.visibility=View.VISIBLE
                animationDrawable?.setOneShot(false)
                animationDrawable?.start()
            }else{
                viewHolder?.binding?.thumbnailImg?.visibility=View.GONE
                animationDrawable?.stop()
            }
            // Applies the new bean at once so a recycled row does not briefly show the previous
            // position's data.
            viewHolder?.binding?.executePendingBindings()
        }


    }

}
