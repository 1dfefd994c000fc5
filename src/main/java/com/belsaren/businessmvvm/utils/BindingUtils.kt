/*
 * Binds custom layout attributes to view behaviour for data binding: empty-layout status and
 * message, visibility, image loading with a placeholder, title-bar center text, and text with an
 * applied typeface. Each adapter receives the view and the bound value and acts on it at once; all
 * but fontTextset also log the value.
 */
package com.belsaren.businessmvvm.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garvafen.basemoudle.utils.LogUtils
import com.garvafen.basemoudle.utils.TypefaceManager
import com.garvafen.commonlib.widget.EmptyLayout
import com.belsaren.businessmvvm.R
import com.belsaren.businessmvvm.widget.TitleBarLayout
import app.tracking.ImageLoader
import kotlin.jvm.JvmStatic

/**
 * 用DataBinding,含有自定义属性的业务方法统一抽到这里来
 */
class BindingUtils {
    companion object {
        /**
         * JvmStatic makes these adapters static methods, which data binding's generated code needs
         * when adapters live in a companion object.
         */
        @JvmStatic
        @BindingAdapter("emptystatus", requireAll = false)
        fun emptyLayoutStatus(view: EmptyLayout, statu:Int){
            view.setErrorType(statu);
            LogUtils.log("empty_layout_status","$statu");
        }

        @JvmStatic
        @BindingAdapter("emptytips", requireAll = false)
        fun emptyLayoutTips(view: EmptyLayout, tips:String){
            view.setErrorMessage(tips);
            LogUtils.log("empty_layout_tips","$tips");
        }
        @JvmStatic
        @BindingAdapter("visible", requireAll = false)
        fun visible(view:View,visible:Boolean){
            LogUtils.log("BindingAdapter","visible")
            // False maps to GONE, so a hidden view also gives up its layout space.
            view.visibility = when(visible){
                true -> View.VISIBLE
                false -> View.GONE
            }

        }
        @JvmStatic
        @BindingAdapter("imageurl", requireAll = true)
        fun imageLoad(view: ImageView,url:String){
            LogUtils.log("image_load","$url"+"__")
            // The same drawable fills both drawable arguments, so the view shows one placeholder
            // image whichever of them the loader uses.
            ImageLoader.loadDrawableTarget(view.context,url,R.drawable.study_source_item_holder,R.drawable.study_source_item_holder,view)
        }
        @JvmStatic
        @BindingAdapter("imageCircleUrl", requireAll = true)
        fun imageCircleLoad(view: ImageView,url:String){
            LogUtils.log("image_load","$url"+"__")
            ImageLoader.loadStyled(view.context,url,R.drawable.study_source_item_holder,R.drawable.study_source_item_holder,view,0)
        }

        @JvmStatic
        @BindingAdapter("simplecentertext", requireAll = false)
        fun setCenterTx(view: TitleBarLayout, content:String){
            LogUtils.log("test titlelayout","$content")
            view.setCenterText(content);
        }
        @JvmStatic
        @BindingAdapter("fonttext", requireAll = false)
        fun fontTextset(view : View, content : String){
            // Only TextView and its subclasses work here; any other view bound with fonttext
            // throws ClassCastException.
            val temp:TextView =(view as TextView);
            temp.text = content
            // Runs on every text update, after the new text is set.
            TypefaceManager.getInstance(temp.context)
                .applyTypeface(temp)
        }

    }
}
