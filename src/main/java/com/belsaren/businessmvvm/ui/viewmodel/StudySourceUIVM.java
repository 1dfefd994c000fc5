package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the study-source page: empty-layout state, whether the week popup shows, and the
 * loading state / tip of the module fragments.
 */
public class StudySourceUIVM extends BaseUIViewModel {

    private final MutableValue<Boolean> popShow = new MutableValue<Boolean>(false);
    private final MutableValue<Integer> fragmentLoading = new MutableValue<Integer>(2);
    private final MutableValue<String> fragmentLoadingErrorTips = new MutableValue<String>();

    public StudySourceUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<Boolean> getPopShow() {
        return popShow;
    }

    public MutableValue<Integer> getFragmentLoading() {
        return fragmentLoading;
    }

    public MutableValue<String> getFragmentLoadingErrorTips() {
        return fragmentLoadingErrorTips;
    }
}
