/*
 * Declares the typed handle for the activity_gt_lesson_new layout: one final field for each view
 * with an id, plus one bindable slot for a GrammarTreasureLessonUIVM. The static inflate and bind
 * methods pass the layout resource to ViewDataBinding, which builds the concrete subclass and
 * hands the located views to the protected constructor. Callers then supply the view model through
 * setGrammarTreasureLesson, which is left to that subclass. Every view field is assigned once in
 * the constructor and never changes afterwards.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontTextView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureLessonUIVM;

public abstract class ActivityGtLessonNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bookmarkImg;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout cardviewLayout;

    @NonNull
    public final FontTextView chineseTv;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FontTextView englishTv;

    @NonNull
    public final View errorBookLine;

    @NonNull
    public final FontTextView errorBookTv;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final FontTextView lessonNumTv;

    /**
     * The partList groups follow one pattern for each of parts one to four: a container, a title
     * image, a title text and a status text. In the constructor their arguments are in
     * alphabetical order (Four, One, Three, Two), not numeric order, so match them by name when
     * editing.
     */
    @NonNull
    public final RelativeLayout partListLayoutFour;

    @NonNull
    public final RelativeLayout partListLayoutOne;

    @NonNull
    public final RelativeLayout partListLayoutThree;

    @NonNull
    public final RelativeLayout partListLayoutTwo;

    @NonNull
    public final FontTextView partStatusFourTv;

    @NonNull
    public final FontTextView partStatusOneTv;

    @NonNull
    public final FontTextView partStatusThreeTv;

    @NonNull
    public final FontTextView partStatusTwoTv;

    @NonNull
    public final ImageView partTitleFourImg;

    @NonNull
    public final FontTextView partTitleFourTv;

    @NonNull
    public final ImageView partTitleOneImg;

    @NonNull
    public final FontTextView partTitleOneTv;

    @NonNull
    public final ImageView partTitleThreeImg;

    @NonNull
    public final FontTextView partTitleThreeTv;

    @NonNull
    public final ImageView partTitleTwoImg;

    @NonNull
    public final FontTextView partTitleTwoTv;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final RelativeLayout spinKitLayout;

    /**
     * Holds the view model last passed to setGrammarTreasureLesson; it stays null until that
     * setter runs.
     */
    @Bindable
    protected GrammarTreasureLessonUIVM mGrammarTreasureLesson;

    /**
     * _localFieldCount tells ViewDataBinding how many observable values the subclass may register;
     * the view arguments arrive already located and cast by the subclass.
     */
    protected ActivityGtLessonNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bookmarkImg, CardView cardView, RelativeLayout cardviewLayout
        , FontTextView chineseTv, CoordinatorLayout coordinatorLayout, FontTextView englishTv
        , View errorBookLine, FontTextView errorBookTv, EmptyLayout errorLayout
        , FontTextView lessonNumTv, RelativeLayout partListLayoutFour
        , RelativeLayout partListLayoutOne, RelativeLayout partListLayoutThree
        , RelativeLayout partListLayoutTwo, FontTextView partStatusFourTv
        , FontTextView partStatusOneTv, FontTextView partStatusThreeTv
        , FontTextView partStatusTwoTv, ImageView partTitleFourImg, FontTextView partTitleFourTv
        , ImageView partTitleOneImg, FontTextView partTitleOneTv, ImageView partTitleThreeImg
        , FontTextView partTitleThreeTv, ImageView partTitleTwoImg, FontTextView partTitleTwoTv
        , ScrollView scrollLayout, SpinKitView spinKit, RelativeLayout spinKitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkImg = bookmarkImg;
        this.cardView = cardView;
        this.cardviewLayout = cardviewLayout;
        this.chineseTv = chineseTv;
        this.coordinatorLayout = coordinatorLayout;
        this.englishTv = englishTv;
        this.errorBookLine = errorBookLine;
        this.errorBookTv = errorBookTv;
        this.errorLayout = errorLayout;
        this.lessonNumTv = lessonNumTv;
        this.partListLayoutFour = partListLayoutFour;
        this.partListLayoutOne = partListLayoutOne;
        this.partListLayoutThree = partListLayoutThree;
        this.partListLayoutTwo = partListLayoutTwo;
        this.partStatusFourTv = partStatusFourTv;
        this.partStatusOneTv = partStatusOneTv;
        this.partStatusThreeTv = partStatusThreeTv;
        this.partStatusTwoTv = partStatusTwoTv;
        this.partTitleFourImg = partTitleFourImg;
        this.partTitleFourTv = partTitleFourTv;
        this.partTitleOneImg = partTitleOneImg;
        this.partTitleOneTv = partTitleOneTv;
        this.partTitleThreeImg = partTitleThreeImg;
        this.partTitleThreeTv = partTitleThreeTv;
        this.partTitleTwoImg = partTitleTwoImg;
        this.partTitleTwoTv = partTitleTwoTv;
        this.scrollLayout = scrollLayout;
        this.spinKit = spinKit;
        this.spinKitLayout = spinKitLayout;
    }

    /**
     * Left abstract: the subclass stores the value, marks it dirty and schedules a rebind, and
     * passing null clears the view model.
     */
    public abstract void setGrammarTreasureLesson(@Nullable GrammarTreasureLessonUIVM GrammarTreasureLesson);

    /**
     * Returns null when no view model has been set.
     */
    @Nullable
    public GrammarTreasureLessonUIVM getGrammarTreasureLesson() {
        return mGrammarTreasureLesson;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGtLessonNewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityGtLessonNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must come from an activity_gt_lesson_new layout, because the result is cast to this
     * type.
     */
    public static ActivityGtLessonNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with this layout's resource id and casts the
     * result back to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityGtLessonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGtLessonNewBinding)ViewDataBinding.inflateInternal(inflater, com.belsaren.businessmvvm.R.layout.activity_gt_lesson_new, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityGtLessonNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGtLessonNewBinding)ViewDataBinding.inflateInternal(inflater, com.belsaren.businessmvvm.R.layout.activity_gt_lesson_new, null, false, component);
    }

    /**
     * Gets or creates the binding for view through ViewDataBinding.bind, using the given component
     * and this layout id.
     */
    @Deprecated
    public static ActivityGtLessonNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGtLessonNewBinding)ViewDataBinding.bind(component, view, com.belsaren.businessmvvm.R.layout.activity_gt_lesson_new);
    }
}
