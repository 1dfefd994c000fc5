package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.PracticeInfoBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the practice intro page: empty-layout state and the practice info shown.
 */
public class PracticeUIVM extends BaseUIViewModel {

    private final MutableValue<PracticeInfoBean> practiceInfoBeanLiveData = new MutableValue<PracticeInfoBean>();

    public PracticeUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<PracticeInfoBean> getPracticeInfoBeanLiveData() {
        return practiceInfoBeanLiveData;
    }
}
