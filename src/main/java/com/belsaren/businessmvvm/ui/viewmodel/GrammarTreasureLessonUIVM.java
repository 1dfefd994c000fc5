package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.GrammarTreasureLessonBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the grammar lesson page: empty-layout state and the loaded lesson.
 */
public class GrammarTreasureLessonUIVM extends BaseUIViewModel {

    private final MutableValue<GrammarTreasureLessonBean> grammarInfoDate = new MutableValue<GrammarTreasureLessonBean>();

    public GrammarTreasureLessonUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<GrammarTreasureLessonBean> getGrammarInfoDate() {
        return grammarInfoDate;
    }
}
