/*
 * Reports a speech evaluation's outcome: an error with message and audio path, or a scored result.
 */
package com.garvafen.app.chivox.callback;

import android.text.SpannableStringBuilder;

public interface ChivoxCallback {
    void          ChivoxErrorCode(int code, String msg, String audioPath);
    void          ChivoxSuccess(int readScore, SpannableStringBuilder sp, String recordpath, String rawText);
}
