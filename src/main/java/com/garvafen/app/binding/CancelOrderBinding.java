/*
 * Holds typed references to the thirteen child views of the cancel-order layout and its
 * FrameLayout root, so callers reach them without repeated lookups. Both inflate overloads inflate
 * R.layout.cancle_order_layout and hand the new root to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws, naming the first view it could not find.
 * All fields are final and set once in the private constructor, so a binding always points at the
 * views it was built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CancelOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * An ImageView found under R.id.cancle_tv, not a TextView, so it takes images rather than text.
   */
  @NonNull
  public final ImageView cancelTv;

  /**
   * Found under R.id.commit; the constructor receives it as the parameter commit.
   */
  @NonNull
  public final TextView commitTv;

  @NonNull
  public final View oneView;

  @NonNull
  public final ImageView reasonOneCb;

  @NonNull
  public final TextView reasonOneTv;

  @NonNull
  public final ImageView reasonThreeCb;

  @NonNull
  public final TextView reasonThreeTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final ImageView reasonTwoCb;

  @NonNull
  public final TextView reasonTwoTv;

  @NonNull
  public final View threeView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View twoView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * argument order must match the parameter list exactly, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private CancelOrderBinding(@NonNull FrameLayout root, @NonNull ImageView cancleTv, @NonNull TextView commit,
      @NonNull View oneView, @NonNull ImageView reasonOneCb, @NonNull TextView reasonOneTv,
      @NonNull ImageView reasonThreeCb, @NonNull TextView reasonThreeTv, @NonNull TextView reasonTv,
      @NonNull ImageView reasonTwoCb, @NonNull TextView reasonTwoTv, @NonNull View threeView,
      @NonNull TextView titleTv, @NonNull View twoView) {
    this.root = root;
    this.cancelTv = cancleTv;
    this.commitTv = commit;
    this.oneView = oneView;
    this.reasonOneCb = reasonOneCb;
    this.reasonOneTv = reasonOneTv;
    this.reasonThreeCb = reasonThreeCb;
    this.reasonThreeTv = reasonThreeTv;
    this.reasonTv = reasonTv;
    this.reasonTwoCb = reasonTwoCb;
    this.reasonTwoTv = reasonTwoTv;
    this.threeView = threeView;
    this.titleTv = titleTv;
    this.twoView = twoView;
  }

  @NonNull
  public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // inflated view itself rather than the parent; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.cancle_order_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Lookups search only rootView's own subtree, so rootView must be the layout root. It must also
   * be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static CancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // Any break leaves this block and falls through to the throw below, while the normal path
    // returns from inside it, so the throw runs only for a missing view. For a layout lacking both
    // commit and title_tv, the message names commit, because that lookup comes first.
    missingId: {
      missingId = "cancleTv";
      ImageView cancleTv = rootView.findViewById(R.id.cancle_tv);
      if (cancleTv == null) {
        break missingId;
      }

      missingId = "commit";
      TextView commit = rootView.findViewById(R.id.commit);
      if (commit == null) {
        break missingId;
      }

      missingId = "oneView";
      View oneView = rootView.findViewById(R.id.one_view);
      if (oneView == null) {
        break missingId;
      }

      missingId = "reasonOneCb";
      ImageView reasonOneCb = rootView.findViewById(R.id.reason_one_cb);
      if (reasonOneCb == null) {
        break missingId;
      }

      missingId = "reasonOneTv";
      TextView reasonOneTv = rootView.findViewById(R.id.reason_one_tv);
      if (reasonOneTv == null) {
        break missingId;
      }

      missingId = "reasonThreeCb";
      ImageView reasonThreeCb = rootView.findViewById(R.id.reason_three_cb);
      if (reasonThreeCb == null) {
        break missingId;
      }

      missingId = "reasonThreeTv";
      TextView reasonThreeTv = rootView.findViewById(R.id.reason_three_tv);
      if (reasonThreeTv == null) {
        break missingId;
      }

      missingId = "reasonTv";
      TextView reasonTv = rootView.findViewById(R.id.reason_tv);
      if (reasonTv == null) {
        break missingId;
      }

      missingId = "reasonTwoCb";
      ImageView reasonTwoCb = rootView.findViewById(R.id.reason_two_cb);
      if (reasonTwoCb == null) {
        break missingId;
      }

      missingId = "reasonTwoTv";
      TextView reasonTwoTv = rootView.findViewById(R.id.reason_two_tv);
      if (reasonTwoTv == null) {
        break missingId;
      }

      missingId = "threeView";
      View threeView = rootView.findViewById(R.id.three_view);
      if (threeView == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "twoView";
      View twoView = rootView.findViewById(R.id.two_view);
      if (twoView == null) {
        break missingId;
      }

      return new CancelOrderBinding((FrameLayout) rootView, cancleTv, commit, oneView, reasonOneCb,
          reasonOneTv, reasonThreeCb, reasonThreeTv, reasonTv, reasonTwoCb, reasonTwoTv, threeView,
          titleTv, twoView);
    }
    // The message carries the Java-side name, for example cancleTv rather than the resource name
    // cancle_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
