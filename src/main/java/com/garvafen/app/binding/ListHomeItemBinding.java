/*
 * Wraps the list_home_item layout. Its RelativeLayout root holds a background image, three plain
 * views, an inner RelativeLayout, a name text and a status image. Both inflate paths finish in
 * bind, which resolves the seven children by id in declaration order and builds the holder only
 * once all are present. The fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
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

public final class ListHomeItemBinding implements ViewBinding {
   @androidx.annotation.NonNull
   private final RelativeLayout rootView;

   @androidx.annotation.NonNull
public final ImageView backgroundImg;

   /**
    * The three bottom views are typed as plain View, so the layout may use any View subclass for
    * them without a cast failure.
    */
   @androidx.annotation.NonNull
public final View bottomView0;

   @androidx.annotation.NonNull
public final View bottomView1;

   @androidx.annotation.NonNull
public final View bottomView2;

   /**
    * Found through findViewById like the others, which also checks the root itself; if the root
    * carried the id layout, this field and getRoot() would be the same object.
    */
   @androidx.annotation.NonNull
public final RelativeLayout layout;

   @androidx.annotation.NonNull
public final TextView nameTv;

   @androidx.annotation.NonNull
public final ImageView statusImg;

   private ListHomeItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
       @androidx.annotation.NonNull ImageView backgroundImg, @androidx.annotation.NonNull View bottomView0,
       @androidx.annotation.NonNull View bottomView1, @androidx.annotation.NonNull View bottomView2,
       @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull TextView nameTv,
       @androidx.annotation.NonNull ImageView statusImg) {
     this.rootView = rootView;
     this.backgroundImg = backgroundImg;
     this.bottomView0 = bottomView0;
     this.bottomView1 = bottomView1;
     this.bottomView2 = bottomView2;
     this.layout = layout;
     this.nameTv = nameTv;
     this.statusImg = statusImg;
   }

   @Override
   @androidx.annotation.NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @androidx.annotation.NonNull
   public static ListHomeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @androidx.annotation.NonNull
   public static ListHomeItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
     // The layout is inflated without attaching, so attachment is decided only by attachToParent
     // below; with a non-null parent the root still receives that parent's layout parameters.
     View root = inflater.inflate(R.layout.list_home_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @androidx.annotation.NonNull
   public static ListHomeItemBinding bind(@androidx.annotation.NonNull View rootView) {
     // Each lookup first records the binding name reported if that view is absent.
     String missingId;
     // A missing child jumps to the throw with the last name assigned. With bottom_view1 absent,
     // for example, the lookups from bottom_view2 onward are skipped and the message ends in
     // bottomView1.
     missingId: {
       missingId = "backgroundImg";
       ImageView backgroundImg = rootView.findViewById(R.id.background_img);
       if (backgroundImg == null) {
         break missingId;
       }

       missingId = "bottomView0";
       View bottomView0 = rootView.findViewById(R.id.bottom_view0);
       if (bottomView0 == null) {
         break missingId;
       }

       missingId = "bottomView1";
       View bottomView1 = rootView.findViewById(R.id.bottom_view1);
       if (bottomView1 == null) {
         break missingId;
       }

       missingId = "bottomView2";
       View bottomView2 = rootView.findViewById(R.id.bottom_view2);
       if (bottomView2 == null) {
         break missingId;
       }

       missingId = "layout";
       RelativeLayout layout = rootView.findViewById(R.id.layout);
       if (layout == null) {
         break missingId;
       }

       missingId = "nameTv";
       TextView nameTv = rootView.findViewById(R.id.name_tv);
       if (nameTv == null) {
         break missingId;
       }

       missingId = "statusImg";
       ImageView statusImg = rootView.findViewById(R.id.status_img);
       if (statusImg == null) {
         break missingId;
       }

       // The cast requires the root to be a RelativeLayout.
       return new ListHomeItemBinding((RelativeLayout) rootView, backgroundImg, bottomView0,
           bottomView1, bottomView2, layout, nameTv, statusImg);
     }
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
