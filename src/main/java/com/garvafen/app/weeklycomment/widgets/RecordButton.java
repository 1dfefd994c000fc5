package com.garvafen.app.weeklycomment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * "Press to speak" button of the chat input bar (layout_editview, ChatInputBinding.pressToSpeakBtn).
 */
public class RecordButton extends Button {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
