package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList;
import com.garvafen.basemoudle.utils.MutableValue;

import java.util.List;

/**
 * UI state of the study-source page: empty-layout state, whether the week popup shows, and the
 * loading state / tip of the module fragments.
 */
public class StudySourceUIVM extends BaseUIViewModel {

    private final MutableValue<Boolean> popShow = new MutableValue<Boolean>(false);
    private final MutableValue<Integer> fragmentLoading = new MutableValue<Integer>(2);
    private final MutableValue<String> fragmentLoadingErrorTips = new MutableValue<String>();
    /** Set when the empty layout of a module fragment is tapped (the page reloads) */
    private final MutableValue<Boolean> emptyClick = new MutableValue<Boolean>();
    /** Material lists of the four module fragments */
    private final MutableValue<List<StudyMaterialInitList>> fragmentOneData = new MutableValue<List<StudyMaterialInitList>>();
    private final MutableValue<List<StudyMaterialInitList>> fragmentTwoData = new MutableValue<List<StudyMaterialInitList>>();
    private final MutableValue<List<StudyMaterialInitList>> fragmentThreeData = new MutableValue<List<StudyMaterialInitList>>();
    private final MutableValue<List<StudyMaterialInitList>> fragmentFourData = new MutableValue<List<StudyMaterialInitList>>();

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

    public MutableValue<Boolean> getEmptyClick() {
        return emptyClick;
    }

    public MutableValue<List<StudyMaterialInitList>> getFragmentOneData() {
        return fragmentOneData;
    }

    public MutableValue<List<StudyMaterialInitList>> getFragmentTwoData() {
        return fragmentTwoData;
    }

    public MutableValue<List<StudyMaterialInitList>> getFragmentThreeData() {
        return fragmentThreeData;
    }

    public MutableValue<List<StudyMaterialInitList>> getFragmentFourData() {
        return fragmentFourData;
    }
}
