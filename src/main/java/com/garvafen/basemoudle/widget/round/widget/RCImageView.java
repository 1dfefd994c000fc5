package com.garvafen.basemoudle.widget.round.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garvafen.basemoudle.widget.OvalImageView;

/**
 * Image with rounded corners (all four, 8dp by default), as OvalImageView.
 */
public class RCImageView extends OvalImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
