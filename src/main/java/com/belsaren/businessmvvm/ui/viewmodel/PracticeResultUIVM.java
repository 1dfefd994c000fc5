package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;

/**
 * UI state of the practice result page (empty-layout state only).
 */
public class PracticeResultUIVM extends BaseUIViewModel {

    public PracticeResultUIVM() {
        getEmptyStatus().setValue(2);
    }
}
