/*
 * Typed handle for the activity_practice_analysis_new layout: five final view fields and one
 * bindable PracticetAnalysisUIVM slot. The static inflate and bind methods pass this layout's
 * resource id to ViewDataBinding. That call creates the concrete subclass, which locates the views
 * and implements setPracticeAnalysis.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.ui.viewmodel.PracticetAnalysisUIVM;

public abstract class ActivityPracticeAnalysisNewBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final FontTextView messageTitleTv;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final NoScrollViewPager viewpager;

    /**
     * Null until setPracticeAnalysis is called; getPracticeAnalysis returns it unchanged.
     */
    @Bindable
    protected PracticetAnalysisUIVM mPracticeAnalysis;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the view
     * arguments must already be located and cast.
     */
    protected ActivityPracticeAnalysisNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, EmptyLayout errorLayout, FontTextView messageTitleTv
        , RelativeLayout rlayout, NoScrollViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.errorLayout = errorLayout;
        this.messageTitleTv = messageTitleTv;
        this.rlayout = rlayout;
        this.viewpager = viewpager;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
     */
    public abstract void setPracticeAnalysis(@Nullable PracticetAnalysisUIVM PracticeAnalysis);

    @Nullable
    public PracticetAnalysisUIVM getPracticeAnalysis() {
        return mPracticeAnalysis;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root, which may be
     * null, only supplies layout parameters.
     */
    @NonNull
    public static ActivityPracticeAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root view itself.
     */
    @NonNull
    public static ActivityPracticeAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an activity_practice_analysis_new layout, because the result is
     * cast to this type.
     */
    public static ActivityPracticeAnalysisNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated inflate overloads go through ViewDataBinding.inflateInternal with this
     * layout id and the given component.
     */
    @NonNull
    @Deprecated
    public static ActivityPracticeAnalysisNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPracticeAnalysisNewBinding)ViewDataBinding.inflateInternal(inflater, com.belsaren.businessmvvm.R.layout.activity_practice_analysis_new, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityPracticeAnalysisNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPracticeAnalysisNewBinding)ViewDataBinding.inflateInternal(inflater, com.belsaren.businessmvvm.R.layout.activity_practice_analysis_new, null, false, component);
    }

    /**
     * Returns the binding for view, built with the given component and cast to this type.
     */
    @Deprecated
    public static ActivityPracticeAnalysisNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPracticeAnalysisNewBinding)ViewDataBinding.bind(component, view, com.belsaren.businessmvvm.R.layout.activity_practice_analysis_new);
    }
}
