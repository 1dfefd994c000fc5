package com.belsaren.businessmvvm.base;

import androidx.lifecycle.ViewModel;

import com.garvafen.basemoudle.utils.MutableValue;

/**
 * ViewModel bound into a page's layout; emptyStatus drives the page's EmptyLayout
 * (1 error, 2 loading, 3 no data, 4 hidden).
 */
public class BaseUIViewModel extends ViewModel {

    private final MutableValue<Integer> emptyStatus = new MutableValue<Integer>();

    public MutableValue<Integer> getEmptyStatus() {
        return emptyStatus;
    }
}
