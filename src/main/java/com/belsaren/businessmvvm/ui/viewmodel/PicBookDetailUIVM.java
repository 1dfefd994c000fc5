/*
 * Holds the observable values of the picture-book detail page. The constructor puts the
 * empty-layout status at 2, while the book name and the two counts get no value set in this class.
 */
package com.belsaren.businessmvvm.ui.viewmodel;

import com.belsaren.businessmvvm.base.BaseUIViewModel;
import com.garvafen.basemoudle.utils.MutableValue;

/**
 * UI state of the picture-book detail page: empty-layout state, book name, play and dubbing counts.
 */
public class PicBookDetailUIVM extends BaseUIViewModel {

    private final MutableValue<String> sourceName = new MutableValue<String>();
    private final MutableValue<Integer> playTime = new MutableValue<Integer>();
    private final MutableValue<Integer> tapTime = new MutableValue<Integer>();

    public PicBookDetailUIVM() {
        getEmptyStatus().setValue(2);
    }

    public MutableValue<String> getSourceName() {
        return sourceName;
    }

    public MutableValue<Integer> getPlayTime() {
        return playTime;
    }

    public MutableValue<Integer> getTapTime() {
        return tapTime;
    }
}
