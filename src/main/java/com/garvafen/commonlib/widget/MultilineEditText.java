/*
 * Changes the IME options the edit text passes to the keyboard, so that the enter key sends an
 * editor action even though the text may span several lines.
 */
package com.garvafen.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text wraps over several lines while the keyboard's enter key shows "done"
 * instead of inserting a line break.
 */
public class MultilineEditText extends AppCompatEditText {

    public MultilineEditText(Context context) {
        super(context);
    }

    public MultilineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // IME_ACTION_DONE is 6, so this test matches any action with bit 1 or 2 set: GO (2)
        // through PREVIOUS (7), but not UNSPECIFIED (0) or NONE (1). For NEXT (5), 5 & 6 = 4, so
        // NEXT is turned into DONE.
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the extracted bits clears only the action field and leaves the flag bits
            // unchanged.
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // A multi-line TextView sets this flag. Clearing it lets enter fire the action instead of
        // inserting a newline.
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
