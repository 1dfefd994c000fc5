// Stand-in for superrecyclerview's SuperRecyclerView (com.malinskiy.superrecyclerview; the served build
// is on the support library): the app only holds it as a binding field, so a plain FrameLayout.
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperRecyclerView extends FrameLayout {

    public SuperRecyclerView(Context context) {
        super(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
