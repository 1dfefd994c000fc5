/*
 * Binds a small layout made of a ViewPager and a custom IndicatorView under a RelativeLayout root.
 * Both inflate overloads inflate the same resource and pass it to bind, which requires both
 * children and casts the root. A missing child produces a NullPointerException naming its id.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.widget.IndicatorView;

public final class ViewPagerIndicatorBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final IndicatorView indicatorView;
    @androidx.annotation.NonNull
    private final RelativeLayout root;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    private ViewPagerIndicatorBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ViewPager   viewPager, @androidx.annotation.NonNull IndicatorView   indicatorView) {
        this.root = rootView;
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ViewPagerIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater) {
        // Creates a detached view; attaching it is left to the caller.
        return ViewPagerIndicatorBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewPagerIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater   inflater, @androidx.annotation.Nullable ViewGroup   parent, boolean   attachToParent) {
        // The parent, if any, only supplies layout params here. A true attach flag with a null
        // parent fails at addView.
        View view = inflater.inflate(R.layout.viewpager_indicator_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ViewPagerIndicatorBinding.bind(view);
    }

    @androidx.annotation.NonNull
    public static ViewPagerIndicatorBinding bind(@androidx.annotation.NonNull View   rootView) {
       // Each required view is looked up in turn; the first missing one leaves the block with its name.
       String missingId;
       missingId: {
         // The pager is checked before the indicator, so if both are missing the error names
         // viewpager.
         ViewPager viewPager = rootView.findViewById(R.id.viewpager);
         if (viewPager == null) {
            missingId = "viewpager";
            break missingId;
         }
         IndicatorView indicatorView = rootView.findViewById(R.id.viewpager_idv);
         if (indicatorView == null) {
            // The error text follows the id viewpager_idv, not the field name indicatorView.
            missingId = "viewpagerIdv";
            break missingId;
         }
          // Throws ClassCastException if the root is not a RelativeLayout, even when both children
          // were found.
          return new ViewPagerIndicatorBinding((RelativeLayout) rootView, viewPager, indicatorView);
       }
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
}
