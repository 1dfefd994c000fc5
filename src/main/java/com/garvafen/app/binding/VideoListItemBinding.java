/*
 * Declares the data-binding holder for video_list_item_layout. It exposes two plain views, two
 * TextViews and a thumbnail image, plus two bindable variables: a VideoBottomListBean and a
 * VideoListDialogCallBack. The class is abstract: its setters are left to a concrete subclass,
 * while the getters read the protected fields. Every inflate and bind overload routes through
 * ViewDataBinding, using the default component from DataBindingUtil unless a component is passed
 * explicitly.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.VideoListDialog;

public abstract class VideoListItemBinding extends ViewDataBinding {
   /**
    * Both bindable fields start null, and the getters below return them without any check, so
    * callers must handle null until a value is assigned.
    */
   @androidx.databinding.Bindable
   protected VideoListDialog.VideoBottomListBean bottomListBean;

   @androidx.databinding.Bindable
   protected VideoListDialog.VideoListDialogCallBack callBack;

   @androidx.annotation.NonNull
   public final View bottomView;

   @androidx.annotation.NonNull
   public final TextView subtitleText;

   @androidx.annotation.NonNull
   public final ImageView thumbnailImg;

   @androidx.annotation.NonNull
   public final TextView titleText;

   @androidx.annotation.NonNull
   public final View topView;

   protected VideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View topView,
        View bottomView,
        TextView titleText, TextView subtitleText,
        ImageView thumbnailImg) {
     super(_bindingComponent, _root, _localFieldCount);
     this.topView = topView;
     this.bottomView = bottomView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.thumbnailImg = thumbnailImg;
   }

   public abstract void setBottomListBean(@androidx.annotation.Nullable VideoListDialog.VideoBottomListBean bottomListBean);

   @androidx.annotation.Nullable
   public VideoListDialog.VideoBottomListBean getBottomListBean() {
     return bottomListBean;
   }

   public abstract void setCallBack(@androidx.annotation.Nullable VideoListDialog.VideoListDialogCallBack callBack);

   @androidx.annotation.Nullable
   public VideoListDialog.VideoListDialogCallBack getCallBack() {
     return callBack;
   }

   @androidx.annotation.NonNull
   public static VideoListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
     return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @androidx.annotation.NonNull
   public static VideoListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
       @androidx.annotation.Nullable Object bindingComponent) {
     // inflateInternal creates the binding for this layout id, which is then cast to this type.
     // attachToRoot is handled inside that call rather than by a separate addView as in the
     // view-binding classes.
     return (VideoListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item_layout, root, attachToRoot, bindingComponent);
   }

   @androidx.annotation.NonNull
   public static VideoListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     // Inflates with no parent and no attachment, using the default component.
     return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @androidx.annotation.NonNull
   public static VideoListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object bindingComponent) {
     return (VideoListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_list_item_layout, null, false, bindingComponent);
   }

   public static VideoListItemBinding bind(@androidx.annotation.NonNull View view) {
     return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static VideoListItemBinding bind(@androidx.annotation.NonNull View view,
       @androidx.annotation.Nullable Object bindingComponent) {
     // Binds an already inflated view, using video_list_item_layout to pick the binding for it,
     // and casts the result to this type.
     return (VideoListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.video_list_item_layout);
   }
}
