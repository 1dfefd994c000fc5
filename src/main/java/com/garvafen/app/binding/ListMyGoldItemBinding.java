/*
 * Provides typed access to one row of the list_my_gold_item layout: an icon, title, note, gold
 * amount and a clickable label under a RelativeLayout root. Both inflate overloads route through
 * bind, so a binding exists only after all five child IDs have resolved. The first absent ID
 * aborts with a NullPointerException naming it. Calling bind directly also works for rows inflated
 * elsewhere, as long as their root is a RelativeLayout.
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

public final class ListMyGoldItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView clickBtn;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final ImageView myGoldIcon;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  private ListMyGoldItemBinding(@NonNull RelativeLayout root, @NonNull TextView clickBtn,
      @NonNull TextView goldTv, @NonNull ImageView myGoldIcon, @NonNull TextView note, @NonNull TextView title) {
    this.root = root;
    this.clickBtn = clickBtn;
    this.goldTv = goldTv;
    this.myGoldIcon = myGoldIcon;
    this.note = note;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListMyGoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyGoldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView attaches when asked and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_my_gold_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyGoldItemBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    // Lookup order is click_btn, gold_tv, my_gold_icon, note, title. With note and title both
    // missing, the message ends in "note".
    missingId: {
      missingId = "clickBtn";
      TextView clickBtn = rootView.findViewById(R.id.click_btn);
      if (clickBtn == null) {
        break missingId;
      }

      missingId = "goldTv";
      TextView goldTv = rootView.findViewById(R.id.gold_tv);
      if (goldTv == null) {
        break missingId;
      }

      missingId = "myGoldIcon";
      ImageView myGoldIcon = rootView.findViewById(R.id.my_gold_icon);
      if (myGoldIcon == null) {
        break missingId;
      }

      missingId = "note";
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ListMyGoldItemBinding((RelativeLayout) rootView, clickBtn, goldTv, myGoldIcon,
          note, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
