/*
 * When run, it dismisses the given dialog and then finishes the picture book activity, in that
 * order.
 */
package com.garvafen.app.view.activity;

import android.content.DialogInterface;

class DismissAndFinishRunnable implements Runnable {
    final DialogInterface dialog;
    final PictureBooksTapeActivity activity;

    DismissAndFinishRunnable(PictureBooksTapeActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.finish();
    }
}
