package com.garvafen.basemoudle.widget.lyric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Area of the audio player page that shows the lyrics.
 */
public class LrcView extends View {

    public LrcView(Context context) {
        super(context);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
