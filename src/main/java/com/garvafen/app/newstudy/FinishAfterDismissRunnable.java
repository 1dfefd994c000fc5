/*
 * Closes a dialog and then finishes the picture-book activity that showed it, packaged as a task
 * that can be posted to run later.
 */
package com.garvafen.app.newstudy;

import android.content.DialogInterface;

class FinishAfterDismissRunnable implements Runnable {
    final NewPictureBooksTapeActivity activity;
    final DialogInterface dialog;

    FinishAfterDismissRunnable(NewPictureBooksTapeActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
