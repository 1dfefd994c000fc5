package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.PracticeContentBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the practice answering page: empty-layout state and the questions shown.
 */
public class PracticetEvaluationUIVM extends BaseUIViewModel {

    private final MutableValue<PracticeContentBean> practiceInfoBeanLiveData = new MutableValue<PracticeContentBean>();

    public PracticetEvaluationUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<PracticeContentBean> getPracticeInfoBeanLiveData() {
        return practiceInfoBeanLiveData;
    }
}
