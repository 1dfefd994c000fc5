/*
 * Holds typed references to the views of the griadview_popwindow_layout layout. Its RelativeLayout
 * root contains a close image, a confirm text, a loading RelativeLayout, an XRecyclerView, a
 * background RelativeLayout and a title text. Callers either inflate the layout, which always ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every one is found, so a binding never carries a
 * null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class GridPopwindowBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final RelativeLayout rootView;

   @androidx.annotation.NonNull
public final ImageView closeBtnImg;

   @androidx.annotation.NonNull
public final TextView confirmBtn;

   @androidx.annotation.NonNull
public final RelativeLayout loadingLayout;

   @androidx.annotation.NonNull
public final XRecyclerView recyclerView;

   @androidx.annotation.NonNull
public final RelativeLayout rlayoutBg;

   @androidx.annotation.NonNull
public final TextView titleTv;

   private GridPopwindowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
       @androidx.annotation.NonNull ImageView closeBtnImg, @androidx.annotation.NonNull TextView confirmBtn,
       @androidx.annotation.NonNull RelativeLayout loadingLayout,
       @androidx.annotation.NonNull XRecyclerView recyclerView,
       @androidx.annotation.NonNull RelativeLayout rlayoutBg, @androidx.annotation.NonNull TextView titleTv) {
     this.rootView = rootView;
     this.closeBtnImg = closeBtnImg;
     this.confirmBtn = confirmBtn;
     this.loadingLayout = loadingLayout;
     this.recyclerView = recyclerView;
     this.rlayoutBg = rlayoutBg;
     this.titleTv = titleTv;
   }

   @Override
   @androidx.annotation.NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static GridPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static GridPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // The layout is always inflated with attachToRoot false, so a non-null parent only supplies
     // layout parameters for the root; attaching is done separately below.
     View root = inflater.inflate(R.layout.griadview_popwindow_layout, parent, false);
     // A non-null parent is required when attachToParent is true, since parent.addView is called
     // on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static GridPopwindowBinding bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // Any failed lookup breaks out of this labeled block to the throw below, carrying the name
     // set just before it. Only the first missing view in this order is reported: a layout lacking
     // both confirm_btn and title_tv fails with Missing required view with ID: confirmBtn.
     missingId: {
       missingId = "closeBtnImg";
       ImageView closeBtnImg = rootView.findViewById(R.id.close_btn_img);
       if (closeBtnImg == null) {
         break missingId;
       }

       missingId = "confirmBtn";
       TextView confirmBtn = rootView.findViewById(R.id.confirm_btn);
       if (confirmBtn == null) {
         break missingId;
       }

       // The name reported here follows the id loading_relative_layout rather than the field name
       // loadingLayout.
       missingId = "loadingRelativeLayout";
       RelativeLayout loadingLayout = rootView.findViewById(R.id.loading_relative_layout);
       if (loadingLayout == null) {
         break missingId;
       }

       missingId = "recyclerView";
       XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
       if (recyclerView == null) {
         break missingId;
       }

       missingId = "rlayoutBg";
       RelativeLayout rlayoutBg = rootView.findViewById(R.id.rlayout_bg);
       if (rlayoutBg == null) {
         break missingId;
       }

       missingId = "titleTv";
       TextView titleTv = rootView.findViewById(R.id.title_tv);
       if (titleTv == null) {
         break missingId;
       }

       // This is reached only when all six lookups succeeded; the cast throws ClassCastException
       // if the given root is not a RelativeLayout.
       return new GridPopwindowBinding((RelativeLayout) rootView, closeBtnImg, confirmBtn,
           loadingLayout, recyclerView, rlayoutBg, titleTv);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
