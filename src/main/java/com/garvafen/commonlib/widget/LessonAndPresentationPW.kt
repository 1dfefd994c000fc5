/*
 * Shows a full-screen popup whose contents and visibility are driven by a PresentationViewModel.
 * initPopup closes any earlier window, inflates and binds the layout, then subscribes observers on
 * the host: one shows or hides the window from popupVisible, one sets loadingVisible and line
 * spacing from subtitleText, and one sets the close image from iconRes. As a singleton,
 * popupWindow and binding are shared state, so the observers act on the latest window and binding,
 * and initPopup must run before any of them fires.
 */
package com.garvafen.commonlib.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.tracking.ViewClickListener
import com.garvafen.basemoudle.utils.MutableValue
import com.garvafen.basemoudle.utils.StringUtils2
import com.belsaren.commonlib.R
import com.belsaren.commonlib.databinding.PresentationPopwindowBinding

object LessonAndPresentationPW : LifecycleObserver {

    var popupWindow: PopupWindow? = null

    private lateinit var binding: PresentationPopwindowBinding


    fun initPopup(
        host: LifecycleOwner,
        view: View,
        popupData: PresentationViewModel,
        event: ViewClickListener
    ) {
        // A window from an earlier call is closed before its reference is overwritten.
        popupWindow?.dismiss()
        // The host must be an AppCompatActivity, or the cast throws.
        val layoutInflater =
            (host as AppCompatActivity).getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.new_presentation_popwindow_layout, null)
        // 设置数据绑定
        binding = DataBindingUtil.bind(popupView)!!
        // 创建 PopupWindow
        popupWindow = PopupWindow(
            popupView,

            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        popupWindow?.isFocusable = false
        // 0xB0000000 exceeds Int.MAX_VALUE, so it is a Long literal; toInt keeps the same 32 bits,
        // giving black with alpha 0xB0 (176 of 255) behind the content.
        val dw = ColorDrawable(0xB0000000.toInt())
        popupWindow?.setBackgroundDrawable(dw)
        // Touches outside do not dismiss the window, so it stays until popupVisible turns false or
        // initPopup or onDestory dismisses it.
        popupWindow!!.isOutsideTouchable = false
        // 设置导航键监听器
        popupView.setOnKeyListener(BackKeyListener)

        binding.popupData = popupData
        binding.viewModel = event
        popupWindow?.setOnDismissListener(DismissListener)

        popupData.let { alertInfo ->
            alertInfo.popupVisible.observe(host, PopupVisibilityObserver(view))

            alertInfo.subtitleText.observe(host, LineSpacingObserver(popupData))

            alertInfo.iconRes.observe(host, IconResObserver)
        }
    }

    object BackKeyListener : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            // Returning true consumes the back key so it goes no further; every other key is
            // reported as unhandled.
            return if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 处理返回键事件
                true // 表示已处理
            } else {
                false // 表示未处理
            }
        }
    }

    object IconResObserver : Observer<Int> {
        override fun onChanged(iconRes: Int?) {
            // A null icon is ignored; otherwise the image goes to the binding from the latest
            // initPopup.
            iconRes?.let {
                binding.closeImg.setImageResource(it)
            }
        }
    }

    class LineSpacingObserver(private val popupData: PresentationViewModel) : Observer<String> {
        override fun onChanged(subtitle: String?) {
            // An empty subtitle turns loadingVisible off and widens line spacing; a non-empty one
            // turns it on but leaves the spacing as it was.
            if (StringUtils2.isEmpty(subtitle)) {
                popupData.loadingVisible.setValue(false)
                // 设置 TextView 的行间距倍数为 1.8
                binding.midText.setLineSpacing(0f, 1.8f)
            } else {
                popupData.loadingVisible.setValue(true)
            }
        }
    }

    class PopupVisibilityObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(isVisible: Boolean?) {
            if (isVisible!!) {
                // The isShowing checks turn a repeated true or false into a no-op, so
                // showAtLocation never runs on a window already shown; the window is centered,
                // with zero offsets, in the window that view belongs to.
                if (popupWindow != null && !popupWindow!!.isShowing) {
                    popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
                }
            } else {
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow?.dismiss()
                }
            }
        }
    }

    object DismissListener : PopupWindow.OnDismissListener {
        override fun onDismiss() {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        // Dismisses a window that is still showing, then drops the reference.
        popupWindow?.dismiss()
        // Once the field is null, PopupVisibilityObserver's null checks skip both show and
        // dismiss.
        popupWindow = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){

    }


    /**
     * Holds the popup's observable fields; only hintVisible and loadingVisible get an initial
     * value (false), and the others stay unset until assigned.
     */
    class PresentationViewModel: ViewModel() {

        var popupVisible: MutableValue<Boolean> = MutableValue()

        var titleText: MutableValue<String> = MutableValue()

        var contentText: MutableValue<String> = MutableValue()

        var buttonText: MutableValue<String> = MutableValue()

        var hintVisible: MutableValue<Boolean> = MutableValue()

        var hintText: MutableValue<String> = MutableValue()

        var subtitleText: MutableValue<String> = MutableValue()
        /**
         * Also written by LineSpacingObserver each time subtitleText changes.
         */
        var loadingVisible: MutableValue<Boolean> = MutableValue()

        var footerText: MutableValue<String> = MutableValue()

        var iconRes: MutableValue<Int> = MutableValue()


        init {
            hintVisible.setValue( false)
            loadingVisible.setValue( false)
        }

    }




}
