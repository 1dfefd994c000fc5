/*
 * Holds references to three TextViews inside the title_introduce_item layout, whose root is a
 * LinearLayout. inflate creates the root and passes it to bind. bind finds each TextView by id in
 * a fixed order and throws on the first one it cannot find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class TitleIntroduceItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView gradeName;

  @androidx.annotation.NonNull
  public final TextView titleNameRight;

  @androidx.annotation.NonNull
  public final TextView titleName;

  private TitleIntroduceItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView gradeName, @androidx.annotation.NonNull TextView titleNameRight,
      @androidx.annotation.NonNull TextView titleName) {
    this.rootView = rootView;
    this.gradeName = gradeName;
    this.titleNameRight = titleNameRight;
    this.titleName = titleName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TitleIntroduceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TitleIntroduceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens manually below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.title_introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TitleIntroduceItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each step records the name of the view it looks up, so a missing one can be reported.
    String missingId;
    // The reported name is the camel-cased id, not the field name. A missing
    // introduce_gradename_tv gives a message ending in introduceGradenameTv, even though the field
    // is gradeName.
    missingId: {
      missingId = "introduceGradenameTv";
      TextView gradeName = rootView.findViewById(R.id.introduce_gradename_tv);
      if (gradeName == null) {
        break missingId;
      }

      missingId = "introduceTitlenameRightTv";
      TextView titleNameRight = rootView.findViewById(R.id.introduce_titlename_right_tv);
      if (titleNameRight == null) {
        break missingId;
      }

      missingId = "introduceTitlenameTv";
      TextView titleName = rootView.findViewById(R.id.introduce_titlename_tv);
      if (titleName == null) {
        break missingId;
      }

      // All three arguments are TextViews, so swapping gradeName, titleNameRight and titleName
      // would compile but bind the wrong views. The cast requires a LinearLayout root.
      return new TitleIntroduceItemBinding((LinearLayout) rootView, gradeName, titleNameRight,
          titleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
