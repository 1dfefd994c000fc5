package com.belsaren.businessmvvm.base;

import androidx.lifecycle.ViewModel;

import com.garvafen.basemoudle.utils.MutableValue;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel that holds a page's network data. requestParam() carries the parameters of the next
 * request (NetRequestManager reads its value), requestStatus() the state of the last request as an
 * EmptyLayout type: 1 error, 2 loading, 3 no data, 4 done.
 */
public class BaseDataViewModel extends ViewModel {

    /** Request parameters: update replaces them, putAll adds to them */
    public static class RequestParam extends MutableValue<Map<String, String>> {

        public RequestParam() {
            super(new HashMap<String, String>());
        }

        public void putAll(Map<String, String> params) {
            Map<String, String> merged = new HashMap<String, String>();
            if (getValue() != null) {
                merged.putAll(getValue());
            }
            if (params != null) {
                merged.putAll(params);
            }
            setValue(merged);
        }
    }

    private final MutableValue<Integer> requestStatus = new MutableValue<Integer>();
    private final RequestParam requestParam = new RequestParam();

    public MutableValue<Integer> requestStatus() {
        return requestStatus;
    }

    public RequestParam requestParam() {
        return requestParam;
    }
}
