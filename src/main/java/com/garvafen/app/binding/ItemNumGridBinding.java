/*
 * Binds the item_num_grid layout, a RelativeLayout root with two TextViews found by id. inflate
 * builds the view tree without attaching it, optionally adds it to the parent afterwards, and
 * hands it to bind. bind fails with the name of the first missing view instead of returning a
 * holder with nulls.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ItemNumGridBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final RelativeLayout rootView;

   @androidx.annotation.NonNull
public final TextView itemGridText;

   @androidx.annotation.NonNull
public final TextView numTv;

   private ItemNumGridBinding(@androidx.annotation.NonNull RelativeLayout rootView,
       @androidx.annotation.NonNull TextView itemGridText, @androidx.annotation.NonNull TextView numTv) {
     this.rootView = rootView;
     this.itemGridText = itemGridText;
     this.numTv = numTv;
   }

   @Override
   @androidx.annotation.NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ItemNumGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ItemNumGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with attachToRoot false lets the parent supply layout parameters without
     // adding the view. A null parent is allowed only when attachToParent is false.
     View root = inflater.inflate(R.layout.item_num_grid, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ItemNumGridBinding bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // If item_grid_text is absent, the message names itemGridText and num_tv is never looked up.
     missingId: {
       missingId = "itemGridText";
       TextView itemGridText = rootView.findViewById(R.id.item_grid_text);
       if (itemGridText == null) {
         break missingId;
       }

       missingId = "numTv";
       TextView numTv = rootView.findViewById(R.id.num_tv);
       if (numTv == null) {
         break missingId;
       }

       // The root must itself be a RelativeLayout or this cast throws ClassCastException.
       return new ItemNumGridBinding((RelativeLayout) rootView, itemGridText, numTv);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
