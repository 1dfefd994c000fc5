package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.belsaren.businessmvvm.data.bean.GrammarCategoryInfoBean;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the grammar end page: empty-layout state and the category result. The page covers
 * itself with its own empty_layout until the result comes and never sets the empty-layout state,
 * so that stays hidden.
 */
public class GrammerEndUIVM extends BaseUIViewModel {

    private final MutableValue<GrammarCategoryInfoBean> grammarInfoDate = new MutableValue<GrammarCategoryInfoBean>();

    public MutableValue<GrammarCategoryInfoBean> getGrammarInfoDate() {
        return grammarInfoDate;
    }
}
