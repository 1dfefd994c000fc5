/*
 * Binds the classtime_list_item layout, a RelativeLayout root holding seven child views that
 * include an XRecyclerView and a DashView divider. Both inflate methods funnel into bind, which
 * resolves each child by ID in a fixed order and either builds the binding or throws for the first
 * view it cannot find. Because the constructor is private and called only from bind, every field
 * of a built instance refers to a real view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.DashView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ClassTimeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseTimeImv;

  @NonNull
  public final RelativeLayout classtimeListLayout;

  @NonNull
  public final TextView showNumTv;

  @NonNull
  public final RelativeLayout surplusLayout;

  @NonNull
  public final TextView timeHeaderTv;

  @NonNull
  public final XRecyclerView timeSonRecyclerview;

  @NonNull
  public final DashView viewDivider1;

  private ClassTimeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseTimeImv, @NonNull RelativeLayout classtimeListLayout,
      @NonNull TextView showNumTv, @NonNull RelativeLayout surplusLayout,
      @NonNull TextView timeHeaderTv, @NonNull XRecyclerView timeSonRecyclerview,
      @NonNull DashView viewDivider1) {
    this.rootView = rootView;
    this.chooseTimeImv = chooseTimeImv;
    this.classtimeListLayout = classtimeListLayout;
    this.showNumTv = showNumTv;
    this.surplusLayout = surplusLayout;
    this.timeHeaderTv = timeHeaderTv;
    this.timeSonRecyclerview = timeSonRecyclerview;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTimeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.classtime_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTimeListItemBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    missingId: {
      // Updated before every lookup so the name always matches the view whose lookup just failed.
      missingId = "chooseTimeImv";
      ImageView chooseTimeImv = rootView.findViewById(R.id.choose_time_imv);
      if (chooseTimeImv == null) {
        break missingId;
      }

      missingId = "classtimeListLayout";
      RelativeLayout classtimeListLayout = rootView.findViewById(R.id.classtime_list_layout);
      if (classtimeListLayout == null) {
        break missingId;
      }

      missingId = "showNumTv";
      TextView showNumTv = rootView.findViewById(R.id.show_num_tv);
      if (showNumTv == null) {
        break missingId;
      }

      missingId = "surplusLayout";
      RelativeLayout surplusLayout = rootView.findViewById(R.id.surplus_layout);
      if (surplusLayout == null) {
        break missingId;
      }

      missingId = "timeHeaderTv";
      TextView timeHeaderTv = rootView.findViewById(R.id.time_header_tv);
      if (timeHeaderTv == null) {
        break missingId;
      }

      missingId = "timeSonRecyclerview";
      XRecyclerView timeSonRecyclerview = rootView.findViewById(R.id.time_son_recyclerview);
      if (timeSonRecyclerview == null) {
        break missingId;
      }

      missingId = "viewDivider1";
      DashView viewDivider1 = rootView.findViewById(R.id.view_divider_1);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type fails with ClassCastException
      // after all seven lookups succeed.
      return new ClassTimeListItemBinding((RelativeLayout) rootView, chooseTimeImv,
          classtimeListLayout, showNumTv, surplusLayout, timeHeaderTv, timeSonRecyclerview,
          viewDivider1);
    }
    // Example: if show_num_tv is missing while choose_time_imv and classtime_list_layout exist,
    // the message ends in showNumTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
