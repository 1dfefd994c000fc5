package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.PracticeAnalysisBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the practice analysis page: empty-layout state and the analysis shown.
 */
public class PracticetAnalysisUIVM extends BaseUIViewModel {

    private final MutableValue<PracticeAnalysisBean> practiceInfoBeanLiveData = new MutableValue<PracticeAnalysisBean>();

    public PracticetAnalysisUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<PracticeAnalysisBean> getPracticeInfoBeanLiveData() {
        return practiceInfoBeanLiveData;
    }
}
