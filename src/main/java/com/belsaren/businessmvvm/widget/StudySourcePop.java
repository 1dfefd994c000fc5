/*
 * Hosts the week popup as a self-contained view: it inflates its layout into itself, binds one
 * SSpopUIVM that callers fill through getPopVm, and wires the layout's click handler so that a
 * Boolean sent from the layout shows or hides the whole view. Callers set the popup's texts and
 * show flags on the shared popVm, and the layout reads them through the binding.
 */
package com.belsaren.businessmvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import app.tracking.ItemClickListener;

import com.belsaren.businessmvvm.databinding.StudySourcePopLayoutBinding;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * Week summary popup of the study-source page (layout study_source_pop_layout): title, knowledge
 * points, words and sentences, each part shown only when its *Show flag is true. The button
 * closes it.
 */
public class StudySourcePop extends FrameLayout {

    /** What the popup shows */
    public static class SSpopUIVM extends ViewModel {
        private final MutableValue<String> titleData = new MutableValue<String>();
        private final MutableValue<String> konwledgeData = new MutableValue<String>();
        /**
         * Each flag defaults to false, so its part stays hidden until a caller sets it; the title
         * and knowledge texts start with no value.
         */
        private final MutableValue<Boolean> konwledgeShow = new MutableValue<Boolean>(false);
        private final MutableValue<Boolean> wordShow = new MutableValue<Boolean>(false);
        private final MutableValue<Boolean> sentencesShow = new MutableValue<Boolean>(false);

        public MutableValue<String> getTitleData() {
            return titleData;
        }

        public MutableValue<String> getKonwledgeData() {
            return konwledgeData;
        }

        public MutableValue<Boolean> getKonwledgeShow() {
            return konwledgeShow;
        }

        public MutableValue<Boolean> getWordShow() {
            return wordShow;
        }

        public MutableValue<Boolean> getSentencesShow() {
            return sentencesShow;
        }
    }

    private StudySourcePopLayoutBinding binding;
    /**
     * Created with the view and never replaced, so the instance bound in the constructor is the
     * same one getPopVm hands out.
     */
    private final SSpopUIVM popVm = new SSpopUIVM();

    public StudySourcePop(Context context) {
        this(context, null);
    }

    public StudySourcePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and binding stays null, so getBinding returns
        // null there.
        if (isInEditMode()) {
            return;
        }
        binding = StudySourcePopLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setPopVm(popVm);
        binding.setClick(new ItemClickListener<Boolean>() {
            @Override
            public void onClick(Boolean show) {
                // Null or false hides the view with GONE, so it takes no space; only true makes it
                // visible.
                setVisibility(show != null && show ? VISIBLE : GONE);
            }
        });
    }

    public SSpopUIVM getPopVm() {
        return popVm;
    }

    public StudySourcePopLayoutBinding getBinding() {
        return binding;
    }
}
