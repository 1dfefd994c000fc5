/*
 * Shows a dialog anchored to the bottom of the screen that lists the tracks of an
 * AudioPlayingViewModel and marks the one at its play index. setAdapterInitData creates the
 * adapter, observes the play index and loading values, and builds the list once. Every later
 * change reruns initAdapterData, which rebuilds all row beans, hands them to the adapter and
 * scrolls near the current track. The adapter binds each bean and the callback into a row, and
 * animates the icon only on the selected row.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.app.R
import com.garvafen.app.binding.AudioListItemBinding
import com.garvafen.commonlib.base.BaseRecyclerAdapter
import com.garvafen.app.view.base.BaseApplication
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel
import com.garvafen.basemoudle.utils.LogUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class AudioListDialog(context: Context) : Dialog(context), LifecycleObserver {
    /**
     * Set by setAdapterInitData, or by initAdapterData when it is given a non-null adapter;
     * reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:AudioListAdapter


    /**
     * audioList, loading and playIndex must all hold values, because each is dereferenced with !!.
     * Passing a null adapter keeps the one already stored.
     */
    fun initAdapterData(vm:AudioPlayingViewModel,adapter: AudioListAdapter?){
        if(adapter != null){
            this.adapter = adapter
        }
        val dataList : MutableList<AudioBottomListBean> = ArrayList()
        vm.audioList.value!!.forEachIndexed { index, mediaSourceData ->
            LogUtils.log("testdata",index.toString()+mediaSourceData.audioName)
            dataList.add(AudioBottomListBean().apply {
                // Only the row whose index equals playIndex is selected; with no play index, no
                // row is.
                isSelect = if(vm.playIndex.value != null) {index == vm.playIndex.value}else{false}
                currentIndex = index
                sourceName = mediaSourceData.audioName
                // Every row gets the same loading value, so the adapter's animation depends on
                // this flag together with selection.
                isPlaying = vm.loading.value!!
                sourceLong = CommonUtil.stringForTime(mediaSourceData.durition.toInt())
            })
        }

        // If the layout is not set yet, the safe call leaves the list without an adapter.
        findViewById<RecyclerView>(R.id.item_recycleview)?.adapter = this.adapter
        this.adapter?.setDataList(dataList)
        // With ten items, index 0, 1, 8 or 9 scrolls to itself, 2 to 5 scroll to the index minus
        // two, 6 scrolls to 8 and 7 scrolls to 9. With five or fewer items, the list scrolls to
        // the index itself.
        if(vm.audioList.value!!.size>5){
            if(vm.playIndex.value!! < 2 || vm.playIndex.value!! >= vm.audioList.value!!.size-4){
                if (vm.playIndex.value!! == vm.audioList.value!!.size-3){
                    findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!! + 2)
                }else if (vm.playIndex.value!! == vm.audioList.value!!.size-4){
                    findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!! + 2)
                }else{
                    findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!!)
                }
            }else{
                findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!! - 2)
            }
        }else{
            findViewById<RecyclerView>(R.id.item_recycleview)?.scrollToPosition(vm.playIndex.value!!)
        }
    }

    fun initView() {
        val animation = AnimationUtils.loadAnimation(BaseApplication.getInstance2(), R.anim.publish_fade_in)
        //输出动画
        findViewById<RecyclerView>(R.id.item_recycleview).run {
            this.startAnimation(animation)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The content must be set before initView, which looks the list up in it.
        setContentView(R.layout.audio_list_dialog_layout)
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(null)
        window.setWindowAnimations(R.style.mypopwindow_anim_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }
    @SuppressLint("SetTextI18n")
    fun setAdapterInitData(vm: AudioPlayingViewModel,owner: LifecycleOwner?,context: Context, callBack: AudioListDialogCallBack){
        adapter = AudioListAdapter(context,callBack)
        owner?.let {
            vm.playIndex.observe(it,object :Observer<Int>{
                override fun onChanged(t: Int?) {
                    LogUtils.log("testowner","$t")
                    initAdapterData(vm,adapter)
                }
            })
            vm.loading.observe(it,object :Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    initAdapterData(vm,adapter)
                }
            })
        }
        initAdapterData(vm,adapter)
        findViewById<TextView>(R.id.top_title_tv).text = "播放列表(${vm.audioList.value?.size})"
        findViewById<TextView>(R.id.close_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
    interface AudioListDialogCallBack{
        fun itemClick(bean: AudioBottomListBean)
    }
    class AudioListAdapter(context: Context, callBack: AudioListDialogCallBack) : BaseRecyclerAdapter<AudioListItemBinding, AudioBottomListBean>(context, R.layout.audio_list_item_layout) {
        var audioListDialogCallBack:AudioListDialogCallBack ? = null
        var animationDrawable:AnimationDrawable? = null
        init {
            audioListDialogCallBack = callBack
        }
        override fun  bindView(viewHolder: BaseRecyclerAdapter<AudioListItemBinding, AudioBottomListBean>.BindingViewHolder?, position: Int) {
            viewHolder?.binding?.audioBottomListBean = dataList.get(position)
            viewHolder?.binding?.audioListDialogCallBack = audioListDialogCallBack
            // This field is overwritten on every bind, so it holds the most recently bound row's
            // drawable. A drawable that is not an AnimationDrawable makes the cast throw.
            animationDrawable = viewHolder?.binding?.audioIcon?.drawable as AnimationDrawable?
            LogUtils.debug("isSelect==" + dataList.get(0).isSelect +"==="+dataList.get(0).isPlaying)
            // The icon loops only on the selected row while isPlaying is true. Every other row
            // hides and stops its icon, which also clears any state left on a reused holder.
            if (dataList.get(position).isSelect && dataList.get(position).isPlaying) {
                viewHolder?.binding?.audioIcon?.visibility = View.VISIBLE
                animationDrawable?.isOneShot = false
                animationDrawable?.start()
            } else {
                viewHolder?.binding?.audioIcon?.visibility = View.GONE
                animationDrawable?.stop()
            }
            // Applies the binding variables immediately, so the row matches this position before
            // it is drawn.
            viewHolder?.binding?.executePendingBindings()
        }
    }

    /**
     * currentIndex holds the position in audioList, and sourceLong holds the duration text
     * formatted by CommonUtil.stringForTime.
     */
    class AudioBottomListBean{
        var isSelect:Boolean = false
        var currentIndex:Int?=null
        var sourceName :String ?= null
        var sourceLong:String ? = null
        var isPlaying:Boolean = false
    }
}
