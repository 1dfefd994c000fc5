/*
 * Binds the module_bridge_layout layout, which exposes no child views, only its ConstraintLayout
 * root. inflate builds the tree, optionally adds it to the parent, and passes it to bind, which
 * merely checks and casts the root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ModuleBridgeLayoutBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final ConstraintLayout rootView;

   private ModuleBridgeLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
     this.rootView = rootView;
   }

   @Override
   @androidx.annotation.NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ModuleBridgeLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ModuleBridgeLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.module_bridge_layout, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ModuleBridgeLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
     // This null check is the only validation, since there are no children to look up. A root that
     // is not a ConstraintLayout fails at the cast with ClassCastException instead.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     return new ModuleBridgeLayoutBinding((ConstraintLayout) rootView);
   }
}
