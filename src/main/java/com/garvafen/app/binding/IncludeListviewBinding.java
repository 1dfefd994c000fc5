/*
 * Binds the include_listview layout, a RelativeLayout root with a ListView and a TextView, into a
 * binding in which both views are checked non-null. Callers either inflate through inflate or hand
 * an already inflated root to bind. bind resolves folderList and then nodata, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class IncludeListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView folderList;

  @NonNull
  public final TextView nodata;

  private IncludeListviewBinding(@NonNull RelativeLayout rootView, @NonNull ListView folderList,
      @NonNull TextView nodata) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_listview, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
      // root is attached before bind runs, so a failed bind leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      ListView folderList = rootView.findViewById(R.id.folder_list);
      if (folderList == null) {
        missingId = "folderList";
        break missingId;
      }

      TextView nodata = rootView.findViewById(R.id.nodata);
      if (nodata == null) {
        missingId = "nodata";
        break missingId;
      }

      return new IncludeListviewBinding((RelativeLayout) rootView, folderList, nodata);
    }
    // For example, a root that has the ListView but lacks R.id.nodata gives "Missing required view
    // with ID: nodata".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
