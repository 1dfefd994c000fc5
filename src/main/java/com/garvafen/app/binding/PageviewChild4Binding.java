/*
 * Gives typed access to the pageview_child4 layout, a RelativeLayout root with an entry image and
 * an inner RelativeLayout found by id. inflate always builds the tree unattached, adds it to the
 * parent only when asked, then delegates to bind. bind either returns a complete holder or throws
 * naming the missing view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PageviewChild4Binding implements ViewBinding {
   @androidx.annotation.NonNull
   private final RelativeLayout rootView;

   @androidx.annotation.NonNull
public final ImageView btnEntry;

   /**
    * findViewById also checks the root itself, so this field is the root only if the root carries
    * the id pageerrLayout.
    */
   @androidx.annotation.NonNull
public final RelativeLayout pageerrLayout;

   private PageviewChild4Binding(@androidx.annotation.NonNull RelativeLayout rootView,
       @androidx.annotation.NonNull ImageView btnEntry,
       @androidx.annotation.NonNull RelativeLayout pageerrLayout) {
     this.rootView = rootView;
     this.btnEntry = btnEntry;
     this.pageerrLayout = pageerrLayout;
   }

   @Override
   @androidx.annotation.NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static PageviewChild4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static PageviewChild4Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // If attachToParent is true and parent is null, the call to parent.addView below throws
     // NullPointerException.
     View root = inflater.inflate(R.layout.pageview_child4, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static PageviewChild4Binding bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // Lookup order decides the message: if both btn_entry and pageerrLayout are missing, only
     // btnEntry is reported.
     missingId: {
       missingId = "btnEntry";
       ImageView btnEntry = rootView.findViewById(R.id.btn_entry);
       if (btnEntry == null) {
         break missingId;
       }

       missingId = "pageerrLayout";
       RelativeLayout pageerrLayout = rootView.findViewById(R.id.pageerrLayout);
       if (pageerrLayout == null) {
         break missingId;
       }

       // The root must be a RelativeLayout for this cast to succeed.
       return new PageviewChild4Binding((RelativeLayout) rootView, btnEntry, pageerrLayout);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
