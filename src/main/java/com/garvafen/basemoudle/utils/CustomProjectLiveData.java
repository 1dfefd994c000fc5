package com.garvafen.basemoudle.utils;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * MutableValue used by the MVVM pages; setData may be called from any thread (off the main
 * thread the value is posted).
 */
public class CustomProjectLiveData<T> extends MutableValue<T> {

    public void setData(T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(data);
        } else {
            postValue(data);
        }
    }

    public void observeData(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer);
    }
}
