// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener, obfuscated in
// the app as com.bigkoo.pickerview.e.g_2; not served): told the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
