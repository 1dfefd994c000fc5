// Stand-in for enviews' ENPlayView (moe.codeest.enviews, not served): the app only holds it as a
// binding field of the course video layout, so a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
