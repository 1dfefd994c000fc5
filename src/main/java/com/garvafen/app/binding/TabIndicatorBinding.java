/*
 * Binds the tab_indicator layout. Its RelativeLayout root holds a count text, a Lottie animation
 * view, a message icon text, a message RelativeLayout and a tab label. Callers obtain a binding
 * through inflate, which always finishes in bind, or call bind on an existing root. bind checks
 * the five children in order and returns a holder only when all of them exist.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garvafen.app.R;

public final class TabIndicatorBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final RelativeLayout rootView;

   @androidx.annotation.NonNull
public final TextView countTv;

   /**
    * The view under id img must be a LottieAnimationView, or the assignment in bind fails with
    * ClassCastException.
    */
   @androidx.annotation.NonNull
public final LottieAnimationView img;

   @androidx.annotation.NonNull
public final TextView newMessIcon;

   @androidx.annotation.NonNull
public final RelativeLayout newMessLayout;

   @androidx.annotation.NonNull
public final TextView tabMes;

   private TabIndicatorBinding(@androidx.annotation.NonNull RelativeLayout rootView,
       @androidx.annotation.NonNull TextView countTv,
       @androidx.annotation.NonNull LottieAnimationView img,
       @androidx.annotation.NonNull TextView newMessIcon,
       @androidx.annotation.NonNull RelativeLayout newMessLayout,
       @androidx.annotation.NonNull TextView tabMes) {
     this.rootView = rootView;
     this.countTv = countTv;
     this.img = img;
     this.newMessIcon = newMessIcon;
     this.newMessLayout = newMessLayout;
     this.tabMes = tabMes;
   }

   @Override
   @androidx.annotation.NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static TabIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static TabIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // Inflation never attaches the view here. With a null parent, the root's layout parameters
     // from the XML are not applied until something adds the view to a parent.
     View root = inflater.inflate(R.layout.tab_indicator, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static TabIndicatorBinding bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // The labeled block turns any null lookup into a single throw. For example, a missing
     // new_mess_layout reports newMessLayout, and tab_mes is not searched.
     missingId: {
       missingId = "countTv";
       TextView countTv = rootView.findViewById(R.id.count_tv);
       if (countTv == null) {
         break missingId;
       }

       missingId = "img";
       LottieAnimationView img = rootView.findViewById(R.id.img);
       if (img == null) {
         break missingId;
       }

       missingId = "newMessIcon";
       TextView newMessIcon = rootView.findViewById(R.id.new_mess_icon);
       if (newMessIcon == null) {
         break missingId;
       }

       missingId = "newMessLayout";
       RelativeLayout newMessLayout = rootView.findViewById(R.id.new_mess_layout);
       if (newMessLayout == null) {
         break missingId;
       }

       missingId = "tabMes";
       TextView tabMes = rootView.findViewById(R.id.tab_mes);
       if (tabMes == null) {
         break missingId;
       }

       // The root must be a RelativeLayout for this cast to succeed.
       return new TabIndicatorBinding((RelativeLayout) rootView, countTv, img, newMessIcon,
           newMessLayout, tabMes);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
