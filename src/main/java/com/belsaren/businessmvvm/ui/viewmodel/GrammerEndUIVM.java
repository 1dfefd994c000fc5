package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the grammar end page: empty-layout state and the category result.
 */
public class GrammerEndUIVM extends BaseUIViewModel {

    private final MutableValue<GrammarCategoryInfoBean> grammarInfoDate = new MutableValue<GrammarCategoryInfoBean>();

    public GrammerEndUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<GrammarCategoryInfoBean> getGrammarInfoDate() {
        return grammarInfoDate;
    }
}
