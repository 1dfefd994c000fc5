/*
 * Holds typed references into the read_pageview_word layout. Its root is a CardView containing an
 * inner CardView, a ConstraintLayout, four TextViews, an ImageView and a ThreeStarView from the
 * base module. Both inflate overloads build the tree unattached, optionally add it to the parent,
 * and end in bind. bind resolves the eight children by id in a fixed order and throws on the first
 * one missing, so every public field is non-null once a binding exists.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ThreeStarView;

public final class ReadPageviewWordBinding2 implements ViewBinding {
   @androidx.annotation.NonNull
   private final CardView rootView;

   /**
    * This field is resolved with findViewById, which also matches the root; if the root CardView
    * carries the id cardView, this field is the same object as getRoot().
    */
   @androidx.annotation.NonNull
public final CardView cardView;

   @androidx.annotation.NonNull
public final ConstraintLayout cardviewLayout;

   @androidx.annotation.NonNull
public final TextView chNameTv;

   @androidx.annotation.NonNull
public final TextView enNameTv;

   @androidx.annotation.NonNull
public final TextView indexTv;

   @androidx.annotation.NonNull
public final TextView phoneTv;

   @androidx.annotation.NonNull
public final ImageView photoImg;

   @androidx.annotation.NonNull
public final ThreeStarView threeStarView;

   private ReadPageviewWordBinding2(@androidx.annotation.NonNull CardView rootView,
       @androidx.annotation.NonNull CardView cardView,
       @androidx.annotation.NonNull ConstraintLayout cardviewLayout,
       @androidx.annotation.NonNull TextView chNameTv, @androidx.annotation.NonNull TextView enNameTv,
       @androidx.annotation.NonNull TextView indexTv, @androidx.annotation.NonNull TextView phoneTv,
       @androidx.annotation.NonNull ImageView photoImg,
       @androidx.annotation.NonNull ThreeStarView threeStarView) {
     this.rootView = rootView;
     this.cardView = cardView;
     this.cardviewLayout = cardviewLayout;
     this.chNameTv = chNameTv;
     this.enNameTv = enNameTv;
     this.indexTv = indexTv;
     this.phoneTv = phoneTv;
     this.photoImg = photoImg;
     this.threeStarView = threeStarView;
   }

   @Override
   @androidx.annotation.NonNull
   public CardView getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ReadPageviewWordBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ReadPageviewWordBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is used here only for the root's layout parameters. Adding the view to it
     // happens below and needs a non-null parent.
     View root = inflater.inflate(R.layout.read_pageview_word, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ReadPageviewWordBinding2 bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // Each assignment to missingId comes before its lookup, so the throw below reports the right
     // name. A layout without phone_tv, for instance, yields Missing required view with ID:
     // phoneTv, and photo_img and three_star_view are not searched.
     missingId: {
       missingId = "cardView";
       CardView cardView = rootView.findViewById(R.id.cardView);
       if (cardView == null) {
         break missingId;
       }

       missingId = "cardviewLayout";
       ConstraintLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
       if (cardviewLayout == null) {
         break missingId;
       }

       missingId = "chNameTv";
       TextView chNameTv = rootView.findViewById(R.id.ch_name_tv);
       if (chNameTv == null) {
         break missingId;
       }

       missingId = "enNameTv";
       TextView enNameTv = rootView.findViewById(R.id.en_name_tv);
       if (enNameTv == null) {
         break missingId;
       }

       missingId = "indexTv";
       TextView indexTv = rootView.findViewById(R.id.index_tv);
       if (indexTv == null) {
         break missingId;
       }

       missingId = "phoneTv";
       TextView phoneTv = rootView.findViewById(R.id.phone_tv);
       if (phoneTv == null) {
         break missingId;
       }

       missingId = "photoImg";
       ImageView photoImg = rootView.findViewById(R.id.photo_img);
       if (photoImg == null) {
         break missingId;
       }

       missingId = "threeStarView";
       // Because findViewById's return type is generic, the view under three_star_view must really
       // be a ThreeStarView, or this assignment fails with ClassCastException.
       ThreeStarView threeStarView = rootView.findViewById(R.id.three_star_view);
       if (threeStarView == null) {
         break missingId;
       }

       // The root is cast to CardView, which matches getRoot()'s return type.
       return new ReadPageviewWordBinding2((CardView) rootView, cardView, cardviewLayout, chNameTv,
           enNameTv, indexTv, phoneTv, photoImg, threeStarView);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
