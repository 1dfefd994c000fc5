// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity, not served): why a filter
// refused a picked item; the picker shows its message to the user.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
