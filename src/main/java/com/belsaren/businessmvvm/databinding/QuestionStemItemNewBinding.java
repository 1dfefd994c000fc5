/*
 * Holds typed references to the twenty views of the question_stem_item_new layout, grouped into
 * text, video, audio, image, multiline-input and fill-input sections. The static inflate and bind
 * methods create the concrete binding through ViewDataBinding using that layout id. The concrete
 * subclass supplies the views to the protected constructor. Each overload that takes no component
 * delegates to DataBindingUtil.getDefaultComponent(), and the overloads that take an explicit
 * component are deprecated.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.commonlib.widget.FontTextView;
import com.garvafen.commonlib.widget.MultilineEditText;
import com.belsaren.businessmvvm.R;

public abstract class QuestionStemItemNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView audioAnimImv;

    @NonNull
    public final FontTextView audioDurationTv;

    @NonNull
    public final ImageView audioImv;

    @NonNull
    public final RelativeLayout audioLayout;

    @NonNull
    public final FontTextView audioTitleTv;

    @NonNull
    public final FontTextView contentTitleTv;

    @NonNull
    public final FontTextView contentTv;

    @NonNull
    public final ImageView imgImv;

    @NonNull
    public final RelativeLayout imgLayout;

    @NonNull
    public final FontTextView imgTitleTv;

    @NonNull
    public final RelativeLayout inputFillLayout;

    @NonNull
    public final RelativeLayout inputMultilineLayout;

    /**
     * The root RelativeLayout of the item, which is index 0 of the array built by mapBindings.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final MultilineEditText multilineEt;

    @NonNull
    public final RecyclerView recyclerViewInput;

    @NonNull
    public final RelativeLayout textLayout;

    @NonNull
    public final ImageView videoActionImv;

    @NonNull
    public final ImageView videoImv;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final FontTextView videoTitleTv;

    /**
     * Parameters arrive in alphabetical field order, not layout order. A subclass must pass each
     * view in this exact position, because adjacent parameters share a type: swapping audioImv and
     * audioAnimImv would compile but bind the wrong views.
     */
    protected QuestionStemItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView audioAnimImv, FontTextView audioDurationTv, ImageView audioImv,
        RelativeLayout audioLayout, FontTextView audioTitleTv, FontTextView contentTitleTv,
        FontTextView contentTv, ImageView imgImv, RelativeLayout imgLayout,
        FontTextView imgTitleTv, RelativeLayout inputFillLayout,
        RelativeLayout inputMultilineLayout, RelativeLayout layout_2,
        MultilineEditText multilineEt, RecyclerView recyclerViewInput, RelativeLayout textLayout,
        ImageView videoActionImv, ImageView videoImv, RelativeLayout videoLayout,
        FontTextView videoTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioAnimImv = audioAnimImv;
        this.audioDurationTv = audioDurationTv;
        this.audioImv = audioImv;
        this.audioLayout = audioLayout;
        this.audioTitleTv = audioTitleTv;
        this.contentTitleTv = contentTitleTv;
        this.contentTv = contentTv;
        this.imgImv = imgImv;
        this.imgLayout = imgLayout;
        this.imgTitleTv = imgTitleTv;
        this.inputFillLayout = inputFillLayout;
        this.inputMultilineLayout = inputMultilineLayout;
        this.layout_2 = layout_2;
        this.multilineEt = multilineEt;
        this.recyclerViewInput = recyclerViewInput;
        this.textLayout = textLayout;
        this.videoActionImv = videoActionImv;
        this.videoImv = videoImv;
        this.videoLayout = videoLayout;
        this.videoTitleTv = videoTitleTv;
    }

    @NonNull
    public static QuestionStemItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. When attachToRoot is false, root only supplies
        // layout params and the returned view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionStemItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.question_stem_item_new and returns the binding for it.
        // The cast holds only for that layout id.
        return (QuestionStemItemNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.question_stem_item_new, root, attachToRoot, component);
    }

    @NonNull
    public static QuestionStemItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root view gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionStemItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated item is never attached here.
        return (QuestionStemItemNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.question_stem_item_new, null, false, component);
    }

    public static QuestionStemItemNewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, such as a recycled item view, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionStemItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a question_stem_item_new layout for the cast to this type
        // to hold.
        return (QuestionStemItemNewBinding)ViewDataBinding.bind(component, view, R.layout.question_stem_item_new);
    }
}
