/*
 * LiveData subclass whose update, save and put all call setValue, which must run on the main
 * thread. With the no-argument constructor, get returns null until a value is set.
 */
package com.garvafen.basemoudle.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * 可观察的数据持有者，ViewModel 里用它给界面和数据绑定提供数据（setValue/getValue/observe）。
 * update/save/put 都是 setValue 的别名，get 是 getValue 的别名。
 */
public class MutableValue<T> extends MutableLiveData<T> {

    public MutableValue() {
        super();
    }

    public MutableValue(T value) {
        super(value);
    }

    public void update(T value) {
        setValue(value);
    }

    public void save(T value) {
        setValue(value);
    }

    public void put(T value) {
        setValue(value);
    }

    public T get() {
        return getValue();
    }
}
