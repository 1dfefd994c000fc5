/*
 * Binds the RelativeLayout, EmptyLayout and ViewStub children of one layout as typed final fields,
 * together with the RelativeLayout root. inflate loads the layout and calls bind. bind looks each
 * child up in order, throws naming the first one that is missing, and otherwise builds the holder.
 * bind can also be applied to a matching root that was inflated elsewhere.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class BaseViewstubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseViewstub;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Refers to the stub itself. ViewStub.inflate removes the stub from the hierarchy, so this field
   * never points at the content that replaces it.
   */
  @NonNull
  public final ViewStub viewStub;

  private BaseViewstubBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseViewstub,
      @NonNull EmptyLayout errorLayout, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.baseViewstub = baseViewstub;
    this.errorLayout = errorLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewstubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand so that bind
    // gets the layout's root, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.base_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewstubBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    missingId: {
      RelativeLayout baseViewstub = rootView.findViewById(R.id.base_viewstub_id);
      if (baseViewstub == null) {
        missingId = "baseViewstubId";
        break missingId;
      }

      EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        missingId = "errorLayout";
        break missingId;
      }

      ViewStub viewStub = rootView.findViewById(R.id.viewStub);
      if (viewStub == null) {
        missingId = "viewStub";
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new BaseViewstubBinding((RelativeLayout) rootView, baseViewstub, errorLayout,
          viewStub);
    }
    // The message names the first missing ID in lookup order, for example "errorLayout" when
    // error_layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
