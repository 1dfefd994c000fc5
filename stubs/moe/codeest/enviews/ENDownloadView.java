// Stand-in for enviews' ENDownloadView (moe.codeest.enviews, not served): the app only holds it as a
// binding field and as the players' loading mark, so a plain View that keeps whether it runs.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean running;

    /** Starts the loading mark. */
    public void start() {
        running = true;
        invalidate();
    }

    /** Stops the loading mark. */
    public void reset() {
        running = false;
        invalidate();
    }
}
