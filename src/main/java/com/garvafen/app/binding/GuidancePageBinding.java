/*
 * Binds the guidance_page_layout tree, whose root is a FrameLayout, to typed fields for a
 * ScrollPoints view, a skip text view and a ViewPager. inflate builds the tree without attaching
 * it, adds it to the parent only on request, and then calls bind. bind checks the three IDs in
 * turn and either returns a populated instance or throws.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.ScrollPoints;

public final class GuidancePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollPoints advScrollPoints;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ViewPager viewPager;

  private GuidancePageBinding(@NonNull FrameLayout rootView, @NonNull ScrollPoints advScrollPoints,
      @NonNull TextView skipTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.advScrollPoints = advScrollPoints;
    this.skipTv = skipTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GuidancePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from its
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidancePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guidance_page_layout, parent, false);
    // This relies on parent being non-null; the single-argument overload never reaches here
    // because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidancePageBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The pager is reported as "viewpager", the resource ID's spelling, not the field name
    // viewPager.
    missingId: {
      missingId = "advScrollPoints";
      ScrollPoints advScrollPoints = rootView.findViewById(R.id.adv_scrollPoints);
      if (advScrollPoints == null) {
        break missingId;
      }

      missingId = "skipTv";
      TextView skipTv = rootView.findViewById(R.id.skip_tv);
      if (skipTv == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. A root of any type other than
      // FrameLayout fails the cast with ClassCastException.
      return new GuidancePageBinding((FrameLayout) rootView, advScrollPoints, skipTv, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
